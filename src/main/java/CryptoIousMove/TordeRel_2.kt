/*
 * Turns each step of an in-app purchase into one named event. Every public method picks an event
 * name and passes its values to report, which flattens them into a Bundle of strings for the
 * shared reporter. Methods about a specific purchase go through order, which puts type,
 * product_id, token, order_id and from first, then any code and msg. No method returns a result,
 * and a null value is sent as an empty string rather than dropped.
 */
package CryptoIousMove

import android.content.Context
import android.os.Bundle

/**
 * The in-app purchase events: billing setup, queries, the purchase flow, consume, acknowledge and
 * server verification.
 */
object TordeRel_2 {

    /**
     * Each pair becomes one string entry, in the order given. For example, code 3 is stored as "3"
     * and a null orderId as "". A repeated key keeps the last value, because putString overwrites.
     */
    private fun report(context: Context, name: String, vararg values: Pair<String, Any?>) {
        val bundle = Bundle()
        for ((key, value) in values) bundle.putString(key, value?.toString() ?: "")
        IsoExaDeHemiView_2.IsoExaDeHemiView(context, name, bundle, "")
    }

    /**
     * The fixed keys come before the extras in more, so an extra that reused one of these keys
     * would replace it.
     */
    private fun order(context: Context, name: String, type: String, id: String, token: String?, orderId: String?, from: String, vararg more: Pair<String, Any?>) =
        report(context, name, "type" to type, "product_id" to id, "token" to token, "order_id" to orderId, "from" to from, *more)

    /**
     * Setup success and failure both carry the billing code and message, so a success can still be
     * told apart by its code.
     */
    fun DemoTransSuperReward(context: Context, code: Int, msg: String) = report(context, "iap_setup_success", "code" to code, "msg" to msg)

    fun MilliHyperNative(context: Context, code: Int, msg: String) = report(context, "iap_setup_fail", "code" to code, "msg" to msg)

    fun NeoTionMonoGrand(context: Context, type: String) = report(context, "iap_query_purchases", "type" to type)

    /**
     * The failed query, the empty query and the query start share the type key, so one purchase
     * type can be followed across the three events.
     */
    fun GigaIbleMacroReward(context: Context, code: Int, msg: String, type: String) =
        report(context, "iap_query_purchases_fail", "code" to code, "msg" to msg, "type" to type)

    fun EthnoMicroShow(context: Context, type: String) = report(context, "iap_query_purchases_empty", "type" to type)

    fun IvePhonoAutoPoup(context: Context, type: String, id: String) = report(context, "iap_purchase_start", "type" to type, "product_id" to id)

    fun DeIstPsychoSummary(context: Context, type: String, id: String) = report(context, "iap_product_details", "type" to type, "product_id" to id)

    fun PhotoInIshMenu(context: Context, type: String, id: String, code: Int, msg: String) =
        report(context, "iap_product_details_fail", "type" to type, "product_id" to id, "code" to code, "msg" to msg)

    fun NanoUltraUltraDesign(context: Context, type: String, id: String) = report(context, "iap_launch_flow", "type" to type, "product_id" to id)

    fun IousNessDeciPoup(context: Context, type: String, id: String) = report(context, "iap_flow_shown", "type" to type, "product_id" to id)

    fun DemoCentiSuperMain(context: Context, type: String, id: String, code: Int, msg: String) =
        report(context, "iap_launch_flow_fail", "type" to type, "product_id" to id, "code" to code, "msg" to msg)

    /**
     * The failure event has no source, so from is sent as an empty string; token and orderId may
     * be null and then also become "".
     */
    fun PhotoMilliGrand(context: Context, type: String, id: String, token: String?, orderId: String?, code: Int, msg: String) =
        order(context, "iap_purchase_fail", type, id, token, orderId, "", "code" to code, "msg" to msg)

    fun EthnoSocioMain(context: Context, type: String, id: String, token: String, orderId: String?, from: String) =
        order(context, "iap_purchased", type, id, token, orderId, from)

    fun TordeRel(context: Context, type: String, id: String, token: String, orderId: String?, from: String) =
        order(context, "iap_purchase_pending", type, id, token, orderId, from)

    fun IsoExaDeHemiView(context: Context, type: String, id: String, token: String, orderId: String?, from: String) =
        order(context, "iap_acknowledge", type, id, token, orderId, from)

    /**
     * The code and msg are appended after from, so they follow the fixed five keys in the Bundle.
     */
    fun TionMilliMicroInterstitial(context: Context, type: String, id: String, token: String, orderId: String?, code: Int, msg: String, from: String) =
        order(context, "iap_acknowledge_fail", type, id, token, orderId, from, "code" to code, "msg" to msg)

    fun IstGeoIshNeoSpeical(context: Context, type: String, id: String, token: String, orderId: String?, from: String) =
        order(context, "iap_subs_delivered", type, id, token, orderId, from)

    fun NeoPrePostTouch(context: Context, type: String, id: String, token: String, orderId: String?, from: String) =
        order(context, "iap_consume", type, id, token, orderId, from)

    fun TechnoPetaAction(context: Context, type: String, id: String, token: String, orderId: String?, from: String) =
        order(context, "iap_consume_success", type, id, token, orderId, from)

    fun PostMultiDeView(context: Context, type: String, id: String, token: String, orderId: String?, code: Int, msg: String, from: String) =
        order(context, "iap_consume_fail", type, id, token, orderId, from, "code" to code, "msg" to msg)

    /**
     * In the three verify events the purchaseType argument fills the from key, so it shows up
     * under from rather than under a key of its own.
     */
    fun OctoMentUnGrand(context: Context, type: String, id: String, token: String, orderId: String, purchaseType: String) =
        order(context, "iap_verify", type, id, token, orderId, purchaseType)

    fun BiPetaAteUnSpeical(context: Context, type: String, id: String, token: String, orderId: String, purchaseType: String) =
        order(context, "iap_verify_success", type, id, token, orderId, purchaseType)

    /**
     * A null msg from the server is reported as an empty string.
     */
    fun PolyIsmBioContent(context: Context, type: String, id: String, token: String, orderId: String, code: Int, msg: String?, purchaseType: String) =
        order(context, "iap_verify_fail", type, id, token, orderId, purchaseType, "code" to code, "msg" to msg)
}
