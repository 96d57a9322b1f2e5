/*
 * Runs the launch screen: on first creation it asks for a fixed set of runtime permissions on API
 * 23+, or skips straight to the next step on older systems. The permission callback either moves
 * on or sets mReCall, which lets a tap on the splash image (wired through the view binder) ask
 * again. onNextStep marks the app as no longer first-run, then posts a three-second delayed task
 * on the shared handler. That task opens the login screen when no user id is stored, or loads the
 * saved session into Config and opens the index screen. onDestroy clears the handler so the
 * pending launch cannot fire after the activity is gone.
 */
package com.pribevia.work.benefitlife.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.override.callback.OnPermissionsListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.LoginHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.ScreenManager;

public class SplashActivity extends BaseActivity {

    /**
     * True only after a permission denial and until a later grant, so taps on the image retry the
     * request only in that window.
     */
    private boolean mReCall;
    /**
     * Owns the delayed launch task; it is set to null in onDestroy, so onNextStep must run before
     * destruction.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ScreenManager.getScreenManager().pushActivity(mContext);
        ButterKnife.bind(this);
        handler = new Handler();

        // Below API 23 permissions are granted at install time, so there is nothing to request.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            requestPermissions();
        }else{
            onNextStep();
        }
    }


    /**
     * Bound to the splash image; it does nothing unless the last permission request was denied.
     */
    public void onClick(){
        try{
            if(mReCall){
                requestPermissions();
            }
        }catch (Throwable e){
            Log.e(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            // Passing null removes every pending callback, including the three-second launch
            // posted by onNextStep.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void requestPermissions() {
        try{
            // All eight permissions are requested together, and one result callback covers the
            // whole set.
            String[] permissions = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            // Uses the base activity's request helper with request code 9; the listener gets a
            // single granted or denied result.
            requestPermissions(9, new OnPermissionsListener() {
                @Override
                public void onPermissionGranted() {
                    try{
                        mReCall = false;
                        // mReCall is reset before moving on, so a later tap does not ask again.
                        onNextStep();
                    }catch (Throwable e){
                        Log.e(e);
                    }
                }

                @Override
                public void onPermissionDenied() {
                    try{
                        // The user stays on the splash screen with a toast and must tap the image
                        // to retry.
                        mReCall = true;
                        showToast("获取权限失败，请手动开启");
                    }catch (Throwable e){
                        Log.e(e);
                    }
                }
            }, permissions);
        }catch (Throwable e){
            Log.e(e);
        }
    }

    private void onNextStep() {
        try{
            // Writes false under "first" in the "app_status" preferences before the delayed
            // launch; a failure here is only logged and does not stop navigation.
            SharedPrefsHelper.putValue("app_status", "first", false);
        }catch (Throwable e){
            Log.e(e);
        }
        // The 3000 ms delay keeps the splash visible for three seconds before it switches screens.
        handler.postDelayed(() -> {
            try{
                Intent intent;
                String id = SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, "id");
                // A missing or empty stored id means there is no saved login, so the user is sent
                // to log in.
                if(StringHandler.isEmpty(id)){
                    intent = new Intent(mContext, LoginActivity.class);
                }else{
                    // The saved role, token, isyy and send values are copied into the static
                    // Config only when an id exists; otherwise those fields are left as they were.
                    Config.ID = StringHandler.defVal(id);
                    Config.ROLE = SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, "role");
                    Config.TOKEN = SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, "token");
                    Config.ISYY = SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, "isyy");
                    Config.SEND = SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, "send");
                    intent = new Intent(mContext, IndexActivity.class);
                }
                startActivity(intent);
                // Finishing means Back from the next screen does not return to the splash.
                finish();
            }catch (Throwable e){
                Log.e(e);
            }
        }, 3000);
    }

}
