/*
 * Holds one compile-time string constant, BASE_NAME, for use elsewhere.
 */
package com.bribeza.iap

object IapConfig {
    const val BASE_NAME: String = "yolo_iap_base"
}
