/*
 * Walks the Home grid's business school and competition board and the Mine page's support, service
 * and notification rows, for a merchant signed in before each test. Each test taps by id or quoted
 * text, waits for loading, and checks the top activity, toasts, the screen dump, intent extras and
 * the latest request values kept by Received. The school test also polls the video player's state
 * until its clip ends. The competition test follows a store as it is delisted and relisted across
 * tabs, then searches the board.
 */
package com.pribevia.work.benefitlife;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import apiserver.Received;
import cn.jzvd.Jzvd;

import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.override.activity.BussinessSchoolActivity;
import com.pribevia.work.benefitlife.override.activity.CompetitionActivity;
import com.pribevia.work.benefitlife.override.activity.CompetitionSearchActivity;
import com.pribevia.work.benefitlife.override.activity.MediaPreviewActivity;
import com.pribevia.work.benefitlife.override.activity.MultipleFunctionActivity;
import com.pribevia.work.benefitlife.override.activity.SupportActivity;
import com.pribevia.work.benefitlife.override.activity.VideoPlayActivity;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The business school and the competition board from the Home grid, support and the service from the Mine rows. */
@RunWith(RobolectricTestRunner.class)
public class SchoolSupportCompetitionTest extends LoggedInTestBase {

    /**
     * Runs before each test, so each starts on Home as merchant 1001; supportWithoutAPhoneSaysSo
     * replaces this driver.
     */
    @Before
    public void openHome() throws Exception {
        openHome("1001");
    }

    @Test
    public void schoolPlaysACaseAndSendsAQuestion() throws Exception {
        driver.step("click \"商学院\"");
        driver.step("wait 2000");
        assertEquals(BussinessSchoolActivity.class, driver.top().getClass());
        // The second attached row of the case list; its click opens the player with case2's
        // address.
        row("recycler_view", 1).performClick();
        driver.step("wait 500");
        assertEquals(VideoPlayActivity.class, driver.top().getClass());
        assertEquals("https://cdn.example/clip/case2.mp4", IntentHelper.getValue(driver.top().getIntent(), "url"));
        // A network reminder dialog stands before playback, and "继续观看" dismisses it.
        driver.assertShows("网络提醒");
        driver.step("click \"继续观看\"");
        // the player's own thread prepares and ends the 3 s clip; a busy machine may answer it late
        Jzvd player = (Jzvd) driver.findById("videoplayer");
        // Polls for up to 100 × 100 ms, about 10 s, because the player's own thread finishes the
        // clip.
        for (int i = 0; i < 100 && player.state != Jzvd.STATE_AUTO_COMPLETE; i++) {
            driver.step("wait 100");
        }
        assertEquals(Jzvd.STATE_AUTO_COMPLETE, player.state);
        driver.step("back");
        driver.step("click \"找专家\"");
        driver.step("wait 1000");
        driver.assertShows("您上次的提问已有专家回复");
        driver.step("type et_type 餐饮");
        driver.step("click btn_commit");
        // With only the type filled, the submit is refused before any request is sent.
        driver.assertToast("请检查必填项");
        driver.step("type et_phone 13800001111");
        driver.step("type et_desc 怎样提高复购率");
        driver.step("click btn_commit");
        driver.step("wait 1500");
        driver.assertToast("提问成功");
        // A successful question empties the form.
        assertEquals("", driver.text("et_type"));
    }

    @Test
    public void supportShowsItsVideosPageAndPhone() throws Exception {
        driver.step("click main_setting_rl");
        driver.step("wait 1500");
        driver.step("click \"客服支持\"");
        driver.step("wait 2000");
        assertEquals(SupportActivity.class, driver.top().getClass());
        ((RecyclerView) driver.findById("rv_container")).scrollToPosition(1);
        driver.step("wait 100");
        driver.step("click \"如何设置打印机\"");
        // That help row's video can't be played, so only a toast appears and no player opens.
        driver.assertToast("视频有误，请联系客服");
        ((RecyclerView) driver.findById("rv_container")).scrollToPosition(0);
        driver.step("wait 100");
        driver.step("click \"如何上架商品\"");
        driver.step("wait 500");
        assertEquals(VideoPlayActivity.class, driver.top().getClass());
        assertEquals("https://cdn.example/clip/help1.mp4", IntentHelper.getValue(driver.top().getIntent(), "url"));
        driver.step("back");
        driver.step("click \"常见问题\"");
        driver.step("wait 1000");
        String url = shadowOf((WebView) driver.findById("wv_container")).getLastLoadedUrl();
        // Only the prefix of the loaded address is checked.
        assertTrue(url, url.startsWith("https://sp1api.service.example/Shopplus/Customerservice/help"));
        driver.step("click \"联系客服\"");
        driver.step("wait 1000");
        driver.assertShows("400-826-1234");
        driver.step("click iv_phone");
        driver.assertShows("联系电话");
    }

