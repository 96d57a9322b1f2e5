/*
 * Empty class, with no members and no implemented interfaces.
 */
package com.pribevia.work.benefitlife.foodmanager.present;

public class FoodPreImp {

}
