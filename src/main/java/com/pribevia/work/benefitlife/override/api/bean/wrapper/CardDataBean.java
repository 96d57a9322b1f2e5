/*
 * Payload with an int cardPage and two CardBean lists, cardDatas and extenDatas, that share one
 * element type.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CardBean;

import java.util.List;

public class CardDataBean extends BaseBean {
    public int cardPage;
    public List<CardBean> cardDatas;
    public List<CardBean> extenDatas;
}
