/*
 * Declares the paged bill request for one date.
 */
package com.pribevia.work.benefitlife.crash.present;

/**
 * @descible 账单业务接口
 */

public interface BillPresent {
    void getData(String date,int page);
}
