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
 * 提现确认：显示提现金额，确定后由调用方发起提现。
 */
public class CrashDialog extends Dialog {

    private Context context;

    private ClickListenerInterface clickListenerInterface;

    String money;

    public CrashDialog(Context context, String money) {
        super(context, R.style.Dialog);
        this.context = context;
        this.money = money;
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

        tvTitle.setText("提现");
        tvMessage.setText("确认提现 ¥" + money + " ？");
        tvConfirm.setText("确认提现");
        tvCancel.setText("取消");

        tvConfirm.setOnClickListener(new clickListener());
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
            switch (v.getId()) {
                case R.id.dialog_util_confirm_tv:
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.dialog_util_cancel_tv:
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
        void doConfirm();
    }
}
