/*
 * Screen for adding a staff member or viewing and editing an existing one, shaped by the "type"
 * and "role" intent extras. onCreate adjusts the form for the mode and asks AddWorkerPreImp to
 * load data. The presenter reports back through the ViewAddWorker callbacks. onClick switches the
 * shared type field to "2" on add and "4" on save before each request. error and onSuccess then
 * read that field to decide which buttons to restore, or whether to reload or close. Store and
 * password edits return through onActivityResult with request codes 13 and 12.
 */
package com.pribevia.work.benefitlife.workerManager.addworker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.pribevia.work.benefitlife.setting.BelongStoreActivity;
import com.pribevia.work.benefitlife.setting.ChangePwdActivity;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 员工管理-添加员工
 */
public class AddWorkerActivity extends BaseActivity implements View.OnClickListener, ViewAddWorker {


    View viewLoading;//加载中
    View viewNodata;//没有数据
    RelativeLayout rlShow;//
    EditText tvCode;//用户名
    EditText etName;//姓名
    EditText tvPhone;//电话
    EditText tvPwd;//密码
    TextView tvPwdShow;//修改密码
    ImageView ivPwd;//查看密码
    LinearLayout llPwd;//密码布局
    TextView tvStore;//所属门店
    LinearLayout llStore;//所属门店布局
    ImageView ivStore;//所属门店箭头
    View viewLevel;//超级管理员
    LinearLayout llLevelNo;//添加默认不显示
    LinearLayout llLevel;//超级管理员设置布局
    TextView tvLevelShow;//店长开启
    TextView tvLevelHide;//店长关闭
    TextView tvAddWorker;//添加员工
    TextView tvConfirm;//确定修改
    LinearLayout llHide;//隐藏
    TextView tvHide;//隐藏标题
    TextView tvTitle;//标题

    TextView tvHeadReg;//右上角按钮
    RelativeLayout rlBack;//返回


