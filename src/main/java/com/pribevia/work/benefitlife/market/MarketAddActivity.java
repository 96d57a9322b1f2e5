/*
 * Builds the form for creating a market offer, in one of two modes chosen by the launching
 * intent's "flag" extra. Views are injected by the generated binder, and every clickable row
 * funnels into onClick, which switches on the view id. Name, booking-info and usage-rule choices
 * are made in MarketFlagActivity and come back through onActivityResult, where they replace the
 * stored lists and refill the form. The two date ranges come from DatePopupWindow callbacks, which
 * keep the selected group and child positions so the picker can reopen on the same range.
 */
package com.pribevia.work.benefitlife.market;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.market.date.CalendarUtil;
import com.pribevia.work.benefitlife.market.date.DateInfo;
import com.pribevia.work.benefitlife.market.date.DatePopupWindow;
import com.pribevia.work.benefitlife.market.date.DayInfo;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener so the binder's debounced listeners can all delegate to one
 * onClick.
 */
public class MarketAddActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvName;
    LinearLayout llName;
    EditText etName;
    ImageView ivName;
    LinearLayout llFree;
    ImageView ivFree;
    LinearLayout llMoney;
    ImageView ivMoney;
    EditText etMoney;
    LinearLayout llMoneyHidd;
    EditText etSaleMoney;
    TextView tvHuiMoney;
    EditText etNum;
    LinearLayout llQuan;
    LinearLayout llKa;
    EditText etKaNum;
    EditText etKaSaleMon;
    TextView tvHuiMon;
    EditText etKaPrice;
    LinearLayout llGetTime;
    TextView tvGetTime;
    LinearLayout llUseTime;
    TextView tvUseTime;
    LinearLayout llNoteFree;
    ImageView ivNoteFree;
    LinearLayout llNoteMoney;
    ImageView ivNoteMoney;
    LinearLayout llInfo;
    TextView tvInfo;
    LinearLayout llRole;
    TextView tvRole;
    TextView tvNext;
    RecyclerView ryInfo;
    RecyclerView ryRole;
    /**
     * Reused across click branches; each branch overwrites it before starting an activity.
     */
    Intent intent;
    /**
     * type holds the mode read in onCreate; flag holds the code sent as the "type" extra to
     * MarketFlagActivity.
     */
    private String type,flag;
    /**
     * The latest selections per list, sent back to MarketFlagActivity on reopening and replaced
     * wholesale by each result.
     */
    List<String> nameData=new ArrayList<>();
    List<String> infoData=new ArrayList<>();
    List<String> roleData=new ArrayList<>();

    /**
     * Picker positions for the get-time range; -1 means no range picked yet, and all four must be
     * set before the picker is re-initialised with them.
     */
    private int startGroup = -1, endGroup = -1, startchild = -1, endchild = -1;
    /**
     * Same scheme for the use-time range, kept separately so the two pickers remember their own
     * choice.
     */
    private int startUseGroup = -1, endUseGroup = -1, startUsechild = -1, endUsechild = -1;
    /**
     * Shared by both date branches and rebuilt on each click as the picker's reference date.
     */
    private String mServiceDate;
    private String mStartTime, mStartUseTime;
    private String mEndTime, mEndUseTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_add);
        // Must follow setContentView so the binder can find the views in the inflated layout;
        // every field use below depends on it.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        type=getIntent().getStringExtra("flag");
        // Only the exact string "1" selects the voucher mode; any other value, including a missing
        // extra, falls back to the card mode.
        if ("1".equals(type)){
            tvTitle.setText("代金券");
            llQuan.setVisibility(View.VISIBLE);
            llKa.setVisibility(View.GONE);
        }else {
            tvTitle.setText("体验卡");
            llQuan.setVisibility(View.GONE);
            llKa.setVisibility(View.VISIBLE);
        }

        // Each list needs a layout manager before an adapter set in onActivityResult can display
        // anything.
        ryInfo.setLayoutManager(new LinearLayoutManager(this));
        ryInfo.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ryRole.setLayoutManager(new LinearLayoutManager(this));
        ryRole.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.add_name_tv:
                // flag "1" with request code 741 means name selection; onActivityResult checks the
                // same code to know which list came back.
                flag="1";
                intent=new Intent(this,MarketFlagActivity.class);
                intent.putExtra("type",flag);
                intent.putExtra("flag","名称");
                // The cast succeeds because nameData starts as an ArrayList and is only replaced
                // with the list from the result intent.
                intent.putStringArrayListExtra("name", (ArrayList<String>) nameData);
                startActivityForResult(intent,741);
                break;
            case R.id.add_name_del:
                // Clears the name, hides its row and restores the placeholder, but leaves nameData
                // as it was, so reopening the selector still passes the earlier choice.
                etName.setText("");
                llName.setVisibility(View.GONE);
                tvName.setText("请选择");
                break;
            // Acts as a two-way radio pair: picking the free option hides the money section that
            // the paid option shows.
            case R.id.add_type_free_ll:
                ivFree.setImageResource(R.mipmap.m_choose);
                ivMoney.setImageResource(R.mipmap.m_no_choose);
                llMoneyHidd.setVisibility(View.GONE);
                break;
            case R.id.add_type_money_ll:
                ivMoney.setImageResource(R.mipmap.m_choose);
                ivFree.setImageResource(R.mipmap.m_no_choose);
                llMoneyHidd.setVisibility(View.VISIBLE);
                break;
            // The note options swap icons only; no other view or field changes.
            case R.id.add_note_free_ll:
                ivNoteFree.setImageResource(R.mipmap.m_choose);
                ivNoteMoney.setImageResource(R.mipmap.m_no_choose);
                break;
            case R.id.add_note_money_ll:
                ivNoteMoney.setImageResource(R.mipmap.m_choose);
                ivNoteFree.setImageResource(R.mipmap.m_no_choose);
                break;
            case R.id.add_get_time_ll:
                Calendar calendar = Calendar.getInstance();
                // Calendar months start at 0, hence the +1; parts are not zero-padded, unlike the
                // yyyy-MM-dd string built for the use-time picker.
                mServiceDate = Integer.toString(calendar.get(Calendar.YEAR)) +
                        "-" + Integer.toString(calendar.get(Calendar.MONTH) + 1) +
                        "-" + Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
                DatePopupWindow poPwindow = new DatePopupWindow(this, mServiceDate);
                // Restores the last picked range only when all four positions are set; otherwise
                // the picker uses its default selection.
                if (startchild != -1 && startGroup != -1 && endGroup != -1 && endchild != -1) {
                    poPwindow.setInit(startGroup, startchild, endGroup, endchild);
                } else {
                    poPwindow.setDefaultSelect();
                }

                // Registered before create so the callback is in place when the popup opens.
                poPwindow.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> months, int startgroupPosition, int startchildPosition, int endgroudPosition, int endChildPosition) {
                        MarketAddActivity.this.startGroup = startgroupPosition;
                        MarketAddActivity.this.startchild = startchildPosition;
                        MarketAddActivity.this.endGroup = endgroudPosition;
                        MarketAddActivity.this.endchild = endChildPosition;
                        // Positions index first into the month list and then into that month's
                        // days; the element is cast to DayInfo to read its date.
                        mStartTime = CalendarUtil.FormatDate(((DayInfo) months.get(startgroupPosition).getList().get(startchildPosition)).getDate());
                        mEndTime = CalendarUtil.FormatDate(((DayInfo) months.get(endgroudPosition).getList().get(endChildPosition)).getDate());
                        // The separators become dots before display, so the row shows dotted dates
                        // joined by " - ".
                        mStartTime=mStartTime.replace("-",".");
                        mEndTime=mEndTime.replace("-",".");
                        tvGetTime.setText(mStartTime + " - " + mEndTime);
                        // Switching to dark text marks the row as filled in.
                        tvGetTime.setTextColor(Color.parseColor("#333333"));
                    }
                });
                // The tapped row is passed to create as the popup's anchor view.
                poPwindow.create(v);
                break;
            case R.id.add_info_ll:
                flag="2";
                intent=new Intent(this,MarketFlagActivity.class);
                intent.putExtra("type",flag);
                intent.putExtra("flag","预约信息");
                intent.putStringArrayListExtra("name", (ArrayList<String>) infoData);
                startActivityForResult(intent,742);
                break;
            case R.id.add_role_ll:
                flag="3";
                intent=new Intent(this,MarketFlagActivity.class);
                intent.putExtra("type",flag);
                intent.putExtra("flag","使用规则");
                intent.putStringArrayListExtra("name", (ArrayList<String>) roleData);
                startActivityForResult(intent,743);
                break;
            case R.id.add_use_time_ll:
                // Today as yyyy-MM-dd is the picker's reference date for the use-time range.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                mServiceDate = sdf.format(new Date());
                Log.d("TAG","ss"+mServiceDate);

                DatePopupWindow poPwindow2 = new DatePopupWindow(this, mServiceDate);

                // Same restore rule as the get-time picker, using the use-time positions.
                if (startUsechild != -1 && startUseGroup != -1 && endUseGroup != -1 && endUsechild != -1) {

                    poPwindow2.setInit(startUseGroup, startUsechild, endUseGroup, endUsechild);

                } else {
                    poPwindow2.setDefaultSelect();
                }

                poPwindow2.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> months, int startgroupPosition, int startchildPosition, int endgroudPosition, int endChildPosition) {
                        MarketAddActivity.this.startUseGroup = startgroupPosition;
                        MarketAddActivity.this.startUsechild = startchildPosition;
                        MarketAddActivity.this.endUseGroup = endgroudPosition;
                        MarketAddActivity.this.endUsechild = endChildPosition;
                        mStartUseTime = CalendarUtil.FormatDate(((DayInfo) months.get(startgroupPosition).getList().get(startchildPosition)).getDate());
                        mEndUseTime = CalendarUtil.FormatDate(((DayInfo) months.get(endgroudPosition).getList().get(endChildPosition)).getDate());
                        mStartUseTime=mStartUseTime.replace("-",".");
                        mEndUseTime=mEndUseTime.replace("-",".");
                        // Unlike the get-time row, the two dates are joined by "-" with no spaces.
                        tvUseTime.setText(mStartUseTime+"-"+mEndUseTime);
                        tvUseTime.setTextColor(Color.parseColor("#333333"));
                    }
                });
                poPwindow2.create(v);
                break;
            case R.id.market_add_next:
                // Starts MarImgActivity with no extras; nothing entered in this form is put on the
                // intent.
                intent=new Intent(MarketAddActivity.this,MarImgActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // cancelled selections come back without data
        if (data == null) {
            return;
        }
        // The empty list is replaced on the next line; list becomes whatever the "info" extra
        // holds.
        List<String> list=new ArrayList<>();
        list=data.getStringArrayListExtra("info");
        // Results other than RESULT_OK are ignored even when data is present.
        if (resultCode==RESULT_OK){
            if (requestCode==741){
                llName.setVisibility(View.VISIBLE);
                // Shows the name row and fills it from the first returned entry only; the whole
                // list is kept for the next call to the selector.
                etName.setText(list.get(0));
                nameData=list;
            }
            if (requestCode==742){
                infoData=list;
                // A new adapter is built for each result, so the list shows exactly the latest
                // selection.
                ryInfo.setAdapter(new MarSeleAdapter(this,list));
            }
            if (requestCode==743){
                roleData=list;
                ryRole.setAdapter(new MarSeleAdapter(this,list));
            }
        }
    }
}
