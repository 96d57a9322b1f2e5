/*
 * Runs a single form screen for promoting a coupon, a card or a flash-sale item, chosen by the
 * integer "from" extra (0, 1 or 2). initData relabels the form for that mode and installs input
 * watchers. When an "extendId" extra is present, it also loads the existing promotion through
 * queryInfo. Tapping the picker row opens a list activity whose result fills the item name, price
 * and id, and the save button runs saveData, which validates the fields and posts an add, an
 * update or the flash-sale insert. mId, the chosen item id, is shared by picker results, loading
 * and every save request.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillListBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.HuiCardExtendBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.BillRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.CouponRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.HuiCardExtendRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MoneyTextWatcher;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.List;

/**
 * 代金券推广、卡推广、爆款秒杀推广
 */
public class HUICardExtendActivity extends BaseActivity {

    /**
     * 0、代金券推广 1、卡推广 2、爆款秒杀
     */
    private int mFrom;
    /**
     * Null or empty means a new promotion. Non-empty makes initData load it, and for modes 0 and 1
     * it makes saveData send an update instead of an add.
     */
    private String mExtendId;//	推广id（编辑时使用）
    /**
     * Starts empty, so saveData refuses to save until a picker result or a loaded promotion
     * supplies the item id.
     */
    private String mId = "";//	商品id

    @Override
    public int getContentViewId() {
        // Makes the status bar transparent; initData then pads root_container so the content sits
        // below that bar.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_coupon_extend;
    }

