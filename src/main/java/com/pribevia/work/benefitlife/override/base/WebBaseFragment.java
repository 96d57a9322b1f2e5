/*
 * Base fragment hosting a WebView, with methods page JavaScript can call to go back in web history
 * or finish the host activity. Both run on the bridge thread and hand the WebView or activity work
 * to mContext's UI thread.
 */
package com.pribevia.work.benefitlife.override.base;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.concurrent.FutureTask;

import com.pribevia.work.benefitlife.override.helper.Log;

public abstract class WebBaseFragment extends BaseFragment {

  public WebView wv_container;

  @JavascriptInterface public boolean goBackPage(String obj) {
    boolean result = false;
    try {
      // canGoBack must run on the UI thread, so it is wrapped in a FutureTask posted there, and
      // check.get() blocks the bridge thread until it answers. A true result reaches JavaScript
      // once goBack is posted, not once it has run.
      FutureTask<Boolean> check = new FutureTask<>(() -> wv_container != null && wv_container.canGoBack());
      mContext.runOnUiThread(check);
      result = check.get();
      if (result) {
        mContext.runOnUiThread(() -> {
          try {
            if (wv_container != null) wv_container.goBack();
          } catch (Throwable e) {
            Log.e(e);
          }
        });
      }
    } catch (Throwable e) {
      Log.e(e);
    }
    return result;
  }

  @JavascriptInterface public Object finishPage(String obj) {
    try {
      mContext.runOnUiThread(() -> {
        try {
          if (mContext != null) mContext.finish();
        } catch (Throwable throwable) {
          Log.e(throwable);
        }
      });
    } catch (Throwable throwable) {
      Log.e(throwable);
    }

    // Returns 1 to JavaScript in every case, whether or not finishing succeeded.
    return 1;
  }
}
