/*
 * Base for older screens that wraps a loading dialog, toasts and runtime permission requests, and
 * serves as the ViewLogin for LoginPresentImp. A "404" code in onLoginErr can replay the login
 * with credentials from the "user" preferences file. A successful login spreads the session over
 * Config statics, that file, JPush tags and IntrepidApplication. Failures end in logout, which
 * wipes the file, clears the JPush tags and opens LoginActivity.
 */
package com.pribevia.work.benefitlife;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.login.present.ViewLogin;
import com.pribevia.work.benefitlife.override.base.StateBaseActivity;
import com.pribevia.work.benefitlife.override.callback.OnPermissionsListener;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.PermissionHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.LoginDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @description: 旧版页面基类 (子类自行 setContentView 与 ButterKnife.bind)
 */
public abstract class BaseActivity extends StateBaseActivity implements ViewLogin {
    private LoginPresentImp loginPresent;
    /**
     * Only the 404 dialog's confirm path fills these, and onSuccess writes them back. If onSuccess
     * runs without that path they are still null, and putString with a null value removes those
     * keys from the file.
     */
    private String saleCode, userCode, pwd, role;
    protected LoadingDialog mDialog;
    /**
     * Only the listener and code of the most recent requestPermissions call are kept, so a result
     * carrying an earlier, different code is ignored.
     */
    private OnPermissionsListener mOnPermissionsListener;
    private int mRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPresent = new LoginPresentImp(this);
        try {
            // If building the dialog throws, mDialog stays null. showsDialog and dismissDialog
            // check for that and hand back null instead of failing.
            mDialog = new LoadingDialog.Builder(mContext)
                    .setMessage(ResourcesHelper.getString(R.string.loading))
                    .create();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void onDestroy() {
        // 页面销毁前关闭对话框，避免窗口泄漏
        dismissDialog();
        super.onDestroy();
    }

    /**
     * 显示加载对话框
     */
    public <T> LoadingDialog showsDialog(T... messages) {
        try {
            if (null != mDialog) {
                // The message is replaced even while the dialog is already visible, so a second
                // call only changes the text and does not show it twice.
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
     * 关闭加载对话框
     */
    public LoadingDialog dismissDialog() {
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
     * 轻量级Toast提示单元
     */
    public <T> void showToast(T message) {
        try {
            ToastHandler.builder.display(message);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public void requestPermissions(int requestCode, OnPermissionsListener listener, String... permissions) {
        mRequestCode = requestCode;
        mOnPermissionsListener = listener;
        // The code and listener are stored first because onRequestPermissionsResult matches
        // against them. The listener is also handed to PermissionHelper together with the
        // R.string.permission text.
        PermissionHelper.requestPermissions(mContext, ResourcesHelper.getString(R.string.permission), requestCode, listener, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 只处理最近一次请求
        if (requestCode == mRequestCode && mOnPermissionsListener != null) {
            // The granted callback fires only when checkEachPermissionsGranted accepts the whole
            // grantResults array; any other outcome reports a denial.
            if (PermissionHelper.checkEachPermissionsGranted(grantResults)) {
                mOnPermissionsListener.onPermissionGranted();
            } else {
                mOnPermissionsListener.onPermissionDenied();
            }
        }
    }

    //登录失败回调
    public void onLoginErr(String str) {
        //404时弹出重新登录对话框
        if ("404".equals(str)) {
            // Code "404" offers to retry the login or to log out and close this page. "405" forces
            // a logout. Any other code does nothing here.
            final LoginDialog dialog = new LoginDialog(mContext, "");
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // These are the same keys onSuccess writes and logout clears, so after a
                    // logout they read back as empty strings.
                    final SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = sharedPreferences.getString("salecode", "");
                    userCode = sharedPreferences.getString("usercode", "");
                    pwd = sharedPreferences.getString("pwd", "");
                    // A missing role defaults to "2". Only the exact value "1" logs in as role
                    // "1"; "2", "3" or "" all send "2".
                    role = sharedPreferences.getString("role", "2");
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    logout();
                    dialog.dismiss();
                    //关闭页面
                    finish();
                }
            });
            dialog.show();
            //登录超时时弹出提示
        } else if ("405".equals(str)) {
            // Both doConfirm overloads log out and finish this page, while doCancel only dismisses
            // the dialog and leaves the session as it was.
            final MyDialog myDialog = new MyDialog(mContext, "登录超时，请重新登录", "", "", 0, "确定", "");
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String s) {
                    //退出登录
                    logout();
                    myDialog.dismiss();
                    finish();
                }

                @Override
                public void doConfirm() {
                    //退出登录
                    logout();
                    myDialog.dismiss();
                    finish();
                }

                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
            myDialog.show();
        }
    }

    //登录成功回调
    @Override
    public void onSuccess(List<Login> login) {
        // Every value is taken from the first entry; later entries in the list are never read.
        String id = login.get(0).getId();
        String token = login.get(0).getToken();
        String role = login.get(0).getRole();
        //推送用的key
        List<String> pushStoreId = login.get(0).getPush_store_id();
        String lmptUserid = login.get(0).getLmpt_userid();
        // SEND and ISYY are assigned to Config and to locals in one expression, so the statics and
        // the stored preferences hold the same values.
        String send = Config.SEND = login.get(0).getStore_send();
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        final String isyy = Config.ISYY = login.get(0).getIs_yy();
        //极光推送使用
        Set<String> set = new HashSet<>();
        // The tag set merges the push store ids with the user id, and the HashSet drops
        // duplicates. For example, ids ["12","15"] with user id "15" give the tags {"12","15"}.
        if (pushStoreId != null && !pushStoreId.isEmpty()) {
            set.addAll(pushStoreId);
        }
        set.add(lmptUserid);

        Log.e(set);

        //设置极光推送的tag
        JPushInterface.setTags(mContext, Integer.parseInt(id), set);
        //SharedPreferences存储用户信息
        SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
        //获取sharedpreferences的编辑器
        SharedPreferences.Editor edit = user.edit();
        // The salecode, usercode, pwd and role keys written here are what the 404 dialog reads
        // back to replay this login.
        edit.putString("id", id);
        edit.putString("token", token);
        edit.putString("role", role);
        edit.putString("isyy", isyy);
        edit.putString("salecode", saleCode);
        edit.putString("usercode", userCode);
        edit.putString("pwd", pwd);
        edit.putString("send", send);
        edit.apply();
        //新版接口使用的会话信息
        try {
            // Each chained setter persists one value through SharedPrefsHelper, and a null
            // argument removes that key instead.
            IntrepidApplication.getInstance()
                    .setId(id)
                    .setPid(lmptUserid)
                    .setToken(token);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onErr(String string) {
        // Shows the message and logs out but leaves this page open, unlike onToast, which also
        // finishes it.
        showToast(string);
        //退出登录
        logout();
    }

    @Override
    public void onToast(String string) {
        showToast(string);
        //退出登录
        logout();
        finish();
    }

    // 清除登录信息并打开登录页
    private void logout() {
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.apply();
        // Config.ID is parsed to the same int that onSuccess passed as the JPush sequence when it
        // set the tags.
        JPushInterface.cleanTags(mContext, Integer.parseInt(Config.ID));
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Only starts LoginActivity; whether the current page closes is left to each caller.
        startActivity(intent);
    }
}
