/*
 * Generic server response with a result code, data, message and validity flag, filled by Gson from
 * the JSON keys error, data and msg or by the builder methods. copyFrom, withResult and withData
 * mark it valid. withDataAndCall and invalidate mark it invalid, and withDataAndCall also keeps
 * the HTTP call.
 */
package com.telsavio.telsavio.server;

import com.google.gson.annotations.SerializedName;

import okhttp3.Call;

public class ApiResponse<TResult> extends Api.BaseResponse<TResult> {

    /**
     * Defaults to -1, so a response nobody filled does not count as success.
     */
    @SerializedName("error")
    private int code = -1;

    @SerializedName("data")
    public TResult data = null;

    @SerializedName("msg")
    private String message = null;

    private boolean valid = false;

    private Call call = null;

    public void setMessage(String message) {
        this.message = message;
    }

    public ApiResponse<TResult> copyFrom(Api.BaseResponse<TResult> resp) {
        this.valid = true;

        this.code = resp.getCode();
        this.data = resp.getData();
        this.message = resp.getMessage();

        return this;
    }

    public Call getCall() {
        return this.call;
    }

    @Override
    public void setData(TResult data) {
        this.data = data;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    @Override
    public int getCode(){
        return code;
    }

    @Override
    public TResult getData() {
        return data;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public ApiResponse<TResult> withResult(int code, TResult data, String message) {
        this.valid = true;

        this.code = code;
        this.data = data;
        this.message = message;

        return this;
    }

    /**
     * Only data changes; code and message keep their earlier values, so a fresh response keeps
     * code -1.
     */
    public ApiResponse<TResult> withData(TResult data) {
        this.valid = true;

        this.data = data;

        return this;
    }

    public ApiResponse<TResult> withDataAndCall(TResult data, Call call) {
        this.valid = false;

        this.data = data;
        this.call = call;

        return this;
    }

    public ApiResponse<TResult> invalidate() {
        this.valid = false;

        return this;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public boolean isSuccess() {
        // Only the code decides success; message and validity play no part.
        return this.code == ResultCode.SUCCESS;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
