/*
 * Drives a form for one add-on product offer: image, name, original and sale price, purchase
 * condition, supply and limit counts, pickup method and a date range, all gathered in one
 * BillIncreaseBundleBean. Text fields write into the bean on every change, and the date popup
 * fills its start and end times. The gallery result sets the bean's image and parks the picked
 * file on the mask view, and tapping the mask uploads the file and stores the returned URL. Pull
 * refresh, load-more and a tap on the pickup label all rerun the pickup and scale queries, and
 * their callbacks end in dismissDialog, which also stops the refresh indicator. Submit runs verify
 * and only then passes the bean to a preview screen. An OK result from that screen closes this one
 * with OK as well.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.market.date.CalendarUtil;
import com.pribevia.work.benefitlife.market.date.DateInfo;
import com.pribevia.work.benefitlife.market.date.DatePopupWindow;
import com.pribevia.work.benefitlife.market.date.DayInfo;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillIncreaseBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.PickupInfoRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.PickupInfoDataBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.UploadDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.ImageScaleHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.helper.UploadHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

/**
 * Implements both the refresh and the load-more callbacks so either gesture reruns the same
 * queries.
 */
@SuppressWarnings("ALL")
public class BillIncreaseReleaseActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;
    //
    @BindView(R.id.iv_image_name)
    AppCompatImageView iv_image_name;
    /**
     * view_mask serves as the upload status label and also holds the picked File[] under tag_key,
     * which its click handler reads back.
     */
    @BindView(R.id.view_mask)
    AppCompatTextView view_mask;
    @BindView(R.id.tv_method_name)
    AppCompatTextView tv_method_name;
    /**
     * tv_time is also the last element of tv_views, so setTextViewColor styles it along with the
     * other labels.
     */
    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    //
    @BindViews({R.id.tv_image, R.id.tv_product, R.id.tv_origin, R.id.tv_current, R.id.tv_condition, R.id.tv_total, R.id.tv_number, R.id.tv_method, R.id.tv_time})
    List<AppCompatTextView> tv_views;
    @BindViews({R.id.et_product_name, R.id.et_origin_name, R.id.et_current_name, R.id.et_condition_name, R.id.et_total_name, R.id.et_number_name})
    List<AppCompatEditText> et_views;

    /**
     * Aspect ratio handed to the gallery selector. The same array instance is passed to
     * queryScale, so whatever that call writes into it is what the next gallery launch sends.
     */
    private final int[] mScale = {1, 1};
    private int mStartGroup = -1;         // start group of the selected range
    private int mEndGroup = -1;           // end group of the selected range
    private int mStartChild = -1;         // start item of the selected range
    private int mEndChild = -1;           // end item of the selected range
    /**
     * Used only to give the date popup today's date in year-month-day form.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Single final bean that accumulates every input. Watchers, network callbacks and the date
     * popup all write into this instance, and submit sends it.
     */
    private final BillIncreaseBundleBean mBillIncreaseBundleBean = new BillIncreaseBundleBean();

    public BillIncreaseReleaseActivity() {
        // Runs while the activity is constructed, before any view or input exists.
        mBillIncreaseBundleBean.updateBuyNumber();
    }

    @Override
    public void initSetting() {
        super.initSetting();
        // The transparent status bar is why initData pads the root container by part of the status
        // bar height.
        setStatusColor(Color.TRANSPARENT);
    }

    @Override
    public void initData() {
        // 要考虑 statusBar 的高度
        ViewHelper.setPadding(root_container, (int) (.75F * ViewHelper.getStatusHeight()));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("买单加购商品", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333")).setRightThreeInvisibleImage();
        srl_container.setEnableRefresh(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        setTextViewColor();
        setEditTextListener();
        // Starts the pickup and scale queries directly, without waiting for a pull gesture.
        onRefresh(srl_container);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_image_name, R.id.view_mask, R.id.tv_method_name, R.id.tv_time, R.id.submit})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_image_name:        // 选择图片
                    Intent intent = new Intent();
                    intent.setClass(mContext, GallerySelectorActivity.class);
                    // Request code 1 matches the first case in onActivityResult. mScale and 1 go
                    // to MediaBundleBean.buildBundle, with this class name set as the caller.
                    intent.putExtra("config", MediaBundleBean.buildBundle(mScale, 1).setFrom(BillIncreaseReleaseActivity.class.getCanonicalName()));
                    startActivityForResult(intent, 1);
                    break;
                case R.id.view_mask:
                    // The tag is set only after a gallery pick, so tapping the mask before picking
                    // does nothing. After a failed upload, a tap sends the same files again.
                    Object object = view_mask.getTag(R.id.tag_key);
                    if (object instanceof File[]) {
                        File[] files = (File[]) object;
                        upload(files);
                    }
                    break;
                case R.id.tv_method_name:
                    // Tapping the pickup label reruns both queries, the same as a pull refresh.
                    onRefresh(srl_container);
                    break;
                case R.id.tv_time:
                    showTimePicker(view);
                    break;
                case R.id.submit:
                    // Only a bean that passes every check goes to preview, under request code
                    // 1000.
                    if (verify()) {
                        Intent start = new Intent();
                        start.setClass(mContext, BillIncreasePreviewActivity.class);
                        start.putExtra("from", BillIncreaseReleaseActivity.class.getCanonicalName());
                        start.putExtra("data", mBillIncreaseBundleBean);
                        startActivityForResult(start, 1000);
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // queryPickupInfo calls dismissDialog on each of its paths, and that call is what stops
        // the refresh indicator.
        queryPickupInfo();
        queryScale();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more does no paging here; it just repeats the refresh.
        onRefresh(refreshLayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Each dismissDialog call also ends the refresh and load-more animations, so request
        // completions stop the pull indicator without separate calls.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                try {
                    // Returns early on cancel or missing data.
                    if (RESULT_OK != resultCode || null == data) return;
                    Bundle bundle = data.getExtras();
                    if (null == bundle) return;
                    Object object = bundle.get("data");
                    if (!(object instanceof Collection)) return;
                    Collection<BillHotGalleryBean> collection = (Collection<BillHotGalleryBean>) object;
                    if (null == collection || collection.isEmpty()) return;
                    // Only the first item of the returned collection is used, so the screen holds
                    // one image.
                    BillHotGalleryBean bean = collection.iterator().next();
                    if (null == bean) return;
                    // goodsPic is updated through the no-argument updateGoodsPic before the new
                    // local path is stored. The uploaded URL is set only in upload's success
                    // callback.
                    mBillIncreaseBundleBean.updateGoodsPic();
                    // String.valueOf turns a null image into the text "null" instead of throwing.
                    String path = String.valueOf(bean.image);
                    mBillIncreaseBundleBean.updateImage(path);
                    ImageHelper.imageLoader(mContext, iv_image_name, path, 10, R.mipmap.default_image);
                    // The picked file is not uploaded here. It is parked on the mask's tag, and
                    // the upload starts when the mask is tapped.
                    File[] files = new File[]{new File(path)};
                    try {
                        if (null != view_mask) {
                            view_mask.setTag(R.id.tag_key, files);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                break;
            case 1000:
                try {
                    // An OK result from the preview screen is passed on to this screen's caller,
                    // which then closes. Any other result leaves the form as it was.
                    if (RESULT_OK != resultCode) return;
                    setResult(RESULT_OK);
                    finish();
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                break;
        }
    }

    /**
     * set textView color
     */
    private void setTextViewColor() {
        try {
            if (null != tv_views) {
                for (AppCompatTextView view : tv_views) {
                    if (null != view) {
                        try {
                            // Each label's layout text goes through buildSpannable, so a leading
                            // asterisk turns red and a second line turns gray and smaller. A
                            // failure on one label does not stop the rest.
                            view.setText(buildSpannable(view.getText()));
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void setEditTextListener() {
        try {
            if (null != et_views) {
                for (AppCompatEditText view : et_views) {
                    if (null != view) {
                        try {
                            // Each watcher captures its own view and switches on that view's id,
                            // so one anonymous class serves all six fields.
                            view.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Each change overwrites the matching bean field with the full
                                    // current text, untrimmed. Clearing a field stores an empty
                                    // string.
                                    String value = s.toString();
                                    switch (view.getId()) {
                                        case R.id.et_product_name:      // 商品名
                                            mBillIncreaseBundleBean.goodsName = value;
                                            break;
                                        case R.id.et_origin_name:       // 原价
                                            mBillIncreaseBundleBean.costPrice = value;
                                            break;
                                        case R.id.et_current_name:      // 现价
                                            mBillIncreaseBundleBean.price = value;
                                            break;
                                        case R.id.et_condition_name:    // 购买条件
                                            mBillIncreaseBundleBean.buyWhere = value;
                                            break;
                                        case R.id.et_total_name:        // 供应总数
                                            mBillIncreaseBundleBean.buySum = value;
                                            break;
                                        case R.id.et_number_name:       // 限购数量
                                            mBillIncreaseBundleBean.buyLimitSum = value;
                                            break;
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                // Finishes both indicators because either gesture may have started the queries.
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false, so the
     * user sees one problem at a time. NumberHelper.verify gets the cost price first, compared
     * with zero and then with the sale price. verifyN gets the supply total and then the limit.
     * Any exception is reported as incomplete information.
     */
    private boolean verify() {
        try {
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.image)) {
                showToast("请选择图片");
                return false;
            }
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.goodsName)) {
                showToast("请输入名称");
                return false;
            }
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.costPrice)) {
                showToast("请输入原价");
                return false;
            }
            if (!NumberHelper.verify(mBillIncreaseBundleBean.costPrice, String.valueOf(0))) {
                showToast("原价应大于零");
                return false;
            }
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.price)) {
                showToast("请输入售价");
                return false;
            }
            if (!NumberHelper.verify(mBillIncreaseBundleBean.costPrice, mBillIncreaseBundleBean.price)) {
                showToast("原价应大于售价");
                return false;
            }
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.buyWhere)) {
                showToast("请输入购买条件");
                return false;
            }
            // The supply and limit counts are judged only by verifyN, with no separate empty
            // checks.
            if (!(NumberHelper.verifyN(mBillIncreaseBundleBean.buySum, mBillIncreaseBundleBean.buyLimitSum))) {
                showToast("提供数量应大于或等于限购数量");
                return false;
            }
            // pickup is set only by a successful queryPickupInfo, so submit stays blocked until
            // that request has succeeded.
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.pickup)) {
                showToast("请先获取领取方式");
                return false;
            }
            // Both times are set together by the date popup callback.
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.buyStateTime)) {
                showToast("请选择有效期");
                return false;
            }
            if (TextUtils.isEmpty(mBillIncreaseBundleBean.buyEndTime)) {
                showToast("请选择有效期");
                return false;
            }
            return true;
        } catch (Throwable e) {
            Log.e(e.toString());
            showToast("信息不完整，请检查后提交");
            return false;
        }
    }

    /**
     * 显示选择时间区间页面
     */
    private void showTimePicker(View view) {
        try {
            // Hides the keyboard first so the popup opens over the form instead of under it.
            SystemHelper.hideSoftKeyboard(view);
            DatePopupWindow mPopWindow = new DatePopupWindow(mContext, mSimpleDateFormat.format(new Date()));
            // A -1 in any index means no range has been picked yet, so the popup uses its default.
            // Otherwise it reopens on the last chosen range.
            if (-1 == mStartGroup || -1 == mEndGroup || -1 == mStartChild || -1 == mEndChild) {
                mPopWindow.setDefaultSelect();
            } else {
                mPopWindow.setInit(mStartGroup, mStartChild, mEndGroup, mEndChild);
            }
            mPopWindow.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                @Override
                public void getDate(List<DateInfo> selectList, int startGroup,
                                    int startChild, int endGroup, int endChild) {
                    try {
                        // The indices are stored before the lookups, so if a lookup throws, the
                        // next popup still reopens on this selection.
                        mStartGroup = startGroup;
                        mEndGroup = endGroup;
                        mStartChild = startChild;
                        mEndChild = endChild;
                        // selectList is indexed by group and then by child, matching the indices
                        // the popup reports.
                        DayInfo dayInfoStart = selectList.get(startGroup).getList()
                                .get(startChild);
                        DayInfo dayInfoEnd = selectList.get(endGroup).getList()
                                .get(endChild);
                        mBillIncreaseBundleBean.buyStateTime = CalendarUtil.FormatDate(dayInfoStart.getDate());
                        mBillIncreaseBundleBean.buyEndTime = CalendarUtil.FormatDate(dayInfoEnd.getDate());
                        String values = StringHandler.format("%s 至 %s", mBillIncreaseBundleBean.buyStateTime, mBillIncreaseBundleBean.buyEndTime);
                        // The label starts with an asterisk and puts the range on a second line,
                        // so buildSpannable colors the asterisk red and the range line gray.
                        tv_time.setText(buildSpannable(StringHandler.format("*限购日期\n%s", values)));
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            });
            mPopWindow.create(view);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Returns a styled copy of origin. The first asterisk turns red, and the first line break plus
     * the rest of the following line turns gray at 93% size. For "*Name\nhint", index 0 is red and
     * indices 5 to 10 are gray. Null input gives an empty builder. On an exception, the builder
     * comes back with whatever spans were already set.
     */
    private SpannableStringBuilder buildSpannable(CharSequence origin) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (null != origin) {
            try {
                builder.append(origin);
                Pattern pattern = Pattern.compile("\\*");
                Matcher matcher = pattern.matcher(builder);
                // Only the first match is styled, so later asterisks stay plain.
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // "." does not match a line break, so the match stops at the end of the second
                // line and a third line stays unstyled.
                pattern = Pattern.compile("\\n.+");
                matcher = pattern.matcher(builder);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new RelativeSizeSpan(0.93F), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return builder;
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return builder;
    }

    /**
     * state 0 shows the failure text, and any other value shows the in-progress text. The mask
     * stays visible while goodsPic is empty and is hidden once it holds a value, which uncovers
     * the image after a successful upload.
     */
    private void notifyDataSetChanged(int state) {
        try {
            if (null != view_mask) {
                view_mask.setText(0 == state ? "上传失败" : "上传中...");
                if (!StringHandler.isEmpty(mBillIncreaseBundleBean.goodsPic)) {
                    view_mask.setVisibility(View.GONE);
                } else {
                    view_mask.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * upload - 上传文件
     *
     * @param files File[]
     */
    private void upload(final File... files) {
        try {
            if (!NetworkHelper.hasConnected()) {       // 没有网络连接
                showToast(StringHelper.getNetworkString());
                // With no network, the mask shows the failure text, and a later tap on it retries.
                notifyDataSetChanged(0);
            } else {
                if (null == files || files.length <= 0) {
                    showToast("至少上传一张图片");
                } else {
                    // -1 has no meaning of its own here; any non-zero state selects the
                    // in-progress text.
                    notifyDataSetChanged(-1);
                    com.pribevia.work.benefitlife.override.callback.Callback<UploadRespBean, Throwable> callback = new com.pribevia.work.benefitlife.override.callback.Callback<UploadRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(UploadRespBean bean) {
                            try {
                                // A false return from statusCodeHandler counts as an accepted
                                // response. A true return marks the upload as failed.
                                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                    UploadDataBean dataBean = bean.data;
                                    if (null != dataBean) {
                                        // The returned url goes into the bean before the mask is
                                        // refreshed, because the mask hides only once goodsPic is
                                        // non-empty.
                                        mBillIncreaseBundleBean.updateGoodsPic(dataBean.url);
                                        ImageHelper.imageLoader(dataBean.url);
                                        notifyDataSetChanged(1);
                                        showToast(bean.msg);
                                    } else notifyDataSetChanged(0);
                                } else notifyDataSetChanged(0);
                            } catch (Throwable e) {
                                notifyDataSetChanged(0);
                                Log.e(e.toString());
                            }
                            // Runs after both the accepted and the rejected outcome, which also
                            // ends any refresh indicator.
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            notifyDataSetChanged(0);
                            Log.e(throwable.toString());
                            dismissDialog();
                        }
                    };
                    // All files go under the single form key "pic", and the header map passed in
                    // is empty.
                    UploadHelper.upload(ServerHelperP1.buildServer("/Shopplus/Agentserver/upPic"), mContext, new HashMap<String, String>() {
                    }, Collections.singletonMap("pic", Arrays.asList(files)), callback);
                }
            }
        } catch (Throwable e) {
            notifyDataSetChanged(0);
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * 获取领取方式
     */
    private void queryPickupInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {       // 没有网络连接
                showToast(StringHelper.getNetworkString());
                // dismissDialog here also keeps a pull refresh from spinning when there is no
                // network.
                dismissDialog();
            } else {
                IntrepidApplication app = IntrepidApplication.getInstance();
                // The request is tagged with mContext and carries the app's stored id and token as
                // form parameters.
                PostRequest<PickupInfoRespBean> request = OkGo.<PickupInfoRespBean>post(ServerHelperP1.buildServer("/Shopplus/Billpurchased/getPickup"))
                        .tag(mContext)
                        .params("id", app.getId(), new boolean[0])
                        .params("token", app.getToken(), new boolean[0]);
                com.pribevia.work.benefitlife.override.callback.Callback<PickupInfoRespBean, Throwable> callback = new com.pribevia.work.benefitlife.override.callback.Callback<PickupInfoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(PickupInfoRespBean bean) {
                        try {
                            // A rejected response or one without data leaves any earlier pickup
                            // values in the bean untouched.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                PickupInfoDataBean dataBean = bean.data;
                                if (null != dataBean) {
                                    // The pickup id is what verify checks, and pickupName travels
                                    // with the bean to preview.
                                    mBillIncreaseBundleBean.pickup = dataBean.id;
                                    mBillIncreaseBundleBean.pickupName = dataBean.name;
                                    if (null != tv_method_name)
                                        tv_method_name.setText(dataBean.name);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                };
                RequestHelper.execute(request, callback);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    private void queryScale() {
        try {
            // Passes 6 unchanged, with mScale wrapped as the only row, so the helper receives the
            // same array instance. A failure is only logged, and mScale keeps its last values.
            ImageScaleHelper.queryScale(mContext, 6, new int[][]{mScale});
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        // Layout inflated for this screen. It must contain every id the binder requires, or
        // binding fails.
        return R.layout.activity_bill_increase_release;
    }
}
