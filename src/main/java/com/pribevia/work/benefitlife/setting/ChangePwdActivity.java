/*
 * Changes the login password. A confirm tap reads and trims the three fields, validates them in
 * onTest and, if they pass, sends them through ChangePwdPreImp, which answers with setConfirm,
 * onError or onUserErr. The worker extra switches modes: in worker mode the old-password row is
 * hidden and skipped by validation, and success returns the new password to the caller. Otherwise
 * success clears the saved user preferences and opens the login screen. The entered values are
 * kept in fields so onSuccess can resend the same request.
 */
package com.pribevia.work.benefitlife.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.setting.present.ChangePwdPreImp;
import com.pribevia.work.benefitlife.setting.present.ViewChangePwd;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.List;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener,ViewChangePwd {

    @BindView(R.id.change_pwd_old_ll) LinearLayout llPwd;
    @BindView(R.id.change_pwd_old) EditText etOldPwd;
    @BindView(R.id.change_pwd_new) EditText etNewPwd;
    @BindView(R.id.change_pwd_new_re) EditText etNewPwdRe;
    @BindView(R.id.change_pwd_tv_confirm) Button tvConfirm;
    @BindView(R.id.change_pwd_bottom_hide) LinearLayout llHide;

    @BindView(R.id.head_back_rl) RelativeLayout rlBack;
    @BindView(R.id.head_title) TextView tvTitle;
    @BindView(R.id.head_reg) TextView tvReg;

    ChangePwdPreImp changePwdPreImp;
    /**
     * opass, npass and mpass hold the last submitted values; icon holds the worker extra and oid
     * the oid extra, both read once in onCreate.
     */
    String oid,opass,npass,mpass,icon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);

        //沉浸式状态栏，状态栏字体变为深灰色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        changePwdPreImp = new ChangePwdPreImp(this);
        ScreenManager.getScreenManager().pushActivity(this);

        tvTitle.setText("修改登录密码");
        tvReg.setVisibility(View.VISIBLE);
        rlBack.setVisibility(View.GONE);

        //worker 不需要验证旧密码
        Intent intent = getIntent();
        // Only the exact value "worker" in this extra selects worker mode; any other value or no
        // extra uses the full three-field check.
        icon = intent.getStringExtra("worker");
        oid = intent.getStringExtra("oid");

        if ("worker".equals(icon)){
            llPwd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_reg://返回
                finish();
                break;
            case R.id.change_pwd_tv_confirm://提交
                opass = etOldPwd.getText().toString().trim();
                npass = etNewPwd.getText().toString().trim();
                mpass = etNewPwdRe.getText().toString().trim();

                // While the request is pending, the confirm button is swapped for the llHide view;
                // onError swaps them back.
                if (onTest(opass,npass,mpass)){
                    tvConfirm.setVisibility(View.GONE);
                    llHide.setVisibility(View.VISIBLE);
                    changePwdPreImp.changePwd("3",oid,opass,npass,mpass);//修改登录密码
                }
                break;
        }
    }

    /**
     * matches() needs the whole string to fit: 6 to 20 characters, each from the pattern's letter,
     * digit and symbol set. For example, "abc12" fails on length and "abcdef" passes.
     */
    public boolean rexCheckPassword(String _password) {
        return _password.matches("^([A-Z]|[a-z]|[0-9]|[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]){6,20}$");
    }

    /**
     * Shows a toast for the first failing rule and returns false. The rules run in order: empty,
     * then pattern, then mismatch. A pattern failure is reported as too short if any checked field
     * is under 6 characters, as too long if any is over 20, otherwise as illegal characters. For
     * example, "abc" reports too short, a 25-letter password too long, and "abc defg" illegal
     * characters.
     */
    public boolean onTest(String oldPwd,String NewPwd,String NewPwdRe){
        // Worker mode checks only the two new fields, so an empty old password is accepted here.
        if ("worker".equals(icon)){
            if ("".equals(NewPwd) || "".equals(NewPwdRe)){
                Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
                return false;
            }else if (!rexCheckPassword(NewPwd) || !rexCheckPassword(NewPwdRe)){
                // Too short takes precedence: with "abc" and a 21-letter entry, the message is the
                // under-6 one, not the over-20 one.
                if (NewPwd.length()>=6 && NewPwdRe.length()>=6){
                    if (NewPwd.length()>20 || NewPwdRe.length()>20){
                        Toast.makeText(this,"密码长度不能大于20位",Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    Toast.makeText(this,"密码不能含有非法字符",Toast.LENGTH_SHORT).show();
                    return false;
                }else{
                    Toast.makeText(this,"密码长度不能小于6位",Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else if (!NewPwd.equals(NewPwdRe)){
                Toast.makeText(this,"两次输入密码不一致",Toast.LENGTH_SHORT).show();
                return false;
            }
        }else{
            // Outside worker mode, the old password must also be filled, and it goes through the
            // same pattern and length rules as the new ones.
            if ("".equals(oldPwd) || "".equals(NewPwd) || "".equals(NewPwdRe)){
                Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
                return false;
            }else if (!rexCheckPassword(oldPwd) || !rexCheckPassword(NewPwd) || !rexCheckPassword(NewPwdRe)){
                if (oldPwd.length()>=6 && NewPwd.length()>=6 && NewPwdRe.length()>=6){
                    if (oldPwd.length()>20 || NewPwd.length()>20 || NewPwdRe.length()>20){
                        Toast.makeText(this,"密码长度不能大于20位",Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    Toast.makeText(this,"密码不能含有非法字符",Toast.LENGTH_SHORT).show();
                    return false;
                }else{
                    Toast.makeText(this,"密码长度不能小于6位",Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else if (!NewPwd.equals(NewPwdRe)){
                Toast.makeText(this,"两次输入密码不一致",Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    @Override
    public void setConfirm() {
        Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
        // Worker mode hands the new password back as the pwd extra on the launching intent.
        if ("worker".equals(icon)){
            Intent intent = getIntent();
            intent.putExtra("pwd",npass);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else{
            //修改成功后跳转到登录页面
            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            // commit writes the cleared user preferences synchronously before the login screen
            // starts.
            edit.clear();
            edit.commit();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

    }

    @Override
    public void onError(String err) {
        // Restores the confirm button hidden in onClick so the user can retry.
        tvConfirm.setVisibility(View.VISIBLE);
        llHide.setVisibility(View.GONE);
        Toast.makeText(this,err,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserErr(String err) {
        onLoginErr(err);
    }

    @Override
    public void onSuccess(List<Login> loginList) {
        // After the base class handles the login result, the last submitted change is sent again
        // with the same stored values.
        super.onSuccess(loginList);
        changePwdPreImp.changePwd("3",oid,opass,npass,mpass);//修改登录密码
    }
}
