/*
 * Screen where the user picks an account validity option, fills in one payment password per
 * required entry and submits them. initData sets up both lists and ends with queryData, which
 * loads the options, selects the first one, shows its price and sizes mPwdList to its id; clicking
 * another option repeats that for the new choice. Tapping tv_buy checks that every entry has a
 * password, then submitPwd posts them with mId. On success it opens PaySuccessActivity; any other
 * status writes per-entry results back into mPwdList. When PaySuccessActivity returns RESULT_OK,
 * this screen also finishes with RESULT_OK.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.TermPwdAdapter;
import com.pribevia.work.benefitlife.override.adapter.TermValidityAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.TermValidityBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.TermPwdRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.TermValidityRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.GridDividerItemDecoration;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TermValidityActivity extends BaseActivity {

    View root_container;
    MultipleTitleBar mtb_title;
    TextView title_middle_name;

    SmartRefreshLayout srl_container;
    NestedScrollView ns_container;

    TextView tv_one;
    RecyclerView rv_container;

    TextView tv_two;

    TextView tv_price;
    TextView tv_discount;

    View three_input_container;
    View view_three;
    RecyclerView rv_pwd;


    /**
     * Status icons in the order one, two, three; only index 2 is touched, marked selected in
     * initData.
     */
    List<View> images;
    List<View> views;

    /**
     * Shared with mOneAdapter by reference, so every change to it must be followed by
     * mOneAdapter.notifyDataSetChanged for the grid to update.
     */
    private final List<TermValidityBean> mData = new ArrayList<>();
    /**
     * Shared with mPwdAdapter, one bean per password entry. After a load or a click on a
     * different-sized option it holds exactly mId blank beans, and each bean's password is what
     * submitPwd sends.
     */
    private final List<TermValidityBean> mPwdList = new ArrayList<>();

    private Adapter mOneAdapter;
    private TermPwdAdapter mPwdAdapter;
    /**
     * Id of the selected option. It is sent as proId and also used as the number of password
     * entries, so id 3 means three entries.
     */
    private int mId;
    /**
     * Name of the selected option, passed to PaySuccessActivity as the "time" extra.
     */
    private String mTime;

    @Override
    public int getContentViewId() {
        return R.layout.activity_term_validity;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        setStatusColor(Color.TRANSPARENT);
    }

    @Override
    public void initData() {
        int title_color = Color.parseColor("#333333");
        // With the status bar set transparent, the root is padded by three quarters of its height
        // and the cast truncates: a 25 px status bar gives 18.75, so 18 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title
                .setLeftImage(R.mipmap.icon_left)
                .setTitle("账户有效期设置", ResourcesHelper.getDimension(R.dimen.sp_17), title_color)
                .setRightThreeInvisibleImage();
        title_middle_name.getPaint().setFakeBoldText(true);

        images.get(2).setSelected(true);

        int divider = (int) ResourcesHelper.getDimension(R.dimen.dp_1);

        // Four options per row in the option grid.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rv_container.setLayoutManager(layoutManager);
        // The adapter is created here, before the listener is attached and before queryData fills
        // mData.
        rv_container.setAdapter(mOneAdapter = new TermValidityAdapter(mContext, mData));
        rv_container.addItemDecoration(new GridDividerItemDecoration(divider, Color.TRANSPARENT));
        mOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    super.onItemClick(v, position);

                    TermValidityBean clickBean = mData.get(position);
                    mId = clickBean.id;
                    mTime = clickBean.name;
                    // Identity comparison: only the clicked bean ends up selected and every other
                    // bean is cleared.
                    for (TermValidityBean item : mData) {
                        item.selected = clickBean == item;
                    }

                    // The selected option's id sets how many password entries are required
                    if (mId != mPwdList.size()) {
                        // The list is rebuilt only when the count changes. Picking another option
                        // with the same id keeps what was typed, while going from id 3 to id 2
                        // replaces everything with two blank entries.
                        mPwdList.clear();
                        // An id of zero or less leaves the list empty.
                        for (int i = 0; i < mId; i++) {
                            TermValidityBean itemBean = new TermValidityBean();
                            mPwdList.add(itemBean);
                        }
                        mPwdAdapter.notifyDataSetChanged();
                    }
                    mOneAdapter.notifyDataSetChanged();

                    // The currency sign is prefixed so buildPrice can find and style the number; a
                    // price of 128 shows as ¥128.
                    tv_price.setText(buildPrice("\u00a5" + clickBean.price));
                    tv_discount.setText(clickBean.grayDesc);
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        rv_pwd.setLayoutManager(layoutManager2);
        // The list sits inside ns_container, so it scrolls with the page rather than on its own.
        rv_pwd.setNestedScrollingEnabled(false);
        rv_pwd.setAdapter(mPwdAdapter = new TermPwdAdapter(R.layout.item_term_validity_pwd, mPwdList));

        queryData();
    }

    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_buy:
                    // TextUtils.isEmpty treats both null and "" as missing. An empty mPwdList
                    // passes this loop and goes straight to submitPwd with no password fields.
                    for (TermValidityBean item : mPwdList) {
                        if (TextUtils.isEmpty(item.password)) {
                            showToast("请输入支付密码");
                            return;
                        }
                    }

                    submitPwd();
                    break;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void submitPwd() {
        try {
            // When offline, the network message is shown and no request is sent.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();
            IntrepidApplication application = IntrepidApplication.getInstance();
            // Tagging with mContext lets OkGo cancel this request by that tag.
            PostRequest request = OkGo.<TermPwdRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessEffectSet.php"))
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("token", application.getToken())
                    .params("proId", mId);
            // Password parameters are numbered from 1, so three entries are sent as password1,
            // password2 and password3 in list order.
            for (int i = 0; i < mPwdList.size(); i++) {
                request.params("password" + (i + 1), mPwdList.get(i).password);
            }
            RequestHelper.execute(request, new Callback<TermPwdRespBean, Throwable>() {
                @Override
                public void onSuccessful(TermPwdRespBean response) {
                    try {
                        // A false result from statusCodeHandler is the path that opens the success
                        // screen; any other status shows the per-entry results returned in data.
                        if (!StatusHandler.statusCodeHandler(mContext, response)) {
                            dismissDialog();
                            // Request code 0x11 is the one onActivityResult waits for.
                            startActivityForResult(new Intent(mContext, PaySuccessActivity.class)
                                    .putExtra("time", mTime), 0x11);
                        } else {
                            List<TermValidityBean> data = response.data;
                            if (data != null && !data.isEmpty()) {
                                // Results are matched to entries by index. If data is longer than
                                // mPwdList, get throws; the catch logs it, and the entries before
                                // that point keep their new values.
                                for (int i = 0; i < data.size(); i++) {
                                    mPwdList.get(i).isRight = data.get(i).isRight;
                                    mPwdList.get(i).password = data.get(i).password;
                                }
                            }
                            mPwdAdapter.notifyDataSetChanged();
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                    // Runs after both branches and after a caught error, so the progress dialog
                    // never stays open after a response.
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.e(error.toString());
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Finds the first currency sign followed by digits and styles from there to the end.
     * Everything from that point is bold and red, while only the digits of the match are 1.5 times
     * larger: "¥128.50" is bold red throughout but only "128" is enlarged. With no match the text
     * is returned unstyled, and an empty input gives an empty builder.
     */
    private Spannable buildPrice(CharSequence sequence) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (!StringHandler.isEmpty(sequence)) {
                builder.append(sequence);
                Pattern pattern = Pattern.compile("\u00a5\\d+");
                Matcher matcher = pattern.matcher(builder);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // start + 1 skips the currency sign, so only the integer digits are enlarged.
                    builder.setSpan(new RelativeSizeSpan(1.5f), start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return builder;
    }

    /**
     * Loads the options, selects the first one and sets as many password entries as that option's
     * id requires, replacing any earlier entries.
     */
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();
            IntrepidApplication application = IntrepidApplication.getInstance();
            PostRequest request = OkGo.<TermValidityRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/BusinessEffectAction.php"))
                    .tag(mContext)
                    .params("id", application.getId())
                    .params("token", application.getToken());
            RequestHelper.execute(request, new Callback<TermValidityRespBean, Throwable>() {
                @Override
                public void onSuccessful(TermValidityRespBean response) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, response)) {
                            // If response.data is null this line throws; the catch logs it and the
                            // dialog is still dismissed below.
                            List<TermValidityBean> data = response.data.ruleData;
                            // A null or empty list leaves the earlier options, selection and
                            // password entries untouched.
                            if (data != null && !data.isEmpty()) {
                                mData.clear();
                                mData.addAll(data);

                                TermValidityBean itemBean = mData.get(0);
                                itemBean.selected = true;
                                mId = itemBean.id;
                                mTime = itemBean.name;


                                tv_price.setText(buildPrice("\u00a5" + itemBean.price));
                                tv_discount.setText(itemBean.grayDesc);


                                mPwdList.clear();
                                for (int i = 0; i < mId; i++) {
                                    TermValidityBean itemBean2 = new TermValidityBean();
                                    mPwdList.add(itemBean2);
                                }

                                // Both adapters are notified only after the selection and the
                                // entry count are both set, so the two lists update together.
                                mOneAdapter.notifyDataSetChanged();
                                mPwdAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.e(error.toString());
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x11:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
                break;
        }
    }
}
