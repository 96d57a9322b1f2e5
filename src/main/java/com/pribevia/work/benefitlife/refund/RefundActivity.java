/*
 * Shows one order's refund form and submits the refund. onCreate reads the order id and source
 * from the intent, picks the request URL by source, and calls getWData with type "1" to load the
 * order; the response fills the header, table and customer rows and a product list whose adapter
 * depends on the source. The reason row opens a dialog that sets refuse, and confirm calls
 * getWData with type "2", sending the selected item ids, counts, amount, reason and note; on
 * success the activity returns RESULT_OK, for source 0 with a "num" extra, and finishes. The type
 * field records which request is active, so setError and onSuccess know whether to restore the
 * confirm button or the load view, or to retry the load.
 */
package com.pribevia.work.benefitlife.refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.Product;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.bean.Scan;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.order.ProductAdapter;
import com.pribevia.work.benefitlife.refund.adapter.ProductNumAdapter;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.RefuseDialog;
import com.pribevia.work.benefitlife.utils.ScreenManager;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.refund_source_ll)
    LinearLayout llSource;
    @BindView(R.id.refund_source_tv)
    TextView tvSource;
    @BindView(R.id.refund_code_tv)
    TextView tvCode;
    @BindView(R.id.refund_model_tv)
    TextView tvModel;
    @BindView(R.id.refund_location_ll)
    LinearLayout llLocation;
    @BindView(R.id.refund_bg)
    View viewBg;
    @BindView(R.id.refund_location_tv_icon)
    TextView tvLocationIcon;
    @BindView(R.id.refund_location_tv)
    TextView tvLocation;
    @BindView(R.id.refund_location_tv_flag)
    TextView tvLocationFlag;

    @BindView(R.id.refund_customer_tv)
    TextView tvCustomer;
    @BindView(R.id.refund_customer_tv_icon)
    TextView tvCustomerIcon;
    @BindView(R.id.refund_ry)
    RecyclerView recyclerView;
    @BindView(R.id.refund_store_tv)
    TextView tvStore;
    @BindView(R.id.refund_all_qty_tv)
    TextView tvQty;
    @BindView(R.id.refund_all_amt_tv)
    TextView tvAmt;
    @BindView(R.id.refund_back_money_tv)
    TextView tvBackMoney;

    @BindView(R.id.refund_refuse_tv)
    TextView tvRefuse;

    @BindView(R.id.refund_reason_ll)
    LinearLayout llRefuse;
    @BindView(R.id.refund_refuse_rl)
    RelativeLayout rlRefuse;
    @BindView(R.id.refund_refuse_iv)
    ImageView ivRefuse;

    @BindView(R.id.refund_note_et)
    EditText etNote;
    @BindView(R.id.refund_bottom_confirm_tv)
    TextView tvConfirm;
    @BindView(R.id.refund_bottom_hide)
    LinearLayout llHideConfirm;

    @BindView(R.id.refund_loading)
    View viewLoading;
    @BindView(R.id.refund_nodata)
    View viewNodata;
    @BindView(R.id.refund_scroll)
    ScrollView viewSc;

    ProductAdapter adapterPro;
    ProductNumAdapter adapter;
    LoginPresentImp loginPresent;
    PopupWindow popupWindow;
    Intent intent;
    /**
     * Order id taken from the "oid" intent extra and sent as order_id in both requests.
     */
    String oid = "";
    /**
     * path is set only when source is 0 or 3; type holds "1" while loading and "2" once a refund
     * is submitted.
     */
    String role,path,type;
    String saleCode;
    String userCode;
    String pwd;
    /**
     * Stays -1 when the intent has no "source" extra; 0 and 3 are the values the code branches on.
     */
    int source = -1;
    /**
     * Running totals used after a successful refund: num adds up the refunded counts in nums,
     * proNum adds up the ordered counts of all products.
     */
    int num = 0;
    int proNum = 0;

    /**
     * Parallel lists of selected item ids and their counts, replaced by ProductNumAdapter through
     * getParams and sent as dd_ids and nums.
     */
    List<String> id = new ArrayList<>();
    List<String> nums = new ArrayList<>();
    /**
     * Reason entries, each a map with "id" and "name", filled by getRefuseList and handed to the
     * reason dialog.
     */
    List<Map<String,String>> refuseList = new ArrayList<>();
    /**
     * Starts as "1", the id of the first entry getRefuseList adds, and is replaced by the id
     * chosen in the dialog.
     */
    String refuse = "1";

    List<Product> products = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        // Must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        loginPresent = new LoginPresentImp(this);

        role = Config.ROLE;

        tvTitle.setText("退款");

        oid = getIntent().getStringExtra("oid");
        source = getIntent().getIntExtra("source",-1);
        // Source 0 uses the regular refund URL; source 3 uses the group-buy URL and also restyles
        // the source badge.
        if(source == 0){
            path = Config.REFUNDURL;
        }else if(source == 3){
            path = Config.REFUNDTGURL;
            llSource.setBackgroundResource(R.drawable.order_team_use);
            tvSource.setText("秒杀团购");
        }
        // Set before the request because the callbacks and setError read the field, not the
        // argument.
        type = "1";
        getWData(oid,"1",path);

        // Filled after the load request is sent; the list is read only when the reason row is
        // tapped.
        getRefuseList();
    }

    @OnClick({R.id.head_back_rl,R.id.refund_reason_ll,R.id.refund_bottom_confirm_tv})
    public void onClick(View v){
        final RefuseDialog dialog;
        switch (v.getId()){
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.refund_reason_ll://退款原因点击事件
                // The dialog receives the reason list together with the current reason id and the
                // name now shown.
                dialog = new RefuseDialog(this,refuseList,refuse,tvRefuse.getText().toString());
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                // doConfirm stores the chosen id in refuse and shows its name; both paths dismiss
                // the dialog.
                dialog.setClicklistener(new RefuseDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String refuseStr,String refuseName) {
                        refuse = refuseStr;

                        Log.d("TAG","id->"+refuse);
                        tvRefuse.setText(refuseName);
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.refund_bottom_confirm_tv://确认退款
                // Only source 0 lets items be picked, so only there an empty selection blocks the
                // submit.
                if(source == 0){
                    if(id == null || id.size() == 0){
                        Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Switched to "2" first so a failed submit makes setError restore the confirm
                // button.
                type = "2";
                getWData(oid,"2",path);
                // The confirm button stays hidden until the response comes back, which blocks a
                // second submit.
                tvConfirm.setVisibility(View.GONE);
                llHideConfirm.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Body for the load request: user id, token, order id and type.
     */
    private Map<String, Object> getInitData(String oid,String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("order_id", oid);
        map.put("type", type);
        return map;
    }

    /**
     * Body for the submit request; t_price is read from the amount text on screen, so it carries
     * whatever getInfo or the load response last wrote there.
     */
    private Map<String, Object> getConfirmData(String oid) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("order_id", oid);
        map.put("type", "2");
        map.put("dd_ids",id);
        map.put("nums",nums);
        map.put("t_price",tvAmt.getText().toString());
        map.put("refuse",refuse);
        map.put("description",etNote.getText().toString());
        return map;
    }

    /**
     * The type argument picks the body: "1" builds the load body, any other value the submit body.
     */
    public void getWData(final String oid, final String type, final String url){
        NetRequest.postFormRequest(url, "1".equals(type) ? getInitData(oid, type) : getConfirmData(oid), new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<Scan> r = Result.fromJson(result, Scan.class);
                String code = r.getCode();
                String msg = r.getMsg();
                // "200" is success; "404" and "405" go to the login path; any other code shows the
                // server's message.
                if ("200".equals(code)) {
                    viewLoading.setVisibility(View.GONE);
                    if("1".equals(type)){//初始化
                        List<Scan> scans = r.getData();
                        // An empty data list shows the no-data view instead of the form.
                        if(scans.size() > 0){
                            viewSc.setVisibility(View.VISIBLE);
                            viewNodata.setVisibility(View.GONE);

                            tvCode.setText(scans.get(0).getId());
                            tvModel.setText(scans.get(0).getZf_status());
                            tvStore.setText(scans.get(0).getStore_name());
                            products = scans.get(0).getPro_info();
                            recyclerView.setLayoutManager(new LinearLayoutManager(RefundActivity.this));

                            // Source 0 hides each table or customer piece whose value is an empty
                            // string.
                            if(source == 0){
                                String zhuohao = scans.get(0).getZhuohao();
                                if("".equals(zhuohao)){
                                    tvLocationFlag.setVisibility(View.GONE);
                                    tvLocationIcon.setVisibility(View.GONE);
                                    tvLocation.setVisibility(View.GONE);
                                }else {
                                    tvLocation.setText(zhuohao);
                                }
                                String customer = scans.get(0).getProple_num();
                                if("".equals(customer)){
                                    tvCustomerIcon.setVisibility(View.GONE);
                                }else {
                                    tvCustomer.setText(customer);
                                }

                                // The whole location row is hidden only when both the table and
                                // the customer value are empty.
                                if("".equals(zhuohao) && "".equals(customer)){
                                    llLocation.setVisibility(View.GONE);
                                }

                                adapter = new ProductNumAdapter(RefundActivity.this, products);
                                recyclerView.setAdapter(adapter);

                                // The adapter reports the selected total and count through getInfo
                                // and the chosen ids and counts through getParams.
                                adapter.setOnItemClickListener(new ProductNumAdapter.ClickListener() {
                                    @Override
                                    public void getInfo(String price,String qty){
                                        Log.d("TAG","money->"+price+"num->"+qty);
                                        double amt = 0;
                                        if(!"".equals(price)){
                                            // Rounds to two decimals: "12.345" times 100 gives
                                            // 1234.5, Math.round gives 1235, and dividing by 100
                                            // gives 12.35. An empty price leaves 0.
                                            amt =(double) (Math.round(Double.parseDouble(price)*100))/100;
                                        }
                                        tvQty.setText(qty);
                                        // String concatenation of a double keeps at least one
                                        // decimal, so 10 is shown as "10.0".
                                        tvAmt.setText(""+amt);
                                        tvBackMoney.setText(""+amt);
                                    }

                                    @Override
                                    public void getParams(List<String> ids, List<String> nums) {
                                        // The lists are replaced as a whole, so getConfirmData
                                        // sends exactly the adapter's latest selection.
                                        id = ids;
                                        RefundActivity.this.nums = nums;
                                        Log.d("TAG","ids->"+ids.toString()+"num->"+nums.toString());
                                    }
                                });

                            }else {
                                // Other sources refund the whole order: the count comes from the
                                // first product and the amount from the order's deal price.
                                llLocation.setVisibility(View.GONE);
                                viewBg.setVisibility(View.GONE);

                                tvQty.setText(products.get(0).getPro_num());
                                tvAmt.setText(scans.get(0).getChengjiao_price());
                                tvBackMoney.setText(scans.get(0).getChengjiao_price());


                                // ProductAdapter only lists the products and never calls back, so
                                // id and nums stay as they were.
                                adapterPro = new ProductAdapter(RefundActivity.this, products);
                                recyclerView.setAdapter(adapterPro);

                            }

                        }else {
                            viewNodata.setVisibility(View.VISIBLE);
                            viewSc.setVisibility(View.GONE);
                        }

                    }else {//退款成功后返回结果
                        Toast.makeText(RefundActivity.this, "退款成功", Toast.LENGTH_SHORT).show();
                        Intent intent = getIntent();
                        // Adds up the refunded counts; with nums ["2","1"] num becomes 3.
                        for (int i = 0;i < nums.size(); i++){
                            String n = nums.get(i);
                            num += Integer.parseInt(n);
                        }
                        Log.d("TAG","num->"+num);
                        // For source 0, compares refunded units with ordered units: products of 2
                        // and 1 give proNum 3, so nums ["2","1"] sets "num" to "1" and ["1"] sets
                        // it to "0".
                        if(source == 0){
                            for (int i = 0; i < products.size(); i++){
                                String pro_num = products.get(i).getPro_num();
                                proNum += Integer.parseInt(pro_num);
                            }
                            Log.d("TAG","proNum->"+proNum);
                            if(num == proNum){
                                intent.putExtra("num","1");
                            }else {
                                intent.putExtra("num","0");
                            }
                        }
                        // Returns the intent that started this activity, now carrying the "num"
                        // extra when source is 0.
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }else if ("404".equals(code)) {
                    onUserErr(code);
                } else if ("405".equals(code)) {
                    onUserErr(code);
                } else {
                    setError(msg);
                }
            }

            @Override
            public void requestFailure(Throwable t) {
                // A network failure takes the same path as a server error, with a fixed message.
                setError("网络连接慢,请稍后重试");
            }
        });
    }

    /**
     * On a failed submit the confirm button comes back; on a failed load the no-data view replaces
     * the form.
     */
    public void setError(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if("2".equals(type)){
            tvConfirm.setVisibility(View.VISIBLE);
            llHideConfirm.setVisibility(View.GONE);
        }else {
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
            viewSc.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the eight reasons with ids "1" to "8" in order; each call appends all eight again,
     * and onCreate calls it once.
     */
    public void getRefuseList(){
        Map<String,String> mapId1 = new HashMap<>();
        mapId1.put("id","1");
        mapId1.put("name","不想要了");
        refuseList.add(mapId1);
        Map<String,String> mapId2 = new HashMap<>();
        mapId2.put("id","2");
        mapId2.put("name","买重复了");
        refuseList.add(mapId2);
        Map<String,String> mapId3 = new HashMap<>();
        mapId3.put("id","3");
        mapId3.put("name","买错了，重新买");
        refuseList.add(mapId3);
        Map<String,String> mapId4 = new HashMap<>();
        mapId4.put("id","4");
        mapId4.put("name","忘记使用优惠");
        refuseList.add(mapId4);
        Map<String,String> mapId5 = new HashMap<>();
        mapId5.put("id","5");
        mapId5.put("name","不喜欢");
        refuseList.add(mapId5);
        Map<String,String> mapId6 = new HashMap<>();
        mapId6.put("id","6");
        mapId6.put("name","其他问题");
        refuseList.add(mapId6);
        Map<String,String> mapId7 = new HashMap<>();
        mapId7.put("id","7");
        mapId7.put("name","商品描述不符");
        refuseList.add(mapId7);
        Map<String,String> mapId8 = new HashMap<>();
        mapId8.put("id","8");
        mapId8.put("name","商品质量问题");
        refuseList.add(mapId8);
    }

    /**
     * Only codes "404" and "405" reach onLoginErr; other codes do nothing here.
     */
    public void onUserErr(String code) {
        if ("404".equals(code) || "405".equals(code)) {
            //去登录
            onLoginErr(code);
        }
    }

    @Override
    public void onSuccess(List<Login> list) {
        super.onSuccess(list);
        if("1".equals(type)){
            getWData(oid,type,path);
        }else {
            finish();
        }
    }
}
