// Replacement for groupie's GroupieViewHolder (com.github.lisawray.groupie, served by JitPack only).
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    public View getRoot() {
        return itemView;
    }
}
