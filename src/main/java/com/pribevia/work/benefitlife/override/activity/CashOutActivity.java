/*
 * Lets the user withdraw a balance to a WeChat account. On start it registers a receiver for the
 * "authlogin" broadcast and loads the balance and the minimum and maximum amounts. The commit
 * button checks the typed amount against those values and then fetches the bound WeChat account,
 * which opens the llWexin panel. Confirming in that panel either starts a WeChat authorization or
 * sends the withdrawal. An authorization broadcast triggers both the server-side account lookup
 * and a direct WeChat OAuth lookup, and both can fill the panel. Finishing a withdrawal through
 * request code 17 with RESULT_OK reloads the balance.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.crash.CrashNewActivity;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.WechatUserBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.WechatUserRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.WithdrawRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.utils.Config;

import org.json.JSONException;
import org.json.JSONObject;

public class CashOutActivity extends BaseActivity {
	@Override
	public int getContentViewId() {
		// The colour has alpha 00, so the status bar is fully transparent over the layout.
		setStatusColor(Color.parseColor("#00FFFFFF"));
		return R.layout.activity_cashout;
	}

	@Override
	public void initData() {
		// Registered here and unregistered in onDestroy; the receiver reacts only to the
		// "authlogin" action.
		receiveBroadCast = new ReceiveBroadCast();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("authlogin");
		registerReceiver(receiveBroadCast, intentFilter);
		queryData();
		etMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// noText makes the size change only when the field goes from empty to non-empty:
				// 13 while empty, 24 once text appears.
				if (s.length() == 0) {
					noText = true;
					etMoney.setTextSize(13);
				} else {
					if (noText) {
						noText = false;
						etMoney.setTextSize(24);
					}
				}
				// Keeps at most two decimals. For example, "12.345" has its dot at index 2, and
				// 6-1-2 = 3 > 2, so the text becomes subSequence(0,5) = "12.34". setText runs this
				// watcher again with the new text.
				if (s.toString().contains(".")) {
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
						etMoney.setText(s);
						etMoney.setSelection(s.length());
					}
				}
				// A lone "." becomes "0." with the cursor after the dot.
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					etMoney.setText(s);
					etMoney.setSelection(2);
				}

				// A leading zero may only be followed by a dot. "05" is reset to "0", while "0.5"
				// is left alone.
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						etMoney.setText(s.subSequence(0, 1));
						etMoney.setSelection(1);
						return;
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * 网络请求,查询数据
	 */
	private void queryData() {
		try {
			if (!NetworkHelper.hasConnected()) {
				Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
				return;
			}
			showsDialog();
			RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/HuiLife_Api/ShopPlus/withdrawHome.php")).tag(mContext)
					.params("id", Config.ID)
					.params("token", Config.TOKEN),
					new Callback<WithdrawRespBean, Throwable>() {
						@Override
						public void onSuccessful(WithdrawRespBean result) {
							// do/while(false) lets break skip the field updates yet still reach
							// dismissDialog. A true result from statusCodeHandler leaves the old
							// values in place.
							do {
								try {
									if (StatusHandler.statusCodeHandler(mContext, result)) break;
									mMoney = result.data.money;
									tvMoney.setText(mMoney);
									etMoney.setText("");
									String info = result.data.matters_info;
									// The regex matches the literal escape text \n\n, so "a\n\nb"
									// sent as backslash characters is shown with two real line
									// breaks.
									tvInfo.setText(info.replaceAll("\\\\n\\\\n", "\n\n"));
									// Kept as strings and parsed only when the commit button is
									// pressed.
									minPrice = result.data.min_price;
									maxPrice = result.data.max_price;
								} catch (Throwable throwable) {
									Log.e(throwable.toString());
								}
							} while (false);
							dismissDialog();
						}

						@Override
						public void onFailure(Throwable e) {
							Log.e(e.toString());
							dismissDialog();
						}
					});
		} catch (Throwable throwable) {
			Log.e(throwable.toString());
			dismissDialog();
		}
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				onBackPressed();
				break;
			case R.id.tv_all:
				// Stays null until the balance query succeeds, so the tap is ignored before then.
				if (mMoney == null) break;
				etMoney.setText(mMoney);
				etMoney.setSelection(mMoney.length());
				break;
			case R.id.btn_commit:
				try {
					String money = etMoney.getText().toString().trim();
					if (TextUtils.isEmpty(money)) {
						showToast("请输入提现金额");
					} else {
						// Checks run in order: empty, below minimum, above maximum, above balance.
						// With min "10", max "5000" and balance "50", input "60" passes the first
						// three checks and fails the balance check. Non-numeric text, or limits
						// that are not loaded yet, make parsing throw, and the catch below logs it
						// with no toast.
						double v = Double.parseDouble(money);
						if (v < Double.parseDouble(minPrice)) {
							showToast("提现金额最低" + minPrice + "元");
						} else if (v > Double.parseDouble(maxPrice)) {
							showToast("提现金额最高" + maxPrice + "元");
						} else {
							if (v > Double.parseDouble(mMoney)) {
								showToast("金额不足");
							} else {
								// A valid amount only opens the account panel through the account
								// lookup; the actual withdrawal waits for tv_confirm.
								getWechatUserInfo("");
							}
						}
					}
				} catch (Throwable throwable) {
					Log.e(throwable);
				}
				break;
			case R.id.tv_change:
				// Marks the next account lookup as an account change so that it compares the
				// returned number with the stored one.
				isChange = true;
				try {
					IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "wechat_storehome";
					// the SDK reports a missing WeChat app by its result, not by throwing
					if (!api.sendReq(req)) throw new ActivityNotFoundException();
				} catch (ActivityNotFoundException e) {
					showToast("检查到您手机没有安装微信，请安装后使用该功能");
				}
				llWexin.setVisibility(View.GONE);
				break;
			case R.id.tv_confirm:
				// tvChange becomes visible only after an account picture has been shown, so GONE
				// means no account is bound yet and authorization is started instead of a
				// withdrawal.
				if (tvChange.getVisibility() == View.GONE) {
					//没有微信,授权登录
					IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "wechat_storehome";
					api.sendReq(req);
				} else {
					agentWithdraw(etMoney.getText().toString().trim());
				}
				break;
			case R.id.view_blank:
				llWexin.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * 提现
	 */
	private void agentWithdraw(final String money) {
		try {
			if (!NetworkHelper.hasConnected()) {
				Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
				return;
			}
			showsDialog();
			RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/HuiLife_Api/ShopPlus/agentWithdraw.php")).tag(mContext)
					.params("id", Config.ID)
					.params("token", Config.TOKEN)
					.params("money", money)
					.connTimeOut(30000).readTimeOut(30000),
					new Callback<BaseRespBean, Throwable>() {
						@Override
						public void onSuccessful(BaseRespBean result) {
							do {
								try {
									// A true status result opens the finish screen with type 1 and
									// no result callback. Otherwise type 0 is opened for result
									// under request code 17, which onActivityResult uses to reload
									// the balance.
									if (StatusHandler.statusCodeHandler(mContext, result, 0)) {
										startActivity(new Intent(mContext, CashOutFinishActivity.class)
												.putExtra("money", money).putExtra("type", 1));
										break;
									}
									startActivityForResult(new Intent(mContext, CashOutFinishActivity.class)
											.putExtra("money", money).putExtra("type", 0), 17);
								} catch (Throwable throwable) {
									Log.e(throwable.toString());
								}
							} while (false);
							dismissDialog();
							// The panel is hidden after both success and failure.
							llWexin.setVisibility(View.GONE);
						}

						@Override
						public void onFailure(Throwable e) {
							Log.e(e.toString());
							dismissDialog();
							llWexin.setVisibility(View.GONE);
						}
					});
		} catch (Throwable throwable) {
			Log.e(throwable.toString());
			dismissDialog();
		}
	}

	/**
	 * 获得微信用户信息
	 */
	private void getWechatUserInfo(String code) {
		try {
			if (!NetworkHelper.hasConnected()) {
				Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
				return;
			}
			showsDialog();
			RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/HuiLife_Api/ShopPlus/essentialInfo.php")).tag(mContext)
					.params("id", Config.ID)
					.params("token", Config.TOKEN)
					.params("code", code)
					.connTimeOut(30000).readTimeOut(30000),
					new Callback<WechatUserRespBean, Throwable>() {
						@Override
						public void onSuccessful(WechatUserRespBean result) {
							do {
								try {
									// The break still reaches the end of the loop, so the panel
									// below is shown even when the status handler rejects the
									// response.
									if (StatusHandler.statusCodeHandler(mContext, result, 0)) {
										break;
									}
									WechatUserBean data = result.data;
									if (data != null) {
										String weinxin_pic = data.weinxin_pic;
										if (!TextUtils.isEmpty(weinxin_pic)) {
											ImageHelper.imageLoader(mContext, ivWexinPic, weinxin_pic, 100, R.mipmap.default_image);
											ivWexinNo.setVisibility(View.GONE);
											ivWexinPic.setVisibility(View.VISIBLE);
											tvTip.setText("即将提现至您的微信账号");
											tvChange.setVisibility(View.VISIBLE);
											tvConfirm.setText("确定");
											String weixin_number = data.weixin_number;
											// In change mode, returning the same number as the
											// stored one prompts the user. The flag is reset
											// either way, and the new number is then stored.
											if (isChange) {
												if (weixin_number.equals(SharedPrefsHelper.getValue("weixin_number"))) {
													showToast("你要更换的账号一样，请检查后再试");
												}
												isChange = false;
											}
											SharedPrefsHelper.putValue("weixin_number", weixin_number);
										}
									}
								} catch (Throwable throwable) {
									Log.e(throwable.toString());
								}
							} while (false);
							dismissDialog();
							llWexin.setVisibility(View.VISIBLE);
						}

						@Override
						public void onFailure(Throwable e) {
							Log.e(e.toString());
							dismissDialog();
						}
					});
		} catch (Throwable throwable) {
			Log.e(throwable.toString());
			dismissDialog();
		}
	}

	private void getAccessToken() {
		showsDialog();
		// Reads the authorization code stored under "authcode"; the broadcast receiver calls this
		// after that code arrives.
		String authcode = SharedPrefsHelper.getValue("authcode", "");
		String accessToken_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
				+ "YOUR_WECHAT_APP_ID" + "&secret=" + "YOUR_WECHAT_APP_SECRET"
				+ "&code=" + authcode + "&grant_type=authorization_code";
		RequestHelper.execute(OkGo.get(accessToken_URL)
				.tag(mContext),
				new Callback<String, Throwable>() {
					@Override
					public void onSuccessful(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							// getString throws JSONException when a key is missing, which drops
							// into the catch and dismisses the dialog.
							String accessToken = jsonObject.getString("access_token");
							String openId = jsonObject.getString("openid");
							String refreshToken = jsonObject.getString("refresh_token");
							if (!accessToken.equals("")) {
								SharedPrefsHelper.putValue("access_token", accessToken);
							}
							if (!refreshToken.equals("")) {
								SharedPrefsHelper.putValue("refresh_token", refreshToken);
							}
							// Only a non-empty openid starts the profile request, which then
							// dismisses this method's dialog when it finishes.
							if (!openId.equals("")) {
								SharedPrefsHelper.putValue("openid", openId);
								getPersonMessage(accessToken, openId);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							dismissDialog();
						}
					}

					@Override
					public void onFailure(Throwable e) {
						showToast("请稍后重试");
						dismissDialog();
					}
				});
	}

	private void getPersonMessage(String access_token, String openid) {
		String personMessage_URL = "https://api.weixin.qq.com/sns/userinfo?access_token="
				+ access_token + "&openid=" + openid;
		RequestHelper.execute(OkGo.get(personMessage_URL)
				.tag(mContext),
				new Callback<String, Throwable>() {
					@Override
					public void onSuccessful(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							// On success this fills the panel the same way as getWechatUserInfo,
							// but it never changes the panel's visibility.
							String pic = jsonObject.getString("headimgurl");
							if (!TextUtils.isEmpty(pic)) {
								ImageHelper.imageLoader(mContext, ivWexinPic, pic, 100, R.mipmap.default_image);
								ivWexinNo.setVisibility(View.GONE);
								ivWexinPic.setVisibility(View.VISIBLE);
								tvTip.setText("即将提现至您的微信账号");
								tvChange.setVisibility(View.VISIBLE);
								tvConfirm.setText("确定");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						dismissDialog();
					}

					@Override
					public void onFailure(Throwable e) {
						showToast("请稍后重试");
						dismissDialog();
					}
				});
	}

	@Override
	public void onBackPressed() {
		try {
			// Back first closes an open panel. Otherwise it opens CrashNewActivity with CLEAR_TOP
			// and SINGLE_TOP, which reuses an existing instance and closes the activities above it
			// rather than calling super.
			if (llWexin.getVisibility() == View.VISIBLE) {
				llWexin.setVisibility(View.GONE);
			} else {
				startActivity(new Intent(mContext, CrashNewActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		} catch (Throwable throwable) {
			Log.e(throwable.toString());
		}
	}

	class ReceiveBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Runs the server account lookup and the direct WeChat token and profile lookup in
			// parallel, so each shows and dismisses its own dialog.
			String authcode = SharedPrefsHelper.getValue("authcode", "");
			getWechatUserInfo(authcode);
			getAccessToken();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Null only if initData never ran, which avoids unregistering a receiver that was never
		// registered.
		if (receiveBroadCast != null) {
			unregisterReceiver(receiveBroadCast);
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 17 matches the startActivityForResult call in agentWithdraw.
		if (requestCode == 17 && Activity.RESULT_OK == resultCode) {
			queryData();
		}
	}

	private ReceiveBroadCast receiveBroadCast;
	/**
	 * The balance as text from the server, used both to fill the amount field and as the upper
	 * bound at commit.
	 */
	private String mMoney;
	public String minPrice, maxPrice;
	/**
	 * isChange is set by tv_change and cleared by the next account response. noText tracks whether
	 * the amount field was last empty.
	 */
	private boolean isChange, noText;
	TextView tvMoney;
	EditText etMoney;
	TextView tvAll;
	TextView tvFee;
	TextView tvGet;
	TextView tvInfo;
	LinearLayout llWexin;
	ImageView ivWexinNo;
	ImageView ivWexinPic;
	TextView tvTip;
	TextView tvChange;
	TextView tvConfirm;
}
