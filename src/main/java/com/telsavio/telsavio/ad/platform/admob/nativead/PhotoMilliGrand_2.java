package com.telsavio.telsavio.ad.platform.admob.nativead;

import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The show listeners of shown native ads, by key (unit), for their later click and video events. */
public class PhotoMilliGrand_2 {
    private static final Map<String, IstGeoIshNeoSpeical_2> listeners = new ConcurrentHashMap<>();

    public static void PostMultiDeView(String key, IstGeoIshNeoSpeical_2 listener) {
        if (key == null) return;
        if (listener == null) listeners.remove(key);
        else listeners.put(key, listener);
    }

    public static IstGeoIshNeoSpeical_2 TordeRel(String key) {
        return key == null ? null : listeners.get(key);
    }
}
