/*
 * Loads a province, city and district tree from the server and lets the user pick one entry per
 * level in a three-wheel picker. The three options lists are index-aligned: options2Items.get(i)
 * holds the cities of province i, and options3Items.get(i).get(c) holds the districts of its city
 * c; the picker and the select callback rely on this. Construction starts the request at once.
 * showAddressWindow shows the picker, or, while data is missing, starts or joins the load and
 * opens the picker when data arrives. mLoading blocks parallel requests and mShowing records a
 * pending show, and each end of a load clears both.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.AreaBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CityBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.DistrictBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.AreaListRespBean;
import com.pribevia.work.benefitlife.override.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */
@SuppressWarnings("unused")
public class AddressHelper {

    // 省
    private List<AreaBean> options1Items = new ArrayList<>();
    // 城市
    private final List<ArrayList<CityBean>> options2Items = new ArrayList<>();
    // 区
    private final List<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();
    /**
     * Used for the no-network toast, as the request tag and to build the picker; the no-argument
     * constructor takes the top activity.
     */
    private final Context mContext;
    private OnSelectedListener onSelectedListener;
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    /**
     * Ids of the last confirmed choice. Unlike the names, they are not cleared after the listener
     * runs.
     */
    private String mProvinceId = "0";
    private String mCityId = "0";
    private String mAreaId = "0";
    /**
     * Built on the first show and reused, so later shows keep the same picker and the lists it was
     * given.
     */
    private OptionsPickerView mPickerView;
    private View mView;
    private boolean mShowing;
    private boolean mLoading;

    /**
     * 选择监听器
     */
    public AddressHelper setonSelectedListener(final OnSelectedListener mListener) {
        onSelectedListener = mListener;
        return this;
    }

    /**
     * 选择监听器
     */
    public interface OnSelectedListener {

        void onSelected(String province, String city, String area, String provinceId, String cityId, String areaId);
    }

    public AddressHelper() {
        this(IntrepidApplication.getTopActivity());
    }

    /**
     * Starts the area request right away, so data is usually ready before the first
     * showAddressWindow call.
     */
    public AddressHelper(Context mContext) {
        this.mContext = mContext;
        queryArea();
    }

    /**
     * 开始加载远程数据
     */
    public void onLoadRemoteData() {
        try {
            // Only an empty province list triggers a new request, so loaded data is not requested
            // again.
            if (options1Items.isEmpty()) {
                queryArea();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 选择省市区
     */
    public AddressHelper showAddressWindow(final View mView) {
        try {
            this.mView = mView;
            mShowing = true;
            if (options1Items.isEmpty()) {
                queryArea();
            } else {
                showAddressDialog(mView);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return this;
    }

    /**
     * 查询地址
     */
    private void queryArea() {
        try {
            if (!mLoading) { // 禁止重复加载
                mLoading = true;
                // Without a connection the request is skipped and both flags are reset, so the
                // next call can try again.
                if (!NetworkHelper.hasConnected()) {
                    Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                    mShowing = mLoading = false;
                } else {
                    RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/UserAddressCity.php")).tag(mContext), new Callback<AreaListRespBean, Throwable>() {

                        @Override
                        public void onSuccessful(AreaListRespBean mAreaListBean) {
                            try {
                                // The body is read only when StatusHandler.statusCodeHandler
                                // returns false for it. On true, or on a null body, the lists stay
                                // as they were.
                                if (!StatusHandler.statusCodeHandler(mContext, mAreaListBean)) {
                                    if (null != mAreaListBean) {
                                        // Level 1 is replaced by the server list when one is sent,
                                        // while levels 2 and 3 are appended to. Index i of each
                                        // level must describe the same province.
                                        options1Items = null != mAreaListBean.data ? mAreaListBean.data : options1Items;
                                        if (null != options1Items && !options1Items.isEmpty()) {
                                            // Builds one city list and one list of district lists
                                            // per province, at the same index. Example: province 0
                                            // with cities A (districts x, y) and B (district z)
                                            // adds [A, B] to level 2 and [[x, y], [z]] to level 3.
                                            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                                                ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
                                                ArrayList<ArrayList<DistrictBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                                                for (int c = 0; c < options1Items.get(i).city.size(); c++) {//遍历该省份的所有城市
                                                    CityList.add(options1Items.get(i).city.get(c));//添加城市
                                                    ArrayList<DistrictBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                                                    for (DistrictBean mSubData : options1Items.get(i).city.get(c).area) {
                                                        City_AreaList.add(mSubData);
                                                    }
                                                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                                                }
                                                /**
                                                 * 添加城市数据
                                                 */
                                                options2Items.add(CityList);
                                                /**
                                                 * 添加地区数据
                                                 */
                                                options3Items.add(Province_AreaList);
                                            }
                                            // Re-entering showAddressWindow now finds provinces
                                            // and opens the picker; the flags are cleared only
                                            // after this returns.
                                            if (mShowing && null != AddressHelper.this.mView) {
                                                showAddressWindow(AddressHelper.this.mView);
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                            mLoading = mShowing = false;
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            mLoading = mShowing = false;
                            Log.e(e.toString());
                        }
                    });
                }
            }
        } catch (Throwable e) {
            // Covers a failure while starting the request, so mLoading does not block later calls.
            mLoading = mShowing = false;
            Log.e(e.toString());
        }
    }

    /**
     * 显示地址
     */
    private void showAddressDialog(View mView) {
        // Hides the keyboard and the virtual keys before showing the picker; the confirm, cancel
        // and dismiss paths show the virtual keys again.
        SystemHelper.hideSoftKeyboard(mView);
        VirtualHelper.hideVirtualKey();
        if (null == mPickerView) {
            (mPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    mProvince = options1Items.get(options1).getPickerViewText();
                    mCity = options2Items.get(options1).get(option2).getPickerViewText();
                    mArea = options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                    mProvinceId = options1Items.get(options1).code;
                    mCityId = options2Items.get(options1).get(option2).code;
                    mAreaId = options3Items.get(options1).get(option2).get(options3).id;
                    if (onSelectedListener != null) {
                        onSelectedListener.onSelected(mProvince, mCity, mArea, mProvinceId, mCityId, mAreaId);
                    }
                    // Names are reset after the listener so they never outlive one callback.
                    mProvince = mCity = mArea = "";
                }
            }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View view) {
                    final TextView tvSubmit = view.findViewById(R.id.tv_confirm);
                    final TextView ivCancel = view.findViewById(R.id.tv_cancel);
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // returnData reports the wheel positions to the
                            // OnOptionsSelectListener above, which calls onSelectedListener;
                            // cancel dismisses without reporting.
                            mPickerView.returnData();
                            mPickerView.dismiss();
                            VirtualHelper.showVirtualKey();
                        }
                    });
                    ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPickerView.dismiss();
                            VirtualHelper.showVirtualKey();
                        }
                    });
                }
            }).build()).setOnDismissListener(o -> VirtualHelper.showVirtualKey());
            // The picker takes the lists once, when it is first built.
            mPickerView.setPicker(options1Items, options2Items, options3Items);
        }
        mPickerView.show();
    }
}
