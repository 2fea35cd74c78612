/*
 * Server result codes; ApiResponse.isSuccess treats zero as success.
 */
package com.telsavio.telsavio.server;

public class ResultCode {
    public static final int SUCCESS = 0;
}
