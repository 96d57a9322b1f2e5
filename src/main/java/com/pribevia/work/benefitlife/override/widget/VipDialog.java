/*
 * Shows a non-cancellable prompt with a tip text and one confirm button whose click is reported to
 * a DialogCallback. The instance show methods set the texts and callback and then show the dialog.
 * The static showDialog methods keep one shared instance: they reuse it for the same context and
 * replace it for a different one, and dismissDialog closes and clears it. The back key is blocked
 * unless setBackCancel(true) is called after show.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.helper.Log;

public class VipDialog extends Dialog {
    protected final Context mContext;
    /**
     * This single shared instance is used by the static showDialog and dismissDialog. It holds a
     * reference to the context it was built with.
     */
    private static VipDialog mVipDialog;
    ImageView iv_tips;
    TextView tv_tips;
    Button btn_confirm;


    private boolean mBackCancel; //返回键取消
    private DialogCallback mDialogCallback;

    public VipDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public VipDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init(context);
    }

    protected VipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init(context);
    }

    /**
     * Touch outside and cancel are both disabled, so the dialog closes only through dismiss or the
     * callback's handling.
     */
    private void init(final Context context) {
        View contentView = View.inflate(context, R.layout.dialog_vip_layout, null);
        setContentView(contentView);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * 当想使用back键关闭
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) { //屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_confirm:
                    if (mDialogCallback != null) {
                        // The callback receives the clicked view and this dialog. Any exception
                        // from it is logged and not rethrown.
                        mDialogCallback.onClick(view.getId() == R.id.btn_right ? 1 : 0, view, this);
                    }
                    break;
            }
        } catch (Throwable ex) {
            Log.e(ex.toString());
        }
    }

    //返回键取消
    public VipDialog setBackCancel(boolean cancel) {
        mBackCancel = cancel;
        return this;
    }

    public VipDialog show(DialogCallback dialogCallback) {
        // Every show resets back-key cancelling to false, so a setBackCancel(true) made before
        // show is lost.
        setBackCancel(false);
        tv_tips.setText("开通账户有效期 可享用App所有功能");
        btn_confirm.setText("立即开通有效期");
        mDialogCallback = dialogCallback;
        show();
        return this;
    }

    public VipDialog show(CharSequence message, DialogCallback dialogCallback) {
        setBackCancel(false);
        tv_tips.setText(getReplace(message));
        btn_confirm.setText("立即开通有效期");
        mDialogCallback = dialogCallback;
        show();
        return this;
    }

    public VipDialog show(CharSequence message, CharSequence buttonText, DialogCallback dialogCallback) {
        setBackCancel(false);
        tv_tips.setText(getReplace(message));
        btn_confirm.setText(buttonText);
        mDialogCallback = dialogCallback;
        show();
        return this;
    }

    private String getReplace(CharSequence str) {
        // Literal backslash-n sequences become real line breaks: "a\\nb" shows as two lines. A
        // null message becomes the text "null".
        return String.valueOf(str).replace("\\n", "\n");
    }

    public static VipDialog showDialog(CharSequence message, DialogCallback dialogCallback) {
        return showDialog(message, "立即开通有效期", dialogCallback);
    }

    public static VipDialog showDialog(CharSequence message, CharSequence buttonText, DialogCallback dialogCallback) {
        // The context comes from IntrepidApplication.getTopActivity(). When that is null,
        // showDialog does nothing and returns the current shared instance, which may be null.
        return showDialog(IntrepidApplication.getTopActivity(), message, buttonText, dialogCallback);
    }


    /**
     * @param context 例:activity
     */
    public static VipDialog showDialog(Context context, CharSequence message, CharSequence buttonText, DialogCallback dialogClick) {
        try {
            if (context != null) {
                // A different context dismisses the old dialog and builds a new one. The same
                // context re-shows it with this call's message, button text and callback.
                if (mVipDialog == null || context != mVipDialog.mContext) {
                    dismissDialog();
                    mVipDialog = new VipDialog(context).show(message, buttonText, dialogClick);
                } else {
                    mVipDialog.show(message, buttonText, dialogClick);
                }
            }
        } catch (Throwable ex) {
            Log.e(ex.toString());
        }
        // Exceptions in building or showing are logged, and whatever instance is stored at that
        // point is returned.
        return mVipDialog;
    }

    public static VipDialog dismissDialog() {
        try {
            if (mVipDialog != null) {
                if (mVipDialog.isShowing()) {
                    mVipDialog.dismiss();
                }
                // The field is cleared even when the dialog was not showing, so the next
                // showDialog always builds a new one.
                mVipDialog = null;
            }
        } catch (Throwable ex) {
            Log.e(ex.toString());
        }
        return mVipDialog;
    }
}
