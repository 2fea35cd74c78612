package com.telsavio.telsavio.server;

/**
 * The ad server's reply shape and the callback that receives it.
 */
public class Api {
    public abstract static class BaseResponse<T> {
        public abstract int getCode();

        public abstract T getData();

        public abstract String getMessage();

        public abstract void setData(T data);

        public abstract void setCode(int code);

        public abstract boolean isSuccess();
    }

    public interface Callback<T> {
        void onResult(ApiResponse<T> result);
    }
}
