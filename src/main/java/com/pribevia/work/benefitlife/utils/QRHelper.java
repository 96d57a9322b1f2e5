/*
 * Encodes a string as a square QR code with ZXing and converts the resulting bit matrix into an
 * Android bitmap, one opaque black or white pixel per matrix cell.
 */
package com.pribevia.work.benefitlife.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片。
 */
public class QRHelper {

    /**
     * Requested width and height in pixels, passed to the encoder for both sides.
     */
    private static final int SIZE = 400;

    /**
     * 内容为空或编码失败时返回 null。
     */
    public static Bitmap generateBitmap(String content) {
        if (content == null || content.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A quiet zone of one module around the code, so more of the fixed size goes to the code
        // itself.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major order, as createBitmap expects: cell (x, y) goes to index y *
                    // width + x, so with width 400 the cell (3, 2) lands at 803.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
