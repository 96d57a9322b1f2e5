/*
 * Hosts two tabbed pages, a CaseVideoFragment and a FindExpertFragment, in a ViewPager under an
 * EnhanceTabLayout. initView keeps the tab selection in step with swipes and makes the back image
 * finish the activity. initDatas builds the title and fragment lists in matching order, adds one
 * tab per title and installs TabAdapter, which reads both lists by position. switchFragment lets
 * other code jump to a page by index.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.fragment.CaseVideoFragment;
import com.pribevia.work.benefitlife.override.fragment.FindExpertFragment;
import com.pribevia.work.benefitlife.override.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BussinessSchoolActivity extends BaseActivity {


    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tab_layout) EnhanceTabLayout mTabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;


    /**
     * mTabList and mFragments must keep the same length and order, since TabAdapter takes the page
     * count from mFragments but reads the title from mTabList at the same position.
     */
    public List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_business_school;
    }

    @Override
    public void initData() {
        setStatusColor(Color.parseColor("#00FFFFFF")); // 透明
        initView();
        initDatas();
    }

    private void initView() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page index is passed to the tab layout so the highlighted tab
                // follows swipes.
                mTabLayout.setSelectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initDatas() {
        //标题
        mTabList.add("案例");
        mTabList.add("找专家");
        //fragment
        Fragment caseFragment = new CaseVideoFragment();
        Fragment findExpertFragment = new FindExpertFragment();
        mFragments.add(caseFragment);
        mFragments.add(findExpertFragment);
        
        for (String title : mTabList) {
            mTabLayout.addTab(title);
        }
        
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(viewPager);
        // With two pages, an offscreen limit of 2 keeps both fragments alive while the other one
        // is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    //根据索引切换到相应的Tab
    public void switchFragment(int type) {
        // An index at or past the tab count is ignored, as is a call made before the pager is
        // bound.
        if (type < mTabList.size() && viewPager != null) {
            viewPager.setCurrentItem(type);
        }
    }

    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment instances rather than creating new ones, so each
            // position maps to the same fragment object held in mFragments.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabList.get(position);
        }
    }

}
