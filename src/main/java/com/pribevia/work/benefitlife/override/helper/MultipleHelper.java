/*
 * Shows a wheel picker of one, two or three linked levels over a list and reports the chosen
 * items, plus caller-supplied extra args, to whichever selection listeners are set. Callers fill
 * the deeper levels with setDataTwo and setDataThr, choose the layout with setType, register
 * listeners, then call showAddressWindow. The picker is built on the first show and reused
 * afterwards. Its callbacks read mData, mDataTwo, mDataThr and mArgs at the moment they fire, so a
 * later show only swaps the data. The soft keyboard and virtual keys are hidden while it is open,
 * and the virtual keys come back on confirm, cancel or dismiss.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.CategoryBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MultipleHelper<T, I> {

    // Fixed at construction and used only when the picker is first built.
    private final Context mContext;

    private List<T> mData;
    // Extra values handed unchanged to every listener; replaced on each show.
    private I[] mArgs;
    private OnSelectedListener mOnSelectedListener;
    private OnSelectedTwoListener mOnSelectedTwoListener;
    private OnSelectedThrListener mOnSelectedThrListener;
    private OptionsPickerView mPickerView;
    // Label in the type-1 layout that shows the selected path; assigned only when that layout is
    // inflated with mType equal to 1.
    private TextView tv_choose;
    // A value of 1 selects the product category layout with the path label, and any other value
    // uses the plain options layout; it is read when the picker is first built and in the change
    // listener.
    private int mType;
    // Second-level lists are indexed by first-level position, so entry i must hold the children of
    // mData item i. setDataTwo replaces the previous lists.
    private List<ArrayList<T>> mDataTwo = new ArrayList<>();
    // Indexed first by first-level and then by second-level position, so mDataThr.get(i).get(j)
    // must hold the children of mDataTwo item j under mData item i.
    private List<ArrayList<ArrayList<T>>> mDataThr = new ArrayList<>();

    public void setDataTwo(List<ArrayList<T>> dataTwo) {
        mDataTwo.clear();
        mDataTwo.addAll(dataTwo);
    }

    public void setDataThr(List<ArrayList<ArrayList<T>>> dataThr) {
        mDataThr.clear();
        mDataThr.addAll(dataThr);
    }

    public void setType(int type) {
        this.mType = type;
    }

    // Falls back to the activity currently on top, as reported by IntrepidApplication.
    public MultipleHelper() {
        this(IntrepidApplication.getTopActivity());
    }

    public MultipleHelper(Context context) {
        this.mData = new ArrayList<>();
        this.mContext = context;
    }

    public MultipleHelper setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
        return this;
    }

    public MultipleHelper setOnSelectedTwoListener(OnSelectedTwoListener listener) {
        mOnSelectedTwoListener = listener;
        return this;
    }

    public MultipleHelper setOnSelectedThrListener(OnSelectedThrListener listener) {
        mOnSelectedThrListener = listener;
        return this;
    }

    // Null or empty data shows nothing; every failure is logged rather than thrown, and the helper
    // is returned for chaining.
    public MultipleHelper showAddressWindow(View view, List<T> data, I... args) {
        try {
            if (null != data && !data.isEmpty()) {
                showAddressDialog(view, data, args);
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
        return this;
    }

    private void showAddressDialog(View view, List<T> data, I... args) {
        try {
            // Kept in fields rather than captured so the callbacks of the reused picker see this
            // call's data and args.
            this.mArgs = args;
            mData.clear();
            mData.addAll(data);
            SystemHelper.hideSoftKeyboard(view);
            VirtualHelper.hideVirtualKey();
            // Built only once, so the layout type and callbacks wired here last for the life of
            // this helper; calling setType after the first show does not change the layout.
            if (null == mPickerView) {
                // Receives the wheel positions. Every listener that is set runs in turn, and the
                // two- and three-level ones index mDataTwo and mDataThr by the same positions, so
                // those lists must line up with mData; for example, positions (1, 0, 2) give
                // mData[1], mDataTwo[1][0] and mDataThr[1][0][2].
                OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, (option1, option2, option3, v) -> {
                    try {
                        if (null != mOnSelectedListener) {
                            mOnSelectedListener.onSelected(mData.get(option1), mArgs);
                        }
                        if (null != mOnSelectedTwoListener) {
                            mOnSelectedTwoListener.onSelected(mData.get(option1), mDataTwo.get(option1).get(option2), mArgs);
                        }
                        if (null != mOnSelectedThrListener) {
                            mOnSelectedThrListener.onSelected(mData.get(option1), mDataTwo.get(option1).get(option2),
                                    mDataThr.get(option1).get(option2).get(option3), mArgs);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                    }
                });
                builder.setLayoutRes(1 == mType ? R.layout.pickerview_product_category : R.layout.pickerview_custom_options, layout -> {
                    TextView tvSubmit = layout.findViewById(R.id.tv_confirm);
                    TextView ivCancel = layout.findViewById(R.id.tv_cancel);
                    if (1 == mType) {
                        tv_choose = layout.findViewById(R.id.tv_choose);
                    }
                    tvSubmit.setOnClickListener(t -> {
                        try {
                            // returnData hands the current positions to the select callback above,
                            // whereas cancel only dismisses and reports nothing.
                            mPickerView.returnData();
                            mPickerView.dismiss();
                            VirtualHelper.showVirtualKey();
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                    });
                    ivCancel.setOnClickListener(v -> {
                        try {
                            mPickerView.dismiss();
                            VirtualHelper.showVirtualKey();
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                    });
                });
                // Runs when the wheel positions change; only for type 1 with CategoryBean items,
                // it rebuilds the label as first>second>third item names.
                builder.setOptionsSelectChangeListener((options1, options2, options3) -> {
                    try {
                        if ((1 == mType) && mData.get(options1) instanceof CategoryBean) {
                            tv_choose.setText("已选：" + ((CategoryBean) mData.get(options1)).getPickerViewText() + ">" + ((CategoryBean) mDataTwo.get(options1).get(options2)).getPickerViewText() + ">" + ((CategoryBean) mDataThr.get(options1).get(options2).get(options3)).getPickerViewText());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
                mPickerView = builder.build();
                // Restores the virtual keys however the picker closes, not just through the two
                // buttons.
                mPickerView.setOnDismissListener(dialog -> VirtualHelper.showVirtualKey());
            }
            // Picks the depth from whichever extra lists are non-empty: both give three wheels,
            // only the second gives two, and neither gives one. A third-level list without a
            // second-level list is ignored.
            if (mDataTwo != null && !mDataTwo.isEmpty() && mDataThr != null && !mDataThr.isEmpty()) {
                mPickerView.setPicker(mData, mDataTwo, mDataThr);
            } else if (mDataTwo != null && !mDataTwo.isEmpty()) {
                mPickerView.setPicker(mData, mDataTwo);
            } else {
                mPickerView.setPicker(mData);
            }
            mPickerView.show();
            // Fills the label with the first entry of each level when the picker opens.
            tv_choose.setText("已选：" + ((CategoryBean) mData.get(0)).getPickerViewText() + ">" + ((CategoryBean) mDataTwo.get(0).get(0)).getPickerViewText() + ">" + ((CategoryBean) mDataThr.get(0).get(0).get(0)).getPickerViewText());
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    // Single-level callback that receives the chosen first-level item and the args from the show
    // call.
    public interface OnSelectedListener<T, I> {

        void onSelected(T item, I... args);

    }

    public interface OnSelectedTwoListener<T, I> {

        void onSelected(T item, T item2, I... args);

    }

    public interface OnSelectedThrListener<T, I> {

        void onSelected(T item, T item2, T item3, I... args);

    }

}
