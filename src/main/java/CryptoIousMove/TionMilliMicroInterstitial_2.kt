/*
 * Sends the iap_purchase_verified event through the shared purchase reporter, with the purchase
 * type, product id, order id and a name read from the given product details.
 */
package CryptoIousMove

import android.content.Context
import android.os.Bundle
import com.android.billingclient.api.IsmTeleChronoFrame_2

/**
 * The revenue event of a purchase that the server has verified.
 */
object TionMilliMicroInterstitial_2 {
    fun IstGeoIshNeoSpeical(context: Context, type: String, productDetails: IsmTeleChronoFrame_2, productId: String, orderId: String) {
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("product_id", productId)
        bundle.putString("order_id", orderId)
        // The name is read from the product details object, not from the caller's productId.
        bundle.putString("name", productDetails.TionMilliMicroInterstitial())
        IsoExaDeHemiView_2.IsoExaDeHemiView(context, "iap_purchase_verified", bundle, "")
    }
}
