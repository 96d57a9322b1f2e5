/*
 * Shows one row per Product with its name, price and stock count, plus a counter the user moves
 * with plus and minus buttons. Each click that changes a counter works out that row's amount and
 * stores sid, number and amount in select under the adapter position. It then sums all rows with a
 * non-zero count and sends the totals and the id and number lists to the ClickListener. id, num,
 * qty and amt are rebuilt from select on every such click. setOnItemClickListener must be called
 * before the first click that changes a count, since the listener is called directly.
 */
package com.pribevia.work.benefitlife.crash.adapter;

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

/**
 * 选择退货数量Adapter
 */
public class RefundNumAdapter extends RecyclerView.Adapter<RefundNumAdapter.ViewHolder> {

    Activity context;
    List<Product> data = new ArrayList<>();
    private ClickListener clickListener;

    /**
     * Holds the ids and numbers of rows whose count is not "0", in select's iteration order, so
     * the two lists stay index-aligned. The same list objects are handed to getParams each time.
     */
    List<String> id=new ArrayList<>(),num=new ArrayList<>();
    double qty= 0,amt=0;//累计退货数量,退货金额

    /**
     * Keyed by adapter position; each value is a Map with string keys sid, number and amt. An
     * entry is overwritten on each click rather than dropped, so a row brought back to 0 stays
     * here but is skipped when totals are built.
     */
    HashMap<Integer,Object> select = new HashMap<>();
    public RefundNumAdapter(Activity context, List<Product> data) {
        this.context = context;
        this.data = data;

    }

    /**
     * getInfo receives the total amount and total quantity as strings; getParams receives the
     * shared id and num lists.
     */
    public interface ClickListener {
        public void getParams(List<String> id,List<String> num);
        public void getInfo(String amt,String qty);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_number_rl, parent, false);
        //通过ButterKnife.bind方法注入控件
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        data.get(position).getPic();
        final String number = data.get(position).getPro_num();
        final String price =  data.get(position).getPrice();
        holder.tvName.setText(data.get(position).getPro_name());
        holder.tvInfo.setText("商品价格: "+price + "  |  商品数量: " + number);
        Object sel = select.get(position);
        // A recycled holder shows the stored count for this position, or the layout's initial
        // counter text when the row has no entry yet, so counts follow positions rather than
        // holders.
        holder.tvShowNum.setText(sel != null ? ((Map<String, String>) sel).get("number") : holder.initNum);

        final String sid = data.get(position).getId();
        final String zhekou = data.get(position).getZhekou();//商品折扣
        //点击增加
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed text is taken as the current count, so the counter must always
                // show a whole number.
                int count = Integer.parseInt(holder.tvShowNum.getText().toString());
                if(count<Integer.parseInt(number)){ //当前数量 < 商品数量 时可继续增加  否则不能添加
                    count ++;
                    holder.tvShowNum.setText("" +count);
                    // Row amount = count × price × zhekou × 10 / 100; for example, count 2, price
                    // "50" and zhekou "8" give 2×50×8×10/100 = 80.0.
                    double money = (double)count*Double.parseDouble(price)*Double.parseDouble(zhekou)*10/100;

                    Log.d("TAG", "zhekou - >"+zhekou);

                    Log.d("TAG", "amt - >"+money);
                    // Rounds to the nearest hundredth: 3.14159 × 100 = 314.159, which rounds to
                    // 314 and divides back to 3.14.
                    money = ((double) Math.round(money * 100)) / 100; //保留两位小数
                    Log.d("TAG", ""+money);
                    // Either branch leaves select holding a fresh map for this position; the
                    // branch only changes the log label.
                    if(select.containsKey(position)){
                        select.remove(position);
                        Map<String,String> map = new HashMap<>();
                        map.put("sid",sid);
                        map.put("number",holder.tvShowNum.getText().toString());
                        map.put("amt",String.valueOf(money));
                        select.put(position,map);
                        Log.d("TAG", "update->"+select.toString());
                    }else{
                        Map<String,String> map = new HashMap<>();
                        map.put("sid",sid);
                        map.put("number",holder.tvShowNum.getText().toString());
                        map.put("amt",String.valueOf(money));
                        select.put(position,map);
                        Log.d("TAG", "add->"+select.toString());
                    }

                    //得到所有选择的数据参数
                    if(select.size()>0){
                        // Totals are rebuilt from scratch over all positions rather than adjusted
                        // by the change, so clearing first stops earlier clicks from being counted
                        // twice.
                        id.clear();//必须清空集合
                        num.clear();
                        qty=0;
                        amt=0;
                        Log.d("TAG", "select all->"+select.toString());
                        for(Object map : select.values()){  //遍历map的值
                            Log.d("TAG", "select->"+map.toString());
                            Map<String,String> m = (Map<String, String>) map;
                            // Rows at zero are left out of the ids, the numbers and both totals,
                            // even though they remain in select.
                            if(!"0".equals(m.get("number").toString())){
                                id.add(m.get("sid").toString());
                                num.add(m.get("number").toString());
                                amt += Double.parseDouble(m.get("amt").toString());
                                qty += Double.parseDouble(m.get("number").toString());
                            }

                        }
                        Log.d("TAG", "id->"+id.toString());
                        Log.d("TAG", "num->"+num.toString());
                        Log.d("TAG", "amt->"+amt);
                        Log.d("TAG", "qty->"+qty);
                        //将金额、数量及id和num传递给监听器
                        amt = ((double) Math.round(amt * 100)) / 100;
                        // getInfo is called before getParams, with qty as a double string such as
                        // "3.0".
                        clickListener.getInfo(String.valueOf(amt),String.valueOf(qty));
                        clickListener.getParams(id,num);
                    }

                }else{
                    // The count has reached the row's stock number, so nothing changes and no
                    // listener call is made.
                    Toast.makeText(context,"已到最大数量",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });


