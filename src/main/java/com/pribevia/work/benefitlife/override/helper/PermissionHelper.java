/*
 * Runs the Android runtime-permission flow for an Activity. requestPermissions decides whether
 * anything needs asking, requestEachPermissions chooses between a rationale dialog and the system
 * prompt, and the remaining checks scan permission names or grant results. Below API 23, or when
 * every permission is already held, the listener is told at once. Otherwise the outcome goes to
 * the Activity's onRequestPermissionsResult, where checkEachPermissionsGranted can read the grant
 * array.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.callback.OnPermissionsListener;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;

public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static void requestPermissions(final Activity activity, final String tip, final int requestCode,
                                          final OnPermissionsListener callback, String... permissions) {
        // An empty or null list returns without calling the listener at all.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // checkEachSelfPermission returns true when at least one permission is missing, so
            // this is the branch that asks.
            if (checkEachSelfPermission(activity, permissions)) {
                // On this path the listener is reached only through the rationale dialog's cancel
                // button.
                requestEachPermissions(activity, tip, requestCode, callback, permissions);
            } else {
                if (callback != null) {
                    callback.onPermissionGranted();
                }
            }
        } else {
            if (callback != null) {
                callback.onPermissionGranted();
            }
        }
    }

    public static void requestEachPermissions(final Activity activity, final String tip, final int requestCode,
                                              final OnPermissionsListener listener, final String... permissions) {
        // If the system wants a rationale for any single permission, the dialog is shown for the
        // whole set.
        if (shouldShowRequestPermissionRationale(activity, permissions)) {
            showRationaleDialog(activity, tip, requestCode, listener, permissions);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * Back presses and outside touches cannot close the dialog, so the user must choose: confirm
     * re-issues the system request with the same code, and cancel reports a denial to the listener
     * or, when there is none, shows a toast.
     */
    public static void showRationaleDialog(final Activity activity, final String tip, final int requestCode,
                                           final OnPermissionsListener listener, final String... permissions) {
        new AlertDialog.Builder(activity)
                .setTitle(ResourcesHelper.getString(R.string.tips))
                .setMessage(tip)
                .setPositiveButton(ResourcesHelper.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ActivityCompat.requestPermissions(activity, permissions, requestCode);
                    }
                })
                .setNegativeButton(ResourcesHelper.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                if (listener == null) {
                                    ToastHandler.builder.display(ResourcesHelper.getString(R.string.permission));
                                } else {
                                    listener.onPermissionDenied();
                                }
                            }
                        })
                .setCancelable(false)
                .show();
    }

    /**
     * Stops at the first permission that needs a rationale; an empty array gives false.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        boolean shouldShow = false;
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                shouldShow = true;
                break;
            }
        }
        return shouldShow;
    }

    /**
     * True means at least one permission is not granted, e.g. one of two missing gives true; an
     * empty array gives false.
     */
    public static boolean checkEachSelfPermission(Activity activity, String... permissions) {
        boolean checked = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                checked = true;
                break;
            }
        }
        return checked;
    }

    /**
     * An empty array counts as granted; any entry other than PERMISSION_GRANTED (0), such as
     * PERMISSION_DENIED (-1), makes the result false.
     */
    public static boolean checkEachPermissionsGranted(int... grantResults) {
        boolean granted = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        return granted;
    }
}
