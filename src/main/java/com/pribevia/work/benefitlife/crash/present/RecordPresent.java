/*
 * Declares the paged withdrawal-record request.
 */
package com.pribevia.work.benefitlife.crash.present;

/**
 * @descible 提现记录业务接口
 */

public interface RecordPresent {
    void getData(int page);
}
