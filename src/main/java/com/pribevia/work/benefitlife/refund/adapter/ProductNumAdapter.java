/*
 * Shows a list of products, each with a counter the user raises or lowers with plus and minus
 * icons, and reports the running selection to a listener. onBindViewHolder fills a row from its
 * Product and attaches two click handlers. Each tap keeps the counter between zero and the
 * product's stock number, and stores the row's sid, count and discounted amount in select under
 * the row's adapter position. It then rebuilds the id and num lists and the amt and qty totals
 * from every entry and passes them to ClickListener. The select map outlives recycled holders, so
 * binding restores each row's counter from it.
 */
package com.pribevia.work.benefitlife.refund.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductNumAdapter extends RecyclerView.Adapter<ProductNumAdapter.ViewHolder> {

    /**
     * Replaced by the list passed to the constructor; getItemCount and every bind read from it by
     * position.
     */
    List<Product> data = new ArrayList<>();
    /**
     * id and num are paired by index: both are cleared and refilled in the same loop over select,
     * and hold only rows whose count is not zero.
     */
    List<String> id = new ArrayList<>();
    List<String> num = new ArrayList<>();
    Activity context;
    /**
     * Totals are recomputed from scratch on each tap; qty is the sum of counts, kept as a double.
     */
    double qty = 0;
    double amt = 0;
    /**
     * Keyed by adapter position; each value is a Map<String,String> with keys sid, number and amt.
     * A row whose count drops to 0 keeps its entry, with number "0".
     */
    HashMap<Integer, Object> select = new HashMap<>();

    public ProductNumAdapter(Activity context, List<Product> datas) {
        this.context = context;
        this.data = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_number_rl, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String url = data.get(position).getPic();
        final String number = data.get(position).getPro_num();
        final String price = data.get(position).getPrice();
        Glide.with(context).load(url).placeholder(R.mipmap.pro_normal).into(holder.ivIcon);
        holder.tvName.setText(data.get(position).getPro_name());
        holder.tvNumber.setText(number);
        holder.tvMoney.setText(price);
        holder.tvInfo.setText(data.get(position).getParam());
        holder.tvRes.setText(data.get(position).getZhekou());
        // Holders are reused across positions, so the counter is reset from select, or to 0 when
        // this position has never been tapped. Both click handlers read the current count back
        // from this text.
        Object saved = select.get(position);
        holder.tvShowNum.setText(saved != null ? ((Map<String, String>) saved).get("number") : "0");

        final String sid = data.get(position).getId();
        final String zhekou=data.get(position).getZhekou();

        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // number is the product's stock; a tap when the counter already equals it leaves
                // the counter alone and shows a toast instead.
                int count = Integer.parseInt(holder.tvShowNum.getText().toString());
                if (count < Integer.parseInt(number)) {
                    count = count + 1;
                    holder.tvShowNum.setText("" + count);
                    // Multiplying by zhekou*10/100 makes 8 act as a factor of 0.8: count 3, price
                    // 20 and zhekou 8 give 3*20*8*10/100 = 48.0. The amount covers the whole
                    // count, not one unit.
                    double itemAmt = count * Double.parseDouble(price) * Double.parseDouble(zhekou) * 10 / 100;
                    Log.d("TAG","zhekou - >"+zhekou);
                    Log.d("TAG","amt - >"+itemAmt);
                    // Rounds to two decimals, e.g. 1.006 becomes round(100.6)/100.0 = 1.01.
                    itemAmt = Math.round(itemAmt * 100) / 100.0;
                    Log.d("TAG", itemAmt + "");
                    // Both branches end with a fresh map under this position, so select holds one
                    // entry per touched row.
                    if (select.containsKey(position)) {
                        select.remove(position);
                        Map<String, String> map = new HashMap<>();
                        map.put("sid",sid);
                        map.put("number", holder.tvShowNum.getText().toString());
                        map.put("amt", String.valueOf(itemAmt));
                        select.put(position, map);
                        Log.d("TAG", "update->" + select.toString());

                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("sid",sid);
                        map.put("number", holder.tvShowNum.getText().toString());
                        map.put("amt", String.valueOf(itemAmt));
                        select.put(position, map);
                        Log.d("TAG", "add->" + select.toString());

                    }
                    if(select.size()>0){
                        id.clear();
                        num.clear();
                        amt = 0;
                        qty = 0;
                        Log.d("TAG", "select all->" + select.toString());
                        // Iteration follows HashMap order rather than list order, but each id
                        // stays aligned with its num. Example: entries with number 2/amt 48.0 and
                        // number 1/amt 10.0 yield amt 58.0 and qty 3.0.
                        for (Object map : select.values()) {
                            Log.d("TAG", "select->" + map.toString());
                            Map<String, String> arr = (Map<String, String>) map;
                            String number = arr.get("number");
                            if(!"0".equals(number.toString())){
                                id.add(arr.get("sid").toString());
                                num.add(arr.get("number").toString());
                                amt += Double.parseDouble(arr.get("amt").toString());
                                qty += Double.parseDouble(arr.get("number").toString());
                            }
                        }
                        Log.d("TAG", "id->" + id.toString());
                        Log.d("TAG", "num->" + num.toString());
                        Log.d("TAG", "amt->" +amt);
                        Log.d("TAG", "qty->" +qty);
                        // Requires a listener set through setOnItemClickListener. The totals go
                        // out as String.valueOf text, so qty arrives as e.g. "3.0". The same id
                        // and num list objects are passed on every tap and are cleared on the next
                        // one.
                        clickListener.getInfo(String.valueOf(amt),String.valueOf(qty));
                        clickListener.getParams(id,num);
                    }
                } else {
                    Toast.makeText(context, "已到最大数量", Toast.LENGTH_SHORT).show();
                }


            }
        });
        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the add handler with a floor of zero. The amount is recomputed from the
                // new count, so reducing to 0 stores amt 0.0 and the row drops out of id and num.
                int count = Integer.parseInt(holder.tvShowNum.getText().toString());
                if (count > 0) {
                    count = count - 1;
                    holder.tvShowNum.setText("" + count);
                    double itemAmt = count * Double.parseDouble(price) * Double.parseDouble(zhekou) * 10 / 100;
                    itemAmt = Math.round(itemAmt * 100) / 100.0;
                    Log.d("TAG", itemAmt + "");
                    if (select.containsKey(position)) {
                        select.remove(position);
                        Map<String, String> map = new HashMap<>();
                        map.put("sid",sid);
                        map.put("number", holder.tvShowNum.getText().toString());
                        map.put("amt", String.valueOf(itemAmt));
                        select.put(position, map);
                        Log.d("TAG", "update->" + select.toString());

                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("sid",sid);
                        map.put("number", holder.tvShowNum.getText().toString());
                        map.put("amt", String.valueOf(itemAmt));
                        select.put(position, map);
                        Log.d("TAG", "add->" + select.toString());

                    }
                    if(select.size()>0){
                        id.clear();
                        num.clear();
                        amt = 0;
                        qty = 0;
                        Log.d("TAG", "select all->" + select.toString());
                        // Same rebuild as in the add handler; any change to how totals are formed
                        // must be made in both places.
                        for (Object map : select.values()) {
                            Log.d("TAG", "select->" + map.toString());
                            Map<String, String> arr = (Map<String, String>) map;
                            String number = arr.get("number");
                            if(!"0".equals(number.toString())){
                                id.add(arr.get("sid").toString());
                                num.add(arr.get("number").toString());
                                amt += Double.parseDouble(arr.get("amt").toString());
                                qty += Double.parseDouble(arr.get("number").toString());
                            }
                        }
                        Log.d("TAG", "id->" + id.toString());
                        Log.d("TAG", "num->" + num.toString());
                        Log.d("TAG", "amt->" +amt);
                        Log.d("TAG", "qty->" +qty);
                        clickListener.getInfo(String.valueOf(amt),String.valueOf(qty));
                        clickListener.getParams(id,num);
                    }
                } else {
                    Toast.makeText(context, "已到最小值", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvNumber;
        TextView tvMoney;
        TextView tvInfo;
        TextView tvRes;
        TextView tvShowNum;
        ImageView ivAdd;
        ImageView ivReduce;

        /**
         * ButterKnife.bind fills the nine view fields through the generated binder, so they are
         * usable as soon as the constructor returns.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
    private ClickListener clickListener;
    //接口回调
    public interface ClickListener {
        /**
         * getParams receives parallel lists of product ids and counts; getInfo receives the total
         * amount and total quantity as text.
         */
        void getParams(List<String> id, List<String> num);
        void getInfo(String amt ,String qty);
    }

    //供Activity或Fragment调用
    public void setOnItemClickListener(ProductNumAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
