/*
 * Runs an update check through UpdateHelper and passes the result to a ViewIndex: update data on
 * success, or a code and message for a toast otherwise. The caller's extra arguments only supply
 * the Boolean returned from ask. Each callback body is wrapped, so exceptions thrown by the view
 * are logged instead of propagated.
 */
package com.pribevia.work.benefitlife.index.present;

import android.content.Context;

import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.api.bean.resp.UpdateRespBean;
import com.pribevia.work.benefitlife.override.callback.AskCallback;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.update.UpdateHelper;

public class IndexPresentImp implements IndexPresent {

    private final ViewIndex mCallback;

    public IndexPresentImp(ViewIndex callback) {
        mCallback = callback;
    }

    @Override
    public void update(String tag, final Object... others) {
        Context context = IntrepidApplication.getInstance();
        // Uses the callback itself when it is a Context, such as an Activity, and otherwise falls
        // back to the application instance.
        context = mCallback instanceof Context ? (Context) mCallback : context;
        UpdateHelper.checkUpdate(context, new AskCallback<Boolean, UpdateRespBean, Throwable>() {
            @Override
            public Boolean ask() {
                boolean show = false;
                try {
                    // The first Boolean among others wins, so update(tag, "x", true, false) makes
                    // ask return true. With no Boolean, or a null array whose exception is caught,
                    // ask returns false.
                    for (Object other : others) {
                        if (other instanceof Boolean) {
                            show = (Boolean) other;
                            break;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                return show;
            }

            @Override
            public void onSuccessful(UpdateRespBean data) {
                try {
                    if (mCallback != null) {
                        // A parsed reply that is not successful becomes a toast, with its numeric
                        // code turned into text.
                        if (!data.isSuccessful()) {
                            mCallback.showToast(String.valueOf(data.code), data.msg);
                        } else {
                            mCallback.showData(data.data);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                try {
                    if (mCallback != null) {
                        // A transport failure shows the fixed code 500 with a network-slow
                        // message, and the cause is logged afterwards.
                        mCallback.showToast("500", "网络连接慢,请稍后重试");
                    }
                } catch (Throwable ex) {
                    Log.e(ex);
                }
                Log.e(e);
            }
        });
    }
}
