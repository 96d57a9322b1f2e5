/*
 * Settlement-standard page data: a QR code link, a list of note lines, and the list of standard
 * items.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.StoreStandBean;

import java.util.List;

/**
 * 入驻标准数据包装类
 */
public class StoreStandDataBean extends BaseBean {
    public String codeUrl;// 二维码链接
    public List<String> noteList;
    public List<StoreStandBean> itemList;
}
