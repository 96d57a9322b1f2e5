/*
 * Shows the details of one order whose id arrives in the launching Intent. onCreate inflates the
 * layout, binds the views, registers the activity with ScreenManager, builds a presenter with this
 * activity as its ViewBillOrder, sets the starting visibility of several rows, and asks the
 * presenter for the order. The presenter answers through showData, which fills the text fields,
 * hides rows whose value is an empty string and attaches the product list adapter. onClick serves
 * the back button, note icon, expand toggle and phone number. onShow and onUserErr have empty
 * bodies.
 */
package com.pribevia.work.benefitlife.crash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.BillOrder;
import com.pribevia.work.benefitlife.crash.present.BillOrderPresentImp;
import com.pribevia.work.benefitlife.crash.present.ViewBillOrder;
import com.pribevia.work.benefitlife.order.ProductAdapter;
import com.pribevia.work.benefitlife.utils.DialogUtil.MoneyDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.PhoneDialog;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.List;

/**
 * Plays two roles: click listener for the bound views, and the view side that the presenter
 * reports to.
 */
public class BillOrderActivity extends BaseActivity implements View.OnClickListener, ViewBillOrder {
    /**
     * Built in onCreate from this activity before getOrder is called, so it is non-null whenever a
     * presenter callback can arrive.
     */
    BillOrderPresentImp billOrderPresentImp;
    /**
     * Value of the Intent extra "id"; it is null when the extra is absent, and is passed to the
     * presenter unchanged.
     */
    String orderId;

    //toolbar
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;

    @BindView(R.id.bill_order_loading)
    View viewLoading;
    @BindView(R.id.bill_order_nodata)
    View viewNoData;

    @BindView(R.id.item_order_order_by_ll)
    LinearLayout llOrderBy;

    @BindView(R.id.item_order_num_ll)
    LinearLayout llOrderNum;
    @BindView(R.id.item_order_num_tv)
    TextView tvOrderNum;

    @BindView(R.id.item_order_loc_ll)
    LinearLayout llLoc;//位置
    @BindView(R.id.item_order_loc_tv)
    TextView tvLoc;
    @BindView(R.id.item_order_cust_ll)
    LinearLayout llCust;//人数
    @BindView(R.id.item_order_cust_tv)
    TextView tvCust;

    @BindView(R.id.item_order_model_tv)
    TextView tvModel;//模式
    @BindView(R.id.item_order_vip_iv)
    ImageView ivVip;//VIP图片
    @BindView(R.id.item_order_vip_tv)
    TextView tvVip;//VIP

    @BindView(R.id.item_order_phone_rl)
    RelativeLayout rlPhone;//电话layout
    @BindView(R.id.item_order_phone_tv)
    TextView tvPhone;

    @BindView(R.id.item_order_money_name_tv)
    TextView tvMoneyName;//金额名称
    @BindView(R.id.item_order_money_tv)
    TextView tvMoney;
    @BindView(R.id.item_order_monet_note_iv)
    ImageView ivNote;

    @BindView(R.id.item_order_kai_tv)
    TextView tvKai;

    @BindView(R.id.item_order_store_tv)
    TextView tvStore;
    @BindView(R.id.item_order_time_name_tv)
    TextView tvTimeName;
    @BindView(R.id.item_order_time_tv)
    TextView tvTime;
    @BindView(R.id.item_order_type_tv)
    TextView tvType;

    @BindView(R.id.item_order_number_ll)
    LinearLayout llNumber;

    @BindView(R.id.item_order_buy_hide_ll)
    LinearLayout llBuyHide;
    @BindView(R.id.item_order_di_money_tv)
    TextView tvBuyMoney;
    @BindView(R.id.item_order_buy_redu_tv)
    TextView tvRedu;
    @BindView(R.id.item_order_buy_zhekou_tv)
    TextView tvBuyZhe;//折扣
    @BindView(R.id.item_order_buy_hui_tv)
    TextView tvBuyHui;

    @BindView(R.id.item_order_hide_ll)
    LinearLayout llHide;


    @BindView(R.id.item_order_pro_ry)
    RecyclerView ryPro;//商品列表
    @BindView(R.id.item_order_all_money_tv)
    TextView tvAllMoney;

    @BindView(R.id.item_order_hui_ll)
    LinearLayout llHui;
    @BindView(R.id.item_order_hui_tv)
    TextView tvHui;

    @BindView(R.id.item_order_res_name_tv)
    TextView tvResName;
    @BindView(R.id.item_order_res_tv)
    TextView tvRes;
    @BindView(R.id.item_order_subs_tv)
    TextView tvSubs;

    @BindView(R.id.item_order_manjian_ll)
    LinearLayout llManjian;
    @BindView(R.id.item_order_manjian_name_tv)
    TextView tvManjianName;
    @BindView(R.id.item_order_manjian_tv)
    TextView tvManjian;

