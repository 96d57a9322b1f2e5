/*
 * Fills store rows for MarkAdapter. The constructor passes the row layout and a phone icon view id
 * up to MarkAdapter, bind writes name, category, address and phone into a row, and idOf reports
 * each store's id to MarkAdapter.
 */
package com.pribevia.work.benefitlife.storeMananger;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.utils.MarkAdapter;

import java.util.List;

/**
 * Store rows (item_be_store_ry), marked for removal in management mode.
 */
public class StoreAdapter extends MarkAdapter<Store> {

    public StoreAdapter(Context context, List<Store> datas, String role, String manager) {
        super(context, datas, role, manager, R.layout.item_be_store_ry, R.id.item_be_store_phone_iv);
    }

    @Override
    protected void bind(View itemView, Store store) {
        ((TextView) itemView.findViewById(R.id.item_be_store_name_tv)).setText(store.getName());
        ((TextView) itemView.findViewById(R.id.item_be_store_type_tv)).setText(store.getClassname());
        ((TextView) itemView.findViewById(R.id.item_be_store_address_tv)).setText(store.getAddress());
        ((TextView) itemView.findViewById(R.id.item_be_store_phone_tv)).setText(store.getTel());
        // is_show "0" marks a hidden store.
        itemView.findViewById(R.id.item_be_store_iv_hide).setVisibility("0".equals(store.getIs_show()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String idOf(Store store) {
        return store.getId();
    }
}
