/*
 * Shows export records in a list. onCreateHolder inflates one item_export_record row per holder,
 * and update fills it from the RecordBean at the given position. Rows alternate their selected
 * state and show the record's total, name and time, plus a fixed download label.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.RecordBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

/**
 * 导出记录Adapter
 */

public class ExportRecordAdapter extends Adapter<ExportRecordAdapter.ExportRecordHolder, RecordBean> {

    public ExportRecordAdapter(Context context, Collection<RecordBean> data) {
        super(context, data);
    }

    @Override
    public ExportRecordHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ExportRecordHolder(inflater.inflate(R.layout.item_export_record, parent, false));
    }

    class ExportRecordHolder extends Holder<RecordBean> {
        View item_container;
        TextView tv_one;
        TextView tv_two;
        TextView tv_three;
        TextView tv_four;

        public ExportRecordHolder(View itemView) {
            super(itemView);
        }

        @Override
        public RecordBean update(Collection<RecordBean> data, int position) {
            // data must be a List at bind time, since the holder reads it by position after this
            // cast; any other Collection type fails here.
            RecordBean bean = ((List<RecordBean>) data).get(position);
            // Odd positions are selected and even ones are not: position 0 is plain, 1 selected, 2
            // plain, which gives alternating rows.
            item_container.setSelected(position % 2 != 0);
            // A total of 12 is shown as "12/条".
            tv_one.setText(StringHandler.format("%s/条", bean.total));
            tv_two.setText(StringHandler.format("%s", bean.name));
            tv_three.setText(StringHandler.format("%s", bean.time));
            tv_four.setText("下载");
            return bean;
        }
    }
}
