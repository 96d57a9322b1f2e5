/*
 * Shows a paged, month-grouped message list in a pull-to-refresh RecyclerView, and handles session
 * errors by logging in again or by sending the user back to login. onCreateView binds the views,
 * creates the message and login presenters, requests page 1 and registers a broadcast receiver.
 * Pull-to-refresh sends a broadcast to that receiver, which clears the list and the adapter and
 * asks for page 1 again. Pages come back through setMessage, which merges them into messageList
 * and moves the page counter index. Login results arrive in onSuccess, onErr and onToast, which
 * write or clear the "user" preferences and the push tags.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.Message;
import com.pribevia.work.benefitlife.index.MessageActivity;
import com.pribevia.work.benefitlife.index.MessageAdapter;
import com.pribevia.work.benefitlife.index.present.MessagePresentImp;
import com.pribevia.work.benefitlife.index.present.ViewMessage;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.login.present.ViewLogin;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.LoginDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.SettingDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageFragment extends BaseFragment implements ViewLogin,ViewMessage {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View viewLoading;
    View viewNoData;
    MessageAdapter adapter;
    MessagePresentImp messagePresentImp;
    LoginPresentImp loginPresent;
    /**
     * This is the page number last requested from messagePresentImp. Load-more raises it, refresh
     * resets it to 1, and an empty page that arrives while items are already shown lowers it by
     * one.
     */
    int index = 1;
    /**
     * This holds the month groups built up from every page since the last clear. Because it is
     * final, the receiver's clear and setMessage's merges always work on the same list instance.
     */
    private final List<Message> messageList = new ArrayList<>();
    MessageBroadcastReceiver messageBroadcastReceiver;
    /**
     * This is copied from Config.ROLE when the view is created. During re-login it chooses whether
     * "1" or "2" is passed as the last onLogin argument.
     */
    String role;
    /**
     * These three are filled from the "user" preferences when the re-login dialog is confirmed.
     * onSuccess writes them back, so the next re-login reads the same values.
     */
    String saleCode;
    String userCode;
    String pwd;
    Intent intent;
    /**
     * This is static, so other code can read it without an instance. It becomes true when the view
     * is created and then follows visibility in onHiddenChanged.
     */
    public static boolean isForeground = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this,view);
        //设置沉浸式状态栏颜色
        setStatusColor(Color.TRANSPARENT);
        messagePresentImp = new MessagePresentImp(this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        isForeground = true;
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first page is requested before the receiver is registered. The result comes back
        // through setMessage, or through onNoData or onUserErr.
        messagePresentImp.setMessage(1);
        messageBroadcastReceiver = new MessageBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // This action string must match the one onRefresh sends. That broadcast is the only path
        // by which pull-to-refresh clears the list and reloads it.
        intentFilter.addAction("messageBroadcastReceiver");//此处可以定义任意你想定义的常量
        // The receiver is registered on the host activity, and onDestroy unregisters it from the
        // same activity.
        getActivity().registerReceiver(messageBroadcastReceiver,intentFilter);//注册broadcast
        setSet();
        return view;
    }

    public void setSet() {
        //这里判断手机是否允许开启通知
        boolean isAllow = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        Log.d("1"+isAllow);
        if(!isAllow){
            final SettingDialog dialog = new SettingDialog(getActivity(), "");
            dialog.show();
            dialog.setClicklistener(new SettingDialog.ClickListenerInterface() {

                @Override
                public void doConfirm() {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // GINGERBREAD is API 9 and FROYO is API 8, so every API level takes one of
                    // these two branches. API 9 and up gets the app-details settings action for
                    // this package; older levels get the settings app's activity class, with the
                    // package name passed as an extra.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        Log.d("3");
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                    }
                    startActivity(intent);
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();

                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //设置沉浸式状态栏颜色
        setStatusColor(Color.TRANSPARENT);
        // The fragment counts as in the foreground exactly when it is not hidden, so
        // onHiddenChanged(true) sets this to false.
        isForeground =!hidden;
    }

    public  boolean inspect(){
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // Page 1 is requested only when nothing is held, so a reconnect does not append a page
            // that is already merged. Any Throwable from the request is logged, and the base
            // result is still returned.
            if(messageList.isEmpty()){
                messagePresentImp.setMessage(1);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T state) {
        try {
            // This uses the same rule as onConnected: reload page 1 only when the list is empty,
            // log any failure, and always defer to the base class for the return value.
            if(messageList.isEmpty()){
                messagePresentImp.setMessage(1);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(state);
    }

    /**
     * 设置留言消息
     * @param mList
     */
    @Override
    public void setMessage(final List<Message> mList) {
        // For a non-empty page, the list is shown and the loading and empty views are hidden. Any
        // refresh or load-more animation that is running is finished, and both gestures are
        // enabled again.
        if (mList.size()>0){
            viewLoading.setVisibility(View.GONE);
            viewNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            if(messageList.size()>0){
                // This merge joins a month that is split across pages. If the held list ends with
                // month A holding 3 details and the page is [A with 2, B with 4], then A grows to
                // 5 details and only B is appended. The list ends as [..., A(5), B(4)], not with
                // two separate A groups.
                String month = messageList.get(messageList.size() - 1).getMonth();
                if (mList.get(0).getMonth().equals(month)) {
                    List<Message.Detail> details = messageList.get(messageList.size() - 1).getInfo();
                    // The last group's detail list is extended in place and then set back on that
                    // group.
                    details.addAll(mList.get(0).getInfo());
                    messageList.get(messageList.size() - 1).setInfo(details);
                    messageList.addAll(mList.subList(1, mList.size()));
                } else {
                    messageList.addAll(mList);
                }
            }
            else{
                messageList.addAll(mList);
            }
            // The first non-empty page, or the first one after the receiver nulls adapter, builds
            // a new adapter and attaches it to the RecyclerView. Later pages only call
            // notifyDataSetChanged.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new MessageAdapter(getActivity(), messageList);
                recyclerView.setAdapter(adapter);
            }
            // These listeners are set again on every non-empty page, and each new one replaces the
            // last. They are never set when no non-empty page has arrived.
            adapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String orderId, String sodm) {
                    // A tap opens MessageActivity, passing the clicked item's order id and sodm as
                    // extras.
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    intent.putExtra("orderid",orderId);
                    intent.putExtra("sodm",sodm);
                    startActivity(intent);
                }
            });
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // index goes back to 1 before the broadcast. The receiver then clears the list
                    // and requests page 1, so a later load-more continues from page 2.
                    index = 1;
                    Intent intent = new Intent();
                    intent.setAction("messageBroadcastReceiver");//action与接收器相同
                    getActivity().sendBroadcast(intent);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Load-more requests the next page. If that page comes back empty, the else
                    // branch below lowers index again, so the next load-more asks for the same
                    // page number. For example, 3 becomes 4 and then goes back to 3.
                    index++;
                    Log.d(index);
                    messagePresentImp.setMessage(index);
                }
            });
        }
        else{
            // An empty page while items are held means there are no further pages, so the counter
            // rolls back. With nothing held, the empty view is shown instead. In both cases the
            // animations are finished and both gestures are enabled again.
            if (messageList.size()>0){
                index--;
            }
            else{
                onNoData();
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 没有数据时显示空布局
     */
    @Override
    public void onNoData() {
        // This is also reached from onUserErr, so every error code hides the list before its
        // dialog or toast.
        viewLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
    }

    /**
     * 用户错误
     */
    @Override
    public void onUserErr(String s) {
        // The error string selects the outcome. "404" offers to log in again, "405" offers a
        // return to the login screen, and any other value shows a toast.
        onNoData();
        if("404".equals(s)) {
            final LoginDialog dialog = new LoginDialog(getActivity(), "");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // Confirm logs in again with the credentials stored in the "user" preferences.
                    // A missing key reads as an empty string. The result arrives in onSuccess,
                    // onErr or onToast.
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = sharedPreferences.getString("salecode", "");
                    userCode = sharedPreferences.getString("usercode", "");
                    pwd = sharedPreferences.getString("pwd", "");
                    // A role of "1" passes "1". Any other role, including null, passes "2".
                    if("1".equals(role)){
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    }
                    else{
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // Cancel erases every "user" preference and clears the push tags for
                    // Config.ID. It then opens LoginActivity and finishes the host activity.
                    // Integer.parseInt throws NumberFormatException if Config.ID is not numeric.
                    edit.clear();
                    edit.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(),LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    dialog.dismiss();

                }
            });
        }
        else
        if ("405".equals(s)){
            // Both doConfirm overloads clear the preferences and go to LoginActivity. Only the
            // overload that takes a String also clears the push tags. Cancel just closes the
            // dialog.
            final MyDialog myDialog11 = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0,"确定", "");
            myDialog11.show();
            myDialog11.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String wxAccount) {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.clear();
                    edit.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(),LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    myDialog11.dismiss();
                }
                @Override
                public void doConfirm() {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.clear();
                    edit.commit();
                    intent = new Intent(getActivity(),LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    myDialog11.dismiss();
                }
                @Override
                public void doCancel() {
                    myDialog11.dismiss();
                }
            });

        }
        else {
            // For any other code, only this toast appears after the empty view.
            Toast.makeText(getActivity(), "网络连接慢,请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onSuccess(List<Login> list) {
        // Only the first Login in the list is read. An empty list throws IndexOutOfBoundsException
        // here.
        String id = list.get(0).getId();
        String token = list.get(0).getToken();
        String role = list.get(0).getRole();
        List<String> push_store_id = list.get(0).getPush_store_id();
        String lmpt_userid = list.get(0).getLmpt_userid();
        String send = list.get(0).getStore_send();
        // The global Config values are updated first, so code that reads Config sees the new
        // session even before the preferences are committed.
        Config.SEND = send;
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        String isyy = list.get(0).getIs_yy();
        Config.ISYY = isyy;
        // The tags are every push_store_id plus lmpt_userid. The HashSet drops duplicates, so for
        // ["s1","s1"] and "u" the tag set is {s1, u}. push_store_id must not be null, or size()
        // throws.
        Set<String> set = new HashSet<>();
        if (push_store_id.size()>0){
            for (int j = 0; j < push_store_id.size(); j++) {
                set.add(push_store_id.get(j));
            }
        }
        set.add(lmpt_userid);
        Log.d(set.toString());
        // id must be numeric because Integer.parseInt turns it into the tag-call sequence number.
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), set);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("id", id);
        edit.putString("token", token);
        edit.putString("role", role);
        edit.putString("isyy", isyy);
        // These fields hold the values read in the re-login confirm. They are stored again so that
        // later sessions keep the same credentials.
        edit.putString("salecode", saleCode);
        edit.putString("usercode", userCode);
        edit.putString("pwd", pwd);
        edit.putString("send", send);
        edit.commit();
    }

    @Override
    public void onErr(String s) {
        // Login failed: the message is shown, then the same logout path as the dialogs runs: clear
        // the preferences and push tags, open LoginActivity and finish the host activity.
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(),LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onToast(String s) {
        // This repeats onErr's steps exactly: a toast, then a full logout to LoginActivity.
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(),LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registerReceiver call in onCreateView. It runs once, in onDestroy,
        // because the receiver was registered once.
        getActivity().unregisterReceiver(messageBroadcastReceiver);//记得销毁广播
    }

    public class MessageBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //清空列表并重新加载第一页
            messageList.clear();
            // adapter is set to null so the next non-empty setMessage builds a fresh adapter for
            // the emptied list instead of notifying the old one. index is not reset here;
            // onRefresh sets it to 1 before it sends the broadcast.
            adapter = null;
            messagePresentImp.setMessage(1);
        }
    }
}
