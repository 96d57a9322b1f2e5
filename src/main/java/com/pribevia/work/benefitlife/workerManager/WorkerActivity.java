/*
 * Shows the employee list, lets it be searched by keyword and filtered by store, and switches into
 * a multi-select mode for deleting employees. Requests go through WorkerPresent.getData with a
 * keyword, a mode string and the committed store-id list selectData. Results return through the
 * ViewWorker callbacks getWorker, getStore, getRemove, onNodata and onUserErr, which swap the
 * adapter and the loading, empty and no-result views. The strings manager and flag record the list
 * mode and which AddWorkerActivity flow returned. The store popup edits working lists and copies
 * them into selectData and selectStoreData only on confirm.
 */
package com.pribevia.work.benefitlife.workerManager;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.bean.Worker;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.money.MoneyAdapter;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.RefundDialog;
import com.pribevia.work.benefitlife.utils.MyPopupWindow;
import com.pribevia.work.benefitlife.utils.ScreenManager;
import com.pribevia.work.benefitlife.utils.flowTag.FlowTagLayout;
import com.pribevia.work.benefitlife.utils.flowTag.OnSelectListener;
import com.pribevia.work.benefitlife.utils.flowTag.TagAdapter;
import com.pribevia.work.benefitlife.workerManager.addworker.AddWorkerActivity;
import com.pribevia.work.benefitlife.workerManager.present.ViewWorker;
import com.pribevia.work.benefitlife.workerManager.present.WorkerPresent;

import java.util.ArrayList;
import java.util.List;

public class WorkerActivity extends BaseActivity implements View.OnClickListener, ViewWorker {

