/*
 * Asks the user to confirm deleting a category whose name is given at construction, filling the
 * shared confirm layout with fixed delete and cancel texts and sizing the window to 80% of the
 * screen width. Both buttons share one click handler that forwards to the ClickListenerInterface
 * set by the caller, and the dialog never dismisses itself.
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
 * 删除分类确认。
 */
public class TypeDialog extends Dialog {

    private Context context;

    private ClickListenerInterface clickListenerInterface;

    String name;

    public TypeDialog(Context context, String name) {
        super(context, R.style.Dialog);
        this.context = context;
        this.name = name;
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

        tvTitle.setText("删除分类");
        // A null name shows as the word null inside the quotes, because string concatenation turns
        // null into that text.
        tvMessage.setText("确定删除分类“" + name + "”吗？");
        tvConfirm.setText("删除");
        tvCancel.setText("取消");

        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的 80%
        // On a 1080-pixel-wide screen lp.width becomes 864; the cast drops any fraction.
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
                case R.id.dialog_util_confirm_tv:
                    // A listener must be set before either button is tapped, because it is
                    // dereferenced here without a check.
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.dialog_util_cancel_tv:
                    clickListenerInterface.doCancel();
                    break;
                default:
                    break;
            }
        }
    }

    //定义接口
    public interface ClickListenerInterface {
        void doConfirm();
        void doCancel();
    }
}
