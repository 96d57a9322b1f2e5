/*
 * Flat share payload with three overlapping groups of fields (title, content, url, imgUrl; link,
 * icon, describe; path, pic, erweimaUrl), all matched to JSON by name.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

public class ShareBean extends BaseBean {

    public String title;
    public String content;
    public String url;
    public String imgUrl;

    public String link;
    public String icon;
    public String describe;

    public String path;
    public String pic;
    public String erweimaUrl;
}
