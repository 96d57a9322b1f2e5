/*
 * Covers merchant registration from the login screen, plus the login screen's help and
 * password-reset pages, with a driver that is never signed in. openRegister starts the app, waits
 * for the login screen, taps the register link and checks that RegisterActivity is on top; three
 * tests begin there. Those tests check that a located city fills the city field, the agreement
 * link, the address picker's linked wheels, and the order in which the form's checks raise toasts.
 */
package com.pribevia.work.benefitlife;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.login.NoteActivity;
import com.pribevia.work.benefitlife.override.activity.PreviewActivity;
import com.pribevia.work.benefitlife.override.activity.RegisterActivity;
import com.pribevia.work.benefitlife.repwd.RegistActivity;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a merchant from the login screen, and the login screen's other account pages. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own unstarted driver.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * The 4 s wait lets the start screen hand over to LoginActivity before the register link is
     * tapped.
     */
    private void openRegister() throws Exception {
        driver.step("start");
        driver.step("wait 4000");
        driver.step("click tv_register");
        driver.step("wait 1500");
        assertEquals(RegisterActivity.class, driver.top().getClass());
    }

    @Test
    public void aMerchantRegistersWithTheLocatedCityAndReadsTheAgreement() throws Exception {
        // The fix is given to the location service before the register screen opens, and these
        // coordinates are expected to fill the city field as the three-level name checked below.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.91);
        fix.setLongitude(116.46);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        openRegister();
        assertTrue(driver.screen().contains("et_city_name AppCompatTextView \"北京市-北京市-朝阳区\""));
        driver.step("click tv_tip");
        Activity preview = driver.top();
        assertEquals(PreviewActivity.class, preview.getClass());
        // The agreement link passes its page address as the "url" extra of PreviewActivity.
        assertEquals("https://sapi.server.example/HuiLife_Api/MerchantSideA/agreement.html", preview.getIntent().getStringExtra("url"));
        driver.step("back");
        driver.step("type et_store_name 幸福小厨");
        // The store type picker opens on a click, and tv_confirm accepts its preselected entry.
        driver.step("click et_type_name");
        driver.step("click tv_confirm");
        driver.step("type et_phone_name 13812345678");
        driver.step("click tv_code_name");
        driver.step("wait 1500");
        // The code request shows the number it was sent to.
        driver.assertToast("验证码已发送至13812345678");
        driver.step("type et_code_name 123456");
        driver.step("type et_password_name abc123");
        driver.step("type et_passwd_name abc123");
        driver.step("click register_name");
        driver.step("wait 1500");
        // tv_success closes the flow and leaves LoginActivity on top.
        driver.step("click tv_success");
        assertEquals(LoginActivity.class, driver.top().getClass());
    }

    @Test
    public void theAddressPickerGivesEachCityItsOwnDistricts() throws Exception {
        openRegister();
        driver.step("click et_city_name");
        driver.step("wait 1500");
        // 北京市's cities: 北京市, 北京经开区 (no districts, so not offered), 北京郊县
        ((WheelView) driver.findById("options2")).setCurrentItem(1);
        driver.step("click tv_confirm");
        assertEquals("北京市-北京郊县-密云区", driver.text("et_city_name"));
    }

    @Test
    public void registrationChecksTheFormInOrder() throws Exception {
        openRegister();
        driver.step("click tv_code_name");
        driver.assertToast("请输入手机号码");
        driver.step("type et_phone_name 1381234567");
        driver.step("click tv_code_name");
        driver.assertToast("请输入正确手机号码");
        // Empties the phone field, so the table starts with every field blank.
        driver.step("type et_phone_name ");
        // Each row is a step and the toast the next submit must raise; each step fills one more
        // field, so the toasts show the checks run in this order. For example, once the store name
        // is typed, the next complaint is the missing location.
        String[][] steps = {{"", "请输入商户名称"}, {"type et_store_name 幸福小厨", "请选择店铺位置"},
                {"click et_city_name", "请选择店铺类型"}, {"click et_type_name", "请输入手机号"},
                {"type et_phone_name 1381234567", "请输入正确的手机号"}, {"type et_phone_name 13812345678", "请输入手机验证码"},
                {"type et_code_name 123456", "请输入账户密码"}, {"type et_password_name abc123", "请再次输入账户密码"},
                {"type et_passwd_name abc124", "两次密码不同请重新输入"}};
        for (String[] s : steps) {
            if (!s[0].isEmpty()) {
                driver.step(s[0]);
                driver.step("wait 1000");
            }
            // Clicking the city or type field opens a picker, which tv_confirm must close before
            // submitting.
            if (s[0].startsWith("click")) {
                driver.step("click tv_confirm");
            }
            driver.step("click register_name");
            driver.assertToast(s[1]);
        }
    }

    @Test
    public void theLoginScreenOpensItsHelpAndResetPages() throws Exception {
        driver.step("start");
        driver.step("wait 4000");
        driver.step("click login_iv_note");
        assertEquals(NoteActivity.class, driver.top().getClass());
        driver.step("click head_back_rl");
        driver.step("click login_tv_regist");
        assertEquals(RegistActivity.class, driver.top().getClass());
        driver.step("type regist_phone_et 13812345678");
        driver.step("type regist_code_et 123456");
        driver.step("type regist_pwd_et abc123");
        // Same last check as registration: a second password that differs by one character is
        // refused.
        driver.step("type regist_repwd_et abc124");
        driver.step("click regist_confirm_tv");
        driver.assertToast("两次输入的密码不一致");
    }
}
