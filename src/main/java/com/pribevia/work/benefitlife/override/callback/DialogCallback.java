/*
 * Defines a click callback for dialogs and a helper that closes any showing Dialog found among
 * loosely typed arguments. close forwards to the static dismiss, which skips nulls and non-Dialog
 * values and logs any error instead of throwing. SimpleDialogCallback closes all passed dialogs on
 * any click, whatever the which value.
 */
package com.pribevia.work.benefitlife.override.callback;

import android.app.Dialog;

import com.pribevia.work.benefitlife.override.helper.Log;

public interface DialogCallback {

    //on dialog click event
    void onClick(int which, Object... dialog);

    default void close(Object... dialog) {
        dismiss(dialog);
    }

    /**
     * if dialog is showing then close dialog
     *
     * @param dialog
     */
    static void dismiss(Object... dialog) {
        try {
            for (Object o : dialog) {
                if (null != o && o instanceof Dialog) {
                    Dialog d = (Dialog) o;
                    //close dialog window
                    if (d.isShowing()) {
                        d.dismiss();
                    }
                }
            }
        } catch (Throwable tr) {
            Log.e(tr);
        }
    }

    /**
     * implements DialogCallback
     */
    class SimpleDialogCallback implements DialogCallback {

        @Override
        public void onClick(int which, Object... dialog) {
            try {
                close(dialog);
            } catch (Throwable tr) {
                // Calls the static dismiss directly so the dialogs are still closed if an override
                // of close threw.
                DialogCallback.dismiss(dialog);
                Log.e(tr);
            }
        }

    }

}
