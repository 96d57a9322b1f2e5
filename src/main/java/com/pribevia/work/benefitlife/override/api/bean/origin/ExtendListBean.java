/*
 * List-item model whose flag starts with a fixed default label and whose huiSubClassList array is
 * read into items as ExtendBean entries.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtendListBean extends ParameterBean {

    public String id;
    /**
     * When parsed by Gson, the no-arg constructor runs this initializer first, so the default
     * label stays only if the JSON has no flag key.
     */
    public String flag = "拼团活动";
    public String title;
    public String orderNum;
    public String pic;
    public String typeName;
    public String shopUseNum;
    public String butName;

    @SerializedName("default_shop_num")
    public String shopNumber;

    @SerializedName("huiSubClassList")
    public List<ExtendBean> items;

}
