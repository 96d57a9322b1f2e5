/*
 * Lets the user pick an address from points of interest found either by a reverse geocode or by a
 * typed keyword, and returns the chosen one to the caller. When the base class calls successful
 * with a location, the city is recorded and POIs from a reverse geocode are loaded. Typing reruns
 * a keyword search scoped to that city, and clearing the text goes back to the reverse geocode
 * list. Both loaders share mPageNum, mList and the adapter: page 0 replaces the rows and later
 * pages from load-more append to them. Tapping a row puts its AddressBean in the result Intent and
 * finishes.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.AddressAdapter;
import com.pribevia.work.benefitlife.override.api.bean.origin.AddressBean;
import com.pribevia.work.benefitlife.override.base.LocationActivity;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends LocationActivity {
    /**
     * Zero-based page index shared by both loaders; each new query resets it to 0 and each
     * load-more adds 1, and callbacks read it to decide between replacing and appending.
     */
    private int mPageNum;
    private AddressAdapter mAdapter;
    /**
     * Set only in successful; keyword searches pass it as the city, and it stays null until that
     * call.
     */
    private String mCity;
    /**
     * Given to the adapter at creation; loaders change this list in place and notify the adapter,
     * and item clicks read from it by position.
     */
    private List<AddressBean> mList = new ArrayList<>();
    /**
     * Results requested per page; a page with fewer than half of this (10) ends paging.
     */
    private int mPageSize = 20;
    /**
     * These view fields are package-private so the generated view binder can assign them.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    EditText etKeyword;
    ImageView ivClear;
    TextView tvNoData;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    @Override
    public int getContentViewId() {
        // Sets the status bar color as a side effect before handing back the layout id.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_choose_address;
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height, e.g. 96 px becomes 72 px after
        // the int cast.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * .75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)//
                .setTitle("选择店铺地址", ResourcesHelper.getDimension(R.dimen.sp_17),//
                        Color.parseColor("#333333"))
                .setRightOneImage(R.mipmap.refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AddressAdapter(R.layout.item_address, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns the tapped row as the "address" extra with RESULT_OK and closes; the
                // Serializable cast throws at runtime if AddressBean does not implement
                // Serializable.
                Intent result = new Intent();
                result.putExtra("address", (Serializable) mList.get(position));
                ChooseAddressActivity.this.setResult(RESULT_OK, result);
                finish();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, and the trimmed keyword picks the source:
                // empty text pages through the reverse geocode list, otherwise the keyword search
                // continues.
                mPageNum += 1;
                String keyword = etKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    getAllPoi();
                } else {
                    getPoiByKeyword(keyword);
                }
            }
        });
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            // Search on the keyboard's search/send action or the enter key code
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                case EditorInfo.IME_ACTION_SEND:
                case KeyEvent.KEYCODE_ENTER:
                    try {
                        // The text watcher has already searched on each edit, so this restarts the
                        // current keyword at page 0; empty text is left unhandled and returns
                        // false.
                        String keyword = String.valueOf(v.getText());
                        if (!StringHandler.isEmpty(keyword)) {
                            mPageNum = 0;
                            getPoiByKeyword(keyword);
                            return true;
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    break;
            }
            return false;
        });
        etKeyword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Every edit shows or hides the clear button, re-enables load-more that an
                    // earlier short page turned off, and restarts from page 0 with the untrimmed
                    // text, falling back to the reverse geocode list when the field becomes empty.
                    ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    refreshLayout.setNoMoreData(false);
                    mPageNum = 0;
                    if (s.length() > 0) {
                        getPoiByKeyword(s.toString());
                    } else {
                        getAllPoi();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Target of the binder's click listeners; it dispatches on the id of the clicked view.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Text that is empty after trimming is left as is; otherwise clearing it fires the
                // text watcher, which resets paging and reloads the reverse geocode list.
                if (!TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
                    etKeyword.setText("");
                }
                break;
            case R.id.search_view:
                // Clears the keyword and loads page 0 of the reverse geocode list directly;
                // changing the text here also runs the text watcher, which starts its own load.
                etKeyword.setText("");
                mPageNum = 0;
                getAllPoi();
                break;
        }
    }

    /**
     * Requests the current page through the base class's getGeo and turns the POI list of the
     * reverse geocode result into AddressBeans.
     */
    private void getAllPoi() {
        getGeo(1000, mPageNum, mPageSize, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                dismissDialog();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult geoCodeResult) {
                try {
                    // dismissDialog runs first so the dialog closes whatever the outcome.
                    dismissDialog();
                    if (geoCodeResult != null) {
                        // Province, city and district come from the single address detail of the
                        // result, so every POI on the page gets the same three values.
                        ReverseGeoCodeResult.AddressComponent addressDetail = geoCodeResult.getAddressDetail();
                        String province_name = addressDetail.province;
                        String city_name = addressDetail.city;
                        String district_name = addressDetail.district;
                        Log.e(province_name + "..." + city_name + "..." + district_name);
                        List<PoiInfo> poiList = geoCodeResult.getPoiList();
                        if (poiList != null && poiList.size() > 0) {
                            // Page 0 is a fresh query, so old rows are dropped; later pages
                            // append.
                            if (mPageNum == 0) {
                                mList.clear();
                            }
                            for (PoiInfo poi : poiList) {
                                String address = poi.address;
                                String fullname = poi.name;
                                AddressBean addressBean = new AddressBean();
                                addressBean.fullname = fullname;
                                addressBean.address = address;
                                addressBean.province_name = province_name;
                                addressBean.city_name = city_name;
                                addressBean.district_name = district_name;
                                // address_city joins the three names with no separator.
                                addressBean.address_city = addressBean.province_name + addressBean.city_name + addressBean.district_name;
                                LatLng location = poi.location;
                                if (location != null) {
                                    addressBean.latitude = String.valueOf(location.latitude);
                                    addressBean.longitude = String.valueOf(location.longitude);
                                }
                                mList.add(addressBean);
                            }
                            // An empty keyword is passed to the adapter, whereas keyword search
                            // passes the query.
                            mAdapter.setKeyWord("");
                            mAdapter.notifyDataSetChanged();
                            if (!mList.isEmpty() && mPageNum == 0) {
                                recyclerView.smoothScrollToPosition(0);
                            }
                            // With mPageSize 20 the threshold is 10: a page of 7 POIs marks no
                            // more data, a page of 15 leaves load-more on.
                            if (poiList.size() < mPageSize / 2) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            tvNoData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty page ends paging; the empty view is shown only on page 0,
                            // so rows already loaded stay visible.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            if (mPageNum == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A null result finishes the load without marking no more data, so
                        // load-more stays available.
                        refreshLayout.finishLoadMore();
                        if (mPageNum == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                } catch (Throwable e) {
                    // Any exception while building the list, such as from a missing address
                    // detail, gets the same fallback as a null result.
                    Log.e(e.toString());
                    if (mPageNum == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Keyword counterpart of getAllPoi, handing mCity, the page and the page size to the base
     * class's getPoiSearch; its callback follows the same paging and empty-view rules.
     */
    private void getPoiByKeyword(String keyword) {
        try {
            getPoiSearch(keyword, mCity, mPageNum, mPageSize, new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult poiResult) {
                    dismissDialog();
                    if (poiResult != null) {
                        List<PoiInfo> allPoi = poiResult.getAllPoi();
                        if (allPoi != null && allPoi.size() > 0) {
                            if (mPageNum == 0) {
                                mList.clear();
                            }
                            for (PoiInfo poi : allPoi) {
                                String address = poi.address;
                                String fullname = poi.name;
                                AddressBean addressBean = new AddressBean();
                                addressBean.fullname = fullname;
                                addressBean.address = address;
                                // When the province or city name contains 市, its last character is
                                // dropped, so a name ending in 市 is stored without it.
                                String province = poi.province;
                                if (province != null && province.contains("市")) {
                                    province = province.substring(0, province.length() - 1);
                                }
                                addressBean.province_name = province;
                                String city = poi.city;
                                if (city != null && city.contains("市")) {
                                    city = city.substring(0, city.length() - 1);
                                }
                                addressBean.city_name = city;
                                // District comes from each POI's own area field, unlike getAllPoi
                                // where it is shared by the whole page.
                                addressBean.district_name = poi.area;
                                addressBean.address_city = addressBean.province_name + addressBean.city_name + addressBean.district_name;
                                LatLng location = poi.location;
                                if (location != null) {
                                    addressBean.latitude = String.valueOf(location.latitude);
                                    addressBean.longitude = String.valueOf(location.longitude);
                                }
                                mList.add(addressBean);
                            }
                            // The query is passed to the adapter along with the new rows.
                            mAdapter.setKeyWord(keyword);
                            mAdapter.notifyDataSetChanged();
                            if (!mList.isEmpty() && mPageNum == 0) {
                                recyclerView.smoothScrollToPosition(0);
                            }
                            if (allPoi.size() < mPageSize / 2) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            tvNoData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            if (mPageNum == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        if (mPageNum == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }

                // The remaining callbacks are required by the interface and ignore their results.
                @Override
                public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

                }

                @Override
                public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

                }
            });
        } catch (Throwable e) {
            // Failures while issuing the request are only logged; neither the empty view nor the
            // load-more state is changed here.
            Log.e(e.toString());
        }
    }

    @Override
    public void successful(int step, BDLocation bdLocation) {
        super.successful(step, bdLocation);
        // The located city scopes later keyword searches, and the reverse geocode list loads at
        // the current page number, which is not reset here.
        mCity = bdLocation.getCity();
        getAllPoi();
    }
}
