package com.pribevia.work.benefitlife;

import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.benefitlife.override.activity.ChooseThemeActivity;
import com.pribevia.work.benefitlife.override.activity.CouponActivity;
import com.pribevia.work.benefitlife.override.activity.CouponAddActivity;
import com.pribevia.work.benefitlife.override.activity.CouponSetActivity;
import com.pribevia.work.benefitlife.override.activity.OpenVIPActivity;
import com.pribevia.work.benefitlife.override.activity.PreviewActivity;
import com.pribevia.work.benefitlife.override.activity.PaySuccessActivity;
import com.pribevia.work.benefitlife.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import com.pribevia.work.benefitlife.override.activity.CardRightsAddActivity;
import com.pribevia.work.benefitlife.override.activity.VIPGenerateActivity;
import com.pribevia.work.benefitlife.override.activity.VIPListActivity;
import com.pribevia.work.benefitlife.override.activity.VIPRecordActivity;
import com.pribevia.work.benefitlife.override.activity.VIPReleaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Marketing screens opened from the server's menus: member cards, coupons, card promotions, flash sale. */
@RunWith(RobolectricTestRunner.class)
public class MarketingCardsTest {

    private AppDriver driver;

    @Before
    public void openMarketing() throws Exception {
        driver = AppDriver.startLoggedIn("1001");
        driver.step("click main_store");
        driver.step("wait 1500");
        driver.step("click \"会员营销\"");
        driver.step("wait 1500");
    }

    @After
    public void unpaid() throws Exception {
        driver.stopPaid();
    }

    @Test
    public void memberCardIsEditedWithItsRightsAndPublished() throws Exception {
        open("锁客会员卡", VIPListActivity.class);
        assertShows("幸福金卡");
        for (String name : new String[]{"幸福银卡", "幸福钻卡"}) {
            driver.step("click iv_more");
            driver.step("click tv_edit");
            driver.step("wait 1500");
            assertEquals(VIPReleaseActivity.class, driver.top().getClass());
            expect("tv_submit", "卡价值应大于卡售价", "et_product_name " + name, "et_current_name 400");
            driver.step("type et_current_name 199");
            if (name.equals("幸福钻卡")) {
                driver.step("click tv_add_rights");
                driver.step("wait 1500");
                assertEquals(CardRightsAddActivity.class, driver.top().getClass());
                driver.step("click tv_type");
                driver.step("click \"日常折扣\"");
                driver.step("type et_left 8");
                driver.step("type et_right 5");
                driver.step("click btn_next");
                assertEquals(VIPReleaseActivity.class, driver.top().getClass());
                assertShows("8.5折");
            }
            driver.step("click tv_submit");
            driver.step("wait 1500");
            assertToast(name + "已保存");
            assertEquals(VIPListActivity.class, driver.top().getClass());
            assertShows(name);
        }
    }

    @Test
    public void cardRightsKeepTheirDiscountCountAndTextLimits() throws Exception {
        cardAction("tv_edit");
        driver.step("click tv_add_rights");
        driver.step("wait 1500");
        driver.step("click tv_type");
        driver.step("click \"首单折扣\"");
        driver.step("click btn_next");
        assertToast("该类型不能重复添加");
        driver.step("click tv_type");
        driver.step("click \"打折券\"");
        expect("btn_next", "最低9.9折", "et_left_discount 10", "et_right_discount 0");
        expect("btn_next", "最高0.1折", "et_left_discount 0");
        expect("btn_next", "请输入数量", "et_left_discount 8", "et_right_discount 8");
        expect("btn_next", "最多可设置99", "et_coupon_count 100");
        expect("btn_next", "请输入使用说明", "et_coupon_count 99");
        expect("btn_next", "使用说明超出字数限制", "et_info " + new String(new char[51]).replace('\0', '字'));
    }

