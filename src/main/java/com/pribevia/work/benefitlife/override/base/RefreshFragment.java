/*
 * Base fragment that registers itself as both refresh and load-more listener on an optional
 * SmartRefreshLayout. initialView registers the listeners and then calls setRefreshEnable, which
 * turns both gestures off, so a subclass overrides it to enable them and overrides the empty
 * onRefresh and onLoadMore. After loading, finishRefreshHandler stops both indicators.
 */
package com.pribevia.work.benefitlife.override.base;

import android.support.v4.app.Fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.override.helper.Log;

public abstract class RefreshFragment extends BaseFragment implements OnRefreshLoadMoreListener {

  /**
   * Package-private so the binder in this package can assign it; it stays null when the layout has
   * no srl_container.
   */
  SmartRefreshLayout srl_container;

  @Override public void initialView() {
    super.initialView();
    try {
      if (srl_container != null) {
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        setRefreshEnable(srl_container);
      }
    } catch (Throwable e) {
      Log.e(e);
    }
  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {

  }

  @Override public void onLoadMore(RefreshLayout refreshLayout) {

  }

  public SmartRefreshLayout getSrlContainer() {
    return srl_container;
  }

  public void setRefreshEnable(SmartRefreshLayout srl) {
    if (srl != null) {
      try {
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(false);
      } catch (Throwable e) {
        Log.e(e);
      }
    }
  }

  protected Fragment finishRefreshHandler() {
    try {
      if (srl_container != null) {
        try {
          srl_container.finishRefresh();
        } catch (Throwable e) {
          Log.e(e);
        }
        // Separate try blocks, so a failure while finishing refresh still lets load-more be
        // finished.
        try {
          srl_container.finishLoadMore();
        } catch (Throwable e) {
          Log.e(e);
        }
      }
    } catch (Throwable e) {
      Log.e(e);
    }
    return this;
  }
}
