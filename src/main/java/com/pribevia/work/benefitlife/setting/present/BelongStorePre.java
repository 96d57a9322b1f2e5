/*
 * Declares a single call that looks up stores by a keyword.
 */
package com.pribevia.work.benefitlife.setting.present;

public interface BelongStorePre {

    public void setStore(String store);
}
