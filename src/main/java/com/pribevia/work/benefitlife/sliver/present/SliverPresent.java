/*
 * Declares presenter operations for reading view text, showing payment dialogs for each method,
 * applying a scan result to an EditText, and submitting amounts with a pay type.
 */
package com.pribevia.work.benefitlife.sliver.present;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public interface SliverPresent {

    String setInputData(View v);
    String getText(TextView v);

    void print();

    void setCard(Activity mContext);

    void setWeixin(Activity mContext);

    void setAlipay(Activity mContext);

    void onPayResult(int requestCode, int resultCode, Intent data, EditText et);


    void onSubmit(Activity mContext, String totalAmount, String realAmount, String reduceAmount, String memberName, String payType);
}
