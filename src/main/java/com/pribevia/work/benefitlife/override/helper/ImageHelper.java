/*
 * Loads images through Glide in two ways: it either downloads a source into the local cache and
 * reports the file path through a Callback, or it binds a source directly into an ImageView with
 * an optional placeholder and rounded corners. The path-reporting overloads run the blocking
 * download inside an RxJava Single and deliver the result on the Android main thread. The
 * ImageView overloads funnel into the five-argument form, where a radius or placeholder id of zero
 * switches that option off. Every public method catches any Throwable and passes it to Log.e
 * instead of throwing.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.widget.GlideRoundTopTransform;
import com.pribevia.work.benefitlife.override.widget.GlideRoundTransform;

import java.io.File;
import java.io.IOException;

import rx.Observer;
import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ImageHelper {

    private ImageHelper() {
    }

    /**
     * 图片加载 Helper
     *
     * @param uri 图片地址
     */
    public static <T> void imageLoader(final T uri) {
        // Supplies a callback that only passes the file path or the error, keyed by the source, to
        // Log.e, for callers that need the image cached but not its path.
        imageLoader(uri, new Callback<String, Throwable>() {
            @Override
            public void onSuccessful(String res) {
                Log.e(uri, res);
            }

            @Override
            public void onFailure(Throwable rsp) {
                Log.e(uri, rsp);
            }
        });
    }

    /**
     * 图片加载 Helper
     *
     * @param uri      图片地址
     * @param callback 回调
     */
    public static <T> void imageLoader(final T uri, final Callback<String, Throwable> callback) {
        try {
            // Nothing is started when the source's string form is empty according to
            // StringHandler.isEmpty, and in that case the callback is never called.
            if (!StringHandler.isEmpty(String.valueOf(uri))) {
                // The Single runs its body off the main thread, and observeOn hands onNext or
                // onError back on the Android main thread, so callbacks may update views.
                Single
                        .create(new Single.OnSubscribe<String>() {
                            @Override
                            public void call(SingleSubscriber<? super String> subscriber) {
                                try {
                                    // downloadOnly with SIZE_ORIGINAL fetches the unscaled source
                                    // into Glide's disk cache, and get() blocks until the file is
                                    // ready, which is why this body runs on a background scheduler
                                    // and not on the caller's thread.
                                    FutureTarget<File> futureTarget = Glide
                                            .with(AppHelper.getApplication())
                                            .load(uri)
                                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                                    if (null != futureTarget) {
                                        subscriber.onSuccess(futureTarget.get().getAbsolutePath());
                                    } else {
                                        // A null target is turned into an IOException so it
                                        // reaches onError like any other download failure.
                                        throw new IOException();
                                    }
                                } catch (Throwable e) {
                                    try {
                                        // onError is wrapped because a failure raised inside it
                                        // would otherwise escape the subscribe body, so it is only
                                        // logged.
                                        subscriber.onError(e);
                                    } catch (Throwable throwable) {
                                        Log.e(throwable.toString());
                                    }
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A null callback is allowed, and the result is then dropped.
                                if (null != callback) {
                                    callback.onFailure(e);
                                }
                            }

                            @Override
                            public void onNext(String res) {
                                if (null != callback) {
                                    callback.onSuccessful(res);
                                }
                            }
                        });
            }
        } catch (Throwable e) {
            // Only failures while building or subscribing the Single land here, because download
            // errors go through onError above.
            Log.e(uri, e);
        }
    }

    /**
     * 图片加载 Helper
     *
     * @param context   上下文
     * @param imageView 图片 View
     * @param data      图片地址/资源
     */
    public static <T> void imageLoader(Context context, ImageView imageView, T data) {
        // Uses R.mipmap.default_image as the placeholder and no rounding.
        imageLoader(context, imageView, data, R.mipmap.default_image);
    }

    /**
     * 图片加载
     *
     * @param context    上下文
     * @param imageView  图片 View
     * @param data       图片地址/资源
     * @param resPicture 图片占位ID
     */
    public static <T> void imageLoader(Context context, ImageView imageView, T data, int resPicture) {
        // A radius of 0 turns off the rounded-corner transform.
        imageLoader(context, imageView, data, 0, resPicture);
    }

    /**
     * 圆角 + 图片加载
     *
     * @param context    上下文
     * @param imageView  图片 View
     * @param data       图片地址/资源
     * @param radius     圆角半径
     * @param resPicture 图片占位ID
     */
    public static <T> void imageLoader(Context context, ImageView imageView, T data, int radius, int resPicture) {
        try {
            // The application context ties the request to the application instead of to an
            // Activity lifecycle, and SOURCE caches the original downloaded data instead of
            // resized results.
            DrawableRequestBuilder<T> drawableRequestBuilder = Glide.with(context.getApplicationContext())
                    .load(data)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE); // 设置缓存类型

            // A resPicture of 0 or less means no placeholder, and dontAnimate stops the
            // placeholder from cross-fading into the loaded image.
            if (0 < resPicture) {
                drawableRequestBuilder.placeholder(resPicture).dontAnimate(); // 设置加载占位图
            }

            // CenterCrop runs first, so the bitmap already fills the view before
            // GlideRoundTransform rounds it. For example, radius 10 with default_image gives a
            // cropped, rounded image, while radius 0 applies neither transform.
            if (0 < radius) {
                drawableRequestBuilder.transform(new BitmapTransformation[]{new CenterCrop(context),
                        new GlideRoundTransform(context, radius)});
            }

            // into() starts the load and replaces any earlier Glide request bound to this
            // ImageView.
            drawableRequestBuilder.into(imageView);
        } catch (Throwable e) {
            Log.e(context, data, e);
        }
    }

    /**
     * Same pipeline as the five-argument imageLoader, except that GlideRoundTopTransform follows
     * CenterCrop as the rounding step.
     */
    public static <T> void imageTopLoader(Context context, ImageView imageView, T data, int radius, int resPicture) {
        try {
            DrawableRequestBuilder<T> drawableRequestBuilder = Glide.with(context.getApplicationContext())
                    .load(data)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE); // 设置缓存类型

            if (0 < resPicture) {
                drawableRequestBuilder.placeholder(resPicture).dontAnimate(); // 设置加载占位图
            }

            if (0 < radius) {
                drawableRequestBuilder.transform(new BitmapTransformation[]{new CenterCrop(context),
                        new GlideRoundTopTransform(context, radius)});
            }

            drawableRequestBuilder.into(imageView);
        } catch (Throwable e) {
            Log.e(context, data, e);
        }
    }
}
