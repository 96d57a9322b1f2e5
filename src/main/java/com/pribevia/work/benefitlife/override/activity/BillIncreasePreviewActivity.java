/*
 * Shows a read-only preview of a listing built from the bean passed in through the intent and,
 * after the user confirms, publishes it to the server. initSetting loads the
 * BillIncreaseBundleBean from the "data" extra. initData fills the bound views from that bean and
 * tints the asterisk and the line after a newline in each label through buildSpannable. A
 * confirmed publish runs uploadAndPostBillIncrease. When no server picture path is set, it first
 * uploads the local picture and stores the returned path in the bean, then hands off to
 * postBillIncrease. On a successful status the activity returns RESULT_OK and finishes, and the
 * non-cancelable loading dialog is dismissed on each failure path.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillIncreaseBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.UploadDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.helper.UploadHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillIncreasePreviewActivity extends BaseActivity {

    @BindView(R.id.root_container)
    View root_container;

    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;

    @BindView(R.id.iv_image_name)
    ImageView iv_image_name;

    @BindView(R.id.view_mask)
    AppCompatTextView view_mask;
    @BindView(R.id.tv_product_name)
    AppCompatTextView tv_product_name;
    @BindView(R.id.tv_origin_name)
    AppCompatTextView tv_origin_name;
    @BindView(R.id.tv_current_name)
    AppCompatTextView tv_current_name;
    @BindView(R.id.tv_condition_name)
    AppCompatTextView tv_condition_name;
    @BindView(R.id.tv_total_name)
    AppCompatTextView tv_total_name;
    @BindView(R.id.tv_number_name)
    AppCompatTextView tv_number_name;
    @BindView(R.id.tv_method_name)
    AppCompatTextView tv_method_name;
    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;

    /**
     * tv_time is in this list and also bound as a single field, so setTextViewColor and initConfig
     * both write to the same view.
     */
    @BindViews({R.id.tv_image, R.id.tv_product, R.id.tv_origin, R.id.tv_current, R.id.tv_condition, R.id.tv_total, R.id.tv_number, R.id.tv_method, R.id.tv_time})
    List<AppCompatTextView> tv_views;

    /**
     * Holds every value shown and posted; set in initSetting and updated in place with the
     * uploaded picture path before posting.
     */
    private BillIncreaseBundleBean mBillIncreaseBundleBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bill_increase_preview;
    }

    @Override
    public void initSetting() {
        super.initSetting();

        setStatusColor(Color.TRANSPARENT);

        // A fresh bean is passed as the default value for a missing "data" extra.
        mBillIncreaseBundleBean = IntentHelper.getValue(getIntent(), "data", new BillIncreaseBundleBean());

    }

    /**
     * The root is padded by three quarters of the status-bar height (80 px gives 60) so content
     * clears the transparent status bar. setTextViewColor runs before initConfig, so the spannable
     * that initConfig puts into tv_time is not reprocessed and replaced afterwards.
     */
    @Override
    public void initData() {

        // 设置状态栏高度
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * .75f));

        // 标题栏
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("发布预览", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        // 特殊文本颜色
        setTextViewColor();

        // 初始化配置
        initConfig();
    }

    @OnClick({R.id.view_mask, R.id.view_publish})
    public void onClick(View v) {

        try {

            switch (v.getId()) {

                case R.id.view_publish: { // 完成发布

                    // Publishing waits for confirmation in a dialog; only which == 1, the confirm
                    // choice, starts the upload-and-post chain, and cancelling sends nothing.
                    TipsHelper.showDialog(mContext, "完成发布", "取消", "确定", new DialogCallback.SimpleDialogCallback() {

                        @Override
                        public void onClick(int which, Object... args) {

                            try {

                                super.onClick(which, args);

                                if (which == 1) { // 点击确定
                                    uploadAndPostBillIncrease();
                                }

                            } catch (Throwable throwable) {
                                Log.e(throwable.toString());
                            }
                        }
                    });
                }
                break;
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    /**
     * Makes the shared mDialog non-cancelable by back press or outside touch, so it stays up while
     * an upload or post is in flight; the null check covers the case where no dialog was created.
     */
    @Override
    public <T> LoadingDialog showsDialog(T... ts) {

        super.showsDialog(ts);

        if (null != mDialog) {

            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }

        return mDialog;
    }

    /**
     * 特殊文本颜色
     */
    private void setTextViewColor() {

        try {

            // tv_views is null after unbind, and in that case nothing is recolored.
            if (null == tv_views) return;

            for (AppCompatTextView tv_view : tv_views) {

                if (null != tv_view) {

                    // 颜色配置
                    try {
                        // Each label's text from the layout is rewritten through buildSpannable;
                        // the per-view try keeps one failing label from stopping the rest.
                        tv_view.setText(buildSpannable(tv_view.getText()));
                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                    }
                }
            }

        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    /**
     * 初始化配置
     */
    private void initConfig() {

        try {

            // Prices and the condition amount get a ¥ prefix and quantities a 份 suffix, with 0
            // passed as the default for the two quantity fields; a buySum of 20 shows as "20 份".
            tv_product_name.setText(mBillIncreaseBundleBean.goodsName);
            tv_origin_name.setText(StringHandler.format("¥ %s", mBillIncreaseBundleBean.costPrice));
            tv_current_name.setText(StringHandler.format("¥ %s", mBillIncreaseBundleBean.price));
            tv_condition_name.setText(StringHandler.format("¥ %s", mBillIncreaseBundleBean.buyWhere));
            tv_total_name.setText(StringHandler.format("%s 份", StringHandler.defVal(mBillIncreaseBundleBean.buySum, 0)));
            tv_number_name.setText(StringHandler.format("%s 份", StringHandler.defVal(mBillIncreaseBundleBean.buyLimitSum, 0)));
            tv_method_name.setText(mBillIncreaseBundleBean.pickupName);

            // 商品图片（优先上传图片）
            String goodsImage = StringHandler.defVal(mBillIncreaseBundleBean.goodsPic, mBillIncreaseBundleBean.image);
            // goodsPic is offered to defVal first and the local image path second, so after an
            // upload the server picture is the one loaded.
            ImageHelper.imageLoader(mContext, iv_image_name, goodsImage, 10, R.mipmap.default_image);

            // 限购日期
            String format = StringHandler.format("%s 至 %s", mBillIncreaseBundleBean.buyStateTime, mBillIncreaseBundleBean.buyEndTime);
            // The text starts with '*' and puts the date range after a newline, so buildSpannable
            // turns the asterisk red and the range line grey and smaller.
            tv_time.setText(buildSpannable(StringHandler.format("*限购日期\n%s", format)));

        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    /**
     * 修改特殊文字的颜色
     * <p>
     * 处理 * 号的颜色
     * 处理 \n.+ 的颜色和大小
     */
    private SpannableStringBuilder buildSpannable(CharSequence text) {

        // The builder is created before the null check so a null input yields an empty, non-null
        // result that callers can pass straight to setText.
        SpannableStringBuilder s = new SpannableStringBuilder();

        if (null == text) return s;

        try {

            // 先赋值
            s.append(text);

            // *
            Matcher matcher = Pattern.compile("\\*").matcher(s);
            // Only the first '*' is tinted; any later asterisks keep the default color.
            if (matcher.find()) {

                int start = matcher.start();
                int end = matcher.end();

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);

                s.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // \n.+
            matcher = Pattern.compile("\\n.+").matcher(s);
            // '.' does not match a line break, so the match runs from the first newline to the end
            // of that line only; for "*AB\nCD" the red span covers 0 to 1 and this span covers 3
            // to 6, the newline plus CD.
            if (matcher.find()) {

                int start = matcher.start();
                int end = matcher.end();

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
                // The line after the newline is drawn at 93% of the surrounding text size.
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(.93f);

                s.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(relativeSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } catch (Throwable throwable) {
            // On an error the partly styled builder is still returned, so the label keeps its
            // text.
            Log.e(throwable.toString());
        }

        return s;
    }

    /**
     * 上传图片并发布帖子
     */
    private void uploadAndPostBillIncrease() {

        try {

            // An empty goodsPic means the picture has not been uploaded yet; a non-empty one is
            // posted as is.
            final String goodsImagePath = mBillIncreaseBundleBean.goodsPic;
            if (StringHandler.isEmpty(goodsImagePath)) { // 没有提交参数的图片，上传

                // A null local path is replaced with an empty string because the File constructor
                // throws on a null String.
                File goodsImageFile = new File(null == mBillIncreaseBundleBean.image ? "" : mBillIncreaseBundleBean.image);

                // The network check comes before the file check, so with no connection the toast
                // is about the network even if the picture is also missing.
                if (!NetworkHelper.hasConnected()) {  // 当前无网络

                    showToast(StringHelper.getNetworkString());

                    dismissDialog();

                } else if (!goodsImageFile.exists()) { // 图片不存在

                    showToast("至少上传一张图片");

                    dismissDialog();

                } else {

                    // The dialog is shown only once the upload is about to start, after both
                    // checks have passed.
                    showsDialog();

                    // The single local file is sent under the part name "ul" with no extra form
                    // fields; the callback goes on to postBillIncrease only when the status passes
                    // and data is present.
                    UploadHelper.upload(ServerHelperP1.buildServer("/Shopplus/Agentimg/uploadPic"), mContext, new HashMap<String, String>() {}, Collections.singletonMap("ul", Collections.singletonList(goodsImageFile)), new Callback<UploadRespBean, Throwable>() {

                        @Override
                        public void onSuccessful(UploadRespBean data) {

                            try {

                                // A false return from StatusHandler.statusCodeHandler is taken as
                                // success.
                                boolean onSuccessful = !StatusHandler.statusCodeHandler(mContext, data);
                                if (onSuccessful) {

                                    // 上传结果
                                    UploadDataBean dataBean = data.data;
                                    // postBillIncrease reads goodsPic from the bean, so the
                                    // returned picPath must be stored there before the post is
                                    // made.
                                    if (null != dataBean) {

                                        // 更新参数图片
                                        mBillIncreaseBundleBean.updateGoodsPic(dataBean.picPath);

                                        // 重新加载图片
                                        ImageHelper.imageLoader(dataBean.picPath);

                                        // 发布
                                        postBillIncrease();

                                    } else { // 解析失败，当前发布失败

                                        // A passing status with no data ends the attempt here
                                        // without posting.
                                        dismissDialog();
                                    }

                                } else {

                                    // 当前发布失败
                                    dismissDialog();
                                }

                            } catch (Throwable e) {
                                Log.e(e.toString());

                                dismissDialog();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {

                            Log.e(throwable.toString());

                            dismissDialog();
                        }
                    });

                }

            } else { // 已有提交图片，直接提交参数和图片路径

                // With a picture path already set, the upload and the file check are skipped and
                // the post goes out directly.
                postBillIncrease();
            }

        } catch (Throwable e) {
            Log.e(e.toString());

            dismissDialog();
        }
    }

    private void postBillIncrease() {

        try {

            // 提交帖子
            if (!NetworkHelper.hasConnected()) {  // 当前无网络

                showToast(StringHelper.getNetworkString());

                dismissDialog();

            } else {

                // showsDialog is called here too because this method is also reached directly,
                // without the upload step.
                showsDialog();

                // 请求数据
                final IntrepidApplication intrepidApplication = IntrepidApplication.getInstance();
                // The request is tagged with the activity context; every bean field is sent as a
                // form parameter together with the id and token from the application instance, and
                // goodsPic carries the server path.
                PostRequest<BaseRespBean> postRequest = (PostRequest<BaseRespBean>) OkGo
                        .<BaseRespBean>post(ServerHelperP1.buildServer("/Shopplus/Billpurchased/payPurchased"))
                        .tag(mContext)
                        .params("id", intrepidApplication.getId())
                        .params("token", intrepidApplication.getToken())
                        .params("goodsName", mBillIncreaseBundleBean.goodsName)
                        .params("goodsPic", mBillIncreaseBundleBean.goodsPic)
                        .params("costPrice", mBillIncreaseBundleBean.costPrice)
                        .params("price", mBillIncreaseBundleBean.price)
                        .params("buyWhere", mBillIncreaseBundleBean.buyWhere)
                        .params("buySum", mBillIncreaseBundleBean.buySum)
                        .params("buyLimitSum", mBillIncreaseBundleBean.buyLimitSum)
                        .params("pickup", mBillIncreaseBundleBean.pickup)
                        .params("buyStateTime", mBillIncreaseBundleBean.buyStateTime)
                        .params("buyEndTime", mBillIncreaseBundleBean.buyEndTime);

                RequestHelper.execute(postRequest, new Callback<BaseRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(BaseRespBean data) {

                        try {

                            boolean onSuccessful = !StatusHandler.statusCodeHandler(mContext, data);
                            // On success the server message is shown, RESULT_OK is set for the
                            // caller and the activity finishes; a failing status leaves the screen
                            // open for another attempt.
                            if (onSuccessful) {

                                showToast(data.msg);

                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }

                        // Reached on success, on a failing status and after a caught exception, so
                        // every response closes the dialog.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                        Log.e(throwable.toString());

                        dismissDialog();
                    }
                });

            }

        } catch (Throwable e) {
            Log.e(e.toString());

            dismissDialog();
        }

    }

}
