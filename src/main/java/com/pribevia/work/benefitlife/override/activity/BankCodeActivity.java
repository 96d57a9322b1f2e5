/*
 * Lets the user choose a bank type, then a province, a city and optionally a county, and queries a
 * paged list of matching bank entries that fills a RecyclerView. Tapping a row's status view
 * returns that row's id and name to the caller through setResult, and saves the whole screen state
 * to shared preferences; readStorage restores it on the next visit. The shared field mLoadType
 * decides whether a refresh also re-fetches bank types and regions. It does so only while the
 * value is -1, and every load resets it to -1 through dismissDialog and finishRefreshHandler.
 * mPage tracks paging and is stepped back whenever a requested page cannot be fetched or comes
 * back empty.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.BankCodeAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.CityBankBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.LBankBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.LinkBankBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.LBankRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.LinkBankRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.LBankDataBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.LinkBankDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MultipleHelper;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 联行号查询
 */
public class BankCodeActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Preference keys, used by position: 0 bank types, 1 provinces, 2 cities, 3 counties, 4 result
     * rows, 5 the four label texts, 6 selected bank id, 7 region code, 8 page. readStorage and
     * dataStorage must keep the same meaning for each index.
     */
    public static final String[] KEYS = {"bank_code_bank", "bank_code_one", "bank_code_two", "bank_code_three", "bank_code_data", "bank_code_show", "bank_code_id", "bank_code_code", "bank_code_page"};

    /**
     * This field and the other view fields are assigned by BankCodeActivity$$ViewBinder and set
     * back to null by its unbinder.
     */
    View root_container;

    MultipleTitleBar mtb_title;

    TextView tv_tips;

    SmartRefreshLayout srl_container;

    TextView tv_type_name;

    TextView tv_province_name;

    TextView tv_city_name;

    TextView tv_county_name;

    View content_container;

    TextView et_keywords;

    Button btn_search;

    RecyclerView rv_container;

    /**
     * 标签视图
     */
    List<TextView> tv_views;

    /**
     * Displays mData. Every change to mData is followed by notifyDataSetChanged on this adapter.
     */
    private Adapter mAdapter;

    /**
     * Result rows for the current query. Page 1 replaces them, later pages append to them, and
     * picking a new province or city clears them.
     */
    private final List<LBankBean> mData = new ArrayList<>();

    /**
     * Bank types from the config request or from storage. While this list is empty, the type
     * picker refuses to open and initData starts a fetch.
     */
    private final List<LinkBankBean> mBankData = new ArrayList<>();

    /**
     * Provinces; each entry carries its cities in cityBankBeans.
     */
    private final List<CityBankBean> mAddressData = new ArrayList<>();

    /**
     * Cities of the chosen province, copied from that province's cityBankBeans. The list is
     * emptied whenever another province is picked.
     */
    private final List<CityBankBean> mAddressCityData = new ArrayList<>();

    /**
     * Counties of the chosen city. If this list is empty while the city list is not, the chosen
     * city has no counties.
     */
    private final List<CityBankBean> mAddressCountryData = new ArrayList<>();

    private MultipleHelper<LinkBankBean, Integer> mLinkBankHelper;

    private MultipleHelper<CityBankBean, Integer> mAddressHelper;

    /**
     * Trimmed search text, taken when the search button is pressed. It is null until then, and
     * every later query and page reuses it.
     */
    private String mKeywords;

    /**
     * 1-based page of the result query. onRefresh resets it to 1, onLoadMore advances it, and it
     * is stepped back when a page cannot be loaded or comes back empty.
     */
    private int mPage;

    /**
     * A value of -1 lets onRefresh also fetch bank types and regions. Selections and search set 1
     * to 4 so their refresh skips that fetch. Only the -1 test reads this value.
     */
    private int mLoadType = -1;

    /**
     * Id of the chosen bank type. It is one of the two values a result query requires.
     */
    private String mLinkBankId;

    /**
     * Code of the most specific region chosen so far. Picking a province, then a city, then a
     * county overwrites it in turn.
     */
    private String mCityBankCode;

    @Override
    public void initSetting() {
        super.initSetting();

        try {
            setStatusColor(Color.TRANSPARENT);

            Intent intent = this.getIntent();
            IntentHelper.getValue(intent, "data");
            IntentHelper.getValue(intent, "number");
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bank_name;
    }

    @Override
    public void initData() {
        // Passes three quarters of the status bar height, truncated to an int, to setPadding. A
        // height of 80 gives 60; a height of 75 gives 56.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("查询开户行", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        // The activity handles both gestures: pull-to-refresh restarts at page 1, and load-more
        // requests the next page.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);

        rv_container.setLayoutManager(layoutManager);
        rv_container.setAdapter(mAdapter = new BankCodeAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                try {
                    super.onItemClick(itemView, position);

                    // Only one row stays selected. Every flag is cleared before the tapped row is
                    // marked, and then the adapter redraws all rows.
                    LBankBean bean = mData.get(position);

                    for (LBankBean be : mData) {
                        be.selected = false;
                    }

                    bean.selected = true;

                    mAdapter.notifyDataSetChanged();

                    // Only taps on the status text or icon pick the row and close the screen.
                    // Other item ids just move the highlight.
                    switch (itemView.getId()) {
                        case R.id.tv_status:
                        case R.id.iv_status:
                            Intent data = new Intent();

                            // The caller receives the row's id under "number" and its name under
                            // "data".
                            data.putExtra("number", bean.id);
                            data.putExtra("data", bean.name);

                            setResult(Activity.RESULT_OK, data);

                            // State is saved before finish, so readStorage can bring back the same
                            // lists, labels, ids and page on the next visit.
                            dataStorage();

                            finish();
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }

            }
        });

        mLinkBankHelper = new MultipleHelper<LinkBankBean, Integer>(mContext);
        mLinkBankHelper.setOnSelectedListener(new MultipleHelper.OnSelectedListener<LinkBankBean, Integer>() {
            @Override
            public void onSelected(LinkBankBean bean, Integer[] flags) {
                try {
                    // Picking a bank type marks this as a non-config load, then refreshes. Results
                    // load only if a region code is already set.
                    mLoadType = 1;
                    mLinkBankId = bean.id;

                    tv_type_name.setText(bean.name);

                    onRefresh(srl_container);

                    checkBtnSearch();
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        mAddressHelper = new MultipleHelper<CityBankBean, Integer>(mContext);
        mAddressHelper.setOnSelectedListener(new MultipleHelper.OnSelectedListener<CityBankBean, Integer>() {
            @Override
            public void onSelected(CityBankBean bean, Integer[] flags) {
                try {
                    // flags[0] is the level that onClick passed to showAddressWindow: 0 for
                    // province, 1 for city, 2 for county.
                    if (flags != null && flags.length > 0) {
                        int flag = flags[0];

                        switch (flag) {
                            case 0:
                                // A new province invalidates both lower levels. No refresh starts
                                // here, although mCityBankCode already holds the province code, so
                                // a later refresh or search would query by province.
                                mAddressCityData.clear();
                                mAddressCountryData.clear();

                                mCityBankCode = bean.code;

                                setTextAndType(flag, bean.name);

                                mAddressCityData.addAll(bean.cityBankBeans);
                                break;
                            case 1:
                                // Choosing a city narrows the code to that city, loads its
                                // counties and queries page 1.
                                mLoadType = 2;
                                mCityBankCode = bean.code;

                                mAddressCountryData.clear();

                                setTextAndType(flag, bean.name);

                                mAddressCountryData.addAll(bean.cityBankBeans);

                                onRefresh(srl_container);
                                break;
                            case 2:
                                // Choosing a county narrows the code to that county and queries
                                // page 1. The lists stay as they are.
                                mLoadType = 3;
                                mCityBankCode = bean.code;

                                tv_county_name.setText(bean.name);

                                onRefresh(srl_container);
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }

                // This runs even if the branch above threw, so the search button always reflects
                // the current labels.
                checkBtnSearch();
            }
        });

        // The four static labels get their red-star and grey-hint styling once here.
        setTextViewColor();

        readStorage();

        // No cached bank types means nothing was restored. This refresh, with mLoadType still -1,
        // fetches the bank types and regions.
        if (mBankData.isEmpty()) {
            onRefresh(srl_container);
        }
    }

    public void onClick(View v) {
        try {
            // Each picker opens only when the level above it has data. Otherwise a toast names
            // what to choose first, and the province picker also needs a bank type id.
            switch (v.getId()) {
                case R.id.tv_type_name:
                    if (mBankData.isEmpty()) {
                        showToast("请先刷新获取配置信息");
                    } else {
                        mLinkBankHelper.showAddressWindow(v, mBankData);
                    }
                    break;
                case R.id.tv_province_name:
                    if (mAddressData.isEmpty() || StringHandler.isEmpty(mLinkBankId)) {
                        showToast("请先选择银行类别");
                    } else {
                        mAddressHelper.showAddressWindow(v, mAddressData, 0);
                    }
                    break;
                case R.id.tv_city_name:
                    if (mAddressCityData.isEmpty()) {
                        showToast("请先选择省份");
                    } else {
                        mAddressHelper.showAddressWindow(v, mAddressCityData, 1);
                    }
                    break;
                case R.id.tv_county_name:
                    if (mAddressCityData.isEmpty()) {
                        showToast("请先选择城市");
                    } else if (mAddressCountryData.isEmpty()) {
                        showToast("该城市下暂无区县");
                    } else {
                        mAddressHelper.showAddressWindow(v, mAddressCountryData, 2);
                    }
                    break;
                case R.id.tv_tips:
                    // Retries with mLoadType as it stands. After a finished load it is -1, so bank
                    // types and regions are fetched again along with results.
                    onRefresh(srl_container);
                    break;
                case R.id.btn_search:
                    // Search marks a non-config load. The trimmed text becomes the keywords for
                    // page 1 and for every later page.
                    mLoadType = 4;
                    mKeywords = et_keywords.getText().toString().trim();

                    SystemHelper.hideSoftKeyboard(v);

                    onRefresh(srl_container);
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When mLoadType is -1, both requests can be in flight at once. Each of their completion
        // paths ends in dismissDialog.
        mPage = 1;

        //查询省、市、联行号
        if (-1 == mLoadType) {
            queryCityAndLinkBank();
        }

        //查询联行号信息
        loadLinkBankInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced first. If the page can't be fetched or comes back empty, it is
        // stepped back: 3 returns to 2, so the next load-more asks for 3 again.
        mPage++;

        //查询联行号信息
        loadLinkBankInfo();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every load ends here. This stops both refresh indicators, resets mLoadType to -1 and
        // reveals the list if it has rows, before the base class closes the dialog.
        this.finishRefreshHandler();

        showOrHideView();

        return super.dismissDialog();
    }

    /**
     * Replaces each of the four labels' text with its styled copy. A failure on one label is
     * logged, and the others are still styled.
     */
    private void setTextViewColor() {
        try {
            if (tv_views != null) {
                for (TextView v : tv_views) {
                    if (v != null) {
                        try {
                            CharSequence s = buildSpannable(v.getText());

                            v.setText(s);
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Copies the text, then colours the first * red. It also makes the first line break and the
     * rest of the following line grey at 93% size; '.' stops at a line break. For "Bank*\nnote",
     * index 4 turns red and indices 5 to 9 turn grey. Null input returns an empty builder.
     */
    private SpannableStringBuilder buildSpannable(CharSequence s) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (s != null) {
            try {
                ssb.append(s);

                //第一个*的下标
                Pattern pattern = Pattern.compile("\\*");
                Matcher matcher = pattern.matcher(ssb);

                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();

                    ssb.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                Pattern pa = Pattern.compile("\\n.+");
                Matcher ma = pa.matcher(ssb);

                if (ma.find()) {
                    int start = ma.start();
                    int end = ma.end();

                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new RelativeSizeSpan(0.93f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }

        return ssb;
    }

    /**
     * Restores what dataStorage saved, key by key. A missing or empty key leaves that part
     * unchanged, but any parse failure skips all remaining keys and the final dismissDialog.
     */
    private void readStorage() {
        try {
            Gson gson = new Gson();
            String bank = SharedPrefsHelper.getValue(KEYS[0]);

            if (!StringHandler.isEmpty(bank)) {
                mBankData.addAll(gson.<List<LinkBankBean>>fromJson(bank, new TypeToken<List<LinkBankBean>>() {
                }.getType()));
            }

            String one = SharedPrefsHelper.getValue(KEYS[1]);

            if (!StringHandler.isEmpty(one)) {
                mAddressData.addAll(gson.<List<CityBankBean>>fromJson(one, new TypeToken<List<CityBankBean>>() {
                }.getType()));
            }

            String two = SharedPrefsHelper.getValue(KEYS[2]);

            if (!StringHandler.isEmpty(two)) {
                mAddressCityData.addAll(gson.<List<CityBankBean>>fromJson(two, new TypeToken<List<CityBankBean>>() {
                }.getType()));
            }

            String three = SharedPrefsHelper.getValue(KEYS[3]);

            if (!StringHandler.isEmpty(three)) {
                mAddressCountryData.addAll(gson.<List<CityBankBean>>fromJson(three, new TypeToken<List<CityBankBean>>() {
                }.getType()));
            }

            String data = SharedPrefsHelper.getValue(KEYS[4]);

            if (!StringHandler.isEmpty(data)) {
                mData.addAll(gson.<List<LBankBean>>fromJson(data, new TypeToken<List<LBankBean>>() {
                }.getType()));
            }

            String show = SharedPrefsHelper.getValue(KEYS[5]);

            if (!StringHandler.isEmpty(show)) {
                // Expects the four-entry list that dataStorage writes, in the order type,
                // province, city, county.
                List<String> list = gson.<List<String>>fromJson(show, new TypeToken<List<String>>() {
                }.getType());

                ViewHelper.setTextEffective(tv_type_name, list.get(0));
                ViewHelper.setTextEffective(tv_province_name, list.get(1));
                ViewHelper.setTextEffective(tv_city_name, list.get(2));
                ViewHelper.setTextEffective(tv_county_name, list.get(3));
            }

            String id = SharedPrefsHelper.getValue(KEYS[6]);
            // The id and the region code take StringHandler.defVal of the stored value, so a
            // missing key still yields a value.
            mLinkBankId = StringHandler.defVal(id);

            String code = SharedPrefsHelper.getValue(KEYS[7]);
            mCityBankCode = StringHandler.defVal(code);

            String page = SharedPrefsHelper.getValue(KEYS[8]);

            if (!StringHandler.isEmpty(page)) {
                mPage = NumberHelper.getInteger(page);
            }

            if (mAdapter != null && !mData.isEmpty()) {
                mAdapter.notifyDataSetChanged();
            }

            // Ends through dismissDialog, so the refresh state resets and restored rows become
            // visible.
            dismissDialog();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void dataStorage() {
        try {
            Gson gson = new Gson();

            // Lists are stored as JSON. The four labels are saved as one list even when they still
            // show placeholder text.
            SharedPrefsHelper.putValue(KEYS[0], gson.toJson(mBankData));
            SharedPrefsHelper.putValue(KEYS[1], gson.toJson(mAddressData));
            SharedPrefsHelper.putValue(KEYS[2], gson.toJson(mAddressCityData));
            SharedPrefsHelper.putValue(KEYS[3], gson.toJson(mAddressCountryData));
            SharedPrefsHelper.putValue(KEYS[4], gson.toJson(mData));

            String type = String.valueOf(tv_type_name.getText());
            String procince = String.valueOf(tv_province_name.getText());
            String city = String.valueOf(tv_city_name.getText());
            String county = String.valueOf(tv_county_name.getText());

            SharedPrefsHelper.putValue(KEYS[5], gson.toJson(Arrays.asList(type, procince, city, county)));

            SharedPrefsHelper.putValue(KEYS[6], mLinkBankId);
            SharedPrefsHelper.putValue(KEYS[7], mCityBankCode);
            // The page is stored as text, and readStorage turns it back into an int with
            // NumberHelper.
            SharedPrefsHelper.putValue(KEYS[8], String.valueOf(mPage));
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 检查搜索按钮状态
     */
    private void checkBtnSearch() {
        try {
            if (btn_search != null) {
                // Search is enabled only when a bank type id is set and neither the province nor
                // the city label still contains the 请选择 placeholder. A county is not needed.
                boolean z = !StringHandler.isEmpty(mLinkBankId);

                String province = StringHandler.defVal(tv_province_name.getText());

                if (z && !province.contains("请选择")) {
                    String city = StringHandler.defVal(tv_city_name.getText());

                    if (!city.contains("请选择")) {
                        btn_search.setEnabled(true);
                    } else {
                        btn_search.setEnabled(false);
                    }
                } else {
                    btn_search.setEnabled(false);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 完成刷新处理
     */
    private void finishRefreshHandler() {
        try {
            // Resetting here means the next refresh fetches config data again, unless a selection
            // or search sets mLoadType first.
            mLoadType = -1;

            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 加载联行号信息
     */
    private void loadLinkBankInfo() {
        try {
            // A query needs both a bank id and a region code. Otherwise the load-more step is
            // undone (2 back to 1; 1 stays 1), and the refresh ends here if bank types are already
            // known.
            if (!StringHandler.isEmpty(mLinkBankId) && !StringHandler.isEmpty(mCityBankCode)) {
                queryLinkBankInfo();
            } else {
                if (1 < mPage) {
                    mPage--;
                }

                if (!mBankData.isEmpty()) {
                    dismissDialog();
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 设置对应类别和显示
     */
    private void setTextAndType(int type, String toggle) {
        // Shows the picked name at its level and puts the 请选择 placeholders back on every level
        // below it. Levels 0 and 1 also clear the results, since those rows belong to the old
        // region. tips starts as the county placeholder, which level 1 uses directly.
        String tips = "请选择所在区/县";

        try {
            switch (type) {
                case 0:
                    tv_province_name.setText(toggle);
                    tips = "请选择所在市";

                    mData.clear();

                    tv_city_name.setText(tips);
                    tips = "请选择所在区/县";
                    tv_county_name.setText(tips);
                    break;
                case 1:
                    tv_city_name.setText(toggle);

                    mData.clear();
                    tv_county_name.setText(tips);
                    break;
                case 2:
                    tv_county_name.setText(toggle);
                    break;
                default:
                    break;
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 显示或隐藏视图
     */
    private void showOrHideView() {
        try {
            // Only ever makes views visible, and only when there are rows. Nothing here hides them
            // again.
            if (content_container != null && !mData.isEmpty()) {
                content_container.setVisibility(View.VISIBLE);
            }

            if (rv_container != null && !mData.isEmpty()) {
                rv_container.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void updateLinkBankInfo(LBankRespBean bean) {
        try {
            // Page 1 replaces the rows, and later pages append. Page 1 is cleared even when the
            // response has no data.
            if (1 == mPage) {
                mData.clear();
            }

            if (null != bean) {
                LBankDataBean data = bean.data;

                if (null != data) {
                    List<LBankBean> items = data.items;

                    if (null != items && !items.isEmpty()) {
                        mData.addAll(items);
                    } else if (1 < mPage) {
                        mPage--;
                    }
                }
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            showOrHideView();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 查询银行类别和省市信息
     */
    private void queryCityAndLinkBank() {
        try {
            // With no network, this shows the network message and ends the refresh without sending
            // anything.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());

                dismissDialog();
            } else {
                boolean empty = mBankData.isEmpty();

                // The loading dialog appears only when no bank types are cached, so refreshing
                // over cached data shows no dialog.
                if (empty) {
                    showsDialog();
                }

                IntrepidApplication application = IntrepidApplication.getInstance();

                final String id = application.getId();
                final String token = application.getToken();

                HttpParams params = new HttpParams();

                // The request carries the application's id and token, read at call time.
                params.put("id", id);
                params.put("token", token);

                String url = ServerHelperP1.buildServer("/Shopplus/Linkbank/LinkBank");
                PostRequest<LinkBankRespBean> request = OkGo.<LinkBankRespBean>post(url).tag(mContext).params(params);

                RequestHelper.execute(request, new Callback<LinkBankRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(LinkBankRespBean bean) {
                        try {
                            // Data is applied only when statusCodeHandler returns false. A
                            // non-null data block replaces both the bank types and the provinces,
                            // and an absent list leaves its side empty.
                            boolean fix = !StatusHandler.statusCodeHandler(mContext, bean);

                            if (fix) {
                                LinkBankDataBean data = bean.data;

                                if (null != data) {
                                    mBankData.clear();
                                    List<LinkBankBean> linkData = data.linkBankBeans;

                                    if (null != linkData && !linkData.isEmpty()) {
                                        mBankData.addAll(linkData);
                                    }

                                    mAddressData.clear();
                                    List<CityBankBean> cityData = data.cityBankBeans;

                                    if (null != cityData && !cityData.isEmpty()) {
                                        mAddressData.addAll(cityData);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }

                        // The dialog is closed here only when no bank type is selected. Otherwise
                        // closing is left to loadLinkBankInfo, which the same onRefresh calls.
                        boolean unselected = StringHandler.isEmpty(mLinkBankId);

                        if (unselected) {
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());

                        boolean unselected = StringHandler.isEmpty(mLinkBankId);

                        if (unselected) {
                            dismissDialog();
                        }
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());

            if (StringHandler.isEmpty(mLinkBankId)) {
                dismissDialog();
            }
        }
    }

    /**
     * 查询联行号信息
     */
    private void queryLinkBankInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());

                dismissDialog();
            } else {
                String url = ServerHelperP1.buildServer("/Shopplus/Linkbank/getlBNumList");
                // keywords goes in through the request builder, and bank_id, bank_city_code and
                // page are added to the same HttpParams. keywords is null until the first search.
                PostRequest<LBankRespBean> request = OkGo.<LBankRespBean>post(url).tag(mContext).params("keywords", mKeywords);

                HttpParams params = request.getParams();
                params.put("bank_id", mLinkBankId);
                params.put("bank_city_code", mCityBankCode);
                params.put("page", mPage);

                RequestHelper.execute(request, new Callback<LBankRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(LBankRespBean bean) {
                        try {
                            boolean fix = !StatusHandler.statusCodeHandler(mContext, bean);

                            // Results are applied only when statusCodeHandler returns false.
                            if (fix) {
                                updateLinkBankInfo(bean);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }

                        // Success, rejected status and failure all end in dismissDialog, which
                        // stops the indicators and resets mLoadType.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());

                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());

            dismissDialog();
        }
    }

}
