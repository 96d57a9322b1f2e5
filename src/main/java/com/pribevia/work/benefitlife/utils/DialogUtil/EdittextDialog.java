/*
 * Shows a single-line text input in a dialog 80% of the screen wide. initView runs from onCreate,
 * fills in the title and the initial text, and routes both buttons to one shared click handler.
 * Confirm hands the trimmed input to the listener without dismissing, so the caller decides when
 * to close. Cancel dismisses and sends no callback.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;

/**
 * 单行输入框，text 为输入框的初始内容。确定时把输入的内容（去掉首尾空格）交给调用方。
 */
public class EdittextDialog extends Dialog {

    /**
     * Kept only to read the screen metrics when the window is sized.
     */
    private Context context;

    private ClickListenerInterface clickListenerInterface;

    private EditText etInput;

    String title;
    String text;

    public EdittextDialog(Context context, String title, String text) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_util_edit);
        initView();
    }

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.dialog_edit_title_tv);
        etInput = (EditText) findViewById(R.id.dialog_edit_et);
        TextView tvConfirm = (TextView) findViewById(R.id.dialog_edit_confirm_tv);
        TextView tvCancel = (TextView) findViewById(R.id.dialog_edit_cancel_tv);

        tvTitle.setText(title);
        // Placing the cursor after the initial text lets the user keep typing at its end; a null
        // text leaves the field as the layout defines it.
        if (text != null) {
            etInput.setText(text);
            etInput.setSelection(text.length());
        }

        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // For example, a 1080-pixel-wide screen gives an 864-pixel dialog; the int cast drops any
        // fraction.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的 80%
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Both buttons share this one handler, so the view id picks the action.
            switch (v.getId()) {
                case R.id.dialog_edit_confirm_tv:
                    // Confirm does not dismiss here. Input "  abc " reaches the listener as "abc",
                    // and a blank input arrives as "".
                    clickListenerInterface.doConfirm(etInput.getText().toString().trim());
                    break;
                case R.id.dialog_edit_cancel_tv:
                    // 接口没有取消回调，取消时自己关闭
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    //定义接口
    public interface ClickListenerInterface {
        void doConfirm(String text);
    }
}
