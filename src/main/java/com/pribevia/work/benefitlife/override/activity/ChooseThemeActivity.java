/*
 * Lets the user pick a theme image for a coupon or for a membership card and passes the chosen
 * theme id to the next setup screen. initData reads the "from" extra, derives mType (from + 1) for
 * the server's type parameter, seeds mList with a blank placeholder at index 0, then appends the
 * themes loaded from the server. Tapping an item with an empty id opens the gallery picker, and
 * the picked image is uploaded into slot 0. Tapping any other item selects it. mThemeId holds the
 * current choice for the confirm button, which copies it into the parameter bean and starts the
 * matching setup activity.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.ThemeAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CardParamBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CouponParamBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ThemeBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ThemeRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.UploadDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.helper.ImageScaleHelper;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.UploadHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 选择主题
 */
public class ChooseThemeActivity extends BaseActivity {

    /**
     * 0：优惠券；
     * 1：会员卡
     */
    private int mFrom;

    /**
     * Set only when mFrom is 0; otherwise it stays null.
     */
    private CouponParamBean mParam;

    /**
     * Set only when mFrom is 1; otherwise it stays null.
     */
    private CardParamBean mParamCard;

    /**
     * 1：优惠券主题上传；2、会员卡主题上传
     */
    private int mType;

    private ThemeAdapter mAdapter;

    /**
     * 优惠券建议尺寸
     */
    private final int[] mScale = {5, 4};

    /**
     * Index 0 is always the add-image slot. Server themes follow it, and every change here is
     * followed by notifyDataSetChanged so the grid redraws.
     */
    private List<ThemeBean> mList = new ArrayList<>();

    /**
     * 选择的主题id
     */
    private String mThemeId;

    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    public int getContentViewId() {
        // 设置状态栏颜色（沉浸式状态栏）
        setStatusColor(Color.TRANSPARENT);
        // The status bar colour is set before the layout id is returned, which is why the layout
        // needs the top padding added in initData.
        return R.layout.activity_choose_theme;
    }

    @Override
    public void initData() {

        // 由于当前 activity 为一个沉浸式状态栏 ，布局完全侵入式，此时需要调整适应
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        // title
        mtb_title
                .setLeftImage(R.mipmap.icon_left)// 左
                .setTitle("选择主题", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))// 中
                .setRightThreeInvisibleImage();// 右

        // A missing "from" extra gives 0, so the screen then behaves as the coupon flow.
        mFrom = IntentHelper.getValue(getIntent(), "from", 0);
        // For example, from 0 gives type 1 (coupon theme) and from 1 gives type 2 (card theme);
        // the same value is sent by queryData and upload.
        mType = mFrom + 1;

        // 当前界面只可能为 优惠券 或 会员卡
        if (0 == mFrom) {
            // The fallback bean makes mParam non-null in coupon mode even without a "param" extra.
            // If from is neither 0 nor 1, neither bean is set and confirm does nothing.
            mParam = IntentHelper.getValue(getIntent(), "param", new CouponParamBean());// 当前界面只可能是 优惠券 或 会员卡
        } else if (1 == mFrom) {
            mParamCard = IntentHelper.getValue(getIntent(), "param", new CardParamBean());// 当前界面只可能是 优惠券 或 会员卡
        }

        mAdapter = new ThemeAdapter(R.layout.item_theme, mList);

        // Themes are shown in a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {

