/*
 * Shows an app-update prompt with title, version, release notes, an update button and an optional
 * close icon, then tracks a download in place of the button. showDialog fills the texts, stores
 * whether the update is forced and shows the dialog. A click on the button swaps it for a progress
 * area and reports to the DialogCallback. The caller then drives the dialog with updateProgress,
 * postDelayed and hideUpdate. A connectivity receiver registered at construction enables or
 * disables the button as the network changes, and dismiss unregisters it. A static flag records
 * whether any instance is being shown.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.utils.Config;

public class UpdateDialog extends Dialog {
    private static boolean mShowing; //是否正在显示
    View rl_container;
    TextView tv_title;
    TextView tv_version;
    TextView tv_name;
    TextView tv_content;
    Button btn_open;
    /**
     * This is the progress area (progressbar plus tv_progress) that replaces btn_open while a
     * download runs.
     */
    View upgrade_container;
    ProgressBar progressbar;
    TextView tv_progress;
    TextView tv_tips;
    ImageView iv_cancel;

    private BroadcastReceiver mBroadcastReceiver;
    private Context mContext;
    private DialogCallback mDialogCallback;
    /**
     * When false, the back key is swallowed in onKeyDown. showDialog resets it to false, so
     * setBackCancel(true) must come after showDialog to take effect.
     */
    private boolean mBackCancel;

    public UpdateDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected UpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * The receiver is registered here, not in show, so it is active from construction until
     * dismiss unregisters it.
     */
    private void init(final Context context) {
        mContext = context;
        View contentView = View.inflate(context, R.layout.dialog_update_layout, null);
        setContentView(contentView);
        // Binding must follow setContentView, since the binder looks up views in the dialog's
        // content and fails on any missing id.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.setPriority(1000);
        mBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A null or empty action is ignored. Only the connectivity action updates the UI.
                if (!StringHandler.isEmpty(action)) {
                    switch (action) {
                        case ConnectivityManager.CONNECTIVITY_ACTION:
                            boolean hasConnected = NetworkHelper.hasConnected();
                            if (btn_open != null) {
                                btn_open.setText(hasConnected ? R.string.update : R.string.network);
                                btn_open.setEnabled(hasConnected);
                                // The close icon is refreshed only while the button is visible.
                                // During a download the button is INVISIBLE and the icon is left
                                // as onClick set it.
                                if (btn_open.getVisibility() == View.VISIBLE) {
                                    ivUpdateStatus(hasConnected);
                                }
                            }
                            break;
                    }
                }
            }
        };
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The dialog width is 75% of the first value from getDisplayMetrics, truncated to int:
            // 1080 gives 810.
            layoutParams.width = (int) (ResourcesHelper.getDisplayMetrics()[0] * 0.75f);
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 检查更新
     */
    public UpdateDialog showDialog(String version, String contentText, boolean forceUpdate, DialogCallback dialogCallback) {
        return showDialog("版本更新啦！", version, "更新内容:", contentText, "立即更新", "注：如遇到问题，请保证网络良好，前往\u0020本机应用商店→管理中心\u0020尝试升级", forceUpdate, dialogCallback);
    }

    /**
     * dialog版本更新样式
     */
    public UpdateDialog showDialog(String title, String version, String subtitleText, String contentText, String btnText, String tips, boolean forceUpdate, DialogCallback dialogCallback) {
        // The force flag is stored as a tag because ivUpdateStatus reads it back later to decide
        // whether the close icon may ever appear.
        iv_cancel.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        iv_cancel.setTag(R.id.tag_key, forceUpdate);
        setBackCancel(false);
        mDialogCallback = dialogCallback;
        if (!StringHandler.isEmpty(title)) {
            tv_title.setText(title);
        }
        // The version is prefixed with "V": "2.3.1" shows as "V2.3.1".
        tv_version.setText(StringHandler.format("V%s", version));
        if (!StringHandler.isEmpty(subtitleText)) {
            tv_name.setText(subtitleText);
        }
        tv_content.setText(contentText);
        if (!StringHandler.isEmpty(btnText)) {
            btn_open.setText(btnText);
        }
        if (!StringHandler.isEmpty(tips)) {
            tv_tips.setText(tips);
        }
        show();
        return this;
    }

    //返回键取消
    public UpdateDialog setBackCancel(boolean cancel) {
        mBackCancel = cancel;
        return this;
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

    @Override
    public void show() {
        try {
            // The flag is set before super.show. Any exception from showing is logged instead of
            // thrown.
            mShowing = true;
            super.show();
        } catch (Throwable ex) {
            Log.e(ex);
        }
    }

    @Override
    public void dismiss() {
        try {
            try {
                mShowing = false;
                // Unregistering is wrapped so a failure (for example a receiver no longer
                // registered) is logged. The finally still resets the bar, and super.dismiss still
                // runs.
                mContext.unregisterReceiver(mBroadcastReceiver);
            } catch (Throwable ex) {
                Log.e(ex);
            } finally {
                progressbar.setProgress(0);
            }
            super.dismiss();
        } catch (Throwable ex) {
            Log.e(ex);
        }
    }

    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.btn_open:
                // The button reacts only when the view's context is an Activity. Otherwise the
                // click does nothing.
                if (view.getContext() instanceof Activity) {
                    if (!NetworkHelper.hasConnected()) {
                        btn_open.setEnabled(false);
                        btn_open.setText(R.string.network);
                    } else {
                        // INVISIBLE rather than GONE keeps the button's space in the layout while
                        // the progress area shows. ivUpdateStatus(false) hides the close icon:
                        // INVISIBLE when the update is optional, GONE when it is forced.
                        btn_open.setVisibility(View.INVISIBLE);
                        ivUpdateStatus(false);
                        upgrade_container.setVisibility(View.VISIBLE);
                        if (mDialogCallback != null) {
                            mDialogCallback.onClick(Dialog.BUTTON_POSITIVE, view, this);
                        }
                    }
                }
                break;
            case R.id.iv_cancel:
                if (mDialogCallback != null) {
                    mDialogCallback.onClick(Dialog.BUTTON_NEGATIVE, view, this);
                }
                break;
            // tv_progress is enabled only in the finished state set by tvUpdateStatus, so this
            // branch runs after a download completes.
            case R.id.tv_progress:
                if (mDialogCallback != null) {
                    mDialogCallback.onClick(Config.FLAG_HTML, view, this);
                }
                break;
        }
    }

    /**
     * This restores the pre-download state: bar at 0, progress area hidden, close icon shown
     * unless forced, and button visible. With no arguments, status is an empty array and
     * tv_progress returns to "0%". With one string, it switches to the finished state.
     */
    public void hideUpdate(String... status) {
        if (progressbar != null) {
            progressbar.setProgress(0);
            upgrade_container.setVisibility(View.INVISIBLE);
        }
        tvUpdateStatus(status);
        ivUpdateStatus(true);
        if (btn_open != null) {
            btn_open.setVisibility(View.VISIBLE);
        }
    }

    public void updateProgress(int bytes) {
        if (progressbar != null) {
            progressbar.setProgress(bytes);
            // The text uses getProgress, not the argument, so it shows the value the bar accepted
            // after clamping to its range: 57 shows "57%".
            tv_progress.setText(StringHandler.format("%s%%", progressbar.getProgress()));
        }
    }

    /**
     * This shows a checking message, runs action after delayMillis, then 1300 ms later applies
     * status. status is passed as one vararg, so even a null status makes an array of length 1 and
     * leads to the finished state.
     */
    public void postDelayed(final Runnable action, int delayMillis, final String status) {
        if (action != null && btn_open != null) {
            tv_progress.setText("检验升级文件...");
            btn_open.postDelayed(new Runnable() {

                @Override
                public void run() {
                    action.run();
                    btn_open.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            tvUpdateStatus(status);
                        }

                    }, 1300);
                }
            }, delayMillis);
        }
    }

    private void tvUpdateStatus(String... status) {
        if (tv_progress != null) {
            // Any non-empty array counts as complete. An empty array gives enabled=false, "0%",
            // the sp_18 size, the dp_7 top margin and orange text. A non-empty one gives the
            // clickable finished look.
            boolean isComplete = status != null && status.length > 0;
            tv_progress.setEnabled(isComplete);
            tv_progress.setText(isComplete ? "重新安装" : "0%");
            tv_progress.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(isComplete ? R.dimen.sp_14 : R.dimen.sp_18));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_progress.getLayoutParams();
            layoutParams.topMargin = (int) ResourcesHelper.getDimension(isComplete ? R.dimen.dp_12 : R.dimen.dp_7);
            // This setMargins call passes back the same four values, with the top margin already
            // assigned above.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            tv_progress.setLayoutParams(layoutParams);
            tv_progress.setTextColor(ResourcesHelper.getColor(isComplete ? android.R.color.white : R.color.orange));
            if (isComplete) {
                // The first status entry is kept as a tag on tv_progress for whoever handles the
                // later click.
                tv_progress.setTag(R.id.tag_key, status[0]);
                ivUpdateStatus(true);
            }
        }
    }

    private void ivUpdateStatus(boolean status) {
        if (iv_cancel != null) {
            // This requires showDialog to have stored the force flag first, since unboxing a
            // missing tag would throw. With forced=true the icon is GONE. With forced=false it is
            // VISIBLE when status is true and INVISIBLE when status is false.
            boolean tag = (Boolean) iv_cancel.getTag(R.id.tag_key);
            iv_cancel.setVisibility(!tag && status ? View.VISIBLE : tag ? View.GONE : View.INVISIBLE);
        }
    }

    /**
     * The flag is static, so it reflects the most recent show or dismiss across all UpdateDialog
     * instances.
     */
    public static boolean hasShowing() {
        return mShowing;
    }
}
