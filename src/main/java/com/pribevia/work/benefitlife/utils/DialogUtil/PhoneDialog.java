/*
 * Shows a phone number in the shared confirm layout, 80% of the screen wide, with call and cancel
 * buttons. Call builds a tel: URI from the number and starts the dialer with ACTION_DIAL, which
 * only fills in the number, then dismisses. Cancel just dismisses. The two-argument constructor
 * delegates to the three-argument one with a default title.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;

/**
 * 显示电话号码，点“呼叫”打开拨号界面。
 */
public class PhoneDialog extends Dialog {

    private Context context;

    String title;
    String phone;

    public PhoneDialog(Context context, String phone) {
        // Supplies the default title and keeps the rest of the setup in one constructor.
        this(context, "联系电话", phone);
    }

    public PhoneDialog(Context context, String title, String phone) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_util_confirm);
        initView();
    }

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.dialog_util_title_tv);
        TextView tvMessage = (TextView) findViewById(R.id.dialog_util_message_tv);
        TextView tvConfirm = (TextView) findViewById(R.id.dialog_util_confirm_tv);
        TextView tvCancel = (TextView) findViewById(R.id.dialog_util_cancel_tv);

        tvTitle.setText(title);
        tvMessage.setText(phone);
        tvConfirm.setText("呼叫");
        tvCancel.setText("取消");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开拨号界面，不直接拨出
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // This flag lets startActivity succeed even when the stored context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的 80%
        dialogWindow.setAttributes(lp);
    }
}
