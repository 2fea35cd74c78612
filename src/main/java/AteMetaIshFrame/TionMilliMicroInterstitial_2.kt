package AteMetaIshFrame

import com.bribeza.networklibrary.http.librequest.RequestParams
import com.google.gson.annotations.SerializedName

/**
 * An order sent to the server for verification; type is 0 for a subscription and 1 for an in-app
 * product, sent with the device's request fields. It is also cached as JSON until the server has answered it.
 */
class TionMilliMicroInterstitial_2(
    @SerializedName("product_id") private val productId: String,
    @SerializedName("purchase_token") private val purchaseToken: String,
    @SerializedName("price") private val price: String,
    @SerializedName("order_id") private val orderId: String,
    @SerializedName("product_type") private val type: Int
) : RequestParams() {
    @SerializedName("extra")
    private var extra: String = ""

    @SerializedName("params")
    private val params: MutableMap<String, String> = mutableMapOf()

    fun EthnoPsychoBroad(): String = productId

    fun UnAbleUltraList(): String = purchaseToken

    fun InThermoHyperGlide(): String = orderId

    fun CryptoMetaShow(): Int = type

    fun PetaPreEnNessPage(extra: String) {
        this.extra = extra
    }

    fun CryptoTransReward(): MutableMap<String, String> = params
}
