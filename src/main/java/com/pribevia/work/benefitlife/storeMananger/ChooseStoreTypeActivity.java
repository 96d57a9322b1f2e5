/*
 * Lets the user pick a store category and returns it to the caller as an activity result. onCreate
 * reads the "store" extra and asks StoreTypePreImp for data; the presenter answers through the
 * ViewStoreType callbacks. A non-empty list swaps the placeholders for the RecyclerView and a
 * TypeChooseAdapter, while empty lists, messages and user errors all fall back to the no-data
 * view. A chosen item or child store is written as "storeid" and "storename" extras on the
 * launching intent, returned with RESULT_OK, and the screen closes.
 */
package com.pribevia.work.benefitlife.storeMananger;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.StoreType;
import com.pribevia.work.benefitlife.storeMananger.storetype.StoreTypePreImp;
import com.pribevia.work.benefitlife.storeMananger.storetype.ViewStoreType;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class ChooseStoreTypeActivity extends BaseActivity implements View.OnClickListener, ViewStoreType {

    /**
     * Filled in by the view binder during ButterKnife.bind, so they are null before onCreate binds
     * them.
     */
    RecyclerView recyclerView;
    TextView tvTitle;
    RelativeLayout rlBack;
    View viewLoading;
    View viewNodata;

    StoreTypePreImp storeTypePreImp;
    TypeChooseAdapter adapter;
    /**
     * Replaced by the presenter's list in onShow; item positions from the adapter index into it.
     */
    List<StoreType> storeList = new ArrayList<>();

    /**
     * Passed unchanged into the adapter; its meaning is decided there.
     */
    String store = "";
    String storeid;
    String storename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_store_type);
        ButterKnife.bind(this);
        // The activity is registered with the shared screen stack after binding.
        ScreenManager.getScreenManager().pushActivity(this);

        storeTypePreImp = new StoreTypePreImp(this);
        tvTitle.setText("选择门店类别");
        store = getIntent().getStringExtra("store");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // First load; onSuccess repeats this same request.
        storeTypePreImp.getData("1", "", "");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.head_back_rl){
            finish();
        }
    }

    /**
     * Must run only after onShow has created the adapter, because it sets the listener on that
     * adapter.
     */
    public void setRyAdapter(){
        adapter.setOnItemClickListener(new TypeChooseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reuses the launching intent as the result, so the caller's original extras come
                // back along with the new ones.
                Intent intent1 = getIntent();
                storeid = storeList.get(position).getId();
                storename = storeList.get(position).getClassname();
                intent1.putExtra("storeid", storeid);
                Log.d("TAG", "sid->" + storeid);
                intent1.putExtra("storename", storename);
                setResult(RESULT_OK, intent1);
                finish();
            }

            @Override
            public void onStore(String childId, String childName, String parentName) {
                Intent intent1 = getIntent();
                storeid = childId;
                // Builds a two-level name, e.g. parent "Spa" and child "Nails" give "Spa-Nails",
                // while storeid is the child's id.
                storename = parentName + "-" + childName;
                intent1.putExtra("storeid", storeid);
                Log.d("TAG", "sid->" + storeid);
                intent1.putExtra("storename", storename);
                setResult(RESULT_OK, intent1);
                finish();
            }
        });

    }

    @Override
    public void setList() {
        
    }

    @Override
    public void onShow(List<StoreType> list) {
        storeList = list;
        // Only a non-empty list replaces the adapter; a new adapter is built on every non-empty
        // result.
        if(storeList.size()>0){
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new TypeChooseAdapter(this, storeList, store);
            recyclerView.setAdapter(adapter);
            setRyAdapter();
        }else{
            onNodata();
        }
    }

    @Override
    public void onNodata() {
        viewLoading.setVisibility(View.GONE);
        viewNodata.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onToastStore(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        onNodata();
    }

    @Override
    public void onUserErr(String msg) {
        onNodata();
        // The placeholder is shown first, then the base activity handles the login error message.
        onLoginErr(msg);
    }

    @Override
    public void onSuccess(List<Login> list) {
        super.onSuccess(list);
        // After the base class handles the List<Login> success, the categories are fetched again
        // with the same arguments as in onCreate.
        storeTypePreImp.getData("1", "", "");
    }
}
