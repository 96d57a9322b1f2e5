/*
 * A parameter bean extended with paging (the current page and the page total), a page title, and
 * the table list for one page.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TableBean;

import java.util.List;

/**
 * 桌台管理数据包装类
 */
public class TableManageDataBean extends ParameterBean {
    public int page;
    public int pageTotal;
    public String pageTitle;
    public List<TableBean> list;
}