    @Override
    public void initData() {
        // A missing "from" defaults to 0, the coupon mode. Any value other than 0, 1 or 2 matches
        // none of the mode blocks below and keeps the layout's default texts and visibility.
        mFrom = IntentHelper.getValue(getIntent(), "from", 0);
        mExtendId = IntentHelper.getValue(getIntent(), "extendId");
        // The padding is three quarters of the status bar height, cast down to whole pixels.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * .75f));

        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setRightThreeInvisibleImage();
        //初始化
        if (0 == mFrom) {
            mtb_title.setTitle("代金券推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
            tvExtendHint.setText("*代金券推广");
            tvExtend.setHint("选择代金券");
            // Modes 0 and 1 show the count row, and saveData requires a count only in these modes.
            rlCount.setVisibility(View.VISIBLE);
        } else if (1 == mFrom) {
            mtb_title.setTitle("卡推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
            tvExtendHint.setText("*卡推广");
            tvExtend.setHint("选择体验卡");
            rlCount.setVisibility(View.VISIBLE);
        } else if (2 == mFrom) {
            mtb_title.setTitle("爆款秒杀推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
            tvExtendHint.setText("*爆款秒杀");
            tvExtend.setHint("选择爆款秒杀");
            // Flash-sale mode instead shows the original-price row and its divider and hides the
            // open row; saveData requires the original price only in this mode.
            rlPriceBefore.setVisibility(View.VISIBLE);
            viewPriceBefore.setVisibility(View.VISIBLE);
            rlOpen.setVisibility(View.GONE);
        }
        // Runs after the mode texts are set, so the leading "*" of tvExtendHint's new text is the
        // one colored red.
        setFirstRed(mTextViewList);

        // The two price fields share the money watcher. The floor field gets its own watcher below
        // because, besides limiting its input, it also re-rates the promotion level.
        etPrice.addTextChangedListener(new MoneyTextWatcher(etPrice));
        etPriceBefore.addTextChangedListener(new MoneyTextWatcher(etPriceBefore));
        // Only onTextChanged does work: it normalises the floor text and then recomputes the level
        // from the floor and price.
        etPriceFloor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps at most two decimals. For "12.345" the dot is at index 2 with three digits
                // after it, so the text is cut to subSequence(0, 5) = "12.34". Calling setText
                // re-enters this watcher with the shortened text, and the cursor is moved to the
                // end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        etPriceFloor.setText(s);
                        etPriceFloor.setSelection(s.length());
                    }

                }
                // A lone "." is turned into "0." and the cursor is placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etPriceFloor.setText(s);
                    etPriceFloor.setSelection(2);
                }

                // A leading zero may only be followed by a dot. "05" is reset to "0" and the
                // method returns before any level is computed, while "0.5" passes through.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etPriceFloor.setText(s.subSequence(0, 1));
                        etPriceFloor.setSelection(1);
                        return;
                    }
                }

                // The level is the floor as a percentage of the sale price. Floor 85 and price 100
                // give 85, which is at least 80 but below 90, so level 1 is highlighted; 90 or
                // more selects level 0 and anything below 80 selects level 2. Nothing changes
                // while either field is empty.
                String strPrice = etPrice.getText().toString().trim();
                String strPriceFloor = s.toString().trim();
                if (!TextUtils.isEmpty(strPriceFloor) && !TextUtils.isEmpty(strPrice)) {
                    double percent = Double.parseDouble(strPriceFloor)
                            / Double.parseDouble(strPrice) * 100;
                    if (percent >= 90) {
                        setExtendTextChange(0);
                    } else if (percent >= 80) {
                        setExtendTextChange(1);
                    } else {
                        setExtendTextChange(2);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (!TextUtils.isEmpty(mExtendId)) {//编辑
            queryInfo();
        }
    }

    /**
     * Highlights exactly one of the three level labels with white text on that level's color and
     * greys out the other two. A level outside 0 to 2 matches no case and leaves all three labels
     * as they were.
     */
    private void setExtendTextChange(int level) {
        switch (level) {
            case 0:
                tvLevelOne.setTextColor(Color.parseColor("#FFFFFF"));
                tvLevelOne.setBackgroundColor(Color.parseColor("#FFC740"));
                tvLevelTwo.setTextColor(Color.parseColor("#A3A3A3"));
                tvLevelTwo.setBackgroundColor(Color.parseColor("#F6F6F6"));
                tvLevelThr.setTextColor(Color.parseColor("#A3A3A3"));
                tvLevelThr.setBackgroundColor(Color.parseColor("#F6F6F6"));
                break;
            case 1:
                tvLevelTwo.setTextColor(Color.parseColor("#FFFFFF"));
                tvLevelTwo.setBackgroundColor(Color.parseColor("#FF881F"));
                tvLevelOne.setTextColor(Color.parseColor("#A3A3A3"));
                tvLevelOne.setBackgroundColor(Color.parseColor("#F6F6F6"));
                tvLevelThr.setTextColor(Color.parseColor("#A3A3A3"));
                tvLevelThr.setBackgroundColor(Color.parseColor("#F6F6F6"));
                break;
            case 2:
                tvLevelThr.setTextColor(Color.parseColor("#FFFFFF"));
                tvLevelThr.setBackgroundColor(Color.parseColor("#FF7916"));
                tvLevelTwo.setTextColor(Color.parseColor("#A3A3A3"));
                tvLevelTwo.setBackgroundColor(Color.parseColor("#F6F6F6"));
                tvLevelOne.setTextColor(Color.parseColor("#A3A3A3"));
                tvLevelOne.setBackgroundColor(Color.parseColor("#F6F6F6"));
                break;
        }
    }

    /**
     * 查询详情
     */
    private void queryInfo() {
        try {
            // Without a connection, only a toast is shown and no dialog is opened, so there is
            // nothing to dismiss.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                // The dialog opened here is closed by whichever callback or catch block runs
                // afterwards.
                showsDialog();
                String url = "";
                // Flash-sale details come from ServerHelper's server, keyed by proId, and arrive
                // as a BillRespBean. Coupon and card details use ServerHelperP1 and are keyed by
                // extenId.
                if (2 == mFrom) {
                    url = "/HuiLife_Api/MerchantSide/HotSeckillPopulEdit.php";
                    RequestHelper.execute(OkGo.<BillRespBean>post(ServerHelper.buildServer(url))
                            .tag(mContext)
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN)
                            .params("proId", mExtendId), new Callback<BillRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BillRespBean bean) {
                            try {
                                // The form is filled only when statusCodeHandler returns false;
                                // the dialog is dismissed in both cases.
                                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                    BillListBean listBean = bean.data;
                                    if (null != listBean) {
                                        tvExtend.setText(listBean.title);
                                        // etPrice is filled before etPriceFloor, so the floor
                                        // watcher, which setText fires, already sees the loaded
                                        // price.
                                        etPrice.setText(listBean.price);
                                        etPriceFloor.setText(listBean.floorPrice);
                                        etPriceBefore.setText(listBean.orgPrice);
                                        mId = listBean.id;

                                        // The level is recomputed here with the same 90 and 80
                                        // thresholds as the floor watcher, using the values now in
                                        // the fields.
                                        String strPrice = etPrice.getText().toString().trim();
                                        String strPriceFloor = etPriceFloor.getText().toString().trim();

                                        if (!TextUtils.isEmpty(strPriceFloor) && !TextUtils.isEmpty(strPrice)) {
                                            double percent = Double.parseDouble(strPriceFloor)
                                                    / Double.parseDouble(strPrice) * 100;
                                            if (percent >= 90) {
                                                setExtendTextChange(0);
                                            } else if (percent >= 80) {
                                                setExtendTextChange(1);
                                            } else {
                                                setExtendTextChange(2);
                                            }
                                        }
                                    }
                                }
                                dismissDialog();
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
                } else {
                    if (0 == mFrom) {//代金券
                        url = "/Shopplus/Extencoupon/getExtenInfo";
                    } else if (1 == mFrom) {//卡
                        url = "/Shopplus/Extencard/getExtenCardInfo";
                    }
                    // url was chosen just above from the mode, and the response type differs from
                    // the flash-sale branch.
                    RequestHelper.execute(OkGo.<HuiCardExtendRespBean>post(ServerHelperP1.buildServer(url))
                            .tag(mContext)
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN)
                            .params("extenId", mExtendId), new Callback<HuiCardExtendRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(HuiCardExtendRespBean bean) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                    if (0 == mFrom || 1 == mFrom) {
                                        HuiCardExtendBean cardExtendBean = bean.data;
                                        if (null != cardExtendBean) {
                                            if (0 == mFrom) {
                                                // The coupon mode shows echoDisplay and the card
                                                // mode shows cardName as the chosen item's label.
                                                tvExtend.setText(cardExtendBean.echoDisplay);
                                            } else {
                                                tvExtend.setText(cardExtendBean.cardName);
                                            }

                                            // Setting the floor fires its watcher, but the level
                                            // is then set from the server's marketType, overriding
                                            // the computed one. A marketType outside 0 to 2 leaves
                                            // the watcher's choice in place.
                                            etPrice.setText(cardExtendBean.price);
                                            etPriceFloor.setText(cardExtendBean.floorPrice);
                                            etCount.setText(cardExtendBean.platfNum);
                                            mId = cardExtendBean.objId;

                                            setExtendTextChange(cardExtendBean.marketType);
                                        }
                                    }
                                }
                                dismissDialog();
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
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    @OnClick({R.id.rl_extend, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_extend:
                // Each mode opens its own picker with "from" set to "2" and the current mId.
                // Request codes 17, 18 and 19 are matched again in onActivityResult.
                if (0 == mFrom) {
                    Intent couponIntent = new Intent(mContext, CouponActivity.class);
                    couponIntent.putExtra("from", "2");
                    couponIntent.putExtra("id", mId);
                    startActivityForResult(couponIntent, 17);
                } else if (1 == mFrom) {
                    Intent cardIntent = new Intent(mContext, CardActivity.class);
                    cardIntent.putExtra("from", "2");
                    cardIntent.putExtra("id", mId);
                    startActivityForResult(cardIntent, 18);
                } else if (2 == mFrom) {
                    Intent billIntent = new Intent(mContext, BillHotListActivity.class);
                    billIntent.putExtra("from", "2");
                    billIntent.putExtra("id", mId);
                    startActivityForResult(billIntent, 19);
                }
                break;
            case R.id.btn_save:
                saveData();
                break;
        }
    }

    /**
     * 数据保存
     */
    private void saveData() {
        String strPriceBefore = etPriceBefore.getText().toString();
        String strPrice = etPrice.getText().toString();
        String strPriceFloor = etPriceFloor.getText().toString();
        String strCount = etCount.getText().toString();

        // The item id, price and floor are required in every mode, and this check runs before any
        // number is parsed.
        if (TextUtils.isEmpty(mId)
                || TextUtils.isEmpty(strPrice)
                || TextUtils.isEmpty(strPriceFloor)) {
            showToast("请填写必填项");
            return;
        } else {
            // Coupons accept a floor equal to the price, while the other modes need it strictly
            // lower. Price 10 with floor 10 passes in mode 0 but is rejected in modes 1 and 2.
            if (0 == mFrom) {
                if (Double.parseDouble(strPriceFloor) > Double.parseDouble(strPrice)) {
                    showToast("底价不能高于售价");
                    return;
                }
            } else {
                if (Double.parseDouble(strPriceFloor) >= Double.parseDouble(strPrice)) {
                    showToast("底价要低于售价");
                    return;
                }
            }
        }
        // A count is required only for coupons and cards. An empty mExtendId sends an add;
        // otherwise the existing promotion is updated.
        if (0 == mFrom || 1 == mFrom) {
            if (TextUtils.isEmpty(strCount)) {
                showToast("请填写必填项");
                return;
            }

            if (TextUtils.isEmpty(mExtendId)) {//新增
                saveCouponOrCard(strPrice, strPriceFloor, strCount);
            } else {//编辑
                updateCouponOrCard(strPrice, strPriceFloor, strCount);
            }
        } else if (2 == mFrom) {
            // In flash-sale mode the insert endpoint is used whether or not mExtendId is set, and
            // only the item id and floor are passed on.
            if (TextUtils.isEmpty(strPriceBefore)) {
                showToast("请填写必填项");
                return;
            }
            saveBill(strPriceFloor);
        }
    }

    /**
     * 爆款秒杀保存
     */
    private void saveBill(String strPriceFloor) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                String url = "/HuiLife_Api/MerchantSide/HotSeckillPopulInsert.php";
                RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer(url))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", mId)
                        .params("floorPrice", strPriceFloor), new Callback<BaseRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(BaseRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                // On success the app returns to the flash-sale list. CLEAR_TOP
                                // together with SINGLE_TOP closes the activities above an existing
                                // instance in the task and reuses it instead of starting a new
                                // one.
                                showToast("保存成功");
                                Intent billIntent = new Intent(mContext, BillHotListActivity.class);
                                billIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(billIntent);
                            } else {
                                // A status the handler flags shows the server message instead. The
                                // dialog is closed after either branch, and also after a caught
                                // error.
                                showToast(bean.msg);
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
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * 编辑保存
     */
    private void updateCouponOrCard(String strPrice, String strPriceFloor, String strCount) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                String url = "";
                if (0 == mFrom) {//代金券
                    url = "/Shopplus/Extencoupon/changeExtenCouponInfo";
                } else if (1 == mFrom) {//卡
                    url = "/Shopplus/Extencard/changeExtenCardInfo";
                }
                // Posts the item id as objId, the promotion id as extenId, the floor and the count
                // to the change endpoint for the current mode.
                RequestHelper.execute(OkGo.<CouponRespBean>post(ServerHelperP1.buildServer(url))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("objId", mId)
                        .params("extenId", mExtendId)
                        .params("floorPrice", strPriceFloor)
                        .params("platfNum", strCount), new Callback<CouponRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(CouponRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                // On success the server message is shown and the app returns to
                                // the coupon or card list for this mode, reused in the same way as
                                // in saveBill.
                                showToast(bean.msg);
                                if (0 == mFrom) {
                                    Intent couponIntent = new Intent(mContext, CouponActivity.class);
                                    couponIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(couponIntent);
                                } else if (1 == mFrom) {
                                    Intent cardIntent = new Intent(mContext, CardActivity.class);
                                    cardIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(cardIntent);
                                }
                            } else {
                                showToast(bean.msg);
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
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * 保存
     */
    private void saveCouponOrCard(String strPrice, String strPriceFloor, String strCount) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                String url = "";
                if (0 == mFrom) {//代金券
                    url = "/Shopplus/Extencoupon/addExtenCoupon";
                } else if (1 == mFrom) {//卡
                    url = "/Shopplus/Extencard/addExtenCard";
                }
                // Sends the same fields as updateCouponOrCard except extenId, posted to the add
                // endpoint for the current mode.
                RequestHelper.execute(OkGo.<CouponRespBean>post(ServerHelperP1.buildServer(url))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("objId", mId)
                        .params("floorPrice", strPriceFloor)
                        .params("platfNum", strCount), new Callback<CouponRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(CouponRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                // The success handling matches the update: show the message, then
                                // return to the list for this mode.
                                showToast(bean.msg);
                                if (0 == mFrom) {
                                    Intent couponIntent = new Intent(mContext, CouponActivity.class);
                                    couponIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(couponIntent);
                                } else if (1 == mFrom) {
                                    Intent cardIntent = new Intent(mContext, CardActivity.class);
                                    cardIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(cardIntent);
                                }
                            } else {
                                showToast(bean.msg);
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
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * 设置必选字体为红色
     */
    private void setFirstRed(List<TextView> list) {
        // Labels with empty text or no "*" are skipped. The red span always covers character 0, so
        // the star turns red only when it comes first, as it does in the mode texts set in
        // initData.
        for (TextView textView : list) {
            String str = textView.getText().toString();
            if (TextUtils.isEmpty(str)
                    || !str.contains("*")) {
                continue;
            }
            SpannableString spanString = new SpannableString(textView.getText().toString());
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF4040"));
            // With exclusive ends, the span covers only the first character and does not spread to
            // text inserted next to it.
            spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spanString);
        }
    }

    /* ButterKnife */
    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.tv_extend_hint)
    TextView tvExtendHint;
    @BindView(R.id.tv_extend)
    TextView tvExtend;
    @BindView(R.id.tv_price_before_hint)
    TextView tvPriceBeforeHint;
    @BindView(R.id.et_price_before)
    EditText etPriceBefore;
    @BindView(R.id.rl_price_before)
    RelativeLayout rlPriceBefore;
    @BindView(R.id.view_price_before)
    View viewPriceBefore;
    @BindView(R.id.tv_price_hint)
    TextView tvPriceHint;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_price_floor_hint)
    TextView tvPriceFloorHint;
    @BindView(R.id.et_price_floor)
    EditText etPriceFloor;
    @BindView(R.id.tv_count_hint)
    TextView tvCountHint;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_level_one)
    TextView tvLevelOne;
    @BindView(R.id.tv_level_two)
    TextView tvLevelTwo;
    @BindView(R.id.tv_level_thr)
    TextView tvLevelThr;
    @BindView(R.id.switch_open)
    Switch switchOpen;
    @BindView(R.id.rl_count)
    RelativeLayout rlCount;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.view_open)
    View viewOpen;
    /**
     * The same five hint labels as the single fields, in this order; setFirstRed walks this list.
     */
    @BindViews({R.id.tv_extend_hint, R.id.tv_price_before_hint, R.id.tv_price_hint,
            R.id.tv_price_floor_hint, R.id.tv_count_hint})
    List<TextView> mTextViewList;


    /**
     * Cancelled pickers leave every field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 17:
            case 18:
            case 19:
                // Only a successful result that carries data is applied. Name and price are filled
                // only when both are present, and the floor is cleared so it has to be entered
                // again against the new price.
                if (RESULT_OK == resultCode) {
                    if (null != data) {
                        String strName = data.getStringExtra("name");
                        String strPrice = data.getStringExtra("price");
                        String strPriceBefore = data.getStringExtra("priceBefore");
                        // mId takes the returned id whenever data is present, even if name or
                        // price is missing, so saveData's check sees whatever id the picker sent.
                        mId = data.getStringExtra("id");

                        if (!TextUtils.isEmpty(strName)
                                && !TextUtils.isEmpty(strPrice)) {
                            tvExtend.setText(strName);
                            etPrice.setText(strPrice);
                            etPriceFloor.setText("");
                        }
                        // Only the flash-sale picker, request code 19, fills the original price,
                        // and only when it returned a non-empty value.
                        if (requestCode == 19 && !TextUtils.isEmpty(strPriceBefore)) {
                            etPriceBefore.setText(strPriceBefore);
                        }
                    }
                }
                break;
        }
    }
}
