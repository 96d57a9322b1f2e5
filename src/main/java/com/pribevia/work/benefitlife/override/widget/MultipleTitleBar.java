/*
 * A title bar built from an inflated layout with three parts. The left slot holds a back image or
 * text, the middle holds the title, and the right slot holds two images plus a third group made of
 * an image, a text and a number badge. init finds these views, routes every image and text click
 * to one handler, and installs a default listener that finishes the hosting Activity when the left
 * image or text is tapped. Each setter fills a view through configTextView or configImageView,
 * hides the view sharing its slot, shows the enclosing containers and returns this for chaining.
 * After the first layout that gives the left container a width, the title's left padding is
 * shifted by the right-minus-left width difference.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.Arrays;

public class MultipleTitleBar extends RelativeLayout implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Kept for the resource lookups in the id-based setters.
     */
    private Context mContext;
    private View mRootContainer;
    private View mLeftContainer;
    private View mMiddleContainer;
    private View mRightContainer;
    private View mThreeContainer;
    private ImageView mLeftImage;
    private ImageView mRightOneImage;
    private ImageView mRightTwoImage;
    private ImageView mRightThreeImage;
    private TextView mLeftText;
    private TextView mMiddleText;
    private TextView mRightText;
    private TextView mRightNumberText;
    private TitleListener mTitleListener;

    public MultipleTitleBar(Context context) {
        super(context);
        init(context);
    }

    public MultipleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultipleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MultipleTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflates into this layout, so the findViewById calls below search the inflated children.
        View.inflate(context, R.layout.multiple_title_bar, this);
        mRootContainer = findViewById(R.id.title_container);
        mLeftContainer = findViewById(R.id.title_left_container);
        mMiddleContainer = findViewById(R.id.title_middle_container);
        mRightContainer = findViewById(R.id.title_right_container);
        mThreeContainer = findViewById(R.id.title_right_three_container);
        mLeftImage = (ImageView) findViewById(R.id.title_left_image);
        mRightOneImage = (ImageView) findViewById(R.id.title_right_one_image);
        mRightTwoImage = (ImageView) findViewById(R.id.title_right_two_image);
        mRightThreeImage = (ImageView) findViewById(R.id.title_right_three_image);
        mLeftText = (TextView) findViewById(R.id.title_left_name);
        mMiddleText = (TextView) findViewById(R.id.title_middle_name);
        mRightText = (TextView) findViewById(R.id.title_right_name);
        mRightNumberText = (TextView) findViewById(R.id.title_right_number);
        setGravity(Gravity.CENTER);
        try {
            // The listener measures the side containers once they have been laid out (see
            // onGlobalLayout).
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        } catch (Throwable e) {
            Log.e(e);
        }
        // All eight images and texts report to onClick, which passes the root container and the
        // tapped view on to mTitleListener.
        for (View anchorView : Arrays.asList(mLeftImage, mRightOneImage,
                mRightTwoImage, mRightThreeImage, mLeftText, mMiddleText, mRightText, mRightNumberText)) {
            anchorView.setOnClickListener(this);
        }
        // Default behaviour until setTitleListener replaces it. Setting null turns off all click
        // handling.
        mTitleListener = new TitleListener.SimpleTitleListener();
    }

    @Override
    public void onClick(View v) {
        if (null != mTitleListener) {
            mTitleListener.onClick(mRootContainer, v);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Waits for a layout pass in which the left container has a positive width. Until then the
        // listener stays registered and runs again on later layouts, and if that width never
        // becomes positive, the title is never adjusted.
        if (null != mLeftContainer && mLeftContainer.getWidth() > 0) {
            try {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } catch (Throwable e) {
                Log.e(e);
            } finally {
                // Placed in finally so the title is adjusted even if removing the listener throws.
                // After a successful removal it does not run again on later layouts.
                calcTitleMiddle();
            }
        }
    }

    /**
     * Maps a fixed slot number to a view: 0 is the left image, 1 the left text, 2 the title, 3 to
     * 5 the three right images, 6 the right text and 7 the number badge. 8 is the root container,
     * and 9 to 12 are the left, middle, right and third-group containers. Any other number, such
     * as -1, targets the whole bar. Example: hideOrShowView(7, View.GONE) hides only the badge.
     */
    public MultipleTitleBar hideOrShowView(int viewId, int visibility) {
        View view;
        switch (viewId) {
            case 0:
                view = mLeftImage;
                break;
            case 1:
                view = mLeftText;
                break;
            case 2:
                view = mMiddleText;
                break;
            case 3:
                view = mRightOneImage;
                break;
            case 4:
                view = mRightTwoImage;
                break;
            case 5:
                view = mRightThreeImage;
                break;
            case 6:
                view = mRightText;
                break;
            case 7:
                view = mRightNumberText;
                break;
            case 8:
                view = mRootContainer;
                break;
            case 9:
                view = mLeftContainer;
                break;
            case 10:
                view = mMiddleContainer;
                break;
            case 11:
                view = mRightContainer;
                break;
            case 12:
                view = mThreeContainer;
                break;
            default:
                view = this;
                break;
        }
        view.setVisibility(visibility);
        return this;
    }

    public MultipleTitleBar setLeftText(int resId, Object... args) {
        return setLeftText(mContext.getString(resId), args);
    }

    /**
     * The left text and left image share one slot. This method hides the image, and setLeftImage
     * hides the text.
     */
    public MultipleTitleBar setLeftText(CharSequence text, Object... args) {
        mLeftImage.setVisibility(View.GONE);
        configTextView(mLeftText, text, args);
        mLeftContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MultipleTitleBar setLeftImage() {
        return setLeftImage(R.mipmap.icon_arrow_left);
    }

    public MultipleTitleBar setLeftImage(int resId, Object... args) {
        return setLeftImage(mContext.getResources().getDrawable(resId), args);
    }

    public MultipleTitleBar setLeftImage(Drawable drawable, Object... args) {
        mLeftText.setVisibility(View.GONE);
        configImageView(mLeftImage, drawable, args);
        mLeftContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MultipleTitleBar setTitle(int resId, Object... args) {
        return setTitle(mContext.getString(resId), args);
    }

    public MultipleTitleBar setTitle(CharSequence text, Object... args) {
        configTextView(mMiddleText, text, args);
        mMiddleContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MultipleTitleBar setRightOneImage() {
        return setRightOneImage(R.mipmap.icon_scan);
    }

    public MultipleTitleBar setRightOneImage(int resId, Object... args) {
        return setRightOneImage(mContext.getResources().getDrawable(resId), args);
    }

    public MultipleTitleBar setRightOneImage(Drawable drawable, Object... args) {
        configImageView(mRightOneImage, drawable, args);
        mRightContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MultipleTitleBar setRightTwoImage() {
        return setRightTwoImage(R.mipmap.icon_code);
    }

    public MultipleTitleBar setRightTwoImage(int resId, Object... args) {
        return setRightTwoImage(mContext.getResources().getDrawable(resId), args);
    }

    public MultipleTitleBar setRightTwoImage(Drawable drawable, Object... args) {
        configImageView(mRightTwoImage, drawable, args);
        mRightContainer.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * INVISIBLE keeps the container's width in the layout, so calcTitleMiddle still counts a
     * back-arrow-sized left side even though nothing is shown.
     */
    public MultipleTitleBar setLeftInvisibleImage() {
        setLeftImage(R.mipmap.icon_arrow_left);
        mLeftContainer.setVisibility(View.INVISIBLE);
        return this;
    }

    /**
     * Works the same way on the right: the container keeps its measured width for calcTitleMiddle
     * while showing nothing.
     */
    public MultipleTitleBar setRightThreeInvisibleImage() {
        setRightThreeImage(R.mipmap.icon_message);
        mRightContainer.setVisibility(View.INVISIBLE);
        return this;
    }

    public MultipleTitleBar setRightThreeImage() {
        return setRightThreeImage(R.mipmap.icon_message);
    }

    public MultipleTitleBar setRightThreeImage(int resId, Object... args) {
        return setRightThreeImage(mContext.getResources().getDrawable(resId), args);
    }

    /**
     * The third image lives inside its own group container, so both that group and the whole right
     * container are made visible.
     */
    public MultipleTitleBar setRightThreeImage(Drawable drawable, Object... args) {
        configImageView(mRightThreeImage, drawable, args);
        mThreeContainer.setVisibility(View.VISIBLE);
        mRightContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MultipleTitleBar setRightText(int resId, Object... args) {
        return setRightText(mContext.getString(resId), args);
    }

    /**
     * The right text replaces the third image within the same group. The image is hidden, and the
     * group and the right container are shown.
     */
    public MultipleTitleBar setRightText(CharSequence text, Object... args) {
        configTextView(mRightText, text, args);
        mRightThreeImage.setVisibility(View.GONE);
        mThreeContainer.setVisibility(View.VISIBLE);
        mRightContainer.setVisibility(View.VISIBLE);
        return this;
    }

    private void calcTitleMiddle() {//按左右两侧宽度差调整中间标题的左内边距
        int leftWidth = mLeftContainer.getWidth();//获取左边容器的宽度
        int rightWidth = mRightContainer.getWidth();//获取右边容器的宽度
        // Example: a 48px left side and a 144px right side give 96, so the title's left padding
        // grows by 96px. A wider left side gives a negative value, which reduces the padding. The
        // value is added to the existing padding, and this method is reached once the listener has
        // been removed.
        int diffWidth = rightWidth - leftWidth;
        mMiddleText.setPadding(diffWidth + mMiddleText.getPaddingLeft(), mMiddleText.getPaddingTop(), mMiddleText.getPaddingRight(), mMiddleText.getPaddingBottom());
    }

    public MultipleTitleBar setNumber(int resId, Object... args) {
        return setNumber(mContext.getString(resId), args);
    }

    public MultipleTitleBar setNumber(CharSequence text, Object... args) {
        configTextView(mRightNumberText, text, args);
        // Overrides the visibility that configTextView just set. An empty or null text hides the
        // badge while the third image stays visible, so setNumber("") shows the icon with no
        // count.
        mRightNumberText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        mRightThreeImage.setVisibility(View.VISIBLE);
        mThreeContainer.setVisibility(View.VISIBLE);
        mRightContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MultipleTitleBar setTitleListener(TitleListener titleListener) {
        mTitleListener = titleListener;
        return this;
    }

    /**
     * Sets the text and shows the view, then reads each extra argument by type. A Float is a text
     * size in pixels, an Integer is a colour value, and a ColorStateList is a colour list; other
     * types are ignored. Each argument has its own try, so a failure is logged and the rest still
     * apply. Later arguments override earlier ones of the same kind. Example: setTitle("Home",
     * 18f, Color.BLACK) gives 18px black text. A null view is skipped.
     */
    protected void configTextView(TextView view, CharSequence text, Object... args) {
        if (null != view) {
            try {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
                if (null != args && args.length > 0) {
                    for (Object value : args) {
                        try {
                            if (value instanceof Float) {
                                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) value);
                            } else if (value instanceof Integer) {
                                view.setTextColor((int) value);
                            } else if (value instanceof ColorStateList) {
                                view.setTextColor((ColorStateList) value);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * The second parameter chooses the image by its runtime type. A Uri, Bitmap, Integer resource
     * id or Drawable sets the image. On API 21 and later, a PorterDuff.Mode or ColorStateList sets
     * the image tint instead. Any other value, including null, changes no image, yet the view is
     * still made visible. The setters in this class always pass a Drawable.
     */
    protected void configImageView(ImageView view, Object drawable, Object... args) {
        if (null != view) {
            try {
                if (drawable instanceof Uri) {
                    view.setImageURI((Uri) drawable);
                } else if (drawable instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) drawable);
                } else if (drawable instanceof Integer) {
                    view.setImageResource((int) drawable);
                } else if (drawable instanceof Drawable) {
                    view.setImageDrawable((Drawable) drawable);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (drawable instanceof PorterDuff.Mode) {
                        view.setImageTintMode((PorterDuff.Mode) drawable);
                    } else if (drawable instanceof ColorStateList) {
                        view.setImageTintList((ColorStateList) drawable);
                    }
                }
                view.setVisibility(View.VISIBLE);
                // Extra arguments style the background. A Drawable sets it, and a String is parsed
                // as a decimal colour resource id whose colour is then applied. An Integer is a
                // background resource id, and on API 21 and later a PorterDuff.Mode or
                // ColorStateList sets the background tint. Unlike in configTextView, an Integer
                // here names a resource rather than a colour value. A String that does not parse
                // throws, and the error is logged.
                if (null != args && args.length > 0) {
                    for (Object value : args) {
                        try {
                            if (value instanceof Drawable) {
                                view.setBackground((Drawable) value);
                            } else if (value instanceof String) {
                                view.setBackgroundColor(mContext.getResources().getColor(Integer.parseInt((String) value)));
                            } else if (value instanceof Integer) {
                                view.setBackgroundResource((int) value);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if (value instanceof PorterDuff.Mode) {
                                    view.setBackgroundTintMode((PorterDuff.Mode) value);
                                } else if (value instanceof ColorStateList) {
                                    view.setBackgroundTintList((ColorStateList) value);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Receives every click from the bar's images and texts, with the root container as the first
     * argument.
     */
    public interface TitleListener {

        void onClick(View root, View v);

        class SimpleTitleListener implements TitleListener {

            @SuppressWarnings("all")
            @Override
            public void onClick(View root, View v) {
                try {
                    // Only the left image and left text act. The loop unwraps ContextWrapper
                    // layers from the view's context until it reaches an Activity, then finishes
                    // it, so this also works when the bar was inflated with a wrapped context. If
                    // the chain ends without an Activity, nothing happens, and taps on other views
                    // are ignored.
                    switch (v.getId()) {
                        case R.id.title_left_image:
                        case R.id.title_left_name:
                            Context context = v.getContext();
                            while (context instanceof ContextWrapper) {
                                if (context instanceof Activity) {
                                    ((Activity) context).finish();
                                    break;
                                }
                                context = ((ContextWrapper) context).getBaseContext();
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }

    }

}