    @BindView(R.id.worker_search)
    LinearLayout llSearch;
    @BindView(R.id.search_content_et)
    EditText etSearch;
    @BindView(R.id.worker_search_iv)
    ImageView ivSearch;
    @BindView(R.id.worker_store_ll)
    LinearLayout llStore;
    @BindView(R.id.worker_store_tv)
    TextView tvStore;
    @BindView(R.id.worker_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.head_all_back)
    RelativeLayout ivBack;
    @BindView(R.id.head_all_title)
    TextView tvTitle;
    @BindView(R.id.head_all_message)
    TextView tvMessage;
    @BindView(R.id.worker_add_tv)
    TextView tvAdd;
    @BindView(R.id.worker_select_all)
    LinearLayout llAll;
    @BindView(R.id.worker_select_iv)
    ImageView ivAll;
    @BindView(R.id.worker_select_tv)
    TextView tvAll;
    @BindView(R.id.worker_remove_tv)
    TextView tvRemove;
    @BindView(R.id.worker_loading)
    View viewLoading;
    @BindView(R.id.worker_nodata)
    View viewNodata;
    @BindView(R.id.worker_no_info)
    View viewNoInfo;
    /**
     * Rebuilt on every non-empty list result and on entering manage mode. Select-all, remove and
     * row taps all go through whichever instance is current.
     */
    WorkerAdapter adapter;
    Intent intent;
    PopupWindow popupWindow;
    /**
     * Whether the select-all control shows its all-selected state. A tap on the control toggles
     * it, and after each row tap in manage mode it is recomputed from adapter.seleAll().
     */
    boolean isAll;
    /**
     * True while the list is in delete mode, which can only be entered when workerDatas is
     * non-empty.
     */
    boolean isManager;
    /**
     * Set before a keyword search so that an empty result shows viewNoInfo rather than viewNodata.
     * Both getWorker and onNodata reset it.
     */
    boolean isInfo = false;
    /**
     * Holds the latest text of etSearch. afterTextChanged updates it on every edit, and the search
     * action reads the field again.
     */
    String keyword;
    /**
     * Kept so that onResume can detach the previous watcher before adding a new one.
     */
    TextWatcher searchWatcher;
    String role;
    String saleCode;
    String userCode;//账号
    String pwd;//密码
    //所有员工
    List<Worker> workerDatas = new ArrayList<>();
    //门店数据
    List<Store> storeDatas = new ArrayList<>();
    /**
     * Committed store ids, passed with every list request and handed to the tag adapter.
     * selectStoreData holds the matching store names shown in tvStore.
     */
    List<String> selectData = new ArrayList<>();
    List<String> selectStoreData = new ArrayList<>();
    /**
     * Working copies edited while the popup is open. getStore seeds them from the committed lists,
     * and cancel, back and confirm each clear them.
     */
    List<String> selectDataNew = new ArrayList<>();
    List<String> selectStoreDataNew = new ArrayList<>();
    WorkerPresent workerPresent;
    LoginPresentImp loginPresent;
    /**
     * "1" in manage mode and "0" otherwise. It is passed to each new WorkerAdapter and checked on
     * row taps to choose between opening the edit screen and syncing selection.
     */
    String manager = "0";
    /**
     * Set to "2" when the store popup opens, and back to "1" when leaving manage mode or after a
     * delete.
     */
    String type = "1";
    /**
     * Views inside the popup, reassigned each time showPopupWindow inflates it. getStore writes to
     * them, so it relies on showPopupWindow having run first.
     */
    View viewPopload;
    View viewPopdata;
    FlowTagLayout flow;
    /**
     * "1" when AddWorkerActivity was opened to add an employee and "3" when it was opened to edit
     * a row. onActivityResult uses it to pick the toast.
     */
    String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker);
        // Must follow setContentView so the bound fields exist before tvTitle, llStore and
        // recyclerView are used below.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        workerPresent = new WorkerPresent(this);
        loginPresent = new LoginPresentImp(this);

        // Role "1" shows the store filter. Any other role, including null, hides it.
        role = Config.ROLE;
        tvTitle.setText("员工管理");
        tvMessage.setText("管理");
        if ("1".equals(role)) {
            llStore.setVisibility(View.VISIBLE);
        } else {
            llStore.setVisibility(View.GONE);
        }

        // The layout manager is set before the first load so getWorker can attach an adapter at
        // once. The initial request has an empty keyword, mode "1" and the still-empty store list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //搜索信息
        workerPresent.getData("", "1", selectData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the activity. Removing the old watcher first keeps
        // exactly one attached instead of adding another on each resume.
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
                // Hides the clear icon when the box is empty and shows it otherwise. This only
                // tracks the text; the search itself runs from the keyboard's search action.
                keyword = s.toString();
                if ("".equals(keyword)) {
                    ivSearch.setVisibility(View.GONE);
                } else {
                    ivSearch.setVisibility(View.VISIBLE);
                }
            }
        };
        etSearch.addTextChangedListener(searchWatcher);

        //输入法显示时的监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是"搜索"键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    ((InputMethodManager) WorkerActivity.this.getSystemService(WorkerActivity.this.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // The text is read from the field again, and an empty box only shows a prompt
                    // without searching. Returning true in both branches consumes the search
                    // action.
                    keyword = etSearch.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        Toast.makeText(WorkerActivity.this, "请输入搜索工号/姓名", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    // Marks this request as a keyword search so an empty result shows the no-match
                    // view.
                    isInfo = true;
                    //搜索信息
                    workerPresent.getData(keyword, "1", selectData);
                    return true;
                }
                // Other editor actions fall through to default handling.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One handler for all clickable views wired by the binder, told apart by id.
        InputMethodManager imm = (InputMethodManager) getSystemService(WorkerActivity.this.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.head_all_back:
                //隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                finish();
                break;
            case R.id.worker_store_ll:
                //隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showPopupWindow();
                // Disabled while the popup is open so another tap cannot open a second popup.
                // Confirm, cancel and back each enable it again.
                llStore.setEnabled(false);
                break;
            case R.id.worker_search_iv:
                // Clearing the text also hides this icon through the watcher. The list then
                // reloads without a keyword but keeps the store filter.
                etSearch.setText("");
                //搜索信息
                workerPresent.getData("", "1", selectData);
                break;
            case R.id.head_all_message:
                //隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Manage mode can be entered or left only while the list has employees.
                if (workerDatas.size() > 0) {
                    if (isManager) {
                        // Leaving manage mode reloads the list instead of rebuilding the adapter,
                        // so rows return to normal mode once getWorker runs.
                        isManager = false;
                        tvMessage.setText("管理");
                        manager = "0";
                        type = "1";
                        workerPresent.getData("", "1", selectData);
                        tvAdd.setVisibility(View.VISIBLE);
                        llAll.setVisibility(View.GONE);
                        tvRemove.setVisibility(View.GONE);
                    } else {
                        isManager = true;
                        tvMessage.setText("完成");
                        manager = "1";
                        // Entering manage mode rebuilds the adapter over the current data with
                        // mode "1". setRyAdapter then reattaches the row listener, because the new
                        // adapter starts without one.
                        adapter = new WorkerAdapter(this, workerDatas, role, "1");
                        recyclerView.setAdapter(adapter);
                        tvAdd.setVisibility(View.GONE);
                        llAll.setVisibility(View.VISIBLE);
                        tvRemove.setVisibility(View.VISIBLE);

                        setRyAdapter();
                    }
                }
                break;
            case R.id.worker_select_all:
                // A tap flips isAll together with its icon and label, calls the adapter's addAll
                // or removeAll, then redraws every row.
                if (isAll) {
                    isAll = false;
                    ivAll.setImageResource(R.mipmap.item_manager_n);
                    tvAll.setText("全选");
                    adapter.addAll();
                } else {
                    isAll = true;
                    ivAll.setImageResource(R.mipmap.item_manager_y);
                    tvAll.setText("取消全选");
                    adapter.removeAll();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.worker_remove_tv:
                //删除员工
                final List<String> removeCode = adapter.remove();
                // The list returned by adapter.remove is sent for deletion only after the dialog
                // is confirmed. An empty list only prompts the user to choose employees.
                if (removeCode.size() > 0) {
                    RefundDialog refundDialog = new RefundDialog(this, "是否删除");
                    refundDialog.show();
                    // Both dialog buttons dismiss it, and the outcome of a confirmed delete
                    // arrives in getRemove or onUserErr.
                    refundDialog.setClicklistener(new RefundDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            workerPresent.getRemoveData(removeCode);
                            refundDialog.dismiss();
                        }

                        @Override
                        public void doCancel() {
                            refundDialog.dismiss();
                        }
                    });
                } else {
                    Toast.makeText(this, "请选择要删除的员工", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.worker_add_tv:
                // flag "1" tells onActivityResult this was an add. Request code 10 is shared with
                // the edit flow.
                flag = "1";
                intent = new Intent(WorkerActivity.this, AddWorkerActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("role", role);
                startActivityForResult(intent, 10);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加员工/修改员工信息返回刷新
        if (resultCode == RESULT_OK && requestCode == 10) {
            // Only request 10 with RESULT_OK refreshes. flag picks the add or edit toast, and the
            // reload keeps the current store filter.
            if ("1".equals(flag)) {
                Toast.makeText(this, "添加员工成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            }
            workerPresent.getData("", "1", selectData);
        }
    }

    /**
     * Each new WorkerAdapter starts without a listener, so this must run after every one is
     * created; getWorker and the manage toggle both call it.
     */
    public void setRyAdapter() {
        adapter.setOnItemClickListener(new MoneyAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // In normal mode a tap opens AddWorkerActivity in edit mode "3" with the row's id.
                // position indexes workerDatas, the list this adapter was built on.
                if ("0".equals(manager)) {
                    flag = "3";
                    Intent intent = new Intent(WorkerActivity.this, AddWorkerActivity.class);
                    intent.putExtra("type", "3");
                    String oid = workerDatas.get(position).getId();
                    intent.putExtra("oid", workerDatas.get(position).getId());
                    Log.d("TAG", "oid->" + oid);
                    intent.putExtra("role", role);
                    startActivityForResult(intent, 10);
                    //隐藏软键盘
                    ((InputMethodManager) WorkerActivity.this.getSystemService(WorkerActivity.this.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                } else {
                    // In manage mode a tap only syncs the select-all icon and label with
                    // adapter.seleAll().
                    if (adapter.seleAll()) {
                        isAll = true;
                        ivAll.setImageResource(R.mipmap.item_manager_y);
                        tvAll.setText("取消全选");
                    } else {
                        isAll = false;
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

    /**
     * 显示弹出框
     */
    private void showPopupWindow() {
        // A new popup is inflated on each open, so the popup views and flow are replaced every
        // time, and getStore fills whichever is current.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_recycle, null);
        popupWindow = new MyPopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        viewPopload = view.findViewById(R.id.dialog_recycle_loading);
        viewPopdata = view.findViewById(R.id.dialog_recycle_nodata);
        TextView tvReg = (TextView) view.findViewById(R.id.dialog_recycle_reg_tv);
        TextView tvSub = (TextView) view.findViewById(R.id.dialog_recycle_sub_tv);
        flow = (FlowTagLayout) view.findViewById(R.id.dialog_recycle_flow_layout);

        // The check mode is set here, before the tag adapter arrives in getStore.
        flow.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);

        // Requests with mode "2". The popup stays in its loading state until getStore hides
        // viewPopload.
        type = "2";
        workerPresent.getData("", "2", selectData);

        tvReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards the working selection, leaving selectData and selectStoreData as
                // they were.
                selectDataNew.clear();
                selectStoreDataNew.clear();
                llStore.setEnabled(true);
                Log.d("TAG", "333" + selectStoreData.toString());
                Log.d("TAG", "333" + selectData.toString());
                popupWindow.dismiss();
            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm commits the working lists and builds the label by joining store names
                // with no separator, or 全部门店 when none is chosen. For example, names A and B give
                // "AB". The list then reloads filtered by the new ids.
                StringBuffer storeS = new StringBuffer();
                selectData.clear();
                selectData.addAll(selectDataNew);
                selectStoreData.clear();
                selectStoreData.addAll(selectStoreDataNew);
                if (selectStoreData.size() > 0) {
                    for (int i = 0; i < selectStoreData.size(); i++) {
                        storeS.append(selectStoreData.get(i));
                    }
                } else {
                    storeS.append("全部门店");
                }
                Log.d("TAG", "222" + selectStoreData.toString());
                Log.d("TAG", "222" + selectData.toString());
                tvStore.setText(storeS.toString());
                workerPresent.getData("", "1", selectData);
                popupWindow.dismiss();
                // The working lists are cleared after copying so the next popup seeds them again
                // from the committed lists in getStore.
                selectDataNew.clear();
                selectStoreDataNew.clear();
                llStore.setEnabled(true);
            }
        });

        // Outside taps do not dismiss the popup, and it takes no focus, so the back key still
        // reaches onKeyDown, which closes it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        // 以llSearch为参照物显示在其下方
        popupWindow.showAsDropDown(llSearch);
    }

    @Override
    public void getWorker(List<Worker> workerDs) {
        // The presenter's list replaces workerDatas, so row positions and the manage toggle use
        // the latest result.
        workerDatas = workerDs;
        if (workerDatas.size() > 0) {
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.GONE);
            viewNoInfo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A non-empty result clears isInfo, so a later empty result counts as a plain empty
            // list unless another search sets it again.
            isInfo = false;
            // Rebuilt with the current manager mode, with the row listener reattached.
            adapter = new WorkerAdapter(this, workerDatas, role, manager);
            recyclerView.setAdapter(adapter);
            setRyAdapter();
        } else {
            onNodata();
        }
    }

    @Override
    public void getStore(List<Store> storeDatass) {
        storeDatas = storeDatass;
        if (storeDatas.size() > 0) {
            // A store with id "0" named 不限 is inserted at position 0, and only when the list is
            // non-empty. Each other tag's position is therefore one more than its index in the
            // received list.
            Store storesk = new Store();
            storesk.setId("0");
            storesk.setName("不限");
            storeDatas.add(0,storesk);
            viewPopload.setVisibility(View.GONE);
            viewPopdata.setVisibility(View.GONE);
            final TagAdapter<Store> tagAdapter = new TagAdapter<>(this, selectData);
            flow.setAdapter(tagAdapter);
            tagAdapter.onlyAddAll(storeDatas);
            // The working lists start as copies of the committed selection, so cancel leaves the
            // committed lists untouched.
            selectDataNew.addAll(selectData);
            selectStoreDataNew.addAll(selectStoreData);
            flow.setOnItemSelectListener(new OnSelectListener() {
                @Override
                public void onItemNew(FlowTagLayout parent, int position) {
                    String key = storeDatas.get(position).getName();
                    String value = storeDatas.get(position).getId();
                    // A selected tag is deselected and its id and name are removed. An unselected
                    // tag is selected and added, except 不限 at position 0, which empties both
                    // working lists. For example, picking tag 2 and then tag 0 leaves both lists
                    // empty, so confirm shows 全部门店.
                    if (tagAdapter.isItemSelected(position)) {
                        tagAdapter.removeSelected(position);
                        selectDataNew.remove(value);
                        selectStoreDataNew.remove(key);
                    } else {
                        tagAdapter.addSelected(position);
                        if (position==0){
                            selectDataNew.clear();
                            selectStoreDataNew.clear();
                        }else {
                            selectDataNew.add(value);
                            selectStoreDataNew.add(key);
                        }
                    }
                    tagAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // An empty store list hides the loading view and shows the popup's empty view, with no
            // tags.
            viewPopload.setVisibility(View.GONE);
            viewPopdata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getRemove() {
        // After a successful delete the screen leaves manage mode the same way the 完成 toggle does,
        // then reloads the list.
        Toast.makeText(this, "已删除", Toast.LENGTH_SHORT).show();
        isManager = false;
        tvMessage.setText("管理");
        manager = "0";
        type = "1";
        //搜索信息
        workerPresent.getData("", "1", selectData);
        tvAdd.setVisibility(View.VISIBLE);
        llAll.setVisibility(View.GONE);
        tvRemove.setVisibility(View.GONE);
    }

    @Override
    public void onNodata() {
        // All three status views and the list are hidden first, so only one view ends up visible:
        // viewNoInfo after a keyword search, viewNodata otherwise. isInfo is reset so the next
        // empty result counts as a plain one.
        viewLoading.setVisibility(View.GONE);
        viewNodata.setVisibility(View.GONE);
        viewNoInfo.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if (isInfo) {
            isInfo = false;
            viewNoInfo.setVisibility(View.VISIBLE);
        } else {
            viewNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserErr(String msg) {
        // msg is a status code string. 404 and 405 are passed to onLoginErr, 412 means the delete
        // failed, and any other value gets the slow-network toast.
        if ("404".equals(msg) || "405".equals(msg)) {
            //登录出现错误,重新登录显示错误信息
            onLoginErr(msg);
        } else if ("412".equals(msg)) {
            Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
        } else {
            //其它情况网络出现异常
            Toast.makeText(this, "网络连接慢,请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(List<Login> json) {
        // After the base login handling, the list reloads with the current store filter.
        super.onSuccess(json);
        //登录，自动查询员工
        workerPresent.getData("", "1", selectData);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open store popup, discarding the working selection and
            // re-enabling the store button just as cancel does; otherwise it finishes the
            // activity. Returning true stops the default back handling.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                selectDataNew.clear();
                selectStoreDataNew.clear();
                llStore.setEnabled(true);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
