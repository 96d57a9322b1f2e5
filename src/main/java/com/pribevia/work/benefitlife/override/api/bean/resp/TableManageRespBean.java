package com.pribevia.work.benefitlife.override.api.bean.resp;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.TableManageDataBean;

/**
 * Response envelope whose data payload is read as TableManageDataBean.
 */
public
class TableManageRespBean
    extends BaseRespBean {
    public TableManageDataBean data;
}
