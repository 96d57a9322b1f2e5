/*
 * Runs the order management screen: a header with source, store and search controls, six status
 * tabs, and a container that shows one child list fragment at a time. onCreateView binds the
 * views, creates three presenters, requests data, adds the first tab's fragment and registers a
 * receiver for status changes. Filter values are kept in fields and passed together to
 * orderPresentImp.getOrderInfo. The presenter callbacks setOrder, setStore, setSource and setLoc
 * fill in tab counts, open the popups, and broadcast the current filters under the action
 * "myBroadcastReceiver". Error callbacks either log in again with stored credentials or clear the
 * stored user and open LoginActivity.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.NewOrder;
import com.pribevia.work.benefitlife.bean.Order;
import com.pribevia.work.benefitlife.bean.Source;
import com.pribevia.work.benefitlife.bean.Store;
import com.pribevia.work.benefitlife.index.SourceAdapter;
import com.pribevia.work.benefitlife.index.TagLocAdapter;
import com.pribevia.work.benefitlife.index.TagStoreAdapter;
import com.pribevia.work.benefitlife.index.present.NewOrderPre;
import com.pribevia.work.benefitlife.index.present.NewOrderView;
import com.pribevia.work.benefitlife.index.present.OrderPresentImp;
import com.pribevia.work.benefitlife.index.present.ViewOrder;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.login.present.ViewLogin;
import com.pribevia.work.benefitlife.order.FalseFragment;
import com.pribevia.work.benefitlife.order.FinishFragment;
import com.pribevia.work.benefitlife.order.NoUseFragment;
import com.pribevia.work.benefitlife.order.ProgressFragment;
import com.pribevia.work.benefitlife.order.RefundFragment;
import com.pribevia.work.benefitlife.order.ToPayFragment;
import com.pribevia.work.benefitlife.search.SearchActivity;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.LoginDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDateDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;
import com.pribevia.work.benefitlife.utils.MyPopupWindow;
import com.pribevia.work.benefitlife.utils.OrderInterface;
import com.pribevia.work.benefitlife.utils.flowTag.FlowTagLayout;
import com.pribevia.work.benefitlife.utils.flowTag.OnSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the view for three presenters and as the OrderInterface given to each child fragment.
 * All filter state lives in fields shared by the click handlers, the popups and the callbacks.
 */
