/*
 * Shows a promotion screen: a banner image with a name and description above a list of items
 * loaded from the server. getContentViewId sets the status bar colour and supplies the layout.
 * initData pads the root, sets up the title bar, attaches an adapter to the shared mList and
 * starts queryData. queryData posts the id and token. On success it fills the banner and replaces
 * the contents of mList. The item click handler reads the same mList to open the chosen entry, and
 * only when the network is connected.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.HuiCardAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.HuiCardBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.HuiCardRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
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

/**
 * Hui卡推广
 */
public class HUICardActivity extends BaseActivity {


    View root_container;
    MultipleTitleBar mtb_title;
    RecyclerView recyclerView;
    TextView tvName;
    TextView tvCount;
    ImageView ivBg;

    private HuiCardAdapter mAdapter;
    /**
     * The adapter, the click handler and queryData share this list. It is refilled in place with
     * clear and addAll so the adapter keeps the same reference.
     */
    private List<HuiCardBean> mList = new ArrayList<>();


    @Override
    public int getContentViewId() {
        // The status colour is set as a side effect before the layout id is returned.
        setStatusColor(Color.WHITE);
        return R.layout.activity_hui_card;
    }

    @Override
    public void initData() {
        //设置垫高状态栏
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        //设置标题栏属性
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("HUI卡推广", ResourcesHelper.getDimension(R.dimen.sp_17) ,Color.parseColor("#333333")).setRightThreeInvisibleImage();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);//禁止嵌套滑动
        // The adapter holds mList itself, so later changes to it only appear after
        // notifyDataSetChanged.
        mAdapter = new HuiCardAdapter(R.layout.item_hui_card, mList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (NetworkHelper.hasConnected()) {
                        // The position indexes mList directly, which matches the adapter because
                        // both use the same list.
                        DispatchPage.dispatchPage(mContext, mList.get(position), HUICardActivity.class.getSimpleName());
                    } else {
                        Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Throwable e) {
                    // Any failure, including an out-of-range position, is only logged, and the
                    // click does nothing.
                    Log.e(e.toString());
                }
            }
        });
        queryData();
    }

    /**
     * 查询数据
     */
    private void queryData() {
        try {
            if (NetworkHelper.hasConnected()) {
                // The dialog is shown only when a request is actually sent. The success, failure
                // and exception paths each dismiss it, while the offline branch never opens it.
                showsDialog();
                // The request is tagged with the context so OkGo can cancel it by that tag.
                RequestHelper.execute(OkGo.<HuiCardRespBean>post(ServerHelperP1.buildServer("/Shopplus/Busniessconfig/configIndex"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN), new Callback<HuiCardRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(HuiCardRespBean data) {
                        try {
                            // Content is applied only when statusCodeHandler returns false.
                            // Otherwise the response is left to that handler.
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                // If data.data is null, the exception lands in the catch below,
                                // and the dialog is still closed.
                                HuiCardBean rebabteData = data.data.bannerData;
                                if (rebabteData != null) {
                                    ImageHelper.imageLoader(mContext, ivBg, rebabteData.icon);
                                    tvName.setText(rebabteData.name);
                                    tvCount.setText(rebabteData.desc);
                                }
                                List<HuiCardBean> rebabteList = data.data.extenData;
                                // A null or empty list keeps the items already shown instead of
                                // clearing them.
                                if (rebabteList != null && !rebabteList.isEmpty()) {
                                    mList.clear();
                                    mList.addAll(rebabteList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // This call sits outside the inner try, so the dialog closes even when
                        // reading the response throws.
                        dismissDialog();

                    }

                    @Override
                    public void onFailure(Throwable data) {
                        Log.e(data.toString());
                        dismissDialog();
                    }
                });
            } else {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable e) {
            // This catches errors thrown while building or sending the request, and closes any
            // dialog that was already shown.
            Log.e(e.toString());
            dismissDialog();
        }
    }


}
