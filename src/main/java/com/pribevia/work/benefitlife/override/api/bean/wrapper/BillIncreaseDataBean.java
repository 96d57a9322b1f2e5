/*
 * Payload holding a single list of BillIncreaseBean entries under the field items.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillIncreaseBean;

import java.util.List;

public class BillIncreaseDataBean extends BaseBean {

    public List<BillIncreaseBean> items;
}
