/*
 * When an item in a quick-adapter popup list is clicked, the item's name is copied into the anchor
 * view and the popup closes.
 */
package com.pribevia.work.benefitlife.override.activity

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean

class CardRightsPopupItemClickListener(private val list: MutableList<TextSelectBean>, private val anchorView: View,
                                       private val popupWindow: PopupWindow) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val name = list[position].name
        (anchorView as TextView).text = name
        popupWindow.dismiss()
    }
}
