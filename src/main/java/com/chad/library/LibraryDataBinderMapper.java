/*
 * Data-binding mapper with no bound layouts: IsoExaDeHemiView returns one other mapper for the
 * base adapters, and both binding methods only check view tags and then return null.
 */
package com.chad.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.AeroScriboBroad_2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DemoTransSuperReward_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LibraryDataBinderMapper extends DemoTransSuperReward_2 {

    /**
     * Empty, so get returns the default 0 for any layout id and neither tag check throws.
     */
    private static final SparseIntArray LAYOUT_TAG_REQUIRED = new SparseIntArray(0);

    /**
     * Holder class: its map is built on first use, not when the mapper class loads.
     */
    private static class LayoutIdLookup {

        static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(0);
    }

    private static class LayoutNames {

        static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>(1);

        static {
            LAYOUT_NAMES.put(0, "_all");
        }
    }

    @Override
    public List<DemoTransSuperReward_2> IsoExaDeHemiView() {
        ArrayList<DemoTransSuperReward_2> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.TionMilliMicroInterstitial_2());
        return result;
    }


    @Override
    public AeroScriboBroad_2 IstGeoIshNeoSpeical(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Only ids with a positive entry require the root view to have a tag.
        if (LAYOUT_TAG_REQUIRED.get(layoutId) > 0) {
            if (view.getTag() == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public AeroScriboBroad_2 PhotoMilliGrand(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array returns null before view[0] is read.
        if (view == null || view.length == 0) {
            return null;
        }
        if (LAYOUT_TAG_REQUIRED.get(layoutId) > 0) {
            if (view[0].getTag() == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int TordeRel(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.LAYOUT_IDS.get(tag);
        // Null and unknown tags both give 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String TionMilliMicroInterstitial(int localizedLayoutId) {
        // SparseArray gives null for ids it does not hold, so only id 0 yields "_all".
        String tmpVal = LayoutNames.LAYOUT_NAMES.get(localizedLayoutId);
        return tmpVal;
    }

}
