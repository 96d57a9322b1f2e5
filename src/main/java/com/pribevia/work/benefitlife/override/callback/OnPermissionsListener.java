package com.pribevia.work.benefitlife.override.callback;

//permission result callback interface
public interface OnPermissionsListener {
    /**
     * Permission request outcomes, one method each for granted and denied.
     */
    void onPermissionGranted();

    void onPermissionDenied();
}
