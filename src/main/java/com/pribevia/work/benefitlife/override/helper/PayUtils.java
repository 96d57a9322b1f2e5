/*
 * Launches payments from a server-supplied payment string and relays SDK results to the app.
 * getPayType inspects the string to pick a channel, and pay sends WeChat payloads to toWXPay,
 * which pulls the "data" object out through verifyJson and parseJson and sends a PayReq through
 * the application's WeChat API. The singleton keeps the latest Context and Activity in static
 * fields. Every caller shares them, and so does the static handler, which turns an SDK_PAY_FLAG
 * message into a counter update on PayListenerUtils and a local broadcast.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.alipay.PayResult;
import com.pribevia.work.benefitlife.override.api.bean.origin.WxPayData;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.utils.LocalBroadcastManager;

import java.util.Map;
import java.util.regex.Pattern;

public class PayUtils {

    public static final int SDK_PAY_FLAG = 1001;

    /**
     * 支付未知
     */
    public static final int PAY_TYPE_UNKNOWN = -1;
    /**
     * 支付宝
     */
    public static final int PAY_TYPE_ALI = 2;
    /**
     * 微信
     */
    public static final int PAY_TYPE_WX = 1;

    private static PayUtils instance;

    /**
     * Static and overwritten on every getInstance call, so the last caller's Activity serves all
     * later payments and broadcasts.
     */
    private static Activity mActivity;

    private static Context mContext;

    private PayUtils() {
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException; the single instance
     * is reused while its context is swapped.
     */
    public static synchronized PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils();
        }
        mContext = context;
        mActivity = (Activity) mContext;
        return instance;
    }

    public <T> boolean pay(String payment, T... args) {
        return pay(getPayType(payment), payment, args);
    }

    @Deprecated
    public <T> boolean pay(int type, String payment, T... args) {
        boolean ok = false;
        try {
            // Falls back to the top activity when no context is held; a failure here is only
            // logged and the dispatch still runs.
            if (mContext == null || mActivity == null) {
                mContext = mActivity = IntrepidApplication.getTopActivity();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        // Only the WeChat type is dispatched; any other type, PAY_TYPE_ALI included, returns
        // false.
        switch (type) {
            case PAY_TYPE_WX: { // 微信支付
                ok = toWXPay(payment, args);
                break;
            }
        }
        return ok;
    }


    private <T> boolean toWXPay(String payment, T... args) {
        boolean ok = false;
        try {
            final PayReq request = new PayReq();
            // If the payload has no "data" key, verifyJson returns the whole string and its
            // top-level fields are mapped instead; any exception here yields false.
            final WxPayData.WXDataBean data = parseJson(payment, "data", WxPayData.WXDataBean.class);
            request.appId = data.getAppid();
            request.partnerId = data.getPartnerid();
            request.prepayId = data.getPrepayid();
            request.packageValue = StringHandler.isEmpty(data.packageX) ? "Sign=WXPay" : data.packageX;
            request.nonceStr = data.getNoncestr();
            request.timeStamp = String.valueOf(data.getTimestamp());
            request.sign = data.getSign();
            // True means the API accepted the request for sending, not that the payment succeeded.
            ok = IntrepidApplication.getWxapi().sendReq(request);
        } catch (Throwable e) {
            Log.e(e);
        }
        return ok;
    }

    /**
     * The text is lower-cased and tested for Alipay before WeChat, so text matching both counts as
     * Alipay. Dots in the first pattern match any character; "alipay.trade.app.pay" gives 2, text
     * containing "prepayid": gives 1, and empty or null input gives -1.
     */
    public static int getPayType(String payment) {
        int type = PAY_TYPE_UNKNOWN;
        try {
            if (!StringHandler.isEmpty(payment)) {
                payment = StringHandler.lower(payment);
                if (Pattern.compile("alipay.trade.*?.pay").matcher(payment).find()) { // 支付宝
                    type = PAY_TYPE_ALI;
                } else if (Pattern.compile("(\"prepayid\":|\"partnerid\":)").matcher(payment).find()) {
                    type = PAY_TYPE_WX; // 微信
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return type;
    }

    public static <T> T parseJson(String json, String key, Class<T> classOfT) {
        String s = verifyJson(json, key);
        return new Gson().fromJson(s, classOfT);
    }

    /**
     * Returns the value under key when json is a single-line object that holds it, otherwise json
     * unchanged; text values come back raw and others are re-serialised, e.g. {"data":{"a":"x"}}
     * with "data" gives {"a":"x"}. An array fails the Map parse and is returned as is, and line
     * breaks defeat the regex because dot does not match them.
     */
    public static String verifyJson(String json, String key) {
        try {
            Gson gson = new Gson();
            if (Pattern.compile("(^\\{.*\\}$|^\\[.*\\]$)").matcher(json).find()) {
                final Map<String, Object> map = gson.fromJson(json, Map.class);
                if (map != null && map.containsKey(key)) {
                    Object object = map.get(key);
                    json = object instanceof Character || object instanceof CharSequence ?
                            String.valueOf(object) : gson.toJson(object);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return json;
    }

    /**
     * Joins the arguments' string forms with " -> " and then cuts the trailing separator, e.g.
     * ("a", 2) gives "a -> 2"; null or no arguments give an empty string.
     */
    public static <T> String format(T... messages) {
        final String jump = " -> ";
        final StringBuilder builder = new StringBuilder();
        if (messages != null && messages.length > 0) {
            int index = 0;
            for (T message : messages) {
                builder.append(String.format("%s%s", messages[index++], jump));
            }
            builder.setLength(builder.length() - jump.length());
        }
        return String.valueOf(builder);
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * initialises the class; it uses whatever context getInstance stored last.
     */
    private static final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (SDK_PAY_FLAG == msg.what && msg.obj instanceof Map<?, ?>) {
                try {
                    final PayResult result = new PayResult((Map<String, String>) msg.obj);
                    final String status = result.getResultStatus();
                    final Intent intent = new Intent();
                    // TextUtils.equals is null-safe, so a null status falls through to the error
                    // branch.
                    if (TextUtils.equals("9000", status)) { // 支付成功
                        intent.setAction("wx_pay_success");
                        PayListenerUtils.getInstance(mContext).addSuccess();
                    } else if (TextUtils.equals("6001", status)) { // 取消支付
                        intent.setAction("wx_pay_fail");
                        PayListenerUtils.getInstance(mContext).addCancel();
                    } else { // 支付失败
                        intent.setAction("wx_pay_reg");
                        PayListenerUtils.getInstance(mContext).addError();
                    }
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }
    };
}
