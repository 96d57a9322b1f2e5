/*
 * Shows a list of gallery images passed in an intent as swipeable previews with a matching strip
 * of thumbnail tabs. The user can mark images as chosen, flag them as originals and crop them, and
 * the result then goes back to the caller. initSetting fills mData from the "config" bundle;
 * initData builds the title bar, a fragment pager over mData and the tab strip, all indexed by the
 * same positions. The pager and tab listeners keep the current page and the selected tab in step,
 * and each change to a bean is mirrored into the title badge, the thumbnail overlay and the bottom
 * buttons. Cropping goes to GalleryCropActivity and comes back through onActivityResult, and
 * setAndBuildResult ends the activity with an intent extra named "data".
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.fragment.GalleryPreviewFragment;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.override.widget.MultipleViewPager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryPreviewActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    /**
     * These are package-private so the view binder can assign them. They are null before binding
     * and after unbind.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    TextView title_right_name;
    MultipleViewPager view_pager;
    TabLayout tl_container;
    View bottom_container;
    TextView tv_one;
    TextView tv_two;
    TextView tv_three;

    /**
     * Caches one fragment per bean, so getItem hands back the same instance and updateCropImage
     * can find it to reload. Lookups depend on the bean's equals and hashCode.
     */
    private final Map<BillHotGalleryBean, Fragment> mFragments = new HashMap<>();
    /**
     * Page, tab and bean positions all index this list. Entries may be null, because a null
     * element from the bundle casts without error.
     */
    private final List<BillHotGalleryBean> mData = new ArrayList<>();
    private MediaBundleBean mMediaBundleBean;
    private PagerAdapter mPagerAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_gallery_preview;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            Intent mIntent = getIntent();
            //透明颜色
            setStatusColor(Color.parseColor("#00FFFFFF"));
            // Besides the image list, the bundle supplies options read later: titles, scale,
            // force, cropTips, index and animate.
            mMediaBundleBean = (MediaBundleBean) mIntent.getSerializableExtra("config");
            if (null == mMediaBundleBean) {
                return;
            }

            if (null == mMediaBundleBean.obj) {
                return;
            }

            // Any early return leaves mData empty, so the pager and the tab strip end up with no
            // items.
            if (!(mMediaBundleBean.obj instanceof Collection<?>)) {
                return;
            }

            for (Object mObj : (Collection<?>) mMediaBundleBean.obj) {
                try {
                    // An element of another type throws ClassCastException here. It is logged and
                    // skipped, so the remaining images are still added.
                    mData.add((BillHotGalleryBean) mObj);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Relies on mMediaBundleBean, read in initSetting, for the title text. The right-hand title
     * view is restyled into a 23dp square with a selector background, whose selected state later
     * tracks the current page's chosen flag.
     */
    @Override
    public void initData() {
        //适配状态栏高度
        updateStatusBarHeight(0.75F);

        //初始化标题内容
        mtb_title.
                //设置返回按钮
                        setLeftImage(R.mipmap.back).
                //设置居中标题
                        setTitle(
                                mMediaBundleBean.previewTitle,
                                ResourcesHelper.getDimension(R.dimen.sp_17),
                                Color.parseColor("#333333")).setRightText("\r");
        title_right_name.setPadding(0, 0, 0, 0);
        title_right_name.setBackgroundResource(R.drawable.gallery_title_selector);
        RelativeLayout.LayoutParams mLayoutParams = ((RelativeLayout.LayoutParams) title_right_name.getLayoutParams());
        mLayoutParams.height = mLayoutParams.width = (int) ResourcesHelper.getDimension(R.dimen.dp_23);
        mLayoutParams.rightMargin = (int) ResourcesHelper.getDimension(R.dimen.dp_13);
        mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        title_right_name.setLayoutParams(mLayoutParams);

        view_pager.setAdapter(mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentStatePagerAdapter may call getItem again for a page whose fragment it
                // destroyed. The map then returns the earlier instance instead of building a new
                // one.
                BillHotGalleryBean mGalleryBean = mData.get(position);
                Fragment mFragment = mFragments.get(mGalleryBean);
                if (null == mFragment) {
                    mFragments.put(mGalleryBean, mFragment = GalleryPreviewFragment.newInstance(mGalleryBean));
                }
                return mFragment;
            }

            @Override
            public int getCount() {
                return mData.size();
            }
        });

        // Registers both directions of the sync: page changes select tabs, and tab selections move
        // the pager.
        view_pager.addOnPageChangeListener(this);
        tl_container.addOnTabSelectedListener(this);
        tl_container.setTabMode(TabLayout.MODE_SCROLLABLE);
        tl_container.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Runs after the adapter is set, because initGalleryData calls notifyDataSetChanged on it.
        initGalleryData();
    }

    /**
     * Handles clicks for all bound views. Each image action reads the pager's current item, so it
     * applies to the image on screen.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.title_left_image:
                    // The back arrow finishes with RESULT_CANCELED, returning every bean.
                    setAndBuildResult(Activity.RESULT_CANCELED);
                    break;
                case R.id.title_right_name:
                    try {
                        int position = view_pager.getCurrentItem();
                        BillHotGalleryBean mGalleryBean = mData.get(position);
                        if (null != mGalleryBean) {
                            // Flips the chosen flag, then refreshes the badge and the thumbnail
                            // overlay for the same position.
                            mGalleryBean.selected = !mGalleryBean.selected;
                            //更新标题
                            updateTitleNumber(mGalleryBean, position);
                            //更新裁剪状态
                            TabLayout.Tab mTab = tl_container.getTabAt(position);
                            if (null != mTab) {
                                updateCropStatus(mTab.getCustomView(), mGalleryBean);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    break;
                case R.id.tv_one:
                    try {
                        int position = view_pager.getCurrentItem();
                        BillHotGalleryBean mGalleryBean = mData.get(position);
                        if (null != mGalleryBean) {
                            // The bean is kept in tv_one's tag because onActivityResult must know
                            // which image the crop belongs to. Request code 1000 is matched there.
                            tv_one.setTag(R.id.tag_key, mGalleryBean);
                            Intent mIntent = new Intent();
                            mIntent.setClass(mContext, GalleryCropActivity.class);
                            mIntent.putExtra("title", mMediaBundleBean.cropTitle);
                            mIntent.putExtra("data", String.valueOf(mGalleryBean.image));
                            mIntent.putExtra("scale", mMediaBundleBean.scale);
                            startActivityForResult(mIntent, 1000);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    break;
                case R.id.tv_two:
                    try {
                        int position = view_pager.getCurrentItem();
                        BillHotGalleryBean mGalleryBean = mData.get(position);
                        if (null != mGalleryBean) {
                            // Flips the original-image flag, and tv_two's selected state is
                            // updated to follow it.
                            mGalleryBean.origin = !mGalleryBean.origin;
                            //是否原图标志
                            updateOriginStatus(mGalleryBean);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    break;
                case R.id.tv_three:
                    // Worked check: with 3 chosen and 2 of them cropped, force 1 shows the second
                    // toast, while with force off the same counts finish with RESULT_OK. Zero
                    // chosen always shows the first toast.
                    int[] mArray = calcAllNumber();
                    if (0 == mArray[0]) {
                        showToast("请至少选择一张图片");
                    } else if (hasForce() && mArray[0] != mArray[1]) {
                        showToast("请先裁剪图片");
                    } else {
                        setAndBuildResult(Activity.RESULT_OK);
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Refreshes the origin toggle for the new page, then selects its tab. Selecting a tab that
        // is already selected goes to onTabReselected instead, so the two listeners do not call
        // each other endlessly.
        try {
            //图片是否原图
            updateOriginStatus(mData.get(position));
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            if (null != tl_container) {
                TabLayout.Tab mTab = tl_container.getTabAt(position);
                if (null != mTab) {
                    mTab.select();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tab's position, then repaints the tab. Because the tab is now
        // selected, this also refreshes the title badge and the buttons.
        try {
            if (null != view_pager && null != tab) {
                view_pager.setCurrentItem(tab.getPosition());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        //通知状态变动
        notifyItemChanged(tab, R.color.colorMain);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        //通知状态变动
        notifyItemChanged(tab, R.color.transparent);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Log.e(tab.getPosition());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the bars are visible, back finishes with RESULT_CANCELED. When they are hidden,
        // update shows them again and returning true consumes the key, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (tl_container.getVisibility() == View.VISIBLE) {
                    setAndBuildResult(Activity.RESULT_CANCELED);
                } else {
                    update();
                    return true;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful crops from the tv_one request are handled; a cancelled crop leaves the
        // bean unchanged.
        if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
            try {
                Object mTag = tv_one.getTag(R.id.tag_key);
                if (!(mTag instanceof BillHotGalleryBean)) {
                    return;
                }

                String mCropPath = data.getStringExtra("data");
                // An empty crop path is ignored, so the bean keeps its previous image and crop
                // state.
                if (StringHandler.isEmpty(mCropPath)) {
                    return;
                }

                //更新裁剪图片
                BillHotGalleryBean mGalleryBean = (BillHotGalleryBean) mTag;
                // cropState 1 is the value calcAllNumber counts as cropped, and it picks
                // cropTips[1 % length] in the overlay.
                mGalleryBean.cropPath = mCropPath;

                //已裁剪状态
                mGalleryBean.cropState = 1;

                //更新裁剪图片
                updateCropImage(mGalleryBean);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Shows or hides the title bar, tab strip and bottom bar together. The choice comes from
     * StringHandler.find applied to the title bar's current visibility and args: all three are
     * hidden when that yields VISIBLE and shown otherwise. Returns true when they were hidden, and
     * the title's top padding drops to zero while hidden.
     */
    public boolean update(Integer... args) {
        boolean isHidden = false;
        try {
            //当前可见则隐藏, 否则显示
            int visibility = (View.VISIBLE == StringHandler.find(mtb_title.getVisibility(), args)) ? View.GONE : View.VISIBLE;
            isHidden = View.VISIBLE != visibility;

            updateStatusBarHeight(isHidden ? 0F : 0.75F);

            bottom_container.setVisibility(visibility);
            tl_container.setVisibility(visibility);
            mtb_title.setVisibility(visibility);
        } catch (Throwable e) {
            Log.e(e);
        }
        return isHidden;
    }

    //判断是否强制裁剪
    private boolean hasForce() {
        // force equal to 1 turns on forced cropping; any other value leaves it off.
        return (1 == mMediaBundleBean.force);
    }

    private boolean updateStatusBarHeight(float scaley) {
        // Pads the title bar by the status bar height times scaley. For an 80 px status bar, 0.75
        // gives 60 px and 0 removes the padding.
        return ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * scaley), true);
    }

    //初始化图片列表
    private void initGalleryData() {
        try {
            // Rebuilds the tab strip from scratch, so calling this again does not duplicate tabs.
            tl_container.removeAllTabs();
            // mSize is the last index. For three images it is 2, so only position 2 gets the extra
            // 10dp right margin.
            int mSize = mData.size() - 1;
            int position = 0;
            for (BillHotGalleryBean mGalleryBean : mData) {
                if (null != mGalleryBean) {
                    try {
                        //重置为初始状态
                        mGalleryBean.reset();
                        View mView = View.inflate(mContext,
                                R.layout.item_gallery_preview, null);
                        TableLayout.LayoutParams mViewParams = new TableLayout.LayoutParams();
                        mViewParams.height = mViewParams.width = (int) ResourcesHelper.getDimension(R.dimen.dp_80);
                        mView.setLayoutParams(mViewParams);
                        tl_container.addTab(tl_container.newTab().setCustomView(mView));
                        try {
                            // The custom view's parent is the tab's own container, which exists
                            // only after addTab. Its margins space the thumbnails, and a failure
                            // here only loses that spacing.
                            View mPView = (View) mView.getParent();
                            LinearLayout.LayoutParams mPViewParams = (LinearLayout.LayoutParams) mPView.getLayoutParams();
                            mPViewParams.leftMargin = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
                            mPViewParams.rightMargin = (int) ResourcesHelper.getDimension((mSize == position) ? R.dimen.dp_10 : R.dimen.dp_0);
                            mPView.setLayoutParams(mPViewParams);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        ImageView mIvImage = (ImageView) mView.findViewById(R.id.iv_image);
                        ImageHelper.imageLoader(mContext, mIvImage, mGalleryBean.image);
                        updateCropStatus(mView, mGalleryBean);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                position += 1;
            }

            // Lets the pager pick up mData's size now that the list is filled.
            mPagerAdapter.notifyDataSetChanged();

            // Page 0 is the pager's default, so only a positive index needs a jump. The tab work
            // is posted so it runs after layout. animate 1 selects the tab, which also fires
            // onTabSelected; any other value only scrolls the strip and moves its indicator.
            int index = mMediaBundleBean.index;
            if (index > 0) {
                view_pager.setCurrentItem(index);
                view_pager.post(() -> {
                    try {
                        if (1 == mMediaBundleBean.animate) {
                            TabLayout.Tab mTab = tl_container.getTabAt(index);
                            if (null != mTab) {
                                mTab.select();
                            }
                        } else {
                            tl_container.setScrollPosition(index, 0, true);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    //更新裁剪图片
    private void updateCropImage(BillHotGalleryBean mGalleryBean) {
        //更新图片及裁剪状态
        try {
            // indexOf relies on the bean's equals. A missing bean gives -1, getTabAt returns null
            // for it, and only the fragment reload below runs.
            int position = mData.indexOf(mGalleryBean);
            TabLayout.Tab mTab = tl_container.getTabAt(position);
            if (null != mTab) {
                View mView = mTab.getCustomView();
                if (null != mView) {
                    ImageView mIvImage = (ImageView) mView.findViewById(R.id.iv_image);
                    ImageHelper.imageLoader(mContext, mIvImage,
                            StringHandler.defVal(mGalleryBean.cropPath, mGalleryBean.image));
                    //更新裁剪状态
                    updateCropStatus(mView, mGalleryBean);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        //刷新图片
        try {
            // Only a fragment that getItem has already built is reloaded.
            Fragment mFragment = mFragments.get(mGalleryBean);
            if (mFragment instanceof GalleryPreviewFragment) {
                ((GalleryPreviewFragment) mFragment).reloadImage(mGalleryBean);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    //元素变动
    private void notifyItemChanged(TabLayout.Tab mTab, int colorResId) {
        // Paints the thumbnail frame with colorResId: colorMain when the tab is selected,
        // transparent when it is unselected. For the selected tab it also refreshes the title
        // badge, overlay and origin toggle from the pager's current item.
        if (null != mTab) {
            try {
                View mView = mTab.getCustomView();
                if (null != mView) {
                    mView.findViewById(R.id.whl_container).setBackgroundResource(colorResId);
                    try {
                        if (mTab.isSelected()) {
                            int position = view_pager.getCurrentItem();
                            BillHotGalleryBean mGalleryBean = mData.get(position);
                            if (null != mGalleryBean) {
                                //更新标题
                                updateTitleNumber(mGalleryBean, position);
                                //更新图片选择状态
                                updateCropStatus(mView, mGalleryBean);
                                //是否原图标志
                                updateOriginStatus(mGalleryBean);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void updateTitleNumber(BillHotGalleryBean mGalleryBean, int position) {
        try {
            // A chosen bean shows its 1-based position, so the third image shows 3. An unchosen
            // bean shows a carriage return. Either way the tv_three count is refreshed next.
            title_right_name.setText(StringHandler.format("%s",
                    mGalleryBean.selected ? (position + 1) : "\r"));
            title_right_name.setSelected(mGalleryBean.selected);
            updateSelectedNumber();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateOriginStatus(BillHotGalleryBean mGalleryBean) {
        try {
            tv_two.setSelected(mGalleryBean.origin);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    //更新裁剪状态
    private void updateCropStatus(View mView, BillHotGalleryBean mGalleryBean) {
        //看看状态是否为空
        if (null != mView && null != mGalleryBean) {
            //更新选择状态
            try {
                TextView mTvNumber = (TextView) mView.findViewById(R.id.tv_number);
                // The number label is shown while the bean is not chosen and hidden once it is.
                mTvNumber.setVisibility(mGalleryBean.selected ? View.GONE : View.VISIBLE);
            } catch (Throwable e) {
                Log.e(e);
            }

            try {
                String cropTips[] = mMediaBundleBean.cropTips;
                // Tips appear only on chosen beans, and their text is picked by cropState modulo
                // the tip count. With two tips, cropState 0 shows tips[0] and the cropped state 1
                // shows tips[1].
                if (hasForce() /*强制裁剪才显示*/ && null != cropTips /*默认提示状态不为空*/ && cropTips.length > 0) {
                    TextView mTvStatus = (TextView) mView.findViewById(R.id.tv_status);
                    //是否显示裁剪提示
                    mTvStatus.setVisibility(mGalleryBean.selected ? View.VISIBLE : View.GONE);
                    //默认提示文本
                    mTvStatus.setText(cropTips[mGalleryBean.cropState % cropTips.length]);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void updateSelectedNumber() {
        try {
            // tv_three shows plain text when nothing is chosen and appends the count in
            // parentheses otherwise; for example, 2 chosen adds (2).
            int number = calcTotalNumber();
            if (0 == number) {
                tv_three.setText("选取");
            } else {
                tv_three.setText(StringHandler.format("选取(%s)", number));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    //回退操作
    private void setAndBuildResult(int resultCode) {
        // A non-OK result returns the whole list, nulls included. RESULT_OK returns only chosen
        // beans, and a bean's image is overwritten in place by its cropPath when one exists, so
        // the caller receives cropped paths. If an exception occurs while collecting, the activity
        // still finishes with whatever was gathered.
        ArrayList<BillHotGalleryBean> mGalleryData = new ArrayList<>();
        try {
            //是否保存所有数据
            if (Activity.RESULT_OK != resultCode) {
                mGalleryData.addAll(mData);
            } else {
                for (BillHotGalleryBean mGalleryBean : mData) {
                    if (null != mGalleryBean && mGalleryBean.selected) {
                        //看看是否有裁剪图
                        if (!StringHandler.isEmpty(mGalleryBean.cropPath)) {
                            mGalleryBean.image = mGalleryBean.cropPath;
                        }
                        mGalleryData.add(mGalleryBean);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        Intent mIntent = new Intent();
        mIntent.putExtra("data", mGalleryData);
        setResult(resultCode, mIntent);
        finish();
    }

    //计算总数量
    private int calcTotalNumber() {
        // Only the chosen count is used here; the crop count matters only to the tv_three check in
        // onClick.
        return calcAllNumber()[0];
    }

    /**
     * Returns {selected count, selected and cropped count}. Null beans count in neither.
     */
    private int[] calcAllNumber() {
        int mTotalNumber = 0,
                mTotalCrop = 0;
        for (BillHotGalleryBean mGalleryBean : mData) {
            if (null != mGalleryBean) {
                //看看是否有选中
                if (mGalleryBean.selected) {
                    mTotalNumber += 1;
                }
                //看看是否有裁剪
                if (mGalleryBean.selected && 1 == mGalleryBean.cropState) {
                    mTotalCrop += 1;
                }
            }
        }
        return new int[]{mTotalNumber, mTotalCrop};
    }
}
