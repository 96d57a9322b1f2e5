/*
 * Builds text lines and raster-image commands for a receipt printer 32 half-width characters wide.
 * Widths are measured as GBK byte counts, so a Chinese character counts as two columns, and the
 * column builders pad with spaces from that measure; each line they return ends with a newline.
 * compress scales images down to 240 dots, and image2Pixel then encodes them as a GS v 0 raster
 * command.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * 58mm 小票排版: 每行 32 个半角字符宽度，中文占两个
 */
public final class TemplateHelper {
    /**
     * 每行可打印的半角字符数
     */
    public static final int LINE_LENGTH = 32;
    /**
     * 填充字符
     */
    public static final String WORD = " ";
    // 打印机编码
    private static final Charset CHARSET = Charset.forName("GBK");
    // 三列排版时前两列的宽度
    private static final int COLUMN_ONE = 16;
    /**
     * With COLUMN_ONE this leaves 32 - 16 - 6 = 10 columns for the amount.
     */
    private static final int COLUMN_TWO = 6;
    // 打印图片的最大宽度 (点)
    private static final int IMAGE_WIDTH = 240;

    private TemplateHelper() {
    }

    /**
     * 重复 word count 次，count 不大于 0 时为空字符串
     */
    public static String fill(int count, String word) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(word);
        }
        return builder.toString();
    }

    public static byte[] getBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(CHARSET);
    }

    /**
     * 打印宽度 (中文等双字节字符占两个)
     */
    public static int length(String text) {
        // GBK encodes ASCII in one byte and Chinese in two, so the byte count is also the print
        // width: "Tea" is 3 and two Chinese characters are 4.
        return text == null ? 0 : getBytes(text).length;
    }

    /**
     * 两列: 左侧靠左，右侧靠右；放不下时右侧换行靠右
     */
    public static String buildTwoColumn(String left, String right) {
        // String.valueOf turns null into the text "null", which is then printed. Newlines are
        // removed only from the right side so that it stays on one line.
        String l = String.valueOf(left);
        String r = String.valueOf(right).replace("\n", "");
        int space = LINE_LENGTH - length(l) - length(r);
        // At least one space must fit between the two parts, e.g. left 10 and right 8 leaves 14
        // spaces. When space is 0 or less, the right part moves to its own right-aligned line; if
        // that part is itself over 32 wide, fill adds nothing.
        if (space > 0) {
            return l + fill(space, WORD) + r + "\n";
        }
        return l + "\n" + fill(LINE_LENGTH - length(r), WORD) + r + "\n";
    }

    /**
     * 三列: 名称、数量、金额 (金额靠右)；名称过长时单独一行
     */
    public static String buildThreeColumn(String one, String two, String three) {
        String a = String.valueOf(one);
        String b = String.valueOf(two);
        String c = String.valueOf(three);
        StringBuilder builder = new StringBuilder();
        // A name 16 or more columns wide gets its own line, and the quantity row then starts with
        // an empty name column.
        if (length(a) >= COLUMN_ONE) {
            builder.append(a).append("\n");
            a = "";
        }
        builder.append(a).append(fill(COLUMN_ONE - length(a), WORD));
        builder.append(b).append(fill(COLUMN_TWO - length(b), WORD));
        // A quantity wider than 6 shrinks the amount column by the overflow so the line stays at
        // 32. For quantity "x2" and amount "12.50": rest = 32 - 16 - 6 = 10, then 10 - 5 = 5
        // spaces go before the amount.
        int rest = LINE_LENGTH - COLUMN_ONE - Math.max(COLUMN_TWO, length(b));
        builder.append(fill(rest - length(c), WORD)).append(c).append("\n");
        return builder.toString();
    }

    /**
     * 走纸 (便于撕纸)
     */
    public static String buildFeedLine() {
        return "\n\n\n\n";
    }

    /**
     * 缩放到打印宽度以内
     */
    public static Bitmap compress(Bitmap bitmap) {
        try {
            if (bitmap != null && bitmap.getWidth() > IMAGE_WIDTH) {
                // Integer arithmetic keeps the aspect ratio, e.g. 480x300 becomes 240x150. Images
                // 240 wide or narrower are returned unchanged.
                int height = bitmap.getHeight() * IMAGE_WIDTH / bitmap.getWidth();
                return Bitmap.createScaledBitmap(bitmap, IMAGE_WIDTH, height, true);
            }
            return bitmap;
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    /**
     * 图片转光栅位图指令 (GS v 0)，深色像素打印
     */
    public static byte[] image2Pixel(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each row packs 8 pixels per byte, rounded up: width 240 gives 30 bytes, and width 100
        // gives 13 with the last 4 bits blank.
        int bytesWidth = (width + 7) / 8;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0x1D);
        stream.write(0x76);
        stream.write(0x30);
        // Header is GS v 0 with mode 0 (normal size), followed by the byte width and the dot
        // height, each as low byte then high byte.
        stream.write(0x00);
        stream.write(bytesWidth % 256);
        stream.write(bytesWidth / 256);
        stream.write(height % 256);
        stream.write(height / 256);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < bytesWidth; x++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int px = x * 8 + bit;
                    if (px < width) {
                        int color = bitmap.getPixel(px, y);
                        // Weighted luminance 0.30R + 0.59G + 0.11B on a 0-255 scale. A pixel
                        // prints when it is mostly opaque (alpha over 127) and darker than 128,
                        // and bit 7 is the leftmost pixel of each byte.
                        int gray = (Color.red(color) * 30 + Color.green(color) * 59 + Color.blue(color) * 11) / 100;
                        if (Color.alpha(color) > 127 && gray < 128) {
                            value |= 0x80 >> bit;
                        }
                    }
                }
                stream.write(value);
            }
        }
        stream.write('\n');
        return stream.toByteArray();
    }
}
