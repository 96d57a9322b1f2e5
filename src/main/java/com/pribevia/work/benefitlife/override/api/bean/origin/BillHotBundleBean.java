/*
 * Bundle description in which every value is a string. The build methods turn arbitrary objects
 * into text and return this, so calls chain.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.Gson;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class BillHotBundleBean extends BaseBean {

    public String title;
    public String summary;
    public String logo;
    public String booking;
    public String closingDate;
    public String offerNum;
    public String limitNum;
    public String orgPrice;
    public String price;
    public String peoType;
    public String invite_amount;
    public String startTime;
    public String endTime;
    public String master;
    public String setMealDetails;
    public String album;

    public <T> BillHotBundleBean buildLogo(T logo) {
        // Uses String.valueOf, so a null logo becomes the text "null".
        this.logo = String.valueOf(logo);
        return this;
    }

    public <T> BillHotBundleBean buildMaster(T master) {
        // master, album and setMealDetails hold JSON text made by a fresh Gson. For example, a
        // list of "a" and "b" gives ["a","b"], and null gives "null".
        this.master = new Gson().toJson(master);
        return this;
    }

    public <T> BillHotBundleBean buildAlbum(T album) {
        this.album = new Gson().toJson(album);
        return this;
    }

    public <T> BillHotBundleBean buildMealDetails(T setMealDetails) {
        this.setMealDetails = new Gson().toJson(setMealDetails);
        return this;
    }
}
