/*
 * Same dialog as MultipleRowDialog under another name, with no behaviour of its own.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.content.Context;

/**
 * 多行提示框 (与 MultipleRowDialog 相同)
 */
public class MultipleDialog extends MultipleRowDialog {

    public MultipleDialog(Context context) {
        super(context);
    }
}
