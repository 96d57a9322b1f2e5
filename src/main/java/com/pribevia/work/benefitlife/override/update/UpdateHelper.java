/*
 * Checks the server for a newer app version, shows an update prompt, and then either opens an app
 * store page or downloads and installs the APK. checkUpdate posts the request and passes the
 * response to the caller's callback. It then hands the first data entry to showUpdateDialog unless
 * the status handler took it or an AskCallback opts out. The dialog listener handles the cancel,
 * confirm and install actions, and confirm can start downloadApk, whose success path calls
 * installApk after a delay. installApk launches the installer only for an existing APK whose
 * package name and signatures match the installed app.
 */
package com.pribevia.work.benefitlife.override.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.DownloadHelper;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.base.DCallback;
import com.pribevia.work.benefitlife.override.api.base.FileHelper;
import com.pribevia.work.benefitlife.override.api.base.MediaHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.AppStoreBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.UpdateBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UpdateRespBean;
import com.pribevia.work.benefitlife.override.callback.AskCallback;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.DeviceHelper;
import com.pribevia.work.benefitlife.override.helper.LaunchHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.widget.UpdateDialog;
import com.pribevia.work.benefitlife.utils.Config;

import java.io.File;
import java.util.Arrays;

public final class UpdateHelper {

    private UpdateHelper() {
    }

