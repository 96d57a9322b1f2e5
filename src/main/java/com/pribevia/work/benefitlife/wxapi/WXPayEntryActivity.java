/*
 * Receives WeChat Pay results and relays them to the rest of the app. onCreate registers the app
 * with the SDK and hands it the launching intent, and onNewIntent does the same for later intents.
 * The SDK then calls onResp. For a pay response, codes 0, -1 and -2 each update the
 * PayListenerUtils instance and send one of the three action constants as a broadcast. The
 * activity finishes after every response, whatever its type or outcome.
 */
package com.pribevia.work.benefitlife.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribevia.work.benefitlife.override.base.FullScreenActivity;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.PayListenerUtils;
import com.pribevia.work.benefitlife.utils.LocalBroadcastManager;

public class WXPayEntryActivity extends FullScreenActivity implements IWXAPIEventHandler {
    /**
     * Action strings that receivers register for: success, failure, and the -2 result that also
     * calls addCancel.
     */
    public static final String wxPaySuccAction = "wx_pay_success";
    public static final String wxPayFailAction = "wx_pay_fail";
    public static final String wxPayRegAction = "wx_pay_reg";

    private IWXAPI iwxapi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        iwxapi.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        try {
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                // Stays null for any code other than 0, -1 and -2, so such results send no
                // broadcast and update no listener.
                Intent sendIntent = null;
                switch (baseResp.errCode) {
                    case 0:
                        sendIntent = new Intent(wxPaySuccAction);
                        //用此类更新支付状态
                        PayListenerUtils.getInstance(this).addSuccess();
                        break;
                    case -1:
                        sendIntent = new Intent(wxPayFailAction);
                        //用此类更新支付状态
                        PayListenerUtils.getInstance(this).addError();
                        break;
                    // In the SDK's constants, -2 is ERR_USER_CANCEL, which is why this case calls
                    // addCancel.
                    case -2:
                        sendIntent = new Intent(wxPayRegAction);
                        //用此类更新支付状态
                        PayListenerUtils.getInstance(this).addCancel();
                        break;
                }
                if (sendIntent != null)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(sendIntent);
            }
        } catch (Throwable e) {
            // An error while relaying is only logged, so it cannot stop the finish below.
            Log.e(e.toString());
        } finally {
            // Runs even when the response was not a payment or an exception was thrown.
            finish();
        }
    }

}
