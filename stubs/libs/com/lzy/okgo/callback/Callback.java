// Small stand-in for OkGo (com.lzy.okgo): the callback base. Every on* method runs on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

@SuppressWarnings("rawtypes")
public abstract class Callback<T> {
    /** First, before any network work. */
    public void onStart(Request<T, ? extends Request> request) {}

    public abstract void onSuccess(Response<T> response);

    /** Non-2xx status, IO failure or a failed conversion; response.getException() says which. */
    public void onError(Response<T> response) {}

    public void downloadProgress(Progress progress) {}

    /** Turns a 2xx response into T; runs on an OkHttp thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
