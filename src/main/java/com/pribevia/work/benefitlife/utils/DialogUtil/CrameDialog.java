/*
 * Bottom sheet offering camera, gallery or cancel. onCreate inflates the photo layout, gives each
 * of the three buttons a listener and pins the window to the bottom edge at full screen width.
 * Each tap calls the matching method on the listener given through setClicklistener.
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
 * 选择图片来源：拍照、相册或取消。对话框由调用方关闭。
 */
public class CrameDialog extends Dialog {

    private Context context;

    private ClickListenerInterface clickListenerInterface;

    //操作按钮
    private TextView tvCamera, tvLocal, tvCancel;

    String message;

    public CrameDialog(Context context, String message) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_util_photo);
        initView();
    }

    private void initView() {
        tvCamera = (TextView) findViewById(R.id.dialog_photo_camera_tv);
        tvLocal = (TextView) findViewById(R.id.dialog_photo_local_tv);
        tvCancel = (TextView) findViewById(R.id.dialog_photo_cancel_tv);

        tvCamera.setOnClickListener(new clickListener());
        tvLocal.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        // Bottom gravity together with a width of 1.0 times widthPixels makes the sheet span the
        // whole bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 1.0); // 宽度与屏幕相同
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // clickListenerInterface is read at tap time without a null check, so setClicklistener
            // must be called before any button can be tapped.
            switch (v.getId()) {
                case R.id.dialog_photo_camera_tv:
                    clickListenerInterface.doCamera();
                    break;
                case R.id.dialog_photo_local_tv:
                    clickListenerInterface.doLocal();
                    break;
                case R.id.dialog_photo_cancel_tv:
                    clickListenerInterface.doCancel();
                    break;
                default:
                    break;
            }
        }
    }

    //定义接口
    public interface ClickListenerInterface {
        void doCamera();
        void doLocal();
        void doCancel();
    }
}
