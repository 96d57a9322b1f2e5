/*
 * Form for adding a hot-sale item. The user enters a name, images, a sale price and an original
 * price, a quantity, a three-level category, an optional delivery range and a description, and all
 * of them are sent in one POST. initData sets up the title, the category picker and a live
 * description counter, then loads the category tree, which the picker needs before it can open.
 * Images and the delivery range come back from other screens through request codes 900 and 1000
 * (images also through onNewIntent) and are kept in fields until submit. onViewClicked handles
 * every bound click; for the submit button it validates fields in order, posts them, and returns
 * to the list screen on success.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CategoryBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ImageBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.CategoryRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MultipleHelper;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加爆款商品
 */

public class BillHotBuyAddActivity extends BaseActivity {
    /**
     * initData gives this view padding based on the status bar height.
     */
    View root_container;

    // 标题
    MultipleTitleBar mtb_title;
    ImageView ivBack;

    // 商品名称
    EditText etName;
    // 上传图片
    AppCompatImageView ivImageName;
    /**
     * Shows the combined size of both image lists, and is hidden when that total is 0.
     */
    AppCompatTextView tvNumber;
    /**
     * JSON of the second image list, a list of strings, sent as detail_pic. It stays null until
     * images are returned.
     */
    private String mPicDetail;
    /**
     * Distance string returned by the delivery range screen. "0" is displayed as the no-limit
     * label, and the value is sent only when mLimit is 2.
     */
    private String mDistance;
    /**
     * JSON of the first image list. Submit treats an empty value here as "no image uploaded".
     */
    private String mPic;
    /**
     * Total number of images across both lists, as shown in tvNumber.
     */
    private int mPicNum;
    /**
     * 1 after the No option is chosen and 2 after Yes. It is sent as is_custom. When it is 1,
     * distance is sent as "-1" and no delivery range is required.
     */
    private int mLimit = 1;

    /**
     * Ids of the first, second and third category levels, set together by the picker listener.
     * mTypeName is assigned after them, so submit uses its emptiness as the "no category chosen"
     * test.
     */
    private String mTypeId;
    private String mTypeSubId;
    private String mTypeThrId;
    private String mTypeName;
    // 抢购价
    EditText etSale;
    // 原价
    EditText etPrice;
    // 抢购数量
    EditText etTotal;
    // 选择商品类别
    ImageView ivRight;
    // 商品类别
    TextView tvType;
    // 配送范围
    TextView tvSend;
    /**
     * Delivery range row. The Yes option shows it and the No option hides it.
     */
    RelativeLayout rlSend;
    // 否
    TextView tvLimitNo;
    // 是
    TextView tvLimitYes;
    /**
     * Check marks for No and Yes. Each limit click shows one and hides the other.
     */
    ImageView ivSelectNo;
    ImageView ivSelectYes;
    // 描述
    EditText etDesc;
    /**
     * Counter for etDesc in the form n/200.
     */
    TextView tvCount;

    // 下一步
    Button btnNext;

    /**
     * Category picker. It receives the second and third levels from queryType, and mTypeList is
     * passed in each time it opens.
     */
    private MultipleHelper<CategoryBean, Integer> mTypeHelper;
    List<TextView> mTextViewList;

    /**
     * The category tree, flattened for the picker. mTypeList holds the top levels,
     * mTypeSubList.get(i) the children of top level i, and mTypeThrList.get(i).get(j) the children
     * of that child j, so all three lists share indices.
     */
    private List<CategoryBean> mTypeList = new ArrayList<>();
    private List<ArrayList<CategoryBean>> mTypeSubList = new ArrayList<>();
    private List<ArrayList<ArrayList<CategoryBean>>> mTypeThrList = new ArrayList<>();

    /**
     * Besides returning the layout id, this makes the status bar transparent.
     */
    @Override
    public int getContentViewId() {
        this.setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_bill_hot_buy_add;
    }

