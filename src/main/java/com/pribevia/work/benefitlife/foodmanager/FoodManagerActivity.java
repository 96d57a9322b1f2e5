/*
 * Shows a web page in a WebView and bridges it to native features: the start URL comes from the
 * "url" extra or Config.FOODURL, with id, token and platform appended by build. The page calls the
 * methods exposed as "android", and answers go back by loading javascript: URLs that name a page
 * callback. The photo flow runs in order: setFlag asks for permissions, then the photo dialog, the
 * camera or gallery, a crop request, a background upload, and finally handler calls the page's
 * reback_img. Fields such as flag, tempFile, imageUri and path are set by one step and read by a
 * later one. Load failures set mError and show default_container; reload acts only while mError is
 * set.
 */
package com.pribevia.work.benefitlife.foodmanager;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.NetActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.override.callback.OnPermissionsListener;
import com.pribevia.work.benefitlife.override.handler.HeaderHandler;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.WebViewHandler;
import com.pribevia.work.benefitlife.override.helper.DeviceHelper;
import com.pribevia.work.benefitlife.override.helper.FileHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ObjectHelper;
import com.pribevia.work.benefitlife.override.helper.StatusBarHelper;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.CrameDialog;
import com.pribevia.work.benefitlife.utils.NetworkUtil;
import com.pribevia.work.benefitlife.utils.ScreenManager;
import com.pribevia.work.benefitlife.utils.UpLoadUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FoodManagerActivity extends BaseActivity {

    public static final String        DATA     = "data";
    public static final String        PARAMS   = "params";

    /**
     * Key under which bridge calls pass the name of the page function to call back; it is removed
     * from the parsed params before the remaining entries are used.
     */
    public static final String        CALLBACK = "callback";

    WebView webView;

    ProgressBar progress_bar;

    View default_container;

    /**
     * Set by hideOrShowError(true) when a load fails; reload acts only while it is true, and
     * onPageFinished hides the error view only while it is false.
     */
    private boolean mError;

    private String mUrl;

    /**
     * Chosen by the page through setFlag; after cropping, "1" uploads to Config.UPLOADURL and
     * posts handler message 1, while any other value uses Config.UPLOTEAMADURL and message 2.
     */
    private String flag = "1";

    /**
     * Static and shared across the photo steps: openCamera or startCropActivity sets it, and the
     * upload after cropping reads it.
     */
    public static File tempFile;

    /**
     * The crop input read by startCropActivity; openCamera, the gallery result and
     * startCropActivity's own output branch each overwrite it.
     */
    private Uri imageUri;

    private String result="";

    /**
     * Last URL reported by onPageStarted or onPageFinished; it is reloaded when the network screen
     * returns with Config.NET.
     */
    private String path = "";

    private NetworkChangedReceiver networkChangedReceiver;

    /**
     * 返回键处理时使用的页面路径规则
     */
    private final List<String> RULES = new ArrayList<String>() {{
        add("/FoodManager/foodClassManger.php");
        add("/FoodManager/foodGuigeMange.php");
        add("/FoodManager/index.php");
    }};

    /**
     * Created as a field, so it is bound to the thread that builds the activity, and upload
     * threads post their results here for UI work. Messages 1 and 2 are handled the same way:
     * parse file_url and pass it to the page.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == 1){

                try {
                    String value = msg.getData().getString("result");
                    // UpLoadUtil's empty result is reported as a timeout; any other text must be
                    // JSON with a file_url, otherwise the catch shows the upload-failure toast.
                    if("".equals(value)){
                        showToast("网络请求超时,请稍后重试");
                    }else{
                        JSONObject header = new JSONObject(value);
                        String file_url = header.getString("file_url");
                        Log.d(file_url);

                        // The URL is placed between single quotes in the script, so a quote inside
                        // it would end the string argument.
                        WebViewHandler.loadUrlAndAddHeader(StringHandler.format("javascript:reback_img('%s');", file_url), webView);

                    }

                } catch (Throwable e) {
                    Log.e(e);
                    showToast("图片上传失败,请稍后重试");
                }
            }else if(msg.what == 2){
                try {
                    String value = msg.getData().getString("result");
                    if("".equals(value)){
                        showToast("网络请求超时,请稍后重试");
                    }else{
                        JSONObject header = new JSONObject(value);
                        String file_url = header.getString("file_url");
                        Log.d(file_url);

                        WebViewHandler.loadUrlAndAddHeader(StringHandler.format("javascript:reback_img('%s');", file_url), webView);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                    showToast("图片上传失败,请稍后重试");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_manager);
        ButterKnife.bind(this);

        // This first loading dialog is dismissed by onPageFinished; onPageStarted shows it again
        // for each later load.
        showsDialog(new String[]{"页面加载中..."});

        default_container.setBackgroundColor( Color.WHITE );

        ScreenManager.getScreenManager ().pushActivity ( this);
        // Registered here and unregistered in onDestroy; each connectivity broadcast that finds no
        // network opens NetActivity.
        registerReceiver(networkChangedReceiver = new NetworkChangedReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ImmersionBar.with(this)
                .navigationBarColorInt(Color.BLACK)
                .init();
        //设置底部状态栏颜色为黑色

        StatusBarHelper.setStatusColor(getWindow(), Color.parseColor("#00FFFFFF"));

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        try {
            // Clears earlier cache and history so the page starts fresh; the try keeps a failure
            // here from stopping the rest of setup.
            webView.clearCache(true);
            webView.clearHistory();
            webView.requestFocus();

            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(false);
        } catch (Throwable e) {
            Log.e(e);
        }

        // Exposes every @JavascriptInterface method of this activity to the page as
        // window.android.
        webView.addJavascriptInterface(this, "android");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http subresources on API 21 and above.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        Log.d(Config.ID);

        // A missing bundle, or a null or empty "url" extra, falls back to Config.FOODURL; either
        // way build appends the query parameters.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            mUrl = bundle.getString("url");
            if (!TextUtils.isEmpty(mUrl)) {
                WebViewHandler.loadUrlAndAddHeader(build(mUrl), webView);
            } else {
                WebViewHandler.loadUrlAndAddHeader(build(Config.FOODURL), webView);
            }
        }else{
            WebViewHandler.loadUrlAndAddHeader(build(Config.FOODURL), webView);
        }
    }

    @SuppressWarnings("deprecation")
    private WebViewClient webViewClient = new WebViewClient() {

        /**
         * 页面加载完成后
         */
        @Override
        public void onPageFinished(WebView view, String url) {

            try {
                Log.e(url);

                // Remembered so that onActivityResult can reload this address after the network
                // screen returns.
                path = url;

                runOnUiThread(() -> {

                    try {

                        dismissDialog();

                        // After a failed load mError stays true, so the error view stays visible
                        // until reload clears the flag.
                        if (!mError) {
                            hideOrShowError();
                        }

                        progress_bar.setVisibility(View.GONE);

                    } catch (Throwable e) {
                        Log.e(e);
                    }

                });

            } catch (Throwable e) {
                Log.e(e);
            }

        }

        /**
         * 页面开始加载时
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)  {

            try {
                Log.e(url);

                path = url;

                runOnUiThread(() -> {

                        try {
                            showsDialog(new String[]{"页面加载中..."});

                        } catch (Throwable e) {
                            Log.e(e);
                        }

                });

            } catch (Throwable e) {
                Log.e(e);
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a main-frame failure shows the error view; failed images, scripts and other
            // subresources are ignored.
            if (request.isForMainFrame()) {
                hideOrShowError(true);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This older overload has no request to inspect, so every error it reports shows the
            // error view.
            hideOrShowError(true);
        }

        /**
         * https请求处理方法
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {

            try {
                // Every certificate error cancels the request instead of proceeding, so that
                // resource does not load.
                sslErrorHandler.cancel();
            } catch (Throwable e) {
                Log.e(e);
            }

        }

        /**
         * 打开网页时不调用系统浏览器，而是在本WebView中显示
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            try {

                Log.i(url);

                runOnUiThread(() -> {

                    try {
                        progress_bar.setProgress(0);
                    } catch (Throwable e) {
                        Log.e(e);
                    }

                });

                // Returning true stops the WebView from loading the blocked address.
                if (hasGoogleAddress(url)) {
                    showToast("国内不能访问Google网址");
                    return true;
                }


                try {

                    // When offline, a toast is shown and the load is stopped; if the check itself
                    // throws, the exception is logged and loading continues.
                    if (!NetworkHelper.hasConnected()) {

                        runOnUiThread(() -> {

                            try {
                                showToast( StringHelper.getNetworkString( ) );
                            } catch (Throwable e) {
                                Log.e(e);
                            }

                        });

                        return true;
                    }

                } catch (Throwable e) {
                    Log.e(e);
                }



                // Loads the URL through WebViewHandler so its headers are added, then returns the
                // superclass result rather than true.
                WebViewHandler.loadUrlAndAddHeader(url, webView);

            } catch (Throwable e) {
                Log.e(e);
            }

            return super.shouldOverrideUrlLoading(webView, url);
        }

        /**
         * 是否含有G网址地址
         */
        private boolean hasGoogleAddress(String address) {

            boolean has = false;

            try {

                // String.valueOf turns a null address into "null"; trimming and lowercasing make
                // the prefix test case-insensitive.
                address = String.valueOf(address).trim().toLowerCase();

                int index = 0;

                // 查找并截取“://”字符
                if (address.startsWith("http")) {
                    index = address.indexOf("://") + 3;

                    address = address.substring(index);
                }

                has = address.startsWith("www.google.com");

            } catch (Throwable e) {
                Log.e(e);
            }

            return has;

        }

    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        /**
         * 处理javascript中的alert
         */
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {

            //由于WebView会屏蔽alert，所以这里需要通过AlertDialog进行处理
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());

            builder.setMessage(message).setPositiveButton("确定", null);

            builder.setCancelable(false);

            AlertDialog dialog = builder.create();

            dialog.show();

            // The alert is confirmed at once, so page script resumes without waiting for the
            // dialog to be closed.
            result.confirm();

            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            Log.i("网页标题:" + title);

        }

        /**
         * 监听网页加载过程为进度条
         */
        @Override
        public void onProgressChanged(WebView webView, int progress)  {

            try {
                if (progress_bar != null) {
                    // The WebView reports progress from 0 to 100, which drives the bar;
                    // onPageFinished hides the bar at the end.
                    progress_bar.setProgress(progress);
                }
            } catch (Throwable e) {
                Log.e(e);
            }

        }

    };

    /**
     * 点击提交按钮
     */
    public void onClick(View view) {

        try {
            // Only the retry button on the error view is handled. Offline it shows a toast;
            // online, reload acts only if the last load failed.
            if (view.getId() == R.id.default_submit) {
                // 重载网页
                if ( !NetworkHelper.hasConnected( ) ) {
                    showToast(StringHelper.getNetworkString());
                } else {
                    reload();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

    }

    @Override
    public boolean inspect() {
        return !super.inspect( );
    }

    @Override
    public int onUnconnected() {
        return super.onUnconnected( );
    }

    @SuppressWarnings ("WeakerAccess")
    @Override
    public int onConnected(int state) {

        try {
            // When the base class reports a connection, this retries a failed page; reload does
            // nothing if no error is pending.
            reload( );
        } catch (Throwable e) {
            Log.e(e);
        }

        return super.onConnected(state);
    }

    /**
     * 获取手机号码
     */
    @JavascriptInterface
    public void getPhoneNumber(String data) {

        try {

            Log.e(data);

            if (webView == null) {
                return;
            }

            // The page passes a JSON string. Removing the callback entry leaves only the other
            // params, and String.valueOf turns a missing callback into "null".
            Map params = ObjectHelper.convert(data);

            String callback = String.valueOf(params.remove(CALLBACK));

            if (StringHandler.isEmpty(callback)) {
                return;
            }

            // Bridge methods run off the UI thread, so the finished script is posted to it before
            // loading.
            final String value = StringHandler.format("javascript:%s('%s');", callback, DeviceHelper.getPhoneNumber());

            runOnUiThread(() -> {

                try {
                    WebViewHandler.loadUrlAndAddHeader(value, webView);
                } catch (Throwable e) {
                    Log.e(e);
                }

            });

        } catch (Throwable e) {
            Log.e(e);
        }

    }

    /**
     * 获取Header信息
     */
    @JavascriptInterface
    public void getHeader(String data) {

        try {

            Log.e(data);

            if (webView == null) {
                return;
            }

            Map params = ObjectHelper.convert(data);

            String callback = String.valueOf(params.remove(CALLBACK));

            if (StringHandler.isEmpty(callback)) {
                return;
            }

            // The remaining params are merged with HeaderHandler's header fields. Example:
            // {"callback":"onH","a":1} produces javascript:onH('<merged JSON with a and header
            // fields>').
            final String value = StringHandler.format("javascript:%s('%s');", callback, ObjectHelper.mergeJson(params, HeaderHandler.buildHeader( )));

            runOnUiThread(() -> {

                try {
                    WebViewHandler.loadUrlAndAddHeader(value, webView);
                } catch (Throwable e) {
                    Log.e(e);
                }

            });

        } catch (Throwable e) {
            Log.e(e);
        }

    }

    @JavascriptInterface
    public void setFlag(String flag){
        // The page calls this on the WebView's bridge thread; the photo dialog needs the UI thread.
        runOnUiThread(() -> {
            try {
                this.flag = flag;
                Log.d(StringHandler.format("Flag -> %s", flag));

                // Permission request code 1. On grant, the photo source dialog opens; on denial, a
                // toast appears and no photo step follows.
                requestPermissions(1, new OnPermissionsListener( ) {

                    @Override
                    public void onPermissionGranted() {

                        try {

                            setPhoto();

                        } catch (Throwable e) {
                            showToast("未知错误，请检查后重试");

                            // 打印异常日志
                            Log.e(e);
                        }

                    }

                    @Override
                    public void onPermissionDenied() {

                        try {
                            showToast(R.string.permission);
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                    }

                }, Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } catch (Throwable e) {
                Log.e(e);
            }
        });
    }


    /**
     * Camera leads to openCamera with Config.PHOTO_REQUEST_CAREMA, gallery to ACTION_PICK with
     * Config.PHOTO_REQUEST_LOCAL, and each choice dismisses the dialog.
     */
    public void setPhoto(){
        CrameDialog dialog=new CrameDialog ( mContext,"" );
        dialog.setClicklistener( new CrameDialog.ClickListenerInterface ( ) {
            @Override
            public void doCamera() {
                openCamera(mContext);
                dialog.dismiss();
            }

            @Override
            public void doLocal() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");//相片类型

                startActivityForResult(intent, Config.PHOTO_REQUEST_LOCAL);
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        } );
        dialog.show();
    }

    /**
     * When external storage is mounted, the camera writes to a new file named with the current
     * time. If storage is not mounted, the camera starts without EXTRA_OUTPUT, and tempFile and
     * imageUri keep their earlier values.
     */
    public void openCamera(Activity activity) {
        int currentApiVersion = Build.VERSION.SDK_INT;//获取SDK版本号

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");//调用照相机
        //判断存储卡是否可以用
        if (hasSdcard()) {
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            // The name has one-second resolution, so two captures within the same second get the
            // same file name.
            String filename = timeStampFormat.format(new Date());
            tempFile = new File(Environment.getExternalStorageDirectory(), filename + ".jpg");
            // Below API 24 a file URI is passed; from API 24 on, a file URI given to another app
            // throws, so a MediaStore entry pointing at the same path is inserted and its content
            // URI passed instead.
            if (currentApiVersion < Build.VERSION_CODES.N) {
                //从文件中创建uri
                imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                //7.0及以上通过ContentResolver插入相册获取uri
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        //跳转到调用系统相机
        activity.startActivityForResult(intent, Config.PHOTO_REQUEST_CAREMA);
    }

    /**
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only RESULT_OK results are handled; a cancelled camera, gallery, crop or network screen does
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(flag,imageUri,tempFile);
        if(resultCode == RESULT_OK){
            // Config.NET is the request code NetActivity is started with by
            // NetworkChangedReceiver.
            if(requestCode == Config.NET){//恢复网络
                WebViewHandler.loadUrlAndAddHeader(path, webView);
            }else if(requestCode == Config.PHOTO_REQUEST_CAREMA){
                //相机拍照结果
                startCropActivity(Uri.fromFile(tempFile),"1");

            }else if(requestCode == Config.PHOTO_REQUEST_LOCAL){
                //从相册取照结果
                imageUri = data.getData();
                // imageUri is set just above because startCropActivity crops the imageUri field;
                // id "2" makes it write the crop to a new file.
                startCropActivity(data.getData(),"2");
            } else if(requestCode == 6709){
                // Request code 6709 is the crop started by startCropActivity. The upload runs on a
                // new thread because UpLoadUtil.uploadFile is called synchronously and returns the
                // response text.
                if("1".equals(flag)){
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            // id, token, platform and appupload are appended starting with "&" to
                            // the configured upload URL.
                            result = UpLoadUtil.uploadFile(tempFile , Config.UPLOADURL+"&id="+Config.ID+"&token="+Config.TOKEN+"&platform=android&appupload=apppic");
                            Log.d(result);

                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("result",result);
                            msg.setData(bundle);
                            msg.what = 1;
                            // Message 1 tells handler which branch sent the result; message 2
                            // below is handled the same way.
                            handler.sendMessage(msg);

                        }
                    }.start();

                }else{
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            result = UpLoadUtil.uploadFile(tempFile , Config.UPLOTEAMADURL+"&id="+Config.ID+"&token="+Config.TOKEN+"&platform=android&appupload=apppic");

                            Log.d(result);

                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("result",result);
                            msg.setData(bundle);
                            msg.what = 2;
                            handler.sendMessage(msg);

                        }
                    }.start();

                }
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(File file) {
        // Posts the file as multipart field "upFile" with type image/png. OkHttp calls back on its
        // own thread, so the toasts and script loading are posted with runOnUiThread.
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("image/png");//上传类型
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("upFile", file.getName(), RequestBody.create(mediaType, file));
        MultipartBody multipartBody = builder.build();
        Request request = new Request.Builder().url(Config.UPLOADURL).post(multipartBody).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(e);
                runOnUiThread(new Runnable() {
                    public void run() {
                        showToast("失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e(response);
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Log.d(response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        showToast("成功");
                        WebViewHandler.loadUrlAndAddHeader(StringHandler.format("javascript:reback_img('%s');", response), webView);
                    }
                });
            }
        });
    }

    /**
     * Crops the image in the imageUri field into a square whose side is the image's shorter edge.
     * The result comes back with request code 6709.
     */
    public void startCropActivity(Uri uri,String id) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        int cropSize = getRealSize(imageUri);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        // id "1" (camera) writes the crop back over the captured image. Otherwise the crop goes to
        // a new time-named jpg in the Android/StoreHome/Image folder of public storage.
        if("1".equals(id)){
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }else{

            if (hasSdcard()) {
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                String filename = timeStampFormat.format(new Date());
                String mTargetDirectory =StringHandler.format("%s/%s/%s/%s.jpg", Environment.getExternalStoragePublicDirectory("Android"), "StoreHome", "Image", filename);
                tempFile = new File( mTargetDirectory );
                FileHelper.verifyFile( tempFile );
                // This test uses a file URI up to API 23 and a MediaStore content URI from API 24
                // on. Example: API 23 gives Uri.fromFile, API 24 gives an insert.
                if (Build.VERSION_CODES.M >= Build.VERSION.SDK_INT) {
                    //从文件中创建uri
                    imageUri = Uri.fromFile(tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                } else {
                    //7.0及以上通过ContentResolver插入相册获取uri
                    ContentValues contentValues = new ContentValues(1);

                    contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());

                    imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                }
            }
        }

        intent.putExtra("crop", true);
        // On devices matched by DeviceHelper.has for the given string, the aspect extras are 9998
        // and 9999 instead of 1 and 1.
        if( DeviceHelper.has("HuaWei" ) ) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", cropSize);
        intent.putExtra("outputY", cropSize);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // With return-data false, the crop is written to EXTRA_OUTPUT rather than returned in the
        // intent, so the upload reads tempFile.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, 6709);
    }

    /**
     * 获取图片尺寸，（获得最小边长尺寸）
     *
     * @param uri 图片路径
     * @return cropSize 尺寸
     */
    private int getRealSize(Uri uri) {

        // Kept only if reading the bounds throws. If decoding merely fails, outWidth and outHeight
        // are -1, and so is the result.
        int cropSize = 300;

        try {

            //实例BitmapFactory.Options
            BitmapFactory.Options options = new BitmapFactory.Options();
            //为真只解码图片的边框度
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(FileHelper.getRealFilePath(mContext, uri), options);

            int srcWidth = options.outWidth;//获取图片的原始宽度
            int srcHeight = options.outHeight;//获取图片原始高度

            // Example: a 1080×1920 image gives 1080, used for both outputX and outputY.
            int destWidth = Math.min(srcWidth, srcHeight);//选择宽和高中的最小值作为调整值

            cropSize = destWidth;//把剪切大小设置为最小值

        } catch (Throwable e) {
            Log.e(e);
        }

        return cropSize;
    }

    @JavascriptInterface
    public void goBack(int step) {
        try {
            runOnUiThread(( ) -> {
                try {
                    // callGoBack moves the WebView back the given number of steps. If it succeeds,
                    // the page is reloaded 130 ms later; otherwise the activity finishes.
                    if (callGoBack(step)) {
                        webView.postDelayed(( ) -> {
                            try {
                                // The delayed reload can run after onDestroy has nulled webView,
                                // hence the null check.
                                if (webView != null) {
                                    webView.reload( );
                                }
                            } catch (final Throwable ex) {
                                Log.e(ex);
                            }
                        }, 130);
                    } else {
                        finish( );
                    }
                } catch (final Throwable e) {

                    // 打印异常日志
                    Log.e(e);
                }
            });
            Log.e(StringHandler.format("GoBack -> %s", step));
        } catch (Throwable e) {

            // 打印异常日志
            Log.e(e);
        }
    }

    /**
     * 返回到首页
     */
    @JavascriptInterface
    public void setMain() {
        finish();
    }

    @JavascriptInterface
    public void setCode(String code) {
        // The page calls this on the WebView's bridge thread; the re-login dialogs need the UI thread.
        runOnUiThread(() -> onLoginErr(code));
    }

    @Override
    public void onSuccess(List<Login> list) {
        // The base class handles the login list first; this page then closes.
        super.onSuccess(list);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == keyCode) {

            try {

                // ViewHelper.goBack gets the WebView and the RULES paths; true consumes the back
                // key, otherwise the default handling runs.
                if (ViewHelper.goBack(webView, RULES.toArray( ))) {
                    return true;
                }

            } catch (Throwable e) {
                Log.e(e);
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(networkChangedReceiver);

        webView.destroy();

        // Nulling the field makes the bridge methods, the delayed reload and reload see the null
        // and stop.
        webView = null;

    }

    /**
     * 转换完整链接
     */
    private String build(String url) {
        return StringHandler.format("%s?id=%s&token=%s&platform=android", url, Config.ID, Config.TOKEN);
    }

    /**
     * 调用goBack
     */
    private boolean callGoBack(Integer... step) {
        // The varargs wrap the single step that goBack passes.
        return ViewHelper.goBackFromStep(webView, step);
    }

    /**
     * 隐藏或显示错误
     */
    private void hideOrShowError(Boolean... show) {
        try {
            // onPageFinished calls this with no argument to hide the view, and the error callbacks
            // pass true to show it. Only showing changes mError; reload is what clears it.
            if (!StringHandler.find(false, show)) {
                default_container.setVisibility(View.GONE);
            } else {
                default_container.setVisibility(View.VISIBLE);
                mError = true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 重新加载URL
     */
    private void reload() {
        try {
            // A page that loaded without error is not reloaded by network changes or the retry
            // button.
            if (webView != null && mError) {
                webView.reload();
                mError = false;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public class NetworkChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Per the comment below, -1 means no network. Each such broadcast starts another
            // NetActivity, and its RESULT_OK under Config.NET reloads path.
            int netWorkState = NetworkUtil.getNetWorkState(context);

            // 无网络时打开网络提示页面
            if (netWorkState == -1) {

                Intent in = new Intent(mContext, NetActivity.class);

                startActivityForResult(in, Config.NET);

            }
        }
    }
}
