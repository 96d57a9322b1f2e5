/*
 * An input filter that removes every newline from incoming text, so typed or pasted line breaks
 * never reach the field.
 */
package com.pribevia.work.benefitlife.override.activity

import android.text.InputFilter
import android.text.Spanned

object CardRightsInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        return source.toString().replace("\n", "")
    }
}
