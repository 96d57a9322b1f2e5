/*
 * Runs a merchant screen for buying store cards: it loads store details and card packages from the
 * server, lets the user pick a preset package or type a custom count, adds an optional extra fee,
 * and shows the running total. queryData fetches the data and updateToPage fills both lists and
 * the pricing fields. Package clicks, the count watcher and the fee watcher all write tv_money
 * from the shared mMoney, which holds the package part of the total; the fee is added only when
 * the total is displayed. The pay button checks the count and calls postData, whose response
 * updateToPage hands to PayUtils. onPaySuccess then opens the success screen and finishes with
 * RESULT_OK.
 */
package com.pribevia.work.benefitlife.override.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.pribevia.work.benefitlife.IntrepidApplication
import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.override.adapter.CommonTextAdapter
import com.pribevia.work.benefitlife.override.adapter.ServicePackageAdapter
import com.pribevia.work.benefitlife.override.api.RequestHelper
import com.pribevia.work.benefitlife.override.api.ServerHelper
import com.pribevia.work.benefitlife.override.api.bean.origin.KeyValueBean
import com.pribevia.work.benefitlife.override.api.bean.origin.PackageBean
import com.pribevia.work.benefitlife.override.api.bean.resp.GenerateOrderRespBean
import com.pribevia.work.benefitlife.override.api.bean.resp.OpenVIPRespBean
import com.pribevia.work.benefitlife.override.api.bean.wrapper.OpenVIPDataBean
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
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar
import java.math.BigDecimal

class OpenVIPActivity : BPayActivity() {

    /**
     * Backs mOneAdapter directly, since the same list instance is passed in, so it is refilled in
     * place with clear and addAll followed by notifyDataSetChanged. An empty list also serves as
     * the sign that data has not loaded yet.
     */
    private val mStores: MutableList<KeyValueBean> = mutableListOf()
    private lateinit var mOneAdapter: CommonTextAdapter

    /**
     * Backs mTwoAdapter the same way. The last entry is treated as the custom-count option, and
     * state 1 marks the single selected entry.
     */
    private val mPackages: MutableList<PackageBean> = mutableListOf()
    private lateinit var mTwoAdapter: ServicePackageAdapter

    /**
     * These values are defaults until updateToPage overwrites them from the server's card data.
     */
    private var mMin = 1000
    private var mMultiple = 100
    private lateinit var mPrice: String
    private var mPriceInt = 5
    private var mGive = "0.1"
    private var mGiveFloat = 0.1f

    /**
     * Package price part of the total, without the extra fee. It is set from a preset's money, or
     * for custom counts as count times mPriceInt, and reset to 0 when the custom entry is chosen
     * or cleared.
     */
    private var mMoney = 0.0

    /**
     * Set only in onPaySuccess, so finish reports RESULT_OK only after a completed payment.
     */
    private var mState = false

    override fun getContentViewId(): Int {
        setStatusColor(Color.TRANSPARENT)
        return R.layout.activity_open_vip
    }

    override fun initData() {
        // Pads the root container by three quarters of the status bar height, for example 80
        // becomes 60, with toInt truncating any fraction, because the status bar is made
        // transparent above.
        ViewHelper.setPadding(findViewById<LinearLayout>(R.id.root_container), (ViewHelper.getStatusHeight() * 0.75f).toInt())

        findViewById<MultipleTitleBar>(R.id.mtb_title).setLeftImage(R.mipmap.icon_left)
                .setTitle("商家购卡", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))

