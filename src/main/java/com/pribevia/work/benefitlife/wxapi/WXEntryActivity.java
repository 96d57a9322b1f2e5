/*
 * Receives WeChat SDK callbacks for login and share requests started elsewhere in the app.
 * onCreate and onNewIntent both hand the launching intent to the SDK, which calls onResp with the
 * outcome. A successful login stores the authorization code in shared preferences under authcode
 * and sends an authlogin broadcast so another component can carry on the login. Other outcomes
 * show a short message. Login and share responses close the activity, while any other response
 * type leaves it open.
 */
package com.pribevia.work.benefitlife.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;//这儿声明一个IWXAPI类型的变量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //实例化这个变量
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Without this call, the response carried by the intent that started the activity would
        // never reach onResp.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the response being handled when
        // the activity is reused.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    //请求回调
    @Override
    public void onResp(BaseResp baseResp) {
        // Stays empty on success, so in that case the toast after each inner switch is given an
        // empty string.
        String result = "";
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH: //微信登录
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        String code = ((SendAuth.Resp) baseResp).code;
                        Log.e("wechat------code="+code);
                        // The code is stored before the broadcast, so a receiver that reads
                        // authcode finds the new value.
                        SharedPrefsHelper.putValue("authcode", code);
                        Intent iauthlogin = new Intent();
                        iauthlogin.setAction("authlogin");
                        sendBroadcast(iauthlogin);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        result = "用户取消";
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        result = "分享失败";
                        break;
                    default:
                        result = "未知错误";
                        break;
                }
                ToastHandler.builder.display(result);
                finish();
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: //微信分享
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        result = "用户取消";
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        result = "分享失败";
                        break;
                    default:
                        result = "未知错误";
                        break;
                }
                ToastHandler.builder.display(result);
                finish();
                break;
            // Other response types are ignored, and the activity is not finished.
            default:
                break;
        }
    }
}
