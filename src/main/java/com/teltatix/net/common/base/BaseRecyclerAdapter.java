/*
 * Generic RecyclerView adapter base that keeps its items in a list and gets a LayoutInflater from
 * the activity. Subclasses create and bind the view holders. addItems, clearItems and removeItem
 * do not notify the RecyclerView, so callers must do that themselves. onItemsChanged is an empty
 * hook for subclasses.
 */
package com.teltatix.net.common.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected LayoutInflater inflater = null;
    protected List<T> items = new ArrayList<T>();
    protected Activity activity = null;

    public BaseRecyclerAdapter(Activity activity) {
        this.activity = activity;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addItems(List<T> items) {
        if(items==null) {
            return;
        }
        this.items.addAll(items);
    }

    public void clearItems(){
        this.items.clear();
    }

    /**
     * Lookup uses the items' equals method and returns -1 when nothing matches.
     */
    public int indexOfItem(T item) {
        return items.indexOf(item);
    }

    /**
     * Returns the adapter's own list, so edits made through it change the adapter's data.
     */
    public List<T> getItems() {
        return items;
    }

    public void removeItem(int index){
        items.remove(index);
    }

    /**
     * A position at or beyond the item count yields null, while a negative position still throws.
     */
    public T getItem(int position) {
        if(items==null) {
            return null;
        }
        T t  = null;
        if(position < getItemCount()) {
            t = items.get(position);
        }
        return t;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onItemsChanged() {
    }
}