    @BindView(R.id.item_order_hongbao_ll)
    LinearLayout llHongBao;
    @BindView(R.id.item_order_hongbao_name_tv)
    TextView tvHongbaoName;
    @BindView(R.id.item_order_hongbao_tv)
    TextView tvHongbao;


    /**
     * Step order matters. ButterKnife.bind needs the content view set first, every bound field is
     * null until bind runs, and the presenter must exist before getOrder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_order);
        // Looks views up in the content view set just above. The Unbinder it returns is not kept.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        billOrderPresentImp =new BillOrderPresentImp(this);

        tvTitle.setText("订单详情");

        orderId=getIntent().getStringExtra("id");
        Log.d("TAG","id"+orderId);

        // Hidden before the request even starts; no shown code makes it visible again.
        viewLoading.setVisibility(View.GONE);

        llOrderBy.setVisibility(View.GONE);
        llOrderNum.setVisibility(View.VISIBLE);
        llNumber.setVisibility(View.GONE);

        // Last step; results come back through showData, onShow or onUserErr.
        billOrderPresentImp.getOrder(orderId);
    }




    /**
     * Reached through the binder's debounced listeners. After showData runs, taps on ivNote and
     * tvKai go to the listeners set there instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.head_back_rl:
                finish();
                break;

            case R.id.item_order_monet_note_iv://结算金额
                new MoneyDialog(this,"结算金额","结算金额 = 实付金额 - 跨店分佣 - 手续费").show();
                break;

            case R.id.item_order_kai_tv://展开
                // The toggle's state lives only in tvKai's text, and any text other than "展开"
                // counts as expanded. Example: "展开" becomes "收起" and shows llHide; the next tap
                // restores "展开" and hides llHide.
                if ("展开".equals(tvKai.getText().toString())) {
                    tvKai.setText("收起");
                    llHide.setVisibility(View.VISIBLE);
                } else {
                    tvKai.setText("展开");
                    llHide.setVisibility(View.GONE);
                }
                break;

            case R.id.item_order_phone_tv://电话
                // Dials whatever tvPhone currently shows, which is the mobile value from showData
                // or the layout's initial text if no data has arrived.
                new PhoneDialog(this,tvPhone.getText().toString()).show();
                break;
        }
    }



    /**
     * Requires billOrders and the first element's info list to be non-empty, since get(0) throws
     * otherwise. Only the first info entry is read.
     */
    @Override
    public void showData(List<BillOrder> billOrders) {
        List<BillOrder.InfoBean> infoBeen = billOrders.get(0).getInfo();

        //VIP
        String vip = infoBeen.get(0).getVip();
        // Any value other than "0", including null, shows the VIP icon.
        if (!"0".equals(vip)){
            ivVip.setVisibility(View.VISIBLE);
        }else {
            ivVip.setVisibility(View.GONE);
        }

        //电话
        String phone = infoBeen.get(0).getMobile();
        // Only an exact empty string hides the row. A null phone is passed to setText, which shows
        // empty text.
        if ("".equals(phone)){
            rlPhone.setVisibility(View.GONE);
        }else {
            tvPhone.setText(phone);
        }

        //位置
        String wei = infoBeen.get(0).getZhuohao();
        if ("".equals(wei)){
            llLoc.setVisibility(View.GONE);
        }else {
            tvLoc.setText(wei);
        }

        //人数
        String number = infoBeen.get(0).getProple_num();
        if ("".equals(number)){
            llCust.setVisibility(View.GONE);
        }else {
            tvCust.setText(number);
        }

        // The price string is shown as received, with no formatting.
        tvMoney.setText(infoBeen.get(0).getChengjiao_price());

        //note
        ivNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MoneyDialog(BillOrderActivity.this,"结算金额","结算金额 = 实付金额 - 跨店分佣 - 手续费").show();
            }
        });

        // The layout manager is set before the adapter so the RecyclerView can lay out the
        // pro_info items.
        ryPro.setLayoutManager(new LinearLayoutManager(this));
        ryPro.setAdapter(new ProductAdapter(this, infoBeen.get(0).getPro_info()));
        //展开
        tvKai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("展开".equals(tvKai.getText().toString())) {
                    tvKai.setText("收起");
                    llHide.setVisibility(View.VISIBLE);
                } else {
                    tvKai.setText("展开");
                    llHide.setVisibility(View.GONE);
                }
            }
        });

        //店铺名称
        String  store=infoBeen.get(0).getStore_name();
        //下单时间
        String time=infoBeen.get(0).getCj_time();
        //来源
        String type=infoBeen.get(0).getSource();

        tvStore.setText(store);
        tvTime.setText(time);
        tvType.setText(type);
    }

    @Override
    public void onShow(String msg) {

    }

    @Override
    public void onUserErr(String msg) {

    }
}
