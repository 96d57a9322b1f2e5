/*
 * Exposes inherited update fields through eleven getters. Each getter returns one field unchanged,
 * with no conversion or null handling, covering the status code, message, update mode, version,
 * change notes, download link, size, checksum, store info and clear flag.
 */
package com.pribevia.work.benefitlife.override.api.bean.wrapper;

import com.pribevia.work.benefitlife.override.api.bean.origin.AppStoreBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.UpdateBean;

/**
 * 更新数据包装类
 */
public class UpdateDataBean extends UpdateBean {
    // 状态码，可忽略
    public int getCode() {
        return Code;
    }

    // 状态描述，可忽略
    public String getMsg() {
        return Msg;
    }

    // 更新状态，0-拒绝用户，1-建议用户，2-强制用户
    public int getUpdateStatus() {
        return UpdateStatus;
    }

    /**
     * The version code is a String here, so compare it numerically only after parsing.
     */
    public String getVersionCode() {
        return VersionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public String getModifyContent() {
        return ModifyContent;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public double getApkSize() {
        return ApkSize;
    }

    public String getApkMd5() {
        return ApkMd5;
    }

    public AppStoreBean getAppStore() {
        return appStore;
    }

    public boolean isClear() {
        return clear;
    }
}
