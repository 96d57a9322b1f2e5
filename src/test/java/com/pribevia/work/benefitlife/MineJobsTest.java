package com.pribevia.work.benefitlife;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.setting.BelongStoreActivity;
import com.pribevia.work.benefitlife.setting.ChangePwdActivity;
import com.pribevia.work.benefitlife.setting.WorkerInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Mine tab's screens from a stored login: profile, password, payment QR stand, about and update. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private AppDriver driver;

    @Before
    public void openMine() throws Exception {
        driver = AppDriver.startLoggedIn("1001");
        driver.step("click main_setting_rl");
        driver.step("wait 1500");
    }

    @After
    public void unpaid() throws Exception {
        driver.stopPaid();
    }

    @Test
    public void profileSavesNameAndStoreAndTheHeaderShowsThem() throws Exception {
        driver.step("click setting_tv_setting");
        driver.step("wait 1500");
        assertEquals(WorkerInfoActivity.class, driver.top().getClass());
        assertShown("1001", "王店长", "13812345678", "幸福小馆");
        driver.step("click worker_info_store_ll");
        driver.step("wait 1500");
        assertEquals(BelongStoreActivity.class, driver.top().getClass());
        expectToast("请输入门店", () -> search(""));
        search("502");
        driver.step("click \"幸福小馆二店\"");
        assertShown("幸福小馆二店");
        expectToast("用户信息不能为空", "type worker_info_name_et", "click worker_info_submit_tv");
        driver.step("type worker_info_name_et 李老板");
        expectToast("修改成功", "click worker_info_submit_tv", "wait 2000");
        assertEquals(IndexActivity.class, driver.top().getClass());
        assertShown("李老板");
    }

    @Test
    public void passwordChangeEndsAtTheLogin() throws Exception {
        driver.step("click \"修改密码\"");
        assertEquals(ChangePwdActivity.class, driver.top().getClass());
        driver.step("type change_pwd_old 123456");
        driver.step("type change_pwd_new abc123");
        driver.step("type change_pwd_new_re abc123");
        expectToast("修改成功", "click change_pwd_tv_confirm", "wait 1500");
        assertEquals(LoginActivity.class, driver.top().getClass());
    }

    @Test
    public void passwordChecksRunInOrder() throws Exception {
        driver.step("click \"修改密码\"");
        driver.step("type change_pwd_new abc12");
        expectToast("密码不能为空", "click change_pwd_tv_confirm");
        driver.step("type change_pwd_old 123456");
        driver.step("type change_pwd_new_re abc 123");
        // a short one and one with a space: the length is told first
        expectToast("密码长度不能小于6位", "click change_pwd_tv_confirm");
        driver.step("type change_pwd_new abc123");
        expectToast("密码不能含有非法字符", "click change_pwd_tv_confirm");
        driver.step("type change_pwd_new_re abc124");
        expectToast("两次输入密码不一致", "click change_pwd_tv_confirm");
        assertEquals(ChangePwdActivity.class, driver.top().getClass());
    }

    private interface Steps {
        void run() throws Exception;
    }

    /** Types the keyword and presses the keyboard's search key. */
    private void search(String keyword) throws Exception {
        driver.step(("type search_content_et " + keyword).trim());
        ((EditText) driver.findById("search_content_et")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.step("wait 1500");
    }

    private void expectToast(String expected, Steps steps) throws Exception {
        ShadowToast.reset();
        steps.run();
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** Clears the toasts, runs the steps and expects the toast they end with. */
    private void expectToast(String expected, String... steps) throws Exception {
        expectToast(expected, () -> {
            for (String step : steps) {
                driver.step(step);
            }
        });
    }

    private void assertShown(String... texts) {
        String screen = driver.screen();
        for (String text : texts) {
            assertTrue(text + " in\n" + screen, screen.contains('"' + text + '"'));
        }
    }
}
