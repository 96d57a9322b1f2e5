package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

/**
 * 微信支付数据
 */
public
class WxPayData
    extends BaseBean {

    /**
     * WeChat pay order parameters as the server sends them under "data".
     */
    public static class WXDataBean extends BaseBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and mapped by key.
         */
        @SerializedName("package")
        public String packageX;
        private String noncestr;
        /**
         * Seconds; Gson also accepts the value when it comes quoted.
         */
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
