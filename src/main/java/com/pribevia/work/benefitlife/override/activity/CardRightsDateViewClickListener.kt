/*
 * Handles a click on a date field of CardRightsAddActivity. It hides the soft keyboard and opens a
 * DatePopupWindow seeded with the activity's mServiceDate. The chosen start and end days are
 * written into the tv_use text as "start至end".
 */
package com.pribevia.work.benefitlife.override.activity

import android.view.View
import android.widget.TextView
import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.market.date.CalendarUtil
import com.pribevia.work.benefitlife.market.date.DateInfo
import com.pribevia.work.benefitlife.market.date.DatePopupWindow
import com.pribevia.work.benefitlife.override.helper.SystemHelper

class CardRightsDateViewClickListener(private val activity: CardRightsAddActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        SystemHelper.hideSoftKeyboard(v)
        DatePopupWindow(activity.mContext, activity.mServiceDate).run {
            setDateOnClickListener(object : DatePopupWindow.DateOnClickListener {
                override fun getDate(list: MutableList<DateInfo>, startGroup: Int, startChild: Int, endGroup: Int, endChild: Int) {
                    // Days are grouped, so each day is found by a group index and then a child
                    // index, and start and end each use their own pair.
                    val start = CalendarUtil.FormatDate(list[startGroup].list[startChild].date)
                    val end = CalendarUtil.FormatDate(list[endGroup].list[endChild].date)
                    activity.findViewById<TextView>(R.id.tv_use).run {
                        text = "${start}至${end}"
                    }
                }
            })
            create(v)
        }
    }
}
