/*
 * Edits a merchant's store profile: it loads the current settings from the server, fills the form,
 * lets the user pick a location, gallery and video, uploads the chosen video and posts the edited
 * form back. Loading runs through queryStoreInfo and updateBillInfo, triggered by refresh,
 * location results, connectivity and a return from the gallery screen; dismissing the dialog also
 * ends any refresh animation. A picked video is tagged on iv_video, its duration read on a worker
 * thread, then its thumbnail and the video are uploaded in that order, with IVTransferListener
 * recording each URI in mUris and chaining the next step. view_video_mask stays visible while an
 * upload is pending or failed, and postStoreInfo refuses to submit until it is hidden.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.baidu.location.BDLocation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.AddressBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.SettingRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.SettingDataBean;
import com.pribevia.work.benefitlife.override.base.LocationActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ThreadPool;
import com.pribevia.work.benefitlife.override.helper.AddressHelper;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.helper.aws.AWSHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StoreSettingsActivity extends LocationActivity implements OnRefreshLoadMoreListener, AddressHelper.OnSelectedListener {

    View root_container;
    MultipleTitleBar mtb_title;
    SmartRefreshLayout srl_container;

    AppCompatImageView iv_name;
    AppCompatTextView tv_number;
    AppCompatImageView iv_video;
    AppCompatTextView tv_video_time;
    AppCompatTextView view_video_mask;
    AppCompatEditText et_store_name;
    AppCompatEditText et_time_name;
    AppCompatEditText et_phone_name;
    AppCompatTextView tv_city_name;
    AppCompatEditText et_country_name;
    AppCompatEditText et_house_number;
    AppCompatEditText et_tips_name;
    AppCompatTextView tv_submit;

    /**
     * Video length in milliseconds as text, from the server or from the picked file's metadata;
     * sent as video_duration.
     */
    private String mDuration;
    /**
     * Thumbnail and video URLs sent on submit; the server values stay until a new video upload
     * completes and replaces both.
     */
    private String mImageAddress;
    private String mVideoAddress;
    private AddressHelper mAddressHelper;

    /**
     * Region values and coordinates used at submit when no AddressBean was picked; non-empty
     * server coordinates overwrite the device location.
     */
    private String mLatitude;
    private String mLongitude;
    private String mProvince;
    private String mCity;
    private String mCounty;

    private AWSHelper mAWSHelper;
    /**
     * Set only by a ChooseAddressActivity result; once set, submit sends its names and coordinates
     * instead of the fields above.
     */
    private AddressBean mAddressBean;
    /**
     * Both maps are keyed by local file path: mUploader keeps one listener per file so repeated
     * upload calls reuse it, and mUris records the URI of each finished file. Both are cleared
     * when a new video is picked.
     */
    private final Map<String, IVTransferListener> mUploader = new HashMap<>();
    private final Map<String, String> mUris = new HashMap<>();

    /**
     * A failure to make the status bar transparent is only logged, so setup continues.
     */
    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.TRANSPARENT);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void initData() {
        int color = Color.parseColor("#333333");
        // Top padding is three quarters of the status bar height, e.g. a 96 px status bar gives 72
        // px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftText("取消", ResourcesHelper.getDimension(R.dimen.sp_15), color)
                .setTitle("设置", ResourcesHelper.getDimension(R.dimen.sp_17), color)
                .setRightThreeInvisibleImage();

        mAddressHelper = new AddressHelper(mContext);
        mAddressHelper.setonSelectedListener(this);

        // Pull-to-refresh is disabled, yet both listeners are registered; load-more and every
        // direct onRefresh call reload the same store data.
        srl_container.setEnableRefresh(false);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
    }

    /**
     * Each case opens another screen or starts an action; any exception is logged instead of
     * propagating out of the click.
     */
    @OnClick({
            R.id.iv_name,
            R.id.iv_video,
            R.id.view_video_mask,
            R.id.tv_city_name,
            R.id.tv_submit,
    })
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_name: {
                    Intent intent = new Intent();
                    intent.setClass(mContext, StoreGalleryActivity.class);
                    // The gallery screen gets iv_name's tag as text (no tag becomes "null") and
                    // the count in tv_number, read as 0 when it is not a number.
                    intent.putExtra("data", String.valueOf(iv_name.getTag(R.id.tag_key)));
                    intent.putExtra("number", NumberHelper.getInteger(tv_number.getText(), 0));
                    intent.putExtra("from", StoreSettingsActivity.class.getCanonicalName());
                    // Request code 1000 makes onActivityResult reload the store data when the
                    // gallery returns RESULT_OK.
                    startActivityForResult(intent, 1000);
                }
                break;

                case R.id.tv_city_name: {
                    // Request code 8 returns an AddressBean, handled in onActivityResult.
                    startActivityForResult(new Intent(mContext, ChooseAddressActivity.class), 8);
                }
                break;

                case R.id.iv_video: {
                    Intent intent = new Intent();
                    intent.setClass(mContext, GalleryActivity.class);
                    // Configures the picker for one video; the result comes back under request
                    // code 9.
                    intent.putExtra("config", MediaBundleBean.createVideoBundle(1)
                            .setFrom(StoreSettingsActivity.class.getCanonicalName()));
                    startActivityForResult(intent, 9);
                }
                break;

                case R.id.view_video_mask: {
                    // A tap retries the upload of the bean tagged on iv_video; IVTransferListener
                    // also fires this case with callOnClick once the video finishes, and then it
                    // only hides the mask.
                    Object tag = iv_video.getTag(R.id.tag_key);
                    if (tag instanceof BillHotGalleryBean) {
                        upload((BillHotGalleryBean) tag);
                    }
                }
                break;

                case R.id.tv_submit: {
                    // verify shows its own message for the first empty field, so nothing more is
                    // needed here when it fails.
                    if (verify()) {
                        postStoreInfo();
                    }
                }
                break;

                default: {
                }
                break;
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    @Override
    public <T> int onValidState(T data) {
        // Reloads the store data after the parent handles the state; the returned 1 does not
        // depend on data.
        try {
            super.onValidState(data);
            onRefresh(srl_container);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return 1;
    }

    @Override
    public void successful(int type, BDLocation location) {
        super.successful(type, location);

        try {
            // Device coordinates are stored before the reload, so any non-empty coordinates the
            // server returns in updateBillInfo replace them.
            mLatitude = String.valueOf(location.getLatitude());
            mLongitude = String.valueOf(location.getLongitude());

            onRefresh(srl_container);
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    @Override
    public void failure(int type) {
        super.failure(type);
        // Without a location fix the store data is still loaded.
        onRefresh(srl_container);
    }

    /**
     * Returns the opposite of the parent's inspect result.
     */
    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            if (mAddressHelper != null) {
                mAddressHelper.onLoadRemoteData();
            }

            // Loads only while the name field is empty, so a reconnect after the form is filled
            // does not overwrite what the user typed.
            if (StringHandler.isEmpty(et_store_name.getText())) {
                queryStoreInfo();
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }

        return super.onConnected(state);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryStoreInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more does the same full reload as refresh.
        onRefresh(refreshLayout);
    }

    @Override
    public void onSelected(String pName, String cName, String zName, String pCode, String cCode, String zCode) {
        try {
            // Shows the names joined with hyphens but stores the codes, which submit uses only
            // while no AddressBean has been picked.
            tv_city_name.setText(String.format("%s-%s-%s", pName, cName, zName));

            mProvince = pCode;
            mCity = cCode;
            mCounty = zCode;
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_settings;
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every dismissal also ends a running refresh or load-more, so the request callbacks need
        // not do it separately.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1000: {
                if (Activity.RESULT_OK == resultCode) {
                    try {
                        onRefresh(srl_container);
                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                    }
                }
            }
            break;

            case 8: {
                try {
                    if (Activity.RESULT_OK == resultCode && data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            mAddressBean = (AddressBean) extras.getSerializable("address");
                            if (mAddressBean != null) {
                                // build appends 市 to the city name and drops the city when it
                                // equals the province.
                                tv_city_name.setText(build(mAddressBean.province_name, mAddressBean.city_name, mAddressBean.district_name));

                                String address = mAddressBean.address;
                                String fullname = mAddressBean.fullname;
                                // Appends fullname unless address already contains it, then strips
                                // the region names to leave the street part: province Prov, city
                                // Town, district Dist, address "ProvTown市Dist8 Lane" and fullname
                                // "Cafe" give "8 LaneCafe". The city with its 市 suffix is removed
                                // before the bare city so the suffix is not left behind.
                                String temp = StringHandler.format("%s%s", address, address.contains(fullname) ? "" : fullname)
                                        .replace(mAddressBean.province_name, "")
                                        .replace(String.format("%s市", mAddressBean.city_name), "")
                                        .replace(mAddressBean.district_name, "")
                                        .replace(mAddressBean.city_name, "");
                                et_country_name.setText(temp);
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable.toString());
                }
            }
            break;

            case 9: {
                try {
                    if (Activity.RESULT_OK == resultCode) {
                        // Takes the first item of the returned data collection, or null when there
                        // is none.
                        BillHotGalleryBean bean = findDataFromBundle(data.getExtras());
                        if (bean != null) {
                            // Clearing the cached listeners and URIs makes the new video start
                            // again at the thumbnail step rather than reuse results from an
                            // earlier file.
                            mUploader.clear();
                            mUris.clear();

                            // iv_video is tagged with the bean here, before upload runs, so the
                            // new bean is what the cancel check and the listeners compare against.
                            configAndUpdateVideo(bean);
                            // Passing newly as true forces the upload whatever the bean's status.
                            upload(bean, true);
                        }
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable.toString());
                }
            }
            break;

            default: {
            }
            break;
        }
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK to the caller, a cancel included.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    private void updateBillInfo(SettingRespBean bean) {
        if (bean != null) {
            try {
                SettingDataBean data = bean.data;
                if (data != null) {
                    // Region values are replaced unconditionally, coordinates only when the server
                    // sends a non-empty value.
                    mProvince = data.province;
                    mCity = data.city;
                    mCounty = data.county;

                    String latitude = data.latitude;
                    if (!TextUtils.isEmpty(latitude)) {
                        mLatitude = latitude;
                    }

                    String longitude = data.longitude;
                    if (!TextUtils.isEmpty(longitude)) {
                        mLongitude = longitude;
                    }

                    // The pic value becomes iv_name's tag: queryStoreInfo skips the loading dialog
                    // once it is non-null, and it is passed to the gallery and sent on submit.
                    iv_name.setTag(R.id.tag_key, data.pic);
                    ImageHelper.imageLoader(mContext, iv_name, data.pic, 6, R.mipmap.default_image);
                    // The count badge is hidden for a count of zero or less but still receives the
                    // number.
                    tv_number.setVisibility(data.imageCnt <= 0 ? View.GONE : View.VISIBLE);
                    tv_number.setText(String.valueOf(data.imageCnt));
                    et_store_name.setText(data.name);
                    et_phone_name.setText(data.tel);
                    String build = build(data.province, data.city, data.county);
                    // A result without a hyphen has at most one region part, so the server's
                    // cityFullName is shown instead; province and city both "X" with no county
                    // build "X".
                    tv_city_name.setText(build.contains("-") ? build : data.cityFullName);
                    et_country_name.setText(data.address);
                    et_tips_name.setText(data.serviceDes);
                    et_house_number.setText(data.roomNumber);

                    // With the tag removed no bean is tagged any more, so a tap on the mask has
                    // nothing to upload until a new video is picked.
                    ViewHelper.removeTagFromView(iv_video, R.id.tag_key);
                    view_video_mask.setVisibility(View.GONE);
                    view_video_mask.setText("上传中...");

                    mDuration = data.duration;
                    mImageAddress = data.image;
                    mVideoAddress = data.video;
                    // The server's thumbnail and duration are shown until a new video is picked.
                    updateVideoInfo(mImageAddress, mDuration);
                }
            } catch (Throwable throwable) {
                Log.e(throwable.toString());
            }
        }
    }

    /**
     * Returns the first element of a Collection stored under "data", or null when the bundle or
     * key is missing, the value is not a Collection or it is empty. The cast to T is unchecked, so
     * a wrong element type fails only where the caller assigns the result.
     */
    private <T> T findDataFromBundle(Bundle bundle) {
        T data = null;

        if (bundle != null) {
            try {
                if (bundle.containsKey("data")) {
                    Object object = bundle.get("data");
                    if (object instanceof Collection) {
                        Collection collection = (Collection) object;
                        if (!collection.isEmpty()) {
                            data = (T) collection.iterator().next();
                        }
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        return data;
    }

    private void configAndUpdateVideo(BillHotGalleryBean bean) {
        if (bean != null) {
            try {
                iv_video.setTag(R.id.tag_key, bean);

                // The metadata read runs on the pool off the UI thread; bean.time and mDuration
                // are written from there, and the view update is posted back to the UI thread.
                ThreadPool.getInstance().submit(() -> {
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(String.valueOf(bean.image));
                        // The duration metadata is a millisecond count as text, which format later
                        // turns into mm:ss.
                        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                        bean.time = duration;
                        mDuration = duration;

                        retriever.release();
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }

                    try {
                        // Runs even when the read failed, so the thumbnail is still shown together
                        // with whatever bean.time holds.
                        runOnUiThread(() -> updateVideoInfo(bean.thumbnail, bean.time));
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                });
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    /**
     * Hides the time label when the formatted duration is empty, and loads the thumbnail with
     * icon_video_default as the fallback image.
     */
    private <T, I> void updateVideoInfo(T path, I duration) {
        try {
            String format = format(String.valueOf(duration));
            tv_video_time.setText(format);
            tv_video_time.setVisibility(StringHandler.isEmpty(format) ? View.GONE : View.VISIBLE);

            ImageHelper.imageLoader(mContext, iv_video, path, 6, R.mipmap.icon_video_default);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * Joins the non-empty parts with hyphens and trims the last one: ("Prov", "Town", "Dist")
     * gives "Prov-Town市-Dist", and ("X", "X", "Dist") gives "X-Dist" because buildCity blanks a
     * city equal to its province.
     */
    private String build(String province, String city, String county) {
        StringBuilder builder = new StringBuilder();

        try {
            for (String string : Arrays.asList(province, buildCity(province, city), county)) {
                if (!StringHandler.isEmpty(string)) {
                    builder.append(string);
                    builder.append("-");
                }
            }

            int length = builder.length();
            if (length > 0) {
                builder.setLength(length - 1);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return String.valueOf(builder);
    }

    private String buildCity(String province, String city) {
        // A city equal to the province becomes empty; otherwise defVal supplies the city text, and
        // non-empty text gains the 市 suffix unless it already ends with it.
        String build = StringHandler.equals(province, city) ? "" : StringHandler.defVal(city);

        if (!StringHandler.isEmpty(build) && !build.endsWith("市")) {
            build = String.format("%s市", build);
        }

        return build;
    }

    private String format(String duration) {
        try {
            if (!StringHandler.isEmpty(duration)) {
                // Treats the text as milliseconds since the epoch and prints minutes and seconds,
                // e.g. 83000 formats as "01:23" when the default time zone is UTC; text that does
                // not parse is logged and returned unchanged.
                Date date = new Date(Long.parseLong(duration));
                SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                duration = format.format(date);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        return duration;
    }

    /**
     * Checks the fields in a fixed order and shows the message for the first empty one; the
     * generic incomplete-info message is reached only if a check throws.
     */
    private boolean verify() {
        try {
            if (TextUtils.isEmpty(et_store_name.getText())) {
                showToast("请输入店铺名称");
                return false;
            }

            if (TextUtils.isEmpty(et_phone_name.getText())) {
                showToast("请输入电话号码");
                return false;
            }

            if (TextUtils.isEmpty(tv_city_name.getText())) {
                showToast("请选择店铺位置");
                return false;
            }

            if (TextUtils.isEmpty(et_country_name.getText())) {
                showToast("请输入详细地址");
                return false;
            }

            return true;
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }

        showToast("信息不完整，请检查后提交");

        return false;
    }

    private void upload(BillHotGalleryBean bean, boolean... newly) {
        try {
            if (bean != null) {
                // Keeps a percentage already written by onProgressChanged; otherwise shows the
                // uploading text.
                if (!String.valueOf(view_video_mask.getText()).contains("%")) {
                    view_video_mask.setText("上传中...");
                }

                // Uploads only for a bean whose status is 0, which a failure also sets, or when
                // newly is passed as true; a bean at status 1 skips straight to hiding the mask.
                if (bean.status == 0 || (newly != null && newly.length > 0 && newly[0])) {
                    String thumbnail = bean.thumbnail;
                    String image = String.valueOf(bean.image);
                    File thumbnailFile = new File(thumbnail);
                    File imageFile = new File(image);
                    if (mAWSHelper == null) {
                        mAWSHelper = AWSHelper.getInstance();
                    }

                    TransferUtility utility = mAWSHelper.getTransferUtility(mContext);

                    try {
                        // Cancels every running upload unless ViewHelper.equals matches this bean
                        // with iv_video's tag.
                        if (!ViewHelper.equals(bean, iv_video, R.id.tag_key)) {
                            utility.cancelAllWithType(TransferType.UPLOAD);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }

                    // The thumbnail is uploaded first; the video follows once the thumbnail's uri is known
                    try {
                        // The thumbnail is sent to hui-album only while its URI is missing from
                        // mUris, through the listener cached for its path.
                        if (!mUris.containsKey(thumbnail)) {
                            IVTransferListener listener = getIvTransferListener(bean, "hui-album", thumbnail);
                            utility.upload(listener.bucket, AWSHelper.buildKey(thumbnailFile.getName()), thumbnailFile).setTransferListener(listener);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }

                    try {
                        // Starts only once the thumbnail's URI is recorded and the video's is not;
                        // the thumbnail listener's upload(bean, true) on completion is what
                        // reaches this step.
                        if (mUris.containsKey(thumbnail) && !mUris.containsKey(image)) {
                            IVTransferListener listener = getIvTransferListener(bean, "hui-v", image);
                            utility.upload(listener.bucket, AWSHelper.buildKey(imageFile.getName()), imageFile).setTransferListener(listener);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            }

            // The mask is hidden when there is no bean or the video has completed (status 1) and
            // shown otherwise, which is what makes postStoreInfo wait.
            boolean hidden = bean == null || 1 == bean.status;
            view_video_mask.setVisibility(hidden ? View.GONE : View.VISIBLE);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * Returns the listener cached for path, creating it on first use, so every call for one file
     * gets the same listener, bucket and bean.
     */
    private IVTransferListener getIvTransferListener(BillHotGalleryBean bean, String bucket, String path) {
        IVTransferListener listener = mUploader.get(path);
        if (listener == null) {
            mUploader.put(path, listener = new IVTransferListener(bean, bucket, path));
        }

        return listener;
    }

    /**
     * 获取商家信息
     */
    private void queryStoreInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The loading dialog appears only while iv_name has no tag, that is until a load
                // stores a non-null pic; later reloads run without it.
                if (iv_name.getTag(R.id.tag_key) == null) {
                    showsDialog();
                }

                IntrepidApplication application = IntrepidApplication.getInstance();
                PostRequest post = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessEdit.php?dev=1"));

                // The request is tagged with the context and carries the application's id and
                // token.
                RequestHelper.execute((PostRequest) post.tag(mContext)
                        .params("id", application.getId())
                        .params("token", application.getToken()), new Callback<SettingRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(SettingRespBean bean) {
                        try {
                            // The form is filled only when statusCodeHandler returns false for the
                            // response; the dialog is dismissed either way.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                updateBillInfo(bean);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * 提交商家信息
     */
    private void postStoreInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else if (view_video_mask.getVisibility() == View.VISIBLE) {
                if (String.valueOf(view_video_mask.getText()).contains("失败")) {
                    showToast("请重新上传视频后保存");
                } else {
                    showToast("视频上传中，请稍后...");
                }

                dismissDialog();
            } else {
                showsDialog();

                IntrepidApplication application = IntrepidApplication.getInstance();
                PostRequest post = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessUpdate.php"));

                String province;
                String city;
                String county;
                String latitude;
                String longitude;

                // A picked AddressBean wins and its region names and coordinates are sent;
                // otherwise the stored region values and coordinates, from the server, the
                // location fix or onSelected, are used.
                if (mAddressBean != null) {
                    province = mAddressBean.province_name;
                    city = mAddressBean.city_name;
                    county = mAddressBean.district_name;
                    longitude = mAddressBean.longitude;
                    latitude = mAddressBean.latitude;
                } else {
                    province = mProvince;
                    city = mCity;
                    county = mCounty;
                    longitude = mLongitude;
                    latitude = mLatitude;
                }

                RequestHelper.execute((PostRequest) post.tag(mContext)
                        .params("id", application.getId())
                        .params("token", application.getToken())
                        .params("name", StringHandler.defVal(et_store_name.getText()))
                        .params("tel", StringHandler.defVal(et_phone_name.getText()))
                        .params("pic", String.valueOf(iv_name.getTag(R.id.tag_key)))
                        .params("serviceDes", StringHandler.defVal(et_tips_name.getText()))
                        .params("province", province)
                        .params("city", city)
                        .params("county", county)
                        .params("longitude", longitude)
                        .params("latitude", latitude)
                        .params("roomNumber", StringHandler.defVal(et_house_number.getText()))
                        .params("address", StringHandler.defVal(et_country_name.getText()))
                        .params("video_duration", mDuration)
                        .params("video_pic", mImageAddress)
                        .params("video_url", mVideoAddress), new Callback<BaseRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(BaseRespBean bean) {
                        try {
                            // When statusCodeHandler returns false the screen closes through
                            // finish, which reports RESULT_OK.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                showToast("保存成功");
                                finish();
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * One listener per uploaded file, whose role follows from its bucket: hui-v marks the video
     * and hui-album the thumbnail. Its callbacks act only while ViewHelper.equals matches its bean
     * with iv_video's tag.
     */
    @SuppressWarnings("WeakerAccess")
    private class IVTransferListener implements TransferListener {

        private boolean video;
        public final String bucket;
        public final BillHotGalleryBean bean;
        public final String file;

        public IVTransferListener(BillHotGalleryBean bean, String bucket, String file) {
            this.video = StringHandler.equals("hui-v", bucket);
            this.bucket = bucket;
            this.bean = bean;
            this.file = file;
        }

        @Override
        public void onStateChanged(int id, TransferState state) {
            try {
                if (ViewHelper.equals(bean, iv_video, R.id.tag_key)) {
                    switch (state) {
                        case COMPLETED: {
                            // Only the video's completion sets status 1, which later lets upload
                            // hide the mask.
                            if (video && bean != null) {
                                bean.status = 1;
                            }

                            // The URI is stored under the local path, which is how upload sees
                            // that this file is done.
                            String uri = mAWSHelper.getUri(id, bucket);
                            mUris.put(file, uri);

                            if (StringHandler.equals(bucket, "hui-album")) {
                                // Thumbnail done: calling upload again now starts the video, since
                                // the thumbnail's URI is recorded.
                                upload(bean, true);
                            } else {
                                // Video done: mUris holds both URIs, so the one equal to this
                                // transfer's URI becomes mVideoAddress and the other
                                // mImageAddress.
                                for (String url : mUris.values()) {
                                    if (StringHandler.equals(uri, url)) {
                                        mVideoAddress = url;
                                    } else {
                                        mImageAddress = url;
                                    }
                                }

                                // Fires the mask's click, which calls upload with the now status-1
                                // bean; nothing is uploaded and the mask is hidden, so submit can
                                // proceed.
                                view_video_mask.callOnClick();
                            }
                        }
                        break;

                        case FAILED: {
                            if (bean != null) {
                                // Status 0 keeps the mask up with the failure text; the user's tap
                                // on it re-runs upload, which sends again any file whose URI is
                                // not yet recorded.
                                bean.status = 0;
                            }

                            // This text is what postStoreInfo checks for to ask for a re-upload.
                            view_video_mask.setText("上传失败");
                            view_video_mask.setVisibility(View.VISIBLE);
                        }
                        break;

                        default: {
                        }
                        break;
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        @Override
        public void onProgressChanged(int id, long current, long total) {
            try {
                if (ViewHelper.equals(bean, iv_video, R.id.tag_key) && video && view_video_mask != null) {
                    // Whole percent of bytes sent: 512 of 2048 gives 25, shown as "25%", which
                    // upload then leaves in place; only the video listener updates the mask.
                    int progress = (int) (current * 100 / total);
                    view_video_mask.setText(StringHandler.format("%s%%", progress));

                    Log.e(progress, current, total);
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        @Override
        public void onError(int id, Exception e) {
            // An error is handled exactly like a FAILED state change.
            onStateChanged(id, TransferState.FAILED);
        }
    }
}