    Intent intent;
    /**
     * On entry the code treats "1" as the add form and "3" as the detail form. onClick overwrites
     * the value with "2" or "4" just before submitting.
     */
    String type = "";//类型 1管理界面进入 2添加 3进入员工详情 4点击修改
    String oid = "";//员工id
    boolean isVideo;//是否允许预约
    String video = "0";// 是否允许预约 0不允许 1允许
    String storeId = "";//所属门店id
    /**
     * Kept in step with level; level is the string sent to the presenter as is_dianzhang.
     */
    boolean isLevel;//是否继续设为店长
    String level = "0";//是否设置为店长 0不是 1是
    String storeName;//所属门店名称
    String role;//身份
    AddWorkerPreImp addWorkerPreImp;
    List<String> selectData = new ArrayList<>();
    List<WorkerInfo> infoData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_worker);
        // Must follow setContentView, since the binder looks views up in the inflated layout;
        // until it runs, every view field is null.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        //初始化
        addWorkerPreImp = new AddWorkerPreImp(this);
        // The header's right button becomes a cancel button, handled by the head_reg case in
        // onClick.
        tvHeadReg.setVisibility(View.VISIBLE);
        tvHeadReg.setText("取消");
        rlBack.setVisibility(View.GONE);

        //判断进入该页面类型
        type = getIntent().getStringExtra("type");
        role = getIntent().getStringExtra("role");//角色

        //店长身份 显示是否设置为店长
        if ("1".equals(role)) {

            llLevelNo.setVisibility(View.VISIBLE);
        } else {
            // Roles other than "1" get no level row and cannot pick a store. Disabling llStore
            // keeps its click from reaching onClick.
            viewLevel.setVisibility(View.GONE);
            llLevelNo.setVisibility(View.GONE);
            llStore.setEnabled(false);
            ivStore.setVisibility(View.GONE);
        }
        //添加员工
        if ("1".equals(type)) {
            // Add mode hides the confirm button and keeps tvPwd editable, but disables the row
            // that opens the password-change screen.
            tvTitle.setText("添加员工");
            tvConfirm.setVisibility(View.GONE);
            ivPwd.setVisibility(View.GONE);
            llPwd.setEnabled(false);
            tvHide.setText("添加中...");

        } else if ("3".equals(type)) {
            // Detail mode locks the user name and swaps the password input for tvPwdShow. The
            // enabled llPwd row then opens ChangePwdActivity.
            tvTitle.setText("员工详情");
            tvCode.setEnabled(false);
            tvPwd.setVisibility(View.GONE);
            tvPwdShow.setVisibility(View.VISIBLE);
            tvPwdShow.setHint("修改登录密码");

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tvPwd.getWindowToken(), 0); //强制隐藏键盘

            tvAddWorker.setVisibility(View.GONE);
            // oid is read from the intent only in detail mode; in add mode it keeps its ""
            // default.
            oid = getIntent().getStringExtra("oid");
            tvHide.setText("修改中...");


        }
        // Runs for both modes. The reply reaches getInitData on success, or error through the
        // presenter's error callbacks.
        addWorkerPreImp.initData(type, oid);
    }


    @Override
    public void onClick(View v) {
        // Every input is read up front on each click, even for buttons that do not use them.
        String userName = tvCode.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String pwd = tvPwd.getText().toString().trim();
        String store = tvStore.getText().toString().trim();
        String phone = tvPhone.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        switch (v.getId()) {


            case R.id.add_worker_pwd_ll:
                //修改密码
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘

                intent = new Intent(this, ChangePwdActivity.class);
                intent.putExtra("worker", "worker");
                intent.putExtra("oid", oid);
                // Request code 12 is matched in onActivityResult to show the returned password.
                startActivityForResult(intent, 12);

                break;
            case R.id.add_worker_store_ll:
                //所属商店
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                intent = new Intent(this, BelongStoreActivity.class);
                intent.putExtra("storeid", storeId);
                // Request code 13 is matched in onActivityResult. The current storeId is passed
                // along to the store picker.
                startActivityForResult(intent, 13);
                break;


            case R.id.add_worker_level_ll_show:

                // Flips isLevel and level together and swaps which label and background show, so
                // the sent value matches what the switch displays.
                if (isLevel) {
                    isLevel = false;
                    level = "0";
                    tvLevelShow.setVisibility(View.INVISIBLE);
                    tvLevelHide.setVisibility(View.VISIBLE);
                    llLevel.setBackgroundResource(R.mipmap.switch_off_bg);
                } else {
                    isLevel = true;
                    level = "1";
                    tvLevelShow.setVisibility(View.VISIBLE);
                    tvLevelHide.setVisibility(View.INVISIBLE);
                    llLevel.setBackgroundResource(R.mipmap.switch_on_bg);
                }
                break;



            case R.id.add_worker_add_tv:
                //添加员工
                if ("".equals(userName) || "".equals(name) || "".equals(pwd) || "".equals(store) || "".equals(phone)) {
                    Toast.makeText(this, "用户信息不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    //密码至少6位
                    if (pwd.length() < 6) {
                        Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_SHORT).show();

                    } else {
                        // type becomes "2" before the request, so the presenter's callback and
                        // error() take the add branches. oid is cleared because a new worker has
                        // no id yet.
                        type = "2";
                        oid = "";
                        addWorkerPreImp.changeData(type, oid, userName, name, phone, video, storeId, level, pwd);
                        // Hides the add button and shows the progress bar ("添加中..."), so a second
                        // tap cannot resubmit while the request is pending; error() brings the
                        // button back.
                        tvAddWorker.setVisibility(View.GONE);
                        llHide.setVisibility(View.VISIBLE);
                    }

                }
                break;
            case R.id.add_worker_confirm_tv:
                //点击修改
                if ("".equals(userName) || "".equals(name) || "".equals(store) || "".equals(phone)) {
                    Toast.makeText(this, "用户信息不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The password is not checked here. In detail mode tvPwd is hidden, so
                    // whatever it holds is sent unchanged.
                    type = "4";
                    addWorkerPreImp.changeData(type, oid, userName, name, phone, video, storeId, level, pwd);
                    tvConfirm.setVisibility(View.GONE);
                    llHide.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.head_reg:
                //取消
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 13) {
                // storeId is updated along with the visible name, so the next submit sends the
                // picked store.
                storeId = data.getStringExtra("storeid");
                String storeName = data.getStringExtra("storename");
                tvStore.setText(storeName);
            }else if (requestCode==12){
                String pwd = data.getStringExtra("pwd");
                // The password returned by ChangePwdActivity is shown in place of the "修改登录密码"
                // hint.
                tvPwdShow.setText(pwd);
            }
        }
    }

    //判断手机号
    public static boolean checkCellphone(String cellphone) {

        // matches() requires the whole string to fit one alternative: a mobile number, a 400/800
        // number, or a landline with optional area code and extension. For example, "13812345678"
        // fits the first alternative as 138 followed by eight digits.
        Pattern pattern = Pattern
                .compile("^(0?(13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8})|(400|800)([0-9\\\\-]{7,10})|(([0-9]{4}|[0-9]{3})(-| )?)?([0-9]{7,8})((-| |转)*([0-9]{1,4}))?$");
        return pattern.matcher(cellphone).matches();
    }

    //判断电话号码
    public static boolean checkTelephone(String telephone) {
        // Accepts a three- or four-digit area code starting with 0, a dash, a local number and an
        // optional dash extension. For example, "010-12345678" matches as 010 plus eight digits,
        // and "0755-1234567" matches as 0755 plus seven.
        Pattern pattern = Pattern
                .compile("^(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)$");
        return pattern.matcher(telephone).matches();
    }

    @Override
    public void getInitData(List<WorkerInfo> data) {
        //员工详情
        infoData = data;
        //填充数据
        viewLoading.setVisibility(View.GONE);
        viewNodata.setVisibility(View.GONE);
        rlShow.setVisibility(View.VISIBLE);
        // Expects at least one record and uses only the first; an empty list would throw at
        // get(0).
        tvCode.setText(infoData.get(0).getUser_name());
        etName.setText(infoData.get(0).getName());
        tvPhone.setText(infoData.get(0).getMobile());
        // storeId and oid come from the loaded record, so a later save sends them back.
        storeId = infoData.get(0).getStore_id();
        oid = infoData.get(0).getId();
        String storeName = infoData.get(0).getStore_name();
        tvStore.setText(infoData.get(0).getStore_name());
        Log.d("TAG", "storename->" + storeName);

        // Only the exact string "0" turns the switch off; any other value, including null, turns
        // it on.
        if ("0".equals(infoData.get(0).getIs_dianzhang())) {
            isLevel = false;
            level = "0";
            tvLevelShow.setVisibility(View.INVISIBLE);
            tvLevelHide.setVisibility(View.VISIBLE);
            llLevel.setBackgroundResource(R.mipmap.switch_off_bg);
        } else {
            isLevel = true;
            level = "1";
            tvLevelShow.setVisibility(View.VISIBLE);
            tvLevelHide.setVisibility(View.INVISIBLE);
            llLevel.setBackgroundResource(R.mipmap.switch_on_bg);
        }

    }

    @Override
    public void change() {
        //修改信息成功返回
        //通知员工列表刷新界面
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void error() {
        //1初始化错误 3员工详情加载错误 4点击修改错误
        if ("1".equals(type) || "3".equals(type)) {
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
            rlShow.setVisibility(View.GONE);
        } else if ("4".equals(type)) {
            // A failed save or add restores the button that the click had hidden, so the user can
            // retry.
            tvConfirm.setVisibility(View.VISIBLE);
            llHide.setVisibility(View.GONE);
        }else if ("2".equals(type)) {
            //2添加
            tvAddWorker.setVisibility(View.VISIBLE);
            llHide.setVisibility(View.GONE);
        }

    }

    @Override
    public void onToastErr(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Shows the message, then restores the same buttons and views as any other error.
        error();
    }

    @Override
    public void onUserErr(String code) {
        // onLoginErr is inherited from BaseActivity and receives the server code.
        error();
        onLoginErr(code);
    }

    @Override
    public void onSuccess(List<Login> data) {
        super.onSuccess(data);
        // After the base handling, types 1 and 3 repeat the load, while types 2 and 4 close the
        // screen without setting a result.
        if ("1".equals(type) || "3".equals(type)) {
            addWorkerPreImp.initData(type, oid);
        } else if ("2".equals(type) || "4".equals(type)) {
            //2添加 4修改

            finish();
        }


    }
}
