/*
 * Flattens a view hierarchy into its leaf views on a background thread and hands the list to a
 * callback. A caller passes a root view and a callback to TionMilliMicroInterstitial, which queues
 * a CollectTask. The task recurses from the root, drops any subtree whose tag is in the ignored
 * list and does not descend into adapter views. It then calls the callback once with the result
 * and clears its reference to it.
 */
package com.bugfender.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PsychoAlPhonoPoup_2 {
    public interface IsoExaDeHemiView_2 {
        void IsoExaDeHemiView(List<View> views);
    }

    private final List<Object> ignoredTags;
    /**
     * A single worker thread means queued collections run one at a time, in the order they were
     * submitted.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    public PsychoAlPhonoPoup_2(List<Object> ignoredTags) {
        this.ignoredTags = ignoredTags;
    }

    public void TionMilliMicroInterstitial(View rootView, IsoExaDeHemiView_2 callback) {
        executor.execute(new CollectTask(rootView, callback));
    }

    private class CollectTask implements Runnable {
        private View view;
        private IsoExaDeHemiView_2 callback;

        public CollectTask(View view, IsoExaDeHemiView_2 callback) {
            this.view = view;
            this.callback = callback;
        }

        // Gathers the leaf views below startView; subtrees whose tag is ignored are skipped,
        // and adapter views are treated as leaves.
        private List<View> collectViews(View startView) {
            List<View> result;
            // The tag check runs before the ViewGroup check, so the children of an ignored
            // ViewGroup are never visited.
            if (ignoredTags.contains(startView.getTag())) {
                result = Collections.emptyList();
            }
            else if (startView instanceof ViewGroup && !(startView instanceof AdapterView<?>)) {
                // A layout holding a TextView and a ListView yields [TextView, ListView], and the
                // ListView's rows are not visited. An empty ViewGroup yields an empty list because
                // the loop never runs.
                List<View> children = new ArrayList<View>();
                for (int i = 0; i < ((ViewGroup) startView).getChildCount(); i++) {
                    children.addAll(collectViews(((ViewGroup) startView).getChildAt(i)));
                }
                result = children;
            } else {
                result = new ArrayList<View>();
                result.add(startView);
            }

            return result;
        }

        @Override
        public void run() {
            List<View> collected = collectViews(this.view);
            if (callback != null) {
                callback.IsoExaDeHemiView(collected);
            }
            // Clearing the callback releases the receiver once it has been notified, so running
            // the same task again would collect the views without reporting them.
            this.callback = null;
        }
    }

}
