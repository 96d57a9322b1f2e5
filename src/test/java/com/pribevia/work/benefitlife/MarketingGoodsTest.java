/*
 * Robolectric tests drive the logged-in app from Home into each marketing tile and check, step by
 * step, the activity on top, view texts, toasts and the values read back through Received. Each
 * test starts from the base class's openHome, and tile() reaches MarketingActivity and then the
 * named tile. The helpers cover what plain driver steps do not: rows() reads every row of a
 * RecyclerView, range() fills take-out discount rows directly, addPhoto() and pickPhoto() return a
 * picked photo from GallerySelectorActivity, and weChatAnswers() feeds a pay response to
 * WXPayEntryActivity. Waits after taps that load data or open screens let the next assertion see
 * the reloaded screen.
 */
package com.pribevia.work.benefitlife;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.Received;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.activity.BillHotBuyActivity;
import com.pribevia.work.benefitlife.override.activity.BillHotBuyAddActivity;
import com.pribevia.work.benefitlife.override.activity.BillHotListActivity;
import com.pribevia.work.benefitlife.override.activity.BillIncreaseListActivity;
import com.pribevia.work.benefitlife.override.activity.BillIncreasePreviewActivity;
import com.pribevia.work.benefitlife.override.activity.BillIncreaseReleaseActivity;
import com.pribevia.work.benefitlife.override.activity.GallerySelectorActivity;
import com.pribevia.work.benefitlife.override.activity.GoodsGalleryActivity;
import com.pribevia.work.benefitlife.override.activity.GroupActivity;
import com.pribevia.work.benefitlife.override.activity.GroupAddActivity;
import com.pribevia.work.benefitlife.override.activity.HUICardActivity;
import com.pribevia.work.benefitlife.override.activity.HUICardExtendActivity;
import com.pribevia.work.benefitlife.override.activity.HotGoodsGalleryActivity;
import com.pribevia.work.benefitlife.override.activity.HUICardMaidanExtendActivity;
import com.pribevia.work.benefitlife.override.activity.HUICardNewActivity;
import com.pribevia.work.benefitlife.override.activity.MarketingActivity;
import com.pribevia.work.benefitlife.override.activity.OrderDeliveryRangeActivity;
import com.pribevia.work.benefitlife.override.activity.PaySuccessActivity;
import com.pribevia.work.benefitlife.override.activity.RedAddActivity;
import com.pribevia.work.benefitlife.override.activity.RedExtendActivity;
import com.pribevia.work.benefitlife.override.activity.RedRecordActivity;
import com.pribevia.work.benefitlife.override.activity.TakeOutDiscountSetActivity;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.benefitlife.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Marketing tiles for goods and promotions: hot goods, group buy, red packets, bill add-on, HUI spread, flash-sale promotion. */
@RunWith(RobolectricTestRunner.class)
public class MarketingGoodsTest extends LoggedInTestBase {

    /**
     * Runs before every test, so each one begins on Home through LoggedInTestBase's openHome with
     * the argument as given.
     */
    @Before
    public void openHome() throws Exception {
        openHome("1001");
    }

