/*
 * Shows a three-column grid of images or videos from the device media store, lets the user pick
 * some or capture a new one with the camera, and returns the picks to the caller as the "data"
 * extra. A MediaBundleBean from the "config" extra sets the mode: image or video, the pick limit,
 * preview, crop and origin. Loading starts in initData through onRefresh, which requests storage
 * and camera permissions and then queries the media store on a pool thread. The rows come back to
 * the main thread into mData, which GalleryAdapter shares with mSelected. Request codes 7 (crop),
 * 8 (camera) and 1000 (preview) carry the results back through onActivityResult.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.Manifest;
import android.app.Activity;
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
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.GalleryAdapter;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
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
import java.util.List;
import java.util.Locale;

/**
 * 描述
 * 图库选择
 */
public class GalleryActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * 根布局
     */
    View root_container;

    /**
     * 标题
     */
    MultipleTitleBar mtb_title;

    /**
     * 提示
     */
    TextView tv_tips;

    /**
     * 刷新布局
     */
    SmartRefreshLayout srl_container;

    /**
     * 列表
     */
    RecyclerView rv_container;

    /**
     * 底部按钮(视频)
     */
    View one_container;

    /**
     * 底部按钮(图片预览)
     */
    View two_container;

    /**
     * 提交
     */
    TextView tv_submit;

    /**
     * 选取
     */
    TextView tv_three;
    /**
     * openCamera sets this before it starts the capture intent, and request 8 reads it back. It is
     * left unchanged if createImagePathUri throws.
     */
    private Uri mImageUri; // 照片URI

    private Adapter mAdapter;

    /**
     * Kept so notifySpecDataSetChanged can ask for the visible range of positions.
     */
    private GridLayoutManager mGridLayoutManager;

    /**
     * The adapter is handed this same instance, so the writes to origin and index made here change
     * the object it holds.
     */
    private MediaBundleBean mMediaBundleBean;

    /**
     * 选择数据集合
     */
    private final ArrayList<BillHotGalleryBean> mSelected = new ArrayList<>();

    /**
     * 数据集合
     */
    private final List<BillHotGalleryBean> mData = new ArrayList<>();

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.TRANSPARENT);
            // A missing or null "config" extra falls back to createImageBundle(0), so later code
            // reads mMediaBundleBean without null checks.
            if (null == (mMediaBundleBean = (MediaBundleBean) getIntent().getSerializableExtra("config")))
                mMediaBundleBean = MediaBundleBean.createImageBundle(0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // 状态栏适配
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * .75f));
        // 初始化配置
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle(mMediaBundleBean.galleryTitle, ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        // 下拉刷新
        srl_container.setOnRefreshListener(this);
        // Pull-to-refresh and load-more both lead to the same full reload, so no paging state is
        // kept.
        srl_container.setOnLoadMoreListener(this);
        // 列表选择
        RecyclerViewHelper.clearItemAnimator(rv_container, 1);
        // Three columns. The manager is kept for lookups of the visible range.
        rv_container.setLayoutManager(mGridLayoutManager = new GridLayoutManager(mContext, 3));
        // The adapter gets the live mData and mSelected lists, so changes made here appear after a
        // notify call, with no need to hand over new lists.
        rv_container.setAdapter(mAdapter = new GalleryAdapter(mContext, mData, mSelected, mMediaBundleBean));
        rv_container.addItemDecoration(new GridDividerItemDecoration((int) ResourcesHelper.getDimension(R.dimen.dp_3), Color.TRANSPARENT));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {

            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // position indexes mData directly, and that includes the camera entry at 0.
                    final BillHotGalleryBean galleryBean = mData.get(position);
                    // Type 1 is the camera entry added by buildCamera. Tapping it requests
                    // permissions with code 8 and opens the camera once they are granted.
                    if (1 == galleryBean.type) { // 打开系统相机
                        requestPermissions(8);
                    } else { // 打开相册选择
                        // Image mode with preview other than 1 is single-pick. The tapped item
                        // replaces any selection, and the screen ends at once, or after cropping
                        // when force is 1.
                        if (1 != mMediaBundleBean.preview && hasImage()) { // 图片裁剪_直接回调
                            mSelected.clear();
                            mSelected.add(galleryBean);
                            selectedResetMaster();
                            Intent intent = new Intent();
                            if (1 == mMediaBundleBean.force) {
                                // The tapped bean is stored on tv_three's tag so the crop result
                                // for request 7 can write the cropped path back into it.
                                tv_three.setTag(R.id.tag_key, galleryBean);
                                intent.setClass(mContext, GalleryCropActivity.class);
                                intent.putExtra("title", mMediaBundleBean.cropTitle);
                                intent.putExtra("data", String.valueOf(galleryBean.image));
                                intent.putExtra("scale", mMediaBundleBean.scale);
                                startActivityForResult(intent, 7);
                            } else {
                                intent.putExtra("data", mSelected);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        } else if (R.id.tv_status == view.getId() && hasImage()) { // 开启预览
                            startGalleryPreview(mSelected.indexOf(galleryBean));
                        } else { // 普通加选
                            try {
                                // The flag is flipped first and restored if the limit is reached.
                                // A maxNumber of 0 or below means no limit. For example, with
                                // maxNumber 9 and 9 already picked, a tenth tap shows galleryTips
                                // and leaves the flag false.
                                final boolean temp = galleryBean.selected;
                                galleryBean.selected = !temp;
                                if (galleryBean.selected) {
                                    if (0 >= mMediaBundleBean.maxNumber || mSelected.size() < mMediaBundleBean.maxNumber) {
                                        mSelected.add(galleryBean);
                                    } else {
                                        showToast(mMediaBundleBean.galleryTips);
                                        galleryBean.selected = temp;
                                    }
                                } else {
                                    mSelected.remove(galleryBean);
                                }
                                // Rebinds only the visible cells instead of the whole grid.
                                notifySpecDataSetChanged();
                                String tempInfo = "";
                                if (!mSelected.isEmpty()) {
                                    final int size = mSelected.size();
                                    // For example, 3 picks with maxNumber 9 give "确认(3/9)", 3
                                    // picks with no limit give "确认(3)", and no picks give "确认".
                                    tempInfo = 0 >= mMediaBundleBean.maxNumber ? StringHandler.format("(%s)", size) : StringHandler.format("(%s/%s)", size, mMediaBundleBean.maxNumber);
                                }
                                tv_submit.setText(String.format("确认%s", tempInfo));
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            // Runs outside the inner try, so the tv_three count still updates if
                            // the label step threw.
                            updateSelectedNumber();
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // Image mode shows the preview footer only when preview is 1. Video mode always shows
        // one_container.
        if (hasImage()) {
            if (1 == mMediaBundleBean.preview) {
                two_container.setVisibility(View.VISIBLE);
            }
        } else {
            one_container.setVisibility(View.VISIBLE);
        }

        // 数据初始化
        onRefresh(srl_container);
    }

    /**
     * One handler for the five views bound by the binder, told apart by view id.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_tips: // 重新请求
                    // mAdapter is set in initData, and the check keeps a retry tap from reloading
                    // before that.
                    if (null != mAdapter)
                        onRefresh(srl_container);
                    break;
                case R.id.tv_three:
                // tv_three and tv_submit behave the same. Image picks go to the preview screen
                // first, and video picks are returned at once.
                case R.id.tv_submit:
                    if (mSelected.isEmpty()) {
                        showToast(StringHandler.format("请至少选择%s", hasImage() ? "一张图片" : "一个视频"));
                    } else {
                        if (hasImage()) {
                            startGalleryPreview();
                        } else {
                            selectedResetMaster();
                            Intent intent = new Intent();
                            intent.putExtra("data", mSelected);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                    break;
                case R.id.btn_preview:
                    if (mSelected.isEmpty()) {
                        showToast("请至少选择一张图片");
                    } else {
                        startGalleryPreview();
                    }
                    break;
                case R.id.btn_origin:
                    // Toggles origin between 0 and 1 and shows it as the button's selected state.
                    // selectedResetMaster later copies the value onto each pick.
                    mMediaBundleBean.origin = hasOrigin() ? 0 : 1;
                    view.setSelected(hasOrigin());
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both refresh and load-more run the full permission-then-query path with code 1000.
        requestPermissions(1000);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestPermissions(1000);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every dialog dismissal also stops the refresh and load-more indicators, and
        // openGallery's failure path depends on this.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                // Result from GalleryCropActivity. The cropped path replaces the image of the
                // stored bean, and the returned intent is reused to carry mSelected back to the
                // caller.
                case 7:
                    if (Activity.RESULT_OK == resultCode) {
                        if (null == data)
                            return;
                        final String crop = data.getStringExtra("data");
                        // An empty crop path keeps this screen open.
                        if (!StringHandler.isEmpty(crop)) {
                            Object object = tv_three.getTag(R.id.tag_key);
                            if (object instanceof BillHotGalleryBean) {
                                ((BillHotGalleryBean) object).image = crop;
                            }
                            data.putExtra("data", mSelected);
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        }
                    }
                    break;
                // Camera return. The new file goes in at position 1, right after the camera entry,
                // and MediaHelper is asked to refresh the gallery for its path.
                case 8:
                    try {
                        if (Activity.RESULT_OK == resultCode && null != mImageUri) {
                            // Adds the camera entry back if mData is empty, so that add at index 1
                            // has a valid position.
                            buildCamera();
                            String tempImage = FileHelper.getRealFilePath(mContext, mImageUri);
                            if (!StringHandler.isEmpty(tempImage)) {
                                mData.add(1, new BillHotGalleryBean(getType(), tempImage));
                                MediaHelper.refreshGallery(tempImage);
                                mAdapter.notifyDataSetChanged();
                                generateThumbnail();
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    break;
                // Preview screen return. A non-OK result keeps the user here and merges the
                // preview's crop and selection state into mSelected by image path. RESULT_OK
                // passes the preview's intent straight through to the caller.
                case 1000:
                    if (null == data)
                        return;
                    if (Activity.RESULT_OK != resultCode) {
                        List<BillHotGalleryBean> list = findBundle(data.getExtras());
                        if (!list.isEmpty()) {
                            List<BillHotGalleryBean> revision = new ArrayList<>();
                            // Each selected bean takes cropState, cropPath and selected from the
                            // first bundle bean with the same image. Beans unselected in the
                            // preview are collected and removed after the loop, because removing
                            // inside the for-each would throw ConcurrentModificationException.
                            for (BillHotGalleryBean origin : mSelected) {
                                for (BillHotGalleryBean bundle : list) {
                                    if (null == origin || null == bundle)
                                        continue;
                                    try {
                                        if (!StringHandler.equals(origin.image, bundle.image))
                                            continue;
                                        origin.cropState = bundle.cropState;
                                        origin.cropPath = bundle.cropPath;
                                        if (!(origin.selected = bundle.selected))
                                            revision.add(origin);
                                        break;
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                }
                            }
                            if (!revision.isEmpty()) { // 修正列表
                                mSelected.removeAll(revision);
                                updateSelectedNumber();
                            }
                            // Runs whether or not any beans were removed, since crop state may
                            // have changed on beans that stay selected.
                            notifySpecDataSetChanged();
                        }
                    } else {
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }


    /**
     * 刷新集合
     */
    private void refreshDataSetChanged() {
        try {
            if (null != mAdapter && !mData.isEmpty())
                mAdapter.notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 刷新可见实体
     */
    private void notifySpecDataSetChanged() {
        try {
            int first;
            // The count is last minus first plus one. For example, visible positions 6 to 20 give
            // 15 items starting at 6.
            int end = mGridLayoutManager.findLastVisibleItemPosition();
            mAdapter.notifyItemRangeChanged(first = mGridLayoutManager.findFirstVisibleItemPosition(), end - first + 1);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 结束刷新
     */
    private void finishRefreshHandler() {
        try {
            // The null check covers calls made before binding or after unbind.
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 是否为图片
     *
     * @return 是否为图片
     */
    private boolean hasImage() {
        // Any type other than 1 counts as image mode, so only type 1 selects video.
        return 1 != mMediaBundleBean.type;
    }

    /**
     * 是否原图
     *
     * @return 是否原图
     */
    private boolean hasOrigin() {
        return 1 == mMediaBundleBean.origin;
    }

    /**
     * 获取类型
     *
     * @return 加载类型
     */
    private int getType() {
        // Item type for media entries: 8 in image mode and 9 in video mode. Type 1 is kept for the
        // camera entry.
        return hasImage() ? 8 : 9;
    }

    /**
     * 更新已选择项数目
     */
    private void updateSelectedNumber() {
        try {
            // tv_three shows "选取" with no picks and, for example, "选取(4)" with four.
            int total = calcTotalNumber();
            if (total == 0) {
                tv_three.setText("选取");
            } else {
                tv_three.setText(StringHandler.format("选取(%s)", total));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 计算总数
     *
     * @return 已选项
     */
    private int calcTotalNumber() {
        return mSelected.size();
    }

    /**
     * 选择重置实体
     */
    private void selectedResetMaster() {
        try {
            if (!mSelected.isEmpty()) {
                for (BillHotGalleryBean item : mSelected) {
                    if (null == item)
                        continue;
                    try {
                        // Copies the activity-wide origin flag onto each pick. A non-zero result
                        // also calls reset on it before it is sent out.
                        item.origin = hasOrigin();
                        if (0 != mMediaBundleBean.result)
                            item.reset();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 查找Bundle选择列表
     *
     * @param bundle Bundle
     * @param <T>    泛型
     * @return Bundle选择列表
     */
    @SuppressWarnings("unchecked")
    private <T> List<T> findBundle(Bundle bundle) {
        // Always returns a new list. It is empty for a null bundle, for a "data" extra that is not
        // a Collection, or when the read fails. The cast is not checked per element, so a wrong
        // element type shows up only later, as a ClassCastException where the elements are used.
        final List<T> list = new ArrayList<>();
        if (null != bundle) {
            try {
                Object object = bundle.get("data");
                if (object instanceof Collection) {
                    Collection<T> collection = (Collection<T>) object;
                    if (!collection.isEmpty())
                        list.addAll(collection);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return list;
    }


    /**
     * 进入预览界面
     *
     * @param indexes 锁定位置
     */
    private void startGalleryPreview(Integer... indexes) {
        try {
            // Syncs the origin flag onto the picks before they are sent.
            selectedResetMaster();
            Intent intent = new Intent();
            // The varargs let callers leave out the index. StringHandler.find gets 0 together with
            // the array to choose the start index.
            mMediaBundleBean.setIndex(StringHandler.find(0, indexes));
            intent.putExtra("config", mMediaBundleBean.setObject(mSelected));
            intent.setClass(mContext, GalleryPreviewActivity.class);
            // The result comes back as request 1000 in onActivityResult.
            startActivityForResult(intent, 1000);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 添加相机入口
     *
     * @param removes 需要清空列表资源
     */
    private void buildCamera(boolean... removes) {
        try {
            // Passing true clears both lists for a full reload. With no argument, the camera entry
            // is added only when mData is empty.
            if (null != removes && 0 < removes.length && removes[0]) {
                mData.clear();
                mSelected.clear();
            }
            if (mData.isEmpty()) {
                // On an empty list the camera tile is the first item added, so it sits at position
                // 0.
                mData.add(new BillHotGalleryBean(1, R.mipmap.icon_camera));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }


    /**
     * 找到可插入图片的位置
     *
     * @return the URI of the image record in the media database
     * @throws InvalidObjectException 创建失败
     */
    private Uri createImagePathUri() throws Throwable {
        Uri uri = null;
        try {
            boolean hasImage = hasImage();
            final ContentValues contentValues = new ContentValues(3);
            final long timestamp = System.currentTimeMillis();
            contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, timestamp);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, hasImage ? "image/jpeg" : "video/*");
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(timestamp)));
            boolean mounted = StringHandler.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState());
            if (hasImage) {
                uri = this.getContentResolver().insert(mounted ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues);
            } else {
                uri = this.getContentResolver().insert(mounted ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI, contentValues);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        if (null == uri) {
            throw new InvalidObjectException("The create uri failed.");
        }
        return uri;
    }

    /**
     * 权限申请
     *
     * @param type 权限类型
     */
    private void requestPermissions(final int type) {
        try {
            // Storage and camera permissions are requested together for both flows. Once they are
            // granted, type chooses the action: 8 opens the camera directly, and 1000 queries the
            // gallery on a pool thread.
            requestPermissions(type, new OnPermissionsListener() {
                @Override
                public void onPermissionGranted() {
                    if (type == 8) {
                        openCamera(type);
                    } else if (type == 1000) {
                        ThreadPool.getInstance().submit(() -> openGallery(type));
                    }
                }

                @Override
                public void onPermissionDenied() {
                    showToast(R.string.permission);
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 打开系统相机
     *
     * @param requestCode 请求码
     */
    private void openCamera(int requestCode) {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                mImageUri = createImagePathUri();
                // Below Android N the capture intent goes out straight away. From N on, the
                // write-storage grant is checked first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Intent intent = new Intent(hasImage() ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write into the row just inserted, so request 8
                    // reads the file through mImageUri rather than from the returned intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                    startActivityForResult(intent, requestCode);
                } else if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Intent intent = new Intent(hasImage() ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                    startActivityForResult(intent, requestCode);
                } else {
                    Toast.makeText(mContext, "请开启存储权限", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "请先检查存储设置", Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable e) {
            // This also catches the InvalidObjectException from createImagePathUri when the row
            // insert fails.
            showToast("请检查相机状态");
            Log.e(requestCode, e);
        }
    }

    /**
     * 打开相册界面
     *
     * @param requestCode 请求码
     */
    private void openGallery(int requestCode) {
        // Runs on a ThreadPool thread: rows are read here, and the list is filled and the adapter
        // notified through runOnUiThread.
        try {
            if (StringHandler.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                // Newest rows come first by descending _ID. The selection skips rows of size 0 and
                // limits MEDIA_TYPE to images or videos, following hasImage.
                String order = String.format("%s DESC", MediaStore.MediaColumns._ID);
                String selection = String.format("%s=? AND %s>0", MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.SIZE);
                String[] selectionArgs = {String.valueOf(hasImage() ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
                Cursor cursor = this.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT}, selection, selectionArgs, order);
                if (null != cursor) {
                    final List<BillHotGalleryBean> list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        // Each row becomes a media entry that holds its DATA file path.
                        list.add(new BillHotGalleryBean(getType(), cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))));
                    }
                    try {
                        // Thumbnails are generated on the main thread's call, so they still run
                        // if close throws.
                        runOnUiThread(() -> {
                            // The whole list is rebuilt with the camera entry first, then every
                            // row, and any earlier selection is dropped.
                            buildCamera(true);
                            mData.addAll(list);
                            refreshDataSetChanged();
                            finishRefreshHandler();
                            generateThumbnail();
                        });
                        cursor.close();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            } else {
                showToast("请检查手机存储状态");
            }
        } catch (Throwable e) {
            // On failure, the dismissDialog override stops the refresh indicators on the main
            // thread.
            runOnUiThread(this::dismissDialog);
            Log.e(requestCode, e);
        }
    }

    /**
     * 生成视频缩略图
     */
    private void generateThumbnail() {
        try {
            // Video mode is the only mode that generates thumbnails.
            if (!hasImage()) { // 仅视频生成缩略图
                Runnable thumbnailRunnable = () -> {
                    try {
                        String thumbnail;
                        for (BillHotGalleryBean bill : mData) {
                            try {
                                // The thumbnail path comes from MediaHelper.getSignature, applied
                                // to the image path plus a fixed suffix. When MediaHelper reports
                                // that the file exists, generation is skipped.
                                bill.thumbnail = thumbnail = MediaHelper.getSignature(StringHandler.format("%s%s", bill.image, "secure"));
                                if (!MediaHelper.exists(thumbnail))
                                    MediaHelper.generateThumbnail(String.valueOf(bill.image), new String[]{thumbnail});
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }
                        // After the loop, a single full refresh is posted to the main thread.
                        runOnUiThread(GalleryActivity.this::refreshDataSetChanged);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                };
                // On the main thread the work moves to the pool. When called from another thread
                // it runs inline.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    ThreadPool.getInstance().submit(thumbnailRunnable);
                } else {
                    thumbnailRunnable.run();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        // The layout whose ids the binder looks up.
        return R.layout.activity_gallery;
    }

}
