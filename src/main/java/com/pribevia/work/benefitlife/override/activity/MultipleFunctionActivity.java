/*
 * Reuses the push package's activity of this name unchanged under this package.
 */
package com.pribevia.work.benefitlife.override.activity;

public class MultipleFunctionActivity
        extends com.pribevia.work.benefitlife.override.push.MultipleFunctionActivity {
}
