/*
 * Lets the user pick a store from a searchable list and returns the choice to the caller as an
 * activity result. The presenter BelongStorePreImp is asked for stores by keyword and answers
 * through setStore, onErr or onUserErr; setStore rebuilds the adapter and hooks up its item
 * clicks. Typing only updates keyword and the clear icon. A request is sent on the keyboard search
 * action, on clearing, at creation and again after onSuccess reports a login result.
 */
package com.pribevia.work.benefitlife.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.setting.present.BelongStorePreImp;
import com.pribevia.work.benefitlife.setting.present.ViewBelongStore;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class BelongStoreActivity extends BaseActivity implements View.OnClickListener,ViewBelongStore {

    @BindView(R.id.search_content_et) EditText etSearch;
    @BindView(R.id.be_store_search_iv) ImageView ivSearch;
    @BindView(R.id.be_store_recycler) RecyclerView recyclerView;
    @BindView(R.id.be_store_loading) View viewLoading;
    @BindView(R.id.be_store_nodata) View viewNodata;

    BelongStorePreImp belongStorePreImp;
    String storeId;
    /**
     * Replaced wholesale by each setStore call; item click positions index into the list the
     * current adapter was built from.
     */
    List<Store> storeDatas = new ArrayList<>();
    BeStoreAdapter adapter;
    TextWatcher searchWatcher;
    /**
     * Starts empty, so the first request in onCreate and a retry before any typing both use an
     * empty keyword.
     */
    String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belong_store);
        ButterKnife.bind(this);
        //沉浸式状态栏，状态栏字体变为深灰色
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        ScreenManager.getScreenManager().pushActivity(this);
        belongStorePreImp = new BelongStorePreImp(this);
        Intent intent = getIntent();
        // The caller's current store id; it is handed to every adapter built in setStore.
        storeId = intent.getStringExtra("storeid");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //设置门店
        belongStorePreImp.setStore(keyword);

    }

    /**
     * Must run after adapter is assigned, as setStore does. A tap puts the picked store's id and
     * name into the launching intent as storeid and storename, returns it with RESULT_OK and
     * closes the screen.
     */
    public void setRyAdapter(){
        adapter.setOnItemClickListener(new BeStoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = getIntent();
                String id = storeDatas.get(position).getId();
                String name = storeDatas.get(position).getName();
                intent.putExtra("storeid", id);
                intent.putExtra("storename",name );
                Log.d("TAG", String.valueOf(storeId));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {}
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops the watcher added on an earlier resume, so only one watcher stays attached when
        // the screen is resumed again.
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
                // Tracks every edit but sends no request; the clear icon shows only while the box
                // has text.
                keyword = s.toString();
                if ("".equals(keyword)){
                    ivSearch.setVisibility(View.GONE);
                }else{
                    ivSearch.setVisibility(View.VISIBLE);
                }
            }
        };
        etSearch.addTextChangedListener(searchWatcher);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    keyword = etSearch.getText().toString();
                    // An empty box gives a toast instead of a request; returning true consumes the
                    // search action either way, while other actions fall through to default
                    // handling.
                    if (!TextUtils.isEmpty(keyword)){
                        belongStorePreImp.setStore(keyword);
                    }else{
                        Toast.makeText(BelongStoreActivity.this,"请输入门店",Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_reg: //返回
                finish();
                break;

            case R.id.be_store_search_iv:
                // Clearing the text fires the watcher, which resets keyword to empty and hides
                // this icon before the empty-keyword request goes out.
                etSearch.setText("");
                belongStorePreImp.setStore("");
                break;
        }
    }

    @Override
    public void setStore(List<Store> stores) {
        storeDatas = stores;
        // A non-empty list gets a fresh adapter and click listener; an empty one shows the no-data
        // view through onErr.
        if (storeDatas.size()>0){
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new BeStoreAdapter(this,storeDatas, Config.ROLE,storeId);
            recyclerView.setAdapter(adapter);
            setRyAdapter();
        }else{
            onErr();
        }
    }

    @Override
    public void onErr() {
        viewLoading.setVisibility(View.GONE);
        viewNodata.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onUserErr(String err) {
        // Shows the no-data state first, then leaves the user error to the base class.
        onErr();
        onLoginErr(err);
    }

    @Override
    public void onSuccess(List<Login> loginList) {
        // After the base class handles the login result, the store request is repeated with the
        // current keyword.
        super.onSuccess(loginList);
        //设置门店
        belongStorePreImp.setStore(keyword);
    }
}
