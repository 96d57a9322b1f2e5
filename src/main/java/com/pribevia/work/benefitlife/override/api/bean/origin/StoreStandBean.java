/*
 * Display stand item with id, title, small and large image URLs and a download URL, matched to
 * JSON by name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class StoreStandBean extends BaseBean {

    public String id;
    public String title;
    public String smallImgUrl;
    public String bigImgUrl;
    public String downloadUrl;
}
