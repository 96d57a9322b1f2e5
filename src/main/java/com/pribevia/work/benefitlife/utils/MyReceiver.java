/*
 * Handles broadcasts from the push SDK and branches on the intent action. Custom messages and
 * notifications both ask the message list to refresh through an app-wide broadcast. Notifications
 * also read order_id and sodm from the JSON extra, may speak the alert text, and fetch the order's
 * print data to send to the bound Bluetooth printer. Tapping a notification opens MessageActivity
 * for that order when a token is set; otherwise it brings the app forward or starts the splash
 * screen. connBlue sets the shared printDataService field, and getData and getPrint then use it,
 * so connBlue must run first.
 */
package com.pribevia.work.benefitlife.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.bean.AutoPrintData;
import com.pribevia.work.benefitlife.bean.NewPrintData;
import com.pribevia.work.benefitlife.index.MessageActivity;
import com.pribevia.work.benefitlife.index.fragment.MessageFragment;
import com.pribevia.work.benefitlife.override.api.bean.resp.PrintRespBean;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.DeviceHandler;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.PrintRequestHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.TemplateNewHandler;
import com.pribevia.work.benefitlife.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Tag used by most log calls in this class.
     */
    private static final String TAG = "JIGUANG-Example";
    /**
     * Set only by connBlue; getData and getPrint use the instance that connBlue created and
     * connected on this same receiver object.
     */
    PrintDataService printDataService;
    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            // If the intent has no extras, printBundle throws on the null bundle and the outer
            // catch logs it, so no action branch runs.
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged and is not stored here.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                {
                    Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                    // Custom messages only refresh the message list; unlike notifications, they
                    // never trigger printing or speech.
                    processCustomMessage(context, bundle);
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // The list refresh happens before the extra is parsed, so it still goes out even
                // if the parsing below fails.
                processCustomMessage(context, bundle);
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                String message = bundle.getString("cn.jpush.android.ALERT");
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                // The extra must be JSON holding both order_id and sodm; a missing key or bad JSON
                // throws, and the outer catch swallows it, so neither speech nor printing happens.
                JSONObject object = new JSONObject(extras);
                Log.d("TAG", "adfaf->"+extras);
                String order_id = object.getString("order_id");
                String sodm = object.getString("sodm");
                Log.d("TAG",message);

                // 开启语音播报时朗读通知内容
                try {
                    // Speech needs the global voice switch Config.ISYY set to "1" and the
                    // notification's own sodm also "1"; for example, sodm "2" still prints but is
                    // not spoken.
                    if("1".equals(Config.ISYY) && "1".equals(sodm)) {
                        // A new synthesizer is created for each notification; its init listener
                        // only logs the result code.
                        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context, new InitListener() {
                            @Override
                            public void onInit(int code) {
                                Log.d(TAG, "InitListener init() code = " + code);
                            }
                        });
                        // Speaking is started and not awaited, and every listener callback is
                        // empty; errors here hit the inner catch, so printing below still runs.
                        mTts.startSpeaking(message, new SynthesizerListener() {

                            @Override
                            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

                            }

                            @Override
                            public void onCompleted(SpeechError arg0) {

                            }

                            @Override
                            public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {

                            }

                            @Override
                            public void onSpeakBegin() {

                            }

                            @Override
                            public void onSpeakPaused() {

                            }

                            @Override
                            public void onSpeakProgress(int percent, int beginPos,
                                                        int endPos) {

                            }

                            @Override
                            public void onSpeakResumed() {

                            }
                        });
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                // Prints with an empty header list, which setPrint sends as the JSON "[]".
                setPrint(context,order_id,sodm,new ArrayList<String>());

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                //判断是否登录，若未登录则返回登陆页面
                // Without a non-empty token the order page is not opened, and the app is brought
                // forward or launched instead.
                if(Config.TOKEN != null && !"".equals(Config.TOKEN)){
                    Intent i = new Intent(context, MessageActivity.class);
                    // Copies all push extras to the activity, then adds the parsed order id and
                    // sodm under the keys orderid and sodm.
                    i.putExtras(bundle);
                    String extras = bundle.getString("cn.jpush.android.EXTRA");
                    JSONObject object = new JSONObject(extras);
                    Log.d("TAG", "adfaf->"+extras);
                    String order_id = object.getString("order_id");
                    String sodm = object.getString("sodm");
                    i.putExtra("orderid", order_id);
                    i.putExtra("sodm", sodm);
                    Log.d("TAG", order_id);
                    Log.d("TAG", sodm);
                    // NEW_TASK is required because a receiver's context is not an activity;
                    // CLEAR_TOP reuses an existing MessageActivity in the task.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }else{
                    launchApplication();
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the connection extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one log line per key: the notification id is read as an int, the connection flag
        // as a boolean, the extra JSON is expanded into one line per inner key, and all other keys
        // use the generic get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra adds nothing to the text and is noted in the log
                // instead.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Bad extra JSON only logs an error; the loop goes on with the remaining keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    // 通知消息列表刷新
    private void processCustomMessage(Context context, Bundle bundle) {
        // Chooses the action by whether MessageFragment is in the foreground:
        // "messageBroadcastReceiver" when it is, "registration" otherwise; neither broadcast
        // carries data.
        if (MessageFragment.isForeground) {
            Logger.d("TAG","刷新列表");
            Intent msgIntent = new Intent();
            msgIntent.setAction("messageBroadcastReceiver");
            context.sendBroadcast(msgIntent);
        }else {
            Logger.d("TAG","123");
            Intent msgIntent = new Intent();
            msgIntent.setAction("registration");
            context.sendBroadcast(msgIntent);
        }
    }

    /**
     * Launch the application if necessary.
     */
    public static void launchApplication() {
        // If launchActivityToTop reports that it could not bring the app forward, SplashActivity
        // is started from the application context; any exception is only logged.
        try {
            //如果已经启动并且位于最前面，把程序调度到最前台
            if (!SystemUtil.launchActivityToTop()) {
                Context context = IntrepidApplication.getInstance();
                Intent launchIntent = new Intent(context, SplashActivity.class);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(launchIntent);
            }
        } catch (Exception e) {
            Log.e("JIGUANG-Example", e.toString());
        }
    }

    /**
     * Reads the bound printer from the "bluetooth" preferences key "bound" and stops with a toast
     * if none is set. Otherwise it sends the header list as JSON with type "1" and the order id to
     * the print query, and on success writes each built byte chunk to the printer in list order.
     */
    public void setPrint(Context context,String orderid,String sodm,List<String> header) {
        Log.e(StringHandler.format("%s -> %s -> %s", orderid, sodm, header));
        String device = SharedPrefsHelper.getNValue("bluetooth", "bound");
        if(StringHandler.isEmpty(device)) {
            ToastHandler.builder.display("请设置打印机");

            return;
        }

        String json = new Gson().toJson(header);
        PrintRequestHelper.Companion.queryData(context, "1", json, orderid, new Callback<PrintRespBean, Throwable>() {
            @Override
            public void onSuccessful(PrintRespBean result) {
                try {
                    Log.e(result);
                    // A true return means the status handler has already dealt with this response,
                    // so nothing is printed.
                    if(StatusHandler.statusCodeHandler(context, result)) return;

                    List<byte[]> temps = TemplateNewHandler.Companion.build(result);
                    // An empty template list gets the same network message as a failed request.
                    if(temps.isEmpty()) {
                        ToastHandler.builder.display(StringHelper.getNetworkString());
                        return;
                    }

                    // A printer handle is built from the saved device for each response, and the
                    // chunks are written one after another in order.
                    DeviceHandler.DeviceEnhance m_printer = DeviceHandler.build(device);
                    for (byte[] temp : temps)
                        m_printer.write(temp);
                } catch (Throwable e) {
                    // Any error while building or writing shows the network message and is logged.
                    ToastHandler.builder.display(StringHelper.getNetworkString());
                    Log.e(e);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastHandler.builder.display(StringHelper.getNetworkString());
                Log.e(throwable);
            }
        });

    }

    /**
     * Reads the same saved device directly from the preferences, connects through connBlue, then
     * prints through PrintPre with the service that connBlue just set; whether each outcome toast
     * appears depends on the app's foreground state.
     */
    private  void getData(Context context, String sodm, List<NewPrintData> list){
        //自动打印
        SharedPreferences sp = context.getSharedPreferences("bluetooth", Context.MODE_PRIVATE);
        String device = sp.getString("bound","");
        Log.d("TAG", "device->"+device);
        if(!"".equals(device)){
            if(connBlue(context, device)){
                if(PrintPre.getPrint(printDataService,list)){
                    // A success toast needs both a running foreground app and a non-background
                    // state; the failure toasts only check that the app is not in the background.
                    if (SystemUtil.hasRunningForeground() && !SystemUtil.isBackground(context)){
                        Toast.makeText(context, "打印成功", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if (!SystemUtil.isBackground(context)){
                        Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }else{
                if (!SystemUtil.isBackground(context)) {
                    Toast.makeText(context, "打印机连接失败", Toast.LENGTH_SHORT).show();
                }
            }
        }else{
            // With no printer set, sodm "2" suppresses the prompt; for example, sodm "1" shows
            // "请设置打印机" if something is in the foreground.
            if (!StringHandler.equals(sodm, "2")) {
                if (SystemUtil.hasRunningForeground()) {
                    Toast.makeText(context, "请设置打印机", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Replaces any earlier printDataService with a new one for this address and returns whether it
     * connected.
     */
    public boolean connBlue(Context context, String mac){
        printDataService = new PrintDataService(context, mac);
        return printDataService.connect();
    }

//    打印小票
    private boolean getPrint(List<AutoPrintData> list){
        // Only the first element is used; an empty list throws before anything prints.
        String num = list.get(0).getPrint_count();
        String model = list.get(0).getPrint_mode();
        // Print modes other than "1" or "3" print nothing yet report success; for example, mode
        // "2" returns true at once.
        if(!("1".equals(model) || "3".equals(model))) {
            return true;
        }
        // A non-numeric print_count throws; a count of 0 prints no copies but still returns true,
        // and a count of 2 prints the whole receipt twice.
        int count = Integer.parseInt(num);
        for(int i=0;i<count;i++){
            // Each copy starts with a reset so that format commands left over from the previous
            // copy do not carry into it.
            printDataService.selectCommand(printDataService.RESET);
            printDataService.selectCommand(printDataService.LINE_SPACING_DEFAULT);
            printDataService.selectCommand(printDataService.ALIGN_CENTER);
            printDataService.selectCommand(printDataService.DOUBLE_HEIGHT_WIDTH);
            printDataService.printText("\n");
            printDataService.printText(list.get(0).getTitle()+"\n\n");
            printDataService.selectCommand(printDataService.DOUBLE_HEIGHT);
            printDataService.selectCommand(printDataService.ALIGN_LEFT);
            printDataService.selectCommand(printDataService.LINE_SPACING_DEFAULT);
            String table_num = list.get(0).getZhuohao();
            // A missing or empty table number or head count is replaced by a dash placeholder so
            // the header line keeps its shape.
            if(table_num == null || "".equals(table_num)){
                table_num = "桌号: -";
            }
            String people_num = list.get(0).getPeople_num();
            if(people_num == null || "".equals(people_num)){
                people_num = "人数: -";
            }
            printDataService.printText(table_num+"   "+people_num+"\n\n");
            printDataService.selectCommand(printDataService.NORMAL);
            printDataService.selectCommand(printDataService.LINE_SPACING_DEFAULT);
            printDataService.printText("订单编号:"+list.get(0).getOrder_id()+"\n");
            printDataService.printText(list.get(0).getInput_time()+"\n");
            // Dashed rules divide the header, item, totals and contact sections.
            printDataService.printText("--------------------------------\n");
            printDataService.selectCommand(printDataService.DOUBLE_HEIGHT);
            printDataService.selectCommand(printDataService.LINE_SPACING_DEFAULT);
            List<AutoPrintData.DatalistBean> prlist = list.get(0).getDatalist();
            if(prlist != null && prlist.size()>0){
                for(int j=0;j<prlist.size();j++){
                    printDataService.printText(prlist.get(j).getProname()+"\n");
                    printDataService.selectCommand(printDataService.LINE_SPACING_DEFAULT);
                    // Each item prints its name on one line, then unit price, quantity and line
                    // total in three columns, with a yuan sign before both amounts.
                    printDataService.printText( printDataService.printThreeData( "\u00a5"+prlist.get(j).getPrice(),prlist.get(j).getNum(),"\u00a5"+prlist.get(j).getTotal_price()+"\n") );
                }
            }
            printDataService.selectCommand(printDataService.NORMAL);
            printDataService.printText("--------------------------------");
            printDataService.selectCommand(printDataService.DOUBLE_HEIGHT);
            // The amount the merchant receives is printed in double height; the original price and
            // discount follow in normal size.
            printDataService.printText(printDataService.printTwoData("商家实收", list.get(0).getOrder_total()+"\n"));
            printDataService.selectCommand(printDataService.NORMAL);
            printDataService.printText(printDataService.printTwoData("原价", list.get(0).getYuanjia()+"\n"));
            printDataService.printText(printDataService.printTwoData("优惠", list.get(0).getLess_total()+"\n"));
            printDataService.printText("--------------------------------\n");
            String name = list.get(0).getName();
            // Name, phone and address lines appear only when non-empty; the rule after them prints
            // only when an address was printed.
            if(name != null && !"".equals(name)){
                printDataService.printText(printDataService.printTwoData("姓名", name+"\n"));
            }
            String phone = list.get(0).getTel();
            if(phone != null && !"".equals(phone)){
                printDataService.printText(printDataService.printTwoData("电话", phone+"\n"));
            }
            String address = list.get(0).getAddress();
            if(address != null && !"".equals(address)){
                printDataService.printText(printDataService.printTwoData("地址", address+"\n"));
                printDataService.printText("--------------------------------\n");
            }
            // The remark is printed unless it is exactly the empty string.
            if(!"".equals(list.get(0).getBeizhu())){
                printDataService.printText( "备注:"+list.get(0).getBeizhu());
            }
            // Blank lines after each copy push the printed text clear of the printer before the
            // next copy starts.
            printDataService.printText("\n\n\n\n");
        }
        return true;
    }
}
