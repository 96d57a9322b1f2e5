/*
 * Shows a web page chosen by the stored role, passes the session id and token to it through a
 * JavaScript bridge, and reacts to codes the page reports by offering a re-login or clearing the
 * session. onCreate binds the views, registers a connectivity receiver and loads the sale or
 * worker page with id and token in the query string. The page clients keep pageUrl and path
 * current as navigation happens. setID and setToken answer only while pageUrl shares scheme, host
 * and port with one of the two base pages. A re-login goes through LoginPresentImp, whose
 * callbacks onSuccess, onErr and onToast rewrite or wipe Config and the "user" preferences and
 * then close this screen.
 */
package com.pribevia.work.benefitlife.count;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.NetActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.login.present.ViewLogin;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.LoginDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;
import com.pribevia.work.benefitlife.utils.NetworkUtil;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Passed as the ViewLogin callback to LoginPresentImp, and exposed to page scripts as the
 * "android" object.
 */
public class CountActivity extends BaseActivity  implements ViewLogin{
    @BindView(R.id.count_webview)
    WebView webView;
    @BindView(R.id.count_progressbar)
    ProgressBar progressBar;
    /**
     * Copied from Config.ROLE in onCreate; "1" picks the sale page and login type "1", and any
     * other value picks the worker page and type "2".
     */
    String role;
    /**
     * Last URL reported by the page clients; onActivityResult reloads it when NetActivity returns
     * OK.
     */
    String path="";
    /**
     * Written on the UI thread in onPageStarted and read by bridge calls on another thread, so it
     * is volatile to make the latest value visible there.
     */
    private volatile String pageUrl = "";
    Intent intent;
    /**
     * userCode, saleCode and pwd stay null until the 404 dialog's confirm reads them from
     * preferences; onSuccess then writes them back.
     */
    String userCode;
    String saleCode;
    String pwd;
    LoginPresentImp loginPresent;
    private NetworkChangedReceiver networkChangedReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_count);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("id", Config.ID);
        extraHeaders.put("token", Config.TOKEN);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        networkChangedReceiver = new NetworkChangedReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangedReceiver, filter);

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置不能缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        
        // Every @JavascriptInterface method of this activity becomes callable from the page as
        // window.android.
        webView.addJavascriptInterface(this, "android");

        // setMixedContentMode exists only from API 21; compatibility mode lets an https page load
        // some http resources.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Both pages get id and token as query parameters; for example, role "1" with id 7 loads
        // COUNTSALE followed by "?id=7&token=" and the token.
        if ("1".equals(role)){
            webView.loadUrl(Config.COUNTSALE+ "?id="+Config.ID+"&token="+Config.TOKEN);
        }else {
            webView.loadUrl(Config.COUNTWORKER+ "?id="+Config.ID+"&token="+Config.TOKEN);
        }
    }

    @JavascriptInterface
    public String setID() {
        Log.d("TAG","11");
        // Gives the page an empty string instead of the id unless the current page belongs to one
        // of the two base origins.
        if (!isAppPage()) {
            return "";
        }
        return Config.ID;
    }
    @JavascriptInterface
    public String setToken() {
        Log.d("TAG","111");
        // Same origin check as setID, applied to the token.
        if (!isAppPage()) {
            return "";
        }
        return Config.TOKEN;
    }

    private boolean isAppPage() {
        // A null pageUrl is parsed as an empty Uri, which has no host and therefore matches
        // neither base.
        Uri page = Uri.parse(pageUrl == null ? "" : pageUrl);
        // String.valueOf turns a null base into "null", which parses with no host, so that base
        // can never match.
        return sameOrigin(page, String.valueOf(Config.COUNTSALE))
                || sameOrigin(page, String.valueOf(Config.COUNTWORKER));
    }

    private static boolean sameOrigin(Uri page, String base) {
        Uri uri = Uri.parse(base);
        return uri.getHost() != null && uri.getHost().equalsIgnoreCase(page.getHost())
                && TextUtils.equals(uri.getScheme(), page.getScheme())
                && uri.getPort() == page.getPort();
    }
    @JavascriptInterface
    public void setMain() {
        Log.d("TAG","2222");
        // Lets the page close this screen.
        finish();
    }
    @JavascriptInterface
    public void setCode(String data) {
        // The page calls this on the WebView's bridge thread, and a dialog can only be made and
        // shown on the UI thread.
        runOnUiThread(() -> {
            // Only "404" and "405" trigger a dialog; any other code does nothing.
            if ("404".equals(data)){
                // The 404 dialog offers two choices: confirm logs in again with the saved
                // credentials, and cancel signs out fully and opens LoginActivity.
                final LoginDialog dialog=new LoginDialog(this,"");
                dialog.show();
                dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // Keys that are missing come back as empty strings, and those are still
                        // passed to onLogin.
                        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                        saleCode = preferences.getString("salecode", "");
                        userCode = preferences.getString("usercode", "");
                        pwd = preferences.getString("pwd", "");
                        // The login type follows role, so "1" sends "1" and any other role sends
                        // "2".
                        if ("1".equals(role)){
                            loginPresent.onLogin(saleCode,userCode,pwd,"1");
                        }else {
                            loginPresent.onLogin(saleCode,userCode,pwd,"2");
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        // commit writes synchronously, so every "user" key is gone before the tags
                        // are cleared and LoginActivity starts; this activity itself is not
                        // finished here.
                        SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                        // 清空存储信息
                        editor.clear();
                        editor.commit();
                        //清空别名
                        int id = Integer.parseInt(Config.ID);
                        JPushInterface.cleanTags(CountActivity.this, id);

                        intent = new Intent(CountActivity.this, LoginActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
            }else if ("405".equals(data)){
                // The 405 dialog has a single button. Both confirm overloads sign out the same way
                // as the 404 cancel, and cancel only closes the dialog.
                final MyDialog myDialog = new MyDialog(this, "登录超时，请重新登录", "", "", 0, "确定", "");


                myDialog.show();
                myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String type) {

                        SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                        // 清空存储信息
                        editor.clear();
                        editor.commit();
                        //清空别名
                        int id = Integer.parseInt(Config.ID);
                        JPushInterface.cleanTags(CountActivity.this, id);

                        intent = new Intent(CountActivity.this, LoginActivity.class);
                        startActivity(intent);
                        myDialog.dismiss();
                    }

                    @Override
                    public void doConfirm() {
                        SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                        // 清空存储信息
                        editor.clear();
                        editor.commit();
                        //清空别名
                        int id = Integer.parseInt(Config.ID);
                        JPushInterface.cleanTags(CountActivity.this, id);

                        intent = new Intent(CountActivity.this, LoginActivity.class);
                        startActivity(intent);
                        myDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        myDialog.dismiss();
                    }
                });
            }

        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Config.NET is the request code NetworkChangedReceiver uses, so this reloads the last
        // recorded path once NetActivity reports RESULT_OK.
        if (requestCode==Config.NET&&resultCode==RESULT_OK){
            webView.loadUrl(path);
        }
    }

    private   WebViewClient webViewClient=new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.i("ansen", "拦截url:" + url);
            if (url.equals("http://www.google.com/")) {
                Toast.makeText(CountActivity.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;//表示我已经处理过了
            }
            Log.d("TAG","path->"+url);
            path=url;
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Records the URL the load ended on, which can differ from the started one after a
            // redirect.
            progressBar.setVisibility(View.GONE);
            path=url;
            Log.d("TAG","path2->"+path);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            // pageUrl changes only here, so isAppPage judges the page by the URL its load began
            // with.
            pageUrl=url;
            path=url;
            Log.d("TAG","path1->"+path);
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        // alert 通知提示的 监听
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The page's alert becomes a native dialog, but result.confirm runs straight away, so
            // the script resumes without waiting for the user's tap.
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(
                    view.getContext());
            localBuilder.setMessage(message).setPositiveButton("确定", null);
            localBuilder.setCancelable(false);
            localBuilder.create().show();

            // 注意:
            // 必须要这一句代码:result.confirm()表示:
            // 处理结果为确定状态同时唤醒WebCore线程
            // 否则不能继续点击按钮
            result.confirm();
            return true;

        }

        //获取网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("TAG", "网页标题:" + title);
        }

        //获取Web 页面的图标
        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            Log.d("TAG","url:"+url);
            path=url;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, which matches ProgressBar's default maximum of 100.
            progressBar.setProgress(newProgress);
        }
    };

    @Override
    public void onSuccess(List<Login> login) {

        // Only the first Login is read; an empty list throws IndexOutOfBoundsException here.
        String id = login.get(0).getId();
        String token = login.get(0).getToken();
        String role = login.get(0).getRole();
        List<String>  push_store_id= login.get(0).getPush_store_id();
        String lmpt_userid = login.get(0).getLmpt_userid();
        String sent = login.get(0).getStore_send();
        // The new session goes into Config, where other code reads it, and is then saved to
        // preferences below.
        Config.SEND=sent;


        Config.ID=id;
        Config.TOKEN=token;
        Config.ROLE=role;

        String YY=login.get(0).getIs_yy();
        Config.ISYY=YY;

        // The tags are every push_store_id plus lmpt_userid, and the Set drops duplicates; for
        // example, ["s1","s1"] with "u9" gives {s1, u9}.
        Set<String> stringSet = new HashSet();

        if (push_store_id.size()>0){
            for (int i=0;i<push_store_id.size();i++){
                stringSet.add(push_store_id.get(i));
            }

        }
        stringSet.add(lmpt_userid);
        Log.d("TAG",stringSet.toString());
        // The new id is parsed for setTags' int argument, the same way Config.ID is parsed on the
        // sign-out paths.
        int id2 = Integer.parseInt(id);
        JPushInterface.setTags(this,id2,stringSet);
        SharedPreferences.Editor edit = getSharedPreferences("user", MODE_PRIVATE).edit();
        edit.putString("id", id);
        edit.putString("token", token);
        edit.putString("role", role);
        edit.putString("isyy", YY);
        // Saves again the credentials read in the 404 confirm, so a later re-login can reuse them.
        edit.putString("salecode", saleCode);
        edit.putString("usercode", userCode);
        edit.putString("pwd", pwd);

        edit.putString("send",sent);

        edit.commit();
        // Closes this screen after the save; the page is not reloaded with the new token.
        finish();
    }

    @Override
    public void onErr(String err) {
        // On login failure the message is shown, then the session is signed out as in the 404
        // cancel, and this activity also finishes.
        Toast.makeText(this,err,Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        // 清空存储信息
        editor.clear();
        editor.commit();
        //清空别名
        int id = Integer.parseInt(Config.ID);
        JPushInterface.cleanTags(CountActivity.this, id);

        intent = new Intent(CountActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onToast(String msg) {
        // Signs out exactly as onErr does: shows the message, wipes preferences, clears tags,
        // opens LoginActivity and finishes.
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        // 清空存储信息
        editor.clear();
        editor.commit();
        //清空别名
        int id = Integer.parseInt(Config.ID);
        JPushInterface.cleanTags(CountActivity.this, id);

        intent = new Intent(CountActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        Log.i("ansen", "是否有上一个页面:" + webView.canGoBack());
        // Back first steps through the WebView history; only when none is left does the key fall
        // through to the default handling.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released after the activity's own teardown, and the receiver registered
        // in onCreate is removed.
        webView.destroy();
        webView=null;
        unregisterReceiver(networkChangedReceiver);
    }

    public class NetworkChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast that finds state -1 starts NetActivity again, with Config.NET as the
            // request code that onActivityResult checks.
            if (NetworkUtil.getNetWorkState(context)==-1){
                startActivityForResult(new Intent(CountActivity.this,NetActivity.class),Config.NET);
            }
        }
    }

}
