/*
 * Holds one server reply as an error code, a payload and a message, with the JSON keys "error",
 * "data" and "msg" so Gson can fill it, plus a resultSet flag and an OkHttp Call. The set,
 * copyFrom and setData methods raise the flag, while setDataAndCall and clearResultSet lower it,
 * so callers can tell a filled result from a pending one. Only an error code of 0 counts as
 * success.
 */
package com.bribeza.networklibrary.http.librequest;

import com.google.gson.annotations.SerializedName;
import com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2;

import okhttp3.Call;

public class ApiResult<TResult> extends RequestTask<TResult> {

    public void setMessage(String msg) {
        this.message = msg;
    }

    @SerializedName("data")
    public TResult data = null;

    @SerializedName("error")
    private int errorCode = -1;
    @SerializedName("msg")
    private String message = null;

    /**
     * Stays false on a Gson-parsed instance unless the JSON carries a "resultSet" key.
     */
    private boolean resultSet = false;
    private Call call = null;

    public ApiResult() {
    }

    // Copy all contents from another instance of Result.
    public ApiResult<TResult> copyFrom(PhotoMilliGrand_2<TResult> other) {
        // Marks the result as filled, then copies the code, data and message through other's three
        // accessors; the call field keeps its old value.
        resultSet = true;
        errorCode = other.IsoExaDeHemiView();
        data = other.IstGeoIshNeoSpeical();
        message = other.TionMilliMicroInterstitial();
        return this;
    }

    public Call getCall() {
        return call;
    }

    public ApiResult<TResult> set(int errorCode, TResult data, String msg) {
        resultSet = true;
        this.errorCode = errorCode;
        this.data = data;
        this.message = msg;
        return this;
    }

    @Override
    public int IsoExaDeHemiView() {
        return errorCode;
    }

    @Override
    public TResult IstGeoIshNeoSpeical() {
        return data;
    }

    /**
     * Any non-zero code is a failure, for example the -13, -14 and -15 codes that
     * ServerCallbackHelper assigns.
     */
    @Override
    public boolean PhotoMilliGrand() {
        return errorCode == 0;
    }

    @Override
    public void EthnoSocioMain(TResult data) {
        this.data = data;
    }


    public ApiResult<TResult> clearResultSet() {
        resultSet = false;
        return this;
    }

    public void setResultSet(boolean value) {
        resultSet = value;
    }

    public boolean isResultSet() {
        return resultSet;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    /**
     * Lowers the flag while attaching data, so the instance looks pending even though data is
     * present.
     */
    public ApiResult<TResult> setDataAndCall(TResult data, Call call) {
        resultSet = false;
        this.data = data;
        this.call = call;
        return this;
    }

    public ApiResult<TResult> setData(TResult data) {
        resultSet = true;
        this.data = data;
        return this;
    }

    @Override
    public void TordeRel(int code) {
        this.errorCode = code;
    }

    @Override
    public String TionMilliMicroInterstitial() {
        return message;
    }
}
