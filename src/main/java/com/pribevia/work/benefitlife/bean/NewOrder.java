/*
 * Order list response for the newer endpoint: a list of InfoBeanX orders plus a TitleNumBean with
 * one count per order state. InfoBeanX nests three row types: InfoBean for goods, Active for
 * discount lines and RefundBean for refunds. RefundBean.pro reuses InfoBean, so refunded goods
 * share the shape of ordered goods. Some order fields are public and read directly, others are
 * private behind getters, so a field's access modifier decides how callers reach it.
 */
package com.pribevia.work.benefitlife.bean;

import java.util.List;

/**
 * 订单列表（新接口）：订单及各状态数量。
 */
public class NewOrder {

    /**
     * May be null; nothing here defaults it to an empty list.
     */
    private List<InfoBeanX> info;
    private TitleNumBean titleNum;

    public List<InfoBeanX> getInfo() {
        return info;
    }

    public TitleNumBean getTitleNum() {
        return titleNum;
    }

    /**
     * Amounts are kept as strings, several with a sibling ending in Str or _str, such as
     * commission and commissionStr, voucher and voucherStr, or pack_money and pack_money_str. Each
     * pair is two independent fields, so changing one never updates the other.
     */
    public static class InfoBeanX {

        /**
         * The goods list sits in a public field named Info with a capital I, and getInfo returns
         * that same list.
         */
        public List<InfoBean> Info;
        public String type;
        public String name;
        public String tel;
        public String mode;
        public String remark;
        public String redbag;
        public String sj_pay_price;
        public String commission;
        public String commissionStr;
        public String distributionMoney;
        public String distributionStr;
        public String dispatchFee;
        public String dispatchFeeStr;
        public String takeoutDiscount;
        public String takeoutDiscountStr;
        public String voucher;
        public String voucherStr;
        public String dispatch_mobile;
        public String dispatch_state_info;
        public String qrCode;
        public String qrTips;
        public String is_send;
        public String amount;
        public String chengjiao_price;
        public String discount_money;
        public String input_time;
        public String order_id;
        public String orderType;
        public String pay_price;
        public String state;
        public String storeName;
        public String sum_money;
        public String coupon_money;
        public String coupon_money_str;
        public String peisong_money;
        public String peisong_money_str;
        public String ziti_money;
        public String ziti_money_str;
        public String pack_money;
        public String pack_money_str;
        public String zhuohao_people_str;
        public String zhuohao_people_pic;
        /**
         * dispatch_state and is_dispatch are ints and read 0 when not set. The other status
         * values, such as state and is_send, are strings and read null.
         */
        public int dispatch_state;
        public int is_dispatch;
        /**
         * A plain public boolean, false by default and tied to no other field in this class.
         */
        public boolean selected;
        private String address;
        private String mobile;
        private String isVip;
        private String is_zd;
        private String is_printing;
        private String succed_time;
        private String s_amount;
        private String reason;
        private String returnId;
        private String refund;
        private String refund_txt;
        private String price;
        private String discount;
        private String people_num;
        private String zhuohao;
        private String selfTime;
        private List<Active> discount_act;
        /**
         * The order also carries its own amount, s_amount, reason, returnId and succed_time
         * fields, separate from the ones in each RefundBean.
         */
        private List<RefundBean> returnInfo;

        public List<InfoBean> getInfo() {
            return Info;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getState() {
            return state;
        }

        public String getType() {
            return type;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getIs_send() {
            return is_send;
        }

        public String getIs_zd() {
            return is_zd;
        }

        public String getIs_printing() {
            return is_printing;
        }

        public String getInput_time() {
            return input_time;
        }

        public String getSucced_time() {
            return succed_time;
        }

        public String getAmount() {
            return amount;
        }

        public String getS_amount() {
            return s_amount;
        }

        public String getReason() {
            return reason;
        }

        public String getReturnId() {
            return returnId;
        }

        public String getRefund() {
            return refund;
        }

        public String getRefund_txt() {
            return refund_txt;
        }

        public String getSum_money() {
            return sum_money;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getPrice() {
            return price;
        }

        /**
         * price, pay_price, chengjiao_price, sum_money and amount are separate strings; no getter
         * derives one from another.
         */
        public String getChengjiao_price() {
            return chengjiao_price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getPeople_num() {
            return people_num;
        }

        public String getZhuohao() {
            return zhuohao;
        }

        public String getSelfTime() {
            return selfTime;
        }

        public List<Active> getDiscount_act() {
            return discount_act;
        }

        public List<RefundBean> getReturnInfo() {
            return returnInfo;
        }

        /**
         * One goods line. title, pic, num, price and pay_price are public and also have getters,
         * while param, chexing and fw_num are reachable only through getters.
         */
        public static class InfoBean {

            public String title;
            public String pic;
            public String num;
            public String price;
            public String pay_price;
            private String param;
            private String chexing;
            private String fw_num;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getParam() {
                return param;
            }

            public String getChexing() {
                return chexing;
            }

            public String getFw_num() {
                return fw_num;
            }
        }

        /**
         * One entry of discount_act: a name with its money as text.
         */
        public static class Active {

            private String name;
            private String money;

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }
        }

        public static class RefundBean {

            private String amount;
            private String s_amount;
            private String reason;
            private String returnId;
            private String succed_time;
            /**
             * Resolves to InfoBeanX.InfoBean, the same class as the order's goods list, so the
             * same code can handle a refunded item and an ordered item.
             */
            private List<InfoBean> pro;

            public String getAmount() {
                return amount;
            }

            public String getS_amount() {
                return s_amount;
            }

            public String getReason() {
                return reason;
            }

            public String getReturnId() {
                return returnId;
            }

            public String getSucced_time() {
                return succed_time;
            }

            public List<InfoBean> getPro() {
                return pro;
            }
        }
    }

    /**
     * Seven per-state counts, allNum through returnNum, kept as strings; nothing here checks that
     * the parts add up to allNum.
     */
    public static class TitleNumBean {

        private String allNum;
        private String waitNum;
        private String ingNum;
        private String usedNum;
        private String okNum;
        private String refundNum;
        private String returnNum;

        public String getAllNum() {
            return allNum;
        }

        public String getWaitNum() {
            return waitNum;
        }

        public String getIngNum() {
            return ingNum;
        }

        public String getUsedNum() {
            return usedNum;
        }

        public String getOkNum() {
            return okNum;
        }

        public String getRefundNum() {
            return refundNum;
        }

        public String getReturnNum() {
            return returnNum;
        }
    }
}
