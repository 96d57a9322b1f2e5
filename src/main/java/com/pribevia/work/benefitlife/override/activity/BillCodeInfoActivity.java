/*
 * Runs a form screen where merchant details are entered, images are picked and uploaded, a
 * three-level business range is chosen, and the result is posted to the server's register
 * endpoint. All input goes into one TenantBundleBean: text watchers, picker callbacks, upload
 * responses and activity results each write their own field, and verify() checks that bean before
 * postTenantInfo() sends it. The intent's type value sets the mode. Modes 1 and 2 load the saved
 * tenant record and refill the form, and mode 2 also re-selects the saved ranges; any other mode
 * loads only the service rate. Each request callback ends in dismissDialog(), which stops the
 * refresh indicators and re-applies the mode's view visibility. Image slots are numbered 1 to 6,
 * and that number serves as request code, mFiles key, mask selector and bean-field selector.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ManageRangeBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TenantBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ManageRangeRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.RateRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.TenantInfoRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ManageRangeDataBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.RateDataBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.TenantInfoDataBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.UploadDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.ICallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.AddressHelper;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.helper.UploadHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.NiceSpinnerBaseAdapter;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

/**
 * Acts as its own listener for refresh, spinner selection, spinner text, address selection and
 * touch. All three spinners therefore share one onItemSelected and one onTouch, which tell them
 * apart by view identity or view id.
 */
