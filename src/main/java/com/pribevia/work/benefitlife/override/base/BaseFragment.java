/*
 * Base for fragments that mirrors BaseActivity. onCreateView runs initialData, inflates
 * getLayoutId() with ButterKnife binding and calls initialView; onActivityCreated later calls
 * initView. Dialog, toast, status bar, permission and network calls go to the host when it is a
 * BaseActivity and otherwise straight to the helpers. Connection and state callbacks are passed to
 * child fragments through CallbackHelper and managerAdapter(), with -1 standing for the
 * disconnected or invalid case.
 */
package com.pribevia.work.benefitlife.override.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.callback.CCallback;
import com.pribevia.work.benefitlife.override.callback.OnPermissionsListener;
import com.pribevia.work.benefitlife.override.callback.StateCallback;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.CallbackHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.PermissionHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusBarHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment implements CCallback , StateCallback {
    /**
     * Fragment上下文环境
     */
    protected Activity mContext;
    protected final Fragment mInstance = this;
    private OnPermissionsListener mOnPermissionsListener;
    private int mRequestCode;
    /**
     * Set by showsDialog and dismissDialog; with a BaseActivity host this is the host's dialog,
     * otherwise one from LoadingDialog.showDialog.
     */
    protected LoadingDialog mDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses getActivity() rather than the context argument, so mContext is the host Activity
        // and stays null until attach.
        mContext = getActivity();
    }

    /**
     * 有布局id时加载布局，否则使用父类视图，都失败时返回显示应用名的文本
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Three levels of fallback: the layout from getLayoutId, then the superclass view, then a
        // TextView showing the app name, so this never returns null. An exception in initialData
        // or inflation is logged and falls through to the next level.
        try {
            initialData();
            int layoutId = getLayoutId();
            // -1 is the no-layout value that the default getLayoutId returns.
            if (-1 != layoutId) {
                return getInflateView(inflater, layoutId, container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            if (null != view) {
                return view;
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        TextView textView = new TextView(mContext);
        textView.setText(getText(R.string.app_name));
        return textView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initView runs here, after the host activity is created, whereas initialView already ran
        // during inflation.
        try {
            super.onActivityCreated(savedInstanceState);
            initView();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Same single-slot matching as BaseActivity: only the latest code stored on this fragment
        // is honoured.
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 使用子类的 getChildFragmentManager()
     *
     * @return 支持管理器
     */
    protected FragmentManager managerAdapter() {
        // Child fragment manager by default, so callbacks travel to this fragment's nested
        // fragments; override to target another manager.
        return getChildFragmentManager();
    }

    @Override
    public int onConnected(int state) {
        try {
            // Passes the state down; onUnconnected sends -1 through the same call. The return
            // value is always 0.
            CallbackHelper.invokeConnected(managerAdapter(), state);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    @Override
    public int onUnconnected() {
        try {
            CallbackHelper.invokeConnected(managerAdapter(), -1);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    /**
     * 请求后的 回调
     *
     * @param data 响应数据
     */
    @Override
    public <T> int onValidState(T data) {
        try {
            // Same pattern for request results: data goes to child fragments, and onInvalidState
            // sends -1 instead.
            CallbackHelper.invokeState(managerAdapter(), data);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    @Override
    public int onInvalidState() {
        try {
            CallbackHelper.invokeState(managerAdapter(), -1);
        } catch (Throwable e) {
            Log.e(e);
        }

        return 0;
    }

    /**
     * Override with a layout resource id; the default -1 makes onCreateView skip inflation.
     */
    public int getLayoutId() {
        return -1;
    }

    /**
     * 加载布局并绑定视图，然后调用 {@linkplain #initialView()}
     */
    protected View getInflateView(LayoutInflater inflater, int layoutId, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; binding must follow inflation so the views exist.
        View view = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, view);
        initialView();
        return view;
    }

    /**
     * Fixed answers to the callback checks, false here and true for inspectState; override to
     * change them.
     */
    @Override
    public boolean inspect() {
        return false;
    }

    @Override
    public boolean inspectState() {
        return true;
    }

    public void initialData() {
    }

    public void initView() {
    }

    public void initialView() {
    }

    /**
     * 显示对话框
     */
    public <T> LoadingDialog showsDialog(T... messages) {
        try {
            // With a BaseActivity host the host's single dialog is reused, so fragment and
            // activity share one loading dialog.
            if (mContext instanceof BaseActivity) {
                mDialog = ((BaseActivity) mContext).showsDialog(messages);
            } else {
                mDialog = LoadingDialog.showDialog(messages);
            }

        } catch (Throwable e) {
            Log.e(e);
        }

        return mDialog;
    }

    /**
     * 取消对话框
     */
    public LoadingDialog dismissDialog() {
        // Asks the host first, then dismisses whatever mDialog now holds, which also covers a
        // dialog from LoadingDialog.showDialog when the host is not a BaseActivity.
        try {
            if (mContext instanceof BaseActivity) {
                mDialog = ((BaseActivity) mContext).dismissDialog();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return mDialog;
    }

    /**
     * <pre>
     *      显示提示框
     * @param message Toast忘输入的信息
     * </pre>
     */
    public <T> void showToast(T message) {
        try {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).showToast(message);
            } else {
                // Outside a BaseActivity host this uses displayY, the same path as showToastY.
                ToastHandler.builder.displayY(message);
            }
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
        try {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).showToastY(message);
            } else {
                ToastHandler.builder.displayY(message);
            }
        } catch (Throwable e) {
            Log.e(e);
        }

    }

    /**
     * 设置状态颜色
     *
     * @param color 16进制
     * @return 是否设置成功
     */
    public boolean setStatusColor(String color) {
        if (mContext instanceof BaseActivity) {
            return ((BaseActivity) mContext).setStatusColor(color);
        } else {
            // Requires attachment: before onAttach mContext is null and this branch throws
            // NullPointerException, which is not caught. Other hosts pass an extra Integer array
            // holding 0.
            return StatusBarHelper.setStatusColor(mContext.getWindow(), color, new Integer[]{0});
        }
    }

    /**
     * 设置状态颜色
     *
     * @param resId 资源颜色id
     * @return 是否设置成功
     */
    public boolean setStatusColor(int resId) {
        if (mContext instanceof BaseActivity) {
            return ((BaseActivity) mContext).setStatusColor(resId);
        } else {
            return StatusBarHelper.setStatusColor(mContext.getWindow(), resId, new Integer[]{0});
        }
    }

    public void requestPermissions(int requestCode, OnPermissionsListener listener, String... permissions) {
        // Code and listener are recorded on the fragment before delegating, so an answer delivered
        // to this fragment can still be matched.
        String rationale = ResourcesHelper.getString(R.string.permission);
        mRequestCode = requestCode;
        mOnPermissionsListener = listener;
        requestPermissions(rationale, requestCode, listener, permissions);
    }

    public void requestPermissions(String rationale, int requestCode, OnPermissionsListener listener, String... permissions) {
        // A BaseActivity host stores the code and listener and makes the request itself; otherwise
        // the fragment stores them and calls PermissionHelper with the host activity.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).requestPermissions(rationale, requestCode, listener, permissions);
        } else {
            Activity activity = mContext;
            mRequestCode = requestCode;
            mOnPermissionsListener = listener;
            PermissionHelper.requestPermissions(activity, rationale, requestCode, listener, permissions);
        }
    }

    public boolean hasConnected() {
        if (mContext instanceof BaseActivity) {
            return ((BaseActivity) mContext).hasConnected();
        } else {
            return NetworkHelper.hasConnected();
        }
    }
}
