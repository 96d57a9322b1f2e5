/*
 * Lets a user add or edit one card benefit of one of several kinds, and returns it to the calling
 * screen as a VIPReleaseBeanN under the result extra "data". At start the screen loads the type
 * list, recommended discount values and either the passed-in bean (edit mode) or server defaults
 * (new mode). The type label in tv_type is the shared state that drives everything: changeView
 * shows the form sections for it, and the next button maps it back to a numeric id through
 * mTypeList, checks that section's fields and writes them into the bean. Gift items also need a
 * picture, chosen in GallerySelectorActivity (request code 1) and uploaded before its path is
 * stored in mPicUrl.
 */
package com.pribevia.work.benefitlife.override.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.PostRequest
import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.override.adapter.HUITakeoutDiscountAdapter
import com.pribevia.work.benefitlife.override.adapter.HourSelectAdapter
import com.pribevia.work.benefitlife.override.adapter.HuiCardRightsDiscountAdapter
import com.pribevia.work.benefitlife.override.adapter.StoreGalleryAdapter
import com.pribevia.work.benefitlife.override.api.RequestHelper
import com.pribevia.work.benefitlife.override.api.ServerHelper
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean
import com.pribevia.work.benefitlife.override.api.bean.origin.GainType
import com.pribevia.work.benefitlife.override.api.bean.origin.HuiCardBean
import com.pribevia.work.benefitlife.override.api.bean.origin.MediaBundleBean
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPDiscountBean
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPReleaseBeanN
import com.pribevia.work.benefitlife.override.api.bean.resp.GainTypeRespBean
import com.pribevia.work.benefitlife.override.api.bean.resp.HuiCardRespBean
import com.pribevia.work.benefitlife.override.api.bean.resp.TakeoutDiscountRespBean
import com.pribevia.work.benefitlife.override.api.bean.resp.UploadRespBean
import com.pribevia.work.benefitlife.override.base.BaseActivity
import com.pribevia.work.benefitlife.override.callback.Callback
import com.pribevia.work.benefitlife.override.callback.OnItemListener
import com.pribevia.work.benefitlife.override.helper.ImageHelper
import com.pribevia.work.benefitlife.override.helper.Log
import com.pribevia.work.benefitlife.override.helper.NetworkHelper
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper
import com.pribevia.work.benefitlife.override.helper.StatusHandler
import com.pribevia.work.benefitlife.override.helper.StringHelper
import com.pribevia.work.benefitlife.override.helper.UploadHelper
import com.pribevia.work.benefitlife.override.helper.ViewHelper
import com.pribevia.work.benefitlife.override.recycler.Adapter
import com.pribevia.work.benefitlife.override.widget.GridDividerItemDecoration
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar
import com.pribevia.work.benefitlife.utils.Config

import java.io.File
import java.io.Serializable
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * Form screen whose numeric type ids are 1 and 3 (discounts), 2 (takeout price ranges), 25/41,
 * 26/42 and 27/43 (coupon and card kinds) and 21 (gift). Any other id, including the -1 from an
 * unknown label, leaves the form unchanged and makes the next button do nothing.
 */
class CardRightsAddActivity : BaseActivity() {

    /**
     * Makes the status bar transparent as a side effect, then returns the layout to inflate.
     */
    override fun getContentViewId(): Int {
        setStatusColor(Color.TRANSPARENT)
        return R.layout.activity_card_rights_add
    }

