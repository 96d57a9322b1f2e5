/*
 * Rounds only the top corners: it draws the rounded rectangle, then draws a plain rectangle over
 * the bottom half with the same shader, which squares the lower corners. This holds as long as the
 * radius is at most half the image height.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Glide 圆角图片 (只有上方两个角)
 */
public class GlideRoundTopTransform extends GlideRoundTransform {

    /**
     * @param dp 圆角半径 (dp)
     */
    public GlideRoundTopTransform(Context context, int dp) {
        super(context, dp);
    }

    @Override
    protected void drawShape(Canvas canvas, RectF rect, Paint paint) {
        super.drawShape(canvas, rect, paint);
        // 下半部分用直角覆盖
        canvas.drawRect(0, rect.bottom / 2f, rect.right, rect.bottom, paint);
    }
}
