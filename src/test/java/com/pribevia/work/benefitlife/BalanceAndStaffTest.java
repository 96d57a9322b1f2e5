/*
 * Robolectric tests that drive the app's Home tab through the inherited `driver`. Each test starts
 * from `openHome` with an account code, then sends text steps ("click", "type", "wait", "back",
 * "scroll") and checks the top activity, the screen text, the latest toast and, for the store
 * form, the last value `Received` holds for a request field. Toasts are shared state across steps,
 * so `expectToast` and several tests call `ShadowToast.reset()` before asserting, so that only
 * toasts raised afterwards count. The private helpers chain: `openCashOut` feeds
 * `submitWithdrawal`, which `withdraw` extends, and `pickDay` turns a date into a touch on the
 * calendar grid.
 */
package com.pribevia.work.benefitlife;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import apiserver.Received;

import com.pribevia.work.benefitlife.crash.BillActivity;
import com.pribevia.work.benefitlife.crash.CrashNewActivity;
import com.pribevia.work.benefitlife.crash.RecordedActivity;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.override.activity.CashOutActivity;
import com.pribevia.work.benefitlife.override.activity.CashOutFinishActivity;
import com.pribevia.work.benefitlife.override.activity.SupportActivity;
import com.pribevia.work.benefitlife.override.activity.VerifiPwdActivity;
import com.pribevia.work.benefitlife.setting.ChangePwdActivity;
import com.pribevia.work.benefitlife.storeMananger.StoreInfoActivity;
import com.pribevia.work.benefitlife.workerManager.WorkerActivity;
import com.pribevia.work.benefitlife.workerManager.addworker.AddWorkerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab's money and staff functions from a stored login: bills, cash out, store info, staff, write-off password. */
@RunWith(RobolectricTestRunner.class)
public class BalanceAndStaffTest extends LoggedInTestBase {

    /**
     * Walks the bill page: the day list, one day's detail, the two record pages from the header,
     * and the calendar picker for a day with and without records.
     */
    @Test
    public void billsOpenADayTodayAndTheRecordsAndTheCalendarFindsADay() throws Exception {
        openHome("1001");
        driver.step("click \"账单流水\"");
        driver.step("wait 2000");
        driver.assertShows("268.50", "1520.00", "2025-03-18", "2025-03-17");
        // Before any picking, the 15th is not yet on screen, so the later assertion that it shows
        // proves the picker scrolled the list.
        assertFalse(driver.screen().contains("2025-03-15"));
        driver.step("click \"2025-03-17\"");
        driver.step("wait 1500");
        // Tapping a day row opens that day's bill detail, whose header sums the day's income and
        // expense.
        assertEquals(BillActivity.class, driver.top().getClass());
        driver.assertShows("退一份米饭", "-12.00", "收入¥0.00  |  支出¥12.00");
        // the row of type 29 (当面付) shows that type's icon
        assertEquals(R.mipmap.order_mark, shadowOf(((ImageView) driver.findById("item_bill_iv")).getDrawable()).getCreatedFromResId());
        driver.step("back");
        driver.step("click crash_head_out_ll");
        driver.step("wait 1500");
        driver.assertShows("今天", "今天 12:30", "双人套餐");
        driver.step("back");
        driver.step("click crash_head_in_ll");
        driver.step("wait 1500");
        assertEquals(RecordedActivity.class, driver.top().getClass());
        driver.assertShows("已到账", "200.00", "提现失败");
        driver.step("back");
        // The 16th has no records, so the picker stays on the bill page and only raises a toast.
        pickDay(2025, 3, 16);
        assertEquals(CrashNewActivity.class, driver.top().getClass());
        assertEquals("该日无流水", AppDriver.toast());
        // Without this reset the toast from the 16th would still be the latest one and the null
        // check below would fail.
        ShadowToast.reset();
        pickDay(2025, 3, 15);
        assertEquals(null, AppDriver.toast());
        // the list has scrolled down to the day
        driver.assertShows("2025-03-15");
    }

