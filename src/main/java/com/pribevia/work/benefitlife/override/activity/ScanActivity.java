/*
 * Shows a full-screen QR scanner. initSetting makes the window title-less and laid out beyond the
 * screen limits, then calls VirtualHelper.hideVirtualKey. initData places the title bar below the
 * status bar and then puts a CaptureFragment into the container, either right away or once camera
 * permission is granted. If the permission is denied, the activity shows a message and closes.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.Manifest;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.king.zxing.CaptureFragment;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.OnPermissionsListener;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.PermissionHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.helper.VirtualHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class ScanActivity extends BaseActivity {

    FrameLayout container;
    MultipleTitleBar mtb_title;

    @Override
    public void initSetting() {
        super.initSetting();
        final Window window = getWindow();
        // requestWindowFeature only takes effect before the content view is set, so initSetting
        // must keep running before the layout is applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        VirtualHelper.hideVirtualKey();
    }

    @Override
    public void initData() {
        try {
            mtb_title.setLeftImage()
                    .setTitle(ResourcesHelper.getString(R.string.scan))
                    .setRightThreeInvisibleImage();
            // The cast needs the title bar's parent in activity_qr to be a ConstraintLayout; any
            // failure in this block is logged and the camera setup below still runs.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mtb_title.getLayoutParams();
            // The top margin is three quarters of the status bar height, e.g. 80 px gives 60 px.
            layoutParams.topMargin = (int) (ViewHelper.getStatusHeight() * 0.75F);
            mtb_title.setLayoutParams(layoutParams);
        } catch (Throwable e) {
            Log.e(e);
        }

        // When checkEachSelfPermission returns true, the camera permission is requested first and
        // the camera opens only on grant; when it returns false, the camera opens at once.
        if (PermissionHelper.checkEachSelfPermission(mContext, Manifest.permission.CAMERA)) {
            requestPermissions(8, new OnPermissionsListener() {
                @Override
                public void onPermissionGranted() {
                    try {
                        openCamera();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onPermissionDenied() {
                    showToast(R.string.permission);
                    finish();
                }
            }, new String[]{Manifest.permission.CAMERA});
        } else {
            openCamera();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_qr;
    }

    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void openCamera() {
        try {
            // replace drops any fragment already in the container, and commitAllowingStateLoss
            // lets the commit go through even after the activity state has been saved.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, CaptureFragment.newInstance())
                    .commitAllowingStateLoss();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

}
