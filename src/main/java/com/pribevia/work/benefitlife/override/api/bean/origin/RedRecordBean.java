/*
 * Record of a time, mobile number, money value and id, plus the inherited ParameterBean fields.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

public class RedRecordBean extends ParameterBean {

    public String time;
    public String mobile;
    public String money;
    public String id;
}
