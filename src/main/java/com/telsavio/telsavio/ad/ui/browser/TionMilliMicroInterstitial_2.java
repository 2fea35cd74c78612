/*
 * Wraps a ProgressBar that may be null: one method makes it visible, the other writes the progress
 * and then hides it. With no bar, both calls do nothing.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.view.View;
import android.widget.ProgressBar;

/** The browser's page-load bar: shown while a page loads, hidden once it reaches 100. */
public class TionMilliMicroInterstitial_2 {
    private final ProgressBar progressBar;

    public TionMilliMicroInterstitial_2(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void PhotoInIshMenu() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    public void IvePhonoAutoPoup(int progress) {
        if (progressBar == null) return;
        progressBar.setProgress(progress);
        // Any value of 100 or more hides the bar, and only the other method makes it visible
        // again.
        if (progress >= 100) progressBar.setVisibility(View.GONE);
    }
}
