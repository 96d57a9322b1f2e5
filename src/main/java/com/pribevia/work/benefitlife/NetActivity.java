/*
 * Shows a screen for a lost network connection whose one action continues only once the connection
 * is back. Tapping submit, regaining the connection, or pressing back while connected all run the
 * same onClick: without a connection it shows a toast, otherwise it opens IndexActivity if a flag
 * extra was passed, or returns RESULT_OK to the caller, and then finishes.
 */
package com.pribevia.work.benefitlife;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.utils.ScreenManager;

public class NetActivity extends BaseActivity {
    TextView default_submit;

    private String flag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_net);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        // A null or empty flag means the screen returns a result instead of opening the index
        // screen.
        flag = getIntent().getStringExtra("flag");

	}

    public void onClick(final View view) {
        try {
            int id = view.getId();
            if(id == R.id.default_submit){
                if(!NetworkHelper.hasConnected()) {
                    ToastHandler.builder.display(StringHelper.getNetworkString());
                } else {
                    if (flag != null && !"".equals(flag)){
                        Intent intent = new Intent();
                        intent.setClass(mContext, IndexActivity.class);
                        startActivity(intent);
                    }else {
                        // Returns the intent that started this activity as the result data.
                        setResult(RESULT_OK, getIntent());
                    }


                    finish();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * Description 网络已经连接成功
     *
     * @param state 当前网络状态
     */
    @Override
    public int onConnected(int state) {
        try {
            // Reuses the submit path, so regaining the connection leaves the screen without a tap.
            this.onClick(default_submit);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    /**
     * 监听退出键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            try {
                // Returning true consumes the back key, so back does nothing while offline.
                if (!NetworkHelper.hasConnected()) {
                    return true;
                }
                // When online, back runs the submit path and then still reaches the default key
                // handling.
                this.onClick(default_submit);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
