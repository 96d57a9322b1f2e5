/*
 * Robolectric tests of the index screen that a stored login for merchant 1001 opens: its home
 * grid, share sheet, order, extend, message and mine tabs, the tab-switch broadcast, the order
 * date range, list paging and the page dispatcher. The tests drive the app through AppDriver steps
 * written as strings ("click id", "click \"text\"", "type id text", "wait ms", "back"). They then
 * check the screen dump, the latest toast, the top activity, view text and static Config fields.
 * openIndex runs before each test, and the base class's @After hook runs after it.
 */
package com.pribevia.work.benefitlife;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.index.MessageActivity;
import com.pribevia.work.benefitlife.index.fragment.MessageFragment;
import com.pribevia.work.benefitlife.index.fragment.OrderNewFragment;
import com.pribevia.work.benefitlife.index.fragment.SettingFragment;
import com.pribevia.work.benefitlife.override.activity.ExtendDetailActivity;
import com.pribevia.work.benefitlife.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.setting.AboutMeActivity;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.workerManager.WorkerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after a stored login: its five tabs, the share job and the tab switch broadcast. */
@RunWith(RobolectricTestRunner.class)
public class IndexTabsTest extends LoggedInTestBase {

    /**
     * Runs before every test here, so each one begins on IndexActivity as merchant 1001, which
     * openHome asserts.
     */
    @Before
    public void openIndex() throws Exception {
        openHome("1001");
    }

    @Test
    public void homeShowsTheStoreItsAuditAndOpensAGridScreen() throws Exception {
        String screen = driver.screen();
        for (String text : new String[]{"幸福小馆", "人民路88号", "未提审", "扫码核销", "营销管理", "店铺设置"}) {
            // Each text is wrapped in double quotes because the dump quotes a view's whole text
            // (the "message_order AppCompatTextView \"M102\"" form checked below), so a match
            // needs one view's exact text, not a substring; the text also serves as the failure
            // message.
            assertTrue(text, screen.contains('"' + text + '"'));
        }
        driver.step("click tv_state_detail");
        // The audit state opens a prompt whose "提交审核" button submits the store; the confirming
        // toast is expected after the 1500 ms wait.
        driver.step("click \"提交审核\"");
        driver.step("wait 1500");
        assertEquals("已提交审核", AppDriver.toast());
        driver.step("click \"员工管理\"");
        assertEquals(WorkerActivity.class, driver.top().getClass());
        // The grid item's screen is started with "from" = "IndexActivity", the same tag
        // dispatchPage receives in the last test.
        assertEquals("IndexActivity", driver.top().getIntent().getStringExtra("from"));
    }

    @Test
    public void shareSaysWeChatIsMissingAndSavesThePoster() throws Exception {
        driver.step("click iv_share");
        driver.step("wait 1500");
        // share_two_tv is the sheet entry that needs WeChat, so it only toasts the install prompt;
        // share_thr_tv below saves the poster to the album instead.
        driver.step("click share_two_tv");
        driver.step("wait 2000");
        assertEquals("请先安装微信", AppDriver.toast());
        driver.step("click iv_share");
        driver.step("wait 1500");
        driver.step("click share_thr_tv");
        driver.step("wait 2000");
        assertEquals("已保存到手机相册", AppDriver.toast());
        // The mine tab's rl_share row is a second share path, checked the same way.
        driver.step("click main_setting_rl");
        driver.step("wait 1500");
        driver.step("click rl_share");
        driver.step("wait 1500");
        // Clears Robolectric's record of shown toasts, so the identical install prompt left by
        // share_two_tv can't be what the final check reads if tv_wx shows nothing.
        ShadowToast.reset();
        driver.step("click tv_wx");
        assertEquals("请先安装微信", AppDriver.toast());
    }

    @Test
    public void ordersListEachPageWithTheCountsPerStatus() throws Exception {
        driver.step("click main_order_rl");
        driver.step("wait 2000");
        String screen = driver.screen();
        // Each tab title holds the status, a line break and its order count in parentheses, e.g.
        // "待处理\n(2)" for two; "D00101" and "宫保鸡丁" are an order and a dish from the first page.
        for (String text : new String[]{"待处理\n(2)", "配送中\n(1)", "已完成\n(3)", "退  款\n(1)", "未使用\n(2)", "今天订单", "D00101", "宫保鸡丁"}) {
            assertTrue(text, screen.contains('"' + text + '"'));
        }
        ((TabLayout) driver.findById("tayLayout")).getTabAt(2).select();
        driver.step("wait 1500");
        // Selecting tab index 2 reloads the list with that status's orders, among them "D20101".
        assertTrue(driver.screen().contains("\"D20101\""));
    }

