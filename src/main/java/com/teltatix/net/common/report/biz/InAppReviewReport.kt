package com.teltatix.net.common.report.biz

import android.content.Context
import android.os.Bundle
import com.teltatix.net.common.report.EventReportUtils

/** The in-app review's outcome: 1 when the review flow ran, 0 when it failed. */
fun report(context: Context, result: Int) {
    val bundle = Bundle()
    bundle.putInt("ud_review_result", result)
    EventReportUtils.logEvent(context, "ud_in_app_review", bundle)
}
