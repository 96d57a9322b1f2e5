/*
 * Shows a full-width action sheet anchored to the bottom of the screen, with four action entries
 * (doSee, doPush, doCount, doShare) and a cancel entry. Every entry dismisses the dialog before it
 * calls the listener, so anything a callback opens appears after this sheet has closed. Share
 * passes back the message given to the constructor, and the other actions carry no data. The
 * listener must be set before any entry other than cancel is tapped.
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
 * 营销活动操作：预览、投放、统计、分享。选中后关闭并回调；分享时带上构造时传入的活动 id。
 */
public class MarketDialog extends Dialog {

    private Context context;

    private ClickListenerInterface clickListenerInterface;

    //操作按钮
    private TextView tvSee, tvPush, tvCount, tvShare, tvCancel;

    /**
     * Returned unchanged through doShare, whose parameter calls it productId.
     */
    String message;

    public MarketDialog(Context context, String message) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_util_market);
        initView();
    }

    private void initView() {
        tvSee = (TextView) findViewById(R.id.dialog_market_see_tv);
        tvPush = (TextView) findViewById(R.id.dialog_market_push_tv);
        tvCount = (TextView) findViewById(R.id.dialog_market_count_tv);
        tvShare = (TextView) findViewById(R.id.dialog_market_share_tv);
        tvCancel = (TextView) findViewById(R.id.dialog_market_cancel_tv);

        tvSee.setOnClickListener(new clickListener());
        tvPush.setOnClickListener(new clickListener());
        tvCount.setOnClickListener(new clickListener());
        tvShare.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        // Bottom gravity combined with the full width below makes the window sit as a sheet along
        // the bottom edge.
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
            // One handler serves all five entries, told apart by view id.
            switch (v.getId()) {
                case R.id.dialog_market_see_tv:
                    dismiss();
                    clickListenerInterface.doSee();
                    break;
                case R.id.dialog_market_push_tv:
                    dismiss();
                    clickListenerInterface.doPush();
                    break;
                case R.id.dialog_market_count_tv:
                    dismiss();
                    clickListenerInterface.doCount();
                    break;
                case R.id.dialog_market_share_tv:
                    dismiss();
                    clickListenerInterface.doShare(message);
                    break;
                // Cancel only dismisses, because the interface has no cancel callback.
                case R.id.dialog_market_cancel_tv:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    //定义接口
    public interface ClickListenerInterface {
        void doSee();
        void doPush();
        void doCount();
        void doShare(String productId);
    }
}
