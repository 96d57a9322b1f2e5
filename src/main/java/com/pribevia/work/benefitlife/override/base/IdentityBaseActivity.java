/*
 * Activity base that answers StateCallback by passing request results to its fragments through
 * CallbackHelper on the support FragmentManager from managerAdapter(): the data for a valid
 * result, -1 for an invalid one. Both methods log any failure and always return 0, and
 * inspectState always reports true. Subclasses can override managerAdapter to send results to
 * another manager, as BaseFragment does with its child manager.
 */
package com.pribevia.work.benefitlife.override.base;

import android.support.v4.app.FragmentManager;

import com.pribevia.work.benefitlife.override.callback.StateCallback;
import com.pribevia.work.benefitlife.override.helper.CallbackHelper;
import com.pribevia.work.benefitlife.override.helper.Log;

public abstract class IdentityBaseActivity extends IBaseActivity implements StateCallback {

    /**
     * 请求后的 回调
     *
     * @param data 响应数据
     */
    @Override
    public <T> int onValidState(T data) {
        try {
            CallbackHelper.invokeState(managerAdapter(), data);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    @Override
    public int onInvalidState() {
        try {
            CallbackHelper.invokeState(managerAdapter(), -1);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    /**
     * 使用当前的 getSupportFragmentManager()
     *
     * @return 支持管理器
     */
    protected FragmentManager managerAdapter() {
        return getSupportFragmentManager();
    }

    @Override
    public boolean inspectState() {
        return true;
    }
}
