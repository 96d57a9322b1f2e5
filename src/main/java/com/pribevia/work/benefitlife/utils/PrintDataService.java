/*
 * Drives a receipt printer over one Bluetooth RFCOMM socket kept in static fields and guarded by
 * the class lock. connect opens or reuses that socket for this instance's address. print and its
 * wrappers write to the shared stream, and disconnect or a failed write closes it. The column
 * helpers only build padded strings for printText, and the static image helpers scale a bitmap and
 * turn it into raster commands.
 */
package com.pribevia.work.benefitlife.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 蓝牙小票打印机（ESC/POS，58mm 每行 32 个字符）。
 * 应用同时只连一台打印机，连接在各实例间共用，所以新建实例后 disconnect 也会断开已有连接。
 */
public class PrintDataService {

    private static final String TAG = "PrintDataService";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Used both to encode text and to measure it, so a Chinese character is sent and counted as
     * two bytes.
     */
    private static final String CHARSET = "GBK";
    //每行字符数（汉字占两个）
    private static final int LINE_WIDTH = 32;

    public static final byte[] RESET = {27, 64};//初始化打印机
    public static final byte[] LINE_SPACING_DEFAULT = {27, 50};//默认行间距
    public static final byte[] ALIGN_CENTER = {27, 97, 1};//居中对齐
    public static final byte[] ALIGN_LEFT = {27, 97, 0};//左对齐
    public static final byte[] DOUBLE_HEIGHT_WIDTH = {29, 33, 0x11};//倍宽倍高
    public static final byte[] DOUBLE_HEIGHT = {29, 33, 0x01};//倍高
    public static final byte[] NORMAL = {29, 33, 0};//正常大小

    /**
     * Shared by all instances and read or written only while holding the PrintDataService.class
     * lock.
     */
    private static BluetoothSocket socket;
    private static OutputStream outputStream;
    private static String connectedAddress;

    private final String address;

    public PrintDataService(Context context, String bluetoothMac) {
        this.address = bluetoothMac;
    }

