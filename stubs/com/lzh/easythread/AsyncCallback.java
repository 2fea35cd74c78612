// Stand-in for EasyThread's AsyncCallback (com.lzh.easythread, not served by any registry):
// the result callback of EasyThread.async.
package com.lzh.easythread;

public interface AsyncCallback<T> {
    void onSuccess(T t);

    void onFailed(Throwable t);
}
