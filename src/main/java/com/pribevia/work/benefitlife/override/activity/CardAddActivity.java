/*
 * Shows a form for creating a card, checks the entries when the next button is tapped, and passes
 * them on as a CardParamBean to ChooseThemeActivity. initData relies on the view fields already
 * being bound; it reads the "type" and "from" extras, shows the unit row when from is 1, colours
 * the required-field markers, records today's date, and attaches money watchers to both price
 * fields. onViewClicked handles each bound tap by id: the two date rows open a range picker that
 * writes "start至end" into a label, the limit options toggle mLimit and the per-person row, and
 * btn_next parses those labels and fields and validates them in a fixed order.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.market.date.CalendarUtil;
import com.pribevia.work.benefitlife.market.date.DateInfo;
import com.pribevia.work.benefitlife.market.date.DatePopupWindow;
import com.pribevia.work.benefitlife.override.api.bean.origin.CardParamBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.MoneyTextWatcher;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CardAddActivity extends BaseActivity {

    /**
     * Package-private rather than private so the binder in the same package can assign these
     * fields.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    EditText etName;//卡名
    ImageView ivClear;//清除
    EditText etCount;//卡次/数量
    EditText etCountTotal;//卡数量
    EditText etPrice;//售价
    EditText etPriceBefore;//原价
    TextView tvGet;//领取日期
    TextView tvUse;//使用日期
    ImageView ivSelectNo;//限购否
    ImageView ivSelectYes;//限购是
    RelativeLayout rlLimit;//限领/限售
    TextView tvLimitHint;
    EditText etLimit;//每人限领数量
    View viewLimit;//每人限领数量分割线
    EditText etDesc;//卡描述
    EditText etUnit;//单位
    View viewUnit;//单位分割线
    RelativeLayout rlUnit;//单位布局
    TextView tvCount;
    List<TextView> mTextViewList;

    /**
     * Defaults to "1" when the intent carries no type extra and is passed unchanged into
     * cardParam.type.
     */
    private String mType;//卡类型
    /**
     * Defaults to 0; only 1 shows the unit row and makes the unit required, while 0 submits the
     * fixed unit "次".
     */
    private int mFrom;//来源：1时需填写单位
    /**
     * Filled only when btn_next is tapped, by splitting the label text the picker wrote.
     */
    private String getStartTime, getEndTime;//领取开始，结束时间
    private String useStartTime, useEndTime;//使用开始，结束时间
    /**
     * Starts at 0, so the limit is off and the per-person field is optional until tv_limit_yes is
     * tapped.
     */
    private int mLimit;//1是；0否 限购
    /**
     * Today's date as yyyy-MM-dd in the device's default time zone, given to every date picker as
     * its starting date.
     */
    private String mServiceDate;//当前日期

    @Override
    public int getContentViewId() {
        // Makes the status bar transparent; initData then pads root_container by part of the
        // status bar height.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_card_add;
    }

    @Override
    public void initData() {
        // Pads by 0.75 of the status bar height, truncated to int, so a 96 px status bar gives 72
        // px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("卡营销", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333")).setRightThreeInvisibleImage();

        mType = IntentHelper.getValue(getIntent(), "type", "1");

        mFrom = IntentHelper.getValue(getIntent(), "from", 0);
        // Switches the form to quantity wording, with a count label, count and limit hints, and
        // the unit row with its divider.
        if (1 == mFrom) {
            rlUnit.setVisibility(View.VISIBLE);
            viewUnit.setVisibility(View.VISIBLE);
            tvCount.setText("*卡数量");
            etCount.setHint("请输入数量");
            etLimit.setHint("请输入每人限领");
        }

        // Must run after the tvCount text change above, because setFirstRed reads each label's
        // current text and replacing the text afterwards would drop the red span.
        setFirstRed(mTextViewList);
        mServiceDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        //售价
        etPrice.addTextChangedListener(new MoneyTextWatcher(etPrice));
        // Each price field gets its own watcher instance bound to that field.
        etPriceBefore.addTextChangedListener(new MoneyTextWatcher(etPriceBefore));
    }

    public void onViewClicked(View view) {
        // The case ids must match the ones the binder registers, or a tap reaches the default
        // branch and does nothing.
        switch (view.getId()) {
            case R.id.rl_get://领取时间
                SystemHelper.hideSoftKeyboard(view);
                // A new picker is built on every tap and seeded with today's date.
                DatePopupWindow rlGetPopupWindow = new DatePopupWindow(mContext, mServiceDate);
                rlGetPopupWindow.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> mDateList, int mGroupFirstPosition, int mChildFirstPosition, int mGroupLastPosition, int mChildLastPosition) {
                        // The callback gives group and child positions into mDateList: the first
                        // pair locates the start of the range and the last pair its end, each
                        // formatted by CalendarUtil.
                        String startDate = CalendarUtil.FormatDate(mDateList.get(mGroupFirstPosition).getList().get(mChildFirstPosition).getDate());
                        String lastDate = CalendarUtil.FormatDate(mDateList.get(mGroupLastPosition).getList().get(mChildLastPosition).getDate());
                        // This label text is the only place the range is kept; btn_next later
                        // splits it on 至 to get the two dates back.
                        tvGet.setText(startDate + "至" + lastDate);
                    }
                });
                rlGetPopupWindow.create(view);
                break;
            case R.id.rl_use://使用时间
                SystemHelper.hideSoftKeyboard(view);
                DatePopupWindow rlUsePopupWindow = new DatePopupWindow(mContext, mServiceDate);
                rlUsePopupWindow.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> mDateList, int mGroupFirstPosition, int mChildFirstPosition, int mGroupLastPosition, int mChildLastPosition) {
                        String startDate = CalendarUtil.FormatDate(mDateList.get(mGroupFirstPosition).getList().get(mChildFirstPosition).getDate());
                        String lastDate = CalendarUtil.FormatDate(mDateList.get(mGroupLastPosition).getList().get(mChildLastPosition).getDate());
                        tvUse.setText(startDate + "至" + lastDate);
                    }
                });
                rlUsePopupWindow.create(view);
                break;
            case R.id.tv_limit_no://限购，否
                // With mLimit 0, btn_next skips the per-person check, yet etLimit's text is still
                // sent as limitOneNum.
                this.mLimit = 0;
                ivSelectNo.setVisibility(View.VISIBLE);
                ivSelectYes.setVisibility(View.GONE);
                rlLimit.setVisibility(View.GONE);
                viewLimit.setVisibility(View.GONE);
                break;
            case R.id.tv_limit_yes://限购，是
                this.mLimit = 1;
                ivSelectNo.setVisibility(View.GONE);
                ivSelectYes.setVisibility(View.VISIBLE);
                rlLimit.setVisibility(View.VISIBLE);
                viewLimit.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_clear://清除
                // Empties only the name field, and every other field keeps its text.
                etName.setText("");
                break;
            case R.id.btn_next://下一步
                String mCardName = etName.getText().toString().trim();//卡名
                String mCardTimes = etCount.getText().toString().trim();//卡次/数量
                String mCardCount = etCountTotal.getText().toString().trim();//卡数量
                String mSalePrice = etPrice.getText().toString().trim();//售价
                String mOriginalPrice = etPriceBefore.getText().toString().trim();//原价
                String mLimitOneNum = etLimit.getText().toString().trim();//每人限领
                // Unlike the other fields the description is not trimmed, and each newline becomes
                // "@", so "a\nb" is sent as "a@b".
                String mCardDesc = etDesc.getText().toString();
                if (mCardDesc.contains("\n")) {
                    mCardDesc = mCardDesc.replaceAll("\n", "@");
                }
                String unit = etUnit.getText().toString().trim();//单位
                /****获取时间*****/
                String getTime = tvGet.getText().toString().trim();//领取时间
                // Index 0 is the start and index 1 the end, in the order the picker callback wrote
                // them.
                if (!TextUtils.isEmpty(getTime)) {
                    getStartTime = getTime.split("至")[0].trim();
                    getEndTime = getTime.split("至")[1].trim();
                }
                String useTime = tvUse.getText().toString().trim();//使用时间
                if (!TextUtils.isEmpty(useTime)) {
                    useStartTime = useTime.split("至")[0].trim();
                    useEndTime = useTime.split("至")[1].trim();
                }
                // The checks run in this order and only the first failure is shown; the empty
                // checks come first, so the parses below only ever see non-empty text.
                if (TextUtils.isEmpty(mCardName) || TextUtils.isEmpty(mCardTimes) || TextUtils.isEmpty(mCardCount) || TextUtils.isEmpty(mSalePrice) || TextUtils.isEmpty(mOriginalPrice) || TextUtils.isEmpty(getTime) || TextUtils.isEmpty(useTime)) {
                    showToast("请检查必填项");
                } else if (1 == mFrom && TextUtils.isEmpty(unit)) {
                    showToast("请检查必填项");
                } else if (Integer.parseInt(mCardTimes) == 0) {
                    showToast("卡次数/数量不能为0");
                } else if (1 == mLimit && TextUtils.isEmpty(mLimitOneNum)) {
                    showToast("请输入每人限领");
                } else if (0 == Double.parseDouble(mSalePrice)) {
                    showToast("售价不能为0");
                } else if (0 == Double.parseDouble(mOriginalPrice)) {
                    showToast("原价不能为0");
                } else if (Double.parseDouble(mSalePrice) >= Double.parseDouble(mOriginalPrice)) {
                    showToast("售价要低于原价");
                } else if (useEndTime.compareTo(getStartTime) < 0) {//使用结束时间
                    showToast("使用日期应大于领取日期");
                } else {
                    // Every value goes in as the entered string except isLimit, and the four dates
                    // are the parts split from the labels.
                    CardParamBean cardParam = new CardParamBean();
                    cardParam.cardName = mCardName;
                    cardParam.cardTimes = mCardTimes;
                    cardParam.cardCount = mCardCount;
                    cardParam.salePrice = mSalePrice;
                    cardParam.originaPrice = mOriginalPrice;
                    cardParam.limitOneNum = mLimitOneNum;
                    cardParam.isLimit = this.mLimit;
                    cardParam.cardDesc = mCardDesc;
                    cardParam.recStaTime = getStartTime;
                    cardParam.recEndTime = getEndTime;
                    cardParam.useStaTime = useStartTime;
                    cardParam.useEndTime = useEndTime;
                    cardParam.type = mType;
                    // Only from 0 gets the fixed unit "次"; any other value sends etUnit's text,
                    // which is checked as required only when from is 1.
                    if (mFrom == 0) {
                        cardParam.unit = "次";
                    } else {
                        cardParam.unit = unit;
                    }
                    //跳转选择主题；
                    startActivity(new Intent(CardAddActivity.this, ChooseThemeActivity.class).putExtra("param", cardParam).putExtra("from", 1));
                }
                break;
            default:
                break;
        }
    }

    //设置第一个字符为红色
    private void setFirstRed(List<TextView> mList) {
        // Colours index 0 of any label that contains an asterisk anywhere, so "*卡名" gets a red
        // asterisk while a label with the asterisk later still has only its first character
        // coloured.
        for (TextView mTextView : mList) {
            String mStr = mTextView.getText().toString();
            if (!TextUtils.isEmpty(mStr) && mStr.contains("*")) {
                SpannableString mSpanStr = new SpannableString(mStr);
                mSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4040")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTextView.setText(mSpanStr);
            }
        }
    }
}
