/*
 * Binds each BillListBean into a selectable row. The fake_view overlay marks items that are down
 * (up_or_down 2) or selected, and the iv_choose icon mirrors isChoosed. Title, state, deadline,
 * counts and picture fill the rest of the row.
 */
package com.pribevia.work.benefitlife.override.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.override.api.bean.origin.BillListBean
import com.pribevia.work.benefitlife.override.helper.ImageHelper

/**
 * 可选择的列表适配器
 */
class BillHotChooseAdapter(layoutResId: Int, data: List<BillListBean>) : BaseQuickAdapter<BillListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: BillListBean) {
        // An up_or_down of 2 also clears isChoosed on the bean itself, so the item reads as
        // unchosen both in the icon below and to any code that later reads the list.
        if(2 == item.up_or_down){
            helper.setVisible(R.id.fake_view,true)
            helper.setText(R.id.fake_view,"")
            item.isChoosed = false
        }else{
            if(1 == item.isSelected){
                helper.setVisible(R.id.fake_view,true)
            }else{
                helper.setGone(R.id.fake_view,false)
            }
        }
        if(item.isChoosed){
            helper.setImageResource(R.id.iv_choose,R.mipmap.m_choose)
        } else{
            helper.setImageResource(R.id.iv_choose,R.mipmap.m_no_choose)
        }

        helper.setText(R.id.tv_title,item.title)
        helper.setText(R.id.tv_type,item.stateDesc)

        helper.setText(R.id.tv_time,"截止日期："+item.end_time)
        helper.setText(R.id.tv_desc,"总份数："+item.count+"份   剩余份数："+item.stock_num+"份")
        ImageHelper.imageLoader(mContext,helper.getView<ImageView>(R.id.iv_pic),item.pic)
    }
}
