/*
 * ParameterBean subtype adding a string index, a title string and a MarketIndexBean list, the same
 * element type AmountInfoDataBean holds in its items.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;

import java.util.List;

public class MarketIndexDataBean extends ParameterBean {

    /**
     * 返回的指数值
     */
    public String index;
    /**
     * 额外数据，指数下面的一块灰色背景区域数据
     */
    public List<MarketIndexBean> items;

    public String title;
}
