/*
 * Three money values held as strings: startMoney, endMoney and sendMony.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class SendMoneyBean extends BaseBean {

    public String startMoney;
    public String endMoney;
    public String sendMony;
}
