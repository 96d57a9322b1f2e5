/*
 * Drives a form for publishing a flash-sale offer: the user enters prices and quantities, picks
 * booking and party-size options and chooses dates, and every input is copied into one shared
 * BillHotBundleBean. initData styles the screen, wires the edit-text watchers and spinners, then
 * triggers queryParamInfo. That request fetches the spinner options and fills both spinners
 * through updateParamInfo. Every request path ends in dismissDialog, which stops the refresh
 * animation and clears the spinners' selected flags. On submit, verify() checks the bean field by
 * field. The bean is then passed to BillHotAddActivity, and a RESULT_OK from it closes this screen
 * with RESULT_OK as well.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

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
import com.pribevia.work.benefitlife.market.date.CalendarUtil;
import com.pribevia.work.benefitlife.market.date.DatePopupWindow;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParamInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ParamInfoRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ParamInfoDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.ICallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MoneyTextWatcher;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.NiceSpinnerBaseAdapter;
import org.angmarch.views.SpinnerTextFormatter;

/**
 * Acts as its own refresh/load-more listener and as the touch listener for both spinners.
 */
public class BillHotReleaseActivity extends BaseActivity implements
        OnRefreshLoadMoreListener, View.OnTouchListener {
    /**
     * Each string is both the spinner's initial text and its initial tag_key tag; findKey returns
     * it to test whether a spinner still shows its unfilled state.
     */
    private final String SPINNER_ONE_TIPS = "请选择预约信息";
    private final String SPINNER_TWO_TIPS = "请选择适用人数";

    /**
     * Starts at -1 and becomes 0 when a refresh runs offline. It becomes 1 when the first spinner
     * is clicked before its data has arrived, which makes updateParamInfo open that spinner's
     * dropdown once the data loads.
     */
    private int mStatus = -1;
    /**
     * Used both for the closing date and for the initial date of the range popup, so every date
     * shown on this screen reads as yyyy-MM-dd.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Single mutable record of the form. Text watchers, spinner listeners and date pickers write
     * into it, and verify() and the submit intent read it.
     */
    private final BillHotBundleBean mBillHotBundleBean = new BillHotBundleBean();

    @Override
    public void initSetting() {
        super.initSetting();
        setStatusColor(Color.TRANSPARENT);
    }

    @Override
    public void initData() {
        // The root is padded by three quarters of the status bar height, because the status bar is
        // drawn transparent (see initSetting).
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title
                .setLeftImage(R.mipmap.icon_left)
                .setTitle("发布爆款秒杀",
                        ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        srl_container.setEnableRefresh(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        // Passing true colours the asterisk red on the first pass; the flag also decides through
        // StringHandler.find whether the second line is greyed.
        setTextViewColor(true);
        setEditTextListener();

        // Must run before the first refresh: it sets each spinner's tag_key to its tip text, which
        // onTouch, onClick and updateParamInfo compare against.
        setPadding(spinner_one, SPINNER_ONE_TIPS);
        setPadding(spinner_two, SPINNER_TWO_TIPS);
        // Loads the spinner options as soon as the screen opens, without waiting for a pull
        // gesture.
        onRefresh(srl_container);
    }

    @OnClick({R.id.spinner_one,
            R.id.spinner_two,
            R.id.time_start_container,
            R.id.time_container,
            R.id.bt_submit})
    public void onClick(View v) {
        // Any exception thrown by a branch is logged here, so a bad click cannot crash the screen.
        try {
            switch (v.getId()) {
                case R.id.spinner_one:
                    // The spinner still carries its tip tag, so no options have loaded yet.
                    // mStatus = 1 tells updateParamInfo to open the dropdown once the reload
                    // finishes.
                    if (ViewHelper.equals(findKey(v), v, R.id.tag_key)) {
                        mStatus = 1;
                        onRefresh(srl_container);
                    }
                    break;

                case R.id.spinner_two:
                    // The second spinner is only filled by the same request as the first, so while
                    // it still shows its tip the user is told to load the booking info first.
                    if (ViewHelper.equals(findKey(v), v, R.id.tag_key)) {
                        showToast("请先获取预约信息");
                        // Clears the selected flag that onTouch set, so the next touch can trigger
                        // this click again.
                        resetSpinnerSelected();
                    }
                    break;

                case R.id.time_start_container:
                    showTimePicker(v);
                    break;

                case R.id.time_container:
                    showTimePicker((Date date) -> {
                        try {
                            // The last label in tv_views is the closing-date label.
                            TextView textView = tv_views.get(tv_views.size() - 1);
                            // split("\n")[0] keeps only the label's first line. For example,
                            // "Closing*\nyyyy-MM-dd" becomes "Closing*" followed by the newly
                            // chosen date, so picking again replaces the old date instead of
                            // appending to it.
                            textView.setText(StringHandler.format("%s\n%s",
                                    String.valueOf(textView.getText()).split("\n")[0],
                                    mBillHotBundleBean.closingDate = mSimpleDateFormat.format(date)));
                            setTextViewColor();
                        } catch (Throwable t) {
                            Log.e(t);
                        }
                        return 1;
                    });
                    break;

                case R.id.bt_submit:
                    // Nothing is sent unless every check in verify() passes; each failing check
                    // has already shown its own toast.
                    if (verify()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, BillHotAddActivity.class);
                        // The whole bean is handed to the next screen under the key "data";
                        // BillHotAddActivity reads it from there.
                        intent.putExtra("data", mBillHotBundleBean);
                        // Request code 1000 is matched in onActivityResult to close this screen
                        // once the next one reports success.
                        startActivityForResult(intent, 1000);
                    }
                    break;
            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            int id = v.getId();
            if (id == R.id.spinner_one || id == R.id.spinner_two) {
                // The touch is intercepted only while the spinner still displays its tip text,
                // meaning no option has been chosen or loaded.
                if (StringHandler.equals(findKey(v), ((TextView) v).getText())) {
                    // The selected flag stops repeated DOWN events from firing the click again
                    // until dismissDialog clears the flag.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && !v.isSelected()) {
                        v.setSelected(true);
                        v.callOnClick();
                    }
                    // Returning true consumes the touch, so the spinner's own dropdown does not
                    // open over an empty list.
                    return true;
                }
            }
        } catch (Throwable t) {
            Log.e(t);
        }
        // Once the spinner holds real data, the touch is passed on and the spinner handles it
        // normally.
        return false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh and load-more both just repeat the option request.
        queryParamInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The form is not paged, so load-more is treated the same as a refresh.
        onRefresh(refreshLayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every request path ends here, so this is where the refresh spinner stops and the spinner
        // selection flags are reset.
        finishRefreshHandler();
        resetSpinnerSelected();
        return super.dismissDialog();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bill_hot_release;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request started from bt_submit is handled; any other result, or a non-OK
        // result, leaves the screen open.
        if (requestCode == 1000 && RESULT_OK == resultCode) {
            try {
                setResult(RESULT_OK);
                finish();
            } catch (Throwable t) {
                Log.e(t);
            }
        }
    }

    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;
    @BindView(R.id.spinner_one)
    NiceSpinner spinner_one;
    @BindView(R.id.spinner_two)
    NiceSpinner spinner_two;
    @BindView(R.id.tv_time_name)
    AppCompatTextView tv_time_name;
    @BindView(R.id.tv_start_time_name)
    AppCompatTextView tv_start_time_name;
    /**
     * The order matters: the last two entries are rewritten by the date pickers through
     * tv_views.size() - 1 and size() - 2.
     */
    @BindViews({R.id.tv_product,
            R.id.tv_origin,
            R.id.tv_current,
            R.id.tv_brokerage,
            R.id.tv_condition,
            R.id.tv_matcher,
            R.id.tv_total,
            R.id.tv_limit,
            R.id.tv_start_time,
            R.id.tv_time})
    List<AppCompatTextView> tv_views;
    /**
     * Index 3 (et_brokerage_name) is filled automatically from the price, and the switch in
     * setEditTextListener maps each id to a bean field.
     */
    @BindViews({R.id.et_product_name,
            R.id.et_origin_name,
            R.id.et_current_name,
            R.id.et_brokerage_name,
            R.id.et_total_name,
            R.id.et_limit_name,
            R.id.et_rule_describe})
    List<AppCompatEditText> et_views;

    /**
     * Rebuilds each label as a styled span from its current text. With no arguments, arr is an
     * empty array, which is how the date pickers call it after changing a label.
     */
    private void setTextViewColor(Boolean... arr) {
        try {
            if (tv_views != null) {
                for (AppCompatTextView tv_view : tv_views) {
                    if (tv_view != null) {
                        try {
                            tv_view.setText(buildSpannable(tv_view.getText(), arr));
                        } catch (Throwable t) {
                            Log.e(t);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    private void setEditTextListener() {
        try {
            if (et_views != null) {
                for (AppCompatEditText et_view : et_views) {
                    if (et_view != null) {
                        try {
                            // The input type must equal number|decimal exactly; a field with any
                            // extra flag does not get the money-formatting watcher.
                            if ((InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) == et_view.getInputType()) {
                                et_view.addTextChangedListener(new MoneyTextWatcher(et_view));
                            }
                            // Each field gets its own watcher, which copies every keystroke into
                            // the matching bean field, so the bean always mirrors what is on
                            // screen.
                            et_view.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    try {
                                        String value = s.toString();
                                        // The id is read from the captured et_view rather than
                                        // from the text, because one watcher class serves all
                                        // seven fields.
                                        switch (et_view.getId()) {
                                            case R.id.et_product_name:
                                                mBillHotBundleBean.title = value;
                                                break;
                                            case R.id.et_origin_name:
                                                mBillHotBundleBean.orgPrice = value;
                                                break;
                                            case R.id.et_current_name:
                                                mBillHotBundleBean.price = value;
                                                // When a positive price is typed, the brokerage
                                                // field is set to the computed minimum. Setting that
                                                // text fires the brokerage watcher, which then
                                                // stores the value in invite_amount.
                                                double current = NumberHelper.getDoubleN(value);
                                                if (current > 0) {
                                                    double invite = invite(current);
                                                    value = invite > NumberHelper.getDoubleN(mBillHotBundleBean.invite_amount) ?
                                                            format(invite) : format(invite);
                                                    // For example, a price of "10.05" gives invite =
                                                    // 0.61, so the brokerage field shows "0.61".
                                                    et_views.get(3).setText(String.valueOf(value));
                                                }
                                                break;
                                            case R.id.et_brokerage_name:
                                                mBillHotBundleBean.invite_amount = value;
                                                break;
                                            case R.id.et_total_name:
                                                mBillHotBundleBean.offerNum = value;
                                                break;
                                            case R.id.et_limit_name:
                                                mBillHotBundleBean.limitNum = value;
                                                break;
                                            case R.id.et_rule_describe:
                                                mBillHotBundleBean.summary = value;
                                                break;
                                        }
                                    } catch (Throwable t) {
                                        Log.e(t);
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                        } catch (Throwable t) {
                            Log.e(t);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    /**
     * Prepares a spinner for the tip-then-load flow: it shows the tip text, tags the spinner with
     * that tip and routes its touches through onTouch.
     */
    private void setPadding(NiceSpinner spinner, String tips) {
        if (spinner != null) {
            try {
                spinner.setText(tips);
                spinner.setGravity(Gravity.CENTER);
                // This tag is the marker of the unfilled state; updateParamInfo overwrites it with
                // the selected id once options arrive.
                spinner.setTag(R.id.tag_key, tips);
                spinner.setOnTouchListener(this);
                // Halves the horizontal padding and removes the vertical padding so the centred
                // tip text fits the row.
                spinner.setPadding(
                        spinner.getPaddingLeft() / 2,
                        0,
                        spinner.getPaddingRight() / 2,
                        0);
                // A pick on the first spinner records the booking id and immediately opens the
                // second spinner's dropdown, leading the user through both choices in turn. A pick
                // on the second records the party type.
                spinner.setOnSpinnerItemSelectedListener((NiceSpinner parent, View view, int position, long id) -> {
                    try {
                        Object item = parent.getSelectedItem();
                        if (item instanceof ParamInfoBean) {
                            ParamInfoBean bean = (ParamInfoBean) item;
                            if (parent == spinner_one) {
                                mBillHotBundleBean.booking = String.valueOf(bean.Id);
                                spinner_two.showDropDown();
                            } else if (parent == spinner_two) {
                                mBillHotBundleBean.peoType = String.valueOf(bean.Id);
                            }
                        }
                    } catch (Throwable t) {
                        Log.e(t);
                    }
                });
                // The item name is shown as the spinner's text, so attachDataSource can take
                // ParamInfoBean objects directly.
                spinner.setSpinnerTextFormatter(new SpinnerTextFormatter<ParamInfoBean>() {
                    @Override
                    public Spannable format(ParamInfoBean item) {
                        return new SpannableString(item.name);
                    }
                });
            } catch (Throwable t) {
                Log.e(t);
            }
        }
    }

    /**
     * Copies text into a new builder; appending keeps any spans already present. The first "*" is
     * coloured red.
     */
    private SpannableStringBuilder buildSpannable(CharSequence text, Boolean... arr) {
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        if (text != null) {
            try {
                spanText.append(text);
                // Only the first asterisk is coloured; any later ones keep the default colour.
                Matcher mc = Pattern.compile("\\*").matcher(spanText);
                if (mc.find()) {
                    int start = mc.start();
                    int end = mc.end();

                    spanText.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#FF0000")),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // When StringHandler.find accepts the flags, the second line is greyed. Because
                // "." does not match a newline, the match runs from the first newline to the end
                // of the next line only.
                if (StringHandler.find(false, arr)) {
                    mc = Pattern.compile("\\n.+").matcher(spanText);
                    if (mc.find()) {
                        int start = mc.start();
                        int end = mc.end();

                        spanText.setSpan(
                                new ForegroundColorSpan(Color.parseColor("#999999")),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Throwable t) {
                Log.e(t);
            }
        }
        return spanText;
    }

    /**
     * Reaches the spinner's private "adapter" field by reflection, sets the adapter's
     * "backgroundSelector" to white, then left-aligns the text that was centred while the spinner
     * showed its tip.
     */
    private void setSpinnerBackgroundSelector(Object object) {
        try {
            Object adapter = SystemHelper.reflect(object, "adapter");
            if (adapter instanceof NiceSpinnerBaseAdapter) {
                SystemHelper.reflect(adapter, "backgroundSelector", android.R.color.white);
            }
            if (object instanceof NiceSpinner) {
                ((NiceSpinner) object).setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    /**
     * Checks the bean in a fixed order and stops at the first problem, showing that problem's
     * toast. Prices come first, then brokerage, the two spinner choices, quantities and finally
     * the dates.
     */
    private boolean verify() {
        try {
            if (TextUtils.isEmpty(mBillHotBundleBean.title)) {
                showToast("请输入标题");
                return false;
            } else if (TextUtils.isEmpty(mBillHotBundleBean.orgPrice)) {
                showToast("请输入原价");
                return false;
            } else if (!NumberHelper.verify(mBillHotBundleBean.orgPrice, String.valueOf(0))) {
                showToast("原价应大于零");
                return false;
            } else if (TextUtils.isEmpty(mBillHotBundleBean.price)) {
                showToast("请输入售价");
                return false;
            } else if (!NumberHelper.verify(mBillHotBundleBean.price, String.valueOf(0))) {
                showToast("售价应大于零");
                return false;
            } else if (!NumberHelper.verify(mBillHotBundleBean.orgPrice, mBillHotBundleBean.price)) {
                showToast("原价应大于售价");
                return false;
            } else if (TextUtils.isEmpty(mBillHotBundleBean.invite_amount)) {
                showToast("请输入分佣金额");
                return false;
            } else {
                Double inviteAmount = NumberHelper.getDoubleN(mBillHotBundleBean.invite_amount);
                // The brokerage may not be below invite(price). For example, with a price of 10.05
                // the floor is 0.61, so "0.50" is rejected with a toast naming 0.61.
                if (!NumberHelper.verifyN(inviteAmount, invite(NumberHelper.getDouble(mBillHotBundleBean.price, 1.0)))) {
                    showToast(StringHandler.format("跨店分佣不能低于%s元",
                            format(invite(NumberHelper.getDouble(mBillHotBundleBean.price, 1.0)))));
                    return false;
                } else if (inviteAmount > NumberHelper.getDoubleN(mBillHotBundleBean.price)) {
                    showToast("跨店分佣不能大于售价");
                    return false;
                } else if (TextUtils.isEmpty(mBillHotBundleBean.booking)) {
                    showToast("请选择预约时间");
                    return false;
                } else if (TextUtils.isEmpty(mBillHotBundleBean.peoType)) {
                    showToast("请选择人数");
                    return false;
                } else if (TextUtils.isEmpty(mBillHotBundleBean.offerNum)) {
                    showToast("请输入数量");
                    return false;
                } else if (!NumberHelper.verify(mBillHotBundleBean.offerNum, String.valueOf(0))) {
                    showToast("提供数量应大于零");
                    return false;
                } else if (TextUtils.isEmpty(mBillHotBundleBean.limitNum)) {
                    showToast("请输入限购数量");
                    return false;
                } else if (!NumberHelper.verify(mBillHotBundleBean.limitNum, String.valueOf(0))) {
                    showToast("限购数量应大于零");
                    return false;
                } else if (!NumberHelper.verifyN(mBillHotBundleBean.offerNum, mBillHotBundleBean.limitNum)) {
                    showToast("提供数量应大于或等于限购数量");
                    return false;
                } else if (TextUtils.isEmpty(mBillHotBundleBean.startTime)) {
                    showToast("请选择有效期");
                    return false;
                } else if (TextUtils.isEmpty(mBillHotBundleBean.endTime)) {
                    showToast("请选择有效期");
                    return false;
                } else if (TextUtils.isEmpty(mBillHotBundleBean.closingDate)) {
                    showToast("请选择截止日期");
                    return false;
                }
            }
        } catch (Throwable t) {
            // Any exception while checking, such as an unparsable number, counts as a failure and
            // shows a general "incomplete information" toast.
            Log.e(t);
            showToast("信息不完整，请检查后提交");
            return false;
        }
        return true;
    }

    // 分佣下限：售价的 6%，保留两位小数并向上取整
    private double invite(double price) {
        try {
            // The price goes through String.valueOf so that BigDecimal sees the shown digits, not
            // the binary value of the double. For example, 10.05 × 0.06 = 0.6030, which rounds up
            // to 0.61.
            return new BigDecimal(String.valueOf(price)).multiply(
                    new BigDecimal("0.06")).setScale(2, BigDecimal.ROUND_UP).doubleValue();
        } catch (Throwable t) {
            Log.e(t);
        }
        // This fallback is reached only if the BigDecimal path throws, and it is not rounded.
        return price * 0.06;
    }

    /**
     * Renders a value with exactly two decimals, for example 0.6 becomes "0.60". It returns an
     * empty string if formatting throws.
     */
    private <T> String format(double value) {
        String format = "";
        try {
            DecimalFormat fnum = new DecimalFormat("0.00");
            format = fnum.format(value);
        } catch (Throwable t) {
            Log.e(t);
        }
        return format;
    }

    /**
     * Opens the range popup anchored to the tapped row. The keyboard is hidden first so it does
     * not cover the popup.
     */
    private void showTimePicker(View view) {
        try {
            SystemHelper.hideSoftKeyboard(view);
            DatePopupWindow date = new DatePopupWindow(mContext, mSimpleDateFormat.format(new Date()));
            date.setDateOnClickListener((list, startGroup, startDay, endGroup, endDay) -> {
                try {
                    // The popup reports a start and an end as group and day indexes into its month
                    // list; both are turned into date strings on the bean.
                    mBillHotBundleBean.startTime = CalendarUtil.FormatDate(
                            list.get(startGroup).getList().get(startDay).getDate());
                    mBillHotBundleBean.endTime = CalendarUtil.FormatDate(
                            list.get(endGroup).getList().get(endDay).getDate());
                    // The second-to-last label is the validity-period label; as with the closing
                    // date, its first line is kept and the range replaces the second line.
                    TextView textView = tv_views.get(tv_views.size() - 2);
                    textView.setText(StringHandler.format("%s\n%s至%s",
                            String.valueOf(textView.getText()).split("\n")[0],
                            mBillHotBundleBean.startTime,
                            mBillHotBundleBean.endTime));
                    setTextViewColor();
                } catch (Throwable t) {
                    Log.e(t);
                }
            });
            date.create(view);
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    /**
     * Shows a bottom-sheet date picker that runs from the current moment to a fixed end date. The
     * chosen Date is handed to the callback.
     */
    private void showTimePicker(ICallback<Date> callback) {
        try {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31);
            startDate.setTime(new Date());
            // Callback exceptions are caught here, so a failing handler does not escape the
            // picker.
            OnTimeSelectListener listener = (Date date, View view) -> {
                if (callback != null) {
                    try {
                        callback.callback(date);
                    } catch (Throwable t) {
                        Log.e(t);
                    }
                }
            };
            // Only logs each scroll change; the form is updated only when the date is confirmed.
            OnTimeSelectChangeListener timeSelectChangeListener = (Date date) -> {
                try {
                    Log.e(date.toString());
                } catch (Throwable t) {
                    Log.e(t);
                }
            };
            // 时间选择器
            TimePickerView pickerView = new TimePickerBuilder(mContext, listener)
                    .setTimeSelectChangeListener(timeSelectChangeListener)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")     // 设置空字符串以隐藏单位提示
                    .setTextXOffset(6, 0, -6, 0, 0, 0)
                    .setRangDate(startDate, endDate)
                    .setTitleBgColor(Color.WHITE)
                    .setContentTextSize(20)
                    .isCenterLabel(false)
                    .setTitleSize(14)
                    .setDate(startDate)
                    .isDialog(true)
                    .build();

            // The picker above shows only year, month and day columns with no unit labels, starts
            // on today and runs as a dialog. When a dialog exists, its content is stretched full
            // width and pinned to the bottom.
            Dialog dialog = pickerView.getDialog();
            if (dialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                pickerView.getDialogContainerLayout().setLayoutParams(params);

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_view_slide_anim);   // 修改动画样式
                    window.setGravity(Gravity.BOTTOM);                            // 改成Bottom,底部显示
                }
            }
            // These ids belong to the picker library's own layout; the code assumes they exist,
            // and any null here is caught and logged by the outer catch.
            Button btnCancel = (Button) pickerView.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) pickerView.findViewById(R.id.btnSubmit);
            TextView tvTitle = (TextView) pickerView.findViewById(R.id.tvTitle);
            tvTitle.setBackgroundColor(Color.parseColor("#EDEDED"));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            // The title is narrowed to dp_1 and centred, so it acts as a thin divider between the
            // two buttons.
            layoutParams.width = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvTitle.setLayoutParams(layoutParams);

            // Each button gets half of what is left after the divider, using the first value from
            // getDisplayMetrics(). For example, 1080 and a 3 px divider give (1080 - 3) / 2 = 538
            // px each, after integer division.
            int width = (ResourcesHelper.getDisplayMetrics()[0] - layoutParams.width) / 2;
            ViewGroup.LayoutParams cancelParams = btnCancel.getLayoutParams();
            cancelParams.width = width;
            btnCancel.setLayoutParams(cancelParams);
            btnCancel.setGravity(Gravity.CENTER);

            ViewGroup.LayoutParams submitParams = btnSubmit.getLayoutParams();
            submitParams.width = width;
            btnSubmit.setLayoutParams(submitParams);
            btnSubmit.setGravity(Gravity.CENTER);

            btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnCancel.setTextColor(Color.parseColor("#999999"));
            btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnSubmit.setTextColor(Color.parseColor("#FF9900"));

            // This adds a horizontal line, as thick as the divider is wide and in the same grey,
            // along the bottom of the buttons.
            View view = new View(mContext);
            view.setBackground(tvTitle.getBackground());
            RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    layoutParams.width);
            topLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, btnSubmit.getId());
            ((ViewGroup) pickerView.findViewById(R.id.rv_topbar)).addView(view, topLayoutParams);
            pickerView.show();
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    /**
     * Stops both animations, because either gesture may have started the request.
     */
    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    /**
     * Any view other than spinner_one gets the second tip, so the result is only meaningful for
     * the two spinners.
     */
    private String findKey(View view) {
        String result;
        if (view == spinner_one) {
            result = SPINNER_ONE_TIPS;
        } else {
            result = SPINNER_TWO_TIPS;
        }
        return result;
    }

    /**
     * Clears the flags set in onTouch so the next touch on an unfilled spinner can fire its click
     * again.
     */
    private void resetSpinnerSelected() {
        try {
            spinner_one.setSelected(false);
            spinner_two.setSelected(false);
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    /**
     * Fills the two spinners from the response. Each list is handled in its own try, so a failure
     * in one does not stop the other.
     */
    private void updateParamInfo(ParamInfoRespBean bean) {
        if (bean != null) {
            try {
                ParamInfoDataBean data = bean.data;
                if (data != null) {
                    try {
                        List<ParamInfoBean> list = data.booking;
                        if (list != null && !list.isEmpty()) {
                            // The first option becomes the default booking, so the bean holds a
                            // valid id even if the user never opens the spinner.
                            mBillHotBundleBean.booking = String.valueOf(list.get(0).Id);

                            SystemHelper.verifyCopyOnly(list);
                            spinner_one.attachDataSource(list);
                            setSpinnerBackgroundSelector(spinner_one);
                            // The dropdown opens automatically only when the user tapped the empty
                            // spinner (mStatus 1) and its tag still holds the tip, which means
                            // this is the first load.
                            if (1 == mStatus && ViewHelper.equals(findKey(spinner_one), spinner_one, R.id.tag_key)) {
                                spinner_one.showDropDown();
                            }
                            // Replacing the tip tag marks the spinner as filled, so onClick and
                            // the check above no longer treat it as empty.
                            spinner_one.setTag(R.id.tag_key, mBillHotBundleBean.booking);
                        }
                    } catch (Throwable t) {
                        Log.e(t);
                    }

                    try {
                        List<ParamInfoBean> list = data.peoType;
                        if (list != null && !list.isEmpty()) {
                            mBillHotBundleBean.peoType = String.valueOf(list.get(0).Id);

                            // The tag is replaced before the data is attached, so the spinner
                            // counts as filled even if attaching throws.
                            spinner_two.setTag(R.id.tag_key, mBillHotBundleBean.peoType);

                            SystemHelper.verifyCopyOnly(list);
                            spinner_two.attachDataSource(list);
                            setSpinnerBackgroundSelector(spinner_two);
                        }
                    } catch (Throwable t) {
                        Log.e(t);
                    }
                }
            } catch (Throwable t) {
                Log.e(t);
            }
        }
    }

    /**
     * 查询参数信息
     */
    private void queryParamInfo() {
        // Every branch here, including the exception path, ends in dismissDialog so the refresh
        // animation never hangs.
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                // An offline attempt moves mStatus from -1 to 0 and leaves any other value
                // unchanged.
                mStatus = -1 == mStatus ? 0 : mStatus;
                dismissDialog();
            } else {
                IntrepidApplication intrepidApplication = IntrepidApplication.getInstance();
                // The request is tagged with the context, and the id and token come from the
                // application instance.
                PostRequest postRequest = OkGo.post(ServerHelper
                        .buildServer("/HuiLife_Api/MerchantSide/HotSeckillParam.php"))
                        .tag(mContext)
                        .params("id", intrepidApplication.getId())
                        .params("token", intrepidApplication.getToken());
                RequestHelper.execute(postRequest, new Callback<ParamInfoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ParamInfoRespBean bean) {
                        try {
                            // When StatusHandler reports true, the response is assumed handled
                            // there and the spinners are left unchanged.
                            boolean statusCodeHandler = StatusHandler.statusCodeHandler(mContext, bean);
                            if (!statusCodeHandler) {
                                updateParamInfo(bean);
                            }
                        } catch (Throwable t) {
                            Log.e(t);
                        }
                        // Runs after success and after a handled status alike, so the selection
                        // flags are always cleared.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable t) {
            Log.e(t);
            dismissDialog();
        }
    }
}
