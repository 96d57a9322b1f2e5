/*
 * Withdrawal limits, available balance and instructions, all held as strings that callers must
 * parse before comparing amounts.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public
class WithdrawBean
    extends BaseBean {
    public String max_price;    //最大提现金额
    public String min_price;    //最小提现金额
    public String money;    //可提现余额
    public String matters_info;    //提现说明
}
