/*
 * Holds card-opening data and merchant details, which arrive either as a raw map under "store" or
 * as a ready row list under "stores". Call build() after the object is filled. When the map
 * exists, it rebuilds stores as label/value rows, and it returns the same object so the call can
 * be chained.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.KeyValueBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.OpenCardBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 开卡信息数据包装类
 */
public class OpenVIPDataBean extends BaseBean {
    @SerializedName("card")
    public OpenCardBean card;// 开卡信息

    @SerializedName("store")
    public Map<String, ?> store;// 商家信息
    @SerializedName("stores")
    public List<KeyValueBean> stores;// 商家信息

    // 数据重新组装
    public OpenVIPDataBean build() {
        try {
            // 商家信息
            if (null != store) {
                stores = new ArrayList<>();
                // The value under the map key "name" is shown under the phone-number label.
                stores.add(new KeyValueBean("商家手机号：", String.valueOf(store.get("name"))));
                stores.add(new KeyValueBean("商家名称：", String.valueOf(store.get("storeName"))));
                String className = String.valueOf(store.get("className"));
                // The category row is optional: a className of "" gives two rows, and "Food" gives
                // three.
                if (!StringHandler.isEmpty(className)) {
                    stores.add(new KeyValueBean("商家类别：", className));
                }
            }
        } catch (Throwable tr) {
            // Errors are only logged, so stores may be left partly built.
            Log.e(tr);
        }
        return this;
    }
}
