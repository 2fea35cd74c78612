/*
 * Row view holder that also keeps the container ViewGroup passed in at construction, in a public
 * field.
 */
package com.teltatix.net.common.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.MultiItySocioSwitch_2 {

    public ViewGroup container;

    public BaseViewHolder(View view, ViewGroup container) {
        super(view);
        this.container = container;
    }
}
