/*
 * Runs the merchant registration form: a store name, a picked location, a two-level store type, a
 * mobile number with an SMS code, and a password entered twice, then submission. A shared
 * TextWatcher copies text inputs into string fields, and picker listeners write names and ids.
 * verify checks those fields in a fixed order before postRegisterInfo sends them. The type list is
 * fetched on start, on reconnect and on demand; a location fix fills the city and the agreement
 * URL; and a 60-second countdown guards the code button. Most handlers catch Throwable and only
 * log it.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.CityInfoRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UserInfoListRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.CityInfoDataBean;
import com.pribevia.work.benefitlife.override.base.LocationActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.AddressJsonHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MultipleHelper;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements AddressJsonHelper.OnSelectedListener so the address picker fills the location field,
 * and queryLocationInfo reuses the same method.
 */
public class RegisterActivity extends LocationActivity implements AddressJsonHelper.OnSelectedListener {

    /**
     * Form state read by verify and postRegisterInfo. mCompany, mMobile, mVerifyCode, mPassword
     * and mPasswd are copied from their inputs on every text change, so each stays null until the
     * user first types in its field. mCountryCode holds only the area id chosen in onSelected.
     */
    private String mCompany;
    private String mCountryCode;
    private String mMobile;
    private String mVerifyCode;
    private String mPassword;
    private String mPasswd;

    /**
     * mTypeId and mTypeSubId are the parent and child type ids, which the type picker sets
     * together. mUrl is the agreement page address and is set only when the location lookup
     * succeeds, so it has no value before then.
     */
    private String mTypeId;
    private String mTypeSubId;
    private String mUrl;

    private AddressJsonHelper mAddressJsonHelper;

    private MultipleHelper<UserInfoBean, Integer> mTypeHelper;
    /**
     * mTypeSubs is kept index-aligned with mTypes: entry i holds the children of type i, or an
     * empty list when they could not be copied.
     */
    private List<ArrayList<UserInfoBean>> mTypeSubs = new ArrayList<>();
    private List<UserInfoBean> mTypes = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    /**
     * Inverts the base class value rather than returning a fixed one, so it follows any change to
     * the base default.
     */
    @Override
    public boolean getCancelable() {
        return !super.getCancelable();
    }

