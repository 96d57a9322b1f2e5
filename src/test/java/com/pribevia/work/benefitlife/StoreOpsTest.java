package com.pribevia.work.benefitlife;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.override.activity.MediaPreviewActivity;
import com.pribevia.work.benefitlife.override.activity.OrderDeliveryActivity;
import com.pribevia.work.benefitlife.override.activity.OrderGenerateActivity;
import com.pribevia.work.benefitlife.override.activity.OrderManageActivity;
import com.pribevia.work.benefitlife.override.activity.ShopSpecialActivity;
import com.pribevia.work.benefitlife.override.activity.SourceMaterialActivity;
import com.pribevia.work.benefitlife.override.activity.StoreStandActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Store operations opened from the server's menus: delivery settings, table cards, customers, labels and materials. */
@RunWith(RobolectricTestRunner.class)
public class StoreOpsTest {

    private AppDriver driver;

    @Before
    public void openHome() throws Exception {
        driver = AppDriver.startLoggedIn("1001");
        assertEquals(IndexActivity.class, driver.top().getClass());
    }

    @After
    public void unpaid() throws Exception {
        driver.stopPaid();
    }

    @Test
    public void deliveryHubOpensFromHomeAndItsSettingsSaveAndShowBack() throws Exception {
        driver.step("click \"点单／外送\"");
        driver.step("wait 2000");
        assertEquals(OrderDeliveryActivity.class, driver.top().getClass());
        assertEquals("已开启", text("tv_status"));
        tap(driver.findById("sb_switch"));
        driver.step("wait 1500");
        assertToast("设置成功");
        assertEquals("未开启", text("tv_status"));

        driver.step("click \"配送费设置\"");
        driver.step("wait 2000");
        assertEquals("15.00", text("et_start_name"));
        driver.step("type et_start_name 20");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        assertToast("保存成功");
        assertEquals(OrderDeliveryActivity.class, driver.top().getClass());
        driver.step("click \"配送费设置\"");
        driver.step("wait 2000");
        assertEquals("20.00", text("et_start_name"));
        driver.step("back");

        driver.step("click \"配送范围\"");
        driver.step("wait 2000");
        driver.step("click tv_two");
        driver.step("type tv_number 0");
        driver.step("click tv_submit");
        assertToast("请输入正确的配送范围");
        driver.step("type tv_number 8");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        assertToast("保存成功");
        driver.step("click \"配送范围\"");
        driver.step("wait 2000");
        assertEquals("8", text("tv_number"));
        driver.step("back");

        ((RecyclerView) driver.findById("rv_container")).scrollToPosition(1);
        driver.step("wait 100");
        driver.step("click \"自提奖励\"");
        driver.step("wait 2000");
        assertEquals("2.00", text("et_reward_name"));
        driver.step("type et_reward_name 0");
        driver.step("click tv_submit");
        assertToast("请输入大于零的数");
        driver.step("type et_reward_name 3.5");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        assertToast("保存成功");
        driver.step("click \"自提奖励\"");
        driver.step("wait 2000");
        assertEquals("3.50", text("et_reward_name"));
    }