public class OrderFragment extends Fragment implements View.OnClickListener, OrderInterface, ViewOrder, ViewLogin, NewOrderView {
    /**
     * Used only by the "404" dialog's confirm path to log in again; its result arrives in
     * onSuccess.
     */
    LoginPresentImp loginPresent;
    /**
     * Copied from Config.ROLE once in onCreateView. The re-login passes mode "1" when this is "1"
     * and "2" for any other value.
     */
    String role;
    @BindView(R.id.order_manager_head_rl)
    RelativeLayout rlHead;
    @BindView(R.id.order_manager_tv_source)
    TextView tvType;
    @BindView(R.id.order_manager_iv_search)
    RelativeLayout ivSearch;
    @BindView(R.id.order_manager_iv_choose)
    RelativeLayout ivStore;
    @BindView(R.id.order_topay_iv)
    ImageView ivToPay;
    @BindView(R.id.order_progress_iv)
    ImageView ivProgress;
    @BindView(R.id.order_finish_iv)
    ImageView ivFinish;
    @BindView(R.id.order_nouse_iv)
    ImageView ivNoUse;
    @BindView(R.id.order_false_iv)
    ImageView ivFalse;
    @BindView(R.id.order_refund_iv)
    ImageView ivReFund;
    @BindView(R.id.order_topay_tv)
    TextView tvToPay;
    @BindView(R.id.order_progress_tv)
    TextView tvProgress;
    @BindView(R.id.order_nouse_tv)
    TextView tvNoUse;
    @BindView(R.id.order_finish_tv)
    TextView tvFinish;
    @BindView(R.id.order_false_tv)
    TextView tvFalse;
    @BindView(R.id.order_refund_tv)
    TextView tvReFund;
    @BindView(R.id.order_manager_topay_rl)
    RelativeLayout rlToPay;
    @BindView(R.id.order_manager_progress_rl)
    RelativeLayout rlProgress;
    @BindView(R.id.order_manager_nouse_rl)
    RelativeLayout rlNoUse;
    @BindView(R.id.order_manager_finish_rl)
    RelativeLayout rlFinish;
    @BindView(R.id.order_manager_refund_rl)
    RelativeLayout rlRefund;
    @BindView(R.id.order_manager_false_rl)
    RelativeLayout rlFalse;
    @BindView(R.id.order_manager_ll_info)
    LinearLayout llType;
    /**
     * Set in onCreateView; onClick begins every tab switch with fm.beginTransaction(), so clicks
     * depend on the view having been created.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fm;
    /**
     * These stay null until their tab is first chosen, and only then is each fragment added to the
     * container. toPayFragment is the exception: onCreateView adds it right away.
     */
    ToPayFragment toPayFragment;
    ProgressFragment progressFragment;
    NoUseFragment noUseFragment;
    FinishFragment finishFragment;
    RefundFragment refundFragment;
    FalseFragment falseFragment;
    //待付款
    String state = "1";
    /**
     * Second argument to getOrderInfo. It is set to "1" by search, source choice and the submit
     * button, to "3" by the llType click and to "4" by store selection, just before each request.
     */
    String type = "1";
    /**
     * Holds the most recently shown popup, either the source picker or the store filter; setStore
     * reads it to avoid opening a second store popup over a showing one.
     */
    PopupWindow popupWindow;
    //订单来源
    List<Source> sources = new ArrayList<>();
    //区位
    List<Source> locLists = new ArrayList<>();
    /**
     * Replaced wholesale in setStore by the presenter's list, with a placeholder entry of id "0"
     * put at index 0.
     */
    List<Store> storeDatas = new ArrayList<>();
    /**
     * Each starts empty. Search clears sourceId and sid and sets oid. Choosing a source or
     * submitting the store popup clears oid again.
     */
    String sourceId = "";
    String oid = "";
    String sid = "";
    String loc = "";
    /**
     * Location ids toggled in the location grid. Choosing position 0 clears the rest, and choosing
     * any other entry removes "0".
     */
    List<String> selectLoc = new ArrayList<>();
    /**
     * Rebuilt on submit from start and end, so it holds zero, one or two date strings.
     */
    List<String> time = new ArrayList<>();
    String user = "";
    /**
     * The chosen dates as "yyyy-MM-dd" strings, or empty when unset. They are shown again when the
     * store popup reopens and cleared by its reset button.
     */
    String start = "";
    String end = "";
    /**
     * flowLoc, llLoc, rlIcon and ivIcon are assigned only inside showStorePopupWindow. setLoc and
     * setReadapter dereference them, so those calls need the store popup to have been built first.
     */
    FlowTagLayout flowLoc;

