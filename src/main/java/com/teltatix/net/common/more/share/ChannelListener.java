/*
 * Callback that hands a listener the loaded list of share channels.
 */
package com.teltatix.net.common.more.share;

import androidx.annotation.NonNull;

public interface ChannelListener<T> {
    void onChannelsLoaded(@NonNull T result);
}
