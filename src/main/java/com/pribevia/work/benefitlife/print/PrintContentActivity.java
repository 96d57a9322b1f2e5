/*
 * Lets the user set what a printer's receipts show: an on/off switch, a title, a merchant note and
 * four selectable info tags. Launched with flag "add", it starts with all four tags chosen and
 * submits a new printer through PrintAddPresent. Otherwise it asks PrintUpdatePresent for the
 * stored settings as type "3", shows them in showPrint, and on save sends them back as type "4".
 * Tag choice is kept in two places that must agree: boolean flags, where false means chosen, and
 * the info list of codes "1" to "4", which is sent as its toString. Replies come back through the
 * presenter callbacks below.
 */
package com.pribevia.work.benefitlife.print;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.PrintData;
import com.pribevia.work.benefitlife.bean.PrintSetData;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.print.present.PrintAddPresent;
import com.pribevia.work.benefitlife.print.present.PrintUpdatePresent;
import com.pribevia.work.benefitlife.print.present.ViewPrintAdd;
import com.pribevia.work.benefitlife.print.present.ViewPrintUpdate;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is both the click handler for every bound view and the view for both presenters, so
 * each reply lands in one of the callbacks in this class.
 */
public class PrintContentActivity extends BaseActivity implements View.OnClickListener,ViewPrintAdd,ViewPrintUpdate{

    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.print_content_switch)
    LinearLayout llSwtich;
    @BindView(R.id.print_content_switch_hide)
    TextView tvHide;
    @BindView(R.id.print_content_switch_show)
    TextView tvShow;
    @BindView(R.id.print_content_title_et)
    EditText etTitle;
    @BindView(R.id.print_content_body_et)
    EditText etBody;
    @BindView(R.id.print_content_add_tv)
    Button tvAdd;
    @BindView(R.id.login_tv_print_go_hide)
    LinearLayout llHide;
    /**
     * All four tag lists share one index order, 0 name, 1 phone, 2 time, 3 all, which matches the
     * codes "1" to "4".
     */
    @BindViews({R.id.print_content_ll_name,R.id.print_content_ll_phone,R.id.print_content_ll_time,R.id.print_content_ll_all})
    List<LinearLayout>  llTag;
    @BindViews({R.id.print_content_tv_name,R.id.print_content_tv_phone,R.id.print_content_tv_time,R.id.print_content_tv_all})
    List<TextView> tvTag;
    @BindViews({R.id.print_content_iv_name,R.id.print_content_iv_phone,R.id.print_content_iv_time,R.id.print_content_iv_all})
    List<ImageView> ivTag;
    @BindViews({R.id.print_content_v_name,R.id.print_content_v_phone,R.id.print_content_v_time,R.id.print_content_v_all})
    List<View> vTag;

    /**
     * isOpen mirrors the switch and starts on. Each tag flag is true when that tag is NOT chosen,
     * so the default false matches add mode, where info starts with all four codes.
     */
    boolean isOpen = true,isName,isPhone,isTime,isAll;
    Intent intent;
    /**
     * data holds the "flag" extra that picks add or edit mode. type "3" means fetching settings
     * and "4" means saving them, and showPrint branches on it.
     */
    String data,storeId,pId,storeName,printName,printNum,role,brandId,key,type="3";
    PrintAddPresent printAddPresent;
    LoginPresentImp loginPresent;
    PrintUpdatePresent printUpdatePresent;
    /**
     * Codes of the chosen tags in the order they were chosen; its toString is what gets sent, for
     * example "[1, 2, 3, 4]" when every tag is chosen.
     */
    List<String> info  = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_content);
        ButterKnife.bind(this);

        // Content is laid out under the status bar in both branches; from API 23 the status bar
        // also switches to dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //android 6.0 及以上版本API
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else{
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        ScreenManager.getScreenManager().pushActivity(this);

        // Each presenter gets this activity as its view, so its results arrive in the callbacks
        // below.
        printAddPresent = new PrintAddPresent(this);
        printUpdatePresent = new PrintUpdatePresent(this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        // flag, storeid and pid are read in both modes; the other extras are read only when
        // adding.
        data = getIntent().getStringExtra("flag");
        storeId = getIntent().getStringExtra("storeid");
        pId = getIntent().getStringExtra("pid");
        if("add".equals(data)){
            tvTitle.setText("添加打印机");
            storeName = getIntent().getStringExtra("store");
            brandId = getIntent().getStringExtra("brandid");
            printName = getIntent().getStringExtra("name");
            printNum = getIntent().getStringExtra("num");
            key = getIntent().getStringExtra("key");
            // Seeding all four codes matches the tag flags, which start false (chosen).
            info.add("1");
            info.add("2");
            info.add("3");
            info.add("4");
        }else {
            // Edit mode relabels the button and requests the stored settings with type "3" and
            // empty content fields; the reply fills the form in showPrint.
            tvTitle.setText("打印机内容设置");
            tvAdd.setText("保存");
            printUpdatePresent.onPrintContent(type,storeId,pId,"","","","");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.print_content_switch:
                // The switch only flips local state and its look; isOpen is read at submit time
                // and sent as "1" or "0".
                if(isOpen){
                    isOpen = false;
                    llSwtich.setBackgroundResource(R.mipmap.switch_off_bg);
                    tvShow.setVisibility(View.INVISIBLE);
                    tvHide.setVisibility(View.VISIBLE);
                }else {
                    isOpen=true;
                    llSwtich.setBackgroundResource(R.mipmap.switch_on_bg);
                    tvShow.setVisibility(View.VISIBLE);
                    tvHide.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.print_content_ll_name:
                // A true flag means the tag is off, so this click turns it on by appending "1" and
                // highlighting row 0; otherwise it removes "1" and greys the row. remove takes a
                // String here, so it removes the element equal to "1", not an index. Example:
                // turning name off then on changes [1, 2, 3, 4] to [2, 3, 4] and then to [2, 3, 4,
                // 1].
                if(isName){
                    isName = false;
                    info.add("1");
                    Log.d("re tel" +info.toString());
                    llTag.get(0).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(0).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(0).setVisibility(View.VISIBLE);
                    vTag.get(0).setVisibility(View.VISIBLE);
                }else {
                    isName = true;
                    info.remove("1");
                    Log.d("re tel" +info.toString());

                    llTag.get(0).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(0).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(0).setVisibility(View.GONE);
                    vTag.get(0).setVisibility(View.GONE);
                }
                break;
            // Same toggle for the phone tag: index 1, code "2".
            case R.id.print_content_ll_phone:
                if(isPhone){
                    isPhone = false;
                    info.add("2");
                    Log.d("re tel" +info.toString());
                    llTag.get(1).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(1).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(1).setVisibility(View.VISIBLE);
                    vTag.get(1).setVisibility(View.VISIBLE);

                }else {
                    isPhone = true;
                    info.remove("2");
                    Log.d("add tel" +info.toString());
                    llTag.get(1).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(1).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(1).setVisibility(View.GONE);
                    vTag.get(1).setVisibility(View.GONE);
                }
                break;

            // Same toggle for the time tag: index 2, code "3".
            case R.id.print_content_ll_time:
                if(isTime){
                    info.add("3");
                    Log.d("re tel" +info.toString());
                    isTime = false;
                    llTag.get(2).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(2).setTextColor(Color.parseColor("#ffffff"));

                    ivTag.get(2).setVisibility(View.VISIBLE);
                    vTag.get(2).setVisibility(View.VISIBLE);
                }else {
                    isTime = true;
                    info.remove("3");
                    Log.d("re tel" +info.toString());
                    llTag.get(2).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(2).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(2).setVisibility(View.GONE);
                    vTag.get(2).setVisibility(View.GONE);
                }
                break;

            // Same toggle for the all tag: index 3, code "4".
            case R.id.print_content_ll_all:
                if(isAll){
                    isAll = false;
                    info.add("4");
                    Log.d("re tel" +info.toString());
                    llTag.get(3).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(3).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(3).setVisibility(View.VISIBLE);
                    vTag.get(3).setVisibility(View.VISIBLE);
                }else {
                    isAll = true;
                    info.remove("4");
                    Log.d("re tel" +info.toString());
                    llTag.get(3).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(3).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(3).setVisibility(View.GONE);
                    vTag.get(3).setVisibility(View.GONE);
                }
                break;
            case R.id.print_content_add_tv:
                // A title or note that is blank after trimming blocks the submit with a toast; the
                // trim is used only for this check, and the untrimmed text is what gets sent.
                if("".equals(etTitle.getText().toString().trim())) {
                    showToast("请输入小票标题");
                }else if("".equals(etBody.getText().toString().trim())){
                    showToast("请输入商家备注");
                }else{
                    // Adding passes the printer details from the launch extras along with the
                    // switch, title, note and tag codes.
                    if("add".equals(data)){
                        Log.d("info:"+info.toString());
                        printAddPresent.onAdd("1",storeId,pId,printName,brandId,printNum,key,isOpen?"1":"0",etTitle.getText().toString(),etBody.getText().toString(),info.toString());
                        // Hiding the button stops a second submit while the request runs; an error
                        // reply shows it again.
                        tvAdd.setVisibility(View.GONE);
                        llHide.setVisibility(View.VISIBLE);
                    }else {
                        // type is set to "4" before the request so that showPrint treats the reply
                        // as a save confirmation and onSuccess repeats a save rather than a fetch.
                        type = "4";
                        printUpdatePresent.onPrintContent(type,storeId,pId,isOpen?"1":"0",etTitle.getText().toString(),etBody.getText().toString(),info.toString());
                        // As in the add branch, the button stays hidden until showToast restores
                        // it on an error reply.
                        tvAdd.setVisibility(View.GONE);
                        llHide.setVisibility(View.VISIBLE);
                    }
                }
                break;

        }
    }


    @Override
    public void onSuccess(List<Login> info) {
        super.onSuccess(info);
        if("add".equals(data)){
            printAddPresent.onAdd("1",storeId,pId,printName,brandId,printNum,key,isOpen?"1":"0",etTitle.getText().toString(),etBody.getText().toString(),this.info.toString());

        }else if("4".equals(type)){
            printUpdatePresent.onPrintContent(type,storeId,pId,isOpen?"1":"0",etTitle.getText().toString(),etBody.getText().toString(),this.info.toString());
        }else {
            printUpdatePresent.onPrintContent(type,storeId,pId,"","","","");
        }
    }

    @Override
    public void showToast(String code, String info) {
        // Codes "404" and "405" go to onLoginErr without restoring the button; any other code
        // shows the message and brings the button back so the user can retry.
        if("404".equals(code)||"405".equals(code)){
            onLoginErr(code);
        }else {
            showToast(info);
            tvAdd.setVisibility(View.VISIBLE);
            llHide.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInfo(List<PrintData> list) {

        Intent intent = new Intent(this,PrintActivity.class);
        intent.putExtra("storeid",storeId);
        intent.putExtra("store",storeName);
        startActivity(intent);
        finish();
        new PrintSettingActivity().finish();
    }

    @Override
    public void showPrint(List<PrintSetData> list) {
        // A type "3" reply fills the form from its first element; an empty list changes nothing.
        if("3".equals(type)) {
            if(list.size() > 0){
                if("1".equals(list.get(0).getIs_print())){
                    isOpen = true;
                    llSwtich.setBackgroundResource(R.mipmap.switch_on_bg);
                    tvShow.setVisibility(View.VISIBLE);
                    tvHide.setVisibility(View.INVISIBLE);
                }else {
                    isOpen = false;
                    llSwtich.setBackgroundResource(R.mipmap.switch_off_bg);
                    tvShow.setVisibility(View.INVISIBLE);
                    tvHide.setVisibility(View.VISIBLE);
                }

                etTitle.setText(list.get(0).getPrinter_title());

                etBody.setText(list.get(0).getRemarks());
                // The server's list replaces info, so later toggles edit that list. Tags are
                // chosen by searching its toString, for example "[1, 4]" turns on name and all and
                // turns off phone and time.
                info = list.get(0).getCustom_info();
                String name = info.toString();
                if(name.contains("1")){
                    isName = false;

                    llTag.get(0).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(0).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(0).setVisibility(View.VISIBLE);
                    vTag.get(0).setVisibility(View.VISIBLE);
                }else {
                    isName = true;

                    llTag.get(0).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(0).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(0).setVisibility(View.GONE);
                    vTag.get(0).setVisibility(View.GONE);
                }

                if(name.contains("2")){
                    isPhone = false;
                    llTag.get(1).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(1).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(1).setVisibility(View.VISIBLE);
                    vTag.get(1).setVisibility(View.VISIBLE);
                }else {
                    isPhone = true;

                    llTag.get(1).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(1).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(1).setVisibility(View.GONE);
                    vTag.get(1).setVisibility(View.GONE);
                }

                if(name.contains("3")){
                    isTime = false;
                    llTag.get(2).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(2).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(2).setVisibility(View.VISIBLE);
                    vTag.get(2).setVisibility(View.VISIBLE);
                }else {
                    isTime = true;
                    llTag.get(2).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(2).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(2).setVisibility(View.GONE);
                    vTag.get(2).setVisibility(View.GONE);
                }

                if(name.contains("4")){
                    isAll = false;

                    llTag.get(3).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(3).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(3).setVisibility(View.VISIBLE);
                    vTag.get(3).setVisibility(View.VISIBLE);
                }else {
                    isAll = true;
                    llTag.get(3).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(3).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(3).setVisibility(View.GONE);
                    vTag.get(3).setVisibility(View.GONE);
                }
            }

        }else {
            // Any other type, which after a save is "4", hands the switch state back to the caller
            // as "model" ("1" or "0") with RESULT_OK and closes the screen.
            Intent intent = getIntent();
            intent.putExtra("model",isOpen?"1":"0");
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
