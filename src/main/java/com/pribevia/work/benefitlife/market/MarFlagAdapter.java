/*
 * Lists strings in rows, each with a chosen or not-chosen icon. The selection is kept as a set of
 * row positions. The constructor pre-selects every row whose text equals an entry of sList.
 * addSelected, removeSelected and isItemSelected change or read that set; with type "1",
 * addSelected keeps at most one position. None of these methods notifies the adapter, so an icon
 * changes only when its row is bound again.
 */
package com.pribevia.work.benefitlife.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarFlagAdapter extends RecyclerView.Adapter<MarFlagAdapter.ViewHolder> {
    Context context;
    List<String> data=new ArrayList<>();
    /**
     * Used as a set of selected positions: each key is stored with itself as its value.
     */
    Map<Integer,Integer> index=new HashMap<>();
    String type;
    public MarFlagAdapter(Context context, List<String> datas,String sType,List<String> sList) {
        this.context = context;
        this.data = datas;
        type=sType;
        initData(sList);
    }

    private void initData(List<String > sList) {
        // sList must be non-null, because size() is called on it first. An empty sList leaves
        // nothing selected.
        if (sList.size()>0){
            for (int i=0;i<sList.size();i++){
                for (int j=0;j<data.size();j++){
                    if (sList.get(i).equals(data.get(j))){
                        // Every position whose text matches is marked, so duplicates are all
                        // selected. For example, data ["a","b","a"] with sList ["a"] gives index
                        // {0, 2}.
                        index.put(j,j);
                    }
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_flag_body,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tvName.setText(data.get(position));

        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position when the click happens rather than the bound
                    // position, so the reported position follows the row if items have moved since
                    // binding.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView,position);
                }
            });
        }
        // Both branches set the image, so a recycled row never keeps the icon of its previous
        // position.
        if (index.containsKey(position)){
            viewHolder.ivChoose.setImageResource(R.mipmap.m_choose);
        }else {
            viewHolder.ivChoose.setImageResource(R.mipmap.m_no_choose);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flag_body_name)
        TextView tvName;
        @BindView(R.id.flag_body_choose)
        ImageView ivChoose;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void addSelected(int pos){
        // Type "1" is single choice: clearing first means adding 3 after 1 leaves only {3}. Any
        // other type accumulates positions.
        if ("1".equals(type)){
            index.clear();
        }
        index.put(pos,pos);
    }
    public void removeSelected(int pos){
        // Removing a position that is not selected does nothing.
        if (index.containsKey(pos)){
            index.remove(pos);
        }
    }
    public void removeSelected(){
        index.clear();
    }
    public boolean isItemSelected(int pos){
        return  index.containsKey(pos);
    }
}
