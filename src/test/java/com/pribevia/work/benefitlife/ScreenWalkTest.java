package com.pribevia.work.benefitlife;

import android.app.Activity;

import com.pribevia.work.benefitlife.findUser.FindUserActivity;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.index.MessageActivity;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.override.activity.ExtendDetailActivity;
import com.pribevia.work.benefitlife.override.activity.GroupActivity;
import com.pribevia.work.benefitlife.override.activity.MarketingActivity;
import com.pribevia.work.benefitlife.setting.AboutMeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/**
 * The app by touch on a phone of 360 by 740 dp, from its start: the guide, each tab with a screen,
 * popup or dialog it opens, then sign-out and the sign-in screen. Each tap fails on a control that
 * is 0 px, off the screen or covered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends LoggedInTestBase {

    @Test
    public void eachWayInIsReachedByTouch() throws Exception {
        openHome("1001");
        // the guide's first tap gives its page the focus, as a page focusable in touch mode takes it
        tap("img1", "img1", "img2", "img3", "img4", "img5", "iv_share", "share_two_tv");
        tap("back", "tv_state_detail", "\"提交审核\"");
        open(MarketingActivity.class, "\"营销管理\"");
        open(GroupActivity.class, "\"多人成团\"");
        tap("title_middle_name", "back", "back");
        tap("main_order_rl", "order_new_ll_time", "\"近7天订单\"", "pop_order_sub_tv");
        tap("main_extend_rl");
        open(ExtendDetailActivity.class, "\"创建活动\"");
        tap("back", "main_message_rl");
        open(MessageActivity.class, "\"成功退款 12.00元\"");
        tap("back", "main_setting_rl");
        open(AboutMeActivity.class, "\"关于我们\"");
        tap("back", "setting_back_ll");
        open(LoginActivity.class, "\"退出\"");
        tap("login_worker_tv", "login_et_user_code", "login_admin_tv_gone", "login_et_sale_code", "login_et_pwd", "login_rl_show_pwd", "btn_login");
        driver.assertToast("账号不能为空");
        open(FindUserActivity.class, "login_tv_repwd");
        tap("find_et_code");
    }

    /** Taps each control in turn ("back" is the back key), then lets the screen settle. */
    private void tap(String... controls) throws Exception {
        for (String control : controls) {
            driver.step(control.equals("back") ? "back" : "tap " + control);
            driver.step("wait 300");
        }
    }

    private void open(Class<? extends Activity> screen, String control) throws Exception {
        tap(control);
        driver.step("wait 700");
        assertEquals(screen, driver.top().getClass());
    }
}