    /**
     * 连接打印机，已连着同一台时直接返回 true。
     */
    public boolean connect() {
        synchronized (PrintDataService.class) {
            // Reuse needs an open stream to the same address; a different address closes the old
            // connection first.
            if (socket != null && outputStream != null && address != null && address.equals(connectedAddress)) {
                return true;
            }
            closeConnection();
            BluetoothSocket newSocket = null;
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null) {
                    return false;
                }
                adapter.cancelDiscovery();
                BluetoothDevice device = adapter.getRemoteDevice(address);
                newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                newSocket.connect();
                // The fields are set only after connect succeeds, so a failed attempt leaves them
                // null.
                socket = newSocket;
                outputStream = newSocket.getOutputStream();
                connectedAddress = address;
                return true;
            } catch (Exception e) {
                Log.e(TAG, "connect", e);
                closeConnection();
                try {
                    // The new socket is not yet in the static field when connect fails, so
                    // closeConnection cannot close it.
                    if (newSocket != null) {
                        newSocket.close();
                    }
                } catch (IOException e2) {
                    Log.e(TAG, "close", e2);
                }
                return false;
            }
        }
    }

    public void disconnect() {
        synchronized (PrintDataService.class) {
            closeConnection();
        }
    }

    private static void closeConnection() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "close", e);
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "close", e);
        }
        // Cleared even when a close threw, so the next connect starts fresh.
        outputStream = null;
        socket = null;
        connectedAddress = null;
    }

    /**
     * 发送原始数据。
     */
    public void print(byte[] data) {
        synchronized (PrintDataService.class) {
            if (outputStream == null) {
                return;
            }
            try {
                outputStream.write(data);
                outputStream.flush();
            } catch (IOException e) {
                Log.e(TAG, "print", e);
                // A failed write drops the connection, so the next connect opens a new socket.
                closeConnection();
            }
        }
    }

    public void printText(String text) {
        try {
            print(text.getBytes(CHARSET));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "printText", e);
        }
    }

    /**
     * 发送打印机指令，如 RESET、ALIGN_CENTER。
     */
    public void selectCommand(byte[] command) {
        print(command);
    }

    /**
     * 两列：左边靠左，右边靠右。
     */
    public String printTwoData(String leftText, String rightText) {
        StringBuilder sb = new StringBuilder(leftText);
        // Example: "合计" is 4 bytes and "12.00" is 5, giving 32 − 4 − 5 = 23 spaces.
        int space = LINE_WIDTH - width(leftText) - width(rightText);
        // At least one space always separates the columns, so an over-long pair produces a line
        // longer than 32.
        appendSpace(sb, Math.max(space, 1));
        sb.append(rightText);
        return sb.toString();
    }

    /**
     * 三列：左边靠左，中间居中，右边靠右。
     */
    public String printThreeData(String leftText, String middleText, String rightText) {
        StringBuilder sb = new StringBuilder(leftText);
        int leftWidth = width(leftText);
        int middleWidth = width(middleText);
        // With "菜名", "数量" and "金额" (4 bytes each), the middle column starts at max(16 − 2, 5) =
        // 14. That gives 10 spaces, then 32 − 14 − 4 − 4 = 10 spaces before the right text, 32
        // bytes in all.
        int middleStart = Math.max(LINE_WIDTH / 2 - middleWidth / 2, leftWidth + 1);
        appendSpace(sb, middleStart - leftWidth);
        sb.append(middleText);
        int space = LINE_WIDTH - middleStart - middleWidth - width(rightText);
        appendSpace(sb, Math.max(space, 1));
        sb.append(rightText);
        return sb.toString();
    }

    private static void appendSpace(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append(' ');
        }
    }

    /**
     * 打印宽度：按 GBK 字节数计，不算换行。
     */
    private static int width(String text) {
        if (text == null) {
            // Four matches the text "null" that StringBuilder.append writes for a null string.
            return 4;
        }
        String line = text.replace("\n", "").replace("\r", "");
        try {
            return line.getBytes(CHARSET).length;
        } catch (UnsupportedEncodingException e) {
            return line.length();
        }
    }

    /**
     * 图片转成 ESC * 33（24 点双密度）位图指令，每 24 行像素一段。
     */
    public static byte[] draw2PxPoint(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        //行间距设为 0，段与段之间不留缝
        out.write(27);
        out.write(51);
        out.write(0);
        for (int y = 0; y < height; y += 24) {
            out.write(27);
            out.write(42);
            out.write(33);
            // The column count is sent as a low byte then a high byte: 240 gives 240, 0, and 300
            // gives 44, 1.
            out.write(width % 256);
            out.write(width / 256);
            for (int x = 0; x < width; x++) {
                // Three bytes per column cover the band's 24 pixel rows, eight rows each, with the
                // top pixel in the high bit.
                for (int k = 0; k < 3; k++) {
                    int b = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int py = y + k * 8 + bit;
                        // Rows past the bottom are sent as white: a 50-row image makes bands at 0,
                        // 24 and 48, and the last band is padded with 22 rows.
                        if (py < height && isBlack(bitmap.getPixel(x, py))) {
                            b |= 0x80 >> bit;
                        }
                    }
                    out.write(b);
                }
            }
            out.write(10);
        }
        //恢复默认行间距
        out.write(27);
        out.write(50);
        return out.toByteArray();
    }

    private static boolean isBlack(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        // Uses a weighted gray, so pure red (255, 0, 0) gives 76 and prints black, while pure
        // yellow gives 225 and stays white.
        int gray = (int) (Color.red(pixel) * 0.299 + Color.green(pixel) * 0.587 + Color.blue(pixel) * 0.114);
        return gray < 128;
    }

    /**
     * 按比例缩到 240 像素宽，适合 58mm 纸。
     */
    public static Bitmap compressPic(Bitmap bitmap) {
        int targetWidth = 240;
        // Multiplying before dividing keeps precision: a 480 × 200 image gives 200 × 240 / 480 =
        // 100. Images narrower than 240 are enlarged.
        int targetHeight = bitmap.getHeight() * targetWidth / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
    }
}
