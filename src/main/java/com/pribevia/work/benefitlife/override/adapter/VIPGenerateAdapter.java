/*
 * Shows VIPItemBean rows. Type 0 shows a read-only label; any other type shows an editable field.
 * Touching an edit field selects that row and deselects the others. Text typed in the field is
 * copied back into the bean at the holder's current position, and update writes the bean's name
 * into both views.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPItemBean;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class VIPGenerateAdapter extends Adapter<VIPGenerateAdapter.VIPGenerateHolder, VIPItemBean> {

    public VIPGenerateAdapter(Context context, Collection<VIPItemBean> data) {
        super(context, data);
    }

    @Override
    public VIPGenerateHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new VIPGenerateHolder(inflater.inflate(R.layout.item_vip_generate, parent, false));
    }

    /**
     * Selects the row at position and clears all others. Only rows whose state actually changes or
     * that are the target get notifyItemChanged. Example: if row 1 is selected and row 3 is
     * touched, rows 1 and 3 are refreshed and row 1 becomes unselected. Null beans still advance
     * the index.
     */
    private void updateState(int position) {
        try {
            int index = 0;
            for (VIPItemBean bean : mData) {
                if (bean != null) {
                    boolean single = position == index;
                    if (single || bean.selected) {
                        try {
                            bean.selected = single;
                            notifyItemChanged(index);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
                index++;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    class VIPGenerateHolder extends Holder<VIPItemBean> {

        View item_container;
        TextView tv_name;
        EditText et_name;

        public VIPGenerateHolder(View itemView) {
            super(itemView);
            // The tag marks that a watcher is already attached. Since the constructor runs once
            // per holder, this keeps one watcher per EditText.
            if (et_name.getTag(R.id.tag_key_listener) == null) {
                et_name.setTag(R.id.tag_key_listener, -1);
                et_name.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // update calls setText, which also fires this watcher and writes the
                            // same name back. A position of -1 throws, and the exception is caught
                            // and logged.
                            VIPItemBean bean = ((List<VIPItemBean>) mData).get(getAdapterPosition());
                            if (bean != null) {
                                bean.name = String.valueOf(s);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
            }
            // Returning false lets the EditText still handle the touch itself, for focus and
            // cursor placement, after the row has been selected.
            et_name.setOnTouchListener((v, event) -> {
                try {
                    updateState(getAdapterPosition());
                    SystemHelper.showSoftKeyboard(v);
                } catch (Throwable e) {
                    Log.e(e);
                }
                return false;
            });
        }

        @Override
        public VIPItemBean update(Collection<VIPItemBean> data, int index) {
            VIPItemBean bean = ((List<VIPItemBean>) data).get(index);
            tv_name.setText(bean.name);
            // The name goes into both views so switching the row type needs no extra binding.
            et_name.setText(bean.name);
            item_container.setSelected(bean.selected);

            boolean normal = bean.type == 0;
            ViewHelper.setVisibility(et_name, !normal);
            ViewHelper.setVisibility(tv_name, normal);
            // Moves the cursor to the end of the text just set.
            et_name.setSelection(et_name.getText().length());

            return bean;
        }
    }
}
