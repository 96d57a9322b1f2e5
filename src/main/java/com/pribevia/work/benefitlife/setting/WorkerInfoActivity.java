/*
 * Shows and edits the current worker's profile: code, name, phone, store and a video on/off
 * switch. onCreate binds the views and asks WorkerInfoPre for the data with type "1". The
 * presenter answers through onShow, onUpdated and onError. Submit sends type "2" with the edited
 * name, phone, video flag and storeId. The store is picked in BelongStoreActivity, which is
 * started with request code 123. When onSuccess receives login data, it repeats the load if type
 * is "1" or closes the screen if type is "2".
 */
package com.pribevia.work.benefitlife.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.WorkerInfo;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.setting.present.WorkerInfoPre;
import com.pribevia.work.benefitlife.setting.present.WorkerInterface;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorkerInfoActivity extends BaseActivity implements View.OnClickListener, WorkerInterface{

    // Views are bound by WorkerInfoActivity$$ViewBinder
    TextView tvCode;
    EditText etName;
    EditText etPhone;
    TextView tvStore;
    LinearLayout llStore;
    ImageView ivStore;
    LinearLayout llVideo;
    LinearLayout llVideoShow;
    TextView tvVideoHide;
    TextView tvVideoShow;
    Button tvSubmit;
    LinearLayout llSubmit;
    TextView tvTitle;
    TextView tvHeadReg;
    RelativeLayout rlBack;
    WorkerInfoPre workerInfoPre;
    LoginPresentImp loginPresent;
    Intent intent;
    /**
     * isVideo and video change together: true goes with "1" and false with "0". The string form is
     * what the presenter receives.
     */
    boolean isVideo;
    String video="0";
    /**
     * Starts empty for the first load. onShow replaces it with the server's store id, and
     * onActivityResult replaces it with the picked one.
     */
    String storeId="";
    String name="";
    String phone="";
    /**
     * Records which request is pending, "1" for load and "2" for save; onSuccess reads it to
     * decide what to do.
     */
    String type;
    String userCode;
    String pwd;
    String saleCode;

    String role;
    List<WorkerInfo> infoData=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_info);
        ButterKnife.bind(this);
        // From API 23 the status bar is given dark icons, with content laid out under it. Older
        // versions lack that flag and use a stable full-screen layout instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);}

        ScreenManager.getScreenManager().pushActivity(this);
        workerInfoPre=new WorkerInfoPre(this);
        loginPresent=new LoginPresentImp(this);

        // The back area is hidden, so head_reg is the visible way to leave the screen.
        rlBack.setVisibility(View.GONE);
        tvHeadReg.setVisibility(View.VISIBLE);
        tvTitle.setText("设置");
        role=getIntent().getStringExtra("role");

        // Only role "1" can open the store picker. Any other value, including a missing extra
        // (null), disables the row and hides its icon.
        if ("1".equals(role)){
            llStore.setEnabled(true);
        }else {
            llStore.setEnabled(false);
            ivStore.setVisibility(View.GONE);
        }
        // The first load sends empty name and phone, video "0" and an empty storeId.
        type="1";
        workerInfoPre.onData(type,name,phone,video,storeId);
    }

    @Override
    public void onClick(View view) {

        InputMethodManager imm = (InputMethodManager)getSystemService(Context. INPUT_METHOD_SERVICE) ;
        switch (view.getId()){
            case R.id.head_reg:
                // Closes any keyboard left open by the name or phone field before the screen
                // finishes.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                WorkerInfoActivity.this.finish();
                break;
            case R.id.worker_info_store_ll:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                Intent intent=new Intent(WorkerInfoActivity.this,BelongStoreActivity.class);
                // The current storeId is passed under "storeid"; the choice comes back in
                // onActivityResult under request code 123.
                intent.putExtra("storeid",storeId);
                startActivityForResult(intent,123);
                break;
            case R.id.worker_info_video_ll_show:
                // Flips the switch locally. For example, off ("0") becomes on ("1"): tvVideoShow
                // is shown, tvVideoHide is hidden and the on background is set. Nothing is sent
                // until submit.
                if (isVideo){
                    isVideo=false;
                    video="0";
                    tvVideoShow.setVisibility(View.INVISIBLE);
                    tvVideoHide.setVisibility(View.VISIBLE);
                    llVideoShow.setBackgroundResource(R.mipmap.switch_off_bg);
                }else {
                    isVideo=true;
                    video="1";
                    tvVideoShow.setVisibility(View.VISIBLE);
                    tvVideoHide.setVisibility(View.INVISIBLE);
                    llVideoShow.setBackgroundResource(R.mipmap.switch_on_bg);
                }
                break;
            case R.id.worker_info_submit_tv:
                name=etName.getText().toString();
                phone=etPhone.getText().toString();
                // Both fields must be non-empty; a value of only spaces still passes, and the
                // phone format is not checked here.
                if (!"".equals(name)&&!"".equals(phone)){
                    type="2";
                    workerInfoPre.onData(type,name,phone,video,storeId);
                    // The submit button is replaced by llSubmit while the save is pending; onError
                    // swaps them back.
                    tvSubmit.setVisibility(View.GONE);
                    llSubmit.setVisibility(View.VISIBLE);
                }else {
                    Toast.makeText(WorkerInfoActivity.this,"用户信息不能为空",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//用于栈关闭接受数据
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on code 123 with RESULT_OK, so a cancelled picker leaves storeId and the store
        // text unchanged.
        if(requestCode==123&&resultCode==RESULT_OK){
            storeId=data.getStringExtra("storeid");
            tvStore.setText(data.getStringExtra("storename"));
        }
    }

    @Override
    public void onShow(List<WorkerInfo> data) {
        // Only the first record is used; an empty list throws IndexOutOfBoundsException.
        tvCode.setText(data.get(0).getUser_name());
        etName.setText(data.get(0).getName());
        etPhone.setText(data.get(0).getMobile());
        String name=data.get(0).getStore_name();
        // Takes the server's store id, so a save made without opening the picker keeps the current
        // store.
        storeId=data.get(0).getStore_id();
        tvStore.setText(data.get(0).getStore_name());
        Log.d("TAG","storename->"+name);

        // Only "0" means off; any other value, including null, turns the switch on. The flag is
        // also copied into the shared Config.ISYY.
        if ("0".equals(data.get(0).getIs_yy())){
            isVideo=false;
            video="0";
            Config.ISYY="0";
            tvVideoShow.setVisibility(View.INVISIBLE);
            tvVideoHide.setVisibility(View.VISIBLE);
            llVideoShow.setBackgroundResource(R.mipmap.switch_off_bg);
        }else{
            isVideo=true;
            video="1";
            Config.ISYY="1";
            tvVideoShow.setVisibility(View.VISIBLE);
            tvVideoHide.setVisibility(View.INVISIBLE);
            llVideoShow.setBackgroundResource(R.mipmap.switch_on_bg);
        }
    }

    @Override
    public void onUpdated( String show) {
        Toast.makeText(WorkerInfoActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
        // Returns RESULT_OK with the intent that started this screen, then closes it.
        setResult(RESULT_OK,getIntent());
        finish();
    }

    @Override
    public void onError(String err) {
        // Restores the submit button hidden during the pending save, so the user can retry.
        llSubmit.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
       Toast.makeText(WorkerInfoActivity.this,err,Toast.LENGTH_SHORT).show();
    }

    /**
     * Accepts exactly 11 digits made of a three-digit prefix from 130 to 199 followed by 8 digits;
     * for example, "13812345678" matches and "12812345678" does not.
     */
    public static boolean checkCellphone(String cellphone){
        Pattern p = Pattern.compile("^((13[0-9])|(14[0-9])|(15([0-9]))|(16([0-9]))|(17([0-9]))|(18[0-9]|(19[0-9]))\\d{8}$");
        Matcher m = p.matcher(cellphone);
        return m.matches();
    }

    @Override
    public void onUserErr(String err) {
        onLoginErr(err);
    }

    @Override
    public void onSuccess( List<Login> loginData) {
        // After the base handling, type "1" repeats the load with the current fields. Type "2"
        // closes the screen without the setResult that onUpdated makes.
        super.onSuccess(loginData);
        if ("1".equals(type)){
            workerInfoPre.onData(type,name,phone,video,storeId);
        }else if ("2".equals(type)){
            WorkerInfoActivity.this.finish();
        }
    }

}
