/*
 * Shows a store's details as an editable form and submits them through StoreInfoPreImp, in a mode
 * set by the "type" extra: "1" opens an empty add form, "4" loads the store named by "sid", and
 * "8" loads through levelData with most fields locked. Presenter results arrive through the
 * ViewStoreInfo callbacks, mainly getInitData, which fills the form and the lists that submit
 * sends. Store type and note come back from child activities, days and hours from a WeekDialog,
 * and the region from a picker built on a worker thread from the cached Config.areaJson and shown
 * via mHandler. Submitting sets type to "2" or "3" so that failure callbacks restore the right
 * button.
 */
package com.pribevia.work.benefitlife.storeMananger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Area;
import com.pribevia.work.benefitlife.bean.AreaJson;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.storeMananger.storeinfo.StoreInfoPreImp;
import com.pribevia.work.benefitlife.storeMananger.storeinfo.ViewStoreInfo;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.WeekDialog;
import com.pribevia.work.benefitlife.utils.ScreenManager;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 门店信息
 */

public class StoreInfoActivity extends BaseActivity implements View.OnClickListener,ViewStoreInfo{

    /**
     * Loading and no-data placeholders, toggled against the form container rlShow as data loads or
     * fails.
     */
    @BindView(R.id.store_info_loading)
    View viewLoading;
    @BindView(R.id.store_info_nodata)
    View viewNodata;
    @BindView(R.id.store_info_show)
    RelativeLayout rlShow;

    @BindView(R.id.store_info_name_tv)
    EditText etName;
    @BindView(R.id.store_info_type_et)
    TextView etType;                //门店类型
    @BindView(R.id.store_info_type_iv)
    ImageView ivType;
    @BindView(R.id.store_info_type_ll)
    LinearLayout llType;                 //门店类型布局
    @BindView(R.id.store_info_time_ll)
    LinearLayout llTime;                 //营业时间布局
    @BindView(R.id.store_info_date_et)
    TextView etDate;                //营业时间
    @BindView(R.id.store_info_week_time_ll)
    LinearLayout llWeekTime;                //营业时间

    @BindView(R.id.store_info_week_et)
    TextView etWeek;                //营业天数
    @BindView(R.id.store_info_time_et)
    TextView etTime;                //营业小时


    @BindView(R.id.store_info_phone_tv)
    EditText etPhone;                   //客服电话
    @BindView(R.id.store_info_area_tv)
    TextView etArea;                  //所在地区
    @BindView(R.id.store_info_address_tv)
    EditText etAddress;                 //详细地址
    @BindView(R.id.store_info_note_ll)
    LinearLayout llNote;                //服务说明布局
    @BindView(R.id.store_info_note_tv)
    TextView etNote;                  //服务说明

    @BindView(R.id.info_abo_message)
    View viewNote;
    @BindView(R.id.info_bel_show)
    View viewShow;

    @BindView(R.id.store_info_show_ll)
    LinearLayout llShowll;
    @BindView(R.id.store_info_level_ll_show)
    LinearLayout llShow;                //是否显示布局
    /**
     * tvShow and tvHide label the visibility switch; every code path that sets them makes one
     * visible and the other invisible, matching level.
     */
    @BindView(R.id.store_info_level_tv_show)
    TextView tvShow;
    @BindView(R.id.store_info_level_tv_hide)
    TextView tvHide;

    /**
     * tvAdd submits in add mode and tvConfirm in the edit modes. onCreate hides whichever does not
     * apply, and a submit hides the button again until onToastStore restores it.
     */
    @BindView(R.id.store_info_add_tv)
    TextView tvAdd;
    @BindView(R.id.store_info_confirm_tv)
    TextView tvConfirm;

