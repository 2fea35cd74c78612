// Replacement for groupie's GroupAdapter (com.github.lisawray.groupie, served by JitPack only): a
// RecyclerView adapter over a list of groups; each row's layout is its view type.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<Group> groups = new ArrayList<>();
    private final Runnable onChanged = this::notifyDataSetChanged;

    /**
     * Groupie's update diffs the old and new groups with DiffUtil and sends only the changes that
     * result, while this stub replaces the whole list and redraws every row with
     * notifyDataSetChanged.
     */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        groups.clear();
        groups.addAll(newGroups);
        for (Group group : groups) {
            if (group instanceof ExpandableGroup) {
                ((ExpandableGroup) group).onChanged = onChanged;
            }
        }
        notifyDataSetChanged();
    }

    public Item getItem(int position) {
        for (Group group : groups) {
            if (position < group.getItemCount()) {
                return group.getItem(position);
            }
            position -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayout();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getLayout() == viewType) {
                return (VH) item.createViewHolder(view);
            }
        }
        throw new IllegalStateException("No item for layout " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        getItem(position).bind(holder, position);
    }
}
