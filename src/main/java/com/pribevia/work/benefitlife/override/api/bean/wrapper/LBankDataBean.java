/*
 * Payload holding a single list of LBankBean entries under the field items.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.LBankBean;

import java.util.List;

public class LBankDataBean extends BaseBean {
    public List<LBankBean> items;

}
