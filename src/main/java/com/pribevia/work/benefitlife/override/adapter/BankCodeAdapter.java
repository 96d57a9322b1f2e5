/*
 * Shows a list of LBankBean entries, each row built from item_bank_code with a name, a fixed "选中"
 * label and a check image. The check image is visible only when the bean is selected. The base
 * Adapter creates holders through onCreateHolder and fills them through update. Taps on the label
 * or image go straight to the adapter's item listener with the row position. Selection state lives
 * in the beans, so changing the selected entry means setting the flags and rebinding the rows.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.LBankBean;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class BankCodeAdapter extends Adapter<BankCodeAdapter.BankCodeHolder,LBankBean> {

    public BankCodeAdapter(Context context, Collection<LBankBean> data) {
        super(context, data);
    }

    @Override
    public BankCodeHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int vType) {
        return new BankCodeHolder(inflater.inflate(R.layout.item_bank_code, parent, false));
    }
    
    class BankCodeHolder extends Holder<LBankBean> {
        AppCompatTextView tv_name;
        AppCompatTextView tv_status;
        AppCompatImageView iv_status;

        /**
         * The row, the label and the image all use this holder as their click listener, so every
         * tap on them reaches onClick below.
         */
        public BankCodeHolder(View itemView) {
            super(itemView);
            //本身条目响应事件
            itemView.setOnClickListener(this);
            //点击此处也响应事件
            tv_status.setOnClickListener(this);
            iv_status.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The label and the image share one branch, so both report the clicked view with
            // getLayoutPosition, and the click is dropped when no listener is set. Other ids,
            // including the row itself, go to the base Holder handling.
            switch (view.getId()) {
                case R.id.iv_status:
                case R.id.tv_status:
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemClick(view, getLayoutPosition());
                    }
                    break;
                default:
                    super.onClick(view);
                    break;
            }
        }

        @Override
        public LBankBean update(Collection<LBankBean> data, int position) {
            // The cast requires the adapter's data collection to be a List; any other Collection
            // type throws ClassCastException here.
            LBankBean bean = ((List<LBankBean>) data).get(position);

            iv_status.setVisibility(bean.selected ? View.VISIBLE : View.GONE);
            tv_name.setText(bean.name);
            tv_status.setText("选中");
            return bean;
        }
    }
}
