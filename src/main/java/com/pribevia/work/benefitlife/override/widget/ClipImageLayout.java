/*
 * Stacks two full-size children: a zoomable image view below and a border view on top that dims
 * everything outside a crop frame. getFrame computes that frame from this layout's size, the 20dp
 * side padding and the height/width ratio. The image view, the border and clip all call getFrame,
 * so they agree on one rectangle. The image view keeps the picture covering the frame while it is
 * pinched or dragged, and clip renders that view to a bitmap and cuts out the frame area.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 图片裁剪: 图片可缩放、拖动，裁剪框按比例居中显示，clip() 返回框内的图片
 */
public class ClipImageLayout extends RelativeLayout {
    private final ClipZoomImageView mZoomImageView;
    private final ClipBorderView mBorderView;
    // 裁剪框左右留白
    private final int mHorizontalPadding;
    // 裁剪框比例 (高 / 宽)
    private float mRatio = 1f;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mZoomImageView = new ClipZoomImageView(context);
        mBorderView = new ClipBorderView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Added first so the border view draws above the image. Touches still reach the image,
        // because the plain border view is not clickable and does not consume them.
        addView(mZoomImageView, params);
        addView(mBorderView, new LayoutParams(params));
    }

    /**
     * 设置裁剪框比例
     *
     * @param width  宽
     * @param height 高
     */
    public void onScaleChanged(int width, int height) {
        if (width > 0 && height > 0) {
            // Example: width 4 and height 3 give 0.75, a landscape frame. Non-positive sizes are
            // ignored, which keeps the ratio from becoming zero or infinite. The reset that
            // follows makes the image cover the new frame.
            mRatio = height / (float) width;
            mZoomImageView.reset();
            mBorderView.invalidate();
        }
    }

    /**
     * 设置要裁剪的图片，缩放与位置重新开始
     *
     * @param rotateCount 已旋转的次数 (图片已按次数旋转)
     */
    public void setImageBitmap(Bitmap bitmap, int rotateCount) {
        mZoomImageView.setImageBitmap(bitmap);
        // reset defers itself until the view has a size, so this can be called before layout.
        mZoomImageView.reset();
    }

    /**
     * 裁剪框内的图片
     */
    public Bitmap clip() {
        // Must run after layout, because a zero width or height makes createBitmap throw. Drawing
        // the view applies the current image matrix, so the bitmap holds what the user sees,
        // without the border overlay.
        Bitmap bitmap = Bitmap.createBitmap(mZoomImageView.getWidth(), mZoomImageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mZoomImageView.draw(canvas);
        Rect frame = getFrame();
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }

    public View getClipImageView() {
        return mZoomImageView;
    }

    // 裁剪框位置
    private Rect getFrame() {
        int width = getWidth();
        int height = getHeight();
        // The layout width less padding on both sides, but at least 1 px.
        int frameWidth = Math.max(1, width - 2 * mHorizontalPadding);
        int frameHeight = (int) (frameWidth * mRatio);
        // If the ratio would make the frame taller than the layout, the height is capped and the
        // width derived from it. Example: a 1080x800 layout, 60 px padding, ratio 1: width 960 and
        // height 960 > 800, so height 800, width 800, left 140, top 0.
        if (frameHeight > height) {
            frameHeight = Math.max(1, height);
            frameWidth = (int) (frameHeight / mRatio);
        }
        // Integer halving centres the frame; an odd leftover pixel goes to the right or bottom.
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    /**
     * 可缩放、拖动的图片，图片始终覆盖裁剪框
     */
    private class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
        /**
         * Relative to mMinScale, so the picture can be enlarged up to four times its covering
         * size.
         */
        private static final float MAX_SCALE = 4f;
        private final Matrix mMatrix = new Matrix();
        private final ScaleGestureDetector mScaleGestureDetector;
        private float mLastX;
        private float mLastY;
        /**
         * Pointer count of the previous event. When it changes, the drag anchor is reset so adding
         * or lifting a finger does not make the image jump.
         */
        private int mLastPointerCount;
        /**
         * Scale at which the picture just covers the frame. reset computes it, and onScale never
         * goes below it.
         */
        private float mMinScale = 1f;

        ClipZoomImageView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            mScaleGestureDetector = new ScaleGestureDetector(context, this);
        }

        // 图片按覆盖裁剪框的最小比例居中
        void reset() {
            // Before layout the view size and frame are unknown, so reset re-posts itself to the
            // message queue. It keeps doing so until the view has a size.
            if (getWidth() == 0 || getHeight() == 0) {
                post(this::reset);
                return;
            }
            Drawable drawable = getDrawable();
            if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                return;
            }
            Rect frame = getFrame();
            int dw = drawable.getIntrinsicWidth();
            int dh = drawable.getIntrinsicHeight();
            // The larger ratio makes the picture cover the frame in both directions. Example:
            // frame 800x800, picture 1600x1200: the ratios are 0.5 and 0.667, so 0.667 gives about
            // 1067x800, centred with about 133 px overhanging on each side.
            mMinScale = Math.max(frame.width() / (float) dw, frame.height() / (float) dh);
            mMatrix.reset();
            mMatrix.postScale(mMinScale, mMinScale);
            // The translation is applied after scaling so the scaled picture's centre lands on the
            // frame centre.
            mMatrix.postTranslate(frame.centerX() - dw * mMinScale / 2f, frame.centerY() - dh * mMinScale / 2f);
            setImageMatrix(mMatrix);
        }

        private float getScale() {
            float[] values = new float[9];
            mMatrix.getValues(values);
            // Reading only the X scale is enough because every scale here is uniform and nothing
            // rotates.
            return values[Matrix.MSCALE_X];
        }

        private RectF getMatrixRect() {
            RectF rect = new RectF();
            Drawable drawable = getDrawable();
            if (drawable != null) {
                rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // Maps the picture's bounds through the matrix to get its on-screen rectangle.
                // With no drawable the rectangle stays empty.
                mMatrix.mapRect(rect);
            }
            return rect;
        }

        // 不让图片边缘进入裁剪框
        private void checkBorder() {
            RectF rect = getMatrixRect();
            Rect frame = getFrame();
            float dx = 0;
            float dy = 0;
            // Shifts back by the gap on whichever side has moved inside the frame. The else-if is
            // enough because the picture is at least as large as the frame, so both opposite edges
            // cannot be inside at once.
            if (rect.left > frame.left) {
                dx = frame.left - rect.left;
            } else if (rect.right < frame.right) {
                dx = frame.right - rect.right;
            }
            if (rect.top > frame.top) {
                dy = frame.top - rect.top;
            } else if (rect.bottom < frame.bottom) {
                dy = frame.bottom - rect.bottom;
            }
            mMatrix.postTranslate(dx, dy);
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (getDrawable() == null) {
                return true;
            }
            float scale = getScale();
            float factor = detector.getScaleFactor();
            // Clamps the new scale to [mMinScale, 4 × mMinScale] and turns it back into a relative
            // factor. Example: scale 1, mMinScale 1, pinch factor 0.8 give target 1 and factor 1,
            // so no shrinking.
            float target = Math.max(mMinScale, Math.min(MAX_SCALE * mMinScale, scale * factor));
            factor = target / scale;
            // Scaling around the gesture focus can push an edge inside the frame, and checkBorder
            // then pulls it back.
            mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            checkBorder();
            setImageMatrix(mMatrix);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every event goes to the scale detector first, so pinches are detected on the same
            // events that drive dragging below.
            mScaleGestureDetector.onTouchEvent(event);
            // 多指时以中心点拖动
            float x = 0;
            float y = 0;
            int count = event.getPointerCount();
            for (int i = 0; i < count; i++) {
                x += event.getX(i);
                y += event.getY(i);
            }
            x /= count;
            y /= count;
            // A changed pointer count makes the centroid jump. Resetting the last point makes that
            // event count as zero movement.
            if (count != mLastPointerCount) {
                mLastX = x;
                mLastY = y;
            }
            mLastPointerCount = count;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getDrawable() != null) {
                        // Moves by the change since the previous event, then clamps so the frame
                        // stays covered.
                        mMatrix.postTranslate(x - mLastX, y - mLastY);
                        checkBorder();
                        setImageMatrix(mMatrix);
                    }
                    mLastX = x;
                    mLastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Zero forces a fresh anchor at the next gesture's first event.
                    mLastPointerCount = 0;
                    break;
            }
            // Consuming every event keeps the ACTION_MOVE stream coming to this view.
            return true;
        }
    }

    /**
     * 裁剪框: 框外半透明遮罩与白色边框
     */
    private class ClipBorderView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mBorderWidth;

        ClipBorderView(Context context) {
            super(context);
            mBorderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Rect frame = getFrame();
            int width = getWidth();
            int height = getHeight();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#AA000000"));
            // Four rectangles make the mask: full-width strips above and below the frame, then
            // left and right pieces within the frame's height, so no area is dimmed twice.
            canvas.drawRect(0, 0, width, frame.top, mPaint);
            canvas.drawRect(0, frame.bottom, width, height, mPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
            canvas.drawRect(frame.right, frame.top, width, frame.bottom, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mBorderWidth);
            mPaint.setColor(Color.WHITE);
            // The stroke is centred on the frame edge, half inside and half outside.
            canvas.drawRect(frame, mPaint);
        }
    }
}
