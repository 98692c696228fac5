/*
 * Checks what HttpUtils hands its callback. A success gives REQUEST_SUCCEED_CODE and the data on
 * the main thread; a server refusal or an HTTP error gives REQUEST_FAIL_CODE and a message.
 */
package com.smart.glasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.smart.glasses.http.HttpUtils;

import org.junit.Test;

import java.util.HashMap;

public class HttpUtilsTest extends AppTest {

    @Test
    public void successHandsDataToTheCallbackOnTheMainThread() {
        signedInUser("pw1");
        final Object[] reply = new Object[2];
        HttpUtils.getInstance().GET("/api/userInfo", new HashMap<>(), (code, msg, data) -> {
            reply[0] = code;
            // The data is kept only when the callback runs on the main looper; anywhere else a
            // marker string replaces it and the contains check fails.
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

        // An unknown path gives HTTP 404, whose reason phrase arrives as the message.
        Object[] notFound = post("/api/noSuchCall");
        assertEquals(HttpUtils.REQUEST_FAIL_CODE, notFound[2]);
        assertEquals("Not Found", notFound[0]);
    }
}
