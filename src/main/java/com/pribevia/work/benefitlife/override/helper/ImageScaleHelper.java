/*
 * Asks the server for the preferred image dimensions of a given type and writes them into int
 * arrays supplied by the caller. The varargs queryScale checks its input and calls the generic
 * queryScale, which posts the request with the application's id and token. On a response that
 * StatusHandler lets through, it copies the main sizes and the optional sub sizes into the arrays
 * through fillScale. The arrays are filled asynchronously, only once the response arrives, so
 * callers must read them later.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.ImageScaleBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ImageScaleRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ImageScaleDataBean;
import com.pribevia.work.benefitlife.override.callback.Callback;

/**
 * 图片最佳尺寸 Helper
 */
public final class ImageScaleHelper {

    private ImageScaleHelper() {
    }

    /**
     * 查询并加载图片最佳尺寸
     *
     * @param context 上下文
     * @param type    图片类型
     * @param sizes   变长数组（主图尺寸，可选副图尺寸）
     */
    public static void queryScale(final Context context, final int type, final int[]... sizes) {
        try {
            // The type must be positive and at least one array must be given, otherwise no request
            // is sent.
            if (0 < type && null != sizes && 0 < sizes.length) {
                queryScale(context, type, new Callback<ImageScaleRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ImageScaleRespBean rsp) {
                        try {
                            // The sizes are only filled when statusCodeHideHandler returns false
                            // for the response.
                            if (!StatusHandler.statusCodeHideHandler(context, rsp)) {
                                ImageScaleDataBean wrapper = rsp.data;

                                if (null != wrapper) {
                                    // For example, sizes = {main, sub} with main.width 800 and
                                    // main.height 600 leaves main = {800, 600}, and a second array
                                    // is only written when one was passed.
                                    fillScale(sizes[0], wrapper.main);

                                    if (1 < sizes.length) {
                                        fillScale(sizes[1], wrapper.sub);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable rsp) {
                        Log.e(rsp);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 查询图片最佳尺寸 - 接口
     *
     * @param context  上下文
     * @param type     图片类型
     * @param callback 回调
     */
    public static <M, N> void queryScale(Context context, int type, Callback<M, N> callback) {
        // With a null callback no request is built or sent.
        if (null != callback) {
            try {
                    IntrepidApplication instance = IntrepidApplication.getInstance();

                    PostRequest<M> postRequest = OkGo.<M>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/AlbumSize.php"))
                            .tag(context) // 请求的 tag, 主要用于取消对应的请求
                            .params("id", instance.getId())
                            .params("token", instance.getToken());

                    postRequest.params("type", type);

                RequestHelper.execute(postRequest, callback);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 图片最佳尺寸参数对象封装
     *
     * @param sizes 图片最佳尺寸（写出参数）
     * @param bean  封装类
     * @return 封装类
     */
    public static ImageScaleBean fillScale(int[] sizes, ImageScaleBean bean) {
        try {
            if (null != sizes && 1 < sizes.length) {
                // A missing bean resets the pair to 0 x 0, arrays shorter than two elements are
                // left untouched, and the bean is returned unchanged in every case.
                if (null == bean) {
                    sizes[0] = 0;
                    sizes[1] = 0;
                } else {
                    sizes[0] = bean.width;
                    sizes[1] = bean.height;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return bean;
    }
}
