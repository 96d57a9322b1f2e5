/*
 * Lets a merchant create a new membership card or edit an existing one. It loads the card and its
 * rights list from the server, mirrors the form's edit fields into a shared VIPBundleBean, and
 * posts that bean together with the rights list on submit. initSetting reads the card id before
 * initData builds the views and triggers the first load; an empty id means a new card. Rights are
 * added or edited in CardRightsAddActivity and come back through onActivityResult under request
 * codes 9 and 8. dismissDialog also stops the pull-to-refresh animation, so every request path
 * ends the spinner.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.VIPReleaseAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPCardBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPReleaseBeanN;
import com.pribevia.work.benefitlife.override.api.bean.resp.VIPReleaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VIPReleaseDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MoneyTextWatcher;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VIPReleaseActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Collects the form values as the user types, plus the card id, the term and the
     * deleted-rights string; postData sends its fields as request parameters.
     */
    private final VIPBundleBean mVIPBundleBean = new VIPBundleBean();
    /**
     * Rights currently shown in the list. Loading, adding, editing and deleting all change it, and
     * the adapter holds the same list, so every change needs a notify call.
     */
    private final List<VIPReleaseBeanN> mData = new ArrayList<>();
    /**
     * Right types that do not count on their own: filter() treats a list holding a single item of
     * such a type as empty. Only 60 is ever added.
     */
    private final Collection<Integer> mFilter = new HashSet<>();
    /**
     * Ids of the rights loaded from the server, used on submit to work out which ones the user
     * removed.
     */
    private final Collection<String> mRule = new HashSet<>();
    View root_container;
    MultipleTitleBar mtb_title;
    View title_left_image;
    List<View> views;
    List<TextView> tv_views;
    TextView tv_submit;
    List<EditText> et_views;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    TextView tv_use_total;
    private String mId;
    /**
     * List position of the right being edited; it is set before request 8 starts and read back in
     * onActivityResult.
     */
    private int mPosition;
    private Adapter mAdapter;
    /**
     * Strips newlines from typed or pasted text; it is attached to the use-notes field so that
     * field cannot hold line breaks.
     */
    InputFilter mInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return source.toString().replace("\n", "");
        }
    };

    {
        // Defaults: type 60 is the filtered type, and the term starts at 1 year until a loaded
        // card overrides it.
        mFilter.add(60);
        mVIPBundleBean.time = String.valueOf(1);
    }

    @Override
    public boolean getCancelable() {
        // Returns the opposite of the base class value.
        return !super.getCancelable();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vip_release;
    }

    @Override
    public void initSetting() {
        try {
            super.initSetting();
            setStatusColor(Color.TRANSPARENT);
            // An empty or missing id puts the screen in create mode; any other value makes it edit
            // that card.
            mId = IntentHelper.getValue(getIntent(), "id");
            mVIPBundleBean.id = mId;
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // 设置控件
        int paddingTop = (int) (ViewHelper.getStatusHeight() * 0.75f);
        // Pads the root by three quarters of the status bar height, so a 24px status bar gives
        // 18px, because the status color was made transparent.
        ViewHelper.setPadding(root_container, paddingTop);
        // The title reads publish or edit depending on whether mId is empty.
        mtb_title.setLeftImage(R.mipmap.icon_left_arrow).setTitle(StringHandler.format("%sHUI卡", StringHandler.isEmpty
                (mId) ? "发布" : "编辑"), ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        // Keeps the first existing filter of the use-notes field and adds the newline filter, so
        // the layout is expected to give that field at least one filter.
        et_views.get(3).setFilters(new InputFilter[]{et_views.get(3).getFilters()[0], mInputFilter});
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new VIPReleaseAdapter(mContext, mData).setOnItemListener(new
                OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View clickView, int position) {
                try {
                    super.onItemClick(clickView, position);
                    // The position comes from the adapter; if it is out of range, the catch below
                    // logs the failure.
                    final VIPReleaseBeanN data = mData.get(position);
                    if (data != null) {
                        switch (clickView.getId()) {
                            // Edit: remember the position, then open the rights editor with this
                            // item; the result comes back as request 8.
                            case R.id.iv_right: {
                                mPosition = position;
                                Intent intent = new Intent();
                                intent.setClass(mContext, CardRightsAddActivity.class);
                                startActivityForResult(intent.putExtra("data", data), 8);
                            }
                            break;
                            case R.id.iv_left: {
                                if (!StringHandler.isEmpty(mId) && Arrays.asList().contains(data.type)) {
                                    showToast("该类型不能删除");
                                } else {
                                    // Deletes only after confirmation, and only when which is 1.
                                    // The item is removed by reference, so shifted positions do
                                    // not matter.
                                    TipsHelper.showDialog(mContext, "温馨提示", "是否确定删除权益？", "取消", "确定",
                                            (which, args) -> {
                                                try {
                                                    DialogCallback.dismiss(args);
                                                    if (1 == which) {
                                                        mData.remove(data);
                                                        if (null != mAdapter) {
                                                            mAdapter.notifyDataSetChanged();
                                                        }
                                                        showToast("删除成功");
                                                    }
                                                } catch (Throwable e) {
                                                    Log.e(e);
                                                }
                                            });
                                }
                            }
                            break;
                        }
                    }
                    Log.e(data);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }));
        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            // A 13dp gutter on the left, right and top of every item and none at the bottom, so
            // each item's top offset separates the rows.
            private final int WIDTH_13 = (int) ResourcesHelper.getDimension(R.dimen.dp_13);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    outRect.left = outRect.right = WIDTH_13;
                    outRect.top = WIDTH_13;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // Colors the label markers once, before any data loads.
        setTextViewColor(true);
        setEditTextListener();
        // The first load goes through the same path as pull-to-refresh.
        onRefresh(srl_container);
    }

    public void onClick(View clickView) {
        try {
            switch (clickView.getId()) {
                case R.id.title_left_image:
                    // The back key and the title arrow both land here. The screen finishes only
                    // when which is 1, with RESULT_CANCELED so the caller knows nothing was saved.
                    TipsHelper.showDialog(mContext, "温馨提示", "确定要放弃HUI卡发布？", "知道了", "确定", (which, args) -> {
                        try {
                            DialogCallback.dismiss(args);
                            if (1 == which) {
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });
                    break;
                case R.id.tv_add_rights:
                    Intent intent = new Intent();
                    intent.setClass(mContext, CardRightsAddActivity.class);
                    // Passes the current types as a comma string, for example types 3 and 60 give
                    // "3,60", and marks the editor as creating; the new item returns as request 9.
                    intent.putExtra("rule", buildTypes());
                    intent.putExtra("type", "generate");
                    startActivityForResult(intent, 9);
                    break;
                case R.id.tv_submit:
                    if (verify()) {
                        // mRule is empty for a new card, so del is left unchanged then.
                        if (!mRule.isEmpty()) {
                            // Ids loaded from the server that are no longer in the list are sent as deleted
                            int size;
                            StringBuilder buffer = new StringBuilder();
                            Collection<String> ids = new HashSet<>();
                            for (VIPReleaseBeanN data : mData) {
                                if (null != data && !StringHandler.isEmpty(data.id)) {
                                    ids.add(data.id);
                                }
                            }
                            // Every id from the last load that is absent from the list goes into
                            // del. Example: loaded {a, b, c} with only a still listed gives "b,c"
                            // once the trailing comma is cut, in HashSet iteration order.
                            for (String type : mRule) {
                                if (!StringHandler.isEmpty(type) && !ids.contains(type)) {
                                    buffer.append(String.format("%s,", type));
                                }
                            }
                            if ((size = buffer.length()) > 0) {
                                // Drops the trailing comma; an empty buffer yields an empty
                                // string.
                                buffer.setLength(size - 1);
                            }
                            mVIPBundleBean.del = String.valueOf(buffer);
                        }
                        postData();
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        // Returns the opposite of the base class check.
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // Reconnection reloads only while the list is empty, so rights the user has already
            // edited are not overwritten.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T data) {
        try {
            // Same rule as onConnected: reload only when nothing is listed yet.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(data);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // There is no paging; load-more reloads the whole card.
        queryData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Closing the loading dialog also ends refresh and load-more, so each request path that
        // dismisses the dialog stops the spinner.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            try {
                // The back key goes through the discard confirmation instead of closing at once.
                onClick(title_left_image);
                return true;
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Both request codes read the edited or new right from the "data" extra.
            Serializable serializable = data.getSerializableExtra("data");
            switch (requestCode) {
                case 8:
                    if (RESULT_OK == resultCode && 0 <= mPosition && serializable instanceof VIPReleaseBeanN) {
                        // Replaces the edited item at its saved position with the built copy and
                        // redraws only that row.
                        mData.remove(mPosition);
                        mData.add(mPosition, ((VIPReleaseBeanN) serializable).build());
                        if (null != mAdapter) {
                            mAdapter.notifyItemChanged(mPosition);
                        }
                    }
                    break;
                case 9:
                    if (RESULT_OK == resultCode && serializable instanceof VIPReleaseBeanN) {
                        // New rights are appended at the end of the list.
                        mData.add(((VIPReleaseBeanN) serializable).build());
                        if (null != mAdapter) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Runs each label's text through buildSpannable; if one label fails, the error is logged and
     * the other labels still update.
     */
    private void setTextViewColor(Boolean... type) {
        try {
            if (null != tv_views) {
                for (TextView tv_view : tv_views) {
                    if (null != tv_view) {
                        try {
                            tv_view.setText(buildSpannable(tv_view.getText(), type));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void setEditTextListener() {
        try {
            if (null != et_views) {
                for (EditText et_view : et_views) {
                    if (null != et_view) {
                        try {
                            // Only fields whose input type is exactly number plus the decimal flag
                            // get the money watcher; any extra flag skips it.
                            if ((InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) == et_view.getInputType()) {
                                et_view.addTextChangedListener(new MoneyTextWatcher(et_view));
                            }
                            et_view.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    String text = String.valueOf(s);
                                    // Each change copies the field's whole text into the matching
                                    // bean field, so the bean always mirrors the form; text set by
                                    // updateToPage passes through here as well.
                                    switch (et_view.getId()) {
                                        case R.id.et_commission_name:
                                            mVIPBundleBean.commission = text;
                                            break;
                                        case R.id.et_current_name:
                                            mVIPBundleBean.sale = text;
                                            break;
                                        case R.id.et_origin_name:
                                            mVIPBundleBean.price = text;
                                            break;
                                        case R.id.et_product_name:
                                            mVIPBundleBean.name = text;
                                            break;
                                        case R.id.et_use_name:
                                            mVIPBundleBean.describe = text;
                                            // Shows the running length against 50, for example 12
                                            // characters give "12/50"; verify rejects more than
                                            // 50.
                                            tv_use_total.setText(StringHandler.format("%s/50", text.length()));
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Colors the first asterisk red and, when StringHandler.find(false, flags) holds, also colors
     * the first newline and the rest of that line grey. Only the first match of each pattern is
     * styled. A null text yields an empty builder.
     */
    private SpannableStringBuilder buildSpannable(CharSequence text, Boolean... flags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (null != text) {
            try {
                Matcher matcher;
                builder.append(text);
                matcher = Pattern.compile("\\*").matcher(builder);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (StringHandler.find(false, flags)) {
                    // .+ does not cross line breaks, so the grey span stops at the next newline.
                    matcher = Pattern.compile("\\n.+").matcher(builder);
                    if (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return builder;
    }

    /**
     * Joins the types of all non-null rights with commas and removes the trailing comma; an empty
     * list gives an empty string.
     */
    private String buildTypes() {
        StringBuilder buffer = new StringBuilder();
        try {
            int size;
            for (VIPReleaseBeanN data : mData) {
                if (null != data) {
                    buffer.append(data.type);
                    buffer.append(",");
                }
            }
            if ((size = buffer.length()) > 0) {
                buffer.setLength(size - 1);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return String.valueOf(buffer);
    }

    /**
     * Checks run in order and stop at the first failure with its own toast. The order is: name,
     * price present, price checked by NumberHelper.verify against 0, sale present, notes at most
     * 50 characters, price checked against sale, then at least one counting right. Any exception
     * falls through to the generic incomplete-information toast.
     */
    private boolean verify() {
        try {
            if (TextUtils.isEmpty(mVIPBundleBean.name)) {
                showToast("请输入卡名字");
                return false;
            } else if (TextUtils.isEmpty(mVIPBundleBean.price)) {
                showToast("请输入卡价值");
                return false;
            } else if (!NumberHelper.verify(mVIPBundleBean.price, String.valueOf(0))) {
                showToast("卡价值应大于零");
                return false;
            } else if (TextUtils.isEmpty(mVIPBundleBean.sale)) {
                showToast("请输入卡售价");
                return false;
            } else if (et_views.get(3).length() > 50) {
                showToast("使用须知超出字数限制");
                return false;
            } else if (!NumberHelper.verify(mVIPBundleBean.price, mVIPBundleBean.sale)) {
                showToast("卡价值应大于卡售价");
                return false;
            } else if (filter()) {
                showToast("请添加卡权益");
                return false;
            }
            return true;
        } catch (Throwable e) {
            Log.e(e);
        }
        showToast("信息不完整，请检查后提交");
        return false;
    }

    private boolean filter() {
        if (mData.isEmpty()) {
            return true;
        }
        // A single right of a filtered type counts as none: a list holding only a type-60 item
        // returns true, and submit is blocked.
        return 1 == mData.size() && mFilter.contains(mData.get(0).type);
    }

    private void finishRefreshHandler() {
        try {
            // Index 9 is tv_time_name; it is filled with a 1-year default when the load left it
            // blank.
            TextView tv_view = tv_views.get(9);
            if (StringHandler.isEmpty(tv_view.getText())) {
                tv_view.setText("1年");
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Fills the form from a loaded card, or sets a 1-year term when there is none, then replaces
     * the rights list. Setting the edit texts fires their watchers, which copy the values into
     * mVIPBundleBean.
     */
    private void updateToPage(VIPReleaseDataBean data) {
        try {
            boolean visible = false;
            VIPCardBean card;
            if (null != data && null != (card = data.card)) {
                mVIPBundleBean.time = card.time;
                et_views.get(0).setText(card.name);
                et_views.get(1).setText(card.price);
                et_views.get(2).setText(card.sale);
                et_views.get(3).setText(card.describe);
                et_views.get(4).setText(card.commission);
                // The commission label and its container are shown only when the card's visible
                // flag equals 1; they stay hidden otherwise and when no card came back.
                visible = StringHandler.equals(1, card.visible);
            } else {
                mVIPBundleBean.time = "1";
            }
            try {
                ViewHelper.setVisibility(tv_views.get(5), visible);
                ViewHelper.setVisibility(views.get(0), visible);
            } catch (Throwable e) {
                Log.e(e);
            }
            // The term label follows whichever term was chosen above, for example "1" gives "1年".
            tv_views.get(9).setText(StringHandler.format("%s年", mVIPBundleBean.time));
            tv_submit.setText(StringHandler.isEmpty(mId) ? "确认发布" : "确认修改");
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (null != data) {
                // Runs only when data is non-null, so a response without data leaves the current
                // list in place; mRule is rebuilt from the same items.
                mData.clear();
                mRule.clear();
                List<VIPReleaseBeanN> items = data.items;
                if (null != items) {
                    for (VIPReleaseBeanN item : items) {
                        if (null != item) {
                            mRule.add(item.id);
                            mData.add(item.build());
                        }
                    }
                }
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Shows the dialog, posts the card id with the session parameters, and fills the page on
     * success. Every path, including offline and thrown exceptions, ends in dismissDialog, which
     * also stops the refresh.
     */
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                final IntrepidApplication instance = IntrepidApplication.getInstance();
                RequestHelper.execute(OkGo.<VIPReleaseRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/CardInfo.php"))
                        .tag(mContext)
                        .params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("userIdBuss", instance.getUid())
                        .params("token", instance.getToken())
                        .params("cardId", mId), new Callback<VIPReleaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(VIPReleaseRespBean response) {
                        try {
                            // The page is updated only when statusCodeHandler returns false for
                            // the response.
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                updateToPage(response.data);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            Log.e(e);
            dismissDialog();
        }
    }

    /**
     * Submits the bean. gain is built from the current list and the filtered types by
     * mVIPBundleBean.build, and gainDel carries the ids computed in onClick.
     */
    private void postData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                final IntrepidApplication instance = IntrepidApplication.getInstance();
                RequestHelper.execute(OkGo.<BaseRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/CardCreate.php"))
                        .tag(mContext)
                        .params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("userIdBuss", instance.getUid())
                        .params("token", instance.getToken())
                        .params("cardName", mVIPBundleBean.name)
                        .params("originalPrice", mVIPBundleBean.price)
                        .params("salePrice", mVIPBundleBean.sale)
                        .params("termYear", mVIPBundleBean.time)
                        .params("cardDesc", mVIPBundleBean.describe)
                        .params("commissionPrice", mVIPBundleBean.commission)
                        .params("gain", mVIPBundleBean.build(mData, mFilter).gain)
                        .params("gainDel", mVIPBundleBean.del)
                        .params("cardId", mId), new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean response) {
                        try {
                            // On a response that statusCodeHandler passes, the server message is
                            // shown and the caller receives RESULT_OK before the screen closes.
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                showToast(response.msg);
                                setResult(RESULT_OK);
                                finish();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            Log.e(e);
            dismissDialog();
        }
    }

}
