/*
 * Shows a paged three-column grid of bill codes and lets the user bind a new code by scanning,
 * save a code image to the gallery, delete a code, or open a preview. Pull-to-refresh and
 * load-more set mPage and call queryBillCodeInfo. Its response goes through updateBillInfo into
 * mData, which the adapter shares. Every network or image path ends in dismissDialog, which this
 * class overrides to stop the refresh indicators and switch between the list and the empty tip.
 * Binding and deleting each reload page 1 after a successful response.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.BillCodeAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillCodeBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.BillCodeRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.BindCodeRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.BillCodeDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.FileHelper;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BillCodeListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    View root_container;
    MultipleTitleBar mtb_title;
    TextView tv_tips;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    TextView tv_binding;

    /**
     * The adapter gets this same list instance, so any change here must be followed by
     * notifyDataSetChanged to reach the grid.
     */
    private final List<BillCodeBean> mData = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * The 1-based page number sent to the server. Refresh resets it to 1, load-more increments it,
     * and failed loads roll it back.
     */
    private int mPage;

    @Override
    public int getContentViewId() {
        // The status color is set before the layout id is returned, so it is applied while the
        // base class builds the view.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_bill_code_list;
    }

    @Override
    public void initData() {
        // The top padding is three quarters of the status bar height, truncated by the cast. For
        // example, a 72 px status bar gives 54 px.
        ViewHelper.setPadding(root_container, (int) (0.75f * ViewHelper.getStatusHeight()));

        mtb_title.setLeftImage(R.mipmap.icon_left)
                 .setTitle("买单牌列表",
                           ResourcesHelper.getDimension(R.dimen.sp_17),
                           Color.parseColor("#333333"))
                 .setRightThreeInvisibleImage();

        srl_container.setEnableRefresh(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_container.setAdapter(mAdapter = new BillCodeAdapter(mContext, mData));

        // Item clicks are told apart by the id of the clicked child view. Any id other than the
        // two buttons opens the preview with the code's bigUrl.
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // Any exception is caught and logged, including a position outside mData, so a
                    // stale click cannot crash the activity.
                    final BillCodeBean vo = mData.get(position);
                    final int id = view.getId();
                    if (id == R.id.tv_left) {
                        downloadCode(vo);
                    } else if (id == R.id.tv_right) {
                        removeCode(vo);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, MediaPreviewActivity.class);
                        intent.putExtra("title", "预览");
                        intent.putExtra("other", "保存到手机相册");
                        intent.putExtra("data", vo.bigUrl);
                        startActivity(intent);
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        // The first page loads at once when setup finishes.
        onRefresh(srl_container);
    }

    public void onClick(View view) {
        try {
            if (view.getId() == R.id.tv_binding) {
                final Intent intent = new Intent();
                intent.setClass(mContext, ScanActivity.class);
                intent.putExtra("from", BillCodeListActivity.class.getCanonicalName());
                // Request code 9 must match the check in onActivityResult, or the scan result is
                // ignored.
                startActivityForResult(intent, 9);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Page 1 makes updateBillInfo clear mData before appending, so a refresh replaces the list
        // instead of extending it.
        mPage = 1;
        queryBillCodeInfo();
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // The page goes up before the request. If the request fails, queryBillCodeInfo steps it
        // back, so page 3 failing leaves mPage at 2 and the next load-more asks for 3 again.
        mPage += 1;
        queryBillCodeInfo();
    }

    /**
     * All request paths call this when they finish, so the refresh layout always stops its spinner
     * and the empty state is recomputed from mData.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        showOrHideView();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan is handled only for request code 9, an OK result and non-null data. A cancelled
        // scan does nothing.
        if (9 == requestCode && Activity.RESULT_OK == resultCode && null != data) {
            try {
                // The scanned text is sent as the payId to bind. An empty result is dropped
                // without a request.
                final String payId = IntentHelper.getValue(data, "SCAN_RESULT");
                if (!StringHandler.isEmpty(payId)) {
                    postBillCodeInfo(payId);
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    /**
     * Both finish calls are made because the same handler ends either a refresh or a load-more,
     * and the caller does not track which one is running.
     */
    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * The list and the tip always take opposite visibility. An empty mData hides the grid and
     * shows tv_tips.
     */
    private void showOrHideView() {
        try {
            if (srl_container != null) {
                srl_container.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
            }
            if (tv_tips != null) {
                tv_tips.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void updateBillInfo(final BillCodeRespBean vo) {
        try {
            // Clearing happens before the null checks, so a page-1 response with no data still
            // empties the list and shows the tip.
            if (1 == mPage) {
                mData.clear();
            }
            if (null != vo) {
                final BillCodeDataBean data = vo.data;
                if (null != data) {
                    final List<BillCodeBean> items = data.items;
                    // Later pages only append. An empty or missing items list leaves mData as it
                    // is, but mPage keeps its incremented value.
                    if (null != items && !items.isEmpty()) {
                        mData.addAll(items);
                    }
                }
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
            showOrHideView();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void refreshCameraGallery(final File file) {
        try {
            // The media scanner broadcast asks the system to index the saved file so gallery apps
            // can list it. A missing file is skipped.
            if (null != file && file.exists()) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void showCameraGallery(final File file) {
        try {
            TipsHelper.showDialog(mContext, "二维码已保存到手机相册", "取消", "查看", new DialogCallback.SimpleDialogCallback() {
                @Override
                public void onClick(final int which,
                                    final Object... args) {
                    try {
                        super.onClick(which, args);
                        // Only a which value of 1 acts, and here it only shows a toast.
                        if (which == 1) {
                            showToast("打开相册");
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            });
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void queryBillCodeInfo() {
        try {
            // With no connection, the load-more increment is undone and dismissDialog still runs,
            // so the refresh spinner does not stay stuck.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                if (mPage > 1) {
                    mPage -= 1;
                }
                dismissDialog();
                return;
            }

            // The blocking dialog is shown only when the list is empty, as on the first load.
            // Later loads rely on the refresh layout's own indicator.
            if (mData.isEmpty()) {
                showsDialog();
            }

            final IntrepidApplication app = IntrepidApplication.getInstance();
            // The request is tagged with the context, and the app's id and token go with every
            // call in this class.
            final PostRequest request = OkGo.post(ServerHelperP1.buildServer("/Shopplus/Agentserver/payBillControl"))
                                            .tag(mContext)
                                            .params("id", app.getId())
                                            .params("token", app.getToken());
            RequestHelper.execute(request.params("page", mPage), new Callback<BillCodeRespBean, Throwable>() {
                @Override
                public void onSuccessful(final BillCodeRespBean resp) {
                    try {
                        // The list is updated only when statusCodeHandler returns false. A true
                        // return leaves mData untouched, but the dialog is still dismissed.
                        if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                            updateBillInfo(resp);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable failure) {
                    Log.e(failure.toString());
                    if (mPage > 1) {
                        mPage -= 1;
                    }
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Binds a scanned code. The dialog is shown without checking the list, because the reload that
     * follows success depends on it being dismissed afterwards.
     */
    private void postBillCodeInfo(final String payId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                return;
            }

            showsDialog();

            final IntrepidApplication app = IntrepidApplication.getInstance();
            final PostRequest request = OkGo.post(ServerHelperP1.buildServer("/Shopplus/Agentserver/boundToPay"))
                                            .tag(mContext)
                                            .params("id", app.getId())
                                            .params("token", app.getToken());
            RequestHelper.execute(request.params("payId", payId), new Callback<BindCodeRespBean, Throwable>() {
                @Override
                public void onSuccessful(final BindCodeRespBean resp) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                            // Reloading from page 1 makes the new code appear in the grid. The
                            // server's msg is then shown as a toast.
                            onRefresh(srl_container);
                            showToast(resp.msg);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(final Throwable failure) {
                    Log.e(failure.toString());
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Loads the code's bigUrl with Glide as a Bitmap and saves it to the gallery. The target
     * callbacks, not this method, dismiss the dialog when the load ends.
     */
    private void downloadCode(final BillCodeBean vo) {
        try {
            showsDialog();

            final SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap bitmap,
                                            final GlideAnimation<? super Bitmap> glideAnimation) {
                    try {
                        // The directory passed is DCIM followed by /Camera/. A null or missing
                        // result file counts as a failure.
                        final File file = FileHelper.saveBitmap(bitmap, String.format("%s/Camera/", Environment.DIRECTORY_DCIM));
                        if (null != file && file.exists()) {
                            showToast("已保存到手机相册");
                            refreshCameraGallery(file);
                        } else {
                            showToast("保存失败，请稍后后重试");
                        }
                    } catch (Throwable e) {
                        showToast("保存失败，请稍后后重试");
                        Log.e(e.toString());
                    }
                    dismissDialog();
                }

                @Override
                public void onLoadFailed(final Exception e,
                                         final Drawable errorDrawable) {
                    // The superclass is called first so Glide's own failure handling runs before
                    // the toast and dialog dismissal.
                    super.onLoadFailed(e, errorDrawable);
                    showToast("保存失败，请稍后后重试");
                    Log.e(String.valueOf(e));
                    dismissDialog();
                }
            };
            Glide.with(mContext).load(vo.bigUrl).asBitmap().into(target);
        } catch (Throwable e) {
            showToast("保存失败，请稍后后重试");
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Deletion waits for confirmation. Only a which value of 1 sends the request, and any other
     * button just closes the dialog.
     */
    private void removeCode(final BillCodeBean vo) {
        try {
            TipsHelper.showDialog(mContext, "确定要删除吗？", "取消", "确定", new DialogCallback.SimpleDialogCallback() {
                @Override
                public void onClick(final int which,
                                    final Object... args) {
                    try {
                        super.onClick(which, args);
                        if (which == 1) {
                            postRemoveCode(vo.id);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            });
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Sends the code's id as plateId. On success it reloads page 1, so the removed item drops out
     * of mData and the grid.
     */
    private void postRemoveCode(final String plateId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                return;
            }

            showsDialog();

            final IntrepidApplication app = IntrepidApplication.getInstance();
            final PostRequest request = OkGo.post(ServerHelperP1.buildServer("/Shopplus/Agentserver/delBillControl"))
                                            .tag(mContext)
                                            .params("id", app.getId())
                                            .params("token", app.getToken());
            RequestHelper.execute(request.params("plateId", plateId), new Callback<BaseRespBean, Throwable>() {
                @Override
                public void onSuccessful(final BaseRespBean resp) {
                    try {
                        // As with binding, the refresh and the message run only when
                        // statusCodeHandler returns false. dismissDialog runs either way.
                        if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                            onRefresh(srl_container);
                            showToast(resp.msg);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(final Throwable failure) {
                    Log.e(failure.toString());
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }
}
