/*
 * Shows and edits a merchant's promotion settings. queryData loads the current state from the
 * server and fills the title, rule text, switch, takeout row, industry text and the list of
 * promotion entries. Tapping an entry calls queryDiscount, which opens a dialog where a discount
 * value is picked from preset chips or stepped by 0.1 between min_set and max_set; saveDiscount
 * posts it and reloads through queryData. The bill switch posts through setExtend, the industry
 * picker posts through setType, and the takeout row opens another screen whose result updates its
 * label. Every request first checks the network and logs exceptions instead of throwing them.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.HuiCardDiscountAdapter;
import com.pribevia.work.benefitlife.override.adapter.HuiCardNewAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.HuiCardBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.HuiCardRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UserInfoListRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.HuiCardDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MultipleHelper;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * HUI奖励新版获取推广信息
 */
public class HUICardNewActivity extends BaseActivity {
    /**
     * These view fields are filled by HUICardNewActivity$$ViewBinder, which assigns them directly,
     * so they must stay non-private.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    RecyclerView recyclerView;
    TextView tv_rule;
    TextView tv_title;
    TextView tv_type;
    TextView tv_takeout_name;
    TextView tv_takeout_open;
    Switch switchCard;
    Switch switchBill;
    View viewBlank;
    /**
     * The most recently shown discount dialog; the close button and a successful save dismiss it.
     */
    AlertDialog discountWindow;
    HuiCardDiscountAdapter discountAdapter;
    /**
     * These point to the inputs of the latest dialog, since each showDiscountWindow inflates a new
     * view, and the chip click listener writes into them. A value is held split into the part
     * before the point (etLeft) and the part after it (etRight).
     */
    EditText etLeft;
    EditText etRight;
    /**
     * Two-level industry picker; a selection fills mTypeId, mTypeSubId and mTypeName and posts
     * them through setType.
     */
    private MultipleHelper<UserInfoBean, Integer> mTypeHelper;
    private String mTypeId;
    private String mTypeSubId;
    private String mTypeName;
    /**
     * mTypeSubList is index-aligned with mTypeList: entry i holds the sub items of type i.
     */
    private List<UserInfoBean> mTypeList = new ArrayList<>();
    private List<ArrayList<UserInfoBean>> mTypeSubList = new ArrayList<>();
    /**
     * Backing list of discountAdapter, which every dialog reuses.
     */
    private List<HuiCardBean> mDiscountList = new ArrayList<>();
    /**
     * Backing list of mAdapter; it is changed in place and then followed by notifyDataSetChanged.
     */
    private List<HuiCardBean> mList = new ArrayList<>();
    private HuiCardNewAdapter mAdapter;

    @Override
    public int getContentViewId() {
        // Sets the status bar colour as a side effect before the layout id is returned.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_hui_card_new;
    }

