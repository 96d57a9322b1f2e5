/*
 * Base activity for pages shown in a WebView. It exposes methods that page JavaScript can call to
 * receive the common request headers through a named callback, open a native page from JSON
 * parameters, go back in web history, or close the activity. WebView calls these methods off the
 * UI thread, so each one parses its input there and posts WebView or navigation work with
 * runOnUiThread.
 */
package com.pribevia.work.benefitlife.override.base;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;
import com.pribevia.work.benefitlife.override.handler.HeaderHandler;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.WebViewHandler;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.Log;

public abstract class WebBaseActivity extends LocationActivity {

  public WebView wv_container;

  /**
   * @description :
   * @param data
   * JavaScript to invoke this interface, the header is passed to the given callback
   */
  @JavascriptInterface
  public void getHeader(String data) {
    try {
      // The callback name is read from the parsed data. The header JSON is built on the calling
      // thread, and only the WebView invoke is posted to the UI thread.
      String callback = String.valueOf(WebViewHandler.convert(data).get("callback"));
      if (!StringHandler.isEmpty(callback)) {
        final String headerJson = WebViewHandler.toJson(HeaderHandler.buildCommonHeader());
        runOnUiThread(() -> WebViewHandler.invoke(wv_container, callback, headerJson));
      }
    } catch (Throwable e) {
      Log.e(e);
    }
  }

  @JavascriptInterface
  public void dispatch(String data) {
    try {
      if (!StringHandler.isEmpty(data)) {
        ParameterBean bean =
            new Gson().fromJson(data, new TypeToken<ParameterBean>() {
            }.getType());
        // JSON that parses to null is ignored; parse errors are caught and logged.
        if (bean != null) runOnUiThread(() -> dispatchPage(bean));
      }
    } catch (Throwable e) {
      Log.e(e);
    }
  }

  @JavascriptInterface
  public void goBackPage(String obj) {
    try {
      runOnUiThread(() -> {
        if (wv_container != null && wv_container.canGoBack()) wv_container.goBack();
      });
    } catch (Throwable e) {
      Log.e(e);
    }
  }

  @JavascriptInterface
  public void finishPage(String obj) {
    try {
      runOnUiThread(this::finish);
    } catch (Throwable e) {
      Log.e(e);
    }
  }

  public void dispatchPage(final ParameterBean parameterBean) {
    try {
      if (parameterBean != null) {
        // Shows a retry toast when DispatchPage reports that no page was opened. The bean is
        // logged in every case, including null.
        boolean isDispatch = DispatchPage.dispatchPage(mContext, parameterBean, "Page");
        if (!isDispatch) showToast("请稍后重试");
      }
      Log.e(parameterBean);
    } catch (Throwable e) {
      Log.e(e);
    }
  }
}
