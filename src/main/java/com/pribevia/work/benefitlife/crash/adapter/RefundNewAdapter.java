/*
 * Binds order rows for a RecyclerView and picks one of four layouts from each item's is_zd and
 * type fields. It sends each row's refund, print, phone, map and expand taps either to dialogs or
 * to the ClickListenerInterface that the host registers. The adapter holds the caller's list by
 * reference; the map, refund and print handlers read that list again at the position captured when
 * the row was bound. After the layout-specific binding, each holder's update fills the optional
 * money and people rows that the ViewHolder base declares. Printing starts in choosePrinter. That
 * method either asks an IndexActivity host for bound devices, or posts to a print-list endpoint
 * and shows a printer chooser. The chosen path ends by writing template byte chunks to a device
 * built from a stored address. requestPrintInfo is a separate static path that downloads
 * ready-made print bytes and writes them to a given device.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.MapActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.AutoPrintData;
import com.pribevia.work.benefitlife.bean.NewOrder;
import com.pribevia.work.benefitlife.bean.NewPrintData;
import com.pribevia.work.benefitlife.bean.NewPrintList;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.DeviceBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.PrintInfoRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.PrintRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.DeviceDataBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.OrderPrintDataBean;
import com.pribevia.work.benefitlife.override.callback.BCallback;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.DeviceHandler;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.BluetoothHelper;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ObjectHelper;
import com.pribevia.work.benefitlife.override.helper.OtherHelper;
import com.pribevia.work.benefitlife.override.helper.PrintHelper;
import com.pribevia.work.benefitlife.override.helper.PrintRequestHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.TemplateHandler;
import com.pribevia.work.benefitlife.override.helper.TemplateNewHandler;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.helper.VerifyHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Holder;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.MoneyDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.PhoneDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.PrintChooseDialog;
import com.pribevia.work.benefitlife.utils.PrintDataService;
import com.pribevia.work.benefitlife.utils.PrintPre;
import com.pribevia.work.benefitlife.utils.QRHelper;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RefundNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for loading drawables, building dialogs, starting MapActivity and deciding whether the
     * host is an IndexActivity. The layouts themselves are inflated from parent.getContext() in
     * onCreateViewHolder.
     */
    private final Context context;
    /**
     * The constructor swaps this empty list for the caller's list without copying it, so
     * getItemCount and every bind see the caller's later changes. After such a change, a notify
     * call is still needed for rows to be rebound.
     */
    private List<NewOrder.InfoBeanX> data = new ArrayList<>();
    /**
     * Loaded once in the constructor and shared by every row, so binding only swaps references and
     * never reloads resources.
     */
    private Drawable mZhankai, mShouqi, mTui, mPrint, mSend, mSended, mSender, mWait, mWaited;
    /**
     * Assigned only by connBlue, which replaces it on each call. printToBoundDevice and both
     * getPrint overloads use whatever connBlue last created, so connBlue has to run before them.
     */
    private PrintDataService printDataService;
    private String flag;

    /**
     * Compound drawables given to setCompoundDrawables are drawn with the bounds already set on
     * them, which is why each drawable gets explicit bounds here. A drawable with empty bounds
     * would take up no space next to the label.
     */
    public RefundNewAdapter(Context context, List<NewOrder.InfoBeanX> data, String flag) {
        this.context = context;
        this.data = data;
        this.flag = flag;
        mZhankai = context.getResources().getDrawable(R.mipmap.arrow_down_grey);
        mShouqi = context.getResources().getDrawable(R.mipmap.arrow_up_grey);
        mTui = context.getResources().getDrawable(R.mipmap.icon_tui);
        mPrint = context.getResources().getDrawable(R.mipmap.icon_print);
        mSend = context.getResources().getDrawable(R.mipmap.icon_send);
        mSended = context.getResources().getDrawable(R.mipmap.icon_sended);
        mSender = context.getResources().getDrawable(R.mipmap.icon_sender);
        mWait = context.getResources().getDrawable(R.mipmap.icon_wait);
        mWaited = context.getResources().getDrawable(R.mipmap.icon_waited);
        mZhankai.setBounds(0, 0, mZhankai.getIntrinsicWidth(), mZhankai.getIntrinsicHeight());
        mShouqi.setBounds(0, 0, mShouqi.getIntrinsicWidth(), mShouqi.getIntrinsicHeight());
        mTui.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());
        // mPrint, mSend, mSended, mSender and mWait take mTui's intrinsic width and height rather
        // than their own, so these action icons share the refund icon's size.
        mPrint.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());
        mSend.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());
        mSended.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());
        mSender.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());
        mWait.setBounds(0, 0, mTui.getIntrinsicWidth(), mTui.getIntrinsicHeight());
    }

    /**
     * Null until setClicklistener is called. The refund, print and delivery handlers call doReg on
     * it directly, so the host must register a listener before any of those buttons can be tapped.
     */
    private ClickListenerInterface clickListenerInterface;

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Gets the tapped row's position, a type code and the order id. The codes sent from this
     * adapter are "0" for the refund button in JUST rows, and "1", "999" or "-1" from the refund
     * button in ORDER rows. It also sends "-2" from the print button while the order is 配送中 and
     * handled without dispatch. What each code does is left to the host.
     */
    public interface ClickListenerInterface {
        public void doReg(int position, String type, String orderId);
    }

    /**
     * ALL is 0, the same value RecyclerView.Adapter's own getItemViewType returns, so rows whose
     * is_zd matches none of the checked values get the ALL layout.
     */
    private final int ALL = 0;
    private final int JUST = 1;
    private final int ORDER = 2;
    private final int MULTIPLE = 3;

    /**
     * Maps is_zd to a layout. "0" gives ORDER, or MULTIPLE when type is one of the seven listed
     * codes; "1" gives ALL; "2" gives JUST. For example, is_zd "0" with type "48" gives MULTIPLE,
     * while is_zd "0" with type "29" gives ORDER. onBindViewHolder calls this again to choose its
     * cast, so both places always agree.
     */
    @Override
    public int getItemViewType(int position) {
        NewOrder.InfoBeanX bean = data.get(position);
        String is_zd = bean.getIs_zd();
        if (TextUtils.equals("0", is_zd)) {
            try {
                // A null type is not in the list, so such rows fall through to ORDER. Any
                // exception here is logged and also ends in ORDER.
                List<String> list = Arrays.asList("37", "38", "39", "5", "48", "49", "50");
                if (list.contains(bean.type)) {
                    return MULTIPLE;
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
            return ORDER;
        } else if (TextUtils.equals("1", is_zd)) {
            return ALL;
        } else if (TextUtils.equals("2", is_zd)) {
            return JUST;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Inflates the layout for the view type and wraps it in the matching holder class.
     * getItemViewType only yields 0 to 3, so one of the four branches always sets holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        if (viewType == ALL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_refund_ry, parent, false);
            holder = new AllViewHolder(view);
        }
        if (viewType == JUST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_unrefund_ry, parent, false);
            holder = new JustViewHolder(view);
        }
        if (viewType == ORDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_ry, parent, false);
            holder = new OrderListViewHolder(view);
        }
        if (MULTIPLE == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_multiple, parent, false);
            holder = new MultipleHolder(view);
        }
        return holder;
    }

    /**
     * Fills the holder for one row in two stages. The switch binds the fields specific to each
     * layout and attaches click handlers that capture position. After the switch, Holder.update
     * fills the shared optional rows. Because the handlers keep the bound position, rows must be
     * rebound when the list changes, or taps would act on whatever item now sits at that index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out again from the data rather than read from the holder. The casts
        // below hold only while this matches the type onCreateViewHolder used for this holder.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ALL: {
                final AllViewHolder allViewHolder = (AllViewHolder) holder;
                // In ALL rows the order id goes in the refund-number row, and the return id, when
                // present, goes in the order-number row under the label 退款单号.
                allViewHolder.llRefundNum.setVisibility(View.VISIBLE);
                allViewHolder.tvRefundNum.setText(data.get(position).getOrder_id());
                allViewHolder.llSec.setVisibility(View.GONE);
                String returnId = data.get(position).getReturnId();
                // Both null and empty returnId hide the order-number row, so a recycled holder
                // does not keep a previous row's return id.
                if (returnId != null && !"".equals(returnId)) {
                    allViewHolder.tvOrderNumberName.setText("退款单号:");
                    allViewHolder.llOrderNumber.setVisibility(View.VISIBLE);
                    allViewHolder.tvOrderNumber.setText(returnId);
                } else {
                    allViewHolder.llOrderNumber.setVisibility(View.GONE);
                }
                String zhuohao = data.get(position).getZhuohao();
                String people_num = data.get(position).getPeople_num();
                if ("".equals(zhuohao)) {
                    allViewHolder.llLoc.setVisibility(View.GONE);
                } else {
                    allViewHolder.tvLoc.setText(zhuohao);
                    allViewHolder.llLoc.setVisibility(View.GONE);
                }
                if ("".equals(people_num)) {
                    allViewHolder.llCust.setVisibility(View.GONE);
                } else {
                    allViewHolder.tvCust.setText(people_num);
                    allViewHolder.llCust.setVisibility(View.GONE);
                }
                String type = data.get(position).getType();
                // Type "29" always hides the table and customer rows. It shows the paid-price row
                // only when sj_pay_price has text.
                if ("29".equals(type)) {
                    allViewHolder.llCust.setVisibility(View.GONE);
                    allViewHolder.llLoc.setVisibility(View.GONE);
                    String sj_pay_price = data.get(position).sj_pay_price;
                    if (!TextUtils.isEmpty(sj_pay_price)) {
                        allViewHolder.tvPay.setText(sj_pay_price);
                        allViewHolder.llPay.setVisibility(View.VISIBLE);
                    } else {
                        allViewHolder.llPay.setVisibility(View.GONE);
                    }
                }
                allViewHolder.tvModel.setText(data.get(position).getState());
                // Any isVip value other than the string "0" shows the VIP icon, including null,
                // because "0".equals(null) is false.
                if (!"0".equals(data.get(position).getIsVip())) {
                    allViewHolder.ivVip.setVisibility(View.VISIBLE);
                } else {
                    allViewHolder.ivVip.setVisibility(View.GONE);
                }
                final String phone = data.get(position).getMobile();
                // Only an empty mobile hides both phone rows. Otherwise the same number fills the
                // VIP label and the phone label.
                if ("".equals(phone)) {
                    allViewHolder.rlPhone.setVisibility(View.GONE);
                    allViewHolder.llPhone.setVisibility(View.GONE);
                } else {
                    allViewHolder.tvVip.setText(phone);
                    allViewHolder.tvPhone.setText(phone);
                    allViewHolder.rlPhone.setVisibility(View.VISIBLE);
                    allViewHolder.llPhone.setVisibility(View.VISIBLE);
                }
                // The dialog gets the phone string captured at bind time, not a fresh lookup. A
                // later change to this item's mobile therefore shows up only after a rebind.
                allViewHolder.rlPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PhoneDialog(context, phone).show();
                    }
                });
                String name = data.get(position).name;
                final String phoneUser = data.get(position).tel;
                // The consignee row depends on tel alone. A missing name is shown as empty text,
                // so a row can show a phone number with no name.
                if (TextUtils.isEmpty(phoneUser)) {
                    allViewHolder.llPhoneUser.setVisibility(View.GONE);
                } else {
                    allViewHolder.tvNameUser.setText(TextUtils.isEmpty(name) ? "" : name);
                    allViewHolder.tvPhoneUser.setText(phoneUser);
                    allViewHolder.llPhoneUser.setVisibility(View.VISIBLE);
                }
                allViewHolder.rlPhoneUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PhoneDialog(context, phoneUser).show();
                    }
                });
                String address = data.get(position).getAddress();
                if ("".equals(address)) {
                    allViewHolder.llPs.setVisibility(View.GONE);
                } else {
                    allViewHolder.llPs.setVisibility(View.VISIBLE);
                    allViewHolder.tvPs.setText(address);
                }
                // The address is read from data when the map link is tapped, using the position
                // captured at bind time.
                allViewHolder.tvMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MapActivity.class);
                        intent.putExtra("address", data.get(position).getAddress());
                        context.startActivity(intent);
                    }
                });
                allViewHolder.tvUseMon.setText(data.get(position).getAmount());
                allViewHolder.tvStoreMon.setText(data.get(position).getS_amount());
                allViewHolder.tvStore.setText(data.get(position).getStoreName());
                allViewHolder.tvReason.setText(data.get(position).getReason());
                // ALL rows show the success time (getSucced_time). JUST and ORDER rows show the
                // input time instead.
                allViewHolder.tvTime.setText(data.get(position).getSucced_time());
                String orderType = data.get(position).getOrderType();
                ViewHelper.setVisibility(allViewHolder.tvOrderType, orderType);
                allViewHolder.tvOrderType.setText(orderType);

                // A new layout manager and a new ProAdapter are created on every bind. The
                // products adapter gets the fixed type "0" here, not the row's own type.
                allViewHolder.ryPro.setLayoutManager(new LinearLayoutManager(context));
                List<NewOrder.InfoBeanX.InfoBean> info = data.get(position).getInfo();
                allViewHolder.ryPro.setAdapter(new ProAdapter(context, info, "0"));
                allViewHolder.ryActive.setLayoutManager(new LinearLayoutManager(context));
                List<NewOrder.InfoBeanX.Active> discount_act = data.get(position).getDiscount_act();
                // Setting a null adapter when there are no activities clears any list a recycled
                // holder kept from a previous row.
                if (discount_act != null) {
                    allViewHolder.ryActive.setAdapter(new ActiveAdapter(context, discount_act));
                } else {
                    allViewHolder.ryActive.setAdapter(null);
                }
                allViewHolder.tvAllMoney.setText(data.get(position).getSum_money());
                String discount = data.get(position).getDiscount();
                // The discount row needs a non-null, non-empty discount. Otherwise it is hidden.
                if (discount != null && !"".equals(discount)) {
                    allViewHolder.tvRes.setText(data.get(position).getDiscount());
                    allViewHolder.llRes.setVisibility(View.VISIBLE);
                } else {
                    allViewHolder.llRes.setVisibility(View.GONE);
                }
                // The expanded state lives only in the label text. "展开" means collapsed, so
                // tapping it switches to "收起", shows the up arrow and reveals llHide; any other
                // text collapses it again.
                allViewHolder.tvKai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = allViewHolder.tvKai.getText().toString();
                        if ("展开".equals(s)) {
                            allViewHolder.tvKai.setText("收起");
                            allViewHolder.tvKai.setCompoundDrawables(null, null, mShouqi, null);
                            allViewHolder.llHide.setVisibility(View.VISIBLE);
                        } else {
                            allViewHolder.tvKai.setText("展开");
                            allViewHolder.tvKai.setCompoundDrawables(null, null, mZhankai, null);
                            allViewHolder.llHide.setVisibility(View.GONE);
                        }
                    }
                });
            }
            break;
            case JUST: {
                final JustViewHolder justViewHolder = (JustViewHolder) holder;
                // JUST rows also show the order id in the refund-number row. The order-number row
                // is always hidden for this layout.
                justViewHolder.llRefundNum.setVisibility(View.VISIBLE);
                justViewHolder.tvRefundNum.setText(data.get(position).getOrder_id());
                justViewHolder.llSec.setVisibility(View.GONE);
                justViewHolder.llOrderNumber.setVisibility(View.GONE);
                justViewHolder.tvModel.setText(data.get(position).getState());
                String zhuohao = data.get(position).getZhuohao();
                String people_num = data.get(position).getPeople_num();
                if ("".equals(zhuohao)) {
                    justViewHolder.llLoc.setVisibility(View.GONE);
                } else {
                    justViewHolder.tvLoc.setText(zhuohao);
                    justViewHolder.llLoc.setVisibility(View.GONE);
                }
                if ("".equals(people_num)) {
                    justViewHolder.llCust.setVisibility(View.GONE);
                } else {
                    justViewHolder.tvCust.setText(people_num);
                    justViewHolder.llCust.setVisibility(View.GONE);
                }
                // The same type "29" rule as ALL rows: hide the table and customer rows, and show
                // sj_pay_price only when it has text.
                if ("29".equals(data.get(position).getType())) {
                    justViewHolder.llCust.setVisibility(View.GONE);
                    justViewHolder.llLoc.setVisibility(View.GONE);
                    String sj_pay_price = data.get(position).sj_pay_price;
                    if (!TextUtils.isEmpty(sj_pay_price)) {
                        justViewHolder.tvPay.setText(sj_pay_price);
                        justViewHolder.llPay.setVisibility(View.VISIBLE);
                    } else {
                        justViewHolder.llPay.setVisibility(View.GONE);
                    }
                }
                // As in ALL rows, only an isVip of exactly "0" hides the icon.
                if (!"0".equals(data.get(position).getIsVip())) {
                    justViewHolder.ivVip.setVisibility(View.VISIBLE);
                } else {
                    justViewHolder.ivVip.setVisibility(View.GONE);
                }
                // Empty mobile hides both phone rows. The dialog uses the number captured here.
                final String phoneJust = data.get(position).getMobile();
                if ("".equals(phoneJust)) {
                    justViewHolder.rlPhone.setVisibility(View.GONE);
                    justViewHolder.llPhone.setVisibility(View.GONE);
                } else {
                    justViewHolder.tvVip.setText(phoneJust);
                    justViewHolder.tvPhone.setText(phoneJust);
                    justViewHolder.rlPhone.setVisibility(View.VISIBLE);
                    justViewHolder.llPhone.setVisibility(View.VISIBLE);
                }
                justViewHolder.rlPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PhoneDialog(context, phoneJust).show();
                    }
                });
                String name = data.get(position).name;
                final String justPhoneUser = data.get(position).tel;
                // The consignee row shows only when tel has text. A null name becomes empty text.
                if (TextUtils.isEmpty(justPhoneUser)) {
                    justViewHolder.llPhoneUser.setVisibility(View.GONE);
                } else {
                    justViewHolder.tvNameUser.setText(TextUtils.isEmpty(name) ? "" : name);
                    justViewHolder.tvPhoneUser.setText(justPhoneUser);
                    justViewHolder.llPhoneUser.setVisibility(View.VISIBLE);
                }
                justViewHolder.rlPhoneUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PhoneDialog(context, justPhoneUser).show();
                    }
                });
                String address = data.get(position).getAddress();
                if ("".equals(address)) {
                    justViewHolder.llPs.setVisibility(View.GONE);
                } else {
                    justViewHolder.llPs.setVisibility(View.VISIBLE);
                    justViewHolder.tvPs.setText(address);
                }
                // Reads the address from data at tap time, so the map follows the current item at
                // this position.
                justViewHolder.tvMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MapActivity.class);
                        intent.putExtra("address", data.get(position).getAddress());
                        context.startActivity(intent);
                    }
                });
                // JUST rows show the deal price (getChengjiao_price) as the total amount and use
                // input_time for the time row.
                justViewHolder.tvAllMon.setText(data.get(position).getChengjiao_price());
                justViewHolder.tvStore.setText(data.get(position).getStoreName());
                justViewHolder.tvTime.setText(data.get(position).getInput_time());
                String orderType = data.get(position).getOrderType();
                ViewHelper.setVisibility(justViewHolder.tvOrderType, orderType);
                justViewHolder.tvOrderType.setText(orderType);
                justViewHolder.tvOrderNumber.setText(data.get(position).getOrder_id());
                List<NewOrder.InfoBeanX.InfoBean> info = data.get(position).getInfo();
                // Both nested lists get fresh layout managers on each bind. The products adapter
                // again gets the fixed type "0".
                justViewHolder.ryPro.setLayoutManager(new LinearLayoutManager(context));
                justViewHolder.ryActive.setLayoutManager(new LinearLayoutManager(context));
                justViewHolder.ryPro.setAdapter(new ProAdapter(context, info, "0"));
                List<NewOrder.InfoBeanX.Active> discount_act = data.get(position).getDiscount_act();
                // A null activity list clears the adapter so a recycled row does not show old
                // entries.
                if (discount_act != null) {
                    justViewHolder.ryActive.setAdapter(new ActiveAdapter(context, discount_act));
                } else {
                    justViewHolder.ryActive.setAdapter(null);
                }
                justViewHolder.tvAllMoney.setText(data.get(position).getSum_money());
                String discount = data.get(position).getDiscount();
                // The discount row shows only for a non-null, non-empty discount.
                if (discount != null && !"".equals(discount)) {
                    justViewHolder.tvRes.setText(discount);
                    justViewHolder.llRes.setVisibility(View.VISIBLE);
                } else {
                    justViewHolder.llRes.setVisibility(View.GONE);
                }
                List<NewOrder.InfoBeanX.RefundBean> returnInfo = data.get(position).getReturnInfo();
                // The refund list adapter is attached only when there are refund entries, and
                // cleared otherwise.
                if (returnInfo != null && returnInfo.size() > 0) {
                    justViewHolder.ryRefund.setLayoutManager(new LinearLayoutManager(context));
                    justViewHolder.ryRefund.setAdapter(new JustRefundAdapter(context, returnInfo));
                } else {
                    justViewHolder.ryRefund.setAdapter(null);
                }
                // JUST rows have two separate toggles. tvAllKai shows or hides the detail block
                // llHide, and tvKai shows or hides the refund list ryRefund. Each one keeps its
                // state in its own label text.
                justViewHolder.tvAllKai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = justViewHolder.tvAllKai.getText().toString();
                        if ("展开".equals(s)) {
                            justViewHolder.tvAllKai.setText("收起");
                            justViewHolder.tvAllKai.setCompoundDrawables(null, null, mShouqi, null);
                            justViewHolder.llHide.setVisibility(View.VISIBLE);
                        } else {
                            justViewHolder.tvAllKai.setText("展开");
                            justViewHolder.tvAllKai.setCompoundDrawables(null, null, mZhankai, null);
                            justViewHolder.llHide.setVisibility(View.GONE);
                        }
                    }
                });
                justViewHolder.tvKai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = justViewHolder.tvKai.getText().toString();
                        if ("展开".equals(s)) {
                            justViewHolder.tvKai.setText("收起");
                            justViewHolder.tvKai.setCompoundDrawables(null, null, mShouqi, null);
                            justViewHolder.ryRefund.setVisibility(View.VISIBLE);
                        } else {
                            justViewHolder.tvKai.setText("展开");
                            justViewHolder.tvKai.setCompoundDrawables(null, null, mZhankai, null);
                            justViewHolder.ryRefund.setVisibility(View.GONE);
                        }
                    }
                });
                // While the state is 配送中 the print button reads 送达, and its handler below sends
                // "-2" instead of printing.
                String state = data.get(position).getState();
                if ("配送中".equals(state)) {
                    justViewHolder.tvPrint.setText("送达");
                } else {
                    justViewHolder.tvPrint.setText("打印");
                }
                // A refund value of "1" blocks the action and shows refund_txt as a toast. Any
                // other value, including null, calls doReg with code "0" and the order id.
                justViewHolder.tvRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String refund = data.get(position).getRefund();
                        if ("1".equals(refund)) {
                            showToast(data.get(position).getRefund_txt());
                        } else {
                            clickListenerInterface.doReg(position, "0", data.get(position).getOrder_id());
                        }
                    }
                });
                // Re-reads the state when tapped. 配送中 sends "-2"; otherwise printing goes ahead
                // only when is_printing is "1", and any other value shows 请设置打印机.
                justViewHolder.tvPrint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = data.get(position).getState();
                        if ("配送中".equals(s)) {
                            clickListenerInterface.doReg(position, "-2", data.get(position).getOrder_id());
                        } else {
                            String is_printing = data.get(position).getIs_printing();
                            String order_id = data.get(position).getOrder_id();
                            String mode = data.get(position).mode;
                            if ("1".equals(is_printing)) {
                                choosePrinter(context, order_id, mode);
                            } else {
                                showToast("请设置打印机");
                            }
                        }
                    }
                });
            }
            break;
            case ORDER: {
                final OrderListViewHolder orderViewHolder = (OrderListViewHolder) holder;
                String type = data.get(position).getType();
                // is_dispatch and dispatch_mobile are read once here and captured by the click
                // handlers below. The state, by contrast, is read again inside the handlers, so
                // the two can disagree if the item changes without a rebind.
                int is_dispatch = data.get(position).is_dispatch;
                String dispatch_state_info = data.get(position).dispatch_state_info;
                int dispatch_state = data.get(position).dispatch_state;
                String dispatch_mobile = data.get(position).dispatch_mobile;

                // This layout always hides the order-by and number rows and shows the order id in
                // the order-number row.
                orderViewHolder.llOrderBy.setVisibility(View.GONE);
                orderViewHolder.tvOrderNum.setText(data.get(position).getOrder_id());
                orderViewHolder.llOrderNum.setVisibility(View.VISIBLE);
                orderViewHolder.llNumber.setVisibility(View.GONE);
                String address1 = data.get(position).getAddress();
                // The address row and its divider line both show only for a non-null, non-empty
                // address.
                if (address1 != null && !"".equals(address1)) {
                    orderViewHolder.viewLine.setVisibility(View.VISIBLE);
                    orderViewHolder.llPs.setVisibility(View.VISIBLE);
                    orderViewHolder.tvPs.setText(data.get(position).getAddress());
                } else {
                    orderViewHolder.llPs.setVisibility(View.GONE);
                    orderViewHolder.viewLine.setVisibility(View.GONE);
                }
                String state = data.get(position).getState();
                String is_send = data.get(position).getIs_send();
                // While 待处理, the refund button's label depends on is_send, type and is_dispatch.
                // Type "18" with is_send "3" reads 已自提. Type "18" with is_send "1" reads 退款. Type
                // "29" with is_send "1" and is_dispatch 0 reads 配送 with the send icon. Once
                // is_dispatch is non-zero, the label shows dispatch_state_info instead.
                if ("待处理".equals(state)) {
                    //是否能退款
                    orderViewHolder.tvRefund.setTag(R.id.tag_key, data.get(position));
                    // StringHandler.defVal is applied to is_send before the comparisons here. The
                    // contact-label check further down compares the raw is_send instead.
                    String isSend = StringHandler.defVal(data.get(position).getIs_send());
                    List<String> sendTypes = Arrays.asList("18", "23");
                    boolean selfBack = sendTypes.contains(type);
                    List<String> sendWaiters = Arrays.asList("29", "44");
                    boolean waiterBack = sendWaiters.contains(type);
                    int iconId = R.mipmap.icon_tui;
                    // is_send "3" takes priority. Self-pickup types ("18", "23") and waiter types
                    // ("29", "44") read 已自提, and every other type reads 退款.
                    if (StringHandler.equals("3", isSend)) {
                        if (selfBack || waiterBack) {
                            orderViewHolder.tvRefund.setText("已自提");
                        } else {
                            orderViewHolder.tvRefund.setText("退款");
                        }
                    } else if (selfBack && !StringHandler.equals("0", isSend)) {
                        orderViewHolder.tvRefund.setText("退款");
                    } else {
                        if (0 == is_dispatch) {
                            orderViewHolder.tvRefund.setText("配送");
                            iconId = R.mipmap.icon_send;
                        } else {
                            orderViewHolder.tvRefund.setText(dispatch_state_info);
                            // dispatch_state 1 picks icon_wait. Any other value picks icon_waited.
                            iconId = 1 == dispatch_state ? R.mipmap.icon_wait : R.mipmap.icon_waited;
                        }
                    }
                    // Applies whichever icon the branches above chose. Only the label text varies
                    // from branch to branch.
                    ViewHelper.setDrawable(orderViewHolder.tvRefund, iconId, 1);

                    orderViewHolder.tvPrint.setText("打印");
                    orderViewHolder.tvPrint.setCompoundDrawables(mPrint, null, null, null);
                } else if ("配送中".equals(state)) {
                    if (0 == is_dispatch) {
                        orderViewHolder.tvRefund.setText("退款");
                        orderViewHolder.tvRefund.setCompoundDrawables(mTui, null, null, null);
                        orderViewHolder.tvPrint.setText("送达");
                        orderViewHolder.tvPrint.setCompoundDrawables(mSended, null, null, null);
                    } else {
                        orderViewHolder.tvRefund.setText(dispatch_state_info);
                        orderViewHolder.tvRefund.setCompoundDrawables(mSender, null, null, null);
                        orderViewHolder.tvPrint.setText("打印");
                        orderViewHolder.tvPrint.setCompoundDrawables(mPrint, null, null, null);
                    }
                } else {
                    // Every other state resets both buttons to 退款 and 打印 with their default icons,
                    // so recycled holders drop earlier labels.
                    orderViewHolder.tvRefund.setText("退款");
                    orderViewHolder.tvPrint.setText("打印");
                    orderViewHolder.tvRefund.setCompoundDrawables(mTui, null, null, null);
                    orderViewHolder.tvPrint.setCompoundDrawables(mPrint, null, null, null);
                }

                // Only the string "0" hides the VIP icon.
                if (!"0".equals(data.get(position).getIsVip())) {
                    orderViewHolder.ivVip.setVisibility(View.VISIBLE);
                } else {
                    orderViewHolder.ivVip.setVisibility(View.GONE);
                }
                final String phoneOrder = data.get(position).getMobile();
                if ("".equals(phoneOrder)) {
                    orderViewHolder.rlPhone.setVisibility(View.GONE);
                    orderViewHolder.llPhone.setVisibility(View.GONE);
                } else {
                    orderViewHolder.tvVip.setText(phoneOrder);
                    orderViewHolder.tvPhone.setText(phoneOrder);
                    orderViewHolder.rlPhone.setVisibility(View.VISIBLE);
                    orderViewHolder.llPhone.setVisibility(View.VISIBLE);
                }
                orderViewHolder.rlPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PhoneDialog(context, phoneOrder).show();
                    }
                });
                String name = data.get(position).name;
                final String orderPhoneUser = data.get(position).tel;
                if (TextUtils.isEmpty(orderPhoneUser)) {
                    orderViewHolder.llPhoneUser.setVisibility(View.GONE);
                } else {
                    // is_send "3" labels the contact as the pickup person (自提人). Every other value
                    // labels it as the receiver (收货人).
                    if (TextUtils.equals("3", is_send)) {
                        orderViewHolder.tvContact.setText("自提人：");
                    } else {
                        orderViewHolder.tvContact.setText("收货人：");
                    }
                    orderViewHolder.tvNameUser.setText(TextUtils.isEmpty(name) ? "" : name);
                    orderViewHolder.tvPhoneUser.setText(orderPhoneUser);
                    orderViewHolder.llPhoneUser.setVisibility(View.VISIBLE);
                }
                orderViewHolder.rlPhoneUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PhoneDialog(context, orderPhoneUser).show();
                    }
                });
                orderViewHolder.tvModel.setText(state);
                orderViewHolder.tvStore.setText(data.get(position).getStoreName());
                String orderType = data.get(position).getOrderType();
                ViewHelper.setVisibility(orderViewHolder.tvOrderType, orderType);
                orderViewHolder.tvOrderType.setText(orderType);
                orderViewHolder.tvTime.setText(data.get(position).getInput_time());

                NewOrder.InfoBeanX orderBean = data.get(position);
                View itemView = orderViewHolder.itemView;
                // Each fee row takes its label from the bean's matching *Str field through
                // findAndUpdate. The amount row shows only when the value has text and
                // OtherHelper.hasZero reports false, and convert puts "-¥ " in front of it.
                String commission = data.get(position).commission;
                findAndUpdate(itemView, R.id.item_order_handfee_name_tv, orderBean.commissionStr);
                if (!TextUtils.isEmpty(commission) && !OtherHelper.hasZero(commission)) {
                    orderViewHolder.tvFee.setText(convert(commission, "¥", "-¥ "));
                    orderViewHolder.llFee.setVisibility(View.VISIBLE);
                } else {
                    orderViewHolder.llFee.setVisibility(View.GONE);
                }
                String distributionMoney = data.get(position).distributionMoney;
                findAndUpdate(itemView, R.id.item_order_distribution_name_tv, orderBean.distributionStr);
                if (!TextUtils.isEmpty(distributionMoney) && !OtherHelper.hasZero(distributionMoney)) {
                    orderViewHolder.tvDistribution.setText(convert(distributionMoney, "¥", "-¥ "));
                    orderViewHolder.llDistribution.setVisibility(View.VISIBLE);
                } else {
                    orderViewHolder.llDistribution.setVisibility(View.GONE);
                }
                String dispatchFee = orderBean.dispatchFee;
                findAndUpdate(itemView, R.id.item_order_dispatchfee_name_tv, orderBean.dispatchFeeStr);
                if (!TextUtils.isEmpty(dispatchFee) && !OtherHelper.hasZero(dispatchFee)) {
                    orderViewHolder.tvDispatch.setText(convert(dispatchFee, "¥", "-¥ "));
                    orderViewHolder.llDispatch.setVisibility(View.VISIBLE);
                } else {
                    orderViewHolder.llDispatch.setVisibility(View.GONE);
                }
                // Unlike the other fee rows, the takeout discount is shown as received, without
                // going through convert.
                String takeoutDiscount = orderBean.takeoutDiscount;
                findAndUpdate(itemView, R.id.item_order_takeoutdiscount_name_tv, orderBean.takeoutDiscountStr);
                if (!TextUtils.isEmpty(takeoutDiscount) && !OtherHelper.hasZero(takeoutDiscount)) {
                    orderViewHolder.tvTakeoutDiscount.setText(takeoutDiscount);
                    orderViewHolder.llTakeoutDiscount.setVisibility(View.VISIBLE);
                } else {
                    orderViewHolder.llTakeoutDiscount.setVisibility(View.GONE);
                }
                String voucher = orderBean.voucher;
                findAndUpdate(itemView, R.id.item_order_voucher_name_tv, orderBean.voucherStr);
                if (!TextUtils.isEmpty(voucher) && !OtherHelper.hasZero(voucher)) {
                    orderViewHolder.tvVoucher.setText(convert(voucher, "¥", "-¥ "));
                    orderViewHolder.llVoucher.setVisibility(View.VISIBLE);
                } else {
                    orderViewHolder.llVoucher.setVisibility(View.GONE);
                }
                /*******************************************区分订单***********************************************/
                orderViewHolder.llRemark.setVisibility(View.GONE);
                orderViewHolder.llGoTime.setVisibility(View.GONE);
                orderViewHolder.llRedbag.setVisibility(View.GONE);
                orderViewHolder.ryActive.setAdapter(null);
                // type must be non-null here, since a switch on a null String throws
                // NullPointerException. The catch around Holder.update does not cover this spot.
                switch (type) {
                    // Types "1" and "16" show the product list and discount price, hide the bottom
                    // button bar and label the time as the order time.
                    case "1":
                    case "16":
                        Log.d("type 秒杀");
                        orderViewHolder.llLoc.setVisibility(View.GONE);
                        orderViewHolder.llCust.setVisibility(View.GONE);
                        orderViewHolder.llMoney.setVisibility(View.VISIBLE);
                        orderViewHolder.viewCar.setVisibility(View.GONE);
                        orderViewHolder.tvTimeName.setText("下单时间:");
                        orderViewHolder.llAllMoney.setVisibility(View.VISIBLE);
                        orderViewHolder.llHui.setVisibility(View.VISIBLE);
                        orderViewHolder.llRes.setVisibility(View.GONE);
                        orderViewHolder.ryPro.setVisibility(View.VISIBLE);
                        orderViewHolder.viewPro.setVisibility(View.VISIBLE);
                        orderViewHolder.tvHui.setText(data.get(position).getPrice());
                        orderViewHolder.rlBot.setVisibility(View.GONE);
                        orderViewHolder.ryPro.setLayoutManager(new LinearLayoutManager(context));
                        List<NewOrder.InfoBeanX.InfoBean> info1 = data.get(position).getInfo();
                        // This branch passes the row's own type to ProAdapter, whereas the ALL and
                        // JUST layouts pass "0".
                        orderViewHolder.ryPro.setAdapter(new ProAdapter(context, info1, type));
                        orderViewHolder.ryActive.setLayoutManager(new LinearLayoutManager(context));
                        List<NewOrder.InfoBeanX.Active> discount_act1 = data.get(position).getDiscount_act();
                        if (discount_act1 != null) {
                            orderViewHolder.ryActive.setAdapter(new ActiveAdapter(context, discount_act1));
                        }
                        orderViewHolder.tvResName.setText("商家折扣价");
                        orderViewHolder.tvMoney.setText(data.get(position).getChengjiao_price());
                        orderViewHolder.tvAllMoney.setText(data.get(position).getSum_money());
                        orderViewHolder.tvRes.setText(data.get(position).getDiscount());
                        break;
                    // Type "13" replaces the product list with a single card built from the first
                    // info entry, so info must hold at least one element.
                    case "13":
                        Log.d("type 汽车");
                        orderViewHolder.llLoc.setVisibility(View.GONE);
                        orderViewHolder.llCust.setVisibility(View.GONE);
                        orderViewHolder.rlBot.setVisibility(View.GONE);
                        orderViewHolder.llMoney.setVisibility(View.GONE);
                        orderViewHolder.viewCar.setVisibility(View.VISIBLE);
                        orderViewHolder.tvTimeName.setText("下单时间:");
                        List<NewOrder.InfoBeanX.InfoBean> info = data.get(position).getInfo();
                        orderViewHolder.tvCarName.setText(info.get(0).getTitle());
                        String pic = info.get(0).getPic();
                        ImageHelper.imageLoader(context, orderViewHolder.ivIcon, pic, 4, R.mipmap.pro_normal);
                        String chexing = info.get(0).getChexing();
                        // The type and service-count lines appear only when the string is not
                        // empty. A null value still fails the "".equals test, so it shows the
                        // line.
                        if (!"".equals(chexing)) {
                            orderViewHolder.tvCarInfo.setVisibility(View.VISIBLE);
                            orderViewHolder.tvCarInfo.setText("汽车类型: " + chexing);
                        } else {
                            orderViewHolder.tvCarInfo.setVisibility(View.GONE);
                        }
                        String fw_num = info.get(0).getFw_num();
                        if (!"".equals(fw_num)) {
                            orderViewHolder.tvCarCount.setVisibility(View.VISIBLE);
                            orderViewHolder.tvCarCount.setText("服务次数: " + fw_num);
                        } else {
                            orderViewHolder.tvCarCount.setVisibility(View.GONE);
                        }
                        break;
                    // Type "4" hides the product list and shows the total, the discount and the
                    // activities, with the discount row labelled 商家折扣.
                    case "4":
                        Log.d("type 买单");
                        orderViewHolder.llLoc.setVisibility(View.GONE);
                        orderViewHolder.llCust.setVisibility(View.GONE);
                        orderViewHolder.rlBot.setVisibility(View.GONE);
                        orderViewHolder.ryPro.setVisibility(View.GONE);
                        orderViewHolder.viewPro.setVisibility(View.GONE);
                        orderViewHolder.llAllMoney.setVisibility(View.VISIBLE);
                        orderViewHolder.llHui.setVisibility(View.GONE);
                        orderViewHolder.llRes.setVisibility(View.VISIBLE);
                        orderViewHolder.llMoney.setVisibility(View.VISIBLE);
                        orderViewHolder.viewCar.setVisibility(View.GONE);
                        orderViewHolder.tvResName.setText("商家折扣");
                        orderViewHolder.tvTimeName.setText("下单时间:");
                        orderViewHolder.tvMoney.setText(data.get(position).getChengjiao_price());
                        orderViewHolder.tvAllMoney.setText(data.get(position).getSum_money());
                        orderViewHolder.tvRes.setText(data.get(position).getDiscount());
                        orderViewHolder.ryActive.setLayoutManager(new LinearLayoutManager(context));
                        List<NewOrder.InfoBeanX.Active> discount_act2 = data.get(position).getDiscount_act();
                        if (discount_act2 != null) {
                            orderViewHolder.ryActive.setAdapter(new ActiveAdapter(context, discount_act2));
                        }
                        break;
                    // Type "30" hides the total row and shows the product list. It uses the hui
                    // row for sum_money and labels the time as the payment time (支付时间).
                    case "30":
                        Log.d("type 快捷买单");
                        orderViewHolder.llLoc.setVisibility(View.GONE);
                        orderViewHolder.llCust.setVisibility(View.GONE);
                        orderViewHolder.rlBot.setVisibility(View.GONE);
                        orderViewHolder.ryPro.setVisibility(View.VISIBLE);
                        orderViewHolder.viewPro.setVisibility(View.GONE);
                        orderViewHolder.llAllMoney.setVisibility(View.GONE);
                        orderViewHolder.llHui.setVisibility(View.VISIBLE);
                        orderViewHolder.llRes.setVisibility(View.GONE);
                        orderViewHolder.llMoney.setVisibility(View.VISIBLE);
                        orderViewHolder.viewCar.setVisibility(View.GONE);
                        orderViewHolder.tvResName.setText("商家折扣");
                        orderViewHolder.tvTimeName.setText("支付时间:");
                        orderViewHolder.tvMoney.setText(data.get(position).getChengjiao_price());
                        orderViewHolder.tvHui.setText(data.get(position).getSum_money());
                        orderViewHolder.ryPro.setLayoutManager(new LinearLayoutManager(context));
                        List<NewOrder.InfoBeanX.InfoBean> info2 = data.get(position).getInfo();
                        orderViewHolder.ryPro.setAdapter(new ProAdapter(context, info2, type));

                        orderViewHolder.ryActive.setLayoutManager(new LinearLayoutManager(context));
                        List<NewOrder.InfoBeanX.Active> discount_act3 = data.get(position).getDiscount_act();
                        if (discount_act3 != null) {
                            orderViewHolder.ryActive.setAdapter(new ActiveAdapter(context, discount_act3));
                        }
                        break;
                    // Every type not listed above lands here. It shows the product list, the
                    // totals and the bottom button bar, and uses pay_price for the hui row.
                    default:
                        Log.d("type 点餐");
                        NewOrder.InfoBeanX order = data.get(position);
                        String zhuohao = order.getZhuohao();
                        String people_num = order.getPeople_num();
                        orderViewHolder.ryPro.setVisibility(View.VISIBLE);
                        orderViewHolder.viewPro.setVisibility(View.VISIBLE);
                        orderViewHolder.llAllMoney.setVisibility(View.VISIBLE);
                        orderViewHolder.llHui.setVisibility(View.GONE);
                        orderViewHolder.llRes.setVisibility(View.GONE);
                        orderViewHolder.rlBot.setVisibility(View.VISIBLE);
                        orderViewHolder.tvRefund.setVisibility(View.VISIBLE);
                        orderViewHolder.tvPrint.setVisibility(View.VISIBLE);
                        orderViewHolder.llMoney.setVisibility(View.VISIBLE);
                        orderViewHolder.viewCar.setVisibility(View.GONE);
                        orderViewHolder.tvTimeName.setText("下单时间:");
                        orderViewHolder.tvMoney.setText(data.get(position).getChengjiao_price());
                        orderViewHolder.tvAllMoney.setText(data.get(position).getSum_money());
                        orderViewHolder.tvHui.setText(data.get(position).getPay_price());
                        orderViewHolder.tvRes.setText(data.get(position).getDiscount());
                        String remark = order.remark;
                        // The remark row shows only for a non-empty remark. Together with the
                        // reset above, this keeps the row in step with the current order.
                        if (!TextUtils.isEmpty(remark)) {
                            orderViewHolder.tvRemark.setText(remark);
                            orderViewHolder.llRemark.setVisibility(View.VISIBLE);
                        } else {
                            orderViewHolder.llRemark.setVisibility(View.GONE);
                        }
                        if ("".equals(zhuohao)) {
                            orderViewHolder.llLoc.setVisibility(View.GONE);
                        } else {
                            orderViewHolder.tvLoc.setText(zhuohao);
                            orderViewHolder.llLoc.setVisibility(View.GONE);
                        }
                        if ("".equals(people_num)) {
                            orderViewHolder.llCust.setVisibility(View.GONE);
                        } else {
                            orderViewHolder.tvCust.setText(people_num);
                            orderViewHolder.llCust.setVisibility(View.GONE);
                        }
                        // For types "29" and "23", the pickup time shows only when is_send is "3"
                        // and selfTime has text. The red-packet row follows the same text and
                        // hasZero test as the fee rows.
                        if ("29".equals(type) || "23".equals(type)) {
                            orderViewHolder.llCust.setVisibility(View.GONE);
                            String selfTime = data.get(position).getSelfTime();
                            if ("3".equals(is_send)) {
                                //自提
                                if (!TextUtils.isEmpty(selfTime)) {
                                    orderViewHolder.tvGoTime.setText(selfTime);
                                    orderViewHolder.llGoTime.setVisibility(View.VISIBLE);
                                } else {
                                    orderViewHolder.llGoTime.setVisibility(View.GONE);
                                }
                            } else {
                                orderViewHolder.llGoTime.setVisibility(View.GONE);
                            }
                            String redbag = data.get(position).redbag;
                            if (!TextUtils.isEmpty(redbag) && !OtherHelper.hasZero(redbag)) {
                                orderViewHolder.tvRedbag.setText(redbag);
                                orderViewHolder.llRedbag.setVisibility(View.VISIBLE);
                            } else {
                                orderViewHolder.llRedbag.setVisibility(View.GONE);
                            }
                        }

                        orderViewHolder.ryPro.setLayoutManager(new LinearLayoutManager(context));
                        List<NewOrder.InfoBeanX.InfoBean> info3 = data.get(position).getInfo();
                        orderViewHolder.ryPro.setAdapter(new ProAdapter(context, info3, type));

                        orderViewHolder.tvResName.setText("商家折扣");
                        orderViewHolder.ryActive.setLayoutManager(new LinearLayoutManager(context));
                        List<NewOrder.InfoBeanX.Active> discount_act4 = data.get(position).getDiscount_act();
                        if (discount_act4 != null) {
                            orderViewHolder.ryActive.setAdapter(new ActiveAdapter(context, discount_act4));
                        }
                        // Type "43" relabels the hui row as 拼团价 and hides the bottom bar. Type
                        // "44" picks between the pickup time and the address row from is_send, and
                        // redraws the divider to match.
                        if ("43".equals(type) || "44".equals(type)) {
                            if ("43".equals(type)) {
                                orderViewHolder.tvHuiName.setText("拼团价");
                                orderViewHolder.rlBot.setVisibility(View.GONE);
                            }
                            if ("44".equals(type)) {
                                // The pickup-time text is set even when selfTime is empty here,
                                // unlike the "29" and "23" branch above.
                                if ("3".equals(data.get(position).is_send)) {//自提
                                    orderViewHolder.viewLine.setVisibility(View.VISIBLE);
                                    orderViewHolder.llGoTime.setVisibility(View.VISIBLE);
                                    orderViewHolder.tvGoTime.setText(data.get(position).getSelfTime());
                                } else {
                                    orderViewHolder.viewLine.setVisibility(View.GONE);
                                    orderViewHolder.llGoTime.setVisibility(View.GONE);
                                    String address = data.get(position).getAddress();
                                    if ("".equals(address)) {
                                        orderViewHolder.llPs.setVisibility(View.GONE);
                                    } else {
                                        orderViewHolder.viewLine.setVisibility(View.VISIBLE);
                                        orderViewHolder.llPs.setVisibility(View.VISIBLE);
                                        orderViewHolder.tvPs.setText(address);
                                    }
                                }
                            }
                        }
                        break;
                }
                /************************************************区分订单**********************************************/
                orderViewHolder.tvKai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = orderViewHolder.tvKai.getText().toString();
                        if ("展开".equals(s)) {
                            orderViewHolder.tvKai.setText("收起");
                            orderViewHolder.tvKai.setCompoundDrawables(null, null, mShouqi, null);
                            if ("13".equals(type)) {
                                orderViewHolder.viewCar.setVisibility(View.VISIBLE);
                                orderViewHolder.llHide.setVisibility(View.GONE);
                            } else if ("4".equals(type)) {
                                orderViewHolder.viewCar.setVisibility(View.GONE);
                                orderViewHolder.llHide.setVisibility(View.VISIBLE);
                                orderViewHolder.ryPro.setVisibility(View.GONE);
                                orderViewHolder.viewPro.setVisibility(View.GONE);
                            } else {
                                orderViewHolder.viewCar.setVisibility(View.GONE);
                                orderViewHolder.llHide.setVisibility(View.VISIBLE);
                            }
                        } else {
                            orderViewHolder.tvKai.setText("展开");
                            orderViewHolder.tvKai.setCompoundDrawables(null, null, mZhankai, null);
                            orderViewHolder.llHide.setVisibility(View.GONE);
                            orderViewHolder.viewCar.setVisibility(View.GONE);
                        }
                    }
                });

                // Picks an action from the current state, is_send, type and the captured
                // is_dispatch. For example, an order in 待处理 with is_send "3" and type "18", where
                // refund is not "1", sends doReg code "1". The same order with type "23" sends
                // "999" instead, without checking refund.
                orderViewHolder.tvRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewOrder.InfoBeanX infoBeanX = data.get(position);
                        String refund = infoBeanX.getRefund();
                        String refund_txt = infoBeanX.getRefund_txt();
                        if ("待处理".equals(infoBeanX.getState())) {
                            if ("3".equals(infoBeanX.getIs_send())) {
                                if (!TextUtils.equals("23", infoBeanX.type)
                                        && !TextUtils.equals("44", infoBeanX.type)) {
                                    if ("1".equals(refund)) {
                                        showToast(refund_txt);
                                    } else {
                                        clickListenerInterface.doReg(position, "1", infoBeanX.getOrder_id());
                                    }
                                } else {
                                    clickListenerInterface.doReg(position, "999", infoBeanX.getOrder_id());
                                }
                            } else {
                                // For orders in 待处理 that are not self-pickup, is_dispatch 0 sends
                                // code "-1". Any other value opens the rider scan dialog with the
                                // order's qrCode and tips.
                                if (0 == is_dispatch) {
                                    clickListenerInterface.doReg(position, "-1", infoBeanX.getOrder_id());
                                } else {
                                    String qrCode = infoBeanX.qrCode;
                                    String qrTips = infoBeanX.qrTips;
                                    showScanDialog(qrCode, qrTips);
                                }
                            }
                        } else if ("配送中".equals(infoBeanX.getState())) {
                            if (1 == is_dispatch) {
                                if (!TextUtils.isEmpty(dispatch_mobile)) {
                                    new PhoneDialog(context, "联系骑手", dispatch_mobile).show();
                                }
                            } else {
                                if ("1".equals(refund)) {
                                    showToast(refund_txt);
                                } else {
                                    clickListenerInterface.doReg(position, "1", infoBeanX.getOrder_id());
                                }
                            }
                        } else {
                            if ("1".equals(refund)) {
                                showToast(refund_txt);
                            } else {
                                clickListenerInterface.doReg(position, "1", infoBeanX.getOrder_id());
                            }
                        }

                    }
                });

                // While 配送中 without dispatch, the print button sends "-2", matching its 送达 label.
                // In all other cases it tries to print, which needs is_printing "1".
                orderViewHolder.tvPrint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewOrder.InfoBeanX infoBeanX = data.get(position);
                        String s = infoBeanX.getIs_printing();
                        String order_id = infoBeanX.getOrder_id();
                        String mode = infoBeanX.mode;
                        if ("配送中".equals(infoBeanX.getState())) {
                            if (0 == is_dispatch) {
                                clickListenerInterface.doReg(position, "-2", order_id);
                            } else {
                                printOrder(s, order_id, mode);
                            }
                        } else {
                            printOrder(s, order_id, mode);
                        }
                    }
                });
                orderViewHolder.tvMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MapActivity.class);
                        intent.putExtra("address", data.get(position).getAddress());
                        context.startActivity(intent);
                    }
                });
            }
            break;
            // MULTIPLE rows are not touched here. MultipleHolder.update, called just below, does
            // all of their binding.
            case MULTIPLE:
                break;
            default:
                break;
        }
        //刷新Holder
        try {
            // Every holder class in this adapter extends ViewHolder, which extends Holder, so
            // update runs for every row. Its exceptions are logged so one bad row does not stop
            // the bind.
            if (holder instanceof Holder) {
                Holder h = (Holder) holder;
                h.update(data, position);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Puts text in front of target unless target already contains symbol. For example,
     * convert("3.50", "¥", "-¥ ") returns "-¥ 3.50", and "¥3.50" comes back unchanged. An
     * exception is logged and target is returned as it was.
     */
    private String convert(String target, String symbol, String text) {
        try {
            if (!StringHandler.contains(target, symbol)) {
                return StringHandler.format("%s%s", text, target);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return target;
    }

    /**
     * Sets text only when the id resolves to a TextView inside view. A missing id, or a view of
     * another kind, is skipped silently, so layouts without a given label are fine.
     */
    private void findAndUpdate(View view, int id, CharSequence text) {
        try {
            View findView = view.findViewById(id);
            if (findView instanceof TextView) {
                ((TextView) findView).setText(text);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Shows or hides the parent of view, not view itself, according to OtherHelper.hasZero(value).
     * A parent that is not a ViewGroup raises an exception, which is only logged.
     */
    private void showOrHideViewLine(View view, String value) {
        try {
            boolean hasZero = OtherHelper.hasZero(value);
            ((ViewGroup) view.getParent()).setVisibility(hasZero ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Views for item_order_refund_ry, the ALL layout. The constructor only passes the view on, and
     * onBindViewHolder dereferences these fields without null checks, so each one has to be set
     * once construction has finished.
     */
    class AllViewHolder extends ViewHolder {
        TextView tvRefundNum, tvSec, tvOrderType, tvOrderNumber, tvPay,
                tvLoc, tvCust, tvModel, tvType, tvSubs;

        RelativeLayout rlPhone;
        ImageView ivVip;
        TextView tvVip, tvPhone;
        LinearLayout llHide, llPs, llRes, llLoc, llCust, llSec, llPay,
                llPhone, llOrderNumber, llRefundNum, llManjian, llHongBao;
        TextView tvPs, tvRes, tvStore, tvAllMoney, tvTime, tvKai;
        ImageView ivUseNote, ivStoreNote;
        TextView tvUseMon, tvStoreMon, tvOrderNumberName,
                tvReason, tvManjianName, tvManjian, tvHongbaoName, tvHongbao;

        RecyclerView ryActive, ryPro;

        TextView tvMap, tvNameUser, tvPhoneUser;
        LinearLayout llPhoneUser;
        RelativeLayout rlPhoneUser;

        public AllViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Views for item_order_unrefund_ry, the JUST layout, including a third nested list for refund
     * entries and a second expand label (tvAllKai). Binding uses them without null checks.
     */
    class JustViewHolder extends ViewHolder {
        TextView tvRefundNum, tvSec, tvOrderType, tvOrderNumber, tvMap, tvNameUser, tvPhoneUser,
                tvLoc, tvCust, tvModel;
        LinearLayout llRefundNum, llHide, llPs, llRes, llLoc, llCust, llSec, llOrderNumber,
                llPhone, llPhoneUser;
        TextView tvPs, tvRes, tvStore, tvAllMoney, tvTime, tvType, tvSubs,
                tvKai, tvPrint, tvRefund, tvAllKai, tvPay;
        ImageView ivAllMon;
        TextView tvAllMon;
        RecyclerView ryPro, ryActive, ryRefund;
        TextView tvHongbao, tvHongbaoName, tvManjian, tvManjianName;
        LinearLayout llManjian, llHongBao, llPay;
        RelativeLayout rlPhone, rlPhoneUser;

        ImageView ivVip;
        TextView tvVip, tvPhone;

        public JustViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Views for item_order_ry, the ORDER layout. This is the widest holder, because different
     * order types switch different groups of these rows on and off.
     */
    class OrderListViewHolder extends ViewHolder {
        TextView tvOrderNum, tvNumber;
        LinearLayout llOrderNum, llNumber;
        TextView tvRefund, tvPrint;
        TextView tvTimeName, tvResName, tvModel, tvCust, tvLoc, tvType, tvOrderType, tvHuiName, tvMap;
        LinearLayout llCust, llLoc, llMoney, llAllMoney, llRes, llHui, llPay;
        RecyclerView ryPro, ryActive;
        LinearLayout llHide, llFee, llDistribution, llDispatch, llTakeoutDiscount, llVoucher, llRemark,
                llRedbag, llManjian, llHongBao, llPs;
        TextView tvFee, tvRes, tvStore, tvAllMoney, tvTime, tvKai,
                tvPs, tvHui, tvManjian, tvManjianName, tvHongbao, tvHongbaoName, tvDistribution, tvDispatch,
                tvTakeoutDiscount, tvVoucher, tvRemark, tvRedbag, tvPay;
        ImageView ivNote;
        RelativeLayout rlBot;

        TextView tvMoney;
        TextView tvMoneyName;

        RelativeLayout rlPhone, rlPhoneUser;
        TextView tvOrderBy, tvContact, tvVip;
        LinearLayout llOrderBy, llPhone, llPhoneUser,
                llGoTime;
        TextView tvNameUser, tvPhoneUser, tvGoTimeName, tvGoTime, tvPhone;

        ImageView ivIcon;
        TextView tvCarName, tvCarTime, tvCarInfo, tvCarCount;
        TextView tvSubs;
        View viewPro, viewCar, viewLine;
        ImageView ivVip;

        public OrderListViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds one MultipleAdapter over mInfoBeans for its whole life and refills that list on each
     * update. The other layouts instead create new nested adapters on every bind.
     */
    class MultipleHolder extends ViewHolder {
        View view_order_kai;
        TextView tv_order_kai;
        TextView tv_order_store_name;
        TextView tv_order_store;
        View view_order_res;
        TextView tv_order_res_name;
        TextView tv_order_res;
        TextView tv_order_number;
        View view_order_hui;
        TextView tv_order_money_name;
        TextView tv_order_money;
        TextView tv_order_time_name;
        ImageView iv_order_monet_note;
        TextView tv_order_all_money_name;
        View view_order_container;
        TextView tv_order_all_money;
        TextView tv_order_money_symbol;
        RecyclerView rv_order_container;
        TextView tv_order_hui_name;
        TextView tv_order_time;
        View view_order_all_money;
        TextView tv_order_hui;
        TextView tv_order_name;
        TextView tv_order_pay_name;
        View view_order_pay;
        TextView tv_order_pay;
        TextView tv_order_model;
        TextView tv_order_type;
        View view_line_hide;
        View view_order_container_line;
        LinearLayout llPhoneUser;
        RelativeLayout rlPhoneUser;
        TextView tvNameUser, tvPhoneUser;
        View view_order_handfee;
        TextView tv_order_handfee_name, tv_order_handfee;
        /**
         * The list is owned by this holder and shared with mAdapter. update clears and refills it
         * in place, then notifies the adapter.
         */
        private final List<NewOrder.InfoBeanX.InfoBean> mInfoBeans;
        private final MultipleAdapter mAdapter;

        /**
         * The three click targets are dereferenced right after super returns, so the base
         * construction must already have set them. Nested scrolling is switched off so the inner
         * list does not scroll separately inside the outer one.
         */
        public MultipleHolder(View itemView) {
            super(itemView);
            view_order_kai.setOnClickListener(this);
            iv_order_monet_note.setOnClickListener(this);
            rlPhoneUser.setOnClickListener(this);

            rv_order_container.setNestedScrollingEnabled(false);
            rv_order_container.setLayoutManager(new LinearLayoutManager(context));
            mInfoBeans = new ArrayList<>();
            mAdapter = new MultipleAdapter(context, mInfoBeans);
            rv_order_container.setAdapter(mAdapter);
        }

        /**
         * Exceptions from any branch are logged rather than thrown, so a failed tap cannot crash
         * the list.
         */
        @Override
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    case R.id.item_order_kai_rl: {
                        // The expanded flag lives on the data item, not on the view, so it
                        // survives recycling. notifyItemChanged triggers a rebind, and update
                        // reads the new selected value to show or hide the container.
                        int position = getLayoutPosition();
                        NewOrder.InfoBeanX infoBeanX = RefundNewAdapter.this.data.get(position);
                        infoBeanX.selected = !infoBeanX.selected;
                        notifyItemChanged(position);
                    }
                    break;
                    case R.id.item_order_monet_note_iv:
                        // Opens a dialog whose formula text says settlement equals the paid amount
                        // minus cross-store commission and minus the fee.
                        new MoneyDialog(context, "结算金额", "结算金额 = 实付金额 - 跨店分佣 - 手续费").show();
                        break;
                    case R.id.rl_phone_user:
                        // Dials the number currently shown in tvPhoneUser, which update last set
                        // from the item's tel.
                        new PhoneDialog(context, tvPhoneUser.getText().toString()).show();
                        break;
                    default:
                        // Ids not handled here go to the base Holder's click handling.
                        super.onClick(v);
                        break;
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }

        @Override
        public NewOrder.InfoBeanX update(Collection<NewOrder.InfoBeanX> data, int position) {
            // super.update fills the shared money and people rows, and the item is then read again
            // from the list at the same position.
            NewOrder.InfoBeanX value = super.update(data, position);
            value = ((List<NewOrder.InfoBeanX>) data).get(position);
            // Type "39" switches to the pay-bill layout. For buy rows the total is labelled 买单金额
            // and shows sum_money; for other rows it is labelled 订单金额 and shows pay_price. Both
            // pass through buildPrice.
            boolean buy = TextUtils.equals("39", value.type);
            // VerifyHelper turns the raw Info list into the beans to display. hasData then decides
            // whether the container list can show at all.
            List<NewOrder.InfoBeanX.InfoBean> beans = VerifyHelper.build(value.Info);
            boolean hasData = VerifyHelper.hasValid(beans);
            mAdapter.setType(value.type);
            tv_order_name.setText("订单号:");
            tv_order_number.setText(value.order_id);
            ViewHelper.setVisibility(tv_order_type, value.orderType);
            tv_order_type.setText(value.orderType);
            tv_order_model.setText(value.state);
            // The product list needs both valid beans and an expanded row. The container block and
            // the hide line follow only the selected flag, and the container's divider copies the
            // list's visibility.
            rv_order_container.setVisibility(hasData && value.selected ? View.VISIBLE : View.GONE);
            view_order_container.setVisibility(value.selected ? View.VISIBLE : View.GONE);
            view_order_container_line.setVisibility(rv_order_container.getVisibility());
            view_line_hide.setVisibility(value.selected ? View.VISIBLE : View.GONE);
            view_order_all_money.setVisibility(View.VISIBLE);
            tv_order_all_money_name.setText(buy ? "买单金额:" : "订单金额:");
            tv_order_all_money.setText(buildPrice(buy ? value.sum_money : value.pay_price));
            // This overrides the VISIBLE set two lines earlier. The final visibility of the total
            // row depends on mAdapter.getType() after setType above.
            ViewHelper.setVisibility(view_order_all_money, 1 != mAdapter.getType());
            // The add-on goods and voucher rows only appear for buy rows whose amount, or
            // discount_money, is not reported as zero by OtherHelper.hasZero.
            view_order_res.setVisibility(!buy || OtherHelper.hasZero(value.amount) ? View.GONE : View.VISIBLE);
            tv_order_res_name.setText("加购商品:");
            tv_order_res.setText(buildPrice(value.amount));
            view_order_hui.setVisibility(!buy || OtherHelper.hasZero(value.discount_money) ? View.GONE : View.VISIBLE);
            tv_order_hui_name.setText("代金券:");
            tv_order_hui.setText(buildPrice(value.discount_money));
            view_order_pay.setVisibility(buy ? View.VISIBLE : View.GONE);
            tv_order_pay_name.setText("实付金额:");
            tv_order_pay.setText(buildPrice(value.pay_price));
            tv_order_money_name.setText("结算金额:");
            tv_order_money_symbol.setText("¥");
            // The settlement amount is shown as received, with a separate "¥" symbol view, and
            // does not go through buildPrice.
            tv_order_money.setText(value.chengjiao_price);
            iv_order_monet_note.setImageResource(R.mipmap.order_fuhao);
            view_order_kai.setVisibility(View.VISIBLE);
            // Arrow icon and label follow selected. Expanded rows show the up arrow with 收起,
            // collapsed rows the down arrow with 展开.
            ViewHelper.setDrawable(tv_order_kai, value.selected ? R.mipmap.arrow_up_grey
                    : R.mipmap.arrow_down_grey).setText(value.selected ? "收起" : "展开");
            tv_order_store_name.setText("下单门店:");
            tv_order_store.setText(value.storeName);
            tv_order_time_name.setText("下单时间:");
            tv_order_time.setText(value.input_time);

            String commission = value.commission;
            // The handling-fee row hides when commission is empty or hasZero says so. Otherwise it
            // shows "-¥ " followed by the commission, so "1.20" shows as "-¥ 1.20".
            if (TextUtils.isEmpty(commission) || OtherHelper.hasZero(commission)) {
                view_order_handfee.setVisibility(View.GONE);
            } else {
                tv_order_handfee.setText("-¥ " + commission);
                view_order_handfee.setVisibility(View.VISIBLE);
            }
            String name = value.name;
            String phoneUser = value.tel;
            // The consignee row shows only when tel has text, the same rule the other layouts use.
            if (TextUtils.isEmpty(phoneUser)) {
                llPhoneUser.setVisibility(View.GONE);
            } else {
                tvNameUser.setText(TextUtils.isEmpty(name) ? "" : name);
                tvPhoneUser.setText(phoneUser);
                llPhoneUser.setVisibility(View.VISIBLE);
            }
            // Clearing and refilling the shared list keeps mAdapter bound to the same list object.
            // A failure is logged and leaves the list in whatever state it reached.
            try {
                mInfoBeans.clear();
                mInfoBeans.addAll(beans);
                mAdapter.notifyDataSetChanged();
            } catch (Throwable e) {
                Log.e(e.toString());
            }
            return value;
        }
    }

    /**
     * Base holder for every layout. It declares four optional money rows and a people row, which
     * update fills when a layout has them. Holder is the generic base that supplies update and
     * click handling.
     */
    @SuppressWarnings("all")
    public class ViewHolder extends Holder<NewOrder.InfoBeanX> {
        View item_order_money_one;
        TextView item_order_money_one_name_tv;
        TextView item_order_money_one_tv;
        View item_order_money_two;
        TextView item_order_money_two_name_tv;
        TextView item_order_money_two_tv;
        View item_order_money_three;
        TextView item_order_money_three_name_tv;
        TextView item_order_money_three_tv;
        View item_order_money_four;
        TextView item_order_money_four_name_tv;
        TextView item_order_money_four_tv;
        View item_order_people;
        ImageView item_order_people_iv;
        TextView item_order_people_tv;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public NewOrder.InfoBeanX update(Collection<NewOrder.InfoBeanX> data, int position) {
            // If the cast or the index lookup fails, the error is logged and null is returned, so
            // callers of super.update may get null.
            NewOrder.InfoBeanX value = null;
            try {
                value = ((List<NewOrder.InfoBeanX>) data).get(position);
            } catch (Throwable e) {
                Log.e(e);
                return value;
            }
            try {
                // Each optional row sits in its own try block and is null-checked. A layout
                // without a row skips it, and a failure in one row does not stop the rows after
                // it.
                if (null != item_order_people) {
                    ViewHelper.setVisibility(item_order_people, value.zhuohao_people_str);
                    if (null != item_order_people_iv) {
                        ImageHelper.imageLoader(context, item_order_people_iv, value.zhuohao_people_pic);
                    }
                    if (null != item_order_people_tv) {
                        item_order_people_tv.setText(value.zhuohao_people_str);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            try {
                if (null != item_order_money_one) {
                    // The coupon row's visibility comes from the coupon_money string through
                    // ViewHelper. The row's label comes from coupon_money_str.
                    ViewHelper.setVisibility(item_order_money_one, value.coupon_money);
                    if (null != item_order_money_one_name_tv) {
                        item_order_money_one_name_tv.setText(value.coupon_money_str);
                    }
                    if (null != item_order_money_one_tv) {
                        item_order_money_one_tv.setText(value.coupon_money);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            try {
                if (null != item_order_money_two) {
                    // Same pattern for the delivery amount: visibility and value from
                    // peisong_money, label from peisong_money_str.
                    ViewHelper.setVisibility(item_order_money_two, value.peisong_money);
                    if (null != item_order_money_two_name_tv) {
                        item_order_money_two_name_tv.setText(value.peisong_money_str);
                    }
                    if (null != item_order_money_two_tv) {
                        item_order_money_two_tv.setText(value.peisong_money);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            try {
                if (null != item_order_money_three) {
                    // Same pattern for the pickup amount, with ziti_money and its label.
                    ViewHelper.setVisibility(item_order_money_three, value.ziti_money);
                    if (null != item_order_money_three_name_tv) {
                        item_order_money_three_name_tv.setText(value.ziti_money_str);
                    }
                    if (null != item_order_money_three_tv) {
                        item_order_money_three_tv.setText(value.ziti_money);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            try {
                if (null != item_order_money_four) {
                    // Same pattern for the packing amount, with pack_money and its label.
                    ViewHelper.setVisibility(item_order_money_four, value.pack_money);
                    if (null != item_order_money_four_name_tv) {
                        item_order_money_four_name_tv.setText(value.pack_money_str);
                    }
                    if (null != item_order_money_four_tv) {
                        item_order_money_four_tv.setText(value.pack_money);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            return value;
        }
    }

    /**
     * Removes every "+", "￥" and "¥", then puts a single "¥" in front of the first run of digits.
     * For example, "+¥12.50" becomes "12.50" and then "¥12.50", and "-3" becomes "-¥3". A value
     * with no digits comes back stripped but without a symbol. An exception leaves value as it was
     * when the error happened.
     */
    private CharSequence buildPrice(String value) {
        try {
            value = StringHandler.defVal(value);
            if (!StringHandler.isEmpty(value)) {
                List<String> symbols = Arrays.asList("+", "￥", "¥");
                for (String symbol : symbols) {
                    value = value.replace(symbol, "");
                }
                StringBuilder builder = new StringBuilder(value);
                Matcher matcher = Pattern.compile("\\d+").matcher(value);
                if (matcher.find()) {
                    builder.insert(matcher.start(), "¥");
                    value = builder.toString();
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return value;
    }

    /**
     * Does nothing unless there is a QR code. The tips text is looked up in args and falls back to
     * the fixed two-line rider prompt when none is found. The dialog callback closes only the
     * first Dialog among the objects passed back and then stops.
     */
    private void showScanDialog(String qrCode, Object... args) {
        try {
            if (!StringHandler.isEmpty(qrCode)) {
                String tips = StringHandler.defVal(StringHandler.find("待骑手扫一扫\n快速取货", args), "待骑手扫一扫\n快速取货");
                TipsHelper.showScanDialog(context, qrCode, tips, (type, dialogs) -> {
                    try {
                        for (Object dialog : dialogs) {
                            if (dialog instanceof Dialog) {
                                ((Dialog) dialog).dismiss();
                                return;
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Chooses a printer only when the printing flag is "1". Any other value, null included, shows
     * 请设置打印机.
     */
    private void printOrder(String printingType, String orderId, String mode) {
        if ("1".equals(printingType)) {
            choosePrinter(context, orderId, mode);
        } else {
            showToast("请设置打印机");
        }
    }

    /**
     * Only writes the content and device list to the log. Nothing is sent to a printer here.
     */
    private void doPrint(String content, String devices) {
        Log.e(StringHandler.format("%s -> %s", content, devices));
    }

    /**
     * Shorthand for checking that the host IndexActivity reports type 1.
     */
    private boolean hasServerType(Context context) {
        return hasServerType(context, 1);
    }

    /**
     * True only when context is an IndexActivity whose getType() equals type. For example, a host
     * reporting 10 makes choosePrinter take the bound-device path.
     */
    private boolean hasServerType(Context context, int type) {
        return context instanceof IndexActivity && type == ((IndexActivity) context).getType();
    }

    /**
     * Outside IndexActivity the callback receives 0. That value is not a DeviceDataBean, so
     * choosePrinter shows 获取设备失败.
     */
    private void findBindDevices(BCallback<Integer> callback) {
        try {
            if (context instanceof IndexActivity) {
                ((IndexActivity) context).findBindDevices(callback);
            } else if (null != callback) {
                callback.call(0);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Turns each bound device into a chooser entry and shows the picker. When devices is null or
     * empty it shows 请先绑定设备！ and no dialog opens.
     */
    private void showDevices(String orderId, Collection<DeviceBean> devices) {
        try {
            if (null != devices && !devices.isEmpty()) {
                List<NewPrintList.ListBean> list = new ArrayList<>();
                for (DeviceBean bean : devices) {
                    list.add(NewPrintList.ListBean.build(bean));
                }
                PrintChooseDialog dialog = new PrintChooseDialog(context, "选择打印机", list);
                dialog.setClickListener(new PrintChooseDialog.OnClickListener() {
                    @Override
                    public void doConfirm(Collection<String> datas, String type) {
                        try {
                            Log.e(StringHandler.format("%s -> %s -> %s", orderId, type, datas));
                            // An empty selection does nothing and leaves the dialog open. If the
                            // chosen devices are not all reported open by BluetoothHelper, a toast
                            // asks the user to turn on Bluetooth and the dialog also stays open.
                            if (null != datas && !datas.isEmpty()) {
                                if (!BluetoothHelper.hasOpenDevice(datas)) {
                                    showToast("请先打开蓝牙");
                                } else {
                                    // The chosen device ids are sent as a JSON array together with
                                    // the order id. The callback prints only when it gets back an
                                    // OrderPrintDataBean with a non-empty item list; anything else
                                    // shows 获取订单失败.
                                    findPrintOrder((args) -> {
                                        try {
                                            if (null != args && args.length > 0 && args[0] instanceof OrderPrintDataBean) {
                                                OrderPrintDataBean dataBean = (OrderPrintDataBean) args[0];
                                                List<NewPrintData> items = dataBean.items;
                                                if (null != items && !items.isEmpty()) {
                                                    // prefer the devices returned with the order, else the chosen ones
                                                    Collection<String> targets = ObjectHelper.defValue(dataBean.devices, datas);
                                                    sendToDevice(items, ObjectHelper.array(targets));
                                                } else {
                                                    showToast("获取订单失败");
                                                }
                                            } else {
                                                showToast("获取订单失败");
                                            }
                                        } catch (Throwable e) {
                                            Log.e(e);
                                        }
                                        return 1;
                                    }, new Gson().toJson(datas), orderId);
                                    // The dialog closes as soon as the request is issued, before
                                    // the callback reports a result.
                                    dialog.dismiss();
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                showToast("请先绑定设备！");
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Hands the request to an IndexActivity host. Anywhere else the callback gets 0, which is not
     * an OrderPrintDataBean, so showDevices reports 获取订单失败.
     */
    private void findPrintOrder(BCallback<Integer> callback, String devices, String orderId) {
        try {
            if (context instanceof IndexActivity) {
                ((IndexActivity) context).findPrintOrder(callback, devices, orderId);
            } else if (null != callback) {
                callback.call(0);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Builds the byte chunks once and writes all of them, in order, to each device in turn. A
     * failure on one device is logged and the loop goes on to the next. An empty device list, or
     * an empty chunk list, sends nothing.
     */
    private void sendToDevice(List<NewPrintData> items, String... devices) {
        try {
            if (null != devices && devices.length > 0) {
                List<byte[]> array = TemplateHandler.build(items);
                if (!array.isEmpty()) {
                    for (String device : devices) {
                        try {
                            DeviceHandler.DeviceEnhance enhance = DeviceHandler.build(device);
                            for (byte[] bytes : array) {
                                enhance.write(bytes);
                            }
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
     * The context parameter, not the adapter's field, decides the path. A host reporting type 10
     * uses the bound-device flow; everything else posts id, token and order_id to the print-list
     * endpoint. Either way the outcome is reported later in a callback.
     */
    private void choosePrinter(Context context, String orderId, String mode) {
        Log.e(StringHandler.format("%s -> %s", orderId, context));
        if (hasServerType(context, 10)) {
            findBindDevices((args) -> {
                try {
                    // Only a DeviceDataBean as the first callback argument leads to the device
                    // picker. Anything else, including the 0 sent when the host is not an
                    // IndexActivity, shows 获取设备失败.
                    if (null != args && args.length > 0 && args[0] instanceof DeviceDataBean) {
                        DeviceDataBean dataBean = (DeviceDataBean) args[0];
                        showDevices(orderId, dataBean.items);
                    } else {
                        showToast("获取设备失败");
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                return 1;
            });
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("id", Config.ID);
            params.put("token", Config.TOKEN);
            params.put("order_id", orderId);
            NetRequest.postFormRequest(Config.NEWWIFIPRINTURL, params, new NetRequest.CallBack() {
                @Override
                public void requestSuccess(String result) throws Exception {
                    Result<NewPrintList> sweetApiResult = Result.fromJson(result, NewPrintList.class);
                    String responseString = sweetApiResult.getCode();
                    // On code "200" the chooser gets the printers of the first returned group
                    // only. Any other code shows the server's message as a toast.
                    if ("200".equals(responseString)) {
                        List<NewPrintList> list = sweetApiResult.getData();
                        Log.d(StringHandler.format("Printer -> %s", list));
                        if (null != list && !list.isEmpty()) {
                            showPrinterChooser(context, orderId, mode, list.get(0).list);
                        } else {
                            // When the server returns no printers but a Bluetooth address is
                            // stored, the chooser still opens with an empty list.
                            // showPrinterChooser may then add the stored Bluetooth printer to it.
                            if (hasDevice()) {
                                showPrinterChooser(context, orderId, mode, new ArrayList<>());
                            } else {
                                showToast("请设置打印机");
                            }
                        }
                    } else {
                        String message = sweetApiResult.getMsg();
                        showToast(message);
                    }


                }

                @Override
                public void requestFailure(Throwable t) {
                    // Any transport failure shows the same slow-network toast. The server's error
                    // is not shown.
                    showToast("网络连接慢,请稍后重试");
                }
            });
        }
    }

    /**
     * Adds the stored Bluetooth printer, if any, to the list it is given, with printer_sn "1".
     * That list comes from the server response, so the response object gains the extra entry. The
     * stored printer name is preselected in the dialog.
     */
    private void showPrinterChooser(Context context, final String orderId, final String mode, List<NewPrintList.ListBean> list) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("bluetooth", context.MODE_PRIVATE);
        String data = sharedPreferences.getString("bound", "");
        final String names = sharedPreferences.getString("boundname", "");
        Log.e(StringHandler.format("%s -> %s", names, data));
        // The extra entry depends on "boundname", while hasDevice and printChosen check "bound".
        // So a stored address with no stored name gives a chooser that has no Bluetooth entry.
        if (!"".equals(names)) {
            NewPrintList.ListBean bean = new NewPrintList.ListBean();
            bean.setPrinter_sn("1");
            bean.setPrinter_title(names);
            list.add(bean);
        }
        PrintChooseDialog dialog = new PrintChooseDialog(context, "选择打印机", list);
        dialog.setClickListener(new PrintChooseDialog.OnClickListener() {
            @Override
            public void doConfirm(Collection<String> datas, String type) {
                Log.e(StringHandler.format("%s -> %s -> %s", orderId, type, datas));
                // Type "1" with Bluetooth reported as off shows a toast and keeps the dialog open.
                if ("1".equals(type) && !BluetoothHelper.enable()) {
                    showToast("请先打开蓝牙开关");
                } else {
                    // An empty selection with a type other than "1" returns silently and leaves
                    // the dialog open. With type "1" it carries on, and printChosen reports 请选择打印机.
                    if (datas == null || datas.isEmpty()) {
                        if (!"1".equals(type)) {
                            return;
                        }
                    }
                    // Exceptions from printChosen are logged, and the dialog closes either way.
                    try {
                        if (!StringHandler.equals(Integer.valueOf(1), mode)) {
                            printChosen(context, orderId, datas, type);
                        } else {
                            printChosen(context, orderId, datas, type);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    dialog.dismiss();
                }
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        }).onDefaultSelected(names);
        dialog.show();
    }

    /**
     * True when a non-empty address is stored under "bound" in the "bluetooth" preferences. A
     * lookup failure counts as false.
     */
    private boolean hasDevice() {
        boolean result = false;
        try {
            result = !StringHandler.isEmpty(SharedPrefsHelper.getNValue("bluetooth", "bound"));
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    /**
     * Needs a non-empty selection, shown as 请选择打印机 when empty, and a stored Bluetooth address,
     * shown as 请设置打印机 when missing. It then fetches print data for the chosen ids and writes it to
     * the device at the stored address, not to the chosen devices.
     */
    private void printChosen(Context context, String orderId, Collection<String> datas, String type) {
        if (datas != null && !datas.isEmpty()) {
            String data = new Gson().toJson(datas);
            String device = SharedPrefsHelper.getNValue("bluetooth", "bound");
            if (StringHandler.isEmpty(device)) {
                showToast("请设置打印机");
            } else {
                // The selection travels as a JSON array string. The result arrives asynchronously
                // in onSuccessful or onFailure.
                PrintRequestHelper.Companion.queryData(context, "1", data, orderId, new Callback<PrintRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(PrintRespBean value) {
                        try {
                            Log.e(value);
                            // Printing continues only when StatusHandler.statusCodeHandler returns
                            // false for the response. An empty template result is reported with
                            // the network message.
                            if (!StatusHandler.statusCodeHandler(context, value)) {
                                List<byte[]> array = TemplateNewHandler.Companion.build(value);
                                if (array.isEmpty()) {
                                    showToast(StringHelper.getNetworkString());
                                } else {
                                    // A null device handle stops the print with 打印机连接失败 before any
                                    // chunk is written.
                                    DeviceHandler.DeviceEnhance enhance = DeviceHandler.build(device);
                                    if (null == enhance) {
                                        showToast("打印机连接失败");
                                        return;
                                    }
                                    for (byte[] bytes : array) {
                                        enhance.write(bytes);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }


                    @Override
                    public void onFailure(Throwable t) {
                        showToast(StringHelper.getNetworkString());
                        Log.e(t);
                    }
                });
            }
        } else {
            showToast("请选择打印机");
        }
    }

    /**
     * Downloads print bytes for an order and writes them to the given device. It is static, so it
     * can be called without an adapter, and its toasts go through the static showToast. Every
     * failure path ends in a toast and a log entry instead of an exception.
     */
    public static void requestPrintInfo(Context context, String orderId, String device) {
        try {
            // Without a connection, only the network message is shown and no request is made.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                IntrepidApplication application = IntrepidApplication.getInstance();
                // The request carries the application's id, pid, token and user id along with the
                // order id, and is tagged with context.
                String url = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/PrinterProgressA.php");
                RequestHelper.execute(OkGo.post(url).tag(context)
                                .params("id", application.getId())
                                .params("pid", application.getPid())
                                .params("token", application.getToken())
                                .params("userIdBuss", application.getUid())
                                .params("order_id", orderId)
                        , new Callback<PrintInfoRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(PrintInfoRespBean value) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(context, value)) {
                                        String data = value.data;
                                        if (StringHandler.isEmpty(data)) {
                                            showToast("获取信息失败");
                                        } else {
                                            List<byte[]> datas = new ArrayList<>();
                                            // data is Base64 text that decodes to a JSON array of
                                            // arrays of numbers, each inner array being one chunk
                                            // to write.
                                            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                                            data = new String(bytes, Charset.defaultCharset());
                                            // Gson reads untyped JSON numbers as Double, which is
                                            // why each element is converted with byteValue below.
                                            // Elements that are not lists are skipped.
                                            List<Object> list = new Gson().fromJson(data, new TypeToken<List<Object>>() {
                                            }.getType());
                                            if (null != list && !list.isEmpty()) {
                                                for (Object v : list) {
                                                    try {
                                                        if (v instanceof List) {
                                                            List<Number> l = (List<Number>) v;
                                                            byte[] b = new byte[l.size()];
                                                            for (int i = 0; i < l.size(); i++) {
                                                                try {
                                                                    // byteValue narrows each value, so 65.0 becomes 65
                                                                    // and 200.0 becomes -56. A single bad element is
                                                                    // logged and left as 0 in the array, which has the
                                                                    // full inner-list length.
                                                                    b[i] = l.get(i).byteValue();
                                                                } catch (Throwable e) {
                                                                    Log.e(e);
                                                                }
                                                            }
                                                            datas.add(b);
                                                        }
                                                    } catch (Throwable e) {
                                                        Log.e(e);
                                                    }
                                                }
                                            }
                                            // When no chunk could be built, nothing is written and
                                            // 打印失败 is shown.
                                            if (datas.isEmpty()) {
                                                showToast("打印失败");
                                            } else {
                                                DeviceHandler.DeviceEnhance enhance = DeviceHandler.build(device);
                                                if (null == enhance) {
                                                    showToast("打印机连接失败");
                                                } else {
                                                    for (byte[] bytes1 : datas) {
                                                        try {
                                                            enhance.write(bytes1);
                                                        } catch (Throwable e) {
                                                            Log.e(e);
                                                        }
                                                    }
                                                    // 打印成功 is shown once the loop ends, even if some
                                                    // chunk writes failed and were only logged.
                                                    showToast("打印成功");
                                                }
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    showToast("获取信息失败");
                                    Log.e(e);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                showToast("获取信息失败");
                                Log.e(t);
                            }
                        });
            }
        } catch (Throwable e) {
            showToast("获取信息失败");
            Log.e(e);
        }
    }

    /**
     * Acts only when type is "1". It connects to the stored Bluetooth address, hands the data to
     * PrintPre.getPrint and reports success or failure. A missing address shows 请设置打印机 and a
     * failed connection shows 打印机连接失败.
     */
    private void printToBoundDevice(Context context, List<NewPrintData> data, String type) {
        Log.d(StringHandler.format("Blue -> %s", type));
        if ("1".equals(type)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("bluetooth", context.MODE_PRIVATE);
            String dataSource = sharedPreferences.getString("bound", "");
            Log.d(StringHandler.format("Device -> %s", dataSource));
            if (!"".equals(dataSource)) {
                if (connBlue(dataSource)) {
                    if (PrintPre.getPrint(printDataService, data)) {
                        showToast("打印成功");
                    } else {
                        showToast("打印失败");
                    }
                } else {
                    showToast("打印机连接失败");
                }
            } else {
                showToast("请设置打印机");
            }
        }

    }

    /**
     * Replaces printDataService with a new service for address on every call and returns whether
     * it connected. Later print calls use this latest instance.
     */
    public boolean connBlue(String address) {
        printDataService = new PrintDataService(context, address);
        return printDataService.connect();
    }

    /**
     * Prints a QR bitmap generated from a fixed string, then feeds five blank lines. It needs
     * connBlue to have run first.
     */
    private boolean getPrint() {
        Bitmap qrCode = QRHelper.generateBitmap("www.baidu.com");
        Log.d(StringHandler.format("Bitmap -> %s", qrCode));
        printDataService.print(PrintDataService.draw2PxPoint(PrintDataService.compressPic(qrCode)));
        printDataService.printText("\n\n\n\n\n");
        return true;
    }

    /**
     * Prints the first element of list only, repeated print_count times, provided
     * PrintHelper.workable accepts its print mode. The list must be non-empty, and print_count
     * must parse as an integer; "2" gives two copies and "0" gives none.
     */
    private boolean getPrint(List<AutoPrintData> list) {
        String print_count = list.get(0).getPrint_count();//数量
        String mode = list.get(0).getPrint_mode();
        if (PrintHelper.workable(mode)) {
            for (int i = 0; i < Integer.parseInt(print_count); i++) {
                // Each copy starts from a reset, so the centred double-size title does not take
                // over formatting left from the previous copy.
                printDataService.selectCommand(PrintDataService.RESET);
                printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                printDataService.selectCommand(PrintDataService.ALIGN_CENTER);
                printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT_WIDTH);
                printDataService.printText("\n");
                printDataService.printText(list.get(0).getTitle() + "\n\n");
                printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT);
                printDataService.selectCommand(PrintDataService.ALIGN_LEFT);
                printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                String zhuohao = list.get(0).getZhuohao();
                // Missing table or people values print as dash placeholders, so the header line
                // always has both parts.
                if (zhuohao == null || "".equals(zhuohao)) {
                    zhuohao = "桌号: -";
                }
                String people_num = list.get(0).getPeople_num();
                if (people_num == null || "".equals(people_num)) {
                    people_num = "人数: -";
                }
                printDataService.printText(zhuohao + "   " + people_num + "\n\n");
                printDataService.selectCommand(PrintDataService.NORMAL);
                printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                printDataService.printText("订单编号:" + list.get(0).getOrder_id() + "\n");//订单号
                printDataService.printText(list.get(0).getInput_time() + "\n");//时间
                printDataService.printText("--------------------------------\n");
                printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT);
                printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                List<AutoPrintData.DatalistBean> datalist = list.get(0).getDatalist();//商品
                if (datalist != null && datalist.size() > 0) {
                    for (int j = 0; j < datalist.size(); j++) {
                        printDataService.printText(datalist.get(j).getProname() + "\n");
                        printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                        // Each product prints its name on one line, then unit price, quantity and
                        // line total as three columns, with "¥" added in front of both prices.
                        printDataService.printText(printDataService.printThreeData("¥" + datalist.get(j).getPrice()
                                , datalist.get(j).getNum(), "¥" + datalist.get(j).getTotal_price() + "\n\n"));
                    }
                }
                printDataService.selectCommand(PrintDataService.NORMAL);
                printDataService.printText("--------------------------------");
                printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT);
                // The totals block prints the merchant's received amount in double height, then
                // the original price and the discount in normal size.
                printDataService.printText(printDataService.printTwoData("商家实收", list.get(0).getOrder_total() + "\n\n"));
                printDataService.selectCommand(PrintDataService.NORMAL);
                printDataService.printText(printDataService.printTwoData("原价", list.get(0).getYuanjia() + "\n"));
                printDataService.printText(printDataService.printTwoData("优惠", list.get(0).getLess_total() + "\n"));
                printDataService.printText("--------------------------------\n");
                String name = list.get(0).getName();//姓名
                // Name, phone and address lines print only when the value is non-null and
                // non-empty. Only the address line adds a separator after it.
                if (name != null && !"".equals(name)) {
                    printDataService.printText(printDataService.printTwoData("姓名", name + "\n"));
                }
                String tel = list.get(0).getTel();//电话
                if (tel != null && !"".equals(tel)) {
                    printDataService.printText(printDataService.printTwoData("电话", tel + "\n"));
                }
                String address1 = list.get(0).getAddress();//地址
                if (address1 != null && !"".equals(address1)) {
                    printDataService.printText(printDataService.printTwoData("地址", address1 + "\n"));
                    printDataService.printText("--------------------------------\n");
                }
                if (!"".equals(list.get(0).getBeizhu())) {
                    printDataService.printText("备注:" + list.get(0).getBeizhu());
                }
                printDataService.printText("\n\n\n\n");
            }

        }
        return true;
    }

    /**
     * Static so the static requestPrintInfo can use it too. Display errors are logged and
     * swallowed, so a toast can never break the calling handler.
     */
    private static <T> void showToast(T message) {
        try {
            ToastHandler.builder.display(message);
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
