// Stand-in for zxing-lite 1.x (com.king.zxing): the scanner screen. There is no camera here, so a text
// field and a button below the viewfinder stand in for pointing it at a code: the typed text comes back
// as the library hands a result on, RESULT_OK with "SCAN_RESULT" to the hosting activity, which finishes.
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class CaptureFragment extends Fragment {

    public static CaptureFragment newInstance() {
        return new CaptureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout screen = new FrameLayout(context);
        screen.addView(new ViewfinderView(context));
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFFFFFFF);
        final EditText code = new EditText(context);
        code.setHint("二维码内容");
        code.setSingleLine();
        bar.addView(code, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button scan = new Button(context);
        scan.setText("扫描");
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResult(code.getText().toString());
            }
        });
        bar.addView(scan);
        screen.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return screen;
    }

    /** What the library does with a decoded code when no callback takes it. */
    private void onResult(String result) {
        Activity activity = getActivity();
        if (activity == null || result.isEmpty()) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", result));
        activity.finish();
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
