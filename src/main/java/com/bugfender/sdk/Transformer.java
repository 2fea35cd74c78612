/*
 * Declares a single-method conversion from an input of type T to h.
 */
package com.bugfender.sdk;

public interface Transformer<T> {
    h of(T input);
}