    @Test
    public void extendShowsClassesAndItemsAndOpensTheDetail() throws Exception {
        driver.step("click main_extend_rl");
        driver.step("wait 2500");
        String screen = driver.screen();
        for (String text : new String[]{"引流活动", "会员活动", "拼团", "秒杀", "三人拼团 低价引流", "限时秒杀 提升人气"}) {
            assertTrue(text, screen.contains('"' + text + '"'));
        }
        driver.step("click \"创建活动\"");
        driver.step("wait 1500");
        assertEquals(ExtendDetailActivity.class, driver.top().getClass());
        assertTrue(driver.screen().contains("\"356个商家在用，完成1280笔订单\""));
    }

    @Test
    public void messagesClearTheRedDotAndOpenTheDetail() throws Exception {
        // The test expects the "registration" action, sent through the application context, to
        // make the message tab's red dot main_message_iv_gone show.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("registration"));
        driver.step("wait 100");
        assertTrue(driver.findById("main_message_iv_gone").isShown());
        driver.step("click main_message_rl");
        driver.step("wait 1500");
        // Opening the message tab clears the dot: its id no longer appears in the dump.
        assertFalse(driver.screen().contains("main_message_iv_gone"));
        driver.step("click \"成功退款 12.00元\"");
        driver.step("wait 1500");
        assertEquals(MessageActivity.class, driver.top().getClass());
        String screen = driver.screen();
        // The detail opened from the refund row carries its order number M102 and amount 12.00,
        // matched in the dump's "id class \"text\"" form so each value belongs to its own field.
        assertTrue(screen.contains("message_order AppCompatTextView \"M102\"") && screen.contains("message_money AppCompatTextView \"12.00\""));
        assertTrue(screen.contains("\"退款成功\""));
    }

    @Test
    public void mineShowsTheMerchantAndItsServerRowsOpenTheirScreens() throws Exception {
        driver.step("click main_setting_rl");
        driver.step("wait 1500");
        String screen = driver.screen();
        for (String text : new String[]{"王店长", "幸福小馆", "管理员", "会员有效期至2025-06-30", "员工管理", "分享店铺"}) {
            assertTrue(text, screen.contains('"' + text + '"'));
        }
        driver.step("click \"关于我们\"");
        assertEquals(AboutMeActivity.class, driver.top().getClass());
    }

    @Test
    public void switchBroadcastMovesBetweenTabsAndForwardsTheOrderTab() throws Exception {
        IndexActivity index = (IndexActivity) driver.top();
        // sendSwitchBroadcast takes a tab index and an order tab index, -1 where none applies; tab
        // 2 shows MessageFragment and tab 3 SettingFragment, read back through getVisibleFragment.
        IndexActivity.sendSwitchBroadcast(2, -1);
        driver.step("wait 1500");
        assertEquals(MessageFragment.class, index.getVisibleFragment().getClass());
        IndexActivity.sendSwitchBroadcast(3, -1);
        driver.step("wait 1500");
        assertEquals(SettingFragment.class, index.getVisibleFragment().getClass());
        // Tab 0 with order tab 2 lands on OrderNewFragment with its TabLayout on index 2, and the
        // "key=value" extra "title=近7天订单" becomes the time label's text.
        IndexActivity.sendSwitchBroadcast(0, 2, "title=近7天订单");
        driver.step("wait 1500");
        assertEquals(OrderNewFragment.class, index.getVisibleFragment().getClass());
        assertEquals(2, ((TabLayout) driver.findById("tayLayout")).getSelectedTabPosition());
        assertEquals("近7天订单", ((TextView) driver.findById("order_new_tv_time")).getText().toString());
    }

