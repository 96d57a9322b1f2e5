/*
 * Collects and posts an offer for a chosen product: product id, original price, group price,
 * people count and hour limit. The user picks the product through GroupActivity, types both
 * prices, chooses a people count from a popup list and a time option from a horizontal list.
 * initData prepares the views and calls queryGroupNumber, which fills the shared mList and
 * mTimeList from the server. The choices live in mId, mNumId and mLimitHour, where an empty string
 * or 0 means nothing has been chosen. saveData checks these values and the prices before saveGroup
 * sends them, and every click arrives through onViewClicked.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.GroupTimeSelectAdapter;
import com.pribevia.work.benefitlife.override.adapter.WeekSelectAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean;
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

public class GroupAddActivity extends BaseActivity {

    View                    root_container;
    MultipleTitleBar        mtb_title;
    ImageView               ivExtend;
    TextView                tvName;
    RelativeLayout          rlName;
    EditText                etPriceBefore;
    RelativeLayout          rlPriceBefore;
    EditText                etPrice;
    TextView                tvPeople;
    ImageView               ivPeople;
    TextView                tvLevelOne;
    TextView                tvLevelTwo;
    TextView                tvLevelThr;
    RecyclerView            rvTime;
    /**
     * Options for the people-count popup, filled by queryGroupNumber; each popup adapter is built
     * over this same list, so the selected flags carry over between openings.
     */
    private List<TextSelectBean> mList         = new ArrayList<>();
    /**
     * mTimeAdapter is bound to this instance, so the list is cleared and refilled in place, never
     * replaced.
     */
    private List<TextSelectBean> mTimeList     = new ArrayList<>();
    WeekSelectAdapter       mAdapter;
    GroupTimeSelectAdapter  mTimeAdapter;
    List<TextView>          mTextViewList;
    /**
     * Product id returned by GroupActivity; it stays empty until a product is picked, and saveData
     * treats that as missing input.
     */
    private              String mId         = "";
    /**
     * Id of the chosen people-count option; 0 means none, and saveData rejects that.
     */
    private              int    mNumId      = 0;
    /**
     * Id of the chosen time option, sent as limitHour; 0 means none.
     */
    private              int    mLimitHour  = 0;

    @Override public int getContentViewId() {
        // The status bar colour is set here as a side effect before the layout id is returned.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_group_add;
    }

    @Override public void initData() {
        // The padding is three quarters of the status bar height, truncated: a 25 px status bar
        // gives 18.75, so 18 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title
                .setLeftImage(R.mipmap.icon_left)
                .setTitle("发布拼团", ResourcesHelper.getDimension(R.dimen.sp_17),
                          Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        setFirstRed(mTextViewList);
        etPrice.addTextChangedListener(new MoneyTextWatcher(etPrice));
        etPriceBefore.addTextChangedListener(new MoneyTextWatcher(etPriceBefore));
        mTimeAdapter = new GroupTimeSelectAdapter(R.layout.item_group_time, mTimeList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // A horizontal layout with nested scrolling turned off makes the time options scroll
        // sideways inside the page.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTime.setLayoutManager(linearLayoutManager);
        rvTime.setNestedScrollingEnabled(false);
        rvTime.setAdapter(mTimeAdapter);
        mTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared before the tapped one is set, and the
                // full redraw below shows the change.
                for (TextSelectBean select : mTimeList) select.selected = false;
                mTimeList.get(position).selected = true;
                // The option's Id, not its position, becomes mLimitHour.
                mLimitHour = mTimeList.get(position).Id;
                mTimeAdapter.notifyDataSetChanged();
            }
        });
        // mNumId is still 0 here, so no people option starts selected unless the server sends one
        // whose Id is 0.
        queryGroupNumber(mNumId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
                // Opens the product picker with the current id, and request code 0x11 (17) is what
                // onActivityResult matches to read the chosen product back.
                Intent intent = new Intent(mContext, GroupActivity.class);
                intent.putExtra("from", "2");
                intent.putExtra("id", mId);
                startActivityForResult(intent, 0x11);
                break;
            case R.id.tv_people:
                try {
                    // The arrow points up while the popup is open, and an item click below turns
                    // it back down.
                    ivPeople.setImageResource(R.mipmap.arrow_up);
                    final View contentView = View.inflate(mContext, R.layout.layout_text_select, null);
                    // -2 is WRAP_CONTENT for both width and height, so the popup sizes itself to
                    // its list.
                    final PopupWindow popupWindow = new PopupWindow(contentView, -2, -2);
                    RecyclerView rvList = (RecyclerView) contentView.findViewById(R.id.rv_list);
                    rvList.setLayoutManager(new LinearLayoutManager(mContext));
                    rvList.setNestedScrollingEnabled(false);
                    // A new adapter and a new popup are created on every tap, both over the shared
                    // mList.
                    mAdapter = new WeekSelectAdapter(R.layout.item_text_select_week, mList);
                    rvList.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Single selection as in the time list: the chosen Id goes to mNumId
                            // and its name to tvPeople before the popup closes.
                            for (TextSelectBean select : mList) select.selected = false;
                            mList.get(position).selected = true;
                            tvPeople.setText(mList.get(position).name);
                            mNumId = mList.get(position).Id;
                            popupWindow.dismiss();
                            ivPeople.setImageResource(R.mipmap.arrow_down);
                        }
                    });
                    // Lets the back key close the open popup instead of leaving the screen; the
                    // key reaches contentView only because the popup is made focusable below.
                    contentView.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                    popupWindow.setFocusable(true);
                    // 0x20000000 is black at alpha 0x20 out of 0xFF, about 12.5 percent, a light
                    // tint behind the list.
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
                    popupWindow.setClippingEnabled(false);
                    // The popup drops below tvPeople with a 30 px vertical offset, aligned to its
                    // start edge, and with clipping off it may extend past the window bounds.
                    popupWindow.showAsDropDown(tvPeople, 0, 30, Gravity.START);
                } catch (Throwable throwable) {
                    Log.e(throwable.toString());
                }
                break;
            // The three level tabs change only their own styling; mLimitHour is set by the time
            // list, not here.
            case R.id.tv_level_one:
                setHuorTextChange(0);
                break;
            case R.id.tv_level_two:
                setHuorTextChange(1);
                break;
            case R.id.tv_level_thr:
                setHuorTextChange(2);
                break;
            case R.id.btn_commit:
                saveData();
                break;
            default:
                break;
        }
    }

    private void saveData() {
        String priceBefore = etPriceBefore.getText().toString();
        String price = etPrice.getText().toString();
        // The checks run in this order and stop at the first failure with a toast, and the product
        // id and both prices are required first.
        if (TextUtils.isEmpty(mId) || TextUtils.isEmpty(price) || TextUtils.isEmpty(priceBefore)) {
            showToast("请填写必填项");
        } else if (0 == mNumId) {
            showToast("请选择拼团人数");
        } else if (0 == Double.parseDouble(price)) {
            showToast("拼团价不能为0");
        } else if (Double.parseDouble(price) > Double.parseDouble(priceBefore)) {
            showToast("拼团价不能高于原价");
        } else if (0 == mLimitHour) {
            showToast("请选择成团时间");
        } else {
            // Both prices are sent as the typed strings, not as the parsed numbers.
            saveGroup(priceBefore, price);
        }
    }

    private void saveGroup(String priceBefore, String price) {
        try {
            // With no connection only a toast is shown, and no progress dialog is opened.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                // The progress dialog opened here is dismissed on every path: success, failure, or
                // an exception thrown while the request is built.
                showsDialog();
                /* request server */
                RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/GroupBuy.php?action=2"))
                   .tag(mContext)
                   .params("id", Config.ID)
                   .params("token", Config.TOKEN)
                   .params("proId", mId)
                   .params("orgPrice", priceBefore)
                   .params("grpPrice", price)
                   .params("peoNum", mNumId)
                   .params("limitHour", mLimitHour),
                   new Callback<BaseRespBean, Throwable>() {
                       @Override
                       public void onSuccessful(BaseRespBean entity) {
                           try {
                               // A false result from statusCodeHandler counts as success here;
                               // otherwise the server's msg is shown.
                               if (!StatusHandler.statusCodeHandler(mContext, entity)) {
                                   showToast("发布成功");
                                   Intent intent = new Intent(mContext, GroupActivity.class);
                                   // SINGLE_TOP with CLEAR_TOP brings an existing GroupActivity in
                                   // this task forward and finishes the activities above it, this
                                   // screen included, instead of stacking a new copy.
                                   intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                   startActivity(intent);
                               } else showToast(entity.msg);
                           } catch (Throwable throwable) {
                               Log.e(throwable.toString());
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
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * Fetches the people-count and time options, and numId marks which people option starts
     * selected.
     */
    private void queryGroupNumber(final int numId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                /* request server */
                RequestHelper.execute(OkGo.<TextSelectRespBean4Bill>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/ToGroupNum.php"))
                   .tag(mContext)
                   .params("id", Config.ID)
                   .params("token", Config.TOKEN),
                   new Callback<TextSelectRespBean4Bill, Throwable>() {
                       @Override
                       public void onSuccessful(TextSelectRespBean4Bill entity) {
                           try {
                               if (!StatusHandler.statusCodeHandler(mContext, entity)) {
                                   List<TextSelectBean> list = entity.data.items;
                                   // Each list is replaced only when the response carries a
                                   // non-empty one, so an empty answer keeps the previous options.
                                   if (null != list && !list.isEmpty()) {
                                       mList.clear();
                                       // No notify is needed for mList, because the popup builds a
                                       // fresh adapter over it each time it opens.
                                       mList.addAll(list);
                                       for (TextSelectBean select : mList) {
                                           // Marks the option whose Id matches: numId 3 with items
                                           // of Id 2, 3 and 5 selects only the one with Id 3.
                                           if (numId == select.Id) select.selected = true;
                                       }
                                   }
                                   List<TextSelectBean> timeList = entity.data.time;
                                   if (null != timeList && !timeList.isEmpty()) {
                                       mTimeList.clear();
                                       mTimeList.addAll(timeList);
                                       // mTimeAdapter was created in initData, so the horizontal
                                       // list refreshes in place.
                                       mTimeAdapter.notifyDataSetChanged();
                                   }
                               }
                               dismissDialog();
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
                   });
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    private void setFirstRed(List<TextView> list) {
        // Only labels whose text contains an asterisk change, and the span covers index 0 to 1
        // wherever the asterisk sits: "*Price" gets a red asterisk, while "Price*" gets a red P.
        for (TextView view : list) {
            String text = view.getText().toString();
            if (!TextUtils.isEmpty(text) && text.contains("*")) {
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4040")), 0, 1,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(spannableString);
            }
        }
    }

    /**
     * Styles tab 0, 1 or 2 as chosen, with orange text and a yellow background, and the other two
     * in grey; any other value leaves all three unchanged.
     */
    private void setHuorTextChange(int checked) {
        switch (checked) {
            case 0:
                tvLevelOne.setTextColor(Color.parseColor("#FF8A00"));
                tvLevelOne.setBackgroundResource(R.drawable.shape_yellow_radius_big);
                tvLevelTwo.setTextColor(Color.parseColor("#999999"));
                tvLevelTwo.setBackgroundResource(R.drawable.shape_grey_radius_big);
                tvLevelThr.setTextColor(Color.parseColor("#999999"));
                tvLevelThr.setBackgroundResource(R.drawable.shape_grey_radius_big);
                break;
            case 1:
                tvLevelTwo.setTextColor(Color.parseColor("#FF8A00"));
                tvLevelTwo.setBackgroundResource(R.drawable.shape_yellow_radius_big);
                tvLevelOne.setTextColor(Color.parseColor("#999999"));
                tvLevelOne.setBackgroundResource(R.drawable.shape_grey_radius_big);
                tvLevelThr.setTextColor(Color.parseColor("#999999"));
                tvLevelThr.setBackgroundResource(R.drawable.shape_grey_radius_big);
                break;
            case 2:
                tvLevelThr.setTextColor(Color.parseColor("#FF8A00"));
                tvLevelThr.setBackgroundResource(R.drawable.shape_yellow_radius_big);
                tvLevelTwo.setTextColor(Color.parseColor("#999999"));
                tvLevelTwo.setBackgroundResource(R.drawable.shape_grey_radius_big);
                tvLevelOne.setTextColor(Color.parseColor("#999999"));
                tvLevelOne.setBackgroundResource(R.drawable.shape_grey_radius_big);
                break;
            default:
                break;
        }
    }

    /**
     * Handles only the product picker's reply: request code 0x11 with RESULT_OK and a non-null
     * Intent, and it ignores every other result.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mId is taken from the result even when name or priceBefore is empty. In that case the
        // visible fields keep their old text.
        if (0x11 == requestCode && RESULT_OK == resultCode && null != data) {
            String name = data.getStringExtra("name");
            String priceBefore = data.getStringExtra("priceBefore");
            mId = data.getStringExtra("id");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(priceBefore)) {
                tvName.setText(name);
                // The original price from the picker fills etPriceBefore, which saveData later
                // compares against the group price; the user can still edit it.
                etPriceBefore.setText(priceBefore);
            }
        }
    }
}
