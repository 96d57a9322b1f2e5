/*
 * Receives a BDLocation on success, or only the int type on failure.
 */
package com.pribevia.work.benefitlife.override.callback;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    void successful(int type, BDLocation location);
    void failure(int type);
}
