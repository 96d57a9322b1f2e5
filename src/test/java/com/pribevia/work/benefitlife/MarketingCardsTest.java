/*
 * Robolectric tests of the marketing screens reached from the store menu: member cards with their
 * codes and purchase, coupons, card promotions, the promotions that spread them, and flash sales.
 * openMarketing opens the menu before each test, and open scrolls it to a tile; most checks go
 * through expect, which types fields in order and reads the toast of a button press. The lists
 * checked by assertRows start with two fixed rows, so rows a test makes are read from index 2 on.
 * WeChat is replaced through reflection on the application's static API field. Photo picks are
 * answered by finishing the gallery screen with a result.
 */
package com.pribevia.work.benefitlife;

import android.view.MotionEvent;
import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.widget.PopupMenu;
import com.pribevia.work.benefitlife.override.activity.BillHotAddActivity;
import com.pribevia.work.benefitlife.override.activity.BillHotGalleryActivity;
import com.pribevia.work.benefitlife.override.activity.GallerySelectorActivity;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.benefitlife.override.activity.BillHotListActivity;
import com.pribevia.work.benefitlife.override.activity.BillHotReleaseActivity;
import com.pribevia.work.benefitlife.override.activity.CardActivity;
import com.pribevia.work.benefitlife.override.activity.CardAddActivity;
import com.pribevia.work.benefitlife.override.activity.CardSetActivity;
import com.pribevia.work.benefitlife.override.activity.ChooseThemeActivity;
import com.pribevia.work.benefitlife.override.activity.CouponActivity;
import com.pribevia.work.benefitlife.override.activity.CouponAddActivity;
import com.pribevia.work.benefitlife.override.activity.CouponSetActivity;
import com.pribevia.work.benefitlife.override.activity.DisplayRackTemplateActivity;
import com.pribevia.work.benefitlife.override.activity.DisplayRackTemplateDetailActivity;
import com.pribevia.work.benefitlife.override.activity.MediaPreviewActivity;
import com.pribevia.work.benefitlife.override.activity.HUICardExtendActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Marketing screens opened from the server's menus: member cards, coupons, card promotions, flash sale. */
@RunWith(RobolectricTestRunner.class)
public class MarketingCardsTest extends LoggedInTestBase {

    /**
     * Every test starts on the "会员营销" menu reached from main_store, whose tiles open scrolls to.
     */
    @Before
    public void openMarketing() throws Exception {
        openHome("1001");
        driver.step("click main_store");
        driver.step("wait 1500");
        driver.step("click \"会员营销\"");
        driver.step("wait 1500");
    }

    @Test
    public void memberCardsAreEditedSharedTakenDownAndDeleted() throws Exception {
        // The list opens with the on-sale 幸福金卡 on row 0 and the taken-down 幸福年卡 on row 1, which
        // must be scrolled to before its texts show.
        open("锁客会员卡", VIPListActivity.class);
        driver.assertShows("幸福金卡", "销售中");
        scrollTo("rv_container", 1);
        driver.assertShows("幸福年卡", "已下架");
        // Each row: list index, new name, new sale price. Each edit first tries a sale price of
        // 400, refused as above the card's value, before the given price is typed.
        String[][] cards = {{"0", "幸福银卡", "189"}, {"1", "幸福钻卡", "259"}};
        for (String[] card : cards) {
            String name = card[1];
            cardMenu(card[0], "tv_edit");
            assertEquals(VIPReleaseActivity.class, driver.top().getClass());
            expect("tv_submit", "卡价值应大于卡售价", "et_product_name " + name, "et_current_name 400");
            driver.step("type et_current_name " + card[2]);
            // Only the second card gets a right, "日常折扣" 8.5, so the reload check below can tell
            // whose rights came back.
            if (name.equals("幸福钻卡")) {
                dailyDiscount("5");
            }
            driver.step("click tv_submit");
            driver.step("wait 1500");
            // Saving returns to the list, which is scrolled to the edited row to find the new
            // name.
            driver.assertToast(name + "已保存");
            assertEquals(VIPListActivity.class, driver.top().getClass());
            scrollTo("rv_container", Integer.parseInt(card[0]));
            driver.assertShows(name);
        }
        for (String[] card : cards) {
            cardMenu(card[0], "tv_edit");
            // Each reopened card must show its saved name and price, e.g. "幸福银卡 189" for row 0.
            assertEquals(card[1] + " " + card[2], driver.text("et_product_name") + " " + driver.text("et_current_name"));
            // the rights saved come back with the card
            assertEquals(card[1].equals("幸福钻卡"), driver.screen().contains("8.5折"));
            driver.step("back");
            // Leaving the form asks to confirm, and "确定" confirms.
            driver.step("click \"确定\"");
        }
        // Clearing the app's WeChat object makes it look for WeChat again; with none, sharing
        // shows the install prompt.
        weChat(null);
        cardMenu("0", "tv_share");
        driver.step("wait 1500");
        driver.assertToast("请先安装微信");
        // Row 0 is taken down and row 1 put up; tv_seven, the menu's shelf action, first shows the
        // action the row offers.
        for (String[] turn : new String[][]{{"0", "下架", "已下架"}, {"1", "上架", "已上架"}}) {
            cardMenu(turn[0], null);
            assertEquals(turn[1], driver.text("tv_seven"));
            driver.step("click tv_seven");
            driver.step("wait 1500");
            driver.assertToast(turn[2]);
        }
        // reopened, each card keeps the state given, and its menu offers the other
        reopenCards("已下架", "上架", "销售中", "下架");
        // A taken-down card can't be shared: sharing row 0 gives "商品已下架".
        cardMenu("0", "tv_share");
        driver.assertToast("商品已下架");
        // item_container is tapped between one row's menu and the next, as reopenCards does.
        driver.step("click item_container");
        // tv_eight deletes after a confirm; with 幸福钻卡 gone, 幸福银卡 is alone on row 0 and keeps its
        // taken-down flag.
        cardMenu("1", "tv_eight");
        driver.step("click \"确定\"");
        driver.step("wait 1500");
        driver.assertToast("已删除");
        scrollTo("rv_container", 0);
        assertFalse(driver.screen().contains("幸福钻卡"));
        driver.assertShows("幸福银卡", "已下架");
        // with no card left a new one is published, and the reloaded list shows it
        cardMenu("0", "tv_eight");
        driver.step("click \"确定\"");
        driver.step("wait 1500");
        // With the list empty, this tv_submit opens a new card form, and the following checks
        // press that form's own submit button.
        driver.step("click tv_submit");
        driver.step("wait 1500");
        expect("tv_submit", "请输入卡名字");
        // Name and prices alone are refused until a right is added; 500 over 299 keeps the
        // value-over-price rule checked earlier.
        expect("tv_submit", "请添加卡权益", "et_product_name 新星卡", "et_origin_name 500", "et_current_name 299");
        dailyDiscount("8");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.assertToast("新星卡已保存");
        // After saving, the list reloads and is scrolled; only the new card is in it.
        driver.step("scroll rv_container");
        driver.assertShows("新星卡");
        assertFalse(driver.screen().contains("幸福银卡"));
        assertFalse(driver.screen().contains("幸福钻卡"));
        // the added card opens with its own values and rights
        cardMenu("0", "tv_edit");
        assertEquals("新星卡 500 299", driver.text("et_product_name") + " " + driver.text("et_origin_name") + " " + driver.text("et_current_name"));
        driver.assertShows("8.8折");
        driver.step("back");
        driver.step("click \"确定\"");
        // The new card is taken down; reopened, row 0 shows the flag and offers putting it up.
        cardMenu("0", "tv_seven");
        driver.assertToast("已下架");
        reopenCards("已下架", "上架");
    }

