/*
 * Screen where a merchant enters a coupon's amounts, limits, claim and use date ranges, optional
 * gift threshold and rule list, then moves on to choosing a theme. initData configures the views
 * bound from the layout, and all clicks arrive in onViewClicked: the two date rows open a range
 * picker that writes "start至end" text, the rule row launches CouponRuleActivity whose result
 * onActivityResult copies into mList, and the next button validates the inputs, packs them into a
 * CouponParamBean and starts ChooseThemeActivity. mList is shared with the rule adapter, so it is
 * changed in place and the adapter notified.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.market.date.CalendarUtil;
import com.pribevia.work.benefitlife.market.date.DateInfo;
import com.pribevia.work.benefitlife.market.date.DatePopupWindow;
import com.pribevia.work.benefitlife.override.adapter.CouponRuleSelectedAdapter;
import com.pribevia.work.benefitlife.override.api.bean.origin.CouponParamBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MoneyTextWatcher;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CouponAddActivity extends BaseActivity {
    /**
     * The view fields below stay package-private and non-final because the generated binder
     * assigns and later nulls them.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    EditText etMoney;
    EditText etSale;
    EditText etLimitPrice ;
    EditText etTotal;
    EditText etSingle;
    TextView tvGet;
    TextView tvUse;
    RelativeLayout rlGet;
    RelativeLayout rlUse;
    Switch switchGift;
    EditText etGift;
    RelativeLayout rlGift;
    View viewGift;
    ImageView ivRule;
    TextView tvRule;
    RelativeLayout rlRule;
    RecyclerView recyclerView;
    Button btnNext;

    List<TextView> mTextViewList;

    /**
     * Today's date as yyyy-MM-dd, set in initData and passed to each date picker.
     */
    private String mServiceDate;
    /**
     * The same list instance is given to mAdapter, so it must be updated in place rather than
     * replaced.
     */
    private List<TextSelectBean> mList = new ArrayList<>();
    CouponRuleSelectedAdapter mAdapter;

    /**
     * Filled from the date rows' text on each press of the next button and read right after; an
     * empty row leaves the earlier value, but validation then stops before any use.
     */
    private String getStartTime;
    private String getEndTime;
    private String useStartTime;
    private String useEndTime;


    @Override
    public int getContentViewId() {
        // Transparent status bar lets content draw under it, which the top padding set in initData
        // compensates for.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_coupon_add;
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height, e.g. a 96 px bar gives 72 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight()* 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left, new Object[0])
                .setTitle("添加代金券", ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        // Must run after binding, since it reads the hint labels' current text.
        setFirstRed(mTextViewList);
        // Only the four price-type fields get MoneyTextWatcher; total and per-person counts do
        // not.
        etMoney.addTextChangedListener(new MoneyTextWatcher(etMoney));
        etSale.addTextChangedListener(new MoneyTextWatcher(etSale));
        etLimitPrice.addTextChangedListener(new MoneyTextWatcher(etLimitPrice));
        etGift.addTextChangedListener(new MoneyTextWatcher(etGift));

        mServiceDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // Two-column grid of selected rules; nested scrolling is off so the list scrolls with its
        // parent instead of on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setNestedScrollingEnabled(false);

        mAdapter = new CouponRuleSelectedAdapter(R.layout.item_coupon_rule_selected, mList);
        recyclerView.setAdapter(mAdapter);

        switchGift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off clears the gift text, so a hidden amount is never
                // submitted.
                if (isChecked) {
                    rlGift.setVisibility(View.VISIBLE);
                    viewGift.setVisibility(View.VISIBLE);
                } else {
                    etGift.setText("");
                    rlGift.setVisibility(View.GONE);
                    viewGift.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_get:
                SystemHelper.hideSoftKeyboard(view);
                // A new picker is built on each click, starting from today's date.
                DatePopupWindow mFlightWindow1 = new DatePopupWindow(mContext, mServiceDate);
                mFlightWindow1.setType(1);
                mFlightWindow1.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> dateList, int p1, int c1, int p2, int c2) {
                        // p1/c1 and p2/c2 index month and day for the start and end of the picked
                        // range.
                        String start = CalendarUtil.FormatDate(dateList.get(p1).getList().get(c1).getDate());
                        String end = CalendarUtil.FormatDate(dateList.get(p2).getList().get(c2).getDate());
                        // The "至" separator is what the next button splits on to recover start and
                        // end.
                        tvGet.setText(start + "至" + end);
                    }
                });
                mFlightWindow1.create(view);
                break;
            case R.id.rl_use:
                SystemHelper.hideSoftKeyboard(view);
                DatePopupWindow mFlightWindow2 = new DatePopupWindow(mContext, mServiceDate);
                mFlightWindow2.setType(1);
                mFlightWindow2.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> dateList, int p1, int c1, int p2, int c2) {
                        String start = CalendarUtil.FormatDate(dateList.get(p1).getList().get(c1).getDate());
                        String end = CalendarUtil.FormatDate(dateList.get(p2).getList().get(c2).getDate());
                        tvUse.setText(start + "至" + end);
                    }
                });
                mFlightWindow2.create(view);
                break;
            case R.id.rl_rule:
                // Sends the current selection so the rule screen can show it; request code 0x11
                // (17) is matched in onActivityResult.
                startActivityForResult(
                        new Intent(this, CouponRuleActivity.class)
                                .putExtra("selected", (Serializable) mList),
                        0x00000011);
                break;
            case R.id.btn_next:
                String m = etMoney.getText().toString();
                String s = etSale.getText().toString();
                String l = etLimitPrice.getText().toString();
                String t = etTotal.getText().toString();
                String sn = etSingle.getText().toString();
                String g = etGift.getText().toString();
                boolean isGift = switchGift.isChecked();
                int isg = isGift ? 1 : 0 ;
                String get = tvGet.getText().toString();

                // Text "A至B" splits into start A and end B; text without the separator would make
                // index 1 out of range.
                if (!TextUtils.isEmpty(get)) {
                    getStartTime = get.split("至")[0];
                    getEndTime = get.split("至")[1];
                }
                String use = tvUse.getText().toString();
                if (!TextUtils.isEmpty(use)) {
                    useStartTime = use.split("至")[0];
                    useEndTime = use.split("至")[1];
                }

                // Limit price and gift amount are not required here; the gift amount is checked
                // separately only when the switch is on.
                if (TextUtils.isEmpty(m)
                        || TextUtils.isEmpty(s)
                        || TextUtils.isEmpty(t)
                        || TextUtils.isEmpty(sn)
                        || TextUtils.isEmpty(get)
                        || TextUtils.isEmpty(use)) {
                    showToast("请检查必填项");
                    return;
                }
                if (mList.isEmpty()) {
                    showToast("请添加规则说明");
                    return;
                }
                // Compares the use end with the claim start as strings, so the check follows the
                // character order of CalendarUtil.FormatDate output.
                if (useEndTime.compareTo(getStartTime) < 0) {
                    showToast("使用日期应大于领取日期");
                    return;
                }
                if (switchGift.isChecked()) {
                    if(TextUtils.isEmpty(g)){
                        showToast("请输入满多少赠送");
                        return;
                    }
                }

                // When NumberHelper.verify returns true for per-person count and total, submission
                // stops with a message about the per-person limit.
                if (NumberHelper.verify(sn,t)) {
                    showToast("每人限领不得大于领取总数量");
                    return;
                }

                CouponParamBean param = new CouponParamBean();
                param.couponPrice = m;
                param.salePrice = s;
                param.limitPrice = l;
                param.limitNum = t;
                param.limitOneNum = sn;
                param.isGive = isg;
                param.fullNume = g;
                param.recStaTime = getStartTime;
                param.recEndTime = getEndTime;
                param.useStaTime = useStartTime;
                param.useEndTime = useEndTime;

                // Self-written rules are joined by "@" and preset rules by id with ","; e.g. self
                // rules "a","b" and ids 3,5 give ruleDesc "a@b" and ruleIds "3,5".
                StringBuilder selfRule = new StringBuilder();
                StringBuilder ruleId = new StringBuilder();

                for (TextSelectBean s1 : mList) {
                    if (s1.isSelf) {
                        selfRule.append(s1.content);
                        selfRule.append("@");
                    } else {
                        ruleId.append(s1.id);
                        ruleId.append(",");
                    }
                }
                // Removes the trailing separator; with no entries of a kind the result stays an
                // empty string.
                if (selfRule.length() > 0) {
                    selfRule.setLength(selfRule.length() - 1);
                }
                if (ruleId.length() > 0) {
                    ruleId.setLength(ruleId.length() - 1);
                }
                param.ruleIds = ruleId.toString();
                param.ruleDesc = selfRule.toString();

                startActivity(new Intent(this, ChooseThemeActivity.class).putExtra("param", param));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the rule screen with RESULT_OK are handled; a cancel leaves the
        // current selection untouched.
        if (requestCode == 0x00000011 && resultCode == RESULT_OK) {
            try {
                // A null data Intent or an extra of another type throws here and ends in the
                // catch, where it is only logged.
                List<TextSelectBean> selectBeanList = (List<TextSelectBean>) data.getSerializableExtra("rule");
                if (selectBeanList != null && !selectBeanList.isEmpty()) {
                    // Keeps only entries marked selected before they replace the shown list.
                    Iterator<TextSelectBean> iterator = selectBeanList.iterator();
                    while (iterator.hasNext()) {
                        if (!iterator.next().selected) {
                            iterator.remove();
                        }
                    }
                    // Cleared and refilled rather than reassigned, since the adapter holds this
                    // same list.
                    mList.clear();
                    mList.addAll(selectBeanList);
                    mAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                    tvRule.setText("以下是已选择");
                } else {
                    recyclerView.setVisibility(View.GONE);
                    tvRule.setText("去选择");
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }


    /**
     * Colors the first character red for any label containing "*", so the asterisk must lead the
     * label for it to be the red character.
     */
    private void setFirstRed(List<TextView> mList) {
        for (TextView textView : mList) {
            String str = textView.getText().toString();
            if (!TextUtils.isEmpty(str) && str.contains("*")) {
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4040")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing focus on every input and hiding the keyboard keeps it from popping up again
        // when returning from the picker or the rule screen.
        etGift.clearFocus();
        etLimitPrice.clearFocus();
        etSale.clearFocus();
        etMoney.clearFocus();
        etTotal.clearFocus();
        etSingle.clearFocus();
        SystemHelper.hideSoftKeyboard(getWindow().getDecorView());
    }
}