    @Test
    public void redPacketsAreCreatedAndToppedUpAndPaidByWeChat() throws Exception {
        tile("红包推广");
        assertEquals(RedExtendActivity.class, driver.top().getClass());
        // The first row comes from the list the screen loads, before anything is created.
        assertEquals("总额：100.00元 \n领取：12人", driver.text("tv_left"));
        driver.step("click btn_add");
        assertEquals(RedAddActivity.class, driver.top().getClass());
        driver.step("click btn_add");
        driver.assertToast("请输入红包总金额");
        driver.step("type et_money 20");
        driver.step("type et_count 5");
        // The button's total is 1% above the typed amount: 20 gives ¥20.20, and the top-up below
        // turns 8 into ¥8.08.
        assertEquals("创建并支付 ¥20.20", driver.text("btn_add"));
        driver.step("click btn_add");
        // The wait lets the pay request go out before a WeChat answer is delivered; without it the
        // answer could arrive before the screen is waiting for one.
        driver.step("wait 1500");
        // A cancelled payment only shows a toast and leaves the form open, so the same form can
        // then be paid.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        driver.assertToast("支付取消");
        assertEquals(RedAddActivity.class, driver.top().getClass());
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
        assertEquals("¥20.20", driver.text("tv_time"));
        // The success screen's title button goes back to the packet list, and the wait lets the
        // list reload before it is read.
        driver.step("click title_right_name");
        driver.step("wait 1500");
        assertEquals(RedExtendActivity.class, driver.top().getClass());
        driver.step("click btn_add");
        // The server rows show two decimals, while the created rows show the amount as typed (20,
        // 30), as the next assertion expects.
        pay("30", "3");
        // each packet created is a row of its own; the first row keeps its total
        assertEquals(Arrays.asList("总额：100.00元 \n领取：12人", "总额：50.00元 \n领取：30人", "总额：20元 \n领取：0人",
                "总额：30元 \n领取：0人"), rows("recycler_view", R.id.tv_left));

        // tv_red on the first row opens the top-up form for that packet.
        driver.step("click tv_red");
        // a zero amount holds no packet: the count is left as typed and the tap says so
        driver.step("type et_money 0");
        driver.step("type et_count 2");
        driver.step("click btn_add");
        driver.assertToast("最多可输入0个红包");
        driver.step("type et_money 0.05");
        driver.step("type et_count 9");
        // This toast comes from typing alone, with no tap: 0.05 caps the count at 5, one per 0.01,
        // so 9 is refused.
        driver.assertToast("最多可输入5个红包");
        driver.step("type et_money 8");
        driver.step("type et_count 2");
        driver.step("click btn_add");
        driver.step("wait 1500");
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
        assertEquals("¥8.08", driver.text("tv_time"));
        driver.step("click title_right_name");
        driver.step("wait 1500");
        // a top-up adds to what the packet holds and to its time (+10天 by default)
        assertEquals("总额：108.00元 \n领取：12人", driver.text("tv_left"));
        assertEquals("剩余：108.00元 \n退回：0元", driver.text("tv_right"));
        assertEquals("置顶 | 20天", driver.text("tv_tip"));
        // another packet adds only its own top-ups
        RecyclerView packets = (RecyclerView) driver.findById("recycler_view");
        // The row must be scrolled into view and laid out before its view holder can be asked for;
        // off-screen positions have no holder.
        packets.scrollToPosition(1);
        driver.step("wait 100");
        packets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_red).performClick();
        pay("6", "2");
        // The second packet's total goes from 50.00 to 56.00 with the 6 paid, while the first
        // stays at 108.00.
        assertEquals(Arrays.asList("剩余：108.00元 \n退回：0元", "剩余：14.50元 \n退回：2.00元", "剩余：20元 \n退回：0元",
                "剩余：30元 \n退回：0元"), rows("recycler_view", R.id.tv_right));
        assertEquals("总额：56.00元 \n领取：30人", rows("recycler_view", R.id.tv_left).get(1));
        // a top-up adds no row
        assertEquals(4, ((RecyclerView) driver.findById("recycler_view")).getAdapter().getItemCount());

