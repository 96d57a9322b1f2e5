/*
 * Callback that FlowTagLayout calls with itself and the tapped child's adapter position.
 */
package com.pribevia.work.benefitlife.utils.flowTag;

/**
 * 标签点击回调，选中状态由 adapter 自己维护。
 */
public interface OnSelectListener {
    void onItemNew(FlowTagLayout parent, int position);
}
