/*
 * Edits a shop's bill promotion settings: an on/off switch, an option switch, a first-order
 * discount, a discount for a chosen special day and a normal-day discount. Opening the screen runs
 * two chained POST requests: queryData loads the saved settings and the chosen day id, then
 * queryWeek loads the list of choosable days and marks the saved one as selected. Tapping the day
 * row opens a popup list built on that same shared list, and picking an entry updates the shown
 * title and mWeekId. Saving checks each non-empty discount is at most 10 and posts every field
 * back, closing the screen once the server reports success. Each request uses Config.ID and
 * Config.TOKEN and is tagged with mContext.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.WeekSelectAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillPromotionBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.BillPromotionRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.TextSelectRespBean4Bill;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MoneyTextWatcher;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class HUICardMaidanExtendActivity extends BaseActivity {

    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.switch_open)
    Switch switchOpen;
    @BindView(R.id.et_first)
    EditText etFirst;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.et_normal)
    EditText etNormal;
    @BindView(R.id.switch_same)
    Switch switchSame;
    @BindView(R.id.iv_day)
    ImageView ivDay;

    /**
     * Holds the choosable days returned by queryWeek and is shared by reference with each popup
     * adapter, so the selected flags set here decide what the popup marks.
     */
    private List<TextSelectBean> mList = new ArrayList<>();
    /**
     * Replaced each time the popup opens; it is only used to attach the item click listener.
     */
    WeekSelectAdapter mAdapter;

    @Override
    public int getContentViewId() {
        // Sets the status color before the layout id is handed back to BaseActivity.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_maidan_extend;
    }

    @Override
    public void initData() {
        // The int cast truncates, e.g. a status height of 75 gives 56.25 and so a padding of 56.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
            .setTitle("买单推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
            .setRightThreeInvisibleImage();
        // Each discount field gets its own MoneyTextWatcher bound to that same EditText.
        etFirst.addTextChangedListener(new MoneyTextWatcher(etFirst));
        etDay.addTextChangedListener(new MoneyTextWatcher(etDay));
        etNormal.addTextChangedListener(new MoneyTextWatcher(etNormal));
        queryData();
    }

    /**
     * Checks the network before showing the loading dialog, so when there is no connection only a
     * toast is shown and no dialog is left open.
     */
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog stays up through both requests; it is closed by queryWeek or by any error
            // path on the way.
            showsDialog();
            RequestHelper.execute(
                    OkGo.<BillPromotionRespBean>post(ServerHelperP1.buildServer("/Shopplus/Billpromotion/getBillPromotion"))
                            .tag(mContext)
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN),
                    new Callback<BillPromotionRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BillPromotionRespBean bean) {
                            try {
                                // A true result from statusCodeHandler is taken as a reply not to
                                // use, and the chain stops here without asking for the day list.
                                if (StatusHandler.statusCodeHandler(mContext, bean)) {
                                    dismissDialog();
                                    return;
                                }
                                BillPromotionBean data = bean.data;
                                if (data != null) {
                                    // The server sends 1 for on; any other value leaves the switch
                                    // off.
                                    switchOpen.setChecked(1 == data.status);
                                    switchSame.setChecked(1 == data.isOrder);
                                    etFirst.setText(data.firstDiscount);
                                    etDay.setText(data.preDiscount);
                                    etNormal.setText(data.comDiscount);
                                    tvDay.setText(data.preDayTitle);
                                    // When data is null mWeekId keeps its current value (0 on
                                    // first load), and queryWeek still runs with it.
                                    mWeekId = data.preDay;
                                }
                                // The day list is fetched only after the settings arrive, so the
                                // saved day id is known when the list is marked.
                                queryWeek(mWeekId);
                            } catch (Throwable throwable) {
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable.toString());
                            dismissDialog();
                        }
                    }
            );
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * Id of the chosen special day; set from the loaded settings, changed by a popup pick and sent
     * as preDay on save.
     */
    private int mWeekId;//特惠周id

    /**
     * weekId is used only to mark the matching list entry; the request itself sends just the
     * account id and token.
     */
    private void queryWeek(int weekId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                dismissDialog();
                return;
            }
            RequestHelper.execute(OkGo.<TextSelectRespBean4Bill>post(ServerHelperP1.buildServer("/Shopplus/Billpromotion/getPreDay"))
                            .tag(mContext)
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN)
                    , new Callback<TextSelectRespBean4Bill, Throwable>() {
                        @Override
                        public void onSuccessful(TextSelectRespBean4Bill bean) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                    // If bean.data is null this throws, and the catch below logs
                                    // it and closes the dialog.
                                    List<TextSelectBean> items = bean.data.items;
                                    // An empty or missing item list leaves mList as it was,
                                    // keeping any entries loaded earlier.
                                    if (items != null && !items.isEmpty()) {
                                        mList.clear();
                                        mList.addAll(items);
                                        // Every entry whose Id equals weekId is flagged; nothing
                                        // is cleared first, as mList was just refilled from the
                                        // response.
                                        for (TextSelectBean entity : mList) {
                                            if (weekId == entity.Id) {
                                                entity.selected = true;
                                            }
                                        }
                                    }
                                }
                                // Reached whether or not the reply was usable, so the dialog
                                // opened in queryData always closes on this path.
                                dismissDialog();
                            }catch (Throwable throwable){
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable.toString());
                            dismissDialog();
                        }
                    });
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    @OnClick({R.id.rl_day, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_day: {
                try {
                    // The arrow points up while the popup is open; closing the popup turns it
                    // back down.
                    ivDay.setImageResource(R.mipmap.arrow_up);
                    // A new popup and adapter are built on every tap, each showing the current
                    // contents of mList.
                    View contentView = View.inflate(mContext, R.layout.layout_text_select, null);
                    PopupWindow popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    RecyclerView rvList = (RecyclerView) contentView.findViewById(R.id.rv_list);
                    rvList.setLayoutManager(new LinearLayoutManager(mContext));
                    rvList.setNestedScrollingEnabled(false);
                    rvList.setAdapter(mAdapter = new WeekSelectAdapter(R.layout.item_text_select_week, mList));
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Clears every flag first so exactly one entry stays selected, e.g.
                            // picking position 2 leaves only mList.get(2) marked.
                            for (TextSelectBean entity : mList) {
                                entity.selected = false;
                            }
                            mList.get(position).selected = true;
                            tvDay.setText(mList.get(position).name);
                            // Only the local id changes here; nothing is sent until save is
                            // pressed.
                            mWeekId = mList.get(position).Id;
                            popupWindow.dismiss();
                            ivDay.setImageResource(R.mipmap.arrow_down);
                        }
                    });
                    // With the popup focusable, the back key reaches its content view, so back
                    // closes the popup first and returns true to stop it going further.
                    contentView.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (KeyEvent.KEYCODE_BACK == keyCode) {
                                if (popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                    return true;
                                }
                            }
                            return false;
                        }
                    });
                    // Covers every way the popup closes, including back and taps outside it, so
                    // the arrow never stays pointing up.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ivDay.setImageResource(R.mipmap.arrow_down);
                        }
                    });
                    // Focusable lets the popup take key events and dismiss on an outside touch.
                    popupWindow.setFocusable(true);
                    // A translucent black background, alpha 0x20.
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
                    popupWindow.setClippingEnabled(false);
                    // Shows the list 30 pixels below tvDay, aligned to its start edge.
                    popupWindow.showAsDropDown(tvDay, 0, 30, Gravity.START);
                } catch (Throwable throwable) {
                    Log.e(throwable.toString());
                }
            }
            break;
            case R.id.btn_save: {
                saveSetting();
                break;
            }
        }
    }

    /**
     * No loading dialog is shown here; the dismissDialog calls only close one if it is already
     * open.
     */
    private void saveSetting() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }
            String first = etFirst.getText().toString();
            String day = etDay.getText().toString();
            String normal = etNormal.getText().toString();
            // Empty fields skip the check and are posted as empty strings; 10 itself passes while
            // 10.5 is rejected. Text that parseDouble cannot read throws, and the outer catch logs
            // it without posting.
            if (!TextUtils.isEmpty(first) && Double.parseDouble(first) > 10) {
                showToast("首单折扣不能大于10");
                return;
            }
            // Checks run in order and stop at the first field above 10, so only one toast appears
            // per tap.
            if (!TextUtils.isEmpty(day) && Double.parseDouble(day) > 10) {
                showToast("特惠日折扣不能大于10");
                return;
            }
            if (!TextUtils.isEmpty(normal) && Double.parseDouble(normal) > 10) {
                showToast("普通日折扣不能大于10");
                return;
            }
            // Both switches are sent as 1 when checked and 0 otherwise, matching how queryData
            // reads them back.
            RequestHelper.execute(
                    OkGo.<BaseRespBean>post(ServerHelperP1.buildServer("/Shopplus/Billpromotion/setBillPromotion"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN)
                    .params("status", switchOpen.isChecked() ? 1 : 0)
                    .params("isOrder", switchSame.isChecked() ? 1 : 0)
                    .params("firstDiscount", first)
                    .params("preDiscount", day)
                    .params("comDiscount", normal)
                    .params("preDay", mWeekId),
                    new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean bean) {
                            try {
                                dismissDialog();
                                // Only a reply that statusCodeHandler does not flag counts as
                                // saved; the screen then closes, and any other reply shows a retry
                                // toast and keeps the screen open.
                                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                    showToast("保存成功");
                                    finish();
                                    return;
                                }
                                showToast("请稍后重试");
                            } catch (Throwable throwable) {
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable.toString());
                            dismissDialog();
                            showToast("请稍后重试");
                        }
                    }
            );
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }
}
