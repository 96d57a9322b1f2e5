/*
 * Declares a parameterless date-list request, which NewOrderDatePre implements.
 */
package com.pribevia.work.benefitlife.index.present;

public interface NewOrderDateNet {
    void getDateData();
}
