// Stand-in for zxing-lite 1.x (com.king.zxing): the scanner screen; with no camera here it shows only the viewfinder and returns no result.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CaptureFragment extends Fragment {

    public static CaptureFragment newInstance() {
        return new CaptureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ViewfinderView(inflater.getContext());
    }

    /** Dark screen with a clear square framed in the middle, where the code would be aimed. */
    private static class ViewfinderView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ViewfinderView(Context context) {
            super(context);
            setBackgroundColor(0xFF000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int size = (int) (Math.min(getWidth(), getHeight()) * 0.65f);
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF222222);
            canvas.drawRect(left, top, left + size, top + size, paint);
            float stroke = getResources().getDisplayMetrics().density * 3;
            float corner = size / 8f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(0xFF1FB3E2);
            int right = left + size;
            int bottom = top + size;
            canvas.drawLine(left, top, left + corner, top, paint);
            canvas.drawLine(left, top, left, top + corner, paint);
            canvas.drawLine(right, top, right - corner, top, paint);
            canvas.drawLine(right, top, right, top + corner, paint);
            canvas.drawLine(left, bottom, left + corner, bottom, paint);
            canvas.drawLine(left, bottom, left, bottom - corner, paint);
            canvas.drawLine(right, bottom, right - corner, bottom, paint);
            canvas.drawLine(right, bottom, right, bottom - corner, paint);
        }
    }
}