    LinearLayout llLoc;
    RelativeLayout rlIcon;
    ImageView ivIcon;
    /**
     * True while the full location list is shown, false while it is cut to the first six.
     */
    boolean isLoc;
    TagLocAdapter locAdapter;
    TagStoreAdapter storeAdapter;
    MyRegBroadcastReceiver mbcr;
    /**
     * Today's date captured in onCreateView, used as the initial date of both date dialogs.
     */
    int year;
    NewOrderPre newOrderPre;
    int month, day;
    /**
     * Parsed forms of start and end, kept only to check that the start date comes before the end
     * date.
     */
    Date startTime, endTime;
    /**
     * Filled from SharedPreferences in the "404" confirm path and written back to the same
     * preferences in onSuccess.
     */
    String saleCode, userCode, pwd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the screen, starts the first data requests and shows the first tab. It also
        // registers mbcr, which onDestroy unregisters.
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Must run before any bound field is used below.
        ButterKnife.bind(this, view);
        orderPresentImp = new OrderPresentImp(this);
        loginPresent = new LoginPresentImp(this);
        newOrderPre = new NewOrderPre(this);
        // Its result arrives in getOrderList, which does nothing here.
        newOrderPre.getOrderData("1", "", 1, "", "", "");
        role = Config.ROLE;
        // The first tab's fragment is added at once so the container is not empty; the other five
        // are created on demand in onClick.
        toPayFragment = new ToPayFragment();
        toPayFragment.setOrderInterface(this);
        fm = getFragmentManager();
        fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.order_manager_fl, toPayFragment);
        fragmentTransaction.commit();
        // Matches the tab indicator to the fragment just added.
        ivToPay.setVisibility(View.VISIBLE);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 turns January into 1 before it is handed to
        // MyDateDialog.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Listens for "myRegBroadcastReceiver" on the host activity; each broadcast updates state
        // and reloads the orders.
        mbcr = new MyRegBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("myRegBroadcastReceiver");
        getActivity().registerReceiver(mbcr, filter);
        return view;
    }

    private void hideFragment(Fragment fragment, FragmentTransaction fragmentTransaction) {
        // Tabs never opened have a null fragment and nothing to hide.
        if (fragment != null) {
            fragmentTransaction.hide(fragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen, started with request code 11 in onClick, is handled. Other
        // results are ignored.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // The returned keyword becomes the order id filter, and every other filter is reset so
            // the search is not narrowed by earlier choices.
            oid = data.getStringExtra("keyword");
            sourceId = "";
            sid = "";
            selectLoc.clear();
            time.clear();
            user = "";
            type = "1";
            orderPresentImp.getOrderInfo(state, type, 1, sourceId, oid, sid, selectLoc, time, "");
        }
    }

    /**
     * Handles the nine clickable views in the header and tab row, dispatching on the view id.
     */
    @OnClick({R.id.order_manager_topay_rl, R.id.order_manager_progress_rl,
            R.id.order_manager_nouse_rl, R.id.order_manager_finish_rl, R.id.order_manager_refund_rl,
            R.id.order_manager_false_rl, R.id.order_manager_ll_info, R.id.order_manager_iv_choose, R.id.order_manager_iv_search})
    public void onClick(View view) {
        // A fresh transaction is begun on every click. Only the six tab cases commit it, and the
        // search, store and llType cases leave it unused.
        FragmentTransaction transaction = fm.beginTransaction();
        Intent searchIntent;
        switch (view.getId()) {
            case R.id.order_manager_iv_search:
                searchIntent = new Intent(getActivity(), SearchActivity.class);
                searchIntent.putExtra("keyword", "订单号");
                // Request code 11 is what onActivityResult matches to read the keyword.
                startActivityForResult(searchIntent, 11);
                break;
            case R.id.order_manager_iv_choose:
                // Only requests stores. The popup opens later from the setStore callback.
                orderPresentImp.getStore();
                break;
            case R.id.order_manager_topay_rl:
                // Each tab case follows the same steps: clear all indicators and show its own,
                // hide the other five fragments, add its fragment on first use or show it
                // otherwise, pass this as its OrderInterface, and commit.
                hideView();
                ivToPay.setVisibility(View.VISIBLE);
                hideFragment(progressFragment, transaction);
                hideFragment(noUseFragment, transaction);
                hideFragment(finishFragment, transaction);
                hideFragment(refundFragment, transaction);
                hideFragment(falseFragment, transaction);
                // Tapping a tab a second time shows the existing fragment instead of adding a
                // duplicate to the container.
                if (toPayFragment == null) {
                    toPayFragment = new ToPayFragment();
                    transaction.add(R.id.order_manager_fl, toPayFragment);
                } else {
                    transaction.show(toPayFragment);
                }
                // Called on every switch, for both a new and an existing fragment.
                toPayFragment.setOrderInterface(OrderFragment.this);
                transaction.commit();
                break;
            case R.id.order_manager_progress_rl:
                hideView();
                ivProgress.setVisibility(View.VISIBLE);
                hideFragment(toPayFragment, transaction);
                hideFragment(noUseFragment, transaction);
                hideFragment(finishFragment, transaction);
                hideFragment(refundFragment, transaction);
                hideFragment(falseFragment, transaction);
                if (progressFragment == null) {
                    progressFragment = new ProgressFragment();
                    transaction.add(R.id.order_manager_fl, progressFragment);
                } else {
                    transaction.show(progressFragment);
                }
                progressFragment.setOrderInterface(OrderFragment.this);
                transaction.commit();
                break;
            case R.id.order_manager_nouse_rl:
                hideView();
                ivNoUse.setVisibility(View.VISIBLE);
                hideFragment(toPayFragment, transaction);
                hideFragment(progressFragment, transaction);
                hideFragment(finishFragment, transaction);
                hideFragment(refundFragment, transaction);
                hideFragment(falseFragment, transaction);
                if (noUseFragment == null) {
                    noUseFragment = new NoUseFragment();
                    transaction.add(R.id.order_manager_fl, noUseFragment);
                } else {
                    transaction.show(noUseFragment);
                }
                noUseFragment.setOrderInterface(OrderFragment.this);
                transaction.commit();
                break;
            case R.id.order_manager_finish_rl:
                hideView();
                ivFinish.setVisibility(View.VISIBLE);
                hideFragment(toPayFragment, transaction);
                hideFragment(progressFragment, transaction);
                hideFragment(noUseFragment, transaction);
                hideFragment(refundFragment, transaction);
                hideFragment(falseFragment, transaction);
                if (finishFragment == null) {
                    finishFragment = new FinishFragment();
                    transaction.add(R.id.order_manager_fl, finishFragment);
                } else {
                    transaction.show(finishFragment);
                }
                finishFragment.setOrderInterface(OrderFragment.this);
                transaction.commit();
                break;
            case R.id.order_manager_refund_rl:
                hideView();
                ivReFund.setVisibility(View.VISIBLE);
                hideFragment(toPayFragment, transaction);
                hideFragment(progressFragment, transaction);
                hideFragment(noUseFragment, transaction);
                hideFragment(finishFragment, transaction);
                hideFragment(falseFragment, transaction);
                if (refundFragment == null) {
                    refundFragment = new RefundFragment();
                    transaction.add(R.id.order_manager_fl, refundFragment);
                } else {
                    transaction.show(refundFragment);
                }
                refundFragment.setOrderInterface(OrderFragment.this);
                transaction.commit();
                break;
            case R.id.order_manager_false_rl:
                hideView();
                ivFalse.setVisibility(View.VISIBLE);
                hideFragment(toPayFragment, transaction);
                hideFragment(progressFragment, transaction);
                hideFragment(noUseFragment, transaction);
                hideFragment(finishFragment, transaction);
                hideFragment(refundFragment, transaction);
                if (falseFragment == null) {
                    falseFragment = new FalseFragment();
                    transaction.add(R.id.order_manager_fl, falseFragment);
                } else {
                    transaction.show(falseFragment);
                }
                falseFragment.setOrderInterface(OrderFragment.this);
                transaction.commit();
                break;
            case R.id.order_manager_ll_info:
                // Reloads with type "3" and every current filter left unchanged.
                type = "3";
                orderPresentImp.getOrderInfo(state, type, 1, sourceId, oid, sid, selectLoc, time, user);
                break;
            default:
                break;
        }
    }

    private void hideView() {
        // INVISIBLE rather than GONE keeps each indicator's space, so the tab row does not shift
        // when the selection moves.
        ivToPay.setVisibility(View.INVISIBLE);
        ivProgress.setVisibility(View.INVISIBLE);
        ivNoUse.setVisibility(View.INVISIBLE);
        ivFinish.setVisibility(View.INVISIBLE);
        ivReFund.setVisibility(View.INVISIBLE);
        ivFalse.setVisibility(View.INVISIBLE);
    }

    private void showPopupWindow() {
        // Builds a full-screen, single-choice source picker from sources and anchors it under the
        // header.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_recycle, null);
        popupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        TextView titleTv = view.findViewById(R.id.dialog_recycle_title_tv);
        LinearLayout bottomLayout = view.findViewById(R.id.dialog_recycle_bottom);
        // The shared dialog layout's title and bottom bar are hidden; only the tag grid is used.
        titleTv.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        FlowTagLayout flowLayout = view.findViewById(R.id.dialog_recycle_flow_layout);
        flowLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        // The adapter receives the current sourceId along with the list.
        final SourceAdapter tagAdapter = new SourceAdapter(getActivity(), sourceId);
        flowLayout.setAdapter(tagAdapter);
        tagAdapter.onlyAddAll(sources);
        flowLayout.setOnItemSelectListener(new OnSelectListener() {
            @Override
            public void onItemNew(FlowTagLayout parent, int position) {
                // position indexes sources because the adapter was filled from that same list.
                String name = sources.get(position).getName();
                sourceId = sources.get(position).getType();
                tagAdapter.addSelected(position);
                tagAdapter.notifyDataSetChanged();
                tvType.setText(name);
                // Picking a source closes the popup and clears the order id, then reloads with
                // type "1" and the other filters kept.
                popupWindow.dismiss();
                oid = "";
                type = "1";
                orderPresentImp.getOrderInfo(state, type, 1, sourceId, oid, sid, selectLoc, time, user);
            }
        });
        // A background drawable together with setFocusable(true) lets the popup close on an
        // outside touch or the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(rlHead);

    }

    private void showStorePopupWindow() {
        // Builds the store filter popup: a store grid, a location grid loaded through setLoc, a
        // date range, a user field, and reset and submit buttons.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_store, null);
        popupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        FlowTagLayout flowStore = view.findViewById(R.id.pop_order_store_flow);
        // Kept in a field because setLoc and setReadapter fill this grid after the popup has been
        // built.
        flowLoc = view.findViewById(R.id.pop_order_zhuohao_flow);
        flowStore.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowLoc.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        // When a store is already chosen, it requests again with type "4" before the popup is
        // shown, the same way a fresh store choice does.
        if (!"".equals(sid)) {
            Log.d("TAG", "sid");
            type = "4";
            orderPresentImp.getOrderInfo(state, type, 1, sourceId, oid, sid, selectLoc, time, user);
        }
        storeAdapter = new TagStoreAdapter(getActivity(), sid);
        flowStore.setAdapter(storeAdapter);
        storeAdapter.onlyAddAll(storeDatas);
        flowStore.setOnItemSelectListener(new OnSelectListener() {
            @Override
            public void onItemNew(FlowTagLayout parent, final int position) {
                storeAdapter.addSelected(position);
                storeAdapter.notifyDataSetChanged();
                // position indexes storeDatas, the list the adapter was filled with, so index 0 is
                // the placeholder with id "0".
                sid = storeDatas.get(position).getId();
                type = "4";
                orderPresentImp.getOrderInfo(state, type, 1, sourceId, oid, sid, selectLoc, time, user);
            }
        });
        llLoc = view.findViewById(R.id.pop_order_zhuohao_ll);
        rlIcon = view.findViewById(R.id.pop_order_zhuohao_rl);
        ivIcon = view.findViewById(R.id.pop_order_zhuohao_iv);
        final TextView tvStart = view.findViewById(R.id.pop_store_time_start);
        final TextView tvEnd = view.findViewById(R.id.pop_store_time_end);
        final EditText etVip = view.findViewById(R.id.pop_store_vip_et);
        tvStart.setText(start);
        tvEnd.setText(end);
        etVip.setText(user);
        TextView regTv = view.findViewById(R.id.pop_order_reg_tv);
        TextView subTv = view.findViewById(R.id.pop_order_sub_tv);
        rlIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the location grid between the first six entries and the whole list.
                // Example: with ten locations, collapsing shows six and expanding shows all ten.
                // Math.min keeps subList in range when there are fewer than six.
                if (isLoc) {
                    isLoc = false;
                    ivIcon.setImageResource(R.mipmap.login_list);
                    List<Source> lists = locLists.subList(0, Math.min(6, locLists.size()));
                    setReadapter(lists);
                } else {
                    isLoc = true;
                    ivIcon.setImageResource(R.mipmap.order_top);
                    // Expanding an empty list is skipped, so the grid keeps its current contents.
                    if (locLists.size() > 0) {
                        setReadapter(locLists);
                    }

                }
            }
        });
        regTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the dates, the user, the store choice and the location data inside
                // the popup without reloading orders. The cleared values reach the server only on
                // the next submit or other request.
                start = "";
                end = "";
                time.clear();
                tvStart.setText("");
                tvEnd.setText("");
                user = "";
                etVip.setText("");
                sid = "";
                // The store adapter is rebuilt with the empty sid and the same storeDatas so no
                // store appears chosen.
                storeAdapter = new TagStoreAdapter(getActivity(), sid);
                flowStore.setAdapter(storeAdapter);
                storeAdapter.onlyAddAll(storeDatas);
                locLists.clear();
                selectLoc.clear();
                setReadapter(locLists);
            }
        });
        subTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // time is rebuilt from scratch on each submit. Example: start set and end empty
                // gives a one-element list holding start.
                time.clear();
                if (!"".equals(start)) {
                    time.add(start);
                }
                if (!"".equals(end)) {
                    time.add(end);
                }
                // Trimmed so a field holding only spaces sends an empty user.
                user = etVip.getText().toString().trim();
                popupWindow.dismiss();
                oid = "";
                type = "1";
                orderPresentImp.getOrderInfo(state, type, 1, sourceId, oid, sid, selectLoc, time, user);
            }
        });
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a date dialog starting at today's date; the chosen date is accepted only
                // if it comes before a set end date.
                MyDateDialog myDateDialog = new MyDateDialog(getActivity(), new MyDateDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months count from 0, so month 8 becomes "09" and month 9
                        // becomes "10". Likewise, day 5 becomes "05".
                        String months = month < 9 ? "0" + String.valueOf(month + 1) : String.valueOf(month + 1);
                        String day = dayOfMonth < 10 ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String date = year + "-" + months + "-" + day;
                        // The previous start is saved so a rejected pick can be undone.
                        Date oldStart = startTime;
                        try {
                            startTime = sdf.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Log.d("TAG", "end" + startTime.toString());
                        // Ordering is checked only when both dates are set. The test is strict, so
                        // a start equal to the end is rejected.
                        if (startTime != null && endTime != null) {
                            if (startTime.getTime() < endTime.getTime()) {
                                start = date;
                                tvStart.setText(start);
                            } else {
                                // Restoring the old value keeps a rejected pick from affecting
                                // later checks made by the end picker.
                                startTime = oldStart;
                                Toast.makeText(getActivity(), "开始日期小于结束日期", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            start = date;
                            tvStart.setText(start);
                        }
                    }
                }, year, month, day, false);
                // The maximum date is set to now, so no future date can be picked.
                DatePicker picker = myDateDialog.getDatePicker();
                Calendar calendar = Calendar.getInstance();
                Date date = calendar.getTime();
                try {
                    picker.setMaxDate(date.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                myDateDialog.show();
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the start picker for the end date and applies the same strict
                // start-before-end check.
                MyDateDialog myDateDialog = new MyDateDialog(getActivity(), new MyDateDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String months = month < 9 ? "0" + String.valueOf(month + 1) : String.valueOf(month + 1);
                        String day = dayOfMonth < 10 ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String date = year + "-" + months + "-" + day;
                        try {
                            endTime = sdf.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Log.d("TAG", "end" + endTime.toString());
                        if (startTime != null && endTime != null) {
                            if (startTime.getTime() < endTime.getTime()) {
                                end = date;
                                tvEnd.setText(end);
                            } else {
                                Toast.makeText(getActivity(), "结束日期大于开始日期", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            end = date;
                            tvEnd.setText(end);
                        }
                    }
                }, year, month, day, false);
                DatePicker picker = myDateDialog.getDatePicker();
                Calendar calendar = Calendar.getInstance();
                Date date = calendar.getTime();
                try {
                    picker.setMaxDate(date.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                myDateDialog.show();
            }
        });
        // SOFT_INPUT_ADJUST_PAN pans the popup when the keyboard opens for the user field.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(rlHead);
    }


    //记录选中的订单状态
    @Override
    public void getStatus(String status) {
        // Only records the status. The next getOrderInfo call, whether from a filter, the receiver
        // or onSuccess, sends it.
        state = status;
        Log.d("TAG", "state->" + state);
    }

    @Override
    public void setStore(List<Store> lists) {
        // The placeholder store with id "0" is put at index 0 of the presenter's own list, which
        // then becomes storeDatas. Example: three stores give a list of four, with the placeholder
        // first.
        storeDatas.clear();
        Store store = new Store();
        store.setId("0");
        store.setName("不限");
        storeDatas = lists;
        lists.add(0, store);
        // If a popup is already showing, the data is replaced but no second popup is opened.
        if (popupWindow == null || !popupWindow.isShowing()) {
            showStorePopupWindow();
        }
    }

    @Override
    public void setLoc(List<Source> list) {
        // The incoming list replaces locLists. An empty list leaves llLoc's visibility as it was.
        locLists.clear();
        locLists = list;
        if (list.size() > 0) {
            llLoc.setVisibility(View.VISIBLE);
            // More than six entries start collapsed with the toggle shown. Example: eight
            // locations show six plus the icon, and four show all four with no icon.
            if (locLists.size() > 6) {
                List<Source> subList = locLists.subList(0, 6);
                setReadapter(subList);
                rlIcon.setVisibility(View.VISIBLE);
            } else {
                setReadapter(locLists);
                rlIcon.setVisibility(View.GONE);
            }
        }
    }

    public void setReadapter(final List<Source> locList) {
        // A new adapter is built for each call, seeded with selectLoc. The listener captures
        // locList, so positions refer to the list currently on screen.
        locAdapter = new TagLocAdapter(getActivity(), selectLoc);
        flowLoc.setAdapter(locAdapter);
        locAdapter.onlyAddAll(locList);
        flowLoc.setOnItemSelectListener(new OnSelectListener() {
            @Override
            public void onItemNew(FlowTagLayout parent, final int position) {
                // This local sid shadows the store field, which stays unchanged.
                String sid = "";
                Log.d("TAG", "11");
                sid = locList.get(position).getId();
                // Tapping a selected entry deselects it and removes its id. Tapping an unselected
                // one selects it.
                if (locAdapter.isItemSelected(position)) {
                    locAdapter.removeSelected(position);
                    selectLoc.remove(sid);
                } else {
                    Log.d("TAG", "1");
                    locAdapter.addSelected(position);
                    // Position 0 is exclusive. Example: with selectLoc ["3","5"], tapping position
                    // 0 leaves only that entry's id. Tapping another entry then removes "0" and
                    // adds the new id.
                    if (position == 0) {
                        Log.d("TAG", "3");
                        //选择的是不限，删除其它已选择
                        selectLoc.clear();
                        selectLoc.add(sid);
                    } else {
                        Log.d("TAG", "2");
                        selectLoc.remove("0");
                        selectLoc.add(sid);
                    }
                }
                locAdapter.notifyDataSetChanged();
            }
        });

    }

    //获取订单来源
    @Override
    public void setSource(List<Source> list) {
        // Every call replaces the list and opens a new source popup.
        sources = list;
        showPopupWindow();
    }

    @Override
    public void setOrder(List<Order> list) {
        // Tab counts come from the first element only. An empty list leaves the counts as they
        // were, but the broadcast below is still sent.
        if (list.size() > 0) {
            String dzf_cnt = list.get(0).getDzf_cnt();
            String clz_cnt = list.get(0).getClz_cnt();
            String wsy_cnt = list.get(0).getWsy_cnt();
            String ywc_cnt = list.get(0).getYwc_cnt();
            String tk_cnt = list.get(0).getTk_cnt();
            String sx_cnt = list.get(0).getSx_cnt();
            // Each count is shown in parentheses, for example "(12)".
            tvToPay.setText("(" + dzf_cnt + ")");
            tvProgress.setText("(" + clz_cnt + ")");
            tvNoUse.setText("(" + wsy_cnt + ")");
            tvFinish.setText("(" + ywc_cnt + ")");
            tvReFund.setText("(" + tk_cnt + ")");
            tvFalse.setText("(" + sx_cnt + ")");
        }
        // Sends the current filters to any receiver of "myBroadcastReceiver". The location list is
        // sent as List.toString, for example "[3, 5]".
        Intent intent = new Intent();
        intent.setAction("myBroadcastReceiver");
        intent.putExtra("source", sourceId);
        intent.putExtra("oid", oid);
        intent.putExtra("sid", sid);
        intent.putExtra("loc", selectLoc.toString());
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        intent.putExtra("user", user);
        getActivity().sendBroadcast(intent);
        Log.d("TAG", "receiver");
    }

    @Override
    public void getOrderList(List<NewOrder> lists) {

    }

    @Override
    public void onUserErr(String error) {
        // The error code picks the dialog. "404" offers to log in again, "405" offers to return to
        // the login screen, and any other code is ignored.
        if ("404".equals(error)) {
            final LoginDialog dialog = new LoginDialog(getActivity(), "");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // Credentials are read into fields so onSuccess can store them again after the
                    // login succeeds.
                    SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = preferences.getString("salecode", "");
                    userCode = preferences.getString("usercode", "");
                    pwd = preferences.getString("pwd", "");
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    // Cancel signs the user out: it clears the "user" preferences, clears the push
                    // tags for Config.ID, opens LoginActivity and finishes the host activity.
                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.commit();
                    // Config.ID must parse as an int here, or Integer.parseInt throws.
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    dialog.dismiss();
                }
            });
        } else if ("405".equals(error)) {
            final MyDialog myDialog = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0, "确定", "");
            myDialog.show();
            // Both confirm variants sign out the same way; cancel only closes the dialog.
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String text) {
                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    myDialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    myDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
        }
    }

    /**
     * Inner class so it can reach the fragment's filter fields.
     */
    public class MyRegBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("TAG", "receiver");
            // A missing "status" extra sets state to null before the reload.
            state = intent.getStringExtra("status");
            orderPresentImp.getOrderInfo(state, type, 1, sourceId, oid, sid, selectLoc, time, user);
        }

    }

    //获取订单列表
    OrderPresentImp orderPresentImp;

    @Override
    public void onOrderToast(String message) {
        // Shows the presenter's message without any other action.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onSuccess(List<Login> list) {
        // Uses only the first Login entry, so the list must not be empty.
        String id = list.get(0).getId();
        String token = list.get(0).getToken();
        String role = list.get(0).getRole();
        List<String> push_store_id = list.get(0).getPush_store_id();
        String lmpt_userid = list.get(0).getLmpt_userid();
        // The shared Config values are updated before the tags and preferences, for code that
        // reads Config.
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        String isyy = list.get(0).getIs_yy();
        Config.ISYY = isyy;
        // The push tags are every store id plus lmpt_userid, with duplicates merged by the set.
        // Example: ids ["7","9"] and user "u1" give {"7","9","u1"}.
        Set<String> sets = new HashSet<>();
        if (push_store_id.size() > 0) {
            for (int i = 0; i < push_store_id.size(); i++) {
                sets.add(push_store_id.get(i));
            }
        }
        sets.add(lmpt_userid);
        Log.d("TAG", sets.toString());
        // id must parse as an int for the tag call.
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), sets);
        SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("id", id);
        editor.putString("token", token);
        editor.putString("role", role);
        editor.putString("isyy", isyy);
        // These fields were filled in the "404" confirm path before onLogin was called.
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.commit();
        // Repeats the order request with the current filters now that the login has been
        // refreshed.
        orderPresentImp.getOrderInfo(state, type, 1, sourceId, oid, sid, selectLoc, time, user);
    }

    @Override
    public void onNewToast(String message, String err) {

    }

    @Override
    public void onErr(String message) {
        // Shows the message, then signs out the same way as the dialogs' logout paths.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onToast(String message) {
        // Same sign-out sequence as onErr, run after showing the message.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreateView.
        getActivity().unregisterReceiver(mbcr);
    }

    /**
     * Shared by every sign-out path to start LoginActivity.
     */
    Intent intent;
}
