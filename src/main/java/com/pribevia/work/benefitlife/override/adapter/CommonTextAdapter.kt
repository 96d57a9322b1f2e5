/*
 * Fills each list row with one KeyValueBean, showing its key in tv_key and its value in tv_value;
 * the row layout is whatever resource id the caller passes in.
 */
package com.pribevia.work.benefitlife.override.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.override.api.bean.origin.KeyValueBean

/*
    自定义的列表适配器
 */
class CommonTextAdapter(
    layoutResId: Int,
    data: List<KeyValueBean>?
) : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: KeyValueBean) {
        helper.setText(R.id.tv_key,item.key)
        helper.setText(R.id.tv_value,item.value)
    }
}
