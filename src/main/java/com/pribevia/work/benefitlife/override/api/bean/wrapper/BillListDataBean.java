/*
 * Payload with two BillListBean lists, items and seckills, plus a HotGoodsBean list under the
 * field list.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillListBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.HotGoodsBean;

import java.util.List;

public class BillListDataBean extends BaseBean {

    /**
     * 账单数据
     */
    public List<BillListBean> items;
    /**
     * Same element type as items but a separate list.
     */
    public List<BillListBean> seckills;
    public List<HotGoodsBean> list;
}
