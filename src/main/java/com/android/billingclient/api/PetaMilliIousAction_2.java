/*
 * Declares an empty final class that has no fields or methods.
 */
package com.android.billingclient.api;

public final class PetaMilliIousAction_2 {
}
