/*
 * Declares an empty BaseFragment subclass that adds no behaviour of its own.
 */
package com.pribevia.work.benefitlife.override.fragment;

import com.pribevia.work.benefitlife.override.base.BaseFragment;

public class MultipleFragment extends BaseFragment {

}
