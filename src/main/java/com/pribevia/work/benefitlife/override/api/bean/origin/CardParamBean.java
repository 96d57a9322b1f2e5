/*
 * Card parameters, all kept as text except isLimit and isReward. The two time windows, recStaTime
 * to recEndTime and useStaTime to useEndTime, are raw strings that nothing here parses.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class CardParamBean extends BaseBean {

    /**
     * These two ints stay 0 when their keys are missing.
     */
    public int isLimit;
    public int isReward;
    public String cardName;
    public String cardDesc;
    public String cardCount;
    public String cardTimes;
    public String type;
    public String unit;
    public String cardId;
    public String recStaTime;
    public String recEndTime;
    public String useStaTime;
    public String useEndTime;
    public String originaPrice;
    public String salePrice;
    public String limitOneNum;
    public String rewardNum;
    public String rewardMax;
    public String themeId;
}
