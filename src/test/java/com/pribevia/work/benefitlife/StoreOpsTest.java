/*
 * Exercises the store-operation screens end to end through the driver. Each test starts on the
 * home screen and taps its way in, by view id or by quoted shown text. It types values, waits for
 * the server's answers and then checks toasts, texts and which activity is on top. screen() is a
 * dump of the window in which a view's text appears in quotes, so contains("\"A01\"") matches a
 * view showing exactly A01. The private helpers at the end wrap repeated routes (open,
 * openMemberTool, scan) and touch gestures (tap, tapAbove), and reach RecyclerView rows, which
 * must be laid out before they can be read.
 */
package com.pribevia.work.benefitlife;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;

import apiserver.Received;

import com.contrarywind.view.WheelView;
import com.suke.widget.SwitchButton;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.index.fragment.OrderNewFragment;
import com.pribevia.work.benefitlife.override.activity.CardManageActivity;
import com.pribevia.work.benefitlife.override.activity.DeliveryFeeSettingsActivity;
import com.pribevia.work.benefitlife.override.activity.ExportRecordActivity;
import com.pribevia.work.benefitlife.override.activity.GoodsDeliveryAreaActivity;
import com.pribevia.work.benefitlife.override.activity.MediaPreviewActivity;
import com.pribevia.work.benefitlife.override.activity.MemberExportActivity;
import com.pribevia.work.benefitlife.override.activity.MonthlyActiveActivity;
import com.pribevia.work.benefitlife.override.activity.MyCustomersActivity;
import com.pribevia.work.benefitlife.override.activity.OrderDeliveryActivity;
import com.pribevia.work.benefitlife.override.activity.OrderGenerateActivity;
import com.pribevia.work.benefitlife.override.activity.OrderManageActivity;
import com.pribevia.work.benefitlife.override.activity.ShopSpecialActivity;
import com.pribevia.work.benefitlife.override.activity.SourceMaterialActivity;
import com.pribevia.work.benefitlife.override.activity.SpecialDeliveryStaffActivity;
import com.pribevia.work.benefitlife.override.activity.StoreStandActivity;
import com.pribevia.work.benefitlife.override.helper.MediaHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store operations opened from the server's menus: delivery settings, table cards, customers, labels and materials. */
@RunWith(RobolectricTestRunner.class)
public class StoreOpsTest extends LoggedInTestBase {

    /**
     * Each test starts from the home screen that openHome reaches for the id 1001, the same id
     * StartTest stores as a login.
     */
    @Before
    public void openHome() throws Exception {
        openHome("1001");
    }

    @Test
    public void deliveryHubOpensFromHomeAndItsSettingsSaveAndShowBack() throws Exception {
        open("\"点单／外送\"");
        assertEquals(OrderDeliveryActivity.class, driver.top().getClass());
        // The hub loads with the service on (已开启). After the switch tap and its wait, the toast
        // confirms the change and the status reads off (未开启).
        assertEquals("已开启", driver.text("tv_status"));
        tap(driver.findById("sb_switch"));
        driver.step("wait 1500");
        driver.assertToast("设置成功");
        assertEquals("未开启", driver.text("tv_status"));

        open("\"配送费设置\"");
        // The start fee is shown with two decimals: 15.00 loads, 20 is typed and saved, and 20.00
        // is shown on reopening.
        assertEquals("15.00", driver.text("et_start_name"));
        driver.step("type et_start_name 20");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        // A successful save closes the fee screen and lands back on the hub.
        assertEquals(OrderDeliveryActivity.class, driver.top().getClass());
        open("\"配送费设置\"");
        assertEquals("20.00", driver.text("et_start_name"));
        driver.step("back");

        // In the tv_two mode a range of 0 is refused at once, before any wait, so that check runs
        // on the screen itself; 8 is then saved and comes back as 8.
        open("\"配送范围\"");
        driver.step("click tv_two");
        driver.step("type tv_number 0");
        driver.step("click tv_submit");
        driver.assertToast("请输入正确的配送范围");
        driver.step("type tv_number 8");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        open("\"配送范围\"");
        assertEquals("8", driver.text("tv_number"));
        // Switching to tv_one and picking 5公里 is saved too; the reload must show both that mode
        // and that preset selected.
        driver.step("click tv_one");
        driver.step("click \"5公里\"");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        open("\"配送范围\"");
        assertTrue(driver.findById("tv_one").isSelected() && driver.findByText("5公里").isSelected());
        driver.step("back");

        ((RecyclerView) driver.findById("rv_container")).scrollToPosition(1);
        driver.step("wait 100");
        open("\"自提奖励\"");
        assertEquals("2.00", driver.text("et_reward_name"));
        // 0 is refused as not above zero; 3.5 is saved and shown back as 3.50.
        driver.step("type et_reward_name 0");
        driver.step("click tv_submit");
        driver.assertToast("请输入大于零的数");
        driver.step("type et_reward_name 3.5");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        open("\"自提奖励\"");
        assertEquals("3.50", driver.text("et_reward_name"));
    }

