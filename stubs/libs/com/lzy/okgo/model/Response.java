// Small stand-in for OkGo (com.lzy.okgo): a finished request's result.
package com.lzy.okgo.model;

import okhttp3.Call;

public class Response<T> {
    private T body;
    private Throwable exception;
    private int code = -1;
    private Call call;

    public static <T> Response<T> success(T body, int code, Call call) {
        Response<T> r = new Response<>();
        r.body = body;
        r.code = code;
        r.call = call;
        return r;
    }

    public static <T> Response<T> error(Throwable exception, int code, Call call) {
        Response<T> r = new Response<>();
        r.exception = exception;
        r.code = code;
        r.call = call;
        return r;
    }

    public T body() { return body; }

    /** Null on success. */
    public Throwable getException() { return exception; }

    /** HTTP status, or -1 when no response came. */
    public int code() { return code; }

    public boolean isSuccessful() { return exception == null; }

    public Call getRawCall() { return call; }
}
