/*
 * Checks how the app handles WeChat's responses by sending SDK messages to its two WeChat entry
 * activities: a sign-in response while changing the cash-out account, and pay responses while the
 * card purchase screen is open. fromWeChat turns each response into a bundle, sends it through the
 * SDK's message channel as if from WeChat's package, then waits for the app to react. The tests
 * read toasts, the top screen, stored values and local broadcasts.
 */
package com.pribevia.work.benefitlife;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.pribevia.work.benefitlife.override.activity.CashOutActivity;
import com.pribevia.work.benefitlife.override.activity.OpenVIPActivity;
import com.pribevia.work.benefitlife.override.activity.PaySuccessActivity;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.wxapi.WXEntryActivity;
import com.pribevia.work.benefitlife.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat's answers to the app: a sign-in code that links the cash-out account, a pay result for the paying screen. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest extends LoggedInTestBase {

    /**
     * Each test starts on the home screen for the id 1001.
     */
    @Before
    public void openIndex() throws Exception {
        openHome("1001");
    }

    @Test
    public void aSignInCodeLinksTheCashOutAccount() throws Exception {
        // The route to the cash-out page: the bill list, the cash-out header, an amount of 50 and
        // commit, then tv_change to relink the account.
        driver.step("click \"账单流水\"");
        driver.step("wait 2000");
        driver.step("click crash_head_crash_tv");
        driver.step("wait 1500");
        driver.step("type et_money 50");
        driver.step("click btn_commit");
        driver.step("wait 1500");
        driver.step("click tv_change");
        // A cancelled sign-in shows 用户取消 and leaves the stored account number as it was.
        fromWeChat(signIn(BaseResp.ErrCode.ERR_USER_CANCEL, null), WXEntryActivity.class);
        assertEquals("用户取消", AppDriver.toast());
        assertEquals("wx_xfxg501", SharedPrefsHelper.getValue("weixin_number"));
        // With code wxcode601 the token, openid and account name are stored as the values tied to
        // that code, and the cash-out screen stays on top.
        fromWeChat(signIn(BaseResp.ErrCode.ERR_OK, "wxcode601"), WXEntryActivity.class);
        assertEquals(CashOutActivity.class, driver.top().getClass());
        assertEquals("AT_wxcode601", SharedPrefsHelper.getValue("access_token"));
        assertEquals("o_wxcode601", SharedPrefsHelper.getValue("openid"));
        assertEquals("wx_zhang601", SharedPrefsHelper.getValue("weixin_number"));
        assertTrue(driver.screen().contains("\"即将提现至您的微信账号\""));
        // the same account once more
        driver.step("click tv_change");
        // Signing in with the same code again yields the same account, which is refused with a
        // toast.
        fromWeChat(signIn(BaseResp.ErrCode.ERR_OK, "wxcode601"), WXEntryActivity.class);
        assertEquals("你要更换的账号一样，请检查后再试", AppDriver.toast());
    }

    @Test
    public void aPayResultReachesThePayingScreenAndItsSuccessPage() throws Exception {
        Activity index = driver.top();
        // the card purchase screen, as the card list opens it
        index.startActivity(new Intent(index, OpenVIPActivity.class).putExtra("from", "VIPListActivity"));
        driver.step("wait 1500");
        assertEquals(OpenVIPActivity.class, driver.top().getClass());
        List<String> local = new ArrayList<>();
        // A receiver on the app's local broadcasts records each pay action. The final check wants
        // exactly register, fail and success, once each and in that order, across the three
        // results.
        IntentFilter filter = new IntentFilter(WXPayEntryActivity.wxPaySuccAction);
        filter.addAction(WXPayEntryActivity.wxPayFailAction);
        filter.addAction(WXPayEntryActivity.wxPayRegAction);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                local.add(intent.getAction());
            }
        }, filter);
        // A cancel and an error leave the purchase screen on top with their own toasts; success
        // opens the result page showing 微信.
        fromWeChat(pay(BaseResp.ErrCode.ERR_USER_CANCEL), WXPayEntryActivity.class);
        assertEquals("支付取消", AppDriver.toast());
        assertEquals(OpenVIPActivity.class, driver.top().getClass());
        fromWeChat(pay(BaseResp.ErrCode.ERR_COMM), WXPayEntryActivity.class);
        assertEquals("支付错误", AppDriver.toast());
        fromWeChat(pay(BaseResp.ErrCode.ERR_OK), WXPayEntryActivity.class);
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
        String screen = driver.screen();
        assertTrue(screen, screen.contains("\"结果详情\"") && screen.contains("\"微信\""));
        assertEquals(Arrays.asList(WXPayEntryActivity.wxPayRegAction, WXPayEntryActivity.wxPayFailAction,
                WXPayEntryActivity.wxPaySuccAction), local);
    }

    private static SendAuth.Resp signIn(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // state is a fixed value, and code stays null for the cancelled sign-in.
        resp.state = "wechat_storehome";
        return resp;
    }

    private static PayResp pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The prepay id is fixed; the tests vary only errCode.
        resp.prepayId = "wx_prepay_1";
        return resp;
    }

    /** WeChat answers: the response's own bundle, sent through the SDK's message channel from WeChat's package to the app's entry. */
    private void fromWeChat(BaseResp resp, Class<? extends Activity> entry) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The wrapper reports WeChat's package name, so the SDK sends the message as coming from
        // WeChat.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // the token WeChat puts on its answers, which the SDK checks before reading one
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The message targets the app's own package and the given entry class; send must return
        // true before the 2 s wait lets the entry handle it.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(weChat, args));
        driver.step("wait 2000");
    }

}
