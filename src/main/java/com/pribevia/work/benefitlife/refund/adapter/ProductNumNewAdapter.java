/*
 * Shows a product list in a RecyclerView, and when manager is "2" it lets the user choose a
 * quantity for each row with plus and minus buttons. Each click changes the row's count and works
 * out that row's discounted amount and its ss and sd values, rounded to two decimals. These are
 * stored in select, keyed by position. The shared totals and the parallel id and num lists are
 * then rebuilt from every nonzero entry and passed to newClickListener through getInfo and then
 * getParams.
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

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductNumNewAdapter extends RecyclerView.Adapter<ProductNumNewAdapter.ViewHolder> {
    List<Product> data = new ArrayList<>();
    /**
     * Lists the sid of each row with a nonzero count, aligned index by index with num. Both are
     * rebuilt on every click, and these same list objects are handed to getParams, so a listener
     * that keeps them will see the next click clear and refill them.
     */
    List<String> id = new ArrayList<>();
    List<String> num = new ArrayList<>();
    Activity context;
    String manager;

    /**
     * Running totals, recomputed from select after every click: qty sums the chosen counts and amt
     * sums the discounted row amounts.
     */
    double qty = 0;
    double amt = 0;

    double ssMon = 0;
    double sdMon = 0;

    /**
     * Per-row choices keyed by adapter position. Each value is a Map<String, String> with sid,
     * number, amt, ss and sd. A row brought back to zero keeps an entry with number "0", which the
     * totals skip.
     */
    HashMap<Integer, Object> select = new HashMap<>();

    public NewClickListener newClickListener;

    /**
     * getInfo receives the totals as strings in the order amt, qty, ssMon, sdMon. A qty of 3
     * arrives as "3.0" because it is a double.
     */
    public interface NewClickListener {
        void getParams(List<String> id, List<String> num);

        void getInfo(String json, String yh, String ss, String sd);
    }

    /**
     * The caller's list is kept as given, replacing the empty default, and getItemCount reads its
     * size.
     */
    public ProductNumNewAdapter(Activity context, List<Product> data, String manager) {
        this.context = context;
        this.data = data;
        this.manager = manager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false to inflate lets RecyclerView attach the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_num_rl, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // These stay strings until a click: number is parsed with Integer.parseInt and the prices
        // and zhekou with Double.parseDouble, so a non-numeric value throws inside the click
        // handler.
        final String number = data.get(position).getPro_num();//最大数量
        final String price = data.get(position).getPrice();//商品价格
        final String ssPrice = data.get(position).getSs_price();
        final String sdPrice = data.get(position).getSd_price();

        holder.tvName.setText(data.get(position).getPro_name());
        holder.tvInfo.setText("商品价格: " + price + " | " + "商品总数:" + number);

        // Only manager "2" may choose a count: it shows the row's chosen count (0 if none) with both
        // buttons enabled. Any other value shows the full pro_num with both buttons disabled.
        if ("2".equals(manager)) {
            holder.tvShowNum.setText(select.containsKey(position)
                    ? ((Map<String, String>) select.get(position)).get("number") : "0");
            holder.ivAdd.setEnabled(true);
            holder.ivReduce.setEnabled(true);
        } else {
            holder.tvShowNum.setText(number);
            holder.ivAdd.setEnabled(false);
            holder.ivReduce.setEnabled(false);
        }

        String sid = data.get(position).getId();//商品SID
        final String zhekou = data.get(position).getZhekou();//商品折扣
        // Both listeners are replaced on each bind and capture that bind's position, number,
        // prices, zhekou and sid. The current count is read back from tvShowNum, so its text must
        // be an integer.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //增加数量
                int buy_num = Integer.parseInt(holder.tvShowNum.getText().toString());//购买数量
                int max_num = Integer.parseInt(number);//最大数量
                // The count is capped at pro_num. At the cap only a toast appears, and nothing is
                // stored or reported.
                if (buy_num < max_num) {
                    buy_num++;
                    holder.tvShowNum.setText("" + buy_num);
                    // Row amount is count times price times discount, for example count 2, price
                    // "9.99" and zhekou "0.85" gives about 16.983. The ss and sd values leave out
                    // the discount.
                    double amt_value = buy_num * Double.parseDouble(price) * Double.parseDouble(zhekou) * 100 / 100;
                    double ss_value = buy_num * Double.parseDouble(ssPrice) * 100 / 100;
                    double sd_value = buy_num * Double.parseDouble(sdPrice) * 100 / 100;

                    Log.d("TAG", "zhekou - >" + zhekou);
                    Log.d("TAG", "amt - >" + amt_value);
                    Log.d("TAG", "ss - >" + ss_value);
                    Log.d("TAG", "sd - >" + sd_value);

                    // Rounds to two decimals: 16.983 times 100 is 1698.3, Math.round gives 1698,
                    // and dividing by 100 gives 16.98.
                    amt_value = (double) Math.round(amt_value * 100) / 100;
                    ss_value = (double) Math.round(ss_value * 100) / 100;
                    sd_value = (double) Math.round(sd_value * 100) / 100;
                    Log.d("TAG", amt_value + "");
                    Log.d("TAG", "ss - >" + ss_value);
                    Log.d("TAG", "sd - >" + sd_value);
                    // Either way the row ends up with a fresh map holding the new count and the
                    // rounded values, so select never holds more than one entry per position.
                    if (select.containsKey(position)) {
                        select.remove(position);
                        Map<String, String> map = new HashMap<>();
                        map.put("sid", sid);
                        map.put("number", holder.tvShowNum.getText().toString());
                        map.put("amt", String.valueOf(amt_value));
                        map.put("ss", String.valueOf(ss_value));
                        map.put("sd", String.valueOf(sd_value));
                        select.put(position, map);
                        Log.d("TAG", "update->" + select.toString());
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("sid", sid);
                        map.put("number", holder.tvShowNum.getText().toString());
                        map.put("amt", String.valueOf(amt_value));
                        map.put("ss", String.valueOf(ss_value));
                        map.put("sd", String.valueOf(sd_value));
                        select.put(position, map);
                        Log.d("TAG", "add->" + select.toString());
                    }
                    // Totals are rebuilt from scratch over all of select rather than adjusted by
                    // the change, so each report reflects every row's latest stored values.
                    // HashMap iteration order sets the order of id and num, not row order.
                    if (select.size() > 0) {
                        id.clear();
                        num.clear();
                        amt = 0;
                        qty = 0;
                        ssMon = 0;
                        sdMon = 0;
                        Log.d("TAG", "select all->" + select.toString());
                        for (Object list : select.values()) {
                            Log.d("TAG", "select->" + list.toString());
                            Map<String, String> map1 = (Map<String, String>) list;
                            // Zero-count rows stay in select but add nothing to the lists or
                            // totals.
                            if (!"0".equals(map1.get("number").toString())) {
                                id.add(map1.get("sid").toString());
                                num.add(map1.get("number").toString());
                                amt += Double.parseDouble(map1.get("amt").toString());
                                qty += Double.parseDouble(map1.get("number").toString());
                                ssMon += Double.parseDouble(map1.get("ss").toString());
                                sdMon += Double.parseDouble(map1.get("sd").toString());
                            }
                        }
                        Log.d("TAG", "id->" + id.toString());
                        Log.d("TAG", "num->" + num.toString());
                        // The sums are rounded again, because adding values that were each rounded
                        // to two decimals can leave tiny floating-point remainders.
                        amt = (double) Math.round(amt * 100) / 100;
                        ssMon = (double) Math.round(ssMon * 100) / 100;
                        sdMon = (double) Math.round(sdMon * 100) / 100;
                        Log.d("TAG", "amt->" + amt);
                        Log.d("TAG", "ss->" + ssMon);
                        Log.d("TAG", "sd->" + sdMon);
                        Log.d("TAG", "qty->" + qty);
                        Log.d("TAG", "cli" + newClickListener);
                        // With no listener the totals and lists are still updated but not
                        // reported. getInfo always runs before getParams.
                        if (newClickListener != null) {
                            newClickListener.getInfo(String.valueOf(amt),
                                    String.valueOf(qty),
                                    String.valueOf(ssMon), String.valueOf(sdMon)
                            );
                            newClickListener.getParams(id, num);
                        }
                    }
                } else {
                    Toast.makeText(context, "已到最大数量", Toast.LENGTH_SHORT).show();
                }


            }
        });
        // Mirrors the add handler, with a floor of zero instead of a cap of pro_num. It stores and
        // reports the same way, so a row taken down to zero keeps an entry with number "0".
        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //减少数量
                int buy_num = Integer.parseInt(holder.tvShowNum.getText().toString());//购买数量
                // At zero only a toast appears, and select and the totals stay as they were.
                if (buy_num > 0) {
                    buy_num--;
                    holder.tvShowNum.setText("" + buy_num);
                    double amt_value = buy_num * Double.parseDouble(price) * Double.parseDouble(zhekou) * 100 / 100;
                    double ss_value = buy_num * Double.parseDouble(ssPrice) * 100 / 100;
                    double sd_value = buy_num * Double.parseDouble(sdPrice) * 100 / 100;

                    Log.d("TAG", "zhekou - >" + zhekou);
                    Log.d("TAG", "amt - >" + amt_value);
                    Log.d("TAG", "ss - >" + ss_value);
                    Log.d("TAG", "sd - >" + sd_value);

                    amt_value = (double) Math.round(amt_value * 100) / 100;
                    ss_value = (double) Math.round(ss_value * 100) / 100;
                    sd_value = (double) Math.round(sd_value * 100) / 100;
                    Log.d("TAG", amt_value + "");
                    Log.d("TAG", "ss - >" + ss_value);
                    Log.d("TAG", "sd - >" + sd_value);
                    Log.d("TAG", amt_value + "");
                    if (select.containsKey(position)) {
                        select.remove(position);
                        Map<String, String> map = new HashMap<>();
                        map.put("sid", sid);
                        map.put("number", holder.tvShowNum.getText().toString());
                        map.put("amt", String.valueOf(amt_value));
                        map.put("ss", String.valueOf(ss_value));
                        map.put("sd", String.valueOf(sd_value));
                        select.put(position, map);
                        Log.d("TAG", "update->" + select.toString());
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("sid", sid);
                        map.put("number", holder.tvShowNum.getText().toString());
                        map.put("amt", String.valueOf(amt_value));
                        map.put("ss", String.valueOf(ss_value));
                        map.put("sd", String.valueOf(sd_value));
                        select.put(position, map);
                        Log.d("TAG", "add->" + select.toString());
                    }
                    if (select.size() > 0) {
                        id.clear();
                        num.clear();
                        amt = 0;
                        qty = 0;
                        ssMon = 0;
                        sdMon = 0;
                        Log.d("TAG", "select all->" + select.toString());
                        for (Object list : select.values()) {
                            Log.d("TAG", "select->" + list.toString());
                            Map<String, String> map1 = (Map<String, String>) list;
                            if (!"0".equals(map1.get("number").toString())) {
                                id.add(map1.get("sid").toString());
                                num.add(map1.get("number").toString());
                                amt += Double.parseDouble(map1.get("amt").toString());
                                qty += Double.parseDouble(map1.get("number").toString());
                                ssMon += Double.parseDouble(map1.get("ss").toString());
                                sdMon += Double.parseDouble(map1.get("sd").toString());
                            }
                        }
                        Log.d("TAG", "id->" + id.toString());
                        Log.d("TAG", "num->" + num.toString());
                        amt = (double) Math.round(amt * 100) / 100;
                        ssMon = (double) Math.round(ssMon * 100) / 100;
                        sdMon = (double) Math.round(sdMon * 100) / 100;
                        Log.d("TAG", "amt->" + amt);
                        Log.d("TAG", "qty->" + amt);
                        if (newClickListener != null) {
                            newClickListener.getInfo(String.valueOf(amt),
                                    String.valueOf(qty),
                                    String.valueOf(ssMon), String.valueOf(sdMon)
                            );
                            newClickListener.getParams(id, num);
                        }
                    }
                } else {
                    Toast.makeText(context, "已到最小值", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per product in data, and select keys are positions in this range.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // bound by ProductNumNewAdapter$ViewHolder$$ViewBinder
        TextView tvName;
        TextView tvInfo;
        TextView tvShowNum;
        ImageView ivAdd;
        ImageView ivReduce;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the five view fields here, so they are set before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Replaces any earlier listener. Passing null stops reporting, but the totals are still
     * tracked.
     */
    public void setOnItemClickListener(NewClickListener onItemClickListener) {
        this.newClickListener = onItemClickListener;
    }
}