    @Override
    public void initSetting() {
        super.initSetting();
        // Setting the status colour is wrapped so a failure there is only logged and the rest of
        // setup still runs.
        try {
            setStatusColor(Color.TRANSPARENT);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        final int text = Color.parseColor("#333333");
        // Top padding is three quarters of the status bar height; for a 96-pixel bar that is (int)
        // 72.0, or 72 pixels.
        ViewHelper.setPadding(root_container, (int) (0.75F * ViewHelper.getStatusHeight()));

        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("商户注册", ResourcesHelper.getDimension(R.dimen.sp_17), text)
                .setRightThreeInvisibleImage();

        mAddressJsonHelper = new AddressJsonHelper(mContext);
        mAddressJsonHelper.setonSelectedListener(this);

        // Each input gets one watcher that feeds updateValue, which is how the m* fields learn
        // about the typed text.
        addTextChangedListener(et_store_name);
        addTextChangedListener(et_phone_name);
        addTextChangedListener(et_code_name);
        addTextChangedListener(et_password_name);
        addTextChangedListener(et_passwd_name);

        // Both eye icons start unselected, matching the hidden-password state that onClick toggles
        // from.
        iv_password_name.setSelected(false);
        iv_passwd_name.setSelected(false);

        {
            // Colours the tip text from its first 《 to the end; the text must contain that
            // character, because indexOf returns -1 otherwise and the span would start at a
            // negative index.
            String string = String.valueOf(tv_tip.getText());
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAA2F")), string.indexOf("《"), string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_tip.setText(builder);
        }

        mTypeHelper = new MultipleHelper<>(mContext);
        // On a two-level pick, s1 is the parent type and s2 the child; both ids are stored, and
        // the field shows the names joined as A-B for names A and B.
        mTypeHelper.setOnSelectedTwoListener((MultipleHelper.OnSelectedTwoListener<UserInfoBean, Object>) (s1, s2, objects) -> {
            try {
                mTypeId = s1.id;
                mTypeSubId = s2.id;
                et_type_name.setText(String.format("%s-%s", s1.name, s2.name));
            } catch (Throwable e) {
                Log.e(e);
            }
        });

        queryType();
    }

    @OnClick({R.id.et_city_name, R.id.tv_city_name
            , R.id.et_type_name, R.id.tv_type_name
            , R.id.iv_password_name, R.id.iv_passwd_name
            , R.id.tv_code_name
            , R.id.tv_tip, R.id.tv_success
            , R.id.register_name})
    public void onClick(View v) {
        // One handler serves every bound click and chooses a branch by view id, so ids that share
        // a case, such as a field and its label, behave the same.
        try {
            switch (v.getId()) {
                case R.id.et_city_name:
                case R.id.tv_city_name:
                    mAddressJsonHelper.showAddressWindow(v);
                    break;
                case R.id.et_type_name:
                case R.id.tv_type_name:
                    // If no types have loaded yet, they are fetched with true passed in, and
                    // queryType's success path is where the picker then opens.
                    if (mTypes.isEmpty()) {
                        queryType(true);
                    } else {
                        mTypeHelper.showAddressWindow(v, mTypes);
                    }
                    break;
                case R.id.iv_password_name:
                case R.id.iv_passwd_name:
                    // The icon's selected state records whether the password is shown; flipping it
                    // and passing the new value keeps icon and field in step. Each icon controls
                    // only its own field.
                    boolean selected = !v.isSelected();
                    v.setSelected(selected);
                    EditText editText = (v == iv_password_name ? et_password_name : et_passwd_name);
                    notifyInputTypeChanged(editText, selected);
                    break;
                case R.id.tv_code_name:
                    // The mobile number must be present and longer than 10 characters: 10 digits
                    // is rejected and 11 passes. The button is disabled before the request so it
                    // cannot be pressed twice; queryRegisterInfo re-enables it or starts the
                    // countdown.
                    if (StringHandler.isEmpty(mMobile)) {
                        showToast("请输入手机号码");
                    } else if (10 >= mMobile.length()) {
                        showToast("请输入正确手机号码");
                    } else {
                        tv_code_name.setEnabled(false);
                        queryRegisterInfo();
                    }
                    break;
                case R.id.register_name:
                    // Nothing is sent unless every check in verify passes, and verify has already
                    // shown the reason for any failure.
                    if (verify())
                        postRegisterInfo();
                    break;
                case R.id.tv_success:
                    // Reports RESULT_OK to the activity that started this one for a result, then
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case R.id.tv_tip:
                    startActivity(new Intent(mContext, PreviewActivity.class)
                            .putExtra("url", mUrl)
                            .putExtra("title", "注册协议"));
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected boolean hasLocation() {
        // Clears the base class's mLocationShowDialog flag before every check, so the base check
        // always runs with that flag off.
        mLocationShowDialog = false;
        return super.hasLocation();
    }

    @Override
    public void successful(int type, BDLocation result) {
        try {
            // The base handling runs first; a non-null fix then starts the server lookup that
            // fills the location field and the agreement URL.
            super.successful(type, result);
            if (result != null) {
                queryLocationInfo(result);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        // Inverts the base class check, the same way getCancelable does.
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // When the connection returns, the type list is retried only if it is still empty, and
            // the address helper reloads its remote data. The two tries are wrapped separately so
            // a failure in one skips neither the other nor the super call.
            if (mTypes.isEmpty()) queryType();
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (mAddressJsonHelper != null) mAddressJsonHelper.onLoadRemoteData();
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public void onSelected(String province, String city, String area, String provinceid, String cityid, String areaid) {
        try {
            // Only the area id is kept, as the region code sent on registration. Non-empty names
            // are joined with '-': ('P', '', 'A') builds 'P-A-', and the trailing '-' is cut to
            // give 'P-A'. If all names are empty the length is 0, nothing is trimmed and the field
            // is set empty.
            mCountryCode = areaid;
            StringBuilder builder = new StringBuilder();
            for (String s : Arrays.asList(province, city, area)) {
                if (!StringHandler.isEmpty(s)) {
                    builder.append(String.format("%s-", s));
                }
            }
            int length = builder.length();
            if (length > 0) {
                builder.setLength(length - 1);
            }
            et_city_name.setText(builder);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void addTextChangedListener(TextView view) {
        try {
            // The tag under R.id.tag_key marks a view as already watched, so calling this twice on
            // one view never adds a second watcher; -1 serves only as a non-null marker.
            if (view != null && view.getTag(R.id.tag_key) == null) {
                view.setTag(R.id.tag_key, -1);
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Runs on every change, so the matching field always holds the full
                        // current text, including an empty string after the input is cleared.
                        updateValue(view, String.valueOf(s));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateValue(TextView view, String string) {
        try {
            // Views are matched by identity against the bound fields; a view that matches none of
            // them is ignored.
            if (view == et_store_name) {
                mCompany = string;
            } else if (view == et_phone_name) {
                mMobile = string;
            } else if (view == et_code_name) {
                mVerifyCode = string;
            } else if (view == et_password_name) {
                mPassword = string;
            } else if (view == et_passwd_name) {
                mPasswd = string;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void notifyInputTypeChanged(EditText editText, boolean visible) {
        if (editText != null) {
            try {
                // Changing the input type can move the cursor, so its position is saved first and
                // restored afterwards. The text class flag is added because a variation on its own
                // is not a complete input type.
                int length = editText.getSelectionStart();
                editText.setInputType((visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_CLASS_TEXT);
                editText.setSelection(length);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Checks run in form order and stop at the first failure, with a message for that field, so
     * the user sees one problem at a time. The mobile length rule matches the code button: 11 or
     * more characters.
     */
    private boolean verify() {
        try {
            boolean empty = TextUtils.isEmpty(mCompany);
            if (empty) {
                showToast("请输入商户名称");
                return false;
            }

            empty = TextUtils.isEmpty(mCountryCode);
            if (empty) {
                showToast("请选择店铺位置");
                return false;
            }

            // Checks the parent and child type ids that the type picker sets together.
            empty = StringHandler.isNull(mTypeId, mTypeSubId);
            if (empty) {
                showToast("请选择店铺类型");
                return false;
            }

            empty = TextUtils.isEmpty(mMobile);
            if (empty) {
                showToast("请输入手机号");
                return false;
            }

            empty = 10 >= mMobile.length();
            if (empty) {
                showToast("请输入正确的手机号");
                return false;
            }

            empty = TextUtils.isEmpty(mVerifyCode);
            if (empty) {
                showToast("请输入手机验证码");
                return false;
            }

            empty = TextUtils.isEmpty(mPassword);
            if (empty) {
                showToast("请输入账户密码");
                return false;
            }

            empty = TextUtils.isEmpty(mPasswd);
            if (empty) {
                showToast("请再次输入账户密码");
                return false;
            }

            // Here the variable means the passwords match; a mismatch fails, and a match falls
            // through to true.
            empty = TextUtils.equals(mPassword, mPasswd);
            if (!empty) {
                showToast("两次密码不同请重新输入");
                return false;
            }
            return true;
        } catch (Throwable e) {
            Log.e(e);
        }
        // Reached only when a check threw, in which case the form is treated as incomplete.
        showToast("信息不完整，请检查后提交");
        return false;
    }

    /**
     * Seconds left in the resend countdown, counted down by mTask.
     */
    private int mTime;
    /**
     * Each run first decrements. At 0 it ends the countdown; otherwise it shows the new count and
     * posts itself again one second later on tv_code_name. Starting from 60, the first run shows
     * 59, and the 60th run reaches 0 and calls clearTimer.
     */
    private Runnable mTask = new Runnable() {
        @Override
        public void run() {
            try {
                mTime--;//倒计时
                if (tv_code_name != null) {
                    if (mTime <= 0) {
                        clearTimer();
                    } else {
                        tv_code_name.setText(String.format("%ss后重发", mTime));
                        tv_code_name.postDelayed(mTask, 1000L);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    };

    /**
     * With no argument this only disables the button and cancels any pending tick; with any
     * argument it also resets the count to 60 and runs the first tick at once. Removing the
     * callback first stops two chains of ticks from running side by side.
     */
    private void startTimer(int... array) {
        try {
            if (tv_code_name != null) {
                tv_code_name.setEnabled(false);
                tv_code_name.removeCallbacks(mTask);
                if (array != null && array.length > 0) {
                    mTime = 60;
                    mTask.run();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Restores the label, cancels the pending tick and re-enables the button; it runs when the
     * countdown ends and when a code request fails.
     */
    private void clearTimer() {
        try {
            if (tv_code_name != null) {
                tv_code_name.setText("获取验证码");
                tv_code_name.removeCallbacks(mTask);
                tv_code_name.setEnabled(true);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * The booleans, reduced through StringHandler.find, decide whether the request shows a
     * progress dialog and opens the type picker once data arrives. With no network nothing is
     * requested and only a log line is written.
     */
    private void queryType(Boolean... booleans) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Log.e("Connect error.");
            } else {
                boolean has = StringHandler.find(false, booleans);
                if (has) {
                    showsDialog();
                }

                try {
                    RequestHelper.execute(OkGo.<UserInfoListRespBean>post(
                            ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadBusClassN.php"))
                            .tag(mContext), new Callback<UserInfoListRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(UserInfoListRespBean item) {
                            try {
                                // The reply's data is used only when statusCodeHideHandler returns
                                // false; a missing or empty list leaves the earlier types in
                                // place.
                                final boolean abc = StatusHandler.statusCodeHideHandler(mContext, item);
                                if (!abc) {
                                    List<UserInfoBean> temp = item.data;
                                    if (temp != null && !temp.isEmpty()) {
                                        // Both lists are cleared and refilled together so their
                                        // indexes keep matching. A type whose sub list cannot be
                                        // copied, for example a null sub that makes the ArrayList
                                        // constructor throw, gets an empty list in its slot.
                                        mTypes.clear();
                                        mTypeSubs.clear();
                                        mTypes.addAll(temp);
                                        for (int i = 0; i < mTypes.size(); i++) {
                                            try {
                                                mTypeSubs.add(new ArrayList<>(mTypes.get(i).sub));
                                            } catch (Throwable e) {
                                                Log.e(e);
                                                mTypeSubs.add(new ArrayList<>());
                                            }
                                        }
                                        mTypeHelper.setDataTwo(mTypeSubs);

                                        if (has) {
                                            if (mTypes.isEmpty()) {
                                                showToast(StringHelper.getNetworkString());
                                            } else {
                                                mTypeHelper.showAddressWindow(et_type_name, mTypes);
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            // The dialog is dismissed after success, after failure and after a
                            // request error, but only when it was shown.
                            if (has) dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(e);
                            if (has) dismissDialog();
                        }
                    });
                } catch (Throwable e) {
                    Log.e(e);
                    if (has) dismissDialog();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Requests an SMS code for mMobile with messageType 4. On every failure path, whether no
     * network, a thrown error or a failed call, the timer is cleared so that the button disabled
     * in onClick works again.
     */
    private void queryRegisterInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                clearTimer();
            } else {
                showsDialog();
                RequestHelper.execute(OkGo.<BaseRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSide/ShortMessageBusi.php"))
                        .tag(mContext)
                        .params("messageType", 4)
                        .params("mobile", mMobile), new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean item) {
                        try {
                            // A true result from statusCodeHandler resets the button; a false one
                            // shows item.msg and calls startTimer(1), which begins the 60-second
                            // countdown.
                            if (StatusHandler.statusCodeHandler(mContext, item)) {
                                clearTimer();
                            } else {
                                showToast(item.msg);
                                startTimer(1);
                            }
                        } catch (Throwable e) {
                            clearTimer();
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e);
                        dismissDialog();
                        clearTimer();
                    }
                });
            }
        } catch (Throwable e) {
            dismissDialog();
            clearTimer();
            Log.e(e);
        }
    }

    /**
     * Sends the located address parts plus the base class coordinates. The reply's names and ids
     * go through onSelected as if picked by hand, and its url becomes the agreement link. Failures
     * are only logged, which leaves the fields unchanged.
     */
    private void queryLocationInfo(BDLocation location) {
        try {
            if (NetworkHelper.hasConnected()) {
                RequestHelper.execute(OkGo.<CityInfoRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/cityGps.php"))
                        .tag(mContext)
                        .params("type", 1)
                        .params("country", location.getCountry())
                        .params("countryCode", location.getCountryCode())
                        .params("province", location.getProvince())
                        .params("city", location.getCity())
                        .params("cityCode", location.getCityCode())
                        .params("district", location.getDistrict())
                        .params("street", location.getStreet())
                        .params("streetNumber", location.getStreetNumber())
                        .params("adCode", location.getAdCode())
                        .params("latitude", mLatitude)
                        .params("longitude", mLongitude), new Callback<CityInfoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(CityInfoRespBean item) {
                        try {
                            final boolean abc = StatusHandler.statusCodeHideHandler(mContext, item);
                            if (!abc) {
                                CityInfoDataBean data = item.data;
                                if (data != null) {
                                    onSelected(data.province, data.city, data.area, data.provinceId, data.cityId, data.areaId);
                                    mUrl = data.url;
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Posts the verified fields; mPasswd is not sent because verify has already required it to
     * equal mPassword.
     */
    private void postRegisterInfo() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                RequestHelper.execute(OkGo.<BaseRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessReg.php"))
                        .tag(mContext)
                        .params("company", mCompany)//商户名称
                        .params("country_code", mCountryCode)//区域代码
                        .params("mobile", mMobile)//手机号码
                        .params("verifi_code", mVerifyCode)//验证码
                        .params("passwd", mPassword)//密码
                        .params("sub_class_id", mTypeSubId)//二级分类id
                        .params("class_id", mTypeId), new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean item) {
                        try {
                            // When the handler returns false, mask_container is made visible; the
                            // dialog is dismissed either way.
                            final boolean abc = StatusHandler.statusCodeHandler(mContext, item);
                            if (!abc) {
                                mask_container.setVisibility(View.VISIBLE);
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

    /**
     * These fields are filled by RegisterActivity$$ViewBinder.bind and set back to null by its
     * unbind, so they must not be read after the activity is unbound.
     */
    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;

    @BindView(R.id.et_store_name)
    AppCompatEditText et_store_name;//商户名称
    @BindView(R.id.et_city_name)
    AppCompatTextView et_city_name;//店铺位置
    @BindView(R.id.et_type_name)
    AppCompatTextView et_type_name;//店铺类型
    @BindView(R.id.et_phone_name)
    AppCompatEditText et_phone_name;//手机号码
    @BindView(R.id.tv_code_name)
    AppCompatTextView tv_code_name;//获取验证码
    @BindView(R.id.et_code_name)
    AppCompatEditText et_code_name;//手机验证码
    @BindView(R.id.et_password_name)
    AppCompatEditText et_password_name;//账户密码
    @BindView(R.id.iv_password_name)
    ImageView iv_password_name;//明暗图标
    @BindView(R.id.et_passwd_name)
    AppCompatEditText et_passwd_name;//密码确认
    @BindView(R.id.iv_passwd_name)
    ImageView iv_passwd_name;//明暗图标
    @BindView(R.id.tv_tip)
    AppCompatTextView tv_tip;

    @BindView(R.id.mask_container)
    View mask_container;
    @BindView(R.id.root_container)
    View root_container;

    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
}