    @Override
    public void initData() {
        // Applies padding of three quarters of the status bar height, e.g. a height of 80 gives 60
        // after the int cast.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("全场推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the list does not scroll on its own inside its parent.
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new HuiCardNewAdapter(R.layout.item_hui_card_new, mList);
        recyclerView.setAdapter(mAdapter);

        // 推广折扣子项
        discountAdapter = new HuiCardDiscountAdapter(R.layout.item_huicard_discount, mDiscountList);
        // Only one chip is selected at a time: all are cleared and the tapped one is marked. Its
        // value is then split on the point, e.g. "8.5" gives 8 and 5, while "9" gives 9 and 0.
        discountAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                for (HuiCardBean bean : mDiscountList) {
                    bean.selected = false;
                }
                mDiscountList.get(position).selected = true;
                discountAdapter.notifyDataSetChanged();

                String set = mDiscountList.get(position).set;
                if (set.contains(".")) {
                    etLeft.setText(set.split("\\.")[0]);
                    etRight.setText(set.split("\\.")[1]);
                } else {
                    etLeft.setText(set);
                    etRight.setText("0");
                }
            } catch (Throwable throwable) {
                Log.e(throwable.toString());
            }
        });

        // 推广入口列表
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // The entry's type goes to the server and on to the dialog, so a save applies to
                // the same entry.
                queryDiscount(mList.get(position).type);
            } catch (Throwable throwable) {
                Log.e(throwable.toString());
            }
        });

        // Turning the switch on sends is_open 1 and turning it off sends 2. queryData detaches
        // this listener while it applies the server state, then sets it again.
        switchBill.setOnCheckedChangeListener((buttonView, isChecked) -> setExtend(isChecked, 1));

        // 行业选择控件
        mTypeHelper = new MultipleHelper<>(mContext);
        mTypeHelper.setOnSelectedTwoListener(new MultipleHelper.OnSelectedTwoListener<UserInfoBean, Integer>() {
            @Override
            public void onSelected(UserInfoBean typeBean, UserInfoBean subBean, Integer[] position) {
                try {
                    mTypeId = typeBean.id;
                    mTypeSubId = subBean.id;
                    // Joins type and sub names with a hyphen, the same form queryData builds from
                    // the server fields.
                    mTypeName = String.format("%s-%s", typeBean.name, subBean.name);
                    tv_type.setText(mTypeName);

                    // Posts the new pair right after the label changes.
                    setType();
                } catch (Throwable throwable) {
                    Log.e(throwable.toString());
                }
            }
        });

        // Request code 17 must match the check in onActivityResult.
        tv_takeout_open.setOnClickListener(v -> startActivityForResult(new Intent(mContext, TakeOutDiscountSetActivity.class), 17));

        // Runs after both adapters exist, because the response fills mList and notifies mAdapter.
        queryData();
    }

    /**
     * 展示推广折扣弹窗
     *
     * @param bean
     */
    private void showDiscountWindow(String type, HuiCardDataBean bean) {
        // Builds a new dialog with its own inflated view on every call; discountWindow keeps only
        // the latest one.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.BottomDialog);
        final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_huicard_discount, null);

        ImageView ivMinus = (ImageView) dialogView.findViewById(R.id.iv_minus);
        ImageView ivPlus = (ImageView) dialogView.findViewById(R.id.iv_plus);
        ImageView ivClose = (ImageView) dialogView.findViewById(R.id.iv_close);

        // Rebinding these fields makes the shared chip listener write into this dialog's inputs.
        etLeft = (EditText) dialogView.findViewById(R.id.et_left);
        etRight = (EditText) dialogView.findViewById(R.id.et_right);
        TextView tvReset = (TextView) dialogView.findViewById(R.id.tv_reset);
        TextView tvSave = (TextView) dialogView.findViewById(R.id.tv_save);

        RecyclerView rvDiscount = (RecyclerView) dialogView.findViewById(R.id.recyclerView);

        // Locale.ROOT keeps the decimal separator a point, so the split on "\\." works in every
        // locale. The pattern gives at least one whole digit and exactly one decimal, e.g. 10
        // becomes "10.0".
        DecimalFormat df = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));

        // Four chips per row; discountAdapter and its list are shared between dialogs.
        rvDiscount.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvDiscount.setAdapter(discountAdapter);

        if (bean != null) {
            List<String> list = bean.discount;

            // Chips are replaced only when the server sends a non-empty list; otherwise the
            // earlier chips stay.
            if (list != null && !list.isEmpty()) {
                mDiscountList.clear();

                for (String item : list) {
                    HuiCardBean discountBean = new HuiCardBean();
                    discountBean.set = item;
                    mDiscountList.add(discountBean);
                }

                discountAdapter.notifyDataSetChanged();
            }

            // The current value fills the two inputs in the same way as a chip tap.
            String set = bean.set;
            if (set.contains(".")) {
                etLeft.setText(set.split("\\.")[0]);
                etRight.setText(set.split("\\.")[1]);
            } else {
                etLeft.setText(set);
                etRight.setText("0");
            }
        }

        // Steps down by 0.1 only while the value is above min_set, e.g. 8.5 becomes "8.4", split
        // into 8 and 4; at or below min_set, min_set_txt is shown instead.
        ivMinus.setOnClickListener(v -> {
            try {
                // The two inputs are joined back with a point, e.g. "8" and "5" give "8.5";
                // non-numeric input makes parseFloat throw, which is logged.
                String set = etLeft.getText().toString().trim() + "." + etRight.getText().toString().trim();
                if (!set.isEmpty()) {
                    float f = Float.parseFloat(set);
                    if (f <= bean.min_set) {
                        showToast(bean.min_set_txt);
                        return;
                    }

                    // Formatting to one decimal rounds away float error, so 8.5F - 0.1F prints as
                    // "8.4".
                    String toSet = df.format(f - 0.1F);
                    etLeft.setText(toSet.split("\\.")[0]);
                    etRight.setText(toSet.split("\\.")[1]);
                }
            } catch (Throwable throwable) {
                Log.e(throwable.toString());
            }
        });

        // Mirrors the minus button: steps up by 0.1 only while the value is below max_set,
        // otherwise shows max_set_txt.
        ivPlus.setOnClickListener(v -> {
            try {
                String set = etLeft.getText().toString().trim() + "." + etRight.getText().toString().trim();
                if (!set.isEmpty()) {
                    float f = Float.parseFloat(set);
                    if (f >= bean.max_set) {
                        showToast(bean.max_set_txt);
                        return;
                    }

                    String toSet = df.format(f + 0.1F);
                    etLeft.setText(toSet.split("\\.")[0]);
                    etRight.setText(toSet.split("\\.")[1]);
                }
            } catch (Throwable throwable) {
                Log.e(throwable.toString());
            }
        });

        // Resets the inputs to min_set, not to the value loaded from the server, and clears any
        // chip selection.
        tvReset.setOnClickListener(v -> {
            double set = bean.min_set;

            String toSet = df.format(set);
            if (toSet.contains(".")) {
                etLeft.setText(toSet.split("\\.")[0]);
                etRight.setText(toSet.split("\\.")[1]);
            } else {
                etLeft.setText(toSet);
                etRight.setText("0");
            }

            for (HuiCardBean value : mDiscountList) {
                value.selected = false;
            }

            discountAdapter.notifyDataSetChanged();
        });

        tvSave.setOnClickListener(v -> {
            try {
                String set = etLeft.getText().toString().trim() + "." + etRight.getText().toString().trim();
                if (!set.isEmpty()) {
                    float f = Float.parseFloat(set);
                    // Both bounds are inclusive here, unlike the stepping buttons: min_set and
                    // max_set themselves can be saved, and anything outside them shows the
                    // matching text.
                    if (f > bean.max_set) {
                        showToast(bean.max_set_txt);
                        return;
                    }

                    if (f < bean.min_set) {
                        showToast(bean.min_set_txt);
                        return;
                    }

                    // The dialog stays open while saving; saveDiscount closes it on success.
                    saveDiscount(f, type);
                }
            } catch (Throwable throwable) {
                Log.e(throwable.toString());
            }
        });

        ivClose.setOnClickListener(v -> {
            if (discountWindow != null && discountWindow.isShowing()) {
                discountWindow.dismiss();
            }
        });

        discountWindow = builder.create();
        discountWindow.setView(dialogView);
        discountWindow.show();

        // Window sizing is applied after show().
        Window window = discountWindow.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // The MATCH_PARENT width set above is narrowed to 87% of the display width, e.g. 1080
            // px gives 939 after the int cast.
            params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.87F);
            window.setAttributes(params);
        }
    }

    /**
     * Hides the soft keyboard for the given view's window and sets this activity's window to keep
     * it hidden.
     */
    public void hintPopInput(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 获取推广信息
     */
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }

            // After this point the progress dialog is dismissed on each path: success, failure and
            // a thrown exception.
            showsDialog();
            PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadSetInfo.php"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN);

            RequestHelper.execute(request, new Callback<HuiCardRespBean, Throwable>() {
                @Override
                public void onSuccessful(HuiCardRespBean value) {
                    try {
                        // The response is applied only when statusCodeHandler returns false.
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            HuiCardDataBean bean = value.data;

                            String tipsContent = bean.tipsContent;
                            // The rule text arrives with literal backslash-n pairs, which are
                            // turned into real line breaks.
                            tv_rule.setText(tipsContent.replaceAll("\\\\n", "\n"));

                            tv_title.setText(bean.title);

                            int hui_open = bean.hui_open;
                            // A value of 1 means on. The listener is detached while the server
                            // state is applied, so this does not post setExtend.
                            switchBill.setOnCheckedChangeListener(null);
                            switchBill.setChecked(1 == hui_open);
                            switchBill.setOnCheckedChangeListener((buttonView, isChecked) -> setExtend(isChecked, 1));

                            HuiCardBean setTakeAway = bean.setTakeAway;
                            if (setTakeAway != null) {
                                int is_open = setTakeAway.is_open;
                                // is_open 1 picks the first label; any other value picks the
                                // second.
                                tv_takeout_open.setText(1 == is_open ? "已开启" : "未开启");

                                String title = setTakeAway.title;
                                tv_takeout_name.setText(title);
                            }

                            // Stores the server's current industry so a picker selection can
                            // replace it.
                            mTypeId = bean.bus_class_id;
                            mTypeSubId = bean.bus_sclass_id;
                            mTypeName = String.format("%s-%s", bean.bus_class_name, bean.bus_sclass_name);
                            tv_type.setText(mTypeName);

                            List<HuiCardBean> list = bean.setContent;

                            // A missing or empty list leaves the earlier entries shown.
                            if (list != null && !list.isEmpty()) {
                                mList.clear();
                                mList.addAll(list);

                                mAdapter.notifyDataSetChanged();
                            }

                            // The blank view is hidden only after a response has been applied.
                            viewBlank.setVisibility(View.GONE);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                    }

                    // Runs even when applying the response threw, since the catch above does not
                    // return.
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable value) {
                    Log.e(value.toString());

                    dismissDialog();
                }
            });
        } catch (Throwable throwable) {
            Log.e(throwable.toString());

            dismissDialog();
        }
    }

    /**
     * 商户行业列表
     */
    private void queryType() {
        // Loads the industry tree for mTypeHelper. Results are appended to the existing lists, not
        // swapped in. For each type i, a new list copies type i's sub items, and only these sub
        // lists go to setDataTwo.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }

            PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadBusClass.php"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN);

            RequestHelper.execute(request, new Callback<UserInfoListRespBean, Throwable>() {
                @Override
                public void onSuccessful(UserInfoListRespBean value) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            List<UserInfoBean> list = value.data;
                            if (list != null && !list.isEmpty()) {
                                mTypeList.addAll(list);
                                for (int i = 0; i < mTypeList.size(); i++) {
                                    ArrayList<UserInfoBean> subList = new ArrayList<>();
                                    for (int j = 0; j < mTypeList.get(i).sub.size(); j++) {
                                        subList.add(mTypeList.get(i).sub.get(j));
                                    }

                                    mTypeSubList.add(subList);
                                }

                                mTypeHelper.setDataTwo(mTypeSubList);
                            }
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                    }

                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable value) {
                    Log.e(value.toString());

                    dismissDialog();
                }
            });
        } catch (Throwable throwable) {
            Log.e(throwable.toString());

            dismissDialog();
        }
    }

    /**
     * 是否开启全场推广
     *
     * @param open
     */
    private void setExtend(boolean open, int type) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }

            // Posts is_open as 1 for open and 2 for closed; no progress dialog is shown for this
            // request.
            PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadOnOff.php"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN)
                    .params("is_open", open ? 1 : 2);

            RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                @Override
                public void onSuccessful(BaseRespBean value) {
                    try {
                        // The result only goes to the status handler; the switch keeps the state
                        // the user set.
                        StatusHandler.statusCodeHandler(mContext, value);
                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                    }
                }

                @Override
                public void onFailure(Throwable value) {
                    Log.e(value.toString());
                }
            });
        } catch (Throwable throwable) {
            Log.e(throwable.toString());

            dismissDialog();
        }
    }

    /**
     * 查看折扣
     *
     * @param type 类型
     */
    private void queryDiscount(String type) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }

            showsDialog();
            // Fetches the tapped entry's discount settings; a successful response opens the dialog
            // with them.
            PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadSet.php"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN)
                    .params("type", type);

            RequestHelper.execute(request, new Callback<HuiCardRespBean, Throwable>() {
                @Override
                public void onSuccessful(HuiCardRespBean value) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            HuiCardDataBean bean = value.data;

                            // With a null data bean the dialog still opens, without filling chips
                            // or inputs.
                            showDiscountWindow(type, bean);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                    }

                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable value) {
                    Log.e(value.toString());

                    dismissDialog();
                }
            });
        } catch (Throwable throwable) {
            Log.e(throwable.toString());

            dismissDialog();
        }
    }

    /**
     * 保存折扣
     *
     * @param type 类型
     */
    private void saveDiscount(float set, String type) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }

            showsDialog();
            // Posts the float parsed from the inputs together with the entry type.
            PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadSetAc.php"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN)
                    .params("set", set)
                    .params("type", type);

            RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                @Override
                public void onSuccessful(BaseRespBean value) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            showToast("保存成功");

                            if (discountWindow != null && discountWindow.isShowing()) {
                                discountWindow.dismiss();
                            }

                            // Reloads the whole page so the entry list shows the saved value.
                            queryData();
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                    }

                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable value) {
                    Log.e(value.toString());

                    dismissDialog();
                }
            });
        } catch (Throwable throwable) {
            Log.e(throwable.toString());

            dismissDialog();
        }
    }

    /**
     * 设置所属行业
     */
    private void setType() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }

            showsDialog();
            // Posts the class and sub-class ids last chosen in the picker.
            PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadBusClassAc.php"))
                    .tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN)
                    .params("sub_class_id", mTypeSubId)
                    .params("class_id", mTypeId);

            RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                @Override
                public void onSuccessful(BaseRespBean value) {
                    try {
                        StatusHandler.statusCodeHandler(mContext, value);
                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                    }

                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable value) {
                    Log.e(value.toString());

                    dismissDialog();
                }
            });
        } catch (Throwable throwable) {
            Log.e(throwable.toString());

            dismissDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the takeout settings screen updates the label.
        if (requestCode != 17 || resultCode != RESULT_OK) {
            return;
        }

        // A missing extra reads as 0 and shows the second label.
        int is_open = data.getIntExtra("is_open", 0);
        tv_takeout_open.setText(1 == is_open ? "已开启" : "未开启");
    }
}
