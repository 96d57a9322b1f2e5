/*
 * About screen that shows the version and the customer service phone and QQ, and checks for
 * updates through an IndexPresentImp whose results come back in showData and showToast. onCreate
 * binds the views, wires the hidden debug entry, then starts both the update check and the contact
 * request. A long press on view_server followed by clicks within three seconds opens a password
 * box. A matching password shows a dialog naming the current server environment. The state for
 * this gesture lives in mShowServer and is reset by SHOW_TASK.
 */
package com.pribevia.work.benefitlife.setting;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.index.present.IndexPresentImp;
import com.pribevia.work.benefitlife.index.present.ViewIndex;
import com.pribevia.work.benefitlife.override.api.Environment;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.ServerTypeManager;
import com.pribevia.work.benefitlife.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UserInfoRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.UpdateDataBean;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleDialog;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.PhoneDialog;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.List;

public class AboutMeActivity extends BaseActivity implements View.OnClickListener, ViewIndex {

    //版本描述
    TextView tvVersion;
    TextView tvUpdate ;
    LinearLayout llUpdate;
    TextView tvPhone;
    TextView tvQq;
    TextView tvTitle ;
    RelativeLayout rlBack;
    String tel;
    String qq;
    String flag = "1";
    IndexPresentImp indexPresentImp;
    View view_server;

    View debug_container;

    EditText et_password;

    TextView tv_submit;

