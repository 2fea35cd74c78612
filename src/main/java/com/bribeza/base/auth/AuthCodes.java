/*
 * Defines two integer code constants, 5 and 6, grouped under one class.
 */
package com.bribeza.base.auth;

public class AuthCodes {

    public static final int AUTH_CODE_FIRST = 5;
    public static final int AUTH_CODE_SECOND = 6;
}
