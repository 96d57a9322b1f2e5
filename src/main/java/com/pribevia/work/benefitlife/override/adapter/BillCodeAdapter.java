/*
 * Lists BillCodeBean entries in item_bill_code rows. Each row shows the image from the bean's
 * bigUrl, loaded with R.mipmap.default_image passed to the loader, and two fixed labels, "下载" and
 * "删除". The base Adapter inflates rows via onCreateHolder and fills them via update. The image and
 * both labels report clicks to the adapter's item listener with the row position, and the caller
 * tells them apart by the id of the view passed in.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillCodeBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class BillCodeAdapter extends Adapter<BillCodeAdapter.BillCodeHolder,BillCodeBean> {

    public BillCodeAdapter(Context context, Collection<BillCodeBean> data) {
        super(context, data);
    }

    @Override
    public BillCodeHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int vType) {
        return new BillCodeHolder(inflater.inflate(R.layout.item_bill_code, parent, false));
    }
    
    class BillCodeHolder extends Holder<BillCodeBean> {
        AppCompatImageView iv_image;
        AppCompatTextView tv_left;
        AppCompatTextView tv_right;

        /**
         * The row and all three child views use this holder as their listener, so every tap on
         * them reaches onClick below.
         */
        public BillCodeHolder(View itemView) {
            super(itemView);
            //本身条目响应事件
            itemView.setOnClickListener(this);
            //点击此处也响应事件
            iv_image.setOnClickListener(this);
            tv_left.setOnClickListener(this);
            tv_right.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // All three ids share one branch, so the listener receives the clicked view and must
            // check its id to choose between the image, left and right actions. Ids not listed end
            // in the empty default branch.
            switch (view.getId()) {
                case R.id.iv_image:
                case R.id.tv_left:
                case R.id.tv_right:
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemClick(view, getLayoutPosition());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public BillCodeBean update(Collection<BillCodeBean> data, int position) {
            // As in the other adapters, data must be a List for this cast to succeed, and the
            // position comes from the base Adapter.
            BillCodeBean bean = ((List<BillCodeBean>) data).get(position);
            ImageHelper.imageLoader(BillCodeAdapter.this.mContext,iv_image,bean.bigUrl,R.mipmap.default_image);
            tv_left.setText("下载");
            tv_right.setText("删除");
            return bean;
        }
    }
}
