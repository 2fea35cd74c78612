package CryptoIousMove

import android.content.Context
import android.os.Bundle

/**
 * Extra values that the host sends with each verified order, and the purchase events by number
 * (31 a new purchase, 41 an earlier one).
 */
object EthnoSocioMain_2 {
    private var extra: String = ""
    private val params: MutableMap<String, String> = mutableMapOf()

    fun PhotoMilliGrand(): String = extra

    fun TordeRel(): Map<String, String> = params

    fun NeoPrePostTouch(context: Context, event: Int, type: String, productId: String) {
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("product_id", productId)
        IsoExaDeHemiView_2.IsoExaDeHemiView(context, "iap_purchase_$event", bundle, "")
    }
}
