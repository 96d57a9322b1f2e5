/*
 * Shows a paged, pull-to-refresh list of orders and lets the user act on each row. Requests go
 * through OrderListPreImp.statusData and come back in showStatusData, which replaces data when
 * index is 1 and appends to it otherwise; onError rolls paging back. Filter values arrive by
 * broadcast in MyBroadcastReceiver, which reloads only while type is "1". The type field also
 * records which status action is pending, so regNoPay can react to it. Session errors go to
 * onUserErr, which either logs in again through LoginPresentImp (onSuccess then retries the
 * request) or clears saved user data and opens LoginActivity.
 */
package com.pribevia.work.benefitlife.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.pribevia.work.benefitlife.bean.Order;
import com.pribevia.work.benefitlife.bean.OrderRe;
import com.pribevia.work.benefitlife.bean.Scan;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.login.present.ViewLogin;
import com.pribevia.work.benefitlife.order.present.OrderListPreImp;
import com.pribevia.work.benefitlife.order.present.ViewOrderType;
import com.pribevia.work.benefitlife.refund.RefundActivity;
import com.pribevia.work.benefitlife.refund.adapter.RefundAdapter;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.LoginDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;
import com.pribevia.work.benefitlife.utils.MyItemDecoration;
import com.pribevia.work.benefitlife.utils.OrderInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProgressFragment extends Fragment implements ViewOrderType, ViewLogin {

	/**
	 * Set by ProgressFragment$$ViewBinder during ButterKnife.bind, and null again after unbinding.
	 */
	SmartRefreshLayout refreshLayout;
	RecyclerView recyclerView;

	private OrderInterface orderInterface;
	/**
	 * Rows currently listed. The adapter is built from this list, and showStatusData clears or
	 * extends it before notifying the adapter.
	 */
	List<Scan> data = new ArrayList<Scan>();

	/**
	 * The page most recently returned, before it is merged into data.
	 */
	List<Scan> scan = new ArrayList<Scan>();
	RefundAdapter adapter;

	OrderListPreImp orderListPreImp;
	LoginPresentImp loginPresent;

	/**
	 * MyBroadcastReceiver passes page to statusData instead of index; nothing in this class
	 * changes it from 1.
	 */
	int page = 1;

	String saleCode, userCode, role, pwd;

	int pos;
	Intent intent;
	/**
	 * Number of the page last requested. Load-more raises it by one, and an empty result or a
	 * failed load-more lowers it again, so the next attempt asks for the same page.
	 */
	int index = 1;

	/**
	 * Filter values from the latest broadcast, reused for every later request, including
	 * load-more.
	 */
	String source = "";
	String oid = "";
	String sid = "";
	String loc = "";

	List<String> time = new ArrayList<>();

	String user = "";
	/**
	 * "1" means plain list loading and is the only value for which the receiver and onSuccess send
	 * a request. "5" and "6" mark a pending status update from a row button, and "2" is set after
	 * a refund returns. Several paths reset it to "1", among them onPause and refresh.
	 */
	String type = "1";

	View viewLoading, viewNoData;
	MyBroadcastReceiver mbcr;//注册广播接收者

	public void setOrderInterface(OrderInterface orderInterface) {
		this.orderInterface = orderInterface;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_to_pay, container, false);
		// Must run before the lines below, because they use refreshLayout and recyclerView, which
		// stay null until bound.
		ButterKnife.bind(this, view);

		orderListPreImp = new OrderListPreImp(this);
		loginPresent = new LoginPresentImp(this);
		role = Config.ROLE;

		refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
		refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));

		//发送广播
		Intent intent = new Intent();
		intent.setAction("myRegBroadcastReceiver");
		intent.putExtra("status", "1");
		getActivity().sendBroadcast(intent);

		//注册一个广播接收者
		if (mbcr != null) {
			getActivity().unregisterReceiver(mbcr);
		}
		mbcr = new MyBroadcastReceiver();
		//注册过滤器
		IntentFilter filter = new IntentFilter();
		//只注册能接受到的与过滤器动作相同的广播
		filter.addAction("myBroadcastReceiver");
		getActivity().registerReceiver(mbcr, filter);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		type = "1";
	}

	@Override
	public void showStatusData(List<Order> list) {
		// Assumes list holds at least one Order; get(0) throws on an empty list.
		scan = list.get(0).getInfo();
		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setEnableRefresh(true);

		if (scan.size() > 0) {
			viewLoading.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			viewNoData.setVisibility(View.GONE);

			// Page 1 means a fresh load, so the old rows are dropped; later pages are appended.
			if (index == 1) {
				data.clear();
			}
			data.addAll(scan);
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadMore();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			} else {
				adapter = new RefundAdapter(getActivity(), data, "progress");
				recyclerView.setAdapter(adapter);
			}

			// The listener is replaced on every result. It reads the data and index fields at
			// click time.
			adapter.setClicklistener(new RefundAdapter.ClickListenerInterface() {
				@Override
				public void doReg(int button, String orderId) {
					Log.d("TAG", "res" + orderId);
					// Button 0 sets type "5", button 1 opens RefundActivity, and any other value
					// sets type "6". The two update calls differ only in type, which regNoPay
					// later reads to tell which update succeeded.
					if (button == 0) {
						//配送
						type = "5";
						orderListPreImp.statusData("6", type, index, source, orderId, sid, loc, time, user);
					} else if (button == 1) {
						//申请退款
						for (int i = 0; i < data.size(); i++) {
							if (orderId.equals(data.get(i).getId())) pos = i;
						}
						Intent intent = new Intent(getActivity(), RefundActivity.class);
						intent.putExtra("oid", orderId);
						intent.putExtra("source", 0);
						startActivityForResult(intent, Config.REFUND);
					} else {
						//送达
						type = "6";
						orderListPreImp.statusData("6", type, index, source, orderId, sid, loc, time, user);
					}
				}
			});

		} else {
			Log.d("TAG", "sss");
			// An empty page after load-more: the increment is undone (index 3 returns to 2) and
			// the rows already shown stay.
			if (data.size() > 0) {
				index--;
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				refreshLayout.setEnableLoadMore(true);
				refreshLayout.setEnableRefresh(true);
			} else {
				// Nothing to show at all. index still drops, so an empty first page leaves it at 0
				// and the next load-more asks for page 1.
				Log.d("TAG", "ssss");
				index--;
				viewLoading.setVisibility(View.GONE);
				viewNoData.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				refreshLayout.setEnableLoadMore(true);
				refreshLayout.setEnableRefresh(true);
			}
		}

		// Refresh does not call statusData itself. It resets paging and sends a broadcast, and the
		// request runs only when a myBroadcastReceiver broadcast reaches MyBroadcastReceiver while
		// type is "1". Refresh stays disabled until showStatusData or onError enables it again.
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				type = "1";
				index = 1;
				//发送广播
				Intent intent = new Intent();
				intent.setAction("myRegBroadcastReceiver");
				intent.putExtra("status", "1");
				getActivity().sendBroadcast(intent);
				refreshlayout.setEnableRefresh(false);
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// Disabled until the result arrives, so one swipe cannot request the same page
				// twice.
				refreshlayout.setEnableLoadMore(false);
				type = "1";
				index++;
				Log.d("TAG", index + "");
				orderListPreImp.statusData("6", type, index, source, oid, sid, loc, time, user);

			}
		});
	}

	/**
	 * Receives filter settings. start and end become a two-item time range only when neither is an
	 * empty string; otherwise time stays empty.
	 */
	public class MyBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("TAG", "receiver");
			source = intent.getStringExtra("source");
			oid = intent.getStringExtra("oid");
			sid = intent.getStringExtra("sid");
			loc = intent.getStringExtra("loc");
			time.clear();
			String s = intent.getStringExtra("start");
			String s1 = intent.getStringExtra("end");
			if (!"".equals(s) && !"".equals(s1)) {
				time.add(s);
				time.add(s1);
			}

			user = intent.getStringExtra("user");

			// Reloads only in list mode. After onActivityResult sets type "2", incoming filters
			// are stored but no request runs until onPause or refresh restores "1".
			if ("1".equals(type)) {
				Log.d("TAG", "type->1");
				index = 1;
				data.clear();
				// data is cleared before the request so the first page replaces it.
				orderListPreImp.statusData("6", type, page, source, oid, sid, loc, time, user);
			}
		}
	}

	@Override
	public void showRefundData(List<OrderRe> list) {

	}

	/**
	 * Called after a status update succeeds; type tells which one.
	 */
	@Override
	public void regNoPay() {
		if ("5".equals(type)) {
			//配送成功
			type = "1";
			index = 1;
			Toast.makeText(getActivity(), "配送成功", Toast.LENGTH_SHORT).show();
			orderListPreImp.statusData("6", type, index, source, oid, sid, loc, time, user);
			viewLoading.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else if ("6".equals(type)) {
			//送达成功
			type = "1";
			index = 1;
			Toast.makeText(getActivity(), "送达成功", Toast.LENGTH_SHORT).show();
			viewLoading.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
			//发送广播
			Intent intent = new Intent();
			intent.setAction("myRegBroadcastReceiver");
			intent.putExtra("status", "6");
			getActivity().sendBroadcast(intent);
			Log.d("TAG", "receiver");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == Config.REFUND) {
				// The data parameter shadows the row list, hence this.data below. A num of "1"
				// marks the row at pos as refunded, and type "2" then keeps MyBroadcastReceiver
				// from reloading.
				String num = data.getStringExtra("num");
				if ("1".equals(num)) {
					this.data.get(pos).setHas_tuikuan("1");
				}
				adapter.notifyDataSetChanged();

				type = "2";
				//发送广播
				Intent intent = new Intent();
				intent.setAction("myRegBroadcastReceiver");
				intent.putExtra("status", "6");
				getActivity().sendBroadcast(intent);
				Log.d("TAG", "receiver");
			}
		}
	}

	@Override
	public void onError(String err) {
		Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
		viewLoading.setVisibility(View.GONE);
		viewNoData.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);
		// Only a failed list page counts against paging: index 4 after a load-more drops to 3,
		// while a failed first page stays at 1.
		if ("1".equals(type) && index > 1) {
			index--;
		}
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setEnableRefresh(true);
	}

	@Override
	public void onUserErr(String err) {
		// "404" offers to log in again with the credentials saved in the "user" preferences; "405"
		// only offers to leave for the login screen.
		if ("404".equals(err)) {
			LoginDialog dialog = new LoginDialog(getActivity(), "");
			dialog.show();
			dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
				@Override
				public void doConfirm() {
					SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
					saleCode = sharedPreferences.getString("salecode", "");
					userCode = sharedPreferences.getString("usercode", "");
					pwd = sharedPreferences.getString("pwd", "");
					// role was copied from Config.ROLE in onCreateView. Role "1" logs in with "1",
					// and any other role logs in with "2".
					if ("1".equals(role)) {
						loginPresent.onLogin(saleCode, userCode, pwd, "1");
					} else {
						loginPresent.onLogin(saleCode, userCode, pwd, "2");
					}
					dialog.dismiss();
				}

				@Override
				public void doCancel() {
					// Cancel clears the saved user data and JPush tags, then replaces this screen
					// with LoginActivity.
					SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
					editor.clear();
					editor.commit();
					//清空极光推送的标签
					JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
					dialog.dismiss();
					getActivity().finish();
				}
			});
		} else if ("405".equals(err)) {
			MyDialog myDialog = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0, "确定", "");
			myDialog.show();
			myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
				@Override
				public void doConfirm(String cancel) {
					SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
					editor.clear();
					editor.commit();
					//清空极光推送的标签
					JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));

					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
					myDialog.dismiss();
					getActivity().finish();
				}

				@Override
				public void doConfirm() {
					SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
					editor.clear();
					editor.commit();
					//清空极光推送的标签
					JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));

					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
					myDialog.dismiss();
					getActivity().finish();
				}

				@Override
				public void doCancel() {
					myDialog.dismiss();
				}
			});
		}
	}

	@Override
	public void onSuccess(List<Login> list) {
		// Reads only the first Login, so the list must not be empty.
		String id = list.get(0).getId();
		String token = list.get(0).getToken();
		// This local role shadows the field, so only Config.ROLE gets the new value.
		String role = list.get(0).getRole();
		List<String> push = list.get(0).getPush_store_id();
		String lmpt = list.get(0).getLmpt_userid();
		Config.SEND = list.get(0).getStore_send();
		Config.ID = id;
		Config.TOKEN = token;
		Config.ROLE = role;
		Config.ISYY = list.get(0).getIs_yy();


		// Tags are the push store ids plus the lmpt user id; the set drops duplicates.
		// Integer.parseInt throws if id is not numeric.
		Set<String> set = new HashSet<>();
		if (push.size() > 0) {
			for (int i = 0; i < push.size(); i++) {
				set.add(push.get(i));
			}
		}
		set.add(lmpt);
		Log.d("TAG", set.toString());
		JPushInterface.setTags(getActivity(), Integer.parseInt(id), set);

		SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
		editor.putString("id", id);
		editor.putString("token", token);
		editor.putString("role", role);
		editor.putString("isyy", Config.ISYY);
		// saleCode, userCode and pwd were filled in doConfirm before the login call, so they are
		// written back unchanged.
		editor.putString("salecode", saleCode);
		editor.putString("usercode", userCode);
		editor.putString("pwd", pwd);
		editor.putString("send", Config.SEND);
		editor.commit();

		// Retries the list request that failed with the session error, unless a status action is
		// pending.
		if ("1".equals(type)) {
			orderListPreImp.statusData("6", type, index, source, oid, sid, loc, time, user);
		}
	}

	@Override
	public void onErr(String err) {
		// The session is dropped the same way as on onUserErr's cancel path: preferences cleared,
		// tags removed, LoginActivity opened and this activity finished.
		Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
		SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
		//清空极光推送的标签
		JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));

		intent = new Intent(getActivity(), LoginActivity.class);
		startActivity(intent);
		getActivity().finish();
	}

	@Override
	public void onToast(String msg) {
		// Same teardown as onErr, after showing msg.
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
		SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
		//清空极光推送的标签
		JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));

		intent = new Intent(getActivity(), LoginActivity.class);
		startActivity(intent);
		getActivity().finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreateView.
		getActivity().unregisterReceiver(mbcr);
	}
}