    @Test
    public void dateRangeRefusesAStartAfterTheEndAndFiltersByTheRange() throws Exception {
        driver.step("click main_order_rl");
        driver.step("wait 1500");
        driver.step("click order_new_ll_time");
        driver.step("wait 1500");
        // Start is set to today first; an end three days earlier is refused with a toast, and the
        // end field stays empty.
        String today = pickDate("pop_store_time_start", 0);
        assertEquals(today, driver.text("pop_store_time_start"));
        pickDate("pop_store_time_end", -3);
        assertEquals("结束日期大于开始日期", AppDriver.toast());
        assertEquals("", driver.text("pop_store_time_end"));
        // Reset so the next check reads a toast raised by the following pick, not the earlier one.
        ShadowToast.reset();
        // Re-picking today as the start is expected to raise the start-side message.
        pickDate("pop_store_time_start", 0);
        assertEquals("开始日期小于结束日期", AppDriver.toast());
        // A valid range: start five days back, end today, both kept in the fields as yyyy-MM-dd.
        String start = pickDate("pop_store_time_start", -5);
        pickDate("pop_store_time_end", 0);
        assertEquals(start, driver.text("pop_store_time_start"));
        assertEquals(today, driver.text("pop_store_time_end"));
        driver.step("click pop_order_sub_tv");
        driver.step("wait 1500");
        // Confirming writes the range as start + "至" + end, each yyyy-MM-dd, stores the start in
        // the static Config.STARTTIME and leaves Config.TIMETAG empty, which the next two lines
        // read directly.
        assertEquals(start + "至" + today, driver.text("order_new_tv_time"));
        assertEquals(start, Config.STARTTIME);
        assertEquals("", Config.TIMETAG);
    }

    @Test
    public void pagingAppendsTheNextPageAndRefreshStartsOver() throws Exception {
        driver.step("click main_order_rl");
        driver.step("wait 1500");
        RecyclerView orders = (RecyclerView) driver.findById("fragment_topay_recycle");
        assertEquals(2, orders.getAdapter().getItemCount());
        // The pull drags refreshLayout against the list: -300 pulls up for the next page, which
        // appends two orders (2 → 4), and +300 pulls down to refresh, back to the first page (2).
        driver.pull(driver.findById("refreshLayout"), orders, -300);
        assertEquals(4, ((RecyclerView) driver.findById("fragment_topay_recycle")).getAdapter().getItemCount());
        driver.pull(driver.findById("refreshLayout"), (RecyclerView) driver.findById("fragment_topay_recycle"), 300);
        assertEquals(2, ((RecyclerView) driver.findById("fragment_topay_recycle")).getAdapter().getItemCount());

        driver.step("click main_message_rl");
        driver.step("wait 1500");
        RecyclerView months = (RecyclerView) driver.findById("message_recycle");
        driver.pull(driver.findById("message_refreshLayout"), months, -300);
        // the next page of the same month joins that month's rows
        assertEquals(1, months.getAdapter().getItemCount());
        // The month row's inner list item_message_ry holds that month's messages, six after the
        // next page joins them.
        assertEquals(6, ((RecyclerView) driver.findById("item_message_ry")).getAdapter().getItemCount());
    }

    @Test
    public void dispatchOpensTheNamedClassWithItsParamsAndRefusesAnUnknownOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getNextStartedActivity removes each intent as it returns it, so the loop ends once the
        // queue is empty and the next read is the dispatch's own start.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops the start of the app before this test
        }
        MarketIndexBean item = new MarketIndexBean();
        // The class name is padded with spaces and dispatch still succeeds, so the address is
        // trimmed before the class is looked up.
        item.androidAddress = " " + WorkerActivity.class.getName() + " ";
        item.androidParam = Collections.singletonMap("id", "7");
        // dispatchPage returns true when it starts the screen; the intent names the class, carries
        // the third argument as "from", and each androidParam entry as a string extra (id = "7").
        assertTrue(DispatchPage.dispatchPage(activity, item, "IndexActivity"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("IndexActivity", started.getStringExtra("from"));
        assertEquals("7", started.getStringExtra("id"));

        item.androidAddress = "com.pribevia.work.benefitlife.override.activity.NoSuchActivity";
        // A class name that does not load makes dispatchPage return false and start nothing.
        assertFalse(DispatchPage.dispatchPage(activity, item, "IndexActivity"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Opens the date dialog of the field, picks today plus the given days and confirms. */
    private String pickDate(String field, int days) throws Exception {
        driver.step("click " + field);
        // Calendar.add rolls over month and year, so -5 early in a month gives a day of the
        // previous month; Calendar.MONTH is zero-based like DatePicker's month, so the values pass
        // straight to updateDate.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        ((DatePicker) driver.findById("dialog_date_picker")).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        driver.step("click dialog_date_confirm_tv");
        // Returns the picked day as yyyy-MM-dd, the form the date fields are expected to show, so
        // callers compare it with their text directly.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }
}
