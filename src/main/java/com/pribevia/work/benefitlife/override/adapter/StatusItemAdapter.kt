/*
 * Lists opening-status key/value rows using the app's recycler Adapter and Holder. The type and
 * state passed to the four-argument constructor control how every row is drawn. Type 1 stripes the
 * row backgrounds, and type 0 makes the first row's icon and value colour follow the adapter
 * state. All other rows take their icon from each item's own state. Values are left-padded before
 * display.
 */
package com.pribevia.work.benefitlife.override.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.override.api.bean.origin.KeyValueBean
import com.pribevia.work.benefitlife.override.helper.TemplateHelper
import com.pribevia.work.benefitlife.override.helper.ViewHelper
import com.pribevia.work.benefitlife.override.recycler.Adapter
import com.pribevia.work.benefitlife.override.recycler.Holder

/**
 * 自定义的开通状态列表适配器
 */
class StatusItemAdapter : Adapter<StatusItemAdapter.StatusItemHolder, KeyValueBean?> {

    /**
     * Row style mode; it stays 0 when the two-argument constructor is used.
     */
    private var type: Int = 0

    /**
     * Adapter-wide status, read only for the first row when type is 0.
     */
    private var state: Int = 0

    constructor(context: Context?, data: Collection<KeyValueBean?>?) : super(context, data)

    constructor(context: Context?, data: Collection<KeyValueBean?>?, type: Int, state: Int) : this(context, data) {
        this.type = type
        this.state = state
    }

    /**
     * The view-type parameter shadows the type field inside this method only.
     */
    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): StatusItemHolder
            = StatusItemHolder(inflater.inflate(R.layout.item_status_item, viewGroup, false))

    /**
     * 自定义的开通状态列表Holder
     */
    inner class StatusItemHolder(itemView: View) : Holder<KeyValueBean?>(itemView) {

        override fun update(container: Collection<KeyValueBean?>?, position: Int): KeyValueBean? =
                (container as List<KeyValueBean?>)[position]?.let {
                    val teamLevel = (1 == type)
                    // Type 1 alternates backgrounds: even positions are white, odd ones #FFFAF7.
                    if (teamLevel) itemView.setBackgroundColor(Color.parseColor(if (position % 2 == 0) "#FFFFFF" else "#FFFAF7"))
                    var color = "#333333"
                    itemView.findViewById<AppCompatImageView>(R.id.iv_image)?.let { view ->
                        val resource = when (type) {
                            0 -> when (position) {
                                // Adapter state 0 and 10 show warning icons in orange, 15 shows a
                                // green hook, and any other value shows a red error icon; this
                                // colour later tints the value text.
                                0 -> when (state) {
                                    0 -> {
                                        color = "#FF9900"
                                        R.mipmap.icon_warn_1
                                    }
                                    10 -> {
                                        color = "#FF9900"
                                        R.mipmap.icon_warn_2
                                    }
                                    15 -> {
                                        color = "#23A820"
                                        R.mipmap.icon_hook_1
                                    }
                                    else -> {
                                        color = "#FF0000"
                                        R.mipmap.icon_error_0
                                    }
                                }
                                else -> if (1 == it.state) {
                                    // Later rows of type 0 keep the default #333333 colour and
                                    // show a hook when the item's state is 1, else a close icon.
                                    R.mipmap.icon_hook_0
                                } else {
                                    R.mipmap.icon_close_1
                                }
                            }
                            else -> if (1 == it.state) {
                                R.mipmap.icon_hook_1
                            } else {
                                R.mipmap.icon_error_1
                            }
                        }
                        view.setImageResource(resource)
                        ViewHelper.setVisibility(view, true)
                    }
                    it.value?.let {
                        itemView.findViewById<AppCompatTextView>(R.id.tv_value)?.apply {
                            // TemplateHelper.fill is called with (3 - length) * 4 and
                            // TemplateHelper.WORD, and its result is prefixed to the value; e.g. a
                            // two-character value passes 4, a three-character one passes 0.
                            text = TemplateHelper.fill((3 - it.length) * 4, TemplateHelper.WORD) + it
                            setTextColor(Color.parseColor(color))
                        }
                    }
                    itemView.findViewById<AppCompatTextView>(R.id.tv_key)?.text = it.key
                    it
                }
    }

}
