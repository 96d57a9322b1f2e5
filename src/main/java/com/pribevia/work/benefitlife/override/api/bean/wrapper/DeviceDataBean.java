/*
 * Payload with a boolean flag named clear and a list of DeviceBean entries under items.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.DeviceBean;

import java.util.List;

public class DeviceDataBean extends BaseBean {
    public boolean clear;
    public List<DeviceBean> items;
}
