/*
 * Order search screen: the user types an order number and presses confirm, and newOrderPre fetches
 * the matching orders. The results come back through getOrderList, which fills the RecyclerView
 * with a RefundNewAdapter or shows the no-data view when nothing matches. A text watcher set in
 * onResume swaps the search icon and the delete button as the field empties or fills. Tapping a
 * row either asks searchPre for a search or opens RefundNewActivity. The query is rerun from the
 * field text after a refund result, in onReShow, and after a login succeeds. onReShow and
 * onActivityResult also send a "mySearchBroadcastReceiver" broadcast carrying the launch time.
 */
package com.pribevia.work.benefitlife.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.NewOrder;
import com.pribevia.work.benefitlife.bean.Order;
import com.pribevia.work.benefitlife.bean.Scan;
import com.pribevia.work.benefitlife.crash.adapter.RefundNewAdapter;
import com.pribevia.work.benefitlife.index.present.NewOrderPre;
import com.pribevia.work.benefitlife.index.present.NewOrderView;
import com.pribevia.work.benefitlife.refund.RefundNewActivity;
import com.pribevia.work.benefitlife.search.present.SearchPre;
import com.pribevia.work.benefitlife.search.present.SearchView;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.MyItemDecoration;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchActivity extends BaseActivity implements View.OnClickListener, SearchView, NewOrderView {

    // Views are bound by OrderSearchActivity$$ViewBinder
    RelativeLayout ivBack;
    ImageView ivIcon;
    EditText etContent;
    ImageView ivDel;
    TextView tvConfirm;
    RecyclerView recyclerView;
    View viewNoData;

    SearchPre searchPre;
    NewOrderPre newOrderPre;
    /**
     * Only ever cleared, by the delete button; search results are held in orderData.
     */
    List<Scan> scan = new ArrayList<>();
    /**
     * Rows given to adapter; getOrderList clears and refills it for every result.
     */
    List<NewOrder.InfoBeanX> orderData = new ArrayList<>();
    /**
     * Read from the launching intent and echoed back in each broadcast.
     */
    String time;
    /**
     * Latest input text, written by the watcher.
     */
    String content;
    TextWatcher contentWatcher;
    RefundNewAdapter adapter;
    /**
     * Mode passed to RefundNewAdapter, chosen in getOrderList from the first order's state.
     */
    String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        // The hint shows the caller's "keyword" extra.
        String keyword = getIntent().getStringExtra("keyword");
        time = getIntent().getStringExtra("time");
        etContent.setHint(keyword);
        searchPre = new SearchPre(this);
        newOrderPre = new NewOrderPre(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration(0,0,0,20));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 输入改变后处理
        etContent.removeTextChangedListener(contentWatcher);
        contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text shows the icon and hides delete. Any other text, even spaces, swaps
                // them, because the check is not trimmed.
                content = editable.toString();
                if (!"".equals(content)) {
                    ivIcon.setVisibility(View.GONE);
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivIcon.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    ivDel.setVisibility(View.INVISIBLE);
                }
            }
        };
        etContent.addTextChangedListener(contentWatcher);
    }

    @Override
    public void onClick(View view) {
        // Fetched up front because both the back branch and the confirm branch hide the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(OrderSearchActivity.this.INPUT_METHOD_SERVICE);
        // This local shadows the content field, so the watcher's value is not touched here.
        String content = "";
        switch (view.getId()) {
            case R.id.search_back_iv:
                //隐藏键盘
                imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                finish();
                break;
            case R.id.search_del_iv:
                // Setting empty text also fires the watcher, which restores the search icon.
                etContent.setText("");
                scan.clear();
                viewNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            case R.id.search_confirm_tv:
                //隐藏键盘
                imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                // The text is trimmed, so a query of only spaces counts as empty and only shows
                // the toast.
                content = etContent.getText().toString().trim();
                if ("".equals(content)) {
                    Toast.makeText(this, "请输入订单号", Toast.LENGTH_SHORT).show();
                } else {
                    // The order number goes in the second argument. Every call in this class
                    // passes 1 and the same empty strings for the other arguments.
                    newOrderPre.getOrderData("",content,1,"","","");
                }
                break;
        }
    }

    @Override
    public void onReShow() {
        // Reruns the query from the current field text, then broadcasts the time under the
        // "search_time" key.
        String name = etContent.getText().toString().trim();
        newOrderPre.getOrderData("",name,1,"","","");
        Intent broadIntent = new Intent();
        broadIntent.setAction("mySearchBroadcastReceiver");
        broadIntent.putExtra("search_time",time);
        this.sendBroadcast(broadIntent);
    }

    @Override
    public void showStatusData(List<Order> list) {

    }

    @Override
    public void toastInfo(String code, String msg) {
        // Codes "404" and "405" go to onLoginErr; any other code only shows msg.
        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from Config.REFUND reruns the search; the broadcast below is
        // sent for every result.
        if (resultCode == RESULT_OK && requestCode == Config.REFUND) {
            String name = etContent.getText().toString().trim();
            newOrderPre.getOrderData("",name,1,"","","");
        }
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("mySearchBroadcastReceiver");
        // Here the time goes under "time" together with an empty "oid", unlike the "search_time"
        // key used in onReShow.
        broadcastIntent.putExtra("time",time);
        broadcastIntent.putExtra("oid","");
        this.sendBroadcast(broadcastIntent);
    }

    @Override
    public void onSuccess(List<Login> list) {
        // After login the current query is requested again.
        super.onSuccess(list);
        String name = etContent.getText().toString().trim();
        newOrderPre.getOrderData("",name,1,"","","");
    }

    @Override
    public void getOrderList(List<NewOrder> list) {
        //设置RecyclerView携带的数据适配器
        Log.d("TAG", "sss"+list.toString());
        // The old rows and adapter are dropped before the new list is read. Only the first
        // NewOrder's info list is used.
        orderData.clear();
        adapter = null;
        List<NewOrder.InfoBeanX> listOrder = list.get(0).getInfo();
        if(listOrder.size() > 0){
            // The first order's state sets flag for the whole list: "已完成" or "整单退款" give "0",
            // "未使用" gives "4", and anything else gives "1". For example, if the first order is
            // "未使用", every row is built in mode "4".
            String state = listOrder.get(0).getState();
            if("已完成".equals(state)|| "整单退款".equals(state)){
                flag = "0";
            }else if("未使用".equals(state)){
                flag = "4";
            }else{
                flag = "1";
            }
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            orderData.addAll(listOrder);
            Log.d("TAG","List"+orderData.toString());
            // A new adapter is built for each result, and its click listener is attached right
            // after.
            adapter = new RefundNewAdapter(this,orderData,flag);
            recyclerView.setAdapter(adapter);
            adapter.setClicklistener(new RefundNewAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int position,String source, String oid) {
                    // Source "-1" calls searchOrder with "5" and source "-2" calls it with "6",
                    // both for the current text. Any other source opens RefundNewActivity with oid
                    // and source, and its result comes back to onActivityResult under
                    // Config.REFUND.
                    if ("-1".equals(source)) {
                        searchPre.searchOrder("5",etContent.getText().toString().trim());
                    } else if("-2".equals(source)){
                        searchPre.searchOrder("6",etContent.getText().toString().trim());
                    }else{
                        Intent intent = new Intent(OrderSearchActivity.this,RefundNewActivity.class);
                        intent.putExtra("oid",oid);
                        intent.putExtra("source",source);
                        startActivityForResult(intent,Config.REFUND);
                    }
                }
            });
        }else{
            Log.d("TAG", "sss");
            // With no orders, the list is hidden and the empty view is shown.
            viewNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNewToast(String code, String msg) {
        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            // Other errors show the empty view but leave the list's visibility as it was.
            viewNoData.setVisibility(View.VISIBLE);
        }
    }

}
