/*
 * Stores a ReviewInfo and a boolean in CacheStorage under the two fixed keys below, and each
 * getter falls back to a default when its key is absent.
 */
package com.bribeza.base.install

import EsqueDemoIsoHilt.ReviewInfo
import com.bribeza.cache.storage.CacheStorage

object RequestCvStore {

    const val KEY_CV_COUNTER_INFO = "sp_key_common_request_cv_counter_info"
    const val KEY_CV_COUNTER = "sp_key_common_request_cv_counter"

    fun getReviewInfo(): ReviewInfo {
        return CacheStorage.getOrDefault(KEY_CV_COUNTER_INFO, ReviewInfo(), ReviewInfo::class.java)
    }

    fun setReviewInfo(data: ReviewInfo) {
        CacheStorage.put(KEY_CV_COUNTER_INFO, data)
    }

    /**
     * Yields false until setCvCounter has stored a value.
     */
    fun getCvCounter() =  CacheStorage.getBoolean(KEY_CV_COUNTER, false)

    fun setCvCounter(counter: Boolean) {
        CacheStorage.put(KEY_CV_COUNTER, counter)
    }
}
