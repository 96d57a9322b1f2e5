/*
 * Table record with a numeric id, a table number string and two card number strings.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class TableBean extends BaseBean {

    public int tableId;
    public String tableNo;

    public String cardNo1;
    public String cardNo2;

}
