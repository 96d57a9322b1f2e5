/*
 * Shows a paged list of red-packet promotions, lets each one be paused or resumed, and opens a
 * bottom popup that adds money, packet count and time to an existing promotion and then pays for
 * it. queryData fills mProList page by page as the refresh layout asks, and the adapter's child
 * clicks lead to saveConfig, showRedAddWindow or the record screen. The popup writes mTimeType,
 * mScopeType and mMoney, and payOrder and onPaySuccess read them later, so these fields are state
 * shared across the window, the request and the payment result. Request code 17 is used both for
 * the add screen and for the pay-success screen, and an OK result from either reloads the list
 * from page one.
 */
package com.pribevia.work.benefitlife.override.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pribevia.work.benefitlife.IntrepidApplication
import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.override.adapter.RedExtendAdapter
import com.pribevia.work.benefitlife.override.api.RequestHelper
import com.pribevia.work.benefitlife.override.api.ServerHelper
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean
import com.pribevia.work.benefitlife.override.api.bean.origin.RedExtendBean
import com.pribevia.work.benefitlife.override.api.bean.resp.GenerateOrderRespBean
import com.pribevia.work.benefitlife.override.api.bean.resp.RedExtendRespBean
import com.pribevia.work.benefitlife.override.api.bean.wrapper.RedExtendDataBean
import com.pribevia.work.benefitlife.override.base.BPayActivity
import com.pribevia.work.benefitlife.override.callback.Callback
import com.pribevia.work.benefitlife.override.helper.Log
import com.pribevia.work.benefitlife.override.helper.MoneyTextWatcher
import com.pribevia.work.benefitlife.override.helper.NetworkHelper
import com.pribevia.work.benefitlife.override.helper.PayUtils
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper
import com.pribevia.work.benefitlife.override.helper.StatusHandler
import com.pribevia.work.benefitlife.override.helper.StringHelper
import com.pribevia.work.benefitlife.override.helper.ViewHelper
import kotlinx.android.synthetic.main.activity_red_extend.*
import java.math.BigDecimal

class RedExtendActivity : BPayActivity(), OnRefreshLoadMoreListener {
    /**
     * Adapter over mProList; the list is changed in place and the adapter is told through notify
     * calls, so the two must stay the same instance.
     */
    private var mProAdapter: RedExtendAdapter? = null
    /**
     * Scope sent as "scopeType" by payOrder: 0 while rdo_top is checked in the popup, otherwise 1.
     */
    private var mScopeType: Int = 0
    private val mProList: ArrayList<RedExtendBean> = ArrayList()
    /**
     * Page sent as "pageNo"; page 1 replaces the list, higher pages append to it.
     */
    private var mPage: Int = 1
    /**
     * Time sent as "timeType" by payOrder: 10 for rdo_one, 30 for rdo_two, and 0 for any other
     * checked button.
     */
    private var mTimeType: Int = 10
    /**
     * Amount shown on the pay-success screen; "0" makes onPaySuccess skip that screen.
     */
    private var mMoney: String = "0"

    override fun getContentViewId(): Int {
        // The status bar is made transparent, and initData then pads the root by part of the
        // status bar height so the content is not drawn under it.
        setStatusColor(Color.TRANSPARENT)
        return R.layout.activity_red_extend
    }

