/*
 * Base fragment that turns show/hide and pager visibility changes into onVisible/onInvisible hooks
 * (by default lazyLoad), forwards connection and content-state callbacks to the fragments of
 * managerAdapter() through CallbackHelper, and reacts to session errors by offering a re-login or
 * logging out. mContext is set in onAttach and loginPresent in onCreate, and the login dialogs,
 * preferences and intents all rely on both. A re-login reads credentials from the "user"
 * preferences into fields, and loginPresent reports back through onSuccess, onErr or onToast;
 * onSuccess then writes those fields back together with the new session values.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.jpush.android.api.JPushInterface;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.login.present.ViewLogin;
import com.pribevia.work.benefitlife.override.callback.CCallback;
import com.pribevia.work.benefitlife.override.callback.StateCallback;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.CallbackHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.StatusBarHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.LoginDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @description: android总基类
 */

public abstract class BaseFragment extends Fragment implements ViewLogin, CCallback, StateCallback {
    /**
     * Host activity captured in onAttach; every dialog, preference lookup and intent below uses
     * it, so those methods need the fragment to be attached.
     */
    protected Activity mContext;
    /**
     * Last value passed to invokeVisible, readable by subclasses.
     */
    protected boolean isVisible;
    /**
     * Built in onCreate with this fragment as its view, so login results arrive in onSuccess,
     * onErr or onToast.
     */
    private LoginPresentImp loginPresent;
    /**
     * Filled only by the re-login dialog's confirm handler, so they stay null until a re-login has
     * been started; onSuccess stores them as they are.
     */
    private String saleCode,userCode,pwd,role;
    protected LoadingDialog mDialog;

    /**
     * 网络连接监控与检测
     *
     * @return
     */
    @Override
    public boolean inspect() {
        return false;
    }

    /**
     * 加载数据与状态检测
     *
     * @return
     */
    @Override
    public boolean inspectState() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is used instead of the context argument so mContext is an Activity that the
        // logout paths can finish.
        mContext = getActivity();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Inverted because a hide/show transaction reports hidden; hidden true leads to
        // onInvisible.
        invokeVisible(!hidden);
        Log.e(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from super instead of using the argument; both routes end in
        // invokeVisible.
        invokeVisible(getUserVisibleHint());
        Log.e(isVisibleToUser);
    }

