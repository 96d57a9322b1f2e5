/*
 * Collects a red packet total and count, a time span and a scope, checks them, and creates an
 * order on the server that is then handed to PayUtils. The two radio groups keep mTimeType and
 * mScopeType current, and a watcher on the money field shows the fee-inclusive price on the
 * button. submit validates the input, stores that price in mMoney and calls payOrder. onPaySuccess
 * opens the success screen under request 17, and onActivityResult then returns RESULT_OK and
 * closes.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.resp.GenerateOrderRespBean;
import com.pribevia.work.benefitlife.override.base.BPayActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MoneyTextWatcher;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.PayUtils;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.math.BigDecimal;

/**
 * Creates a red packet promotion (total, count, time and scope, as RedExtendActivity's top-up
 * window asks them) and pays it by WeChat. This screen reports its own payment: after the success
 * screen it returns RESULT_OK to RedExtendActivity (request 17), which reloads its list.
 */
public class RedAddActivity extends BPayActivity {
    View root_container;
    MultipleTitleBar mtb_title;
    TextView tv_red_hint;
    ImageView iv_close;
    TextView tv_one;
    EditText et_money;
    TextView tv_two;
    EditText et_count;
    TextView tv_time_hint;
    RadioGroup rdo_group;
    RadioGroup rdo_group2;
    Button btn_add;

    /** Days of the promotion: 10, 30, or 0 for no limit. */
    private int mTimeType = 10;
    /** 0 for the top slot, 1 for all. */
    private int mScopeType = 0;
    /** Fee-inclusive total of the submitted order, shown on the success screen. */
    private String mMoney = "0";

    @Override
    public int getContentViewId() {
        // The status bar is made transparent before the layout id is returned; initData then pads
        // root_container by three quarters of the status bar height.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_red_add;
    }

    @Override
    public void initData() {
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("新增红包推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        iv_close.setVisibility(View.GONE);
        tv_red_hint.setText("推广红包");
        tv_time_hint.setText("推广时间");
        tv_one.setText("红包总金额");
        tv_two.setText("红包个数");
        et_money.setHint("请输入红包总金额");
        et_count.setHint("请输入红包个数");
        ((RadioButton) findViewById(R.id.rdo_one)).setText("10天");
        ((RadioButton) findViewById(R.id.rdo_two)).setText("30天");
        ((RadioButton) findViewById(R.id.rdo_three)).setText("不限");
        btn_add.setText("创建并支付");
        // The listeners are attached before the default buttons are checked, so checking rdo_one
        // and rdo_top runs them and sets both fields. Any id other than rdo_one or rdo_two gives
        // 0.
        rdo_group.setOnCheckedChangeListener((group, checkedId) ->
                mTimeType = R.id.rdo_one == checkedId ? 10 : R.id.rdo_two == checkedId ? 30 : 0);
        rdo_group2.setOnCheckedChangeListener((group, checkedId) -> mScopeType = R.id.rdo_top == checkedId ? 0 : 1);
        ((RadioButton) findViewById(R.id.rdo_one)).setChecked(true);
        ((RadioButton) findViewById(R.id.rdo_top)).setChecked(true);
        // et_money has two watchers. MoneyTextWatcher is added first; the second one rebuilds the
        // button text from the field's text on every change.
        et_money.addTextChangedListener(new MoneyTextWatcher(et_money));
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String money = s.toString().trim();
                // An empty or zero amount leaves the plain label. Otherwise, for example, 100
                // becomes "创建并支付 ¥101.00". Text that parseDouble cannot read makes it throw.
                btn_add.setText(money.isEmpty() || Double.parseDouble(money) == 0
                        ? "创建并支付" : "创建并支付 ¥" + withFee(money));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btn_add.setOnClickListener(v -> submit());
    }

    /** The amount plus the 1% fee, rounded up to cents, as the top-up window shows it. */
    private static String withFee(String money) {
        // Example: 12.345 gives a fee of 0.12345, a sum of 12.46845, and after ROUND_UP to two
        // places 12.47.
        BigDecimal amount = new BigDecimal(money);
        return amount.multiply(new BigDecimal("0.01")).add(amount).setScale(2, BigDecimal.ROUND_UP).toPlainString();
    }

    private void submit() {
        String money = et_money.getText().toString().trim();
        String count = et_count.getText().toString().trim();
        // The checks run in this order: empty total, zero total, empty count, zero count, then the
        // cent-per-packet minimum. The first failure shows a toast and stops.
        if (money.isEmpty()) {
            showToast("请输入红包总金额");
            return;
        }
        if (Double.parseDouble(money) == 0) {
            showToast("总金额不能为0");
            return;
        }
        if (count.isEmpty()) {
            showToast("请输入红包个数");
            return;
        }
        if (Integer.parseInt(count) == 0) {
            showToast("请输入至少1个红包");
            return;
        }
        // Each packet needs at least one cent.
        int number = new BigDecimal(money).multiply(new BigDecimal(100)).intValue();
        // number is the total in whole cents, truncated by intValue. A total of 0.05 gives 5, so a
        // count of 6 yields 5 / 6 = 0 and is refused with a toast naming 5.
        if (number / Integer.parseInt(count) < 1) {
            showToast("最多可输入" + number + "个红包");
            return;
        }
        // mMoney is set before the request so that onPaySuccess can show the fee-inclusive amount,
        // while payOrder receives the amount without the fee.
        mMoney = withFee(money);
        payOrder(money, count);
    }

    /** Creates the promotion's order; only a false return from statusCodeHandler passes it on to payment. */
    private void payOrder(String total, String num) {
        try {
            // With no connection, only a toast is shown and no dialog is opened.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                showsDialog();
                // The request is tagged with mContext and sends the amount as typed, the count,
                // and the current scope and time choices.
                PostRequest<GenerateOrderRespBean> request = OkGo.<GenerateOrderRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SeckillAdd.php"))
                        .tag(mContext)
                        .params("total", total)
                        .params("num", num)
                        .params("scopeType", mScopeType)
                        .params("timeType", mTimeType);
                RequestHelper.execute(request, new Callback<GenerateOrderRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(GenerateOrderRespBean value) {
                        try {
                            // The response is serialized with Gson for PayUtils. A throw there is
                            // only logged, and the dialog is dismissed on both the success and the
                            // failure path.
                            if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                PayUtils.getInstance(mContext).pay(value.toJson(new Gson()));
                            }
                        } catch (Throwable e) {
                            Log.e(e);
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
        } catch (Throwable e) {
            // This dismissal covers throws raised while the request is built or started.
            Log.e(e);
            dismissDialog();
        }
    }

    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        // Request code 17 links the success screen to onActivityResult below.
        startActivityForResult(new Intent(mContext, PaySuccessActivity.class)
                .putExtra("time", "¥" + mMoney).putExtra("from", "1"), 17);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from request 17 ends this screen with RESULT_OK, whatever the success
        // screen itself returned.
        if (17 == requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
