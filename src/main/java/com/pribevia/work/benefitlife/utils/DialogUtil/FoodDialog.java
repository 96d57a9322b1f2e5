/*
 * Shows a full-width bottom dialog with five text actions and forwards each tap to a
 * caller-supplied ClickListenerInterface. The caller builds it with the message constructor,
 * registers a listener with setClicklistener, then shows it; onCreate inflates the layout and
 * wires every row to the same dispatcher. The dialog never dismisses itself, so closing it after
 * an action is left to the callbacks.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;

/**
 * 操作窗口（store，down，edit，remove，back）
 */
public class FoodDialog extends Dialog {

    private Context context;

    private ClickListenerInterface clickListenerInterface;

    //操作按钮
    private TextView tvStore, tvDown, tvEdit, tvRemove,tvBack;

    String message;

    public FoodDialog(Context context) {
        super(context);
    }
    /**
     * Only this constructor stores context and applies the bottom dialog style, so the dialog
     * should be built through here.
     */
    public FoodDialog(Context context, String message) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message = message;
    }

    public FoodDialog(Context context,  int themeResId) {
        super(context,themeResId);
    }

    protected FoodDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because findViewById only finds the rows once
        // this content exists.
        setContentView(R.layout.dialog_food);
        initView();
    }

    private void initView(){
        tvStore = (TextView)findViewById(R.id.dialog_food_store);
        tvDown = (TextView)findViewById(R.id.dialog_food_down);
        tvEdit = (TextView)findViewById(R.id.dialog_food_edit);
        tvRemove = (TextView)findViewById(R.id.dialog_food_remove);
        tvBack = (TextView)findViewById(R.id.dialog_food_back);

        // Each row gets its own clickListener instance, but all of them share one dispatch that
        // decides by view id.
        tvStore.setOnClickListener(new clickListener());
        tvDown.setOnClickListener(new clickListener());
        tvEdit.setOnClickListener(new clickListener());
        tvRemove.setOnClickListener(new clickListener());
        tvBack.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        // Window attributes are read, changed and written back, because editing lp alone does not
        // resize the window.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // A factor of 1.0 gives the full screen width, e.g. 1080 px wide screen gives lp.width
        // 1080.
        lp.width = (int) (d.widthPixels * 1.0); // 宽度按屏幕大小的比例
        dialogWindow.setAttributes(lp);
    }

    /**
     * Must be called before the user taps a row, since onClick uses this field without a null
     * check and would throw NullPointerException.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Ids outside the five rows fall to default and are ignored.
            int id = v.getId();
            switch (id){
                case R.id.dialog_food_store:
                    clickListenerInterface.doStore();
                    break;
                case R.id.dialog_food_down:
                    clickListenerInterface.doDown();
                    break;
                case R.id.dialog_food_edit:
                    clickListenerInterface.doEdit();
                    break;
                case R.id.dialog_food_remove:
                    clickListenerInterface.doRemove();
                    break;
                case R.id.dialog_food_back:
                    // The back row maps to doCancel.
                    clickListenerInterface.doCancel();
                    break;
                default:
                    break;
            }
        }
    }

    //定义接口
    public interface ClickListenerInterface {
        void doStore();
        void doDown();
        void doEdit();
        void doRemove();
        void doCancel();
    }
}
