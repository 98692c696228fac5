/*
 * Drives the health-archive screen with the same taps a user makes, while the BackendServer that
 * AppTest starts answers its requests. Each test signs up a new user so the record starts empty,
 * and waits for the screen's first GET before touching anything. The main test fills every row
 * through its dialogs, spinners and pickers, attaches a sheet picture, submits, and reopens the
 * screen to read it all back. The other tests check that empty input is refused and that leaving
 * without submitting asks first.
 */
package com.smart.glasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.smart.glasses.activity.ArchivesActivity;
import com.smart.glasses.activity.LookCodeActivity;
import com.smart.glasses.activity.MainActivity;
import com.smart.glasses.http.HttpUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class ArchivesTest extends AppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * ROWS and VALUES are parallel arrays: VALUES[i] is the text ROWS[i] must show after filling
     * and again after reopening, so both must keep the same 17-entry order. Entries 5 to 16 come
     * in right/left eye pairs, e.g. biaoshi_tv1_y gets 4.8 and biaoshi_tv1_z gets 4.9.
     */
    private static final int[] ROWS = {R.id.tv_name, R.id.tv_sg, R.id.tv_age, R.id.biaoshi_tv7_y, R.id.nian,
            R.id.biaoshi_tv1_y, R.id.biaoshi_tv1_z, R.id.biaoshi_tv2_y, R.id.biaoshi_tv2_z, R.id.biaoshi_tv3_y, R.id.biaoshi_tv3_z,
            R.id.biaoshi_tv4_y, R.id.biaoshi_tv4_z, R.id.biaoshi_tv5_y, R.id.biaoshi_tv5_z, R.id.biaoshi_tv8_y, R.id.biaoshi_tv8_z};
    private static final String[] VALUES = {"小明", "实验小学", "9", "62", "2015-6-20",
            "4.8", "4.9", "5.0", "5.1", "-1.25", "-1.5", "-0.5", "-0.75", "90", "180", "23.5", "23.6"};
    /**
     * Each spinner in SPINNERS is set to the position at the same index of PICKS, and the reopened
     * screen must come back with those positions.
     */
    private static final int[] SPINNERS = {R.id.sp_baba, R.id.sp_mama, R.id.sp_dataly, R.id.sp_shifouzhengc};
    private static final int[] PICKS = {1, 1, 2, 3};

    @Test
    public void fillSubmitReopenReadsEverythingBack() throws Exception {
        signedInUser("pass1234");
        Activity main = launch(MainActivity.class);
        click(main, R.id.main_archives);
        ArchivesActivity a = (ArchivesActivity) next(main);
        loaded(a);
        // A new user has no record yet, so every row starts on one of the placeholders.
        for (int row : ROWS) assertTrue(text(a, row).matches("--|请填写|请选择"));

        single(a, R.id.bt_rl_name, "小明");
        // VALUES[1] has no spaces, so the read-back check proves the dialog trims what is typed.
        single(a, R.id.bt_rl_suozaixuexiao, " 实验小学 ");
        single(a, R.id.bt_rl_age, "9");
        single(a, R.id.biaoshi_bt7, "62");
        int[] pairs = {R.id.biaoshi_bt1, R.id.biaoshi_bt2, R.id.biaoshi_bt3, R.id.biaoshi_bt4, R.id.biaoshi_bt5, R.id.biaoshi_bt8};
        for (int i = 0; i < pairs.length; i++) {
            click(a, pairs[i]);
            Dialog d = dialog();
            // sing_et takes the right-eye value VALUES[5 + 2i] and sing_et_er the left-eye value
            // VALUES[6 + 2i]; for i = 0 these are 4.8 and 4.9, for biaoshi_tv1_y and
            // biaoshi_tv1_z.
            type(d.getWindow().getDecorView(), R.id.sing_et, VALUES[5 + 2 * i]);
            type(d.getWindow().getDecorView(), R.id.sing_et_er, VALUES[6 + 2 * i]);
            click(d, R.id.sing_bt);
            assertFalse(d.isShowing());
        }
        for (int i = 0; i < SPINNERS.length; i++) ((Spinner) a.findViewById(SPINNERS[i])).setSelection(PICKS[i]);
        click(a, R.id.bt_ll_chushengnianyue);
        // DatePicker months count from zero, so updateDate(2015, 5, 20) is June 20 and the row
        // must read 2015-6-20.
        AlertDialog date = (AlertDialog) dialog();
        ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(2015, 5, 20);
        assertEquals("确 定", date.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(a, R.id.bt_rl_address);
        // Confirming the city picker untouched accepts whatever it has selected, which the test
        // expects to be this dash-joined province, city and district.
        dialog().getWindow().getDecorView().findViewWithTag(CityPicker.TAG_CONFIRM).performClick();
        assertEquals("广东省-深圳市-龙岗区", text(a, R.id.tv_address));
        for (int i = 0; i < ROWS.length; i++) assertEquals(VALUES[i], text(a, ROWS[i]));

        // the optometry sheet: permissions, the gallery for result 10086, its answer as built on SDK 35, the upload, Glide
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.bt_shangchuangyanguandan);
        // The gallery is started for a result with request code 10086, and that Intent is kept so
        // the answer can be routed back to it.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10086, started.requestCode);
        Intent gallery = started.intent;
        File sheet = tmp.newFile("sheet.png");
        // A real 4x4 PNG on disk, because the screen decodes the file at the real path and the
        // server later names its copy after it.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", sheet);
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/images/media/1");
        media.setRealPath(sheet.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        ImageView iv = a.findViewById(R.id.iv);
        // The drawable from before the answer is kept so the wait below ends only once a new
        // picture has been drawn.
        Object before = iv.getDrawable();
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        waitFor(() -> iv.getDrawable() != null && iv.getDrawable() != before);

        click(a, R.id.bt_tijiao);
        // Submission completes on OkHttp's threads, so the looper is idled until the success toast
        // appears.
        waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("提交成功"));
        click(a, R.id.back_rl);
        // With everything submitted, back closes the screen at once, without the question asked in
        // leavingUnsubmittedAsksFirstAndChartOpens.
        assertTrue(a.isFinishing());

        ArchivesActivity b = launch(ArchivesActivity.class);
        waitFor(() -> text(b, R.id.tv_name).equals("小明"));
        for (int i = 0; i < ROWS.length; i++) assertEquals(VALUES[i], text(b, ROWS[i]));
        // Read back from the server, the address is expected without the dashes the picker showed.
        assertEquals("广东省深圳市龙岗区", text(b, R.id.tv_address));
        for (int i = 0; i < SPINNERS.length; i++)
            assertEquals(PICKS[i], ((Spinner) b.findViewById(SPINNERS[i])).getSelectedItemPosition());
        final Object[] got = new Object[1];
        HttpUtils.getInstance().GET("/api/visualHealthRecord", null, (code, msg, data) -> got[0] = data);
        waitFor(() -> got[0] != null);
        String pic = new JSONObject(got[0].toString()).getString("optometrySheetPic");
        assertTrue(pic, pic.startsWith(HttpUtils.BASE_URL + "/files/") && pic.endsWith("/sheet.png"));
    }

    @Test
    public void dialogsRefuseEmptyEntries() {
        signedInUser("pass1234");
        ArchivesActivity a = launch(ArchivesActivity.class);
        loaded(a);
        click(a, R.id.bt_rl_name);
        Dialog d = dialog();
        // Whitespace alone counts as empty: the dialog toasts, stays open, and the row keeps its
        // placeholder.
        type(d.getWindow().getDecorView(), R.id.sing_et, "   ");
        click(d, R.id.sing_bt);
        assertEquals("请输入内容", toast());
        assertTrue(d.isShowing());
        assertEquals("请填写", text(a, R.id.tv_name));
        d.dismiss();

        click(a, R.id.biaoshi_bt1);
        d = dialog();
        // A two-field dialog checks the right eye (sing_et) first, then the left eye (sing_et_er),
        // and stays open until both are filled.
        click(d, R.id.sing_bt);
        assertEquals("请输入右眼内容", toast());
        type(d.getWindow().getDecorView(), R.id.sing_et, "4.8");
        click(d, R.id.sing_bt);
        assertEquals("请输入左眼内容", toast());
        assertTrue(d.isShowing());
        assertEquals("--", text(a, R.id.biaoshi_tv1_y));
    }

    @Test
    public void leavingUnsubmittedAsksFirstAndChartOpens() {
        signedInUser("pass1234");
        ArchivesActivity a = launch(ArchivesActivity.class);
        loaded(a);
        click(a, R.id.shiliwufenbiao);
        assertTrue(next(a) instanceof LookCodeActivity);

        click(a, R.id.back_rl);
        Dialog ask = dialog();
        // Nothing was submitted, so back asks first, and cancelling keeps the screen open.
        assertEquals("资料未提交，是否退出", text(ask.getWindow().getDecorView(), R.id.tv));
        click(ask, R.id.bt_quxiao);
        assertFalse(ask.isShowing());
        assertFalse(a.isFinishing());

        // The hardware back key, sent as a down and up pair, must raise the same question;
        // confirming with R.id.bt then finishes the screen.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ask = dialog();
        assertTrue(ask.isShowing());
        assertFalse(a.isFinishing());
        click(ask, R.id.bt);
        assertFalse(ask.isShowing());
        assertTrue(a.isFinishing());
    }

    /**
     * Fills a one-field row dialog and confirms it; the dialog closing shows that the value was
     * accepted.
     */
    private static void single(Activity a, int row, String value) {
        click(a, row);
        Dialog d = dialog();
        type(d.getWindow().getDecorView(), R.id.sing_et, value);
        click(d, R.id.sing_bt);
        assertFalse(d.isShowing());
    }

    /** Waits for the screen's GET /api/visualHealthRecord to be answered (its reply sets the private "bean"). */
    private static void loaded(ArchivesActivity a) {
        // Callable may throw checked exceptions, so the reflective lookup needs no try block here.
        waitFor(() -> {
            java.lang.reflect.Field f = ArchivesActivity.class.getDeclaredField("bean");
            f.setAccessible(true);
            return f.get(a) != null;
        });
    }
}
