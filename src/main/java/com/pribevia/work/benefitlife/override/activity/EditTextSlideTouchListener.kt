/*
 * A touch listener that stops the parent from intercepting touches until the finger lifts, so the
 * whole gesture stays with this view.
 */
package com.pribevia.work.benefitlife.override.activity

import android.view.MotionEvent
import android.view.View

object EditTextSlideTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false lets the view still handle the event itself.
        return false
    }
}
