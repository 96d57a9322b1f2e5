/*
 * Switches RecyclerView item animations off and back on by changing the durations of the view's
 * current ItemAnimator. Both methods report false when the view or its animator is null or a call
 * throws. clearItemAnimator can zero each kind of animation separately, while openItemAnimator
 * always restores all four durations and change animations together.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

public final class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    /**
     * @param animatorList
     *            0->add, 1->change, 2->move, 3->remove.
     */
    public static boolean clearItemAnimator(RecyclerView recyclerView, int... animatorList) {
        // Stays false unless an animator was found and every setter ran without throwing.
        boolean isSuccess = false;
        if (recyclerView != null) {
            try {
                RecyclerView.ItemAnimator tmpAnim = recyclerView.getItemAnimator();
                if (tmpAnim != null) {
                    // Each code zeroes one duration, and codes outside 0..3 are ignored. With no
                    // codes at all, no duration changes, but change animations are still switched
                    // off below.
                    for (int anim : animatorList) {
                        switch (anim) {
                            case 0:
                                tmpAnim.setAddDuration(0);
                                break;
                            case 1:
                                tmpAnim.setChangeDuration(0);
                                break;
                            case 2:
                                tmpAnim.setMoveDuration(0);
                                break;
                            case 3:
                                tmpAnim.setRemoveDuration(0);
                                break;
                        }
                    }
                    // Turning off change animations on a SimpleItemAnimator stops
                    // notifyItemChanged from cross-fading the old and new item views, whichever
                    // codes were passed.
                    if (tmpAnim instanceof SimpleItemAnimator) {
                        ((SimpleItemAnimator) tmpAnim).setSupportsChangeAnimations(false);
                    }
                    isSuccess = true;
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return isSuccess;
    }

    /**
     * Sets fixed durations of 120 ms for add and move and 250 ms for change and remove, and turns
     * change animations back on.
     */
    public static boolean openItemAnimator(RecyclerView recyclerView) {
        boolean isSuccess = false;
        if (recyclerView != null) {
            try {
                RecyclerView.ItemAnimator tmpAnim = recyclerView.getItemAnimator();
                if (tmpAnim != null) {
                    tmpAnim.setAddDuration(120);
                    tmpAnim.setChangeDuration(250);
                    tmpAnim.setMoveDuration(120);
                    tmpAnim.setRemoveDuration(250);
                    if (tmpAnim instanceof SimpleItemAnimator) {
                        ((SimpleItemAnimator) tmpAnim).setSupportsChangeAnimations(true);
                    }
                    isSuccess = true;
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return isSuccess;
    }
}
