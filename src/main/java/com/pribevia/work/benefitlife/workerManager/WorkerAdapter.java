/*
 * Supplies MarkAdapter with the staff row layout and a view id inside it, fills a row's three text
 * fields from a Worker, and names each worker's id as its key.
 */
package com.pribevia.work.benefitlife.workerManager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Worker;
import com.pribevia.work.benefitlife.utils.MarkAdapter;

import java.util.List;

/**
 * Staff rows: name, account and store, marked for removal in management mode.
 */
public class WorkerAdapter extends MarkAdapter<Worker> {

    public WorkerAdapter(Context context, List<Worker> datas, String role, String manager) {
        // Role and manager go through unchanged, together with the row layout and the id of a view
        // inside that layout.
        super(context, datas, role, manager, R.layout.item_worker_manager_ry, R.id.item_worker_manager_iv);
    }

    @Override
    protected void bind(View itemView, Worker worker) {
        ((TextView) itemView.findViewById(R.id.item_worker_manager_name_tv)).setText(worker.getName());
        ((TextView) itemView.findViewById(R.id.item_worker_manager_user_tv)).setText(worker.getUser_name());
        ((TextView) itemView.findViewById(R.id.item_worker_manager_store_tv)).setText(worker.getStore_name());
    }

    @Override
    protected String idOf(Worker worker) {
        return worker.getId();
    }
}
