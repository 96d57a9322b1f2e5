/*
 * Shows competing stores in a list built on the app's own recycler Adapter and Holder classes.
 * Each holder reads its bean by position and loads the store image. It then shows the type, the
 * open or delisted state, the name and the address. The distance goes through build so that its
 * caption line is drawn smaller. The submit button in each row is wired to the holder itself as
 * its click listener.
 */
package com.pribevia.work.benefitlife.override.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.override.api.bean.origin.CompetitionBean
import com.pribevia.work.benefitlife.override.handler.StringHandler
import com.pribevia.work.benefitlife.override.helper.ImageHelper
import com.pribevia.work.benefitlife.override.helper.Log
import com.pribevia.work.benefitlife.override.recycler.Adapter
import com.pribevia.work.benefitlife.override.recycler.Holder

import kotlinx.android.synthetic.main.item_competition.view.*

import java.util.regex.Pattern

/**
 * 自定义的竞争门店列表适配器
 */
class CompetitionSonAdapter constructor(context: Context?, data: Collection<CompetitionBean?>?) : Adapter<CompetitionSonAdapter.CompetitionSonHolder, CompetitionBean?>(context, data) {
    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): CompetitionSonHolder {
        return CompetitionSonHolder(inflater.inflate(R.layout.item_competition, viewGroup, false))
    }

    /**
     * Builds a spannable that shrinks everything after the first newline to 85% size; e.g.
     * "1.2km\n距离我店" has its newline at index 5, so the span runs from index 6 to the end. Null
     * input yields an empty spannable, and any thrown error is logged and the text built so far is
     * returned.
     */
    private fun build(value: String?): Spannable {
        val spannable = SpannableStringBuilder()
        if (value != null) {
            try {
                spannable.append(value)
                val matcher = Pattern.compile("\n").matcher(spannable)
                if (matcher.find()) {
                    spannable.setSpan(RelativeSizeSpan(0.85f), matcher.start() + 1, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } catch (throwable: Throwable) {
                Log.e(throwable)
            }
        }
        return spannable
    }


    /**
     * 自定义的竞争门店列表Holder
     */
    inner class CompetitionSonHolder(itemView: View) : Holder<CompetitionBean?>(itemView) {


        /**
         * The container must be a List, since it is cast before indexing; a null bean at the
         * position skips all binding and returns null.
         */
        override fun update(container: Collection<CompetitionBean?>?, position: Int): CompetitionBean? {
            return (container as List<CompetitionBean?>)[position]?.apply {
                // 加载图片
                ImageHelper.imageLoader(mContext, itemView.iv_image, image, 6, R.mipmap.default_image)
                itemView.tv_title?.text = StringHandler.defVal(typing)
                val state = (1 == state)
                itemView.tv_submit?.text = if (state) "立即下架" else "上架"
                itemView.tv_state?.apply {
                    text = if (state) "营业中" else "下架中"
                    this.visibility = View.VISIBLE
                    isSelected = state
                }
                val distance = distance
                itemView.tv_distance?.text = build(distance + "\n距离我店")
                itemView.tv_name?.text = name
                itemView.tv_address?.text = address

            } }

        init {
            // 添加单击事件监听
            itemView.tv_submit.setOnClickListener(this)
        }
    }

}
