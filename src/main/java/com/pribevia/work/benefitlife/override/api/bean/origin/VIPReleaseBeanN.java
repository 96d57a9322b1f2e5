/*
 * Holds a VIP card release. The Gson-mapped fields carry the server data, and the transient fields
 * hold display text that build fills in. build first runs verifyDate to clear start and end where
 * needed, then switches on type to set ones, twos, titles, names and describes. Some cases also
 * set types, images, others and date, and the coupon and service-card cases rewrite type itself.
 * buildDatetime is static, reads no instance state, and turns the start and end pair into a dotted
 * range.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * VIP卡发布
 */
public
class VIPReleaseBeanN
    extends ParameterBean {
    @SerializedName("gainType")
    public int type;    //类型
    @SerializedName("gainId")
    public String id;    //VIP卡id
    @SerializedName("gainName")
    public String name;    //VIP卡名称
    @SerializedName("gainLable")
    public String flag;    //VIP卡标签名
    @SerializedName("gainPrice")
    public String price;    //VIP卡金额
    @SerializedName("gainNum")
    public String number;    //VIP卡数量
    @SerializedName("gainLableDesc")
    public String tips;    //标签描述
    @SerializedName("gainDesc")
    public String describe;    //描述详情
    @SerializedName("cardId")
    public String cid;    //商家cardId
    @SerializedName("bussUserId")
    public String bid;    //商家bussUserId
    @SerializedName("startDate")
    public String start;    //活动开始时间
    @SerializedName("endDate")
    public String end;    //活动结束时间
    @SerializedName("disFirst")
    public String discount;    //首单折扣
    @SerializedName("limitPrice")
    public String limit;    //低消
    @SerializedName("disOut")
    public List<VIPDiscountBean> discounts;    //外卖折扣集合
    @SerializedName("disOutDel")
    public String del;    //外卖折扣是否去重
    @SerializedName("imgLogo")
    public String image;    //VIP卡logo的url
    @SerializedName("imgDetail")
    public String detail;    //VIP卡图片url

    /* 转换参数 */
    public transient String date;
    /**
     * Transient, so Gson neither reads nor writes it. build sets 1 for type 21 and 2 for type 60,
     * and leaves it untouched for every other type.
     */
    public transient int types;
    public transient String images;
    public transient String titles;
    public transient String describes;
    public transient String ones;
    public transient String twos;
    public transient String others;
    public transient String names;

    /**
     * verifyDate runs before the switch because the title and type choices below test start and
     * end after clearing. Any Throwable is logged and the partly filled bean is still returned. A
     * type with no case leaves all display fields unchanged.
     */
    public
    VIPReleaseBeanN build() {
        try {
            verifyDate();
            switch (type) {
                case 1:    //首单折扣
                    // When getDouble gives 0 or less the text reads no discount. Otherwise the raw
                    // string is used as is, so "8.5" gives "8.5折".
                    ones = 0 >= NumberHelper.getDouble(discount) ? "无折扣"
                        : String.format("%s折", discount);
                    twos = "首单折扣";
                    titles = "开卡送";
                    names = "首次折扣";
                    describes = "顾客首次消费使用";
                    break;
                case 2: {    //外卖折扣
                    List<Double> list = new ArrayList<>();
                    StringBuilder builder = new StringBuilder();
                    // Each tier adds its parsed rate to list and a "start-end元rate折扣" phrase plus
                    // a full-width comma. The trailing comma is cut only when at least one tier
                    // exists.
                    for (VIPDiscountBean bean : discounts) {
                        list.add(NumberHelper.getDoubleN(bean.discount));
                        builder.append(String.format("%s-%s元%s折扣",
                            bean.start, bean.end, bean.discount));
                        builder.append("，");
                    }
                    if (! discounts.isEmpty()) {
                        builder.setLength(builder.length() - 1);
                    }
                    // After sorting, first is the lowest rate and last the highest. With parsed
                    // rates 9.0 and 8.5, ones becomes "8.5折起" and names "外卖8.5-9.0折", because %s
                    // prints a Double with its decimal. With no tiers, get(0) throws and the catch
                    // in build logs it.
                    Collections.sort(list);
                    double first = list.get(0);
                    double last = list.get(list.size() - 1);
                    ones = String.format("%s折起", first);
                    twos = "外卖折扣";
                    titles = "开卡送";
                    names = String.format("外卖%s-%s折", first, last);
                    describes = String.valueOf(builder);
                }
                break;
                case 3:    //日常折扣
                    ones = 0 >= NumberHelper.getDouble(discount) ? "无折扣"
                        : String.format("%s折", discount);
                    twos = "日常折扣";
                    titles = "开卡送";
                    names = "普通折扣";
                    describes = "顾客平时消费使用";
                    break;
                case 21: {    //开卡送/月月送（多个）
                    types = 1;
                    // An empty start, including one cleared by verifyDate, picks the monthly
                    // label. number is inserted as given, so "3" with a start gives "开卡送-3个".
                    titles = String.format(StringHandler.isEmpty(start) ? "月月送-%s个"
                        : "开卡送-%s个", number);
                    images = image;
                    names = name;
                    describes = describe;
                    others = String.format("价值：%s元", price);
                    date = buildDatetime(start, end);
                }
                break;
                case 60: {    //话费券
                    types = 2;
                    ones = String.format("¥%s", price);
                    twos = "话费券";
                    titles = String.format("开卡送-%s张", number);
                    names = name;
                    describes = describe;
                    date = String.format("促销活动：%s", buildDatetime(start, end));
                }
                break;
                case 25:
                case 41: {    //打折券
                    ones = String.format("%s折", price);
                    twos = "打折券";
                    titles = String.format(StringHandler.isEmpty(start) ? "月月送-%s张"
                        : "开卡送-%s张", number);
                    // getDoubleRN decides whether a minimum spend applies: 0 or less means
                    // unrestricted, otherwise limit "50" gives "满50元可用".
                    names = 0 >= NumberHelper.getDoubleRN(limit) ? "无限制使用"
                        : String.format("满%s元可用", limit);
                    // type is recomputed from the current dates: 25 when StringHandler.isNull
                    // holds for start and end, otherwise 41. The code returned therefore follows
                    // the dates, not the input type.
                    type = StringHandler.isNull(new String[]{start, end}) ? 25 : 41;
                    describes = buildDatetime(start, end);
                }
                break;
                case 26:
                case 42: {    //代金券
                    ones = String.format("¥%s", price);
                    twos = "代金券";
                    titles = String.format(StringHandler.isEmpty(start) ? "月月送-%s张"
                        : "开卡送-%s张", number);
                    names = 0 >= NumberHelper.getDoubleRN(limit) ? "无限制使用"
                        : String.format("满%s元可用", limit);
                    // The same date-based rewrite, between 26 and 42.
                    type = StringHandler.isNull(new String[]{start, end}) ? 26 : 42;
                    describes = buildDatetime(start, end);
                }
                break;
                case 27:
                case 43: {    //服务卡
                    // number is a use count here, so "5" gives "5次", and titles has no count.
                    ones = String.format("%s次", number);
                    twos = "服务卡";
                    titles = StringHandler.isEmpty(start) ? "月月送"
                        : "开卡送";
                    names = name;
                    // The same date-based rewrite, between 27 and 43.
                    type = StringHandler.isNull(new String[]{start, end}) ? 27 : 43;
                    describes = buildDatetime(start, end);
                }
                break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    private
    void verifyDate() {
        try {
            boolean state = Arrays.asList(25, 26, 27).contains(type);
            if (state) {
                start = "";
                end = "";
            } else {
                start = StringHandler.defVal(start).contains("0000") ? "" : start;
                end = StringHandler.defVal(end).contains("0000") ? "" : end;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Returns an empty string when StringHandler.isNull holds for the pair. Otherwise every dash
     * in each date becomes a dot and the two are joined with a dash, so a yyyy-MM-dd pair comes
     * out as yyyy.MM.dd-yyyy.MM.dd.
     */
    public static
    String buildDatetime(String start,
                         String end) {
        boolean state = StringHandler.isNull(new String[]{start, end});
        if (state) {
            return "";
        }
        String format = "yyyy.MM.dd";
        String output = String.format("%s-%s",
            state ? StringHandler.formatDate(
                format, StringHandler.getMonthFirstDay()
            ) : start.replaceAll("-", "."),
            state ? StringHandler.formatDate(
                format, StringHandler.getMonthLastDay()
            ) : end.replaceAll("-", "."));
        return output;
    }
}
