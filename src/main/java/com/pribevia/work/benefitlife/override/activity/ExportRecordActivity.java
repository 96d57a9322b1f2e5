/*
 * Shows a paged list of export records that can be refreshed, extended by loading more, and tapped
 * to download a file. onRefresh and onLoadMore set the shared page counter and call queryData,
 * which posts a request with session values from the application instance. Its callback merges the
 * result through updateToPage and then calls dismissDialog, which also stops the refresh layout's
 * spinners and switches between the list and the tips text. A failed page request steps the
 * counter back with restorePage, so the next load-more retries the same page.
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
import com.pribevia.work.benefitlife.override.adapter.ExportRecordAdapter;
import com.pribevia.work.benefitlife.override.api.DownloadHelper;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.base.DCallback;
import com.pribevia.work.benefitlife.override.api.bean.origin.RecordBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.RecordRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.RecordDataBean;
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

public class ExportRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    // View
    View root_container;
    MultipleTitleBar mtb_title;
    TextView title_left_name;
    View view_one;
    TextView tv_tips;
    View top_container;
    View view_two;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    List<TextView> tv_navigates;

    /**
     * The 1-based page number of the latest request; queryData captures it so a late response for
     * an older page can be recognised and ignored.
     */
    private int mPage;
    private Adapter mAdapter;
    /**
     * The one list backing the adapter; it is cleared only when page 1 arrives, so later pages
     * append to it.
     */
    private final List<RecordBean> mData = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_export_record;
    }

    @Override
    public void initSetting() {
        // Failures while setting the status bar are logged and swallowed so the screen still
        // opens.
        try {
            super.initSetting();
            // 更新状态栏颜色
            setStatusColor(Color.TRANSPARENT);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // 更新状态栏区域高度
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * 0.75F));
        // MultipleTitleBar
        mtb_title.setLeftText("返回", ResourcesHelper.getDimension(R.dimen.sp_15), Color.parseColor("#FE9E30")).setTitle("导出记录", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#222222")).setRightThreeInvisibleImage();
        ViewHelper.setDrawable(title_left_name, R.mipmap.order_left, 1).setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_6));
        // SmartRefreshLayout
        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        // RecyclerView
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built around mData itself, so updateToPage only has to change the list
        // and notify.
        rv_container.setAdapter(mAdapter = new ExportRecordAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, final int position) {
                try {
                    super.onItemClick(view, position);
                    // 数据
                    final RecordBean bean = mData.get(position);
                    // A null entry skips the permission request but is still logged below.
                    if (null != bean) {
                        // 存储权限
                        final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // Read and write storage are requested together; download runs only from
                        // the granted callback, and a denial only shows a toast.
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
        // The first page is requested as soon as the views are set up.
        onRefresh(srl_container);
    }

    /**
     * Both handled ids trigger a reload from page 1; any other id does nothing.
     */
    public void onClick(final View view) {
        try {
            switch (view.getId()) {
                case R.id.title_right_name:
                case R.id.tv_tips:
                    // 重新加载
                    onRefresh(srl_container);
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

    @Override
    public int onConnected(final int state) {
        try {
            // 首次加载
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(final T mState) {
        try {
            // 首次加载
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(mState);
    }

    @Override
    public void onRefresh(final RefreshLayout layout) {
        // Resetting to 1 makes updateToPage clear the old list before adding the new items.
        mPage = 1;
        queryData();
    }

    @Override
    public void onLoadMore(final RefreshLayout layout) {
        // The counter is raised before the request is sent; if the request fails, restorePage
        // lowers it again, e.g. from 3 back to 2.
        mPage++;
        queryData();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every path that hides the loading dialog also stops the refresh and load-more animations
        // and updates the empty-state views.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * 刷新状态处理
     */
    private void finishRefreshHandler() {
        try {
            // Does nothing while the refresh layout field is null.
            if (null != srl_container) {
                // 结束刷新
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
                // 视图
                if (hasConnected()) {
                    tv_tips.setText("暂无记录");
                } else {
                    tv_tips.setText("数据都去外星球了...");
                }
                // With an empty list only tv_tips shows; with data, top_container, view_two and
                // the refresh layout show and tv_tips is hidden.
                boolean shows = !mData.isEmpty();
                ViewHelper.setVisibility(tv_tips, !shows);
                ViewHelper.setVisibility(view_two, shows);
                ViewHelper.setVisibility(top_container, shows);
                ViewHelper.setVisibility(srl_container, shows);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Shows the saved path in red bold inside a dialog; an empty path shows nothing. Button index
     * 1 tries MediaHandler.launch on the path, and a false result shows the network-error string
     * as a toast.
     */
    private void showTips(final String path) {
        try {
            // 是否存在路径
            if (!StringHandler.isEmpty(path)) {
                // html
                Spanned spanned = Html.fromHtml(String.format("文件存放：<br/><font color='red'><strong>%s</strong></font>", path));
                TipsHelper.showDialog(mContext, "温馨提示", spanned, "知道了", "打开", (which, params) -> {
                    try {
                        DialogCallback.dismiss(params);
                        // 点击打开
                        if (1 == which) {
                            if (!StringHandler.isEmpty(path) && !MediaHandler.launch(mContext, path)) {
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
     * Example: page 1 with 10 items makes the list those 10, and page 2 with 10 more grows it to
     * 20. A null or empty items list on page 2 leaves it unchanged, while an empty page 1 empties
     * it, so the tips text shows.
     */
    private void updateToPage(final RecordDataBean data) {
        try {
            // 首页操作
            if (1 == mPage) {
                // 清空数据
                mData.clear();
            }
            // 保存数据
            final List<RecordBean> items = data.items;
            if (null != items && !items.isEmpty()) {
                mData.addAll(items);
            }
            // 刷新视图
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * The local file name is the last path segment of the record's uri, from File.getName; a uri
     * ending in "/x/report.xls" gives "report.xls", which MediaHelper.buildStorage turns into the
     * target path.
     */
    private void download(final RecordBean bean) {
        try {
            if (null != bean) {
                // 下载地址
                final String uri = bean.uri;
                if (!StringHandler.isEmpty(uri)) {
                    // This one dialog is shared by the callbacks below; success, failure and an
                    // exception while starting the download each dismiss it.
                    final LoadingDialog dialog = LoadingDialog.showDialog(new String[]{"下载中..."});

                    try {
                        File file = new File(uri);
                        // 文件名称
                        String name = file.getName();
                        // 存储路径
                        String storage = MediaHelper.buildStorage(name);

                        DownloadHelper.download(uri, storage, new DCallback() {
                            @Override
                            public void onStart(final String url) {

                            }

                            @Override
                            public void onSuccess(final String url, final String storage) {
                                try {
                                    LoadingDialog.dismissDialog(dialog);

                                    // 弹窗提示
                                    showTips(storage);

                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            }

                            @Override
                            public void onFailure(final String url, final Throwable e) {
                                LoadingDialog.dismissDialog(dialog);
                                Log.e(e);
                                showToast("下载失败");
                            }

                            @Override
                            public int onProgress(final String url, final long current, final long total) {
                                try {
                                    // On each progress update the dialog text is replaced with
                                    // NumberHelper.percent(current, total).
                                    dialog.setMessage(new String[]{String.valueOf(NumberHelper.percent(current, total))});
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                return 0;
                            }
                        });
                    } catch (Throwable e) {
                        LoadingDialog.dismissDialog(dialog);
                        Log.e(e);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void queryData() {
        // The page is captured before sending so the callbacks can compare it with mPage; if a
        // newer refresh or load-more changed mPage meanwhile, the response is dropped.
        final int page = mPage;
        try {
            // 是否已经连接网络
            if (!NetworkHelper.hasConnected()) {
                // 提示信息
                showToast(StringHelper.getNetworkString());
                // When offline, no request is sent, the counter is stepped back and the loading
                // state is ended right away.
                restorePage(page);
                // 隐藏加载框
                dismissDialog();
            } else {
                // 首次请求
                if (mData.isEmpty()) {
                    // 显示加载框
                    showsDialog();
                }
                // IntrepidApplication
                final IntrepidApplication instance = IntrepidApplication.getInstance();
                // 请求
                final PostRequest request = OkGo.<RecordRespBean>post(ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/CustomerExportList.php")).tag(mContext);
                // 请求参数
                request.params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("token", instance.getToken())
                        .params("userIdBuss", instance.getUid())
                        .params("pageNo", mPage);
                // 请求提交
                RequestHelper.execute(request, new Callback<RecordRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(final RecordRespBean bean) {
                        // Example: load-more raises mPage to 3, then a refresh sets it to 1 before
                        // the page-3 response arrives. That response sees 3 != 1 and returns,
                        // leaving the page-1 response to finish loading.
                        if (page != mPage) {
                            return;
                        }
                        try {
                            // A true result means statusCodeHandler dealt with the response status
                            // itself; the data is then not applied and the page is stepped back.
                            boolean handler = StatusHandler.statusCodeHandler(mContext, bean);
                            if (!handler) {
                                // 更新数据
                                updateToPage(bean.data);
                            } else {
                                restorePage(page);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // 隐藏加载框
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        // A failed request leaves the current list as it is, steps the page back
                        // and ends the loading state.
                        Log.e(e);
                        if (page != mPage) {
                            return;
                        }
                        restorePage(page);
                        // 隐藏加载框
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            // An exception while building or sending the request gets the same cleanup as a failed
            // request.
            restorePage(page);
            // 隐藏加载框
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Lowers mPage by one only if it is above 1 and still equals the failed page. Page 1 never
     * drops to 0, and a counter already moved by a newer request is left alone; e.g. page 4
     * failing while mPage is 4 gives 3.
     */
    private void restorePage(final int page) {
        if (page > 1 && page == mPage) {
            mPage = page - 1;
        }
    }

}
