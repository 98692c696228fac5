/*
 * Drives the launch screen through its first-run agreement dialog and checks which screen it opens
 * next. Hawk holds the state involved: "isone" records the answer to the dialog, and the
 * "authtoken" and "loginBean" keys decide between login and home. Each test starts the screen,
 * acts on the dialog and then advances the paused main looper by 3 seconds, so the delayed
 * hand-off runs before the next started activity is read.
 */
package com.smart.glasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.smart.glasses.activity.LoginActivity;
import com.smart.glasses.activity.MainActivity;
import com.smart.glasses.activity.StartActivity;
import com.smart.glasses.activity.UserAgreementActivity;
import com.smart.glasses.activity.WebActivity;

import org.junit.Test;

import java.time.Duration;

public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchShowsAgreementThenLogin() {
        StartActivity start = launch(StartActivity.class);
        Dialog agreement = dialog();
        assertTrue(agreement.isShowing());
        click(agreement, R.id.tongyi);
        assertFalse(agreement.isShowing());
        // Agreeing stores "1" and declining stores "2", so the key records the answer and not only
        // that the dialog was seen.
        assertEquals("1", Hawk.get("isone"));
        // The hand-off is delayed, and 3 seconds of looper time let it finish the screen. No
        // session is stored here, so login follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(start.isFinishing());
        assertTrue(next(start) instanceof LoginActivity);
    }

    @Test
    public void disagreeAlsoGoesOnAndStoredSessionOpensHome() {
        Hawk.put("authtoken", "t");
        Hawk.put("loginBean", "b");
        StartActivity start = launch(StartActivity.class);
        // Declining still lets the app go on. Both session keys are stored, so the next screen is
        // home rather than login.
        click(dialog(), R.id.butongyi);
        assertEquals("2", Hawk.get("isone"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(next(start) instanceof MainActivity);
    }

    @Test
    public void laterLaunchSkipsAgreement() {
        Hawk.put("isone", "1");
        StartActivity start = launch(StartActivity.class);
        assertEquals(null, dialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(next(start) instanceof LoginActivity);
    }

    @Test
    public void agreementLinksOpenTheTwoPages() {
        StartActivity start = launch(StartActivity.class);
        click(dialog(), R.id.yinsizhengce);
        Activity web = next(start);
        assertTrue(web instanceof WebActivity);
        assertEquals("隐私政策", text(web, R.id.tv_title));
        assertTrue(shadowOf(((android.webkit.WebView) web.findViewById(R.id.web_view))).getLastLoadedUrl().contains("nd.jsp"));
        click(web, R.id.back_rl);
        assertTrue(web.isFinishing());
        // The dialog is still current after the web page closes, so its second link can be
        // clicked.
        click(dialog(), R.id.yonghuxieyi);
        Activity agreement = next(start);
        assertTrue(agreement instanceof UserAgreementActivity);
        assertEquals("用户注册服务协议", text(agreement, R.id.tv_title));
    }
}
