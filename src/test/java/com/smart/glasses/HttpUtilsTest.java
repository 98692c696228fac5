package com.smart.glasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.smart.glasses.activity.LoginActivity;
import com.smart.glasses.activity.MainActivity;
import com.smart.glasses.http.HttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

public class HttpUtilsTest extends AppTest {

    @Test
    public void successHandsDataToTheCallbackOnTheMainThread() {
        signedInUser("pw1");
        final Object[] reply = new Object[2];
        HttpUtils.getInstance().GET("/api/userInfo", new HashMap<>(), (code, msg, data) -> {
            reply[0] = code;
            reply[1] = Looper.myLooper() == Looper.getMainLooper() ? data : "off the main thread";
        });
        waitFor(() -> reply[0] != null);
        assertEquals(HttpUtils.REQUEST_SUCCEED_CODE, reply[0]);
        assertTrue(reply[1].toString().contains("\"appVersionCode\""));
    }

    @Test
    public void refusalsAndHttpErrorsHandOverTheirMessage() {
        Object[] refused = post("/api/userLogin", "phone", newPhone(), "password", "x");
        assertEquals(HttpUtils.REQUEST_FAIL_CODE, refused[2]);
        assertEquals("账号或密码错误", refused[0]);
        assertNull(refused[1]);

        Object[] notFound = post("/api/noSuchCall");
        assertEquals(HttpUtils.REQUEST_FAIL_CODE, notFound[2]);
        assertEquals("Not Found", notFound[0]);
    }

    @Test
    public void expiredSessionFinishesEveryScreenAndOpensLogin() {
        Hawk.put("authtoken", "expired");
        Activity home = launch(MainActivity.class);
        Activity other = launch(MainActivity.class);
        HttpUtils.getInstance().GET("/api/userInfo", null, (code, msg, data) -> { });
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertTrue(home.isFinishing() && other.isFinishing());
        assertFalse(Hawk.contains("authtoken"));
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
