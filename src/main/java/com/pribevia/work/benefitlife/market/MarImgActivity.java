/*
 * Lets the user take or pick a photo, sends it to the system crop screen, uploads the cropped file
 * on a background thread, and opens MarPutActivity when the reply parses as JSON. The footer click
 * shows a dialog whose choice starts either the camera or the gallery. onActivityResult sends
 * camera and gallery results to startCropActivity and the crop result to the upload. tempFile and
 * imageUri are shared across these steps: openCamera or startCropActivity set them before the next
 * activity starts, and later callbacks read them back, so the steps must run in that order. The
 * upload thread hands its reply to handler, which parses it and navigates on the main thread.
 */
package com.pribevia.work.benefitlife.market;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.CrameDialog;
import com.pribevia.work.benefitlife.utils.Logger;
import com.pribevia.work.benefitlife.utils.ScreenManager;
import com.pribevia.work.benefitlife.utils.UpLoadUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @营销
 * @上传图片
 */

public class MarImgActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the latest capture or crop target is shared by every instance of this activity
     * and is still set when the result callback arrives.
     */
    public static File tempFile;
    /**
     * Output location handed to the camera and crop screens: a file Uri below Android N, and a
     * MediaStore content Uri from N on.
     */
    private Uri imageUri;
    /**
     * Compared with "1" before uploading; this class never reassigns it.
     */
    String flag = "1";
    /**
     * Written by the upload thread, then copied into a Bundle and posted to handler.
     */
    String result = "";

    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvFoot;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mar_img);
        ButterKnife.bind(this);
        //压入堆栈
        ScreenManager.getScreenManager().pushActivity(this);

        tvTitle.setText("选择模板");

    }

    @Override
    public void onClick(View v) {
        // Both ids are the ones the view binder attached listeners to; any other id matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.img_foot:
                //上传图片
                setPhoto();
                break;
        }
    }


    /**
     * Each of the dialog's three callbacks dismisses it; only the camera and local choices start
     * another activity, whose result comes back in onActivityResult.
     */
    public void setPhoto() {
        final CrameDialog dialog = new CrameDialog(MarImgActivity.this, "");
        dialog.setClicklistener(new CrameDialog.ClickListenerInterface() {
            @Override
            public void doCamera() {
                openCamera(MarImgActivity.this);
                dialog.dismiss();

            }

            @Override
            public void doLocal() {
                //本地上传
                Intent intentLocal = new Intent(Intent.ACTION_PICK);
                intentLocal.setType("image/*");
                startActivityForResult(intentLocal, Config.PHOTO_REQUEST_LOCAL);
                dialog.dismiss();

            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * True only when the primary external storage state is exactly MEDIA_MOUNTED; a read-only
     * mount reports a different state and returns false.
     */
    public static boolean hasSdcard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Points the capture Intent's output at a new timestamped JPEG so the full image is written to
     * tempFile, not just a thumbnail returned in the result. If storage is not mounted, no output
     * is set and tempFile keeps its earlier value. The Intent starts on the passed activity, so
     * the result returns to that activity's onActivityResult.
     */
    public void openCamera(Activity activity) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //判断内存卡是否可用，可用的话就进行储存
        if (hasSdcard()) {
            // The name is the current time to the second, so two captures within the same second
            // get the same file name.
            String dateDir = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
            tempFile = new File(Environment.getExternalStorageDirectory(), dateDir + ".jpg");
            //判断是否是AndroidN以及更高的版本
            if (currentapiVersion < Build.VERSION_CODES.N) {
                imageUri = Uri.fromFile(tempFile);
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        // This code is what onActivityResult tests to recognise the camera result.
        int REQUEST_CODE = Config.PHOTO_REQUEST_CAREMA;
        activity.startActivityForResult(intentCamera, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must equal the code startCropActivity uses, so the two local constants have to change
        // together.
        int REQUEST_CROP_PHOTO = 6709;
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == Config.PHOTO_REQUEST_CAREMA) {
                // Flag "1" makes the crop write back into the same imageUri the camera filled.
                startCropActivity(Uri.fromFile(tempFile), "1");  //拍照的大头像，截取
            } else if (requestCode == Config.PHOTO_REQUEST_LOCAL) {
                // startCropActivity takes its crop input from the imageUri field, so the field
                // must hold the picked Uri before that call.
                imageUri = data.getData();
                Log.d("TAG", imageUri.toString());
                startCropActivity(data.getData(), "2");  //选取相册的大头像，截取
            } else if (requestCode == REQUEST_CROP_PHOTO) {
                Logger.d("TAG", "1s");
                Log.d("TAG", imageUri.toString());
                Logger.d("TAG", tempFile.getName());

                if ("1".equals(flag)) {
                    Logger.d("TAG", "aaa->" + flag);
                    // The upload blocks on network I/O, so it runs on a new thread; its result
                    // reaches the UI only through handler, with what set to 1.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            // The query string adds id, token and fixed platform and appupload
                            // values to the upload URL from Config.
                            result = UpLoadUtil.uploadFile(tempFile, Config.UPLOADURL + "&id=" + Config.ID + "&token=" + Config.TOKEN + "&platform=android&appupload=apppic");
                            Logger.d("TAG", "res->" + result);
                            Message msg = new Message();
                            Bundle b = new Bundle();// 存放数据
                            b.putString("result", result);
                            msg.setData(b);
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    }.start();
                }

            }
        }
    }

    /**
     * With flag "1" the crop overwrites imageUri, the camera file. Any other flag creates a new
     * timestamped output the same way openCamera does, resetting tempFile and imageUri. The Intent
     * asks for a 1:1 crop scaled to 150 by 150 with return-data set, and its result comes back
     * under request code 6709.
     */
    public void startCropActivity(Uri uri, String flag) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        int RESULT_CROP_PHOTO = 6709;
        Intent intentCrop = new Intent("com.android.camera.action.CROP");
        // The input is the Uri held in imageUri at this moment; the Intent keeps this Uri object
        // even when the branch below reassigns the field.
        intentCrop.setDataAndType(imageUri, "image/*");
        intentCrop.putExtra("scale", true);
        if ("1".equals(flag)) {  //1为相机拍照，2为相机相册
            intentCrop.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            //判断内存卡是否可用，可用的话就进行储存
            if (hasSdcard()) {
                String dateDir = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
                tempFile = new File(Environment.getExternalStorageDirectory(), dateDir + ".jpg");
                if (currentapiVersion < Build.VERSION_CODES.N) {
                    imageUri = Uri.fromFile(tempFile);
                    intentCrop.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                    imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues);
                    intentCrop.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                }
            }
        }
        intentCrop.putExtra("crop", true);
        intentCrop.putExtra("aspectX", 1);
        intentCrop.putExtra("aspectY", 1);
        intentCrop.putExtra("outputX", 150);
        intentCrop.putExtra("outputY", 150);
        intentCrop.putExtra("return-data", true);
        this.startActivityForResult(intentCrop, RESULT_CROP_PHOTO);
    }

    // 上传结果回调：解析返回后跳转编辑页面
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what == 1, the value the upload thread sends, is handled.
            if (msg.what == 1) {
                try {
                    Bundle b = msg.getData();
                    String res = b.getString("result");

                    // The parsed object is not kept: parsing only checks that the reply is JSON. A
                    // JSONException skips the move to MarPutActivity and leaves the user on this
                    // screen.
                    new JSONObject(res);
                    startActivity(new Intent(MarImgActivity.this, MarPutActivity.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        }
    };
}
