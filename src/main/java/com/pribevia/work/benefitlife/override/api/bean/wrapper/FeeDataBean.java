/*
 * Gson-mapped payload of fee settings in which every field except title takes its value from an
 * annotated JSON key. Fields come in numbered groups: three FeeTitleBean distance levels plus an
 * add-on, four FeeTimeBean consume entries with a list of time strings, a parallel FeeTitleBean
 * set read from tp_ keys, and three FeeOrderBean reward entries. Beside these sit a ThirdBean
 * list, a ThirdRoleBean, status flags, and paired label and title strings.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.FeeOrderBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.FeeTimeBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.FeeTitleBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ThirdBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ThirdRoleBean;

import java.util.List;

public class FeeDataBean extends BaseBean {

    /**
     * 派费等级一
     */
    @SerializedName("distance_fee_1")
    public FeeTitleBean distance1;
    /**
     * 派费等级二
     */
    @SerializedName("distance_fee_2")
    public FeeTitleBean distance2;
    /**
     * 派费等级三
     */
    @SerializedName("distance_fee_3")
    public FeeTitleBean distance3;
    /**
     * 追加派费
     */
    @SerializedName("distance_add_fee")
    public FeeTitleBean distance;
    /**
     * consume_reward_fee_1 to _4 map to consume1 to consume4 in order; Gson ignores any further
     * numbered key unless a field is added for it.
     */
    @SerializedName("consume_reward_fee_1")
    public FeeTimeBean consume1;
    @SerializedName("consume_reward_fee_2")
    public FeeTimeBean consume2;
    @SerializedName("consume_reward_fee_3")
    public FeeTimeBean consume3;
    @SerializedName("consume_reward_fee_4")
    public FeeTimeBean consume4;
    /**
     * Gson builds this List<String> from the JSON array under consume_time_set.
     */
    @SerializedName("consume_time_set")
    public List<String> consumeTimer;
    /**
     * third1 to third3 and third mirror distance1 to distance3 and distance, with the same
     * FeeTitleBean type, but are read from the tp_-prefixed keys.
     */
    @SerializedName("tp_distance_fee_1")
    public FeeTitleBean third1;
    @SerializedName("tp_distance_fee_2")
    public FeeTitleBean third2;
    @SerializedName("tp_distance_fee_3")
    public FeeTitleBean third3;
    @SerializedName("tp_distance_add_fee")
    public FeeTitleBean third;
    /**
     * 三方配送封装数据
     */
    @SerializedName("items")
    public List<ThirdBean> items;
    /**
     * Single ThirdRoleBean read from the key eleRole.
     */
    @SerializedName("eleRole")
    public ThirdRoleBean role;
    /**
     * reward1 to reward3 come from distance_reward_fee_1 to _3 and use FeeOrderBean, not the
     * FeeTitleBean of the distance fields.
     */
    @SerializedName("distance_reward_fee_1")
    public FeeOrderBean reward1;
    @SerializedName("distance_reward_fee_2")
    public FeeOrderBean reward2;
    @SerializedName("distance_reward_fee_3")
    public FeeOrderBean reward3;
    /**
     * Integer flag from is_dispatch; the Java name says distance while the key says dispatch.
     */
    @SerializedName("is_dispatch")
    public int distanceState;
    /**
     * 即时配送提示文字
     */
    @SerializedName("dispatch_title")
    public String distanceTitle;
    /**
     * The only field here without an annotation, so Gson matches it to the key title by field name
     * under default naming.
     */
    public String title;
    /**
     * Unlike the int thirdState below, this flag is a String, read from is_third_party_open.
     */
    @SerializedName("is_third_party_open")
    public String thirdOpen;
    /**
     * 三方是否开启
     */
    @SerializedName("is_third_party")
    public int thirdState;
    /**
     * 直接配送提示文字
     */
    @SerializedName("tp_dispatch_title")
    public String thirdTitle;
    /**
     * Reward and consume groups each get a label and a title string, from the distance_reward_*
     * and consume_reward_* keys respectively.
     */
    @SerializedName("distance_reward_label")
    public String rewardLabel;
    @SerializedName("distance_reward_title")
    public String rewardTitle;
    @SerializedName("consume_reward_label")
    public String consumeLabel;
    @SerializedName("consume_reward_title")
    public String consumeTitle;
}
