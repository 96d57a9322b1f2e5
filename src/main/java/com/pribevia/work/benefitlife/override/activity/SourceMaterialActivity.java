/*
 * Shows a merchant material screen: a header with a QR image and a tips link, above a two-column
 * grid of display-stand items loaded page by page from a POST endpoint. initData configures the
 * views and loads the first page. Pull-to-refresh resets mPage to 1, load-more increments it, and
 * queryStoreInfo requests that page. updateStoreInfo fills the header, stores the QR URL and note
 * list as view tags for onClick, and replaces or appends to mStoreData. Every completion path ends
 * in dismissDialog, which also stops the refresh and load-more indicators.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.StoreStandAdapter;
import com.pribevia.work.benefitlife.override.adapter.StoreTipsAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.StoreStandBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.StoreStandRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.StoreStandDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.GridDividerItemDecoration;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleRowDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SourceMaterialActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * This holds the StoreStandAdapter over mStoreData; it is assigned in initData.
     */
    private Adapter mStoreAdapter;
    /**
     * The 1-based page last requested. It is rolled back when a load-more fails, so the next
     * load-more asks for the same page again.
     */
    private int mPage;
    /**
     * This list is handed to StoreStandAdapter. Updates clear it and append to it in place and
     * then notify the adapter, so it is never reassigned.
     */
    private final List<StoreStandBean> mStoreData = new ArrayList<>();

    /**
     * These fields are assigned by SourceMaterialActivity$$ViewBinder, so their names and types
     * must match what that binder sets.
     */
    View root_container;

    MultipleTitleBar mtb_title;

    AppCompatTextView title_right_name;

    SmartRefreshLayout srl_container;

    AppCompatTextView tv_one;

    AppCompatTextView tv_describe;

    AppCompatImageView iv_image;

    AppCompatTextView iv_more;

    AppCompatTextView tv_two;

    RecyclerView store_container;

    @Override
    public void initSetting() {
        super.initSetting();
        // A failure to tint the status bar is only logged, so setup continues.
        try {
            setStatusColor(Color.TRANSPARENT);
        } catch (Throwable tr ) {
            Log.e(tr.toString());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_source_material;
    }

    @Override
    public void initData() {


        final int COLOR_ITEM_NAME = Color.parseColor("#333333");

        int height = ViewHelper.getStatusHeight();
        // The root is padded by three quarters of the status bar height; for example, a height of
        // 80 gives 60.
        ViewHelper.setPadding(root_container, (int) (height * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("商家素材", ResourcesHelper.getDimension(R.dimen.sp_17), COLOR_ITEM_NAME)
                 .setRightText("素材使用说明", ResourcesHelper.getDimension(R.dimen.sp_13), Color.parseColor("#333333"));
        ViewHelper.setDrawable(title_right_name, R.mipmap.icon_why, 3).setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_3));

        srl_container.setEnableRefresh(true).setEnableLoadMore(true);

        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        //商品最为典型的两列样式排列
        int matres = (int) ResourcesHelper.getDimension(R.dimen.dp_10);

        // GridDividerItemDecoration draws dp_10 gaps in a transparent color, so only the spacing
        // between the two columns shows.
        store_container.setLayoutManager(new GridLayoutManager(mContext, 2));
        store_container.setAdapter(mStoreAdapter = new StoreStandAdapter(mContext, mStoreData));
        store_container.addItemDecoration(new GridDividerItemDecoration(matres, Color.TRANSPARENT));

        // The position indexes mStoreData, the list the adapter renders. The item is passed as a
        // Serializable under "data", and a failed cast or an out-of-range index is caught and
        // logged.
        mStoreAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                try {
                    super.onItemClick(itemView, position);

                    Intent intent = new Intent();

                    intent.putExtra("data", (Serializable) mStoreData.get(position));
                    intent.setClass(mContext, StoreStandActivity.class);

                    intent.putExtra("from", SourceMaterialActivity.class.getCanonicalName());
                    startActivityForResult(intent, 1000);
                } catch (Throwable tr) {
                    Log.e(tr.toString());
                }
            }
        });

        // Calling onRefresh directly loads page 1 at once, with no pull gesture needed.
        onRefresh(srl_container);
    }

    /**
     * This is the single handler for the three clicks that the view binder forwards.
     */
    public void onClick(View itemView) {

        try {
            switch (itemView.getId()) {
                case R.id.iv_image:
                // Both ids open a preview of the QR URL that updateStoreInfo stores on iv_image's
                // tag. Before any response the tag is unset, and String.valueOf turns the null
                // into the text "null".
                case R.id.iv_more: {

                    Intent intent = new Intent();
                    intent.setClass(mContext, MediaPreviewActivity.class);
                    intent.putExtra("data", String.valueOf(iv_image.getTag(R.id.tag_key)));
                    intent.putExtra("from", SourceMaterialActivity.class.getCanonicalName());

                    startActivityForResult(intent, 1000);
                }
                break;
                case R.id.title_right_name: {

                    // This reads the note list stored by updateStoreInfo; no dialog opens until a
                    // response has supplied a non-empty list.
                    List data = ViewHelper.getDataFromTag(title_right_name, R.id.tag_key, new ArrayList());
                    if (data == null || data.isEmpty()) {
                        return;
                    }

                    MultipleRowDialog dialog = new MultipleRowDialog(mContext);

                    TextView title = dialog.findViewById(R.id.tv_single);
                    title.setBackgroundResource(R.mipmap.background_tips);
                    title.getPaint().setFakeBoldText(true);

                    TextView btn_middle = dialog.findViewById(R.id.btn_middle);
                    btn_middle.setBackgroundResource(R.mipmap.background_selector);
                    btn_middle.setTextColor(Color.WHITE);

                    // The setter fills the dialog's list with a StoreTipsAdapter over the notes;
                    // errors while filling it are only logged.
                    dialog.showDialog("素材使用说明", new MultipleRowDialog.OnItemSetter() {

                        @Override
                        public int onItemSet(RecyclerView itemView) {

                            try {
                                itemView.setNestedScrollingEnabled(false);
                                itemView.setLayoutManager(new LinearLayoutManager(mContext));
                                Adapter adapter = new StoreTipsAdapter(mContext, data);
                                itemView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } catch (Throwable tr) {
                                Log.e(tr.toString());
                            }
                            return -1;
                        }
                    }, "知道了", new DialogCallback.SimpleDialogCallback());
                }
                break;
            }
        } catch (Throwable tr) {
            Log.e(tr.toString());
        }

    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {

        try {
            if (mStoreData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable tr) {
            Log.e(tr.toString());
        }

        return super.onConnected(state);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes updateStoreInfo clear the old items before adding the new
        // ones.
        mPage = 1;
        queryStoreInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request and undone on failure. For example, mPage 2
        // becomes 3 here and drops back to 2 if the request fails or is rejected.
        mPage++;
        queryStoreInfo();
    }

    @Override
    public LoadingDialog dismissDialog() {

        finishRefreshHandler();
        return super.dismissDialog();
    }

    private void finishRefreshHandler() {

        try {
            // The null check lets this run even when the layout field has not been set.
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable tr) {
            Log.e(tr.toString());
        }
    }

    /**
     * A null response or null data leaves the screen and mStoreData unchanged. The header texts
     * and tags are rewritten on every page, including load-more pages.
     */
    private void updateStoreInfo(StoreStandRespBean response) {
        try {

            if (response == null) {
                return;
            }

            StoreStandDataBean dataBean = response.data;
            if (dataBean == null) {
                return;
            }

            tv_one.setText("二维码");
            tv_describe.setText("店铺小程序二维码");
            ImageHelper.imageLoader(mContext, iv_image, dataBean.codeUrl, 10, R.mipmap.default_image);

            tv_two.setText("店内宣传展架");
            iv_image.setTag(R.id.tag_key, dataBean.codeUrl);
            title_right_name.setTag(R.id.tag_key, dataBean.noteList);

            // Page 1 replaces the list and later pages append to it. An empty itemList on a later
            // page adds nothing, yet mPage stays advanced.
            if (1 == mPage) {
                mStoreData.clear();
            }
            List<StoreStandBean> itemList = dataBean.itemList;
            if (itemList != null && !itemList.isEmpty()) {
                mStoreData.addAll(itemList);
            }

            if (mStoreAdapter != null) {
                mStoreAdapter.notifyDataSetChanged();
            }
        } catch (Throwable tr) {
            Log.e(tr.toString());
        }
    }

    private void queryStoreInfo() {

        try {
            // With no connection nothing is sent: a toast is shown, a load-more page number is
            // rolled back, and dismissDialog stops the indicators.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                if (mPage > 1) {
                    mPage--;
                }
                dismissDialog();
                return;
            }
            IntrepidApplication instance = IntrepidApplication.getInstance();

            // The request is tagged with the context and carries the id and token from the
            // application instance; the page number is added when it is executed.
            PostRequest<StoreStandRespBean> postRequest = OkGo.<StoreStandRespBean>post(ServerHelperP1.buildServer("/Shopplus/Huibusimaterial/materialList"))
                    .tag(mContext)
                    .params("id", instance.getId())
                    .params("token", instance.getToken());

            RequestHelper.execute(postRequest.params("page", mPage), new Callback<StoreStandRespBean, Throwable>(){

                @Override
                public void onSuccessful(StoreStandRespBean response) {

                    try {
                        // A true result from statusCodeHandler counts as a rejected response. Only
                        // a false result applies the data; otherwise the load-more increment is
                        // undone.
                        if (!StatusHandler.statusCodeHandler(mContext, response)) {
                            updateStoreInfo(response);
                        } else if (mPage > 1) {
                            mPage--;
                        }
                    } catch (Throwable tr) {
                        Log.e(tr.toString());
                    }
                    // This runs after both branches, so the indicators stop even if updating
                    // throws.
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e(throwable.toString());
                    // A failed load-more returns mPage to the last page that loaded; page 1 is
                    // never lowered.
                    if (mPage > 1) {
                        mPage--;
                    }
                    dismissDialog();
                }
            });
        } catch (Throwable tr) {
            // A failure while building or sending the request is logged and the indicators are
            // stopped; mPage is not rolled back on this path.
            Log.e(tr.toString());
            dismissDialog();
        }
    }
}
