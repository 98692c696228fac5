// Small stand-in for OkGo (com.lzy.okgo): a finished request's result.
package com.lzy.okgo.model;

public class Response<T> {
    private T body;
    private Throwable exception;
    private int code = -1;

    public static <T> Response<T> success(T body, int code) {
        Response<T> r = new Response<>();
        r.body = body;
        r.code = code;
        return r;
    }

    public static <T> Response<T> error(Throwable exception, int code) {
        Response<T> r = new Response<>();
        r.exception = exception;
        r.code = code;
        return r;
    }

    public T body() { return body; }

    /** Null on success. */
    public Throwable getException() { return exception; }

    /** HTTP status, or -1 when no response came. */
    public int code() { return code; }
}
