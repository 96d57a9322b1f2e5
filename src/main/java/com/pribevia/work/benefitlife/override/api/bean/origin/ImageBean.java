/*
 * Image record built either from an id and path or from a pic and check state; each two-argument
 * constructor fills only its own two fields and leaves the rest null or zero.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class ImageBean extends BaseBean {

    public String imgPath;
    public int is_check;
    public String pic;
    public String id;

    public ImageBean() {
        super();
    }

    public ImageBean(String id, String imgPath) {
        this();
        this.id = id;
        this.imgPath = imgPath;
    }

    public ImageBean(String pic, int isCheck) {
        this();
        this.pic = pic;
        this.is_check = isCheck;
    }

}
