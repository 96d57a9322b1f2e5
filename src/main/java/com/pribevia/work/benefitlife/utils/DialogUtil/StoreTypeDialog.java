/*
 * A two-pane category filter in a dialog 90% of the screen wide. The left list holds an extra "不限"
 * row followed by every StoreType, and the right list shows the sub-categories of the checked left
 * row. initView preselects the row whose id equals bigClass and the sub-categories listed in
 * smaClass. Tapping another left row rebuilds the right list through showSma, which also replaces
 * currentSma. Confirm reads the checked positions of both lists and calls one of two doConfirm
 * overloads without dismissing, while cancel dismisses and then calls doCancel. Left-row positions
 * are one higher than types indices.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.StoreType;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店类别筛选：左边选大类（第一项“不限”表示全部），右边多选该大类下的小类。
 * 确定时选了小类回调 doConfirm(小类 id, 小类名称, 大类名称, 大类 id)，否则回调 doConfirm(大类 id, 大类名称)。
 */
public class StoreTypeDialog extends Dialog {

    /**
     * Label of the extra first row; confirm also returns it as the name when that row is checked
     * or none is.
     */
    private static final String ALL = "不限";

    private Context context;

    private ClickListenerInterface clickListenerInterface;

    private ListView lvBig, lvSma;

    List<StoreType> types;
    /**
     * Id of the category to preselect; when no type matches, the "不限" row stays checked.
     */
    String bigClass;
    String bigName;
    /**
     * Sub-category ids to preselect, matched with contains() against each sub-category's id.
     */
    List<String> smaClass;
    //当前大类下的小类
    List<StoreType.SmaClass> currentSma = new ArrayList<>();

    public StoreTypeDialog(Context context, List<StoreType> types, String bigClass, String bigName, List<String> smaClass, List<String> smaNames) {
        super(context, R.style.Dialog);
        this.context = context;
        this.types = types;
        this.bigClass = bigClass;
        this.bigName = bigName;
        this.smaClass = smaClass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_util_store_type);
        initView();
    }

    private void initView() {
        lvBig = (ListView) findViewById(R.id.dialog_store_type_big_lv);
        lvSma = (ListView) findViewById(R.id.dialog_store_type_sma_lv);
        TextView tvConfirm = (TextView) findViewById(R.id.dialog_store_type_confirm_tv);
        TextView tvCancel = (TextView) findViewById(R.id.dialog_store_type_cancel_tv);

        List<String> bigNames = new ArrayList<>();
        bigNames.add(ALL);
        // If bigClass matches types[2], checked becomes 3 because row 0 is the "不限" row; if
        // several types share the id, the last one wins.
        int checked = 0;
        for (int i = 0; i < types.size(); i++) {
            bigNames.add(types.get(i).getClassname());
            // Types with a null id are never matched.
            if (types.get(i).getId() != null && types.get(i).getId().equals(bigClass)) {
                checked = i + 1;
            }
        }
        lvBig.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, bigNames));
        lvBig.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvBig.setItemChecked(checked, true);
        lvSma.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Runs after the multiple-choice mode is set, because ListView.setItemChecked records
        // nothing while the choice mode is none.
        showSma(checked, smaClass);
        lvBig.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //换大类时清空小类的选择
                showSma(position, new ArrayList<String>());
            }
        });

        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕的 90%
        dialogWindow.setAttributes(lp);
    }

    /**
     * 显示第 bigPosition 项大类的小类，并选中 id 在 checkedIds 中的小类。
     */
    private void showSma(int bigPosition, List<String> checkedIds) {
        // A new list on every call keeps the indices that confirm uses in step with the adapter
        // set just below.
        currentSma = new ArrayList<>();
        // Position 0, the "不限" row, has no sub-categories, so the right list is empty; a type
        // whose sub-category list is null also gives an empty list.
        if (bigPosition > 0 && types.get(bigPosition - 1).getSmaclass() != null) {
            currentSma.addAll(types.get(bigPosition - 1).getSmaclass());
        }
        List<String> names = new ArrayList<>();
        for (StoreType.SmaClass sma : currentSma) {
            names.add(sma.getClassname());
        }
        lvSma.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, names));
        // Starts from no checks before checkedIds are applied.
        lvSma.clearChoices();
        for (int i = 0; i < currentSma.size(); i++) {
            // For example, checkedIds ["5"] checks the row whose id is "5"; the empty list passed
            // on a left-row tap checks nothing.
            if (checkedIds.contains(currentSma.get(i).getId())) {
                lvSma.setItemChecked(i, true);
            }
        }
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_store_type_confirm_tv:
                    // 对话框由调用方关闭
                    int big = lvBig.getCheckedItemPosition();
                    // big 3 reads types[2]. For big 0, or -1 when no row is checked, the id is ""
                    // and the name is "不限".
                    String bigId = big > 0 ? types.get(big - 1).getId() : "";
                    String name = big > 0 ? types.get(big - 1).getClassname() : ALL;
                    List<String> small = new ArrayList<>();
                    List<String> smallNames = new ArrayList<>();
                    // Positions are indices into currentSma because showSma built the adapter from
                    // that same list.
                    SparseBooleanArray checked = lvSma.getCheckedItemPositions();
                    for (int i = 0; i < currentSma.size(); i++) {
                        if (checked != null && checked.get(i)) {
                            small.add(currentSma.get(i).getId());
                            smallNames.add(currentSma.get(i).getClassname());
                        }
                    }
                    // If at least one sub-category is checked, the four-argument overload is used
                    // and carries the parent name and id. Otherwise only the parent id and name
                    // are sent, which are "" and "不限" when no category is chosen.
                    if (small.size() > 0) {
                        clickListenerInterface.doConfirm(small, smallNames, name, bigId);
                    } else {
                        clickListenerInterface.doConfirm(bigId, name);
                    }
                    break;
                case R.id.dialog_store_type_cancel_tv:
                    // 调用方的 doCancel 不关闭对话框，这里自己关闭
                    dismiss();
                    clickListenerInterface.doCancel();
                    break;
                default:
                    break;
            }
        }
    }

    //定义接口
    public interface ClickListenerInterface {
        void doConfirm(List<String> small, List<String> smaNames, String bigName, String bigClass);
        void doConfirm(String bigClass, String bigName);
        void doCancel();
    }
}
