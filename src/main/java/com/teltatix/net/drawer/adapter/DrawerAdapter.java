/*
 * Renders drawer menu rows from a list of integer item ids. Each row's view is tagged with its id
 * in onBindViewHolder; initView reads that tag to pick the label and icon, and a click forwards
 * the same tag to the DrawerListener. The caller supplies the data through setList and the
 * callback through setListener. An id with no case in initView leaves the row's text and icon as
 * the inflated or recycled view already had them.
 */
package com.teltatix.net.drawer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.net.R;
import com.teltatix.net.drawer.DrawerItemHelper;
import com.teltatix.net.drawer.DrawerListener;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerHolder> {
    /**
     * Captured from the first parent seen in onCreateViewHolder. initView reads resources through
     * it, which works because a holder is always created before it is bound.
     */
    private Context mContext;
    /**
     * Holds item ids matching the DrawerItemHelper constants. setList replaces this by reference,
     * so later changes to the caller's list show up here.
     */
    private List<Integer> mList = new ArrayList<>();
    private DrawerListener mListener;

    @NonNull
    @Override
    public DrawerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (null == mContext) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drawer, parent, false);
        return new DrawerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerHolder holder, int position) {
        // The tag lets initView and the click handler read the id from the view itself. A click
        // therefore reports the id bound here, not whatever now sits at that position.
        holder.itemView.setTag(mList.get(position));
        initView(holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initViewEvent(holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private void initView(DrawerHolder holder) {
        // The tag holds a boxed Integer, so the cast unboxes it. For example, the first entry of
        // DrawerItemHelper.getList() is APPS_USING_VPN (1), which gives the apps-using-VPN label
        // and icon. UPGRADED_TO_VIP (0) has no case here.
        switch ((int) (holder.itemView.getTag())) {
            case DrawerItemHelper.APPS_USING_VPN:
                holder.itemTv.setText(mContext.getResources().getText(com.teltatix.net.common.R.string.drawer_apps_using_vpn));
                holder.iconIv.setImageResource(com.teltatix.net.common.R.mipmap.flux_ic_menu_gdpr);
                break;
            case DrawerItemHelper.FEEDBACK:
                holder.itemTv.setText(mContext.getResources().getText(com.teltatix.net.common.R.string.drawer_feedback));
                holder.iconIv.setImageResource(com.teltatix.net.common.R.mipmap.flux_ic_menu_suggestion);
                break;
            case DrawerItemHelper.RATE_US:
                holder.itemTv.setText(mContext.getResources().getText(com.teltatix.net.common.R.string.drawer_rate_us));
                holder.iconIv.setImageResource(com.teltatix.net.common.R.mipmap.flux_ic_menu_like_us);
                break;
            case DrawerItemHelper.SHARE:
                holder.itemTv.setText(mContext.getResources().getText(com.teltatix.net.common.R.string.drawer_share));
                holder.iconIv.setImageResource(com.teltatix.net.common.R.mipmap.flux_ic_menu_mannial);
                break;
            case DrawerItemHelper.FAQ:
                holder.itemTv.setText(mContext.getResources().getText(com.teltatix.net.common.R.string.drawer_faq));
                holder.iconIv.setImageResource(com.teltatix.net.common.R.mipmap.flux_ic_menu_policy);
                break;
            case DrawerItemHelper.ABOUT:
                holder.itemTv.setText(mContext.getResources().getText(com.teltatix.net.common.R.string.drawer_about));
                holder.iconIv.setImageResource(com.teltatix.net.common.R.mipmap.flux_ic_menu_about);
                break;
        }
    }

    private void initViewEvent(DrawerHolder holder) {
        // Clicks that happen before setListener is called are dropped silently.
        if (mListener != null) {
            mListener.click((int) holder.itemView.getTag());
        }
    }

    /**
     * Only stores the reference. Nothing here tells the RecyclerView that its items changed.
     */
    public void setList(List<Integer> list) {
        mList = list;
    }

    public void setListener(DrawerListener listener) {
        mListener = listener;
    }

    /**
     * Looks up the icon and label views once per inflated row so that binding does not search the
     * view tree again.
     */
    class DrawerHolder extends RecyclerView.ViewHolder {

        ImageView iconIv;
        TextView itemTv;

        DrawerHolder(@NonNull View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.iv_drawer_item);
            itemTv = itemView.findViewById(R.id.tv_drawer_item);
        }
    }
}
