/*
 * A white FrameLayout that covers a page with a status panel: an image, a message and an optional
 * reload text inside a wrapper that can be hidden. init inflates the layout into this view and
 * binds its children. networkShow and otherShow fill the panel with default or given values and
 * make both the panel and this view visible, while show hides only the panel. Clicks on the
 * container, image, message or reload text reach onClick, which maps the view to a number and
 * passes it to the callback set through setOnClickCallback.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;

public class DefaultLayout extends FrameLayout {
    /**
     * Null until setOnClickCallback is called; while it is null, every click is ignored.
     */
    private OnClickCallback mOnClickCallback;

    // Bound by DefaultLayout$$ViewBinder
    RelativeLayout rlt_multiple_container;
    LinearLayout     llt_multiple_wrapper;
    ImageView            ivt_multiple_one;
    TextView             tvt_multiple_two;
    TextView           tvt_multiple_three;


    public DefaultLayout(Context context) {
        this(context, null);
    }

    public DefaultLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DefaultLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout and returns this view, so binding
        // finds the children inside it; each constructor runs this once.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.multiple_handler_layout, this));
        setBackgroundColor(Color.WHITE);
    }

    public void onClick(View view) {
        if (mOnClickCallback == null) {
            return;
        }

        // 1 = container, 2 = image, 3 = message, 4 = reload, 0 = other
        int multipleViewState = 0;
        switch (view.getId()) {
            case R.id.rlt_multiple_container:
                multipleViewState = 1;
                break;

            case R.id.ivt_multiple_one:
                multipleViewState = 2;
                break;

            case R.id.tvt_multiple_two:
                multipleViewState = 3;
                break;

            case R.id.tvt_multiple_three:
                multipleViewState = 4;
                break;

            default:
                break;
        }

        // A click from an id not listed above still reaches the callback, with state 0.
        mOnClickCallback.onClick(view, multipleViewState);
    }

    public void show() {
        // Hides only the wrapper; this view keeps its own visibility, so it stays visible if a
        // show method made it so.
        llt_multiple_wrapper.setVisibility(GONE);
    }

    /**
     * Each networkShow overload fills in one default and delegates down the chain: the
     * network_tips message, then the net_icon image, then the reload string, until the drawable
     * form does the work.
     */
    public void networkShow() {
        networkShow(getResources().getString(R.string.network_tips));
    }

    public void networkShow(CharSequence message) {
        networkShow(R.mipmap.net_icon, message);
    }

    public void networkShow(int resourcesId, CharSequence message) {
        networkShow(resourcesId, message, getResources().getString(R.string.reload));
    }

    public void networkShow(int resourcesId, CharSequence message, CharSequence reload) {
        networkShow(getResources().getDrawable(resourcesId), message, reload);
    }

    public void networkShow(Drawable drawable, CharSequence message, CharSequence reload) {
        ivt_multiple_one.setImageDrawable(drawable);

        // The message's top margin is dp_40 here and dp_20 in otherShow, so each mode overrides
        // the other's spacing. The cast requires the message's parent to be a LinearLayout.
        tvt_multiple_two.setText(message);
        ((LinearLayout.LayoutParams) tvt_multiple_two.getLayoutParams()).topMargin = (int) SystemHelper.getDimension(R.dimen.dp_40);

        tvt_multiple_three.setText(reload);
        // The reload text appears only in network mode; otherShow hides it.
        tvt_multiple_three.setVisibility(VISIBLE);

        llt_multiple_wrapper.setVisibility(VISIBLE);

        // Both the wrapper and this view are made visible, so the panel appears even after show()
        // or an earlier setVisibility(GONE).
        setVisibility(VISIBLE);
    }

    public void otherShow() {
        // The otherShow overloads default to the pref_tips text and the pref_icon image, and all
        // end in the drawable form.
        otherShow(R.string.pref_tips);
    }

    public void otherShow(int stringId) {
        otherShow(R.mipmap.pref_icon, getResources().getString(stringId));
    }

    public void otherShow(int resourcesId, CharSequence message) {
        otherShow(getResources().getDrawable(resourcesId), message);
    }

    public void otherShow(Drawable drawable, CharSequence message) {
        ivt_multiple_one.setImageDrawable(drawable);

        tvt_multiple_two.setText(message);
        ((LinearLayout.LayoutParams) tvt_multiple_two.getLayoutParams()).topMargin = (int) SystemHelper.getDimension(R.dimen.dp_20);

        // With the reload text gone it cannot be clicked, so state 4 is never reported in this
        // mode.
        tvt_multiple_three.setVisibility(GONE);

        llt_multiple_wrapper.setVisibility(VISIBLE);

        setVisibility(VISIBLE);
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        mOnClickCallback = onClickCallback;
    }

    public interface OnClickCallback {
        /**
         * on click callback
         * @param view click view
         * @param multiple multiple state
         */
        void onClick(View view, int multiple);
    }

}
