/*
 * Merchant settings form: contact, identity, address with coordinates, region, room number,
 * service text, picture count, and one video.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;

import java.util.List;
import java.util.Map;

/**
 * 设置参数包装类
 */
public class SettingDataBean extends BaseBean {
    public String tel;// 固定电话

    public String id;// 商家id
    public String name;// 商家名字
    public String pic;// 商家图片

    public String address;// 地址
    /**
     * Coordinates are Strings and must be parsed before any numeric use.
     */
    public String latitude;// 纬度
    public String longitude;// 经度

    public String province;// 省
    public String city;// 市
    public String county;// 区
    /**
     * The region is also held as a name map, a full city name and a string list, alongside the
     * province, city and county fields.
     */
    public Map<String, String> areaName;
    public String cityFullName;
    public List<String> area;

    public String roomNumber;// 门牌号
    public String serviceDes;// 服务描述

    public int imageCnt;// 商家图片张数

    @SerializedName("video_pic")
    public String image;// 视频2图片
    @SerializedName("video_url")
    public String video;// 视频2视频
    @SerializedName("video_duration")
    public String duration;// 视频2时长
}