    override fun initData() {
        ViewHelper.setPadding(root_container, (ViewHelper.getStatusHeight() * 0.75F).toInt())
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("红包推广", ResourcesHelper.getDimension(R.dimen.sp_17),
                Color.parseColor("#333333"))
        mProAdapter = RedExtendAdapter(R.layout.item_red_extend, mProList)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.isNestedScrollingEnabled = false
        recycler_view.adapter = mProAdapter
        mProAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = mProList[position]
            when (view.id) {
                R.id.iv_start -> {
                    // Rows with state 2 cannot be toggled; 0 and 1 swap, and the row is redrawn
                    // before saveConfig sends the new value.
                    if (bean.state != 2) {
                        if (0 == bean.state) {
                            bean.state = 1
                        } else if (1 == bean.state) {
                            bean.state = 0
                        }
                        mProAdapter?.notifyItemChanged(position)
                        saveConfig(bean.id, bean.state)
                    }
                }
                R.id.tv_red -> {
                    // Passes the row's own timeType so the popup can hide the time choice when it
                    // is 0.
                    showRedAddWindow(bean.id, bean.proId, bean.timeType)
                }
                R.id.iv_data -> {
                    startActivity(Intent(this, RedRecordActivity::class.java).putExtra("redId", bean.id))
                }
            }
        }
        refresh_layout.setOnRefreshLoadMoreListener(this)
        btn_add.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Code 17 brings the result back to onActivityResult, which reloads the list when
                // it is RESULT_OK.
                startActivityForResult(Intent(this@RedExtendActivity, RedAddActivity::class.java), 17)
            }
        })
        // First load with mPage still 1, so this request replaces the list.
        queryData()
    }

    /**
     * Builds a fresh popup for each call and fills the shared layout with texts for adding to an
     * existing promotion. Everything inside, including the listeners, is set up within the try,
     * but the listeners run later, outside it.
     */
    private fun showRedAddWindow(id: String, proId: String, timeType: Int) {
        try {
            val view: View = View.inflate(mContext, R.layout.layout_red_add, null)
            val popupWindow: PopupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.findViewById<RadioButton>(R.id.rdo_one)?.text = "+10天"
            view.findViewById<RadioButton>(R.id.rdo_two)?.text = "+30天"
            view.findViewById<TextView>(R.id.tv_red_hint)?.text = "追加推广红包"
            view.findViewById<TextView>(R.id.tv_time_hint)?.text = "追加推广时间"
            view.findViewById<TextView>(R.id.tv_one)?.text = "追加金额"
            view.findViewById<TextView>(R.id.tv_two)?.text = "追加红包个数"
            view.findViewById<EditText>(R.id.et_money)?.hint = "请输入追加金额"
            view.findViewById<EditText>(R.id.et_count)?.hint = "请输入追加红包个数"
            view.findViewById<EditText>(R.id.et_money)?.addTextChangedListener(MoneyTextWatcher(view.findViewById(R.id.et_money)))
            // With timeType 0 the time choice is hidden, but the radio group still gets its
            // listener and rdo_one is still checked below.
            if (0 == timeType) {
                view.findViewById<TextView>(R.id.tv_time_hint)?.visibility = View.GONE
                view.findViewById<RadioGroup>(R.id.rdo_group)?.visibility = View.GONE
            }
            view.findViewById<RadioGroup>(R.id.rdo_group)?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    if (view.findViewById<RadioButton>(R.id.rdo_one)?.id == checkedId) {
                        view.findViewById<RadioButton>(R.id.rdo_one)?.setTextColor(resources.getColor(R.color.colorWhite))
                        view.findViewById<RadioButton>(R.id.rdo_two)?.setTextColor(resources.getColor(R.color.text))
                        view.findViewById<RadioButton>(R.id.rdo_three)?.setTextColor(resources.getColor(R.color.text))
                        // Only these writes set mTimeType, and the field stays set after the popup
                        // is gone, so the next popup or payOrder sees the last choice.
                        mTimeType = 10
                    } else if (view.findViewById<RadioButton>(R.id.rdo_two)?.id == checkedId) {
                        view.findViewById<RadioButton>(R.id.rdo_two)?.setTextColor(resources.getColor(R.color.colorWhite))
                        view.findViewById<RadioButton>(R.id.rdo_one)?.setTextColor(resources.getColor(R.color.text))
                        view.findViewById<RadioButton>(R.id.rdo_three)?.setTextColor(resources.getColor(R.color.text))
                        mTimeType = 30
                    } else {
                        view.findViewById<RadioButton>(R.id.rdo_three)?.setTextColor(resources.getColor(R.color.colorWhite))
                        view.findViewById<RadioButton>(R.id.rdo_two)?.setTextColor(resources.getColor(R.color.text))
                        view.findViewById<RadioButton>(R.id.rdo_one)?.setTextColor(resources.getColor(R.color.text))
                        mTimeType = 0
                    }
                }
            })
            view.findViewById<RadioGroup>(R.id.rdo_group2)?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    mScopeType = if (view.findViewById<RadioButton>(R.id.rdo_top)?.id == checkedId) 0 else 1
                }
            })
            // The listeners are already attached here, so if checking changes a button, it runs
            // through them and sets mTimeType to 10 and mScopeType to 0.
            view.findViewById<RadioButton>(R.id.rdo_one)?.isChecked = true
            view.findViewById<RadioButton>(R.id.rdo_top)?.isChecked = true
            view.findViewById<EditText>(R.id.et_money)?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        // Only warns; it blocks nothing. The pay button makes its own checks.
                        if ("00" == s.toString() || "0.00" == s.toString()) {
                            showToast("总金额不能为0")
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.isNullOrEmpty()) {
                        view.findViewById<Button>(R.id.btn_add)?.text = "追加并支付"
                    } else {
                        // A zero amount clears the count and drops the price from the button,
                        // since no count can be checked against zero.
                        if (s.toString().toDouble() == 0.0) {
                            view.findViewById<EditText>(R.id.et_count).setText("")
                            view.findViewById<Button>(R.id.btn_add)?.text = "追加并支付"
                            return
                        }
                        val payMoneyBig = BigDecimal(s.toString())
                        val rateBig = BigDecimal(s.toString())
                        // The price is the amount plus 1 percent of itself, rounded up to cents.
                        // Example: "100" gives 100 + 1.00 = 101.00; "0.05" gives 0.0505, which
                        // rounds up to 0.06.
                        val resultBig = (rateBig.multiply(BigDecimal("0.01"))).add(payMoneyBig)
                        val money = resultBig.setScale(2, BigDecimal.ROUND_UP)
                        view.findViewById<Button>(R.id.btn_add)?.text = "追加并支付 ¥" + money.toPlainString()
                        // A new amount clears the count, so the count must be entered again and
                        // checked against the new total.
                        view.findViewById<EditText>(R.id.et_count)?.setText("")
                    }
                }

            })
            view.findViewById<EditText>(R.id.et_count)?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (view.findViewById<EditText>(R.id.et_money)?.text.toString().trim().isNotEmpty()) {
                        // The amount in cents: "0.5" gives 50. One packet may hold no less than
                        // one cent.
                        val number = BigDecimal(view.findViewById<EditText>(R.id.et_money)?.text.toString().trim()).multiply(BigDecimal(100)).toInt()
                        if (!s.isNullOrEmpty()) {
                            // A count of 0 is replaced by 1. That setText runs this watcher again
                            // with "1", which passes, so it does not loop.
                            if (0 == s.toString().toInt()) {
                                view.findViewById<EditText>(R.id.et_count).setText("1")
                                showToast("请输入至少1个红包")
                                view.findViewById<EditText>(R.id.et_count).setSelection(1)
                            } else if (number > 0 && number / s.toString().toInt() < 1) {
                                view.findViewById<EditText>(R.id.et_count).setText(number.toString())
                                showToast("最多可输入" + number + "个红包")
                                view.findViewById<EditText>(R.id.et_count).setSelection(view.findViewById<EditText>(R.id.et_count).text.length)
                            }
                        }
                    }
                }

            })
            view.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
                popupWindow.dismiss()
            }
            view.findViewById<Button>(R.id.btn_add)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val money = view.findViewById<EditText>(R.id.et_money)?.text.toString().trim()
                    val count = view.findViewById<EditText>(R.id.et_count)?.text.toString().trim()
                    if (money.isNullOrEmpty()) {
                        showToast("请输入追加红包总金额")
                        return
                    }
                    if (count.isNullOrEmpty()) {
                        showToast("请输入追加红包个数")
                        return
                    }
                    // The same cent check as the count watcher, repeated here because the count
                    // can be typed before the amount. Example: "0.05" and "6" give 5 / 6 = 0, so
                    // the payment does not go ahead.
                    val number = BigDecimal(money).multiply(BigDecimal(100)).toInt()
                    if (number / count.toInt() < 1) {
                        showToast("最多可输入" + number + "个红包")
                        return
                    }
                    // payOrder reads mScopeType and mTimeType as they stand now. mMoney is set
                    // just below, on the same 1 percent basis as the button text, for onPaySuccess
                    // to show.
                    payOrder(money, count, id, proId)
                    val payMoneyBig = BigDecimal(money)
                    val rateBig = BigDecimal(money)
                    val resultBig = (rateBig.multiply(BigDecimal("0.01"))).add(payMoneyBig)
                    val newMoney = resultBig.setScale(2, BigDecimal.ROUND_UP)
                    mMoney = newMoney.toPlainString()
                    popupWindow.dismiss()
                }
            })
            // Back is handled on the popup's content view, so it closes only the popup and not the
            // activity.
            view.setOnKeyListener { v, keyCode, event ->
                if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing) {
                    popupWindow.dismiss()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            // A focusable popup is needed for its EditTexts to take keyboard input and for the
            // back key to reach the listener above.
            popupWindow.isFocusable = true
            popupWindow.isClippingEnabled = false
            popupWindow.isOutsideTouchable = true // 设置可以点击窗口外边窗口消失
            // A see-through dark background covers the full-screen popup. Together with
            // isOutsideTouchable it also lets a touch outside close it.
            popupWindow.setBackgroundDrawable(ColorDrawable(0x60000000))
            // Shown at the bottom and raised by the virtual navigation bar height when one exists,
            // so the buttons stay above it.
            popupWindow.showAtLocation(mContext.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, if (ViewHelper.hasNavigationBar()) ViewHelper.getVirtualHeight() else 0)
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    /**
     * Posts the add-on order. When StatusHandler does not report an error, the response is turned
     * into JSON and handed to PayUtils, whose result comes back through onPaySuccess or
     * onPayCancel.
     */
    private fun payOrder(total: String, num: String, extendId: String, proId: String) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
            } else {
                // The dialog opened here is closed on every later path: success, failure, and a
                // thrown exception.
                showsDialog<Any>()
                val okGoRequest = OkGo.post<GenerateOrderRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SeckillAdd.php"))
                        .tag(mContext)
                        .params("proId", proId)
                        .params("total", total)
                        .params("num", num)
                        .params("scopeType", mScopeType)
                        .params("timeType", mTimeType)
                        .params("extendId", extendId)
                RequestHelper.execute(okGoRequest, object : Callback<GenerateOrderRespBean, Throwable>() {
                    override fun onSuccessful(value: GenerateOrderRespBean) {
                        try {
                            // Here a false result means the response is usable; saveConfig treats
                            // a true result as a refusal.
                            if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                PayUtils.getInstance(mContext).pay<Any>(value.toJson(Gson()))
                            }
                        } catch (throwable: Throwable) {
                            Log.e(throwable.toString())
                        }
                        dismissDialog()
                    }

                    override fun onFailure(throwable: Throwable?) {
                        Log.e(throwable.toString())
                        dismissDialog()
                    }
                })
            }
        } catch (throwable: Throwable) {
            Log.e(throwable.toString())
            dismissDialog()
        }
    }

    /**
     * Sends the new paused or running state (0 or 1) of one promotion. The list row has already
     * been updated before the server answers, and is set back when the request fails or the
     * server refuses it.
     */
    private fun saveConfig(redbagId: String, action: Int) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                // Without a network the request is never sent, so the toggle made in the click
                // handler is undone at once.
                revertState(redbagId, action)
            } else {
                showsDialog<Any>()
                val okGoRequest = OkGo.post<BaseRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SeckillAction.php"))
                        .tag(mContext)
                        .params("redbagId", redbagId)
                        .params("action", action)
                RequestHelper.execute(okGoRequest, object : Callback<BaseRespBean, Throwable>() {
                    override fun onSuccessful(value: BaseRespBean) {
                        try {
                            // A true result is taken as the server refusing the change, and the
                            // row is switched back.
                            if (StatusHandler.statusCodeHandler(mContext, value)) {
                                revertState(redbagId, action)
                            }
                        } catch (throwable: Throwable) {
                            Log.e(throwable.toString())
                        }
                        dismissDialog()
                    }

                    override fun onFailure(throwable: Throwable?) {
                        Log.e(throwable.toString())
                        revertState(redbagId, action)
                        dismissDialog()
                    }
                })
            }
        } catch (throwable: Throwable) {
            Log.e(throwable.toString())
            dismissDialog()
        }
    }

    /**
     * Finds the row by id, not by position, because the list may be reloaded while the request is
     * running. It sets the state opposite to action: action 0 restores 1 and action 1 restores 0.
     * A row no longer in the list is ignored.
     */
    private fun revertState(redbagId: String, action: Int) {
        val index = mProList.indexOfFirst { it.id == redbagId }
        if (index >= 0) {
            mProList[index].state = if (0 == action) 1 else 0
            mProAdapter?.notifyItemChanged(index)
        }
    }

    private fun queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                refresh_layout.finishRefresh()
                refresh_layout.finishLoadMore()
                // Undoes the increment from onLoadMore so that the next load more asks for the
                // same page again.
                if (mPage > 1) mPage--
            } else {
                // The blocking dialog is shown only while the list is empty; otherwise the refresh
                // layout's own indicator shows the progress.
                if (mProList.isEmpty()) showsDialog<Any>()
                val okGoRequest = OkGo.post<RedExtendRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SeckillList.php"))
                        .tag(mContext)
                        .params("pageNo", mPage)
                RequestHelper.execute(okGoRequest, object : Callback<RedExtendRespBean, Throwable>() {
                    override fun onSuccessful(value: RedExtendRespBean?) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                val data: RedExtendDataBean? = value?.data
                                if (data != null) {
                                    val redbags = data.redbags
                                    if (redbags != null && !redbags.isEmpty()) {
                                        // Page 1 clears the old rows and re-enables load more,
                                        // which an earlier empty page may have turned off.
                                        if (1 == mPage) {
                                            mProList.clear()
                                            refresh_layout.setNoMoreData(false)
                                        }
                                        mProList.addAll(redbags)
                                        mProAdapter?.notifyDataSetChanged()
                                        refresh_layout.finishRefresh()
                                        refresh_layout.finishLoadMore()
                                    } else {
                                        if (1 == mPage) {
                                            mProList.clear()
                                            mProAdapter?.notifyDataSetChanged()
                                        }
                                        refresh_layout.finishRefresh()
                                        refresh_layout.finishLoadMoreWithNoMoreData()
                                    }
                                }
                                // The empty-state text follows the list after every accepted
                                // response, whatever page it came from.
                                if (mProList.isNotEmpty()) {
                                    tv_no_data.visibility = View.GONE
                                } else {
                                    tv_no_data.visibility = View.VISIBLE
                                }
                            }
                        } catch (throwable: Throwable) {
                            Log.e(throwable.toString())
                        }
                        dismissDialog()
                    }

                    override fun onFailure(throwable: Throwable?) {
                        Log.e(throwable.toString())
                        refresh_layout.finishRefresh()
                        refresh_layout.finishLoadMore()
                        // Same rollback as the offline branch, so a failed load more does not skip
                        // a page.
                        if (mPage > 1) mPage--
                        dismissDialog()
                    }

                })
            }
        } catch (throwable: Throwable) {
            Log.e(throwable.toString())
            dismissDialog()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        queryData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request. queryData lowers it again if the request fails or
        // cannot be sent.
        mPage++
        queryData()
    }

    override fun onPaySuccess() {
        super.onPaySuccess()
        // Returns without opening the success screen while any activity in the application's stack
        // has a class name containing "RedAddActivity".
        val activityStack = IntrepidApplication.getInstance().activityStack
        activityStack.forEach {
            if (it.localClassName.contains("RedAddActivity")) {
                return
            }
        }
        // "0" is the starting value, so a payment with no amount recorded from the popup opens no
        // success screen.
        if ("0" == mMoney) {
            return
        }
        // Request code 17 again, so coming back from the success screen with RESULT_OK reloads the
        // list.
        startActivityForResult(Intent(this, PaySuccessActivity::class.java).putExtra("time", "¥" + mMoney).putExtra("from", "1"), 17)
    }

    override fun onPayCancel() {
        super.onPayCancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both screens started with 17 lead here. A reload through onRefresh resets mPage to 1.
        if (17 == requestCode && Activity.RESULT_OK == resultCode) {
            onRefresh(refresh_layout)
        }
    }
}
