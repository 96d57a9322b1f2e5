/*
 * Single-choice list dialog for subclasses. The constructor stores the title, the id/name items
 * and the current choice. onCreate fills a ListView with the names, checks the item whose id
 * matches the current choice and sizes the window. On confirm it passes the checked item's id and
 * name to the subclass's onConfirm, or the original choice when nothing is checked; cancel goes to
 * onCancel.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 单选列表框，list 每项含 "id" 和 "name"，各子类给出自己的监听接口。
 */
abstract class ChoiceDialog extends Dialog {

    private Context context;

    private ListView lvList;

    String title;
    List<Map<String, String>> list;
    /**
     * Used both to pre-check a row and as the fallback result on confirm; a null id checks
     * nothing.
     */
    String selectedId;
    String selectedName;

    ChoiceDialog(Context context, String title, List<Map<String, String>> list, String selectedId, String selectedName) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.list = list;
        this.selectedId = selectedId;
        this.selectedName = selectedName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_util_list);
        initView();
    }

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.dialog_list_title_tv);
        lvList = (ListView) findViewById(R.id.dialog_list_lv);
        TextView tvConfirm = (TextView) findViewById(R.id.dialog_list_confirm_tv);
        TextView tvCancel = (TextView) findViewById(R.id.dialog_list_cancel_tv);

        tvTitle.setText(title);
        List<String> names = new ArrayList<>();
        // Names are added in list order, so row i of the ListView matches list.get(i), and a
        // checked position maps back to its id.
        for (Map<String, String> item : list) {
            names.add(item.get("name"));
        }
        lvList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        lvList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        //打开时选中当前的选项
        for (int i = 0; i < list.size(); i++) {
            // Only the first match is checked. Example: items with ids "3" and "5" and selectedId
            // "5" check row 1.
            if (selectedId != null && selectedId.equals(list.get(i).get("id"))) {
                lvList.setItemChecked(i, true);
                break;
            }
        }

        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Example: a 1080 px wide screen gives 864 px; the int cast drops any fraction.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的 80%
        dialogWindow.setAttributes(lp);
    }

    abstract void onConfirm(String id, String name);

    abstract void onCancel();

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // 监听器可以在 show() 之后设置，点击时才读取。对话框由调用方关闭。
            switch (v.getId()) {
                case R.id.dialog_list_confirm_tv:
                    // With nothing checked this returns ListView.INVALID_POSITION (-1), and the
                    // range test sends that case to the fallback.
                    int position = lvList.getCheckedItemPosition();
                    if (position >= 0 && position < list.size()) {
                        onConfirm(list.get(position).get("id"), list.get(position).get("name"));
                    } else {
                        //没有选择时保持原来的选项
                        onConfirm(selectedId, selectedName);
                    }
                    break;
                case R.id.dialog_list_cancel_tv:
                    onCancel();
                    break;
                default:
                    break;
            }
        }
    }
}
