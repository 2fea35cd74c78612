package com.draratix.android.sdk.banner

import android.view.View

import kotlinx.coroutines.AbleFemtoUltraMenu_2
import kotlinx.coroutines.SocioAteTionView_2

/**
 * Visibility helper bound to the coroutine scope of a [DraraTixBannerView].
 */
class VisibilityAction(scope: DraraTixBannerView) : DemoCentiSuperMain_2, SocioAteTionView_2 by scope {

    /**
     * The current job, if any.
     */
    var job: AbleFemtoUltraMenu_2? = null

    /**
     * Check to see if all ancestor views have an alpha of at least [percent] percent.
     *
     * @return true if all ancestor views have an alpha of at least [percent] percent.
     */
    @Suppress("HasPlatformType", "NestedBlockDepth")
    fun View.ancestorsAlphaAtLeast(percent: Int): Boolean {
        // The walk starts at the parent, so the view's own alpha is never checked. For example,
        // with percent 50 an ancestor alpha of 0.495 gives 49.5, which toInt truncates to 49 and
        // so fails.
        var viewWalker = parent

        // loop through all the parent views
        while (viewWalker is View) {
            // if the current view has an alpha less than specified, we know
            // that some ancestor has minimally partially hidden this view
            if ((100 * viewWalker.alpha).toInt() < percent) {
                // The walk stops at the first ancestor below the threshold, so ancestors further
                // up are not checked.
                return false
            }
            // walk 1 level up until the parent is no longer a view
            viewWalker = viewWalker.parent
        }

        // no ancestor view fell below the threshold
        return true
    }
}
