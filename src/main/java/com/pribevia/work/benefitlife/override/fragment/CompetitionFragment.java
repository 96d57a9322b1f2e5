/*
 * Shows store classes as tabs. The id and state arguments are read in getLayoutId, initView wires
 * a pager whose pages are built from mData, and then one POST fetches the class list. On success
 * the reply replaces mData and the adapter is told to redraw, so the tabs appear only after the
 * reply. The state pager adapter builds each page on demand as a CompetitionSonFragment with this
 * state and the class id at its position.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.CompetitionClassifyBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.CompetitionClassifyRespBean;
import com.pribevia.work.benefitlife.override.base.BaseFragment;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The open stores, one tab per store class the server names; each tab is a CompetitionSonFragment
 * of this state and that class.
 */
public class CompetitionFragment extends BaseFragment {

    /**
     * Sent to the server as the type parameter of the class list request.
     */
    private String mId;
    /**
     * Not sent by this fragment; it is passed unchanged to every page.
     */
    private String mState;
    private PagerAdapter mAdapter;
    /**
     * Read by the pager adapter and filled by the reply handler; it is changed only in place, so
     * the adapter always sees the current list.
     */
    private final List<CompetitionClassifyBean> mData = new ArrayList<>();

    public static CompetitionFragment newInstance(String id, String state) {
        CompetitionFragment fragment = new CompetitionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Arguments are read here, before initView uses them; with no bundle both fields stay
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mId = bundle.getString("id");
            mState = bundle.getString("state");
        }
        return R.layout.fragment_competition;
    }

    @Override
    public void initView() {
        super.initView();
        View view = getView();
        ViewPager pager = view.findViewById(R.id.vp_container);
        // getItem runs only when a page is first needed, so a page gets the class id that mData
        // holds at its position at that moment.
        pager.setAdapter(mAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return CompetitionSonFragment.newInstance(mState, mData.get(position).id);
            }

            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mData.get(position).name;
            }
        });
        ((TabLayout) view.findViewById(R.id.tl_container)).setupWithViewPager(pager);
        // Loading starts only after the adapter and tabs exist, because the reply handler calls
        // mAdapter.notifyDataSetChanged.
        queryData();
    }

    /**
     * 查询门店分类
     */
    private void queryData() {
        // Offline gives only a toast; no retry is scheduled here.
        if (!hasConnected()) {
            showToast(StringHelper.getNetworkString());
            return;
        }
        // Tagging with mContext groups this request with the others of the same context, so OkGo
        // can cancel them together by tag.
        PostRequest<CompetitionClassifyRespBean> request = OkGo.<CompetitionClassifyRespBean>post(ServerHelperP1.buildServer("/Shopplus/Competition/classList"))
                .tag(mContext)
                .params("id", Config.ID)
                .params("token", Config.TOKEN)
                .params("type", mId);
        RequestHelper.execute(request, new Callback<CompetitionClassifyRespBean, Throwable>() {
            @Override
            public void onSuccessful(CompetitionClassifyRespBean value) {
                try {
                    // A true from statusCodeHandler, or a null data, leaves the current tabs
                    // unchanged.
                    if (!StatusHandler.statusCodeHandler(mContext, value) && value.data != null) {
                        mData.clear();
                        mData.addAll(value.data);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures are only logged; the tabs keep whatever they showed before.
                Log.e(throwable);
            }
        });
    }
}