    @Test
    public void deliveryAreaStepsStayAboveZeroAndSave() throws Exception {
        // The hub's tv_describe opens the delivery area screen directly.
        open("\"点单／外送\"", "tv_describe");
        assertEquals(GoodsDeliveryAreaActivity.class, driver.top().getClass());
        driver.step("click tv_two");
        driver.step("type tv_number 1");
        // At 1 the minus button is refused and the value stays 1, so the distance never drops to
        // zero; two plus taps then give 1 + 1 + 1 = 3.
        driver.step("click iv_reduce");
        driver.assertToast("请设置正确的配送距离");
        assertEquals("1", driver.text("tv_number"));
        driver.step("click iv_add");
        driver.step("click iv_add");
        assertEquals("3", driver.text("tv_number"));
        // This screen's save button has the id submit, not tv_submit.
        driver.step("click submit");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
    }

    @Test
    public void dispatchFeesRefuseARepeatedRuleAndSaveWithTheirStaff() throws Exception {
        open("\"点单／外送\"", "\"配送费\"");
        assertEquals(DeliveryFeeSettingsActivity.class, driver.top().getClass());
        // The first rule's home-delivery fee loads as 3; it is later changed to 4 and read back.
        assertEquals("3", driver.text("et_home_fee_one"));
        // The first platform's switch is tapped; with no submit, its state must survive a back and
        // a reload.
        tap(platform(0).findViewById(R.id.sb_switch));
        assertTrue(((SwitchButton) platform(0).findViewById(R.id.sb_switch)).isChecked());
        // the platform's own call keeps its state without 提交
        driver.step("back");
        open("\"配送费\"");
        assertTrue(((SwitchButton) platform(0).findViewById(R.id.sb_switch)).isChecked());
        // The second platform's row is covered by a mask that only answers 暂未开启服务.
        platform(1).findViewById(R.id.view_mask).performClick();
        driver.assertToast("暂未开启服务");
        // 50 in rule 2's overtake field repeats an existing rule, so the save is refused. With
        // both fields at 100, rule 2 fails the check that its order amount exceed its fee.
        // Lowering et_reward_fee_two to 2 lets it pass.
        driver.step("type et_reward_fee_overtake_two 50");
        driver.step("click tv_submit");
        driver.assertToast("[派单奖励]第2条规则已存在");
        driver.step("type et_reward_fee_overtake_two 100");
        driver.step("type et_reward_fee_two 100");
        driver.step("click tv_submit");
        driver.assertToast("请检查[派单奖励]第2条规则\n订单金额应大于派单费");
        driver.step("type et_reward_fee_two 2");
        driver.step("type et_home_fee_one 4");
        // The second peak period gets 17:00 to 19:00 from the time pickers and a fee of 3; the
        // reload checks the fee of 4, the 17:00 start and the still-checked platform switch.
        driver.step("click tv_high_start_two");
        driver.step("click \"17:00\"");
        driver.step("click tv_high_end_two");
        driver.step("click \"19:00\"");
        driver.step("type et_high_fee_two 3");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        assertEquals(OrderDeliveryActivity.class, driver.top().getClass());
        open("\"配送费\"");
        assertEquals("4", driver.text("et_home_fee_one"));
        assertEquals("17:00", driver.text("tv_high_start_two"));
        assertTrue(((SwitchButton) platform(0).findViewById(R.id.sb_switch)).isChecked());
        // title_right_name on the fee screen opens the staff list for special deliveries.
        open("title_right_name");
        assertEquals(SpecialDeliveryStaffActivity.class, driver.top().getClass());
        assertTrue(driver.screen(), driver.screen().contains("\"李师傅\""));
        // a pull up asks for the next page, which has no rider to add again
        ViewGroup rows = (ViewGroup) driver.findById("container");
        int riders = rows.getChildCount();
        // The refresh layout is pulled by -300 with the rows' grandparent passed as the scrolled
        // view, and the row count is compared afterwards.
        driver.pull(driver.findById("srl_container"), (View) rows.getParent().getParent(), -300);
        assertEquals(riders, rows.getChildCount());
        // a new row: a number no rider registered is refused with the server's word, a rider's shows the name
        driver.step("click iv_operate");
        // The added row is the last child of the rows container; its mobile field is filled
        // directly, and the 1.5 s wait lets the number lookup answer.
        TextView added = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.et_mobile);
        added.setText("13700009999");
        driver.step("wait 1500");
        driver.assertShows("该手机号未注册");
        // Submitting while the refused number is in place keeps the staff screen open.
        driver.step("click tv_submit");
        assertEquals(SpecialDeliveryStaffActivity.class, driver.top().getClass());
        added.setText("13700003333");
        driver.step("wait 1500");
        driver.assertShows("王师傅");
        // the number just accepted is registered: a second new row can't take it again
        driver.step("click iv_operate");
        View second = rows.getChildAt(rows.getChildCount() - 1);
        ((TextView) second.findViewById(R.id.et_mobile)).setText("13700003333");
        driver.step("wait 1500");
        // This refusal is shown in the row's own name field, not as a toast.
        assertEquals("手机号已存在", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // it takes another rider instead, and 李师傅's row is deleted
        ((TextView) second.findViewById(R.id.et_mobile)).setText("13600004444");
        driver.step("wait 1500");
        // Child 1 is 李师傅's row, and its iv_operate removes it.
        rows.getChildAt(1).findViewById(R.id.iv_operate).performClick();
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        assertEquals(DeliveryFeeSettingsActivity.class, driver.top().getClass());
        // The save sends the remaining numbers joined by commas in row order: the rider loaded
        // first, then 王师傅's and 赵师傅's. The reloaded list then shows those three and no 李师傅.
        assertEquals("13800001111,13700003333,13600004444", Received.last("mobile_str"));
        open("title_right_name");
        driver.assertShows("张师傅", "13700003333", "王师傅", "赵师傅");
        assertFalse(driver.screen(), driver.screen().contains("李师傅"));
    }

