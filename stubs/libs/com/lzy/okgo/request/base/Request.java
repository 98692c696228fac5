// Small stand-in for OkGo (com.lzy.okgo): the request base with tag, headers and execute.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    protected Request(String url) { this.url = url; }

    public R tag(Object tag) { this.tag = tag; return (R) this; }

    /** Sets a header; a null value is skipped. */
    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    /** Sets the HTTP method and body on the OkHttp builder. */
    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    /**
     * Runs the request on OkHttp's threads. On the main thread: onStart, then progress, then
     * onSuccess (2xx and converted) or onError (anything else).
     */
    public void execute(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Runnable start = () -> callback.onStart(this);
        if (Looper.myLooper() == Looper.getMainLooper()) start.run(); else main.post(start);

        Call call;
        try {
            okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(url);
            if (tag != null) b.tag(tag);
            for (Map.Entry<String, String> h : headers.entrySet()) b.header(h.getKey(), h.getValue());
            call = OkGo.getOkHttpClient().newCall(method(b).build());
        } catch (RuntimeException e) { // bad URL, unreadable file...
            fail(main, callback, null, e);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) { fail(main, callback, c, e); }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try (okhttp3.Response r = raw) {
                    if (!r.isSuccessful()) {
                        fail(main, callback, c, r.code(), new IOException("HTTP " + r.code() + " " + r.message()));
                        return;
                    }
                    T body = callback.convertResponse(r);
                    Response<T> ok = Response.success(body, r.code());
                    main.post(() -> callback.onSuccess(ok));
                } catch (Throwable t) {
                    fail(main, callback, c, raw.code(), t);
                }
            }
        });
    }

    private static <T> void fail(Handler main, Callback<T> cb, Call c, Throwable t) { fail(main, cb, c, -1, t); }

    private static <T> void fail(Handler main, Callback<T> cb, Call c, int code, Throwable t) {
        Response<T> err = Response.error(t, code);
        main.post(() -> cb.onError(err));
    }
}
