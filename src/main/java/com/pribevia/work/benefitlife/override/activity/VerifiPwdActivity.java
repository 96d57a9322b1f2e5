/*
 * A screen for viewing and setting a password. On start it fetches the current password using
 * Config.ID and Config.TOKEN and fills the input. An eye icon switches the input between masked
 * and visible text, tracked by showPwd. Save posts the trimmed text as "psd" and finishes with
 * RESULT_OK on success. Each request path that opens the loading dialog closes it again, including
 * error and exception paths.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UserInfoRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

public class VerifiPwdActivity extends BaseActivity {

    View root_container;
    MultipleTitleBar mtb_title;
    EditText etPwd;
    ImageView ivShow;
    Button btnSave;
    /**
     * showPwd starts false, matching a masked field; each tap flips it together with the input
     * type and the icon.
     */
    private boolean showPwd;

    @Override
    public int getContentViewId() {

        // The status bar is made transparent while the layout id is being supplied, before
        // initData pads the root below it.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_verifi_pwd;
    }

    @Override
    public void initData() {
        // The root is padded by three quarters of the status bar height. For example, a height of
        // 80 gives 60.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("密码管理", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        // The current password is requested before the listeners are attached; the response fills
        // etPwd.
        queryData();

        ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!showPwd) {
                    // 显示密码
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showPwd = true;
                    ivShow.setImageResource(R.mipmap.login_pwd_switch_on);
                } else {
                    // 隐藏密码
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShow.setImageResource(R.mipmap.login_pwd_switch_off);
                    showPwd = false;
                }
                // 光标移至末尾
                int length = etPwd.getText().length();
                etPwd.setSelection(length);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Trimming means input made only of spaces is rejected as empty, and no dialog
                    // is opened for it.
                    String pwd = etPwd.getText().toString().trim();
                    if (TextUtils.isEmpty(pwd)) {
                        showToast("请输入核销密码");
                        return;
                    }
                    if (!NetworkHelper.hasConnected()) {
                        // When offline, only a toast is shown; the loading dialog is never opened
                        // on this path.
                        Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                    } else {
                        showsDialog();

                        PostRequest post = OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxpsdSet.php"))
                                .tag(mContext)
                                .params("id", Config.ID).params("token", Config.TOKEN);

                        //请求数据
                        RequestHelper.execute(post.params("psd", pwd), new Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean bean) {
                                try {
                                    // The save counts as a success only when statusCodeHandler
                                    // returns false. The dialog is closed before finish so it is
                                    // not left open.
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        showToast("保存成功");
                                        dismissDialog();
                                        finish();
                                    } else {
                                        // A handled status keeps the screen open so the user can
                                        // try again.
                                        dismissDialog();
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                    dismissDialog();
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // On a network failure the error is only logged and the dialog
                                // closed; no message is shown to the user.
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        });
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                    dismissDialog();
                }

            }
        });
    }

    /**
     * Loads the stored password into etPwd. When offline, only a toast appears and the field keeps
     * its current text.
     */
    private void queryData() {

        try {

            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                //显示加载框
                showsDialog();

                PostRequest post = OkGo.<UserInfoRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxpsd.php"))
                        .tag(mContext)
                        .params("id", Config.ID);
                //请求数据
                RequestHelper.execute(post.params("token", Config.TOKEN), new Callback<UserInfoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UserInfoRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                // The field is filled only when statusCodeHandler returns false. A
                                // null data object throws here and is caught below, which still
                                // closes the dialog.
                                etPwd.setText(bean.data.passwd);
                            }

                            dismissDialog();
                        } catch (Throwable e) {
                            Log.e(e.toString());
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });

            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }

    }

    /**
     * Every call to finish reports RESULT_OK, not only the one after a successful save.
     */
    @Override
    public void finish() {
        //适用于或获取返回的数据
        setResult(RESULT_OK);
        super.finish();
    }
}
