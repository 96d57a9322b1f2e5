/*
 * Binds service-card options into CardView rows, showing the card count and an optional bonus
 * count, and drawing the item whose state is 1 in orange.
 */
package com.pribevia.work.benefitlife.override.adapter

import android.graphics.Color
import android.support.v7.widget.CardView
import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.override.api.bean.origin.PackageBean

/**
 * 服务卡列表适配器
 */
class ServicePackageAdapter(layoutResId: Int, data: List<PackageBean>?) : BaseQuickAdapter<PackageBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: PackageBean) {
        val number = item.number
        // Numbers containing a 0 get the 张 unit: "10" shows as "10张", while "5" is shown bare.
        helper.setText(R.id.tv_number, if (number.contains("0")) number + "张" else number)
        val give = item.give
        // An empty give or "0" removes the bonus label; e.g. give "3" shows "送3张".
        if (TextUtils.isEmpty(give) || "0" == give) {
            helper.setGone(R.id.tv_send, false)
        } else {
            helper.setText(R.id.tv_send, "送$give" + "张")
            helper.setVisible(R.id.tv_send, true)
        }

        // The row layout's root view must be a CardView, or this cast throws.
        val cardView = helper.itemView as CardView
        if (item.state == 1) {
            // 选中状态下的背景色和名称颜色
            helper.setTextColor(R.id.tv_number, Color.parseColor("#FFFFFF"))
            helper.setTextColor(R.id.tv_send, Color.parseColor("#FFFFFF"))
            cardView.setCardBackgroundColor(Color.parseColor("#FD9E2F"))
        } else {
            helper.setTextColor(R.id.tv_number, Color.parseColor("#333333"))
            helper.setTextColor(R.id.tv_send, Color.parseColor("#FD9E2F"))
            cardView.setCardBackgroundColor(Color.parseColor("#F8F8F8"))
        }
    }
}