    @Override
    public void initData() {
        // Uses three quarters of the status bar height, truncated to an int: a 25 px bar gives 18
        // px (18.75 truncated).
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("添加爆款抢购", ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#333333"));

        // Reads each label's current text, so it must run after the layout has filled those
        // labels.
        setFirstRed(mTextViewList);

        mTypeHelper = new MultipleHelper<>(mContext);

        mTypeHelper.setType(1);
        // The listener receives one item per level. The catch stops a null level from crashing the
        // screen, but any ids assigned before the failure keep their new values.
        mTypeHelper.setOnSelectedThrListener(new MultipleHelper.OnSelectedThrListener<CategoryBean, Integer>() {
            @Override
            public void onSelected(CategoryBean t, CategoryBean t2, CategoryBean t3, Integer[] options3) {
                try {
                    mTypeId = t.id;
                    mTypeSubId = t2.id;
                    mTypeThrId = t3.id;
                    // Example: levels Food, Snacks and Nuts give "Food>Snacks>Nuts".
                    mTypeName = t.cat_name + ">" + t2.cat_name + ">" + t3.cat_name;
                    tvType.setText(mTypeName);
                } catch (Throwable throwable) {
                    Log.e(throwable.toString());
                }
            }
        });

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 12 characters give "12/200" with "12" coloured, because the span ends
                // at the slash index, 2. The 200 is only displayed; nothing in this class limits
                // the length.
                if (s.length() > 0) {
                    String number = s.length() + "/200";
                    SpannableString spanString = new SpannableString(number);
                    spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAF25")), 0, number.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCount.setText(spanString);
                } else {
                    tvCount.setText("0/200");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Runs last, so mTypeHelper already exists when the category response arrives.
        queryType();
    }

    /**
     * Single handler for all nine bound clicks. It chooses its branch by view id, and an id not
     * listed does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_image:
                onBackPressed();
                break;
            case R.id.iv_image_name:
                // Request code 900 is matched in onActivityResult to read the chosen images.
                startActivityForResult(new Intent(mContext, HotGoodsGalleryActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), 900);
                break;
            case R.id.iv_right:
            case R.id.tv_type:
                // An empty list means the category request has not succeeded yet, so the picker is
                // not opened.
                if (mTypeList.isEmpty()) {
                    showToast("请稍后重试");
                }else {
                    mTypeHelper.showAddressWindow(view, mTypeList);
                }
                break;
            case R.id.iv_right_send:
            case R.id.tv_send:
                // Request code 1000 brings back the distance, which is read in onActivityResult.
                startActivityForResult(new Intent(mContext, OrderDeliveryRangeActivity.class)
                                .putExtra("order_delivery_type", "3"),
                        1000);
                break;
            case R.id.tv_limit_no:
                // The No option hides the range row, so submit skips the range check and sends
                // distance "-1".
                mLimit = 1;
                ivSelectNo.setVisibility(View.VISIBLE);
                ivSelectYes.setVisibility(View.GONE);
                rlSend.setVisibility(View.GONE);
                break;
            case R.id.tv_limit_yes:
                mLimit = 2;
                ivSelectNo.setVisibility(View.GONE);
                ivSelectYes.setVisibility(View.VISIBLE);
                rlSend.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_next:
                String name = etName.getText().toString().trim();
                String sale = etSale.getText().toString().trim();
                String price = etPrice.getText().toString().trim();
                String total = etTotal.getText().toString().trim();
                // Unlike the other inputs, the description is not trimmed. Each newline is
                // replaced with @ before sending, so "a\nb" becomes "a@b".
                String desc = etDesc.getText().toString();

                if (desc.contains("\n")) {
                    desc = desc.replaceAll("\n", "@");
                }

                // The checks run in this order. The first one that fails shows its toast and
                // leaves the switch, so each tap shows at most one message.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入商品名称");
                    break;
                }

                if (TextUtils.isEmpty(mPic)) {
                    showToast("请上传图片");
                    break;
                }

                if (TextUtils.isEmpty(sale)) {
                    showToast("请输入商品抢购价");
                    break;
                }

                if (TextUtils.isEmpty(price)) {
                    showToast("请输入商品原价");
                    break;
                }

                if (TextUtils.isEmpty(total)) {
                    showToast("请输入抢购数量");
                    break;
                }

                if (TextUtils.isEmpty(mTypeName)) {
                    showToast("请选择商品类别");
                    break;
                }

                // The range is checked through tvSend's text, which is set only when the range
                // screen returns RESULT_OK.
                if (2 == mLimit && TextUtils.isEmpty(tvSend.getText().toString())) {
                    showToast("请选择配送范围");
                    break;
                }

                // Parsing comes after the empty checks, so it never sees an empty string. A
                // quantity of 0 is rejected here.
                if (Integer.parseInt(total) == 0) {
                    showToast("抢购数量不能为0");
                    break;
                }

                // The prices are compared as doubles: a sale price of 9.9 against 10 passes, while
                // 10 against 10 is rejected.
                if (Double.parseDouble(sale) >= Double.parseDouble(price)) {
                    showToast("抢购价要低于原价");
                    break;
                }

                try {
                    // With no connection, only a toast is shown and no dialog is opened.
                    if (NetworkHelper.hasConnected()) {
                        showsDialog();
                        // The picture fields are sent as the JSON kept in mPic and mPicDetail, and
                        // the three category ids are sent as separate params.
                        RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelperP1.buildServer("/shopplus/hotgoods/add"))
                                        .tag(mContext)
                                        .params("id", Config.ID)
                                        .params("token", Config.TOKEN)
                                        .params("proname", name)
                                        .params("pic", mPic)
                                        .params("detail_pic", mPicDetail)
                                        .params("prounitprice", sale)
                                        .params("market_price", price)
                                        .params("cid", mTypeId)
                                        .params("sub_cid", mTypeSubId)
                                        .params("ssub_cid", mTypeThrId)
                                        .params("is_custom", mLimit)
                                        .params("distance", 1 == mLimit ? "-1" : mDistance)
                                        .params("propurveynum", total)
                                        .params("brief_nick", desc),
                                new Callback<BaseRespBean, Throwable>() {
                                    @Override
                                    public void onSuccessful(BaseRespBean baseRespBean) {
                                        // statusCodeHandler returning false is taken as success.
                                        // If it returns true or throws, added stays false.
                                        boolean added = false;
                                        try {
                                            if (!StatusHandler.statusCodeHandler(mContext, baseRespBean)) {
                                                showToast("添加成功");
                                                added = true;
                                            }
                                        } catch (Throwable throwable) {
                                            Log.e(throwable);
                                        }

                                        // Returns to the list only when the status check reports
                                        // success. Otherwise the user stays on this form.
                                        dismissDialog();
                                        if (added) {
                                            // CLEAR_TOP together with SINGLE_TOP brings back an
                                            // existing list screen and finishes this one when the
                                            // list sits below it in the task. onBackPressed uses
                                            // the same flags.
                                            startActivity(new Intent(mContext, BillHotBuyActivity.class)
                                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                            | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        Log.e(throwable);
                                        // A failed request is only logged; the user sees no
                                        // message.
                                        dismissDialog();
                                    }
                                });
                    } else {
                        Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Throwable throwable) {
                    // Closes the dialog if building or sending the request throws after the dialog
                    // was opened.
                    dismissDialog();
                    Log.e(throwable);
                }
                break;
        }
    }

    /**
     * Loads the category tree and flattens it for the picker. If the request fails or returns no
     * items, mTypeList stays empty and tapping the category fields only shows a retry toast.
     */
    private void queryType() {
        try {
            if (NetworkHelper.hasConnected()) {
                RequestHelper.execute(OkGo.<CategoryRespBean>post(ServerHelperP1.buildServer("/shopplus/hotgoods/category"))
                                .tag(mContext)
                                .params("id", Config.ID)
                                .params("token", Config.TOKEN)
                        , new Callback<CategoryRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(CategoryRespBean categoryRespBean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, categoryRespBean)) {
                                        // If data is null this throws into the catch below, where
                                        // it is only logged.
                                        List<CategoryBean> beanList = categoryRespBean.data.list;
                                        if (null != beanList && !beanList.isEmpty()) {
                                            mTypeList.addAll(beanList);

                                            // Example: a top level A with children B (three
                                            // children) and C (none) adds [B, C] to mTypeSubList
                                            // and [[3 items], []] to mTypeThrList.
                                            for (int i = 0; i < mTypeList.size(); i++) {
                                                ArrayList<CategoryBean> twoList = new ArrayList<>();
                                                ArrayList<ArrayList<CategoryBean>> thrList = new ArrayList<>();

                                                for (int j = 0; j < mTypeList.get(i).child.size(); j++) {
                                                    twoList.add(mTypeList.get(i).child.get(j));
                                                    ArrayList<CategoryBean> childList = new ArrayList<>();

                                                    for (CategoryBean csmCategoryInfo :
                                                            mTypeList.get(i).child.get(j).child) {
                                                        childList.add(csmCategoryInfo);
                                                    }

                                                    thrList.add(childList);
                                                }

                                                mTypeSubList.add(twoList);
                                                mTypeThrList.add(thrList);
                                            }

                                            // The second and third levels are handed to the picker
                                            // here; the first level is passed in each time it
                                            // opens from onViewClicked.
                                            mTypeHelper.setDataTwo(mTypeSubList);
                                            mTypeHelper.setDataThr(mTypeThrList);
                                        }
                                    }
                                } catch (Throwable throwable) {
                                    Log.e(throwable.toString());
                                }
                                // dismissDialog runs whether or not the status check passed.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        });
            } else {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (null != intent) {
            List<ImageBean> imageOne = (List<ImageBean>) intent.getSerializableExtra("oneData");
            ArrayList<String> imageTwo = intent.getStringArrayListExtra("twoData");

            // Both lists must be present; otherwise the previous images, count and JSON are kept.
            if (null != imageOne && null != imageTwo) {
                mPicNum = imageOne.size() + imageTwo.size();
                tvNumber.setVisibility(mPicNum > 0 ? View.VISIBLE : View.GONE);
                tvNumber.setText(String.valueOf(mPicNum));

                // Only the first image with is_check set to 1 becomes the thumbnail. If none has
                // it, the thumbnail is left unchanged.
                for (ImageBean mo :
                        imageOne) {
                    if (1 == mo.is_check) {
                        ImageHelper.imageLoader(mContext, ivImageName, mo.pic,
                                6, R.mipmap.default_image);
                        break;
                    }
                }

                // Gson turns an empty list into "[]", so mPic is non-empty even when no images
                // were chosen, and the submit image check passes.
                mPic = new Gson().toJson(imageOne);
                mPicDetail = new Gson().toJson(imageTwo);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 900:
                    if (Activity.RESULT_OK == resultCode) {
                        List<ImageBean> imageOne = (List<ImageBean>) data.getSerializableExtra("oneData");
                        ArrayList<String> imageTwo = data.getStringArrayListExtra("twoData");

                        if (null != imageOne && null != imageTwo) {
                            mPicNum = imageOne.size() + imageTwo.size();
                            tvNumber.setVisibility(mPicNum > 0 ? View.VISIBLE : View.GONE);
                            tvNumber.setText(String.valueOf(mPicNum));

                            for (ImageBean mo :
                                    imageOne) {
                                if (1 == mo.is_check) {
                                    ImageHelper.imageLoader(mContext, ivImageName, mo.pic,
                                            6, R.mipmap.default_image);
                                    break;
                                }
                            }

                            mPic = new Gson().toJson(imageOne);
                            mPicDetail = new Gson().toJson(imageTwo);
                        }
                    }
                    break;
                case 1000:
                    if (Activity.RESULT_OK == resultCode) {
                        mDistance = data.getStringExtra("distance");

                        // "0" shows the no-limit label, while "5", for example, shows 5 followed
                        // by the kilometre suffix.
                        if ("0".equals(mDistance)) {
                            tvSend.setText("不限");
                        } else {
                            tvSend.setText(mDistance + "公里内");
                        }
                    }
                    break;
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    /**
     * Colours only the first character of each label whose text contains *, wherever the *
     * appears; for example, "*Name" gets a red *.
     */
    private void setFirstRed(List<TextView> textViews) {
        for (TextView textView :
                textViews) {
            String text = textView.getText().toString();
            if (!TextUtils.isEmpty(text) && text.contains("*")) {
                SpannableString spanString1 = new SpannableString(text);
                spanString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4040")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spanString1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(mContext, BillHotBuyActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
