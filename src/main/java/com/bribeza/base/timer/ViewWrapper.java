/*
 * Holds a View weakly so countdown bookkeeping does not keep it alive, and supplies the id it is
 * keyed by. A null view throws IllegalArgumentException.
 */
package com.bribeza.base.timer;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

class ViewWrapper {
    private static final String TAG = "ViewAware";

    protected Reference<View> viewRef;

    public ViewWrapper(View view) {
        if (view == null) throw new IllegalArgumentException("view must not be null");

        this.viewRef = new WeakReference<View>(view);
    }

    public int getViewId() {
        View view = viewRef.get();
        // Once the view is collected, this falls back to the wrapper's own identity hash.
        return view == null ? super.hashCode() : view.getId();
    }

    public boolean isCollected() {
        return viewRef.get() == null;
    }

    public View getView() {
        return viewRef.get();
    }
}
