/*
 * Offers a three-level province, city and district picker, fed from a city.json file fetched with
 * a GET request. Gson parses the file into nested CityJsonBean lists, where each bean's city field
 * holds the next level down. Parsed provinces are appended to options1Items, and each then gets
 * one list of cities and one list of their district lists at the same index, skipping cities with
 * no districts. showAddressWindow opens the picker at once when data is present; otherwise it
 * starts or joins the load and opens the picker when data arrives. mLoading stops parallel loads
 * and mShowing marks a pending show.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.CityJsonBean;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择地址
 */
@SuppressWarnings({"unused"})
public class AddressJsonHelper {

    // 省
    private final List<CityJsonBean> options1Items = new ArrayList<>();
    // 城市
    private final List<ArrayList<CityJsonBean>> options2Items = new ArrayList<>();
    // 区
    private final List<ArrayList<ArrayList<CityJsonBean>>> options3Items = new ArrayList<>();
    // Used to build the picker; the no-argument constructor takes the top activity.
    private final Context mContext;
    private OnSelectedListener onSelectedListener;
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    // Ids of the last confirmed choice, each taken from a bean's pid. They keep their value after
    // the listener runs.
    private String mProvinceId = "0";
    private String mCityId = "0";
    private String mAreaId = "0";
    private OptionsPickerView mPickerView;
    private View mView;
    private boolean mShowing;
    private boolean mLoading;

    /**
     * 选择监听器
     */
    public AddressJsonHelper setonSelectedListener(final OnSelectedListener mListener) {
        onSelectedListener = mListener;
        return this;
    }

    /**
     * 选择监听器
     */
    public interface OnSelectedListener {

        void onSelected(String province, String city, String area, String provinceId, String cityId, String areaId);
    }

    public AddressJsonHelper() {
        this(IntrepidApplication.getTopActivity());
    }

    // Starts fetching city.json immediately, so data is usually ready before the first show.
    public AddressJsonHelper(Context mContext) {
        this.mContext = mContext;
        queryAreaJson();
    }

    /**
     * 开始加载远程数据
     */
    public void onLoadRemoteData() {
        try {
            // Reloads only while no province has been added; once the list is filled, the data is
            // kept.
            if (options1Items.isEmpty()) {
                queryAreaJson();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 选择省市区
     */
    public AddressJsonHelper showAddressWindow(final View mView) {
        try {
            this.mView = mView;
            mShowing = true;
            if (options1Items.isEmpty()) {
                queryAreaJson();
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
    private void queryAreaJson() {
        try {
            if (!mLoading) { // 禁止重复加载
                mLoading = true;
                // Without a connection nothing is requested and both flags are reset, so a later
                // call can retry.
                if (!NetworkHelper.hasConnected()) {
                    ToastHandler.builder.display(StringHelper.getNetworkString());
                    mShowing = mLoading = false;
                } else {
                    OkGo.get(ServerHelper.buildServer("/city.json"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    try {
                                        // Gson maps the JSON array to a list of CityJsonBean, and
                                        // a null or empty result leaves every list as it was.
                                        final List<CityJsonBean> mCityList = new Gson().fromJson(s, new TypeToken<List<CityJsonBean>>() {
                                        }.getType());
                                        if (null != mCityList && !mCityList.isEmpty()) {
                                            // Provinces are appended, and the loop below then
                                            // walks all of options1Items, giving levels 2 and 3
                                            // one entry per province so that index i stays
                                            // aligned.
                                            options1Items.addAll(mCityList);
                                            /**
                                             * 添加城市数据
                                             */
                                            for (CityJsonBean mCityJson : options1Items) {
                                                final List<CityJsonBean> vCityList = mCityJson.city;
                                                final ArrayList<CityJsonBean> mCityName = new ArrayList<>();
                                                final ArrayList<ArrayList<CityJsonBean>> vSubAreaList = new ArrayList<>();
                                                // A province with no cities still gets empty level 2
                                                // and level 3 entries, which keeps later provinces
                                                // at their index.
                                                if (null != vCityList && !vCityList.isEmpty()) {
                                                    for (CityJsonBean mArea : vCityList) {
                                                        final List<CityJsonBean> vAreaList1 = mArea.city;
                                                        // 只添加有地区的城市 (the city and its districts
                                                        // together, so level 3 stays index-aligned with level 2)
                                                        if (null != vAreaList1 && !vAreaList1.isEmpty()) {
                                                            mCityName.add(mArea);
                                                            // Wraps the districts in a new ArrayList because
                                                            // level 3 is typed to hold ArrayList elements while
                                                            // the bean field is a List.
                                                            vSubAreaList.add(new ArrayList<>(vAreaList1));
                                                        }
                                                    }
                                                }
                                                options2Items.add(mCityName);
                                                options3Items.add(vSubAreaList);
                                            }
                                            if (mShowing && null != AddressJsonHelper.this.mView) {
                                                // Re-entering showAddressWindow now finds provinces
                                                // and opens the picker before the flags are cleared.
                                                showAddressWindow(AddressJsonHelper.this.mView);
                                            }
                                        }
                                    } catch (Throwable e) {
                                        Log.e(e.toString());
                                    }
                                    // Reached after every success-path run, including an empty or
                                    // unparsable body.
                                    mLoading = mShowing = false;
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // The error path resets the flags so the next show or
                                    // onLoadRemoteData call can request again.
                                    super.onError(call, response, e);
                                    mLoading = mShowing = false;
                                }
                            });
                }
            }
        } catch (Throwable e) {
            mLoading = mShowing = false;
            Log.e(e.toString());
        }
    }

    /**
     * 显示地址
     */
    private void showAddressDialog(View mView) {
        try {
            // Keyboard and virtual keys are hidden for the picker; confirm, cancel and dismiss all
            // show the virtual keys again.
            SystemHelper.hideSoftKeyboard(mView);
            VirtualHelper.hideVirtualKey();
            if (null == mPickerView) {
                (mPickerView = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    mProvince = options1Items.get(options1).getPickerViewText();
                    mCity = options2Items.get(options1).get(option2).getPickerViewText();
                    mArea = options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                    mProvinceId = options1Items.get(options1).pid;
                    mCityId = options2Items.get(options1).get(option2).pid;
                    mAreaId = options3Items.get(options1).get(option2).get(options3).pid;
                    if (onSelectedListener != null) {
                        onSelectedListener.onSelected(mProvince, mCity, mArea, mProvinceId, mCityId, mAreaId);
                    }
                    // Names are cleared once reported, while the ids stay.
                    mProvince = mCity = mArea = "";
                }).setLayoutRes(R.layout.pickerview_custom_options, view -> {
                    final TextView tvSubmit = view.findViewById(R.id.tv_confirm);
                    final TextView ivCancel = view.findViewById(R.id.tv_cancel);
                    tvSubmit.setOnClickListener(v -> {
                        // returnData hands the current wheel positions to the select lambda above,
                        // while cancel only dismisses.
                        mPickerView.returnData();
                        mPickerView.dismiss();
                        VirtualHelper.showVirtualKey();
                    });
                    ivCancel.setOnClickListener(v -> {
                        mPickerView.dismiss();
                        VirtualHelper.showVirtualKey();
                    });
                }).build()).setOnDismissListener(o -> VirtualHelper.showVirtualKey());
                // The lists are handed over only when the picker is first built, and later shows
                // reuse it.
                mPickerView.setPicker(options1Items, options2Items, options3Items);
            }
            mPickerView.show();
        } catch (Throwable e) {
            // Any failure while building or showing the picker is logged instead of reaching the
            // caller of showAddressWindow.
            Log.e(e.toString());
        }
    }
}
