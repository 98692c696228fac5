// Small stand-in for OkGo (com.lzy.okgo): a POST request with form or multipart body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private boolean multipart;
    private final List<Object[]> files = new ArrayList<>();

    public PostRequest(String url) { super(url); }

    /** Forces a multipart/form-data body even without files. */
    public PostRequest<T> isMultipart(boolean multipart) { this.multipart = multipart; return this; }

    /** Adds a file part named key, sent with the file's own name. */
    public PostRequest<T> params(String key, File file) { files.add(new Object[]{key, file}); return this; }

    @Override
    protected okhttp3.Request.Builder method(okhttp3.Request.Builder builder) {
        RequestBody body;
        if (multipart || !files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Object[] f : files) {
                File file = (File) f[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mt = MediaType.parse(type != null ? type : "application/octet-stream");
                mb.addFormDataPart((String) f[0], file.getName(), RequestBody.create(mt, file));
            }
            if (files.isEmpty()) mb.addFormDataPart("", ""); // OkHttp needs one part
            body = mb.build();
        } else {
            body = new FormBody.Builder().build();
        }
        return builder.post(body);
    }
}
