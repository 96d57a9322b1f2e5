/*
 * Binds each red-packet record row with its id, the amount prefixed by ¥, and the time; the type
 * given at construction decides whether the mobile number shows.
 */
package com.pribevia.work.benefitlife.override.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.override.api.bean.origin.RedRecordBean

/**
 * 红包推广记录列表适配器
 */
class RedRecordAdapter(
    layoutResId: Int,
    data: List<RedRecordBean>,
    val type:Int
) : BaseQuickAdapter<RedRecordBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: RedRecordBean) {
        helper.setText(R.id.tv_name,item.id)
        // Only type 0 shows the phone; otherwise setVisible false hides it while keeping its space
        // in the layout.
        if(0 == type){
            helper.setText(R.id.tv_phone,item.mobile)
            helper.setVisible(R.id.tv_phone,true)
        }else{
            helper.setVisible(R.id.tv_phone,false)
        }
        helper.setText(R.id.tv_price,"¥"+item.money)
        helper.setText(R.id.tv_time,item.time)

    }
}
