/*
 * AdListener that holds its view only weakly, so getView returns null once the view has been
 * collected.
 */
package com.telsavio.telsavio.ad.bean;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;

/**
 * ad listener which contains a view
 */
public class ViewAdListener extends AdListener {

    private final WeakReference<View> viewRef;

    public ViewAdListener(View view) {
        super();
        this.viewRef = new WeakReference<>(view);
    }

    public View getView(){
        return viewRef.get();
    }
}