    @Test
    public void feeTiersAreCheckedInOrder() throws Exception {
        open("\"点单／外送\"", "\"配送费设置\"");
        // Each step sets a field, then either expects a toast on submit or, with null, just leaves
        // a valid value. The start fee is checked before the full-amount fee: empty gives 请输入起送费,
        // 0 gives 起送费应大于零, and only after 10 is the empty full fee reported.
        String[][] steps = {
                {"et_start_name", "", "请输入起送费"}, {"et_start_name", "0", "起送费应大于零"}, {"et_start_name", "10", null},
                {"et_full_name", "", "请输入满额配送费"}, {"et_full_name", "2", null}};
        for (String[] step : steps) {
            ((TextView) driver.findById(step[0])).setText(step[1]);
            // A null third entry means the value is valid and no submit is made for it.
            if (step[2] != null) {
                driver.step("click tv_submit");
                driver.assertToast(step[2]);
            }
        }
        RecyclerView tiers = (RecyclerView) driver.findById("rv_container");
        // Tier 2 is at adapter position 1. An end of 20 is refused as not above its start, and 30
        // is accepted.
        TextView end = tiers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_two_name);
        end.setText("20");
        driver.step("click tv_submit");
        driver.assertToast("第2条信息，结束金额应大于开始金额");
        end.setText("30");
        // tv_add appends an empty third tier, and submit now stops at its missing start amount.
        driver.step("click tv_add");
        driver.step("click tv_submit");
        driver.assertToast("第3条信息，请输入开始金额");
        View added = tiers.findViewHolderForAdapterPosition(2).itemView;
        ((TextView) added.findViewById(R.id.et_one_name)).setText("60");
        ((TextView) added.findViewById(R.id.et_two_name)).setText("100");
        ((TextView) added.findViewById(R.id.et_three_name)).setText("0.5");
        // Deleting tier 2 moves the added 60–100 tier into position 1, which is what the reload
        // must show, with 0.5 stored as 0.50.
        tiers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        // the tiers come back as saved: the added one in place of the deleted one
        open("\"配送费设置\"");
        tiers = (RecyclerView) driver.findById("rv_container");
        assertEquals(2, tiers.getAdapter().getItemCount());
        View second = tiers.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("60.00", ((TextView) second.findViewById(R.id.et_one_name)).getText().toString());
        assertEquals("0.50", ((TextView) second.findViewById(R.id.et_three_name)).getText().toString());
    }

    @Test
    public void openingHoursNeedADayAtMostFiveRangesAndEndAfterStart() throws Exception {
        open("\"点单／外送\"", "\"营业时间\"");
        // rdo_self selects custom hours. 周一 and 周二 start checked, so clicking them leaves no day,
        // which submit refuses.
        driver.step("click rdo_self");
        driver.step("click \"周一\"");
        driver.step("click \"周二\"");
        driver.step("click tv_submit");
        driver.assertToast("请选择营业日");
        driver.step("click \"周三\"");
        // From the one saved range, four taps add rows up to five, and the fifth tap is refused.
        for (int i = 0; i < 5; i++) {
            driver.step("click iv_opt");
        }
        driver.assertToast("最多可设置5个营业时间");
        // The new ranges have no times, so submit refuses them; back then drops these unsaved
        // changes.
        driver.step("click tv_submit");
        driver.assertToast("请选择营业时间");
        // a fresh load has the one saved range again
        driver.step("back");
        open("\"营业时间\"");
        driver.step("click rdo_self");
        driver.step("click \"周三\"");
        // A start of 14:00 on the first range is not before its loaded end, so submit is refused
        // until the end is set to 20:00.
        driver.step("click tv_start");
        driver.step("click \"14:00\"");
        driver.step("click tv_submit");
        driver.assertToast("结束时间应大于开始时间");
        driver.step("click tv_end");
        driver.step("click \"20:00\"");
        // two more ranges are added and the first of them deleted
        driver.step("click iv_opt");
        driver.step("click iv_opt");
        range(1).findViewById(R.id.iv_opt).performClick();
        range(1).findViewById(R.id.tv_start).performClick();
        // Each time picker gets a short wait before its time can be clicked.
        driver.step("wait 100");
        driver.step("click \"08:00\"");
        range(1).findViewById(R.id.tv_end).performClick();
        driver.step("wait 100");
        driver.step("click \"12:00\"");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        assertEquals(OrderDeliveryActivity.class, driver.top().getClass());
        open("\"营业时间\"");
        // The reload must show custom mode, 周三 checked, the first range at 14:00 to 20:00, and two
        // ranges, the second starting at 08:00.
        assertTrue(((Checkable) driver.findById("rdo_self")).isChecked());
        assertTrue(((Checkable) driver.findByText("周三")).isChecked());
        assertEquals("14:00", driver.text("tv_start"));
        assertEquals("20:00", driver.text("tv_end"));
        assertEquals(2, ((RecyclerView) driver.findById("rv_time")).getAdapter().getItemCount());
        assertEquals("08:00", ((TextView) range(1).findViewById(R.id.tv_start)).getText().toString());
    }

    @Test
    public void tablesListDeleteAndANewTableGetsAScannedCard() throws Exception {
        open("\"点单牌\"");
        assertEquals(OrderManageActivity.class, driver.top().getClass());
        assertEquals("点单牌管理", driver.text("title_middle_name"));
        RecyclerView tables = (RecyclerView) driver.findById("rv_container");
        // The list loads with two tables; deleting the first, A01, leaves one.
        assertEquals(2, tables.getAdapter().getItemCount());
        tables.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        driver.step("wait 1500");
        driver.assertToast("删除成功");
        assertEquals(1, tables.getAdapter().getItemCount());
        assertTrue(driver.screen(), !driver.screen().contains("\"A01\""));

        // a table is edited with what it holds
        tables.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit).performClick();
        driver.step("wait 500");
        assertEquals(OrderGenerateActivity.class, driver.top().getClass());
        assertEquals("A02", driver.text("et_table_name"));
        assertTrue(driver.screen(), driver.screen().contains("\"DP2001\""));
        driver.step("type et_table_name A09");
        driver.step("click tv_submit");
        driver.step("wait 3000");
        driver.assertToast("保存成功");
        ((RecyclerView) driver.findById("rv_container")).scrollToPosition(1);
        driver.step("wait 100");
        assertTrue(driver.screen(), driver.screen().contains("\"A09\"") && !driver.screen().contains("\"A01\""));

        // each new table joins the reloaded list
        for (String[] table : new String[][] {{"C03", "DP3001"}, {"D04", "DP4001"}}) {
            // On the list screen, tv_submit opens a blank table screen. Each table gets a name and
            // one scanned card, and the second 1.5 s wait lets the list reload after the save.
            driver.step("click tv_submit");
            assertEquals(OrderGenerateActivity.class, driver.top().getClass());
            driver.step("type et_table_name " + table[0]);
            scan(table[1]);
            driver.step("click tv_submit");
            driver.step("wait 1500");
            driver.assertToast("保存成功");
            driver.step("wait 1500");
            assertEquals(OrderManageActivity.class, driver.top().getClass());
        }
        // 1 remaining + 2 new = 3 rows; each new row is scrolled into view before its card is
        // looked for.
        assertEquals(3, tables.getAdapter().getItemCount());
        for (int row = 1; row <= 2; row++) {
            tables.scrollToPosition(row);
            driver.step("wait 100");
            String screen = driver.screen();
            assertTrue(screen, screen.contains(row == 1 ? "\"DP3001\"" : "\"DP4001\""));
        }
        // an added table follows its own edit
        tables.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_edit).performClick();
        driver.step("wait 500");
        assertEquals("D04", driver.text("et_table_name"));
        assertTrue(driver.screen(), driver.screen().contains("\"DP4001\""));
        driver.step("type et_table_name D09");
        driver.step("click tv_submit");
        driver.step("wait 3000");
        driver.step("scroll rv_container");
        assertTrue(driver.screen(), driver.screen().contains("\"D09\""));
    }

    @Test
    public void aTableNeedsItsNumberAndTakesTwoDifferentCards() throws Exception {
        open("\"点单牌\"");
        // tv_submit on the list opens an empty table screen, where scanning before a table number
        // is typed is refused.
        driver.step("click tv_submit");
        driver.step("click tv_scan");
        driver.assertToast("请输入桌号");
        driver.step("type et_table_name B05");
        // With B05 typed, a save without cards is refused. Scanning the same card twice is refused
        // too, and after two different cards a third scan is refused.
        driver.step("click tv_submit");
        driver.assertToast("请添加点单牌");
        scan("DP5001");
        scan("DP5001");
        driver.assertToast("已存在相同的点单牌");
        scan("DP5002");
        driver.step("click tv_scan");
        driver.assertToast("最多可绑定2个点单牌");
        assertEquals(OrderGenerateActivity.class, driver.top().getClass());
        RecyclerView cards = (RecyclerView) driver.findById("rv_container");
        // Deleting DP5001 frees a place for DP5003. The saved table is the third row, position 2,
        // and its dump must show DP5002 and DP5003 but not DP5001.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        scan("DP5003");
        driver.step("click tv_submit");
        driver.step("wait 3000");
        ((RecyclerView) driver.findById("rv_container")).scrollToPosition(2);
        driver.step("wait 100");
        String screen = driver.screen();
        assertTrue(screen, screen.contains("\"DP5003\"") && screen.contains("\"DP5002\"") && !screen.contains("\"DP5001\""));
    }

    @Test
    public void featureLabelsSaveAndShowBack() throws Exception {
        // The feature labels are reached through the settings tile on the home screen.
        driver.step("click main_setting_rl");
        driver.step("wait 1500");
        driver.step("click \"本店特色\"");
        driver.step("wait 1500");
        assertEquals(ShopSpecialActivity.class, driver.top().getClass());
        RecyclerView labels = (RecyclerView) driver.findById("recyclerView");
        TextView first = labels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_name);
        assertEquals("免费停车", first.getText().toString());
        // Clearing the only filled label is refused. Filling row 1 lets the save pass, and the
        // reload keeps row 0 empty and row 1 set.
        first.setText("");
        driver.step("click btn_confirm");
        driver.assertToast("请至少设置一个特色标签");
        ((TextView) labels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_name)).setText("可带宠物");
        driver.step("click btn_confirm");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        // After the save the settings screen is on top again, so the same text opens the labels.
        driver.step("click \"本店特色\"");
        driver.step("wait 1500");
        labels = (RecyclerView) driver.findById("recyclerView");
        assertEquals("", ((TextView) labels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_name)).getText().toString());
        assertEquals("可带宠物", ((TextView) labels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void materialsShowTheCodeAndAStandWhoseLinkIsCopied() throws Exception {
        driver.step("click main_setting_rl");
        driver.step("wait 1500");
        open("\"商家素材\"");
        assertEquals(SourceMaterialActivity.class, driver.top().getClass());
        // The title button shows a tip dialog, which 知道了 dismisses.
        driver.step("click title_right_name");
        assertTrue(driver.screen(), driver.screen().contains("\"展架图片可下载后印刷\""));
        driver.step("click \"知道了\"");
        // The code image opens in a preview; its save gives 已保存到手机相册 after the 3 s wait.
        driver.step("click iv_image");
        assertEquals(MediaPreviewActivity.class, driver.top().getClass());
        driver.step("click tv_save");
        driver.step("wait 3000");
        driver.assertToast("已保存到手机相册");
        driver.step("back");
        RecyclerView stands = (RecyclerView) driver.findById("store_container");
        // Stand row 1 opens its page, whose tv_uri shows the image link; iv_copy must leave a clip
        // on the clipboard.
        stands.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.step("wait 500");
        assertEquals(StoreStandActivity.class, driver.top().getClass());
        assertTrue(driver.screen(), driver.screen().contains("tv_uri AppCompatTextView \"https://cdn.example/poster/stand-table.png\""));
        driver.step("click iv_copy");
        ClipboardManager clipboard = (ClipboardManager) driver.top().getSystemService(Context.CLIPBOARD_SERVICE);
        driver.assertToast("已成功复制到剪切板");
        assertTrue(clipboard.hasPrimaryClip());
    }

    @Test
    public void membersAreSearchedExportedAndTheExportDownloaded() throws Exception {
        openMemberTool(8, "会员管理");
        assertEquals(CardManageActivity.class, driver.top().getClass());
        // The title carries the member count, 2, matching the rows loaded.
        assertEquals("会员总数(2人)", driver.text("title_middle_name"));
        assertEquals(2, ((RecyclerView) driver.findById("rv_container")).getAdapter().getItemCount());
        // An empty search is refused. Each phone-number search then narrows the list to its one
        // member and shows how that card was opened.
        driver.step("click tv_search");
        driver.assertToast("请输入信息再查询");
        driver.step("type et_name 13900002222");
        driver.step("click tv_search");
        driver.step("wait 1500");
        assertEquals(1, ((RecyclerView) driver.findById("rv_container")).getAdapter().getItemCount());
        driver.assertShows("开卡方式：店员开卡");
        driver.step("type et_name 13800001111");
        driver.step("click tv_search");
        driver.step("wait 1500");
        driver.assertShows("开卡方式：扫码开卡");
        assertFalse(driver.screen().contains("店员开卡"));
        // A number with no member shows the empty-result text.
        driver.step("type et_name 13700000000");
        driver.step("click tv_search");
        driver.step("wait 1500");
        driver.assertShows("没有找到相关的信息");

        driver.step("click title_right_name");
        driver.step("wait 1500");
        assertEquals(MemberExportActivity.class, driver.top().getClass());
        // tv_one and tv_two open the start and end pickers, and btnSubmit accepts each picker's
        // shown date; the range found then holds 2 members.
        driver.step("click tv_one");
        driver.step("click btnSubmit");
        driver.step("click tv_two");
        driver.step("click btnSubmit");
        driver.step("wait 1500");
        assertEquals("该时间段共有2位会员", driver.text("tv_current"));
        // The 5-character name stays within the 10-character limit. 知道了 leads to the export
        // records, where the new export is listed.
        driver.step("type et_name 十二月会员");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        assertEquals("成功导出2位会员\n请前往导出记录下载", driver.text("tv_tips"));
        driver.step("click \"知道了\"");
        driver.step("wait 1500");
        assertEquals(ExportRecordActivity.class, driver.top().getClass());
        assertTrue(driver.screen(), driver.screen().contains("\"十二月会员\""));
        // A second export from the same screen adds 年度会员 next to the first.
        driver.step("back");
        driver.step("type et_name 年度会员");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.step("click \"知道了\"");
        driver.step("wait 1500");
        driver.assertShows("十二月会员", "年度会员");
        // a new export carries the day it was made
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(driver.screen(), driver.screen().contains("\"" + today + " "));
        driver.step("click \"十二月会员\"");
        driver.step("wait 1500");
        // Clicking a record downloads it to the path MediaHelper.buildStorage gives for its file,
        // which the screen shows. The file is read as UTF-8 and must hold the member's phone and
        // how the card was opened.
        String stored = MediaHelper.buildStorage("members.csv");
        assertTrue(driver.screen(), driver.screen().contains(stored));
        assertTrue(new String(Files.readAllBytes(Paths.get(stored)), StandardCharsets.UTF_8).contains("13900002222,店员开卡"));
        driver.step("click \"知道了\"");
        // 五月会员 downloads to members-may.csv and holds only the member whose card was opened by
        // scan.
        driver.step("click \"五月会员\"");
        driver.step("wait 1500");
        String may = MediaHelper.buildStorage("members-may.csv");
        assertTrue(driver.screen(), driver.screen().contains(may));
        String mayRows = new String(Files.readAllBytes(Paths.get(may)), StandardCharsets.UTF_8);
        assertTrue(mayRows, mayRows.contains("13800001111,扫码开卡") && !mayRows.contains("13900002222"));
    }

    @Test
    public void monthlyActivesChangeByMonthAndTheCustomersPageReachesTheOrdersTab() throws Exception {
        // The home activity is kept so that its shown fragment can still be checked after the
        // customers page finishes.
        IndexActivity index = (IndexActivity) driver.top();
        openMemberTool(9, "月活跃会员");
        assertEquals(MonthlyActiveActivity.class, driver.top().getClass());
        assertEquals("日新增用户数：3人", driver.text("tv_number"));
        assertTrue(driver.screen(), driver.screen().contains("\"消费总金额：320.00元\""));
        // The month is read before the change. Tapping above the month wheel's middle picks an
        // earlier month, so the new text must still match YYYY-MM and must differ.
        String month = driver.text("tv_date");
        driver.step("click tv_date");
        tapAbove(wheels().get(1));
        driver.step("click btnSubmit");
        driver.step("wait 1500");
        assertTrue(driver.text("tv_date"), driver.text("tv_date").matches("\\d{4}-\\d{2}") && !driver.text("tv_date").equals(month));
        driver.step("back");

        ((RecyclerView) driver.findById("recyclerView")).scrollToPosition(7);
        driver.step("wait 100");
        driver.step("click \"我的顾客\"");
        driver.step("wait 1500");
        MyCustomersActivity customers = (MyCustomersActivity) driver.top();
        WebView web = (WebView) driver.findById("wv_container");
        // Robolectric's WebView shadow records the last loaded URL, which must be the customer
        // page followed by the userIdBuss value.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(
                "https://sapi.server.example/HuiLife_Api/front/customer/index.html#/customer/my-customer?userIdBuss="));
        // the page's button, as its script calls the bridge
        customers.switchPage("{\"index\":0,\"number\":2,\"title\":\"近7天订单\",\"search\":\"\",\"start\":\"\",\"end\":\"\",\"tag\":\"\"}");
        driver.step("wait 1500");
        assertTrue(customers.isFinishing());
        assertEquals(OrderNewFragment.class, index.getVisibleFragment().getClass());
        assertEquals("近7天订单", ((TextView) index.findViewById(R.id.order_new_tv_time)).getText().toString());
    }

    @Test
    public void exportNeedsBothDatesInOrderAndAShortFileName() throws Exception {
        // Submit checks in this order: start date, end date, end not before start, file name, then
        // name length.
        openMemberTool(8, "会员管理");
        driver.step("click title_right_name");
        driver.step("wait 1500");
        driver.step("click tv_submit");
        driver.assertToast("请选择开始时间");
        driver.step("click tv_one");
        driver.step("click btnSubmit");
        driver.step("click tv_submit");
        driver.assertToast("请选择结束时间");
        driver.step("click tv_two");
        // Tapping above the year wheel gives the end date an earlier year, putting it before the
        // start.
        tapAbove(wheels().get(0));
        driver.step("click btnSubmit");
        driver.step("click tv_submit");
        driver.assertToast("结束时间应大于\n等于开始时间");
        // tv_reset clears both dates, so the start date is asked for again.
        driver.step("click tv_reset");
        driver.step("click tv_submit");
        driver.assertToast("请选择开始时间");
        driver.step("click tv_one");
        driver.step("click btnSubmit");
        driver.step("click tv_two");
        driver.step("click btnSubmit");
        driver.step("click tv_submit");
        driver.assertToast("请输入文件名");
        // 十二月新开卡会员名单表 has 11 characters, one over the limit.
        driver.step("type et_name 十二月新开卡会员名单表");
        driver.step("click tv_submit");
        driver.assertToast("长度不超过10字");
    }

    /** A row of the opening hours' time ranges, scrolled to. */
    private View range(int row) throws Exception {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // scroll and the 100 ms wait come first.
        RecyclerView ranges = (RecyclerView) driver.findById("rv_time");
        ranges.scrollToPosition(row);
        driver.step("wait 100");
        return ranges.findViewHolderForAdapterPosition(row).itemView;
    }

    /** A delivery platform's row in the dispatch fee screen's third-party list. */
    private View platform(int row) {
        // There is no scroll here, so only rows already laid out can be read; the tests use
        // positions 0 and 1.
        return ((RecyclerView) driver.findById("rv_container")).findViewHolderForAdapterPosition(row).itemView;
    }

    /** The open date picker's wheels: year, month, day. */
    private List<View> wheels() {
        List<View> wheels = new ArrayList<>();
        // The walk starts from btnSubmit's root view so the picker's whole window is searched;
        // hidden wheels are skipped, and the rest keep their tree order.
        for (View view : descendants(driver.findById("btnSubmit").getRootView())) {
            if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) {
                wheels.add(view);
            }
        }
        return wheels;
    }

    /** A finger taps a wheel above its middle: an earlier value. */
    private static void tapAbove(View wheel) {
        long now = SystemClock.uptimeMillis();
        // The touch lands at x 10, y 2, near the wheel's top edge, and the lift follows 50 ms
        // later at the same point.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 2, 0));
    }

    private static List<View> descendants(View view) {
        // Adds the view first, then each child's whole subtree in child order: a pre-order walk.
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(descendants(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /** Home, the marketing tiles, then a row of the member marketing menu (scrolled to). */
    private void openMemberTool(int row, String title) throws Exception {
        // main_store opens the marketing tiles, and 会员营销 opens the menu list, whose row is
        // scrolled to before its title is clicked.
        driver.step("click main_store");
        driver.step("wait 1500");
        driver.step("click \"会员营销\"");
        driver.step("wait 1500");
        ((RecyclerView) driver.findById("recyclerView")).scrollToPosition(row);
        driver.step("wait 100");
        driver.step("click \"" + title + "\"");
        driver.step("wait 2000");
    }

    /** The card scanner: the code aimed at comes back to the table screen, which looks the card up. */
    private void scan(String code) throws Exception {
        driver.step("click tv_scan");
        // The code is typed into the field matched by 二维码内容, and 扫描 sends it back; the wait lets
        // the card lookup answer.
        driver.step("type \"二维码内容\" " + code);
        driver.step("click \"扫描\"");
        driver.step("wait 1500");
    }

    /** Taps each target in turn, each time letting its screen load. */
    private void open(String... targets) throws Exception {
        for (String target : targets) {
            // Each target is one click step followed by a 2 s wait.
            driver.step("click " + target);
            driver.step("wait 2000");
        }
    }

    /** A finger's touch and lift on the view (the switches act on the lift). */
    private void tap(View view) throws Exception {
        long now = SystemClock.uptimeMillis();
        // Down at (1, 1), then up 50 ms later at the same point, then a 1.5 s wait for any request
        // the view sends.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        driver.step("wait 1500");
    }

}
