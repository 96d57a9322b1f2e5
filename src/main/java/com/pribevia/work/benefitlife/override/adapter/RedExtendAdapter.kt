/*
 * Binds red-packet promotion rows: the state picks the status text, its background and the start
 * or pause icon, then the scope, time, totals and picture are filled. Clicks on the data, start
 * and red buttons are registered so the list's child-click listener can tell them apart.
 */
package com.pribevia.work.benefitlife.override.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.override.api.bean.origin.RedExtendBean
import com.pribevia.work.benefitlife.override.helper.ImageHelper

/**
 * 红包推广列表适配器
 */
class RedExtendAdapter(
    layoutResId: Int,
    data: List<RedExtendBean>
) : BaseQuickAdapter<RedExtendBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: RedExtendBean) {
        // State 0 is running and shows the pause icon, 1 is paused and shows a green start icon,
        // and 2 is ended with a grey one; any other value sets none of these views.
        when(item.state){
            0->{//推广中
                helper.setText(R.id.tv_status,"推广中")
                helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_solid_green_small)
                helper.setImageResource(R.id.iv_start,R.mipmap.pause)
            }
            1->{//暂停中
                helper.setText(R.id.tv_status,"暂停中")
                helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_solid_red_small)
                helper.setImageResource(R.id.iv_start,R.mipmap.start_green)
            }
            2->{//已结束
                helper.setText(R.id.tv_status,"已结束")
                helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_solid_grey_small_cc)
                helper.setImageResource(R.id.iv_start,R.mipmap.start_grey)
            }
        }

        helper.setText(R.id.tv_tip,item.scopeStr +" | "+ item.timeStr)
        helper.setText(R.id.tv_title,item.name)


        helper.setText(R.id.tv_left,"总额："+item.total+"元 \n领取："+item.get+"人")
        // A null or empty back amount is shown as 0 yuan returned.
        if(item.back.isNullOrEmpty()){
            helper.setText(R.id.tv_right,"剩余："+item.left+"元 \n退回：0元")
        }else{
            helper.setText(R.id.tv_right,"剩余："+item.left+"元 \n退回："+item.back+"元")
        }

        ImageHelper.imageLoader(mContext,helper.getView<ImageView>(R.id.iv_pic),item.pic)


        helper.addOnClickListener(R.id.iv_data).addOnClickListener(R.id.iv_start).addOnClickListener(R.id.tv_red)
    }
}
