/*
 * Shows a paged list of records fetched by POST with the application's id, pid, token and user id
 * plus a pageNo. Pull-to-refresh resets mPage to 1 and load-more increments it. queryData sends
 * the request, and on success updateToPage either replaces mData (page 1) or appends to it, then
 * notifies the adapter built over that list. Each outcome of queryData ends in dismissDialog,
 * which is overridden here to stop the refresh and load-more animations and to switch between the
 * empty tip and the list. Tapping an item requests storage permissions, downloads the record's uri
 * with a progress dialog, and then offers to open the saved file.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.Manifest;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.VIPRecordAdapter;
import com.pribevia.work.benefitlife.override.api.DownloadHelper;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.base.DCallback;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPRecordBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.VIPRecordRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VIPRecordDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.callback.OnPermissionsListener;
import com.pribevia.work.benefitlife.override.handler.MediaHandler;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MediaHelper;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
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

/**
 * 生成记录
 */
public class VIPRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * These view fields are package-private so VIPRecordActivity$$ViewBinder can assign them. They
     * are null again after unbinding.
     */
    TextView tv_tips;
    View view_one;
    View view_two;
    View top_container;
    RecyclerView rv_container;
    SmartRefreshLayout srl_container;
    MultipleTitleBar mtb_title;
    View root_container;
    List<TextView> tv_navigates;

    /**
     * mPage is the 1-based page last requested. A failed or offline load-more decrements it again,
     * so the same page is retried.
     */
    private int mPage;
    private Adapter mAdapter;
    /**
     * The adapter is constructed with this list. The list is final and changed only in place,
     * followed by notifyDataSetChanged.
     */
    private final List<VIPRecordBean> mData = new ArrayList<>();

    /**
     * Failures in base setup or in setting the status colour are logged instead of stopping the
     * activity.
     */
    @Override
    public void initSetting() {
        try {
            super.initSetting();
            setStatusColor(Color.TRANSPARENT);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vip_record;
    }


    @Override
    public void initData() {

        // The title bar is padded by three quarters of the status bar height under the transparent
        // status bar. For example, a height of 96 gives 72.
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mtb_title.setLeftImage(R.mipmap.icon_left_arrow)
                .setTitle("生成记录", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#222222"))
                .setRightThreeInvisibleImage();

        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is stored in mAdapter in the same step so updateToPage can notify it later.
        rv_container.setAdapter(mAdapter = new VIPRecordAdapter(mContext, mData));

        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    super.onItemClick(v, position);

                    // The position indexes mData directly, so it relies on the adapter showing
                    // mData in the same order.
                    final VIPRecordBean bean = mData.get(position);

                    if (bean != null) {

                        final String[] permissions = new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };

                        // The download runs only from the granted callback, so no file is written
                        // without both storage permissions.
                        requestPermissions(1, new OnPermissionsListener() {
                            @Override
                            public void onPermissionGranted() {
                                download(bean);
                            }

                            @Override
                            public void onPermissionDenied() {
                                showToast("请打开存储权限");
                            }
                        }, permissions);

                    }

                    Log.e(bean);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // Loads page 1 as soon as the views are set up.
        onRefresh(srl_container);
    }

    /**
     * Both the retry tip and the title's right button reload from page 1; any other id is ignored.
     */
    public void onClick(View v) {
        try {
            final int id = v.getId();
            switch (id) {
                case R.id.tv_tips://重试
                case R.id.title_right_name:// 刷新
                    onRefresh(srl_container);
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }


    @Override
    public boolean inspect() {
        return !super.inspect();
    }


    /**
     * A reconnect reloads only when nothing is shown yet, so a list already on screen is not reset
     * to page 1.
     */
    @Override
    public int onConnected(int state) {
        try {
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }


    /**
     * As in onConnected, the list is reloaded only while it is empty.
     */
    @Override
    public <T> int onValidState(T t) {
        try {
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(t);
    }


    /**
     * Setting mPage to 1 makes updateToPage clear mData before adding the new items.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        queryData();
    }

    /**
     * The page is advanced before the request. queryData undoes this if the request cannot be made
     * or fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPage++;
        queryData();
    }

    /**
     * Any path that closes the loading dialog also settles the refresh layout and the empty-state
     * views.
     */
    @Override
    public LoadingDialog dismissDialog() {
        try {
            finishRefreshHandler();
        } catch (Throwable e) {
            Log.e(e);
        }

        return super.dismissDialog();
    }


    @SuppressWarnings("all")
    private void finishRefreshHandler() {
        try {

            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();

                if (hasConnected()) {
                    tv_tips.setText("暂无记录");
                } else {
                    tv_tips.setText("数据都去外星球了...");
                }

                boolean hasData = !mData.isEmpty();

                ViewHelper.setVisibility(tv_tips, !hasData);
                ViewHelper.setVisibility(view_two, hasData);
                ViewHelper.setVisibility(top_container, hasData);
                ViewHelper.setVisibility(srl_container, hasData);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }


    /**
     * Nothing is shown for an empty path. Otherwise a dialog shows the path in red bold with a
     * dismiss button and an open button; when the open button is pressed and MediaHandler cannot
     * launch the file, the network string is shown as a toast.
     */
    private void showTips(final String path) {

        try {

            if (!StringHandler.isEmpty(path)) {

                final Spanned spanned = Html.fromHtml(String.format("文件存放：<br/><font color='red'><strong>%s</strong></font>", path));

                TipsHelper.showDialog(mContext, "温馨提示", spanned, "知道了", "打开", (which, dialog) -> {
                    try {
                        DialogCallback.dismiss(dialog);

                        // 1 is the "打开" button
                        if (1 == which && !StringHandler.isEmpty(path)) {
                            if (!MediaHandler.launch(mContext, path)) {
                                showToast(StringHelper.getNetworkString());
                            }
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


    /**
     * On page 1 the old rows are cleared first; later pages append. For example, page 1 with 10
     * items leaves 10 rows, and page 2 with 10 more leaves 20. A null or empty items list adds
     * nothing, and a null dataBean is caught and logged.
     */
    private void updateToPage(final VIPRecordDataBean dataBean) {

        try {

            if (1 == mPage) {
                mData.clear();
            }

            final List<VIPRecordBean> items = dataBean.items;

            if (null != items && !items.isEmpty()) {
                mData.addAll(items);
            }

            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }

        } catch (Throwable e) {
            Log.e(e);
        }
    }


    /**
     * The local name is the last path segment of the uri taken through File.getName. For example,
     * "a/b/report.pdf" gives "report.pdf", which MediaHelper.buildStorage turns into the output
     * path. A null bean or empty uri falls through to the network toast.
     */
    private void download(final VIPRecordBean bean) {

        try {

            if (null != bean) {

                final String uri = bean.uri;

                if (!StringHandler.isEmpty(uri)) {

                    final LoadingDialog dialog = LoadingDialog.showDialog("下载中...");

                    try {

                        final File file = new File(uri);

                        final String path = file.getName();

                        final String outPath = MediaHelper.buildStorage(path);

                        DownloadHelper.download(uri, outPath, new DCallback() {
                            @Override
                            public void onStart(String request) {

                            }

                            @Override
                            public int onProgress(String request, long current, long total) {
                                try {

                                    // The progress dialog's text is replaced with the percentage
                                    // computed from current and total bytes.
                                    dialog.setMessage(String.valueOf(NumberHelper.percent(current, total)));

                                } catch (Throwable e) {
                                    Log.e(e);
                                }

                                return 0;
                            }

                            @Override
                            public void onSuccess(String request, String response) {

                                try {

                                    LoadingDialog.dismissDialog(dialog);

                                    // The response string is passed to showTips as the saved
                                    // file's path.
                                    showTips(response);
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            }

                            @Override
                            public void onFailure(String request, Throwable e) {
                                showToast(StringHelper.getNetworkString());
                                LoadingDialog.dismissDialog(dialog);
                            }
                        });

                    } catch (Throwable e) {
                        // If starting the download throws, the progress dialog opened above is
                        // closed here.
                        LoadingDialog.dismissDialog(dialog);
                        Log.e(e);
                    }

                    // Returning here skips the fallback toast below once a download has been
                    // started.
                    return;
                }
            }

            showToast(StringHelper.getNetworkString());

        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            Log.e(e);
        }


    }


    /**
     * When offline, the page advance is undone, a toast is shown and dismissDialog ends any
     * refresh animation. When online, the loading dialog appears only for an empty list; otherwise
     * the refresh layout's own indicator is the only progress shown.
     */
    private void queryData() {

        try {

            if (!NetworkHelper.hasConnected()) {
                if (mPage > 1) {
                    mPage--;
                }
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {

                if (mData.isEmpty()) {
                    showsDialog();
                }

                final IntrepidApplication app = IntrepidApplication.getInstance();

                final PostRequest post = OkGo.<VIPRecordRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/SecretHistory.php"))
                        .tag(mContext)
                        .params("id", app.getId())
                        .params("pid", app.getPid())
                        .params("token", app.getToken())
                        .params("userIdBuss", app.getUid());


                // pageNo is added last from the current mPage. The page is applied only when
                // StatusHandler.statusCodeHandler returns false, and dismissDialog runs either
                // way.
                RequestHelper.execute(post.params("pageNo", mPage), new Callback<VIPRecordRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(VIPRecordRespBean bean) {
                        try {

                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                updateToPage(bean.data);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // This undoes the load-more advance. For example, a failure for page 3
                        // sets mPage back to 2, so the next load-more asks for page 3 again; page
                        // 1 stays 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }


}
