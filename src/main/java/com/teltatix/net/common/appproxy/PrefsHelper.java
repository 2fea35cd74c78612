/*
 * Opens one private SharedPreferences file at construction and reads and writes it by key. save
 * stores a batch of key/value entries, choosing the put method by the runtime type of each value,
 * and the getters read back with fixed fallbacks. Values that are not String, Integer, Long or
 * Boolean are skipped without any error.
 */
package com.teltatix.net.common.appproxy;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    SharedPreferences prefs;

    public PrefsHelper(Context context, String pref) {
        prefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
    }


    public void save(PrefEntry... prefEntries) {
        SharedPreferences.Editor edit = prefs.edit();
        for (PrefEntry e : prefEntries) {
            if (e.value instanceof String) {
                // Each put is followed by its own commit, so every entry is written to disk
                // synchronously before the next one is handled.
                edit.putString(e.key, e.value.toString()).commit();
            }
            if (e.value instanceof Integer)
                edit.putInt(e.key, Integer.parseInt(e.value.toString())).commit();
            if (e.value instanceof Long) {
                edit.putLong(e.key, Long.parseLong(e.value.toString())).commit();
            }
            if (e.value instanceof Boolean)
                edit.putBoolean(e.key, Boolean.parseBoolean(e.value.toString())).commit();
        }
    }


    public String getString(String key, String defaults) {
        return prefs.getString(key, defaults);
    }

    public void clear() {
        prefs.edit().clear().commit();
    }

    /**
     * A missing key yields -1, so a stored -1 reads the same as an absent key; getLong behaves the
     * same way.
     */
    public int getInt(String key) {
        return prefs.getInt(key, -1);
    }

    public long getLong(String key) {
        return prefs.getLong(key, -1);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }


    /**
     * Pairs one key with a value whose runtime type decides how save stores it.
     */
    public static class PrefEntry {
        String key;
        Object value;

        public PrefEntry(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }


}
