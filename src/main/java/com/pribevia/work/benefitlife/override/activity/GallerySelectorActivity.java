/*
 * Lets the user pick images or videos from the device's MediaStore, grouped into albums, and hands
 * the choice back to the caller through setResult. A refresh requests permissions, queries
 * MediaStore on a thread pool, and rebuilds mClasses (album name to beans) and mSelector on the UI
 * thread. Tapping an album fills mCache and swaps the RecyclerView from the one-column album
 * adapter to the three-column item adapter. Both adapters share mSelected, so selection changes
 * made here appear in them after a notify call. Crop, preview and capture screens report back
 * through onActivityResult, which merges or forwards their results.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.GalleryAdapter;
import com.pribevia.work.benefitlife.override.adapter.GallerySelectorAdapter;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.GallerySelectorBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.callback.OnPermissionsListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ThreadPool;
import com.pribevia.work.benefitlife.override.helper.FileHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MediaHelper;
import com.pribevia.work.benefitlife.override.helper.RecyclerViewHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.GridDividerItemDecoration;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.InvalidObjectException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GallerySelectorActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * TYPE_LIST selects the album-list title bar; any other value, such as TYPE_NEXT, gets the
     * album-detail bar with a back arrow.
     */
    private static final int TYPE_LIST = -1;

    private static final int TYPE_NEXT = 1;

    private static final int REQUEST_CROP = 7;

    private static final int REQUEST_CAMERA = 8;

    private static final int REQUEST_PREVIEW = 1000;

    /**
     * CAMERA equals REQUEST_CAMERA and GALLERY equals REQUEST_PREVIEW; openCamera passes its
     * permission type straight to startActivityForResult, so a capture result reaches the
     * REQUEST_CAMERA branch only while CAMERA and REQUEST_CAMERA stay equal.
     */
    private static final int CAMERA = 8;

    private static final int GALLERY = 1000;

    View root_container;

    MultipleTitleBar mtb_title;

    TextView tv_tips;

    SmartRefreshLayout srl_container;

    RecyclerView rv_container;

    View one_container;

    View two_container;

    TextView tv_submit;

    TextView tv_three;

    private GridLayoutManager mGridLayoutManager;

    /**
     * mAdapter shows the open album's items (mCache) and mSelectorAdapter shows the album list
     * (mSelector); whichever is attached to rv_container decides how back and the title bar
     * behave.
     */
    private Adapter mAdapter, mSelectorAdapter;

    /**
     * Maps an album name to its items. The entry under getGalleryTitle() holds every queried item
     * and the others are per directory, so a bean may sit in two lists as the same object.
     */
    private final Map<String, List<BillHotGalleryBean>> mClasses = new HashMap<>();

    /**
     * Declared as an ArrayList because it is put into intents as a Serializable extra. It is also
     * handed to both adapters, so it is changed in place and never replaced.
     */
    private final ArrayList<BillHotGalleryBean> mSelected = new ArrayList<>();

    private final List<GallerySelectorBean> mSelector = new ArrayList<>();

    /**
     * Holds the items of the currently open album; index 0 is the camera tile (type 1) whenever
     * the album view is built.
     */
    private final List<BillHotGalleryBean> mCache = new ArrayList<>();

    /**
     * Holds the MediaStore row created before the capture app is launched; it is read back when
     * the capture result arrives.
     */
    private Uri mImageUri;

    private MediaBundleBean mMediaBundleBean;

    /**
     * With find(), the greedy prefix backtracks to the last slash that is still followed by
     * another slash, so group 1 is the parent directory name: for /sdcard/DCIM/Camera/a.jpg it is
     * Camera. A path with fewer than two slashes does not match and goes to OTHER.
     */
    private final Pattern REGEX = Pattern.compile(".*/(.*?)/.*?");

    private final String OTHER = "Other";

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.TRANSPARENT);
            Intent intent = getIntent();
            // The caller's configuration comes from the "config" extra; when it is absent, a
            // default image bundle is built so the rest of the activity has a bundle to read.
            mMediaBundleBean = (MediaBundleBean) intent.getSerializableExtra("config");
            if (null == mMediaBundleBean)
                mMediaBundleBean = MediaBundleBean.createImageBundle(0);
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status-bar height, since initSetting makes the
        // status bar transparent.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        switchTitleBar(TYPE_LIST);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        RecyclerViewHelper.clearItemAnimator(rv_container, 1);
        mAdapter = new GalleryAdapter(mContext, mCache, mSelected, mMediaBundleBean);
        // The screen starts on the album list, a one-column grid with mSelectorAdapter attached;
        // mAdapter is created above but is attached only when an album is opened.
        rv_container.setLayoutManager(mGridLayoutManager = new GridLayoutManager(mContext, 1));
        rv_container.setAdapter(mSelectorAdapter = new GallerySelectorAdapter(mContext, mSelector, mSelected));
        rv_container.addItemDecoration(new GridDividerItemDecoration((int) ResourcesHelper.getDimension(R.dimen.dp_3), Color.TRANSPARENT));
        // Tapping an album copies its items into mCache and switches to the three-column item
        // grid.
        mSelectorAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    GallerySelectorBean selectorBean = mSelector.get(position);
                    if (null != selectorBean)
                        switchContainer(selectorBean);
                } catch (Throwable ignored) {
                    Log.e(ignored);
                }
            }
        });
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // 拍照
                    final BillHotGalleryBean bean = mCache.get(position);
                    // Type 1 marks the camera tile at index 0 of mCache; tapping it asks for
                    // permissions and then launches the capture app.
                    if (1 == bean.type)
                        requestPermissions(CAMERA);
                    else {
                        // Multi-select runs when previews are enabled or in video mode. Otherwise,
                        // in image mode without preview, one tap picks a single image and leaves.
                        if (1 == mMediaBundleBean.preview || !hasImage()) {
                            // In image mode, a tap on the tv_status child opens the preview at
                            // this bean's position in mSelected instead of toggling it.
                            if (R.id.tv_status == view.getId() && hasImage())
                                // 预览
                                startGalleryPreview(mSelected.indexOf(bean));
                            else {
                                try {
                                    boolean selected = bean.selected;
                                    bean.selected = !selected;
                                    if (bean.selected) {
                                        // A positive maxNumber caps the selection: with maxNumber
                                        // 9 and 9 already chosen, selecting a tenth shows
                                        // galleryTips and restores its flag. Zero or less means no
                                        // limit.
                                        if (0 < mMediaBundleBean.maxNumber && mSelected.size() >= mMediaBundleBean.maxNumber) {
                                            showToast(mMediaBundleBean.galleryTips);
                                            bean.selected = selected;
                                        } else
                                            mSelected.add(bean);
                                    } else
                                        mSelected.remove(bean);
                                    // Only the visible rows are rebound, which is enough to redraw
                                    // their selection marks.
                                    notifySpecDataSetChanged();
                                    // 选中集合非空则计算选中的数量
                                    String numberString = "";
                                    // 如果集合不为空，则计算选中的数量，最多数量大于0则进行数量展示
                                    if (!mSelected.isEmpty()) {
                                        int size = mSelected.size();
                                        // Builds the label: 3 picked with maxNumber 9 gives
                                        // 确认(3/9), 3 picked with no limit gives 确认(3), and none
                                        // picked gives just 确认.
                                        if (0 >= mMediaBundleBean.maxNumber)
                                            numberString = StringHandler.format("(%s)", size);
                                        else
                                            numberString = StringHandler.format("(%s/%s)", size, mMediaBundleBean.maxNumber);
                                    }
                                    tv_submit.setText(String.format("确认%s", numberString));
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                updateSelectedNumber();
                            }
                        } else {
                            // Single-pick path: the bean replaces any earlier selection and
                            // receives the origin flag before the activity leaves.
                            mSelected.clear();
                            mSelected.add(bean);
                            // 更新选择信息
                            selectedResetMaster();
                            final Intent intent = new Intent();
                            // When force is 1 the pick must be cropped first; the bean is parked
                            // in tv_three's tag so the REQUEST_CROP branch can find it.
                            if (1 == mMediaBundleBean.force) {
                                tv_three.setTag(R.id.tag_key, bean);
                                intent.setClass(mContext, GalleryCropActivity.class);
                                intent.putExtra("title", mMediaBundleBean.cropTitle);
                                intent.putExtra("data", String.valueOf(bean.image));
                                intent.putExtra("scale", mMediaBundleBean.scale);
                                startActivityForResult(intent, REQUEST_CROP);
                            } else {
                                // Without forced cropping, the selection list is returned at once
                                // as the "data" extra.
                                intent.putExtra("data", mSelected);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                } catch (Throwable ignored) {
                    Log.e(ignored);
                }
            }
        });
        // Video mode shows one_container; image mode shows two_container only when preview is
        // enabled.
        if (hasImage()) {
            if (1 == mMediaBundleBean.preview)
                two_container.setVisibility(View.VISIBLE);
        } else
            one_container.setVisibility(View.VISIBLE);
        // Loads the media on first open through the same permission-gated path that
        // pull-to-refresh uses.
        onRefresh(srl_container);
    }

    /**
     * Handles every view wired in the view binder, telling them apart by id.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.title_left_image:
                    // 后退
                    switchContainer(TYPE_LIST);
                    break;
                // tv_tips reloads the media; the null check skips the reload when the adapters
                // have not been built yet.
                case R.id.tv_tips:
                    // 刷新资源
                    if (null != mSelectorAdapter)
                        onRefresh(srl_container);
                    break;
                case R.id.title_right_name:
                    // 关闭
                    finish();
                    break;
                case R.id.tv_preview:
                    if (mSelected.isEmpty())
                        showToast("请至少选择一张图片");
                    else
                        startGalleryPreview();
                    break;
                case R.id.tv_origin:
                    // 原图
                    mMediaBundleBean.origin = hasOrigin() ? 0 : 1;
                    view.setSelected(hasOrigin());
                    break;
                case R.id.tv_three:
                case R.id.tv_submit:
                    // 提交
                    if (mSelected.isEmpty())
                        showToast(StringHandler.format("请至少选择%s", hasImage() ? "一张图片" : "一个视频"));
                    else {
                        // Submitting images goes through the preview screen, whose result returns
                        // as REQUEST_PREVIEW; videos are returned straight away.
                        if (hasImage())
                            startGalleryPreview();
                        else {
                            selectedResetMaster();
                            Intent intent = new Intent();
                            intent.putExtra("data", mSelected);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    break;
            }
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    /**
     * Every refresh, and every load-more through onLoadMore, repeats the whole permission check
     * and media query; there is no paging.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestPermissions(GALLERY);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    /**
     * Closing the loading dialog also ends any pull-to-refresh or load-more spinner.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    try {
                        // 刷新照相返回图片
                        if (RESULT_OK == resultCode && null != mImageUri) {
                            // 初始化相册列表
                            buildCamera();
                            // 获取文件路径
                            final String realPath = FileHelper.getRealFilePath(mContext, mImageUri);
                            if (!StringHandler.isEmpty(realPath)) {
                                // buildCamera without a flag adds the camera tile only when mCache
                                // is empty, which guarantees index 0 exists, so adding at index 1
                                // places the new capture right after the tile. addBeanToCache with
                                // true then puts it at the front of the all-items album and of its
                                // directory album.
                                final BillHotGalleryBean bean = new BillHotGalleryBean(getType(), realPath);
                                // 插在拍照位置之后
                                mCache.add(1, bean);
                                // 刷新相册
                                MediaHelper.refreshGallery(realPath);
                                // 刷新数据源
                                refreshDataSetChanged();
                                // 添加到集合
                                addBeanToCache(bean, true);
                                // 处理缩略图
                                generateThumbnail();
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    break;
                case REQUEST_CROP:
                    try {
                        // 裁剪图片返回，等效于重新选择图片
                        if (RESULT_OK == resultCode && null != intent) {
                            // The crop screen returns the new file path. It overwrites the parked
                            // bean's image, and that bean is the same object held in mSelected, so
                            // the returned list carries the cropped path. The crop intent itself
                            // is reused as the result.
                            String path = intent.getStringExtra("data");
                            if (!StringHandler.isEmpty(path)) {
                                Object o = tv_three.getTag(R.id.tag_key);
                                if (o instanceof BillHotGalleryBean)
                                    ((BillHotGalleryBean) o).image = path;
                                intent.putExtra("data", mSelected);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    break;
                case REQUEST_PREVIEW:
                    // Without an intent there is nothing to merge, so the selection stays as it
                    // was.
                    if (null == intent)
                        return;
                    try {
                        // 预览界面确认则直接返回结果，否则将带回的数据应用到选中数据上
                        if (RESULT_OK == resultCode) {
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        }
                        // The preview's list is matched to mSelected by image path. Each match
                        // copies crop state and the selected flag, and beans deselected in the
                        // preview are collected for removal. The inner loop stops at the first
                        // path match.
                        List<BillHotGalleryBean> beans = findBundle(intent.getExtras());
                        if (beans.isEmpty())
                            return;
                        final List<BillHotGalleryBean> removeList = new ArrayList<>();
                        for (BillHotGalleryBean bean : mSelected) {
                            for (BillHotGalleryBean child : beans) {
                                try {
                                    if (null == bean || null == child)
                                        continue;
                                    else {
                                        if (StringHandler.equals(bean.image, child.image)) {
                                            bean.cropState = child.cropState;
                                            bean.cropPath = child.cropPath;
                                            if (!(bean.selected = child.selected))
                                                removeList.add(bean);
                                            break;
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            }
                        }
                        // Removal happens after the loops because mSelected cannot be modified
                        // while it is being iterated.
                        if (!removeList.isEmpty()) {
                            mSelected.removeAll(removeList);
                            updateSelectedNumber();
                        }
                        notifySpecDataSetChanged();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    break;
            }
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // 返回键时若在相册详情则切回相册列表
            if (KeyEvent.KEYCODE_BACK == keyCode && rv_container.getAdapter() == mAdapter) {
                switchContainer(TYPE_LIST);
                return true;
            }
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * titles is optional; the detail bar takes its title from StringHandler.find with
     * getGalleryTitle() as the fallback argument.
     */
    private void switchTitleBar(int type, String... titles) {
        try {
            int color = Color.parseColor("#333333");
            float middle = ResourcesHelper.getDimension(R.dimen.sp_17);
            float right = ResourcesHelper.getDimension(R.dimen.sp_15);
            switch (type) {
                case TYPE_LIST:
                    final String galleryTitle = "相册列表";
                    mtb_title.setLeftInvisibleImage()
                            .setTitle(galleryTitle, middle, color)
                            .setRightText("取消", right, color);
                    break;
                default:
                    String title = StringHandler.find(getGalleryTitle(), titles);
                    mtb_title.setLeftImage(R.mipmap.icon_left)
                            .setTitle(title, middle, color)
                            .setRightThreeInvisibleImage();
                    break;
            }
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    /**
     * Takes an Integer to show the album list or a GallerySelectorBean to open that album; any
     * other type does nothing.
     */
    private void switchContainer(Object extra) {
        try {
            if (extra instanceof Integer) {
                // 切换Adapter
                switchTitleBar(TYPE_LIST);
                mGridLayoutManager.setSpanCount(1);
                rv_container.setAdapter(mSelectorAdapter);
                refreshDataSetChanged();
            } else if (extra instanceof GallerySelectorBean) {
                // mCache is rebuilt from the chosen album each time, with a fresh camera tile in
                // front, so items from the previously open album do not remain.
                mCache.clear();
                // 只能是BillHotGalleryBean相关数据
                GallerySelectorBean selectorBean = (GallerySelectorBean) extra;
                switchTitleBar(TYPE_NEXT, selectorBean.name);
                mCache.add(new BillHotGalleryBean(1, R.mipmap.icon_camera));
                mCache.addAll(selectorBean.beans);
                mGridLayoutManager.setSpanCount(3);
                rv_container.setAdapter(mAdapter);
                refreshDataSetChanged();
            }
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    private RecyclerView.Adapter findAdapter() {
        return rv_container.getAdapter();
    }

    /**
     * Notifies whichever adapter is currently attached, so callers need not know which view is
     * showing.
     */
    private void refreshDataSetChanged() {
        try {
            RecyclerView.Adapter adapter = findAdapter();
            if (null != adapter)
                adapter.notifyDataSetChanged();
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    private void notifySpecDataSetChanged() {
        try {
            RecyclerView.Adapter adapter = findAdapter();
            if (null != adapter) {
                // Rebinds only the visible range: with first visible 3 and last visible 11, it
                // rebinds 11 - 3 + 1 = 9 items starting at 3.
                int minPos = mGridLayoutManager.findFirstVisibleItemPosition();
                adapter.notifyItemRangeChanged(minPos, mGridLayoutManager.findLastVisibleItemPosition() - minPos + 1);
            }
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    private void finishRefreshHandler() {
        try {
            if (null == srl_container)
                return;
            srl_container.finishRefresh();
            srl_container.finishLoadMore();
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    /**
     * Type 1 means video mode, as the video MIME type and capture action chosen elsewhere show;
     * any other value means images.
     */
    private boolean hasImage() {
        return 1 != mMediaBundleBean.type;
    }

    private boolean hasOrigin() {
        return 1 == mMediaBundleBean.origin;
    }

    /**
     * Returns the bean type for queried and captured media, which differs from the camera tile's
     * type 1.
     */
    private int getType() {
        return hasImage() ? 8 : 9;
    }

    private void updateSelectedNumber() {
        try {
            int totalNumber = calcTotalNumber();
            if (0 == totalNumber)
                tv_three.setText("选取");
            else
                tv_three.setText(StringHandler.format("选取(%s)", totalNumber));
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    /**
     * The count shown on tv_three is just the selection size.
     */
    private int calcTotalNumber() {
        return mSelected.size();
    }

    /**
     * Stamps the current origin choice on every selected bean and, when result is non-zero, calls
     * reset() on each. It runs before each hand-off to preview, crop or return, and a failure on
     * one bean is logged while the rest still run.
     */
    private void selectedResetMaster() {
        try {
            for (BillHotGalleryBean bean : mSelected) {
                if (null != bean) {
                    try {
                        bean.origin = hasOrigin();
                        if (0 != mMediaBundleBean.result)
                            bean.reset();
                    } catch (Throwable ignored) {
                        Log.e(ignored);
                    }
                }
            }
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    /**
     * Copies the "data" extra into a new list when it is a Collection; a missing bundle, another
     * type or an empty collection all yield an empty list. Elements are added without a type
     * check.
     */
    private <T> List<T> findBundle(Bundle bundle) {
        List<T> beans = new ArrayList<>();
        if (null != bundle) {
            try {
                Object obj = bundle.get("data");
                if (obj instanceof Collection) {
                    Collection collection = (Collection) obj;
                    if (!collection.isEmpty())
                        beans.addAll(collection);
                }
            } catch (Throwable ignored) {
                Log.e(ignored);
            }
        }
        return beans;
    }

    /**
     * indexes is optional; StringHandler.find picks the preview's starting index from it, with 0
     * passed as the fallback. The config bundle carries mSelected as its object.
     */
    private void startGalleryPreview(Integer... indexes) {
        try {
            selectedResetMaster();
            Intent intent = new Intent();
            mMediaBundleBean.setIndex(StringHandler.find(0, indexes));
            intent.putExtra("config", mMediaBundleBean.setObject(mSelected));
            intent.setClass(mContext, GalleryPreviewActivity.class);
            startActivityForResult(intent, REQUEST_PREVIEW);
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    /**
     * Passing true empties mCache and mSelected first; either way the camera tile is inserted only
     * when mCache is empty.
     */
    private void buildCamera(boolean... flag) {
        try {
            if (null != flag && 0 < flag.length && flag[0]) {
                mCache.clear();
                mSelected.clear();
            }
            // 插入拍照位置
            if (mCache.isEmpty())
                mCache.add(new BillHotGalleryBean(1, R.mipmap.icon_camera));
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    /**
     * Creates a MediaStore row, image or video by mode, and returns its URI for the capture app to
     * write into. The row goes to external storage when it is mounted and to internal storage
     * otherwise. Any failure leaves result null and ends in InvalidObjectException, which
     * openCamera turns into a toast.
     */
    private Uri createImagePathUri() throws Throwable {
        Uri result = null;
        try {
            final boolean hasImage = hasImage();
            final ContentValues contentValues = new ContentValues(3);
            final long millis = System.currentTimeMillis();

            // 设置时间
            contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, millis);
            // 设置类型
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, hasImage ? "image/jpeg" : "video/*");
            final String format = "yyyyMMdd_HHmmss";
            // The display name uses the same millis as DATE_TAKEN, formatted as yyyyMMdd_HHmmss in
            // the default locale.
            String displayName = new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
            // 设置名字
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);

            boolean equals = StringHandler.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState());

            if (hasImage) {
                // 插入图片信息
                result = getContentResolver().insert(equals ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues);
            } else {
                // 插入视频信息
                result = getContentResolver().insert(equals ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI, contentValues);
            }
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
        // 如果为空则抛出异常，打印StackTrace信息
        if (null == result)
            throw new InvalidObjectException("The create uri failed.");
        return result;
    }

    /**
     * Both types ask for the same three permissions. Once they are granted, the gallery query runs
     * on the thread pool, while the camera launches on the calling thread.
     */
    private void requestPermissions(int type) {
        try {
            requestPermissions(type, new OnPermissionsListener() {
                @Override
                public void onPermissionGranted() {
                    // type is compared with GALLERY and CAMERA; any other value does nothing after
                    // the grant.
                    switch (type) {
                        case GALLERY:
                            ThreadPool.getInstance().submit(() -> openGallery(type));
                            break;
                        case CAMERA:
                            openCamera(type);
                            break;
                    }
                }

                @Override
                public void onPermissionDenied() {
                    showToast(R.string.permission);
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    private void openCamera(int type) {
        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
                Toast.makeText(mContext, "请先检查存储设置", Toast.LENGTH_SHORT).show();
            else {
                // 创建图片路径
                mImageUri = createImagePathUri();
                // 启动Activity
                Intent intent = new Intent(hasImage() ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
                // From Android N on, the storage permission is checked again before the URI is
                // passed as EXTRA_OUTPUT; without it only a toast is shown.
                if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                    if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        Toast.makeText(mContext, "请开启存储权限", Toast.LENGTH_SHORT).show();
                    else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                        startActivityForResult(intent, type);
                    }
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                    startActivityForResult(intent, type);
                }
            }
        } catch (Throwable e) {
            showToast("请检查相机状态");
            Log.e(type, e);
        }
    }

    /**
     * Runs on a pool thread: it reads every path from the cursor there, then posts the album
     * rebuild to the UI thread.
     */
    private void openGallery(int type) {
        try {
            if (!StringHandler.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState()))
                showToast("请检查手机存储状态");
            else {
                final String sortOrder = String.format("%s DESC", BaseColumns._ID);
                // Image or video rows only. SIZE>0 skips empty files, and _ID DESC lists the
                // newest rows first.
                final String[] selectionArgs = {String.valueOf(hasImage() ? FileColumns.MEDIA_TYPE_IMAGE : FileColumns.MEDIA_TYPE_VIDEO)};
                final Uri url = MediaStore.Files.getContentUri("external");
                final String selection = String.format("%s=? AND %s>0", FileColumns.MEDIA_TYPE, FileColumns.SIZE);
                final String[] columns = {BaseColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
                final Cursor cursor = getContentResolver().query(url, columns, selection, selectionArgs, sortOrder);
                if (null != cursor) {
                    final List<String> paths = new ArrayList<>();
                    while (cursor.moveToNext())
                        paths.add(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
                    try {
                        // The lists read by the adapters are rebuilt on the UI thread.
                        runOnUiThread(() -> {
                            try {
                                // In video mode each reload also clears mCache and mSelected and
                                // re-adds the camera tile.
                                if (!hasImage())
                                    buildCamera(true);
                                final List<BillHotGalleryBean> beans = new ArrayList<>();
                                // Every album is replaced with a fresh list on every query.
                                mClasses.clear();
                                mClasses.put(getGalleryTitle(), beans);
                                for (String path : paths) {
                                    // Each path becomes one bean, which is added to the all-items
                                    // album and, as the same object, to its directory album.
                                    BillHotGalleryBean bean = new BillHotGalleryBean(getType(), path);
                                    beans.add(bean);
                                    addBeanToClasses(path, bean);
                                }
                                generateGallerySelectorBeans();
                                refreshDataSetChanged();
                            } catch (Throwable ignored) {
                                Log.e(ignored);
                            } finally {
                                // Thumbnails are generated even if rebuilding the albums fails.
                                finishRefreshHandler();
                                generateThumbnail();
                            }
                        });
                        // Closing right after posting works because the lambda uses only the
                        // copied paths, never the cursor.
                        cursor.close();
                    } catch (Throwable ignored) {
                        Log.e(ignored);
                    }
                }
            }
        } catch (Throwable e) {
            // On failure the dialog is dismissed on the UI thread, which also stops the refresh
            // spinner.
            runOnUiThread(this::dismissDialog);
            Log.e(type, e);
        }
    }

    private String getGalleryTitle() {
        return StringHandler.defVal(mMediaBundleBean.galleryTitle);
    }

    /**
     * The all-items album is inserted at index 0, and the rest follow in HashMap iteration order,
     * which is unsorted.
     */
    private void generateGallerySelectorBeans() {
        try {
            mSelector.clear();
            String title = getGalleryTitle();
            for (Map.Entry<String, List<BillHotGalleryBean>> entry : mClasses.entrySet()) {
                String key = entry.getKey();
                if (StringHandler.equals(title, key))
                    mSelector.add(0, GallerySelectorBean.build(key, entry.getValue()));
                else
                    mSelector.add(GallerySelectorBean.build(key, entry.getValue()));
            }
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    /**
     * flag is passed through unchanged; true puts the bean at the front of its directory album.
     */
    private void addBeanToClasses(String identifier, BillHotGalleryBean bean, Boolean... flag) {
        try {
            if (!StringHandler.isEmpty(identifier) && null != bean) {
                Matcher matcher = REGEX.matcher(identifier);
                if (matcher.find())
                    addBeanToCache(matcher.group(1), bean, flag);
                else
                    addBeanToCache(OTHER, bean, flag);
            }
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    /**
     * Adds the bean to the all-items album and to the album named after its image path's parent
     * directory, then rebuilds mSelector so the album list reflects it.
     */
    private void addBeanToCache(BillHotGalleryBean bean, Boolean... flag) {
        try {
            if (null != bean) {
                try {
                    if (null != mMediaBundleBean)
                        addBeanToCache(getGalleryTitle(), bean, flag);
                } catch (Throwable ignored) {
                    Log.e(ignored);
                }
                addBeanToClasses(String.valueOf(bean.image), bean, flag);
                generateGallerySelectorBeans();
            }
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    /**
     * Creates the album list on first use. StringHandler.find(false, flag) chooses the position:
     * true inserts at index 0 (newest first), otherwise the bean is appended. An empty title or a
     * null bean is ignored.
     */
    private void addBeanToCache(String title, BillHotGalleryBean bean, Boolean... flag) {
        try {
            if (!StringHandler.isEmpty(title) && null != bean) {
                List<BillHotGalleryBean> beans = mClasses.get(title);
                if (null == beans) {
                    beans = new ArrayList<>();
                    mClasses.put(title, beans);
                }
                if (StringHandler.find(false, flag))
                    beans.add(0, bean);
                else
                    beans.add(bean);
            }
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    /**
     * Runs in video mode only. It copies mCache and the all-items album into a new list so the
     * worker iterates a copy while the UI thread may rebuild the originals. A bean in both lists
     * is visited twice, and the existence check skips the second generation.
     */
    private void generateThumbnail() {
        try {
            if (!hasImage()) {
                // Covers the open album and every queried item.
                final List<BillHotGalleryBean> items = new ArrayList<>(mCache);
                List<BillHotGalleryBean> all = mClasses.get(getGalleryTitle());
                if (null != all)
                    items.addAll(all);
                Runnable runnable = () -> {
                    try {
                        try {
                            for (BillHotGalleryBean bean : items) {
                                try {
                                    // The thumbnail location comes from MediaHelper.getSignature
                                    // of the media path plus a fixed suffix; a thumbnail is
                                    // generated only when that file does not exist yet.
                                    bean.thumbnail = MediaHelper.getSignature(StringHandler.format("%s%s", bean.image, "secure"));
                                    if (!MediaHelper.exists(bean.thumbnail))
                                        MediaHelper.generateThumbnail(String.valueOf(bean.image), new String[]{bean.thumbnail});
                                } catch (Throwable ignored) {
                                    Log.e(ignored);
                                }
                            }
                            // Repaints once after the whole batch, on the UI thread.
                            runOnUiThread(() -> refreshDataSetChanged());
                        } catch (Throwable ignored) {
                            Log.e(ignored);
                        }
                    } catch (Throwable ignored) {
                        Log.e(ignored);
                    }
                };
                // From the main thread the work is sent to the pool. Already off it, it runs
                // inline.
                if (Looper.getMainLooper() == Looper.myLooper())
                    ThreadPool.getInstance().submit(runnable);
                else
                    runnable.run();
            }
        } catch (Throwable ignored) {
            Log.e(ignored);
        }
    }

    /**
     * Returns the layout whose ids the view binder looks up.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_gallery_selector;
    }

}
