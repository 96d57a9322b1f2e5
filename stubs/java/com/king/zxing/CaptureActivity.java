// Stand-in for zxing-lite 1.x (com.king.zxing): an activity hosting the scanner screen (CaptureFragment: a typed code stands in for the camera).
package com.king.zxing;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

public class CaptureActivity extends FragmentActivity {

    /** Fixed, so a restored fragment finds its container again. */
    private static final int CONTAINER_ID = 0x00C0DE01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(CONTAINER_ID, CaptureFragment.newInstance())
                    .commit();
        }
    }
}
