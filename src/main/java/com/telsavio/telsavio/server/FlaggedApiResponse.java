/*
 * ApiResponse variant that keeps validity in its own flag instead of the parent's private one.
 * withResult, copyFrom, setValid and invalidate change only this flag, and isValid reads only it.
 * The inherited withData and withDataAndCall change just the parent's flag, so they leave isValid
 * here unchanged.
 */
package com.telsavio.telsavio.server;

public class FlaggedApiResponse<TResult> extends ApiResponse<TResult> {
    private boolean validOverride = false;

    @Override
    public FlaggedApiResponse<TResult> withResult(int code, TResult data, String message) {
        this.validOverride = true;

        // The parent's fields are private, so they are set through setters.
        setCode(code);
        setData(data);
        setMessage(message);

        return this;
    }

    @Override
    public void setValid(boolean valid) {
        this.validOverride = valid;
    }

    @Override
    public FlaggedApiResponse<TResult> copyFrom(Api.BaseResponse<TResult> resp) {
        this.validOverride = true;

        setCode(resp.getCode());
        setData(resp.getData());
        setMessage(resp.getMessage());

        return this;
    }

    @Override
    public boolean isValid() {
        return this.validOverride;
    }

    @Override
    public FlaggedApiResponse<TResult> invalidate() {
        this.validOverride = false;
        return this;
    }
}
