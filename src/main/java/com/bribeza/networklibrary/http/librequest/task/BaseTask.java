/*
 * Plain in-memory Task implementation: its setters store the cancelable flag, result, priority and
 * tag, and its getters return them unchanged. A new task is not cancelable, has no result or tag,
 * and starts at MilliIzeOxiMenu.ApiUrls.DEFAULT_PRIORITY.
 */
package com.bribeza.networklibrary.http.librequest.task;

public class BaseTask<TResult> extends Task<TResult> {
    private boolean cancelable = false;
    /**
     * Stays null until setResult is called, so getResult may return null.
     */
    private TResult result = null;
    private int priority = MilliIzeOxiMenu.ApiUrls.DEFAULT_PRIORITY;
    private String tag = null;

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public void setResult(TResult result) {
        this.result = result;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public TResult getResult() {
        return result;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String getTag() {
        return tag;
    }

}
