/*
 * Routes every write through the inherited setters, so the code, data and message always end up in
 * the base fields. The two flags are combined only when they are read.
 */
package com.bribeza.networklibrary.http.librequest;

import com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2;

/**
 * Keeps its own resultSet flag; the overrides below also read and clear the one in ApiResult, which
 * the inherited setters still write.
 */
public class FlaggedApiResult<TResult> extends ApiResult<TResult> {
    private boolean resultSet = false;

    public FlaggedApiResult() {}

    @Override
    public FlaggedApiResult<TResult> set(int errorCode, TResult data, String msg) {
        resultSet = true;
        TordeRel(errorCode);
        EthnoSocioMain(data);
        setMessage(msg);
        return this;
    }

    @Override
    public void setResultSet(boolean value) {
        resultSet = value;
        super.setResultSet(value);
    }

    @Override
    public FlaggedApiResult<TResult> copyFrom(PhotoMilliGrand_2<TResult> other) {
        resultSet = true;
        TordeRel(other.IsoExaDeHemiView());
        EthnoSocioMain(other.IstGeoIshNeoSpeical());
        setMessage(other.TionMilliMicroInterstitial());
        return this;
    }

    /**
     * The inherited setData raises only the base flag, and set here raises only this one, so the
     * OR makes either path count as filled.
     */
    @Override
    public boolean isResultSet() {
        return resultSet || super.isResultSet();
    }

    @Override
    public FlaggedApiResult<TResult> clearResultSet() {
        resultSet = false;
        super.clearResultSet();
        return this;
    }
}
