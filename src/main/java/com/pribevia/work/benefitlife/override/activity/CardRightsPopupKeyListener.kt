/*
 * Closes the given popup when the back key reaches the view while the popup is showing.
 */
package com.pribevia.work.benefitlife.override.activity

import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow

class CardRightsPopupKeyListener(private val popupWindow: PopupWindow) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing) {
            popupWindow.dismiss()
            // Returning true consumes the back key, and every other key passes through as
            // unhandled.
            return true
        }
        return false
    }
}
