/*
 * Tests the session jobs from the login screen with a fresh, unsigned driver per test: staff login
 * and what it stores, the order of field checks on login and on reset, and password reset with a
 * code. The rest cover a stored login reopening Home and log-out clearing it, the re-login dialogs
 * for session-end answers 404 and 405, and the hidden environment panel. State is checked through
 * the preferences file named by LoginHelper.FILE_NAME, which user() opens; several tests also
 * write it directly before or during the run.
 */
package com.pribevia.work.benefitlife;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import com.pribevia.work.benefitlife.findUser.FindUserActivity;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.index.fragment.BaseFragment;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.override.helper.LoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The session jobs: log in, reset a forgotten password, stay signed in, re-login, log out. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private final AppDriver driver = new AppDriver();

    /** Starts the app and waits on the login screen past its 800 ms clean-up of older screens. */
    private void openLogin() throws Exception {
        driver.step("start");
        driver.step("wait 4000");
    }

    /**
     * The file the app keeps the login in; tests read it to check what was stored and write it to
     * fake a stored or broken session.
     */
    private static SharedPreferences user() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(LoginHelper.FILE_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void staffLogsInAndTheLoginIsStored() throws Exception {
        openLogin();
        driver.step("click login_worker_tv");
        driver.step("type login_et_sale_code shop01");
        driver.step("type login_et_user_code 007");
        driver.step("type login_et_pwd abc123");
        driver.step("click btn_login");
        driver.step("wait 2000");
        assertEquals(IndexActivity.class, driver.top().getClass());
        // A staff login stores id 1001, role 2 and the typed job number under usercode.
        assertEquals("1001", user().getString("id", ""));
        assertEquals("2", user().getString("role", ""));
        assertEquals("007", user().getString("usercode", ""));
    }

    @Test
    public void loginChecksEachFieldBeforeSending() throws Exception {
        openLogin();
        driver.step("click btn_login");
        driver.assertToast("账号不能为空");
        driver.step("type login_et_sale_code shop01");
        driver.step("click btn_login");
        driver.assertToast("密码不能为空");
        // 5 characters is too short, 21 too long, and a space is refused even at a valid length.
        String[][] cases = {{"abc12", "密码长度不能小于6位"}, {"abcdefghij0123456789x", "密码长度不能大于20位"}, {"abc 123", "密码不能含有非法字符"}};
        for (String[] c : cases) {
            driver.step("type login_et_pwd " + c[0]);
            driver.step("click btn_login");
            driver.assertToast(c[1]);
        }
        // Switching to staff login adds the job number field, which is checked after the store
        // code and password.
        driver.step("click login_worker_tv");
        driver.step("type login_et_sale_code shop01");
        driver.step("type login_et_pwd abc123");
        driver.step("click btn_login");
        driver.assertToast("工号不能为空");
        assertEquals(LoginActivity.class, driver.top().getClass());
    }

    @Test
    public void forgottenPasswordGetsACodeThenIsReset() throws Exception {
        openLogin();
        driver.step("click login_tv_repwd");
        driver.step("type find_et_sale_code shop01");
        driver.step("type find_et_phone 13812345678");
        driver.step("click find_tv_code");
        driver.step("wait 1500");
        driver.assertToast("发送成功");
        // The code button turns into a countdown that starts with "剩余(".
        assertTrue(driver.screen().contains("find_tv_code AppCompatTextView \"剩余("));
        driver.step("type find_et_pwd abc123");
        driver.step("type find_et_code 123456");
        driver.step("click btn_confirm");
        driver.step("wait 1500");
        assertTrue(driver.screen().contains("\"密码重置成功\""));
        driver.step("click \"确定\"");
        assertEquals(LoginActivity.class, driver.top().getClass());
    }

    @Test
    public void resetChecksEachFieldBeforeSending() throws Exception {
        openLogin();
        driver.step("click login_tv_repwd");
        // Each row types a value into the named field, except the first, which only submits; the
        // toasts show the check order, including 190 numbers failing the phone pattern.
        String[][] steps = {{"btn_confirm", "账号不能为空"}, {"find_et_sale_code shop01", "手机号不能为空"},
                {"find_et_phone 19012345678", "请输入正确的手机号"}, {"find_et_phone 13812345678", "密码不能为空"},
                {"find_et_pwd abc12", "密码长度不能小于6位"}, {"find_et_pwd abc 123", "密码不能含有非法字符"},
                {"find_et_pwd abc123", "验证码不能为空"}};
        for (String[] s : steps) {
            if (!s[0].equals("btn_confirm")) {
                driver.step("type " + s[0]);
            }
            driver.step("click btn_confirm");
            driver.assertToast(s[1]);
        }
        assertEquals(FindUserActivity.class, driver.top().getClass());
    }

    @Test
    public void aStoredLoginOpensIndexAndLogOutReturnsToLogin() throws Exception {
        // commit() writes synchronously, so the stored login is on disk before "start" reads it.
        user().edit().putString("id", "1001").putString("role", "1").putString("salecode", "shop01").commit();
        driver.step("start");
        // Past the 3.1 s start, a stored id lands on IndexActivity, not the login screen.
        driver.step("wait 3100");
        assertEquals(IndexActivity.class, driver.top().getClass());
        driver.step("click main_setting_rl");
        driver.step("click setting_back_ll");
        driver.step("click \"退出\"");
        assertEquals(LoginActivity.class, driver.top().getClass());
        // Log-out empties every key in the login file, not just the id.
        assertTrue(user().getAll().isEmpty());
    }

    @Test
    public void sessionEndAnswersOpenTheReLoginDialogs() throws Exception {
        openLogin();
        driver.step("type login_et_sale_code shop01");
        driver.step("type login_et_pwd abc123");
        driver.step("click btn_login");
        driver.step("wait 2000");
        // The first fragment of the home activity is used as the receiver of session-end answers.
        BaseFragment home = (BaseFragment) ((IndexActivity) driver.top()).getSupportFragmentManager().getFragments().get(0);
        // Removing id and token first proves that re-login writes them back.
        user().edit().remove("id").remove("token").commit();
        // Answer 404 offers re-login, which signs in again and stores id 1001 and token t1001.
        home.onLoginErr("404");
        driver.step("click \"重新登录\"");
        driver.step("wait 1500");
        assertEquals("1001", user().getString("id", ""));
        assertEquals("t1001", user().getString("token", ""));
        // Answer 405 only offers a confirm, which returns to LoginActivity and clears the stored
        // id.
        home.onLoginErr("405");
        driver.step("click \"确定\"");
        assertEquals(LoginActivity.class, driver.top().getClass());
        assertEquals("", user().getString("id", ""));
    }

    @Test
    public void theHiddenEnvironmentPanelRefusesAWrongOperationCode() throws Exception {
        openLogin();
        // Volume up, then volume down, then a long press on tv_reg opens the panel; a wrong
        // operation code raises a toast and leaves debug_two_container GONE.
        driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        driver.findById("tv_reg").performLongClick();
        driver.step("type et_password 123456");
        driver.step("click tv_submit");
        driver.assertToast("操作码错误，请重新输入！");
        assertEquals(View.GONE, driver.top().findViewById(R.id.debug_two_container).getVisibility());
    }
}
