/*
 * Lets the user pick and upload two image sets for an item passed in the intent's "data" extra: a
 * lead set with one chosen main image, and a detail set. The item is then posted to the server
 * with both image lists. Each list ends with a placeholder entry of type -1 that opens the gallery
 * picker; picked images are inserted before it and each is uploaded with its own callback. Entries
 * get update(-1) before an upload and update(0) on any failure; a status of 0 makes an entry
 * tappable for retry, and hasUpload treats status 1 as done. Submit checks the counts, the main
 * image and upload completion, copies the uploaded URIs into the bundle bean and posts it; on
 * server success the screen returns RESULT_OK and closes.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.pribevia.work.benefitlife.override.adapter.GoodsGalleryAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ImageBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.UploadDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.ImageScaleHelper;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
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
import java.util.Map;

public class BillHotGalleryActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /* 比例 */
    private final int[] mMainScale = new int[]{4, 3}, mSubScale = new int[2];
    /* 活动大图 */
    private final List<BillHotGalleryBean> mOneData = new ArrayList<>();
    /* 活动详情 */
    private final List<BillHotGalleryBean> mTwoData = new ArrayList<>();

    /* 全部总数 */
    private final int[] TOTAL = new int[2];
    private final int MAX_MASTER = 3;
    /**
     * Each is an immutable one-element list holding a placeholder bean of type -1; initData copies
     * it into the live list as that list's last entry.
     */
    private final List<BillHotGalleryBean> mOneOrigin, mTwoOrigin;
    /**
     * Item data read from the intent, with a fresh bean as the default; submit fills in its logo,
     * master and album before posting.
     */
    private BillHotBundleBean mBillHotBundleBean;

    /**
     * Set by the generated ViewBinder, which is why the view fields are not private.
     */
    View root_container;

    MultipleTitleBar mtb_title;

    SmartRefreshLayout srl_container;

    RecyclerView one_container;
    private Adapter mOneAdapter;

    TextView tv_tips;

    RecyclerView two_container;

    TextView tv_submit;
    private Adapter mTwoAdapter;


    {
        // The instance initializer runs before any constructor body, so both caps and placeholders
        // exist before initSetting or initData run.
        TOTAL[0] = MAX_MASTER + 4;
        TOTAL[1] = TOTAL[0] * 3;

        mOneOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_bill_step_image));
        mTwoOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_bill_step_image));
    }

    @Override
    public void initSetting() {
        super.initSetting();
        // Reading the extra is guarded, so a bad intent is only logged; queryScale still runs
        // afterwards.
        try {
            setStatusColor(Color.TRANSPARENT);
            mBillHotBundleBean = IntentHelper.getValue(getIntent(), "data", new BillHotBundleBean());
        } catch (Throwable tr) {
            Log.e(tr);
        }
        queryScale();
    }

    @Override
    public void initData() {
        // The status bar is made transparent in initSetting, so the root is padded by 75% of the
        // status bar height to keep content below it.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("秒杀商品图册", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        // Nested scrolling is turned off so the two grids do not scroll on their own inside the
        // refresh container.
        one_container.setNestedScrollingEnabled(false);
        two_container.setNestedScrollingEnabled(false);
        tv_tips.setText(StringHandler.format("最少上传%s张", MAX_MASTER));
        // One dp, used as the divider width for both three-column grids.
        int width_line = (int) (1 * ResourcesHelper.getDimension(R.dimen.dp_1));
        one_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        one_container.setAdapter(mOneAdapter = new GoodsGalleryAdapter(1, mContext, mOneData));
        one_container.addItemDecoration(new GridDividerItemDecoration(width_line, Color.TRANSPARENT));

        two_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        two_container.setAdapter(mTwoAdapter = new GoodsGalleryAdapter(2, mContext, mTwoData));
        two_container.addItemDecoration(new GridDividerItemDecoration(width_line, Color.TRANSPARENT));
        // The lead list handler branches on the id of the tapped child view: delete, set as main
        // image, or a tap on the item itself.
        mOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View itemView, final int position) {
                try {
                    super.onItemClick(itemView, position);
                    BillHotGalleryBean billHotGalleryBean = mOneData.get(position);
                    switch (itemView.getId()) {
                        case R.id.view_status: {
                            // Removes the entry by adapter position and redraws the whole grid,
                            // because every later position shifts.
                            mOneData.remove(position);
                            mOneAdapter.notifyDataSetChanged();
                            break;
                        }
                        case R.id.tv_master: {
                            try {
                                // The main image flag is exclusive: it is true only on the tapped
                                // bean (compared by identity) and false on all the others. The
                                // finally block redraws even if the loop throws.
                                for (BillHotGalleryBean tmp : mOneData) {
                                    tmp.master = tmp == billHotGalleryBean;
                                }
                            } finally {
                                mOneAdapter.notifyDataSetChanged();
                            }
                            break;
                        }
                        default: {
                            // The size includes the placeholder, so with a cap of 7 a size of 7
                            // means 6 images and the toast shows max - 1. Otherwise the remaining
                            // slots are passed to the picker: for example, size 3 (2 images) gives
                            // 7 - 3 = 4 picks, which brings the list to 6 images plus the
                            // placeholder.
                            if (-1 == billHotGalleryBean.type) {
                                int size = mOneData.size(), max = TOTAL[0];
                                if (size >= max) {
                                    showToast(StringHandler.format("最多可上传%s张图片", max - 1));
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, GallerySelectorActivity.class);
                                    max -= mOneData.size();
                                    MediaBundleBean mediaBundleBean = MediaBundleBean.buildBundle(mMainScale, max);
                                    intent.putExtra("config", mediaBundleBean.setResult(1));
                                    startActivityForResult(intent, 1);
                                }
                            } else if (0 == billHotGalleryBean.status) {
                                notifyDataSetChanged(billHotGalleryBean.update(-1));
                                upload(billHotGalleryBean, new File(String.valueOf(billHotGalleryBean.image)));
                            }
                            break;
                        }
                    }
                } catch (Throwable tr) {
                    Log.e(tr);
                }
            }
        });
        mTwoAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                try {
                    super.onItemClick(itemView, position);
                    switch (itemView.getId()) {
                        case R.id.view_status: {
                            mTwoData.remove(position);
                            mTwoAdapter.notifyDataSetChanged();
                            break;
                        }
                        default: {
                            BillHotGalleryBean billHotGalleryBean = mTwoData.get(position);
                            if (-1 == billHotGalleryBean.type) {
                                int size = mTwoData.size(), max = TOTAL[1];
                                if (size >= max) {
                                    showToast(StringHandler.format("最多可上传%s张图片", max - 1));
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, GallerySelectorActivity.class);
                                    max -= mTwoData.size();
                                    // Allows at most 9 picks per round: size 1 gives 21 - 1 = 20,
                                    // which is clamped to 9; size 15 gives 6, which is kept.
                                    max = max - 9 < 0 ? max : 9;
                                    MediaBundleBean mediaBundleBean = MediaBundleBean.buildBundle(mSubScale, max);
                                    intent.putExtra("config", mediaBundleBean.setResult(1));
                                    // Request code 2 makes onActivityResult add the picked images
                                    // to the detail list, and code 1 to the lead list.
                                    startActivityForResult(intent, 2);
                                }
                            } else if (0 == billHotGalleryBean.status) {
                                notifyDataSetChanged(billHotGalleryBean.update(-1));
                                upload(billHotGalleryBean, new File(String.valueOf(billHotGalleryBean.image)));
                            }
                            break;
                        }
                    }
                } catch (Throwable tr) {
                    Log.e(tr);
                }
            }
        });
        // Seeds both lists with their placeholder, then onRefresh redraws them and closes any
        // dialog or refresh state.
        mOneData.addAll(mOneOrigin);
        mTwoData.addAll(mTwoOrigin);
        mOneAdapter.notifyDataSetChanged();
        mTwoAdapter.notifyDataSetChanged();
        onRefresh(srl_container);
    }

    /**
     * Returns the inverse of the base class's result.
     */
    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * The scales are queried again on reconnect, before the base handling runs.
     */
    @Override
    public int onConnected(int state) {
        queryScale();
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T t) {
        queryScale();
        return super.onValidState(t);
    }

    /**
     * Only tv_submit does work; view_status and view_touch_others only log, and ids with no case,
     * such as tv_one and tv_two, do nothing.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.view_status: {
                    Log.e("OnClick.");
                    break;
                }
                case R.id.view_touch_others: {
                    Log.e("OnClick.");
                    break;
                }
                case R.id.tv_submit: {
                    // Counts include the placeholder: size 3 (2 images) is rejected and size 4 (3
                    // images) passes, matching the minimum of 3. The upper limit is enforced by
                    // the picker, not here.
                    if (mOneData.size() <= MAX_MASTER) {
                        showToast(StringHandler.format("导读图最少%s张，最多%s张", MAX_MASTER, TOTAL[0] - 1));
                        return;
                    }
                    if (!hasMaster(mOneData)) {
                        showToast("请先设置默认主图");
                        return;
                    }
                    // The detail list needs at least one image besides the placeholder.
                    if (mTwoData.size() <= 1) {
                        showToast(StringHandler.format("详情图最少%s张，最多%s张", 1, TOTAL[1] - 1));
                        return;
                    }
                    // Upload checks come after the count checks, so the user hears about missing
                    // images before pending uploads.
                    if (!hasUpload(mOneData)) {
                        showToast("请先上传导读图");
                        return;
                    }
                    if (!hasUpload(mTwoData)) {
                        showToast("请先上传详情图");
                        return;
                    }
                    List<ImageBean> imageBeanList = new ArrayList<>(),
                            detailBeanList = new ArrayList<>();
                    // The logo defaults to the default image's resource id as a string and is
                    // replaced by the main image's URI. Lead images go into master and detail
                    // images into album; entries without a uri are skipped.
                    String logo = String.valueOf(R.mipmap.default_image);
                    for (BillHotGalleryBean tmp : mOneData) {
                        if (StringHandler.isEmpty(tmp.uri)) continue;
                        if (tmp.master) logo = tmp.uri;
                        detailBeanList.add(new ImageBean(tmp.id, tmp.uri));
                    }
                    for (BillHotGalleryBean tmp : mTwoData) {
                        if (StringHandler.isEmpty(tmp.uri)) continue;
                        imageBeanList.add(new ImageBean(tmp.id, tmp.uri));
                    }
                    mBillHotBundleBean.buildLogo(logo).buildMaster(detailBeanList);
                    mBillHotBundleBean.buildAlbum(imageBeanList);
                    postBillInfo();
                    break;
                }
            }
        } catch (Throwable tr) {
            Log.e(tr);
        }
    }

    /**
     * Each step has its own try, so a failure in one redraw does not skip the others;
     * dismissDialog also ends the refresh and load-more animations.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            if (null != mOneAdapter) mOneAdapter.notifyDataSetChanged();
        } catch (Throwable tr) {
            Log.e(tr);
        }
        try {
            if (null != mTwoAdapter) mTwoAdapter.notifyDataSetChanged();
        } catch (Throwable tr) {
            Log.e(tr);
        }
        try {
            dismissDialog();
        } catch (Throwable tr) {
            Log.e(tr);
        }
    }

    /**
     * There is no paging: load-more behaves the same as a refresh.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    /**
     * Every upload and submit callback calls dismissDialog, so each finished request also stops
     * the pull-to-refresh spinner.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two picker request codes with RESULT_OK are handled; anything else is ignored.
        if ((1 == requestCode || 2 == requestCode) && RESULT_OK == resultCode) {
            try {
                List<BillHotGalleryBean> tmp = findBundle(data.getExtras());
                if (!tmp.isEmpty()) {
                    boolean oneContainer = 1 == requestCode;
                    List<BillHotGalleryBean> galleryBeanList = oneContainer ? mOneData : mTwoData;
                    // Inserting at size - 1 keeps the placeholder last; each picked entry then
                    // starts its own upload from its image path.
                    galleryBeanList.addAll(galleryBeanList.size() - 1, tmp);
                    ((oneContainer ? mOneAdapter : mTwoAdapter)).notifyDataSetChanged();
                    for (BillHotGalleryBean billHotGalleryBean : tmp)
                        upload(billHotGalleryBean, new File(String.valueOf(billHotGalleryBean.image)));
                }
            } catch (Throwable tr) {
                Log.e(tr);
            }
        }
    }

    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable tr) {
            Log.e(tr);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> findBundle(Bundle bundle) {
        List<T> result = new ArrayList<>();
        if (null != bundle && null != bundle) {
            try {
                Object tmp = bundle.get("data");
                if (tmp instanceof Collection) {
                    Collection<T> value = (Collection<T>) tmp;
                    if (null != value && !value.isEmpty()) result.addAll(value);
                }
            } catch (Throwable tr) {
                Log.e(tr);
            }
        }
        return result;
    }

    /**
     * True once any non-null entry has the master flag; false for a null or empty list.
     */
    private boolean hasMaster(List<BillHotGalleryBean> galleryBeanList) {
        boolean result = false;
        try {
            if (null != galleryBeanList && !galleryBeanList.isEmpty())
                for (BillHotGalleryBean tmp : galleryBeanList) {
                    if (null != tmp && tmp.master) {
                        result = true;
                        break;
                    }
                }
        } catch (Throwable tr) {
            Log.e(tr);
        }
        return result;
    }

    /* 除添加占位项外是否全部上传成功 */
    private boolean hasUpload(List<BillHotGalleryBean> galleryBeanList) {
        // source assumes exactly one placeholder and target counts non-placeholder entries with
        // status 1. For example, [a status 1, b status 0, placeholder] gives 2 against 1, so
        // false. A null or empty list gives 0 == 0, so true.
        int source = 0, target = 0;
        try {
            if (null != galleryBeanList && !galleryBeanList.isEmpty()) {
                source = galleryBeanList.size() - 1;
                for (BillHotGalleryBean tmp : galleryBeanList)
                    if (null != tmp && -1 != tmp.type && 1 == tmp.status) ++target;
            }
        } catch (Throwable tr) {
            Log.e(tr);
        }
        return source == target;
    }

    /**
     * With a bean, only the first argument is used: it is looked up with indexOf in both lists and
     * only its row is refreshed in whichever list holds it. With no argument, both grids are
     * redrawn in full.
     */
    private void notifyDataSetChanged(BillHotGalleryBean... galleryBeanArr) {
        try {
            if (null != mOneAdapter) {
                if (null != galleryBeanArr && galleryBeanArr.length > 0) {
                    int index = mOneData.indexOf(galleryBeanArr[0]);
                    if (-1 < index) mOneAdapter.notifyItemChanged(index);
                } else {
                    mOneAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable tr) {
            Log.e(tr);
        }

        try {
            if (null != mTwoAdapter) {
                if (null != galleryBeanArr && galleryBeanArr.length > 0) {
                    int index = mTwoData.indexOf(galleryBeanArr[0]);
                    if (-1 < index) mTwoAdapter.notifyItemChanged(index);
                } else {
                    mTwoAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable tr) {
            Log.e(tr);
        }
    }

    /**
     * Passes the picker scale arrays to ImageScaleHelper; any failure is only logged.
     */
    private void queryScale() {
        try {
            ImageScaleHelper.queryScale(mContext, 4, mMainScale, mSubScale);
        } catch (Throwable tr) {
            Log.e(tr);
        }
    }

    /**
     * Offline, the entry is marked failed at once, so a tap can retry it. Online, the files go
     * under the key "ul" with id, token and type 2 as form parameters. Every exit path redraws the
     * entry and dismisses the dialog.
     */
    private void upload(final BillHotGalleryBean galleryBean, final File... files) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                notifyDataSetChanged(galleryBean.update(0));
            } else {
                if (null != files && files.length > 0) {
                    Map<String, String> params = new HashMap<String, String>() {
                        {
                            IntrepidApplication intrepidApplication = IntrepidApplication.getInstance();
                            put("id", intrepidApplication.getId());
                            put("token", intrepidApplication.getToken());
                            put("type", String.valueOf(2));
                        }
                    };

                    Map<String, List<File>> fileMap = Collections.singletonMap("ul", Arrays.asList(files));
                    UploadHelper.uploadImage(mContext, params, fileMap, new Callback<UploadRespBean, Throwable>() {

                        @Override
                        public void onSuccessful(UploadRespBean uploadRespBean) {
                            try {
                                // A false result from statusCodeHandler is taken as success: the
                                // entry gets the server id and image path, and the image is loaded
                                // through ImageHelper. A true result marks the entry failed.
                                if (!StatusHandler.statusCodeHandler(mContext, uploadRespBean)) {
                                    UploadDataBean uploadDataBean = uploadRespBean.data;
                                    if (null != uploadDataBean) {
                                        galleryBean.update(uploadDataBean.id, uploadDataBean.imgPath);
                                        ImageHelper.imageLoader(uploadDataBean.imgPath);
                                    }
                                } else {
                                    galleryBean.update(0);
                                }
                            } catch (Throwable tr) {
                                galleryBean.update(0);
                                Log.e(tr);
                            }
                            notifyDataSetChanged(galleryBean);
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            notifyDataSetChanged(galleryBean.update(0));
                            Log.e(throwable);
                            dismissDialog();
                        }
                    });
                } else {
                    showToast("至少上传一张图片");
                }
            }
        } catch (Throwable tr) {
            notifyDataSetChanged(galleryBean.update(0));
            dismissDialog();
            Log.e(tr);
        }
    }

    /**
     * Offline, it only shows a toast and no dialog. Online, it shows the loading dialog and posts
     * every bundle field, including the logo, master and album built in onClick. The request is
     * tagged with mContext, which OkGo can use to cancel it.
     */
    private void postBillInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                showsDialog();
                IntrepidApplication intrepidApplication = IntrepidApplication.getInstance();
                String server = ServerHelper.buildServer("/HuiLife_Api/MerchantSide/SeckillInsert.php?dev=1");
                PostRequest postRequest = OkGo.post(server).tag(mContext);
                postRequest = (PostRequest) postRequest.params("id", intrepidApplication.getId());
                postRequest = (PostRequest) postRequest.params("token", intrepidApplication.getToken());
                postRequest = (PostRequest) postRequest.params("title", mBillHotBundleBean.title);
                postRequest = (PostRequest) postRequest.params("orgPrice", mBillHotBundleBean.orgPrice);
                postRequest = (PostRequest) postRequest.params("price", mBillHotBundleBean.price);
                postRequest = (PostRequest) postRequest.params("invite_amount", mBillHotBundleBean.invite_amount);
                postRequest = (PostRequest) postRequest.params("booking", mBillHotBundleBean.booking);
                postRequest = (PostRequest) postRequest.params("peoType", mBillHotBundleBean.peoType);
                postRequest = (PostRequest) postRequest.params("offerNum", mBillHotBundleBean.offerNum);
                postRequest = (PostRequest) postRequest.params("limitNum", mBillHotBundleBean.limitNum);
                postRequest = (PostRequest) postRequest.params("startTime", mBillHotBundleBean.startTime);
                postRequest = (PostRequest) postRequest.params("endTime", mBillHotBundleBean.endTime);
                postRequest = (PostRequest) postRequest.params("closingDate", mBillHotBundleBean.closingDate);
                postRequest = (PostRequest) postRequest.params("setMealDetails", mBillHotBundleBean.setMealDetails);
                postRequest = (PostRequest) postRequest.params("summary", mBillHotBundleBean.summary);
                postRequest = (PostRequest) postRequest.params("logo", mBillHotBundleBean.logo);
                postRequest = (PostRequest) postRequest.params("master", mBillHotBundleBean.master);
                postRequest = (PostRequest) postRequest.params("album", mBillHotBundleBean.album);
                RequestHelper.execute(postRequest, new Callback<BaseRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(BaseRespBean baseRespBean) {
                        try {
                            // On a false result from statusCodeHandler, the server message is
                            // shown and the screen returns RESULT_OK and finishes; in every other
                            // case the screen stays open.
                            if (!StatusHandler.statusCodeHandler(mContext, baseRespBean)) {
                                showToast(baseRespBean.msg);
                                setResult(RESULT_OK);
                                finish();
                            }
                        } catch (Throwable tr) {
                            Log.e(tr);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable tr) {
            dismissDialog();
            Log.e(tr);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bill_hot_gallery;
    }

}
