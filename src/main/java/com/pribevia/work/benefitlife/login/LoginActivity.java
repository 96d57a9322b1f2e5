/*
 * Runs the login screen: switching between two login modes, entering credentials, moving to the
 * note, account-recovery and sign-up screens, and a hidden panel for changing the server
 * environment. Every bound click lands in onClick, which first reads the three input fields and
 * then dispatches by view id. For btn_login, a passing check by LoginPresentImp shows a dialog and
 * starts the login, whose result comes back through onSuccess or onErr. onSuccess copies the first
 * returned record into Config, the "user" preferences, the application singleton and push tags,
 * then opens IndexActivity and finishes. The debug panel appears only after a volume-up,
 * volume-down, long-press sequence, and submitConfirm checks a passcode before revealing its
 * second section.
 */
package com.pribevia.work.benefitlife.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.findUser.FindUserActivity;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.login.present.ViewLogin;
import com.pribevia.work.benefitlife.override.activity.RegisterActivity;
import com.pribevia.work.benefitlife.override.api.Environment;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.ServerTypeManager;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.PatchHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.repwd.RegistActivity;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.MyPopupWindow;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ViewLogin {
	public TextView tvAdmin;
	public TextView tvWorker;
	public TextView tvAdminGone;
	public TextView tvWorkerGone;
	public EditText etSaleCode;
	public EditText etUserCode;
	public EditText etPwd;
	public TextView tvRePwd;
	public RelativeLayout ivUserList;
	public ImageView ivShowPwd;
	public RelativeLayout rlShowPwd;
	public TextView tvRegist;
	public ImageView ivNote;
	public LinearLayout llWorker;
	PopupWindow popupWindow;
	/**
	 * True while the password is masked. login_rl_show_pwd flips it together with the input type
	 * and the icon.
	 */
	boolean showPwd=true;
	/**
	 * Login mode passed to the presenter. It is "1" initially and after login_admin_tv_gone is
	 * tapped, and "2" after login_worker_tv is tapped.
	 */
	String type="1";
	LoginPresentImp loginPresentImp;
	/**
	 * Refreshed from the inputs at the start of every onClick. onSuccess writes these to
	 * preferences, so they hold whatever the most recent click read.
	 */
	String saleCode = "";
	String userCode = "";
	String pwd = "";

	private final int ZERO = 0;
	private final int ONE = 1;
	private final int TWO = 2;
	/**
	 * 10,000 ms window for the debug unlock sequence, after which DEBUG_TASK resets the flag.
	 */
	private final int DELAY_MILLIS = 1000 * 10;

	// debug layout
	public View debug_container;
	public View debug_one_container;
	public View debug_two_container;
	public EditText et_password;
	public TextView tv_submit;
	private long mExitTime;
	/**
	 * Debug unlock state: 0 when idle, 1 after volume up, 3 after volume down. Only 3 passes the
	 * TWO < mDebugFlag test in onLongClick.
	 */
	private int mDebugFlag;
	public List<TextView> tvConfigs;
	/**
	 * Posted on debug_container so that mDebugFlag returns to zero when the unlock window runs
	 * out.
	 */
	private final Runnable DEBUG_TASK = new Runnable() {
		@Override
		public void run() {
			mDebugFlag = ZERO;
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Binding must come before initDebug and the key listener below, since both use fields
		// that bind assigns.
		ButterKnife.bind(this);
		initDebug();

		// From API 23 the status bar draws dark icons for a light background; older versions only
		// lay the content out behind the bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}

		ScreenManager.getScreenManager().pushActivity(this);
		loginPresentImp = new LoginPresentImp(this);
		// Sale code input gets a key listener with no capitalization and auto-text on, reporting
		// plain text input type to the keyboard.
		etSaleCode.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE,true) {

			@Override
			public int getInputType() {
				return  InputType.TYPE_CLASS_TEXT;
			}
		});
		try {
			// Posting on a view with an 800 ms delay runs the trim of the application's activity
			// stack on the main thread, after this screen has started.
			et_password.postDelayed(() -> {
				try {
					List<Activity> activityStack = IntrepidApplication.getInstance().getActivityStack();
					if (activityStack.isEmpty()) {
						return;
					}
					Activity activity;
					int i = 0;
					// finish every activity except this one
					while (i < activityStack.size()) {
						try {
							activity = activityStack.get(i);

							// The index advances only past this activity. Removing another entry
							// shifts the next one into slot i, so i stays where it is.
							if (activity == mContext) {
								i++;
								continue;
							}

							activityStack.remove(activity);
							activity.finish();
						} catch (Throwable e) {
							Log.e(e);
						}
					}
				} catch (Throwable e) {
					Log.e(e);
				}
			}, 800);
		} catch (Throwable e) {
			Log.e(e);
		}


	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	/**
	 * Does nothing when no view has focus, because the window token comes from the focused view.
	 */
	public static void hideSoftKeyboard(Activity context) {
		View view = context.getCurrentFocus();
		if (view != null) {
			InputMethodManager manager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Starts clazz, passing the sale code as the "code" extra and the user code as the "usercode"
	 * extra.
	 */
	public void onSkip(String code1,String usercode,Class clazz) {
		Intent intent = new Intent(LoginActivity.this, clazz);
		intent.putExtra("code", code1);
		intent.putExtra("usercode", usercode);
		startActivity(intent);
	}



	/**
	 * Consumes every long press by returning true. The panel opens only when the volume sequence
	 * has set mDebugFlag to 3 within the last 10 s. Example: volume up (0 to 1), volume down (1 to
	 * 3), then a long press on tv_reg passes 2 < 3 and shows debug_container.
	 */
	public boolean onLongClick(View v) {
		switch (v.getId()) {
			case R.id.tv_reg:
				if (TWO < mDebugFlag) {
					debug_container.setVisibility(View.VISIBLE);
				}
				break;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// Inputs are read before the switch, so every branch refreshes the stored fields,
		// including branches that do not use them.
		saleCode = loginPresentImp.getData(etSaleCode);
		userCode = loginPresentImp.getData(etUserCode);
		pwd = loginPresentImp.getData(etPwd);
		switch (v.getId()) {
			// Switching modes clears all three inputs, so values typed in one mode are not sent in
			// the other.
			case R.id.login_admin_tv_gone:
				type = "1";
				tvAdmin.setVisibility(View.VISIBLE);
				tvWorker.setVisibility(View.VISIBLE);
				tvAdminGone.setVisibility(View.GONE);
				tvWorkerGone.setVisibility(View.GONE);
				llWorker.setVisibility(View.GONE);
				etSaleCode.setText("");
				etUserCode.setText("");
				etPwd.setText("");

				break;
			case R.id.login_worker_tv:
				type = "2";
				tvAdminGone.setVisibility(View.VISIBLE);
				tvWorkerGone.setVisibility(View.VISIBLE);
				tvAdmin.setVisibility(View.GONE);
				tvWorker.setVisibility(View.GONE);
				llWorker.setVisibility(View.VISIBLE);
				etSaleCode.setText("");
				etUserCode.setText("");
				etPwd.setText("");
				break;
			case R.id.login_iv_note:

				onSkip(saleCode,userCode,NoteActivity.class);

				break;
			case R.id.login_rl_show_pwd:
				if(showPwd){
					etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					showPwd=false;
					ivShowPwd.setImageResource(R.mipmap.login_pwd_switch_on);
				}else{
					etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					ivShowPwd.setImageResource(R.mipmap.login_pwd_switch_off);
					showPwd=true;
				}
				// Puts the cursor back at the end of the text after the input type change.
				etPwd.setSelection(etPwd.getText().length());

				break;
			case R.id.login_tv_regist:
				Log.d("TAG","ca");
				startActivity(new Intent(LoginActivity.this,RegistActivity.class));
				break;
			case R.id.login_tv_repwd:


				onSkip(saleCode,userCode,FindUserActivity.class);
				break;
			case R.id.btn_login://登录

				// The dialog opens and the request goes out only when the presenter's check
				// passes. onSuccess or onErr closes the dialog again.
				boolean onTest = loginPresentImp.onTest(saleCode, userCode, pwd, type);
				Log.d("TAG", onTest + "");
				if (onTest) {
					showsDialog();
					loginPresentImp.onLogin(saleCode, userCode, pwd, type);
				}

				break;
			case R.id.tv_register:
				// Without a connection only a toast appears. Otherwise RegisterActivity starts
				// with request code 1000 and this class's canonical name as the "from" extra.
				if (!NetworkHelper.hasConnected()) {
					ToastHandler.builder.display(StringHelper.getNetworkString());
				} else {
					Intent intent = new Intent();
					intent.setClass(mContext, RegisterActivity.class);
					intent.putExtra("from", LoginActivity.class.getCanonicalName());
					startActivityForResult(intent, 1000);
				}
				break;
			// The three environment buttons take effect only while the debug panel is visible;
			// configEnvironment checks that.
			case R.id.tv_debug:
				configEnvironment(Environment.DEVELOP);
				break;
			case R.id.tv_alpha:
				configEnvironment(Environment.TESTING);
				break;
			case R.id.tv_release:
				configEnvironment(Environment.PRODUCT);
				break;
			case R.id.tv_submit:
				submitConfirm();
				break;
		}
	}

	private void showPopupWindow() {
		// Reads keys usercode0 up to usercode(n-1), where n is the number of entries in the
		// "userlist" file. A missing key adds an empty string to the list.
		SharedPreferences userlist = getSharedPreferences("userlist", MODE_PRIVATE);
		Map<String, ?> stringStringMap = userlist.getAll();
		final List<String> list = new ArrayList<>();

		for (int i = 0; i < stringStringMap.size(); i++) {
			list.add(userlist.getString("usercode" + i, ""));
		}
		Log.d("TAG", "list->" + list.toString());
		View contentView = LayoutInflater.from(this).inflate(R.layout.item_login_user_list, null);

		popupWindow = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setContentView(contentView);
		RecyclerView ry = contentView.findViewById(R.id.item_login_ry);
		ry.setLayoutManager(new LinearLayoutManager(this));
		ry.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		final LoginAdapter loginAdapter = new LoginAdapter(list);
		ry.setAdapter(loginAdapter);
		loginAdapter.setOnItemClickListener(new LoginAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(final View view, int position) {
				// Picking a row fills the user code field with that entry and closes the popup.
				etUserCode.setText(list.get(position));
				popupWindow.dismiss();
			}


		});
		popupWindow.setOutsideTouchable(true);
		// A background drawable is set together with outside-touchable, so a touch outside the
		// popup dismisses it.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.showAsDropDown(llWorker);


	}

	//按键监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// A second back press within 2000 ms of the recorded time exits. Otherwise the
				// time is recorded and a prompt toast appears. Example: presses at t=0 and t=1500
				// exit; presses at t=0 and t=2500 only show the toast twice.
				if (2000 >= (System.currentTimeMillis() - mExitTime)) {
					sendBroadcast(new Intent("com.andly.bro"));
					ScreenManager.getScreenManager().popAllActivityExceptOne();
					PatchHelper.handleSafely();
				} else {
					ToastHandler.builder.display("再按一次退出应用");
					mExitTime = System.currentTimeMillis();
				}
				return true;
			// Both volume keys are consumed here, so they do not change the volume on this screen.
			case KeyEvent.KEYCODE_VOLUME_UP:
				// Volume up starts the unlock only from idle, and it restarts the 10 s reset
				// timer.
				if (ZERO == mDebugFlag) {
					mDebugFlag = ONE;
					debug_container.removeCallbacks(DEBUG_TASK);
					debug_container.postDelayed(DEBUG_TASK, DELAY_MILLIS);
				}
				return true;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				// Volume down counts only right after volume up, moving the flag from 1 to 3 and
				// restarting the timer.
				if (ONE == mDebugFlag) {
					mDebugFlag = mDebugFlag + TWO;
					debug_container.removeCallbacks(DEBUG_TASK);
					debug_container.postDelayed(DEBUG_TASK, DELAY_MILLIS);
				}
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(List<Login> login) {
		// Only the first record is used, and an empty list throws here.
		String id = login.get(0).getId();
		String token = login.get(0).getToken();
		String role = login.get(0).getRole();
		String is_yy = login.get(0).getIs_yy();
		String store_send = login.get(0).getStore_send();
		String uid = login.get(0).uid;
		Log.d("TAG", store_send + "send");
		Config.ISYY = is_yy;
		Config.SEND = store_send;
		List<String> pushStoreId = login.get(0).getPush_store_id();

		String lmptUserid = login.get(0).getLmpt_userid();
		Config.ID = id;
		Config.UID = uid;
		Config.TOKEN = token;
		Config.ROLE = role;
		// Tags are the push store ids plus lmptUserid. The HashSet drops duplicates between them.
		Set<String> set = new HashSet<>();
		//将登录成功后返回的数据当做标签上传给极光推送
		if (pushStoreId.size() > 0) {
			set.addAll(pushStoreId);
		}

		set.add(lmptUserid);
		Log.d("TAG", set.toString());
		// id is parsed as the int sequence argument of setTags, so an id that is not numeric
		// throws NumberFormatException before any preferences are written.
		JPushInterface.setTags(this, Integer.parseInt(id), set);
		SharedPreferences.Editor edit = getSharedPreferences("user", MODE_PRIVATE).edit();
		edit.putString("id", id);
		edit.putString("uid", uid);
		edit.putString("token", token);
		edit.putString("role", role);
		edit.putString("isyy",is_yy);
		edit.putString("salecode", saleCode);
		edit.putString("usercode", userCode);
		edit.putString("pwd", pwd);
		edit.putString("send",store_send);
		edit.apply();
		//清除记录的登录次数
		SharedPrefsHelper.putValue("step1", 0);
		SharedPrefsHelper.putValue("step2", 0);
		try {

			String pid = login.get(0).getLmpt_userid();

			IntrepidApplication.getInstance()
					.setId(id)
					.setUid(uid)
					.setPid(pid)
					.setToken(token);
		} catch (Throwable e) {
			Log.e(e.toString());
		}

		startActivity(new Intent(LoginActivity.this, IndexActivity.class));
		dismissDialog();
		finish();
	}


	@Override
	public void onErr(String msg) {
		dismissDialog();
		onToast(msg);
	}

	@Override
	public void onToast(String msg) {
		ToastHandler.builder.display(StringHandler.defVal(msg, StringHelper.getNetworkString()));
	}

	private void initDebug() {
		// Entry i of tvConfigs is tagged with the ordinal of Environment.values()[i] and disabled
		// when it equals the stored server type, so the current environment cannot be picked
		// again. This needs at least as many Environment values as tvConfigs entries (three).
		int current = ServerTypeManager.getType();
		Environment[] aEnvironments = Environment.values();
		for (int i = 0; i < tvConfigs.size(); i++) {
			int environment = aEnvironments[i].ordinal();
			TextView tv = tvConfigs.get(i);
			tv.setTag(R.id.tag_key, environment);
			tv.setEnabled(current != environment);
		}
		// The cursor shows only while the passcode field has focus.
		et_password.setOnFocusChangeListener((v, hasFocus) -> {
			try {
				et_password.setCursorVisible(hasFocus);
			} catch (Throwable e) {
				Log.e(e);
			}
		});
		et_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The selected state follows whether the text is non-empty, and tv_submit is
				// enabled only then, so an empty passcode cannot be submitted.
				et_password.setSelected(s.length() > 0);
			}

			@Override
			public void afterTextChanged(Editable s) {
				tv_submit.setEnabled(s.length() > 0);
			}
		});
	}

	private void configEnvironment(Environment environment) {
		// Nothing happens unless the debug panel is showing. Preferences and the "user" file are
		// wiped first, and the session ids are nulled, so no token from the old server carries
		// over.
		if (View.VISIBLE == debug_container.getVisibility()) {
			SharedPrefsHelper.clear();
			SharedPrefsHelper.clear("user");
			int type = environment.ordinal();
			ServerTypeManager.setType(type);
			IntrepidApplication.getInstance()
					.setId(null)
					.setUid(null)
					.setPid(null)
					.setToken(null);
			IntrepidApplication.getInstance()
					.switchConfigServer()
					.configuration(false);
			// The new type is stored under match_server, then each button is re-enabled except the
			// one whose tag equals the new ordinal.
			SharedPrefsHelper.putValue("match_server", "match_server", type);
			for (TextView tv : tvConfigs) {
				tv.setEnabled(!StringHandler.equals(type, tv.getTag(R.id.tag_key)));
			}
			Log.e(StringHandler.format("Configuration Server -> %s", ServerHelper.matchServer()));
		}
	}

	private void submitConfirm() {
		try {
			// The typed text goes through md5To16 and is looked up in the stored debug_password
			// value. A match clears the field and swaps the first debug section for the second.
			if (SharedPrefsHelper.getNValue("debug", "debug_password")
					.contains(StringHandler.md5To16(et_password.getText()))) {
				et_password.setText("");
				debug_one_container.setVisibility(View.GONE);
				debug_two_container.setVisibility(View.VISIBLE);
				SystemHelper.hideSoftKeyboard(debug_two_container);
			} else {
				ToastHandler.builder.display("操作码错误，请重新输入！");
			}
		} catch (Throwable e) {
			Log.e(e);
		}
	}
}