    /**
     * Withdraws twice from the cash-out page and checks the balance and the record list after each
     * step.
     */
    @Test
    public void cashOutWithdrawsToTheLinkedWeChatAndShowsTheRecords() throws Exception {
        openCashOut();
        driver.assertShows("268.50", "1.提现金额最低10元，最高500元\n\n2.提现至绑定的微信零钱，一般两小时内到账");
        driver.step("click tv_all");
        driver.step("click btn_commit");
        driver.step("wait 1500");
        driver.assertShows("即将提现至您的微信账号");
        driver.step("click tv_change");
        // Robolectric's package manager has no WeChat installed, so changing the account ends in
        // the install toast.
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", AppDriver.toast());
        // each withdrawal is a row of the records, with its own amount
        withdraw("50");
        // 知道了 reloads the balance: what was withdrawn is no longer there to withdraw
        driver.step("click tv_submit");
        driver.step("wait 1500");
        // 268.50 − 50 = 218.50, the reloaded balance after the first withdrawal.
        driver.assertShows("218.50");
        withdraw("20");
        driver.step("click tv_record");
        driver.step("wait 1500");
        assertEquals(RecordedActivity.class, driver.top().getClass());
        driver.assertShows("提现中", "50", "20");
        // a new withdrawal carries the day it was made
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Screen text is matched as a quoted string that begins with today's date and a space
        // before the time; passing `screen()` as the message prints it on failure.
        assertTrue(driver.screen(), driver.screen().contains("\"" + today + " "));
        // The older, already-paid rows sit below the two new ones, so the list must scroll before
        // "已到账" shows.
        driver.step("scroll record_ry");
        driver.assertShows("已到账");
    }

    @Test
    public void cashOutChecksTheAmountInOrder() throws Exception {
        openCashOut();
        // The checks fire in order: empty, then below 10, then above 500, then above the balance;
        // 300 passes both limits but exceeds 268.50.
        expectToast("请输入提现金额", "click btn_commit");
        // 5 is under the minimum, 600 over the maximum, 300 within both but over the balance
        expectToast("提现金额最低10元", "type et_money 5", "click btn_commit");
        expectToast("提现金额最高500元", "type et_money 600", "click btn_commit");
        expectToast("金额不足", "type et_money 300", "click btn_commit");
        // None of the refused amounts moved on to the confirm sheet.
        assertFalse(driver.screen().contains("ll_wexin"));
        // a withdrawal the server refuses ends on the failure page, whose service link opens the support screen
        submitWithdrawal("30");
        driver.assertShows("返回上一级");
        driver.step("click tv_service");
        driver.step("wait 1500");
        assertEquals(SupportActivity.class, driver.top().getClass());
    }

    @Test
    public void anOldAccountWithdrawsItsWholeBalanceThroughTheConfirmDialog() throws Exception {
        // Account 1002 takes a different path: its withdraw button opens a confirm dialog for the
        // whole balance instead of the cash-out page.
        openHome("1002");
        driver.step("click \"账单流水\"");
        driver.step("wait 2000");
        driver.step("click crash_head_crash_tv");
        driver.assertShows("确认提现 ¥86.50 ？");
        driver.step("click \"确认提现\"");
        driver.step("wait 1500");
        assertEquals(CrashNewActivity.class, driver.top().getClass());
        driver.assertShows("提现成功", "86.50");
        // the reloaded figures have nothing left to withdraw; the records show the withdrawal
        driver.step("click \"确定\"");
        driver.step("wait 1500");
        // The whole 86.50 went out, so the reloaded header reads 0.00.
        assertEquals("0.00", driver.text("crash_head_money_tv"));
        driver.step("click crash_head_in_ll");
        driver.step("wait 1500");
        driver.assertShows("提现中", "86.50");
    }

