/*
 * Staff member model whose getName decides which text to show: the authenticated name when state
 * is 0 and the mobile checks pass, otherwise tips, or an empty string. setType returns this so it
 * can be chained right after construction.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.handler.MobileHandler;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;

public class StaffBean extends BaseBean {

    public String id;
    public String mobile;

    @SerializedName("authenticate_name")
    public String name;
    @SerializedName("is_authenticate")
    public int state;

    public boolean delete;
    public String tips;

    public String change;

    public int type;

    public StaffBean setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Starts from an empty string, so state 0 with neither check passing returns "", and any
     * exception is logged and also returns "". Example: state 0, change filtered to empty and
     * mobile accepted by MobileHandler.mobile gives name.
     */
    public String getName() {
        String msg = "";
        try {
            if (state == 0) {
                String change = StringHandler.filter(this.change);
                String mobile = StringHandler.filter(this.mobile);
                // Show the name when no changed number is pending and the mobile is valid, or when both match
                if (StringHandler.isEmpty(change) && MobileHandler.mobile(mobile) || StringHandler.equals(change, mobile)) {
                    msg = name;
                }
            } else {
                // Any non-zero state, not just 1, returns tips, which may be null.
                msg = tips;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return msg;
    }
}
