/*
 * Builds WeChat share requests for web pages, images and mini-programs, and launches
 * mini-programs. Each send path first checks through the app-wide API that WeChat is installed,
 * showing a toast and stopping if it is not, and then registers a fresh IWXAPI. The web-page path
 * takes the share image as a resource id, a downloadable address, or nothing. An address is loaded
 * with Glide on the main thread behind a loading dialog, and the share happens later in the
 * callback. Thumbnails are JPEG-compressed to size limits by bitmap2Bytes.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IntRange;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.callback.ShareCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class SharedHelper {

    private SharedHelper() {

    }

    /**
     * @param shareType
     * 0: 分享到朋友圈, 1: 分享给朋友.
     * @param shareTitle
     * @param shareDesc
     * @param shareUrl
     */
    public static boolean shareThirdPlatform(int shareType, String shareTitle, String shareDesc, String shareUrl) {
        // The launcher icon's resource id is passed as a string, so the image overload parses it
        // back with Integer.parseInt and decodes it as a resource.
        return shareThirdPlatform(shareType, shareTitle, shareDesc, String.valueOf(R.mipmap.icon), shareUrl);
    }

    /**
     * @param shareType
     * 0: 分享到朋友圈, 1: 分享给朋友.
     * @param shareTitle
     * @param shareDesc
     * @param shareImage
     * 分享图片的本地资源id或网络地址.
     * @param shareUrl
     */
    public static boolean shareThirdPlatform(@IntRange(from = 0, to = 1) int shareType, String shareTitle, String shareDesc,
                                             String shareImage, String shareUrl) {
        boolean isShared = false;
        // Any other share type returns false without touching WeChat.
        if (0 == shareType || 1 == shareType) {
            try {
                isShared = shareWeChat(shareType, shareTitle, shareDesc, shareImage, shareUrl);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return isShared;
    }

    /**
     * 分享到微信.
     * @param shareType
     * @param shareTitle
     * @param shareDesc
     * @param shareUrl
     */
    public static boolean shareWeChat(@IntRange(from = 0, to = 1) int shareType, String shareTitle, String shareDesc,
                                      String shareImage, String shareUrl) {
        boolean isShared;
        // An empty image falls back to the overload that uses the launcher icon.
        if (StringHandler.isEmpty(shareImage)) {
            isShared = shareWeChat(shareType, shareTitle, shareDesc, shareUrl);
        } else {
            try {
                // parseInt throws for an address such as an http URL, which sends control to the
                // download branch below. If the id parses but decoding fails, a null bitmap
                // reaches the Bitmap overload, which then uses the icon.
                Bitmap bitmap = ResourcesHelper.getBitmap(Integer.parseInt(shareImage));
                isShared = SharedHelper.shareWeChat(shareType, shareTitle, shareDesc, bitmap, shareUrl);
            } catch (Throwable e) {
                // Not a resource id: load the image from its address first
                try {
                    ShareCallback<Bitmap> callback = new ShareCallback<Bitmap>() {
                        @Override
                        public void failure() {
                            shareWeChat(shareType, shareTitle, shareDesc, shareUrl);
                        }

                        @Override
                        public void successful(Bitmap result) {
                            shareWeChat(shareType, shareTitle, shareDesc, result, shareUrl);
                        }
                    };
                    // Glide requests and the loading dialog are started on the main thread, so a
                    // caller on another thread has its download posted there.
                    if (Looper.getMainLooper() != Looper.myLooper()) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                downloadImage(shareImage, callback);
                            }
                        });
                    } else {
                        downloadImage(shareImage, callback);
                    }
                    // True here only means the download was scheduled. The outcome of the later
                    // share in the callback is never reported to the caller.
                    isShared = true;
                } catch (Throwable e1) {
                    // If setting up the download throws, the share falls back to the icon
                    // thumbnail.
                    isShared = shareWeChat(shareType, shareTitle, shareDesc, shareUrl);
                }
            }
        }
        return isShared;
    }

    /**
     * 分享到微信.
     * @param shareType
     * 0: 分享到朋友圈, 1: 分享给朋友.
     * @param shareTitle
     * @param shareDesc
     * @param shareUrl
     */
    public static boolean shareWeChat(@IntRange(from = 0, to = 1) int shareType, String shareTitle, String shareDesc,
                                             String shareUrl) {
        // Shares the web page with the launcher icon as its thumbnail.
        Bitmap bitmap = ResourcesHelper.getBitmap(R.mipmap.icon);
        return SharedHelper.shareWeChat(shareType, shareTitle, shareDesc, bitmap, shareUrl);
    }

    /**
     * 分享到微信.
     * @param shareType
     * 0: 分享到朋友圈, 1: 分享给朋友.
     * @param shareTitle
     * @param shareDesc
     * @param shareImage
     * @param shareUrl
     */
    public static boolean shareWeChat(@IntRange(from = 0, to = 1) int shareType, String shareTitle, String shareDesc,
                                      Bitmap shareImage, String shareUrl) {
        boolean isSucc = false;

        // The installed check uses the app-wide API instance, while the request below is sent
        // through a newly created and registered one.
        boolean isInstall = IntrepidApplication.getWxapi().isWXAppInstalled();
        if (!isInstall) {
            ToastHandler.builder.display("请先安装" + "微信");
            return isSucc;
        }

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(IntrepidApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDesc;
        Bitmap thumbBitmap = shareImage;
        // A null bitmap, for example from a failed resource decode, falls back to the launcher
        // icon so a thumbnail is always supplied.
        if (thumbBitmap == null) {
            thumbBitmap = ResourcesHelper.getBitmap(R.mipmap.icon);
        }
        // The thumbnail is compressed down to at most 32 KB of JPEG data.
        byte[] thumbData = bitmap2Bytes(thumbBitmap, 32*1024);
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A random transaction id keeps each request distinct.
        req.transaction = UUID.randomUUID().toString();
        req.message = msg;
        // Only 1 selects a chat session. Every other value, including 0, posts to the timeline.
        req.scene = (1 == shareType) ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;

        isSucc = iwxapi.sendReq(req);

        return isSucc;
    }

    /**
     * Shows a loading dialog, then asks Glide to load the address as a Bitmap. Each outcome
     * dismisses the dialog before the callback runs: a ready image, a null image, a load failure,
     * or an exception while setting up the request.
     */
    public static <T, V> void downloadImage(T shareImage, ShareCallback<V> callBack) {
        LoadingDialog dialog = LoadingDialog.showDialog();
        try {
            RequestManager manager = Glide.with(AppHelper.getApplication());
            DrawableTypeRequest<T> drawableTypeRequest = manager.load(shareImage);
            // SOURCE caching stores the original download on disk, so sharing the same address
            // again can skip the network.
            drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            drawableTypeRequest.asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    LoadingDialog.dismissDialog(dialog);
                    if (callBack != null) {
                        if (resource == null) {
                            callBack.failure();
                        } else {
                            // The Bitmap is cast to V without a check, so callers must pass a
                            // ShareCallback<Bitmap>, as shareWeChat does.
                            callBack.successful((V) resource);
                        }
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    LoadingDialog.dismissDialog(dialog);
                    if (callBack != null) {
                        callBack.failure();
                    }
                }
            });
        } catch (Throwable e) {
            LoadingDialog.dismissDialog(dialog);
            if (callBack != null) {
                callBack.failure();
            }
        }
    }

    /**
     * Compresses to JPEG, lowering quality by 3 on each pass until the output is at most maxSize
     * bytes. A null bitmap gives an empty array.
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxSize){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bitmap != null) {
            try {
                // Quality runs 100, 97, 94 and so on, with compression redone from scratch each
                // pass because of the reset. A bitmap that fits at 100 takes one pass.
                int quality = 100;
                do {
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    quality -= 3;
                } while (maxSize < baos.toByteArray().length);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return baos.toByteArray();
    }

    private static int queryBitmapSize(Bitmap bitmap) {
        int size = 0;
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    size = bitmap.getAllocationByteCount();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    size = bitmap.getByteCount();
                } else {
                    size = bitmap.getRowBytes() * bitmap.getHeight();
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return size;
    }

    /**
     * Shares a full image rather than a web page. true sends it to a chat session and false to the
     * timeline, and nothing reports whether the request was sent.
     */
    public static void shareWXPic(boolean shareType, Bitmap pic){
        boolean isInstall = IntrepidApplication.getWxapi().isWXAppInstalled();
        if (!isInstall) {
            ToastHandler.builder.display("请先安装" + "微信");
        } else {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(IntrepidApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            WXImageObject imgObj = new WXImageObject(pic);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // The thumbnail is a 200x200 scaled copy, so images that are not square are stretched.
            // It is then compressed to at most 32 KB.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(pic, 200, 200, true);
            byte[] thumbData = bitmap2Bytes(thumbBmp, 32*1024);
            msg.thumbData = thumbData;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = UUID.randomUUID().toString();
            req.message = msg;
            req.scene = shareType ? SendMessageToWX.Req.WXSceneSession
                    : SendMessageToWX.Req.WXSceneTimeline;

            iwxapi.sendReq(req);
        }
    }

    /**
     * WeChat share Mini-program.
     *
     * @param title 消息标题
     * @param desc 消息描述
     * @param thumb 消息缩略图
     * @param webpageUrl 低版本微信无法打开小程序时跳转的网页
     * @param path 小程序的页面路径，xx.html?id=001
     */
    public static boolean shareMiniProgram(String title, String desc, Bitmap thumb, String webpageUrl, String path) {

        boolean isInstall = IntrepidApplication.getWxapi().isWXAppInstalled();
        if (!isInstall) {
            ToastHandler.builder.display("请先安装" + "微信");
            return false;
        }

        String appId = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id

        // A missing cover falls back to the launcher icon.
        if (thumb == null) {
            thumb = ResourcesHelper.getBitmap(R.mipmap.icon);
        }

        thumb = Bitmap.createBitmap(thumb);

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(IntrepidApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = appId;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = desc;               // 小程序消息desc

        // 小程序消息封面图片，小于128k
        msg.thumbData = bitmap2Bytes(thumb, 126*1024);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = UUID.randomUUID().toString();
        req.message = msg;
        req.scene = 0;
        return iwxapi.sendReq(req);// 0 对话,1 朋友圈,2 收藏

    }

    /**
     * Opens the release build (type 0) of the mini-program in WeChat and returns the result of
     * sendReq, or false when WeChat is not installed.
     */
    public static boolean launchMiniProgram(String path){

        boolean isInstall = IntrepidApplication.getWxapi().isWXAppInstalled();
        if (!isInstall) {
            ToastHandler.builder.display("请先安装" + "微信");
            return false;
        }

        String appId = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id


        IWXAPI iwxapi = WXAPIFactory.createWXAPI(IntrepidApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.miniprogramType = 0;// 正式版
        req.userName = appId; // 填小程序原始id
        if (!StringHandler.isEmpty(path)) {
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }

        return iwxapi.sendReq(req);
    }


    /**
     * Draws the bitmap centred on a new ARGB_8888 canvas of the given size. For a 500x400 canvas
     * and a 300x300 bitmap, the offsets are (100, 50). A bitmap larger than the canvas gets
     * negative offsets and is cropped evenly on both sides.
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bitmap, int offsetCanvasWidth, int offsetCanvasHeight) {
        Bitmap mbitmap = Bitmap.createBitmap(offsetCanvasWidth, offsetCanvasHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mbitmap);
        Paint mPaint = new Paint();
        mCanvas.drawBitmap(mbitmap, 0, 0, mPaint);
        // 将原图居中绘制到画布上
        int width  = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Integer division drops the odd pixel. With a 301-pixel-wide canvas and a 300-pixel
        // bitmap, the left offset is 0.
        mCanvas.drawBitmap(bitmap, (offsetCanvasWidth - width) / 2, (offsetCanvasHeight - height) / 2, mPaint);
        mCanvas.save();
        mCanvas.restore();
        return mbitmap;
    }
}