    /** Leaves the member card list and opens it again; each row, first to last, shows its flag and its menu's shelf action. */
    private void reopenCards(String... flagAndAction) throws Exception {
        driver.step("back");
        open("锁客会员卡", VIPListActivity.class);
        // Arguments come in pairs per row, so four strings check rows 0 and 1, and two check row 0
        // only.
        for (int row = 0; row < flagAndAction.length / 2; row++) {
            // The flag is read from that row's own tv_flag, not the dump, so another row's flag
            // can't match.
            assertEquals(flagAndAction[2 * row], shown("rv_container", row, R.id.tv_flag));
            cardMenu(String.valueOf(row), null);
            assertEquals(flagAndAction[2 * row + 1], driver.text("tv_seven"));
            driver.step("click item_container");
        }
    }

    /** Adds the right "日常折扣" of 8.TENTH on the open card form. */
    private void dailyDiscount(String tenth) throws Exception {
        // The right form is a separate screen: tv_type picks the type, the two editors hold the
        // units and tenths digits, and btn_next returns to the card form, where 8 and 5 show as
        // "8.5折".
        driver.step("click tv_add_rights");
        driver.step("wait 1500");
        assertEquals(CardRightsAddActivity.class, driver.top().getClass());
        for (String step : new String[]{"click tv_type", "click \"日常折扣\"", "type et_left 8", "type et_right " + tenth, "click btn_next"}) {
            driver.step(step);
        }
        assertEquals(VIPReleaseActivity.class, driver.top().getClass());
        driver.assertShows("8." + tenth + "折");
    }

    @Test
    public void cardRightsKeepTheirDiscountCountAndTextLimits() throws Exception {
        // Opens the first card's edit form; adding "首单折扣" there is refused as a type that can't be
        // added twice.
        cardAction("tv_edit");
        driver.step("click tv_add_rights");
        driver.step("wait 1500");
        driver.step("click tv_type");
        driver.step("click \"首单折扣\"");
        driver.step("click btn_next");
        driver.assertToast("该类型不能重复添加");
        driver.step("click tv_type");
        driver.step("click \"打折券\"");
        // both discount editors emptied: asked for a discount, no crash
        expect("btn_next", "请设置券折扣", "et_left_discount", "et_right_discount");
        // The editors hold units and tenths: 10 and 0 make 10.0, above the 9.9 highest accepted.
        expect("btn_next", "最低9.9折", "et_left_discount 10", "et_right_discount 0");
        // 0 with the tenths still 0 makes 0.0, below the 0.1 floor.
        expect("btn_next", "最高0.1折", "et_left_discount 0");
        // 8 and 8 give a valid 8.8, so the count is checked next.
        expect("btn_next", "请输入数量", "et_left_discount 8", "et_right_discount 8");
        // A count of 100 is over the 99 limit; 99 passes.
        expect("btn_next", "最多可设置99", "et_coupon_count 100");
        expect("btn_next", "请输入使用说明", "et_coupon_count 99");
        // new String(new char[51]) is 51 NUL chars, replaced to give 51 copies of one character,
        // which is refused as too long.
        expect("btn_next", "使用说明超出字数限制", "et_info " + new String(new char[51]).replace('\0', '字'));
    }