    /**
     * Edits every store field, saves, reopens, and then saves again with no weekday picked.
     */
    @Test
    public void storeInfoKeepsTheNoteAndVisibilityItSaves() throws Exception {
        openHome("1001");
        driver.step("click main_store_level");
        driver.step("wait 1500");
        assertEquals(StoreInfoActivity.class, driver.top().getClass());
        driver.assertShows("幸福小馆", "13812345678", "浙江省-杭州市-西湖区", "周一,周二,周三,周四,周五", "09:00-21:00", "提供免费WiFi", "显示");
        driver.step("click store_info_note_ll");
        // Typing with no value clears the field, so the empty note is refused.
        expectToast("请输入服务说明", "type server_note_et", "click server_note_confirm_tv");
        driver.step("type server_note_et 免费停车");
        driver.step("click server_note_confirm_tv");
        // the picked area is sent as its province's, city's and district's codes
        driver.step("click store_info_area_tv");
        driver.step("wait 1500");
        driver.step("click btnSubmit");
        driver.assertShows("北京市-北京市-朝阳区");
        // Toggles visibility from 显示 to 隐藏, which the reopened page shows.
        driver.step("click store_info_level_ll_show");
        // open on Saturdays too, until 22:30
        driver.step("click store_info_time_ll");
        driver.step("click dialog_week_6_cb");
        driver.step("click dialog_week_end_tv");
        // Tapping the end time opens a `TimePickerDialog`; setting 22:30 and pressing its positive
        // button stands in for the user's choice.
        TimePickerDialog closing = (TimePickerDialog) ShadowDialog.getLatestDialog();
        closing.updateTime(22, 30);
        closing.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.step("click dialog_week_confirm_tv");
        driver.step("click store_info_confirm_tv");
        driver.step("wait 1500");
        assertEquals(IndexActivity.class, driver.top().getClass());
        // The area is sent as a JSON array of three codes: province, city, district.
        assertEquals("[\"110000\",\"110100\",\"110105\"]", Received.last("area_code[]"));
        driver.step("click main_store_level");
        driver.step("wait 1500");
        driver.assertShows("免费停车", "隐藏", "周一,周二,周三,周四,周五,周六", "09:00-22:30");
        // no weekday picked means every day, in place of the days kept before
        driver.step("click store_info_time_ll");
        // The previous save left Monday to Saturday checked, so clicking boxes 1 to 6 unchecks all
        // of them and leaves no day picked; box 7 was never checked.
        for (int day = 1; day <= 6; day++) {
            driver.step("click dialog_week_" + day + "_cb");
        }
        driver.step("click dialog_week_confirm_tv");
        driver.step("click store_info_confirm_tv");
        driver.step("wait 1500");
        driver.step("click main_store_level");
        driver.step("wait 1500");
        driver.assertShows("周一到周日");
        assertFalse(driver.screen().contains("周六"));
    }

    /**
     * Covers search by code and name, adding two workers, editing two, changing a password, and
     * deleting two in selection mode.
     */
    @Test
    public void staffAreSearchedAddedEditedAndDeleted() throws Exception {
        openHome("1001");
        driver.step("click \"员工管理\"");
        driver.step("wait 1500");
        driver.assertShows("李收银", "张服务");
        search("2002");
        assertFalse(driver.screen().contains("李收银"));
        search("李");
        driver.assertShows("李收银");
        assertFalse(driver.screen().contains("张服务"));
        driver.step("click worker_search_iv");
        driver.step("wait 1500");
        addWorker("2003", "王新", "13700002222", "幸福小馆二店");
        addWorker("2010", "赵前台", "13655556666", "幸福小馆");
        // each added worker is a row of the reloaded list, with its store, and is found by a search
        assertEquals("幸福小馆二店", storeOf("王新"));
        // The second added worker's row lies below the visible part of the list.
        driver.step("scroll worker_recycler");
        assertEquals("幸福小馆", storeOf("赵前台"));
        search("赵");
        driver.assertShows("赵前台");
        assertFalse(driver.screen().contains("王新"));
        driver.step("click \"赵前台\"");
        driver.step("wait 1500");
        // Typing replaces the name, so 赵前台 becomes 赵经理; the deletion check later expects that new
        // name.
        driver.step("type add_worker_name_et 赵经理");
        expectToast("修改成功", "click add_worker_confirm_tv", "wait 1500");
        driver.step("click worker_search_iv");
        driver.step("wait 1500");
        driver.step("click \"张服务\"");
        driver.step("wait 1500");
        assertEquals(AddWorkerActivity.class, driver.top().getClass());
        driver.assertShows("13900001111", "店长");
        driver.step("click add_worker_pwd_ll");
        assertEquals(ChangePwdActivity.class, driver.top().getClass());
        driver.step("type change_pwd_new abc123");
        driver.step("type change_pwd_new_re abc123");
        driver.step("click change_pwd_tv_confirm");
        driver.step("wait 1500");
        // After the password page confirms, the form shows the new password it returned.
        driver.assertShows("abc123");
        driver.step("type add_worker_name_et 张服务员");
        driver.step("type add_worker_phone_et 13900009999");
        driver.step("click add_worker_store_ll");
        driver.step("wait 1500");
        driver.step("click \"幸福小馆\"");
        expectToast("修改成功", "click add_worker_confirm_tv", "wait 1500");
        // the list row and the reopened form show what was saved
        assertEquals("幸福小馆", storeOf("张服务员"));
        driver.step("click \"张服务员\"");
        driver.step("wait 1500");
        driver.assertShows("张服务员", "13900009999");
        driver.step("back");
        // Enters the selection mode in which tapping names marks them and `worker_remove_tv`
        // deletes the marked workers.
        driver.step("click head_all_message");
        driver.step("click \"张服务员\"");
        driver.step("click \"王新\"");
        driver.step("click worker_remove_tv");
        driver.step("click \"确定\"");
        driver.step("wait 1500");
        assertEquals("已删除", AppDriver.toast());
        driver.assertShows("李收银", "赵经理");
        assertFalse(driver.screen().contains("张服务员"));
        assertFalse(driver.screen().contains("王新"));
    }

