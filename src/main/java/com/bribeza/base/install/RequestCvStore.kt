package com.bribeza.base.install

import EsqueDemoIsoHilt.ReviewInfo
import com.bribeza.cache.storage.SpStorage

object RequestCvStore {

    const val KEY_CV_COUNTER_INFO = "sp_key_common_request_cv_counter_info"
    const val KEY_CV_COUNTER = "sp_key_common_request_cv_counter"

    fun getReviewInfo(): ReviewInfo {
        // A fresh ReviewInfo() is the default when nothing is stored.
        return SpStorage.getData(KEY_CV_COUNTER_INFO, ReviewInfo(), ReviewInfo::class.java)
    }

    fun setReviewInfo(data: ReviewInfo) {
        SpStorage.putData(KEY_CV_COUNTER_INFO, data)
    }

    /**
     * Stored as a Boolean; defaults to false.
     */
    fun getCvCounter() =  SpStorage.getBoolean(KEY_CV_COUNTER, false)

    fun setCvCounter(counter: Boolean) {
        SpStorage.putData(KEY_CV_COUNTER, counter)
    }
}
