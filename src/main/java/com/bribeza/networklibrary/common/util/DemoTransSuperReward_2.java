package com.bribeza.networklibrary.common.util;

/**
 * Callback that hands on one or more values.
 */
public interface DemoTransSuperReward_2<T> {
    void IsoExaDeHemiView(T... values);
}
