/*
 * Shows an amount that can be withdrawn, a second amount and a paged list of records, and lets the
 * user request a withdrawal of the first amount. The activity is the view for a money presenter
 * and a login presenter. It asks the money presenter for pages, its ViewMoney callbacks fill the
 * list, show result dialogs or handle session errors, and its ViewLogin callbacks finish a
 * re-login. crashData gathers rows across pages and is cleared along with resetting page to 1 on
 * every reload from page 1, so onData only appends. On a session error the code either logs in
 * again with the credentials kept in the "user" preferences or wipes them and opens the login
 * screen.
 */
package com.pribevia.work.benefitlife.money;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.MoneyResult;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.login.present.ViewLogin;
import com.pribevia.work.benefitlife.money.present.MoneyPresentImp;
import com.pribevia.work.benefitlife.money.present.ViewMoney;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.LoginDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MoneyActivity extends BaseActivity implements View.OnClickListener, ViewMoney, ViewLogin {
    @BindView(R.id.money_back_iv)
    RelativeLayout ivBack;
    @BindView(R.id.money_date_iv)
    RelativeLayout ivDate;
    @BindView(R.id.money_cash_tv)
    TextView tvMoney;
    @BindView(R.id.money_confirm_tv)
    TextView tvConfirm;
    @BindView(R.id.money_list_count)
    TextView tvCount;
    @BindView(R.id.money_ry)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.money_loading)
    View viewLoading;
    @BindView(R.id.money_nodata)
    View viewNoData;
    MoneyPresentImp moneyPresentImp;
    LoginPresentImp loginPresent;
    /**
     * The withdrawable amount from the latest onData, also shown in the success dialog.
     */
    String money;
    /**
     * saleCode, userCode and pwd are filled only in the 404 re-login dialog, and onSuccess writes
     * them back to preferences.
     */
    String saleCode, userCode, pwd, role;
    /**
     * Holds only the most recent page's rows and is replaced on every onData.
     */
    List<MoneyResult.Crash> data = new ArrayList<>();
    /**
     * Holds all rows shown so far, and the adapter is created with this list.
     */
    List<MoneyResult.Crash> crashData = new ArrayList<>();
    String all;
    /**
     * This is the last page number requested. Only the load-more listener increases it, and the
     * pull-to-refresh, dialog and re-login reloads reset it to 1.
     */
    int page = 1;
    /**
     * The total row count as text, parsed in onData to decide whether load-more stays on.
     */
    String totle;
    Intent intent;
    MoneyAdapter adapter;
    /**
     * Kept in a field so that the submit listener can dismiss it.
     */
    Dialog bottomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        // Binding must come after setContentView so that the views exist.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        moneyPresentImp = new MoneyPresentImp(this);
        loginPresent = new LoginPresentImp(this);
        // Read once here, so a later re-login that updates Config.ROLE does not change this field.
        role = Config.ROLE;
        moneyPresentImp.onMoney(page);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh listener is set on each resume.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.d("TAG", "11");
                // A refresh starts again at page 1 and empties crashData, so the reply replaces
                // the list instead of adding to it.
                page = 1;
                moneyPresentImp.onMoney(1);
                crashData.clear();

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.money_back_iv:
                finish();
                break;
            case R.id.money_confirm_tv: //提现
                String s = tvMoney.getText().toString();
                // Empty text is rejected before parsing, and any other text must parse to at least
                // 1. For example "0.5" shows the toast and "12.30" goes to onCrash. Text that is
                // not a number makes parseDouble throw.
                if ("".equals(s) || Double.parseDouble(s) < 1) {
                    Toast.makeText(this, "无可提现金额\n最少提现一元", Toast.LENGTH_SHORT).show();
                } else
                    moneyPresentImp.onCrash(tvMoney.getText().toString());

                break;
            case R.id.money_date_iv:    //提现记录
                // The date button opens OrderDetailActivity with an empty id extra, while a list
                // row opens it with time and txid extras.
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("id", "");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onData(List<MoneyResult> result) {
        // Ends the refresh or the load-more animation, whichever one started this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only the first element of result is read, so an empty list throws.
        money = result.get(0).getKtx_m();
        all = result.get(0).getYtx_m();
        data = result.get(0).getInfo();
        // Rows are appended, not replaced, and every path that reloads page 1 also empties
        // crashData.
        crashData.addAll(data);
        totle = result.get(0).getTotle();
        if (crashData.size() > 0) {
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            // The adapter is made on the first non-empty reply, and later replies reuse it and
            // only notify it of changes.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new MoneyAdapter(this, crashData);
                recyclerView.setAdapter(adapter);
            }
            adapter.setOnItemClickListener(new MoneyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    Intent intent = new Intent(MoneyActivity.this, OrderDetailActivity.class);
                    // pos is used as an index into crashData.
                    intent.putExtra("time", crashData.get(pos).getInput_time());
                    intent.putExtra("txid", crashData.get(pos).getId());
                    startActivity(intent);
                }

                @Override
                public void onItemLongClick(View view, int pos) {

                }
            });
        } else noData();

        // More rows exist while the latest page had rows and the total is above the rows collected
        // so far. With totle "25" and 10 rows per page, 20 rows keep load-more, and 25 rows stop
        // it. A non-numeric totle makes parseInt throw.
        if (data.size() > 0 && Integer.parseInt(totle) > crashData.size()) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // page goes up before the request, so the next onData appends that page's
                    // rows.
                    page++;
                    moneyPresentImp.onMoney(page);
                }
            });
        } else {
            // Load-more is switched off once the latest page is empty or every row counted in
            // totle has been collected.
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
        }
        Log.d("TAG", "result - >money ->" + money + "all->" + all + "data->" + data);
        tvMoney.setText(money);
        tvCount.setText(all);

    }

    @Override
    public void noData() {
        viewLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);

    }

    @Override
    public void showDialog(String code, String msg) {
        // Only code "200" counts as success, and any other code shows the failure dialog with msg.
        if ("200".equals(code)) {
            // The success dialog shows money, the amount that the last onData put in tvMoney.
            final MyDialog dialog = new MyDialog(this, "提现成功", money, "", R.mipmap.dialog_success, "确定", "");
            dialog.show();
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String s) {
                    dialog.dismiss();
                    // In both dialogs, both confirm variants reload page 1 so that the amounts and
                    // the list are fetched again, while cancel only closes the dialog.
                    page = 1;
                    crashData.clear();
                    moneyPresentImp.onMoney(1);
                }

                @Override
                public void doConfirm() {
                    dialog.dismiss();
                    page = 1;
                    crashData.clear();
                    moneyPresentImp.onMoney(1);
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });

        } else {
            final MyDialog dialog = new MyDialog(this, "提现失败", "", msg, R.mipmap.dialog_warn, "确定", "");
            dialog.show();
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String s) {
                    dialog.dismiss();
                    page = 1;
                    crashData.clear();
                    moneyPresentImp.onMoney(1);
                }

                @Override
                public void doConfirm() {
                    dialog.dismiss();
                    page = 1;
                    crashData.clear();
                    moneyPresentImp.onMoney(1);
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();

                }
            });
        }

    }

    @Override
    public void showBottom(final String money) {
        // Builds a full-width dialog at the bottom of the screen that shows the amount, and its
        // submit row sends that amount to the presenter's confirm and then closes the dialog.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom, null);
        bottomDialog.setContentView(contentView);
        // The width is changed after setContentView, because the inflated view gets layout params
        // only once the dialog's window has added it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
        TextView tv = (TextView) contentView.findViewById(R.id.dialog_bottom_tv_money);
        tv.setText(money);
        LinearLayout tvSubmit = (LinearLayout) contentView.findViewById(R.id.dialog_bottom_tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moneyPresentImp.confirm(money);
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    public void onUserErr(String code) {
        noData();
        // Code 404 offers a re-login with the stored credentials, and cancelling it clears them
        // and opens the login screen.
        if ("404".equals(code)) {
            final LoginDialog dialog = new LoginDialog(this, "");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {


                @Override
                public void doConfirm() {
                    SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
                    saleCode = preferences.getString("salecode", "");
                    userCode = preferences.getString("usercode", "");
                    pwd = preferences.getString("pwd", "");
                    // Role "1" is passed through, and any other value, including null, logs in
                    // with "2".
                    if ("1".equals(role))
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    else loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    dialog.dismiss();
                }
                @Override
                public void doCancel() {

                    SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.clear();
                    // commit writes the cleared preferences before LoginActivity starts.
                    edit.commit();
                    intent = new Intent(MoneyActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

        } else if ("405".equals(code)) {
            // Code 405 shows a timeout dialog. Both confirm variants clear the "user" preferences
            // and open LoginActivity, and cancel does nothing.
            final MyDialog dialog = new MyDialog(this, "登录超时，请重新登录", "", "", 0, "确定", "");
            dialog.show();
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String s) {
                    SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.clear();
                    edit.commit();
                    intent = new Intent(MoneyActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.clear();
                    edit.commit();
                    intent = new Intent(MoneyActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {

                }
            });
        } else {
            // Any other code only shows a toast, after the empty view is already visible.
            Toast.makeText(this, "网络连接慢,请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(List<Login> result) {
        // Only the first login record is read, so an empty list throws.
        String tid = result.get(0).getId();
        String token = result.get(0).getToken();
        String role = result.get(0).getRole();
        List<String> tags = result.get(0).getPush_store_id();
        String tag1 = result.get(0).getLmpt_userid();
        String send_store = result.get(0).getStore_send();
        // The session values go into the static Config fields that the rest of the app reads.
        Config.SEND = send_store;
        Config.ID = tid;
        Config.TOKEN = token;
        Config.ROLE = role;
        String isyy = result.get(0).getIs_yy();
        Config.ISYY = isyy;
        // The push tags are the store ids plus the lmpt user id, and the Set drops any duplicates.
        Set<String> set = new HashSet<>();
        if (tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                set.add(tags.get(i));
            }
        }
        set.add(tag1);
        Log.d("TAG", set.toString());

        // The id must be numeric because it is parsed for the int argument of setTags, and other
        // text throws here before anything is saved.
        JPushInterface.setTags(this, Integer.parseInt(tid), set);

        // Stores the new session together with the credentials used, which the 404 dialog reads
        // back for the next re-login.
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("id", tid);
        edit.putString("token", token);
        edit.putString("role", role);
        edit.putString("isyy", isyy);
        edit.putString("salecode", saleCode);
        edit.putString("usercode", userCode);
        edit.putString("pwd", pwd);
        edit.putString("send", send_store);
        edit.commit();

        // After a re-login the list is reloaded from page 1.
        page = 1;
        crashData.clear();
        moneyPresentImp.onMoney(page);


    }

    @Override
    public void onErr(String err) {
        // Shows the error message exactly as given.
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onToast(String s) {
        // Shows the presenter's message as a short toast.
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();

    }
}
