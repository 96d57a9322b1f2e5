/*
 * Shows a centred message dialog with a title, body text and one confirm button, and offers static
 * helpers to open or close such dialogs. The constructors inflate the layout and bind its views
 * through init, and onCreate sizes the window. show(title, content, confirm, callback) fills the
 * texts, stores the callback and displays the dialog. Taps on the confirm view reach onClick,
 * which passes the dialog itself to the callback so the callback can dismiss it. The back key is
 * swallowed unless setBackCancel(true) is called after show.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;

public class CommonDialog extends Dialog {

    private Context mContext;
    private DialogCallback mDialogCallback;
    /**
     * While false, onKeyDown consumes the back key; it starts false, and every show call resets it
     * to false.
     */
    private boolean        mBackCancel;

    // Bound by CommonDialog$$ViewBinder
    ConstraintLayout root_container;
    ConstraintLayout dialog_container;
    AppCompatTextView tv_title;
    AppCompatTextView tv_content;
    AppCompatTextView tv_confirm;


    public CommonDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;

        setContentView(View.inflate(context, R.layout.dialog_common, null));
        // Binding must come after setContentView, because the binder searches the dialog's content
        // and throws on any missing id.
        ButterKnife.bind(this);

        // Touch-outside and back-key cancellation both start off; only setBackCancel turns the
        // back key on again, and touch-outside stays off.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window width is set to 75% of the first value from
            // ResourcesHelper.getDisplayMetrics(), truncated by the int cast: 1080 gives 810
            // pixels. The height is left as the window attributes already had it.
            layoutParams.width = (int) (ResourcesHelper.getDisplayMetrics()[0] * 0.75f);
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the dialog stays open while back cancel is
        // off.
        if (KeyEvent.KEYCODE_BACK == keyCode && !mBackCancel) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (mDialogCallback != null) {
                    // The confirm view reports which = -1, and the dialog is passed as a vararg so
                    // the callback can dismiss it.
                    mDialogCallback.onClick(-1, view, this);
                }
                break;

            default:
                break;
        }
    }

    public CommonDialog setBackCancel(boolean cancel) {
        mBackCancel = cancel;
        setCancelable(cancel);
        return this;
    }

    public CommonDialog show(String title, String content, String confirm, DialogCallback dialogCallback) {
        // Each call resets back cancel to false, so an earlier setBackCancel(true) has to be
        // repeated after show.
        setBackCancel(false);

        mDialogCallback = dialogCallback;

        // An empty title leaves the title view's current text unchanged, while content and confirm
        // are always set.
        if (!StringHandler.isEmpty(title)) {
            tv_title.setText(title);
        }

        tv_content.setText(content);

        tv_confirm.setText(confirm);

        show();

        return this;
    }

    /**
     * Dismisses the dialog only if it is non-null and showing, and logs any failure instead of
     * rethrowing it. It returns the same argument so the call can be assigned or chained.
     */
    public static <T extends Dialog> T hideDialog(T dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch(final Throwable e) {
            Log.e(e.toString());
        }

        return dialog;
    }

    public static CommonDialog showDialog(String title, String content, String confirm) {
        // The default callback dismisses every Dialog among its varargs. From onClick that is this
        // dialog, so confirm simply closes it.
        return showDialog(title, content, confirm, new DialogCallback() {
            @Override
            public void onClick(int which, Object... dialog) {
                if (dialog != null && dialog.length > 0) {
                    for (Object d : dialog) {
                        try {
                            if (d instanceof Dialog) {
                                ((Dialog) d).dismiss();
                            }
                        } catch(final Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }
            }
        });
    }

    public static CommonDialog showDialog(String title, String content, String confirm, DialogCallback dialogCallback) {
        CommonDialog dialog = null;

        try {
            // The dialog is built on the activity from IntrepidApplication.getTopActivity(). If
            // construction throws, null is returned; if only showing throws, the unshown instance
            // is returned. Either failure is just logged, so callers must be ready for null.
            dialog = new CommonDialog(IntrepidApplication.getTopActivity());
            dialog.show(title, content, confirm, dialogCallback);
        } catch(final Throwable e) {
            Log.e(e.toString());
        }

        return dialog;
    }
}
