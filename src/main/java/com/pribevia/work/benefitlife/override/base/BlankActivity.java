/*
 * Extends FullScreenActivity with a status-bar colour setter that logs any StatusBarHelper failure
 * and returns false instead of throwing.
 */
package com.pribevia.work.benefitlife.override.base;

import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.StatusBarHelper;

public abstract class BlankActivity extends FullScreenActivity {

    public boolean setStatusColor(String color) {
        try {
            return StatusBarHelper.setStatusColor(getWindow(), color);
        } catch (Throwable e) {
            Log.e(e);
        }

        return false;
    }


}