    @Test
    public void codesAreGeneratedWithinWhatIsLeftAndListed() throws Exception {
        // tv_six on the first card opens the code generator.
        cardAction("tv_six");
        assertEquals(VIPGenerateActivity.class, driver.top().getClass());
        // Row 2 of the option list holds the custom count editor, whose text is set directly below
        // rather than typed.
        EditText custom = ((RecyclerView) driver.findById("rv_container")).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_name);
        // The editor gets a touch-down at (1, 1) first, as a finger's tap would give it, before
        // its text is set.
        custom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // 0 is refused; 5000 is refused with the count still allowed, 2200.
        for (String[] input : new String[][]{{"0", "生成数量必须大于零"}, {"5000", "最多还能生成2200条记录"}}) {
            custom.setText(input[0]);
            driver.step("click tv_submit");
            driver.assertToast(input[1]);
        }
        // 300 is accepted; after the result dialog and going back, the menu is reopened to make a
        // preset "2000张" batch.
        custom.setText("300");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.step("click \"知道了\"");
        driver.step("wait 1500");
        driver.step("back");
        driver.step("click iv_more");
        driver.step("click tv_six");
        driver.step("wait 1500");
        driver.step("click \"2000张\"");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.assertShows("成功生成2000张\n请前往生成记录下载");
        driver.step("click \"知道了\"");
        driver.step("wait 1500");
        assertEquals(VIPRecordActivity.class, driver.top().getClass());
        // The record lists each batch by its count.
        driver.assertShows("2000/条", "300/条");
        // a new batch carries the time it was made
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // (?s) lets .* cross the dump's lines; the 2000 batch must be followed by a quoted time of
        // today as yyyy-MM-dd HH:mm, the date taken from the JVM's default clock and zone.
        assertTrue(driver.screen(), driver.screen().matches("(?s).*\"2000/条\".*\"" + today + " \\d\\d:\\d\\d\".*"));
        driver.step("click \"2000/条\"");
        driver.step("wait 2000");
        // Opening the batch shows where its spreadsheet is kept; the path after the "文件存放：" label
        // must end in 71.xlsx.
        assertTrue(driver.screen(), driver.screen().matches("(?s).*文件存放：\\s*\\S*71.xlsx.*"));
    }

    @Test
    public void moreCardsAreBoughtInItsCountsAndPaidWithWeChat() throws Exception {
        open("锁客会员卡", VIPListActivity.class);
        // title_right_name opens the purchase screen, and "自定义" switches to a typed count.
        driver.step("click title_right_name");
        driver.step("wait 1500");
        assertEquals(OpenVIPActivity.class, driver.top().getClass());
        driver.step("click \"自定义\"");
        // Counts under 1000 and counts not a multiple of 100 are refused: 500 fails the first
        // rule, 1050 the second.
        expect("btn_pay", "购买张数至少1000张", "et_count 500");
        expect("btn_pay", "购买张数请设置为100的倍数", "et_count 1050");
        // a count too long for a number is refused like a small one, no crash
        expect("btn_pay", "购买张数至少1000张", "et_count 12345678901");
        // 1200 passes both rules, and the screen then shows 120.
        driver.step("type et_count 1200");
        driver.assertShows("120");
        // The proxy is installed before paying so the app's pay request is captured rather than
        // reaching WeChat.
        List<PayReq> sent = weChatSdk();
        driver.step("click btn_pay");
        driver.step("wait 1500");
        // The first captured request's prepay id is the one expected for this 1200-card order.
        assertEquals("wx17card1200", sent.get(0).prepayId);
        // WeChat reports the payment back to the app's pay entry screen
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.prepayId = sent.get(0).prepayId;
        // onResp is called on a newly built WXPayEntryActivity with an OK response for that prepay
        // id; the app is then expected to toast success and show PaySuccessActivity.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        driver.step("wait 500");
        driver.assertToast("支付成功");
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
    }

    @Test
    public void couponIsMadeThroughRulesThemeAndSettingsToItsPreview() throws Exception {
        open("代金券", CouponActivity.class);
        // Row 0 is the fixed 20 yuan coupon, usable from 100 and not expired; row 1 is a
        // taken-down 50 yuan one.
        driver.assertShows("满100可用", "¥20");
        assertFalse(driver.screen().contains("已过期"));
        scrollTo("recyclerView", 1);
        driver.assertShows("¥50", "已下架");
        // Each input: face value, sale price, and the theme id the preview URL must carry; 11 is
        // the second tile, 13 the merchant's own photo.
        String[][] inputs = {{"30", "15", "11"}, {"60", "35", "13"}};
        for (String[] input : inputs) {
            driver.step("click btnAdd");
            assertEquals(CouponAddActivity.class, driver.top().getClass());
            // Every coupon gets a limit price of 200, 100 in total and 2 per person, with a use
            // range after the taking range that fill sets.
            fill("2027-01-01至2027-01-31", "et_money " + input[0], "et_sale " + input[1], "et_limit_price 200", "et_total 100", "et_single 2");
            driver.step("click rl_rule");
            driver.step("wait 1500");
            // Choosing and confirming "周末通用" meets the rule check seen in the next test.
            driver.step("click \"周末通用\"");
            driver.step("click btn_confirm");
            driver.step("click btn_next");
            driver.step("wait 1500");
            assertEquals(ChooseThemeActivity.class, driver.top().getClass());
            RecyclerView themes = (RecyclerView) driver.findById("recyclerView");
            if (input[2].equals("11")) {
                themes.findViewHolderForAdapterPosition(1).itemView.performClick();
            } else {
                // the first tile makes a theme of the merchant's own photo
                pick(themes.findViewHolderForAdapterPosition(0).itemView, "theme", 1);
            }
            driver.step("click btn_confirm");
            assertEquals(CouponSetActivity.class, driver.top().getClass());
            driver.step("click btn_confirm");
            driver.step("wait 1500");
            // Only the first coupon goes through the ended session, so the second reaches the
            // preview directly.
            if (input == inputs[0]) {
                // the page finds the session ended: its bridge call offers the re-login, which signs in again
                PreviewActivity preview = (PreviewActivity) driver.top();
                // The preview instance is kept so the check after signing in can show it is still
                // on top.
                AppDriver.bridge(() -> preview.dispatch("{\"type\":\"1\"}"));
                driver.step("wait 100");
                driver.step("click \"重新登录\"");
                driver.step("wait 1500");
                assertEquals(preview, driver.top());
            }
            // The loaded URL must hold the query built from the inputs, e.g.
            // couponPrice=30&salePrice=15&themeId=11 for the first.
            previewThenList("couponPrice=" + input[0] + "&salePrice=" + input[1] + "&themeId=" + input[2], CouponActivity.class);
        }
        // The two made coupons sit on rows 2 and 3.
        assertRows("recyclerView", "30元代金券", "60元代金券");
        // Rows 0 and 2 are taken down and row 1 put up, each answered by its toast.
        shelve("recyclerView", "0", "20元代金券", "下架", "已下架");
        shelve("recyclerView", "1", "50元代金券", "上架", "已上架");
        shelve("recyclerView", "2", "30元代金券", "下架", "已下架");
        // the reloaded rows show their new state, an added one too
        assertEquals("已下架||已下架", flag("recyclerView", 0) + "|" + flag("recyclerView", 1) + "|" + flag("recyclerView", 2));
    }

    @Test
    public void couponChecksFieldsDatesAndQuantitiesInOrder() throws Exception {
        open("代金券", CouponActivity.class);
        driver.step("click btnAdd");
        driver.step("click btn_next");
        // The checks report one problem per press in a fixed order, and a blank form fails the
        // required-field check first.
        driver.assertToast("请检查必填项");
        // The use range given here ends before fill's taking range, which is only reported after
        // the rule check.
        fill("2026-12-01至2026-12-10", "et_money 20", "et_sale 9.9", "et_total 100", "et_single 2");
        driver.step("click btn_next");
        driver.assertToast("请添加规则说明");
        driver.step("click rl_rule");
        driver.step("wait 1500");
        // An empty rule text is refused on the rule screen itself.
        expect("tv_add", "请输入使用说明");
        driver.step("type et_rule 节假日可用");
        driver.step("click tv_add");
        driver.step("click btn_confirm");
        // With a rule added, the date order is checked next.
        expect("btn_next", "使用日期应大于领取日期");
        ((TextView) driver.findById("tv_use")).setText("2027-01-01至2027-01-31");
        // The use range is first moved after the taking range straight on its TextView, as fill
        // does; then 200 per person over a total of 100 is refused, while 100, equal to the total,
        // passes.
        expect("btn_next", "每人限领不得大于领取总数量", "et_single 200");
        driver.step("type et_single 100");
        driver.step("click btn_next");
        driver.step("wait 1500");
        // On the theme screen, confirming with no theme picked is refused.
        expect("btn_confirm", "请选择主题");
    }

    @Test
    public void couponIsPromotedWithAFloorPriceNoHigherThanItsSale() throws Exception {
        open("代金券", CouponActivity.class);
        // A 30 yuan coupon with sale price 15 is made first, so a promotion can be added for it
        // below.
        make("btnAdd", CouponActivity.class, new String[]{"et_money 30", "et_sale 15", "et_limit_price 200", "et_total 100", "et_single 2"},
                "click rl_rule", "wait 1500", "click \"周末通用\"", "click btn_confirm");
        driver.step("back");
        open("代金券推广", CouponActivity.class);
        // The promotion list opens with a fixed 50-count promotion.
        driver.assertShows("推广50张");
        driver.step("click btnAdd");
        assertEquals(HUICardExtendActivity.class, driver.top().getClass());
        driver.step("click rl_extend");
        driver.step("wait 1500");
        driver.step("click btnAdd");
        driver.assertToast("请选择代金券");
        // With "满100减20" picked, its form shows the price 9.9.
        driver.step("click \"满100减20\"");
        driver.step("click btnAdd");
        assertEquals(HUICardExtendActivity.class, driver.top().getClass());
        assertEquals("9.9", ((TextView) driver.findById("et_price")).getText().toString());
        // A floor of 10 is over the 9.9 price and refused; 9.9 itself is saved, so the floor may
        // equal the price.
        expect("btn_save", "底价不能高于售价", "et_price_floor 10", "et_count 80");
        driver.step("type et_price_floor 9.9");
        driver.step("click btn_save");
        driver.step("wait 1500");
        driver.assertToast("推广已保存");
        assertEquals(CouponActivity.class, driver.top().getClass());
        // The coupon made above, "满200减30", gets a promotion with floor 8 and count 70.
        addPromotion("recyclerView", "btnAdd", "满200减30", "8", "70");
        // The new promotions sit on rows 2 and 3.
        assertRows("recyclerView", "推广80张", "推广70张");
        // each promotion opens with its own saved values, an added one too, of an added coupon as well
        for (String[] edit : new String[][]{{"0", "推广50张", "20元代金券 8 50", "60"}, {"2", "推广80张", "20元代金券 9.9 80", "20"},
                {"3", "推广70张", "30元代金券 8 70", "40"}}) {
            // Each edit: row, row text, the saved "coupon floor count" the form must show, and the
            // new count; row 0 is fixed, row 2 was added with 9.9 and 80, row 3 belongs to the
            // made coupon.
            openPromotion("recyclerView", edit[0], edit[1]);
            assertEquals(edit[2], driver.text("tv_extend") + " " + driver.text("et_price_floor") + " " + driver.text("et_count"));
            // An emptied count is refused before the new count is saved.
            expect("btn_save", "请填写必填项", "et_count ");
            savePromotion("recyclerView", edit[0], edit[3], CouponActivity.class);
        }
    }

    @Test
    public void couponIsSpreadByItsCodeAndADisplayRackTemplate() throws Exception {
        open("代金券", CouponActivity.class);
        driver.step("click \"20元代金券\"");
        driver.step("click tv_qrcode");
        driver.step("wait 1500");
        assertEquals(MediaPreviewActivity.class, driver.top().getClass());
        // The code screen gets the coupon's link in its "data" extra, ending with proId=81.
        assertTrue(driver.top().getIntent().getStringExtra("data").endsWith("proId=81"));
        driver.step("click tv_save");
        driver.step("wait 2000");
        // Saving the code image is answered with the album toast.
        driver.assertToast("已保存到手机相册");
        driver.step("back");
        driver.step("click \"20元代金券\"");
        driver.step("click tv_template");
        driver.step("wait 2000");
        assertEquals(DisplayRackTemplateActivity.class, driver.top().getClass());
        driver.assertShows("节日展架");
        // The template list holds a rack for coupon 81, whose detail shows its image URL and
        // copies it.
        driver.step("click \"代金券展架81\"");
        driver.step("wait 1500");
        assertEquals(DisplayRackTemplateDetailActivity.class, driver.top().getClass());
        driver.assertShows("https://cdn.example/rack/81-1.png");
        driver.step("click iv_copy");
        driver.assertToast("复制成功");
    }

    @Test
    public void cardPromotionIsMadeWithItsThemeAndInviteSettingsToItsPreview() throws Exception {
        open("次卡营销", CardActivity.class);
        driver.assertShows("洗车次卡", "10次");
        assertFalse(driver.screen().contains("已过期"));
        scrollTo("rec_list", 1);
        // Row 0 is the fixed 10-use car wash card; row 1 is a 30-day card, taken down.
        driver.assertShows("30天", "已下架");
        // each row previews its own card, and is taken down or put up
        for (String[] row : new String[][]{{"0", "洗车次卡", "cardName=洗车次卡&cardTimes=10&", "下架", "已下架"}, {"1", "美甲月卡", "cardName=美甲月卡&cardTimes=30&", "上架", "已上架"}}) {
            // Each row: index, name, the query its preview URL must contain, the shelf action and
            // its toast.
            scrollTo("rec_list", Integer.parseInt(row[0]));
            driver.step("click \"" + row[1] + "\"");
            driver.step("click tv_yulan");
            driver.step("wait 1500");
            // Robolectric's WebView shadow reports the last URL loaded into the preview.
            String url = shadowOf((WebView) driver.findById("wv_container")).getLastLoadedUrl();
            assertTrue(url, url.contains(row[2]));
            driver.step("back");
            shelve("rec_list", row[0], row[1], row[3], row[4]);
        }
        // Row 0 is now down; row 1, put up, shows an empty flag.
        assertEquals("已下架|", flag("rec_list", 0) + "|" + flag("rec_list", 1));
        // Each input: name, uses and invite reward; an empty reward leaves the share switch off.
        String[][] inputs = {{"保养次卡", "10", ""}, {"美甲次卡", "5", "3"}};
        for (String[] input : inputs) {
            driver.step("click btn_add");
            assertEquals(CardAddActivity.class, driver.top().getClass());
            fill("2027-01-01至2027-01-31", "et_name " + input[0], "et_count " + input[1], "et_count_total 50", "et_price 99", "et_price_before 199");
            driver.step("click btn_next");
            driver.step("wait 1500");
            ((RecyclerView) driver.findById("recyclerView")).findViewHolderForAdapterPosition(1).itemView.performClick();
            // The second theme tile is picked before confirming.
            driver.step("click btn_confirm");
            assertEquals(CardSetActivity.class, driver.top().getClass());
            if (!input[2].isEmpty()) {
                driver.step("click switch_share");
                // With sharing on, an invite count is required, and a top reward of 0 is refused;
                // 6 then passes.
                expect("btn_confirm", "请填写邀请人数");
                expect("btn_confirm", "最高可得次数不能为0", "et_add " + input[2], "et_add_most 0");
                driver.step("type et_add_most 6");
            }
            driver.step("click btn_confirm");
            driver.step("wait 1500");
            // With sharing off, the URL still holds rewardNum with nothing after it, e.g.
            // cardName=保养次卡&cardTimes=10&rewardNum=&.
            previewThenList("cardName=" + input[0] + "&cardTimes=" + input[1] + "&rewardNum=" + input[2] + "&", CardActivity.class);
        }
        assertRows("rec_list", "保养次卡", "美甲次卡");
        shelve("rec_list", "2", "保养次卡", "下架", "已下架");
        // The first made card, row 2, is taken down like the fixed ones.
        assertEquals("已下架", flag("rec_list", 2));
    }

    @Test
    public void cardPromotionsAreSpreadWithTheirOwnFloorAndCount() throws Exception {
        open("次卡营销", CardActivity.class);
        // A 保养次卡 card is made first so it can be promoted below.
        make("btn_add", CardActivity.class, new String[]{"et_name 保养次卡", "et_count 10", "et_count_total 50", "et_price 99", "et_price_before 199"});
        driver.step("back");
        open("次卡推广", CardActivity.class);
        driver.assertShows("推广20张");
        // Each edit: row, card name, the saved "price floor count", and the new count; row 0 shows
        // 99 89 20.
        for (String[] edit : new String[][]{{"0", "洗车次卡", "99 89 20", "30"}, {"1", "美甲月卡", "199 150 10", "15"}}) {
            openPromotion("rec_list", edit[0], edit[1]);
            assertEquals(edit[1] + " " + edit[2], driver.text("tv_extend") + " " + driver.text("et_price") + " " + driver.text("et_price_floor") + " " + driver.text("et_count"));
            // A floor equal to the price is refused here, while a coupon promotion accepts a floor
            // equal to its price.
            expect("btn_save", "底价要低于售价", "et_price_floor " + driver.text("et_price"));
            driver.step("type et_price_floor 79");
            savePromotion("rec_list", edit[0], edit[3], CardActivity.class);
        }
        driver.step("click btn_add");
        driver.step("click rl_extend");
        driver.step("wait 1500");
        // Adding with no card picked is refused.
        expect("btn_add", "请选择一张卡");
        driver.step("click \"洗车次卡\"");
        driver.step("click btn_add");
        // The picked card fills its name and the price 99.
        assertEquals("洗车次卡 99", driver.text("tv_extend") + " " + driver.text("et_price"));
        driver.step("type et_price_floor 79");
        driver.step("type et_count 40");
        driver.step("click btn_save");
        driver.step("wait 1500");
        driver.assertToast("推广已保存");
        // The made card gets a promotion with floor 69 and count 35.
        addPromotion("rec_list", "btn_add", "保养次卡", "69", "35");
        assertRows("rec_list", "推广40张", "推广35张");
        // an added promotion opens with its own values and keeps its edit
        openPromotion("rec_list", "3", "推广35张");
        assertEquals("保养次卡 99 69 35", driver.text("tv_extend") + " " + driver.text("et_price") + " " + driver.text("et_price_floor") + " " + driver.text("et_count"));
        savePromotion("rec_list", "3", "25", CardActivity.class);
    }

    @Test
    public void cardPromotionNeedsACountAndASaleBelowThePrice() throws Exception {
        open("次卡营销", CardActivity.class);
        driver.step("click btn_add");
        // The form starts with 0 uses, a price equal to the original and a use range before the
        // taking range; each expect below corrects one input to reach the next message: name, uses
        // 10, price 99, which leaves the dates.
        fill("2026-12-01至2026-12-10", "et_count 0", "et_count_total 50", "et_price 199", "et_price_before 199");
        expect("btn_next", "请检查必填项");
        expect("btn_next", "卡次数/数量不能为0", "et_name 洗车次卡");
        // A sale price equal to the original is refused; 99 under 199 passes.
        expect("btn_next", "售价要低于原价", "et_count 10");
        expect("btn_next", "使用日期应大于领取日期", "et_price 99");
    }

    @Test
    public void flashSaleItemIsTakenDownAndPutBackUp() throws Exception {
        open("限时秒杀", BillHotListActivity.class);
        // each row counts its own orders and uses
        scrollTo("rv_container", 1);
        // Row 1 counts 2 orders and 1 use; row 0 is in progress with 5 and 3.
        driver.assertShows("订单数:2  使用数:1 ");
        scrollTo("rv_container", 0);
        driver.assertShows("进行中", "订单数:5  使用数:3 ");
        // Row 0 goes down; row 1 goes up and shows 进行中.
        shelveFlashSale(0, "双人牛排套餐", "下架", "已下架");
        shelveFlashSale(1, "下午茶套餐", "上架", "进行中");
        // reopened, each keeps the state given, and its menu offers the other
        driver.step("back");
        open("限时秒杀", BillHotListActivity.class);
        flashSaleShows(0, "双人牛排套餐", "已下架");
        flashSaleShows(1, "下午茶套餐", "进行中");
        shelveFlashSale(0, "双人牛排套餐", "上架", "进行中");
    }

    /** Takes the flash-sale list's row down or puts it up; the row then shows the state. */
    private void shelveFlashSale(int row, String title, String action, String state) throws Exception {
        // Unlike shelve, no toast is checked; the row's tv_status text is read instead.
        tapShelf("rv_container", String.valueOf(row), title, action);
        assertEquals(state, shown("rv_container", row, R.id.tv_status));
    }

    /** The flash-sale list's row shows its state, and its menu offers the other shelf action. */
    private void flashSaleShows(int row, String title, String state) throws Exception {
        assertEquals(state, shown("rv_container", row, R.id.tv_status));
        driver.step("click \"" + title + "\"");
        // tv_jia in the open menu offers the action opposite to the state: 上架 when down, otherwise
        // 下架.
        assertEquals(state.equals("已下架") ? "上架" : "下架", driver.text("tv_jia"));
        driver.step("click rl_view");
    }

    @Test
    public void flashSaleReleaseChecksItsFieldsInOrder() throws Exception {
        open("限时秒杀", BillHotListActivity.class);
        driver.step("click tv_submit");
        driver.step("wait 1500");
        assertEquals(BillHotReleaseActivity.class, driver.top().getClass());
        // Each expect leaves its fields typed, so the next press passes the earlier checks and
        // stops at the next one.
        expect("bt_submit", "请输入标题");
        expect("bt_submit", "请输入原价", "et_product_name 双人牛排套餐");
        expect("bt_submit", "原价应大于零", "et_origin_name 0");
        expect("bt_submit", "请输入售价", "et_origin_name 198");
        expect("bt_submit", "售价应大于零", "et_current_name 0");
        // A price of 200 over the original 198 is refused.
        expect("bt_submit", "原价应大于售价", "et_current_name 200");
        // a price fills the commission with its floor (6%), so it is raised past the price here
        expect("bt_submit", "跨店分佣不能大于售价", "et_current_name 99", "et_brokerage_name 100");
        // A commission of 6 passes, and the count checks follow.
        expect("bt_submit", "请输入数量", "et_brokerage_name 6");
        expect("bt_submit", "提供数量应大于零", "et_total_name 0");
        expect("bt_submit", "请输入限购数量", "et_total_name 20");
        expect("bt_submit", "限购数量应大于零", "et_limit_name 0");
        // A limit of 30 over the count of 20 is refused; 2 passes and only the validity period is
        // left.
        expect("bt_submit", "提供数量应大于或等于限购数量", "et_limit_name 30");
        expect("bt_submit", "请选择有效期", "et_limit_name 2");
    }

    @Test
    public void flashSaleIsPublishedWithItsPackageRowsAndImages() throws Exception {
        open("限时秒杀", BillHotListActivity.class);
        // Both titles go through the same form, package rows and images.
        for (String title : new String[]{"三人火锅套餐", "四人烧烤套餐"}) {
            driver.step("click tv_submit");
            driver.step("wait 1500");
            // Original 298, price 199, commission 12, count 30 and limit 2 pass every check of the
            // previous test.
            for (String field : new String[]{"et_product_name " + title, "et_origin_name 298", "et_current_name 199", "et_brokerage_name 12", "et_total_name 30", "et_limit_name 2"}) {
                driver.step("type " + field);
            }
            // The period is set with the date dialog ("20" then "31") and the time dialog's submit
            // before the form is sent.
            driver.step("click time_start_container");
            driver.step("click \"20\"");
            driver.step("click \"31\"");
            driver.step("click market_date_confirm");
            driver.step("click time_container");
            driver.step("click btnSubmit");
            driver.step("click bt_submit");
            driver.step("wait 1500");
            assertTrue(driver.screen(), driver.top() instanceof BillHotAddActivity);
            // A package row without a unit is refused by its number, row 1 here.
            expect("tv_submit", "第1条信息，请选择单位", "et_product 肥牛", "et_number 2", "et_price 68");
            driver.step("click tv_unit");
            PopupMenu units = ShadowPopupMenu.getLatestPopupMenu();
            // The unit popup's first item is chosen by calling its listener with that menu item,
            // as a tap on it would.
            shadowOf(units).getOnMenuItemClickListener().onMenuItemClick(units.getMenu().getItem(0));
            driver.step("click tv_submit");
            driver.step("wait 1500");
            assertEquals(BillHotGalleryActivity.class, driver.top().getClass());
            // Three photos go to the first image list; after tv_master, one goes to the second.
            pick("one_container", 3);
            driver.step("click tv_master");
            pick("two_container", 1);
            driver.step("click tv_submit");
            driver.step("wait 2500");
            // The publish toast names the title, and the list comes back.
            driver.assertToast(title + "已发布");
            assertEquals(BillHotListActivity.class, driver.top().getClass());
        }
        // The two published ones are rows 2 and 3.
        assertRows("rv_container", "三人火锅套餐", "四人烧烤套餐");
        // a published one taken down stays down
        shelveFlashSale(3, "四人烧烤套餐", "下架", "已下架");
        driver.step("back");
        open("限时秒杀", BillHotListActivity.class);
        flashSaleShows(3, "四人烧烤套餐", "已下架");
    }

    /** Taps an image list's add tile (its last) and the phone's gallery hands back that many photos. */
    private void pick(String list, int count) throws Exception {
        RecyclerView images = (RecyclerView) driver.findById(list);
        // The add tile is the adapter's last item, so its index is the item count minus one.
        pick(images.findViewHolderForAdapterPosition(images.getAdapter().getItemCount() - 1).itemView, list, count);
    }

    /** Taps the add tile and the phone's gallery hands back that many photos (named after the list). */
    private void pick(View tile, String list, int count) throws Exception {
        // Tapping the tile must open the gallery screen, which is then answered here.
        tile.performClick();
        driver.step("wait 500");
        assertEquals(GallerySelectorActivity.class, driver.top().getClass());
        ArrayList<BillHotGalleryBean> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each photo is a copy of the stub poster in the app's external files dir, named by
            // list and index, e.g. "one_container0.png"; REPLACE_EXISTING lets a later pick
            // overwrite files of the same name.
            File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), list + i + ".png");
            Files.copy(Paths.get("stubs/server/data/poster/store.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
            picked.add(new BillHotGalleryBean(photo.getPath()));
        }
        // The beans go back as the "data" extra with RESULT_OK, and finishing returns that result
        // to the screen that opened the gallery.
        driver.top().setResult(Activity.RESULT_OK, new Intent().putExtra("data", picked));
        driver.top().finish();
        driver.step("wait 1500");
    }

    /** The preview page shows what the server made of the inputs; its own button goes back to the list. */
    private void previewThenList(String sent, Class<?> list) throws Exception {
        assertEquals(PreviewActivity.class, driver.top().getClass());
        String url = shadowOf((WebView) driver.findById("wv_container")).getLastLoadedUrl();
        // An empty sent string matches any URL, which make relies on.
        assertTrue(url, url.contains(sent));
        ((PreviewActivity) driver.top()).toListPage();
        driver.step("wait 1500");
        assertEquals(list, driver.top().getClass());
    }

    /**
     * Makes a coupon or card from its list (its add button): the fields, the steps before the theme, the second theme,
     * the settings as they are, then its preview back to the list.
     */
    private void make(String add, Class<?> list, String[] fields, String... steps) throws Exception {
        driver.step("click " + add);
        fill("2027-01-01至2027-01-31", fields);
        for (String step : steps) {
            driver.step(step);
        }
        // The extra steps run after the fields and before the theme screen, e.g. choosing a coupon
        // rule.
        driver.step("click btn_next");
        driver.step("wait 1500");
        ((RecyclerView) driver.findById("recyclerView")).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The first confirm takes the theme, the second the settings as they are.
        driver.step("click btn_confirm");
        driver.step("click btn_confirm");
        driver.step("wait 1500");
        previewThenList("", list);
    }

    /** Types the fields ("ID TEXT") and sets the two ranges as the date picker writes them: taking from Dec 20, using as given. */
    private void fill(String use, String... fields) throws Exception {
        // Fields are typed first; the two ranges are then set straight on their TextViews in the
        // form start + "至" + end.
        for (String field : fields) {
            driver.step("type " + field);
        }
        ((TextView) driver.findById("tv_get")).setText("2026-12-20至2026-12-31");
        ((TextView) driver.findById("tv_use")).setText(use);
    }

    /** The WeChat SDK's API object as the app's pay call reaches it (the WeChat app isn't here): it keeps each pay request. */
    private static List<PayReq> weChatSdk() throws Exception {
        // The list is shared with the proxy's handler, so pay requests sent later show up in the
        // returned list.
        List<PayReq> sent = new ArrayList<>();
        weChat(Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            // Only sendReq calls are recorded, each cast to PayReq.
            if (method.getName().equals("sendReq")) {
                sent.add((PayReq) args[0]);
            }
            // Methods returning boolean answer true and methods returning int answer 0; any other
            // return type gets null.
            return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
        }));
        return sent;
    }

    /** Sets the app's WeChat API object; null makes the app ask the phone anew, which has no WeChat. */
    private static void weChat(Object api) throws Exception {
        // mWxapi is a private static field of IntrepidApplication, so it is set with a null
        // target.
        Field field = IntrepidApplication.class.getDeclaredField("mWxapi");
        field.setAccessible(true);
        field.set(null, api);
    }

    /** Opens the menu of the member card list's row and taps the action, if one is named. */
    private void cardMenu(String row, String action) throws Exception {
        // Rows are passed as strings and parsed; scrolling first makes the row's view holder
        // exist.
        scrollTo("rv_container", Integer.parseInt(row));
        RecyclerView cards = (RecyclerView) driver.findById("rv_container");
        // iv_more is looked up inside that row's view, so the menu belongs to the right card.
        cards.findViewHolderForAdapterPosition(Integer.parseInt(row)).itemView.findViewById(R.id.iv_more).performClick();
        driver.step("wait 100");
        // With no action the menu is left open for the caller to read, as reopenCards does.
        if (action != null) {
            driver.step("click " + action);
            driver.step("wait 1500");
        }
    }

    /**
     * Adds a promotion of the picked item from the promotion list (its add button) and expects the server's message;
     * the pick list's first item, promoted before, shows as chosen.
     */
    private void addPromotion(String list, String add, String pick, String floor, String count) throws Exception {
        for (String step : new String[]{"click " + add, "click rl_extend", "wait 1500"}) {
            driver.step(step);
        }
        // The pick screen reuses the list's id; its row 0, already promoted, is marked "已选择".
        assertEquals("已选择", shown(list, 0, R.id.tv_select));
        // The list is then scrolled, the item picked and confirmed with the same add button id,
        // and floor and count typed on the promotion form.
        for (String step : new String[]{"scroll " + list, "click \"" + pick + "\"", "click " + add,
                "type et_price_floor " + floor, "type et_count " + count, "click btn_save", "wait 1500"}) {
            driver.step(step);
        }
        driver.assertToast("推广已保存");
    }

    /** Opens the promotion of the list's row by its text. */
    private void openPromotion(String list, String row, String text) throws Exception {
        scrollTo(list, Integer.parseInt(row));
        driver.step("click \"" + text + "\"");
        driver.step("wait 1500");
        assertEquals(HUICardExtendActivity.class, driver.top().getClass());
    }

    /** Saves the open promotion with a new count; the list it goes back to shows the count on the row. */
    private void savePromotion(String list, String row, String count, Class<?> screen) throws Exception {
        // The new count is typed over the old one, and the list row then shows "推广" + count + "张".
        driver.step("type et_count " + count);
        driver.step("click btn_save");
        driver.step("wait 1500");
        driver.assertToast("推广已修改");
        assertEquals(screen, driver.top().getClass());
        scrollTo(list, Integer.parseInt(row));
        driver.assertShows("推广" + count + "张");
    }

    /** Takes the list's row (by its text) down or puts it up and expects the server's message. */
    private void shelve(String list, String row, String text, String action, String toast) throws Exception {
        tapShelf(list, row, text, action);
        driver.assertToast(toast);
    }

    /** Opens the menu of the list's row by its text and taps its shelf action. */
    private void tapShelf(String list, String row, String text, String action) throws Exception {
        // Tapping the row's text opens its menu; the action is then tapped by its text.
        scrollTo(list, Integer.parseInt(row));
        driver.step("click \"" + text + "\"");
        driver.step("click \"" + action + "\"");
        driver.step("wait 1500");
    }

    /** The shelf flag on the list's row (empty while on sale). */
    private String flag(String list, int row) throws Exception {
        return shown(list, row, R.id.tv_flag);
    }

    /** The text of the view with that id on the list's row. */
    private String shown(String list, int row, int id) throws Exception {
        // findViewHolderForAdapterPosition returns null for a row with no laid-out view, so the
        // row is scrolled to first.
        scrollTo(list, row);
        return ((TextView) ((RecyclerView) driver.findById(list)).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** The list's rows after its two fixed ones show the texts, one each (the rows added). */
    private void assertRows(String list, String... texts) throws Exception {
        for (int i = 0; i < texts.length; i++) {
            // Added rows start at index 2, after the two fixed rows.
            scrollTo(list, 2 + i);
            driver.assertShows(texts[i]);
        }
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
        // Fields are typed in order and stay typed, so successive calls build on each other.
        for (String field : fields) {
            driver.step("type " + field);
        }
        driver.step("click " + button);
        driver.assertToast(toast);
    }

    /** Opens a tile of the menu, scrolling its list down as a finger would until the tile shows. */
    private void open(String tile, Class<?> screen) throws Exception {
        RecyclerView menu = (RecyclerView) driver.findById("recyclerView");
        // At most ten half-height scrolls; the loop stops once the tile's quoted text is in the
        // dump, and if it never shows, the click and class check below fail.
        for (int i = 0; i < 10 && !driver.screen().contains("\"" + tile + "\""); i++) {
            menu.scrollBy(0, menu.getHeight() / 2);
            driver.step("wait 100");
        }
        driver.step("click \"" + tile + "\"");
        driver.step("wait 2000");
        assertEquals(screen, driver.top().getClass());
    }

}