        // 输入框
        findViewById<AppCompatEditText>(R.id.et_fee).addTextChangedListener(
                MoneyTextWatcher(findViewById(R.id.et_fee)))
        // 门店的话
        findViewById<RecyclerView>(R.id.rv_info).layoutManager = LinearLayoutManager(mContext)
        mOneAdapter = CommonTextAdapter(R.layout.item_common_text, mStores)
        findViewById<RecyclerView>(R.id.rv_info).adapter = mOneAdapter
        // 服务套餐
        mTwoAdapter = ServicePackageAdapter(R.layout.item_service_package, mPackages)
        // Packages are laid out in a grid of three columns.
        findViewById<RecyclerView>(R.id.rv_data).layoutManager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.rv_data).adapter = mTwoAdapter
        // Each click resets every package's state to 0, marks only the tapped one, and redraws the
        // whole grid so the old highlight clears.
        mTwoAdapter.setOnItemClickListener { _, _, position ->
            try {
                for (item in mPackages) {
                    item.state = 0
                }
                val data = mPackages[position]
                data.state = 1
                mTwoAdapter.notifyDataSetChanged()
                // 判断是否是自定义
                if (position == mPackages.size - 1) { // 自定义
                    findViewById<EditText>(R.id.et_count_gift).setText("")
                    findViewById<EditText>(R.id.et_count).setText("")
                    findViewById<EditText>(R.id.et_count).isEnabled = true
                    findViewById<EditText>(R.id.et_count).requestFocusFromTouch()
                    findViewById<EditText>(R.id.et_count).removeTextChangedListener(myTextWatch)
                    findViewById<EditText>(R.id.et_count).addTextChangedListener(myTextWatch)
                    mMoney = 0.0
                    // 要判断输入框是否有值
                    findViewById<AppCompatEditText>(R.id.et_fee).text.toString().apply {
                        if (!TextUtils.isEmpty(this)) {
                            findViewById<TextView>(R.id.tv_money).text =
                                    Html.fromHtml("<font><small>¥</small>${mMoney + this.toDouble()}</font>")
                        } else {
                            findViewById<TextView>(R.id.tv_money).text =
                                    Html.fromHtml("<font><small>¥</small>0</font>")
                        }
                    }
                } else {
                    // Preset entry: the count watcher is detached first, so setting the package's
                    // number below does not recompute mMoney from the count. Clearing the fee
                    // fires the fee watcher with the old mMoney, but tv_money is overwritten a few
                    // lines later.
                    findViewById<EditText>(R.id.et_count).removeTextChangedListener(myTextWatch)
                    findViewById<AppCompatEditText>(R.id.et_fee).setText("")
                    findViewById<EditText>(R.id.et_count).isEnabled = false
                    findViewById<EditText>(R.id.et_count).setText(data.number)
                    findViewById<EditText>(R.id.et_count_gift).setText(data.give)
                    findViewById<TextView>(R.id.tv_money).text =
                            Html.fromHtml("<font><small>¥</small>${data.money}</font>")
                    mMoney = data.money.toDouble()
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
        // 监听支付输入框的
        findViewById<AppCompatEditText>(R.id.et_fee).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val data = p0?.toString()
                if (TextUtils.isEmpty(data) || data == ".") {
                    findViewById<TextView>(R.id.tv_money).text =
                            Html.fromHtml("<font><small>¥</small>$mMoney</font>")
                } else {
                    findViewById<TextView>(R.id.tv_money).text =
                            Html.fromHtml("<font><small>¥</small>${(BigDecimal(mMoney + (data?.toDouble() ?: 0.0)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString())}</font>")
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        // Presets skip the min and multiple checks because their counts come from package data.
        // The fee text is sent as entered, even when it is empty.
        findViewById<Button>(R.id.btn_pay).setOnClickListener {
            // 要判断是否输入张数
            val count = findViewById<EditText>(R.id.et_count)?.text?.toString()
            if (TextUtils.isEmpty(count)) {
                showToast("请选择服务套餐或输入购买张数")
                return@setOnClickListener
            }
            // 是否为自定义
            mPackages[mPackages.size - 1].apply {
                if (this.state == 1) {// 自定义
                    // The count is parsed only for the custom entry. Preset counts are set from
                    // package data. A count that is no Int, such as 11 digits, counts as too small.
                    (count?.toIntOrNull() ?: Int.MIN_VALUE).apply {
                        // With mMin 1000 and mMultiple 100, 950 fails the minimum check, 1050
                        // fails the multiple check, and 1100 passes.
                        if (this < mMin) {
                            showToast("购买张数至少${mMin}张")
                            return@setOnClickListener
                        }
                        if (this % mMultiple != 0) {
                            showToast("购买张数请设置为${mMultiple}的倍数")
                            return@setOnClickListener
                        }
                    }
                }
            }
            postData(count, findViewById<AppCompatEditText>(R.id.et_fee)?.text?.toString())
        }
        queryData()
    }

    override fun inspect(): Boolean = !super.inspect()

    /**
     * When the connection comes back and nothing has loaded yet, the load is retried. onValidState
     * below does the same.
     */
    override fun onConnected(state: Int): Int {
        try {
            if (mStores.isEmpty()) {
                queryData()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onConnected(state)
    }

    override fun <T> onValidState(value: T): Int {
        try {
            if (mStores.isEmpty()) {
                queryData()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onValidState(value)
    }

    override fun finish() {
        try {
            if (mState) {
                setResult(Activity.RESULT_OK)
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        super.finish()
    }

    /**
     * Dispatches on the response type: page data fills the screen, an order response starts
     * payment, and anything else is only logged.
     */
    private fun <T> updateToPage(value: T) {
        try {
            if (value is OpenVIPDataBean) {
                // build is called on the bean before its stores and card fields are read.
                value.build()
                // 基本门店
                mStores.clear()
                value.stores?.apply {
                    mStores.addAll(this)
                }
                // 套餐
                mPackages.clear()
                // Card values replace the defaults, then the first package is preselected, and its
                // count, gift and money are shown and copied into mMoney.
                value.card?.apply {
                    mMin = min
                    mGive = give
                    mGiveFloat = give.toFloat()
                    mPrice = price
                    mPriceInt = price.toInt()
                    mMultiple = multiple
                    packages?.apply {
                        mPackages.addAll(this)
                        mPackages[0].state = 1

                        findViewById<EditText>(R.id.et_count).setText(mPackages[0].number)
                        findViewById<EditText>(R.id.et_count_gift).setText(mPackages[0].give)
                        findViewById<TextView>(R.id.tv_money).text =
                                Html.fromHtml("<font><small>¥</small>${mPackages[0].money}</font>")
                        mMoney = mPackages[0].money.toDouble()
                    }
                }
                mOneAdapter.notifyDataSetChanged()
                mTwoAdapter.notifyDataSetChanged()
                // 为数字监听
                myTextWatch = MyTextWatch()
                findViewById<EditText>(R.id.et_count).hint = "请输入购买张数(不低于${mMin}张)"
            } else if (value is GenerateOrderRespBean) { // 支付
                try {
                    if (!StatusHandler.statusCodeHandler(mContext, value)) {
                        val data = value.toJson(Gson())
                        PayUtils.getInstance(mContext).pay<Any>(data)
                    }
                } catch (e: Throwable) {
                    Log.e("$e")
                }
            } else {
                Log.e(value)
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun onPaySuccess() {
        super.onPaySuccess()
        // Passes the displayed total text under the key "time" and "1" under "from", with request
        // code 17. mState is set before finish so finish returns RESULT_OK.
        startActivityForResult(Intent(this, PaySuccessActivity::class.java)
                .putExtra("time", findViewById<TextView>(R.id.tv_money).text.toString())
                .putExtra("from", "1"), 17)
        mState = true
        finish()
    }

    override fun onPayCancel() {
        super.onPayCancel()
    }

    /**
     * When offline, shows the network toast and closes any dialog. Otherwise it shows a loading
     * dialog and posts the session values from the application instance, with uid sent both as uid
     * and as userIdBuss.
     */
    private fun queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                dismissDialog()
            } else {
                showsDialog<Any>()
                val instance = IntrepidApplication.getInstance()
                RequestHelper.execute(OkGo.post<OpenVIPRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/StoreCard.php"))
                        .tag(mContext)
                        .params("id", instance.id)
                        .params("pid", instance.pid)
                        .params("uid", instance.uid)
                        .params("userIdBuss", instance.uid)
                        .params("token", instance.token),
                        object : Callback<OpenVIPRespBean, Throwable>() {
                            // The page is updated only when statusCodeHandler returns false. The
                            // dialog is closed on success, on failure and on exception.
                            override fun onSuccessful(value: OpenVIPRespBean?) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                        updateToPage(value?.data)
                                    }
                                } catch (e: Throwable) {
                                    Log.e(e)
                                }
                                dismissDialog()
                            }

                            override fun onFailure(throwable: Throwable) {
                                showToast(StringHelper.getNetworkString())
                                Log.e(throwable)
                                dismissDialog()
                            }
                        })
            }
        } catch (e: Throwable) {
            showToast(StringHelper.getNetworkString())
            dismissDialog()
            Log.e(e)
        }
    }

    /**
     * num is the card count and change is the extra fee, posted under "charge". The request and
     * callback follow the same pattern as queryData.
     */
    private fun postData(num: String?, change: String?) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                dismissDialog()
            } else {
                showsDialog<Any>()
                val instance = IntrepidApplication.getInstance()
                RequestHelper.execute(OkGo.post<GenerateOrderRespBean>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/StoreCardBuy.php"))
                        .tag(mContext)
                        .params("id", instance.id)
                        .params("pid", instance.pid)
                        .params("uid", instance.uid)
                        .params("userIdBuss", instance.uid)
                        .params("token", instance.token)
                        .params("num", num)
                        .params("charge", change),
                        object : Callback<GenerateOrderRespBean, Throwable>() {
                            override fun onSuccessful(value: GenerateOrderRespBean?) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                        updateToPage(value)
                                    }
                                } catch (e: Throwable) {
                                    Log.e(e)
                                }
                                dismissDialog()
                            }

                            override fun onFailure(throwable: Throwable) {
                                showToast(StringHelper.getNetworkString())
                                Log.e(throwable)
                                dismissDialog()
                            }
                        })
            }
        } catch (e: Throwable) {
            showToast(StringHelper.getNetworkString())
            dismissDialog()
            Log.e(e)
        }
    }

    private lateinit var myTextWatch: MyTextWatch

    /**
     * Recomputes the total while a custom count is typed. A count that is non-numeric, below mMin
     * or not a multiple of mMultiple leaves mMoney and the gift field as they were. Only valid
     * counts or an empty field change them.
     */
    inner class MyTextWatch : TextWatcher {
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val data = p0?.toString()
            if (!TextUtils.isEmpty(data)) {
                // For example, with count 1200, mPriceInt 5 and mGiveFloat 0.1, mMoney becomes
                // 6000.0 and the gift field shows 120, with toInt truncating the float product.
                val temp = data?.toIntOrNull()
                if (temp != null && temp >= mMin && temp % mMultiple == 0) {
                    // 计算总额
                    mMoney = (temp * mPriceInt).toDouble()
                    // 赠送张数
                    findViewById<EditText>(R.id.et_count_gift).setText("${(temp * mGiveFloat).toInt()}")
                    // 还有充值
                    findViewById<AppCompatEditText>(R.id.et_fee).text.toString().apply {
                        if (!TextUtils.isEmpty(this) && this != ".") {
                            findViewById<TextView>(R.id.tv_money).text =
                                    Html.fromHtml("<font><small>¥</small>${mMoney + this.toDouble()}</font>")
                        } else {
                            findViewById<TextView>(R.id.tv_money).text =
                                    Html.fromHtml("<font><small>¥</small>$mMoney</font>")
                        }
                    }
                }
            } else { // 为空时清空赠送张数并重置金额
                // Clearing the count clears the gift and the package part, so the total shows only
                // the fee, or 0 when there is no fee.
                findViewById<EditText>(R.id.et_count_gift).setText("")
                mMoney = 0.0
                // 还有充值
                findViewById<AppCompatEditText>(R.id.et_fee).text.toString().apply {
                    if (!TextUtils.isEmpty(this) && this != ".") {
                        findViewById<TextView>(R.id.tv_money).text =
                                Html.fromHtml("<font><small>¥</small>${mMoney + this.toDouble()}</font>")
                    } else {
                        findViewById<TextView>(R.id.tv_money).text =
                                Html.fromHtml("<font><small>¥</small>0</font>")
                    }
                }
            }
        }

        override fun afterTextChanged(p0: Editable?) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }
}
