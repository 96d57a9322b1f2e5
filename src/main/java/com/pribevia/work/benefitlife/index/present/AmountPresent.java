/*
 * Declares a single request that takes an account id and a token.
 */
package com.pribevia.work.benefitlife.index.present;

/**
 * 帐号认证接口
 */
public interface AmountPresent {
    void onOnmoney(String id, String token);
}