    /**
     * 数据加载与完善
     *
     * @param visible
     */
    private void invokeVisible(boolean visible) {
        // Anything thrown by a subclass hook is logged and swallowed so it never escapes the
        // lifecycle callback.
        try {
            isVisible = visible;
            if (false == isVisible) {
                onInvisible();
            } else {
                onVisible();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPresent = new LoginPresentImp(this);
    }

    /**
     * 加载主体
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Defaults to the child manager; overriding it changes which fragments receive the forwarded
     * callbacks.
     */
    protected FragmentManager managerAdapter() {
        return getChildFragmentManager();
    }

    /**
     * Fragment延迟加载
     */
    protected void lazyLoad() {
    }

    /**
     * 不可见时调用
     */
    protected void onInvisible() {
    }

    @Override
    public int onConnected(int state) {
        try {
            // Hands the state on to the child fragments; the return value is 0 whether or not
            // forwarding threw.
            CallbackHelper.invokeConnected(managerAdapter(), state);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    @Override
    public int onUnconnected() {
        try {
            // Disconnection travels the same channel as onConnected, marked by state -1.
            CallbackHelper.invokeConnected(managerAdapter(), -1);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    /**
     * 当前内容的有效与无效状态
     *
     * @param which
     * @param <T>
     */
    @Override
    public <T> int onValidState(T which) {
        try {
            CallbackHelper.invokeState(managerAdapter(), which);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    @Override
    public int onInvalidState() {
        try {
            // The invalid state is sent as -1 through the same invokeState path used by
            // onValidState.
            CallbackHelper.invokeState(managerAdapter(), -1);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    /**
     * 轻量级Toast提示单元
     *
     * @param object
     * @param <T>
     */
    public <T> void showToast(T object) {
        try {
            ToastHandler.builder.displayY(object);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 轻量级Toast提示单元
     *
     * @param object
     * @param <T>
     */
    public <T> void showToastY(T object) {
        try {
            ToastHandler.builder.displayY(object);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    //登录失败回调
    public void onLoginErr(String str) {
        //404时弹出重新登录对话框
        if ("404".equals(str)) {
            final LoginDialog dialog = new LoginDialog(mContext, "");
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // Role defaults to "2" when absent, and any stored role other than "1" also
                    // logs in as "2"; for example a stored "3" is sent as "2".
                    final SharedPreferences sharedPreferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = sharedPreferences.getString("salecode", "");
                    userCode = sharedPreferences.getString("usercode", "");
                    pwd = sharedPreferences.getString("pwd", "");
                    role = sharedPreferences.getString("role", "2");
                    if ("1".equals(role)) {
                        // The result comes back asynchronously through the ViewLogin callbacks,
                        // where onSuccess persists the fields read just above.
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    // Clearing the whole "user" file removes the stored credentials too, so a
                    // later re-login would read empty strings.
                    edit.clear();
                    edit.apply();
                    // Config.ID must hold a decimal integer here; otherwise Integer.parseInt
                    // throws.
                    JPushInterface.cleanTags(mContext, Integer.parseInt(Config.ID));
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    //关闭页面
                    mContext.finish();

                }
            });
            dialog.show();
            //登录超时时弹出提示
        } else if ("405".equals(str)) {
            // Timeout notice with a single confirm label; both confirm overloads perform the same
            // logout.
            final MyDialog myDialog = new MyDialog(mContext, "登录超时，请重新登录", "", "", 0, "确定", "");
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String s) {
                    //退出登录
                    SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.clear();
                    edit.apply();
                    JPushInterface.cleanTags(mContext, Integer.parseInt(Config.ID));
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    myDialog.dismiss();
                    mContext.finish();
                }

                @Override
                public void doConfirm() {
                    //退出登录
                    SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.clear();
                    edit.apply();
                    JPushInterface.cleanTags(mContext, Integer.parseInt(Config.ID));
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    myDialog.dismiss();
                    mContext.finish();
                }

                @Override
                public void doCancel() {
                    // Cancelling only closes the notice; preferences and push tags are left as
                    // they are.
                    myDialog.dismiss();
                }
            });
            myDialog.show();
        }

    }

    //登录成功回调
    @Override
    public void onSuccess(List<Login> login) {
        // Only the first entry is used; an empty list throws IndexOutOfBoundsException.
        String id = login.get(0).getId();
        String token = login.get(0).getToken();
        String role = login.get(0).getRole();
        //推送用的key
        List<String> pushStoreId = login.get(0).getPush_store_id();
        String lmptUserid = login.get(0).getLmpt_userid();
        // The chained assignment updates the global Config value and the local copy saved below.
        String send = Config.SEND = login.get(0).getStore_send();
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        final String isyy = Config.ISYY = login.get(0).getIs_yy();
        //极光推送使用
        Set<String> set = new HashSet<>();
        // A null or empty store list is skipped, while lmptUserid is always added; the HashSet
        // drops duplicates, so stores ["7","9"] with user "9" give {"7","9"}.
        if (pushStoreId != null && !pushStoreId.isEmpty()) {
            set.addAll(pushStoreId);
        }
        set.add(lmptUserid);

        Log.e(set);

        //设置极光推送的tag
        JPushInterface.setTags(mContext, Integer.parseInt(id), set);
        //SharedPreferences存储用户信息
        SharedPreferences user = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        //获取sharedpreferences的编辑器
        SharedPreferences.Editor edit = user.edit();
        edit.putString("id", id);
        edit.putString("token", token);
        edit.putString("role", role);
        edit.putString("isyy", isyy);
        // These three come from the fields filled by the re-login dialog, not from the login
        // response.
        edit.putString("salecode", saleCode);
        edit.putString("usercode", userCode);
        edit.putString("pwd", pwd);
        edit.putString("send", send);
        // apply writes to disk asynchronously; the in-memory values are visible at once.
        edit.apply();

    }

    @Override
    public void onErr(String string) {
        // Unlike onToast, the host activity is not finished here, so it stays beneath
        // LoginActivity.
        showToast(string);
        //退出登录
        SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.apply();
        JPushInterface.cleanTags(mContext, Integer.parseInt(Config.ID));
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onToast(String string) {
        showToast(string);
        //退出登录
        SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.apply();
        JPushInterface.cleanTags(mContext, Integer.parseInt(Config.ID));
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        // Finishing the host is what separates this path from onErr.
        mContext.finish();
    }

    /**
     * 状态栏色彩设置
     *
     * @param color
     * @return
     */
    public boolean setStatusColor(int color) {
        // Stays false when detached or when the helper throws.
        boolean whether = false;
        try {
            if (null != mContext) {
                whether = StatusBarHelper.setStatusColor(mContext.getWindow(), color);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return whether;
    }

    /**
     * 显示加载对话框
     *
     * @return
     */
    public <T> LoadingDialog showsDialog(T... which) {
        try {
            // Inside a BaseActivity the host's dialog is shared; otherwise a standalone dialog is
            // created statically.
            if (mContext instanceof BaseActivity) {
                mDialog = ((BaseActivity) mContext).showsDialog(which);
            } else {
                mDialog = LoadingDialog.showDialog(which);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return mDialog;
    }

    /**
     * 关闭加载对话框
     *
     * @return
     */
    public LoadingDialog dismissDialog() {
        try {
            if (mContext instanceof BaseActivity) {
                // Adopts whatever dialog the host returns, then the separate block below dismisses
                // it if it is still showing, so a failure in the first step does not skip the
                // second.
                mDialog = ((BaseActivity) mContext).dismissDialog();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return mDialog;
    }
}
