/*
 * Shows three tabs of records for one red packet promotion. Each tab is a RedRecordFragment built
 * from its position and the redId read from the intent. initSetting must store mRedId before the
 * pager creates its fragments, since getItem reads it. The tab strip takes its titles from the
 * adapter's getPageTitle.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.fragment.RedRecordFragment;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

/**
 * Records of one red packet promotion (extra "redId"): one page per RedRecordFragment type,
 * 0 received, 1 recharged, 2 refunded.
 */
public class RedRecordActivity extends BaseActivity {
    View root_container;
    MultipleTitleBar mtb_title;
    TabLayout tl_record;
    ViewPager vp_record;

    private final String[] mTitles = {"领取记录", "充值记录", "退款记录"};
    private String mRedId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_red_record;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        // A throw here is only logged, and mRedId then stays null.
        try {
            setStatusColor(Color.TRANSPARENT);
            // RedRecordFragment falls back to "0" itself, so a missing extra is passed on as is.
            mRedId = IntentHelper.getValue(getIntent(), "redId", "0");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("红包记录", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        tl_record.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#333333"));
        // With the limit equal to the tab count, all three pages stay alive once loaded, so
        // switching tabs does not recreate them.
        vp_record.setOffscreenPageLimit(mTitles.length);
        vp_record.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position doubles as the record type, so the order of mTitles must follow
                // types 0, 1 and 2.
                return RedRecordFragment.newInstance(position, mRedId);
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // Called after setAdapter, so the tabs are built from the adapter's three titles.
        tl_record.setupWithViewPager(vp_record);
    }
}