    /**
     * Fills every field of the add form, picks the store from the list it loads, and expects the
     * success toast and a return to the staff list.
     */
    private void addWorker(String code, String name, String phone, String store) throws Exception {
        driver.step("click worker_add_tv");
        driver.step("wait 1500");
        driver.step("type add_worker_code_tv " + code);
        driver.step("type add_worker_name_et " + name);
        driver.step("type add_worker_phone_et " + phone);
        driver.step("type add_worker_pwd_tv 123456");
        driver.step("click add_worker_store_ll");
        driver.step("wait 1500");
        driver.step("click \"" + store + "\"");
        expectToast("添加员工成功", "click add_worker_add_tv", "wait 1500");
        assertEquals(WorkerActivity.class, driver.top().getClass());
    }

    /** The store shown on the staff list row of the worker. */
    private String storeOf(String name) {
        // The name's `TextView` sits two levels below the row view, so its grandparent is the row;
        // `findByText` uses the first view with that text.
        View row = (View) driver.findByText(name).getParent().getParent();
        return ((TextView) row.findViewById(R.id.item_worker_manager_store_tv)).getText().toString();
    }

    /**
     * Each refusal is checked by its toast: empty search, unknown code, delete with nothing
     * selected, missing phone, short password, and mismatched or short new passwords.
     */
    @Test
    public void staffFormsRefuseWhatIsMissingOrTooShort() throws Exception {
        openHome("1001");
        driver.step("click \"员工管理\"");
        driver.step("wait 1500");
        ShadowToast.reset();
        // `search("")` trims to a bare type step, which clears the field before the search key is
        // pressed.
        search("");
        assertEquals("请输入搜索工号/姓名", AppDriver.toast());
        search("9999");
        driver.assertShows("暂无数据");
        driver.step("click worker_search_iv");
        driver.step("wait 1500");
        driver.step("click head_all_message");
        expectToast("请选择要删除的员工", "click worker_remove_tv");
        driver.step("click head_all_message");
        driver.step("wait 1500");
        driver.step("click worker_add_tv");
        driver.step("wait 1500");
        driver.step("type add_worker_code_tv 2003");
        driver.step("type add_worker_name_et 王新");
        driver.step("type add_worker_pwd_tv 123456");
        // The phone is the only field left empty, so its absence alone triggers the toast.
        expectToast("用户信息不能为空", "click add_worker_add_tv");
        driver.step("type add_worker_phone_et 13700002222");
        expectToast("密码不能少于6位", "type add_worker_pwd_tv 12345", "click add_worker_add_tv");
        driver.step("back");
        driver.step("click \"李收银\"");
        driver.step("wait 1500");
        driver.assertShows("李收银", "2001", "13700001234", "幸福小馆");
        driver.step("click add_worker_pwd_ll");
        expectToast("两次输入密码不一致", "type change_pwd_new abc123", "type change_pwd_new_re abc124", "click change_pwd_tv_confirm");
        // The two fields still differ here (abc and abc124), yet the length toast appears, so
        // length is reported ahead of the mismatch.
        expectToast("密码长度不能小于6位", "type change_pwd_new abc", "click change_pwd_tv_confirm");
    }