    @Test
    public void feeTiersAreCheckedInOrder() throws Exception {
        driver.step("click \"点单／外送\"");
        driver.step("wait 2000");
        driver.step("click \"配送费设置\"");
        driver.step("wait 2000");
        String[][] steps = {
                {"et_start_name", "", "请输入起送费"}, {"et_start_name", "0", "起送费应大于零"}, {"et_start_name", "10", null},
                {"et_full_name", "", "请输入满额配送费"}, {"et_full_name", "2", null}};
        for (String[] step : steps) {
            ((TextView) driver.findById(step[0])).setText(step[1]);
            if (step[2] != null) {
                driver.step("click tv_submit");
                assertToast(step[2]);
            }
        }
        RecyclerView tiers = (RecyclerView) driver.findById("rv_container");
        TextView end = tiers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_two_name);
        end.setText("20");
        driver.step("click tv_submit");
        assertToast("第2条信息，结束金额应大于开始金额");
        end.setText("30");
        driver.step("click tv_add");
        driver.step("click tv_submit");
        assertToast("第3条信息，请输入开始金额");
        tiers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_delete).performClick();
        driver.step("click tv_submit");
        driver.step("wait 1500");
        assertToast("保存成功");
    }

    @Test
    public void openingHoursNeedADayAtMostFiveRangesAndEndAfterStart() throws Exception {
        driver.step("click \"点单／外送\"");
        driver.step("wait 2000");
        driver.step("click \"营业时间\"");
        driver.step("wait 2000");
        driver.step("click rdo_self");
        driver.step("click \"周一\"");
        driver.step("click \"周二\"");
        driver.step("click tv_submit");
        assertToast("请选择营业日");
        driver.step("click \"周三\"");
        for (int i = 0; i < 5; i++) {
            driver.step("click iv_opt");
        }
        assertToast("最多可设置5个营业时间");
        driver.step("click tv_submit");
        assertToast("请选择营业时间");
        // a fresh load has the one saved range again
        driver.step("back");
        driver.step("click \"营业时间\"");
        driver.step("wait 2000");
        driver.step("click rdo_self");
        driver.step("click tv_start");
        driver.step("click \"14:00\"");
        driver.step("click tv_submit");
        assertToast("结束时间应大于开始时间");
        driver.step("click tv_end");
        driver.step("click \"20:00\"");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        assertToast("保存成功");
        assertEquals(OrderDeliveryActivity.class, driver.top().getClass());
    }

    @Test
    public void tablesListDeleteAndANewTableGetsAScannedCard() throws Exception {
        driver.step("click \"点单牌\"");
        driver.step("wait 2000");
        assertEquals(OrderManageActivity.class, driver.top().getClass());
        assertEquals("点单牌管理", text("title_middle_name"));
        RecyclerView tables = (RecyclerView) driver.findById("rv_container");
        assertEquals(2, tables.getAdapter().getItemCount());
        tables.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        driver.step("wait 1500");
        assertToast("删除成功");
        assertEquals(1, tables.getAdapter().getItemCount());
        assertTrue(driver.screen(), !driver.screen().contains("\"A01\""));

        driver.step("click tv_submit");
        assertEquals(OrderGenerateActivity.class, driver.top().getClass());
        driver.step("type et_table_name C03");
        scan("DP3001");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        assertToast("保存成功");
        driver.step("wait 1500");
        assertEquals(OrderManageActivity.class, driver.top().getClass());
        ((RecyclerView) driver.findById("rv_container")).scrollToPosition(1);
        driver.step("wait 100");
        String screen = driver.screen();
        assertTrue(screen, screen.contains("\"C03\"") && screen.contains("\"DP3001\""));
    }

    @Test
    public void aTableNeedsItsNumberAndTakesTwoDifferentCards() throws Exception {
        driver.step("click \"点单牌\"");
        driver.step("wait 2000");
        driver.step("click tv_submit");
        driver.step("click tv_scan");
        assertToast("请输入桌号");
        driver.step("type et_table_name B05");
        driver.step("click tv_submit");
        assertToast("请添加点单牌");
        scan("DP5001");
        scan("DP5001");
        assertToast("已存在相同的点单牌");
        scan("DP5002");
        driver.step("click tv_scan");
        assertToast("最多可绑定2个点单牌");
        assertEquals(OrderGenerateActivity.class, driver.top().getClass());
        RecyclerView cards = (RecyclerView) driver.findById("rv_container");
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        scan("DP5003");
        driver.step("click tv_submit");
        driver.step("wait 3000");
        ((RecyclerView) driver.findById("rv_container")).scrollToPosition(1);
        driver.step("wait 100");
        String screen = driver.screen();
        assertTrue(screen, screen.contains("\"DP5003\"") && screen.contains("\"DP5002\"") && !screen.contains("\"DP5001\""));
    }

    @Test
    public void featureLabelsSaveAndShowBack() throws Exception {
        driver.step("click main_setting_rl");
        driver.step("wait 1500");
        driver.step("click \"本店特色\"");
        driver.step("wait 1500");
        assertEquals(ShopSpecialActivity.class, driver.top().getClass());
        RecyclerView labels = (RecyclerView) driver.findById("recyclerView");
        TextView first = labels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_name);
        assertEquals("免费停车", first.getText().toString());
        first.setText("");
        driver.step("click btn_confirm");
        assertToast("请至少设置一个特色标签");
        ((TextView) labels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_name)).setText("可带宠物");
        driver.step("click btn_confirm");
        driver.step("wait 1500");
        assertToast("保存成功");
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
        driver.step("click \"商家素材\"");
        driver.step("wait 2000");
        assertEquals(SourceMaterialActivity.class, driver.top().getClass());
        driver.step("click title_right_name");
        assertTrue(driver.screen(), driver.screen().contains("\"展架图片可下载后印刷\""));
        driver.step("click \"知道了\"");
        driver.step("click iv_image");
        assertEquals(MediaPreviewActivity.class, driver.top().getClass());
        driver.step("click tv_save");
        driver.step("wait 3000");
        assertToast("已保存到手机相册");
        driver.step("back");
        RecyclerView stands = (RecyclerView) driver.findById("store_container");
        stands.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.step("wait 500");
        assertEquals(StoreStandActivity.class, driver.top().getClass());
        assertTrue(driver.screen(), driver.screen().contains("tv_uri AppCompatTextView \"https://cdn.example/poster/stand-table.png\""));
        driver.step("click iv_copy");
        ClipboardManager clipboard = (ClipboardManager) driver.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertToast("已成功复制到剪切板");
        assertTrue(clipboard.hasPrimaryClip());
    }

    /** The card scanner: the code aimed at comes back to the table screen, which looks the card up. */
    private void scan(String code) throws Exception {
        driver.step("click tv_scan");
        driver.step("type \"二维码内容\" " + code);
        driver.step("click \"扫描\"");
        driver.step("wait 1500");
    }

    /** A finger's touch and lift on the view (the switches act on the lift). */
    private void tap(View view) throws Exception {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        driver.step("wait 1500");
    }

    private void assertToast(String text) {
        assertTrue(driver.screen(), driver.screen().contains("toast: " + text + "\n"));
    }

    private String text(String id) {
        return ((TextView) driver.findById(id)).getText().toString();
    }
}
