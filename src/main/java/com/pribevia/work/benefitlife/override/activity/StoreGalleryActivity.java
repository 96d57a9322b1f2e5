/*
 * Screen for editing a store's gallery: one logo image in the top grid and up to nine album images
 * in the bottom grid, each grid ending in a placeholder bean of type -1 that acts as the add tile.
 * Refresh fetches the saved gallery and rebuilds both lists, and picking images starts
 * GallerySelectorActivity and uploads each result as it returns. Upload callbacks change the beans
 * in place and redraw only their rows. Submit posts the logo URI and the album as JSON once every
 * album entry has a URI. Each network callback ends in dismissDialog, which also stops the refresh
 * layout's indicators.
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
import com.pribevia.work.benefitlife.override.adapter.StoreGalleryAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ImageBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.GalleryRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UploadRespBean;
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

/**
 * 门店图册
 */

public class StoreGalleryActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    View root_container;
    MultipleTitleBar mtb_title;
    SmartRefreshLayout srl_container;
    TextView tv_one, tv_two;
    RecyclerView one_container, two_container;
    AppCompatTextView tv_submit;
    /**
     * Backing lists for the two adapters; the adapters hold these same instances, so every change
     * must be followed by a notify call.
     */
    private final List<BillHotGalleryBean> mOneData = new ArrayList<>(), mTwoData = new ArrayList<>();
    /**
     * Aspect ratios for the logo and album pickers, starting at 1:1 and passed to ImageScaleHelper
     * on refresh; the selector gets whatever values they hold at tap time.
     */
    private final int[] mMainScale = {1, 1}, mSubScale = {1, 1};
    /**
     * Single placeholder beans that are reused by reference: adding them to mOneData or mTwoData
     * inserts the same objects, so updating the logo entry also changes mOneOrigin's bean.
     */
    private final List<BillHotGalleryBean> mOneOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_logo)),
            mTwoOrigin = Collections.singletonList(new BillHotGalleryBean(-1, R.mipmap.icon_home));
    private Adapter mOneAdapter, mTwoAdapter;

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            // A non-empty "data" extra preloads the shared logo placeholder, which initData then
            // copies into mOneData.
            String data = IntentHelper.getValue(getIntent(), "data");
            if (!StringHandler.isEmpty(data))
                mOneOrigin.get(0).update(data);
        } catch (Throwable e) {
            Log.e(e);
        }
        setStatusColor(Color.TRANSPARENT);
    }

    @Override
    public void initData() {
        int titleBarTextColor = Color.parseColor("#333333");
        // Pads the root by three quarters of the status bar height, e.g. 24px gives 18px, because
        // the status bar is set transparent.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftText("取消", ResourcesHelper.getDimension(R.dimen.sp_15), titleBarTextColor)
                .setTitle("门店图册", ResourcesHelper.getDimension(R.dimen.sp_17), titleBarTextColor)
                .setRightThreeInvisibleImage();
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        int decorationWidth = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
        one_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The first constructor argument (1 or 2) tells StoreGalleryAdapter which grid it serves.
        one_container.setAdapter(mOneAdapter = new StoreGalleryAdapter(1, mContext, mOneData));
        one_container.addItemDecoration(new GridDividerItemDecoration(decorationWidth, Color.TRANSPARENT));
        two_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        two_container.setAdapter(mTwoAdapter = new StoreGalleryAdapter(2, mContext, mTwoData));
        two_container.addItemDecoration(new GridDividerItemDecoration(decorationWidth, Color.TRANSPARENT));
        mOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            public void onItemClick(View v, int position) {
                try {
                    super.onItemClick(v, position);
                    // A tap on view_status deletes or resets an item; a tap anywhere else either
                    // opens the picker or retries an upload.
                    if (v.getId() != R.id.view_status) {
                        BillHotGalleryBean data = mOneData.get(position);
                        // Type -1 is the add tile, so tapping it opens the picker using the logo
                        // aspect ratio.
                        if (-1 == data.type) {
                            Intent selector = new Intent();
                            selector.setClass(mContext, GallerySelectorActivity.class);
                            selector.putExtra("config", MediaBundleBean.buildBundle(mMainScale));
                            startActivityForResult(selector, 1);
                        } else if (data.status == 0) {
                            notifyDataSetChanged(data.update(-1));
                            upload(data, new File(String.valueOf(data.image)));
                        }
                    } else {
                        // The logo grid has one entry, so instead of being removed it is reset to
                        // the default logo image with type -1.
                        findLastBean(mOneData).update(-1, R.mipmap.icon_logo);
                        mOneAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        mTwoAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            public void onItemClick(View v, int position) {
                try {
                    super.onItemClick(v, position);
                    if (v.getId() != R.id.view_status) {
                        BillHotGalleryBean data = mTwoData.get(position);
                        if (-1 == data.type) {
                            // The list includes the trailing add tile, so a size of 10 means nine
                            // real images and the cap has been reached.
                            if (mTwoData.size() >= 10) {
                                showToast(StringHandler.format("最多可上传%s张图片", 9));
                            } else {
                                Intent selector = new Intent();
                                selector.setClass(mContext, GallerySelectorActivity.class);
                                // Lets the picker return only as many images as keep the album at
                                // nine, e.g. four images plus the add tile gives size 5, so 5 more
                                // may be chosen.
                                int maxSelected = 10 - mTwoData.size();
                                selector.putExtra("config",
                                        MediaBundleBean.buildBundle(mSubScale, maxSelected));
                                startActivityForResult(selector, 2);
                            }
                        } else if (data.status == 0) {
                            notifyDataSetChanged(data.update(-1));
                            upload(data, new File(String.valueOf(data.image)));
                        }
                    } else {
                        // Album entries are removed outright; the add tile stays last because it
                        // has no view_status to tap.
                        mTwoData.remove(position);
                        mTwoAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // Seeds each grid with its add tile before the first fetch, so the screen is never empty
        // while the request is in flight.
        mOneData.addAll(mOneOrigin);
        mTwoData.addAll(mTwoOrigin);
        mOneAdapter.notifyDataSetChanged();
        mTwoAdapter.notifyDataSetChanged();
        // The initial load goes through the same path as pull-to-refresh.
        onRefresh(srl_container);
    }

    public void onClick(View view) {
        try {
            if (view.getId() == R.id.tv_submit) {
                // A missing logo URI, which happens when no logo was uploaded or loaded, blocks
                // saving.
                if (StringHandler.isEmpty(mOneData.get(0).uri)) showToast("必须设置LOGO才能保存");
                else postGalleryInfo();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryGalleryInfo();
        queryScale();
    }

    /**
     * Load-more simply reloads everything, because the gallery is not paged.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                try {
                    // A missing or unexpected "data" extra gives an empty list from findBundle, so
                    // nothing changes.
                    if (RESULT_OK == resultCode) {
                        List<BillHotGalleryBean> selectData = findBundle(data.getExtras());
                        if (!selectData.isEmpty()) {
                            // Only the first selection is used: it is copied into the sole logo
                            // bean, which is then uploaded in place.
                            BillHotGalleryBean lastBean = findLastBean(mOneData).update(selectData.get(0));
                            upload(lastBean, new File(String.valueOf(lastBean.image)));
                            mOneAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                break;
            case 2:
                try {
                    if (RESULT_OK == resultCode) {
                        List<BillHotGalleryBean> selectData = findBundle(data.getExtras());
                        if (!selectData.isEmpty()) {
                            // Inserts before the last index so the add tile stays at the end, e.g.
                            // [a, b, add] plus [c] gives [a, b, c, add].
                            mTwoData.addAll(mTwoData.size() - 1, selectData);
                            mTwoAdapter.notifyDataSetChanged();
                            for (BillHotGalleryBean bean : selectData) {
                                upload(bean, new File(String.valueOf(bean.image)));
                            }
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                break;
        }
    }

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Takes the last entry of the list; the list must not be empty or get throws.
     */
    private BillHotGalleryBean findLastBean(List<BillHotGalleryBean> source) {
        return source.get(source.size() - 1);
    }

    /**
     * Reads the "data" extra as a collection of T using an unchecked cast; a null bundle, a
     * non-collection value or an empty collection gives an empty list.
     */
    private <T> List<T> findBundle(Bundle bundle) {
        List<T> selectData = new ArrayList<>();
        if (null != bundle && null != bundle) {
            try {
                Object datum = bundle.get("data");
                if (datum instanceof Collection) {
                    Collection<T> temp = (Collection<T>) datum;
                    if (null != temp && !temp.isEmpty()) {
                        selectData.addAll(temp);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return selectData;
    }

    /**
     * Null check because dismissDialog can run before binding or after the views have been
     * cleared.
     */
    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private <T> void buildGallery(List<BillHotGalleryBean> container, List<ImageBean> source) {
        try {
            if (null != container && null != source && !source.isEmpty()) {
                container.clear();
                // Compares by identity to tell the logo list from the album list, since both are
                // passed in through the same parameter.
                if (container == mOneData) {
                    container.addAll(mOneOrigin);
                    // Only the first image is used as the logo
                    for (ImageBean bean : source) {
                        // The loop breaks after one pass, so only source's first image fills the
                        // reused logo placeholder.
                        BillHotGalleryBean data = container.get(0);
                        data.update(bean.id, bean.imgPath);
                        break;
                    }
                } else {
                    List<BillHotGalleryBean> temp = new ArrayList<>();
                    for (ImageBean bean : source) {
                        try {
                            temp.add(BillHotGalleryBean.build(bean.id, bean.imgPath));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                    // Server images come first and the add tile is appended last, the order the
                    // add and remove logic relies on; a bean that fails to build is logged and
                    // skipped.
                    container.addAll(temp);
                    container.addAll(mTwoOrigin);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateGalleryInfo(GalleryRespBean data) {
        try {
            if (null != data && null != data.data) {
                buildGallery(mOneData, data.data.logo);
                buildGallery(mTwoData, data.data.album);
                notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * With a bean, redraws only its row in whichever list contains it by indexOf; with no
     * argument, fully redraws both grids.
     */
    private void notifyDataSetChanged(BillHotGalleryBean... data) {
        try {
            if (null != mOneAdapter) {
                if (null != data && data.length > 0) {
                    int update = mOneData.indexOf(data[0]);
                    if (-1 < update) mOneAdapter.notifyItemChanged(update);
                } else mOneAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (null != mTwoAdapter) {
                if (null != data && data.length > 0) {
                    int update = mTwoData.indexOf(data[0]);
                    if (-1 < update) mTwoAdapter.notifyItemChanged(update);
                } else mTwoAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Collects id and URI pairs for submission, skipping add tiles and entries that have no URI
     * yet.
     */
    private List<ImageBean> buildUris(List<BillHotGalleryBean> container) {
        List<ImageBean> uris = new ArrayList<>();
        try {
            if (null != container && !container.isEmpty()) {
                for (BillHotGalleryBean bean : container) {
                    if (-1 != bean.type && !StringHandler.isEmpty(bean.uri))
                        uris.add(new ImageBean(bean.id, bean.uri));
                }
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
        return uris;
    }

    private void queryGalleryInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                IntrepidApplication app = IntrepidApplication.getInstance();
                PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessAlbum.php?dev=1"));
                request.tag(mContext)
                        .params("id", app.getId())
                        .params("token", app.getToken());
                RequestHelper.execute(request, new Callback<GalleryRespBean, Throwable>() {
                    public void onSuccessful(GalleryRespBean data) {
                        try {
                            // A false result from statusCodeHandler is taken as success; otherwise
                            // that handler has already dealt with the response.
                            if (!StatusHandler.statusCodeHandler(mContext, data))
                                updateGalleryInfo(data);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable data) {
                        Log.e(data);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Fills mMainScale and mSubScale for later picker launches; failures are logged and leave the
     * current values in place.
     */
    private void queryScale() {
        try {
            ImageScaleHelper.queryScale(mContext, 5, mMainScale, mSubScale);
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
                List<ImageBean> album = buildUris(mTwoData);
                // Every album entry except the add tile must have a URI, e.g. three images of
                // which two are uploaded gives 2 against 3, and saving is refused.
                if (album.size() != mTwoData.size() - 1) {
                    showToast("请上传未上传的图片");
                } else {
                    showsDialog();
                    IntrepidApplication app = IntrepidApplication.getInstance();
                    PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UpdateStoreAlbum.php?dev=1"));
                    request.tag(mContext)
                            .params("id", app.getId())
                            .params("token", app.getToken())
                            .params("logo", mOneData.isEmpty() ? "" :
                                    StringHandler.defVal(mOneData.get(0).uri))
                            .params("album", new Gson().toJson(album));
                    RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean data) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                    showToast("保存成功");
                                    // The screen closes only when the save is accepted, and finish
                                    // reports RESULT_OK.
                                    finish();
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable data) {
                            Log.e(data);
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
     * Uploads the files for one bean and writes the server's id and image path back into that
     * bean; every outcome ends by redrawing the bean's row.
     */
    private void upload(final BillHotGalleryBean galleryBean, File... files) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                // Offline, the bean is passed 0 through update right away, so a later tap on it
                // can start a retry.
                notifyDataSetChanged(galleryBean.update(0));
            } else if (files == null || files.length <= 0) {
                showToast("至少上传一张图片");
            } else {
                UploadHelper.uploadImage(mContext, new HashMap<String, String>() {
                    {
                        IntrepidApplication app = IntrepidApplication.getInstance();
                        put("id", app.getId());
                        put("token", app.getToken());
                        // The files are sent under the "ul" key together with the session id,
                        // token and a type value of 1.
                        put("type", String.valueOf(1));
                    }
                }, Collections.singletonMap("ul", Arrays.asList(files)), new Callback<UploadRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UploadRespBean data) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                if (null != data.data) {
                                    // The server's id and path replace the local file reference,
                                    // and the image is preloaded through ImageHelper.
                                    galleryBean.update(data.data.id, data.data.imgPath);
                                    ImageHelper.imageLoader(data.data.imgPath);
                                }
                            } else {
                                // A response rejected by statusCodeHandler resets the bean the
                                // same way a network failure does.
                                galleryBean.update(0);
                            }
                        } catch (Throwable e) {
                            galleryBean.update(0);
                            Log.e(e);
                        }
                        notifyDataSetChanged(galleryBean);
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable data) {
                        notifyDataSetChanged(galleryBean.update(0));
                        Log.e(data);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            notifyDataSetChanged(galleryBean.update(0));
            dismissDialog();
            Log.e(e);
        }
    }

    public int getContentViewId() {
        return R.layout.activity_store_gallery;
    }
}
