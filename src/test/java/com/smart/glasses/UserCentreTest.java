/*
 * Exercises the user centre against the in-process backend: loading the user's details, the
 * app-update dialog and its download, the vision-data page, session expiry, the firmware row and
 * logout. Two system properties steer the backend, which reads them on every request.
 * backend.appVersionCode sets the version reported by GET /api/userInfo, and backend.apkFile names
 * the file served at /files/app.apk. resetBackend clears both after each test because system
 * properties outlive a single test. centre waits for the loaded name, and startedFromApp reads
 * activities started from the application context rather than from a screen.
 */
package com.smart.glasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.smart.glasses.activity.LoginActivity;
import com.smart.glasses.activity.MainActivity;
import com.smart.glasses.activity.UserInfoActivity;
import com.smart.glasses.activity.VisionDataActivity;
import com.smart.glasses.bean.UserInfoBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

public class UserCentreTest extends AppTest {
    private File notAnApk;

    @After
    public void resetBackend() {
        System.clearProperty("backend.appVersionCode");
        System.clearProperty("backend.apkFile");
        // Only the update test creates the temporary package, so the field is null in the other
        // tests.
        if (notAnApk != null) notAnApk.delete();
    }

    /** The user centre of a signed-in user, once GET /api/userInfo has filled it. */
    private static UserInfoActivity centre(String phone) {
        UserInfoActivity centre = launch(UserInfoActivity.class);
        // The backend sends the phone as userName, so the name equalling the phone shows that the
        // user-info reply has been applied.
        waitFor(() -> phone.equals(text(centre, R.id.userinfo_name)));
        return centre;
    }

    private static Intent startedFromApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void userCentreFromHomeShowsUserAndRefusesForeignUpdate() throws Exception {
        // The backend serves this file at /files/app.apk. Its bytes are not an installable
        // package, so the test expects the download to reach 100% and then be rejected.
        notAnApk = File.createTempFile("update", ".apk");
        Files.write(notAnApk.toPath(), "PK not an app".getBytes("UTF-8"));
        System.setProperty("backend.apkFile", notAnApk.getPath());
        // Version 2 brings up the update dialog, while version 1 shows none (see
        // equalVersionFirmwareRowAndNoSession).
        System.setProperty("backend.appVersionCode", "2");
        String phone = signedInUser("secret1");
        MainActivity home = launch(MainActivity.class);
        click(home, R.id.main_userinfo);
        Activity centre = next(home);
        assertTrue(centre instanceof UserInfoActivity);
        waitFor(() -> phone.equals(text(centre, R.id.userinfo_name)));
        assertEquals(phone, text(centre, R.id.userinfo_phone));
        // The user-info reply carries no mac field, so the device row shows the unbound text.
        assertEquals("未绑定", text(centre, R.id.userinfo_ip));
        assertEquals(phone, ((UserInfoBean) Hawk.get("userinfo")).getPhone());

        Dialog ver = dialog();
        assertTrue(ver.isShowing());
        ver.findViewById(R.id.tvSure).performClick(); // not idled: the progress is read task by task below
        assertEquals(View.GONE, ver.findViewById(R.id.tvSure).getVisibility());
        assertEquals(View.VISIBLE, ver.findViewById(R.id.progress_view).getVisibility());
        File apk = new File(centre.getExternalFilesDir("/download/"), "installApp.apk");
        long end = System.currentTimeMillis() + 15000;
        // Progress updates are posted to the main looper. Short sleeps between single tasks give
        // the download thread time to advance, and the 15-second limit ends a stalled download.
        while (!"100%".equals(text(ver.getWindow().getDecorView(), R.id.progress_text))) {
            assertTrue("no progress", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(5);
        }
        assertTrue(apk.isFile());
        waitFor(() -> "重试".equals(text(ver.getWindow().getDecorView(), R.id.tvSure)));
        assertEquals("下载失败", toast());
        // After the rejection, the downloaded file is deleted and the dialog resets to a retry
        // state at 0%.
        assertFalse(apk.exists());
        assertEquals(View.VISIBLE, ver.findViewById(R.id.tvSure).getVisibility());
        assertEquals("0%", text(ver.getWindow().getDecorView(), R.id.progress_text));
        assertNull(startedFromApp());
    }

    @Test
    public void wearDataShowsFirstAndLatestArchive() throws Exception {
        String phone = signedInUser("secret1");
        // The backend keeps archives per phone in submission order, so 小明 is the first archive and
        // 小红 the latest.
        post("/api/visualHealthRecord", "name", "小明", "age", "8", "visionState", "1",
                "nakedLeftEyeDegree", "4.5", "nakedRightEyeDegree", "4.6",
                "glassLeftDiopter", "-1.25", "glassRightDiopter", "-1.50");
        post("/api/visualHealthRecord", "name", "小红", "age", "9", "visionState", "2",
                "nakedLeftEyeDegree", "4.8", "nakedRightEyeDegree", "4.9",
                "glassLeftDiopter", "-2.00", "glassRightDiopter", "-2.25");
        UserInfoActivity centre = centre(phone);
        click(centre, R.id.userinfo_sjdata);
        Activity data = next(centre);
        assertTrue(data instanceof VisionDataActivity);
        waitFor(() -> "小红".equals(text(data, R.id.new_name)));
        assertEquals("9", text(data, R.id.new_age));
        // visionState "2" shows as 远视眼, and "0" is checked further down as 正常.
        assertEquals("远视眼", text(data, R.id.shijuezhuangk));
        // The _y fields take the right eye and the _z fields the left. For example, shouci_y shows
        // 4.6, the first archive's nakedRightEyeDegree, and zuijin_z shows 4.8, the latest
        // archive's nakedLeftEyeDegree.
        assertEquals("4.6", text(data, R.id.shouci_y));
        assertEquals("4.5", text(data, R.id.shouci_z));
        assertEquals("4.9", text(data, R.id.zuijin_y));
        assertEquals("4.8", text(data, R.id.zuijin_z));
        assertEquals("-1.50", text(data, R.id.shoucipeijing_y));
        assertEquals("-1.25", text(data, R.id.shoucipeijing_z));
        assertEquals("-2.25", text(data, R.id.zuijinpeijing_y));
        assertEquals("-2.00", text(data, R.id.zuijinpeijing_z));
        long shown = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(data, R.id.new_time)).getTime();
        // The shown time must parse as yyyy-MM-dd HH:mm:ss and lie within 5 seconds of now.
        assertTrue(Math.abs(System.currentTimeMillis() - shown) < 5000);

        // A third archive that has only a name and a state becomes the latest.
        post("/api/visualHealthRecord", "name", "小刚", "visionState", "0");
        click(centre, R.id.userinfo_sjdata);
        Activity normal = next(centre);
        waitFor(() -> "小刚".equals(text(normal, R.id.new_name)));
        assertEquals("正常", text(normal, R.id.shijuezhuangk));
    }

