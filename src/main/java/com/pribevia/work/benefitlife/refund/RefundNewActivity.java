/*
 * Shows one order's items for a refund. The user can choose items and quantities or the whole
 * order, pick a reason, and send the refund to the server. onCreate reads the order id and source
 * from the intent and calls getWData with type "1"; its success callback fills the header, totals
 * and product list. The adapter listener then passes selected ids and counts back through
 * getParams. Confirm calls getWData with type "2" to post that selection, and on success the
 * activity returns a result and finishes. The fields type, manager, id and nums carry state
 * between these steps, and setError and onSuccess branch on type to know which request was in
 * flight.
 */
package com.pribevia.work.benefitlife.refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.Product;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.Scan;
import com.pribevia.work.benefitlife.order.ProductAdapter;
import com.pribevia.work.benefitlife.refund.adapter.ProductNumNewAdapter;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.MoneyDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.RefuseDialog;
import com.pribevia.work.benefitlife.utils.ScreenManager;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener so the generated binder can send every wired view to the single
 * onClick below.
 */
public class RefundNewActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    RelativeLayout rlBack;
    TextView tvReg;
    TextView tvTitle;
    TextView tvOrderBy;
    LinearLayout llLoc;
    TextView tvLoc;
    LinearLayout llCust;
    TextView tvCust;
    TextView tvModel;
    TextView tvUseMon;
    ImageView ivUseNote;
    TextView tvStoreMon;
    ImageView ivStoreNote;
    RecyclerView recyclerView;
    TextView tvRefuse;
    LinearLayout llRefuse;
    RelativeLayout rlRefuse;
    ImageView ivRefuse;
    TextView tvConfirm;
    LinearLayout llHideConfirm;
    View viewLoading;
    View viewNodata;
    ScrollView viewSc;

    String type;//获取数据请求类型；1--初始化数据，2--点击确认
    ProductNumNewAdapter adapter;
    ProductAdapter adapterPro;
    /**
     * Read as an int from the intent's "source" extra. Only when it is 0 does the load fill the
     * table and people rows and create the adapter, and only then is the full-order flag added to
     * the result.
     */
    int source = 0;//来源
    String oid = "";
    /**
     * The same "source" extra read as a string: "1" enables the full-refund toggle, and any other
     * value hides it.
     */
    String all;
    int num = 0;//选择的商品数量总数
    int proNum = 0;//订单下商品数量总数
    /**
     * Replaced as a whole by the adapter's getParams callback. getConfirmData sends it as dd_ids,
     * and onClick rejects a partial confirm while it is empty.
     */
    List<String> id = new ArrayList<>();//选择的商品id
    List<String> nums = new ArrayList<>();//对应的选择商品数量
    /**
     * Rebuilt in product order after each successful load, so index i here lines up with index i
     * in orderNums.
     */
    List<String> orderId = new ArrayList<>();//订单下所有商品id
    List<String> orderNums = new ArrayList<>();//订单下所有商品数量，判断是否全选
    List<Map<String, String>> refuseList = new ArrayList<>();//退款原因列表
    /**
     * The reason id sent with confirm. It starts at "1", the first entry built by getRefuseList,
     * until the dialog picks another.
     */
    String refuse = "1";
    String path;
    boolean isManager;//是否全部退款
    List<Product> products = new ArrayList<>();//商品集合
    String manager = "2";//全部退款标志,1--全部,2--部分
    /**
     * Both totals are rebuilt from products by onAll and rounded to two decimals.
     */
    double ssMon = 0;//按ss_price计算的总金额
    double sdMon = 0;//按sd_price计算的总金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_new);
        ButterKnife.bind(this);

        ScreenManager.getScreenManager().pushActivity(this);

        // The back row is hidden and head_reg is shown in its place; both finish the activity in
        // onClick.
        rlBack.setVisibility(View.GONE);
        tvReg.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText("退款");
        oid = getIntent().getStringExtra("oid");
        all = getIntent().getStringExtra("source");
        Log.d("TAG","ss"+all);
        if("1".equals(all)){
            tvModel.setEnabled(true);
        }else{
            tvModel.setVisibility(View.GONE);
        }
        source = getIntent().getIntExtra("source",0);

        path = Config.REFUNDNEWURL;
        type = "1";
        // Starts the first load; the success callback hides viewLoading and shows either the
        // content or the no-data view.
        getWData(oid,manager,type,path);//请求信息
        // Filled synchronously, so the reason list is complete before the user can open the reason
        // dialog.
        getRefuseList();//添加退款原因
    }

    /**
     * Must run after each new adapter is created, because the listener is set on the adapter
     * instance. When adapter is null it does nothing.
     */
    public void onSetRy() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new ProductNumNewAdapter.NewClickListener() {
                @Override
                public void getInfo(String money, String num, String ss, String sd) {
                    Log.d("TAG", "money->" + money + "num->" + num);
                    Log.d("TAG","ss->" + ss + "sd->" + sd);
                    tvUseMon.setText(ss);
                    tvStoreMon.setText(sd);
                }

                @Override
                public void getParams(List<String> ids, List<String> counts) {
                    // These lists replace the previous selection rather than merge with it, and
                    // they are what getConfirmData sends.
                    id = ids;
                    nums = counts;

                    // Treated as a full refund when every order item id is selected with its own
                    // order quantity. Example: order ids [a, b] with nums
                    // ["2", "1"] and selection [a, b] with ["2", "1"] give manager "1".
                    if (isAllSelected()) {
                        isManager = true;
                        // Keeps the toggle's label and manager in step with the current selection,
                        // matching the states onClick sets.
                        tvModel.setText("取消");
                        manager = "1";
                    } else {
                        isManager = false;
                        tvModel.setText("全部退款");
                        manager = "2";
                    }

                    Log.d("TAG", "ids->" + ids.toString() + "num->" + counts.toString());
                }
        });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * For each order item, finds its position in the selection and compares the quantity strings
     * exactly. A missing id, a nums list too short for that position, or a different count such as
     * "1" against "2" returns false. An empty orderId returns true, and selected ids that are not
     * in the order are ignored.
     */
    private boolean isAllSelected() {
        for (int i = 0; i < orderId.size(); i++) {
            int k = id.indexOf(orderId.get(i));
            if (k < 0 || k >= nums.size() || !orderNums.get(i).equals(nums.get(k))) {
                return false;
            }
        }
        return true;
    }

    // 计算总的退款金额
    private void onAll(){
        // Reset first, so a reload does not add to the old totals.
        ssMon = 0;
        sdMon = 0;
        for(int i=0;i<products.size();i++){
            String pronum = products.get(i).getPro_num();
            String sdPrice = products.get(i).getSd_price();
            String ssPrice = products.get(i).getSs_price();

            // Adds quantity times price for each product. A null or non-numeric string throws
            // here, and that error leaves the network callback that called onAll.
            sdMon = sdMon + (Double.parseDouble(pronum)*Double.parseDouble(sdPrice))*100/100;
            ssMon = ssMon + (Double.parseDouble(pronum)*Double.parseDouble(ssPrice))*100/100;
            // Rounds the running totals to cents after each item. For example, quantity 3 at price
            // 1.1 gives 3.3000000000000003, which becomes 330 after Math.round and then 3.3.
            ssMon = Math.round(ssMon*100)/100.0;
            sdMon = Math.round(sdMon*100)/100.0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.head_reg:
                finish();
                break;
            case R.id.item_refund_model_tv:
                // Each toggle rebuilds the adapter with the new manager so that the list redraws
                // in the new mode. onSetRy then attaches the listener to the new instance.
                if (isManager) {
                    isManager = false;
                    tvModel.setText("全部退款");
                    manager = "2";
                    adapter = new ProductNumNewAdapter(RefundNewActivity.this, products, manager);
                    recyclerView.setAdapter(adapter);
                    onSetRy();
                    // Leaving full-refund mode resets both shown amounts to zero.
                    tvStoreMon.setText("¥0.00");
                    tvUseMon.setText("¥0.00");
                }else{
                    isManager = true;
                    tvModel.setText("取消");
                    manager = "1";
                    adapter = new ProductNumNewAdapter(RefundNewActivity.this, products, manager);
                    recyclerView.setAdapter(adapter);
                    onSetRy();
                    // Full-refund mode shows the whole-order totals from onAll through
                    // String.valueOf, e.g. 3.3, with no currency sign.
                    tvStoreMon.setText(String.valueOf(sdMon));
                    tvUseMon.setText(String.valueOf(ssMon));
                }
                break;
            case R.id.item_refund_user_money_note_iv:
                new MoneyDialog(RefundNewActivity.this, "退款金额说明",  "用户收到退款金额=商品原价/订单原价×用户实付金额\n退款方式:原路退回").show();
                break;
            case R.id.item_refund_store_money_note_iv:
                new MoneyDialog(RefundNewActivity.this, "退款金额说明", "商家承担退款金额=商品原价/订单原价×(订单折扣价-商家补贴)\n退款方式:原路退回").show();
                break;
            case R.id.refund_reason_ll:
                // The dialog receives the reason list, the current reason id and the label
                // currently shown.
                final RefuseDialog dialog = new RefuseDialog(RefundNewActivity.this, refuseList, refuse, tvRefuse.getText().toString());
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.setClicklistener(new RefuseDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String id, String name) {
                        // Only the id is sent on confirm; the name is only displayed.
                        refuse = id;
                        Log.d("TAG", "id->" + refuse);
                        tvRefuse.setText(name);
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.refund_bottom_confirm_tv:
                // Stops a partial refund that has no items selected. A full refund (manager "1")
                // goes ahead with an empty id list, and manager is sent as is_zd.
                if (id.size() == 0 && "2".equals(manager)) {
                    Toast.makeText(RefundNewActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                // type is set before sending, so setError and onSuccess treat the outcome as a
                // confirm.
                type = "2";
                getWData(oid,manager,type,path);
                // Swaps the confirm button for llHideConfirm while the request runs; setError
                // swaps them back on failure.
                tvConfirm.setVisibility(View.GONE);
                llHideConfirm.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 初始化信息拼接参数
     * @param order_id String
     * @param type String
     * @return Map<String, Object>
     */
    private Map<String,Object> getInitData(String order_id,String type){
        // The order id is sent both as order_id and as serial_number.
        Map<String,Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("order_id", order_id);
        map.put("serial_number",order_id);
        map.put("type", type);
        return map;
    }

    /**
     * 确认退款信息拼接参数
     * @param order_id String
     * @param is_zd String
     * @return Map<String, Object>
     */
    private Map<String,Object> getConfirmData(String order_id,String is_zd) {
        // is_zd carries the manager flag, and the type is always "2" here. dd_ids and nums are the
        // List fields themselves, not copies.
        Map<String,Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("order_id", order_id);
        map.put("serial_number", order_id);
        map.put("is_zd",is_zd);
        map.put("type","2");
        map.put("dd_ids", id);//选中退款的商品id
        map.put("nums", nums);//选中退款的对应数量
        map.put("refuse",refuse);
        return map;
    }

    /**
     * 获取退款信息
     * @param oid String
     * @param manager String
     * @param type String
     * @param path String
     */
    public void getWData(String oid, String manager, final String type, final String path) {
        // Type "1" builds the load form and any other value builds the confirm form; the manager
        // argument is only used for confirm.
        Map<String,Object> map = "1".equals(type)?getInitData(oid,type):getConfirmData(oid,manager);

        NetRequest.postFormRequest(path,map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // requestSuccess is declared to throw, so a parse failure here goes out of the
                // callback.
                Result<Scan> result1 = Result.fromJson(result,Scan.class);
                String code = result1.getCode();
                String str = result1.getMsg();
                if("200".equals(code)){

                    // Hidden on any 200 response, before the code branches on type.
                    viewLoading.setVisibility(View.GONE);

                    // Branches on the final type parameter captured at call time, not on the
                    // field, so a later change to the field does not alter how this response is
                    // handled.
                    if("1".equals(type)) {

                        List<Scan> result2 = result1.getData();
                        // An empty data list shows the no-data view instead of the content.
                        if(result2.size()>0) {
                            viewSc.setVisibility(View.VISIBLE);
                            viewNodata.setVisibility(View.GONE);
                            //总订单号
                            tvOrderBy.setText(result2.get(0).getId());
                            //产品列表
                            products = result2.get(0).getPro_info();
                            // Totals are ready before any adapter exists and before the user can
                            // switch to full refund.
                            onAll();
                            // Cleared so that a reload replaces, rather than extends, the lists
                            // that isAllSelected compares against.
                            orderId.clear();
                            orderNums.clear();
                            for (int i = 0; i < products.size(); i++) {
                                String proId = products.get(i).getId();
                                String pronum = products.get(i).getPro_num();
                                orderId.add(proId);
                                orderNums.add(pronum);
                            }
                            // On this load, the table and people rows are filled and the list
                            // adapter is created only for source 0.
                            if (source == 0) {
                                String tableNo = result2.get(0).getZhuohao();
                                // An empty value hides the whole row instead of showing a blank
                                // label.
                                if ("".equals(tableNo)) {
                                    llLoc.setVisibility(View.GONE);
                                } else {
                                    tvLoc.setText(tableNo);
                                }
                                String peopleNum = result2.get(0).getProple_num();
                                if ("".equals(peopleNum)) {
                                    llCust.setVisibility(View.GONE);
                                } else {
                                    tvCust.setText(peopleNum);
                                }
                                // Uses the manager field, so a reload keeps the current full or
                                // partial mode.
                                adapter = new ProductNumNewAdapter(RefundNewActivity.this, products, RefundNewActivity.this.manager);
                                recyclerView.setAdapter(adapter);
                                onSetRy();
                            }
                        }else{
                            viewNodata.setVisibility(View.VISIBLE);
                            viewSc.setVisibility(View.GONE);
                        }

                    }else{
                        Toast.makeText(RefundNewActivity.this,"退款成功",Toast.LENGTH_SHORT).show();
                        Intent intent = getIntent();
                        // Adds the selected quantities to the num field; for example, nums
                        // ["2","1"] add 3.
                        for(int i=0;i<nums.size();i++){
                            String num1 = nums.get(i);
                            RefundNewActivity.this.num = RefundNewActivity.this.num + Integer.parseInt(num1);
                        }
                        Log.d("TAG","num->"+RefundNewActivity.this.num);
                        if(source == 0) {
                            for (int i = 0; i < products.size(); i++) {
                                String pro_num = products.get(i).getPro_num();
                                proNum = proNum + Integer.parseInt(pro_num);
                            }
                            Log.d("TAG", "proNum->" + proNum);
                            // Reports "1" to the caller when the refunded quantity equals the
                            // order's total quantity and "0" otherwise; for example, 3 of 3 gives
                            // "1".
                            if (RefundNewActivity.this.num == proNum) {
                                intent.putExtra("num", "1");
                            } else {
                                intent.putExtra("num", "0");
                            }
                        }
                        // The launching intent, with any num extra added, is sent back as the
                        // result.
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }else if("404".equals(code)){
                    //user_id失效
                    onUserErr(code);
                }else if("405".equals(code)){
                    //用户token失效
                    onUserErr(code);
                }else{
                    //错误信息error
                    setError(str);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // A network failure goes through the same setError path as a server error.
                setError("网络连接慢,请稍后重试");
            }
        });
    }

    /**
     * A failed confirm brings back the confirm button so the user can retry. A failed load shows
     * the no-data view instead.
     */
    public void setError(String error){
        Toast.makeText(RefundNewActivity.this,error,Toast.LENGTH_SHORT).show();
        if("2".equals(type)){
            tvConfirm.setVisibility(View.VISIBLE);
            llHideConfirm.setVisibility(View.GONE);
        }else {
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
            viewSc.setVisibility(View.GONE);
        }
    }

    //获取退款原因
    public void getRefuseList() {
        // Ids "1" to "8" are the values that can be sent as refuse. The list is appended to
        // without being cleared.
        Map<String,String> map = new HashMap<>();
        map.put("id", "1");
        map.put("name", "不想要了");
        refuseList.add(map);
        Map<String,String> map1 = new HashMap<>();
        map1.put("id", "2");
        map1.put("name", "买重复了");
        refuseList.add(map1);
        Map<String,String> map2 = new HashMap<>();
        map2.put("id", "3");
        map2.put("name", "买错了，重新买");
        refuseList.add(map2);
        Map<String,String> map3 = new HashMap<>();
        map3.put("id", "4");
        map3.put("name", "忘记使用优惠");
        refuseList.add(map3);
        Map<String,String> map4 = new HashMap<>();
        map4.put("id", "5");
        map4.put("name", "不喜欢");
        refuseList.add(map4);
        Map<String,String> map5 = new HashMap<>();
        map5.put("id", "6");
        map5.put("name", "其他问题");
        refuseList.add(map5);
        Map<String,String> map6 = new HashMap<>();
        map6.put("id", "7");
        map6.put("name", "商品描述不符");
        refuseList.add(map6);
        Map<String,String> map7 = new HashMap<>();
        map7.put("id", "8");
        map7.put("name", "商品质量问题");
        refuseList.add(map7);
    }

    /**
     * Only codes 404 and 405 are passed to onLoginErr; any other code does nothing.
     */
    public void onUserErr(String error) {
        if ("404".equals(error) || "405".equals(error)) {
            onLoginErr(error);
        }
    }

    @Override
    public void onSuccess(List<Login> list) {
        super.onSuccess(list);
        if("1".equals(type)){
            getWData(oid,manager,type,path);
        }else{
            finish();
        }
    }
}
