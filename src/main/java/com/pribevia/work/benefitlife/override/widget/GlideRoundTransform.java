/*
 * Glide transformation that copies the source into an ARGB bitmap of the same size, with the four
 * corners rounded by a radius given in dp. The shape is drawn through the drawShape hook, so
 * subclasses can change which corners are rounded while reusing the pool and shader setup.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角图片 (四个角)
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final float radius;

    /**
     * @param dp 圆角半径 (dp)
     */
    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Uses the system display density rather than the context's: 8 dp becomes 24 px on a
        // density-3 screen.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result keeps the source's own size.
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Reuses a pooled bitmap of the same size and config when one exists, and allocates one
        // otherwise.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader fills whatever shape is drawn with the source's pixels at the same
        // coordinates, so only the shape's area receives the image.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        drawShape(canvas, new RectF(0f, 0f, source.getWidth(), source.getHeight()), paint);
        return result;
    }

    protected void drawShape(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public String getId() {
        // Glide keys cached results by this id, so it varies by class and radius. Radii that round
        // to the same whole pixel share an id.
        return getClass().getName() + Math.round(radius);
    }
}