    // 进入服务界面
    private int mShowServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_me);
        // Must run before initDebug and any field use, since the views are null until bound.
        ButterKnife.bind(this);

        // 初始化调试功能
        initDebug();

        // 布局延伸到状态栏，6.0及以上状态栏亮色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 如果大于等于23
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);// 状态栏亮模式
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);// 全屏布局
        }

        ScreenManager.getScreenManager().pushActivity(AboutMeActivity.this);//加入Activity管理

        // The presenter calls back into this activity through the ViewIndex interface.
        indexPresentImp = new IndexPresentImp(this);

        tvTitle.setText("关于");
        tvVersion.setText(StringHandler.format("当前版本 %s", "v1.5.2"));
        // The true flag is passed on the automatic checks here and in onConnected; the manual tap
        // and onSuccess call the one-argument form.
        indexPresentImp.update("v1.5.2", true);
        //Json请求
        aboutme();
    }

    @Override
    public boolean inspect() {
        // Returns the opposite of the base class's answer.
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // Repeats the update check on reconnection only while tvUpdate has no tag under
            // tag_key; any error is logged and the base handler still runs.
            if (indexPresentImp != null && tvUpdate.getTag(R.id.tag_key) == null) {
                indexPresentImp.update("v1.5.2", true);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_phone_tv:

                //此方法自定义的dialog
                new PhoneDialog(mContext, String.valueOf(tvPhone.getText())).show();

                break;

            case R.id.head_back_rl:
                finish();
                break;
            case R.id.about_update_ll:
                flag = "2";
                indexPresentImp.update("v1.5.2");
                break;
            case R.id.view_server:
                // 长按后连续点击，计数到3时显示调试入口
                if (3 != mShowServer) {
                    // mShowServer is the gesture stage: 0 idle, 1 after a long press, then up by
                    // one per click. Example: a long press gives 1, two clicks give 2 and 3, and
                    // the third click shows the container. All of this must happen before
                    // SHOW_TASK resets the stage to 0 three seconds after the long press.
                    if (1 <= mShowServer)
                        ++mShowServer;
                } else
                    debug_container.setVisibility(View.VISIBLE);
                break;
            case R.id.submit_tv:
                submitConfirm();
                break;
        }
    }

    public void aboutme() {
        // Without a connection the request is skipped and only a toast is shown; the phone and QQ
        // views stay unchanged.
        if (!NetworkHelper.hasConnected()) {
            Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The request is tagged with the context, which lets OkGo cancel it by that tag.
        RequestHelper.execute(
                OkGo.<UserInfoRespBean>post(ServerHelperP1.buildServer("/shopplus/Customerservice/index"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                ,
                new Callback<UserInfoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UserInfoRespBean response) {
                        try {
                            // A false result from statusCodeHandler is treated as a normal reply;
                            // only then is data read.
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                UserInfoBean userInfo = response.data;
                                if (null != userInfo) {
                                    tel = userInfo.tel;
                                    qq = userInfo.qq;
                                    // When data is present the phone is always written, even if
                                    // empty, while QQ is written only when non-empty so the
                                    // existing text stays.
                                    tvPhone.setText(tel);
                                    if (!TextUtils.isEmpty(qq))
                                        tvQq.setText(qq);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
                    }
                }
        );
    }

    @Override
    public void showData(List<UpdateDataBean> list) {
        try {
            Log.e(list);

            boolean isUpdate = false;
            UpdateDataBean verInfo;

            // Only the first entry is checked; a null or empty list, or a null first entry, leaves
            // isUpdate false and yields the up-to-date text.
            if (null != list && !list.isEmpty() && null != (verInfo = list.get(0))) {
                isUpdate = verInfo.verifyUpdate(52);
                // Written before the check result is used; if verifyUpdate returned false this
                // text is replaced just below.
                tvUpdate.setText(StringHandler.format("有新版本v%s", verInfo.VersionName));
            }

            if (!isUpdate)
                tvUpdate.setText("已是最新版本");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void showToast(String code, String msg) {
        try {
            // When isOneOf accepts code against 404 and 405, the code goes to onLoginErr instead of
            // a toast.
            if (StringHandler.isOneOf(code, new String[]{"404", "405"})) {
                onLoginErr(code);
            } else {
                ToastHandler.builder.display(msg);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onSuccess(List<Login> users) {
        // After the base class handles the login result, the update check runs again.
        super.onSuccess(users);
        indexPresentImp.update("v1.5.2");
    }

    private void initDebug() {
        // The cursor shows only while the password box has focus.
        et_password.setOnFocusChangeListener((v, hasFocus) -> {
            try {
                et_password.setCursorVisible(hasFocus);
            } catch (Throwable e) {
                Log.e(e);
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Marks the field selected while it holds any text.
                et_password.setSelected(s.length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only while the box is non-empty, so submitConfirm normally
                // sees some input.
                tv_submit.setEnabled(s.length() > 0);
            }
        });
    }

    private void submitConfirm() {
        try {
            // The entered text is hashed with md5To16 and compared with the value stored under
            // debug_password in the debug preferences.
            String password = StringHandler.md5To16(et_password.getText());

            // This is a substring match, so one stored string can hold several hashes; on success
            // the keyboard and box are hidden and the box is cleared before the dialog opens.
            if (SharedPrefsHelper.getNValue("debug", "debug_password").contains(password)) {
                SystemHelper.hideSoftKeyboard(debug_container);
                debug_container.setVisibility(View.GONE);
                et_password.setText("");
                showServer();
            } else {
                ToastHandler.builder.display("操作码错误，请重新输入！");
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void showServer() {
        // The label is chosen by comparing the stored type with Environment ordinals; any value
        // other than DEVELOP or TESTING gets the third label.
        int type = ServerTypeManager.getType();
        String server = ServerHelper.matchServer();

        // The dialog body is two red bold lines: the environment label and the matched server
        // address.
        new MultipleDialog(mContext)
                .showDialog(
                        "温馨提示",
                        Html.fromHtml(StringHandler.format("<font color='red'><strong>%s</strong></font><br\\>" +
                                "<font color='red'><strong>%s</strong></font>", StringHandler.format("%s环境",
                                type == Environment.DEVELOP.ordinal() ? "测试"
                                        : type == Environment.TESTING.ordinal() ? "中间机" : "正式"), server)),
                        "确定",
                        new DialogCallback() {
                            @Override
                            public void onClick(int which, Object... args) {
                                // The callback receives its arguments untyped; any Dialog among
                                // them is dismissed.
                                for (Object o : args) {
                                    if (o instanceof Dialog) {
                                        try {
                                            ((Dialog) o).dismiss();
                                        } catch (Throwable e) {
                                            Log.e(e);
                                        }
                                    }
                                }
                            }
                        }
                );
    }

    public boolean onLongClick(View v) {
        try {
            // Only a long press on view_server at stage 0 starts the gesture; later long presses
            // are ignored until the stage is back to 0.
            if (v.getId() == R.id.view_server
                    && 0 == mShowServer) {
                mShowServer = 1;
                // Starts a three-second window after which SHOW_TASK sets the stage back to 0,
                // ending the counting whether or not the container was shown.
                view_server.removeCallbacks(SHOW_TASK);
                view_server.postDelayed(SHOW_TASK, 3000);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Consuming the press keeps the click handler from also running on release.
        return true;
    }

    /**
     * Posted on view_server, so it runs on the main thread alongside the click handlers that read
     * the same counter.
     */
    private final Runnable SHOW_TASK = new Runnable() {
        @Override
        public void run() {
            mShowServer = 0;
        }
    };
}
