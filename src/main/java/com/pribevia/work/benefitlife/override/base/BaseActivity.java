/*
 * Common base for the app's screens. onCreate runs a fixed sequence of hooks (settings, layout,
 * view binding, loading dialog, data), then registers a local receiver that finishes the activity
 * when ACTION_RECYCLER is broadcast; onDestroy unregisters it and dismisses the dialog. The class
 * keeps the last permission request code and listener so the platform result can be routed back,
 * forces default configuration on each resource lookup, and wraps location, toast, status bar and
 * network helpers. Most helpers log any Throwable instead of passing it to the caller.
 */
package com.pribevia.work.benefitlife.override.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.callback.LocationCallback;
import com.pribevia.work.benefitlife.override.callback.OnPermissionsListener;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.BDLocationHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.PermissionHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusBarHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;

public abstract class BaseActivity extends StateBaseActivity {
    /**
     * Three ids, 0, 1 and 2, for subclasses to tell cases apart; nothing in this class reads them.
     */
    protected final int TYPE_1 = 0;
    protected final int TYPE_2 = 1;
    protected final int TYPE_3 = 2;

    /**
     * Each instance registers for this action in onCreate, so one local broadcast of it finishes
     * every screen of this type that reached registration.
     */
    public final static String ACTION_RECYCLER = "system.action.recycler";
    /**
     * Created in initDialog and shared by showsDialog and dismissDialog; stays null if creation
     * throws.
     */
    protected LoadingDialog mDialog;
    private LocalBroadcastManager mLocalBroadcastManager;
    private OnPermissionsListener mOnPermissionsListener;
    /**
     * Only the latest request is remembered: a second request before the first answer overwrites
     * both code and listener, so the first answer no longer matches and is ignored.
     */
    private int mRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife binds views, and binding comes
        // before initDialog and initData, which may use those views. A failure in any step skips
        // the rest of the block and is only logged.
        try {
            initSetting();
            setContentView(getContentViewId());
            ButterKnife.bind(mContext);
            initDialog();
            initData();
        } catch (Throwable e) {
            Log.e(e);
        }

        // Registration sits outside the try, so the receiver is added even when setup failed.
        IntentFilter filter = new IntentFilter();
        // 注册一个用于接收发送信息的广播接收者
        filter.addAction(ACTION_RECYCLER);
        // 接收广播的级别
        filter.setPriority(1000);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public abstract void initData();

    public abstract int getContentViewId();

    public void initSetting() {

    }

    @Override
    public Resources getResources() {
        // Applies a default Configuration (fontScale 1.0) on every call, so a system font size
        // change never reaches this activity's text.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only a non-default scale triggers the reset; for example a scale of 1.3 calls
        // getResources(), which writes 1.0 back.
        if (1.0f != newConfig.fontScale) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers for other request codes are ignored; whether all were granted is decided by
        // PermissionHelper from grantResults.
        if (requestCode == mRequestCode) {
            if (mOnPermissionsListener != null) {
                if (PermissionHelper.checkEachPermissionsGranted(grantResults)) {
                    mOnPermissionsListener.onPermissionGranted();
                } else {
                    mOnPermissionsListener.onPermissionDenied();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        try {
            // Nulling the receiver and manager makes a repeated call do nothing and stops
            // sendLocalBroadcast from sending after destruction.
            if (mLocalBroadcastManager != null) {
                if (mBroadcastReceiver != null) {
                    mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
                    mBroadcastReceiver = null;
                }
                mLocalBroadcastManager = null;
            }
        } catch (Throwable e) {
            try {
                Log.e(e);
            } catch (Throwable e1) {
                Log.e(e1);
            }
        }

        // The dialog is dismissed before super.onDestroy so it is not left attached to the
        // finishing window.
        dismissDialog();
        super.onDestroy();

    }

    public void requestPermissions(int requestCode, OnPermissionsListener listener, String... permissions) {
        requestPermissions(ResourcesHelper.getString(R.string.permission), requestCode, listener, permissions);
    }

    public void requestPermissions(String rationale, int requestCode, OnPermissionsListener listener, String... permissions) {
        Activity activity = mContext;
        // Code and listener are stored before the request so onRequestPermissionsResult can match
        // the answer.
        mRequestCode = requestCode;
        mOnPermissionsListener = listener;
        PermissionHelper.requestPermissions(activity, rationale, requestCode, listener, permissions);
    }

    /**
     * 请求定位
     *
     * @param id       请求参数
     * @param callback 回调接口
     */
    public void queryLocationPosition(int id, final LocationCallback callback) {
        // A null location is reported as failure with the same id; exceptions thrown by the
        // callback are logged and not rethrown.
        BDLocationHelper.getInstance().requestLocation(location -> {
            try {
                if (null == location) {
                    callback.failure(id);
                } else {
                    callback.successful(id, location);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        });
    }

    /**
     * 获取请求数据对话框
     */
    public LoadingDialog initDialog() {
        // If building throws, mDialog keeps its earlier value, which is null on the first call;
        // getCancelable supplies the cancelable flag.
        try {
            mDialog = new LoadingDialog.Builder(mContext)
                    .setMessage(ResourcesHelper.getString(R.string.loading))
                    .setCancelable(getCancelable())
                    .create();
        } catch (Throwable e) {
            Log.e(e);
        }

        return mDialog;
    }

    /**
     * 取消对话框
     */
    public LoadingDialog dismissDialog() {
        try {
            // Does nothing when no dialog exists or it is already hidden; returns the dialog
            // either way.
            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return mDialog;
    }

    /**
     * 显示请求数据对话框
     */
    public <T> LoadingDialog showsDialog(T... messages) {
        try {
            // The message is replaced on every call, even when the dialog is already showing;
            // nothing is shown if initDialog failed.
            if (null != mDialog) {
                mDialog.setMessage(messages);
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return mDialog;
    }

    /**
     * 设置状态颜色
     *
     * @param color 16进制
     * @return 是否设置成功
     */
    public boolean setStatusColor(String color) {
        return StatusBarHelper.setStatusColor(getWindow(), color);
    }

    /**
     * 设置状态颜色
     *
     * @param resId 资源颜色id
     * @return 是否设置成功
     */
    public boolean setStatusColor(int resId) {
        return StatusBarHelper.setStatusColor(getWindow(), resId);
    }

    /**
     * <pre>
     *      显示提示框
     * @param message Toast忘输入的信息
     * </pre>
     */
    public <T> void showToast(T message) {
        try {
            ToastHandler.builder.display(message);
        } catch (Throwable e) {
            Log.e(e);
        }

    }

    /**
     * <pre>
     *      显示提示框
     * @param message Toast忘输入的信息
     * </pre>
     */
    public <T> void showToastY(T message) {
        // Unlike showToast, errors from displayY are not caught and reach the caller.
        ToastHandler.builder.displayY(message);
    }

    public void sendLocalBroadcast(Intent intent) {
        try {
            // Null intents are dropped, and after onDestroy the manager is null so nothing is
            // sent.
            if (null != intent) {
                if (mLocalBroadcastManager != null) {
                    mLocalBroadcastManager.sendBroadcast(intent);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Default true; subclasses return false to make the loading dialog non-cancelable.
     */
    public boolean getCancelable() {
        return true;
    }

    public boolean hasConnected() {
        return NetworkHelper.hasConnected();
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null or empty action maps to "null" because switching on a null String throws
            // NullPointerException; any action other than ACTION_RECYCLER is ignored.
            switch (TextUtils.isEmpty(action) ? "null" : action) {
                case ACTION_RECYCLER:
                    // 接收自定义的广播
                    finish();
                    break;
            }
        }
    };

}
