/*
 * A single-method generic converter that maps a value of type T to an h.
 */
package com.bugfender.sdk;

public interface TeraTransFemtoSummary<T> {
    h of(T t);
}
