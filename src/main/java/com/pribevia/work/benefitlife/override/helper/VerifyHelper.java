/*
 * Removes null entries from an order's item list and checks whether a list has any items. build
 * returns a new list even for null input, so calling hasValid on its result tells whether any
 * non-null item remains.
 */
package com.pribevia.work.benefitlife.override.helper;

import com.pribevia.work.benefitlife.bean.NewOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品校验
 */
public final class VerifyHelper {

    private VerifyHelper() {
    }

    /**
     * 去掉空的商品项，返回新列表 (不为 null)
     */
    public static List<NewOrder.InfoBeanX.InfoBean> build(List<NewOrder.InfoBeanX.InfoBean> beans) {
        List<NewOrder.InfoBeanX.InfoBean> result = new ArrayList<>();
        if (beans != null) {
            for (NewOrder.InfoBeanX.InfoBean bean : beans) {
                if (bean != null) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    /**
     * 是否有可显示的商品
     */
    public static boolean hasValid(List<NewOrder.InfoBeanX.InfoBean> beans) {
        return beans != null && !beans.isEmpty();
    }
}
