/*
 * RecyclerView holder that also keeps the parent ViewGroup given at construction in a public
 * field.
 */
package com.teltatix.net.common.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

  public ViewGroup mParent;

  public BaseRecyclerViewHolder(View itemView, ViewGroup parent) {
    super(itemView);
    mParent = parent;
  }
}