    /**
     * The write-off password page opens on the saved value, refuses an empty one, and shows the
     * new value when reopened.
     */
    @Test
    public void writeOffPasswordLoadsAndKeepsWhatIsSaved() throws Exception {
        openHome("1001");
        driver.step("click main_setting_rl");
        driver.step("wait 1500");
        driver.step("click \"核销密码\"");
        driver.step("wait 1500");
        assertEquals(VerifiPwdActivity.class, driver.top().getClass());
        assertEquals("8866", driver.text("et_pwd"));
        expectToast("请输入核销密码", "type et_pwd", "click btn_save");
        expectToast("保存成功", "type et_pwd 1357", "click btn_save", "wait 1500");
        assertEquals(IndexActivity.class, driver.top().getClass());
        driver.step("click \"核销密码\"");
        driver.step("wait 1500");
        assertEquals("1357", driver.text("et_pwd"));
    }

    /** Withdraws the amount through the confirm sheet; the finish page shows it as done. */
    private void withdraw(String money) throws Exception {
        // Adds a check that the finish page names the amount and offers the button that closes it.
        submitWithdrawal(money);
        driver.assertShows("¥" + money, "知道了");
    }

    /** Sends the amount through the confirm sheet, which ends on the finish page, whatever the server answers. */
    private void submitWithdrawal(String money) throws Exception {
        // Runs from the cash-out page: amount, commit, then confirm on the sheet that opens.
        driver.step("type et_money " + money);
        driver.step("click btn_commit");
        driver.step("wait 1500");
        driver.step("click tv_confirm");
        driver.step("wait 1500");
        assertEquals(CashOutFinishActivity.class, driver.top().getClass());
    }

    /**
     * Every cash-out test starts here on account 1001, with the 268.50 balance the tests rely on.
     */
    private void openCashOut() throws Exception {
        openHome("1001");
        driver.step("click \"账单流水\"");
        driver.step("wait 2000");
        driver.step("click crash_head_crash_tv");
        driver.step("wait 1500");
        assertEquals(CashOutActivity.class, driver.top().getClass());
    }

    /** Types the keyword and presses the keyboard's search key. */
    private void search(String keyword) throws Exception {
        // The trim means an empty keyword sends a bare type step, which clears the field.
        driver.step(("type search_content_et " + keyword).trim());
        EditText field = (EditText) driver.findById("search_content_et");
        // The search runs from the keyboard's action key, not a button, so the editor action is
        // fired directly.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.step("wait 1500");
    }

    /** Opens the calendar from the bill page, pages back to the month and taps the day. */
    private void pickDay(int year, int month, int day) throws Exception {
        driver.step("click crash_head_date_rl");
        Calendar now = Calendar.getInstance();
        // `Calendar.MONTH` is zero-based, hence the +1. For example, from June 2025 (MONTH 5) to
        // March 2025 the count is 0·12 + 5 + 1 − 3 = 3 presses back. A future month gives no
        // presses and the title check fails.
        for (int i = (now.get(Calendar.YEAR) - year) * 12 + now.get(Calendar.MONTH) + 1 - month; i > 0; i--) {
            driver.step("click calendar_left");
        }
        assertEquals(year + "年" + month + "月", driver.text("calendar_title"));
        View calendar = driver.findById("calendar");
        Calendar first = Calendar.getInstance();
        // `clear()` zeroes the time fields, so only the date set next affects the weekday.
        first.clear();
        first.set(year, month - 1, 1);
        // The grid starts its weeks on Sunday, so the 1st sits at column DAY_OF_WEEK − 1. March 1,
        // 2025 is a Saturday (7), so the 15th is cell 6 + 14 = 20, at column 6 and row 2.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        // the month grid: a header row of 32dp, then six rows of seven days
        float header = 32 * calendar.getResources().getDisplayMetrics().density;
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        // Each coordinate aims at the middle of its cell; the largest cell, 6 + 30 = 36, still
        // falls in row 5 of the six.
        float y = header + (cell / 7 + 0.5f) * (calendar.getHeight() - header) / 6f;
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap the calendar's touch handling
        // accepts.
        calendar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The longer wait covers loading the day and scrolling the list to it.
        driver.step("wait 3000");
    }

    /** Clears the toasts, runs the steps and expects the toast they end with. */
    private void expectToast(String expected, String... steps) throws Exception {
        ShadowToast.reset();
        for (String step : steps) {
            driver.step(step);
        }
        // `AppDriver.toast()` gives the latest toast since the reset, or null if there was none,
        // so the steps must end with the expected toast.
        assertEquals(expected, AppDriver.toast());
    }
}