    @Test
    public void expiredSessionClosesAllScreensAndOpensLogin() {
        // The backend knows no such token, so it refuses the user-info request with BUI0002. A
        // LoginBean is stored so that the centre does not close merely for lacking one.
        Hawk.put("authtoken", "unknown-token");
        Hawk.put("loginBean", new com.smart.glasses.bean.LoginBean());
        MainActivity home = launch(MainActivity.class);
        click(home, R.id.main_userinfo);
        Activity centre = next(home);
        // Both screens must close, not only the one that made the refused request.
        waitFor(() -> home.isFinishing() && centre.isFinishing());
        assertFalse(Hawk.contains("authtoken"));
        Intent login = startedFromApp();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void equalVersionFirmwareRowAndNoSession() {
        System.setProperty("backend.appVersionCode", "1");
        UserInfoActivity centre = centre(signedInUser("secret1"));
        // With version 1, no update dialog appears.
        assertNull(dialog());

        click(centre, R.id.userinfo_OTT);
        Dialog firmware = dialog();
        assertEquals("确定后升级固件", text(firmware.getWindow().getDecorView(), R.id.tv));
        click(firmware, R.id.bt);
        assertFalse(firmware.isShowing());
        assertEquals("已是最新版本", toast());
        click(centre, R.id.userinfo_OTT);
        click(dialog(), R.id.bt_quxiao);
        assertFalse(dialog().isShowing());
        // The toast count covers the whole test, so cancelling the firmware dialog must show no
        // second toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(centre.isFinishing());

        Hawk.delete("loginBean");
        UserInfoActivity noSession = launch(UserInfoActivity.class);
        // Without a loginBean, the centre finishes immediately and opens login.
        assertTrue(noSession.isFinishing());
        assertTrue(next(noSession) instanceof LoginActivity);
    }

    @Test
    public void logoutCancelKeepsSessionConfirmDropsIt() {
        UserInfoActivity centre = centre(signedInUser("secret1"));
        click(centre, R.id.userinfo_tuichu);
        assertEquals("确定后退出登录", text(dialog().getWindow().getDecorView(), R.id.tv));
        click(dialog(), R.id.bt_quxiao);
        assertFalse(dialog().isShowing());
        assertTrue(Hawk.contains("authtoken"));
        assertFalse(centre.isFinishing());
        assertNull(startedFromApp());

        click(centre, R.id.userinfo_tuichu);
        click(dialog(), R.id.bt);
        assertFalse(dialog().isShowing());
        assertTrue(centre.isFinishing());
        assertFalse(Hawk.contains("authtoken"));
        Intent login = startedFromApp();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login is started from the application context, where Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
