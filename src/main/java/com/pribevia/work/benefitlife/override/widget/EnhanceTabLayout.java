/*
 * Wraps a TabLayout whose titles come only from addTab. Selecting a tab moves the attached
 * ViewPager to that page. Nothing here listens to the pager, so page swipes reach the tabs only
 * through setSelectTab. Unlike TabLayout's method of the same name, setupWithViewPager only stores
 * the pager, so adapter page titles never replace the tab titles.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.helper.Log;

/**
 * 标签栏: 标题由 addTab 添加，选中标签切换 ViewPager，页面切换时由调用方 setSelectTab 同步
 */
public class EnhanceTabLayout extends FrameLayout {
    private final TabLayout mTabLayout;
    private ViewPager mViewPager;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabLayout = new TabLayout(context);
        // Fixed mode with fill gravity splits the width equally among all tabs, so many titles are
        // squeezed rather than scrolled.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#333333"));
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.colorMain));
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Skipping when the pager is already on that page avoids a redundant
                    // setCurrentItem when setSelectTab was called in response to a page change.
                    if (mViewPager != null && mViewPager.getCurrentItem() != tab.getPosition()) {
                        mViewPager.setCurrentItem(tab.getPosition());
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void addTab(String title) {
        mTabLayout.addTab(mTabLayout.newTab().setText(title));
    }

    /**
     * 关联页面 (标题保持 addTab 添加的内容)
     */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    public void setSelectTab(int position) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        // getTabAt returns null for an out-of-range position, so bad positions are ignored. The
        // isSelected check avoids re-selecting the current tab, which would fire onTabReselected.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }
}
