/*
 * Base class for the two-button confirmation dialogs. The constructor keeps the four texts.
 * onCreate inflates the layout, writes the texts into it and sets the window to 80% of the screen
 * width. Each button tap calls the subclass's onConfirm or onCancel. The views exist only once
 * onCreate has run, so the texts given at construction are the ones shown.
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
 * 标题、提示和两个按钮的确认框，各子类给出文字和自己的监听接口。
 * 监听器可以在 show() 之后设置，点击时才读取。对话框由调用方关闭。
 */
abstract class ConfirmDialog extends Dialog {

    private Context context;

    /**
     * Final: set once in the constructor and only read in initView.
     */
    private final String title, message, confirm, cancel;

    ConfirmDialog(Context context, String title, String message, String confirm, String cancel) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.confirm = confirm;
        this.cancel = cancel;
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
        tvMessage.setText(message);
        tvConfirm.setText(confirm);
        tvCancel.setText(cancel);

        // One listener class serves both buttons and branches on the view id, so the two instances
        // hold no state.
        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Example: a 720 px wide screen gives a 576 px wide dialog.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的 80%
        dialogWindow.setAttributes(lp);
    }

    abstract void onConfirm();

    abstract void onCancel();

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_util_confirm_tv:
                    onConfirm();
                    break;
                case R.id.dialog_util_cancel_tv:
                    onCancel();
                    break;
                default:
                    break;
            }
        }
    }
}
