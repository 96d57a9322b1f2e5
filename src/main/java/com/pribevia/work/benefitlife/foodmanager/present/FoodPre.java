/*
 * Interface with three no-argument callbacks: setFoodType, setFood and setErr.
 */
package com.pribevia.work.benefitlife.foodmanager.present;

public interface FoodPre {

    void setFoodType();

    void setFood();

    void setErr();
}