public class BillCodeInfoActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnSpinnerItemSelectedListener, SpinnerTextFormatter<ManageRangeBean>, AddressHelper.OnSelectedListener, View.OnTouchListener {
    /**
     * Placeholder text shown in each empty spinner. It is also stored as the spinner's tag_key
     * value until a range id replaces it. onTouch compares spinner text against it, and onClick
     * and updateManageRange compare tags against it, to tell whether a level has been loaded yet.
     */
    private final String SPINNER_TIPS = "请选择经营范围";
    /**
     * Single form model for the whole screen. Every input path writes into it, and verify() and
     * postTenantInfo() read from it, so a field only counts once it has been copied here.
     */
    private final TenantBundleBean mTenantBundleBean = new TenantBundleBean();
    /**
     * Formats the dates picked for the two date labels as four-digit year, month and day joined by
     * hyphens, before they are stored in the bean.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Last file picked for each image slot 1 to 6. It is kept so that a tap on that slot's failure
     * mask can send the same file again without reopening the gallery.
     */
    private final Map<Integer, File> mFiles = new HashMap<>();
    @BindView(R.id.spinner_one)
    NiceSpinner spinner_one;
    @BindView(R.id.spinner_two)
    NiceSpinner spinner_two;
    @BindView(R.id.spinner_three)
    NiceSpinner spinner_three;
    /**
     * Order matters: updateTenantInfo fills these by index 0 to 8 in exactly this order. Index 2
     * is the bank-name view, which onActivityResult also writes.
     */
    @BindViews({R.id.et_company_name, R.id.et_address_detail_name, R.id.et_bank_name, R.id.et_phone_name, R.id.et_account_name, R.id.et_user_name, R.id.et_code_name, R.id.et_number_name, R.id.et_wechat})
    List<TextView> et_views;
    /**
     * Label views whose layout text setTextViewColor restyles once during initData.
     */
    @BindViews({R.id.tv_address_name, R.id.tv_code_date_name, R.id.tv_code_start_date_name})
    List<TextView> tv_views;
    @BindView(R.id.bottom_container)
    View bottom_container;
    @BindView(R.id.header_container)
    View header_container;
    @BindView(R.id.info_container)
    View info_container;
    @BindView(R.id.mask_container)
    View mask_container;
    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.tv_submit)
    AppCompatTextView tv_submit;
    @BindView(R.id.tv_info)
    AppCompatTextView tv_info;
    @BindView(R.id.view_mask_left)
    AppCompatTextView view_mask_left;
    @BindView(R.id.view_mask_right)
    AppCompatTextView view_mask_right;
    @BindView(R.id.view_mask_image)
    AppCompatTextView view_mask_image;
    @BindView(R.id.view_mask_face)
    AppCompatTextView view_mask_face;
    @BindView(R.id.view_mask_bank)
    AppCompatTextView view_mask_bank;
    @BindView(R.id.view_mask_code_image)
    AppCompatTextView view_mask_code_image;
    @BindView(R.id.iv_info)
    AppCompatImageView iv_info;
    @BindView(R.id.tv_rate_value)
    AppCompatTextView tv_rate_value;
    /**
     * Screen mode taken from the intent's type extra, with the field's initial 0 passed as the
     * fallback. Value 1 or 2 makes onRefresh load the tenant record, other values load the rate,
     * and showOrHideView picks containers by it.
     */
    private int mType;
    private AddressHelper mAddressHelper;
    @BindView(R.id.iv_left)
    AppCompatImageView iv_left;
    @BindView(R.id.iv_right)
    AppCompatImageView iv_right;
    @BindView(R.id.iv_image_name)
    AppCompatImageView iv_image_name;
    @BindView(R.id.iv_face_name)
    AppCompatImageView iv_face_name;
    @BindView(R.id.iv_bank_image_name)
    AppCompatImageView iv_bank_image_name;
    @BindView(R.id.iv_code_image_name)
    AppCompatImageView iv_code_image_name;
    @BindView(R.id.iv_delete_bank)
    AppCompatImageView iv_delete_bank;
    @BindView(R.id.iv_delete_face)
    AppCompatImageView iv_delete_face;
    @BindView(R.id.iv_delete_image)
    AppCompatImageView iv_delete_image;
    @BindView(R.id.iv_delete_code_image)
    AppCompatImageView iv_delete_code_image;
    @BindView(R.id.tv_address_name)
    AppCompatTextView tv_address_name;
    @BindView(R.id.tv_code_start_date_name)
    AppCompatTextView tv_code_start_date_name;
    @BindView(R.id.tv_code_date_name)
    AppCompatTextView tv_code_date_name;
    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.TRANSPARENT);
            // The extra is read as text and then parsed to an int; any exception from reading or
            // parsing is only logged, leaving mType at 0.
            mType = NumberHelper.getInteger(IntentHelper.getValue(getIntent(), "type", String.valueOf(mType)));
            // Clears values stored under BankCodeActivity's keys, so a new visit does not start
            // with values left behind by an earlier one.
            dataClear();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void initData() {
        // initSetting makes the status bar transparent, and here the root is padded by three
        // quarters of the status-bar height.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("生成买单牌", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333")).setRightThreeInvisibleImage();
        srl_container.setEnableRefresh(true);//开启刷新
        // Both pull-to-refresh and load-more end in onRefresh, so either gesture reloads the same
        // data.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        mAddressHelper = new AddressHelper();
        mAddressHelper.setonSelectedListener(this);
        // Each spinner starts showing the placeholder text and carrying it as its tag_key value.
        // onTouch and onClick treat this state as "level not loaded yet".
        spinner_one.setText(SPINNER_TIPS);
        spinner_two.setText(SPINNER_TIPS);
        spinner_three.setText(SPINNER_TIPS);
        spinner_one.setGravity(Gravity.CENTER);
        spinner_two.setGravity(Gravity.CENTER);
        spinner_three.setGravity(Gravity.CENTER);
        spinner_one.setTag(R.id.tag_key, SPINNER_TIPS);
        spinner_two.setTag(R.id.tag_key, SPINNER_TIPS);
        spinner_three.setTag(R.id.tag_key, SPINNER_TIPS);
        // The touch listener takes over taps while the placeholder is shown. The first tap is
        // turned into a click that fetches the list, and the spinner itself does not receive that
        // touch.
        spinner_one.setOnTouchListener(this);
        spinner_two.setOnTouchListener(this);
        spinner_three.setOnTouchListener(this);
        spinner_one.setSpinnerTextFormatter(this);
        spinner_two.setSpinnerTextFormatter(this);
        spinner_three.setSpinnerTextFormatter(this);
        spinner_one.setOnSpinnerItemSelectedListener(this);
        spinner_two.setOnSpinnerItemSelectedListener(this);
        spinner_three.setOnSpinnerItemSelectedListener(this);
        setTextViewColor();
        setEditTextListener();
        // Starts the mode's first load straight away, without waiting for the user to pull.
        onRefresh(srl_container);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bill_code_info;
    }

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
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return super.onConnected(state);
    }

    /**
     * Single handler for every bound click. Each branch has its own guard, and any exception is
     * only logged, so a failing branch does not escape the handler.
     */
    @OnClick({R.id.tv_address_name, R.id.iv_info, R.id.iv_left, R.id.iv_right, R.id.iv_image_name, R.id.iv_face_name, R.id.iv_bank_image_name, R.id.iv_code_image_name, R.id.iv_delete_bank, R.id.iv_delete_code_image, R.id.iv_delete_face, R.id.iv_delete_image, R.id.et_bank_name, R.id.tv_code_date_name, R.id.tv_code_start_date_name, R.id.spinner_one, R.id.spinner_two, R.id.spinner_three, R.id.view_mask_left, R.id.view_mask_right, R.id.view_mask_image, R.id.view_mask_face, R.id.view_mask_bank, R.id.view_mask_code_image, R.id.tv_submit, R.id.iv_tip})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.view_mask_left: {
                    // notifyDataSetChanged stores an upload state on each mask under tag_key: -1
                    // uploading, 0 failed, 1 done. The left and right masks, slots 5 and 6, resend
                    // on any state except -1. The four masks below resend only on state 0.
                    if (!ViewHelper.equals(-1, v, R.id.tag_key)) {
                        // mFiles.get returns null for a slot with no stored file. Passed as the
                        // varargs argument, that becomes a one-element array holding null rather
                        // than an empty array.
                        uploadImage(5, mFiles.get(5));
                    }
                    break;
                }
                case R.id.view_mask_right: {
                    if (!ViewHelper.equals(-1, v, R.id.tag_key)) {
                        uploadImage(6, mFiles.get(6));
                    }
                    break;
                }
                case R.id.view_mask_image: {
                    if (ViewHelper.equals(0, v, R.id.tag_key)) {
                        uploadImage(1, mFiles.get(1));
                    }
                    break;
                }
                case R.id.view_mask_face: {
                    if (ViewHelper.equals(0, v, R.id.tag_key)) {
                        uploadImage(2, mFiles.get(2));
                    }
                    break;
                }
                case R.id.view_mask_bank: {
                    if (ViewHelper.equals(0, v, R.id.tag_key)) {
                        uploadImage(4, mFiles.get(4));
                    }
                    break;
                }
                case R.id.view_mask_code_image: {
                    if (ViewHelper.equals(0, v, R.id.tag_key)) {
                        uploadImage(3, mFiles.get(3));
                    }
                    break;
                }
                case R.id.iv_tip: {
                    // Shows a one-button notice dialog for the tip icon; its callback only defers
                    // to the default dialog handling.
                    TipsHelper.showOnlyDialog(mContext, "温馨提示", "便于收款成功，需二次验证微信号", "知道了", new DialogCallback.SimpleDialogCallback() {
                        @Override
                        public void onClick(int type, Object... arggs) {
                            try {
                                super.onClick(type, arggs);
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                        }
                    });
                    break;
                }
                case R.id.tv_address_name: {
                    if (mAddressHelper != null) {
                        mAddressHelper.showAddressWindow(v);
                    }
                    break;
                }
                case R.id.tv_code_date_name: {
                    // Position 1 limits the picker to dates from the current moment on. The chosen
                    // date is formatted, stored as licenseExpireDt and shown in the label.
                    showTimePicker(1, new ICallback<Date>() {
                        @Override
                        public int callback(Date date) {
                            try {
                                String content = mSimpleDateFormat.format(date);
                                mTenantBundleBean.licenseExpireDt = content;
                                tv_code_date_name.setText(content);
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                            return 1;
                        }
                    });
                    break;
                }
                case R.id.tv_code_start_date_name: {
                    // Position 0 lets the picker reach back to its earliest bound. The chosen date
                    // is stored as cardStartDt, which verify() checks before licenseExpireDt.
                    showTimePicker(0, new ICallback<Date>() {
                        @Override
                        public int callback(Date date) {
                            try {
                                String content = mSimpleDateFormat.format(date);
                                mTenantBundleBean.cardStartDt = content;
                                tv_code_start_date_name.setText(content);
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                            return 1;
                        }
                    });
                    break;
                }
                case R.id.et_bank_name: {
                    // Without a connection, only the network message is shown and the bank screen
                    // is not opened.
                    if (!NetworkHelper.hasConnected()) {
                        showToast(StringHelper.getNetworkString());
                        return;
                    }
                    Intent intent = new Intent();
                    // Sends the current bank name and number plus this class's canonical name. The
                    // answer returns under request code 1000, which onActivityResult handles
                    // separately from image codes 1 to 6.
                    intent.setClass(mContext, BankCodeActivity.class);
                    intent.putExtra("data", mTenantBundleBean.pmsBankName);
                    intent.putExtra("number", mTenantBundleBean.pmsBankNo);
                    intent.putExtra("from", BillCodeInfoActivity.class.getCanonicalName());
                    startActivityForResult(intent, 1000);
                    break;
                }
                case R.id.tv_submit: {
                    // verify() shows its own message for the first empty field, so nothing is
                    // posted until every checked field has a value.
                    if (verify()) {
                        postTenantInfo();
                    }
                    break;
                }
                case R.id.spinner_one: {
                    // Only the first tap, while the tag still holds the placeholder, fetches level
                    // one with parent id 0. Once updateManageRange stores a real id, later taps
                    // fall through to the spinner's own dropdown.
                    if (ViewHelper.equals(SPINNER_TIPS, v, R.id.tag_key)) {
                        queryManageRange(String.valueOf(0), 1);
                    }
                    break;
                }
                case R.id.spinner_two: {
                    // Level two is fetched only while its own tag is still the placeholder. Its
                    // parent id comes from spinner_one's tag. If level one was never loaded, the
                    // request is sent with manageId 1 and the touch latch is cleared, so the next
                    // touch can click again.
                    if (ViewHelper.equals(SPINNER_TIPS, spinner_two, R.id.tag_key)) {
                        final String id = ViewHelper.getDataFromTag(spinner_one, R.id.tag_key);
                        if (StringHandler.equals(SPINNER_TIPS, id)) {
                            queryManageRange(String.valueOf(1), 2);
                            resetSpinnerSelected();
                        } else {
                            queryManageRange(id, 2);
                        }
                    }
                    break;
                }
                case R.id.spinner_three: {
                    if (ViewHelper.equals(SPINNER_TIPS, spinner_three, R.id.tag_key)) {
                        // Level three needs level two's tag to hold an id. Otherwise a message
                        // asks for the first-level range, no request is made, and the touch latch
                        // is cleared.
                        final String id = ViewHelper.getDataFromTag(spinner_two, R.id.tag_key);
                        if (StringHandler.equals(SPINNER_TIPS, id)) {
                            showToast("请先获取一级范围");
                            resetSpinnerSelected();
                        } else {
                            queryManageRange(id, 3);
                        }
                    }
                    break;
                }
                case R.id.iv_delete_bank: {
                    // Deletion is refused while the slot's mask says uploading (-1). Otherwise the
                    // bean's image field is reset through updateImage, and the delete icon and
                    // mask are hidden. Once the delete icon is hidden, getType accepts a new pick
                    // for this slot.
                    if (!ViewHelper.equals(-1, view_mask_bank, R.id.tag_key)) {
                        mTenantBundleBean.updateImage(4);
                        iv_delete_bank.setVisibility(View.GONE);
                        view_mask_bank.setVisibility(View.GONE);
                        iv_bank_image_name.setImageResource(R.mipmap.icon_bill_step_image);
                    }
                    break;
                }
                case R.id.iv_delete_code_image: {
                    if (!ViewHelper.equals(-1, view_mask_code_image, R.id.tag_key)) {
                        mTenantBundleBean.updateImage(3);
                        iv_delete_code_image.setVisibility(View.GONE);
                        view_mask_code_image.setVisibility(View.GONE);
                        iv_code_image_name.setImageResource(R.mipmap.icon_bill_step_image);
                    }
                    break;
                }
                case R.id.iv_delete_face: {
                    if (!ViewHelper.equals(-1, view_mask_face, R.id.tag_key)) {
                        mTenantBundleBean.updateImage(2);
                        iv_delete_face.setVisibility(View.GONE);
                        view_mask_face.setVisibility(View.GONE);
                        iv_face_name.setImageResource(R.mipmap.icon_bill_step_image);
                    }
                    break;
                }
                case R.id.iv_delete_image: {
                    if (!ViewHelper.equals(-1, view_mask_image, R.id.tag_key)) {
                        mTenantBundleBean.updateImage(1);
                        iv_delete_image.setVisibility(View.GONE);
                        view_mask_image.setVisibility(View.GONE);
                        iv_image_name.setImageResource(R.mipmap.icon_bill_step_image);
                    }
                    break;
                }
                case R.id.iv_info: {
                    // Tag 1 records that the notice was closed, so updateTenantInfo keeps it
                    // hidden on later refreshes.
                    info_container.setVisibility(View.GONE);
                    info_container.setTag(R.id.tag_key, 1);
                    break;
                }
                case R.id.iv_left:
                case R.id.iv_right:
                case R.id.iv_face_name:
                case R.id.iv_image_name:
                case R.id.iv_bank_image_name:
                case R.id.iv_code_image_name: {
                    // getType maps the tapped view to slot 1 to 6. It returns -1 when a shop-image
                    // slot already shows an image. The slot number is used as the request code, so
                    // onActivityResult knows which slot the picked image belongs to.
                    final int type = getType(v);
                    if (-1 != type) {
                        Intent intent = new Intent();
                        intent.putExtra("config", MediaBundleBean.createImageBundle(1));
                        intent.setClass(mContext, GallerySelectorActivity.class);
                        startActivityForResult(intent, type);
                    }
                    break;
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Hides the keyboard and drops focus from every text field before any reload starts.
        clearAllViewFocus();
        // Modes 1 and 2 fetch the saved tenant record, which also starts the range chain. Every
        // other mode fetches only the service rate.
        if (1 == mType || 2 == mType) {
            queryTenantInfo();
        } else {
            queryServicesRate();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (v.getId()) {
                case R.id.spinner_one:
                case R.id.spinner_two:
                case R.id.spinner_three: {
                    final TextView textView = (TextView) v;
                    // While the spinner shows the placeholder, every touch event is consumed. The
                    // first ACTION_DOWN marks the view selected and fires onClick to fetch its
                    // list. Further touches do nothing until resetSpinnerSelected clears the flag,
                    // which happens through dismissDialog when a request ends. Once real entries
                    // replace the text, touches go back to the spinner.
                    if (StringHandler.equals(SPINNER_TIPS, textView.getText())) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN && !v.isSelected()) {
                            v.setSelected(true);
                            v.callOnClick();
                        }
                        return true;
                    }
                    break;
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return false;
    }

    /**
     * Each range entry is shown by its name alone, with no styling.
     */
    @Override
    public Spannable format(ManageRangeBean range) {
        return new SpannableString(range.name);
    }

    @Override
    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
        try {
            // Reads the selection from the spinner instead of using position. Anything that is not
            // a ManageRangeBean is ignored.
            final Object object = parent.getSelectedItem();
            if (object instanceof ManageRangeBean) {
                final ManageRangeBean range = (ManageRangeBean) object;
                if (parent == spinner_one) {
                    // A level-one pick clears business and loads level two for the chosen id. This
                    // is skipped when tag_key_number equals 1; that tag holds the size of the
                    // level-one list stored in updateManageRange.
                    if (!ViewHelper.equals(1, spinner_one, R.id.tag_key_number)) {
                        mTenantBundleBean.updateBusiness();
                        queryManageRange(range.id, 2);
                    }
                } else if (parent == spinner_two) {
                    // A level-two pick clears business and loads level three. Business is only
                    // ever set from level-three entries: here from the user's pick, and in
                    // updateManageRange from the first loaded entry.
                    mTenantBundleBean.updateBusiness();
                    queryManageRange(range.id, 3);
                } else if (parent == spinner_three) {
                    mTenantBundleBean.updateBusiness(range.code);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onSelected(String provinceStr, String cityStr, String areaStr, String provinceID, String cityID, String areaID) {
        try {
            mTenantBundleBean.city = cityID;
            mTenantBundleBean.district = areaID;
            mTenantBundleBean.province = provinceID;
            // The display text joins the three names with hyphens; for example, names A, B and C
            // give A-B-C. The three ids are stored separately, and verify() checks each of them.
            final String value = StringHandler.format("%s-%s-%s", provinceStr, cityStr, areaStr);
            mTenantBundleBean.contactAddr = value;
            tv_address_name.setText(value);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Codes 1 to 6 are image slots produced by getType. A result other than RESULT_OK is
            // ignored, leaving the slot unchanged.
            if (requestCode > 0 && 6 >= requestCode) {
                if (RESULT_OK != resultCode) {
                    return;
                }
                // Only the first entry of the returned data collection is used.
                final BillHotGalleryBean bean = findGalleryBean(data);
                if (null != bean) {
                    final String path = String.valueOf(bean.image);
                    // findViewFromType is called without a path here. It sets the slot's bean
                    // field to null and shows its delete icon, so verify() fails for this slot
                    // until the upload answers with a server path.
                    final ImageView target = findViewFromType(requestCode);
                    ImageHelper.imageLoader(mContext, target, path, 10, R.mipmap.default_image);
                    final File file = new File(path);
                    // The upload starts at once. The file is then stored for the slot, so a tap on
                    // its failure mask can send it again.
                    uploadImage(requestCode, file);
                    mFiles.put(requestCode, file);
                }
            } else if (requestCode == 1000) {
                if (RESULT_OK != resultCode) {
                    return;
                }
                // The bank name and number come back under the same extra names sent to
                // BankCodeActivity. Index 2 of et_views is the bank field, which has no
                // text-watcher case, so the bean is set here directly.
                mTenantBundleBean.pmsBankName = IntentHelper.getValue(data, "data");
                mTenantBundleBean.pmsBankNo = IntentHelper.getValue(data, "number");
                et_views.get(2).setText(mTenantBundleBean.pmsBankName);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void finish() {
        // Clears the BankCodeActivity keys on every exit through finish, including the finish
        // after a successful submit.
        dataClear();
        super.finish();
    }

    /**
     * Called from dismissDialog after each request. It stops both refresh animations and then
     * re-applies the mode's visibility.
     */
    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
            showOrHideView();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * In mode 1 the mask container is shown and the bottom container hidden. Mode 2 hides the
     * header and mask. Other modes show header and bottom and hide the mask. The refresh layout is
     * always made visible and the spinner latches cleared.
     */
    private void showOrHideView(String... args) {
        try {
            mask_container.setVisibility(1 != mType ? View.GONE : View.VISIBLE);
            header_container.setVisibility(2 == mType ? View.GONE : View.VISIBLE);
            srl_container.setVisibility(View.VISIBLE);
            bottom_container.setVisibility(1 != mType ? View.VISIBLE : View.GONE);
            resetSpinnerSelected();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void clearAllViewFocus() {
        try {
            SystemHelper.hideSoftKeyboard(srl_container);
            // Each field is cleared inside its own try, so one failing view does not stop the
            // remaining ones.
            for (final TextView textView : et_views) {
                if (null != textView) {
                    try {
                        textView.clearFocus();
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Clears the selected flag that onTouch uses as a latch, so a placeholder spinner can trigger
     * its fetch again on the next touch.
     */
    private void resetSpinnerSelected() {
        try {
            spinner_one.setSelected(false);
            spinner_two.setSelected(false);
            spinner_three.setSelected(false);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Replaces each label's layout text with the styled copy built by buildSpannable.
     */
    private void setTextViewColor() {
        try {
            if (null != tv_views) {
                for (final TextView textView : tv_views) {
                    if (null != textView) {
                        try {
                            textView.setText(buildSpannable(textView.getText()));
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

    /**
     * Copies each change into the matching bean field, so the bean holds the current text of every
     * listed field. et_bank_name has no case; it is filled only from the bank screen result. The
     * setText calls in updateTenantInfo also fire these watchers and write the same values back.
     */
    private void setEditTextListener() {
        try {
            if (null != et_views) {
                for (final TextView textView : et_views) {
                    if (null != textView) {
                        try {
                            textView.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    final String value = s.toString();
                                    switch (textView.getId()) {
                                        case R.id.et_company_name: {
                                            mTenantBundleBean.mchntName = value;
                                            break;
                                        }
                                        case R.id.et_address_detail_name: {
                                            mTenantBundleBean.address = value;
                                            break;
                                        }
                                        case R.id.et_phone_name: {
                                            mTenantBundleBean.mobile = value;
                                            break;
                                        }
                                        case R.id.et_account_name: {
                                            mTenantBundleBean.cardNo = value;
                                            break;
                                        }
                                        case R.id.et_user_name: {
                                            mTenantBundleBean.realName = value;
                                            break;
                                        }
                                        case R.id.et_code_name: {
                                            mTenantBundleBean.certNo = value;
                                            break;
                                        }
                                        case R.id.et_wechat: {
                                            mTenantBundleBean.weixinNum = value;
                                            break;
                                        }
                                        case R.id.et_number_name: {
                                            mTenantBundleBean.account = value;
                                            break;
                                        }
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

    /**
     * Stores an upload state on the slot's mask and updates its look. Code -1 shows the uploading
     * text, 0 shows the failure text, and any positive code hides the mask. Type -1 does nothing,
     * and an unknown type falls back to the right mask. onClick and the delete handlers read the
     * tag set here.
     */
    private void notifyDataSetChanged(int type, int code) {
        if (-1 != type) {
            AppCompatTextView target;
            switch (type) {
                case 6: {
                    target = view_mask_right;
                    break;
                }
                case 5: {
                    target = view_mask_left;
                    break;
                }
                case 2: {
                    target = view_mask_face;
                    break;
                }
                case 1: {
                    target = view_mask_image;
                    break;
                }
                case 4: {
                    target = view_mask_bank;
                    break;
                }
                case 3: {
                    target = view_mask_code_image;
                    break;
                }
                default: {
                    target = view_mask_right;
                    break;
                }
            }
            target.setTag(R.id.tag_key, code);
            target.setText(0 == code ? "上传失败" : "上传中...");
            target.setVisibility(0 < code ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returns the slot for an image view. Views 5 and 6 are always selectable. Slots 1 to 4 are
     * returned only while their delete icon is hidden, and -1 otherwise, so a filled shop image
     * must be deleted before it can be replaced.
     */
    private int getType(View v) {
        if (null != v) {
            switch (v.getId()) {
                case R.id.iv_left: {
                    return 5;
                }
                case R.id.iv_right: {
                    return 6;
                }
                case R.id.iv_face_name: {
                    if (iv_delete_face.getVisibility() == View.VISIBLE) {
                        return -1;
                    }
                    return 2;
                }
                case R.id.iv_image_name: {
                    if (iv_delete_image.getVisibility() == View.VISIBLE) {
                        return -1;
                    }
                    return 1;
                }
                case R.id.iv_code_image_name: {
                    if (iv_delete_code_image.getVisibility() == View.VISIBLE) {
                        return -1;
                    }
                    return 3;
                }
                case R.id.iv_bank_image_name: {
                    if (iv_delete_bank.getVisibility() == View.VISIBLE) {
                        return -1;
                    }
                    return 4;
                }
            }
        }
        return -1;
    }

    /**
     * Picks the image view for a slot and also writes the optional first argument into that slot's
     * bean field; with no argument, the field becomes null. Slots 1 to 4 also show their delete
     * icon. Type -1 or an unmatched type returns iv_image_name and changes no field.
     */
    private ImageView findViewFromType(int type, String... args) {
        String shopHeader = null;
        if (null != args && args.length > 0) {
            shopHeader = args[0];
        }
        if (-1 != type) {
            // Slot to field mapping: 1 shopHeader, 2 shopFront, 3 certMeet, 4 cardCorrect, 5
            // certCorrect, 6 certOpposite. It must match getType, notifyDataSetChanged and the
            // request codes.
            switch (type) {
                case 3: {
                    mTenantBundleBean.certMeet = shopHeader;
                    iv_delete_code_image.setVisibility(View.VISIBLE);
                    return iv_code_image_name;
                }
                case 4: {
                    mTenantBundleBean.cardCorrect = shopHeader;
                    iv_delete_bank.setVisibility(View.VISIBLE);
                    return iv_bank_image_name;
                }
                case 2: {
                    mTenantBundleBean.shopFront = shopHeader;
                    iv_delete_face.setVisibility(View.VISIBLE);
                    return iv_face_name;
                }
                case 1: {
                    mTenantBundleBean.shopHeader = shopHeader;
                    iv_delete_image.setVisibility(View.VISIBLE);
                    return iv_image_name;
                }
                case 5: {
                    mTenantBundleBean.certCorrect = shopHeader;
                    return iv_left;
                }
                case 6: {
                    mTenantBundleBean.certOpposite = shopHeader;
                    return iv_right;
                }
            }
        }
        return iv_image_name;
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one with its own message, so the
     * user sees one problem at a time. TextUtils.isEmpty treats null and "" alike, so a slot whose
     * upload has not answered still fails here. The address uses contactAddr plus all three region
     * ids, all with one shared message. An exception shows a general incomplete-form message
     * instead.
     */
    @SuppressWarnings("ConstantConditions")
    private boolean verify() {
        try {
            if (TextUtils.isEmpty(mTenantBundleBean.mchntName)) {
                showToast("请输入商户名称");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.contactAddr)) {
                showToast("请选择商户地址");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.province)) {
                showToast("请选择商户地址");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.city)) {
                showToast("请选择商户地址");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.district)) {
                showToast("请选择商户地址");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.address)) {
                showToast("请输入商户详细地址");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.shopHeader)) {
                showToast("请上传门头照");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.shopFront)) {
                showToast("请上传店内环境图");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.pmsBankNo)) {
                showToast("请选择联行号");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.pmsBankName)) {
                showToast("请选择联行号");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.mobile)) {
                showToast("请输入开户时绑定手机号码");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.cardNo)) {
                showToast("请输入银行卡号");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.realName)) {
                showToast("请输入开户姓名");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.certNo)) {
                showToast("请输入证件号");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.cardStartDt)) {
                showToast("请选择身份证开始日期");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.licenseExpireDt)) {
                showToast("请选择身份证到期日期");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.certMeet)) {
                showToast("请上传手持身份证照");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.cardCorrect)) {
                showToast("请上传银行卡正面照");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.certCorrect)) {
                showToast("请上传身份证正面照");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.certOpposite)) {
                showToast("请上传身份证国微面照");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.account)) {
                showToast("请输入联系电话");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.weixinNum)) {
                showToast("请输入微信号");
                return false;
            }
            if (TextUtils.isEmpty(mTenantBundleBean.business)) {
                showToast("请选择经营范围");
                return false;
            }
            return true;
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        showToast("信息不完整，请检查后提交");
        return false;
    }

    /**
     * Asks SystemHelper.reflect for the spinner's member named adapter. When that is a
     * NiceSpinnerBaseAdapter, its backgroundSelector is set to the platform white colour resource
     * id. Failures are only logged and the spinner keeps its default look.
     */
    private void setSpinnerBackgroundSelector(Object object) {
        try {
            final Object object1 = SystemHelper.reflect(object, "adapter");
            if (object1 instanceof NiceSpinnerBaseAdapter) {
                SystemHelper.reflect(object1, "backgroundSelector", android.R.color.white);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Colours the first asterisk red, and styles the first line break plus the rest of that line
     * grey at 0.93 size. Later matches are left alone. For A*\nbc\nde, the asterisk at index 1
     * turns red and the span 2 to 5, \nbc, turns grey, because dot does not match a line break.
     * Null input gives an empty builder.
     */
    private SpannableStringBuilder buildSpannable(CharSequence charSequence) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        try {
            if (null != charSequence) {
                spannableStringBuilder.append(charSequence);
                Pattern pattern = Pattern.compile("\\*");
                Matcher matcher = pattern.matcher(spannableStringBuilder);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                pattern = Pattern.compile("\\n.+");
                matcher = pattern.matcher(spannableStringBuilder);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new RelativeSizeSpan(0.93F), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return spannableStringBuilder;
    }

    /**
     * Builds a year-month-day picker in a dialog at the bottom of the screen and passes the
     * confirmed date to callback. Position 0 allows dates from startDate on. Any other position
     * allows dates only from the current moment on. The initial selection is now, and the upper
     * bound is endDate.
     */
    @SuppressWarnings("SameParameterValue")
    private void showTimePicker(int position, ICallback<Date> callback) {
        try {
            final Calendar startDate = Calendar.getInstance();//起始时间
            // The time of day stays at the current time.
            startDate.set(1900, Calendar.JANUARY, 1);
            final Calendar endDate = Calendar.getInstance();//起止时间
            endDate.set(2100, Calendar.DECEMBER, 31);
            final Date date = new Date();
            // Serves both as the initial wheel position and as the lower bound whenever position
            // is not 0.
            final Calendar selected = Calendar.getInstance();
            selected.setTime(date);
            final TimePickerView builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (null != callback) {
                        callback.callback(date);
                    }
                }
            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                    // Scroll changes are only logged; only a confirmed selection reaches the
                    // callback.
                    Log.e(date.toString());
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "").setTextXOffset(6, 0, -6, 0, 0, 0).setRangDate(0 == position ? startDate : selected, endDate).setTitleBgColor(Color.WHITE).setContentTextSize(20).isCenterLabel(false).setTitleSize(14).setDate(selected).isDialog(true).build();
            final Dialog dialog = builder.getDialog();
            if (null != dialog) {
                // Stretches the picker content to full width with no side margins. The dialog
                // window sits at the bottom and uses the slide animation.
                FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                dialogParams.leftMargin = 0;
                dialogParams.rightMargin = 0;
                builder.getDialogContainerLayout().setLayoutParams(dialogParams);
                Window window = dialog.getWindow();
                if (null != window) {
                    window.setWindowAnimations(R.style.picker_view_slide_anim);
                    window.setGravity(Gravity.BOTTOM);
                }
            }
            // These lookups rely on view ids inside the picker's own layout. A missing view would
            // throw, the catch would log it, and the dialog would not be shown, since show comes
            // last.
            final Button btnCancel = (Button) builder.findViewById(R.id.btnCancel);
            final Button btnSubmit = (Button) builder.findViewById(R.id.btnSubmit);
            final TextView tvTitle = (TextView) builder.findViewById(R.id.tvTitle);
            tvTitle.setBackgroundColor(Color.parseColor("#EDEDED"));
            final ViewGroup.LayoutParams btnCancelParams = btnCancel.getLayoutParams();
            final ViewGroup.LayoutParams btnSubmitParams = btnSubmit.getLayoutParams();
            // The title view is shrunk to a dp_1-wide strip and centred, so the two buttons can
            // split the remaining width between them.
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            final float lineWidth = ResourcesHelper.getDimension(R.dimen.dp_1);
            layoutParams.width = (int) lineWidth;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvTitle.setLayoutParams(layoutParams);
            // Each button gets half of what is left. For example, a first display metric of 1080
            // and a strip of 3 give (1080 - 3) / 2 = 538 per button, using integer division.
            int value = (ResourcesHelper.getDisplayMetrics()[0] - layoutParams.width) / 2;
            btnCancelParams.width = value;
            btnCancel.setLayoutParams(btnCancelParams);
            btnCancel.setGravity(Gravity.CENTER);
            btnSubmitParams.width = value;
            btnSubmit.setLayoutParams(btnSubmitParams);
            btnSubmit.setGravity(Gravity.CENTER);
            btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnCancel.setTextColor(Color.parseColor("#999999"));
            btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnSubmit.setTextColor(Color.parseColor("#FF9900"));
            // Adds a dp_1-high view with the title's grey background along the bottom of the
            // submit button in the top bar, drawn as a divider line.
            final View v = new View(mContext);
            v.setBackground(tvTitle.getBackground());
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) lineWidth);
            params.addRule(RelativeLayout.ALIGN_BOTTOM, btnSubmit.getId());
            ((ViewGroup) builder.findViewById(R.id.rv_topbar)).addView(v, params);
            builder.show();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Returns the first element of the data extra when that extra is a non-empty collection whose
     * first element is a BillHotGalleryBean. Otherwise it returns null. The collection is copied
     * into a list only to read index 0.
     */
    private BillHotGalleryBean findGalleryBean(Intent intent) {
        BillHotGalleryBean bean = null;
        try {
            if (null != intent) {
                final Bundle bundle = intent.getExtras();
                if (null != bundle) {
                    final Object object = bundle.get("data");
                    if (object instanceof Collection) {
                        Collection collection = (Collection) object;
                        if (!collection.isEmpty()) {
                            final ArrayList<?> array = new ArrayList<>(collection);
                            final Object object1 = array.get(0);
                            if (object1 instanceof BillHotGalleryBean) {
                                bean = (BillHotGalleryBean) object1;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return bean;
    }

    /**
     * Attaches a fetched level list to its spinner and decides the next step. In mode 2 it
     * restores the saved class id through findSelected, and for levels 1 and 2 it fetches the next
     * level for that id, so one level-one load walks down all three levels. In other modes, the
     * first load of level 1 or 2 stores the first id as the tag. A reload of a level whose tag is
     * already set fetches the next level for its first entry.
     */
    private void updateManageRange(int type, List<ManageRangeBean> beans) {
        try {
            if (null != beans && !beans.isEmpty()) {
                int size = beans.size();
                SystemHelper.verifyCopyOnly(beans);
                final ManageRangeBean bean = beans.get(0);
                switch (type) {
                    case 3: {
                        spinner_three.attachDataSource(beans);
                        setSpinnerBackgroundSelector(spinner_three);
                        // Level three always sets business from its first entry. A loaded level
                        // three therefore passes verify's business check even before the user
                        // picks.
                        mTenantBundleBean.updateBusiness(bean.code);
                        if (2 == mType) {
                            findSelected(spinner_three, mTenantBundleBean.threeClassId, beans);
                        } else {
                            spinner_three.setTag(R.id.tag_key, bean.id);
                            // Outside mode 2, level three always takes the first id as its tag and
                            // opens its dropdown for the user to choose.
                            spinner_three.showDropDown();
                        }
                        break;
                    }
                    case 2: {
                        spinner_two.attachDataSource(beans);
                        setSpinnerBackgroundSelector(spinner_two);
                        if (2 == mType) {
                            final String id = mTenantBundleBean.twoClassId;
                            // findSelected returns the saved id whether or not it was found, so
                            // level three is requested for that id either way.
                            queryManageRange(findSelected(spinner_two, id, beans), 3);
                        } else {
                            if (ViewHelper.equals(SPINNER_TIPS, spinner_two, R.id.tag_key)) {
                                spinner_two.setTag(R.id.tag_key, bean.id);
                            } else {
                                queryManageRange(bean.id, 3);
                            }
                        }
                        break;
                    }
                    case 1: {
                        spinner_one.attachDataSource(beans);
                        setSpinnerBackgroundSelector(spinner_one);
                        // The list size is kept under tag_key_number for onItemSelected, which
                        // does not chain to level two when the size equals 1.
                        spinner_one.setTag(R.id.tag_key_number, size);
                        if (2 == mType) {
                            final String id = mTenantBundleBean.oneClassId;
                            queryManageRange(findSelected(spinner_one, id, beans), 2);
                        } else {
                            if (ViewHelper.equals(SPINNER_TIPS, spinner_one, R.id.tag_key)) {
                                spinner_one.setTag(R.id.tag_key, bean.id);
                                // On a first load the dropdown opens at once, so the tap that
                                // triggered the fetch ends with the list shown.
                                spinner_one.showDropDown();
                            } else {
                                queryManageRange(bean.id, 2);
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Moves the spinner to the entry whose id equals type and tags the spinner with that id. While
     * the tag is still the placeholder, it first takes the first entry's id, so an unmatched or
     * empty type still leaves a real id in the tag. It returns type itself in every case, even
     * when empty or unmatched.
     */
    private String findSelected(NiceSpinner spinner, String type, List<ManageRangeBean> beans) {
        try {
            if (null != beans && !beans.isEmpty() && null != spinner) {
                if (ViewHelper.equals(SPINNER_TIPS, spinner, R.id.tag_key)) {
                    spinner.setTag(R.id.tag_key, beans.get(0).id);
                }
                if (!StringHandler.isEmpty(type)) {
                    for (int index = 0; index < beans.size(); index++) {
                        try {
                            final ManageRangeBean bean = beans.get(index);
                            if (null != bean && StringHandler.equals(type, bean.id)) {
                                spinner.setSelectedIndex(index);
                                spinner.setTag(R.id.tag_key, type);
                                return type;
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }
            }

        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return type;
    }

    /**
     * Removes every shared-preference key listed in BankCodeActivity.KEYS. Called from initSetting
     * and from finish, so the stored values last only for one visit.
     */
    private void dataClear() {
        try {
            final String[] KEYS = BankCodeActivity.KEYS;
            for (String key : KEYS) {
                SharedPrefsHelper.remove(key);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Refills the whole form from mTenantBundleBean; the bean parameter is only checked for null.
     * The notice shows resMsg unless it is empty or the user closed it (tag 1). All four
     * shop-image delete icons are shown, which makes getType refuse new picks for those slots
     * until one is deleted.
     */
    private void updateTenantInfo(TenantBundleBean bean) {
        if (null != bean) {
            try {
                tv_info.setSelected(true);
                tv_info.setText(mTenantBundleBean.resMsg);
                iv_info.setImageResource(R.mipmap.icon_info_delete);
                // True once the user has closed the notice through iv_info, which set this tag to
                // 1.
                boolean visible = ViewHelper.equals(1, info_container, R.id.tag_key);
                info_container.setVisibility(!StringHandler.isEmpty(mTenantBundleBean.resMsg) && !visible ? View.VISIBLE : View.GONE);
                // Index order follows the @BindViews list. These setText calls also fire the text
                // watchers, which write the same values back into the bean.
                et_views.get(0).setText(mTenantBundleBean.mchntName);
                et_views.get(1).setText(mTenantBundleBean.address);
                et_views.get(2).setText(mTenantBundleBean.pmsBankName);
                et_views.get(3).setText(mTenantBundleBean.mobile);
                et_views.get(4).setText(mTenantBundleBean.cardNo);
                et_views.get(5).setText(mTenantBundleBean.realName);
                et_views.get(6).setText(mTenantBundleBean.certNo);
                et_views.get(7).setText(mTenantBundleBean.account);
                et_views.get(8).setText(mTenantBundleBean.weixinNum);
                tv_address_name.setText(mTenantBundleBean.contactAddr);
                tv_code_start_date_name.setText(mTenantBundleBean.cardStartDt);
                tv_code_date_name.setText(mTenantBundleBean.licenseExpireDt);
                ImageHelper.imageLoader(mContext, iv_image_name, mTenantBundleBean.shopHeader, 10, R.mipmap.icon_bill_step_image);
                ImageHelper.imageLoader(mContext, iv_face_name, mTenantBundleBean.shopFront, 10, R.mipmap.icon_bill_step_image);
                ImageHelper.imageLoader(mContext, iv_code_image_name, mTenantBundleBean.certMeet, 10, R.mipmap.icon_bill_step_image);
                ImageHelper.imageLoader(mContext, iv_bank_image_name, mTenantBundleBean.cardCorrect, 10, R.mipmap.icon_bill_step_image);
                ImageHelper.imageLoader(mContext, iv_left, mTenantBundleBean.certCorrect, 10, R.mipmap.icon_bill_step_image);
                ImageHelper.imageLoader(mContext, iv_right, mTenantBundleBean.certOpposite, 10, R.mipmap.icon_bill_step_image);
                iv_delete_image.setVisibility(View.VISIBLE);
                iv_delete_face.setVisibility(View.VISIBLE);
                iv_delete_code_image.setVisibility(View.VISIBLE);
                iv_delete_bank.setVisibility(View.VISIBLE);
                // With saved class names as spinner text, onTouch no longer sees the placeholder,
                // so taps go to the spinners' own dropdowns.
                spinner_one.setText(mTenantBundleBean.oneClassName);
                spinner_two.setText(mTenantBundleBean.twoClassName);
                spinner_three.setText(mTenantBundleBean.threeClassName);
                // Shows bean.code through the %s%% pattern, which appends a percent sign.
                tv_rate_value.setText(StringHandler.format("%s%%", mTenantBundleBean.code));
                // Mode 2 gets a different submit label from the other modes.
                tv_submit.setText(2 == mType ? "提交 再次审核" : "下一步，提交待审核");
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    /**
     * Sends the given files as one multipart upload under the key ul and tracks the slot through
     * notifyDataSetChanged. Offline, the slot is marked failed (0). An empty array only shows a
     * message and changes no state. Otherwise the slot shows uploading (-1) until the answer
     * arrives.
     */
    private void uploadImage(final int type, File... files) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                notifyDataSetChanged(type, 0);
            } else {
                if (null == files || files.length <= 0) {
                    showToast("至少上传一张图片");
                } else {
                    // The uploading state (-1) blocks retry on the slot's mask and blocks its
                    // delete icon until the request ends.
                    notifyDataSetChanged(type, -1);
                    UploadHelper.upload(ServerHelperP1.buildServer("/Shopplus/Agentimg/uploadPic"), mContext, new HashMap<String, String>() {

                    }, Collections.singletonMap("ul", Arrays.asList(files)), new com.pribevia.work.benefitlife.override.callback.Callback<UploadRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(UploadRespBean bean) {
                            try {
                                // The body is used only when statusCodeHandler returns false. A
                                // true result, missing data or any exception marks this slot
                                // failed (0).
                                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                    final UploadDataBean data = bean.data;
                                    if (null != data) {
                                        // Stores the returned picPath in the slot's bean field.
                                        // This path is what postTenantInfo later sends.
                                        findViewFromType(type, bean.data.picPath);
                                        notifyDataSetChanged(type, 1);
                                        ImageHelper.imageLoader(data.url);
                                        showToast("上传图片成功");
                                    } else {
                                        notifyDataSetChanged(type, 0);
                                    }
                                } else {
                                    notifyDataSetChanged(type, 0);
                                }
                            } catch (Throwable e) {
                                notifyDataSetChanged(type, 0);
                                Log.e(e.toString());
                            }
                            // dismissDialog runs on every callback path, so the refresh indicators
                            // stop whether the upload succeeds or fails.
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable v) {
                            notifyDataSetChanged(type, 0);
                            Log.e(v.toString());
                            dismissDialog();
                        }
                    });
                }
            }
        } catch (Throwable e) {
            notifyDataSetChanged(type, 0);
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Posts the stored id and token taken from the application instance. A response with data is
     * copied into the form bean and shown. It is then followed by a level-one range load with
     * parent id 0, which in mode 2 chains on to levels two and three.
     */
    private void queryTenantInfo() {
        try {
            // Offline, the network message is shown and dismissDialog still runs, so a
            // pull-to-refresh indicator does not stay spinning.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                final IntrepidApplication application = IntrepidApplication.getInstance();
                PostRequest<TenantInfoRespBean> request = OkGo.<TenantInfoRespBean>post(ServerHelperP1.buildServer("/Shopplus/Agentserver/tenantInfo")).tag(mContext).params("id", application.getId());
                request = request.params("token", application.getToken());
                RequestHelper.execute(request, new com.pribevia.work.benefitlife.override.callback.Callback<TenantInfoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(TenantInfoRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                final TenantInfoDataBean data = bean.data;
                                if (null != data) {
                                    updateTenantInfo(mTenantBundleBean.copy(data));
                                    queryManageRange(String.valueOf(0), 1);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable v) {
                        Log.e(v.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Fetches one level of business ranges. manageId is the parent id, and type is the level 1 to
     * 3 that updateManageRange fills with the returned items. Null data or a failure only logs and
     * dismisses, leaving that spinner unchanged.
     */
    private void queryManageRange(String id, final int type) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                final IntrepidApplication application = IntrepidApplication.getInstance();
                PostRequest<ManageRangeRespBean> request = OkGo.<ManageRangeRespBean>post(ServerHelperP1.buildServer("/Shopplus/Agentserver/manageRange")).tag(mContext).params("id", application.getId());
                request = request.params("token", application.getToken()).params("manageId", id);
                request = request.params("type", type);
                RequestHelper.execute(request, new com.pribevia.work.benefitlife.override.callback.Callback<ManageRangeRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ManageRangeRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                final ManageRangeDataBean data = bean.data;
                                if (null != data) {
                                    updateManageRange(type, data.items);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable v) {
                        Log.e(v.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Uses statusCodeHideHandler, a different status handler from the other requests. The returned
     * rate is stored as the bean's code, which updateTenantInfo also displays.
     */
    private void queryServicesRate() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                final IntrepidApplication application = IntrepidApplication.getInstance();
                PostRequest<RateRespBean> request = OkGo.<RateRespBean>post(ServerHelperP1.buildServer("/Shopplus/Agentserver/rate")).tag(mContext).params("id", application.getId());
                request = request.params("token", application.getToken());
                RequestHelper.execute(request, new com.pribevia.work.benefitlife.override.callback.Callback<RateRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(RateRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHideHandler(mContext, bean)) {
                                final RateDataBean data = bean.data;
                                if (null != data) {
                                    final String rate = data.rate;
                                    // For example, a rate of 0.38 is stored as-is and shown as
                                    // 0.38%.
                                    mTenantBundleBean.code = rate;
                                    tv_rate_value.setText(StringHandler.format("%s%%", rate));
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable v) {
                        Log.e(v.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Posts every form field together with the id and token. On an accepted response, the server
     * message is shown, RESULT_OK is set and the screen finishes, which also clears the
     * BankCodeActivity keys. The loading dialog is dismissed on every callback path.
     */
    private void postTenantInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // Unlike the query methods, this one opens the loading dialog itself before
                // sending, so the user sees progress during the submit.
                showsDialog();
                final IntrepidApplication application = IntrepidApplication.getInstance();
                //@formatter:off
                PostRequest<BaseRespBean> request = OkGo.<BaseRespBean>post(ServerHelperP1.buildServer("/Shopplus/Agentserver/register")).tag(mContext).params("id", application.getId());
                request = request.params("token", application.getToken());
                request = request.params("mchntName", mTenantBundleBean.mchntName);
                request = request.params("contactAddr", mTenantBundleBean.contactAddr);
                request = request.params("shopHeader", mTenantBundleBean.shopHeader);
                request = request.params("shopFront", mTenantBundleBean.shopFront);
                request = request.params("cardNo", mTenantBundleBean.cardNo);
                request = request.params("pmsBankNo", mTenantBundleBean.pmsBankNo);
                request = request.params("pmsBankName", mTenantBundleBean.pmsBankName);
                request = request.params("mobile", mTenantBundleBean.mobile);
                request = request.params("realName", mTenantBundleBean.realName);
                request = request.params("certNo", mTenantBundleBean.certNo);
                request = request.params("cardStartDt", mTenantBundleBean.cardStartDt);
                request = request.params("licenseExpireDt", mTenantBundleBean.licenseExpireDt);
                request = request.params("certMeet", mTenantBundleBean.certMeet);
                request = request.params("cardCorrect", mTenantBundleBean.cardCorrect);
                request = request.params("certCorrect", mTenantBundleBean.certCorrect);
                request = request.params("certOpposite", mTenantBundleBean.certOpposite);
                request = request.params("account", mTenantBundleBean.account);
                request = request.params("business", mTenantBundleBean.business);
                request = request.params("province", mTenantBundleBean.province);
                request = request.params("city", mTenantBundleBean.city);
                request = request.params("district", mTenantBundleBean.district);
                request = request.params("weixinNum", mTenantBundleBean.weixinNum);
                request = request.params("address", mTenantBundleBean.address);
                //@formatter:on
                RequestHelper.execute(request, new com.pribevia.work.benefitlife.override.callback.Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean bean) {
                        try {
                            // Only when statusCodeHandler returns false is the submit treated as
                            // accepted. Otherwise the form stays open with all entered values in
                            // place.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                showToast(bean.msg);
                                setResult(RESULT_OK);
                                finish();
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable v) {
                        Log.e(v.toString());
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