                    // 第一个是新增
                    if (TextUtils.isEmpty(mList.get(position).id)) {
                        // An empty id marks the placeholder, or any item whose image was removed.
                        // It opens the gallery with mScale as the config, and the result comes
                        // back in onActivityResult under request code 1.
                        Intent intent = new Intent(mContext, GallerySelectorActivity.class);
                        intent.putExtra("config", MediaBundleBean.buildBundle(mScale, 1));// build 一下 media 的配置，并设置需求
                        startActivityForResult(intent, 1);
                    } else {// 动态图、静态图
                        // Every flag is cleared first, so exactly one item ends up marked as
                        // selected.
                        for (ThemeBean mi : mList) {
                            mi.isSelected = 0;
                        }
                        mList.get(position).isSelected = 1;
                        mThemeId = mList.get(position).id;
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable tr) {
                    Log.e(tr.toString());
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The child click blanks the item's id and image instead of removing it, so
                    // the row stays and becomes an add slot again.
                    ThemeBean temp = mList.get(position);
                    temp.id = "";
                    temp.imgUrl = "";

                    // 选中删除时刷新相关数据
                    if (1 == temp.isSelected) {
                        // The current choice is dropped only when the blanked item was the
                        // selected one; otherwise the selection is kept.
                        mThemeId = "";
                    }

                    mAdapter.notifyDataSetChanged();

                } catch (Throwable tr) {
                    Log.e(tr.toString());
                }
            }
        });

        // The placeholder is added before the query so that server results land after it and index
        // 0 stays free for uploads.
        mList.add(new ThemeBean());// 添加一个 “新增图片” 的占位

        // The theme list and the scale are requested independently, and neither waits for the
        // other.
        queryData();
        queryScale();
    }

    private void queryData() {
        try {
            // When offline, only a toast is shown: no dialog opens and no request is sent.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();

                // Posts the merchant id, the token from Config, and mType, tagged with the
                // context.
                PostRequest<ThemeRespBean> p = (PostRequest) ((PostRequest) ((PostRequest) OkGo
                        .post(ServerHelperP1.buildServer("/Shopplus/Couponmanager/getCouponTemp"))
                        .tag(mContext)
                        .params("id", Config.ID))
                        .params("token", Config.TOKEN))
                        .params("type", mType);

                RequestHelper.execute(p, new com.pribevia.work.benefitlife.override.callback.Callback<ThemeRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ThemeRespBean data) {
                        try {
                            // The list is changed only when statusCodeHandler returns false. An
                            // empty or null data list leaves just the placeholder.
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                List<ThemeBean> resp = data.data;
                                if (null != resp && !resp.isEmpty()) {
                                    // Results are appended, not replaced, so a second call would
                                    // add the themes again after the first set.
                                    mList.addAll(resp);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Throwable tr) {
                            Log.e(tr.toString());
                        }

                        // Placed outside the try, so the dialog closes even if processing the
                        // response throws.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable tr) {
            Log.e(tr.toString());
            // Also closes the dialog here, because the exception may come after showsDialog has
            // already run.
            dismissDialog();
        }
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_confirm) {
            if (0 == mFrom) {
                // Confirm needs a non-empty mThemeId. Blanking the selected item or starting an
                // upload clears it and brings back this toast.
                if (TextUtils.isEmpty(mThemeId) || null == mParam) {
                    showToast("请选择主题");
                } else {
                    mParam.themeId = mThemeId;
                    // The activity is not finished, so returning from the coupon setup screen
                    // lands back here with the selection unchanged.
                    startActivity(new Intent(this, CouponSetActivity.class).putExtra("param", mParam));
                }
            } else if (1 == mFrom) {
                if (TextUtils.isEmpty(mThemeId) || null == mParamCard) {
                    showToast("请选择主题");
                } else {
                    mParamCard.themeId = mThemeId;
                    startActivity(new Intent(this, CardSetActivity.class).putExtra("param", mParamCard));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the gallery request (code 1) with RESULT_OK is handled; cancelled picks change
        // nothing.
        if (1 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                try {
                    List<BillHotGalleryBean> list = findBundle(data.getExtras());

                    if (!list.isEmpty()) {
                        // Only the first picked item is used, and its image field is converted to
                        // a file path with String.valueOf.
                        BillHotGalleryBean temp = list.get(0);

                        upload(temp, new File(String.valueOf(temp.image)));
                    }
                } catch (Throwable tr) {
                    Log.e(tr.toString());
                }
            }
        }
    }

    private void upload(final BillHotGalleryBean bean, File... path) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else if (null == path || path.length <= 0) {
                showToast("至少上传一张图片");
            } else {
                showsDialog();

                // The selection is cleared before the upload starts, so a failed upload leaves no
                // theme chosen.
                for (ThemeBean mi : mList) {
                    mi.isSelected = 0;
                }
                mThemeId = "";

                UploadHelper.upload(
                        ServerHelperP1.buildServer("/Shopplus/Couponmanager/uploadFile"),

                        mContext,

                        new HashMap<String, String>() {
                            {
                                // Id and token come from the application instance here, while
                                // queryData takes them from Config.
                                put("id", IntrepidApplication.getInstance().getId());
                                put("token", IntrepidApplication.getInstance().getToken());

                                // 1：优惠券主题上传；2、会员卡主题上传
                                put("type", String.valueOf(mType));
                            }
                        },

                        Collections.singletonMap("fileImg", Arrays.asList(path)),

                        new com.pribevia.work.benefitlife.override.callback.Callback<UploadRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(UploadRespBean data) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                        UploadDataBean resp = data.data;

                                        if (null != resp && !TextUtils.isEmpty(resp.imgUrl)) {

                                            // The uploaded image always fills slot 0, replacing
                                            // any earlier upload, and becomes the only selected
                                            // item, since the other flags were cleared before
                                            // sending.
                                            ThemeBean theme = mList.get(0);

                                            theme.imgUrl = resp.imgUrl;
                                            theme.id = resp.id;
                                            theme.isSelf = 1;// 自定义
                                            theme.isSelected = 1;// 只可能有一个用户自定义，也就是只能上传一张

                                            mThemeId = resp.id;

                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } catch (Throwable tr) {
                                    Log.e(tr.toString());
                                }

                                // Runs whether or not the response held an image, so the dialog
                                // never stays open after a reply.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable tr) {
            Log.e(tr.toString());
            dismissDialog();
        }
    }

    /**
     * 查找图片库类容
     *
     * @param bundle
     * @return 返回图片库
     */
    private <T> List<T> findBundle(Bundle bundle) {
        // Never returns null: a null bundle, a missing "data" entry or a value that is not a
        // collection all give an empty list.
        List<T> list = new ArrayList<>();
        if (null != bundle && null != bundle) {// 目前只有图片
            try {
                Object obi = bundle.get("data");
                if (obi instanceof Collection<?>) {
                    // The cast does not check element types, so a wrong element type shows up as a
                    // ClassCastException when the caller assigns the element. onActivityResult
                    // catches and logs that exception.
                    Collection<T> temp = (Collection<T>) obi;
                    if (null != temp && !temp.isEmpty()) {
                        list.addAll(temp);
                    }
                }
            } catch (Throwable tr) {
                Log.e(tr.toString());
            }
        }
        return list;
    }

    private void queryScale() {
        try {
            // Passes 1 when mType is 2 (card) and 2 otherwise, along with the same mScale array
            // that is later handed to the gallery picker.
            ImageScaleHelper.queryScale(mContext, 2 == mType ? 1 : 2, new int[][]{mScale});
        } catch (Throwable tr) {
            Log.e(tr);
        }
    }
}
