/*
 * A modal dialog with a title and either a tips text or a caller-filled list, plus either two
 * buttons or one middle button. Button presses are reported to a DialogCallback. Construction
 * inflates the layout and binds the view fields through Butter Knife, so each showDialog overload
 * can fill those fields, store the callback and call show. Button clicks arrive in onClick, which
 * passes 1 for the right button and 0 for the others. mBackCancel is set through setBackCancel and
 * reset to false by every showDialog; it decides whether the back key is let through.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.ICallback;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;

public class MultipleRowDialog extends Dialog {

    TextView tv_title;
    TextView tv_tips;
    RecyclerView rv_container;
    Button btn_right;
    Button btn_left;
    Button btn_middle;
    View viewLine;
    View view_two_line;

    private boolean mBackCancel;
    private DialogCallback mDialogCallback;

    public MultipleRowDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public MultipleRowDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected MultipleRowDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Not cancelable by touching outside. Back-key cancel follows setBackCancel and is decided
     * in onKeyDown.
     */
    private void init(Context context) {
        setContentView(View.inflate(context, R.layout.dialog_multiple_row_layout, null));
        // Must follow setContentView, since binding looks the views up in the inflated content.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This parses as (!mBackCancel && back key) || super. With back-cancel off, the back key
        // returns true and never reaches the default handling. Any other key, or the back key with
        // back-cancel on, goes to super.
        return !mBackCancel && KeyEvent.KEYCODE_BACK == keyCode || super.onKeyDown(keyCode, event);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
            case R.id.btn_left:
            case R.id.btn_middle:
                if (null != mDialogCallback) {
                    // Example: pressing btn_right reports index 1, while btn_left and btn_middle
                    // both report 0. The one-button and two-button layouts therefore share the
                    // same codes.
                    mDialogCallback.onClick(R.id.btn_right == v.getId() ? 1 : 0, v, this);
                }
                break;
        }
    }

    public MultipleRowDialog setBackCancel(boolean backCancel) {
        mBackCancel = backCancel;
        // Keeps Dialog's own cancelable flag in step, so the default back handling agrees with the
        // check in onKeyDown.
        setCancelable(backCancel);
        return this;
    }

    public MultipleRowDialog showDialog(DialogCallback callback, CharSequence tips, CharSequence leftText, CharSequence rightText) {
        // Delegates to the two-button overload with a null title.
        return showDialog(null, tips, leftText, rightText, callback);
    }

    public MultipleRowDialog showDialog(CharSequence title, CharSequence tips, CharSequence leftText, CharSequence rightText, DialogCallback callback) {
        // Every showDialog starts with back-cancel off. Call setBackCancel(true) on the returned
        // dialog to let the back key cancel it.
        setBackCancel(false);
        tv_title.setText(title);
        tv_tips.setText(tips);
        btn_left.setText(leftText);
        btn_right.setText(rightText);
        mDialogCallback = callback;
        showTitleAndTips(title);
        show();
        return this;
    }

    public MultipleRowDialog showDialog(CharSequence title, CharSequence tips, CharSequence middleText, DialogCallback callback) {
        setBackCancel(false);
        tv_title.setText(title);
        tv_tips.setText(tips);
        // Hides both side buttons and the divider between them, leaving only the middle button.
        btn_left.setVisibility(View.GONE);
        view_two_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        btn_middle.setText(middleText);
        btn_middle.setVisibility(View.VISIBLE);
        mDialogCallback = callback;
        showTitleAndTips(title);
        show();
        return this;
    }

    public MultipleRowDialog showDialog(CharSequence title, OnItemSetter iCallback, CharSequence middleText, DialogCallback callback) {
        setBackCancel(false);
        tv_title.setText(title);
        // The tips text is hidden and the list in rv_container takes its place. The setter
        // receives the RecyclerView before show, so it must configure the list there.
        tv_tips.setVisibility(View.GONE);
        iCallback.onItemSet(rv_container);
        btn_left.setVisibility(View.GONE);
        view_two_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        btn_middle.setText(middleText);
        btn_middle.setVisibility(View.VISIBLE);
        mDialogCallback = callback;
        showTitleAndTips(title);
        show();
        return this;
    }

    private void showTitleAndTips(CharSequence title) {
        final int tvTitleVisibility = ViewHelper.setVisibility(tv_title, title);
        // The returned visibility decides this, not the title value itself. When the title is not
        // shown, the tips get extra top and bottom padding of the dp_10 dimension, added to their
        // current padding.
        if (tvTitleVisibility != View.VISIBLE) {
            //没有title时,tips文字变为第一行文字
            final int dp10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
            tv_tips.setPadding(tv_tips.getPaddingLeft(),
                    dp10 + tv_tips.getPaddingTop(),
                    tv_tips.getPaddingRight(),
                    dp10 + tv_tips.getPaddingBottom());
        }
    }

    /**
     * Sets up the dialog's list (layout manager, adapter) before it is shown.
     */
    public interface OnItemSetter {
        int onItemSet(RecyclerView itemView);
    }

}
