/*
 * A full-width sheet anchored to the bottom of the screen with two share targets and a cancel
 * entry. Choosing a target dismisses first and then passes that button's displayed text to
 * doShare, so the callback receives the label the layout shows rather than an id. Cancel just
 * dismisses.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;

/**
 * 选择分享去向，选中后关闭并回调 doShare(去向名称)。
 */
public class SharedDialog extends Dialog {

    private Context context;

    private ClickListenerInterface clickListenerInterface;

    //操作按钮
    private TextView tvWechat, tvMoments, tvCancel;

    String message;

    public SharedDialog(Context context, String message) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_util_share);
        initView();
    }

    private void initView() {
        tvWechat = (TextView) findViewById(R.id.dialog_share_wechat_tv);
        tvMoments = (TextView) findViewById(R.id.dialog_share_moments_tv);
        tvCancel = (TextView) findViewById(R.id.dialog_share_cancel_tv);

        tvWechat.setOnClickListener(new clickListener());
        tvMoments.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        // Bottom gravity combined with the full width places the window along the bottom edge of
        // the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // A factor of 1.0 keeps the full width, so 1080 pixels stay 1080.
        lp.width = (int) (d.widthPixels * 1.0); // 宽度与屏幕相同
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // One handler serves all three entries; cancel has no callback in the interface.
            switch (v.getId()) {
                case R.id.dialog_share_wechat_tv:
                    dismiss();
                    // The label text itself is the value sent, so changing the label in the layout
                    // changes what callers receive.
                    clickListenerInterface.doShare(tvWechat.getText().toString());
                    break;
                case R.id.dialog_share_moments_tv:
                    dismiss();
                    clickListenerInterface.doShare(tvMoments.getText().toString());
                    break;
                case R.id.dialog_share_cancel_tv:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    //定义接口
    public interface ClickListenerInterface {
        void doShare(String shareName);
    }
}
