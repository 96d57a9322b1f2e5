/*
 * Checks a password reset form and hands it to RePwdPresentImp. onCreate inflates the layout,
 * binds the views and creates the presenter. onClick reads the four fields through the presenter
 * and shows a toast for an empty field or unequal passwords; otherwise it calls rePwd with the
 * values and shows a submitted toast.
 */
package com.pribevia.work.benefitlife.repwd;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.repwd.present.RePwdPresentImp;
import com.pribevia.work.benefitlife.utils.ScreenManager;

/**
 * Password reset form of the login screen: phone, verification code and the new password twice,
 * sent through RePwdPresentImp.
 */
public class RegistActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.regist_phone_et)
    EditText etPhone;
    @BindView(R.id.regist_code_et)
    EditText etCode;
    @BindView(R.id.regist_pwd_et)
    EditText etPwd;
    @BindView(R.id.regist_repwd_et)
    EditText etRePwd;
    @BindView(R.id.regist_confirm_tv)
    TextView tvConfirm;

    RePwdPresentImp rePwdPresentImp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repwd_regist);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout, and tvTitle is used right after this.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        tvTitle.setText("重置密码");
        rePwdPresentImp = new RePwdPresentImp();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.regist_confirm_tv:
                // All four fields are read before any check, so one test can cover every field at
                // once.
                String phone = rePwdPresentImp.getData(etPhone);
                String code = rePwdPresentImp.getData(etCode);
                String pwd = rePwdPresentImp.getData(etPwd);
                String rePwd = rePwdPresentImp.getData(etRePwd);
                // Checks run in order: an empty field stops first, then a mismatch, so rePwd runs
                // only when all four are filled and both passwords match. Example: pwd "abc" and
                // rePwd "abd" are both non-empty, so they pass this test, fail equals below and
                // show the mismatch toast.
                if ("".equals(phone) || "".equals(code) || "".equals(pwd) || "".equals(rePwd)) {
                    Toast.makeText(this, "信息不能为空", Toast.LENGTH_SHORT).show();
                } else if (!pwd.equals(rePwd)) {
                    Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    rePwdPresentImp.rePwd(pwd, rePwd, phone, code);
                    // The toast is shown right after rePwd is called and does not wait for any
                    // reply.
                    Toast.makeText(this, "已提交", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