        //点击减少
        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(holder.tvShowNum.getText().toString());
                // Minus stops at 0; a row taken down to 0 is still stored in select with number
                // "0" and amount 0.0.
                if(count>0){
                    count--;
                    holder.tvShowNum.setText("" +count);
                    double money =  (double)count*Double.parseDouble(price)*Double.parseDouble(zhekou)*10/100;
                    money = ((double) Math.round(money * 100)) / 100; //保留两位小数
                    Log.d("TAG", ""+money);
                    if(select.containsKey(position)){
                        select.remove(position);
                        Map<String,String> map = new HashMap<>();
                        map.put("sid",sid);
                        map.put("number",holder.tvShowNum.getText().toString());
                        map.put("amt",String.valueOf(money));
                        select.put(position,map);
                        Log.d("TAG", "update->"+select.toString());
                    }else{
                        Map<String,String> map = new HashMap<>();
                        map.put("sid",sid);
                        map.put("number",holder.tvShowNum.getText().toString());
                        map.put("amt",String.valueOf(money));
                        select.put(position,map);
                        Log.d("TAG", "add->"+select.toString());
                    }

                    //得到所有选择的数据参数
                    if(select.size()>0){
                        id.clear();//必须清空集合
                        num.clear();
                        qty=0;
                        amt=0;
                        Log.d("TAG", "select all->"+select.toString());
                        for(Object map : select.values()){  //遍历map的值
                            Log.d("TAG", "select->"+map.toString());
                            Map<String,String> m = (Map<String, String>) map;
                            if(!"0".equals(m.get("number").toString())){
                                id.add(m.get("sid").toString());
                                num.add(m.get("number").toString());
                                amt += Double.parseDouble(m.get("amt").toString());
                                qty += Double.parseDouble(m.get("number").toString());
                            }

                        }
                        Log.d("TAG", "id->"+id.toString());
                        Log.d("TAG", "num->"+num.toString());
                        Log.d("TAG", "amt->"+amt);
                        Log.d("TAG", "qty->"+qty);
                        //将金额、数量及id和num传递给监听器
                        amt = ((double) Math.round(amt * 100)) / 100;
                        clickListener.getInfo(String.valueOf(amt),String.valueOf(qty));
                        clickListener.getParams(id,num);
                    }
                }else{
                    // At 0 the click only shows a message, and select and the totals stay as they
                    // were.
                    Toast.makeText(context,"已到最小值",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Sets the single listener that both buttons report to; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        TextView tvInfo;

        TextView tvShowNum;

        ImageView ivAdd;

        ImageView ivReduce;

        /**
         * The counter text as inflated from the layout, read once before any setText, and shown
         * for positions that have no entry in select.
         */
        String initNum;

        public ViewHolder(View view) {
            super(view);
            //通过ButterKnife.bind方法注入控件
            ButterKnife.bind(this, view);
            initNum = tvShowNum.getText().toString();
        }
    }


}
