/*
 * Screen for editing three feature labels and an on/off share flag. initData sets up the title
 * bar, the switch and a list of three empty HuiCardBean rows shown by the adapter, then queryData
 * fetches the stored values into those rows and the switch. onViewClicked, bound to the confirm
 * button, refuses to save when every label is empty; otherwise saveConfig posts the flag and
 * labels and closes the screen once the server answers. mOpen and mList are the state shared by
 * the switch, the adapter and both requests.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.ShopSpecialAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.HuiCardBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ShopSpecialBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ShopSpecialRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class ShopSpecialActivity extends BaseActivity {

    View root_container;

    MultipleTitleBar mtb_title;

    Switch switchShare;

    RecyclerView recyclerView;

    private ShopSpecialAdapter mAdapter;

    /**
     * 1 means on and 0 means off. The value is set by the switch and by the server's is_open, and
     * starts at 1 until the query answers.
     */
    private int mOpen = 1;
    /**
     * Must hold exactly three items, because queryData and saveConfig index positions 0 to 2
     * directly.
     */
    private List<HuiCardBean> mList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_shop_special;
    }

    @Override
    public void initData() {
        // The top padding is three quarters of the status-bar height, truncated to an int; for
        // example, a height of 75 gives 56.25, so the padding is 56.
        ViewHelper.setPadding(root_container,(int)(ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("本店特色", ResourcesHelper.getDimension(
                        R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        switchShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This only updates the local flag; nothing is sent until the confirm button
                // triggers saveConfig.
                mOpen = isChecked ? 1 : 0;
            }
        });
        // Three blank beans give the adapter rows to show and give the query a bean at each of
        // indexes 0 to 2 to fill with label_1 to label_3.
        for (int i = 0;i < 3;i ++){
            HuiCardBean bean = new HuiCardBean();
            mList.add(bean);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ShopSpecialAdapter(R.layout.item_shop_special,mList);
        recyclerView.setAdapter(mAdapter);
        // Runs after mAdapter is assigned, because the success callback calls
        // mAdapter.notifyDataSetChanged.
        queryData();
    }

    public void onViewClicked() {
        int count = 0;
        for (HuiCardBean item : mList){
            // TextUtils.isEmpty counts both null and "" as empty, so an untouched blank bean
            // counts.
            if (TextUtils.isEmpty(item.name))
                count ++;
        }
        // Only the all-empty case is blocked; for example, labels null, "" and "x" give a count of
        // 2, and the save proceeds.
        if (3 == count){
            showToast("请至少设置一个特色标签");
            return;
        }
        saveConfig();
    }

    private void queryData(){
        try {
            // The do/while(false) lets break skip the request when offline, before any dialog is
            // shown.
            do {
                if (!NetworkHelper.hasConnected()) {
                    Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                    break;
                }
                // Once shown, the dialog is dismissed on each later path: success, failure, or an
                // exception thrown here.
                showsDialog();
                PostRequest<ShopSpecialRespBean> request = OkGo.<ShopSpecialRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SpecialLabelSet.php"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN);
                RequestHelper.execute(request, new Callback<ShopSpecialRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShopSpecialRespBean data) {
                        try {
                            // The fetched fields are applied only when statusCodeHandler returns
                            // false.
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                ShopSpecialBean contentBean = data.data;
                                if (null != contentBean){
                                    mtb_title.setTitle(contentBean.title);
                                    mOpen = contentBean.is_open;
                                    // setChecked fires the change listener when the state changes,
                                    // which writes the same 0 or 1 back into mOpen. Any is_open
                                    // other than 1 leaves the switch off.
                                    switchShare.setChecked(1 == mOpen);
                                    // The three existing beans are changed in place rather than
                                    // replaced, then notifyDataSetChanged redraws the rows.
                                    mList.get(0).name = contentBean.label_1;
                                    mList.get(1).name = contentBean.label_2;
                                    mList.get(2).name = contentBean.label_3;
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }catch (Throwable cause){Log.e(cause.toString());}
                        // This sits outside the try, so the dialog closes even if applying the
                        // data throws.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable cause) {
                        Log.e(cause.toString());
                        dismissDialog();
                    }
                });
            } while (false);
        }catch (Throwable cause){
            // Catches errors thrown while building or starting the request.
            Log.e(cause.toString());
            dismissDialog();
        }
    }

    private void saveConfig(){
        try {
            do {
                if (!NetworkHelper.hasConnected()) {
                    Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                    break;
                }
                showsDialog();
                // Uses the same endpoint as the query, but sends the edited flag and the three
                // labels.
                PostRequest<ShopSpecialRespBean> request = OkGo.<ShopSpecialRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SpecialLabelSet.php"))
                        .tag(mContext)
                        .params("is_open",mOpen)
                        .params("label_1",mList.get(0).name)
                        .params("label_2",mList.get(1).name)
                        .params("label_3",mList.get(2).name);
                RequestHelper.execute(request, new Callback<ShopSpecialRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShopSpecialRespBean data) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                showToast("保存成功");
                            }
                        }catch (Throwable cause){Log.e(cause.toString());}
                        dismissDialog();
                        // Any successful response closes the screen, while the toast appears only
                        // when the status check returns false.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable cause) {
                        Log.e(cause.toString());
                        // On failure the screen stays open with its edits, so the user can press
                        // confirm again.
                        dismissDialog();
                    }
                });
            } while (false);
        }catch (Throwable cause){
            Log.e(cause.toString());
            dismissDialog();
        }
    }
}
