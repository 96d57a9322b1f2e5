/*
 * Loads a three-level region list from the server, shows a wheel picker with one column per level,
 * and hands the chosen names and ids to a listener. The constructor starts the load at once, and
 * queryCategory fills three index-aligned lists. showWindow opens the picker, or, while data is
 * missing, requests it and records the wish in mShowing so the success callback can reopen it.
 * mLoading keeps a second request from starting while one is in flight, and each exit path of the
 * request resets both flags.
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

public class ProductCategoryHelper {

    private final Context mContext;

    /**
     * Loading starts here, so creating the helper with no network shows a toast right away.
     */
    public ProductCategoryHelper(Context context) {
        mContext = context;
        queryCategory();
    }

    /**
     * Uses the current top activity as context, which also becomes the request tag.
     */
    public ProductCategoryHelper() {
        this(IntrepidApplication.getTopActivity());
    }

    private OptionsPickerView mPickerView;

    /**
     * Index-aligned: options2Items.get(i) holds the cities of options1Items.get(i), and
     * options3Items.get(i).get(k) the districts of that city; the picker and the select listener
     * rely on this pairing.
     */
    private List<AreaBean> options1Items = new ArrayList<>();
    private List<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();

    /**
     * Hold the last selection: names are cleared after each callback, while ids start at "0" and
     * keep the last picked values.
     */
    private String mProvince = "", mCity = "", mArea = "";

    private String mProvinceId = "0", mCityId = "0", mAreaId = "0";

    /**
     * mShowing records a pending show request; mLoading is true while a request is in flight.
     */
    private boolean mShowing, mLoading;

    private View mView;

    /**
     * Retries the load only while no data has arrived; once data exists it does nothing.
     */
    public void onLoadRemoteData() {
        try {
            if (options1Items.isEmpty()) {
                queryCategory();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    public ProductCategoryHelper showWindow(View view) {
        try {
            mView = view;
            mShowing = true;
            // Without data this only starts a load; the picker opens from the success callback if
            // that load succeeds.
            if (options1Items.isEmpty()) {
                queryCategory();
            } else {
                showDialog(view);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return this;
    }

    private void queryCategory() {
        try {
            // A call made while a request is running is dropped, and the running request's
            // callback serves any pending show.
            if (!mLoading) {
                mLoading = true;
                if (!NetworkHelper.hasConnected()) {
                    Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                    mShowing = mLoading = false;
                    return;
                }
                // The request is tagged with the context, so OkGo can cancel it by that tag.
                RequestHelper.execute(OkGo.<AreaListRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/UserAddressCity.php"))
                                .tag(mContext),
                        new Callback<AreaListRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(AreaListRespBean response) {
                                try {
                                    // A false return from statusCodeHandler is taken as a usable
                                    // response; then non-empty data replaces the level-one list.
                                    if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                        if (response != null && response.data != null && !response.data.isEmpty()) {
                                            options1Items = response.data;
                                            // The second and third levels come from each region's
                                            // city list and each city's area list; the outer lists
                                            // are appended to, so they stay aligned only because a
                                            // new load starts solely while options1Items is empty.
                                            for (int i = 0; i < options1Items.size(); i++) {
                                                ArrayList<CityBean> options2Lists = new ArrayList<>();
                                                ArrayList<ArrayList<DistrictBean>> options3Lists = new ArrayList<>();
                                                for (int k = 0; k < options1Items.get(i).city.size(); k++) {
                                                    CityBean cityBean = options1Items.get(i).city.get(k);
                                                    options2Lists.add(cityBean);

                                                    ArrayList<DistrictBean> districtBeans = new ArrayList<>();
                                                    for (DistrictBean districtBean : options1Items.get(i).city.get(k).area) {
                                                        districtBeans.add(districtBean);
                                                    }
                                                    options3Lists.add(districtBeans);
                                                }
                                                options2Items.add(options2Lists);
                                                options3Items.add(options3Lists);
                                            }
                                            if (mShowing && mView != null) {
                                                // Re-enters showWindow, which now finds data and
                                                // opens the picker; the flags are reset right after
                                                // this returns.
                                                showWindow(mView);
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                // Runs after every success, including an empty or rejected
                                // response, so a later showWindow can request again.
                                mShowing = mLoading = false;
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                mShowing = mLoading = false;
                                Log.e(throwable.toString());
                            }
                        });

            }
        } catch (Throwable e) {
            mShowing = mLoading = false;
            Log.e(e.toString());
        }
    }

    /**
     * Hides the soft keyboard and virtual keys before opening; confirm, cancel and dismiss each
     * show the virtual keys again. The picker is built and given its data once, on first show, and
     * is reused afterwards.
     */
    private void showDialog(View view) {
        SystemHelper.hideSoftKeyboard(view);
        VirtualHelper.hideVirtualKey();
        if (null == mPickerView) {
            mPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Picker indices address the parallel lists directly; provinces and cities
                    // supply code as the id, districts supply id.
                    mProvince = options1Items.get(options1).getPickerViewText();
                    mCity = options2Items.get(options1)
                            .get(option2).getPickerViewText();
                    mArea = options3Items.get(options1).get(option2)
                            .get(options3).getPickerViewText();

                    mProvinceId = options1Items.get(options1).code;
                    mCityId = options2Items.get(options1).get(option2).code;
                    mAreaId = options3Items.get(options1).get(option2).get(options3).id;

                    if (onSelectedListener != null) {
                        onSelectedListener.onSelected(mProvince, mCity, mArea,
                                mProvinceId, mCityId, mAreaId);
                    }
                    mProvince = mCity = mArea = "";
                }
            }).setLayoutRes(R.layout.pickerview_product_category,
                    new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);
                            final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData calls the select listener with the wheels'
                                    // current positions before the picker closes.
                                    mPickerView.returnData();
                                    mPickerView.dismiss();
                                    VirtualHelper.showVirtualKey();
                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPickerView.dismiss();
                                    VirtualHelper.showVirtualKey();
                                }
                            });
                        }
                    }).build();
            mPickerView.setOnDismissListener(dialog -> {
                VirtualHelper.showVirtualKey();
            });
            mPickerView.setPicker(options1Items, options2Items, options3Items);
        }
        mPickerView.show();
    }

    public interface OnSelectedListener {
        void onSelected(String province, String city, String area,
                        String provinceId, String cityId, String areaId);
    }

    private OnSelectedListener onSelectedListener;

    /**
     * Returns this so it can be chained after the constructor or showWindow.
     */
    public ProductCategoryHelper setonSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
        return this;
    }

}
