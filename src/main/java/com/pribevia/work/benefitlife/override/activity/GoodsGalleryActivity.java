/*
 * Lets a merchant edit and save two image lists: up to six main images, one of them marked as
 * master, and up to twenty detail images. Each list ends with a placeholder item of type -1 that
 * opens GallerySelectorActivity. Images picked there are inserted before the placeholder and
 * uploaded one by one. Each result is recorded on its item with update(...), and that item's grid
 * row is redrawn. Refresh and load-more both reload the stored album and query the aspect ratios
 * again. Submit checks counts, the master and the upload state, then posts the master's uri and
 * the detail list as JSON.
 */
package com.pribevia.work.benefitlife.override.activity;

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
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ImageBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.GalleryRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.GalleryDataBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.UploadDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Explain:爆款商品图册
 */
public class GoodsGalleryActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Assigned by GoodsGalleryActivity$$ViewBinder, which is why these fields are package-visible,
     * and nulled again when it unbinds.
     */
    View root_container;

    MultipleTitleBar mtb_title;

    SmartRefreshLayout srl_container;

    TextView tv_one;
    RecyclerView one_container;

    TextView tv_two;
    RecyclerView two_container;

    AppCompatTextView tv_submit;

    /**
     * Ratios passed to the selector: main images start at 4:3 and detail images at 0:0 until
     * queryScale hands both arrays to ImageScaleHelper. The bundles read them at click time.
     */
    private final int[] mMainScale = {4, 3}, mSubScale = new int[2];
    /**
     * Backing lists of the two adapters. The last element is meant to be the placeholder, and
     * hasUpload, onActivityResult and postGalleryInfo count on that by using size - 1.
     */
    private final List<BillHotGalleryBean> mOneData = new ArrayList<>();
    private final List<BillHotGalleryBean> mTwoData = new ArrayList<>();
    // Maximum item count per list, including the trailing add-image item
    private final int TOTAL[] = {
            1 + 6,
            20 + 1
    };
    private Adapter mOneAdapter, mTwoAdapter;
    /**
     * Single-element placeholder lists. addAll puts the same BillHotGalleryBean reference back
     * into the data list each time, so the same placeholder object is reused after every rebuild.
     */
    private final List<BillHotGalleryBean>
            mOneOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_bill_step_image)),
            mTwoOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_bill_step_image));

    @Override
    public void initSetting() {
        super.initSetting();
        // A failure to set the status bar color is only logged, so setup continues.
        try {
            setStatusColor(Color.TRANSPARENT);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_goods_gallery;
    }

    @Override
    public void initData() {
        final int color = Color.parseColor("#333333");

        // Pads the root by 0.75 of the status bar height, truncated to an int: a 25 px bar gives
        // 18 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("爆款商品图册",
                        ResourcesHelper.getDimension(R.dimen.sp_17), color)
                .setRightThreeInvisibleImage();

        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        // With nested scrolling off, the grids scroll together with the outer refresh layout
        // instead of on their own.
        one_container.setNestedScrollingEnabled(false);
        two_container.setNestedScrollingEnabled(false);

        final int spit = (int) ResourcesHelper.getDimension(R.dimen.dp_1);

        one_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        one_container.setAdapter(mOneAdapter = new GoodsGalleryAdapter(1, mContext, mOneData));
        one_container.addItemDecoration(new GridDividerItemDecoration(spit, Color.TRANSPARENT));

        two_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        two_container.setAdapter(mTwoAdapter = new GoodsGalleryAdapter(2, mContext, mTwoData));
        two_container.addItemDecoration(new GridDividerItemDecoration(spit, Color.TRANSPARENT));

        // Main-list clicks: tv_master makes the tapped item the only master, view_status removes
        // the item, and any other view either opens the selector for the placeholder or retries an
        // item whose status is 0.
        mOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int index) {
                try {
                    super.onItemClick(v, index);
                    final BillHotGalleryBean cache = mOneData.get(index);
                    switch (v.getId()) {
                        case R.id.tv_master:
                            // The finally block redraws even if the loop throws partway, so the
                            // visible master flags match the data.
                            try {
                                for (BillHotGalleryBean entry : mOneData) {
                                    entry.master = (entry == cache);
                                }
                            } finally {
                                mOneAdapter.notifyDataSetChanged();
                            }
                            break;
                        case R.id.view_status:
                            mOneData.remove(index);
                            mOneAdapter.notifyDataSetChanged();
                            break;
                        default:
                            // type -1 is the add-image item
                            if (-1 == cache.type) {
                                // With TOTAL[0] = 7, six images plus the placeholder make size 7,
                                // so the list is full and the toast shows 6.
                                if (mOneData.size() >= TOTAL[0]) {
                                    showToast(StringHandler.format("最多可上传%s张图片", (TOTAL[0] - 1)));
                                    return;
                                }

                                final Intent intent = new Intent();
                                intent.setClass(mContext, GallerySelectorActivity.class);
                                // Asks only for the free slots: three images plus the placeholder
                                // is size 4, so the selector may return 7 - 4 = 3. Request code 1
                                // sends the result back to the main list.
                                intent.putExtra("config", MediaBundleBean.buildBundle(mMainScale, TOTAL[0] - mOneData.size()).setResult(1));
                                startActivityForResult(intent, 1);
                            } else {
                                // status 0: upload failed, retry
                                if (0 == cache.status) {
                                    // update(-1) is applied and the item's row is redrawn before
                                    // the file at its local image path is uploaded again.
                                    notifyDataSetChanged(cache.update(-1));
                                    upload(cache, new File(String.valueOf(cache.image)));
                                }
                            }
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // Detail-list clicks have no master toggle. The item is read only in the default branch,
        // after the remove case.
        mTwoAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int index) {
                try {
                    super.onItemClick(v, index);
                    switch (v.getId()) {
                        case R.id.view_status:
                            mTwoData.remove(index);
                            mTwoAdapter.notifyDataSetChanged();
                            break;
                        default:
                            final BillHotGalleryBean cache = mTwoData.get(index);
                            if (-1 == cache.type) {
                                if (mTwoData.size() >= TOTAL[1]) {
                                    showToast(StringHandler.format("最多可上传%s张图片", (TOTAL[1] - 1)));
                                    return;
                                }

                                final Intent intent = new Intent();
                                intent.setClass(mContext, GallerySelectorActivity.class);

                                // Capped at nine per pick: five images give 21 - 6 = 15, which
                                // becomes 9, while fifteen images give 21 - 16 = 5, which stays 5.
                                int limit = TOTAL[1] - mTwoData.size();
                                if (limit - 9 >= 0) {
                                    limit = 9;
                                }

                                intent.putExtra("config", MediaBundleBean.buildBundle(mSubScale, limit).setResult(1));
                                startActivityForResult(intent, 2);
                            } else {
                                if (0 == cache.status) {
                                    notifyDataSetChanged(cache.update(-1));
                                    upload(cache, new File(String.valueOf(cache.image)));
                                }
                            }
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // Both lists start with just the placeholder so the add tile shows before server data
        // arrives. onRefresh then loads the stored album.
        mOneData.addAll(mOneOrigin);
        mTwoData.addAll(mTwoOrigin);

        mOneAdapter.notifyDataSetChanged();
        mTwoAdapter.notifyDataSetChanged();

        onRefresh(srl_container);
    }

    /**
     * Reached through the binder's debounced listener. The checks run in order and stop at the
     * first one that fails: the main list has an image, one image is master, the detail list has
     * an image, then every image in each list has status 1.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_submit:
                    // A size of 1 or less means only the placeholder is left.
                    if (mOneData.size() <= 1) {
                        showToast(StringHandler.format("主图最少一张，最多%s张", TOTAL[0] - 1));
                        return;
                    }
                    if (!hasMaster(mOneData)) {
                        showToast("请先设置默认主图");
                        return;
                    }
                    if (mTwoData.size() <= 1) {
                        showToast(StringHandler.format("详情图最少一张，最多20张", TOTAL[1] - 1));
                        return;
                    }
                    if (!hasUpload(mOneData)) {
                        showToast("请先上传主图");
                        return;
                    }
                    if (!hasUpload(mTwoData)) {
                        showToast("请先上传详情图");
                        return;
                    }
                    postGalleryInfo();
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The album load and the ratio query run independently. The refresh animation stops
        // through dismissDialog when the album request ends.
        queryGalleryInfo();
        queryScale();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more does no paging; it reloads everything, just like a pull-down refresh.
        onRefresh(refreshLayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every path that dismisses the dialog also ends both the refresh and the load-more
        // animations.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 come from the main-list and detail-list selectors.
        if ((1 == requestCode | 2 == requestCode) && RESULT_OK == resultCode) {
            try {
                final List<BillHotGalleryBean> collection = findBundle(data.getExtras());
                if (!collection.isEmpty()) {

                    final boolean isOne = (1 == requestCode);
                    final List<BillHotGalleryBean> datas = (isOne ? mOneData : mTwoData);

                    // New images go just before the placeholder: [a, b, add] with three picks
                    // becomes [a, b, x, y, z, add].
                    datas.addAll(datas.size() - 1, collection);
                    (isOne ? mOneAdapter : mTwoAdapter).notifyDataSetChanged();

                    for (BillHotGalleryBean entry : collection) {
                        // Each image is uploaded in its own request from its local path, so rows
                        // can finish in any order.
                        upload(entry, new File(String.valueOf(entry.image)));
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    public void finish() {
        // The caller always gets RESULT_OK, even when the screen is left without saving.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Returns a new list holding the elements of the "data" extra when that extra is a non-empty
     * Collection. A null bundle, a missing or non-collection extra, or an error gives an empty
     * list, which the caller's isEmpty check handles.
     */
    private <T> List<T> findBundle(final Bundle bundle) {
        final List<T> collection = new ArrayList<>();
        if (null != bundle && null != bundle) {
            try {
                final Object data = bundle.get("data");
                if (data instanceof Collection) {
                    final Collection ts = ((Collection) data);
                    if (null != ts && !ts.isEmpty()) {
                        collection.addAll(ts);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return collection;
    }

    //结束刷新
    private void finishRefreshHandler() {
        try {
            // Both animations are stopped because onRefresh serves pull-down and load-more alike.
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    //构建图册数据集
    private void buildGallery(final List<BillHotGalleryBean> datas, final List<ImageBean> imageBeen) {
        try {
            // A null or empty server list leaves the current items as they are, local ones
            // included.
            if (null != datas && null != imageBeen && !imageBeen.isEmpty()) {
                datas.clear();
                final List<BillHotGalleryBean> collect = new ArrayList<>();
                for (ImageBean entry : imageBeen) {
                    try {
                        // An entry that fails to build is logged and skipped, so the list can end
                        // up shorter than the server data.
                        collect.add(BillHotGalleryBean.build(entry.id, entry.imgPath));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                datas.addAll(collect);
                // An identity check picks the matching placeholder, which is appended last to keep
                // the trailing-item rule.
                datas.addAll(datas == mOneData ? mOneOrigin : mTwoOrigin);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    //刷新图册集
    private void updateGalleryInfo(final GalleryRespBean value) {
        try {
            if (null != value) {
                final GalleryDataBean data = value.data;
                if (null != data) {
                    // The logo images fill the main list and the album images fill the detail
                    // list, followed by one full redraw of both.
                    buildGallery(mOneData, data.logo);
                    buildGallery(mTwoData, data.album);
                    notifyDataSetChanged();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * When an item is given, only its row is redrawn, in whichever list holds it; indexOf may
     * match in neither list. With no arguments both adapters redraw fully. Only the first argument
     * is used, and each adapter has its own try block, so a failure in one still lets the other
     * update.
     */
    private void notifyDataSetChanged(final BillHotGalleryBean... datas) {
        try {
            if (null != mOneAdapter) {
                final int length = null == datas ? 0 : datas.length;
                if (0 < length) {
                    final int indexOf = mOneData.indexOf(datas[0]);
                    if (-1 < indexOf) {
                        mOneAdapter.notifyItemChanged(indexOf);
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
                final int length = null == datas ? 0 : datas.length;
                if (0 < length) {
                    final int indexOf = mTwoData.indexOf(datas[0]);
                    if (-1 < indexOf) {
                        mTwoAdapter.notifyItemChanged(indexOf);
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
     * Collects the id and uri of each real image that has a non-empty uri. The placeholder and
     * images without a uri are skipped, so the count falls short while any upload is pending or
     * has failed.
     */
    private List<ImageBean> buildUris(final List<BillHotGalleryBean> datas) {
        final List<ImageBean> uris = new ArrayList<>();
        if (null != datas) {
            try {
                if (!datas.isEmpty()) {
                    for (BillHotGalleryBean data : datas) {
                        if (data.type != -1) {
                            if (!StringHandler.isEmpty(data.uri)) {
                                uris.add(new ImageBean(data.id, data.uri));
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                dismissDialog();
                Log.e(e);
            }
        }
        return uris;
    }

    private boolean hasMaster(final List<BillHotGalleryBean> datas) {
        boolean flag = false;
        try {
            if (null != datas && !datas.isEmpty()) {
                for (BillHotGalleryBean data : datas) {
                    if (null != data && data.master) {
                        flag = true;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return flag;
    }

    private boolean hasUpload(final List<BillHotGalleryBean> datas) {
        int size = 0;
        int done = 0;
        try {
            if (null != datas && !datas.isEmpty()) {
                // One is subtracted for the placeholder: [x(1), y(0), add] gives size 2 and done
                // 1, so the result is false. A null or empty list gives 0 == 0, so the result is
                // true.
                size = (datas.size() - 1);
                for (BillHotGalleryBean data : datas) {
                    if (null != data && -1 != data.type) {
                        // status 1: upload finished
                        if (1 == data.status) {
                            done++;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return (size == done);
    }

    private void queryGalleryInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                final IntrepidApplication me = IntrepidApplication.getInstance();

                final PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessAlbum.php?dev=1"))
                        .tag(mContext).params("id", me.getId()).params("token", me.getToken());

                RequestHelper.execute(request, new Callback<GalleryRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(GalleryRespBean value) {
                        try {
                            // statusCodeHandler returning true is treated as an error status, so
                            // the album is rebuilt only when it returns false.
                            if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                updateGalleryInfo(value);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                        // The dialog is dismissed after an error status too, which also stops the
                        // refresh animation.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable value) {
                        Log.e(value);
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
            // Passes both ratio arrays to ImageScaleHelper. A failure is only logged, and the
            // arrays keep their current values.
            ImageScaleHelper.queryScale(mContext, 4, mMainScale, mSubScale);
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

                // Only the detail list is checked again here; from the main list, just the
                // master's uri is sent.
                final List<ImageBean> uris = buildUris(mTwoData);
                // The comparison uses size - 1 so the placeholder is left out.
                if (uris.size() != (mTwoData.size() - 1)) {
                    showToast("请上传未上传的图片");
                } else {
                    showsDialog();

                    final IntrepidApplication me = IntrepidApplication.getInstance();

                    String logo = "";
                    // The first master found supplies the logo; if no item is master, logo stays
                    // the empty string.
                    for (BillHotGalleryBean entry : mOneData) {
                        if (null != entry && entry.master) {
                            logo = StringHandler.defVal(entry.uri);
                            break;
                        }
                    }

                    final PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UpdateStoreAlbum.php?dev=1"))
                            .tag(mContext).params("id", me.getId()).params("token", me.getToken())
                            .params("logo", logo);

                    // The album is sent as one JSON array of the ImageBean objects, built by Gson.
                    RequestHelper.execute(request.params("album", new Gson().toJson(uris)), new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean value) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                    showToast("保存成功");
                                    // finish sets RESULT_OK. dismissDialog still runs afterwards
                                    // in this callback.
                                    finish();
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable value) {
                            Log.e(value);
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
     * Uploads the files for one item and records the result on it. update(0) is applied when
     * offline, on an error status, on an exception or on a failed request. update(id, imgPath) is
     * applied on success. The item's row is then redrawn.
     */
    private void upload(final BillHotGalleryBean entry, final File... file) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                notifyDataSetChanged(entry.update(0));
            } else {
                if (null == file || file.length <= 0) {
                    showToast("至少上传一张图片");
                } else {

                    // An anonymous HashMap subclass whose instance initializer fills in id, token
                    // and type 1.
                    HashMap<String, String> param = new HashMap<String, String>() {
                        {
                            final IntrepidApplication me = IntrepidApplication.getInstance();
                            put("id", me.getId());
                            put("token", me.getToken());
                            put("type", String.valueOf(1));
                        }
                    };

                    // All the given files are sent under the single form key "ul".
                    UploadHelper.uploadImage(mContext, param, Collections.singletonMap("ul", Arrays.asList(file)), new Callback<UploadRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(UploadRespBean value) {
                            try {
                                if (StatusHandler.statusCodeHandler(mContext, value)) {
                                    entry.update(0);
                                } else {
                                    final UploadDataBean data = value.data;
                                    if (null != data) {
                                        entry.update(data.id, data.imgPath);
                                        ImageHelper.imageLoader(data.imgPath);
                                    }
                                }
                            } catch (Throwable e) {
                                entry.update(0);
                                Log.e(e);
                            }

                            // The redraw and dismiss run after every path through this callback,
                            // including an error status.
                            notifyDataSetChanged(entry);

                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable value) {
                            notifyDataSetChanged(entry.update(0));
                            Log.e(value);
                            dismissDialog();
                        }
                    });
                }
            }
        } catch (Throwable e) {
            notifyDataSetChanged(entry.update(0));
            dismissDialog();
            Log.e(e);
        }
    }
}
