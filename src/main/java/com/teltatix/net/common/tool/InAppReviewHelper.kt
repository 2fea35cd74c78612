/*
 * Requests a Play in-app review for an activity and reports the outcome through report. Completion
 * listeners chain the steps: tryInAppReview asks the ReviewManager for a ReviewInfo,
 * launchReviewFlow shows the flow only when that request succeeded, and onReviewFlowFinished
 * reports 1 or 0.
 */
package com.teltatix.net.common.tool

import android.app.Activity
import com.teltatix.net.common.report.biz.report
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.bribeza.base.app.ProxyBaseApplication

class InAppReviewHelper {
    companion object {

        fun tryInAppReview(activity: Activity?): Unit {
            // Returns early for a null, finishing or destroyed activity, so no review request is
            // made for it.
            if (activity == null || activity.isFinishing || activity.isDestroyed)
                return
            try {
                val manager = ReviewManagerFactory.create(ProxyBaseApplication.appContext)
                // The listener runs later, and the captured activity is used without rechecking
                // its state.
                manager.requestReviewFlow().addOnCompleteListener { task: Task<ReviewInfo> ->
                    launchReviewFlow(manager, activity, task)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        private fun launchReviewFlow(
            manager: ReviewManager,
            activity: Activity,
            task: Task<ReviewInfo>
        ) {
            if (task.isSuccessful) {
                val reviewInfo = task.getResult()
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { task1: Task<Void?> -> onReviewFlowFinished(task1) }
            } else {
                // A failed request reports 0 and shows no flow.
                report(ProxyBaseApplication.appContext, 0)
            }
        }

        private fun onReviewFlowFinished(task: Task<*>) {
            if (task.isSuccessful) {
                report(ProxyBaseApplication.appContext, 1)
            } else {
                report(ProxyBaseApplication.appContext, 0)
            }
        }
    }

}
