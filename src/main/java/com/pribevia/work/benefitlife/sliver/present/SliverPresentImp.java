/*
 * Shows payment result dialogs and copies a scan result into an input field. onSubmit dispatches
 * on payType to setAlipay, setWeixin or setCard, and each of these shows a fixed MyDialog. For any
 * other payType it checks the amounts and shows a warning or a success dialog. setScanData starts
 * CaptureActivity for a result, and onPayResult later copies its SCAN_RESULT extra into an
 * EditText. Every dialog button callback in this class only dismisses its own dialog.
 */
package com.pribevia.work.benefitlife.sliver.present;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.king.zxing.CaptureActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;

public class SliverPresentImp implements SliverPresent {

    @Override
    public String setInputData(View v) {
        v.getId();
        return null;
    }

    @Override
    public String getText(TextView v) {
        // Requires a non-null TextView. An empty field gives an empty string.
        return v.getText().toString();
    }


    @Override
    public void print() {
    }

    @Override
    public void setCard(Activity mContext) {
        // Shows a success dialog with the fixed amount text 120.00. Its listener is attached only
        // after show().
        MyDialog dialog = new MyDialog(mContext, "收款成功","120.00","", R.mipmap.dialog_success,
                "确定","");
        dialog.show();
        dialog.setClicklistener(new MyDialog.ClickListenerInterface() {

            @Override
            public void doConfirm(String s) {
                dialog.dismiss();
            }

            @Override
            public void doConfirm() {
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setWeixin(Activity mContext) {

        MyDialog dialog = new MyDialog(mContext, "请输入金额","","", R.mipmap.dialog_warn,
                "确定","");
        dialog.show();
        dialog.setClicklistener(new MyDialog.ClickListenerInterface() {

            @Override
            public void doConfirm(String s) {
                dialog.dismiss();
            }

            @Override
            public void doConfirm() {
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setAlipay(Activity mContext) {
        MyDialog dialog = new MyDialog(mContext, "结算失败","","无法连接网络，请链接后重试", R.mipmap.dialog_err,"确定","");
        dialog.show();
        dialog.setClicklistener(new MyDialog.ClickListenerInterface() {

            @Override
            public void doConfirm(String s) {
                dialog.dismiss();
            }
            @Override
            public void doConfirm() {

                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();

            }
        });

    }

    @Override
    public void onPayResult(int requestCode, int resultCode, Intent data, EditText et) {
        // Only request code 111 is handled, so setScanData must be given 111 for its scan to be
        // applied here. A null Intent is ignored.
        if (requestCode == 111) {
            if (data != null) {
                String result = data.getStringExtra("SCAN_RESULT");
                Log.d("TAG", "result->" + result);
                // setText runs only when the field's current text differs from the scan result.
                // When they already match, the cursor position is kept and any TextWatchers are
                // not triggered.
                if (!TextUtils.equals(et.getText(), result)) {
                    et.setText(result);
                }
            }
        }
    }
    public void  setScanData(Activity mContext,int code ){
        Log.d("TAG","vip");
        Intent intent = new Intent(mContext, CaptureActivity.class);
        mContext.  startActivityForResult(intent, code);
    }

    @Override
    public void onSubmit(Activity mContext, String totalAmount, String realAmount, String reduceAmount, String memberName, String payType) {
        // Each payType check calls equals on the constant string, so a null payType falls through
        // to the amount checks instead of throwing.
        if ("支付宝".equals(payType)){
            setAlipay(mContext);
        }else if ("微信".equals(payType)){
            setWeixin(mContext);
        }else if ("银联卡".equals(payType)){
            setCard(mContext);
        }else{
            // dialog is declared without a value and assigned in exactly one branch, so it is
            // effectively final. This lets the anonymous listener below capture it.
            MyDialog dialog ;
            // The checks run left to right, so an empty realAmount never reaches parseDouble. A
            // decimal value such as "12.50" is accepted. "0"
            // passes as success.
            if ("".equals(totalAmount) || "".equals(realAmount) ||  Double.parseDouble(realAmount)< 0){
                dialog = new MyDialog(mContext, "请输入收款金额","", "", R.mipmap.dialog_warn,
                        "确定","");
            }else{
                // On success the dialog shows the amount paid.
                dialog = new MyDialog(mContext, "支付成功",realAmount, "", R.mipmap.dialog_success,
                        "确定","");
            }
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String s) {
                    dialog.dismiss();
                }
                @Override
                public void doConfirm() {
                    dialog.dismiss();
                }
                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
