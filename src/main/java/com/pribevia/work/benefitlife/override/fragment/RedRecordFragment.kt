/*
 * Shows one paged list of records for a red packet, in one of three modes chosen by the type
 * argument: 0 lists users who received it, 1 lists recharges, and any other value lists refunds.
 * newInstance stores the type and the red packet id in the arguments, and getLayoutId copies them
 * into fields. initView sets the column headers, wires the adapter and refresh layout, then loads
 * page 1. Pull-to-refresh and load-more both adjust mPage and call queryData, whose callback fills
 * the shared list, ends the refresh animations and switches between the list and the empty view.
 */
package com.pribevia.work.benefitlife.override.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast

import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.override.adapter.RedRecordAdapter
import com.pribevia.work.benefitlife.override.api.RequestHelper
import com.pribevia.work.benefitlife.override.api.ServerHelper
import com.pribevia.work.benefitlife.override.api.bean.origin.RedRecordBean
import com.pribevia.work.benefitlife.override.api.bean.resp.RedRecordRespBean
import com.pribevia.work.benefitlife.override.base.BaseFragment
import com.pribevia.work.benefitlife.override.callback.Callback
import com.pribevia.work.benefitlife.override.helper.Log
import com.pribevia.work.benefitlife.override.helper.NetworkHelper
import com.pribevia.work.benefitlife.override.helper.StatusHandler
import com.pribevia.work.benefitlife.override.helper.StringHelper
import kotlinx.android.synthetic.main.fragment_red_count.*

class RedRecordFragment : BaseFragment(), OnRefreshLoadMoreListener {
    // Display mode from the arguments. It picks the header labels, is passed to the adapter and is
    // sent to the server as "type".
    private var mType = 0
    // Same list instance that is given to the adapter, so every change here is followed by
    // notifyDataSetChanged.
    private val mList = ArrayList<RedRecordBean>()
    private var mAdapter: RedRecordAdapter? = null

    //红包ID
    private var mRedId: String = "0"

    // Page number sent as pageNo. It starts at 1, and a page that fails to load is subtracted
    // again so the next load-more retries it.
    private var mPage = 1

    companion object {

        @JvmStatic
        fun newInstance(type: Int, redId: String): RedRecordFragment {
            val fragment = RedRecordFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("redId", redId)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getLayoutId(): Int {
        // Fills mType and mRedId. initView reads mType, so these values must be set before it
        // runs; a missing "redId" key leaves the id at "0".
        arguments?.apply {
            mType = getInt("type")
            mRedId = getString("redId", "0")
        }
        return R.layout.fragment_red_count
    }

    override fun initView() {
        super.initView()
        // Mode 0 shows the second column for the receiving user. The other modes hide it with
        // INVISIBLE, which keeps its space in the layout.
        when (mType) {
            0 -> {
                tv_two.visibility = View.VISIBLE
                tv_two.text = "领取用户"
                tv_three.text = "领取金额"
                tv_four.text = "领取时间"
            }
            1 -> {
                tv_two.visibility = View.INVISIBLE
                tv_three.text = "充值金额"
                tv_four.text = "充值时间"
            }
            else -> {
                tv_two.visibility = View.INVISIBLE
                tv_three.text = "退款金额"
                tv_four.text = "退款时间"
            }
        }

        mAdapter = RedRecordAdapter(R.layout.item_red_count, mList, mType)
        recycler_view.layoutManager = LinearLayoutManager(requireContext())
        recycler_view.isNestedScrollingEnabled = false
        recycler_view.adapter = mAdapter

        refresh_layout.setOnRefreshLoadMoreListener(this)

        queryData()
    }

    /**
     * 请求数据
     */
    private fun queryData() {
        try {
            // Without a connection, the page raised by onLoadMore is rolled back, for example from
            // 3 to 2. Both animations are ended so the layout does not keep spinning.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                if (mPage > 1) {
                    mPage -= 1
                }
                refresh_layout.finishRefresh()
                refresh_layout.finishLoadMore()
                return
            }

            // The blocking dialog appears only while nothing is shown yet; later refreshes rely on
            // the refresh layout's own indicator.
            if (mList.isEmpty()) {
                showsDialog<Any>()
            }

            val request = OkGo.post<String>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SeckillHistory.php"))
                    .tag(mContext)
                    .params("type", mType)
                    .params("redbagId", mRedId)
                    .params("pageNo", mPage)
            RequestHelper.execute(request, object : Callback<RedRecordRespBean, Throwable>() {
                override fun onSuccessful(value: RedRecordRespBean?) {
                    try {
                        // The body is read only when statusCodeHandler returns false.
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            val data = value?.data
                            if (data != null) {
                                val list = data.historys
                                // An empty page finishes with no-more-data, which blocks load-more
                                // until page 1 is fetched again. On page 1, the old rows are also
                                // removed.
                                if (list.isNullOrEmpty()) {
                                    if (1 == mPage) {
                                        mList.clear()
                                        mAdapter?.notifyDataSetChanged()
                                    }
                                    refresh_layout.finishRefresh()
                                    refresh_layout.finishLoadMoreWithNoMoreData()
                                } else {
                                    // A non-empty first page replaces the old rows and clears any
                                    // no-more-data flag set by an earlier empty page, so load-more
                                    // works again after a refresh.
                                    if (1 == mPage) {
                                        mList.clear()
                                        refresh_layout.setNoMoreData(false)
                                    }
                                    mList.addAll(list)
                                    mAdapter?.notifyDataSetChanged()

                                    refresh_layout.finishRefresh()
                                    refresh_layout.finishLoadMore()
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        Log.e(e.toString())
                    }

                    //空布局
                    if (mList.isNotEmpty()) {
                        // This is decided after the try block, so it reflects whatever mList holds
                        // even when parsing threw or the status check failed.
                        tv_no_data.visibility = View.GONE
                        ll_content.visibility = View.VISIBLE
                    } else {
                        tv_no_data.visibility = View.VISIBLE
                        ll_content.visibility = View.GONE
                    }

                    dismissDialog()
                }

                override fun onFailure(throwable: Throwable?) {
                    Log.e(throwable.toString())
                    // Undoes the increment from onLoadMore so the failed page is requested again;
                    // page 1 is never lowered.
                    if (mPage > 1) {
                        mPage -= 1
                    }
                    refresh_layout.finishRefresh()
                    refresh_layout.finishLoadMore()
                    dismissDialog()
                }
            })
        } catch (e: Throwable) {
            Log.e(e.toString())
            dismissDialog()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        queryData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, and queryData lowers it again when there is no
        // connection or the request fails.
        mPage += 1
        queryData()
    }

}
