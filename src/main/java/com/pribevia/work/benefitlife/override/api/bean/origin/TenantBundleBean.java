/*
 * Merchant onboarding record with name, address, region, shop and ID photos, bank, account,
 * contact, rate, industry class and ID number fields, grouped under the numbered section comments.
 * updateBusiness and updateImage each set one field from their first vararg and return this for
 * chaining, while copy pulls every field from another instance, with code finally taken from
 * StringHandler.defVal(rate, code). Each of the three methods catches and logs any Throwable
 * instead of throwing.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;

public class TenantBundleBean extends BaseBean {

    public String resMsg;

    //0.商户名称
    public String mchntName;

    //1.商户地址
    public String contactAddr;

    //2.商户所在地区
    public String province;
    public String city;
    public String district;
    public String address;

    //3.商户 门脸照 & 门头照
    public String shopHeader;//门脸照
    public String shopFront;//门头照

    //4.商户（个体工商）营业执照
    public String licenseExpireDt;
    public String cardStartDt;

    //5.商户（个体工商）联系人身份证正反面
    public String certMeet;
    public String cardCorrect;
    public String certCorrect;
    public String certOpposite;

    //6.打款银行
    public String pmsBankNo;
    public String pmsBankName;

    //7.商户银行账号
    public String account;

    //8.商户（个体工商）联系方式
    public String mobile;

    //9.费率
    public String rate;

    //10.行业类别名称（大类id，大类名称；次大类id，次大类名称；子类id，子类名称；）
    public String business;
    public String oneClassId;
    public String oneClassName;
    public String twoClassId;
    public String twoClassName;
    public String threeClassId;
    public String threeClassName;

    //11.商户行业代码
    public String code;

    //12.联系微信号
    public String weixinNum;

    //13.商户（个体工商）联系人姓名
    public String realName;
    //身份证号
    public String cardNo;
    public String certNo;

    /**
     * Varargs let callers pass zero or more values: no argument or a null array sets business to
     * null, otherwise only the first element is stored and the rest are ignored. Example:
     * updateBusiness("a", "b") stores "a".
     */
    public TenantBundleBean updateBusiness(String... business) {
        try {
            this.business = business != null && business.length > 0 ? business[0] : null;
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return this;
    }

    /**
     * type picks the photo slot: 1 shopHeader, 2 shopFront, 3 certMeet, 4 cardCorrect, 5
     * certCorrect, 6 certOpposite; any other type changes nothing. The path is the first vararg or
     * null when none is given, so updateImage(2) clears shopFront.
     */
    public TenantBundleBean updateImage(int type, String... image) {
        try {
            String path = image != null && image.length > 0 ? image[0] : null;
            switch (type) {
                case 1:
                    shopHeader = path;
                    break;
                case 2:
                    shopFront = path;
                    break;
                case 3:
                    certMeet = path;
                    break;
                case 4:
                    cardCorrect = path;
                    break;
                case 5:
                    certCorrect = path;
                    break;
                case 6:
                    certOpposite = path;
                    break;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return this;
    }

    /**
     * A null bundle leaves this instance unchanged. Fields are assigned one by one as references;
     * if StringHandler.defVal throws at the end, every other field is already copied and code
     * keeps bundle.code.
     */
    public TenantBundleBean copy(TenantBundleBean bundle) {
        if (bundle != null) {
            try {
                this.resMsg = bundle.resMsg;
                this.mchntName = bundle.mchntName;
                this.contactAddr = bundle.contactAddr;
                this.province = bundle.province;
                this.city = bundle.city;
                this.district = bundle.district;
                this.address = bundle.address;
                this.shopHeader = bundle.shopHeader;
                this.shopFront = bundle.shopFront;
                this.pmsBankNo = bundle.pmsBankNo;
                this.pmsBankName = bundle.pmsBankName;
                this.mobile = bundle.mobile;
                this.cardNo = bundle.cardNo;
                this.realName = bundle.realName;
                this.certNo = bundle.certNo;
                this.cardStartDt = bundle.cardStartDt;
                this.licenseExpireDt = bundle.licenseExpireDt;
                this.certMeet = bundle.certMeet;
                this.cardCorrect = bundle.cardCorrect;
                this.certCorrect = bundle.certCorrect;
                this.certOpposite = bundle.certOpposite;
                this.account = bundle.account;
                this.business = bundle.business;
                this.code = bundle.code;
                this.rate = bundle.rate;
                this.oneClassId = bundle.oneClassId;
                this.oneClassName = bundle.oneClassName;
                this.twoClassId = bundle.twoClassId;
                this.twoClassName = bundle.twoClassName;
                this.threeClassId = bundle.threeClassId;
                this.threeClassName = bundle.threeClassName;
                this.weixinNum = bundle.weixinNum;
                // Runs after the plain copy of code, so the stored code is the result of
                // StringHandler.defVal(bundle.rate, bundle.code); the earlier assignment only
                // stands if this call throws.
                this.code = StringHandler.defVal(bundle.rate, bundle.code);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return this;
    }
}
