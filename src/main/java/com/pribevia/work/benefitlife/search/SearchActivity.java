/*
 * Order search screen. The confirm button sends the trimmed box text to SearchPre. showStatusData
 * shows the returned orders in a RefundAdapter, whose mode flag comes from the first order's
 * payment status. An item click either re-runs the search with another first argument and
 * broadcasts a status, or opens RefundActivity. On its result the chosen item is updated locally
 * and the search repeats. The same search also runs on onReShow and after a successful login.
 */
package com.pribevia.work.benefitlife.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.Order;
import com.pribevia.work.benefitlife.bean.Scan;
import com.pribevia.work.benefitlife.refund.RefundActivity;
import com.pribevia.work.benefitlife.refund.adapter.RefundAdapter;
import com.pribevia.work.benefitlife.search.present.SearchPre;
import com.pribevia.work.benefitlife.search.present.SearchView;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.MyItemDecoration;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, SearchView {

    RelativeLayout ivBack;
    ImageView ivIcon;
    EditText etContent;
    ImageView ivDel;
    TextView tvConfirm;

    RecyclerView recyclerView;
    View viewNoData;

    /**
     * Latest box text, written by the text watcher on every change.
     */
    String content;
    SearchPre searchPre;
    /**
     * The whole list is replaced on each search result, not refilled. The adapter gets the new
     * list object.
     */
    List<Scan> scan = new ArrayList<>();
    /**
     * One of "topay", "nouse", "finish", "false" or "progress". It is set from the first order's
     * status and sets both the adapter mode and what an item click does.
     */
    String flag;
    RefundAdapter adapter;
    TextWatcher textWatcher;
    /**
     * Index in scan of the order sent to RefundActivity. onActivityResult reads it for the
     * "finish" and "progress" modes.
     */
    int refundPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        // The presenter gets this activity as its SearchView.
        searchPre = new SearchPre(this);
        Intent intent = getIntent();
        // The box starts with the caller's "keyword" extra as its hint, not as its text.
        etContent.setHint(intent.getStringExtra("keyword"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any watcher from an earlier resume is detached before a new one is made, so resume
        // cycles never stack watchers on the box.
        etContent.removeTextChangedListener(textWatcher);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content = s.toString();
                // For example, typing "a" hides the search icon and shows the delete icon. Erasing
                // back to "" brings the icon back and hides delete, but with INVISIBLE, so it
                // keeps its layout space.
                if (!"".equals(content)) {
                    ivIcon.setVisibility(View.GONE);
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivIcon.setVisibility(View.VISIBLE);
                    ivDel.setVisibility(View.INVISIBLE);
                }
            }
        };
        etContent.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onPause() {
        super.onPause();
        etContent.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE));
        switch (v.getId()) {
            case R.id.search_back_iv:
                manager.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                finish();
                break;
            case R.id.search_del_iv:
                // Setting empty text fires the watcher, which swaps the icons back. The list is
                // then hidden behind the no-data view.
                etContent.setText("");
                scan.clear();
                viewNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            case R.id.search_confirm_tv:
                manager.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
                // The keyboard is hidden first. Then the search runs with first argument "1" and
                // the trimmed box text.
                searchPre.searchOrder("1", etContent.getText().toString().trim());
                break;

        }

    }

    public void onOrderToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStatusData(List<Order> order) {
        // This clears the previous list object, which the old adapter still holds, before the
        // field points at the new info list.
        scan.clear();
        scan = order.get(0).getInfo();
        Log.d("TAG", "scan->" + scan.toString());
        if (scan.size() > 0) {

            // Only the first order's status sets the mode for the whole list. For example, if the
            // first order is "已支付", the flag is "nouse" even when later orders differ. Any status
            // not listed falls to "progress".
            if ("未支付".equals(scan.get(0).getZf_status())) {
                flag = "topay";
            } else if ("已支付".equals(scan.get(0).getZf_status())) {
                flag = "nouse";
            } else if ("已完成".equals(scan.get(0).getZf_status())) {
                flag = "finish";
            } else if ("已失效".equals(scan.get(0).getZf_status())) {
                flag = "false";
            } else {
                flag = "progress";
            }
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            // A new adapter is built for every result, with the current list and mode.
            adapter = new RefundAdapter(this, scan, flag);
            recyclerView.setAdapter(adapter);
            adapter.setClicklistener(new RefundAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int position, String oid) {
                    if ("topay".equals(flag)) {
                        searchPre.searchOrder("2", etContent.getText().toString().trim());
                        Intent intent = new Intent();
                        // Other screens hear about the change through this broadcast action. The
                        // status extra carries "2" here.
                        intent.setAction("myRegBroadcastReceiver");
                        intent.putExtra("status", "2");
                        sendBroadcast(intent);
                        Log.d("TAG", "receiver");
                    } else if ("nouse".equals(flag)) {
                        // refundPosition is not updated here, because the "nouse" result branch
                        // only repeats the search.
                        Intent intent = new Intent(SearchActivity.this, RefundActivity.class);
                        intent.putExtra("oid", scan.get(position).getId());
                        intent.putExtra("source", 3);
                        startActivityForResult(intent, Config.REFUND);
                    } else if ("finish".equals(flag)) {
                        refundPosition = position;
                        Intent intent = new Intent(SearchActivity.this, RefundActivity.class);
                        intent.putExtra("oid", scan.get(position).getId());
                        intent.putExtra("source", 0);
                        startActivityForResult(intent, Config.REFUND);
                    } else if ("progress".equals(flag)) {
                        if (position == 0) {
                            searchPre.searchOrder("5", etContent.getText().toString().trim());

                            Intent intent = new Intent();
                            intent.setAction("myRegBroadcastReceiver");
                            intent.putExtra("status", "6");
                            sendBroadcast(intent);
                        } else if (position == 1) {
                            // If several orders match oid, the last one wins. With no match,
                            // refundPosition keeps its earlier value.
                            for (int i = 0; i < scan.size(); i++) {
                                if (oid.equals(scan.get(i).getId())) {
                                    refundPosition = i;
                                }
                            }
                            Intent intent = new Intent(SearchActivity.this, RefundActivity.class);
                            intent.putExtra("oid", oid);
                            intent.putExtra("source", 0);
                            startActivityForResult(intent, Config.REFUND);
                        } else {
                            searchPre.searchOrder("6", etContent.getText().toString().trim());

                            Intent intent = new Intent();
                            intent.setAction("myRegBroadcastReceiver");
                            intent.putExtra("status", "6");
                            sendBroadcast(intent);
                        }
                    }
                }

            });

        } else {
            // An empty info list leaves the no-data view showing in place of the list.
            Log.d("TAG", "sss");
            viewNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }


    }


    @Override
    public void onReShow() {
        // Repeats the default search with argument "1" on the current box text.
        searchPre.searchOrder("1", etContent.getText().toString().trim());
    }

    @Override
    public void toastInfo(String result, String message) {
        // Results "404" and "405" go to BaseActivity.onLoginErr. Every other result only shows the
        // message.
        if ("404".equals(result) || "405".equals(result)) {
            onLoginErr(result);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful RefundActivity result changes the list. In "nouse" mode this is just a
        // fresh search.
        if (resultCode == RESULT_OK && requestCode == Config.REFUND) {
            if ("nouse".equals(flag)) {
                searchPre.searchOrder("1", etContent.getText().toString().trim());
            } else if ("finish".equals(flag)) {
                // Requires a non-null data intent. The clicked item is marked locally and redrawn
                // at once, then the search is repeated to reload server state.
                if ("1".equals(data.getStringExtra("num"))) {
                    scan.get(refundPosition).setHas_tuikuan("1");
                }
                scan.get(refundPosition).setHas_record("1");
                adapter.notifyDataSetChanged();
                searchPre.searchOrder("1", etContent.getText().toString().trim());
            } else if ("progress".equals(flag)) {
                // Same steps as "finish", using the refundPosition found by the oid lookup. data
                // must also be non-null here.
                if ("1".equals(data.getStringExtra("num"))) {
                    scan.get(refundPosition).setHas_tuikuan("1");
                }
                scan.get(refundPosition).setHas_record("1");
                adapter.notifyDataSetChanged();
                searchPre.searchOrder("1", etContent.getText().toString().trim());
            }

        }

        // This broadcast runs after every activity result, whatever the request or result code.
        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status", "2");
        sendBroadcast(intent);
        Log.d("TAG", "receiver");
    }

    @Override
    public void onSuccess(List<Login> login) {
        super.onSuccess(login);
        searchPre.searchOrder("1", etContent.getText().toString().trim());
    }
}