    @BindView(R.id.store_info_bottom_hide)
    LinearLayout llBHide;
    @BindView(R.id.store_info_bottom_hide_tv)
    TextView tvBHide;

    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.head_reg)
    TextView tvHeadReg;
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;

    StoreInfoPreImp storeInfoPreImp;

    /**
     * Mode string: "1", "4" or "8" from the intent, then "2" for an add or "3" for an update once
     * a submit starts. onToastStore, onSuccess and getInitData branch on it.
     */
    String type="";
    /**
     * Store id sent with updates. It comes from the intent in mode "4", from the loaded store in
     * mode "8", and is cleared before an add.
     */
    String sid ="";

    /**
     * Store type id sent on submit, set by the type chooser result or by loaded data; a loaded "0"
     * shows an empty type label.
     */
    String classId="";
    String userCode,saleCode,pwd;

    /**
     * isLevel and level mirror the visibility switch: true with "1" when shown, false with "0"
     * when hidden. level is the value submit sends.
     */
    boolean isLevel;

    LoginPresentImp loginPresent;
    String level="1";

    List<Store> infoData=new ArrayList<>();

    /**
     * Business days and hours as sent on submit. week uses "1" to "7" for single days and "8" for
     * the whole week, and date holds the time strings shown as open-close.
     */
    List<String> week=new ArrayList<>();
    List<String> date=new ArrayList<>();

    /**
     * Names and codes of province, city and county, in that order. Only the code list is sent on
     * submit; the picker clears and refills both.
     */
    List<String> arealist=new ArrayList<>();
    List<String> areaCodelist=new ArrayList<>();

    Intent intent;

    String p,city,county;
    String cityCode;
    String countyCode;

    /**
     * Parallel picker data: provinces, then city and county names indexed by province and city.
     * cityLists and areaLists hold the matching codes in the same shape, so one set of picker
     * indices reads both.
     */
    private ArrayList<AreaJson> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private ArrayList<ArrayList<String>> cityLists=new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaLists=new ArrayList<>();

    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private boolean isLoaded = false;

    /**
     * Copied from Config.ROLE in onCreate. "1" shows the visibility switch and, in onSuccess,
     * selects the reload-or-finish path.
     */
    String role="1";

    /**
     * Binds the views, registers with ScreenManager and creates both presenters with this activity
     * as their view. Mode "1" shows the form at once, while modes "4" and "8" wait for getInitData
     * to show it. A missing or unknown type matches no branch, because the comparisons are written
     * as "1".equals(type).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        storeInfoPreImp=new StoreInfoPreImp(this);
        loginPresent=new LoginPresentImp(this);

        tvHeadReg.setVisibility(View.VISIBLE);
        tvHeadReg.setText("取消");
        rlBack.setVisibility(View.GONE);

        type=getIntent().getStringExtra("type");

        role=Config.ROLE;
        if ("1".equals(role)){
            llShowll.setVisibility(View.VISIBLE);
        }else {
            llShowll.setVisibility(View.GONE);
            viewNote.setVisibility(View.GONE);
            viewShow.setVisibility(View.GONE);
        }

        if ("1".equals(type)){
            tvTitle.setText("添加门店");
            tvBHide.setText("添加中...");
            tvConfirm.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
            rlShow.setVisibility(View.VISIBLE);
            etDate.setVisibility(View.VISIBLE);
            llWeekTime.setVisibility(View.GONE);
        }else if ("4".equals(type)){
            tvTitle.setText("门店信息设置");
            tvBHide.setText("提交中...");
            tvAdd.setVisibility(View.GONE);
            sid=getIntent().getStringExtra("sid");
            storeInfoPreImp.initData(type,sid);
        }else if ("8".equals(type)){
            tvTitle.setText("门店信息设置");
            tvBHide.setText("提交中...");
            tvAdd.setVisibility(View.GONE);
            etName.setEnabled(false);
            llType.setEnabled(false);
            ivType.setVisibility(View.GONE);
            storeInfoPreImp.levelData(type);
            etPhone.setEnabled(false);
            etArea.setEnabled(false);
            etAddress.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {

        // All these texts are read on every click, before the switch, so any click, even cancel,
        // needs these views bound.
        String name=etName.getText().toString();
        String phone=etPhone.getText().toString();
        String address=etAddress.getText().toString();
        String area=etArea.getText().toString();

        String note=etNote.getText().toString();
        InputMethodManager imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {

            case R.id.head_reg:
                imm.hideSoftInputFromWindow(v.getWindowToken(),0); //强制隐藏键盘
                finish();
                break;
            case R.id.store_info_add_tv:
                // All four fields must be non-empty, and only then is the phone checked by
                // checkCellphone before anything is sent.
                if (!"".equals(name) && !"".equals(phone) && !"".equals(address) && !"".equals(area)){
                    //手机号验证
                    if (!checkCellphone(phone)){
                        Toast.makeText(StoreInfoActivity.this,"请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // type becomes "2" before the request so that a failure routed to onToastStore
                    // brings tvAdd back. sid is cleared because an add has no store id yet.
                    type="2";
                    sid="";
                    //新建门店
                    storeInfoPreImp.changeStore("2","",name,classId,phone,date,week,address,areaCodelist,note,level);
                    tvAdd.setVisibility(View.GONE);
                    llBHide.setVisibility(View.VISIBLE);
                }else {
                    Toast.makeText(StoreInfoActivity.this,"用户信息不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.store_info_confirm_tv:
                if (!"".equals(name) && !"".equals(phone) && !"".equals(address) && !"".equals(area)){
                    type="3";
                    storeInfoPreImp.changeStore("3",sid,name,classId,phone,date,week,address,areaCodelist,note,level);
                    tvConfirm.setVisibility(View.GONE);
                    llBHide.setVisibility(View.VISIBLE);
                }else {
                    Toast.makeText(StoreInfoActivity.this,"用户信息不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.store_info_level_ll_show:
                // Flips the switch between shown (true, "1") and hidden (false, "0"), swapping the
                // labels and background to match.
                if (isLevel){
                    isLevel=false;
                    level="0";
                    tvShow.setVisibility(View.INVISIBLE);
                    tvHide.setVisibility(View.VISIBLE);
                    llShow.setBackgroundResource(R.mipmap.switch_off_bg);
                }else {
                    isLevel=true;
                    level="1";
                    tvShow.setVisibility(View.VISIBLE);
                    tvHide.setVisibility(View.INVISIBLE);
                    llShow.setBackgroundResource(R.mipmap.switch_on_bg);
                }
                break;
            case R.id.store_info_area_tv:
                imm.hideSoftInputFromWindow(v.getWindowToken(),0); //强制隐藏键盘
                // A non-empty cached region list is parsed on a new thread. Otherwise onArea
                // fetches it first and then starts the same parse.
                if (Config.areaJson.size() > 0) {
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initJsonDataNew();
                        }
                    });
                    thread.start();
                } else {
                    onArea("1");
                }
                break;
            case R.id.store_info_note_ll:
                imm.hideSoftInputFromWindow(v.getWindowToken(),0); //强制隐藏键盘
                intent=new Intent(StoreInfoActivity.this,ServerNoteActivity.class);
                intent.putExtra("note",etNote.getText().toString());
                intent.putExtra("flag","store");
                // Request code 15 marks the note editor; onActivityResult copies its "note" extra
                // back into etNote.
                startActivityForResult(intent,15);
                break;
            case R.id.store_info_type_ll:
                imm.hideSoftInputFromWindow(v.getWindowToken(),0); //强制隐藏键盘
                intent=new Intent(StoreInfoActivity.this,ChooseStoreTypeActivity.class);
                intent.putExtra("store",classId);
                // Request code 16 marks the type chooser, which is passed the current classId. Its
                // result sets classId and the type label.
                startActivityForResult(intent,16);
                break;
            case R.id.store_info_time_ll:
                imm.hideSoftInputFromWindow(v.getWindowToken(),0); //强制隐藏键盘
                // The dialog starts from the current week and date lists; on confirm they are
                // replaced by the dialog's lists.
                final WeekDialog dialog=new WeekDialog(this,week,date);
                dialog.show();
                dialog.setClicklistener(new WeekDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(List<String> mWeek, List<String> mWeekDate,List<String> mDate) {

                        String weekNum;
                        String time;
                        // A non-empty day selection is shown by stripping the brackets from
                        // List.toString, so [周一, 周三] becomes 周一, 周三. An empty selection stores
                        // code "8" and shows the whole-week label.
                        if (mWeekDate.size()>0){
                            weekNum=mWeekDate.toString();
                            weekNum=weekNum.substring(1,weekNum.length()-1);
                            week=mWeek;
                        }else {
                            week=new ArrayList<>();
                            week.add("8");
                            weekNum="周一至周日";
                        }
                        Log.d("TAG", weekNum.indexOf("[") + "   " + weekNum.length());
                        // Hours get the same bracket stripping, then each comma becomes a dash:
                        // [09:00, 18:00] shows as 09:00- 18:00, keeping the space that toString
                        // put after the comma.
                        time=mDate.toString();
                        time=time.substring(1,time.length()-1);
                        time=time.replace(",","-");

                        etDate.setVisibility(View.GONE);
                        llWeekTime.setVisibility(View.VISIBLE);
                        etWeek.setText(weekNum);
                        etTime.setText(time);
                        date=mDate;
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static boolean checkCellphone(String str) {
        // matches() requires the whole string to fit one alternative: a mobile number with an
        // optional leading 0, a number starting 400 or 800, or a landline with an optional 3- or
        // 4-digit area code and an optional extension. For example, 13812345678 matches as 138
        // followed by eight digits. A null str throws from matcher.
        Pattern p1 = null;
        Matcher m = null;
        p1 = Pattern.compile("^(0?(13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8})|(400|800)([0-9\\\\-]{7,10})|(([0-9]{4}|[0-9]{3})(-| )?)?([0-9]{7,8})((-| |转)*([0-9]{1,4}))?$"); // 验证手机号
        m = p1.matcher(str);
        return m.matches();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String note;
        // Only RESULT_OK results are applied; a cancelled child activity leaves the form
        // unchanged.
        if (resultCode==RESULT_OK){
            if (requestCode==15){
                //服务说明
                note=data.getStringExtra("note");
                etNote.setText(note);
            }else if (requestCode==16){
                //选择门店类型
                classId=data.getStringExtra("storeid");
                Log.d("TAG", "sid->" + sid);
                etType.setText(data.getStringExtra("storename"));
            }
        }
    }

    /**
     * 地区
     */

    private void showPickerView() {// 弹出选择器

        // The three indices select into the parallel name and code lists, which must therefore
        // share one shape. For picks 0, 1, 2 the label is options1Items[0], options2Items[0][1]
        // and options3Items[0][1][2] joined by dashes, and the matching codes come from cityLists
        // and areaLists.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(StoreInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                arealist.clear();
                areaCodelist.clear();
                //返回的分别是三个级别的选中位置
                p = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                cityCode=cityLists.get(options1).get(option2);
                county = options3Items.get(options1).get(option2).get(options3);
                countyCode=areaLists.get(options1).get(option2).get(options3);

                arealist.add(p);
                arealist.add(city);
                arealist.add(county);

                areaCodelist.add(options1Items.get(options1).getCode());
                areaCodelist.add(cityCode);
                areaCodelist.add(countyCode);

                String tx = p + "-" + city + "-" + county;


                Log.d("TAG","area->"+arealist.toString());
                Log.d("TAG","area code->"+areaCodelist.toString());

                etArea.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setTitleBgColor(Color.parseColor("#FF8D26"))
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

        pvOptions.setPicker(options1Items, options2Items,options3Items);//三级选择器

        pvOptions.show();
    }

    /**
     * Turns a JSON array string into Area objects with Gson, one element at a time. On any
     * exception it posts MSG_LOAD_FAILED and returns what was parsed before the failure, which may
     * be nothing.
     */
    public ArrayList<Area> parseData(String result) {
        // Gson 帮助类
        ArrayList<Area> info= new ArrayList<Area>();
        try {
            JSONArray array = new JSONArray(result);
            Gson gson = new Gson();

            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                info.add(gson.fromJson(item.toString(), Area.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);

        }
        return info;
    }

    /**
     * Runs on a worker thread. For each province in Config.areaJson it appends one city-name list,
     * one city-code list and, per city, one county-name list and one county-id list, so the same
     * indices line up across the four lists. It posts MSG_LOAD_SUCCESS even when the cache is
     * empty and leaves the decision to show the picker to the handler.
     */
    private void initJsonDataNew() {//解析数据

        Log.d("TAG",Config.areaJson.toString());
        if (Config.areaJson.size()>0){
            // options1Items now refers to the cached list itself, and the cast requires the cache
            // to be an ArrayList.
            ArrayList<AreaJson> options1Items1 = (ArrayList<AreaJson>) Config.areaJson;
            options1Items=options1Items1;

            //遍历省份
                for(int i = 0; i < options1Items1.size();i++){
                    ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                    ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                    ArrayList<String> cityList1 = new ArrayList<>();//该省的城市编码列表（第二级）
                    ArrayList<ArrayList<String>> Province_AreaList1 = new ArrayList<>();//该省的所有地区ID列表（第三极）

                    //遍历该省份的所有城市
                    for(int c = 0; c < options1Items1.get(i).getCityList().size(); c++){
                        String txt=options1Items1.get(i).getCityList().get(c).getName();//添加城市
                        String cityCode=options1Items1.get(i).getCityList().get(c).getCode();

                        cityList.add(txt);
                        cityList1.add(cityCode);

                        ArrayList<String> areaList = new ArrayList<>();//该城市的所有地区列表

                        ArrayList<String> areaList1 = new ArrayList<>();

                        //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                        if(options1Items1.get(i).getCityList().get(c).getArea()==null||options1Items1.get(i).getCityList().get(c).getArea().size()==0){
                            areaList.add("");
                        }else{
                            for(int d=0;d<options1Items1.get(i).getCityList().get(c).getArea().size();d++){ //该城市对应地区所有数据
                                String areaName = options1Items1.get(i).getCityList().get(c).getArea().get(d).getId();

                                areaList.add(options1Items1.get(i).getCityList().get(c).getArea().get(d).getName());
                                areaList1.add(areaName);
                            }

                        }

                        Province_AreaList.add(areaList);//添加该省所有地区数据
                        Province_AreaList1.add(areaList1);//添加该省所有地区数据ID

                    }
                    options2Items.add(cityList);
                    cityLists.add(cityList1);

                    options3Items.add(Province_AreaList);
                    areaLists.add(Province_AreaList1);
                }
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Created without a looper argument, so it is tied to the thread constructing the activity;
     * the worker thread posts here so that the picker is shown on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    Log.d("TAG","p->"+options1Items.toString());
                    Log.d("TAG","city->"+options2Items.toString());
                    Log.d("TAG","area->"+options3Items.toString());
                    // The picker opens only when all three levels have data, so an empty cache
                    // shows nothing.
                    if (options1Items.size()>0&&options2Items.size()>0&&options3Items.size()>0){
                        showPickerView();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued load messages so the picker is not shown after the activity is destroyed.
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Presenter callback with the loaded store. Only the first element is read, so data must hold
     * at least one store, whose area and area-code lists hold at least three entries each.
     */
    @Override
    public void getInitData(List<Store> data) {
        Log.d("TAG", data.toString());
        infoData=data;
        viewLoading.setVisibility(View.GONE);
        viewNodata.setVisibility(View.GONE);
        rlShow.setVisibility(View.VISIBLE);

        // Mode "8" gets no id from the intent, so the id is taken from the loaded record for later
        // updates.
        if ("8".equals(type)){
            sid=infoData.get(0).getId();
        }
        etName.setText(infoData.get(0).getName());
        etType.setText(infoData.get(0).getClassname());
        etPhone.setText(infoData.get(0).getTel());
        etAddress.setText(infoData.get(0).getAddress());
        etNote.setText(infoData.get(0).getService_des());
        classId=infoData.get(0).getClass_id();
        if ("0".equals(classId)){
            etType.setText("");
        }else {
            etType.setText(infoData.get(0).getClassname());
        }
        String weekData="";
        week=infoData.get(0).getShop_date();
        // Day codes become names, each prefixed by a comma, and then the first comma is dropped:
        // ["1","3"] gives ,周一,周三 and then 周一,周三.
        if (week.size()>0){
            for (int i=0;i<week.size();i++){
                if ("1".equals(week.get(i))){
                    weekData=weekData+",周一";
                }
                if ("2".equals(week.get(i))){
                    weekData=weekData+",周二";
                }
                if ("3".equals(week.get(i))){
                    weekData=weekData+",周三";
                }
                if ("4".equals(week.get(i))){
                    weekData=weekData+",周四";
                }
                if ("5".equals(week.get(i))){
                    weekData=weekData+",周五";
                }
                if ("6".equals(week.get(i))){
                    weekData=weekData+",周六";
                }
                if ("7".equals(week.get(i))){
                    weekData=weekData+",周日";
                }
                if ("8".equals(week.get(i))){
                    weekData=weekData+",周一到周日";
                }
            }
            if (weekData.length()>0){
                weekData=weekData.substring(1);
            }
        }

        String timeData="";
        date=infoData.get(0).getShop_hours();
        // Two or more entries show as open-close, for example 09:00-18:00, and a single entry
        // shows alone. Entries after the second are ignored.
        if (date.size()>1){
            timeData=date.get(0)+"-"+date.get(1);
        }else if (date.size()>0){
            timeData=date.get(0);
        }
        Log.d("TAG",timeData+weekData);
        // When both days and hours are present, the split row is used; otherwise whatever exists
        // goes into the single etDate line.
        if (!"".equals(weekData)&&!"".equals(timeData)){
            etDate.setVisibility(View.GONE);
            llWeekTime.setVisibility(View.VISIBLE);
            etWeek.setText(weekData);
            etTime.setText(timeData);
        }else {
            etDate.setText(weekData+timeData);
            etDate.setVisibility(View.VISIBLE);
            llWeekTime.setVisibility(View.GONE);
        }

        arealist=infoData.get(0).getArea();
        Log.d("TAG", arealist.toString());
        p=arealist.get(0);
        city=arealist.get(1);
        county=arealist.get(2);

        if (!"".equals(p)&&!"".equals(city)&&!"".equals(county)){
            Log.d("TAG", p + "-" + city + "-" + county);
            etArea.setText(p+"-"+city+"-"+county);
        }else {
            etArea.setText("");
        }

        areaCodelist=infoData.get(0).getArea_code();

        cityCode = areaCodelist.get(1);
        countyCode = areaCodelist.get(2);

        // Any value other than "0" counts as shown.
        if ("0".equals(infoData.get(0).getIs_show())){
            isLevel=false;
            level="0";
            tvShow.setVisibility(View.INVISIBLE);
            tvHide.setVisibility(View.VISIBLE);
            llShow.setBackgroundResource(R.mipmap.switch_off_bg);
        }else {
            isLevel=true;
            level="1";
            tvShow.setVisibility(View.VISIBLE);
            tvHide.setVisibility(View.INVISIBLE);
            llShow.setBackgroundResource(R.mipmap.switch_on_bg);
        }
    }

    /**
     * Called after a successful add or update: returns RESULT_OK with the launching intent to the
     * caller and closes the activity.
     */
    @Override
    public void change() {
        setResult(RESULT_OK,getIntent());
        finish();
    }

    @Override
    public void error() {
        viewLoading.setVisibility(View.GONE);
        viewNodata.setVisibility(View.VISIBLE);
        rlShow.setVerticalGravity(View.GONE);
    }

    /**
     * Shows the presenter's message and undoes the pending state of the submit in flight: "2"
     * brings back tvAdd and "3" brings back tvConfirm. In any other mode the message came from
     * loading, so the no-data view replaces the loading view.
     */
    @Override
    public void onToastStore(String msg) {
        Toast.makeText(StoreInfoActivity.this,msg, Toast.LENGTH_SHORT).show();
        if ("2".equals(type)){
            tvAdd.setVisibility(View.VISIBLE);
            llBHide.setVisibility(View.GONE);
        }else if ("3".equals(type)){
            tvConfirm.setVisibility(View.VISIBLE);
            llBHide.setVisibility(View.GONE);
        }else {
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
            rlShow.setVerticalGravity(View.GONE);
        }
    }

    @Override
    public void onUserErr(String msg) {
        // Codes "404" and "405" go to onLoginErr from BaseActivity; any other message shows a
        // fixed toast.
        if ("404".equals(msg)||"405".equals(msg)){
            onLoginErr(msg);
        }else {
            Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs when a login result reaches this view. For role "1", mode "4" reloads the store and any
     * other mode closes the activity; other roles reload through levelData with the current type.
     */
    @Override
    public void onSuccess(List<Login> list) {
        super.onSuccess(list);
        if ("1".equals(role)){
            if ("4".equals(type)){
                storeInfoPreImp.initData(type,sid);
            }else {
                finish();
            }
        }else {
            storeInfoPreImp.levelData(type);
        }

    }

    /**
     * 地区接口
     */
    public void onArea(String codes){
        // Posts codes as the "type" form field to Config.AREAURL. On success the decoded list
        // replaces the shared Config.areaJson cache, so later area clicks skip the request, and a
        // worker thread then builds the picker lists. On failure a toast asks the user to retry.
        Map<String,String> map=new HashMap<String, String>();
        map.put("type",codes);
        Log.d("TAG", "area->" + map.toString());
        NetRequest.postFormRequest(Config.AREAURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result info = Result.fromJson(result, AreaJson.class);
                info.getCode();
                info.getMsg();
                Config.areaJson = info.getData();
                Log.d("TAG", "area json->" + Config.areaJson.toString());
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        initJsonDataNew();
                    }
                });
                thread.start();
            }

            @Override
            public void requestFailure(Throwable error) {
                Toast.makeText(StoreInfoActivity.this,"网络连接慢,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
