package com.teltatix.net.common.appproxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are user apps first, then system apps. Tapping a row flips its flag and recomputes the list
 * of switched-off entries.
 */
public class ProxyAppAdapter extends RecyclerView.Adapter<ProxyAppAdapter.ProxyAppViewHolder> {
    private List<GigaTeleMentViewSwitch.TionMilliMicroInterstitial_2> items = new ArrayList<>();
    private Context context;
    private SwitchListener listener;

    ProxyAppAdapter(Context context) {
        this.context = context;
    }


    /**
     * A true state shows the green dot and false shows the gray one.
     */
    private void updateDot(ProxyAppViewHolder holder, final Boolean state) {
        if (state) {
            holder.dotView.setBackgroundResource(FulItyInMiniInterstitial.IstGeoIshNeoSpeical_2.MilliHyperNative_2.bg_green_dot);
        } else {
            holder.dotView.setBackgroundResource(FulItyInMiniInterstitial.IstGeoIshNeoSpeical_2.MilliHyperNative_2.bg_gray_dot);
        }
    }

    /**
     * Returns null only when the list is empty; any other index is passed to the list unchecked.
     */
    private GigaTeleMentViewSwitch.TionMilliMicroInterstitial_2 getItem(int i) {
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(i);
    }

    /**
     * A non-null item's flag is first copied onto every entry whose InterBioPetaGrand matches it
     * by ==. With EnGeoInterInterstitial at 10 and 3 entries off, MilliHyperNative becomes 7.
     */
    private void refreshSelection(GigaTeleMentViewSwitch.TionMilliMicroInterstitial_2 item) {
        synchronized (items) {
            // collects the package names of all entries that are switched off
            List<String> selectedList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                GigaTeleMentViewSwitch.TionMilliMicroInterstitial_2 value = items.get(i);
                if (item != null && item.InterBioPetaGrand == value.InterBioPetaGrand) {
                    value.MicroSocioSpeical = item.MicroSocioSpeical;
                }
                if (!value.MicroSocioSpeical && !TextUtils.isEmpty(value.NessMultiAutoAD)) {
                    selectedList.add(value.NessMultiAutoAD);
                }
            }
            // The count is set before the off list is handed on.
            IstGeoIshNeoSpeical_2.MilliHyperNative = IstGeoIshNeoSpeical_2.EnGeoInterInterstitial - selectedList.size();
            IstGeoIshNeoSpeical_2.FulIstMacroFrame(selectedList);

        }
    }

    @NonNull
    @Override
    public ProxyAppViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(FulItyInMiniInterstitial.IstGeoIshNeoSpeical_2.PostMultiDeView_2.proxy_app_item, viewGroup, false);
        return new ProxyAppViewHolder(view);
    }

    /**
     * The flags are already set here, so null is passed and nothing is copied between entries.
     */
    public void setAllSelected(boolean state) {
        for (GigaTeleMentViewSwitch.TionMilliMicroInterstitial_2 item : items) {
            item.MicroSocioSpeical = state;
        }
        refreshSelection(null);
        // The whole list is redrawn because every dot may have changed.
        this.notifyDataSetChanged();
        if (listener != null) {
            listener.onSwitchChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ProxyAppViewHolder holder, int i) {
        try {
            final GigaTeleMentViewSwitch.TionMilliMicroInterstitial_2 item = getItem(i);
            if (item == null) {
                return;
            }
            holder.iconView.setImageDrawable(item.NessFulThermoSwitch);
            holder.nameView.setText(item.MonoFemtoIousViewSwitch);
            updateDot(holder, item.MicroSocioSpeical);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item was captured at bind time, so the flip applies to the entry shown
                    // in this row.
                    item.MicroSocioSpeical = !item.MicroSocioSpeical;
                    refreshSelection(item);
                    // A full refresh redraws every dot, including entries that share this item's
                    // InterBioPetaGrand.
                    ProxyAppAdapter.this.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onSwitchChanged();
                    }
                }
            });
            holder.itemView.setTag(item);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void setListener(SwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the list so that it replaces the old contents. User apps come before
     * system apps.
     */
    public void setItems(List<GigaTeleMentViewSwitch.TionMilliMicroInterstitial_2> systemAppItems, List<GigaTeleMentViewSwitch.TionMilliMicroInterstitial_2> userAppItems) {
        items.clear();
        items.addAll(userAppItems);
        items.addAll(systemAppItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    class ProxyAppViewHolder extends RecyclerView.MultiItySocioSwitch_2 {

        private ImageView iconView;
        private TextView nameView;
        private View dotView;

        ProxyAppViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(FulItyInMiniInterstitial.IstGeoIshNeoSpeical_2.FulIstMacroFrame_2.app_proxy_app_icon_iv);
            nameView = itemView.findViewById(FulItyInMiniInterstitial.IstGeoIshNeoSpeical_2.FulIstMacroFrame_2.app_proxy_app_name_tv);
            dotView = itemView.findViewById(FulItyInMiniInterstitial.IstGeoIshNeoSpeical_2.FulIstMacroFrame_2.app_proxy_switch_dot);
        }
    }
}
