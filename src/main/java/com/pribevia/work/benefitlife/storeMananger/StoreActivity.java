/*
 * Shows the store list in a RecyclerView and lets the user search it, filter it by category and
 * delete stores in a management mode. Every load goes through StorePreImp.getStoreList(keyword,
 * type, bigClass, smaClass), and results come back through the ViewStore callbacks. showStore
 * builds a fresh StoreAdapter, while onNodata, and onUserErr for most codes, switch to an
 * empty-state view. showType opens the category dialog, and remove reports a finished deletion.
 * The category filter fields and type are shared by all these paths and reused on every reload,
 * and each new adapter must be followed by setRyAdapter to get its item clicks back.
 */
package com.pribevia.work.benefitlife.storeMananger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.bean.StoreType;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.money.MoneyAdapter;
import com.pribevia.work.benefitlife.storeMananger.store.StorePreImp;
import com.pribevia.work.benefitlife.storeMananger.store.ViewStore;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.RefundDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.StoreTypeDialog;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends BaseActivity implements View.OnClickListener, ViewStore{
    @BindView(R.id.store_search)
    LinearLayout llSearch;
    @BindView(R.id.search_content_et)
    EditText etSearch;
    @BindView(R.id.store_search_iv)
    ImageView ivSearch;
    @BindView(R.id.store_type_ll)
    LinearLayout llStore;
    @BindView(R.id.store_type_tv)
    TextView tvStore;
    @BindView(R.id.store_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.head_all_back)
    RelativeLayout ivBack;
    @BindView(R.id.head_all_title)
    TextView tvTitle;
    @BindView(R.id.head_all_message)
    TextView tvMessage;
    @BindView(R.id.store_add_tv)
    TextView tvAdd;
    @BindView(R.id.store_manager_tv)
    TextView tvManger;
    @BindView(R.id.store_manager_ll)
    LinearLayout llManager;
    @BindView(R.id.store_select_all)
    LinearLayout llAll;
    @BindView(R.id.store_select_iv)
    ImageView ivAll;
    @BindView(R.id.store_select_tv)
    TextView tvAll;
    @BindView(R.id.store_remove_tv)
    TextView tvRemove;
    @BindView(R.id.store_loading)
    View viewLoading;
    @BindView(R.id.store_nodata)
    View viewNodata;
    @BindView(R.id.store_no_info)
    View viewNoInfo;

    /**
     * Set only just before a keyword search, so that an empty result shows the no-match view
     * instead of the general no-data view. onNodata or a non-empty result clears it again.
     */
    boolean isInfo = false;
    StorePreImp storePreImp;
    LoginPresentImp loginPresent;
    String keyword;
    TextWatcher searchWatcher;
    /**
     * showStore replaces this list wholesale. Item positions from the adapter index into it, so it
     * must be the same list the current adapter shows.
     */
    List<Store> storeDatas = new ArrayList<>();
    List<StoreType> storeTypeData = new ArrayList<>();
    /**
     * Current category filter: bigClass with its name bigName, and the small-class codes smaClass
     * with their names smaNameList. They are handed to StoreTypeDialog and sent with most reloads.
     */
    String bigClass="";
    List<String> smaClass=new ArrayList<>();
    String bigName="全部门店";
    List<String> smaNameList = new ArrayList<>();

    String role;
    boolean isManager;
    boolean isAll;
    //0 不是管理模式  1 管理模式
    String manager = "0";
    /**
     * Second argument of getStoreList. The code sets "1" for plain loads and keyword searches, "2"
     * from the category row and "4" when a store is opened; onActivityResult later reads it.
     */
    String type = "1";
    String typeId = "";
    List<String> typeList = new ArrayList<>();

    String saleCode;
    String pwd;
    String userCode;
    /**
     * Replaced by showStore and on entering management mode. setRyAdapter and the remove and
     * select-all handlers all use it without a null check.
     */
    StoreAdapter adapter;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because binding looks up every view
        // by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        storePreImp = new StorePreImp(this);
        loginPresent = new LoginPresentImp(this);
        tvTitle.setText("门店管理");
        tvMessage.setText("管理");
        role = Config.ROLE;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The initial load uses no keyword, type "1" and an empty category filter.
        storePreImp.getStoreList("",type,bigClass,smaClass);

    }

    /**
     * Attaches item-click handling to the current adapter, so it must run after every new
     * StoreAdapter. In normal mode a tap opens StoreInfoActivity for storeDatas[position] under
     * request code 14 and hides the keyboard. In management mode a tap only refreshes the
     * select-all indicator.
     */
    public void setRyAdapter(){
        adapter.setOnItemClickListener(new MoneyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if ("0".equals(manager)){
                    // type stays "4" afterwards, so when StoreInfoActivity returns RESULT_OK,
                    // onActivityResult shows the toast from its non-"1" branch.
                    type="4";
                    Intent intent=new Intent(StoreActivity.this,StoreInfoActivity.class);
                    intent.putExtra("type",type);
                    String sid=storeDatas.get(position).getId();
                    intent.putExtra("sid",storeDatas.get(position).getId());
                    Log.d("TAG","sid->"+sid);
                    intent.putExtra("role",role);
                    startActivityForResult(intent,14);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                }else {
                    // adapter.seleAll() decides whether the indicator shows as checked. isAll
                    // follows it, so the next press of the select-all button flips from the
                    // matching state.
                    if (adapter.seleAll()){
                        isAll=true;
                        ivAll.setImageResource(R.mipmap.item_manager_y);
                        tvAll.setText("取消全选");
                    }else {
                        isAll=false;
                        ivAll.setImageResource(R.mipmap.item_manager_n);
                        tvAll.setText("全选");
                    }
                }

            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run many times. Removing the previous watcher before adding a new one keeps
        // a single watcher attached instead of stacking one per resume.
        etSearch.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds text. For example, deleting
                // the last character sets keyword to "" and hides the icon.
                keyword = s.toString();
                if ("".equals(keyword)) {
                    ivSearch.setVisibility(View.GONE);
                } else {
                    ivSearch.setVisibility(View.VISIBLE);
                }
            }


        };
        etSearch.addTextChangedListener(searchWatcher);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action is handled; returning false for other
                    // actions leaves them to the default handling. An empty box only shows a
                    // toast, but the action is still consumed.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        keyword=etSearch.getText().toString();
                        if (TextUtils.isEmpty(keyword)){
                            Toast.makeText(StoreActivity.this,"请输入门店",Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        // Marks this as a keyword search, so an empty result shows the no-match
                        // view.
                        isInfo=true;
                        type="1";
                        storePreImp.getStoreList(keyword,type,bigClass,smaClass);
                        return true;
                    }
                return false;
            }
        });
    }
    /**
     * Receives the eight ids wired in StoreActivity$$ViewBinder and branches on the clicked view's
     * id.
     */
    @OnClick({R.id.store_search_iv, R.id.store_type_ll, R.id.head_all_back, R.id.head_all_message,
            R.id.store_add_tv, R.id.store_manager_tv, R.id.store_select_all, R.id.store_remove_tv})
    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        switch (v.getId()) {
            case R.id.head_all_back:
                //退出界面
                StoreActivity.this.finish();
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                break;
            case R.id.head_all_message:
                //进入和退出管理
                if (isManager) {
                    // Leaving management mode sends a reload, so showStore replaces the adapter
                    // with one whose last argument is "0".
                    isManager = false;
                    tvMessage.setText("管理");
                    manager = "0";
                    type = "1";
                    storePreImp.getStoreList("",type,bigClass,smaClass);
                    llManager.setVisibility(View.VISIBLE);
                    llAll.setVisibility(View.GONE);
                    tvRemove.setVisibility(View.GONE);
                } else {
                    // Entering management mode wraps the already loaded storeDatas in an adapter
                    // with "1" as its last argument, without a request. It then resets select-all
                    // to unchecked and reattaches item clicks.
                    isManager = true;
                    tvMessage.setText("完成");
                    manager = "1";
                    adapter=new StoreAdapter(this,storeDatas,role,"1");
                    recyclerView.setAdapter(adapter);
                    llManager.setVisibility(View.GONE);
                    llAll.setVisibility(View.VISIBLE);
                    tvRemove.setVisibility(View.VISIBLE);
                    isAll=false;
                    ivAll.setImageResource(R.mipmap.item_manager_n);
                    tvAll.setText("全选");
                    setRyAdapter();
                }
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                break;
            case R.id.store_type_ll:
                // Requests with type "2" and an empty keyword, keeping the current category
                // filter.
                type="2";
                storePreImp.getStoreList("",type,bigClass,smaClass);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                break;
            case R.id.store_search_iv:
                // Clearing the box fires the watcher, which empties keyword and hides this icon.
                // The list is then reloaded without a keyword, using whichever type was set last.
                etSearch.setText("");
                storePreImp.getStoreList("",type,bigClass,smaClass);
                break;
            case R.id.store_add_tv:
                Toast.makeText(StoreActivity.this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.store_manager_tv:
                Toast.makeText(StoreActivity.this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.store_remove_tv:
                // adapter.remove() yields the codes of the stores to delete. A request is sent
                // only when there is at least one code and the dialog is confirmed.
                List<String> removeCode=adapter.remove();
                if (removeCode.size()>0) {
                    final RefundDialog refundDialog = new RefundDialog(this,"是否删除");
                    refundDialog.show();
                    refundDialog.setClicklistener(new RefundDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            // Success comes back through remove(), which leaves management mode
                            // and reloads.
                            storePreImp.removeStore(removeCode);
                            refundDialog.dismiss();

                        }

                        @Override
                        public void doCancel() {
                            refundDialog.dismiss();
                        }
                    });
                }else {
                    Toast.makeText(StoreActivity.this,"请选择要删除的门店",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.store_select_all:
                //全选或者全不选
                if (isAll) {
                    // isAll flips on each press and the icon and label follow it.
                    // notifyDataSetChanged then redraws every row after the adapter's selection
                    // call.
                    isAll=false;
                    ivAll.setImageResource(R.mipmap.item_manager_n);
                    tvAll.setText("全选");
                    adapter.addAll();
                }else {
                    isAll=true;
                    ivAll.setImageResource(R.mipmap.item_manager_y);
                    tvAll.setText("取消全选");
                    adapter.removeAll();
                    Toast.makeText(StoreActivity.this,"总店或该门店下有员工不能删除",Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results refresh the list. Both request codes reload with type "1", no
        // keyword and the saved category filter.
        if (resultCode==RESULT_OK){
            if (requestCode==14){
                if ("1".equals(type)){
                    Toast.makeText(this,"添加成功",Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(this,"修改成功",Toast.LENGTH_LONG).show();
                }
                storePreImp.getStoreList("",  "1", bigClass, smaClass);
            }else if (requestCode==12345){
                storePreImp.getStoreList("",  "1", bigClass, smaClass);
            }
        }
    }

    @Override
    public void showStore(List<Store> storeDatas) {
        // The incoming list replaces the field so that positions match the new adapter. A
        // non-empty list clears isInfo, hides all three empty-state views and shows the list; an
        // empty list goes to onNodata.
        this.storeDatas = storeDatas;
        if (storeDatas.size()>0) {
            isInfo=false;
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.GONE);
            viewNoInfo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter has no item listener, so setRyAdapter must follow.
            adapter = new StoreAdapter(this, this.storeDatas, "1", "0");
            recyclerView.setAdapter(adapter);
            setRyAdapter();
        }else {
            onNodata();
        }
    }

    @Override
    public void showType(List<StoreType> types) {
        // The dialog gets the current filter and reports back through one of two confirm forms:
        // one with small-class codes and names, one with only a big class.
        final StoreTypeDialog dialog=new StoreTypeDialog(StoreActivity.this,types,bigClass,bigName,smaClass,smaNameList);
        dialog.show();
        dialog.setClicklistener(new StoreTypeDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(List<String> small,List<String> smaNameList,String bigName,String bigClass) {
                Log.d("TAG","small->"+small.toString());
                Log.d("TAG","small->"+smaNameList.toString());
                Log.d("TAG","bigclass->"+bigClass);
                Log.d("TAG","bigclass->"+bigName);
                // Names are joined, each with a comma in front. For example, names A and B give
                // ",A,B", which becomes "A,B"; no names give an empty label.
                String sma = "";
                if (smaNameList.size() > 0) {
                    for (int i = 0; i < smaNameList.size(); i++) {
                        sma = sma + "," + smaNameList.get(i);
                    }
                }
                // drop the leading comma
                if (sma.length() > 0) {
                    sma = sma.substring(1);
                }
                tvStore.setText(sma);
                StoreActivity.this.smaClass=small;
                StoreActivity.this.smaNameList=smaNameList;
                StoreActivity.this.bigClass=bigClass;
                StoreActivity.this.bigName=bigName;
                // This reload sends an empty bigClass, so only the small-class codes filter it.
                // The big class is still saved for later reloads.
                storePreImp.getStoreList("",  "1", "", small);
                dialog.dismiss();
            }

            @Override
            public void doConfirm(String bigClass,String bigName) {
                // Choosing only a big class discards any small-class selection; a fresh empty list
                // is both saved and sent.
                List<String> noSmaClass=new ArrayList<>();
                Log.d("TAG","bigclass->"+bigClass);
                Log.d("TAG","bigclass->"+bigName);
                if ("不限".equals(bigName)){
                    tvStore.setText("全部类别");
                }else {
                tvStore.setText(bigName);}
                StoreActivity.this.smaClass=noSmaClass;
                StoreActivity.this.smaNameList=new ArrayList<>();
                StoreActivity.this.bigClass=bigClass;
                StoreActivity.this.bigName=bigName;
                storePreImp.getStoreList("",  "1", bigClass, noSmaClass);
                dialog.dismiss();
            }

            @Override
            public void doCancel() {

            }
        });
    }

    /**
     * Runs after a deletion succeeds. It returns to the same state as leaving management mode by
     * hand, then reloads.
     */
    @Override
    public void remove() {
            Toast.makeText(StoreActivity.this,"删除成功",Toast.LENGTH_LONG).show();
            isManager=false;
            tvMessage.setText("管理");
            manager="0";
            type="1";
            storePreImp.getStoreList("",type,bigClass,smaClass);
            llManager.setVisibility(View.VISIBLE);
            llAll.setVisibility(View.GONE);
            tvRemove.setVisibility(View.GONE);
    }

    @Override
    public void onNodata() {
        // Hides the loading view and the list and shows one empty-state view: the no-match view
        // after a keyword search, otherwise the no-data view.
        viewLoading.setVisibility(View.GONE);
        if (isInfo){
            isInfo=false;
            viewNoInfo.setVisibility(View.VISIBLE);
            viewNodata.setVisibility(View.GONE);
        }else {
            viewNoInfo.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
        }
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onUserErr(String code) {
        // Code "412" only shows a delete-failure toast and leaves the list as it is; every other
        // code first switches to the empty state. "404" and "405" then go to onLoginErr, while
        // another code such as "500" shows the slow-network toast.
        if (!"412".equals(code)) {
            onNodata();
        }
        if ("404".equals(code) ||"405".equals(code)){
            onLoginErr(code);
        }else if ("412".equals(code) ){
            Toast.makeText(StoreActivity.this,"删除失败",Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(StoreActivity.this,"网络连接慢,请稍后重试",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(List<Login> logins) {
        // After the superclass's onSuccess runs, the list is reloaded with the current type and
        // category filter.
        super.onSuccess(logins);
        storePreImp.getStoreList("",  type, bigClass, smaClass);
    }
}
