/*
 * Tests the login screen against the stub server, through ExampleLoginActivity. The phone and code
 * fields are filled in, buttons are clicked, and the outcome is read from toasts, the stored
 * account and the request log. A login only goes out after a code has been requested for the same
 * phone. The verify button stays disabled for a countdown, which the looper clock can move past.
 */
package com.elrara.libs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.elrara.libs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;
import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ExampleLoginActivity activity;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.clearRequests();
        // Every test starts on a fresh screen with an empty request log.
        activity = Robolectric.buildActivity(ExampleLoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<String> loginRequests() {
        // Both the code request and the login go to quick_login.json, so this list holds both.
        return StubServer.requests().stream().filter(r -> r.contains("/quick_login.json")).collect(Collectors.toList());
    }

    private void requestCode(String phone) {
        type(R.id.dt_login_phone_edt, phone);
        click(R.id.dt_login_verify_btn);
        // The verify button turns disabled once the code request has begun, so callers can go on
        // with a code.
        assertTrue(Idle.until(() -> !activity.findViewById(R.id.dt_login_verify_btn).isEnabled()));
    }

    @Test
    public void titleBarSaysLoginAndBackCloses() {
        assertEquals("登录", text(R.id.head_title_txt));
        // The title shows 登录, and the right button shows the activity's tip text.
        assertEquals("帮助", text(R.id.head_title_btn_right));
        click(R.id.head_title_btn_left);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongNumberToastsAndSendsNothing() throws InterruptedException {
        type(R.id.dt_login_phone_edt, "12000000000");
        // A bad number gives a toast at once, and neither button then sends anything.
        click(R.id.dt_login_verify_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.dt_login_verify_edt, "123456");
        click(R.id.dt_login_submit_btn);
        // Gives a late request time to reach the log before checking that none came.
        Thread.sleep(500);
        assertTrue(loginRequests().isEmpty());
    }

    @Test
    public void codeThenLoginStoresAccount() {
        requestCode("13800138000");
        // The first logged request is the code request, which carries the phone number.
        assertTrue(loginRequests().get(0).matches("POST /mobi/v1/captcha/quick_login.json .*phone=13800138000.*"));

        type(R.id.dt_login_verify_edt, "123456");
        click(R.id.dt_login_submit_btn);
        // A successful login finishes the activity and shows 登录成功.
        assertTrue(Idle.until(activity::isFinishing));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        AccountInfo stored = AccountStorage.load(activity);
        assertEquals("13800138000", stored.getPhone());
        // The stub answers with u followed by the phone number as the user id, plus a non-empty
        // token, and both are stored.
        assertEquals("u13800138000", stored.getUserId());
        assertFalse(stored.getAuthToken().isEmpty());
        assertTrue(AccountManager.getInstance(activity).isLoggedIn());

        // After 60 s of looper time, the countdown has ended, and the button is enabled again with
        // its original text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(activity.findViewById(R.id.dt_login_verify_btn).isEnabled());
        assertEquals("获取验证码", text(R.id.dt_login_verify_btn));
    }

    @Test
    public void wrongCodeOrOtherPhoneFails() {
        requestCode("13900139000");
        // Changing the phone after the code request is refused locally with a toast, and no
        // request is sent.
        type(R.id.dt_login_phone_edt, "13900139001");
        type(R.id.dt_login_verify_edt, "000000");
        click(R.id.dt_login_submit_btn);
        assertEquals("手机号与验证码不匹配，修改手机后要重新获取验证码哦", ShadowToast.getTextOfLatestToast());

        // The original phone with a wrong code reaches the server, which answers with error 1002.
        type(R.id.dt_login_phone_edt, "13900139000");
        click(R.id.dt_login_submit_btn);
        String expected = "操作失败，请稍后重试（1002）";
        assertTrue(Idle.until(() -> expected.equals(ShadowToast.getTextOfLatestToast())));
        // Two requests in all, the code request and one login, and the screen stays open.
        assertEquals(2, loginRequests().size());
        assertFalse(activity.isFinishing());
    }
}
