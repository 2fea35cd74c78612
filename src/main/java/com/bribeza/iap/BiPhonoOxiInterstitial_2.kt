/*
 * Wraps an integer status value and defines OK as 0, plus four negative error codes from -1001 to
 * -1004.
 */
package com.bribeza.iap

/**
 * 业务内部定义的回调状态声明
 */
class BiPhonoOxiInterstitial_2(val value: Int) {

    companion object {

        const val OK = 0

        const val ERROR_NEGATIVE_1001 = -1001

        const val ERROR_NEGATIVE_1002 = -1002

        const val ERROR_NEGATIVE_1003 = -1003

        const val ERROR_NEGATIVE_1004 = -1004
    }
}
