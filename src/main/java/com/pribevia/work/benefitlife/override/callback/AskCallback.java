/*
 * Adds an ask method returning an A to the two-outcome Callback.
 */
package com.pribevia.work.benefitlife.override.callback;

public abstract class AskCallback<A, B, C> extends Callback<B, C> {

    public abstract A ask();

}
