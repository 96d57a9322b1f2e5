/*
 * Runs a three-tab customer support screen whose pages are fragments in a ViewPager, linked to a
 * tab layout. initSetting reads a link and a starting page index from the intent. initData builds
 * the tabs and an adapter that creates each page's fragment once and caches it in mFragments by
 * position. onKeyDown offers keys to the visible fragment first, and onConnected and onValidState
 * pass their events to every cached fragment that implements the matching callback and accepts it.
 * The back icon closes the screen, while the back key first returns to page 0.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.KeyEvent;
import android.view.View;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.CCallback;
import com.pribevia.work.benefitlife.override.callback.KeyCallback;
import com.pribevia.work.benefitlife.override.callback.StateCallback;
import com.pribevia.work.benefitlife.override.fragment.SupportOneFragment;
import com.pribevia.work.benefitlife.override.fragment.SupportThreeFragment;
import com.pribevia.work.benefitlife.override.fragment.SupportTwoFragment;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.EnhanceTabLayout;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupportActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    View root_container;
    MultipleTitleBar mtb_title;
    AppCompatImageView iv_back;
    EnhanceTabLayout tab_container;
    ViewPager view_pager;
    private PagerAdapter mPagerAdapter;
    /**
     * Keys are page positions as strings, for example "1" for the second page, and entries are
     * added as getItem creates fragments.
     */
    private final Map<String, Fragment> mFragments = new HashMap<>(); /* 存储Fragment的容器 */
    private final List<String> mTitles = new ArrayList<>(); /* 需要显示的Title */
    private String mUri; /* 链接 */
    /**
     * Read from the intent's "index" extra, with 0 passed as the fallback.
     */
    private int mCurrent; /* 当前页面位置,默认 0 */

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            // The ARGB value has alpha 00, so the status bar color is fully transparent.
            this.setStatusColor(Color.parseColor("#00FFFFFF"));
            Intent intent = this.getIntent();
            this.mUri = IntentHelper.getValue(intent, "url");
            this.mCurrent = NumberHelper.getInteger(IntentHelper.getValue(intent, "index"), 0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        int statusHeight = ViewHelper.getStatusHeight();
        // Both the back icon and the tab layout get padding equal to the status bar height.
        ViewHelper.setPadding(this.iv_back, statusHeight);
        ViewHelper.setPadding(this.tab_container, statusHeight);
        this.mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("客服支持", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        // This list fixes the page count, because getCount returns its size: three pages.
        this.mTitles.addAll(Arrays.asList("操作说明", "常见问题", "联系客服"));
        for (String title : this.mTitles) {
            this.tab_container.addTab(title);
        }
        this.tab_container.setupWithViewPager(this.view_pager);
        // With three pages, a limit of 3 keeps every page's fragment alive instead of letting the
        // pager destroy pages that scroll out of view.
        this.view_pager.setOffscreenPageLimit(3);
        this.view_pager.addOnPageChangeListener(this);
        this.view_pager.setAdapter(this.mPagerAdapter = new FragmentStatePagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A fragment is built only when none is cached for this position, so later calls
                // return the same instance. Position 1 receives the intent's link, and position 2
                // or any higher value falls to the default branch.
                String key = String.valueOf(position);
                Fragment fragment = mFragments.get(key);
                if (fragment == null) {
                    switch (position) {
                        case 0: {
                            fragment = SupportOneFragment.newInstance();
                            break;
                        }
                        case 1: {
                            fragment = SupportTwoFragment.newInstance(mUri);
                            break;
                        }
                        default: {
                            fragment = SupportThreeFragment.newInstance();
                            break;
                        }
                    }
                    mFragments.put(key, fragment);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }
        });
        // The tab layout is linked again now that the adapter exists. The notify then makes the
        // pager read the page count before setCurrentItem moves to the start page.
        this.tab_container.setupWithViewPager(this.view_pager);
        this.mPagerAdapter.notifyDataSetChanged();
        // ViewPager clamps the index to the page range, so an extra of 7 opens the third page.
        this.view_pager.setCurrentItem(this.mCurrent);
    }

    /**
     * Only iv_back is bound to this method, so any call closes the screen.
     */
    public void onClick(View view) {
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // The visible fragment sees the key first, and a true return consumes the key and
            // skips the steps below.
            Fragment fragment = this.findFragment();
            if (fragment instanceof KeyCallback) {
                if (((KeyCallback) fragment).onKeyDown(keyCode, event)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            // Back on any page but the first jumps to page 0 and is consumed. Only on page 0 does
            // Back reach the base class.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                int position = this.view_pager.getCurrentItem();
                if (position != 0) {
                    this.view_pager.setCurrentItem(0);
                    return true;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean inspect() {
        // Returns the negation of the base class's result.
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // Each fragment is tried in its own try block, so a failure in one does not stop the
            // others from getting the event. A fragment receives the event only when its inspect
            // returns true.
            for (Fragment fragment : this.mFragments.values()) {
                try {
                    if (fragment instanceof CCallback) {
                        CCallback callback = (CCallback) fragment;
                        if (callback.inspect()) {
                            callback.onConnected(state);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T data) {
        try {
            // The base class handles the data before the fragments do. This method returns 1
            // whatever the fragments do or throw.
            super.onValidState(data);
            for (Fragment fragment : this.mFragments.values()) {
                try {
                    if (fragment instanceof StateCallback) {
                        StateCallback callback = (StateCallback) fragment;
                        if (callback.inspectState()) {
                            callback.onValidState(data);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }

    @Override
    public void onPageSelected(int position) {
        try {
            if (this.tab_container != null) {
                // Keeps the selected tab in step whenever the page changes, whether by swipe or by
                // setCurrentItem.
                this.tab_container.setSelectTab(position);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Returns null when getItem has not yet created a fragment for the current page.
     */
    private Fragment findFragment() {
        return this.mFragments.get(String.valueOf(this.view_pager.getCurrentItem()));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_support;
    }
}
