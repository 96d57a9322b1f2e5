/*
 * Shows the details of one bill, chosen by the order id and type passed in the starting Intent.
 * onCreate binds the views, registers the activity with ScreenManager, shows a progress dialog and
 * asks MessageDetailPreImp for the detail. The presenter answers through onMessageDetail, which
 * fills the screen from the first record, or through onUserErr. When the base class's onSuccess is
 * invoked, the same request is sent again with the stored orderId and sodm. The sodm value chooses
 * the sign before the amount and the pay-state text.
 */
package com.pribevia.work.benefitlife.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.MessageDetail;
import com.pribevia.work.benefitlife.index.present.MessageDetailPreImp;
import com.pribevia.work.benefitlife.index.present.ViewMessageDetail;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.utils.Logger;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener, ViewMessageDetail {

    // Views are bound by MessageActivity$$ViewBinder
    RelativeLayout rlBack;
    TextView tvTitle;

    ImageView ivIcon;
    TextView tvStore;
    TextView tvMoneyIcon;
    TextView tvMoney;
    TextView tvOrder;
    TextView tvOrderType;
    TextView tvPayState;
    TextView tvPayTime;
    TextView tvPayModel;
    TextView tvPayOrder;

    TextView tvPhone;
    TextView tvName;
    TextView tvLoc;
    TextView tvPeople;

    RelativeLayout llPhone;
    RelativeLayout llName;
    RelativeLayout llLoc;
    RelativeLayout llPeople;
    RelativeLayout rlSource;

    MessageDetailPreImp messageDetailPreImp;

    /**
     * Both start empty but are replaced in onCreate by the Intent extras, which are null if the
     * caller omitted them. onSuccess reuses them to repeat the request.
     */
    String orderId = "";
    String sodm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must follow setContentView, since the binder looks the views up in the inflated layout
        // and fails on any missing id.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        messageDetailPreImp = new MessageDetailPreImp(this);
        tvTitle.setText("账单详情");
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderid");
        sodm = intent.getStringExtra("sodm");
        // A sodm of "2" is the refund case, as the pay-state text later shows, so the amount gets
        // a minus sign. Any other value keeps the layout's default.
        if ("2".equals(sodm)) {
            tvMoneyIcon.setText("-");
        }
        Logger.d("TAG", orderId + sodm);
        // The dialog opened here is closed in both presenter callbacks, onMessageDetail and
        // onUserErr.
        showsDialog();
        messageDetailPreImp.setMessageDetail(orderId, sodm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
        }
    }

    @Override
    public void onMessageDetail(List<MessageDetail> list) {
        dismissDialog();
        // Only the first record is used. An empty list leaves the screen with its layout defaults
        // once the dialog closes.
        if (list.size() > 0) {
            String img = list.get(0).getLogo();
            ImageHelper.imageLoader(this, ivIcon, img, 50, R.mipmap.pro_normal);
            tvStore.setText(list.get(0).getStore_name());
            String chuqintype = list.get(0).getSource();
            // With no source text, the whole source row is hidden instead of showing an empty
            // value.
            if (!TextUtils.isEmpty(chuqintype)) {
                tvOrderType.setText(chuqintype);
            }else{
                rlSource.setVisibility(View.GONE);
            }
            tvMoney.setText(list.get(0).getAmount());
            tvOrder.setText(list.get(0).getId());
            if ("1".equals(sodm)) {
                tvPayState.setText("支付成功");
            } else if ("2".equals(sodm)) {
                tvPayState.setText("退款成功");
            }
            tvPayTime.setText(list.get(0).getCj_time());
            String wxPay = list.get(0).getWeixin_price();
            String yuPay = list.get(0).getUse_balance();
            String jfPay = list.get(0).getUse_consume_money();
            // Each payment part is appended only when it is present and not "0.00". For example,
            // weixin "12.00", balance "0.00" and consume money "3.50" give "微信 ¥12.00 消费金 ¥3.50".
            // When the weixin part is left out, the text starts with a space.
            String payMoney = "";
            if (!TextUtils.isEmpty(wxPay)) {
                if (!"0.00".equals(wxPay)) {
                    payMoney = payMoney + "微信" + " ¥" + wxPay;
                }
            }
            if (!TextUtils.isEmpty(yuPay)) {
                if (!"0.00".equals(yuPay)) {
                    payMoney = payMoney + " 余额" + " ¥" + yuPay;
                }
            }
            if (!TextUtils.isEmpty(jfPay)) {
                if (!"0.00".equals(jfPay)) {
                    payMoney = payMoney + " 消费金" + " ¥" + jfPay;
                }
            }
            // The text actually shown is whatever StringHandler.defVal returns for the record's
            // pay_money and the string built above.
            payMoney = StringHandler.defVal(list.get(0).pay_money, payMoney);
            tvPayModel.setText(payMoney);
            // A null payment order id and an empty one both show "无".
            if (list.get(0).getZf_order_id()==null) {
                tvPayOrder.setText("无");
            } else {
                String order = list.get(0).getZf_order_id();
                if ("".equals(order)) {
                    tvPayOrder.setText("无");
                } else {
                    tvPayOrder.setText(order);
                }
            }
            String mobile = list.get(0).getMobile();
            if ("".equals(mobile)) {
                tvPhone.setText("---");
            } else {
                tvPhone.setText(mobile);
            }
            // This second check sets the phone again when it is present, and hides the phone row
            // when the number is null or empty.
            if (list.get(0).getMobile() != null && !"".equals(list.get(0).getMobile())) {
                tvPhone.setText(list.get(0).getMobile());
            } else {
                llPhone.setVisibility(View.GONE);
            }
            // The next three fields follow the same rule: each is shown when non-null and
            // non-empty, and its row is hidden otherwise.
            if (list.get(0).getNick_name() != null && !"".equals(list.get(0).getNick_name())) {
                tvName.setText(list.get(0).getNick_name());
            } else {
                llName.setVisibility(View.GONE);
            }
            if (list.get(0).getZhuohao() != null && !"".equals(list.get(0).getZhuohao())) {
                tvLoc.setText(list.get(0).getZhuohao());
            } else {
                llLoc.setVisibility(View.GONE);
            }
            if (list.get(0).getPeople_num()!= null&& !"".equals(list.get(0).getPeople_num())) {
                tvPeople.setText(list.get(0).getPeople_num());
            } else {
                tvPeople.setText("---");
                llPeople.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUserErr(String s) {
        dismissDialog();
        // Codes "404" and "405" are passed to onLoginErr. Every other error shows a short toast
        // asking the user to retry later.
        if ("404".equals(s) || "405".equals(s)) {
            onLoginErr(s);
        } else {
            Toast.makeText(this, "网络连接慢,请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(List<Login> loginList) {
        super.onSuccess(loginList);
        messageDetailPreImp.setMessageDetail(orderId, sodm);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