    override fun initData() {
        // Pads the root container by three quarters of the status bar height so content clears the
        // transparent bar; for example, an 80 px bar gives 60 px, and toInt truncates any
        // fraction.
        ViewHelper.setPadding(findViewById(R.id.root_container), (ViewHelper.getStatusHeight() * 0.75f).toInt())
        findViewById<MultipleTitleBar>(R.id.mtb_title).setLeftImage(R.mipmap.icon_left)
                .setTitle("添加卡权益", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage()

        // The label views collected below are those whose text may start with a required-field
        // asterisk.
        val tvCardName = findViewById<TextView>(R.id.tv_card_name_hint)
        val tvCardCount = findViewById<TextView>(R.id.tv_card_count_hint)
        val tvUse = findViewById<TextView>(R.id.tv_use_hint)
        val tvInfo = findViewById<TextView>(R.id.tv_info_hint)

        val tvCouponCount = findViewById<TextView>(R.id.tv_coupon_count_hint)
        val tvCouponVoucher = findViewById<TextView>(R.id.tv_coupon_value_hint)
        val tvCouponDiscount = findViewById<TextView>(R.id.tv_coupon_discount_hint)

        val tvProName = findViewById<TextView>(R.id.tv_pro_name_hint)
        val tvProValue = findViewById<TextView>(R.id.tv_pro_value_hint)
        val tvProPic = findViewById<TextView>(R.id.tv_pro_pic)
        mTextViewList = mutableListOf(tvCardName, tvCardCount, tvUse, tvInfo,
                tvCouponCount, tvCouponVoucher, tvCouponDiscount,
                tvProName, tvProValue, tvProPic)

        // Colours the leading character red on each label whose text contains "*".
        setFirstRed(mTextViewList)

        // Records the starting type label so the popup's dismiss listener can tell a real type
        // change from reselecting the same one.
        mSelectText = findViewById<TextView>(R.id.tv_type).text.toString()

        findViewById<EditText>(R.id.et_info).apply {
            // Keeps the first filter set by the layout and adds the emoji filter after it. Any
            // filters after index 0 are dropped, and the layout must set at least one filter or
            // filters[0] throws.
            filters = arrayOf(filters[0], mInputFilter)
        }

        // Lets the multi-line description box scroll itself even inside the outer scrolling
        // layout.
        editTextSlide(findViewById(R.id.et_info))

        // Asynchronous; mTypeList stays empty until it answers, and until then getTypeId returns
        // -1 and the type popup lists nothing.
        queryTypes()

        // The adapter holds mDiscountList itself, so queryDiscount and resetValues change that
        // same list in place and then notify the adapter.
        mDiscountAdapter = HuiCardRightsDiscountAdapter(R.layout.item_huicard_discount, mDiscountList)
        findViewById<RecyclerView>(R.id.rv_discount).apply {
            // Lays out the recommended discounts four to a row.
            layoutManager = GridLayoutManager(mContext, 4)
            adapter = mDiscountAdapter
        }

        // Asks the server for recommended discount values, sending "1" as the type parameter.
        queryDiscount("1")

        // Seeds one empty price-range row. The child click listener treats the row at position 0
        // as the add button, so the list must never become empty.
        mTakeoutList.add(VIPDiscountBean(mItemTitle))
        findViewById<RecyclerView>(R.id.rv_takeout).apply {
            layoutManager = LinearLayoutManager(mContext)
            isNestedScrollingEnabled = false
            // The adapter is created inside this block, before initClick registers its child click
            // listener on it.
            mTakeoutAdapter = HUITakeoutDiscountAdapter(R.layout.item_takeout_discount_set, mTakeoutList)
            adapter = mTakeoutAdapter
        }

        // A bean of type -1 is the "add picture" placeholder; tapping it opens the gallery picker.
        mPicList.add(BillHotGalleryBean(-1, R.mipmap.icon_bill_step_image))
        findViewById<RecyclerView>(R.id.rv_pic).apply {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = StoreGalleryAdapter(1, mContext, mPicList).apply {
                mPicAdapter = this
            }
        }
        // Adds spacing of dp_6 between picture tiles.
        findViewById<RecyclerView>(R.id.rv_pic).addItemDecoration(
                GridDividerItemDecoration(ResourcesHelper.getDimension(R.dimen.dp_6).toInt(), 0))

        // Must run after the three adapters exist. Their listeners are attached through safe
        // calls, so a null adapter would silently get no listener.
        initClick()

        // Runs last, so a bean passed in for editing overwrites the defaults set above.
        resetView()
    }

    /**
     * Bean that the save methods fill in. In edit mode resetView sets it to the incoming bean, so
     * fields a save method does not touch keep their received values.
     */
    private var mData: VIPReleaseBeanN? = null
    /**
     * Creates the bean on first use so a new benefit starts from an empty object.
     */
    private fun getData(): VIPReleaseBeanN {
        if (null == mData) mData = VIPReleaseBeanN()
        return mData!!
    }

    /**
     * While the EditText can still scroll in either direction, the touch listener stops the parent
     * from taking the gesture. It lets go on ACTION_UP so later gestures reach the parent again.
     */
    fun editTextSlide(result: EditText) {
        // 让输入框内容可在外层滚动布局中滑动
        result.setOnTouchListener(View.OnTouchListener { v, event ->
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                // Requested on every event of a scrollable gesture, not only on ACTION_DOWN.
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (MotionEvent.ACTION_UP == event.action) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles it
            // itself: cursor, selection and scrolling.
            false
        })
    }

    /**
     * Reads launch extras. A non-null "data" extra means edit mode: fields are filled from the
     * bean. With no "data" extra the screen is in new mode and fetches defaults from the server.
     */
    private fun resetView() {
        // "rule" is a comma-separated list of type ids already in use; for example "1,2" becomes
        // ["1","2"] and blocks adding those types again. An empty or missing extra leaves the list
        // empty.
        intent.getStringExtra("rule")?.let { if (it.isNotEmpty()) mRuleIds = it.split(",") }
        intent.getSerializableExtra("data")?.let {
            val data = it as VIPReleaseBeanN
            mData = data

            val etCouponLimit = findViewById<EditText>(R.id.et_coupon_limit)
            val etCouponCount = findViewById<EditText>(R.id.et_coupon_count)

            // In edit mode the type cannot change, so the popup cannot open.
            findViewById<TextView>(R.id.tv_type).isClickable = false
            // changeView runs first because for types 1 and 3 it writes the default first/common
            // discount into the editors; the branch below then overwrites them with the edited
            // bean's own value.
            changeView(data.type)
            when (data.type) {
                1, 3 -> {
                    val discount = data.discount
                    // A value such as "8.5" fills the left editor with "8" and the right one with
                    // "5". A value without a dot leaves whatever changeView wrote.
                    if (discount.contains(".")) {
                        findViewById<EditText>(R.id.et_left).setText(discount.split(".")[0])
                        findViewById<EditText>(R.id.et_right).setText(discount.split(".")[1])
                    }
                }

                2 -> {
                    val discounts = data.discounts
                    // The stored ranges replace the seeded empty row; an empty or null list keeps
                    // the seed row.
                    if (null != discounts && discounts.isNotEmpty()) {
                        mTakeoutList.clear()
                        mTakeoutList.addAll(discounts)
                    }
                }

                // For these coupon types the bean's price field holds the coupon discount text,
                // such as "8.5", so it is split across the two editors the same way.
                25, 41 -> {
                    val price = data.price
                    if (price.contains(".")) {
                        findViewById<EditText>(R.id.et_left_discount).setText(price.split(".")[0])
                        findViewById<EditText>(R.id.et_right_discount).setText(price.split(".")[1])
                    }
                    etCouponLimit.setText(data.limit)
                    etCouponCount.setText(data.number)
                    setCommonView(data)
                }

                // For voucher types, price holds the voucher amount as entered.
                26, 42 -> {
                    findViewById<EditText>(R.id.et_coupon_value).setText(data.price)
                    etCouponLimit.setText(data.limit)
                    etCouponCount.setText(data.number)
                    setCommonView(data)
                }

                27, 43 -> {
                    findViewById<EditText>(R.id.et_card_name).setText(data.name)
                    findViewById<EditText>(R.id.et_card_count).setText(data.number)
                    setCommonView(data)
                }

                // The gift picture list is replaced by one bean built from the stored image.
                21 -> {
                    findViewById<EditText>(R.id.et_pro_name).setText(data.name)
                    findViewById<EditText>(R.id.et_pro_value).setText(data.price)
                    mPicList.clear()
                    mPicList.add(BillHotGalleryBean(-1, data.image))
                    mPicAdapter?.notifyDataSetChanged()
                    // Setting mPicUrl from the stored image lets the gift pass the picture check
                    // without a new upload.
                    mPicUrl = data.image
                    findViewById<EditText>(R.id.et_coupon_count).setText(data.number)
                    setCommonView(data)
                }

                else -> {
                }
            }
        } ?: run {
            // New mode: load the default first-order and daily discounts, and the takeout price
            // ranges, from the server.
            queryData()
            queryTakeoutSetting()
        }
    }

    /**
     * Restores the validity period and description shared by the coupon, card and gift types.
     */
    private fun setCommonView(data: VIPReleaseBeanN) {
        val startTime = data.start
        // An empty start means the bean has no validity period. Checking the switch also fires its
        // listener, registered earlier in initClick, which hides the same row.
        if (startTime.isNullOrEmpty()) {
            findViewById<Switch>(R.id.switch_gift).isChecked = true
            findViewById<RelativeLayout>(R.id.rl_use).visibility = View.GONE
            findViewById<View>(R.id.line_use).visibility = View.GONE
        } else {
            // Rebuilds the "start至end" text that the next button later splits on "至".
            val buffer = StringBuffer()
            buffer.append(startTime)
            buffer.append("至")
            buffer.append(data.end)
            findViewById<TextView>(R.id.tv_use).text = buffer.toString()
        }
        findViewById<EditText>(R.id.et_info).setText(data.describe)
    }

    /**
     * Shows the form sections for a type id and writes its label into tv_type. getTypeId later
     * maps that label back through the server's type names, so these fixed labels resolve only if
     * they equal a typeName in mTypeList. A null or unknown id changes nothing.
     */
    private fun changeView(type: Int?) {
        when (type) {
            1, 3 -> {
                // Types 1 and 3 share the discount editors and differ only in label and prefilled
                // default: mFirstDiscount for 1 and mCommonDiscount for 3.
                if (1 == type) {
                    findViewById<TextView>(R.id.tv_type).text = "首单折扣"
                    if (mFirstDiscount.contains(".")) {
                        findViewById<EditText>(R.id.et_left).setText(mFirstDiscount.split(".")[0])
                        findViewById<EditText>(R.id.et_right).setText(mFirstDiscount.split(".")[1])
                    }
                } else {
                    findViewById<TextView>(R.id.tv_type).text = "日常折扣"
                    if (mCommonDiscount.contains(".")) {
                        findViewById<EditText>(R.id.et_left).setText(mCommonDiscount.split(".")[0])
                        findViewById<EditText>(R.id.et_right).setText(mCommonDiscount.split(".")[1])
                    }
                }
                findViewById<TextView>(R.id.tv_name_hint).text = "根据市场店铺整合大数据推荐以下折扣"
                findViewById<LinearLayout>(R.id.ll_discount_layer).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_discount).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_takeout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_coupon).visibility = View.GONE
            }

            // Takeout type: the discount layer stays visible, but the range list replaces the
            // single discount editor.
            2 -> {
                findViewById<TextView>(R.id.tv_type).text = "外卖折扣"
                findViewById<TextView>(R.id.tv_name_hint).text = "让HUI卡会员享受不同折扣"
                findViewById<LinearLayout>(R.id.ll_discount_layer).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_discount).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rv_takeout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_coupon).visibility = View.GONE
            }

            // Discount-coupon types show the limit, count and coupon-discount rows inside the
            // coupon layer.
            25, 41 -> {
                findViewById<TextView>(R.id.tv_type).text = "打折券"
                findViewById<LinearLayout>(R.id.ll_discount_layer).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_coupon).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_count_card).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_coupon_limit).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_count).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_coupon_voucher).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_coupon_discount).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_pro).visibility = View.GONE
                findViewById<TextView>(R.id.tv_gift).hint = "开启后，按月给顾客赠送打折券"
            }

            // Voucher types differ from discount coupons only in showing the amount row instead of
            // the discount row.
            26, 42 -> {
                findViewById<TextView>(R.id.tv_type).text = "代金券"
                findViewById<LinearLayout>(R.id.ll_discount_layer).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_coupon).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_count_card).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_coupon_limit).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_count).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_coupon_voucher).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_coupon_discount).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_pro).visibility = View.GONE
                findViewById<TextView>(R.id.tv_gift).hint = "开启后，按月给顾客赠送代金券"
            }

            // Card types show only the card name and count rows; limit and count are hidden.
            27, 43 -> {
                findViewById<TextView>(R.id.tv_type).text = "服务卡"
                findViewById<LinearLayout>(R.id.ll_discount_layer).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_coupon).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_count_card).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_coupon_limit).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_count).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_coupon_voucher).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_coupon_discount).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_pro).visibility = View.GONE
                findViewById<TextView>(R.id.tv_gift).hint = "开启后，按月给顾客赠送服务卡"
            }

            // Gift type shows the product rows and the count row, but no limit.
            21 -> {
                findViewById<TextView>(R.id.tv_type).text = "礼品/赠品"
                findViewById<LinearLayout>(R.id.ll_discount_layer).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_coupon).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_count_card).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_coupon_limit).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_count).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_coupon_voucher).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_coupon_discount).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_pro).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_gift).hint = "开启后，按月给顾客赠送实物"
            }
        }
    }

    /**
     * Wires every click, toggle and text listener. It depends on the adapters that initData has
     * already created.
     */
    private fun initClick() {
        findViewById<TextView>(R.id.tv_type).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showPopupWindow(v)
            }
        })

        // Validates the visible section for the current type and, if every check passes, hands the
        // values to the matching save method, which finishes the screen.
        findViewById<Button>(R.id.btn_next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Resolves the label to an id through mTypeList; before queryTypes answers this is
                // -1, and no branch below matches.
                val typeId = getTypeId(findViewById<TextView>(R.id.tv_type).text.toString())
                // The shared fields are read once up front, even though each branch uses only some
                // of them.
                val useText = findViewById<TextView>(R.id.tv_use).text.toString().trim()
                val infoText = findViewById<EditText>(R.id.et_info).text.toString().trim()
                val limitText = findViewById<EditText>(R.id.et_coupon_limit).text.toString().trim()
                val countText = findViewById<EditText>(R.id.et_coupon_count).text.toString().trim()

                when (typeId) {
                    1, 3 -> {
                        try {
                            // Uses the ids from the "rule" extra to refuse a second benefit of the
                            // same discount type.
                            if (mRuleIds.isNotEmpty() && mRuleIds.contains(typeId.toString())) {
                                showToast("该类型不能重复添加")
                                return
                            }

                            // Joins the integer and decimal editors into one number: "8", "5"
                            // gives 8.5. When both are blank the text is just "." and a toast
                            // asks for a discount.
                            val discountText = findViewById<EditText>(R.id.et_left).text.toString().trim() +
                                    "." + findViewById<EditText>(R.id.et_right).text.toString().trim()
                            if (discountText != ".") {
                                val discount = discountText.toFloat()
                                // Values above 9.9 are refused. Because the text joins two
                                // editors, left "10" with right "0" gives 10.0 and is refused,
                                // while left empty with right "5" gives ".5", which parses as 0.5.
                                if (discount > 9.9f) {
                                    showToast("最低9.9折")
                                    return
                                }
                                // Passes the parsed float; saveDiscount stores its toString form,
                                // so "8.50" entered becomes "8.5".
                                saveDiscount(discount, typeId)
                            } else {
                                showToast("请设置折扣")
                            }
                        } catch (t: Throwable) {
                            // Covers text that is not a number, such as a stray character; the
                            // click then only logs.
                            Log.e(t)
                        }
                    }

                    2 -> {
                        if (mRuleIds.isNotEmpty() && mRuleIds.contains("2")) {
                            showToast("该类型不能重复添加")
                            return
                        }

                        // Checks each row with verifyValue. For every row except the last it also
                        // checks the following row and requires the current end to be below the
                        // next start. For example, 0–50 followed by 50–100 is refused because 50
                        // >= 50, while 0–50 followed by 51–100 passes.
                        var index = 0
                        while (index < mTakeoutList.size) {
                            val current = mTakeoutList[index]
                            // verifyValue shows its own toast, so returning here just stops the
                            // save.
                            if (verifyValue(current)) return

                            if (mTakeoutList.size > 1 && mTakeoutList.size > index + 1) {
                                val next = mTakeoutList[index + 1]
                                if (verifyValue(next)) return

                                // Ends and starts are compared as integers, so only whole-number
                                // amounts fit.
                                if (current.end.toInt() >= next.start.toInt()) {
                                    showToast("价格区间填写有误")
                                    return
                                }
                            }
                            index++
                        }

                        // Reached only when every row and every adjacent pair passed.
                        saveTakeoutSetting(typeId)
                    }

                    25, 41 -> {
                        // Builds the coupon discount the same way, e.g. "7" and "5" give "7.5".
                        // This text, not a parsed number, is what gets saved.
                        val discountCouponDiscount = findViewById<EditText>(R.id.et_left_discount).text.toString().trim() +
                                "." + findViewById<EditText>(R.id.et_right_discount).text.toString().trim()
                        if (discountCouponDiscount != ".") {
                            val discountValue = discountCouponDiscount.toFloat()
                            if (discountValue > 9.9f) {
                                showToast("最低9.9折")
                                return
                            }

                            // Together with the check above, this keeps a coupon discount between
                            // 0.1 and 9.9 inclusive.
                            if (discountValue < 0.1f) {
                                showToast("最高0.1折")
                                return
                            }

                            if (countText.isEmpty()) {
                                showToast("请输入数量")
                                return
                            }

                            // A count is limited to 99.
                            if (countText.toInt() > 99) {
                                showToast("最多可设置99")
                                return
                            }

                            if (infoText.isEmpty()) {
                                showToast("请输入使用说明")
                                return
                            }

                            // The 50-character limit matches the "n/50" counter updated by the
                            // description watcher.
                            if (infoText.length > 50) {
                                showToast("使用说明超出字数限制")
                                return
                            }

                            var useStartTime: String
                            var useEndTime: String
                            // A checked switch means no validity period: the shown range is
                            // cleared and empty start and end strings are saved.
                            if (findViewById<Switch>(R.id.switch_gift).isChecked) {
                                findViewById<TextView>(R.id.tv_use).text = ""
                                useStartTime = ""
                                useEndTime = ""
                            } else {
                                if (useText.isEmpty()) {
                                    showToast("请选择使用有效期")
                                    return
                                }
                                // Splits the "start至end" text written by the date pickers; index 0
                                // is the start and index 1 the end.
                                useStartTime = useText.split("至")[0]
                                useEndTime = useText.split("至")[1]
                            }
                            saveDiscountCoupon(typeId, discountCouponDiscount, limitText, countText, infoText, useStartTime, useEndTime)
                        } else {
                            showToast("请设置券折扣")
                            return
                        }
                    }

                    26, 42 -> {
                        // Only emptiness is checked; the amount text is passed on as entered.
                        val voucherResultMoney = findViewById<EditText>(R.id.et_coupon_value).text.toString().trim()
                        if (voucherResultMoney.isEmpty()) {
                            showToast("请输入券金额")
                            return
                        }

                        if (countText.isEmpty()) {
                            showToast("请输入数量")
                            return
                        }

                        if (countText.toInt() > 99) {
                            showToast("最多可设置99")
                            return
                        }

                        if (infoText.isEmpty()) {
                            showToast("请输入使用说明")
                            return
                        }

                        if (infoText.length > 50) {
                            showToast("使用说明超出字数限制")
                            return
                        }

                        var useStartTime: String
                        var useEndTime: String
                        if (findViewById<Switch>(R.id.switch_gift).isChecked) {
                            findViewById<TextView>(R.id.tv_use).text = ""
                            useStartTime = ""
                            useEndTime = ""
                        } else {
                            if (useText.isEmpty()) {
                                showToast("请选择使用有效期")
                                return
                            }
                            useStartTime = useText.split("至")[0]
                            useEndTime = useText.split("至")[1]
                        }
                        saveCoupon(typeId, voucherResultMoney, limitText, countText, infoText, useStartTime, useEndTime)
                    }

                    27, 43 -> {
                        // The card branch needs a name and a use count; the shared limit and count
                        // fields are not used.
                        val cardName = findViewById<EditText>(R.id.et_card_name).text.toString().trim()
                        val experienceCount = findViewById<EditText>(R.id.et_card_count).text.toString().trim()

                        if (cardName.isEmpty()) {
                            showToast("请输入卡名称")
                            return
                        }

                        if (experienceCount.isEmpty()) {
                            showToast("请输入体验卡次数")
                            return
                        }

                        if (infoText.isEmpty()) {
                            showToast("请输入使用说明")
                            return
                        }

                        if (infoText.length > 50) {
                            showToast("使用说明超出字数限制")
                            return
                        }

                        var useStartTime: String
                        var useEndTime: String
                        if (findViewById<Switch>(R.id.switch_gift).isChecked) {
                            findViewById<TextView>(R.id.tv_use).text = ""
                            useStartTime = ""
                            useEndTime = ""
                        } else {
                            if (useText.isEmpty()) {
                                showToast("请选择使用有效期")
                                return
                            }
                            useStartTime = useText.split("至")[0]
                            useEndTime = useText.split("至")[1]
                        }
                        // The card count goes into the bean's number field, the same field that
                        // coupons use for quantity.
                        saveCard(typeId, cardName, experienceCount, infoText, useStartTime, useEndTime)
                    }

                    21 -> {
                        // The gift branch checks the name, value, count, description and period
                        // before the picture.
                        val proName = findViewById<EditText>(R.id.et_pro_name).text.toString().trim()
                        val proValue = findViewById<EditText>(R.id.et_pro_value).text.toString().trim()

                        if (proName.isEmpty()) {
                            showToast("请输入商品名称")
                            return
                        }

                        if (proValue.isEmpty()) {
                            showToast("请输入商品价值")
                            return
                        }

                        if (countText.isEmpty()) {
                            showToast("请输入数量")
                            return
                        }

                        if (countText.toInt() > 99) {
                            showToast("最多可设置99")
                            return
                        }

                        if (infoText.isEmpty()) {
                            showToast("请输入使用说明")
                            return
                        }

                        if (infoText.length > 50) {
                            showToast("使用说明超出字数限制")
                            return
                        }

                        var useStartTime: String
                        var useEndTime: String
                        if (findViewById<Switch>(R.id.switch_gift).isChecked) {
                            findViewById<TextView>(R.id.tv_use).text = ""
                            useStartTime = ""
                            useEndTime = ""
                        } else {
                            if (useText.isEmpty()) {
                                showToast("请选择使用有效期")
                                return
                            }
                            useStartTime = useText.split("至")[0]
                            useEndTime = useText.split("至")[1]
                        }

                        // mPicUrl is filled only by a successful upload or by the bean being
                        // edited; clearing the picture resets it to empty.
                        if (mPicUrl.isNullOrEmpty()) {
                            showToast("请上传商品图片")
                            return
                        }
                        // The null check above makes the non-null assertion hold.
                        savePro(typeId, proName, proValue, mPicUrl!!, countText, infoText, useStartTime, useEndTime)
                    }
                }
            }
        })

        // One helper serves both pairs of editors: -1 steps down by 0.1 and 1 steps up by 0.1. The
        // first pair is the main discount, the second the coupon discount.
        setPlusOrMinusClick(findViewById<ImageView>(R.id.iv_minus), findViewById(R.id.et_left), findViewById(R.id.et_right), -1)

        setPlusOrMinusClick(findViewById<ImageView>(R.id.iv_plus), findViewById(R.id.et_left), findViewById(R.id.et_right), 1)

        setPlusOrMinusClick(findViewById<ImageView>(R.id.iv_minus_discount), findViewById(R.id.et_left_discount), findViewById(R.id.et_right_discount), -1)

        setPlusOrMinusClick(findViewById<ImageView>(R.id.iv_plus_discount), findViewById(R.id.et_left_discount), findViewById(R.id.et_right_discount), 1)

        // Shows or hides the validity-date row; when checked, the next button ignores any date
        // text.
        findViewById<Switch>(R.id.switch_gift).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    findViewById<RelativeLayout>(R.id.rl_use).visibility = View.GONE
                    findViewById<View>(R.id.line_use).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_use).visibility = View.VISIBLE
                    findViewById<View>(R.id.line_use).visibility = View.VISIBLE
                }
            }
        })

        findViewById<RelativeLayout>(R.id.rl_use).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 依次选择使用有效期的开始日期与结束日期
                val calendar = Calendar.getInstance()
                // The first dialog opens on today's date; its callback stores the start date and
                // opens the second dialog preset to that same date.
                DatePickerDialog(mContext, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    calendar.set(year, month, dayOfMonth)
                    // mServiceDate carries the start date between the two dialogs.
                    mServiceDate = dateFormat.format(calendar.time)
                    DatePickerDialog(mContext, DatePickerDialog.OnDateSetListener { _, endYear, endMonth, endDayOfMonth ->
                        calendar.set(endYear, endMonth, endDayOfMonth)
                        val endDate = dateFormat.format(calendar.time)
                        // A string comparison is enough because the zero-padded yyyy-MM-dd format
                        // sorts in the same order as the dates. An equal start and end is allowed.
                        if (endDate < mServiceDate) {
                            showToast("结束日期不能早于开始日期")
                        } else {
                            // Written in the "start至end" form that the next button splits.
                            findViewById<TextView>(R.id.tv_use).text = mServiceDate + "至" + endDate
                        }
                    }, year, month, dayOfMonth).show()
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            }
        })

        findViewById<EditText>(R.id.et_info).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Shows the length as "n/50" with only n coloured. For 12 characters the text is
            // "12/50" and the span covers indexes 0 to 2, which is where the "/" is.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    val infoLength = s.length.toString() + "/50"
                    val info = SpannableString(infoLength)
                    info.setSpan(ForegroundColorSpan(Color.parseColor("#FFAF25")),
                            0, infoLength.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    findViewById<TextView>(R.id.tv_info_limit).text = info
                } else {
                    findViewById<TextView>(R.id.tv_info_limit).text = "0/50"
                }
            }
        })

        // Single choice among the recommended discounts: clears every flag, marks the tapped item,
        // then copies its value into the main discount editors.
        mDiscountAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                try {
                    for (discount in mDiscountList) discount.selected = false
                    mDiscountList[position].selected = true
                    mDiscountAdapter!!.notifyDataSetChanged()

                    // A null value throws here, and the catch below only logs it.
                    val discount = mDiscountList[position].set!!
                    if (discount.contains(".")) {
                        // "7.5" fills "7" and "5"; a whole value such as "8" below fills "8" and
                        // "0".
                        findViewById<EditText>(R.id.et_left).setText(discount.split("\\.".toRegex()).toTypedArray()[0])
                        findViewById<EditText>(R.id.et_right).setText(discount.split("\\.".toRegex()).toTypedArray()[1])
                    } else {
                        findViewById<EditText>(R.id.et_left).setText(discount)
                        findViewById<EditText>(R.id.et_right).setText("0")
                    }
                } catch (t: Throwable) {
                    Log.e(t)
                }
            }
        })

        // The action depends only on the row: a child tap in row 0 adds an empty range, up to
        // mLimit rows; a child tap in any other row deletes that row.
        mTakeoutAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (0 == position) {
                    if (mTakeoutList.size < mLimit) {
                        mTakeoutList.add(VIPDiscountBean(mItemTitle))
                        mTakeoutAdapter?.notifyDataSetChanged()
                    } else {
                        showToast("最多添加${mLimit}条")
                    }
                } else {
                    val discount = mTakeoutList[position]
                    discount.let {
                        // Only rows that came with an id are recorded, each followed by a comma.
                        // Deleting ids 3 and 7 gives "3,7,", and saveTakeoutSetting trims the
                        // trailing comma before sending.
                        if (!it.id.isNullOrEmpty()) mDeleateIds = StringBuilder(mDeleateIds).append(discount.id + ",").toString()
                    }
                    mTakeoutList.removeAt(position)
                    mTakeoutAdapter?.notifyDataSetChanged()
                }
            }
        })

        // The tap's target decides the action: the status view clears the picture, the placeholder
        // opens the gallery, and a bean with status 0 is uploaded again.
        mPicAdapter?.setOnItemListener(object : OnItemListener.SimpleOnItemListener() {
            override fun onItemClick(convertView: View, position: Int) {
                try {
                    super.onItemClick(convertView, position)

                    // Clearing resets mPicUrl and turns the last bean back into the placeholder,
                    // so the gift check requires a new upload.
                    if (convertView.getId() == R.id.view_status) {
                        mPicUrl = ""
                        findLastBean(mPicList).update(-1, R.mipmap.icon_bill_step_image)
                        mPicAdapter?.notifyDataSetChanged()
                        return
                    }

                    val bean = mPicList.get(position)
                    if (-1 == bean.type) {
                        val intent = Intent()
                        intent.setClass(mContext, GallerySelectorActivity::class.java)
                        // Passes the 1:1 crop ratio from mMainScale as the picker config; the
                        // result comes back in onActivityResult with request code 1.
                        intent.putExtra("config", MediaBundleBean.buildBundle(mMainScale) as Serializable)
                        startActivityForResult(intent, 1)
                        return
                    }

                    if (0 == bean.status) {
                        // The bean is updated with -1 and its row refreshed before the retry
                        // starts.
                        notifyDataSetChanged(bean.update(-1))
                        upload(bean, File(bean.image.toString()))
                    }
                } catch (t: Throwable) {
                    Log.e(t)
                }
            }
        })
    }

    /**
     * Throws on an empty list; mPicList always holds exactly one bean, because initData seeds it
     * and resetView replaces it with one.
     */
    private fun findLastBean(container: MutableList<BillHotGalleryBean>): BillHotGalleryBean {
        return container[container.size - 1]
    }

    /**
     * Linear search from display name to numeric id; returns -1 while the list is empty or when no
     * name matches.
     */
    private fun getTypeId(text: String): Int {
        for (type in mTypeList) {
            if (text == type.typeName) return type.typeValue
        }
        return -1
    }

    /**
     * Joins the two editors into a decimal, steps it by 0.1, formats it with mFormat and splits it
     * back. For example, 8.5 minus gives 8.4 and fills "8" and "4"; 0.0 minus does nothing; 9.9
     * plus only shows a toast.
     */
    private fun setPlusOrMinusClick(view: View, etLeft: EditText, etRight: EditText, flag: Int) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    val discountText = etLeft.text.toString().trim() + "." + etRight.text.toString().trim()
                    // The joined text always contains the dot; input that is not a number makes
                    // toFloat throw, and the catch logs it.
                    if (discountText.isNotEmpty()) {
                        val discount = discountText.toFloat()
                        if (-1 == flag) {
                            if (discount > 0) {
                                // Formatting rounds away float error such as 8.399999 and always
                                // keeps one decimal, so the split always finds both parts.
                                val discountNum = mFormat.format((discount - 0.1f).toDouble())
                                etLeft.setText(discountNum.split("\\.".toRegex()).toTypedArray()[0])
                                etRight.setText(discountNum.split("\\.".toRegex()).toTypedArray()[1])
                            }
                        } else {
                            if (discount < 9.9f) {
                                val discountNum = mFormat.format((discount + 0.1f).toDouble())
                                etLeft.setText(discountNum.split("\\.".toRegex()).toTypedArray()[0])
                                etRight.setText(discountNum.split("\\.".toRegex()).toTypedArray()[1])
                            } else {
                                showToast("最低9.9折")
                            }
                        }
                    }
                } catch (t: Throwable) {
                    Log.e(t)
                }
            }
        })
    }

    /**
     * Label views that setFirstRed colours; assigned in initData before first use.
     */
    private lateinit var mTextViewList: MutableList<TextView>
    private var mSelectText: String = ""
    /**
     * Type ids already used, taken from the "rule" extra; empty when none were passed.
     */
    private var mRuleIds: List<String> = emptyList()
    private var mPicAdapter: Adapter<*, *>? = null
    /**
     * Set in initData; resetValues and queryDiscount assert it is non-null.
     */
    var mDiscountAdapter: HuiCardRightsDiscountAdapter? = null
    private var mTakeoutAdapter: HUITakeoutDiscountAdapter? = null
    private val mDiscountList = ArrayList<HuiCardBean>()
    private val mTypeList = mutableListOf<GainType>()
    /**
     * Locale.ROOT fixes the decimal separator as "."; without it, a comma locale would break the
     * split on "\\.".
     */
    private val mFormat = DecimalFormat("##0.0", DecimalFormatSymbols(Locale.ROOT))
    /**
     * Highest number of takeout price-range rows.
     */
    private var mLimit = 10
    private val mTakeoutList = ArrayList<VIPDiscountBean>()
    /**
     * Label given to each takeout row, whether seeded, added or loaded.
     */
    private var mItemTitle = "订单满"
    /**
     * Comma-terminated ids of deleted takeout rows that had server ids.
     */
    private var mDeleateIds = ""
    private val mPicList = mutableListOf<BillHotGalleryBean>()
    /**
     * Width-to-height ratio passed to the gallery picker.
     */
    private val mMainScale = intArrayOf(1, 1)
    /**
     * Uploaded gift picture path; empty until an upload succeeds.
     */
    private var mPicUrl: String? = ""

    /**
     * With a bean, refreshes only that bean's row, and only if it is still in the list (indexOf is
     * not -1). With no argument, refreshes the whole adapter. Errors are only logged.
     */
    private fun notifyDataSetChanged(vararg args: BillHotGalleryBean) {
        try {
            mPicAdapter?.let {
                if (args.isNotEmpty()) {
                    mPicList.indexOf(args[0]).apply {
                        if (-1 < this) it.notifyItemChanged(this)
                    }
                } else {
                    it.notifyDataSetChanged()
                }
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    /**
     * Shows the type list as a drop-down below the type label. The current label is marked
     * selected; choosing an item writes its name into the label and closes the popup.
     */
    private fun showPopupWindow(mView: View) {
        try {
            val contentView = View.inflate(mContext, R.layout.layout_text_select_card, null)
            val mPopWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            contentView?.apply {
                findViewById<RecyclerView>(R.id.recycler_view).apply {
                    layoutManager = LinearLayoutManager(mContext)
                    isNestedScrollingEnabled = false
                    val selectText = (mView as TextView).text.toString()
                    val list = ArrayList<TextSelectBean>()
                    // With no types loaded yet, the popup opens empty.
                    if (mTypeList.isNotEmpty()) {
                        for (type in mTypeList) {
                            list.add(TextSelectBean(type.typeName, selectText == type.typeName))
                        }
                    }
                    HourSelectAdapter(R.layout.item_text_select_card, list).apply {
                        adapter = this
                        setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
                            // 选中后回填类型名称并关闭弹窗
                            mView.text = mTypeList[position].typeName
                            mPopWindow.dismiss()
                        })
                    }
                }
                // Lets the back key close the popup while its content has focus.
                setOnKeyListener(View.OnKeyListener { _, keyCode, _ ->
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        mPopWindow.dismiss()
                        true
                    } else {
                        false
                    }
                })
            }

            // Clearing the form only on a real change keeps the user's input when they pick the
            // same type again.
            mPopWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    val text = (mView as TextView).text.toString()
                    if (mSelectText != text) {
                        // resetValues runs before changeView, so the defaults that changeView
                        // writes for types 1 and 3 are not wiped afterwards.
                        resetValues()
                        changeView(getTypeId(text))
                        mSelectText = text
                    }
                }
            })

            // 获取焦点
            mPopWindow.isFocusable = true
            // 设置透明背景
            mPopWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 允许超出屏幕范围显示
            mPopWindow.isClippingEnabled = false
            // 显示PopupWindow
            mPopWindow.showAsDropDown(mView, 0, 0, Gravity.START)

        } catch (e: java.lang.Exception) {
            Log.e(e)
        }
    }

    /**
     * Checks one takeout row and returns true after showing a toast on the first problem: a blank
     * field, a start above the end (for example 100 to 50), or a discount outside 0.1 to 10.
     */
    private fun verifyValue(bean: VIPDiscountBean): Boolean {
        if (TextUtils.isEmpty(bean.start) ||
                TextUtils.isEmpty(bean.end) ||
                TextUtils.isEmpty(bean.discount)) {
            showToast("请完善商品价格或折扣")
            return true
        }

        // A start equal to the end passes this check.
        if (bean.start.toInt() > bean.end.toInt()) {
            showToast("价格区间填写有误")
            return true
        }

        if (bean.discount.toDouble() < 0.1 || bean.discount.toDouble() > 10) {
            showToast("折扣填写有误，10 ~ 0.1 之间")
            return true
        }
        return false
    }

    /**
     * Clears the type-specific inputs and sets the coupon discount editors to "0" and "0". It
     * leaves the main discount editors, takeout rows and picture unchanged.
     */
    private fun resetValues() {
        findViewById<EditText>(R.id.et_card_name).setText("")
        findViewById<EditText>(R.id.et_card_count).setText("")
        findViewById<EditText>(R.id.et_coupon_value).setText("")
        findViewById<EditText>(R.id.et_left_discount).setText("0")
        findViewById<EditText>(R.id.et_right_discount).setText("0")
        findViewById<EditText>(R.id.et_pro_name).setText("")
        findViewById<EditText>(R.id.et_pro_value).setText("")
        findViewById<EditText>(R.id.et_coupon_limit).setText("")
        findViewById<EditText>(R.id.et_coupon_count).setText("")
        findViewById<TextView>(R.id.tv_use).setText("")
        findViewById<EditText>(R.id.et_info).setText("")
        for (discount in mDiscountList) discount.selected = false
        // Uses the adapter that initData created.
        mDiscountAdapter!!.notifyDataSetChanged()
    }

    /**
     * Both defaults stay "0.0", which changeView still splits into "0" and "0", until queryData
     * loads the real values.
     */
    private var mFirstDiscount: String = "0.0"
    private var mCommonDiscount: String = "0.0"
    private val mList = ArrayList<HuiCardBean>()

    /**
     * 查询类型
     */
    private fun queryTypes() {
        // Without a connection it shows a toast and returns before any dialog opens. Otherwise the
        // loading dialog is dismissed on both success and failure.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                return
            }

            showsDialog<Any>()

            RequestHelper.execute(
                    OkGo.post<PostRequest<Any>>(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/GainEnum.php"))
                            .tag(mContext),
                    object : Callback<GainTypeRespBean, Throwable>() {
                        override fun onSuccessful(value: GainTypeRespBean?) {
                            try {
                                // The answer is used only when statusCodeHandler returns false.
                                if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                    value?.data?.gainTypes?.let {
                                        // An empty answer keeps the previous list instead of
                                        // clearing it.
                                        if (it.isNotEmpty()) {
                                            mTypeList.clear()
                                            mTypeList.addAll(it)
                                        }
                                    }
                                }
                            } catch (t: Throwable) {
                                Log.e(t)
                            }
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable) {
                            Log.e(throwable)
                            dismissDialog()
                        }
                    }
            )
        } catch (t: Throwable) {
            dismissDialog()
            Log.e(t)
        }
    }

    /**
     * Fetches recommended discount values for the given type and turns each string into an
     * unselected HuiCardBean holding it in set.
     */
    private fun queryDiscount(type: String) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                return
            }

            showsDialog<Any>()
            RequestHelper.execute((OkGo.post<PostRequest<Any>>(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadSet.php"))
                    .tag(mContext) as PostRequest<Any>)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN)
                    .params("type", type),
                    object : Callback<HuiCardRespBean, Throwable>() {
                        override fun onSuccessful(value: HuiCardRespBean?) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                    value?.data?.discount?.apply {
                                        if (this.isNotEmpty()) {
                                            mDiscountList.clear()
                                            for (discount in this) {
                                                val bean = HuiCardBean()
                                                bean.set = discount
                                                mDiscountList.add(bean)
                                            }
                                            // The grid refreshes only when the list was replaced;
                                            // an empty answer leaves the old values.
                                            mDiscountAdapter!!.notifyDataSetChanged()
                                        }
                                    }
                                }
                            } catch (t: Throwable) {
                                Log.e(t)
                            }
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable) {
                            Log.e(throwable)
                            dismissDialog()
                        }
                    }
            )
        } catch (t: Throwable) {
            dismissDialog()
            Log.e(t)
        }
    }

    /**
     * 保存数据
     */
    private fun saveDiscount(number: Float, type: Int) {
        // Float.toString gives forms such as "8.5" or "9.0"; the form is saved and then the screen
        // finishes.
        getData().apply {
            discount = number.toString()
            this.type = type
            putExtraAndFinish(this)
        }
    }

    private fun saveTakeoutSetting(type: Int) {
        getData().apply {
            // Stores the live row list, including the edits the adapter made to its beans.
            this.discounts = mTakeoutList
            this.type = type
            if (mDeleateIds.isNotEmpty())
                // Drops the trailing comma from the ids, so "3,7," is sent as "3,7".
                del = mDeleateIds.substring(0, mDeleateIds.length - 1)
            putExtraAndFinish(this)
        }
    }

    /**
     * Writes the card fields onto the shared bean and returns it. Fields not set here keep their
     * earlier values in edit mode.
     */
    private fun saveCard(type: Int, name: String, count: String, info: String, startTime: String, endTime: String) {
        getData().apply {
            this.type = type
            this.name = name
            this.number = count
            this.describe = info
            start = startTime
            end = endTime
            putExtraAndFinish(this)
        }
    }

    /**
     * Here the price field holds the voucher amount.
     */
    private fun saveCoupon(type: Int, value: String, limitValue: String, quantity: String, info: String, startTime: String, endTime: String) {
        getData().apply {
            this.type = type
            this.price = value
            this.limit = limitValue
            this.number = quantity
            this.describe = info
            start = startTime
            end = endTime
            putExtraAndFinish(this)
        }
    }

    /**
     * Here the price field holds the coupon discount text, which resetView reads back into the two
     * discount editors.
     */
    private fun saveDiscountCoupon(type: Int, discount: String, limitValue: String, quantity: String, info: String, startTime: String, endTime: String) {
        getData().apply {
            this.type = type
            this.price = discount
            this.limit = limitValue
            this.number = quantity
            this.describe = info
            start = startTime
            end = endTime
            putExtraAndFinish(this)
        }
    }

    /**
     * Also stores the uploaded picture path, which the gift branch has already checked is not
     * empty.
     */
    private fun savePro(type: Int, proName: String, proValue: String, picUrl: String, quantity: String, info: String, startTime: String, endTime: String) {
        getData().apply {
            this.type = type
            this.name = proName
            this.price = proValue
            this.image = picUrl
            this.number = quantity
            this.describe = info
            start = startTime
            end = endTime
            putExtraAndFinish(this)
        }
    }

    /**
     * Reuses the launching intent as the result, so the "data" extra is replaced and the "rule"
     * extra goes back unchanged.
     */
    private fun putExtraAndFinish(data: VIPReleaseBeanN) {
        intent.putExtra("data", data as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 图片上传
     */
    private fun upload(galleryBean: BillHotGalleryBean, vararg files: File) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString())
                // Without a connection, the bean is updated with 0 and its row refreshed.
                notifyDataSetChanged(galleryBean.update(0))
                return
            }

            if (files.isNotEmpty()) {
                UploadHelper.uploadImage(mContext, object : HashMap<String, String>() {
                    init {
                        put("id", Config.ID)
                        put("token", Config.TOKEN)
                    }
                }, Collections.singletonMap("ul", files.toList()), object : Callback<UploadRespBean, Throwable>() {
                    override fun onSuccessful(value: UploadRespBean?) {
                        try {
                            // The answer is used only when statusCodeHandler returns false;
                            // otherwise the bean is updated with 0.
                            if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                val data = value?.data
                                // checkNotNull throws IllegalStateException if data is null; the
                                // catch below then updates the bean with 0.
                                checkNotNull(data)
                                galleryBean.update(data!!.id, data.imgPath)
                                ImageHelper.imageLoader(data.imgPath)
                                mPicUrl = data.imgPath
                            } else {
                                galleryBean.update(0)
                            }
                        } catch (t: Throwable) {
                            galleryBean.update(0)
                            Log.e(t)
                        }
                        // The row is refreshed after every outcome.
                        notifyDataSetChanged(galleryBean)
                        dismissDialog()
                    }

                    override fun onFailure(throwable: Throwable) {
                        notifyDataSetChanged(galleryBean.update(0))
                        Log.e(throwable)
                        dismissDialog()
                    }
                })
            } else {
                showToast("至少上传一张图片")
            }
        } catch (t: Throwable) {
            notifyDataSetChanged(galleryBean.update(0))
            dismissDialog()
            Log.e(t)
        }
    }

    /**
     * Returning "" drops the whole inserted chunk if any character in it is a surrogate or
     * OTHER_SYMBOL. Pasting "ab☺" therefore inserts nothing, since ☺ is OTHER_SYMBOL. Returning
     * null keeps the input as typed.
     */
    var mInputFilter: InputFilter = InputFilter { source, start, end, _, _, _ ->
        // 过滤表情符号
        for (index in start until end) {
            val type = Character.getType(source[index])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return@InputFilter ""
            }
        }
        null
    }

    /**
     * Colours index 0 of each label whose text contains "*", on the assumption that the asterisk
     * is the first character.
     */
    private fun setFirstRed(list: List<TextView>) {
        for (textView in list) {
            val text = textView.text.toString()
            if (!TextUtils.isEmpty(text) && text.contains("*")) {
                val spannableString = SpannableString(text)
                spannableString.setSpan(ForegroundColorSpan(
                        Color.parseColor("#FF4040")), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = spannableString
            }
        }
    }

    /**
     * Request code 1 is the gallery picker. Only the first returned bean is used: it is merged
     * into the last bean, uploaded from its image path, and then the list is refreshed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            try {
                val temp = findBundle<BillHotGalleryBean>(data!!.extras)
                if (temp.isNotEmpty()) {
                    findLastBean(mPicList).apply {
                        val galleryBean = update(temp[0])
                        upload(galleryBean, File(galleryBean.image.toString()))
                    }
                    mPicAdapter?.notifyDataSetChanged()
                }
            } catch (t: Throwable) {
                Log.e(t)
            }
        }
    }

    /**
     * 查找bundle参数
     */
    private fun <T> findBundle(bundle: Bundle?): List<T> {
        // Returns the collection stored under "data" as a list. A missing bundle, a missing key or
        // a non-collection value gives an empty list, and element types are not checked.
        val container = arrayListOf<T>()
        bundle?.run {
            try {
                val temp = bundle.get("data")
                if (temp is Collection<*>) {
                    temp.run {
                        if (temp.isNotEmpty()) container.addAll(temp as MutableCollection<out T>)
                    }
                }
            } catch (t: Throwable) {
                Log.e(t)
            }
        }
        return container
    }

    /**
     * Loads the default discounts: index 0 is the first-order discount and index 1 the daily one.
     * The editors are prefilled with the first-order value, matching the type label at start.
     */
    private fun queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                return
            }

            showsDialog<Any>()
            RequestHelper.execute((OkGo.post<PostRequest<Any>>(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadSetInfo.php"))
                    .tag(mContext) as PostRequest<Any>)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN),
                    object : Callback<HuiCardRespBean, Throwable>() {
                        override fun onSuccessful(value: HuiCardRespBean?) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                    value?.data?.setContent?.apply {
                                        if (this.isNotEmpty()) {
                                            mList.clear()
                                            mList.addAll(this)
                                            mFirstDiscount = mList[0].set!!
                                            // A one-element list makes this throw after
                                            // mFirstDiscount is already set; the catch logs it and
                                            // mCommonDiscount keeps "0.0".
                                            mCommonDiscount = mList[1].set!!
                                            if (mFirstDiscount.contains(".")) {
                                                findViewById<EditText>(R.id.et_left).setText(mFirstDiscount.split(".").toTypedArray()[0])
                                                findViewById<EditText>(R.id.et_right).setText(mFirstDiscount.split(".").toTypedArray()[1])
                                            }
                                        }
                                    }
                                }
                            } catch (t: Throwable) {
                                Log.e(t)
                            }
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable) {
                            Log.e(throwable)
                            dismissDialog()
                        }
                    }
            )
        } catch (t: Throwable) {
            dismissDialog()
            Log.e(t)
        }
    }

    /**
     * Loads the saved takeout ranges and turns each min, max and discount entry into a titled row.
     * They replace the seeded row only when the list is not empty.
     */
    private fun queryTakeoutSetting() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show()
                return
            }

            showsDialog<Any>()
            RequestHelper.execute((OkGo.post<PostRequest<Any>>(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/TakeAwayDiscountSet.php"))
                    .tag(mContext) as PostRequest<Any>)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN),
                    object : Callback<TakeoutDiscountRespBean, Throwable>() {
                        override fun onSuccessful(value: TakeoutDiscountRespBean?) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                    value?.data?.run {
                                        this.discount_set?.apply {
                                            if (this.isNotEmpty()) {
                                                mTakeoutList.clear()
                                                for (value in this) {
                                                    mTakeoutList.add(VIPDiscountBean().apply {
                                                        start = value.min
                                                        end = value.max
                                                        discount = value.discount
                                                        title = mItemTitle
                                                    })
                                                }
                                                // Notifies the adapter because the shared list was
                                                // replaced in place.
                                                mTakeoutAdapter?.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }
                            } catch (t: Throwable) {
                                Log.e(t)
                            }
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable) {
                            Log.e(throwable)
                            dismissDialog()
                        }
                    }
            )
        } catch (t: Throwable) {
            dismissDialog()
            Log.e(t)
        }
    }

    /**
     * Format used for both picked dates and for comparing them as strings.
     */
    var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Starts as today's date; the start-date picker overwrites it.
     */
    internal var mServiceDate: String = dateFormat.format(Date())
}
