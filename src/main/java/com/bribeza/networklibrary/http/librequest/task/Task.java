/*
 * Abstract contract for a unit of work that holds a priority, a tag, a cancelable flag and a
 * settable TResult result.
 */
package com.bribeza.networklibrary.http.librequest.task;

public abstract class Task<TResult> {
    public abstract int getPriority();
    public abstract TResult getResult();
    public abstract String getTag();
    public abstract boolean isCancelable();
    public abstract void setPriority(int priority);
    public abstract void setResult(TResult result);
}
