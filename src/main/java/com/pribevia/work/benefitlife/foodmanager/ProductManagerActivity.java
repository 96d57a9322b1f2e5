package com.pribevia.work.benefitlife.foodmanager;

/**
 * Goods management entry of the home page. It is the web goods editor of FoodManagerActivity: the
 * page given by the "url" extra, otherwise Config.FOODURL, with the same JS bridge for photos,
 * header and navigation.
 */
public class ProductManagerActivity extends FoodManagerActivity {
}
