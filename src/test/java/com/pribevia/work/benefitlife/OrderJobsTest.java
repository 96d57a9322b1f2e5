/*
 * Robolectric tests that drive the merchant app's order, refund, printer and scan-to-verify
 * screens through the shared driver, using step strings such as click, type and wait. Each test
 * first calls start, which stores a login for the chosen merchant, opens the home screen and
 * switches to a tab. It then checks the top activity, the latest toast and the dumped screen text.
 * To find a list row, the helpers walk the view tree for the order number's text view, scroll the
 * order lists when it is missing, and climb to the RecyclerView child so buttons inside the row
 * can be clicked by resource name. The receipt test reads a shadow Bluetooth socket on a daemon
 * thread into a buffer that both threads lock. Resource ids are looked up by name at run time, so
 * helpers take id names as strings.
 */
package com.pribevia.work.benefitlife;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.index.OrderSearchActivity;
import com.pribevia.work.benefitlife.index.fragment.OrderNewFragment;
import com.pribevia.work.benefitlife.override.activity.ScanOrderActivity;
import com.pribevia.work.benefitlife.override.activity.ScanOrderSelfActivity;
import com.pribevia.work.benefitlife.override.activity.ScanProductOrderActivity;
import com.pribevia.work.benefitlife.override.activity.VerifyActivity;
import com.pribevia.work.benefitlife.override.constant.Constant;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.print.PrintActivity;
import com.pribevia.work.benefitlife.print.PrintConnActivity;
import com.pribevia.work.benefitlife.print.PrintContentActivity;
import com.pribevia.work.benefitlife.print.PrintSettingActivity;
import com.pribevia.work.benefitlife.refund.RefundNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Orders tab's jobs: search, process, refund, print, the printers and scanning to verify. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends LoggedInTestBase {

    /** A stored login of the merchant (1001: store without printers, 1002: cloud printers, 1003: no store). */
    private void start(String merchant, String tab) throws Exception {
        // a stored login keeps the session in the default preferences too, where some calls read it
        SharedPrefsHelper.putValue(Constant.ID, merchant);
        // The token is built from the merchant id, so merchant 1001 gets tk1001. Both values are
        // written before openHome runs.
        SharedPrefsHelper.putValue(Constant.TOKEN, "tk" + merchant);
        openHome(merchant);
        driver.step("click " + tab);
        // The fixed wait lets the tab's content settle before callers look up rows. row() only
        // waits 100 ms between its scrolls.
        driver.step("wait 1500");
    }

    @Test
    public void searchFindsTheOrderOfTheNumberTyped() throws Exception {
        start("1001", "main_order_rl");
        driver.step("click order_new_rl_search");
        driver.step("click search_confirm_tv");
        // Confirming with an empty field raises a toast and keeps the search screen open, which
        // the next assertion checks.
        assertEquals("请输入订单号", AppDriver.toast());
        assertEquals(OrderSearchActivity.class, driver.top().getClass());
        // Each number is searched in turn, and the first row whose number view shows exactly that
        // text must be found.
        for (String number : new String[]{"D30101", "D40202"}) {
            driver.step("type search_content_et " + number);
            driver.step("click search_confirm_tv");
            driver.step("wait 1500");
            assertEquals(number, text(row(number), "item_order_num_tv"));
        }
        driver.step("type search_content_et D777");
        driver.step("click search_confirm_tv");
        driver.step("wait 1500");
        // An unknown number shows the no-data view, and the screen dump must not contain the
        // quoted number D20102.
        assertTrue(driver.findById("search_nodata").isShown());
        assertTrue(!driver.screen().contains("\"D20102\""));
    }

    @Test
    public void rowButtonsDispatchDeliverCallAndShowTheWay() throws Exception {
        start("1001", "main_order_rl");
        // On this tab, the view with id item_order_refund_tv opens the delivery confirmation. The
        // test goes by the dialog it shows, not by the id's name.
        click(row("D00101"), "item_order_refund_tv");
        assertTrue(driver.screen().contains("\"确定要配送吗？\""));
        driver.step("click \"确定\"");
        driver.step("wait 1500");
        assertEquals("配送成功", AppDriver.toast());
        click(row("D00101"), "rl_phone_user");
        assertTrue(driver.screen().contains("dialog_util_message_tv AppCompatTextView \"13800001111\""));
        // run returns the driver's log of the step. The dial intent is checked in that log because
        // pressing the call button leaves no toast.
        String log = driver.run(Collections.singletonList("click \"呼叫\""));
        assertTrue(log, log.contains("android.intent.action.DIAL"));

        ((TabLayout) driver.findById("tayLayout")).getTabAt(1).select();
        // The tab was selected directly on the TabLayout instead of by a click step, so the wait
        // gives the second tab's list time to appear.
        driver.step("wait 1500");
        click(row("D10101"), "item_order_print_tv");
        driver.step("wait 1500");
        assertEquals("送达成功", AppDriver.toast());
        click(row("D10101"), "item_order_map_tv");
        // The map button opens MapActivity, whose address view must show the order's address.
        driver.step("wait 1500");
        assertEquals(MapActivity.class, driver.top().getClass());
        assertEquals("武林广场", ((TextView) driver.findById("map_address")).getText().toString());
        driver.step("click map_route_ll");
        driver.step("click gaode_btn");
        // The route button and then the map-app button raise a toast asking to install the map
        // app, since none is installed under Robolectric.
        assertEquals("请安装高德地图", AppDriver.toast());
        driver.step("click map_back");
        click(row("D10102"), "item_order_refund_tv");
        // Only 300 ms is waited here, because the rider-contact dialog is checked in the screen
        // dump rather than by a toast.
        driver.step("wait 300");
        String screen = driver.screen();
        assertTrue(screen, screen.contains("\"联系骑手\"") && screen.contains("\"13700007777\""));
    }

    @Test
    public void pickupIsConfirmedAndADispatchedOrderShowsTheRiderCode() throws Exception {
        start("1002", "main_order_rl");
        // For merchant 1002 the button's label is checked before clicking, and clicking it
        // confirms the pickup with a toast that names the order.
        assertEquals("已自提", text(row("Z00101"), "item_order_refund_tv"));
        click(row("Z00101"), "item_order_refund_tv");
        driver.step("wait 1500");
        assertEquals("订单Z00101已自提", AppDriver.toast());
        click(row("Z00102"), "item_order_refund_tv");
        driver.step("wait 500");
        // A dispatched order opens a screen whose tv_tips text tells the rider to scan the code.
        assertEquals("骑手扫码取货", ((TextView) driver.findById("tv_tips")).getText().toString());
    }

    @Test
    public void refundOfChosenItemsOrOfTheWholeOrderReturnsToTheList() throws Exception {
        openRefund("D20101");
        assertEquals(driver.screen(), RefundNewActivity.class, driver.top().getClass());
        assertEquals("D20101", ((TextView) driver.findById("item_refund_order_by_tv")).getText().toString());
        // Confirming before any product is chosen raises a toast and leaves the refund screen
        // open.
        driver.step("click refund_bottom_confirm_tv");
        assertEquals("请选择商品", AppDriver.toast());
        click(item("宫保鸡丁"), "item_product_add_iv");
        driver.step("click refund_reason_ll");
        ListView reasons = (ListView) driver.findById("dialog_list_lv");
        // performItemClick gets position 1 and id 1 and selects the second reason. getChildAt(1)
        // must already be laid out, or the view passed is null.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        driver.step("click dialog_list_confirm_tv");
        assertEquals("买重复了", ((TextView) driver.findById("refund_refuse_tv")).getText().toString());
        driver.step("click refund_bottom_confirm_tv");
        driver.step("wait 1500");
        assertEquals("退款成功", AppDriver.toast());
        // A successful refund closes the refund screen and returns to IndexActivity.
        assertEquals(IndexActivity.class, driver.top().getClass());

        ((TabLayout) driver.findById("tayLayout")).getTabAt(4).select();
        driver.step("wait 1500");
        click(row("D40102"), "item_order_refund_tv");
        driver.step("wait 1500");
        String products = driver.screen();
        // The refund screen of D40102 lists 牛肉面 and not 宫保鸡丁.
        assertTrue(products, products.contains("\"牛肉面\"") && !products.contains("\"宫保鸡丁\""));
        // item_refund_model_tv switches to the whole-order refund, which is confirmed without
        // choosing any item.
        driver.step("click item_refund_model_tv");
        driver.step("click refund_bottom_confirm_tv");
        driver.step("wait 1500");
        assertEquals("退款成功", AppDriver.toast());
        assertEquals(IndexActivity.class, driver.top().getClass());
    }

    @Test
    public void refundQuantityStaysBetweenNoneAndTheNumberOrdered() throws Exception {
        openRefund("D20101");
        View rice = item("米饭");
        click(rice, "item_product_reduce_iv");
        // Reducing a product that is already at zero raises the minimum toast.
        assertEquals("已到最小值", AppDriver.toast());
        click(rice, "item_product_add_iv");
        click(rice, "item_product_add_iv");
        assertEquals("2", text(rice, "item_product_number_show_tv"));
        // The recorded toasts are cleared, so the next assertion depends only on the third add.
        ShadowToast.reset();
        click(rice, "item_product_add_iv");
        assertEquals("已到最大数量", AppDriver.toast());
        // The third add is refused: the count stays at 2 and the maximum toast appears.
        assertEquals("2", text(rice, "item_product_number_show_tv"));
        // With two rice chosen and nothing else, the refund total reads 8.0.
        assertEquals("8.0", ((TextView) driver.findById("item_refund_user_money_tv")).getText().toString());
    }

    @Test
    public void printAsksForAPrinterWhileTheStoreHasNone() throws Exception {
        start("1001", "main_order_rl");
        click(row("D00101"), "item_order_print_tv");
        driver.step("wait 1500");
        // Merchant 1001 has no printers, so printing an order only raises the set-a-printer toast.
        assertEquals("请设置打印机", AppDriver.toast());
    }

    @Test
    public void receiptGoesToTheChosenCloudPrinterAndThePairedOne() throws Exception {
        start("1002", "main_setting_rl");
        // The paired printer must exist before the printer list opens, so that its name can be
        // clicked there to connect.
        BluetoothDevice printer = pairPrinter();
        driver.step("click setting_print_rl");
        driver.step("wait 1500");
        driver.step("click \"小票打印机\"");
        driver.step("wait 1500");
        assertEquals("连接成功", AppDriver.toast());
        driver.step("click head_back_rl");
        // Robolectric's static state for shadow Bluetooth devices is cleared after the connection,
        // before listen creates the socket it reads.
        ShadowBluetoothDevice.reset();
        ByteArrayOutputStream receipt = listen(printer);

        driver.step("click main_order_rl");
        driver.step("wait 1500");
        click(row("Z00101"), "item_order_print_tv");
        driver.step("wait 1500");
        assertTrue(driver.screen().contains("\"选择打印机\""));
        driver.step("click dialog_print_choose_confirm_tv");
        // Confirming the printer dialog before a printer is picked raises a toast.
        assertEquals("请选择打印机", AppDriver.toast());
        // Each row holds an order, the cloud printer to pick, that printer's number and a dish.
        // The bytes the paired printer receives must contain the order, the number and the dish.
        // The buffer is never cleared, so the second check reads both receipts.
        for (String[] choice : new String[][]{{"Z00101", "前台云打印机", "918500123", "酸菜鱼"}, {"Z00102", "后厨云打印机", "918500456", "炒饭"}}) {
            click(row(choice[0]), "item_order_print_tv");
            driver.step("wait 1500");
            driver.step("click \"" + choice[1] + "\"");
            driver.step("click dialog_print_choose_confirm_tv");
            driver.step("wait 1500");
            String printed = printed(receipt);
            assertTrue(printed, printed.contains(choice[0]) && printed.contains(choice[2]) && printed.contains(choice[3]));
        }
    }

    @Test
    public void printersAreListedRenamedEditedDisconnectedAndAdded() throws Exception {
        start("1002", "main_setting_rl");
        driver.step("click setting_print_rl");
        driver.step("wait 1500");
        assertEquals(PrintActivity.class, driver.top().getClass());
        driver.step("click \"后厨云打印机\"");
        driver.step("click print_conn_name_ll");
        // A type step with no text clears the field, and confirming an empty name raises a toast.
        driver.step("type dialog_edit_et");
        driver.step("click dialog_edit_confirm_tv");
        assertEquals("请输入名称", AppDriver.toast());
        driver.step("click print_conn_name_ll");
        driver.step("type dialog_edit_et 面点打印机");
        driver.step("click dialog_edit_confirm_tv");
        driver.step("wait 1500");
        driver.step("click print_conn_title_ll");
        driver.step("wait 1500");
        // The edit screen shows the new name together with the printer's stored number and key.
        assertEquals("面点打印机", driver.text("print_name_et"));
        assertEquals("918500456", driver.text("print_num_et"));
        assertEquals("m3Qz58", driver.text("print_key_et"));
        // head_reg leaves the edit screen, and head_back_rl then returns to the printer list,
        // which must show both printers.
        driver.step("click head_reg");
        driver.step("click head_back_rl");
        driver.step("wait 1500");
        driver.assertShows("面点打印机", "前台云打印机");
        driver.step("click \"前台云打印机\"");
        assertEquals(PrintConnActivity.class, driver.top().getClass());
        driver.step("click print_conn_name_ll");
        driver.step("type dialog_edit_et 收银台打印机");
        driver.step("click dialog_edit_confirm_tv");
        driver.step("wait 1500");
        // Renaming from the printer's screen raises a success toast and updates the name shown
        // there.
        assertEquals("重命名成功", AppDriver.toast());
        assertEquals("收银台打印机", ((TextView) driver.findById("print_conn_name")).getText().toString());
        driver.step("click print_conn_title_ll");
        driver.step("wait 1500");
        assertEquals(PrintSettingActivity.class, driver.top().getClass());
        assertEquals("918500123", ((TextView) driver.findById("print_num_et")).getText().toString());
        driver.step("type print_name_et 吧台打印机");
        driver.step("type print_num_et 918500777");
        driver.step("type print_key_et Zx90");
        driver.step("click print_brand_ll");
        ListView brands = (ListView) driver.findById("dialog_list_lv");
        // The brand chosen at position 0 is the one the later assertion reads back from
        // print_brand_tv.
        brands.performItemClick(brands.getChildAt(0), 0, 0);
        driver.step("click dialog_list_confirm_tv");
        driver.step("click print_go_btn");
        driver.step("wait 1500");
        assertEquals("吧台打印机", ((TextView) driver.findById("print_conn_name")).getText().toString());
        driver.step("click print_conn_title_ll");
        driver.step("wait 1500");
        // The three fields are joined with single spaces, so one assertion checks the number, the
        // key and the brand.
        assertEquals("918500777 Zx90 芯烨", driver.text("print_num_et") + " " + driver.text("print_key_et") + " " + driver.text("print_brand_tv"));
        driver.step("click head_reg");
        driver.step("click print_conn_content_ll");
        driver.step("wait 1500");
        assertEquals(PrintContentActivity.class, driver.top().getClass());
        // Before any edit, the remark field holds the default text.
        assertEquals("欢迎再次光临", ((TextView) driver.findById("print_content_body_et")).getText().toString());
        driver.step("type print_content_title_et 幸福小馆欢迎您");
        driver.step("type print_content_body_et 请慢用");
        driver.step("click print_content_add_tv");
        driver.step("wait 1500");
        assertEquals(PrintConnActivity.class, driver.top().getClass());
        // The saved title and remark are read back from the content screen, which is then left
        // unchanged.
        assertReceiptContent("幸福小馆欢迎您", "请慢用");
        driver.step("click print_conn_discon_ll");
        driver.step("click \"断开\"");
        driver.step("wait 1500");
        assertEquals("断开连接", AppDriver.toast());
        // Disconnecting returns to the printer list, which must still show both printers.
        assertEquals(PrintActivity.class, driver.top().getClass());
        driver.assertShows("吧台打印机", "面点打印机");
        driver.step("click \"面点打印机\"");
        // The other printer keeps its default title and remark, so saving content changes only the
        // printer it was saved for.
        assertReceiptContent("幸福小馆", "欢迎再次光临");
        driver.step("click print_conn_title_ll");
        driver.step("wait 1500");
        assertEquals("918500456 m3Qz58 芯烨", driver.text("print_num_et") + " " + driver.text("print_key_et") + " " + driver.text("print_brand_tv"));
        driver.step("click head_reg");
        driver.step("click head_back_rl");
        driver.step("wait 1500");

        // Each new printer goes from the form to its content screen, and saving the content
        // returns to the printer list.
        for (String[] printer : new String[][]{{"外卖一号", "918500777"}, {"外卖二号", "918500789"}}) {
            driver.step("click print_add_ll");
            driver.step("type print_name_et " + printer[0]);
            driver.step("type print_num_et " + printer[1]);
            driver.step("type print_key_et Qk77");
            driver.step("click print_go_btn");
            driver.step("wait 1500");
            assertEquals(PrintContentActivity.class, driver.top().getClass());
            driver.step("type print_content_title_et 外卖小票");
            driver.step("type print_content_body_et 谢谢惠顾");
            driver.step("click print_content_add_tv");
            driver.step("wait 1500");
            assertEquals(PrintActivity.class, driver.top().getClass());
        }
        driver.assertShows("吧台打印机", "面点打印机", "外卖一号", "外卖二号");
        driver.step("click \"外卖一号\"");
        driver.step("click print_conn_title_ll");
        driver.step("wait 1500");
        assertEquals("外卖一号 918500777", driver.text("print_name_et") + " " + driver.text("print_num_et"));
        // Renaming through the edit form, rather than the rename dialog, must also change the name
        // shown in the list.
        driver.step("type print_name_et 外卖三号");
        driver.step("click print_go_btn");
        driver.step("wait 1500");
        driver.step("click head_back_rl");
        driver.step("wait 1500");
        driver.assertShows("外卖三号");
    }

    @Test
    public void printerFormsCheckEachFieldAndTakeTheNumberByScan() throws Exception {
        start("1002", "main_setting_rl");
        driver.step("click setting_print_rl");
        driver.step("wait 1500");
        driver.step("click print_add_ll");
        driver.assertShows("打印机品牌");
        // Each row holds a field's quoted label, a value and the toast expected while that field
        // is empty. The fields are checked in order: name, number, key.
        String[][] steps = {{"\"打印机名称\"", "前台", "请输入打印机名称"}, {"\"打印机编号\"", "918500999", "请输入打印机编号"}, {"\"key值\"", "k1", "请输入key值"}};
        for (String[] step : steps) {
            driver.step("click \"下一步\"");
            // Each click on the next button raises the toast for the first empty field, which is
            // then filled through its label.
            assertEquals(step[2], AppDriver.toast());
            driver.step("type " + step[0] + " " + step[1]);
        }
        // The number field is cleared so that the scan alone fills it.
        driver.step("type print_num_et");
        driver.step("click iv_code");
        driver.step("type \"二维码内容\" 918500321");
        driver.step("click \"扫描\"");
        // The scanned code lands in the number field.
        assertEquals("918500321", ((TextView) driver.findById("print_num_et")).getText().toString());
        driver.step("click print_go_btn");
        driver.step("wait 1500");
        assertEquals(PrintContentActivity.class, driver.top().getClass());
        driver.step("click print_content_add_tv");
        // The content form checks the title first and the remark second.
        assertEquals("请输入小票标题", AppDriver.toast());
        driver.step("type print_content_title_et 小票");
        driver.step("click print_content_add_tv");
        assertEquals("请输入商家备注", AppDriver.toast());
    }

    @Test
    public void printersNeedTheStoreFilledIn() throws Exception {
        start("1003", "main_setting_rl");
        driver.step("click setting_print_rl");
        // Merchant 1003 has no store details, so the printer entry raises a toast and the home
        // activity stays on top.
        assertEquals("请完善资料", AppDriver.toast());
        assertEquals(IndexActivity.class, driver.top().getClass());
    }

    @Test
    public void scannedOrdersAreVerifiedFromTheOrdersTabAndTheHomeGrid() throws Exception {
        start("1001", "main_order_rl");
        // Code HX1001 opens ScanOrderActivity, whose screen shows the order number.
        scan("order_new_rl_scan", "HX1001");
        assertEquals(ScanOrderActivity.class, driver.top().getClass());
        assertTrue(driver.screen().contains("\"订单号：HX1001\""));
        driver.step("click btn_confirm");
        driver.step("wait 1500");
        assertEquals("核销成功", AppDriver.toast());
        IndexActivity index = (IndexActivity) driver.top();
        assertEquals(OrderNewFragment.class, index.getVisibleFragment().getClass());
        // After verifying, the home activity shows the order fragment with tab 2 selected.
        assertEquals(2, ((TabLayout) driver.findById("tayLayout")).getSelectedTabPosition());

        driver.step("click main_sliver_rl");
        driver.step("wait 1500");
        scan("\"扫码核销\"", "ZT2002");
        assertEquals(ScanOrderSelfActivity.class, driver.top().getClass());
        assertTrue(driver.screen().contains("\"订单号：ZT2002\""));
        // Both verifications raise the same toast text, so the recorded toasts are cleared to make
        // the second check depend on the second confirmation.
        ShadowToast.reset();
        driver.step("click btn_confirm");
        driver.step("wait 1500");
        assertEquals("核销成功", AppDriver.toast());
        assertEquals(OrderNewFragment.class, ((IndexActivity) driver.top()).getVisibleFragment().getClass());
    }

    @Test
    public void scanAnswerChoosesTheVerifyScreen() throws Exception {
        start("1001", "main_order_rl");
        scan("order_new_rl_scan", "SP3003");
        // Each scanned code leads to its own screen: SP3003 to ScanProductOrderActivity and KQ4004
        // to VerifyActivity. An unknown code opens no screen and raises a toast.
        assertEquals(ScanProductOrderActivity.class, driver.top().getClass());
        assertTrue(driver.screen().contains("\"自提码 SP3003\""));
        driver.step("click tv_submit");
        driver.step("wait 1500");
        assertEquals("核销成功", AppDriver.toast());
        assertEquals(IndexActivity.class, driver.top().getClass());
        scan("order_new_rl_scan", "KQ4004");
        assertEquals(VerifyActivity.class, driver.top().getClass());
        assertTrue(driver.screen().contains("\"满50减10\""));
        assertTrue(driver.findById("tv_submit").isEnabled());
        driver.step("click tv_submit");
        driver.step("wait 1500");
        // After a successful submit the submit button is disabled, and back then returns to the
        // home activity.
        assertTrue(!driver.findById("tv_submit").isEnabled());
        driver.step("back");
        scan("order_new_rl_scan", "UNKNOWN");
        assertEquals(IndexActivity.class, driver.top().getClass());
        assertEquals("请稍后重试", AppDriver.toast());
    }

    /** The finished orders' tab, then the refund screen of the order. */
    private void openRefund(String order) throws Exception {
        // Merchant 1001's tab at index 2 is the one whose rows are opened for refunds.
        start("1001", "main_order_rl");
        ((TabLayout) driver.findById("tayLayout")).getTabAt(2).select();
        driver.step("wait 1500");
        click(row(order), "item_order_refund_tv");
        driver.step("wait 1500");
    }

    /** Reopens the printer's receipt content from its screen and leaves it unchanged. */
    private void assertReceiptContent(String title, String remark) throws Exception {
        // Opening the content screen and leaving it by head_back_rl keeps the caller on the
        // printer's screen.
        driver.step("click print_conn_content_ll");
        driver.step("wait 1500");
        assertEquals(title, driver.text("print_content_title_et"));
        assertEquals(remark, driver.text("print_content_body_et"));
        driver.step("click head_back_rl");
    }

    /** Opens the scanner from the given button and aims it at a code. */
    private void scan(String button, String code) throws Exception {
        // The scanner screen takes the code through the text field labelled 二维码内容 and the 扫描
        // button. The wait is longer than the 1500 ms used elsewhere.
        driver.step("click " + button);
        driver.step("type \"二维码内容\" " + code);
        driver.step("click \"扫描\"");
        driver.step("wait 2000");
    }

    /** The phone's Bluetooth switched on with one paired printer, as its user would set it. */
    private static BluetoothDevice pairPrinter() {
        // The adapter is switched on, and the device is named and placed in the bonded set, so the
        // app's list of paired devices shows 小票打印机.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Robolectric creates the device for this fixed address, and the same instance is returned
        // to the caller.
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("小票打印机");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        return printer;
    }

    /** Reads what the printer receives over its serial port. */
    private static ByteArrayOutputStream listen(BluetoothDevice printer) throws IOException {
        // The socket is created for a fixed service UUID. Its shadow's output sink yields the
        // bytes written to that socket's output stream.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        InputStream in = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[512];
            try {
                // read blocks until bytes arrive, so the loop runs on its own thread and stops
                // when read returns 0 or -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    synchronized (received) {
                        // Writes take the buffer's lock because printed() copies the same buffer
                        // from the test thread.
                        received.write(buffer, 0, n);
                    }
                }
            } catch (IOException ignored) {
                // the port closed
            }
        });
        // As a daemon, the reader never keeps the JVM alive when the test ends while it is still
        // blocked.
        reader.setDaemon(true);
        reader.start();
        return received;
    }

    private static String printed(ByteArrayOutputStream receipt) {
        synchronized (receipt) {
            // The bytes are copied under the lock and decoded as GBK, so the Chinese text of the
            // receipt can be matched.
            return new String(receipt.toByteArray(), Charset.forName("GBK"));
        }
    }

    /** The order row (list item) that shows the order number. */
    private View row(String number) throws Exception {
        // The search starts from the top activity's decor view, so it covers every visible list of
        // the current screen.
        View root = driver.top().getWindow().getDecorView();
        View found = findText(root, number, id("item_order_num_tv"));
        // If the row is missing, the order lists are scrolled up to three times, with 100 ms after
        // each scroll. Then the call fails with the screen dump.
        for (int i = 0; found == null && i < 3; i++) {
            scroll(root);
            driver.step("wait 100");
            found = findText(root, number, id("item_order_num_tv"));
        }
        if (found == null) {
            throw new AssertionError("no order " + number + "\n" + driver.screen());
        }
        // The row is the list item holding the number view, so row buttons can be found inside it.
        return itemOf(found);
    }

    /** The refund screen's product row of the product name. */
    private View item(String name) {
        // Only the refund list is searched, and the name must match exactly.
        return itemOf(findText(driver.findById("refund_ry"), name, id("item_product_name_tv")));
    }

    /** Scrolls every order list down, as a finger would to reach the next rows. */
    private static void scroll(View view) {
        // Only these two lists are scrolled, by 1200 px each. Any other RecyclerView is descended
        // into like a plain ViewGroup.
        if (view instanceof RecyclerView && (view.getId() == id("fragment_topay_recycle") || view.getId() == id("search_recycleview"))) {
            view.scrollBy(0, 1200);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                scroll(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View itemOf(View view) {
        // The climb stops at the view whose parent is a RecyclerView, so the given view must lie
        // inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View findText(View root, String text, int id) {
        // A view matches only when it is shown, has the id and is a TextView whose text equals the
        // given text. The search is depth-first, so the first match in child order wins.
        if (root.isShown() && root.getId() == id && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void click(View row, String id) throws Exception {
        // The id is resolved on each call, and the 100 ms wait gives the click's effects time to
        // run.
        row.findViewById(id(id)).performClick();
        driver.step("wait 100");
    }

    private static String text(View row, String id) {
        return ((TextView) row.findViewById(id(id))).getText().toString();
    }

    /**
     * Ids are looked up by name in the app's package, and getIdentifier returns 0 for an unknown
     * name.
     */
    private static int id(String name) {
        return org.robolectric.RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
    }
}
