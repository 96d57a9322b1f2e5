package com.pribevia.work.benefitlife.market;

/**
 * Coupon tab of MarketActivity. It is the same market list page as KaFragment (the card tab).
 */
public class QuanFragment extends KaFragment {
}
