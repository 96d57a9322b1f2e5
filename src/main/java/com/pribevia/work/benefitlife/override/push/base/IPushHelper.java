package com.pribevia.work.benefitlife.override.push.base;

import android.app.Activity;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.Collection;

/**
 * H is the concrete helper type, returned for chaining.
 */
public abstract class IPushHelper<H extends IPushHelper, T extends Activity> {

    @SuppressWarnings("unchecked")
    protected H verifyPushTag(T t, Class<T>... classes) {
        if (t != null) {
            try {
                if (checkRule(classes).contains(t.getClass())) {
                    matcherActivity(t);
                } else {
                    defeatActivity(t);
                }
            } catch (Exception e) {
                Log.e(e);
            }
        }
        return (H) this;
    }

    /**
     * 检查标签属性
     *
     * @param t 页面
     * @return self
     */
    public abstract H checkPushTag(T t);

    /**
     * 获取规则
     *
     * @param classes 指定匹配对象
     * @return 集合
     */
    public abstract Collection<Class<T>> checkRule(Class<T>... classes);

    /**
     * 匹配失败回调
     *
     * @param t 页面
     */
    public abstract void defeatActivity(T t);

    /**
     * 匹配成功回调
     *
     * @param t 页面
     */
    public abstract void matcherActivity(T t);

    /**
     * 反馈信息
     *
     * @param t 需要反馈的页面
     */
    public abstract boolean feedbackReport(T t);
}
