package com.smart.glasses;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.smart.glasses.backend.BackendServer;
import com.smart.glasses.http.HttpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Shared set-up for the screen tests: the backend stand-in, waiting on the main looper, screens in front. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int phones = 0;

    @Before
    public void startBackend() {
        BackendServer.start();
        // ButterKnife's click debounce is re-enabled by a posted message that a failed test may leave behind
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Idles the main looper until the condition holds (the network answers on OkHttp's threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Creates the activity that the given one started last, as Android would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return startedBy(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity startedBy(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /** A fresh phone number for every user a test registers (the stand-in keeps users for the whole run). */
    public static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
    }

    /** Registers a user through the same calls the app makes and signs in: "authtoken" and "loginBean" are stored. */
    public static String signedInUser(String password) {
        String phone = newPhone();
        post("/api/GetPhoneVerifyCode", "phone", phone);
        post("/api/userRegister", "phone", phone, "verifyCode", BackendServer.lastSmsCode(phone), "password", password);
        Object[] reply = post("/api/userLogin", "phone", phone, "password", password);
        try {
            org.json.JSONObject data = new org.json.JSONObject(reply[1].toString());
            Hawk.put("authtoken", data.getString("authtoken"));
            Hawk.put("loginBean", new com.google.gson.Gson().fromJson(data.toString(), com.smart.glasses.bean.LoginBean.class));
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        return phone;
    }

    /** POSTs through HttpUtils and waits for its answer: {message, data}. */
    public static Object[] post(String url, String... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        final Object[] reply = new Object[3];
        HttpUtils.getInstance().POST(url, map, (code, msg, data) -> {
            reply[0] = msg;
            reply[1] = data;
            reply[2] = code;
        });
        waitFor(() -> reply[2] != null);
        return reply;
    }
}
