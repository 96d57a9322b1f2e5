/*
 * One-method callback taking a B and returning an A.
 */
package com.pribevia.work.benefitlife.override.api.base;

public interface Call<A, B> {
    A call(B param);
}
