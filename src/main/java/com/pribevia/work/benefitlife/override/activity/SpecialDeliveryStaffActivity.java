/*
 * Shows an editable list of staff phone rows for the signed-in account, loaded page by page from
 * the server, checked number by number, and submitted back as one comma-joined string with an
 * on/off flag. initData starts a page-1 query; its reply goes through updatePage, which fills
 * mData and mMobiles and rebuilds every row via createView. Each row's text watcher updates its
 * StaffBean's change and state fields and may call queryStatus, whose reply, if still current, is
 * applied by updateStatus. The submit click validates rows, then postData either marks rejected
 * rows through updateInvalidMobile or closes the screen. dismissDialog is overridden so every
 * request end also stops refresh indicators and swaps between list and empty views.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.suke.widget.SwitchButton;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.StaffBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.StaffMobileRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.StaffRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.StaffSubmitRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.StaffDataBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.StaffMobileDataBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.StaffSubmitDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.ICallback;
import com.pribevia.work.benefitlife.override.handler.MobileHandler;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SpecialDeliveryStaffActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * These view fields are filled by the generated view binder from the layout, and are null
     * after unbind.
     */
    View root_container;

    MultipleTitleBar mtb_title;

    View content_container;

    TextView tv_tips;

    View wrapper_container;

    View top_container;

    TextView tv_name;

    TextView tv_status;

    TextView tv_describe;

    SwitchButton switch_status;

    View view_one;

    SmartRefreshLayout srl_container;

    LinearLayout container;

    View bottom_container;

    TextView tv_submit;

    /**
     * One-based page index: onRefresh resets it to 1 and onLoadMore increments it before each
     * query; updatePage clears the list only when it is 1.
     */
    private int mPage;
    /**
     * Row models in display order; build adds container children in the same order, and
     * updateInvalidMobile relies on index i here matching child i of container.
     */
    private final List<StaffBean> mData = new ArrayList<>();
    /**
     * Numbers already accepted, used to detect duplicates while typing; filled from loaded items
     * and successful checks, and trimmed when a row is removed or its number replaced.
     */
    private final Set<String> mMobiles = new HashSet<>();
    /**
     * Maximum number of rows; starts at 20 and is replaced by the server's max on each page load.
     */
    private int mMax = 20;

    @Override
    public void initSetting() {
        try {
            super.initSetting();
            // The whole setup is wrapped so a failure setting the status bar colour is logged and
            // does not stop the activity from starting.
            setStatusColor(Color.TRANSPARENT);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_special_delivery_staff;
    }

    @Override
    public void initData() {
        // Top padding is 75% of the status bar height, e.g. a 96 px status bar gives 72 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("\u4e13\u9001\u5458", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        srl_container.setOnRefreshLoadMoreListener(this);
        // Called directly, not through the layout's refresh animation, so page 1 loads as soon as
        // the screen opens.
        onRefresh(srl_container);
    }

    /**
     * Single click handler for the three views wired by the binder, chosen by view id.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.container: {
                    // Tapping the list area dismisses the keyboard opened by a phone field.
                    SystemHelper.hideSoftKeyboard(view);
                }
                break;
                case R.id.tv_tips: {
                    // The tips view is visible only when nothing loaded, so tapping it retries the
                    // first page.
                    if (mData.isEmpty()) {
                        onRefresh(srl_container);
                    }
                }
                break;
                case R.id.tv_submit: {
                    // Builds the submit string while validating rows in order; the first invalid
                    // row stops the loop and shows its one-based position.
                    boolean ok = true;
                    final StringBuilder b = new StringBuilder();
                    int status = (switch_status.isChecked()) ? 1 : 0;
                    for (int i = 0; i < mData.size(); i++) {
                        StaffBean bean = mData.get(i);
                        // Passing true lets untouched blank rows through, so an empty trailing row
                        // does not block submission.
                        if (!available(bean, true)) {
                            ok = false;
                            show(i + 1);
                            break;
                        }

                        // An edited value wins over the loaded one: a row with mobile A and change
                        // null contributes A, while a row edited to B contributes B; values
                        // failing MobileHandler.mobile are skipped.
                        String mobile = StringHandler.filter((bean.change == null) ? bean.mobile : bean.change);
                        if (MobileHandler.mobile(mobile)) {
                            b.append(StringHandler.format("%s,", mobile));
                        }
                    }

                    if (ok) {
                        if (b.length() > 0) {
                            // Drops the trailing comma, e.g. "A,B," becomes "A,B" before posting.
                            b.setLength(b.length() - 1);
                            postData(status, String.valueOf(b));
                        } else {
                            // Every row passed but none had a valid number, so nothing is sent.
                            showToast("\u8bf7\u5148\u6dfb\u52a0\u4e13\u9001\u5458");
                        }
                    }
                }
                break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // When connectivity returns and no rows were loaded, the first page is fetched again.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            mPage = 1;
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            mPage++;
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every request path ends in dismissDialog, so stopping the refresh indicators and
        // updating empty-state visibility here covers success, failure and offline cases.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    private void show(int position) {
        try {
            // position is one-based, as passed by the validation loops.
            showToast(StringHandler.format("\u8bf7\u5148\u5b8c\u5584\u7b2c[%s]\u6761\u4fe1\u606f", position));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                // Its own try block so a failure in finishRefresh still lets finishLoadMore run.
                try {
                    srl_container.finishRefresh();
                } catch (Throwable e) {
                    Log.e(e);
                }
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            boolean empty = mData.isEmpty();
            // With no rows the list is hidden and the tips view shown instead; the content area is
            // made visible in either case.
            wrapper_container.setVisibility((empty) ? View.GONE : View.VISIBLE);
            tv_tips.setVisibility((empty) ? View.VISIBLE : View.GONE);
            content_container.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private boolean mobile(String mobile) {
        // A number must be non-empty and pass MobileHandler's format check.
        return !StringHandler.isEmpty(mobile) && MobileHandler.mobile(mobile);
    }

    /**
     * A row is available only if it is non-null, its state is not -1 (the error marker), and its
     * confirmed mobile is valid; when the optional flag is true, a row with no edited text also
     * passes. Example: a fresh row with null mobile and empty change fails for the add button but
     * passes for submit.
     */
    private boolean available(StaffBean bean, Boolean... mobile) {
        boolean available = false;
        try {
            // state -1 is set by text changes, duplicate checks and server rejections, and always
            // makes the row unavailable.
            if ((bean != null) && !(-1 == bean.state)) {
                available = mobile(bean.mobile);
                // An untouched row counts as available when checking for submission
                if (!available && StringHandler.find(false, mobile) && StringHandler.isEmpty(bean.change)) {
                    available = (true);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return available;
    }

    private void build() {
        try {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Rows are rebuilt from scratch on every page load, so the container always mirrors
            // mData.
            container.removeAllViews();
            for (int i = 0; i < mData.size(); i++) {
                StaffBean bean = mData.get(i);
                createView(inflater, i, bean);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void createView(LayoutInflater inflater, int position, StaffBean bean, Boolean... mobile) {
        try {
            StaffBean staff = bean;
            // Inflated without attaching so the margin params below can be applied when the view
            // is added.
            View convertView = inflater.inflate(R.layout.item_special_delivery_staff, container, false);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = (int) ResourcesHelper.getDimension(R.dimen.dp_13);

            ImageView iv_operate = convertView.findViewById(R.id.iv_operate);
            final EditText et_mobile = convertView.findViewById(R.id.et_mobile);
            final TextView tv_name = convertView.findViewById(R.id.tv_name);

            tv_name.setText(staff.name);
            et_mobile.setText(staff.mobile);

            // The first row's icon is unselected and acts as the add button; every other row's
            // icon is selected and acts as remove.
            iv_operate.setSelected(position != 0);
            iv_operate.setOnClickListener((position == 0) ? v -> {
                try {
                    boolean available = true;
                    for (int i = 0; i < mData.size(); i++) {
                        // Adding is refused until every existing row has a confirmed valid number
                        // and no error state.
                        if (!available(mData.get(i))) {
                            available = false;
                            show(i + 1);
                            break;
                        }
                    }

                    if (available) {
                        // With mMax 20 and 20 rows, the limit toast is shown and no row is added.
                        if (mData.size() >= mMax) {
                            showToast(String.format("\u6700\u591a\u53ef\u6dfb\u52a0%s\u4e2a\u4e13\u9001\u5458", mMax));
                        } else {
                            StaffBean bean1 = new StaffBean();
                            // The view is created before the bean is added, at position
                            // mData.size(), which is at least 1, so the new row gets the remove
                            // listener; the true flag opens the keyboard on it.
                            createView(inflater, mData.size(), bean1, true);
                            mData.add(bean1);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            } : v -> {
                try {
                    // Frees the row's confirmed number so it no longer counts as a duplicate for
                    // other rows.
                    mMobiles.remove(staff.mobile);
                } catch (Throwable e) {
                    Log.e(e);
                }

                try {
                    SystemHelper.hideSoftKeyboard(container);
                    container.removeView(convertView);
                    // Removes the bean captured for this row, keeping mData aligned with the
                    // container after the view is removed.
                    mData.remove(staff);
                } catch (Throwable e) {
                    Log.e(e);
                }
            });

            addTextChangedListener(et_mobile, tv_name, staff);
            container.addView(convertView, params);
            try {
                // Type 1 marks the placeholder row added when the server returned no items; it
                // gets neither keyboard nor enable call.
                if (!(1 == staff.type)) {
                    if (StringHandler.find(false, mobile)) {
                        SystemHelper.showSoftKeyboard(et_mobile);
                    } else {
                        ViewHelper.enable(et_mobile);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void addTextChangedListener(final EditText et, final TextView tv, final StaffBean bean) {
        try {
            // The originally loaded number is kept on the field as a tag.
            et.setTag(R.id.tag_key_number, bean.mobile);
            et.addTextChangedListener(new TextWatcher() {
                // Remembers the previous onTextChanged arguments only so they can be logged next
                // to the current ones.
                private int[] counter = new int[3];

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Log.e(start, after, count);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.e(String.format("%s %s:%s %s:%s %s:%s", s, counter[0], start, counter[1], before, counter[2], count));
                    counter[0] = start;
                    counter[1] = before;
                    counter[2] = count;

                    // before > 0 means characters were deleted or replaced; the error display is
                    // cleared and the row is marked -1 until rechecked, or 0 if the field is now
                    // empty.
                    if (before > 0) {
                        try {
                            if (s.length() != 0) {
                                bean.state = -1;
                            } else {
                                bean.state = 0;
                            }

                            et.setSelected(false);
                            tv.setSelected(false);
                            tv.setText("");
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // The filtered text is stored as change on every edit, which is what
                        // submit and queryStatus read.
                        bean.change = StringHandler.filter(s);
                        String mobile = bean.change;
                        // Twelve or more characters is marked invalid at once, without a server
                        // check.
                        if (12 <= mobile.length()) {
                            bean.state = -1;
                            et.setSelected(true);
                            tv.setText("\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7");
                            tv.setSelected(true);
                        } else if (MobileHandler.mobile(mobile)) {
                            // A valid number already in mMobiles is a duplicate unless it is this
                            // row's own confirmed number, in which case its name is restored.
                            if (mMobiles.contains(mobile)) {
                                if (!StringHandler.equals(mobile, bean.mobile)) {
                                    bean.state = -1;
                                    tv.setText("\u624b\u673a\u53f7\u5df2\u5b58\u5728");
                                    tv.setSelected(true);
                                    et.setSelected(true);
                                } else {
                                    tv.setText(bean.name);
                                    bean.state = 0;
                                }
                            } else {
                                // A valid number not seen before is checked with the server; the
                                // callback refreshes this row's error highlight and label from the
                                // updated bean.
                                queryStatus(bean, result -> {
                                    try {
                                        boolean flag = (-1 == bean.state);
                                        et.setSelected(flag);

                                        tv.setText(bean.getName());
                                        tv.setSelected(flag);
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                    // The callback's return value is not used by queryStatus.
                                    return 0;
                                });
                            }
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

    private void updatePage(StaffDataBean bean) {
        try {
            if (!(bean == null)) {
                try {
                    // The server supplies the row limit, header text and description; the switch
                    // is on only when open equals 1.
                    mMax = bean.max;
                    tv_name.setText(bean.title);
                    tv_describe.setText(bean.label);
                    switch_status.setChecked(StringHandler.equals(Integer.valueOf(1), bean.open));
                } catch (Throwable e) {
                    Log.e(e);
                }
                try {
                    // Only a first-page load clears rows; mMobiles is not cleared here, so numbers
                    // from earlier loads still count as taken.
                    if (1 == mPage) {
                        mData.clear();
                    }
                    List<StaffBean> items = bean.items;
                    if (!((items == null) || items.isEmpty())) {
                        for (StaffBean item : items) {
                            try {
                                mMobiles.add(item.mobile);
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            mData.add(item);
                        }
                    }
                    // Keep at least one row so a staff member can be entered
                    try {
                        if (mData.isEmpty()) {
                            // A type-1 placeholder keeps one input row on screen when the server
                            // returns no items.
                            StaffBean staff = new StaffBean().setType(1);
                            mData.add(staff);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    // Runs on every page, rebuilding all rows including those from earlier pages.
                    build();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateStatus(StaffMobileRespBean bean, StaffBean p) {
        if (!(bean == null)) {
            try {
                // A true result from the status handler is treated as a rejection: the row is
                // marked -1 and the server message is kept as its tips.
                if (StatusHandler.statusCodeHideHandler(mContext, bean)) {
                    p.state = -1;
                    p.tips = bean.msg;
                } else {
                    try {
                        // On acceptance the new number is reserved first, then, if data came back,
                        // the old confirmed number is released and replaced by the edited one with
                        // the server's name.
                        mMobiles.add(p.change);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    StaffMobileDataBean data = bean.data;
                    if (!(data == null)) {
                        mMobiles.remove(p.mobile);
                        p.mobile = p.change;
                        p.name = data.name;
                    }
                    p.state = 0;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void updateInvalidMobile(StaffSubmitDataBean bean) {
        if (!(bean == null)) {
            try {
                // The server returns the rejected numbers in one string; a row matches when its
                // confirmed mobile appears within it.
                String mobile = bean.mobile;
                if (!StringHandler.isEmpty(mobile)) {
                    for (int i = 0; i < mData.size(); i++) {
                        try {
                            StaffBean staff = mData.get(i);
                            // A row with a null mobile makes contains throw; the inner catch logs
                            // it and moves to the next row.
                            if (mobile.contains(staff.mobile)) {
                                staff.tips = bean.message;
                                staff.state = -1;

                                // Relies on container child i showing mData row i, which holds
                                // because build and add and remove keep them in step.
                                View convertView = container.getChildAt(i);
                                if (!(convertView == null)) {
                                    convertView.findViewById(R.id.et_mobile).setSelected(true);
                                    ((TextView) convertView.findViewById(R.id.tv_name)).setText(staff.tips);
                                    convertView.setSelected(true);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void queryData() {
        try {
            // Offline, dismissDialog still runs so any pull-to-refresh animation is stopped.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The blocking dialog is shown only for the first load; later loads rely on the
                // refresh layout's own indicator.
                if (mData.isEmpty()) {
                    showsDialog();
                }

                IntrepidApplication instance = IntrepidApplication.getInstance();
                PostRequest<StaffRespBean> post = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/DistributorSet.php"));
                // Tags the request with this screen's context, the key OkGo uses to cancel
                // requests by tag.
                post.tag(mContext);

                post.params("id", instance.getId());
                post.params("pid", instance.getPid());
                post.params("token", instance.getToken());
                post.params("page", mPage);
                RequestHelper.execute(post, new com.pribevia.work.benefitlife.override.callback.Callback<StaffRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(StaffRespBean bean) {
                        try {
                            // Data is applied only when the status handler reports success; the
                            // dialog is dismissed either way.
                            if (!StatusHandler.statusCodeHideHandler(mContext, bean)) {
                                updatePage(bean.data);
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

    private void queryStatus(final StaffBean bean, ICallback callback) {
        try {
            if (!NetworkHelper.hasConnected()) {
                // Offline, the check is skipped silently, so the row keeps its current state and
                // label.
                Log.e("Unknown network...");
            } else {
                IntrepidApplication instance = IntrepidApplication.getInstance();
                PostRequest<StaffMobileRespBean> post = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/DistributorCk.php"));
                post.tag(mContext);

                post.params("id", instance.getId());
                post.params("pid", instance.getPid());
                post.params("token", instance.getToken());
                // The number sent is captured so a reply can be matched against the row's text
                // when it arrives.
                final String checked = StringHandler.filter(bean.change);
                post.params("mobile", checked);
                RequestHelper.execute(post, new com.pribevia.work.benefitlife.override.callback.Callback<StaffMobileRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(StaffMobileRespBean p) {
                        try {
                            // If the user edited the field after sending, the reply is stale and
                            // ignored; otherwise the row would get a name for a number no longer
                            // shown.
                            if (!StringHandler.equals(checked, bean.change)) {
                                return;
                            }
                            updateStatus(p, bean);

                            // The callback runs after updateStatus so it reads the row's updated
                            // state and name.
                            if (!(callback == null)) {
                                callback.callback(bean);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void postData(int status, String mobileString) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication instance = IntrepidApplication.getInstance();
                PostRequest<StaffSubmitRespBean> post = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/DistributorSetAc.php"));
                post.tag(mContext);

                post.params("id", instance.getId());
                post.params("pid", instance.getPid());
                post.params("token", instance.getToken());

                post.params("is_open", status);
                post.params("mobile_str", mobileString);
                RequestHelper.execute(post, new com.pribevia.work.benefitlife.override.callback.Callback<StaffSubmitRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(StaffSubmitRespBean bean) {
                        try {
                            // A true result here means the submit was rejected; rejected numbers
                            // are highlighted in their rows and the screen stays open.
                            if (StatusHandler.statusCodeHandler(mContext, bean)) {
                                updateInvalidMobile(bean.data);
                            } else {
                                showToast(bean.msg);
                                // On success the server message is shown and the screen closes.
                                finish();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e);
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
