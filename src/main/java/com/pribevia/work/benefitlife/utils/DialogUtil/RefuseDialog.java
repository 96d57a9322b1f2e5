/*
 * A refund-reason choice dialog that fixes the title and passes the list and the preselected id
 * and name to ChoiceDialog. The base class's confirm hook delivers the chosen id and name and its
 * cancel hook a cancel; both go to the listener from setClicklistener.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 退款原因单选，list 每项含 "id" 和 "name"。
 */
public class RefuseDialog extends ChoiceDialog {

    private ClickListenerInterface clickListenerInterface;

    public RefuseDialog(Context context, List<Map<String, String>> list, String selectedId, String selectedName) {
        super(context, "退款原因", list, selectedId, selectedName);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    void onConfirm(String id, String name) {
        // The id and name come from the base class's choice, each entry of which holds "id" and
        // "name".
        clickListenerInterface.doConfirm(id, name);
    }

    @Override
    void onCancel() {
        clickListenerInterface.doCancel();
    }

    //定义接口
    public interface ClickListenerInterface {
        void doConfirm(String id, String name);
        void doCancel();
    }
}
