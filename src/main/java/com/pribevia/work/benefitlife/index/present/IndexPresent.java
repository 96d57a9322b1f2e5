package com.pribevia.work.benefitlife.index.present;

/**
 * Update check. The first Boolean in others is passed to the update helper.
 */
public interface IndexPresent {
    /**
     * 检测升级
     *
     * @param others 外界参数
     */
    void update(String tag, Object... others);
}
