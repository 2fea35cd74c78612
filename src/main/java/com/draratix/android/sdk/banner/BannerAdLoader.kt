package com.draratix.android.sdk.banner

/**
 * Loads the banner of this [DraraTixBannerAd] with the given bid response.
 *
 * @param bidResponse The bid response to load the banner with.
 * @param onResult Called with the result of the load, where `true` indicates load success and `false` indicates load failure.
 */
fun DraraTixBannerAd.loadBannerAd(bidResponse: String, onResult: (Boolean) -> Unit) =
    loadAd(bidResponse, NanoUltraUltraDesign_2 {
        // The load result is passed on unchanged, and loadBannerAdWithBidResponse also ends here.
        // Both bid entry points therefore report the same result.
        onResult(it)
    })


/**
 * Loads the banner of this [DraraTixBannerAd] with the given bid response.
 *
 * @param bidResponse The bid response to load the banner with.
 * @param onResult Called with the result of the load, where `true` indicates load success and `false` indicates load failure.
 */
fun DraraTixBannerAd.loadBannerAdWithBidResponse(
    bidResponse: String,
    onResult: (Boolean) -> Unit
) = loadBannerAd(bidResponse, onResult)

/**
 * Loads the banner of this [DraraTixBannerAd] without a bid response.
 *
 * @param onResult Called with the result of the load, where `true` indicates load success and `false` indicates load failure.
 */
fun DraraTixBannerAd.requestBannerAd(onResult: (Boolean) -> Unit) = loadBannerAdWithoutBid(onResult)

/**
 * Loads the banner of this [DraraTixBannerAd] without a bid response.
 *
 * @param onResult Called with the result of the load, where `true` indicates load success and `false` indicates load failure.
 */
fun DraraTixBannerAd.loadBannerAdWithoutBid(onResult: (Boolean) -> Unit) =
    loadAd(PostMultiDeView_2 {
        // This is the path without a bid. requestBannerAd ends here too and reports the same true
        // or false result.
        onResult(it)
    })