        // iv_start acts on the first visible row and puts that packet on pause.
        driver.step("click iv_start");
        driver.step("wait 1000");
        assertEquals("暂停中", driver.text("tv_status"));
        // iv_data opens the packet's claim records.
        driver.step("click iv_data");
        driver.step("wait 1500");
        assertEquals(RedRecordActivity.class, driver.top().getClass());
        assertEquals("001", driver.text("tv_name"));
    }

    @Test
    public void groupBuyIsPublishedFromAPickedSeckillItem() throws Exception {
        tile("拼团");
        assertEquals(GroupActivity.class, driver.top().getClass());
        assertEquals("招牌套餐", driver.text("tv_title"));
        // a price the server leaves out shows as 0.00 from the first time its row is drawn
        assertEquals("拼团价 ¥29.00 原价：0.00", rows("recyclerView", R.id.tv_price).get(2));
        driver.step("click btn_add");
        driver.step("wait 1500");
        assertEquals(GroupAddActivity.class, driver.top().getClass());
        // rl_name opens a picker of seckill items; its confirm button refuses an empty choice.
        driver.step("click rl_name");
        driver.step("wait 1500");
        assertEquals("确定选择", driver.text("btn_add"));
        driver.step("click btn_add");
        driver.assertToast("请选择一个秒杀商品");
        driver.step("click \"鲜虾云吞\"");
        driver.step("click btn_add");
        assertEquals(GroupAddActivity.class, driver.top().getClass());
        assertEquals("鲜虾云吞", driver.text("tv_name"));
        // The original price is filled in from the picked item, here 18.00, so the group price is
        // checked against it.
        assertEquals("18.00", driver.text("et_price_before"));
        driver.step("click tv_people");
        driver.step("click \"3人团\"");
        driver.step("type et_price 19");
        // The group price is checked before the time: 19 is above 18.00 and is refused before any
        // time is asked for.
        driver.step("click btn_commit");
        driver.assertToast("拼团价不能高于原价");
        driver.step("type et_price 9.9");
        driver.step("click btn_commit");
        driver.assertToast("请选择成团时间");
        driver.step("click \"24小时\"");
        driver.step("click btn_commit");
        driver.step("wait 1500");
        driver.assertToast("发布成功");
        assertEquals(GroupActivity.class, driver.top().getClass());
        driver.step("click btn_add");
        driver.step("wait 1500");
        driver.step("click rl_name");
        driver.step("wait 1500");
        driver.step("click \"招牌牛肉面\"");
        driver.step("click btn_add");
        driver.step("click tv_people");
        driver.step("click \"2人团\"");
        driver.step("type et_price 15");
        driver.step("click \"12小时\"");
        driver.step("click btn_commit");
        driver.step("wait 1500");
        // Published group buys are added after the three server rows, in the order they were
        // published.
        assertEquals(Arrays.asList("招牌套餐", "双人下午茶", "周末早茶", "鲜虾云吞", "招牌牛肉面"), rows("recyclerView", R.id.tv_title));
        // New rows show the group price as typed (9.9, 15), while the server rows show two
        // decimals.
        assertEquals(Arrays.asList("拼团价 ¥39.90 原价：59.00", "拼团价 ¥49.00 原价：88.00", "拼团价 ¥29.00 原价：0.00", "拼团价 ¥9.9 原价：18.00",
                "拼团价 ¥15 原价：28.00"), rows("recyclerView", R.id.tv_price));
        // An active group buy offers 下架 and an inactive one offers 上架, so each call also checks
        // the state of the row before it is flipped.
        shelveGroupBuy(0, "招牌套餐", "下架");
        shelveGroupBuy(1, "双人下午茶", "上架");
        shelveGroupBuy(3, "鲜虾云吞", "下架");
        // reopened, each keeps the state given, and 招牌套餐 is put back up
        driver.step("back");
        assertEquals(MarketingActivity.class, driver.top().getClass());
        driver.step("click \"拼团\"");
        driver.step("wait 1500");
        assertEquals(Arrays.asList("已下架", "拼团中", "拼团中", "已下架", "拼团中"), rows("recyclerView", R.id.tv_status));
        shelveGroupBuy(0, "招牌套餐", "上架");
        // Row 0 was scrolled into view by shelveGroupBuy, so the status read here is that row's,
        // back to active.
        assertEquals("拼团中", driver.text("tv_status"));
    }

    /** Opens the menu of the group buy on the row, which offers the shelf action, and taps it. */
    private void shelveGroupBuy(int row, String title, String action) throws Exception {
        // The row is scrolled to first, because the click step finds a title only when its row is
        // on screen.
        scrollTo("recyclerView", row);
        driver.step("click \"" + title + "\"");
        // Checking the offered action before tapping catches a row that is not in the state the
        // caller expects.
        assertEquals(action, driver.text("tv_jia2"));
        driver.step("click tv_jia2");
        driver.step("wait 1500");
    }

    @Test
    public void huiSpreadSetsItsDiscountTakeOutRangesAndBillDays() throws Exception {
        tile("HUI卡推广");
        assertEquals(HUICardActivity.class, driver.top().getClass());
        driver.step("click \"全场推广\"");
        driver.step("wait 1500");
        assertEquals(HUICardNewActivity.class, driver.top().getClass());
        // The discount shown before any change is 9.5.
        assertEquals("9.5", driver.text("tv_discount"));
        driver.step("click \"到店消费\"");
        driver.step("wait 1500");
        // 10 is above the 9.9 ceiling and is refused on save; the 8.8 chip then replaces it.
        driver.step("type et_left 10");
        driver.step("click tv_save");
        driver.assertToast("最高9.9折");
        driver.step("click \"8.8折\"");
        driver.step("click tv_save");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        assertEquals("8.8", driver.text("tv_discount"));
        driver.step("click \"自提订单\"");
        driver.step("wait 1500");
        // The 自提订单 tab starts at 0, not at the 8.8 just saved, so each order type holds its own
        // discount.
        assertEquals("0", driver.text("et_left"));
        driver.step("click \"9折\"");
        driver.step("click tv_save");
        driver.step("wait 1500");
        // Saving 9 for pickup leaves tv_discount at 8.8, the in-store value, while 9.0 is shown
        // elsewhere on screen.
        assertEquals("8.8", driver.text("tv_discount"));
        driver.assertShows("9.0");
        driver.step("click \"到店消费\"");
        driver.step("wait 1500");
        // Back on 到店消费, the saved 8.8 is split over the two fields as 8 and 8.
        assertEquals("8", driver.text("et_left"));
        assertEquals("8", driver.text("et_right"));
        driver.step("click iv_close");

        driver.step("click tv_takeout_open");
        driver.step("wait 1500");
        assertEquals(TakeOutDiscountSetActivity.class, driver.top().getClass());
        // 12 is outside the allowed 10 to 0.1, so confirm is refused until it is retyped as 8.
        driver.step("type et_discount 12");
        driver.step("click btn_confirm");
        driver.assertToast("折扣填写有误，10 ~ 0.1 之间");
        driver.step("type et_discount 8");
        // three ranges added, the first of them deleted again
        driver.step("click iv_opt");
        range(1, "30", "40", "9").findViewById(R.id.iv_opt).performClick();
        driver.step("click iv_opt");
        range(1, "60", "80", "9");
        driver.step("click iv_opt");
        range(2, "90", "120", "8.5");
        driver.step("click switch_share");
        driver.step("click btn_confirm");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        assertEquals(HUICardNewActivity.class, driver.top().getClass());
        assertEquals("已开启", driver.text("tv_takeout_open"));
        // the ranges saved come back: the two added, not the one deleted
        driver.step("click tv_takeout_open");
        driver.step("wait 1500");
        // 20 and 50 belong to the existing first row, which was never edited.
        driver.assertShows("20", "50", "60", "80", "90", "120", "8.5");
        assertTrue(driver.screen(), !driver.screen().contains("\"30\""));
        driver.step("back");

        // The first back leaves HUICardNewActivity for HUICardActivity, where 买单推广 is listed.
        driver.step("back");
        driver.step("click \"买单推广\"");
        driver.step("wait 1500");
        assertEquals(HUICardMaidanExtendActivity.class, driver.top().getClass());
        // The first-order field shows 8.8, the value saved on 全场推广 above.
        assertEquals("8.8", driver.text("et_first"));
        driver.step("type et_day 12");
        driver.step("click btn_save");
        // A day discount over 10 is refused, and the day stays at its shown 周三 until another is
        // picked.
        driver.assertToast("特惠日折扣不能大于10");
        assertEquals("周三", driver.text("tv_day"));
        driver.step("click rl_day");
        driver.step("click \"周五\"");
        driver.step("type et_day 7.5");
        driver.step("click btn_save");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        // A successful save closes the form and returns to HUICardActivity; reopening it shows the
        // saved day and discount.
        assertEquals(HUICardActivity.class, driver.top().getClass());
        driver.step("click \"买单推广\"");
        driver.step("wait 1500");
        assertEquals("7.5", driver.text("et_day"));
        assertEquals("周五", driver.text("tv_day"));
    }

    @Test
    public void billAddOnIsReleasedPreviewedPublishedAndTakenDown() throws Exception {
        tile("买单加购");
        assertEquals(BillIncreaseListActivity.class, driver.top().getClass());
        driver.step("click tv_submit");
        driver.step("wait 1500");
        assertEquals(BillIncreaseReleaseActivity.class, driver.top().getClass());
        // The delivery method starts as 到店自提.
        assertEquals("到店自提", driver.text("tv_method_name"));
        driver.step("click submit");
        // The image is checked before any text field.
        driver.assertToast("请选择图片");
        driver.step("click iv_image_name");
        pickPhoto();
        // Tapping the mask over the picked image uploads it; the mask is gone from the screen once
        // the upload succeeds.
        driver.step("click view_mask");
        driver.step("wait 1500");
        driver.assertToast("上传成功");
        assertTrue(driver.screen(), !driver.screen().contains("view_mask"));
        driver.step("type et_product_name 鲜榨橙汁");
        driver.step("type et_origin_name 8");
        driver.step("type et_current_name 9");
        driver.step("click submit");
        // The original price 8 must exceed the sale price, so 9 is refused and 5 passes.
        driver.assertToast("原价应大于售价");
        driver.step("type et_current_name 5");
        driver.step("type et_condition_name 满30元");
        driver.step("type et_total_name 10");
        driver.step("type et_number_name 20");
        driver.step("click submit");
        // The limit typed into et_number_name, 20, is more than the 10 offered in et_total_name,
        // so it is refused; 2 passes.
        driver.assertToast("提供数量应大于或等于限购数量");
        driver.step("type et_number_name 2");
        driver.step("click submit");
        driver.assertToast("请选择有效期");
        // tv_time opens the date picker, and confirming takes the date it offers, which is enough
        // to pass the validity check.
        driver.step("click tv_time");
        driver.step("click market_date_confirm");
        driver.step("click submit");
        // With every check passed, submit opens the preview rather than publishing.
        assertEquals(BillIncreasePreviewActivity.class, driver.top().getClass());
        assertEquals("鲜榨橙汁", driver.text("tv_product_name"));
        driver.step("click view_publish");
        // Publishing asks for confirmation; the longer wait covers the publish and the list
        // reload.
        driver.step("click \"确定\"");
        driver.step("wait 2500");
        driver.assertToast("发布成功");
        assertEquals(BillIncreaseListActivity.class, driver.top().getClass());
        releaseAddOn("柠檬气泡水");
        // Released add-ons come after the two server rows, in release order.
        assertEquals(Arrays.asList("柠檬茶", "卤蛋", "鲜榨橙汁", "柠檬气泡水"), rows("rv_container", R.id.tv_name));

        // listed and added add-ons are taken down or put up, and the reopened list keeps each state
        for (String[] turn : new String[][]{{"0", "下架"}, {"1", "上架"}, {"3", "下架"}}) {
            // Rows 0 and 1 are server rows and row 3 is the added 柠檬气泡水, so the loop covers both
            // kinds.
            addOnMenu(Integer.parseInt(turn[0]), turn[1]);
            driver.step("click tv_thr");
            driver.step("wait 1500");
            driver.assertToast("操作成功");
        }
        driver.step("back");
        driver.step("click \"买单加购\"");
        driver.step("wait 1500");
        assertEquals(Arrays.asList("已下架", "售卖中", "售卖中", "已下架"), rows("rv_container", R.id.tv_status));
        // Each reopened menu now offers the opposite action, and tv_back closes it without acting,
        // so the states are left as they were.
        for (String[] turn : new String[][]{{"0", "上架"}, {"1", "下架"}, {"3", "上架"}}) {
            addOnMenu(Integer.parseInt(turn[0]), turn[1]);
            driver.step("click tv_back");
        }
    }

    /** Opens the menu of the add-on on the row, which offers the shelf action. */
    private void addOnMenu(int row, String action) throws Exception {
        scrollTo("rv_container", row);
        ((RecyclerView) driver.findById("rv_container")).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_more).performClick();
        assertEquals(action, driver.text("tv_thr"));
    }

    @Test
    public void hotGoodsAreAddedWithTheirAlbumCategoryAndRange() throws Exception {
        tile("爆款商品");
        assertEquals(BillHotBuyActivity.class, driver.top().getClass());
        // The first row is the server's 招牌牛肉面.
        assertEquals("招牌牛肉面", driver.text("tv_name"));
        // the empty-list tip lies under the rows: at the list's place, drawn before it
        View tips = driver.findById("tv_tips"), list = driver.findById("srl_container");
        assertEquals(list.getTop(), tips.getTop());
        assertTrue(((ViewGroup) list.getParent()).indexOfChild(tips) < ((ViewGroup) list.getParent()).indexOfChild(list));
        driver.step("click tv_submit");
        driver.step("wait 1500");
        assertEquals(BillHotBuyAddActivity.class, driver.top().getClass());
        driver.step("click btn_next");
        // The name is checked before the image: 请输入商品名称 comes first, then 请上传图片 once a name is
        // typed.
        driver.assertToast("请输入商品名称");
        driver.step("type et_name 红烧排骨面");
        driver.step("click btn_next");
        driver.assertToast("请上传图片");

        driver.step("click iv_image_name");
        driver.step("wait 1500");
        assertEquals(HotGoodsGalleryActivity.class, driver.top().getClass());
        driver.step("click tv_submit");
        // With no main image the album refuses to submit; it takes one to six.
        driver.assertToast("主图最少一张，最多6张");
        addPhoto("one_container");
        driver.step("click tv_submit");
        // One image is not enough on its own: tv_master must set it as the default main image
        // before the album submits.
        driver.assertToast("请先设置默认主图");
        driver.step("click tv_master");
        addPhoto("two_container");
        driver.step("click tv_submit");
        assertEquals(BillHotBuyAddActivity.class, driver.top().getClass());
        // tv_number counts the two photos added, one in each grid.
        assertEquals("2", driver.text("tv_number"));

        driver.step("type et_sale 30");
        driver.step("type et_price 25");
        driver.step("type et_total 50");
        driver.step("click tv_type");
        driver.step("click tv_confirm");
        // Confirming the category picker without changes takes the path it shows, 美食>面食>牛肉面.
        assertEquals("美食>面食>牛肉面", driver.text("tv_type"));
        driver.step("click tv_limit_yes");
        driver.step("click btn_next");
        // With tv_limit_yes tapped, a delivery range is required; the second item below leaves it
        // off and is added with no range.
        driver.assertToast("请选择配送范围");
        driver.step("click tv_send");
        driver.step("wait 1500");
        assertEquals(OrderDeliveryRangeActivity.class, driver.top().getClass());
        driver.step("click \"5公里\"");
        driver.step("click tv_submit");
        assertEquals("5公里内", driver.text("tv_send"));
        driver.step("click btn_next");
        // The range check comes before the price check: only once a range is set is the sale price
        // 30 refused against the original 25.
        driver.assertToast("抢购价要低于原价");
        driver.step("type et_sale 18.8");
        driver.step("click btn_next");
        driver.step("wait 1500");
        driver.assertToast("添加成功");
        assertEquals(BillHotBuyActivity.class, driver.top().getClass());
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.step("type et_name 番茄牛腩面");
        driver.step("click iv_image_name");
        driver.step("wait 1500");
        addPhoto("one_container");
        driver.step("click tv_master");
        addPhoto("two_container");
        driver.step("click tv_submit");
        driver.step("type et_sale 20");
        driver.step("type et_price 30");
        driver.step("type et_total 10");
        driver.step("click tv_type");
        driver.step("click tv_confirm");
        driver.step("click btn_next");
        driver.step("wait 1500");
        assertEquals(Arrays.asList("招牌牛肉面", "酸辣粉", "红烧排骨面", "番茄牛腩面"), rows("rv_container", R.id.tv_name));
        // The added row shows the sale price as typed, 18.8, with ¥ and two spaces before 原价.
        assertTrue(rows("rv_container", R.id.tv_price).get(2).startsWith("抢购价 \u00a518.8  原价：25"));
        // an added row keeps its own shelf state through the reload
        driver.step("scroll rv_container");
        driver.step("click \"番茄牛腩面\"");
        // Tapping tv_jia2 takes the item down; after the reload its menu offers 上架.
        driver.step("click tv_jia2");
        driver.step("wait 1500");
        driver.assertToast("操作成功");
        driver.step("scroll rv_container");
        driver.step("click \"番茄牛腩面\"");
        assertEquals("上架", driver.text("tv_jia2"));
        driver.step("click rl_view");
        driver.step("back");
        assertEquals(MarketingActivity.class, driver.top().getClass());

        driver.step("click \"商品相册\"");
        driver.step("wait 1500");
        assertEquals(GoodsGalleryActivity.class, driver.top().getClass());
        // the store has no main image yet: the album's detail images are not taken for one
        driver.step("click tv_submit");
        driver.assertToast("主图最少一张，最多6张");
        addPhoto("one_container");
        driver.step("click tv_master");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        assertEquals(MarketingActivity.class, driver.top().getClass());
        // reopened, the main image is the saved one and the details are the album, so it saves again as it is
        String logo = Received.last("logo");
        String album = Received.last("album");
        driver.step("click \"商品相册\"");
        driver.step("wait 1500");
        driver.step("click tv_master");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        assertEquals(logo, Received.last("logo"));
        assertEquals(album, Received.last("album"));
    }

    @Test
    public void discountRangesAndDayDiscountsAreCheckedInOrder() throws Exception {
        tile("HUI卡推广");
        driver.step("click \"全场推广\"");
        driver.step("wait 1500");
        driver.step("click tv_takeout_open");
        driver.step("wait 1500");
        // One added row left empty is refused before any range or discount is checked.
        driver.step("click iv_opt");
        driver.step("click btn_confirm");
        driver.assertToast("请完善商品价格或折扣");
        // 40 to 80 and 60 to 55 both fail the range check; 60 to 80 passes it, so the last two
        // rows reach the discount check, where 10.5 and 0.05 fall outside 10 to 0.1.
        String[][] rows = {{"40", "80", "9", "价格区间填写有误"}, {"60", "55", "9", "价格区间填写有误"},
                {"60", "80", "10.5", "折扣填写有误，10 ~ 0.1 之间"}, {"60", "80", "0.05", "折扣填写有误，10 ~ 0.1 之间"}};
        for (String[] row : rows) {
            range(1, row[0], row[1], row[2]);
            driver.step("click btn_confirm");
            driver.assertToast(row[3]);
        }
        // With the existing row and the one added above, the first tap makes three rows and the
        // second is refused.
        driver.step("click iv_opt");
        driver.step("click iv_opt");
        driver.assertToast("最多添加3条");
        assertEquals(TakeOutDiscountSetActivity.class, driver.top().getClass());

        driver.step("back");
        driver.step("back");
        driver.step("click \"买单推广\"");
        driver.step("wait 1500");
        // The first-order discount is checked before the normal-day one: 10.5 fails, 10 is
        // accepted as the boundary, and only then is 11 refused for normal days.
        driver.step("type et_first 10.5");
        driver.step("click btn_save");
        driver.assertToast("首单折扣不能大于10");
        driver.step("type et_first 10");
        driver.step("type et_normal 11");
        driver.step("click btn_save");
        driver.assertToast("普通日折扣不能大于10");
        assertEquals(HUICardMaidanExtendActivity.class, driver.top().getClass());
    }

    @Test
    public void flashSalePromotionsOpenWithTheirOwnFloorAndANewOneIsPicked() throws Exception {
        tile("秒杀推广");
        assertEquals(BillHotListActivity.class, driver.top().getClass());
        // Each row holds the item, price, original price, current floor and the new floor to save.
        String[][] rows = {{"双人牛排套餐", "99", "198", "89", "85"}, {"下午茶套餐", "39", "78", "35", "32"}};
        for (int i = 0; i < rows.length; i++) {
            String[] row = rows[i];
            editFloor(i, row);
            driver.assertShows("底价 ¥" + row[4] + " 原价：" + row[2]);
        }

        driver.step("click tv_submit");
        driver.step("click btn_save");
        // Saving with nothing picked is refused.
        driver.assertToast("请填写必填项");
        driver.step("click rl_extend");
        driver.step("wait 1500");
        // Picking an item that is already promoted does not count as a choice; the picker still
        // asks for one.
        driver.step("click \"双人牛排套餐\"");
        driver.step("click tv_submit");
        driver.assertToast("请选择一个爆款秒杀");
        ((RecyclerView) driver.findById("rv_container")).scrollToPosition(2);
        driver.step("wait 100");
        driver.step("click \"招牌烤鱼套餐\"");
        driver.step("click tv_submit");
        assertEquals(HUICardExtendActivity.class, driver.top().getClass());
        // The price and original price come from the picked item, 128 and 168.
        assertEquals("128", driver.text("et_price"));
        assertEquals("168", driver.text("et_price_before"));
        driver.step("type et_price_floor 130");
        driver.step("click btn_save");
        // A floor of 130 is above the price 128 and is refused; 110 passes.
        driver.assertToast("底价要低于售价");
        driver.step("type et_price_floor 110");
        driver.step("click btn_save");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        assertEquals(BillHotListActivity.class, driver.top().getClass());
        driver.step("click tv_submit");
        driver.step("click rl_extend");
        driver.step("wait 1500");
        driver.step("scroll rv_container");
        driver.step("click \"香辣小龙虾\"");
        driver.step("click tv_submit");
        driver.step("type et_price_floor 70");
        driver.step("click btn_save");
        driver.step("wait 1500");
        assertEquals(Arrays.asList("双人牛排套餐", "下午茶套餐", "招牌烤鱼套餐", "香辣小龙虾"), rows("rv_container", R.id.tv_title));
        assertEquals(Arrays.asList("底价 ¥85 原价：198", "底价 ¥32 原价：78", "底价 ¥110 原价：168", "底价 ¥70 原价：128"),
                rows("rv_container", R.id.tv_price));
        // an added promotion opens with its own values, as a listed one does; saved again, it stays one row with its new floor
        editFloor(2, new String[]{"招牌烤鱼套餐", "128", "168", "110", "100"});
        assertEquals(Arrays.asList("底价 ¥85 原价：198", "底价 ¥32 原价：78", "底价 ¥100 原价：168", "底价 ¥70 原价：128"),
                rows("rv_container", R.id.tv_price));
    }

    /** Opens the flash-sale promotion on the row, checks its item, price, original price and floor, and saves a new floor. */
    private void editFloor(int row, String[] values) throws Exception {
        // Scrolling first puts the row's title on screen for the click step.
        scrollTo("rv_container", row);
        driver.step("click \"" + values[0] + "\"");
        driver.step("wait 1500");
        assertEquals(HUICardExtendActivity.class, driver.top().getClass());
        assertEquals(values[0], driver.text("tv_extend"));
        assertEquals(values[1], driver.text("et_price"));
        assertEquals(values[2], driver.text("et_price_before"));
        assertEquals(values[3], driver.text("et_price_floor"));
        driver.step("type et_price_floor " + values[4]);
        driver.step("click btn_save");
        driver.step("wait 1500");
        driver.assertToast("保存成功");
        assertEquals(BillHotListActivity.class, driver.top().getClass());
    }

    /** Opens a marketing tile from Home, as the server's menu lists it. */
    private void tile(String name) throws Exception {
        // main_store opens MarketingActivity, which lists the tiles by name; the wait lets the
        // list load before the click.
        driver.step("click main_store");
        driver.step("wait 1500");
        assertEquals(MarketingActivity.class, driver.top().getClass());
        driver.step("click \"" + name + "\"");
        driver.step("wait 1500");
    }

    /** Pays a packet's amount and count with WeChat and goes back to the reloaded list. */
    private void pay(String money, String count) throws Exception {
        // The top-up and create forms share et_money, et_count and btn_add, so this serves both.
        driver.step("type et_money " + money);
        driver.step("type et_count " + count);
        driver.step("click btn_add");
        driver.step("wait 1500");
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        // This is the success screen's title button; the wait lets the list reload before it is
        // read.
        driver.step("click title_right_name");
        driver.step("wait 1500");
    }

    /** What the list's rows show in that view, first to last: each row scrolled to in turn, then back to the first. */
    private List<String> rows(String list, int view) throws Exception {
        // Each row is scrolled to before it is read, because findViewHolderForAdapterPosition
        // returns null for rows that are not laid out, and the list goes back to the top
        // afterwards so later steps start from row 0.
        RecyclerView rows = (RecyclerView) driver.findById(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            driver.step("wait 100");
            texts.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(view)).getText().toString());
        }
        rows.scrollToPosition(0);
        driver.step("wait 100");
        return texts;
    }

    /** Releases an add-on from the list's button with a form that passes: photo, fields, validity, then the preview's publish. */
    private void releaseAddOn(String name) throws Exception {
        // Fills the same fields as the checked release in the test, with values that pass:
        // original 8 above sale 5, limit 2 within the 10 offered.
        driver.step("click tv_submit");
        driver.step("wait 1500");
        driver.step("click iv_image_name");
        pickPhoto();
        driver.step("click view_mask");
        driver.step("wait 1500");
        for (String field : new String[] {"et_product_name " + name, "et_origin_name 8", "et_current_name 5",
                "et_condition_name 满30元", "et_total_name 10", "et_number_name 2"}) {
            driver.step("type " + field);
        }
        driver.step("click tv_time");
        driver.step("click market_date_confirm");
        driver.step("click submit");
        driver.step("click view_publish");
        driver.step("click \"确定\"");
        driver.step("wait 2500");
    }

    /** Types a price range and its discount into a row of the take-out discount list; the row's view. */
    private View range(int position, String min, String max, String discount) {
        // Texts are set straight on the row's fields with no steps, so the row must already be
        // laid out or its holder is null.
        View row = ((RecyclerView) driver.findById("recyclerView")).findViewHolderForAdapterPosition(position).itemView;
        ((TextView) row.findViewById(R.id.et_min)).setText(min);
        ((TextView) row.findViewById(R.id.et_max)).setText(max);
        ((TextView) row.findViewById(R.id.et_discount)).setText(discount);
        return row;
    }

    /** Adds one photo to a gallery grid through its add tile (the last one) and the picker; the screen uploads it. */
    private void addPhoto(String grid) throws Exception {
        RecyclerView container = (RecyclerView) driver.findById(grid);
        // The add tile is the grid's last adapter item, so tapping it opens the picker.
        container.findViewHolderForAdapterPosition(container.getAdapter().getItemCount() - 1).itemView.performClick();
        driver.step("wait 300");
        pickPhoto();
        driver.step("wait 1500");
    }

    /** The phone's gallery hands one photo back to the screen that opened the picker. */
    private void pickPhoto() throws Exception {
        // The bundled PNG is copied into the app's external files directory, replacing any earlier
        // copy, so the picked path exists on the app's storage.
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "goods.png");
        Files.copy(Paths.get("stubs/server/data/poster/store.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The picker must be on top, because the result below is set on whatever activity is on
        // top.
        assertEquals(GallerySelectorActivity.class, driver.top().getClass());
        ArrayList<BillHotGalleryBean> picked = new ArrayList<>();
        picked.add(new BillHotGalleryBean(photo.getPath()));
        // The picked list goes back under "data", and finishing the picker delivers it with
        // RESULT_OK to the screen that opened it.
        driver.top().setResult(Activity.RESULT_OK, new Intent().putExtra("data", picked));
        driver.top().finish();
        driver.step("wait 300");
    }

    /** WeChat's answer to the pay request the app handed to its SDK (0 paid, -1 error, -2 cancelled). */
    private void weChatAnswers(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A fresh WXPayEntryActivity gets the response through onResp, the callback WeChat would
        // invoke, and the app's pay handling reacts to it.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        driver.step("wait 300");
    }

}
