/*
 * Drives the signed-in app with scripted push messages and checks the message list, the spoken
 * text, the printed receipt and the screen a tap opens. A test writes preferences first, then
 * starts the app for merchant 1001. It sends "push" and "push-open" steps, each with a JSON alert
 * and extras, and waits before each check. Order pushes with sodm 1 are listed, spoken and
 * printed. A push with no order_id only refreshes the list, a sodm 2 push is not spoken, and a tap
 * with no one signed in stays on login. printer() returns a buffer that a background thread keeps
 * filling with the bytes the app writes to the printer socket.
 */
package com.pribevia.work.benefitlife;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import com.iflytek.cloud.SpeechSynthesizer;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.index.MessageActivity;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.override.helper.LoginHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push as the phone's push service delivers it, then a tap on it: message list, voice, printer, order page. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends LoggedInTestBase {

    /**
     * Bluetooth address stored as the bound printer under the "bluetooth" preferences and used to
     * build the socket whose output is captured.
     */
    private static final String PRINTER = "66:55:44:33:22:25";

    @Test
    public void aPushIsListedSpokenPrintedAndATapOpensTheOrder() throws Exception {
        // Written before startLoggedIn so the values are there from the app's first screen; the
        // second test leaves "bound" unset and gets the set-a-printer toast instead of a receipt.
        SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, "isyy", "1");
        SharedPrefsHelper.putValue("bluetooth", "bound", PRINTER);
        // Called before the app starts, so the reader thread is already draining the socket when
        // the first receipt is written.
        ByteArrayOutputStream printed = printer();
        driver = AppDriver.startLoggedIn("1001");
        // SPOKEN only grows, so its size here marks where this test's utterances begin;
        // SPOKEN.get(spoken) is the first thing said after the start.
        int spoken = SpeechSynthesizer.SPOKEN.size();
        for (String[] order : new String[][]{{"P601", "36.00", "宫保鸡丁"}, {"P602", "58.50", "水煮鱼"}}) {
            // Bytes already printed; decoding starts at this offset, so each order checks only its
            // own receipt (for example, if the first receipt was 300 bytes, the second is read
            // from byte 300).
            int before = printed.size();
            driver.step("push {\"alert\":\"您有一笔新订单" + order[1] + "元\",\"extras\":{\"order_id\":\"" + order[0] + "\",\"sodm\":\"1\"}}");
            driver.step("wait 1500");
            byte[] bytes = printed.toByteArray();
            // Decoded as GBK because the Chinese labels and dish names are checked as the printer
            // would read them.
            String receipt = new String(bytes, before, bytes.length - before, Charset.forName("GBK"));
            assertTrue(receipt, receipt.contains("订单号:") && receipt.contains(order[0]) && receipt.contains(order[1]) && receipt.contains(order[2]));
        }
        assertTrue(driver.findById("main_message_iv_gone").isShown());
        // Only the first order's utterance is checked: the alert text is spoken as sent.
        assertEquals("您有一笔新订单36.00元", SpeechSynthesizer.SPOKEN.get(spoken));
        // push-open stands for a tap on the notification; with an order_id and sodm 1 it opens
        // MessageActivity showing that order.
        driver.step("push-open {\"alert\":\"您有一笔新订单58.50元\",\"extras\":{\"order_id\":\"P602\",\"sodm\":\"1\"}}");
        driver.step("wait 1500");
        assertEquals(MessageActivity.class, driver.top().getClass());
        String screen = driver.screen();
        // screen() dumps views as id, class and quoted text; the whole dump is the failure
        // message.
        assertTrue(screen, screen.contains("message_order AppCompatTextView \"P602\"") && screen.contains("message_money AppCompatTextView \"58.50\""));
    }

    @Test
    public void withoutAnOrderIdOnlyTheListRefreshesAndWithoutAPrinterItSaysSo() throws Exception {
        SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, "isyy", "1");
        driver = AppDriver.startLoggedIn("1001");
        int spoken = SpeechSynthesizer.SPOKEN.size();
        // No order_id: the message icon still shows, but the unchanged SPOKEN size proves nothing
        // was said.
        driver.step("push {\"alert\":\"系统通知\",\"extras\":{\"sodm\":\"1\"}}");
        driver.step("wait 1000");
        assertTrue(driver.findById("main_message_iv_gone").isShown());
        assertEquals(spoken, SpeechSynthesizer.SPOKEN.size());
        driver.step("push-open {\"alert\":\"系统通知\",\"extras\":{\"sodm\":\"1\"}}");
        driver.step("wait 1000");
        // A tap on a push without an order stays on the home screen instead of opening the message
        // page.
        assertEquals(IndexActivity.class, driver.top().getClass());
        // a refund is not spoken, and with no printer bound the app asks for one
        driver.step("push {\"alert\":\"退款12.00元\",\"extras\":{\"order_id\":\"P502\",\"sodm\":\"2\"}}");
        driver.step("wait 1000");
        assertEquals(spoken, SpeechSynthesizer.SPOKEN.size());
        assertTrue(driver.screen().contains("toast: 请设置打印机"));
    }

    @Test
    public void aTapWithNoOneSignedInOpensTheAppsStart() throws Exception {
        // Clearing the token alone is enough for "start" to end on LoginActivity after its 4 s
        // wait.
        Config.TOKEN = null; // a new process holds no session
        driver = new AppDriver();
        driver.step("start");
        driver.step("wait 4000");
        assertEquals(LoginActivity.class, driver.top().getClass());
        driver.step("push-open {\"alert\":\"您有一笔新订单\",\"extras\":{\"order_id\":\"P503\",\"sodm\":\"1\"}}");
        driver.step("wait 4000");
        // The order id never reaches the screen, because the tap is answered by the login screen.
        assertFalse(driver.screen().contains("P503"));
        assertEquals(LoginActivity.class, driver.top().getClass());
    }

    /** The bound printer: its Bluetooth socket's bytes, read as the printer reads them. */
    private static ByteArrayOutputStream printer() throws IOException {
        // The UUID is random and never checked; only the device address ties this socket to the
        // printer the app uses.
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PRINTER)
                .createRfcommSocketToServiceRecord(UUID.randomUUID());
        // The shadow's sink is an InputStream that yields what is written to the socket's output
        // stream.
        InputStream in = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // ByteArrayOutputStream's methods are synchronized, so the test thread can call size() and
        // toByteArray() while this thread writes.
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[1024];
            try {
                // Stops at end of stream (-1) or a zero-length read; an IOException means the
                // app's side closed.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    printed.write(buffer, 0, n);
                }
            } catch (IOException ignored) {
                // the app's side closed
            }
        });
        // Daemon, so a reader still blocked on the socket does not keep the JVM alive after the
        // tests.
        reader.setDaemon(true);
        reader.start();
        return printed;
    }
}