    @Test
    public void codesAreGeneratedWithinWhatIsLeftAndListed() throws Exception {
        cardAction("tv_six");
        assertEquals(VIPGenerateActivity.class, driver.top().getClass());
        EditText custom = ((RecyclerView) driver.findById("rv_container")).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_name);
        custom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        for (String[] input : new String[][]{{"0", "生成数量必须大于零"}, {"5000", "最多还能生成2200条记录"}}) {
            custom.setText(input[0]);
            driver.step("click tv_submit");
            assertToast(input[1]);
        }
        driver.step("click \"2000张\"");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        assertShows("成功生成2000张\n请前往生成记录下载");
        driver.step("click \"知道了\"");
        driver.step("wait 1500");
        assertEquals(VIPRecordActivity.class, driver.top().getClass());
        assertShows("2000/条");
    }

    @Test
    public void moreCardsAreBoughtInItsCountsAndPaidWithWeChat() throws Exception {
        open("锁客会员卡", VIPListActivity.class);
        driver.step("click title_right_name");
        driver.step("wait 1500");
        assertEquals(OpenVIPActivity.class, driver.top().getClass());
        driver.step("click \"自定义\"");
        expect("btn_pay", "购买张数至少1000张", "et_count 500");
        expect("btn_pay", "购买张数请设置为100的倍数", "et_count 1050");
        driver.step("type et_count 1200");
        assertShows("120");
        List<PayReq> sent = weChatSdk();
        driver.step("click btn_pay");
        driver.step("wait 1500");
        assertEquals("wx17card1200", sent.get(0).prepayId);
        // WeChat reports the payment back to the app's pay entry screen
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.prepayId = sent.get(0).prepayId;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        driver.step("wait 500");
        assertToast("支付成功");
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
    }

    @Test
    public void couponIsMadeThroughRulesThemeAndSettingsToItsPreview() throws Exception {
        open("代金券", CouponActivity.class);
        assertShows("满100可用");
        String[][] inputs = {{"20", "9.9", "0"}, {"50", "29", "1"}};
        for (String[] input : inputs) {
            driver.step("click btnAdd");
            assertEquals(CouponAddActivity.class, driver.top().getClass());
            fillCoupon(input[0], input[1], "100", "2", "2026-12-20至2026-12-31", "2027-01-01至2027-01-31");
            driver.step("click rl_rule");
            driver.step("wait 1500");
            driver.step("click \"周末通用\"");
            driver.step("click btn_confirm");
            driver.step("click btn_next");
            driver.step("wait 1500");
            assertEquals(ChooseThemeActivity.class, driver.top().getClass());
            ((RecyclerView) driver.findById("recyclerView")).findViewHolderForAdapterPosition(1 + Integer.parseInt(input[2])).itemView.performClick();
            driver.step("click btn_confirm");
            assertEquals(CouponSetActivity.class, driver.top().getClass());
            driver.step("click btn_confirm");
            driver.step("wait 1500");
            assertEquals(PreviewActivity.class, driver.top().getClass());
            WebView page = (WebView) driver.findById("wv_container");
            assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl()
                    .contains("couponPrice=" + input[0] + "&salePrice=" + input[1] + "&themeId=1" + (1 + Integer.parseInt(input[2]))));
            // the page's own button goes back to the list
            ((PreviewActivity) driver.top()).toListPage();
            driver.step("wait 1500");
            assertEquals(CouponActivity.class, driver.top().getClass());
        }
    }

    @Test
    public void couponChecksFieldsDatesAndQuantitiesInOrder() throws Exception {
        open("代金券", CouponActivity.class);
        driver.step("click btnAdd");
        driver.step("click btn_next");
        assertToast("请检查必填项");
        fillCoupon("20", "9.9", "100", "2", "2026-12-20至2026-12-31", "2026-12-01至2026-12-10");
        driver.step("click btn_next");
        assertToast("请添加规则说明");
        driver.step("click rl_rule");
        driver.step("wait 1500");
        expect("tv_add", "请输入使用说明");
        driver.step("type et_rule 节假日可用");
        driver.step("click tv_add");
        driver.step("click btn_confirm");
        expect("btn_next", "使用日期应大于领取日期");
        ((TextView) driver.findById("tv_use")).setText("2027-01-01至2027-01-31");
        expect("btn_next", "每人限领不得大于领取总数量", "et_single 200");
        driver.step("type et_single 100");
        driver.step("click btn_next");
        driver.step("wait 1500");
        expect("btn_confirm", "请选择主题");
    }

    /** Types the coupon's amounts and sets its two ranges as the date picker writes them. */
    private void fillCoupon(String money, String sale, String total, String single, String get, String use) throws Exception {
        for (String field : new String[]{"et_money " + money, "et_sale " + sale, "et_total " + total, "et_single " + single}) {
            driver.step("type " + field);
        }
        ((TextView) driver.findById("tv_get")).setText(get);
        ((TextView) driver.findById("tv_use")).setText(use);
    }

    /** The WeChat SDK's API object as the app's pay call reaches it (the WeChat app isn't here): it keeps each pay request. */
    private static List<PayReq> weChatSdk() throws Exception {
        List<PayReq> sent = new ArrayList<>();
        Object api = Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add((PayReq) args[0]);
            }
            return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
        });
        Field field = IntrepidApplication.class.getDeclaredField("mWxapi");
        field.setAccessible(true);
        field.set(null, api);
        return sent;
    }

    /** Opens the member card list and one action of its card's menu. */
    private void cardAction(String id) throws Exception {
        open("锁客会员卡", VIPListActivity.class);
        driver.step("click iv_more");
        driver.step("click " + id);
        driver.step("wait 1500");
    }

    /** Types each "ID TEXT", presses the button and expects the code's message. */
    private void expect(String button, String toast, String... fields) throws Exception {
        for (String field : fields) {
            driver.step("type " + field);
        }
        driver.step("click " + button);
        assertToast(toast);
    }

    private void open(String tile, Class<?> screen) throws Exception {
        driver.step("click \"" + tile + "\"");
        driver.step("wait 2000");
        assertEquals(screen, driver.top().getClass());
    }

    private void assertShows(String text) {
        assertTrue(driver.screen(), driver.screen().contains("\"" + text + "\""));
    }

    private void assertToast(String text) {
        assertTrue(driver.screen(), driver.screen().contains("toast: " + text + "\n"));
    }
}
