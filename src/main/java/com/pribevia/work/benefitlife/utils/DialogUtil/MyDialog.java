/*
 * Shows a result dialog 80% of the screen wide with an optional icon, a title, an optional amount,
 * an optional message, and one or two buttons. initView, run from onCreate, hides each optional
 * part that is empty. Clicks go through one shared handler that reads the listener only at click
 * time and never dismisses, so the caller closes the dialog. Whether cancelText is empty decides
 * both whether the cancel button shows and which doConfirm overload is called.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;

/**
 * 结果提示框：图标、标题、金额、说明和一到两个按钮。
 * 空的金额、说明不显示；icon 为 0 时不显示图标；cancelText 为空时只有确定按钮。
 */
public class MyDialog extends Dialog {

    private Context context;

    private ClickListenerInterface clickListenerInterface;

    String title;
    String amount;
    String msg;
    /**
     * A drawable resource id; 0 means no icon.
     */
    int icon;
    String confirmText;
    /**
     * Null or empty means single-button mode, which also changes which confirm callback is used.
     */
    String cancelText;

    public MyDialog(Context context, String title, String amount, String msg, int icon, String confirmText, String cancelText) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.amount = amount;
        this.msg = msg;
        this.icon = icon;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_util_result);
        initView();
    }

    private void initView() {
        ImageView ivIcon = (ImageView) findViewById(R.id.dialog_result_icon_iv);
        TextView tvTitle = (TextView) findViewById(R.id.dialog_result_title_tv);
        TextView tvAmount = (TextView) findViewById(R.id.dialog_result_amount_tv);
        TextView tvMsg = (TextView) findViewById(R.id.dialog_result_message_tv);
        TextView tvConfirm = (TextView) findViewById(R.id.dialog_result_confirm_tv);
        TextView tvCancel = (TextView) findViewById(R.id.dialog_result_cancel_tv);

        // Android resource ids are never 0, so 0 can serve as the no-icon marker.
        if (icon == 0) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setImageResource(icon);
        }
        tvTitle.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so either value hides the view.
        if (TextUtils.isEmpty(amount)) {
            tvAmount.setVisibility(View.GONE);
        } else {
            tvAmount.setText(amount);
        }
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(msg);
        }
        tvConfirm.setText(confirmText);
        // The divider is removed together with the cancel button so that confirm stands alone.
        if (TextUtils.isEmpty(cancelText)) {
            tvCancel.setVisibility(View.GONE);
            findViewById(R.id.dialog_result_divider_v).setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancelText);
        }

        tvConfirm.setOnClickListener(new clickListener());
        // The listener is attached even when the button is hidden; a GONE view receives no taps.
        tvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的 80%
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // 监听器可以在 show() 之后设置，点击时才读取。对话框由调用方关闭。
            switch (v.getId()) {
                case R.id.dialog_result_confirm_tv:
                    // This repeats the test from initView, so the callback matches what is on
                    // screen. An empty cancelText calls doConfirm(); a non-empty one calls
                    // doConfirm(amount) and passes the amount string even when it is null or
                    // empty.
                    if (TextUtils.isEmpty(cancelText)) {
                        //只有一个按钮
                        clickListenerInterface.doConfirm();
                    } else {
                        //两个按钮时把金额带回
                        clickListenerInterface.doConfirm(amount);
                    }
                    break;
                case R.id.dialog_result_cancel_tv:
                    clickListenerInterface.doCancel();
                    break;
                default:
                    break;
            }
        }
    }

    //定义接口
    public interface ClickListenerInterface {
        void doConfirm(String s);
        void doConfirm();
        void doCancel();
    }
}