    @Test
    public void supportWithoutAPhoneSaysSo() throws Exception {
        // stopPaid is called on the @Before driver before it is replaced by one signed in as
        // merchant 1005.
        driver.stopPaid();
        driver = AppDriver.startLoggedIn("1005");
        driver.step("click main_setting_rl");
        driver.step("wait 1500");
        driver.step("click \"客服支持\"");
        driver.step("wait 1500");
        driver.step("click \"联系客服\"");
        // The service hours still show, but the phone tap raises a toast instead of the phone
        // dialog.
        driver.assertShows("周一至周日 9:00-21:00");
        driver.step("click iv_phone");
        driver.assertToast("暂无客服电话");
    }

    @Test
    public void competitionListsTabsOpensARowAndSearches() throws Exception {
        driver.step("click \"竞业管理\"");
        driver.step("wait 2000");
        assertEquals(CompetitionActivity.class, driver.top().getClass());
        driver.assertShows("老街面馆");
        driver.step("click \"立即下架\"");
        driver.step("wait 1000");
        driver.assertToast("下架成功");
        // Received.last gives the latest value sent for a parameter: store 701 is delisted, and
        // the reload asks for state 1.
        assertEquals("701", Received.last("store_id"));
        // the tab reloads its open stores, which the delisted one has left
        assertEquals("1", Received.last("state"));
        assertTrue(driver.screen(), !driver.screen().contains("老街面馆"));
        driver.step("click \"丽人\"");
        driver.step("wait 1000");
        driver.assertShows("丽人美甲");
        driver.step("click \"已下架\"");
        driver.step("wait 1000");
        driver.step("click \"街角咖啡\"");
        driver.step("wait 500");
        assertEquals(MediaPreviewActivity.class, driver.top().getClass());
        driver.step("back");
        // listing 街角咖啡 from its own row: the delisted tab reloads without it and with 老街面馆
        View row = driver.findByText("街角咖啡");
        // Climbs from the store's text to the first ancestor holding a tv_submit, so the click
        // hits 街角咖啡's own button rather than the first on the screen.
        while (row.findViewById(R.id.tv_submit) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_submit).performClick();
        driver.step("wait 1000");
        driver.assertToast("上架成功");
        assertEquals("721", Received.last("store_id"));
        // Relisting sends store 721 and a reload with state 0, the delisted tab.
        assertEquals("0", Received.last("state"));
        driver.assertShows("老街面馆", "下架中");
        assertTrue(driver.screen(), !driver.screen().contains("街角咖啡"));
        driver.step("click title_right_one_image");
        driver.step("wait 500");
        assertEquals(CompetitionSearchActivity.class, driver.top().getClass());
        driver.step("type et_search 面馆");
        driver.step("click tv_search");
        driver.step("wait 1000");
        // The search matches part of a name, so "面馆" finds 老街面馆.
        driver.assertShows("老街面馆");
        driver.step("type et_search 川味");
        driver.step("click tv_search");
        driver.step("wait 1000");
        driver.assertShows("川味小厨");
        assertTrue(driver.screen(), !driver.screen().contains("老街面馆"));
        driver.step("type et_search 无此店");
        driver.step("click tv_search");
        driver.step("wait 1000");
        // With no match, the empty-result text shows and earlier results are gone.
        driver.assertShows("未找到相关的信息");
        assertTrue(driver.screen(), !driver.screen().contains("老街面馆"));
    }

    @Test
    public void serviceRunsFromTheMineRowAndItsNotificationOpensTheApp() throws Exception {
        driver.step("click main_setting_rl");
        driver.step("wait 1500");
        driver.step("click \"后台服务\"");
        driver.step("wait 500");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is the first notification posted; the service's running notice is expected to be
        // it.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("商+号服务运行中...", shadowOf(notification).getContentText());
        assertEquals(MultipleFunctionActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Sends the notification's PendingIntent as a tap would.
        notification.contentIntent.send();
        // The host lists no task of the app, so MultipleFunctionActivity opens the app from its start.
        driver.step("wait 100");
        assertEquals(SplashActivity.class, driver.top().getClass());
        driver.step("wait 4000");
        assertEquals(IndexActivity.class, driver.top().getClass());
    }

    /**
     * getChildAt counts only attached children, so index is a position on screen, not in the
     * adapter, and gives null past the last attached row.
     */
    private View row(String listId, int index) {
        RecyclerView list = (RecyclerView) driver.findById(listId);
        return list.getChildAt(index);
    }

}
