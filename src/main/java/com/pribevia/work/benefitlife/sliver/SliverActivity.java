/*
 * Runs a member checkout screen whose amount is typed on an on-screen keypad. Key presses build
 * the amount in the number buffer. getFocuse mirrors that buffer into etAmt, then count derives
 * tvAll and tvResMoneyShow from the tvRes percentage and, while the switch is on, from the
 * tvResMoney balance. Four payment keys pick the mode string kept in model, and the submit key
 * hands amount, totals and mode to SliverPresentImp, which also handles scanning. onCreate must
 * bind views and create presentImp and number before any click arrives, and onResume reattaches
 * the input listeners each time.
 */
package com.pribevia.work.benefitlife.sliver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.sliver.present.SliverPresentImp;
import com.pribevia.work.benefitlife.utils.SystemUtil;

public class SliverActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate; clicks, scan results and every key-text lookup go through it, so it
     * must exist before the first callback.
     */
    SliverPresentImp presentImp;

    /**
     * Holds the label of the chosen payment key and is passed to onSubmit as the mode; onCreate
     * sets it to tvApay's label, so a submit without picking a key still sends a mode.
     */
    String model = "";
    /**
     * Read and flipped by the res-money switch. It starts true, and count() subtracts from
     * tvResMoney only while it is false.
     */
    boolean isOpen = true;
    @BindView(R.id.key_money)
    TextView tvMoney;
    @BindView(R.id.key_alipay)
    TextView tvApay;
    @BindView(R.id.key_weixin)
    TextView tvWeixin;
    @BindView(R.id.key_card)
    TextView tvCard;
    @BindView(R.id.key_submit)
    LinearLayout tvSubmit;
    @BindView(R.id.key_back_rl)
    RelativeLayout rlKeyBack;
    @BindView(R.id.key_one)
    TextView tvOne;
    @BindView(R.id.key_two)
    TextView tvTwo;
    @BindView(R.id.key_three)
    TextView tvThree;
    @BindView(R.id.key_four)
    TextView tvFour;
    @BindView(R.id.key_five)
    TextView tvFive;
    @BindView(R.id.key_six)
    TextView tvSix;
    @BindView(R.id.key_seven)
    TextView tvSeven;
    @BindView(R.id.key_eight)
    TextView tvEight;
    @BindView(R.id.key_nine)
    TextView tvNine;
    @BindView(R.id.key_dot)
    TextView tvDot;
    @BindView(R.id.key_zero)
    TextView tvZero;
    @BindView(R.id.key_zero_two)
    TextView tvZeroTwo;
    @BindView(R.id.sliver_print_true)//小票打印开关
            TextView tvPrintTrue;
    @BindView(R.id.sliver_print_false)
    TextView tvPrintFalse;
    @BindView(R.id.sliver_res_tv)
    TextView tvRes;
    @BindView(R.id.sliver_all_tv)
    TextView tvAll;
    @BindView(R.id.sliver_vip_code)
    EditText etCode;
    @BindView(R.id.sliver_vip_tv_submit)
    TextView tvVipSubmit;
    @BindView(R.id.sliver_vip_iv_scan)
    ImageView ivScan;
    @BindView(R.id.sliver_money_et)
    EditText etAmt;
    @BindView(R.id.sliver_print_ll)
    LinearLayout llPrint;
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.sliver_vip)
    LinearLayout llVip;
    @BindView(R.id.sliver_show_vip)
    LinearLayout llVipShow;
    @BindView(R.id.sliver_res_money)
    LinearLayout llResMoneyShow;
    @BindView(R.id.sliver_vip_bg)
    View viewVip;
    @BindView(R.id.sliver_view_bg5)
    View viewBg;
    @BindView(R.id.sliver_vip_iv_head)
    ImageView ivHead;
    @BindView(R.id.sliver_vip_tv_name)
    TextView tvVipName;
    @BindView(R.id.sliver_vip_tv_code)
    TextView tvVipCode;
    @BindView(R.id.sliver_vip_tv_phone)
    TextView tvPhone;
    @BindView(R.id.sliver_vip_tv_level)
    TextView tvLevel;
    @BindView(R.id.sliver_no_res_money)
    LinearLayout llNoResMoney;
    @BindView(R.id.sliver_no_res_money_tv)
    TextView tvNoResMoney;
    @BindView(R.id.sliver_view_bg3)
    View viewNoRes;
    @BindView(R.id.sliver_res_money_tv)
    TextView tvResMoney;
    @BindView(R.id.sliver_res_money_tv_show)
    TextView tvResMoneyShow;
    @BindView(R.id.sliver_res_money_ll)
    LinearLayout llResMoney;
    @BindView(R.id.sliver_res_money_iv_off)
    ImageView ivResMoneyOff;
    @BindView(R.id.sliver_res_money_iv_on)
    ImageView ivResMoneyOn;
    /**
     * The typed amount as characters. It is the source for etAmt and is never read back from it,
     * so any other change to etAmt is overwritten on the next key.
     */
    StringBuffer number;
    /**
     * Kept so onResume can remove the watcher it added last time before adding a new one.
     */
    TextWatcher codeWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliver);
        ButterKnife.bind(this);
        tvTitle.setText("会员结算");
        presentImp = new SliverPresentImp();
        number = new StringBuffer();
        // Highlights tvApay to match the default model set below; the other three keys keep their
        // layout styling until hideView first runs.
        tvApay.setBackgroundResource(R.drawable.key_submit_bg);
        tvApay.setTextColor(Color.parseColor("#ffffff"));
        model = "支付宝";
        SystemUtil.disableShowInput(etAmt);
        // Disabled until the member-submit branch of onClick enables it; the keypad still writes
        // to it through getFocuse either way.
        etAmt.setEnabled(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //根据搜索框结果处理界面
        etCode.removeTextChangedListener(codeWatcher);
        codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each onResume replaces the previous resume's watcher. It sets the submit button
            // VISIBLE for non-empty text and hides it when the field is cleared.
            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    tvVipSubmit.setVisibility(View.VISIBLE);
                } else {
                    tvVipSubmit.setVisibility(View.GONE);
                }
            }
        };
        etCode.addTextChangedListener(codeWatcher);
        // setOnFocusChangeListener replaces any earlier listener, so resuming again does not stack
        // these.
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Shows the keyboard when focus is gained and hides it when focus is lost.
                if (hasFocus) {
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
        etAmt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard whether focus is gained or lost, leaving the on-screen
                // keypad as etAmt's only input.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
    }

    /**
     * 扫描结果处理
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its requestCode; the scan branch below starts its
        // request with 111, and etCode is handed over for the presenter to act on.
        presentImp.onPayResult(requestCode, resultCode, data, etCode);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.key_money:
                // hideView resets all four payment keys first, so after each of these branches
                // only the pressed key is highlighted and model matches it.
                hideView();
                tvMoney.setBackgroundResource(R.drawable.key_submit_bg);
                tvMoney.setTextColor(Color.parseColor("#ffffff"));
                model = "现金";
                break;
            case R.id.key_alipay:
                hideView();
                tvApay.setBackgroundResource(R.drawable.key_submit_bg);
                tvApay.setTextColor(Color.parseColor("#ffffff"));
                model = "支付宝";
                break;
            case R.id.key_weixin:
                hideView();
                tvWeixin.setBackgroundResource(R.drawable.key_submit_bg);
                tvWeixin.setTextColor(Color.parseColor("#ffffff"));
                model = "微信";
                break;
            case R.id.key_card:
                hideView();
                tvCard.setBackgroundResource(R.drawable.key_submit_bg);
                tvCard.setTextColor(Color.parseColor("#ffffff"));
                model = "银联卡";
                break;
            case R.id.key_submit:
                // Sends the etAmt text, the tvAll total as the amount paid, the values read from
                // tvRes and tvAll, and the mode. After a dot press the etAmt text still lags number.
                presentImp.onSubmit(this, etAmt.getText().toString(), presentImp.getText(tvAll), presentImp.getText(tvRes), presentImp.getText(tvAll), model);
                break;
            case R.id.key_back_rl:
                //删除最后一位并刷新输入框
                if (number.length() > 0) {
                    // Deleting can remove the dot as well, which lets key_dot add one again.
                    number = number.delete(number.length() - 1, number.length());
                    Log.d("TAG", "back->" + number.toString());
                    // Once the buffer is empty tvAll is set to "0"; getFocuse then writes an empty
                    // etAmt, and count skips an empty amount, so the "0" stays.
                    if (number.length() == 0) {
                        tvAll.setText("0");
                    }
                }
                getFocuse();
                break;
            case R.id.key_one:
                // Each digit key appends its own displayed text, so pressing 1 then 2 gives "12",
                // which getFocuse puts in etAmt before recounting.
                number.append(presentImp.getText(tvOne));
                Log.d("TAG", number.toString());
                getFocuse();
                break;
            case R.id.key_two:
                number.append(presentImp.getText(tvTwo));
                getFocuse();
                break;
            case R.id.key_three:
                number.append(presentImp.getText(tvThree));
                getFocuse();
                break;
            case R.id.key_four:
                number.append(presentImp.getText(tvFour));
                getFocuse();
                break;
            case R.id.key_five:
                number.append(presentImp.getText(tvFive));
                getFocuse();
                break;
            case R.id.key_six:
                number.append(presentImp.getText(tvSix));
                getFocuse();
                break;
            case R.id.key_seven:
                number.append(presentImp.getText(tvSeven));
                getFocuse();
                break;
            case R.id.key_eight:
                number.append(presentImp.getText(tvEight));
                getFocuse();
                break;
            case R.id.key_nine:
                number.append(presentImp.getText(tvNine));
                getFocuse();
                break;
            case R.id.key_zero:
                number.append(presentImp.getText(tvZero));
                getFocuse();
                break;
            case R.id.key_zero_two:
                number.append(presentImp.getText(tvZeroTwo));
                getFocuse();
                break;
            case R.id.key_dot:
                // Appends without calling getFocuse(), so etAmt and the totals lag until the next
                // digit or back key. A dot is appended only when the buffer has none yet.
                if (number.indexOf(".") < 0) {
                    number.append(".");
                }
                break;
            case R.id.sliver_print_ll:
                // Flips between the two print labels on each tap. print() runs only on the first
                // branch.
                if (tvPrintFalse.getVisibility() != View.VISIBLE) {
                    tvPrintTrue.setVisibility(View.INVISIBLE);
                    tvPrintFalse.setVisibility(View.VISIBLE);
                    //调用打印的方法
                    presentImp.print();
                } else {
                    tvPrintFalse.setVisibility(View.INVISIBLE);
                    tvPrintTrue.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.sliver_res_money_ll:
                // Turning the switch on only changes visibility and isOpen; tvAll is not recounted
                // until the next digit or back key runs count.
                if (isOpen) {
                    llResMoney.setBackgroundResource(R.mipmap.switch_on_bg);
                    ivResMoneyOn.setVisibility(View.VISIBLE);
                    ivResMoneyOff.setVisibility(View.INVISIBLE);
                    tvResMoneyShow.setVisibility(View.VISIBLE);
                    //剩余积分显示
                    isOpen = false;
                } else {
                    llResMoney.setBackgroundResource(R.mipmap.switch_off_bg);
                    ivResMoneyOn.setVisibility(View.INVISIBLE);
                    ivResMoneyOff.setVisibility(View.VISIBLE);
                    tvResMoneyShow.setVisibility(View.INVISIBLE);
                    // Switching off recomputes tvAll through count().
                    isOpen = true;
                    count();
                }
                break;
            case R.id.sliver_vip_iv_scan:
                //扫描会员二维码
                presentImp.setScanData(this, 111);
                break;
            case R.id.sliver_vip_tv_submit:
                //显示会员信息区域
                llVip.setVisibility(View.GONE);
                llVipShow.setVisibility(View.VISIBLE);
                viewVip.setBackgroundColor(Color.parseColor("#FF8D26"));
                llResMoneyShow.setVisibility(View.VISIBLE);
                viewBg.setVisibility(View.VISIBLE);
                //不使用积分
                llNoResMoney.setVisibility(View.VISIBLE);
                tvNoResMoney.setVisibility(View.VISIBLE);
                viewNoRes.setVisibility(View.VISIBLE);
                etAmt.setEnabled(true);
                break;

            default:
                break;
        }
    }

    private void getFocuse() {
        // Rewritten from the whole buffer on every key rather than appended to, so etAmt always
        // equals number.
        etAmt.setText(number.toString());
        // Keeps the cursor after the last character.
        etAmt.setSelection(number.length());
        Log.d("TAG", number.toString());
        // count reads etAmt, so it has to run after setText to see the new amount.
        count();
    }

    /**
     * Recomputes the totals from the amount text, reading tvRes as a percentage of it. For amt 200
     * and res 5 that is 200 * 5 / 100 = 10.0. When tvResMoney is non-empty and isOpen is false,
     * that figure is taken from tvResMoney. From 30 it leaves 20, so tvAll shows 0 and
     * tvResMoneyShow shows 10.0. From 8 it leaves -2.0, so tvAll shows 2.0 and tvResMoneyShow
     * shows 8. Otherwise tvAll shows 10.0. An empty amount changes nothing. An empty or
     * non-numeric tvRes makes Double.parseDouble throw NumberFormatException.
     */
    private void count() {
        String amt = etAmt.getText().toString().trim();
        String res = tvRes.getText().toString().trim();
        String resMoney = tvResMoney.getText().toString();
        if (!"".equals(amt)) {
            // Double.parseDouble accepts a leading dot, so a buffer of ".5" counts as 0.5.
            String resMoney_count = String.valueOf(Double.valueOf(Double.parseDouble(amt) * Double.parseDouble(res) / 100));
            if (!"".equals(resMoney) && !isOpen) {
                Double result = Double.parseDouble(resMoney) - Double.parseDouble(resMoney_count);
                if (result >= 0) {
                    tvAll.setText("0");
                    tvResMoneyShow.setText(resMoney_count);
                } else {
                    tvAll.setText(String.valueOf(-result));
                    tvResMoneyShow.setText(resMoney);
                }
            } else {
                tvAll.setText(resMoney_count);
            }
        }
    }

    /**
     * Resets the four payment keys to a white background and dark grey text; setBackgroundColor
     * replaces the drawable that an earlier branch set.
     */
    private void hideView() {
        tvMoney.setBackgroundColor(Color.parseColor("#ffffff"));
        tvMoney.setTextColor(Color.parseColor("#333333"));
        tvApay.setBackgroundColor(Color.parseColor("#ffffff"));
        tvApay.setTextColor(Color.parseColor("#333333"));
        tvWeixin.setBackgroundColor(Color.parseColor("#ffffff"));
        tvWeixin.setTextColor(Color.parseColor("#333333"));
        tvCard.setBackgroundColor(Color.parseColor("#ffffff"));
        tvCard.setTextColor(Color.parseColor("#333333"));
    }

}
