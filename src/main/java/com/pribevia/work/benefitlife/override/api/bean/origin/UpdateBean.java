/*
 * Update check result with status, version, download details and optional appStore info;
 * verifyUpdate compares the server version with a given code, and verifyStoreUpdate also requires
 * appStore.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.helper.Log;

public class UpdateBean extends BaseBean {

    public static final int TYPE_HIDE = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FORCE = 2;

    public int Code;

    public int UpdateStatus;
    public String ModifyContent;
    public String DownloadUrl;

    public String ApkMd5;
    public double ApkSize;

    public String VersionCode;
    public String VersionName;

    public String Msg;

    public AppStoreBean appStore;//应用商店
    public boolean clear;

    public boolean verifyStoreUpdate(int code) {
        return appStore != null && verifyUpdate(code);
    }

    /**
     * True only when UpdateStatus is not TYPE_HIDE and VersionCode parses to an int larger than
     * code. Example: status 1, VersionCode "12", code 11 gives true; a null or non-numeric
     * VersionCode throws, is logged and yields false.
     */
    public boolean verifyUpdate(int code) {
        boolean hasUpdate = false;
        try {
            if (UpdateStatus != TYPE_HIDE && Integer.parseInt(VersionCode) > code) {
                hasUpdate = true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return hasUpdate;
    }
}
