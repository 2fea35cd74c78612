/*
 * Keeps a per-instance map from banner host views to the layout parameters given for them. show
 * registers a container only the first time it is seen, then calls AdManager.AdInit.init with the
 * application context. Each registered container carries a one-shot attach-state listener that
 * drops it from the map when the view leaves its window.
 */
package com.telsavio.telsavio.ad.platform.is.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class BannerContainer {

    private Map<ViewGroup, Object> containers;
    private boolean ready;

    public void show(@NonNull final Activity activity, @NonNull final ViewGroup container, Object layoutParams) {
        if (null == container) return;
        // A container already in the map is not registered again, so repeated show calls keep its
        // first layout parameters and add no extra detach listeners.
        if (null == containers || !containers.containsKey(container))
            register(activity, container, layoutParams);
        AdManager.AdInit.init(activity.getApplicationContext());
    }

    public void register(@NonNull final Activity activity, @NonNull final ViewGroup container, Object layoutParams) {
        if (null == container) return;
        if (null == containers) containers = new HashMap<>();
        if (containers.containsKey(container)) containers.remove(container);
        // Forget the container once it leaves the window
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }
            @Override
            public void onViewDetachedFromWindow(View view) {
                containers.remove(container);
                // The listener removes itself, so a container that is attached and registered
                // again later carries only its new listener.
                view.removeOnAttachStateChangeListener(this);
            }
        });
        containers.put(container, layoutParams);
    }

}
