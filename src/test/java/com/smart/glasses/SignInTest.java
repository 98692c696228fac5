/*
 * Covers signing in, registering, retrieving and changing a password, and the links on these
 * screens, against the in-process BackendServer. Helpers chain into each flow. user takes a
 * signed-in user and drops its two Hawk session keys. code fills the phone field, asks for an SMS
 * code and reads back the code the backend generated. signInOnAccountTab types the credentials and
 * hands off to assertSignedIn, which checks that Hawk holds a token and a LoginBean, that the
 * backend accepts the token and that home was opened. signsIn asks the backend directly which
 * password it now accepts.
 */
package com.smart.glasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.smart.glasses.activity.*;
import com.smart.glasses.backend.BackendServer;
import com.smart.glasses.bean.LoginBean;
import com.smart.glasses.http.HttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SignInTest extends AppTest {

    /** A registered user who is not signed in. */
    private static String user(String password) {
        String phone = signedInUser(password);
        // Deleting both keys leaves the account known to the backend while the app has no stored
        // session, so the screens under test start signed out.
        Hawk.delete("authtoken");
        Hawk.delete("loginBean");
        return phone;
    }

    private static void put(Activity a, int id, String value) {
        type(a.getWindow().getDecorView(), id, value);
    }

    private static void waitToast(String text) {
        // A toast that follows a server answer arrives later, so this polls until the latest toast
        // has the expected text instead of reading it once.
        waitFor(() -> ShadowToast.getLatestToast() != null && text.equals(toast()));
    }

    /** Taps 获取验证码 on the screen and returns the code the stand-in sent. */
    private static String code(Activity a, String phone) {
        put(a, R.id.et_phone, phone);
        click(a, R.id.bt_getcode);
        // The success toast means the request has been answered. The backend stores the code
        // before it replies, so lastSmsCode then returns this code rather than null or an older
        // one.
        waitToast("发送成功");
        return BackendServer.lastSmsCode(phone);
    }

    private static void signInOnAccountTab(LoginActivity login, String phone, String password) {
        put(login, R.id.et_zh, phone);
        put(login, R.id.et_pas, password);
        click(login, R.id.an_login);
        assertSignedIn(login);
    }

    private static void assertSignedIn(LoginActivity login) {
        // Finishing is awaited first, so the stored keys are checked only after the sign-in answer
        // has been handled.
        waitFor(login::isFinishing);
        assertTrue(Hawk.contains("authtoken") && Hawk.get("loginBean") instanceof LoginBean);
        // the stored token is a live session of the backend
        assertEquals(HttpUtils.REQUEST_SUCCEED_CODE, post("/api/visualHealthRecordData")[2]);
        assertStarted(login, MainActivity.class);
    }

    private static void assertStarted(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so successive calls on one screen
        // see its starts in order; homeOpensArchiveTestAndUserCentre relies on this.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static boolean signsIn(String phone, String password) {
        // The backend accepts either the stored password or a pending SMS code for the phone. Each
        // success opens another backend session.
        return (int) post("/api/userLogin", "phone", phone, "password", password)[2] == HttpUtils.REQUEST_SUCCEED_CODE;
    }

    @Test
    public void accountSignInWithShowHidePassword() {
        String phone = user("pw-a1");
        LoginActivity login = launch(LoginActivity.class);
        EditText pas = login.findViewById(R.id.et_pas);
        click(login, R.id.cbDisplayPassword);
        // Showing the password switches to the visible-password input type and drops the masking
        // transformation, and the second click must restore both.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pas.getInputType());
        assertFalse(pas.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.cbDisplayPassword);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pas.getInputType());
        assertTrue(pas.getTransformationMethod() instanceof PasswordTransformationMethod);
        signInOnAccountTab(login, phone, "pw-a1");
    }

    @Test
    public void phoneSignInWithSmsCodeAndCountdown() {
        String phone = user("pw-p1");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_phone_login);
        String sms = code(login, phone);
        assertFalse(login.findViewById(R.id.bt_getcode).isClickable());
        // Right after sending, the button shows the seconds left, so 60 or a value in the 50s is
        // accepted to allow for ticks already run. The 61 seconds of looper time then end the
        // countdown.
        assertTrue(text(login, R.id.bt_getcode).matches("60|5[0-9]"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送", text(login, R.id.bt_getcode));
        assertTrue(login.findViewById(R.id.bt_getcode).isClickable());
        // The backend makes each code as six digits from 000000 to 999999, so the real code may
        // itself be "000000"; choosing "111111" in that case still gives a wrong code. A wrong
        // code leaves the pending one in place because the backend removes it only on a match, so
        // the real code still signs in afterwards.
        put(login, R.id.et_code, sms.equals("000000") ? "111111" : "000000");
        click(login, R.id.bt_denglu);
        waitToast("账号或密码错误");
        put(login, R.id.et_code, sms);
        click(login, R.id.bt_denglu);
        assertSignedIn(login);
    }

    @Test
    public void leavingThePhoneTabBeforeTheAnswerKeepsTheSession() {
        String phone = user("pw-p2");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_phone_login);
        put(login, R.id.et_code, code(login, phone));
        // These clicks bypass the helper, and the fragment switch is forced at once, so the phone
        // tab is gone before the sign-in answer can be handled.
        login.findViewById(R.id.bt_denglu).performClick();
        login.findViewById(R.id.tv_account_login).performClick();
        login.getSupportFragmentManager().executePendingTransactions();
        // The token is still stored when the answer lands, yet the screen neither finishes nor
        // opens home.
        waitFor(() -> Hawk.contains("authtoken"));
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerFromLoginScreenThenSignIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.an_register);
        Activity register = next(login);
        assertTrue(register instanceof RegisterActivity);
        String phone = newPhone();
        put(register, R.id.et_code, code(register, phone));
        put(register, R.id.et_pass, "pw-r1");
        // ck is the agreement box. Without it, registration is refused at once, as
        // registerRefusesWithoutAgreementAndWithWrongCode shows.
        click(register, R.id.ck);
        click(register, R.id.bt_zhuce);
        // Registration closes its own screen. The login screen underneath is still open and must
        // accept the new password.
        waitFor(register::isFinishing);
        signInOnAccountTab(login, phone, "pw-r1");
    }

    @Test
    public void retrievePasswordThenSignInWithTheNewOne() {
        String phone = user("pw-old");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.an_rtpassword);
        Activity retrieve = next(login);
        assertTrue(retrieve instanceof RetrievePassWordActivity);
        put(retrieve, R.id.et_code, code(retrieve, phone));
        put(retrieve, R.id.et_passwold_new, "pw-new");
        click(retrieve, R.id.bt_queding);
        waitFor(retrieve::isFinishing);
        // The backend replaced the stored password, so the old one no longer matches.
        assertFalse(signsIn(phone, "pw-old"));
        signInOnAccountTab(login, phone, "pw-new");
    }

    @Test
    public void changePasswordFromUserCentre() {
        // The user centre closes to login when no loginBean is stored (see UserCentreTest), so
        // this flow keeps the session instead of using user().
        String phone = signedInUser("pw-c1");
        Activity centre = launch(UserInfoActivity.class);
        click(centre, R.id.userinfo_setpassword);
        Activity set = next(centre);
        assertTrue(set instanceof SetPassWordActivity);
        put(set, R.id.et_code, code(set, phone));
        put(set, R.id.et_xinmiam, "pw-c2");
        click(set, R.id.tijiao);
        waitFor(set::isFinishing);
        // Both checks go straight to the backend, and each success opens another session there.
        assertTrue(signsIn(phone, "pw-c2"));
        assertFalse(signsIn(phone, "pw-c1"));
    }

    @Test
    public void registerScreenLinksOpenAgreementAndPrivacy() {
        RegisterActivity register = launch(RegisterActivity.class);
        click(register, R.id.tv_yonghuxieyi);
        assertEquals("用户注册服务协议", text(next(register), R.id.tv_title));
        click(register, R.id.tv_yinsizhengce);
        Activity web = next(register);
        assertTrue(web instanceof WebActivity);
        assertEquals("隐私政策", web.getIntent().getStringExtra("title"));
        assertEquals("隐私政策", text(web, R.id.tv_title));
        String url = web.getIntent().getStringExtra("url");
        // The web view must load the url extra exactly as passed.
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void homeOpensArchiveTestAndUserCentre() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_archives);
        assertStarted(main, ArchivesActivity.class);
        click(main, R.id.main_test);
        assertStarted(main, TestActivity.class);
        click(main, R.id.main_userinfo);
        // No session is set up, and only the started intents are checked, in click order.
        assertStarted(main, UserInfoActivity.class);
    }

    @Test
    public void signInRefusesEmptyFieldsAndWrongPassword() {
        String phone = user("pw-w1");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.an_login);
        // Empty fields are refused immediately, so the toast is read without waiting.
        assertEquals("请输入账号", toast());
        put(login, R.id.et_zh, phone);
        click(login, R.id.an_login);
        assertEquals("请输入密码", toast());
        put(login, R.id.et_pas, "wrong");
        click(login, R.id.an_login);
        // This text is the backend's LOGIN_FAILED message, so it arrives only with the answer and
        // is awaited.
        waitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(Hawk.contains("authtoken"));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerRefusesWithoutAgreementAndWithWrongCode() {
        RegisterActivity register = launch(RegisterActivity.class);
        String phone = newPhone();
        String sms = code(register, phone);
        put(register, R.id.et_code, sms);
        put(register, R.id.et_pass, "pw-x1");
        click(register, R.id.bt_zhuce);
        // The missing agreement is refused immediately, so the toast is read without waiting.
        assertEquals("请阅读用户协议和隐私政策", toast());
        click(register, R.id.ck);
        put(register, R.id.et_code, sms.equals("000000") ? "111111" : "000000");
        click(register, R.id.bt_zhuce);
        // checkCode rejects the code before the backend stores any password, so the phone stays
        // unregistered and signsIn finds no stored password.
        waitToast("验证码错误");
        assertFalse(register.isFinishing());
        assertFalse(signsIn(phone, "pw-x1"));
    }
}
