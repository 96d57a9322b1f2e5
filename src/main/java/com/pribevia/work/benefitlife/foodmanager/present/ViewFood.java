/*
 * Empty interface that declares no methods.
 */
package com.pribevia.work.benefitlife.foodmanager.present;

public interface ViewFood {

}
