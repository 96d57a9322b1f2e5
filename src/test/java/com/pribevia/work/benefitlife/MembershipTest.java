/*
 * Drives the app through text steps given to an AppDriver under Robolectric. The test logs in as a
 * merchant whose membership has lapsed and follows the prompt to TermValidityActivity. It then
 * checks the price shown there and fills the password rows one at a time. A renewal that fails
 * leaves the user on the same screen.
 */
package com.pribevia.work.benefitlife;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.pribevia.work.benefitlife.override.activity.TermValidityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An unpaid merchant is sent from the membership prompt to the validity screen; renewals are refused. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver and no
     * screen state carries over.
     */
    private final AppDriver driver = new AppDriver();

    @Test
    public void anUnpaidMerchantIsOfferedRenewalAndARenewalIsRefused() throws Exception {
        driver.step("start");
        driver.step("wait 4000");
        driver.step("type login_et_sale_code shop01");
        driver.step("type login_et_pwd abc123");
        driver.step("click btn_login");
        driver.step("wait 2000");
        // screen() is matched as text lines of view id, widget class and quoted text, so this
        // check depends on that exact line format.
        assertTrue(driver.screen().contains("tv_tips AppCompatTextView \"会员有效期已到期\""));
        driver.step("click btn_confirm");
        driver.step("wait 1500");
        assertEquals(TermValidityActivity.class, driver.top().getClass());
        assertTrue(driver.screen().contains("tv_price AppCompatTextView \"¥365.00\""));
        driver.step("click \"2年\"");
        // Choosing the second term option is what brings up a password list with two rows; both
        // rows have to be filled before buying goes ahead.
        RecyclerView passwords = driver.top().findViewById(R.id.recyclerView);
        assertEquals(2, passwords.getChildCount());
        ((EditText) passwords.getChildAt(0).findViewById(R.id.et_pwd)).setText("pw-1");
        driver.step("click tv_buy");
        // With only the first row filled, the buy tap ends in a toast, which shows that the empty
        // second row is caught.
        assertTrue(driver.screen().contains("toast: 请输入支付密码\n"));
        ((EditText) passwords.getChildAt(1).findViewById(R.id.et_pwd)).setText("pw-2");
        driver.step("click tv_buy");
        driver.step("wait 1500");
        assertTrue(driver.screen().contains("toast: 支付密码无效，续期失败\n"));
        // After the refused payment the validity screen stays on top, so the user can try again.
        assertEquals(TermValidityActivity.class, driver.top().getClass());
    }
}
