/*
 * Payload grouping a list of MarketIndexBean entries, one GuideInfoBean and one UserInfoBean; the
 * user type is reused here under the field name storeInfo rather than a user-named field.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.GuideInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.UserInfoBean;

import java.util.List;

public class AmountInfoDataBean extends BaseBean {
    public List<MarketIndexBean> items;
    public GuideInfoBean guideInfo;
    public UserInfoBean storeInfo;

}
