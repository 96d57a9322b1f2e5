/*
 * Shows the refund records of one order: onCreate takes the order id from the "oid" extra and
 * getWData posts it with the stored id and token to the refund list URL. Only the first RefundInfo
 * of the reply is read; it supplies the refund list, order amounts, products and member details.
 * The reply code picks the visible panel: 200 shows the scroll content, 404 and 405 go to
 * onLoginErr, and any other code or a network failure shows the no-data view. When a later login
 * succeeds, onSuccess sends the request again.
 */
package com.pribevia.work.benefitlife.refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.Member;
import com.pribevia.work.benefitlife.bean.Product;
import com.pribevia.work.benefitlife.bean.Refund;
import com.pribevia.work.benefitlife.bean.RefundInfo;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.Scan;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.order.ProductAdapter;
import com.pribevia.work.benefitlife.refund.adapter.RefundScanAdapter;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.PhoneDialog;
import com.pribevia.work.benefitlife.utils.MyItemDecoration;
import com.pribevia.work.benefitlife.utils.ScreenManager;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundScanActivity extends BaseActivity implements View.OnClickListener {

    // Views below are bound by RefundScanActivity$$ViewBinder
    RelativeLayout rlBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    TextView tvOrderIcon;
    TextView tvOrderNo;
    RecyclerView recyclerViewOrder;
    TextView tvAmt;
    TextView tvMoney;
    TextView tvPay;
    TextView tvYue;
    TextView tvWeixin;
    TextView tvStore;
    TextView tvStoreNoney;

    TextView tvUser;
    LinearLayout llPhone;
    TextView tvPhone;
    TextView tvVipCode;
    TextView tvVipLevel;

    View viewLoading;
    View viewNodata;
    ScrollView viewSc;

    LoginPresentImp loginPresentImp;
    String userCode, pwd, saleCode, role;
    Intent intent;
    /**
     * Replaced in onCreate by the "oid" extra, which is null when the intent carries no such
     * extra.
     */
    String oid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_scan);
        // Must follow setContentView, since the binder looks the ids up in the inflated layout;
        // until then every view field is null.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        loginPresentImp = new LoginPresentImp(this);
        role = Config.ROLE;
        tvTitle.setText("退款记录");
        // A missing extra leaves oid null, and that null is what goes into the request map as
        // order_id.
        oid = getIntent().getStringExtra("oid");
        getWData();
    }

    /**
     * Sends the refund list request and fills the page from the reply; it is called from onCreate
     * and from onSuccess.
     */
    public void getWData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("order_id", oid);
        map.put("type","1");

        Log.d("TAG", "order_id=" + oid);
        NetRequest.postFormRequest(Config.REFUNDLISTURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // The reply is parsed with RefundInfo as the data element type; code is a string,
                // so it is compared with "200", "404" and "405" as text.
                Result info = Result.fromJson(result, RefundInfo.class);
                String code = info.getCode();
                String msg = info.getMsg();
                if ("200".equals(code)) {
                    viewLoading.setVisibility(View.GONE);
                    viewNodata.setVisibility(View.GONE);
                    viewSc.setVisibility(View.VISIBLE);

                    List<RefundInfo> list = info.getData();
                    // Only element 0 of data is used, so a 200 reply is expected to carry at least
                    // one entry with returns, dingdan and member set.
                    List<Refund> refunds = list.get(0).getReturns();
                    Scan scan = list.get(0).getDingdan();
                    Member member = list.get(0).getMember();
                    Log.d("TAG", refunds.toString());
                    Log.d("TAG", scan.toString());
                    Log.d("TAG", member.toString());

                    recyclerView.setLayoutManager(new LinearLayoutManager(RefundScanActivity.this));
                    recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));
                    recyclerView.setAdapter(new RefundScanAdapter(RefundScanActivity.this, refunds));

                    tvOrderNo.setText(scan.getId());
                    // tvAmt and tvMoney both show zongjia, and tvPay and tvStoreNoney (below) both
                    // show chengjiao_price.
                    tvAmt.setText(scan.getZongjia());
                    tvMoney.setText(scan.getZongjia());
                    tvPay.setText(scan.getChengjiao_price());
                    tvYue.setText(scan.getUse_balance());
                    tvWeixin.setText(scan.getWeixin_price());
                    tvStore.setText(scan.getStore_name());
                    tvStoreNoney.setText(scan.getChengjiao_price());

                    List<Product> products = scan.getPro_info();
                    recyclerViewOrder.setLayoutManager(new LinearLayoutManager(RefundScanActivity.this));
                    recyclerViewOrder.addItemDecoration(new DividerItemDecoration(RefundScanActivity.this, DividerItemDecoration.VERTICAL));
                    recyclerViewOrder.setAdapter(new ProductAdapter(RefundScanActivity.this, products));

                    tvUser.setText(member.getNick_name());
                    // Only an exactly empty mobile hides the phone row; a null mobile takes the
                    // else branch.
                    if ("".equals(member.getMobile())) {
                        llPhone.setVisibility(View.GONE);
                        tvPhone.setVisibility(View.GONE);
                    } else {
                        tvPhone.setText(member.getMobile());
                        tvPhone.setVisibility(View.VISIBLE);
                    }
                    // The listener reads tvPhone's text at tap time, so PhoneDialog gets whatever
                    // number the view is showing then.
                    tvPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new PhoneDialog(RefundScanActivity.this, tvPhone.getText().toString()).show();
                        }
                    });
                    tvVipCode.setText(member.getId());
                    // A vip value of exactly "0" shows 普通会员 (regular member); any other value,
                    // null included, shows VIP会员.
                    if ("0".equals(member.getVip())) {
                        tvVipLevel.setText("普通会员");
                    } else {
                        tvVipLevel.setText("VIP会员");
                    }
                } else if ("404".equals(code)) {
                    // Both 404 and 405 pass the code to onUserErr, which leaves the panels
                    // unchanged.
                    onUserErr(code);
                } else if ("405".equals(code)) {
                    onUserErr(code);
                } else {
                    // Other codes show the server's msg and switch to the no-data view.
                    Toast.makeText(RefundScanActivity.this, msg, Toast.LENGTH_SHORT).show();
                    viewLoading.setVisibility(View.GONE);
                    viewNodata.setVisibility(View.VISIBLE);
                    viewSc.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // On a failed request the same no-data state is shown, with a fixed message asking
                // the user to retry later.
                Toast.makeText(RefundScanActivity.this, "网络连接慢,请稍后重试", Toast.LENGTH_SHORT).show();
                viewLoading.setVisibility(View.GONE);
                viewNodata.setVisibility(View.VISIBLE);
                viewSc.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back header is wired to this listener, and tapping it closes the activity.
        switch (view.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
        }
    }

    /**
     * Passes the code unchanged to BaseActivity's onLoginErr.
     */
    public void onUserErr(String code) {
        onLoginErr(code);
    }

    @Override
    public void onSuccess(List<Login> list) {
        super.onSuccess(list);
        getWData();
    }
}
