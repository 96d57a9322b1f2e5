/*
 * Enumerates three named build environments: develop, testing and product.
 */
package com.pribevia.work.benefitlife.override.api;

public enum Environment {
    DEVELOP, TESTING, PRODUCT;
}
