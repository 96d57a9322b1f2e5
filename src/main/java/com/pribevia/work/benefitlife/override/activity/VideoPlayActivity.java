/*
 * Plays one video whose address comes from the launching intent. On WiFi playback starts at once;
 * on other networks a dialog asks first; when offline only a toast is shown. Playback is released
 * when the activity pauses, and back presses go to the player before they can close the activity.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import cn.jzvd.Jzvd;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.widget.MyJzvdStd;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.videoplayer)
    MyJzvdStd videoplayer;

    private String mVideoUrl;

    @Override
    public int getContentViewId() {
        // The status color and the URL are set here, alongside returning the layout id, rather
        // than in initData.
        setStatusColor(Color.parseColor("#00FFFFFF"));
        mVideoUrl = IntentHelper.getValue(getIntent(), "url");
        return R.layout.activity_videoplay;
    }

    @Override
    public void initData() {
        // When offline the player is never set up, but the back button below is still wired.
        if (!NetworkHelper.hasConnected()) {
            Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
        } else {
            // 4 为 WiFi 网络
            if (4 == NetworkHelper.getNetworkType()) {
                startVideo();
            } else {
                showWifiDialog();
            }
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 开始播放视频
     */
    private void startVideo() {
        // Sets the source with an empty title and 0 as the third argument, then starts playback;
        // mVideoUrl must already hold the address.
        videoplayer.setUp(mVideoUrl, "", 0);
        videoplayer.startVideo();
    }

    private void showWifiDialog() {
        try {
            TipsHelper.showDialog(mContext, "网络提醒", "当前处于非WiFi网络是否使用\n流量观看视频？", "取消", "继续观看", new DialogCallback() {
                @Override
                public void onClick(int indexOfName, Object... more) {
                    try {
                        // The dialog is found by type among the extra arguments and is dismissed
                        // only if it is still showing.
                        for (Object object : more) {
                            if (object instanceof Dialog) {
                                Dialog dialog = (Dialog) object;
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }
                        // Index 0 closes the activity and index 1 starts playback; any other index
                        // only dismisses the dialog.
                        switch (indexOfName) {
                            case 0:
                                finish();
                                break;
                            case 1:
                                startVideo();
                                break;
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            });
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player instance, so no video keeps playing after the activity leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the press itself it returns true and the activity stays open;
        // otherwise normal back handling closes it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
