/*
 * Lets a user build two image sets, a main set and a detail set, each shown in a three-column grid
 * that ends with an "add" placeholder tile. It uploads each picked image and passes the uploaded
 * paths to BillHotBuyAddActivity. Tapping a placeholder opens GallerySelectorActivity with request
 * code 1 or 2, and onActivityResult inserts the returned beans before the placeholder and uploads
 * each one. The upload callbacks update the bean and refresh its row. Pull-to-refresh or load-more
 * reloads a stored album through queryGalleryInfo and fills the scale arrays through queryScale.
 * dismissDialog also ends the refresh animation, so every network callback stops the spinner.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.GoodsGalleryAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ImageBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.GalleryRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.GalleryDataBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.UploadDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.ImageScaleHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.UploadHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.GridDividerItemDecoration;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HotGoodsGalleryActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * These views are package-visible because the generated ViewBinder assigns and clears them
     * directly.
     */
    View root_container;
    MultipleTitleBar mtb_title;

    SmartRefreshLayout srl_container;

    TextView tv_one;
    RecyclerView one_container;

    TextView tv_two;
    RecyclerView two_container;

    AppCompatTextView tv_submit;

    private Adapter mOneAdapter;
    private Adapter mTwoAdapter;

    /**
     * The same array instance is handed to ImageScaleHelper.queryScale and to each selector
     * config. Anything written into it by the query therefore reaches later main-image selections.
     */
    private final int mMainScale[] = {4, 3};

    /**
     * Detail-image scale starts as {0, 0} and is passed to queryScale the same way as mMainScale.
     */
    private final int mSubScale[] = {0, 0};

    /**
     * These lists back the two grids. They are edited in place, and each edit is followed by a
     * notify call on the matching adapter.
     */
    private final List<BillHotGalleryBean> mOneData = new ArrayList<>();
    private final List<BillHotGalleryBean> mTwoData = new ArrayList<>();

    /**
     * These are one-element immutable lists holding the placeholder bean. addAll copies that same
     * bean instance into the working list on every seed or rebuild.
     */
    private final List<BillHotGalleryBean> mOneOrigin;
    private final List<BillHotGalleryBean> mTwoOrigin;

    /**
     * Per-grid limits that include the placeholder. A limit of 7 allows six main images, and 21
     * allows twenty detail images, which is why the limit toasts show TOTAL minus 1.
     */
    private final int TOTAL[] = {0, 0,};

    public HotGoodsGalleryActivity() {
        TOTAL[0] = 7;
        TOTAL[1] = 21;

        // Type -1 marks the trailing "add image" placeholder item
        mOneOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_bill_step_image));

        mTwoOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_bill_step_image));

    }

    @Override
    public void initSetting() {
        super.initSetting();

        // A failure to set the status bar color is only logged, so the rest of initSetting still
        // completes.
        try {
            setStatusColor(Color.TRANSPARENT);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        final int color = Color.parseColor("#333333");

        // Top padding is 75% of the status-bar height because the status bar was made transparent
        // in initSetting.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));

        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("爆款商品图册", ResourcesHelper.getDimension(R.dimen.sp_17), color)
                .setRightThreeInvisibleImage();

        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        // Nested scrolling is turned off on both grids so they do not scroll independently inside
        // srl_container.
        one_container.setNestedScrollingEnabled(false);
        two_container.setNestedScrollingEnabled(false);

        final int padding = (int) ResourcesHelper.getDimension(R.dimen.dp_1);

        one_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Both grids use GoodsGalleryAdapter. The first argument, 1 or 2, is the only thing that
        // differs between them.
        one_container.setAdapter(mOneAdapter = new GoodsGalleryAdapter(1, mContext, mOneData));
        one_container.addItemDecoration(new GridDividerItemDecoration(padding, Color.TRANSPARENT));

        two_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        two_container.setAdapter(mTwoAdapter = new GoodsGalleryAdapter(2, mContext, mTwoData));
        two_container.addItemDecoration(new GridDividerItemDecoration(padding, Color.TRANSPARENT));

        mOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);

                    // The bean is read before the switch because each branch below either uses it
                    // or changes the list it came from.
                    final BillHotGalleryBean tempBean = mOneData.get(position);

                    switch (view.getId()) {
                        case R.id.tv_master: {
                            try {
                                // Sets master on the tapped bean and clears it on every other
                                // bean, so at most one item carries the flag by identity.
                                for (BillHotGalleryBean bean : mOneData) {
                                    bean.master = bean == tempBean;
                                }
                            } finally {
                                // The finally block makes the grid redraw even if the loop throws
                                // partway.
                                mOneAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                        case R.id.view_status: {
                            mOneData.remove(position);

                            mOneAdapter.notifyDataSetChanged();
                        }
                        break;
                        default: {
                            // Placeholder tap. size includes the placeholder, so with 2 images the
                            // list holds 3 and the selector may return 7 - 3 = 4 more. At 7 items
                            // the grid is full and a toast shows the limit of 6.
                            if (-1 == tempBean.type) {
                                final int size = mOneData.size(), temp = TOTAL[0];

                                if (size >= temp) {
                                    showToast(StringHandler.format("最多可上传%s张图片", temp - 1));
                                } else {
                                    final Intent intent = new Intent();
                                    intent.setClass(mContext, GallerySelectorActivity.class);
                                    intent.putExtra("config", MediaBundleBean.buildBundle(mMainScale, temp - mOneData.size()).setResult(1));

                                    startActivityForResult(intent, 1);
                                }
                            } else if (0 == tempBean.status) {
                                notifyDataSetChanged(tempBean.update(-1));

                                upload(tempBean, new File(String.valueOf(tempBean.image)));
                            }
                        }
                        break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        mTwoAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);

                    // The detail grid has no master flag. Its view_status branch removes the item
                    // without reading the bean first.
                    final int id = view.getId();

                    switch (id) {
                        case R.id.view_status: {
                            mTwoData.remove(position);

                            mTwoAdapter.notifyDataSetChanged();
                        }
                        break;
                        default: {
                            final BillHotGalleryBean tempBean = mTwoData.get(position);

                            if (-1 == tempBean.type) {
                                final int size = mTwoData.size(), temp = TOTAL[1];

                                if (size >= temp) {
                                    showToast(StringHandler.format("最多可上传%s张图片", temp - 1));
                                } else {
                                    final Intent intent = new Intent();
                                    intent.setClass(mContext, GallerySelectorActivity.class);

                                    // Worked examples for the cap: with 1 image plus the
                                    // placeholder, surplus is 21 - 2 = 19, so max becomes 9. With
                                    // 15 items, surplus is 6, so max becomes 6.
                                    final int surplus = temp - mTwoData.size();
                                    // At most 9 images per selection
                                    final int max = surplus - 9 >= 0 ? 9 : surplus;
                                    intent.putExtra("config", MediaBundleBean.buildBundle(mSubScale, max).setResult(1));

                                    startActivityForResult(intent, 2);
                                }
                            } else if (0 == tempBean.status) {
                                notifyDataSetChanged(tempBean.update(-1));

                                upload(tempBean, new File(String.valueOf(tempBean.image)));
                            }
                        }
                        break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // Seeds each grid with just its placeholder so the add tile is the first thing shown.
        mOneData.addAll(mOneOrigin);
        mTwoData.addAll(mTwoOrigin);

        mOneAdapter.notifyDataSetChanged();
        mTwoAdapter.notifyDataSetChanged();
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.title_left_image: {
                    onBackPressed();
                }
                break;
                case R.id.tv_submit: {
                    // Checks run in order: main count, master flag, detail count, then upload
                    // state of each set. A size of 1 means only the placeholder is present.
                    if (mOneData.size() <= 1) {
                        showToast(StringHandler.format("主图最少一张，最多%s张", TOTAL[0] - 1));
                    } else if (!hasMaster(mOneData)) {
                        showToast("请先设置默认主图");
                    } else if (mTwoData.size() <= 1) {
                        showToast(StringHandler.format("详情图最少一张，最多20张", TOTAL[1] - 1));
                    } else if (!hasUpload(mOneData)) {
                        showToast("请先上传主图");
                    } else if (!hasUpload(mTwoData)) {
                        showToast("请先上传详情图");
                    } else {
                        // Collects each main image's server uri with 1 for the master and 0
                        // otherwise. Items with an empty uri, such as the placeholder, are
                        // skipped.
                        final List<ImageBean> oneUris = new ArrayList<>();

                        for (BillHotGalleryBean bean : mOneData) {
                            if (StringHandler.isEmpty(bean.uri)) {
                                continue;
                            }

                            oneUris.add(new ImageBean(bean.uri, bean.master ? 1 : 0));
                        }

                        final List<String> twoUris = new ArrayList<>();

                        for (BillHotGalleryBean bean : mTwoData) {
                            if (StringHandler.isEmpty(bean.uri)) {
                                continue;
                            }

                            twoUris.add(bean.uri);
                        }

                        // With REORDER_TO_FRONT, an existing BillHotBuyAddActivity in the task is
                        // brought forward and receives this intent instead of a new instance being
                        // created.
                        final Intent intent = new Intent(mContext, BillHotBuyAddActivity.class);
                        // oneUris is an ArrayList, so the Serializable cast holds. twoUris is
                        // likewise an ArrayList, which satisfies putStringArrayListExtra.
                        intent.putExtra("oneData", (Serializable) oneUris);
                        intent.putStringArrayListExtra("twoData", (ArrayList<String>) twoUris);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                        startActivity(intent);
                    }
                }
                break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hotgoods_gallery;
    }

    /**
     * Both queries run on every refresh. Only queryGalleryInfo ends the refresh, through
     * dismissDialog.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        queryGalleryInfo();

        queryScale();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more has no paging of its own and simply repeats the refresh.
        onRefresh(refreshlayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every network callback calls dismissDialog, so ending refresh and load-more here stops
        // the pull animation whatever the outcome.
        finishRefreshHandler();

        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the two selector request codes with RESULT_OK are handled. Any other result is
        // ignored.
        if ((1 == requestCode || 2 == requestCode) && Activity.RESULT_OK == resultCode) {
            try {
                final List<?> selects = findBundle(data.getExtras());

                if (!selects.isEmpty()) {
                    final boolean isOne = 1 == requestCode;

                    final List<BillHotGalleryBean> data_ = isOne ? mOneData : mTwoData;

                    // Insert before the trailing placeholder item
                    data_.addAll(data_.size() - 1, (List<BillHotGalleryBean>) selects);

                    final Adapter adapter = isOne ? mOneAdapter : mTwoAdapter;

                    adapter.notifyDataSetChanged();

                    // Each new item starts uploading immediately, and its row is refreshed when
                    // that upload's callback runs.
                    for (BillHotGalleryBean bean : (List<BillHotGalleryBean>) selects) {
                        upload(bean, new File(String.valueOf(bean.image)));
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen. It brings BillHotBuyAddActivity forward with
        // REORDER_TO_FRONT and leaves this instance in the task.
        final Intent intent = new Intent(mContext, BillHotBuyAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Reads the "data" extra. A null bundle, a value that is not a Collection, or an empty
     * collection all yield an empty list, and errors are logged.
     */
    private <T> List<T> findBundle(Bundle bundle) {
        final List<T> list = new ArrayList<>();

        try {
            if (null != bundle && null != bundle) {
                final Object object = bundle.get("data");

                if (object instanceof Collection) {
                    final Collection<T> collection = (Collection<T>) object;

                    if (null != collection && !collection.isEmpty()) {
                        list.addAll(collection);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return list;
    }

    private void finishRefreshHandler() {
        try {
            // The null check skips the refresh calls when srl_container is not bound.
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Replaces the target's contents with server images and appends the matching placeholder,
     * chosen by comparing target to mOneData by identity. A null or empty source leaves the target
     * untouched, and an image whose build throws is skipped.
     */
    private void buildGallery(List<BillHotGalleryBean> target, List<ImageBean> source) {
        try {
            if (null != target && null != source && !source.isEmpty()) {
                target.clear();

                List<BillHotGalleryBean> list = new ArrayList<>();

                for (ImageBean imageBean : source) {
                    try {
                        list.add(BillHotGalleryBean.build(imageBean.id, imageBean.imgPath));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                target.addAll(list);
                target.addAll(target == mOneData ? mOneOrigin : mTwoOrigin);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateGalleryInfo(GalleryRespBean bean) {
        if (null != bean) {
            try {
                final GalleryDataBean temp = bean.data;

                if (null != temp) {
                    // logo fills the main grid and album fills the detail grid. Both grids then
                    // redraw fully through the no-argument notifyDataSetChanged.
                    buildGallery(mOneData, temp.logo);

                    buildGallery(mTwoData, temp.album);

                    notifyDataSetChanged();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * When a bean is given, this finds it by indexOf in each list and redraws only that row in
     * whichever list contains it. With no argument, both grids redraw fully, and each adapter is
     * handled in its own try block.
     */
    private void notifyDataSetChanged(BillHotGalleryBean... data) {
        try {
            if (null != mOneAdapter) {
                if (null != data && data.length > 0) {
                    final int index = mOneData.indexOf(data[0]);

                    if (-1 < index) {
                        mOneAdapter.notifyItemChanged(index);
                    }
                } else {
                    mOneAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            if (null != mTwoAdapter) {
                if (null != data && data.length > 0) {
                    final int index = mTwoData.indexOf(data[0]);

                    if (-1 < index) {
                        mTwoAdapter.notifyItemChanged(index);
                    }
                } else {
                    mTwoAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Turns a list into ImageBean(id, uri) pairs. It skips the placeholder and any item whose uri
     * is still empty because it has not been uploaded.
     */
    private List<ImageBean> buildUris(List<BillHotGalleryBean> source) {
        final List<ImageBean> list = new ArrayList<>();

        try {
            if (null != source && !source.isEmpty()) {
                for (BillHotGalleryBean bean : source) {
                    if (-1 == bean.type) {
                        continue;
                    }

                    if (StringHandler.isEmpty(bean.uri)) {
                        continue;
                    }

                    list.add(new ImageBean(bean.id, bean.uri));
                }
            }
        } catch (Throwable e) {
            dismissDialog();

            Log.e(e);
        }

        return list;
    }

    /**
     * Returns true as soon as any non-null bean has master set. A null or empty list returns
     * false.
     */
    private boolean hasMaster(List<BillHotGalleryBean> data) {
        boolean result = false;

        try {
            if (null != data && !data.isEmpty()) {
                for (BillHotGalleryBean bean : data) {
                    if (null == bean) {
                        continue;
                    }

                    if (bean.master) {
                        result = true;

                        break;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return result;
    }

    /**
     * True when the count of non-placeholder items with status 1 equals size - 1. For example,
     * [a(1), b(-1), +] gives total 2 and actual 1, so false. An empty list gives 0 == 0, so true.
     */
    private boolean hasUpload(List<BillHotGalleryBean> data) {
        boolean result = false;

        int total = 0, actual = 0;

        try {
            if (null != data && !data.isEmpty()) {
                // The trailing placeholder item is not counted
                total = data.size() - 1;

                for (BillHotGalleryBean bean : data) {
                    if (null == bean) {
                        continue;
                    }

                    if (-1 != bean.type && 1 == bean.status) {
                        actual++;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        if (total == actual) {
            result = true;
        }

        return result;
    }

    private void queryGalleryInfo() {
        try {
            // When offline, this shows a toast and calls dismissDialog so a pending
            // pull-to-refresh still stops.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());

                dismissDialog();
            } else {
                final String url = ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessAlbum.php?dev=1");
                final IntrepidApplication instance = IntrepidApplication.getInstance();

                final PostRequest request = OkGo.post(url).tag(mContext);
                request.params("id", instance.getId());
                request.params("token", instance.getToken());

                RequestHelper.execute(request, new com.pribevia.work.benefitlife.override.callback.Callback<GalleryRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(GalleryRespBean bean) {
                        try {
                            // The response is applied only when StatusHandler.statusCodeHandler
                            // returns false. dismissDialog runs afterwards either way.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                updateGalleryInfo(bean);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e);

                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            dismissDialog();

            Log.e(e);
        }
    }

    private void queryScale() {
        try {
            // The argument 3 and both scale arrays go to ImageScaleHelper, which receives the
            // arrays themselves rather than their values.
            ImageScaleHelper.queryScale(mContext, 3, mMainScale, mSubScale);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void postGalleryInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());

                dismissDialog();
            } else {
                // Saving requires every detail item except the placeholder to have an uploaded
                // uri, which means buildUris must return exactly size - 1 entries.
                final List<ImageBean> data = buildUris(mTwoData);

                if (data.size() != mTwoData.size() - 1) {
                    showToast("请上传未上传的图片");
                } else {
                    showsDialog();

                    final String url = ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UpdateStoreAlbum.php?dev=1");
                    final IntrepidApplication instance = IntrepidApplication.getInstance();

                    final PostRequest request = OkGo.post(url).tag(mContext);
                    request.params("id", instance.getId());
                    request.params("token", instance.getToken());

                    // The logo parameter takes the uri of the first main item, or an empty string
                    // when the main list is empty.
                    request.params("logo", mOneData.isEmpty() ? "" : StringHandler.defVal(mOneData.get(0).uri));

                    // album is sent as a JSON array of the ImageBean id and uri pairs built above.
                    request.params("album", new Gson().toJson(data));

                    RequestHelper.execute(request, new com.pribevia.work.benefitlife.override.callback.Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean bean) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                    // Only a successful save shows the toast and finishes this
                                    // activity. Errors only dismiss the dialog.
                                    showToast("保存成功");

                                    finish();
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }

                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(e);

                            dismissDialog();
                        }
                    });
                }
            }
        } catch (Throwable e) {
            dismissDialog();

            Log.e(e);
        }
    }

    /**
     * When offline, the bean is set to status 0, which the grid tap handlers treat as retryable.
     * An empty file array only shows a toast.
     */
    private void upload(BillHotGalleryBean temp, File... file) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());

                notifyDataSetChanged(temp.update(0));
            } else if (null != file && 0 < file.length) {
                UploadHelper.upload(ServerHelperP1.buildServer("/shopplus/hotgoods/upload"), mContext, new HashMap<String, String>() {
                    {
                        final IntrepidApplication instance = IntrepidApplication.getInstance();

                        put("id", instance.getId());
                        put("token", instance.getToken());
                    }
                }, Collections.singletonMap("upload", Arrays.asList(file)), new com.pribevia.work.benefitlife.override.callback.Callback<UploadRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UploadRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                final UploadDataBean dataBean = bean.data;

                                if (null != dataBean) {
                                    // On success, the bean takes the server id and path, and the
                                    // path is passed to ImageHelper.imageLoader. Any handled error
                                    // status or exception sets status 0 instead.
                                    temp.update(dataBean.id, dataBean.path);

                                    ImageHelper.imageLoader(dataBean.path);
                                }
                            } else {
                                temp.update(0);
                            }
                        } catch (Throwable e) {
                            temp.update(0);

                            Log.e(e);
                        }

                        // The bean's row is redrawn whichever branch ran, so success and failure
                        // both show up in the grid.
                        notifyDataSetChanged(temp);

                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        notifyDataSetChanged(temp.update(0));

                        Log.e(e);

                        dismissDialog();
                    }
                });
            } else {
                showToast("至少上传一张图片");
            }
        } catch (Throwable e) {
            notifyDataSetChanged(temp.update(0));

            dismissDialog();

            Log.e(e);
        }
    }
}
