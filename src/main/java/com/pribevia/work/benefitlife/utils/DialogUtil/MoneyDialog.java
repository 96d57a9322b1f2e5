/*
 * Shows an information dialog with a title, a message and a single acknowledge button. It reuses
 * the two-button confirm layout and hides that layout's cancel button and divider. It has no
 * listener: the button only dismisses. initView, called from onCreate, also sizes the window to
 * 80% of the screen width.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;

/**
 * 金额说明：标题加说明文字，点“知道了”关闭。
 */
public class MoneyDialog extends Dialog {

    private Context context;

    String title;
    String text;

    public MoneyDialog(Context context, String title, String text) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.text = text;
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

        tvTitle.setText(title);
        tvMessage.setText(text);
        tvConfirm.setText("知道了");
        //只有一个按钮
        findViewById(R.id.dialog_util_cancel_tv).setVisibility(View.GONE);
        findViewById(R.id.dialog_util_divider_v).setVisibility(View.GONE);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // A screen 720 pixels wide gives a dialog 576 pixels wide.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的 80%
        dialogWindow.setAttributes(lp);
    }
}
