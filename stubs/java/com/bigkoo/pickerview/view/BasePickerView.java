// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): shows a picker's layout in a Dialog, or at the bottom of the activity's decor view over a dim scrim.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

public class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    /** Holds the picker's layout. */
    protected ViewGroup contentContainer;
    /** Overlay mode: the full-screen scrim put on the decor view. */
    private ViewGroup rootView;
    private Dialog mDialog;
    private OnDismissListener onDismissListener;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
        final Activity activity = findActivity(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        if (options.isDialog || activity == null) {
            FrameLayout dialogView = new FrameLayout(context);
            int margin = dp(30);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            params.leftMargin = params.rightMargin = margin;
            dialogView.addView(contentContainer, params);
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(dialogView);
            mDialog.setCanceledOnTouchOutside(true);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mDialog.setOnDismissListener(d -> onDismissed());
        } else {
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(0x60000000);
            rootView.setClickable(true);
            // A tap on the scrim always dismisses here; in the library this depends on its
            // cancelable option.
            rootView.setOnClickListener(v -> dismiss());
            rootView.setFocusable(true);
            rootView.setFocusableInTouchMode(true);
            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && showing) {
                    dismiss();
                    return true;
                }
                return keyCode == KeyEvent.KEYCODE_BACK && showing;
            });
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void show() {
        if (mDialog != null) {
            showing = true;
            mDialog.show();
            return;
        }
        // The overlay is added and shown at once, without the library's slide-in animation.
        if (rootView.getParent() == null) {
            ViewGroup decor = findActivity(context).getWindow().getDecorView().findViewById(android.R.id.content);
            decor.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.requestFocus();
        }
        showing = true;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            return;
        }
        // The overlay is removed at once, without the library's slide-out animation before
        // removal.
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        onDismissed();
    }

    private void onDismissed() {
        if (showing) {
            showing = false;
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /** The Dialog in dialog mode, otherwise null. */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The container (a child of a FrameLayout) that holds the picker's layout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    // ---- helpers for the two pickers ----

    /** The app's id of that name (the custom layouts carry it), or a fresh one. */
    protected int idNamed(String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Built-in top bar: cancel on the left, title in the middle, submit on the right. */
    protected View buildTopBar(View.OnClickListener onSubmit) {
        RelativeLayout bar = new RelativeLayout(context);
        bar.setId(idNamed("rv_topbar"));
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);

        Button cancel = topBarButton("取消", mPickerOptions.textColorCancel);
        cancel.setId(idNamed("btnCancel"));
        cancel.setOnClickListener(v -> dismiss());
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(cancel, cancelParams);

        Button submit = topBarButton("确定", mPickerOptions.textColorConfirm);
        submit.setId(idNamed("btnSubmit"));
        submit.setOnClickListener(onSubmit);
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(submit, submitParams);

        TextView title = new TextView(context);
        title.setId(idNamed("tvTitle"));
        title.setText(mPickerOptions.textContentTitle);
        title.setTextColor(mPickerOptions.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, titleParams);

        bar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        return bar;
    }

    private Button topBarButton(String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle - 2);
        button.setBackground(null);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /** A wheel styled from the options. */
    protected WheelView styleWheel(WheelView wheel) {
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        return wheel;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
