/*
 * Returns the network message from the app's string resources via ResourcesHelper.
 */
package com.pribevia.work.benefitlife.override.helper;

import com.pribevia.work.benefitlife.R;

public final class StringHelper {
    private StringHelper() {
    }

    public static String getNetworkString() {
        return ResourcesHelper.getString(R.string.network);
    }
}
