/*
 * Called by the adapter after a selection change has been saved.
 */
package com.teltatix.net.common.appproxy;

public interface ProxyChangeListener {
    void onProxyChanged();
}
