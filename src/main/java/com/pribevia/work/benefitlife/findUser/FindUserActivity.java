/*
 * Screen for recovering an administrator account: the user enters an account name, phone number,
 * new password and verification code, and the screen asks FindUserPreImp either to send a code or
 * to reset the password. onClick reads all four inputs on every click and sets type to "1" for a
 * reset or "2" for a code. It then asks the presenter to validate and send. The presenter answers
 * through the ViewFindUser callbacks, and onSuccess and onErr choose their behavior from the type
 * field, so a reply is handled according to the most recent button pressed. A sent code starts a
 * 60 second countdown on the code button, which onDestroy cancels.
 */
package com.pribevia.work.benefitlife.findUser;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.findUser.present.FindUserPreImp;
import com.pribevia.work.benefitlife.findUser.present.ViewFindUser;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;
import com.pribevia.work.benefitlife.utils.ScreenManager;

//找回管理员
public class FindUserActivity extends BaseActivity implements View.OnClickListener, ViewFindUser {


    EditText etSaleCode;
    EditText etPhone;
    EditText etCode;
    TextView tvCode;
    EditText etPwd;
    RelativeLayout rlPwd;
    ImageView ivPwd;


    TextView tvTitle;
    RelativeLayout rlBack;



    //记录显示密码
    boolean showPwd = true;
    String userName, phone, pwd, code;

    FindUserPreImp findUserPreImp;

    CountDownTimer countDownTimer;

    /**
     * Starts as "2" and only the confirm button sets "1"; both reply callbacks read this field
     * rather than a value carried with the request.
     */
    String type = "2";//判断是发送验证码请求还是提交充值密码请求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_user);
        // Binding must come after setContentView so the views exist; without it every view field
        // stays null.
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //布局延伸到状态栏，状态栏使用深色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            //布局延伸到状态栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        ScreenManager.getScreenManager().pushActivity(FindUserActivity.this);


        // The presenter gets this activity as its ViewFindUser, so its toasts and results come
        // back to the methods below.
        findUserPreImp = new FindUserPreImp(this);
        tvTitle.setText("找回管理员账号");
    }

    @Override
    public void onClick(View v) {
        // Inputs are trimmed, so a field holding only spaces becomes empty and fails the
        // presenter's empty checks.
        userName = etSaleCode.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        code = etCode.getText().toString().trim();

        switch (v.getId()) {
            case R.id.btn_confirm:
                type = "1";
                if (findUserPreImp.onTest(type, userName, phone, pwd, code)) {
                    // The progress dialog is shown only on the reset path, which is why onErr
                    // dismisses it only when type is "1".
                    showsDialog();
                    findUserPreImp.onFindUser(type, userName, phone, pwd, code);
                }
                break;
            case R.id.find_rl_show_pwd:
                // showPwd true means the text is masked: a click reveals it and flips the flag and
                // icon, and the next click masks it again.
                if (showPwd) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showPwd = false;
                    ivPwd.setImageResource(R.mipmap.login_pwd_switch_on);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivPwd.setImageResource(R.mipmap.login_pwd_switch_off);
                    showPwd = true;
                }
                //获取etPwd的光标起始位置
                int index = etPwd.getText().length();
                //并把光标放在该位置（重新设置该位置）
                etPwd.setSelection(index);
                break;
            case R.id.find_tv_code:
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Code requests show no dialog and only hide the keyboard, and with type "2"
                // onTest checks only the account and phone.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                type = "2";
                if(findUserPreImp.onTest(type, userName, phone, pwd, code)){
                    findUserPreImp.onFindUser(type, userName, phone, pwd, code);
                }
                break;
            case R.id.head_back_rl:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess() {
        dismissDialog();
        // Type "1" means a reset just succeeded: the dialog's confirm closes the whole screen,
        // while cancel closes only the dialog.
        if ("1".equals(type)) {
            final MyDialog myDialog = new MyDialog(FindUserActivity.this, "密码重置成功", "", "管理员账号密码充值成功", R.mipmap.dialog_success, "确定", "");
            //修改弹框点击事件
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String code) {
                    myDialog.dismiss();
                    finish();
                }

                @Override
                public void doConfirm() {
                    myDialog.dismiss();
                    finish();
                }

                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
            myDialog.show();

        } else {
            Toast.makeText(FindUserActivity.this, "发送成功", Toast.LENGTH_SHORT).show();

            // Ticks every 1000 ms for 60000 ms; integer division turns, for example, 42800 ms left
            // into 42. The button stays disabled until onFinish enables it again.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCode.setEnabled(false);
                    tvCode.setText("剩余(" + millisUntilFinished/1000 + ")");
                }

                @Override
                public void onFinish() {
                    tvCode.setEnabled(true);
                    tvCode.setText("重新获取验证码");
                }
            };
            countDownTimer.start();
        }

    }

    @Override
    public void onErr(String err) {
        Toast.makeText(FindUserActivity.this,err,Toast.LENGTH_SHORT).show();
        if ("1".equals(type)) {
            dismissDialog();
        }
    }

    @Override
    public void onToast(String str) {
        Toast.makeText(FindUserActivity.this,str,Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to tvCode after the activity is gone, and the null
        // check covers screens that never sent a code.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
