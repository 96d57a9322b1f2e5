/*
 * Static bitmap helpers. One renders a view into a new ARGB_8888 bitmap of the view's current
 * size; the other rotates a bitmap about its center. Errors are logged, not thrown.
 */
package com.pribevia.work.benefitlife.override.handler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.pribevia.work.benefitlife.override.helper.Log;

/**
 * 图片处理
 */
public final class ImageHandler {

    private ImageHandler() {
    }

    /**
     * 把视图绘制成图片
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = null;
        try {
            // A view not yet laid out has a width or height of 0; createBitmap then throws, and
            // null is returned.
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } catch (Throwable e) {
            Log.e(e);
        }
        return bitmap;
    }

    /**
     * 旋转图片
     *
     * @param degrees 角度 (负值逆时针)
     */
    public static Bitmap adjustPhotoRotation(Bitmap bitmap, float degrees) {
        try {
            Matrix matrix = new Matrix();
            matrix.setRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            // Passing true filters the result. For 90 degrees, a 200x100 input gives a 100x200
            // bitmap.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Throwable e) {
            Log.e(e);
        }
        // On any error, the input bitmap is returned unchanged.
        return bitmap;
    }
}
