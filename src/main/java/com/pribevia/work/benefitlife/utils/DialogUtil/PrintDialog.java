/*
 * A single-choice dialog built on ChoiceDialog with a caller-given title, list, and preselected id
 * and name. The base class's confirm and cancel hooks forward to the ClickListener set through the
 * chaining setOnClickListener.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 打印机品牌单选，list 每项含 "flag"、"name" 和 "id"。
 */
public class PrintDialog extends ChoiceDialog {

    private ClickListener clickListenerInterface;

    public PrintDialog(Context context, String title, List<Map<String, String>> list, String selectedId, String selectedName) {
        super(context, title, list, selectedId, selectedName);
    }

    public PrintDialog setOnClickListener(ClickListener clickListener) {
        this.clickListenerInterface = clickListener;
        return this;
    }

    @Override
    void onConfirm(String id, String name) {
        // Passes on the id and name exactly as the base class reports them.
        clickListenerInterface.doConfirm(id, name);
    }

    @Override
    void onCancel() {
        clickListenerInterface.doCancel();
    }

    //定义接口
    public interface ClickListener {
        void doConfirm(String id, String name);
        void doConfirm(List<String> list);
        void doCancel();
    }
}
