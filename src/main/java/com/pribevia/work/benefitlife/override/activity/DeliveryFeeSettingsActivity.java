/*
 * Drives a fee settings screen. On start, on pull-to-refresh and on reconnect it posts a query,
 * stores the returned FeeDataBean, and copies it into four banks of rows (home, reward, high and
 * other) plus a reorderable list of ThirdBean cards. Edits live only in the views until submit,
 * which validates the reward and high rows, posts every row back, and closes the screen on
 * success. Reset simply re-renders the last stored FeeDataBean. dismissDialog is reached at the
 * end of every request path and also stops the refresh spinners and chooses between the content
 * and the network error layout, depending on whether any data has loaded; card switches post their
 * own toggle request separately.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.suke.widget.SwitchButton;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.ThirdPlatformAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.FeeOrderBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.FeeTimeBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.FeeTitleBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ThirdBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ThirdItemBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ThirdRoleBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.FeeRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.FeeDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.OCallback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MoneyTextWatcher;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.helper.WindowHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.simple.SimpleWindowCallback;
import com.pribevia.work.benefitlife.override.widget.DefaultLayout;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the card adapter's OCallback and as srl_container's refresh and load-more listener.
 * Fields without a modifier are assigned by the view binder in the same package, so they must stay
 * package-visible.
 */
public class DeliveryFeeSettingsActivity extends BaseActivity implements OCallback<View, Object>, OnRefreshLoadMoreListener {

    /**
     * Backing list of the card adapter. It is reordered in place by the up and down arrows and
     * replaced wholesale by updatePage.
     */
    private final List<ThirdBean> mData = new ArrayList<>();

    /**
     * showAnimator animates a drawable level between 0 and this value, forward when a popup opens
     * and back when it closes.
     */
    private final int MAX_LEVEL = 10000; // Level最大值，不可变
    /**
     * Sent as the type parameter by both queryData and postData; nothing in this class changes it.
     */
    private int mType = 1;

    MultipleTitleBar mtb_title;

    View root_container;
    SmartRefreshLayout srl_container;
    View wrapper_container;

    View content_container;

    TextView tv_home;
    SwitchButton switch_home;

    TextView tv_reward, tv_reward_suggest;
    TextView tv_high, tv_high_suggest;

    View other_container;
    TextView tv_other;
    SwitchButton switch_other;
    View third_container;
    RecyclerView rv_container;

    View bottom_container;
    TextView tv_reset, tv_submit;

    DefaultLayout dl_handler;

    List<TextView> tv_home_distances, tv_home_names, tv_home_units;
    List<TextView> tv_reward_distances, tv_reward_names, tv_reward_units;
    List<TextView> tv_high_starts, tv_high_ends, tv_high_names, tv_high_units;
    List<TextView> tv_other_distances, tv_other_names, tv_other_units;
    List<TextView> tv_thirds;

    List<EditText> et_home_fees;
    List<EditText> et_reward_fee_overtakes, et_reward_fees, et_high_fees, et_other_fees;

    private Adapter mAdapter;
    /**
     * Last successfully loaded server data, null until the first query succeeds. That null decides
     * whether the error layout shows, whether onConnected re-queries, and whether reset does
     * anything.
     */
    private FeeDataBean mFeeDataBean;
    /**
     * Only the most recently started arrow animation is kept, and that is the one cancelled on
     * detach.
     */
    private ObjectAnimator mObjectAnimator;

    @Override
    public int getContentViewId() {
        return R.layout.activity_delivery_fee_settings;
    }

