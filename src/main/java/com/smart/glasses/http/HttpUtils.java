/*
 * Sends REST calls to a backend through one shared OkHttpClient and hands the results back on the
 * Android main thread. GET and POST build a request with a JSON content type and, when Hawk holds
 * a token, an Authorization header, then pass it to requestNetWork. requestNetWork enqueues the
 * request and unwraps the JSON reply by its result field. Callers get a CallBack with a success or
 * failure code, a message and the data payload. Uploads go either through OkGo or through a
 * multipart request that reuses the same response handling.
 */
package com.smart.glasses.http;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.smart.glasses.activity.LoginActivity;
import com.smart.glasses.application.MyApplication;
import com.smart.glasses.utils.ActivityCollectorUtil;
import com.smart.glasses.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    /**
     * Created lazily in getInstance, so every caller shares this one instance and therefore one
     * client and one handler.
     */
    private static HttpUtils instance;
    //okhttp发送请求
    private OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper, so each callback posted through it runs on the UI thread.
     */
    private Handler mHandler;

    public static final int REQUEST_SUCCEED_CODE = 0;//请求成功

    public static final int REQUEST_FAIL_CODE = 1;//请求失败

    //本机运行时用 -Dsmartglasses.baseUrl 指向后端替身
    public static final String BASE_URL = System.getProperty("smartglasses.baseUrl", "https://api.smartglasses.example");

    private HttpUtils() {
        // Connect, read and write each time out after 30 seconds; a timeout arrives in onFailure
        // and is reported as REQUEST_FAIL_CODE.
        mOkHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The unlocked null test skips locking once the instance exists, and the second test inside
     * the lock keeps two threads that both saw null from each building one.
     */
    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    public void GET(String url, Map<String, String> params, final CallBack callBack) {

        Request.Builder builder = new Request.Builder();
        builder.addHeader("Content-Type", "application/json; charset=utf-8");
        if (Hawk.contains("authtoken")) {
            builder.addHeader("Authorization", Hawk.get("authtoken"));
        }
        // serializationUrl returns an empty string for null params, so the URL is then just
        // BASE_URL plus the path.
        Request request = builder
                .url(BASE_URL + url + serializationUrl(params))
                .get()
                .build();
        requestNetWork(request, callBack);
        // Runs after the call is already enqueued and only logs the final URL and the params.
        if (params == null) {
            LogUtil.e("Http发起GET请求\n 请求URL=   " + request.url() + "\n 请求参数=  " + "无");
        } else {
            LogUtil.e("Http发起GET请求\n 请求URL=   " + request.url() + "\n 请求参数 = " + params.toString());
        }

    }

    public void POST(String url, Map<String, Object> params, final CallBack callBack) {

        Request.Builder builder = new Request.Builder();
        builder.addHeader("Content-Type", "application/json; charset=utf-8");
        if (Hawk.contains("authtoken")) {
            builder.addHeader("Authorization", Hawk.get("authtoken"));
        }

        // Every entry of params becomes a field of one JSON object, which is sent as the whole
        // request body.
        JSONObject json = new JSONObject(params);
        LogUtil.e("Http请求参数=" + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        requestNetWork(builder.url(BASE_URL + url).post(body).build(), callBack);
    }


    //序列化GET请求的URL
    private String serializationUrl(Map<String, String> params) {

        String url = "";
        if (params != null) {
            StringBuilder stringBuilder = new StringBuilder("");
            stringBuilder.append("?");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                stringBuilder.append(entry.getKey());
                stringBuilder.append("=");
                stringBuilder.append(entry.getValue());
                stringBuilder.append("&");
            }
            // Drops the trailing '&', so {a=1, b=2} builds "?a=1&b=2&" and returns "?a=1&b=2" in
            // the map's iteration order; an empty map appended only "?", so the result is an empty
            // string.
            url = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return url;
    }

    //请求网络
    private void requestNetWork(Request request, final CallBack callBack) {

        // enqueue runs the call asynchronously and its callbacks arrive off the main thread, which
        // is why each result is posted through mHandler before callBack is invoked.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> callBack.onCallback(REQUEST_FAIL_CODE, e.getMessage(), null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        ResponseBody responseBody = response.body();
                        String htmlStr = null;
                        try {
                            // If reading the body fails, htmlStr stays null and is still passed to
                            // the JSONObject constructor below.
                            htmlStr = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LogUtil.e("\n Http请求URL= " + request.url() + "\n Http请求成功返回=  " + htmlStr);

                        // The body is read as an envelope: result 0 means success with the payload
                        // under "data", and 1 means a failure described by messageCode and
                        // message. Any other value is reported as a failure after the stored
                        // userinfo is cleared.
                        JSONObject json = new JSONObject(htmlStr);
                        if (json.getInt("result") == 0) {
                            mHandler.post(() -> {
                                try {
                                    // data is handed over as whatever JSON value it holds, such as
                                    // a JSONObject, JSONArray, string or number, so callers must
                                    // cast it.
                                    callBack.onCallback(REQUEST_SUCCEED_CODE, "成功", json.get("data"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        } else if (json.getInt("result") == 1) {

                            // BUI0002 sends the user back to login: all activities are finished,
                            // the token is removed and LoginActivity is started. callBack is never
                            // called on this path, and these steps run directly in the OkHttp
                            // callback rather than through mHandler.
                            if (json.getString("messageCode").equals("BUI0002")) {
                                ActivityCollectorUtil.finishAllActivity();
                                Hawk.delete("authtoken");
                                Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                // Needed because the activity is started from the application
                                // context rather than from an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.getInstance().startActivity(intent);
                            } else {
                                mHandler.post(() -> {
                                    try {
                                        callBack.onCallback(REQUEST_FAIL_CODE, json.getString("message"), null);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } else {
                            mHandler.post(() -> {
                                try {
                                    Hawk.delete("userinfo");
                                    callBack.onCallback(REQUEST_FAIL_CODE, json.getString("message"), null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });

                        }
                    } catch (Exception e) {
                        // Catches JSON errors, such as a non-JSON body or a missing "result" key,
                        // and reports the exception message as a failure.
                        e.printStackTrace();
                        mHandler.post(() -> callBack.onCallback(REQUEST_FAIL_CODE, e.getMessage(), null));
                    }
                } else {
                    // HTTP statuses that are not successful skip JSON parsing and report the HTTP
                    // reason phrase as the failure message.
                    Log.e("Http", "\nHttp请求URL= " + request.url() + "\nHttp请求失败信息返回=  " + response.message());
                    mHandler.post(() -> callBack.onCallback(REQUEST_FAIL_CODE, response.message(), null));
                }
            }
        });

    }


    //回调接口
    public interface CallBack {
        /**
         * code is REQUEST_SUCCEED_CODE or REQUEST_FAIL_CODE; data is null on every failure path,
         * and each call arrives on the main thread.
         */
        void onCallback(int code, String msg, Object data);
    }

    /**
     * 对外提供的文件上传方法
     */
    public void OkGoFiles(Context context, String url, List<File> files, StringCallback callback) {
        // Only files.get(0) is sent, under the form field "file", so the list must hold at least
        // one file. The callback receives the raw string reply without the envelope handling of
        // requestNetWork.
        PostRequest request = OkGo.<String>post(BASE_URL + url)
                .tag(context)
                .isMultipart(true)
                .headers("Authorization", Hawk.get("authtoken"))
                .params("file", files.get(0));


        request.execute(callback);

    }

    /**
     * The file goes out as the multipart part "file" under its own name, and the reply passes
     * through requestNetWork, so the result and BUI0002 rules apply here as well.
     */
    public void uploadImage(File file,String url,final CallBack callBack){
        // 创建RequestBody（注意此处的”image/png”，是记录上传文件的MediaType，需要根据文件类型修改）
        RequestBody fileBody = MultipartBody.create(MediaType.parse("image/png"), file);
        // 创建MultipartBody（MultipartBody是RequestBody的子类，加入更多其它参数）
        MultipartBody.Builder builder=new MultipartBody.Builder();
        //Body自定义的类型
        builder.setType(MultipartBody.FORM);
        //追加参数
        builder.addFormDataPart("file", file.getName(), fileBody);
        //创建RequestBody
        MultipartBody body =builder.build();

        Request request = new Request.Builder()
                .url(BASE_URL + url)
                .addHeader("Authorization", Hawk.get("authtoken"))
                .post(body)
                .build();
        requestNetWork(request, callBack);
    }
}
