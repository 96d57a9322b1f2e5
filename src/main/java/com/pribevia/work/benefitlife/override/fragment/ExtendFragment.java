package com.pribevia.work.benefitlife.override.fragment;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.ExtendBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ExtendRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ExtendDataBean;
import com.pribevia.work.benefitlife.override.base.BaseFragment;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广: the Extend tab of the main screen. The big classes are the upper tabs; the sub classes of
 * the chosen big class are the pages below, each an ExtendSonItemFragment that loads its own items.
 * Picking another big class asks the server for its sub classes and rebuilds the pages.
 */
public class ExtendFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    TabLayout tl_big;
    TabLayout tl_sub;
    TextView tv_tips;
    ViewPager vp_container;

    private PagerAdapter mAdapter;

    /**
     * Changed only in place; the pager adapter reads mSub on every call.
     */
    private final List<ExtendBean> mSup = new ArrayList<>();
    private final List<ExtendBean> mSub = new ArrayList<>();

    /**
     * The big class whose sub classes are shown. Every page is built with it.
     */
    private String mBigId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_extend;
    }

    @Override
    public void initialView() {
        super.initialView();
        int normal = Color.parseColor("#666666");
        int select = Color.parseColor("#FF8D26");
        for (TabLayout tabLayout : new TabLayout[]{tl_big, tl_sub}) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setTabTextColors(normal, select);
            tabLayout.setSelectedTabIndicatorColor(select);
        }
        vp_container.setAdapter(mAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                ExtendSonItemFragment page = ExtendSonItemFragment.newInstance(mBigId, mSub.get(position).id);
                page.setClassifyId(mBigId, mSub.get(position).id);
                return page;
            }

            @Override
            public int getCount() {
                return mSub.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return StringHandler.defVal(mSub.get(position).name);
            }

            /**
             * Pages carry their class ids from creation, so a new sub class list replaces them all.
             */
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        tl_sub.setupWithViewPager(vp_container);
        tl_big.addOnTabSelectedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        queryData(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again after a failed first load: try once more.
        if (!hidden && mSup.isEmpty()) {
            queryData(mBigId);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            if (mSup.isEmpty()) {
                queryData(mBigId);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            Object tag = tab.getTag();
            if (tag instanceof ExtendBean && !StringHandler.equals(mBigId, ((ExtendBean) tag).id)) {
                queryData(((ExtendBean) tag).id);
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

    @Override
    public LoadingDialog dismissDialog() {
        // Every request ends here, so the empty tip is always brought up to date.
        try {
            boolean empty = mSub.isEmpty();
            tv_tips.setText(NetworkHelper.hasConnected() ? "暂无数据" : StringHelper.getNetworkString());
            tv_tips.setVisibility(empty ? View.VISIBLE : View.GONE);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.dismissDialog();
    }

    /**
     * The server names the chosen big and sub class; without a big id the first big class counts
     * as chosen.
     */
    private void updatePage(ExtendDataBean data) {
        if (data == null) {
            return;
        }
        try {
            if (data.sup != null) {
                mSup.clear();
                mSup.addAll(data.sup);
            }
            mBigId = StringHandler.isEmpty(data.bigId) && !mSup.isEmpty() ? mSup.get(0).id : data.bigId;
            // The listener is off while the tabs are rebuilt, so selecting one here sends nothing.
            tl_big.removeOnTabSelectedListener(this);
            tl_big.removeAllTabs();
            for (ExtendBean bean : mSup) {
                tl_big.addTab(tl_big.newTab().setText(bean.name).setTag(bean), StringHandler.equals(bean.id, mBigId));
            }
            tl_big.addOnTabSelectedListener(this);

            mSub.clear();
            if (data.sub != null) {
                mSub.addAll(data.sub);
            }
            mAdapter.notifyDataSetChanged();
            for (int index = 0; index < mSub.size(); index++) {
                if (StringHandler.equals(mSub.get(index).id, data.subId)) {
                    vp_container.setCurrentItem(index, false);
                    break;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 查询推广分类
     *
     * @param bigId big class to show; null asks for the server's default
     */
    private void queryData(String bigId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication app = IntrepidApplication.getInstance();
                // The request is tagged with the context, so OkGo can cancel it by that tag.
                RequestHelper.execute(OkGo.<ExtendRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HotSellsList.php"))
                                .tag(mContext)
                                .params("id", app.getId())
                                .params("token", app.getToken())
                                .params("big_id", StringHandler.defVal(bigId))
                        , new Callback<ExtendRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(ExtendRespBean bean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        updatePage(bean.data);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(e);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            Log.e(e);
            dismissDialog();
        }
    }
}