    /**
     * The status bar is made transparent; initData then pads root_container by part of the status
     * bar height to keep content below it.
     */
    @Override
    public void initSetting() {
        try {
            super.initSetting();
            setStatusColor(Color.TRANSPARENT);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {

        final int black = Color.parseColor("#222222");

        // Padding is 75% of the status bar height, truncated to int; for example, a 97 px status
        // bar gives 72 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("派单费设置", ResourcesHelper.getDimension(R.dimen.sp_17), black)
                .setRightText("专送员", ResourcesHelper.getDimension(R.dimen.sp_13), black);

        srl_container.setOnRefreshLoadMoreListener(this);

        // Every editable amount field in the five fee lists gets its own MoneyTextWatcher, since
        // each watcher is built around one EditText.
        List<List<EditText>> list = Arrays.asList(et_home_fees, et_reward_fee_overtakes, et_reward_fees, et_high_fees, et_other_fees);
        for (List<EditText> temp : list) {
            for (EditText view : temp) {
                view.addTextChangedListener(new MoneyTextWatcher(view));
            }
        }

        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is kept in mAdapter so that callback and updatePage can notify it. Item
        // clicks registered here only log the item.
        rv_container.setAdapter(mAdapter = new ThirdPlatformAdapter(mContext, mData).setOnItemListener(new OnItemListener.SimpleOnItemListener() {

            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    Log.e(mData.get(position));
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

        }));

        // The first load goes through onRefresh, the same path as pull-to-refresh.
        onRefresh(srl_container);

    }

    /**
     * Target of all four debounced listeners set by the view binder. Any exception, for instance
     * from starting the next activity, is logged and swallowed.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.title_right_name: // 专送员
                    Intent intent = new Intent();
                    intent.setClass(mContext, SpecialDeliveryStaffActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tvt_multiple_three:
                    onRefresh(srl_container);
                    break;
                case R.id.tv_reset:
                    // Reset re-renders the stored server data. This discards unsaved edits and
                    // card reordering, because updatePage also rebuilds the card list. With no
                    // data loaded it does nothing.
                    updatePage(mFeeDataBean);
                    break;
                case R.id.tv_submit:
                    // Only the reward and high rows are checked; home and other amounts are posted
                    // as typed.
                    if (verify()) {
                        postData();
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int callback(View v, Object o) {
        try {
            final String tag = DeliveryFeeSettingsActivity.class.getSimpleName();
            if (o instanceof ThirdBean) {
                ThirdBean bean = (ThirdBean) o;
                // position comes from indexOf, so it depends on ThirdBean equality and is -1 for
                // an item no longer in mData.
                int position = mData.indexOf(bean);
                switch (v.getId()) {
                    case R.id.iv_doubt:
                        showToast(bean.tips);
                        break;
                    case R.id.view_mask:
                        showToast("暂未开启服务");
                        break;
                    case R.id.tv_rule:
                        // Toggles the rule section of one card and redraws only that row.
                        bean.visible = !bean.visible;
                        mAdapter.notifyItemChanged(position);
                        break;
                    case R.id.sb_switch:
                        // The switch is not changed here; postData(SwitchButton, ThirdBean) sets
                        // it only after the server's reply.
                        postData((SwitchButton) v, bean);
                        break;
                    case R.id.iv_up:
                        // Moving up swaps the card with the previous one. For [A, B, C] with B at
                        // 1, removing B gives [A, C], and inserting at 0 gives [B, A, C]. The
                        // first card cannot move up.
                        if (position > 0) {
                            mData.remove(bean);
                            mData.add((position - 1), bean);
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.iv_down:
                        // Moving down places the card after the next one. For [A, B, C] with B at
                        // 1, removing gives [A, C], and inserting at 2 gives [A, C, B]. Order
                        // matters at submit, where the first card's state becomes is_third_party.
                        if (position != mData.size() - 1) {
                            mData.remove(bean);
                            mData.add((position + 1), bean);
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        DispatchPage.dispatchPage(mContext, bean, tag);
                        break;
                }
            } else if (o instanceof ThirdItemBean) {
                ThirdItemBean bean = (ThirdItemBean) o;
                DispatchPage.dispatchPage(mContext, bean, tag);
            }
            Log.e(o);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }


    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * On a connection change it reloads only if nothing has loaded yet, then lets the base class
     * decide the return value.
     */
    @Override
    public int onConnected(int state) {
        try {
            if (null == mFeeDataBean) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryData();
    }

    /**
     * Load-more reloads the whole page, exactly like refresh; there is no paging.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    /**
     * Every request path ends here, so the spinners and the error/content switch are updated even
     * after a failure or when offline.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            if (null != mObjectAnimator) { // 取消动画
                mObjectAnimator.cancel();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Checks the three reward rows, then the four high rows, and stops at the first bad row. It
     * shows a toast naming the section and the 1-based row number, for example row index 1 is
     * reported as rule 2.
     */
    private boolean verify() {
        try {
            // These codes mirror the values returned by the two verify overloads below.
            final int SUCCESS = 1; // 验证通过
            final int FEE_E = 0; // 派单费金额有误
            final int START_LT_END = 8; // 前值小于后值
            final int START_GT_END = 9; // 前值不小于后值

            // Tracks the nonzero order amounts already seen. Zero is never added, so any number of
            // blank rows is allowed. Two rows holding 50 and 50 reject the second row as already
            // existing.
            Set<Double> set = new HashSet<>();
            for (int i = 0; i < et_reward_fees.size(); i++) {
                TextView tv = et_reward_fee_overtakes.get(i);
                double fee = NumberHelper.getDoubleN(tv.getText());
                if (set.contains(fee)) {
                    showToast(String.format("[派单奖励]第%s条规则已存在", i + 1));
                    return false;
                }
                if (0d != fee) {
                    set.add(fee);
                }
                // Compares the row's order amount (first argument) with its reward fee (second).
                // For example, 30 and 5 pass, 5 and 5 return START_GT_END, 3 and 5 return
                // START_LT_END, and 10 and 0 return FEE_E.
                switch (verify(tv, et_reward_fees.get(i))) {
                    case SUCCESS:
                        break;
                    case FEE_E:
                        showToast(String.format("请检查[派单奖励]第%s条规则\n派单费金额", i + 1));
                        return false;
                    case START_LT_END:
                        showToast(String.format("请检查[派单奖励]第%s条规则\n订单金额", i + 1));
                        return false;
                    case START_GT_END:
                        showToast(String.format("请检查[派单奖励]第%s条规则\n订单金额应大于派单费", i + 1));
                        return false;
                }
            }

            // Relies on tv_high_starts, tv_high_ends and et_high_fees having equal sizes; the view
            // binder gives each of them four entries.
            for (int i = 0; i < tv_high_starts.size(); i++) {
                TextView tv_start = tv_high_starts.get(i);
                TextView tv_end = tv_high_ends.get(i);
                EditText et = et_high_fees.get(i);
                switch (verify(tv_start, tv_end, et)) {
                    case SUCCESS:
                        break;
                    case FEE_E:
                        showToast(String.format("请检查[高峰期时间奖励]第%s条规则\n派单费金额", i + 1));
                        return false;
                    case START_LT_END:
                        showToast(String.format("请检查[高峰期时间奖励]第%s条规则\n开始&结束时间", i + 1));
                        return false;
                    case START_GT_END:
                        showToast(String.format("请检查[高峰期时间奖励]第%s条规则\n结束时间应大于开始时间", i + 1));
                        return false;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return true;
    }

    /**
     * A pair passes when both values are zero, or when the second is positive and the first is
     * larger. The if chain is ordered so that equal values report START_GT_END and a smaller first
     * value reports START_LT_END. What remains, a larger first value with a second that is not
     * positive, is FEE_E. Parse errors return -1.
     */
    private int verify(TextView tv1, TextView tv2) {
        final int SUCCESS = 1;
        final int FEE_E = 0;
        final int START_LT_END = 8;
        final int START_GT_END = 9;
        final int VERIFY_E = -1;
        double d1, d2;
        try {
            d1 = NumberHelper.getDoubleN(tv1.getText());
            d2 = NumberHelper.getDoubleN(tv2.getText());
        } catch (Throwable e) {
            Log.e(e);
            return VERIFY_E;
        }
        if ((0d == d1) && (d1 == d2)) { // 两个都为零
            return SUCCESS;
        } else if ((0d < d2) && (d1 > d2)) { // 后者 > 0 && 前者 > 后者
            return SUCCESS;
        } else if (d1 == d2) { // 前者 == 后者
            return START_GT_END;
        } else if (d1 < d2) { // 前者 < 后者
            return START_LT_END;
        }
        return FEE_E;
    }

    /**
     * Times are parsed as integers and the fee as a double. A row passes when all three are zero,
     * or when the fee is positive and the end is after the start. A start not before the end gives
     * START_GT_END. For example, start 8, end 10, fee 0 reaches FEE_E, while start 10, end 8 gives
     * START_GT_END for any fee.
     */
    private int verify(TextView tv1, TextView tv2, TextView tv3) {
        final int SUCCESS = 1;
        final int FEE_E = 0;
        final int START_LT_END = 8;
        final int START_GT_END = 9;
        final int VERIFY_E = -1;
        int i1, i2;
        double d3;
        try {
            i1 = NumberHelper.getIntegerRN(tv1.getText());
            i2 = NumberHelper.getIntegerRN(tv2.getText());
            d3 = NumberHelper.getDoubleN(tv3.getText());
        } catch (Throwable e) {
            Log.e(e);
            return VERIFY_E;
        }
        if ((0d == i1) && (i1 == i2) && (i2 == d3)) {
            return SUCCESS;
        } else if ((0d < d3) && (i2 > i1)) {
            return SUCCESS;
        } else if (i1 >= i2) {
            return START_GT_END;
        } else if (0d < d3) {
            return START_LT_END;
        }
        return FEE_E;
    }

    /**
     * finishRefresh has its own try, so a failure there still lets finishLoadMore run.
     */
    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                try {
                    srl_container.finishRefresh();
                } catch (Throwable e) {
                    Log.e(e);
                }
                srl_container.finishLoadMore();
            }
            // The error layout shows when nothing has loaded, and the content shows otherwise;
            // wrapper_container's visibility is set opposite to the error state.
            boolean isShowNetwork = null == mFeeDataBean;
            if (isShowNetwork) {
                dl_handler.networkShow();
            } else {
                dl_handler.setVisibility(View.GONE);
            }
            wrapper_container.setVisibility(isShowNetwork ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Animates the level of the TextView's right-hand compound drawable, which is index 2 of left,
     * top, right and bottom. The level runs from 0 to MAX_LEVEL when switchShow is true and back
     * otherwise. A view without a right drawable is skipped.
     */
    private void showAnimator(boolean switchShow, TextView tv) {
        if (null == tv) {
            return;
        }
        try {
            Drawable drawable = tv.getCompoundDrawables()[2];
            if (null != drawable) {
                mObjectAnimator = ObjectAnimator.ofInt(drawable, "level", new int[]{(switchShow ? 0 : MAX_LEVEL), (!switchShow ? 0 : MAX_LEVEL)});
                mObjectAnimator.setInterpolator(new LinearOutSlowInInterpolator());
                mObjectAnimator.start();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Opens a drop-down list of data under tv and writes the chosen entry into tv. data must be a
     * List, because positions are looked up and read through casts.
     */
    private void showWindow(final TextView tv, Collection<String> data) {
        try {
            WindowHelper.showWindow(tv, data, new SimpleWindowCallback<RecyclerView.ViewHolder, String>() {

                private final float SP_14 = ResourcesHelper.getDimension(R.dimen.sp_14);
                private final float SP_16 = ResourcesHelper.getDimension(R.dimen.sp_16);

                @Override
                public void prepared(View v, final PopupWindow window, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
                    window.showAsDropDown(v, 0, 0, Gravity.CENTER);
                    // Closing the popup by any means plays the arrow animation back towards level
                    // 0.
                    window.setOnDismissListener(() -> {
                        try {
                            showAnimator(false, tv);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });
                    try {
                        // Scrolls so that the value already shown in tv is visible; a value not in
                        // the list leaves the scroll position as it was.
                        int position = ((List) data).indexOf(String.valueOf(tv.getText()));
                        if (-1 != position) {
                            recyclerView.scrollToPosition(position);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_multiple, parent, false)) {

                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, Collection<String> data, int position) {
                    try {
                        String text = ((List<String>) data).get(position);
                        TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                        // The entry equal to tv's current text is drawn selected, bold and at 16sp
                        // instead of 14sp.
                        boolean isSelect = StringHandler.equals(text, tv.getText());
                        tv_title.setSelected(isSelect);
                        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelect ? SP_16 : SP_14);
                        tv_title.getPaint().setFakeBoldText(isSelect);
                        tv_title.setText(text);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onItemClick(PopupWindow window, View v, Collection<String> data, int position) {
                    try {
                        // The choice changes only the view; it reaches the server at submit, where
                        // built() reads it back.
                        tv.setText(((List<String>) data).get(position));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    try {
                        if (null != window && window.isShowing()) {
                            window.dismiss();
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Reads the text of the view at position as a String; EditText qualifies because it extends
     * TextView. It returns an empty string when the index is out of range or the item is not a
     * TextView, so a missing row posts an empty value.
     */
    private <T> String built(List<T> list, int position) {
        String text = "";
        try {
            Object item = list.get(position);
            if (item instanceof TextView) {
                text = String.valueOf(((TextView) item).getText());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return text;
    }

    /**
     * Highlights the first run of digits in the text in bold and colour. The run is also made 1.2
     * times larger when StringHandler.find(false, bools) is true. For "Up to 15 km", only "15"
     * (characters 6 to 8, end exclusive) is styled. Empty text, text without digits or an error
     * returns the input unchanged.
     */
    private CharSequence build(CharSequence charSequence, Boolean... bools) {
        try {
            if (!StringHandler.isEmpty(charSequence)) {
                final float SIZE_RATIO = 1.2F;
                final int COLOR_RATIO = Color.parseColor("#FD9F30");

                Spannable spannable = new SpannableString(charSequence);
                Matcher matcher = Pattern.compile("\\d+").matcher(spannable);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(COLOR_RATIO), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (StringHandler.find(false, bools)) {
                        spannable.setSpan(new RelativeSizeSpan(SIZE_RATIO), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    return spannable;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return charSequence;
    }

    /**
     * Copies one FeeDataBean into every section; null data leaves the page as it is. Each row is
     * filled in its own try, so a null row bean skips just that row and the rest still render. Row
     * i of each bean list goes to index i of the matching view lists, so their lengths must agree.
     */
    private void updatePage(FeeDataBean bean) {
        if (null == bean) {
            return;
        }

        try {
            mtb_title.setTitle(bean.title);

            tv_home.setText(bean.distanceTitle);
            // Server states are integers, and only 1 counts as on.
            switch_home.setChecked((1 == bean.distanceState));

            tv_reward.setText(bean.rewardTitle);
            tv_reward_suggest.setText(bean.rewardLabel);

            tv_high.setText(bean.consumeTitle);
            tv_high_suggest.setText(bean.consumeLabel);

            tv_other.setText(bean.thirdTitle); // 第三方配送
            switch_other.setChecked((1 == bean.thirdState));
        } catch (Throwable e) {
            Log.e(e);
        }


        try {
            try {
                // The fourth home row comes from bean.distance rather than a numbered field. It is
                // the only row that passes isEnd = true to build().
                List<FeeTitleBean> list = Arrays.asList(bean.distance1, bean.distance2, bean.distance3, bean.distance);
                for (int i = 0; i < list.size(); i++) {
                    try {
                        FeeTitleBean temp = list.get(i);
                        boolean isEnd = i == (list.size() - 1);
                        tv_home_distances.get(i).setText(build(temp.title, isEnd));
                        tv_home_names.get(i).setText(build(temp.label, isEnd));
                        et_home_fees.get(i).setText(temp.distance);
                        tv_home_units.get(i).setText(temp.unit);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }

            // 派单奖励
            try {
                List<FeeOrderBean> list = Arrays.asList(bean.reward1, bean.reward2, bean.reward3);
                for (int i = 0; i < list.size(); i++) {
                    try {
                        FeeOrderBean temp = list.get(i);
                        tv_reward_distances.get(i).setText(temp.title);
                        et_reward_fee_overtakes.get(i).setText(temp.order);
                        // The name is the unit followed directly by the label, joined without a
                        // separator.
                        tv_reward_names.get(i).setText(StringHandler.format("%s%s", temp.unit, temp.label));
                        et_reward_fees.get(i).setText(temp.distance);
                        tv_reward_units.get(i).setText(temp.unit);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            // 高峰期时间奖励
            try {
                List<FeeTimeBean> list = Arrays.asList(bean.consume1, bean.consume2, bean.consume3, bean.consume4);
                // bean.consumeTimer supplies the choices for every start and end popup in this
                // section.
                final List<String> max = bean.consumeTimer;
                for (int i = 0; i < list.size(); i++) {
                    try {
                        FeeTimeBean temp = list.get(i);

                        TextView tvEnd = tv_high_ends.get(i);
                        TextView tvStart = tv_high_starts.get(i);

                        try {
                            // One listener serves both time views of the row: it starts the arrow
                            // on the clicked view and opens the popup for whichever of the two was
                            // clicked. Each render sets a new listener, replacing the previous
                            // one.
                            View.OnClickListener listener = v -> {
                                try {
                                    showAnimator(true, (TextView) v);
                                    showWindow((v == tvStart) ? tvStart : tvEnd, max);
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            };
                            tvStart.setOnClickListener(listener);
                            tvEnd.setOnClickListener(listener);
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                        // Server times go through StringHandler.timer before display, and built()
                        // later posts the displayed text as it is.
                        tvStart.setText(StringHandler.timer(temp.start));
                        tvEnd.setText(StringHandler.timer(temp.end));

                        tv_high_names.get(i).setText(temp.label);
                        et_high_fees.get(i).setText(temp.distance);
                        tv_high_units.get(i).setText(temp.unit);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }

            // 第三方配送
            try {
                List<FeeTitleBean> list = Arrays.asList(bean.third1, bean.third2, bean.third3, bean.third);
                // The whole other section is shown only when thirdOpen equals 1.
                other_container.setVisibility((StringHandler.equals(1, bean.thirdOpen) ? View.VISIBLE : View.GONE));
                for (int i = 0; i < list.size(); i++) {
                    try {
                        FeeTitleBean temp = list.get(i);
                        boolean isEnd = i == (list.size() - 1);
                        tv_other_distances.get(i).setText(build(temp.title, isEnd));
                        tv_other_names.get(i).setText(build(temp.label, isEnd));
                        EditText editText = et_other_fees.get(i);
                        // Focus is removed and the field is disabled, so these fees show the
                        // server values and are posted back unchanged at submit.
                        editText.setFocusableInTouchMode(false);
                        editText.setText(temp.distance);
                        editText.setFocusable(false);
                        editText.setEnabled(false);
                        tv_other_units.get(i).setText(temp.unit);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            // Fixed labels for the two tv_thirds views, rewritten on every render.
            tv_thirds.get(0).setText("第三方配送服务");
            tv_thirds.get(1).setText("选择派单团队自由定义");

            ViewHelper.setVisibility(third_container, true);
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            // build(bean) replaces bean.items before they are copied into mData, so the card list
            // comes from that result and not straight from the server reply.
            build(bean);

            mData.clear();
            List<ThirdBean> list = bean.items;
            if (null != list && !list.isEmpty()) {
                mData.addAll(list);
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

    }

    /**
     * Returns an empty string when there is no data or no role.
     */
    private String findPrice(FeeDataBean bean) {
        String price = "";
        try {
            if (null != bean && null != bean.role) {
                price = bean.role.price;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return price;
    }

    /**
     * Fills bean.items with cards parsed from the embedded JSON, replacing any items the bean
     * already had. It then gives every card the same flattened list of role items and the role
     * price. The first card's switch state comes from bean.thirdState.
     */
    private void build(FeeDataBean bean) {
        try {
            List<ThirdItemBean> items = new ArrayList<>();

            String temp = "[{\"id\":\"1\",\"image\":\"https://cdn.example/images/fengniao.png\",\"name\":\"蜂鸟配送\",\"state\":\"false\",\"describe\":\"开启配送服务，则同意平台定义规则\",\"rule\":\"蜂鸟配送规则(%s元起配送)\",\"power\":\"NO.%s\\n优先配送权\",\"tips\":\"上下点击设置配送优先权\",\"visible\":\"false\",\"enable\":\"true\"},{\"id\":\"2\",\"image\":\"https://cdn.example/images/meituan.png\",\"name\":\"美团配送\",\"state\":\"false\",\"describe\":\"开启配送服务，则同意平台定义规则\",\"rule\":\"美团配送规则(%s元起配送)\",\"power\":\"NO.%s\\n优先配送权\",\"tips\":\"上下点击设置配送优先权\",\"visible\":\"false\",\"enable\":\"false\"},{\"id\":\"3\",\"image\":\"https://cdn.example/images/dada.png\",\"name\":\"达达配送\",\"state\":\"false\",\"describe\":\"开启配送服务，则同意平台定义规则\",\"rule\":\"达达配送规则(%s元起配送)\",\"power\":\"NO.%s\\n优先配送权\",\"tips\":\"上下点击设置配送优先权\",\"visible\":\"false\",\"enable\":\"false\"}]";

            // Gson maps the JSON array into ThirdBean objects; the TypeToken carries the List
            // element type that a plain Class argument would lose.
            bean.items = new Gson().fromJson(temp, new TypeToken<List<ThirdBean>>(){}.getType());

            try {
                ThirdRoleBean roleBean = bean.role;
                if (null != roleBean) {
                    List<List<ThirdItemBean>> list = roleBean.items;
                    if ((null != list) && !list.isEmpty()) {
                        // Each role group adds its first item with its type untouched, then items
                        // 1 onward with type alternating 1, 2, 1, and so on. For example, i = 1
                        // gives (2 % 2) + 1 = 1, and i = 2 gives 2. The group's last item is
                        // marked ending, which for a one-item group is its first item.
                        for (List<ThirdItemBean> data : list) {
                            if ((null != data) && !data.isEmpty()) {
                                items.add(data.get(0));
                                data.get(data.size() - 1).ending = true;
                                for (int i = 1; i < data.size(); i++) {
                                    ThirdItemBean _temp = data.get(i);
                                    _temp.type = ((i + 1) % 2) + 1;
                                    items.add(_temp);
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }

            String price = findPrice(bean);

            // Only the first parsed card takes its state from the server; the others keep the
            // state written in the JSON.
            bean.items.get(0).state = (1 == bean.thirdState);
            for (ThirdBean _temp : bean.items) {
                try {
                    _temp.price = price;
                    // Every card gets the same items list instance.
                    _temp.items = items;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Posts the id, pid, token and type query and renders the reply. When offline it shows a toast
     * and goes straight to dismissDialog, which stops the spinner and shows the error layout if
     * nothing has loaded yet.
     */
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication instance = IntrepidApplication.getInstance();
                // Tagging with mContext lets OkGo cancel requests by this screen's tag.
                PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/DispatchFeeSet.php"))
                        .tag(mContext)
                        .params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("token", instance.getToken());
                RequestHelper.execute(request.params("type", mType), new Callback<FeeRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(FeeRespBean bean) {
                        try {
                            // The data is stored and rendered only when statusCodeHideHandler
                            // returns false; otherwise mFeeDataBean keeps its previous value.
                            boolean handler = StatusHandler.statusCodeHideHandler(mContext, bean);
                            if (!handler) {
                                mFeeDataBean = bean.data;
                                updatePage(mFeeDataBean);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // Runs after the reply is handled, so the error/content switch in
                        // dismissDialog sees the new mFeeDataBean.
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
            // A failure while building or sending the request still closes the dialog and refresh
            // state.
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Sends every row of all four sections plus both switches. Amounts and times are read from the
     * views with built(), while titles and kilometre values come from mFeeDataBean, so data must
     * have loaded. With mFeeDataBean null, reading its fields throws, the exception is logged, and
     * the dialog is dismissed.
     */
    private void postData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication instance = IntrepidApplication.getInstance();
                PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/DispatchFeeSetAc.php"))
                        .tag(mContext)
                        .params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("token", instance.getToken());
                // The first card decides is_third_party when cards exist; switch_other is read
                // only when the card list is empty.
                boolean switchState = mData.isEmpty() ? switch_other.isChecked() : mData.get(0).state;
                RequestHelper.execute(request.params("is_dispatch", (switch_home.isChecked() ? 1 : 0))
                        .params("distance_title_1", mFeeDataBean.distance1.title)
                        .params("distance_kilometre_1", mFeeDataBean.distance1.kilometre)
                        .params("distance_fee_1", built(et_home_fees, 0))
                        .params("distance_title_2", mFeeDataBean.distance2.title)
                        .params("distance_kilometre_2", mFeeDataBean.distance2.kilometre)
                        .params("distance_fee_2", built(et_home_fees, 1))
                        .params("distance_title_3", mFeeDataBean.distance3.title)
                        .params("distance_kilometre_3", mFeeDataBean.distance3.kilometre)
                        .params("distance_fee_3", built(et_home_fees, 2))
                        .params("distance_add_title", mFeeDataBean.distance.title)
                        .params("distance_add_kilometre", mFeeDataBean.distance.kilometre)
                        .params("distance_add_fee", built(et_home_fees, 3))
                        .params("order_amount_1", built(et_reward_fee_overtakes, 0))
                        .params("order_reward_1", built(et_reward_fees, 0))
                        .params("order_amount_2", built(et_reward_fee_overtakes, 1))
                        .params("order_reward_2", built(et_reward_fees, 1))
                        .params("order_amount_3", built(et_reward_fee_overtakes, 2))
                        .params("order_reward_3", built(et_reward_fees, 2))
                        .params("consume_start_time_1", built(tv_high_starts, 0))
                        .params("consume_end_time_1", built(tv_high_ends, 0))
                        .params("consum_reward_1", built(et_high_fees, 0))
                        .params("consume_start_time_2", built(tv_high_starts, 1))
                        .params("consume_end_time_2", built(tv_high_ends, 1))
                        .params("consum_reward_2", built(et_high_fees, 1))
                        .params("consume_start_time_3", built(tv_high_starts, 2))
                        .params("consume_end_time_3", built(tv_high_ends, 2))
                        .params("consum_reward_3", built(et_high_fees, 2))
                        .params("consume_start_time_4", built(tv_high_starts, 3))
                        .params("consume_end_time_4", built(tv_high_ends, 3))
                        .params("consum_reward_4", built(et_high_fees, 3))
                        .params("is_third_party", (switchState ? 1 : 0)) // 是否开启第三方服务
                        .params("tp_distance_title_1", mFeeDataBean.third1.title)
                        .params("tp_distance_kilometre_1", mFeeDataBean.third1.kilometre)
                        .params("tp_distance_fee_1", built(et_other_fees, 0))
                        .params("tp_distance_title_2", mFeeDataBean.third2.title)
                        .params("tp_distance_kilometre_2", mFeeDataBean.third2.kilometre)
                        .params("tp_distance_fee_2", built(et_other_fees, 1))

                        .params("tp_distance_title_3", mFeeDataBean.third3.title)
                        .params("tp_distance_kilometre_3", mFeeDataBean.third3.kilometre)
                        .params("tp_distance_fee_3", built(et_other_fees, 2))

                        .params("tp_distance_add_title", mFeeDataBean.third.title)
                        .params("tp_distance_add_kilometre", mFeeDataBean.third.kilometre)
                        .params("tp_distance_add_fee", built(et_other_fees, 3))

                        .params("type", mType), new Callback<BaseRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(BaseRespBean bean) {
                        try {
                            // This path uses statusCodeHandler, not the Hide variant. When it
                            // returns false, the server message is shown and the screen closes.
                            boolean handler = StatusHandler.statusCodeHandler(mContext, bean);
                            if (!handler) {
                                showToast(bean.msg);
                                finish();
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
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Asks the server to flip one card's service state by sending the inverse of bean.state. A
     * null switch gets the same toast as a lost connection.
     */
    private void postData(final SwitchButton switchButton, ThirdBean bean) {
        try {
            if ((null == switchButton) || !NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/ClientSide/UnionCard/EleStorePush.php"));
                final boolean state = !bean.state;
                IntrepidApplication instance = IntrepidApplication.getInstance();
                RequestHelper.execute((((request.tag(mContext)
                        .params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("uid", instance.getUid())
                        .params("token", instance.getToken()))
                        .params("name", bean.name))
                        .params("state", state))
                        .params("did", bean.id), new Callback<BaseRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(BaseRespBean bean) {
                        try {
                            boolean handler = StatusHandler.statusCodeHideHandler(mContext, bean);
                            if (handler) {
                                // When the status handler takes the reply, a dialog is shown
                                // instead. It is titled as in review when code is 1000 and as
                                // failed otherwise, and literal backslash-n pairs in the message
                                // become line breaks.
                                new MultipleDialog(mContext).showDialog((1000 != bean.code ? "审核失败" : "审核中!"), StringHandler.defVal(bean.msg).replaceAll("\\\\n", "\n"), "知道了", (window, v) -> {
                                    try {
                                        DialogCallback.dismiss(v);
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                });
                            } else {
                                // Otherwise the switch is set to the requested state, so the
                                // visible toggle changes only after an accepted reply.
                                switchButton.setChecked(state);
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
            dismissDialog();
            Log.e(e);
        }
    }

}
