/*
 * Shows template categories as scrollable tabs linked to a pager, with one fragment per category
 * loaded from a server endpoint. initSetting reads the type, product id, class id, start index and
 * animate flag from the intent. initData then prepares the title, tabs and pager and starts
 * queryClassify. A successful response replaces mTitles, clears the cached fragments and rebuilds
 * the tabs, then moves to the tab whose id matches the requested class id. Connectivity and state
 * callbacks retry the query while no categories are loaded; otherwise they pass the event on to
 * each fragment that accepts it.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.ClassifyBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ClassifyRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.CCallback;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.StateCallback;
import com.pribevia.work.benefitlife.override.fragment.DRTemplateFragment;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisplayRackTemplateActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
								  										TabLayout.OnTabSelectedListener{
	/**
	 * The view binder assigns these fields, and they are null again after unbind.
	 */
	View root_container;
	MultipleTitleBar mtb_title;
	TabLayout tl_container;
	ViewPager view_pager;
	View tips_container;
	AppCompatTextView tv_tips;

	@Override
	public int getContentViewId() {
		return R.layout.activity_display_rack_template;
	}

	/**
	 * mCurrent is the tab to open. It starts from the intent's "index" (default 0) and is replaced
	 * by the position of a category whose id equals mClassId. mAnimate set to 1 selects that tab;
	 * any other value only scrolls the indicator.
	 */
	private int mCurrent;
	private int mAnimate;
	private String mType;
	private String mProId;
	private String mClassId;

	@Override
	public void initSetting() {
		super.initSetting();

		// If reading the extras fails, the error is logged and any fields not yet read keep their
		// defaults: null strings and 0 ints.
		try{
			setStatusColor(Color.TRANSPARENT);

			Intent intent = getIntent();
			mType = IntentHelper.getValue(intent, "type");
			mProId = IntentHelper.getValue(intent, "data");
			mClassId = IntentHelper.getValue(intent, "other");
			// The current field value is passed as the default, so a missing extra leaves 0.
			mCurrent = IntentHelper.getValue(intent, "index", mCurrent);
			mAnimate = IntentHelper.getValue(intent, "animate", mAnimate);

		}catch(Throwable e){
			Log.e(e);
		}

	}

	@Override
	public void initData() {
		final int textColor = Color.parseColor("#333333");

		// The status bar colour is transparent, so the content is pushed down by three quarters of
		// the status bar height; for example, an 80 px bar gives 60 px.
		ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));

		mtb_title.setLeftImage(R.mipmap.icon_left)
				.setTitle("展架模版", ResourcesHelper.getDimension(R.dimen.sp_17), textColor)
				.setRightThreeInvisibleImage();
		tv_tips.setText("模板都去外星球了...");

		initTabContainer();
		initViewPager();

		queryClassify();
	}

	public void onClick(View view){
	    try{
	        switch(view.getId()){
                case R.id.tips_container:
                case R.id.tv_tips:
                    // A tap retries only while no categories are loaded; after a successful load,
                    // a tap does nothing.
                    if(mTitles.isEmpty()){
                        queryClassify();
                    }
                    break;
            }
        }catch(Throwable e){
	        Log.e(e);
        }
    }

	@Override
	public boolean inspect() {
		return !super.inspect();
	}

	@Override
	public int onConnected(int state) {

		try {
			// An empty list means no load has succeeded yet, so a reconnect retries it. Otherwise
			// only fragments that implement CCallback and return true from inspect get the event.
			// Each fragment has its own try, so one failure does not stop the rest.
			if (mTitles.isEmpty()) {
				queryClassify();
			} else {
				for (Fragment fragment : mFragments.values()) {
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
			}
		} catch (Throwable e) {
			Log.e(e);
		}

		return super.onConnected(state);
	}

	@Override
	public <T> int onValidState(T t) {

	    try{
            super.onValidState(t);

            if (mTitles.isEmpty()) {
                queryClassify();
            } else {
                for (Fragment fragment : mFragments.values()) {
                    try {
                        if (fragment instanceof StateCallback) {
                            StateCallback callback = (StateCallback) fragment;
                            if (callback.inspectState()) {
                                callback.onValidState(t);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }
        }catch(Throwable e){
	        Log.e(e);
        }

		// Returns 1 whatever the base call or the retry produced.
		return 1;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
        try{
            // Tab and page selection drive each other. The loop stops because selecting the tab
            // that is already selected goes to onTabReselected, which is empty.
            if(null != view_pager && null != tab){
                view_pager.setCurrentItem(tab.getPosition());
            }
        }catch(Throwable e){
            Log.e(e);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            if (null != tl_container) {
                TabLayout.Tab tab = tl_container.getTabAt(position);
                if (null != tab) {
                    tab.select();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

	@Override
	public LoadingDialog dismissDialog() {

	    try{
            // Each dismissal also refreshes the empty-state tips, so they update after success,
            // failure and offline alike.
            finishRefreshHandler();
        }catch(Throwable e){
	        Log.e(e);
        }

	    return super.dismissDialog();
	}

	private void initTabContainer(){

	    try{
            tl_container.addOnTabSelectedListener(this);
            // Scrollable mode lets any number of categories fit by scrolling sideways instead of
            // squeezing the tabs.
            tl_container.setTabMode(TabLayout.MODE_SCROLLABLE);
            tl_container.setTabGravity(TabLayout.GRAVITY_CENTER);
        }catch(Throwable e){
	        Log.e(e);
        }

	}

	private void initViewPager(){
	    try{
            view_pager.addOnPageChangeListener(this);
            view_pager.setAdapter(mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Fragments are cached by position string in mFragments, so a repeated getItem
                    // returns the same instance. updateTabContainer clears the cache, so a new
                    // category list builds new fragments.
                    String key = String.valueOf(position);
                    Fragment fragment = mFragments.get(key);
                    if (null == fragment) {
                        ClassifyBean bean = mTitles.get(position);
                        fragment = DRTemplateFragment.newInstance(mType, mProId, bean.id);
                        mFragments.put(key, fragment);
                    }

                    return fragment;
                }

                @Override
                public int getCount() {
                    // The count reads mTitles directly, so the adapter must be notified after the
                    // list changes.
                    return mTitles.size();
                }
            });
        }catch(Throwable e){
	        Log.e(e);
        }
	}

	private void updateTabContainer(ClassifyRespBean body){
	    try{
            List<ClassifyBean> datas = body.data;
            // A null or empty response keeps the previous categories and tabs; only a non-empty
            // list replaces them.
            if (null != datas && !datas.isEmpty()) {
                mTitles.clear();
                mFragments.clear();

                mTitles.addAll(datas);
                tl_container.removeAllTabs();
                for (int i = 0; i < mTitles.size(); i++) {
                    ClassifyBean bean = mTitles.get(i);
                    if (null == bean) {
                        continue;
                    }

                    View view = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_drtemplate, tl_container, false);
                    // Each tab uses the item_drtemplate layout, which shows the category name in
                    // tv_tag.
                    TabLayout.Tab tab = tl_container.newTab().setCustomView(view);
                    tl_container.addTab(tab);

                    View container = tab.view;
                    // Keeps the tab view's vertical padding and sets 10 px on the left and right.
                    container.setPadding(10, container.getPaddingTop(), 10, container.getPaddingBottom());

                    ((TextView) view.findViewById(R.id.tv_tag)).setText(bean.name);
                    // The tab's tag holds its category bean.
                    tab.setTag(bean);

                    // If several ids match, the last one wins. If none matches, mCurrent keeps the
                    // intent index.
                    if(StringHandler.equals(mClassId, bean.id)){
                        mCurrent = i;
                    }
                }

                mPagerAdapter.notifyDataSetChanged();

                // Select the requested tab once the tab layout has been laid out
                if (0 != mCurrent) {
                    // Posting waits until the tab strip has been laid out. For example, with
                    // mCurrent 3 and mAnimate 1, tab 3 is selected and onTabSelected moves the
                    // pager. With any other mAnimate, only the indicator scrolls, and the pager is
                    // moved by notifyDataSetChanged.
                    tl_container.post(() -> {
                        try {
                            if (1 == mAnimate) {
                                TabLayout.Tab yTab = tl_container.getTabAt(mCurrent);
                                if (null != yTab) {
                                    yTab.select();
                                }
                            } else {
                                tl_container.setScrollPosition(mCurrent, 0F, true);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });
                }
            }
        }catch(Throwable e){
	        Log.e(e);
        }
	}

	private void notifyDataSetChanged(ClassifyRespBean body){
	    try{
            updateTabContainer(body);
            // The offscreen limit equals the category count, so pages stay alive once created;
            // with 5 categories, up to 5 pages on each side are kept.
            view_pager.setOffscreenPageLimit(mTitles.size());
            // Applies the index chosen in updateTabContainer, or the intent index if no id
            // matched.
            view_pager.setCurrentItem(mCurrent);
        }catch(Throwable e){
	        Log.e(e);
        }
	}

	private void finishRefreshHandler(){
	    try{
            if(null != tips_container){
                // The tips view shows only while no categories are loaded, and it is also the tap
                // target for retrying.
                tips_container.setVisibility(mTitles.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }catch(Throwable e){
	        Log.e(e);
        }
	}

	private PagerAdapter mPagerAdapter;
	private final Map<String, Fragment> mFragments = new HashMap<>();

	private final List<ClassifyBean> mTitles = new ArrayList<>();

	private void queryClassify(){

		try{
			// When offline, a toast is shown and the dialog is dismissed, which also shows the
			// empty-state tips.
			if (!hasConnected()) {
				showToast(StringHelper.getNetworkString());
				dismissDialog();
			} else {
			    // The loading dialog appears only for the first load; refreshes that already have
			    // categories run without it.
			    if(mTitles.isEmpty()){
			        showsDialog();
                }

				IntrepidApplication app = IntrepidApplication.getInstance();
				// The request is tagged with the context, so OkGo can cancel it by that tag, and
				// it sends the signed-in user's id and token as form parameters.
				PostRequest<ClassifyRespBean> request = OkGo.<ClassifyRespBean>post(ServerHelperP1
								.buildServer("/Shopplus/Zhanjia/class"))
						.tag(mContext)
						.params("id", app.getId())
						.params("token", app.getToken());

				RequestHelper.execute(request, new Callback<ClassifyRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(ClassifyRespBean body) {

				        try{
                            // Categories are applied only when statusCodeHandler returns false;
                            // the dialog is dismissed either way.
                            if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                notifyDataSetChanged(body);
                            }
                        }catch(Throwable e){
				            Log.e(e);
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissDialog();
                        Log.e(t);
                    }
                });
			}
		}catch(Throwable e){

		    dismissDialog();
			Log.e(e);
		}

	}

}
