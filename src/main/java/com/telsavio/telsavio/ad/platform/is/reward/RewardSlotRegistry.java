/*
 * Keeps reward slots in a static map keyed by slot id, and creates the map on the first register.
 * register reuses or adds a slot and resets its request state. isLoaded and isPending read false
 * for unknown ids or an absent map. resetAll clears flags but keeps slots and listeners, while
 * notifyAndClear calls each listener once and empties the map.
 */
package com.telsavio.telsavio.ad.platform.is.reward;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RewardSlotRegistry {

    public static HashMap<String, RewardSlot> slots;

    /**
     * Returns null both when the map was never created and when the id has no slot.
     */
    private static RewardSlot find(String slotId) {
        if (slots == null) return null;
        if (slots.containsKey(slotId)) {
            return slots.get(slotId);
        }
        return null;
    }

    public static void register(String slotId, AlIzeOctoMentDagger.TionMilliMicroInterstitial_2 listener) {
        if (slots == null) {
            slots = new HashMap<>();
        }

        RewardSlot slot = find(slotId);
        if (slot == null) {
            slot = new RewardSlot();
            slots.put(slotId, slot);
        }
        // A repeated id keeps its slot object but has its listener replaced, so only the newest
        // listener for that id hears the result.
        slot.setPending(true, System.currentTimeMillis());
        slot.setLoaded(false);
        slot.setListener(listener);
    }

    public static boolean isLoaded(String slotId) {
        RewardSlot slot = find(slotId);
        if (slot == null) return false;
        return slot.isLoaded();
    }

    public static boolean isPending(String slotId) {
        RewardSlot slot = find(slotId);
        if (slot == null) return false;
        return slot.isPending();
    }

    public static void resetAll() {
        if (slots == null || slots.size() == 0) return;
        for (Map.Entry<String, RewardSlot> entry : slots.entrySet()) {
            RewardSlot slot = entry.getValue();
            slot.setPending(false, 0L);
            slot.setLoaded(false);
        }
    }

    // Hands the result to every waiting listener, marks each slot loaded and drops it.
    public static void notifyAndClear(Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 adBean, String placementId, GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener, String networkId) {
        if (slots == null || slots.size() == 0) return;
        // Removing through the iterator avoids the ConcurrentModificationException that a direct
        // map removal would raise mid-loop.
        Iterator<Map.Entry<String, RewardSlot>> iterator = slots.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, RewardSlot> entry = iterator.next();
            RewardSlot slot = entry.getValue();
            AlIzeOctoMentDagger.TionMilliMicroInterstitial_2 slotListener = slot.getListener();
            // Every listener receives the same adBean, placement and network arguments, regardless
            // of its slot id.
            if (slotListener != null) {
                slotListener.IsoExaDeHemiView(context, adBean, placementId, listener, networkId);
            }
            slot.setPending(false, 0L);
            slot.setLoaded(true);
            iterator.remove();
        }
    }
}
