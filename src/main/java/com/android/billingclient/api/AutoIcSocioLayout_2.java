/*
 * Declares an empty public final class with no fields or methods.
 */
package com.android.billingclient.api;

public final class AutoIcSocioLayout_2 {}
