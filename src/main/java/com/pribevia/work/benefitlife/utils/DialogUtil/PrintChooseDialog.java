/*
 * Lets the user pick several printers from a list in a dialog 80% of the screen wide. The
 * selection state is held by the adapter built in the constructor. onDefaultSelected marks the
 * rows whose title matches. Confirm walks the list in order and asks the adapter's cache which
 * positions are chosen. A chosen row whose printer_sn is "1" is reported through the type argument
 * instead of the collection. Neither button dismisses, so the listener, which is read at click
 * time, must close the dialog.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.NewPrintList;
import com.pribevia.work.benefitlife.print.present.DialogPrintChooseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 打印机多选。printer_sn 为 "1" 的是本机绑定的蓝牙打印机：
 * 确定时它不放进选中列表，而是把 type 设为 "1"，其余打印机的 printer_sn 放进列表，type 为 "0"。
 */
public class PrintChooseDialog extends Dialog {

    private Context context;

    private OnClickListener onClickListener;

    private DialogPrintChooseAdapter adapter;

    String title;
    List<NewPrintList.ListBean> list;

    public PrintChooseDialog(Context context, String title, List<NewPrintList.ListBean> list) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.list = list;
        // The adapter is created here rather than in initView so that onDefaultSelected can mark
        // rows before the dialog is shown.
        adapter = new DialogPrintChooseAdapter(list);
        // 点击行时 adapter 自己切换选中状态并刷新
        adapter.setOnItemClickListener(new DialogPrintChooseAdapter.OnItemClickListener() {
            @Override
            public void onPrintClick(View v, Map<Integer, Integer> chosenMap) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_util_print_choose);
        initView();
    }

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.dialog_print_choose_title_tv);
        RecyclerView ryPrint = (RecyclerView) findViewById(R.id.dialog_print_choose_ry);
        TextView tvConfirm = (TextView) findViewById(R.id.dialog_print_choose_confirm_tv);
        TextView tvCancel = (TextView) findViewById(R.id.dialog_print_choose_cancel_tv);

        tvTitle.setText(title);
        ryPrint.setLayoutManager(new LinearLayoutManager(context));
        ryPrint.setAdapter(adapter);

        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的 80%
        dialogWindow.setAttributes(lp);
    }

    public PrintChooseDialog setClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * 预先选中名称为 printerTitle 的打印机。
     */
    public PrintChooseDialog onDefaultSelected(String printerTitle) {
        for (int i = 0; i < list.size(); i++) {
            // Every row with a matching title is marked, not only the first; a null title marks
            // none.
            if (printerTitle != null && printerTitle.equals(list.get(i).getPrinter_title())) {
                adapter.put(i);
            }
        }
        // Refreshes all rows so the new marks appear if the list is already on screen.
        adapter.notifyDataSetChanged();
        return this;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // 监听器可以在 show() 之后设置，点击时才读取。对话框由调用方关闭。
            switch (v.getId()) {
                case R.id.dialog_print_choose_confirm_tv:
                    // Two chosen rows with printer_sn "1" and "A2" give selected ["A2"] and type
                    // "1". "A2" alone gives ["A2"] and "0". No chosen rows give an empty list and
                    // "0".
                    List<String> selected = new ArrayList<>();
                    String type = "0";
                    for (int i = 0; i < list.size(); i++) {
                        // Positions are checked as keys in the adapter's cache, so selected
                        // follows list order, not the order of taps.
                        if (adapter.cache().containsKey(i)) {
                            if ("1".equals(list.get(i).getPrinter_sn())) {
                                // type only moves from "0" to "1", so several such rows still
                                // yield "1".
                                type = "1";
                            } else {
                                selected.add(list.get(i).getPrinter_sn());
                            }
                        }
                    }
                    onClickListener.doConfirm(selected, type);
                    break;
                case R.id.dialog_print_choose_cancel_tv:
                    onClickListener.doCancel();
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnClickListener {
        void doConfirm(Collection<String> datas, String type);
        void doCancel();
    }
}
