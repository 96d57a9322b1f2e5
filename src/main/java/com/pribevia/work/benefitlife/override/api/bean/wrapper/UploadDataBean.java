/*
 * A parameter bean for uploads: local and server locations for an image under several name pairs,
 * plus an ID.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;

/**
 * 上传数据包装类
 */
public class UploadDataBean extends ParameterBean {
    public String path;// 本地图片地址
    public String url;// 服务器图片地址

    public String picPath;
    public String imgUrl;
    public String imgPath;

    public String id;// ID
}