    public static void checkUpdate(final Context context, final Callback<UpdateRespBean, Throwable> callback, Integer... params) {
        // StringHandler.find picks the state from params, with 0 as the other candidate. Only a
        // state above 0 lets hideOrShowDialog show or dismiss the activity's loading dialog, so
        // with state 0 the check runs without one.
        int state = StringHandler.find(0, params);
        try {
            if (!NetworkHelper.hasConnected()) {
                // Without a connection no request is sent and the callback is not called; only a
                // toast is shown.
                showToast(StringHelper.getNetworkString());
                hideOrShowDialog(context, state);
            } else {
                // The trailing true makes hideOrShowDialog show the loading dialog. Each exit path
                // below dismisses it again.
                hideOrShowDialog(context, state, true);
                IntrepidApplication application = IntrepidApplication.getInstance();
                // version_name is a literal here, not read from the installed package.
                RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/Update.php")).tag(context)
                        .params("id", application.getId())
                        .params("pid", application.getPid())
                        .params("token", application.getToken())
                        .params("version_name", "v1.5.2")
                        .params("supplier", DeviceHelper.generateBrandInfo()), new Callback<UpdateRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(UpdateRespBean response) {
                        boolean ask = false;
                        try {
                            // The caller receives the raw response through callbackHandler before
                            // any dialog is shown.
                            callbackHandler(callback, response);
                            if (callback instanceof AskCallback) {
                                // An AskCallback that returns true suppresses the update dialog. A
                                // non-Boolean result throws on the cast, is logged, and leaves ask
                                // false.
                                ask = (Boolean) ((AskCallback) callback).ask();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        try {
                            // The dialog appears only when statusCodeHandler returns false. An
                            // empty data list throws here and is logged, and the loading dialog is
                            // still dismissed below.
                            if (!StatusHandler.statusCodeHandler(context, response) && !ask) {
                                showUpdateDialog(context, callback, response.data.get(0));
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        hideOrShowDialog(context, state);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A network failure is reported by toast and log only; the caller's
                        // callback is not told.
                        showToast(StringHelper.getNetworkString());
                        hideOrShowDialog(context, state);
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            // Dismisses the loading dialog when the request could not be built or sent.
            hideOrShowDialog(context, state);
            Log.e(e);
        }
    }

    private static void showUpdateDialog(Context context, Callback callback, UpdateBean response) {
        try {
            // A missing entry or a Code other than 200 calls callbackHandler with no params, which
            // leaves StringHandler.find to choose between nothing and its fresh Throwable.
            if (null == response || 200 != response.Code) {
                callbackHandler(callback);
            } else {
                // launch marks an update offered through an app store; both checks take the same
                // argument, 52.
                boolean launch = response.verifyStoreUpdate(52);
                if (!launch && !response.verifyUpdate(52)) {
                    // With nothing to update, callbackHandler gets the Number 0, and it calls no
                    // callback method for a Number.
                    callbackHandler(callback, 0);
                } else {
                    // Status 2 means a forced update
                    boolean normal = UpdateBean.TYPE_FORCE != response.UpdateStatus;
                    // The third argument is true for a forced update. The listener receives the
                    // clicked action id and params, which are scanned below for the dialogs and
                    // the clicked view.
                    TipsHelper.showDialog(response.VersionName, response.ModifyContent, !normal, (which, params) -> {
                        try {
                            UpdateDialog dialog = null;
                            // The last UpdateDialog found in params is kept for the actions below.
                            for (Object object : params) {
                                if (object instanceof UpdateDialog) {
                                    dialog = (UpdateDialog) object;
                                }
                                if (object instanceof Dialog) {
                                    Dialog dlg = (Dialog) object;
                                    if (normal) {
                                        Log.e("Normal update apk.");
                                    } else {
                                        // For a forced update the Dialog's mShowing field is set
                                        // to false, and Dialog.dismiss does nothing while that
                                        // field is false. So the button's automatic dismissal
                                        // leaves the prompt open.
                                        SystemHelper.reflect(dlg, "mShowing", false);
                                    }
                                }
                            }
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    if (null != dialog) {
                                        // Cancel closes the UpdateDialog only when one was found
                                        // in params.
                                        dialog.dismiss();
                                    }
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    AppStoreBean appStore = response.appStore;
                                    // The APK is downloaded when the update is not a store update,
                                    // or when the store activity could not be launched with
                                    // appStore's params.
                                    if (!launch || !LaunchHelper.launchAppStoreActivity(context, appStore.params)) {
                                        // MediaHelper.build derives the local file path from the
                                        // download URL and the clear flag.
                                        String path = MediaHelper.build(response.DownloadUrl, response.clear);
                                        downloadApk(response.DownloadUrl, path, dialog);
                                    }
                                    break;
                                // FLAG_HTML is the install action; the clicked view's tag holds the
                                // downloaded apk path, and a missing file resets the dialog so the
                                // user can download again.
                                case Config.FLAG_HTML:
                                    for (Object object : params) {
                                        if (object instanceof View) {
                                            View view = (View) object;
                                            // String.valueOf turns a missing tag into the text
                                            // "null", so a view without a tag leads to a file that
                                            // does not exist.
                                            File file = new File(String.valueOf(view.getTag(R.id.tag_key)));
                                            if (file.exists()) {
                                                installApk(view.getContext(), file);
                                            } else if (null != dialog) {
                                                showToast("未发现更新文件，请重新下载");
                                                dialog.hideUpdate();
                                            }
                                        }
                                    }
                                    break;
                            }
                        } catch (Throwable e) {
                            // Any error in an action is passed as a Throwable, which
                            // callbackHandler routes to the caller's onFailure.
                            callbackHandler(callback, e);
                            Log.e(e);
                        }
                    });
                }
            }
        } catch (Throwable e) {
            callbackHandler(callback, e);
            Log.e(e);
        }
    }

    /**
     * Returns true when the download was handed to DownloadHelper, which happens only when
     * StringHandler.has(url, path) is false. Progress and the result go to the dialog when one is
     * given.
     */
    public static boolean downloadApk(String url, String path, final UpdateDialog dialog) {
        boolean status = false;
        if (!StringHandler.has(url, path)) {
            DownloadHelper.download(url, path, new DCallback() {

                @Override
                public void onStart(String url) {
                    Log.e(StringHandler.format("%s", url));
                }

                @Override
                public int onProgress(String id, long progress, long total) {
                    try {
                        int rate = NumberHelper.percent((double) progress, (double) total);
                        // A negative rate is never passed to the dialog.
                        if (null != dialog && rate >= 0) {
                            dialog.updateProgress(rate);
                        }
                        Log.e(StringHandler.format("%s -> %s -> %s -> %s", rate, progress, total, id));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    return 0;
                }

                @Override
                public void onSuccess(String id, String file) {
                    try {
                        if (null != dialog) {
                            File apk = new File(file);
                            // An existing file is installed two seconds later through the dialog.
                            // If installApk refuses it, hideUpdate receives the path; a missing
                            // file resets the dialog with hideUpdate() instead.
                            if (FileHelper.exists(apk, true)) {
                                try {
                                    final UpdateDialog instance = dialog;
                                    dialog.postDelayed(() -> {
                                        if (!installApk(instance.getContext(), apk)) {
                                            instance.hideUpdate(file);
                                        }
                                    }, 2000, file);
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            } else {
                                dialog.hideUpdate();
                            }
                        }
                        Log.e(StringHandler.format("%s -> %s", file, id));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    try {
                        if (null != dialog) {
                            // A failed download resets the dialog so the user can download again.
                            dialog.hideUpdate();
                        }
                        Log.e(StringHandler.format("%s -> %s", id, throwable));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            });
            status = true;
        }
        return status;
    }

    public static boolean installApk(Context context, File apk) {
        boolean status = false;
        // A null context or file returns false without trying.
        if (null != context && null != apk) {
            try {
                // The APK must exist and pass isSignedLikeInstalled; otherwise no installer is
                // opened and false is returned.
                if (apk.exists() && isSignedLikeInstalled(context, apk)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, StringHandler.format("%s.fileProvider", "com.pribevia.work.benefitlife"), apk);
                    } else {
                        uri = Uri.fromFile(apk);
                    }
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // The installer needs this grant to read the content Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    context.startActivity(intent);
                    // true means the installer activity was started, not that the install
                    // finished.
                    status = true;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return status;
    }

    private static boolean isSignedLikeInstalled(Context context, File apk) throws PackageManager.NameNotFoundException {
        PackageManager manager = context.getPackageManager();
        // Reads the archive's package name and signatures without installing it. The result is
        // null when the file cannot be parsed as a package, and any such file is rejected.
        PackageInfo archive = manager.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (null == archive || null == archive.signatures || 0 == archive.signatures.length
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        PackageInfo installed = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        // Arrays.equals compares the signature arrays element by element in order. An APK signed
        // with a different key fails this check, and so does one with the same signatures in a
        // different order.
        return Arrays.equals(archive.signatures, installed.signatures);
    }

    private static void hideOrShowDialog(Context context, int what, Boolean... params) {
        try {
            // Only a positive state with a BaseActivity context changes anything; any other
            // context is ignored.
            if (0 < what && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                // Leaving the flag out, as the finishing calls do, dismisses the loading dialog;
                // passing true shows it.
                if (!StringHandler.find(false, params)) {
                    activity.dismissDialog();
                } else {
                    activity.showsDialog();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private static <T> void callbackHandler(Callback callback, T... params) {
        if (null != callback) {
            try {
                Object object = StringHandler.find(new Throwable(), params);
                // The found object is routed by type: a Number calls neither method, a Throwable
                // goes to onFailure, and anything else goes to onSuccessful.
                if (!(object instanceof Number)) {
                    if (!(object instanceof Throwable)) {
                        callback.onSuccessful(object);
                    } else {
                        callback.onFailure((Throwable) object);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private static <T> void showToast(T message) {
        try {
            // Toast errors are logged so that a failed toast never interrupts the update flow.
            ToastHandler.builder.display(message);
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
