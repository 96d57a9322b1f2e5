/*
 * Drives the merchant settings screen: shows the cached profile, a server-driven list of extra
 * rows, and the menu actions. When the view is created, it reads the profile from the "user"
 * preferences, asks `SettingPresentImp` for fresh worker data, and posts a `SettingList` request
 * whose rows go into `mData`. Worker data returns through `setUserInfo`, `setErr` or `onUserErr`;
 * the last can start a re-login through `LoginPresentImp`, whose results arrive in `onSuccess`,
 * `onErr` or `onToast`. Row clicks go through `onClick`, which launches activities with request
 * codes 8 and 17 so that `onActivityResult` can reload worker data. `dismissDialog` is overridden
 * to call `finishRefreshHandler`, so each request that ends also decides whether the server list
 * or the fallback section is shown.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.Worker;
import com.pribevia.work.benefitlife.index.present.SettingPresentImp;
import com.pribevia.work.benefitlife.index.present.ViewSetting;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.login.present.ViewLogin;
import com.pribevia.work.benefitlife.override.activity.BillCodeInfoVerifyActivity;
import com.pribevia.work.benefitlife.override.activity.StoreSettingsActivity;
import com.pribevia.work.benefitlife.override.activity.TermValidityActivity;
import com.pribevia.work.benefitlife.override.activity.VerifiPwdActivity;
import com.pribevia.work.benefitlife.override.adapter.SettingsAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.SettingsBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ShareBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.SettingsRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ShareRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.SettingsDataBean;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.FileHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.LoginHelper;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.SharedHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.push.base.ReportHelper;
import com.pribevia.work.benefitlife.override.push.helper.DocumentHelper;
import com.pribevia.work.benefitlife.override.push.helper.ZipHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.ScrollView;
import com.pribevia.work.benefitlife.print.PrintActivity;
import com.pribevia.work.benefitlife.setting.AboutMeActivity;
import com.pribevia.work.benefitlife.setting.ChangePwdActivity;
import com.pribevia.work.benefitlife.setting.WorkerInfoActivity;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.BackDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.LoginDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as its own click listener and as the view for both the settings presenter and the login
 * presenter.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener, ViewSetting, ViewLogin {

    TextView tvSetting;
    TextView tvUser;
    TextView tvRole;
    TextView tvCode;
    TextView tvStore;
    TextView tvAddress;
    LinearLayout llNet, llBack;
    RelativeLayout rlPrint;
    RelativeLayout rlSaler;
    RelativeLayout rlPwd;
    RelativeLayout rlAbout;
    /**
     * The profile strings start from the "user" preferences and are replaced by setUserInfo;
     * storeId gates the print row in onClick.
     */
    String code;
    String name;
    String store;
    String address;
    LinearLayout llCode;
    LinearLayout llAddress;
    LinearLayout llNoInfo;
    TextView tvNoInfo;
    Intent intent;
    TextView tvPrintNum;
    String role;
    SettingPresentImp settingPresentImp;
    /**
     * Every onSetting call in this class passes this value unchanged.
     */
    String type = "1";
    List<Worker> workerData = new ArrayList<>();
    LoginPresentImp loginPresent;
    /**
     * These three are filled from preferences in the 404 re-login path and written back to
     * preferences by onSuccess.
     */
    String userCode;
    String saleCode;
    String pwd;
    TextView tvTermNum;
    String storeId;
    /**
     * Defaults to "0" so the print count shows zero before any cached or server value exists.
     */
    private String printNum = "0";
    TextView tvVersion;
    TextView tvLeftTime;
    SmartRefreshLayout refreshLayout;
    ScrollView scrollView;
    RelativeLayout rlTop;
    View setting_bottom_ll;
    RecyclerView rv_container;
    /** data */
    private final List<SettingsBean> mData = new ArrayList<>();
    /**
     * Stays null only if initRecycler threw; updatePage checks for that before notifying.
     */
    private Adapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must come before any field use below, because every view field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);

        // The recycler is set up before queryData, which reads rv_container's visibility to decide
        // whether to block with a dialog.
        initRecycler();// init recycler view
        // Lays the content out behind the status bar; onHiddenChanged reapplies the same flags
        // whenever the fragment is shown or hidden.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        tvVersion.setText(StringHandler.format("当前版本 %s", "v1.5.2")); // version
        settingPresentImp = new SettingPresentImp(this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        // These keys hold the cached profile that setUserInfo writes; missing keys read as "" (or
        // "0" for print).
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        code = sharedPreferences.getString("code", "");
        name = sharedPreferences.getString("name", "");
        store = sharedPreferences.getString("store", "");
        storeId = sharedPreferences.getString("storeid", "");
        address = sharedPreferences.getString("address", "");
        printNum = sharedPreferences.getString("print", "0");
        tvPrintNum.setText(printNum);
        // Cached values are shown only when all four are non-empty; otherwise a request is issued
        // here.
        if (!"".equals(code) && !"".equals(name) && !"".equals(store) && !"".equals(address)) {
            tvUser.setText(name);
            tvCode.setText(code);
            tvStore.setText(store);
            tvAddress.setText(address);
        } else {
            settingPresentImp.onSetting(type);
        }

        // A worker-info request is also sent unconditionally, so cached values are always
        // overwritten once setUserInfo answers.
        settingPresentImp.onSetting(type);
        // The role label depends on the global Config.ROLE: "1" and "2" each get a fixed label,
        // and any other role hides tvRole.
        if ("1".equals(Config.ROLE)) {
            tvRole.setText("管理员");
        } else if ("2".equals(Config.ROLE)) {
            tvRole.setText("店长");
        } else {
            tvRole.setVisibility(View.GONE);
        }

        // Pull-to-refresh reloads both the server row list and the worker info; the header is
        // closed by setUserInfo, setErr or onUserErr calling finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData();
                settingPresentImp.onSetting(type);
            }
        });
        //設置scrollview監聽
        scrollView.addOnScrollChangedListener(new ScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    // The compact top bar appears once the content has scrolled more than 300
                    // pixels, and it hides again at or below that.
                    if (scrollY > 300) {
                        rlTop.setVisibility(View.VISIBLE);
                    } else {
                        rlTop.setVisibility(View.GONE);
                    }
                } catch (Throwable ex) {
                    Log.e(ex.toString());
                }
            }
        });

        // For role 3, four rows are hidden by hiding their parent containers. Each row has its own
        // try, so a missing id throws only inside its loop step and the others are still hidden.
        try {
            //判断是否显示
            if (StringHandler.equals(3, SharedPrefsHelper.getValue(LoginHelper.FILE_NAME, "role", Config.ROLE))) {
                //设置--任务箱, 设置--修改密码, 设置--套餐, 设置--云小票打印
                for(int id : Arrays.asList(R.id.setting_info_rl, R.id.setting_hpwd_rl, R.id.setting_term_rl,R.id.setting_print_rl)){
                    try{
                        ((View) view.findViewById(id).getParent()).setVisibility(View.GONE);
                    } catch (Throwable ex) {
                        Log.e(ex);
                    }
                }
            }
        } catch (Throwable ex) {
            Log.e(ex);
        }

        // Runs last, after the recycler and listeners exist, so the response can fill the list and
        // its dialog can be dismissed.
        queryData();
        return view;
    }


    /**
     * Handles the three debug views. It shows a loading dialog, runs the chosen file action
     * synchronously, then dismisses the dialog 2000 ms later through a runnable posted to the
     * clicked view.
     */
    public void multiple(View view) {
        try {
            final LoadingDialog dialog = LoadingDialog.showDialog("操作中...");
            // One shared dismiss runnable is used by every branch, including the failure path at
            // the end.
            final Runnable runnable = () -> {
                try {
                    LoadingDialog.dismissDialog(dialog);
                } catch (Throwable ex) {
                    Log.e(ex);
                }
            };
            try {
                switch (view.getId()) {
                    case R.id.view_1: {
                        // zip the document directory
                        try {
                            String sourcePath = DocumentHelper.generatePathDoc();
                            // The archive lands in DocumentHelper.generatePath() as
                            // StoreHome_API_<formatted date>.zip, next to the directory being
                            // zipped.
                            String targetPath = StringHandler.format("%s/%s", DocumentHelper.generatePath(), StringHandler.format("%s_API_%s.zip", "StoreHome", StringHandler.formatDate()));
                            boolean zipSuccessful = ZipHelper.zip(sourcePath, targetPath);
                            if (zipSuccessful) {
                                Log.e(StringHandler.format("Generate zip %s.", targetPath));
                            }
                            // Exactly one of the two paths is deleted. On success the source
                            // directory is removed and the zip kept; on failure the partial zip is
                            // removed and the sources kept.
                            FileHelper.delete(zipSuccessful ? sourcePath : targetPath);
                            Log.e(StringHandler.format("Zip %s %s.", sourcePath, zipSuccessful ? "successful" : "failure"));
                        } catch (Throwable ex) {
                            Log.e(ex);
                        }
                        view.postDelayed(runnable, 2000);
                        break;
                    }
                    case R.id.view_2: {
                        try {
                            // On failure the output directory is deleted, so no partly extracted
                            // tree is left behind.
                            boolean unzipSuccessful = ZipHelper.unzip("source.zip", "unzip_directory");
                            if (unzipSuccessful) {
                                Log.e(StringHandler.format("Unzip directory %s.", "unzip_directory"));
                            } else {
                                FileHelper.delete("unzip_directory");
                            }
                            Log.e(StringHandler.format("Unzip %s %s.", "source.zip", unzipSuccessful ? "successful" : "failure"));
                        } catch (Throwable ex) {
                            Log.e(ex);
                        }
                        view.postDelayed(runnable, 2000);
                        break;
                    }
                    case R.id.view_3: {
                        // reset: delete all documents after confirmation
                        runnable.run();
                        // The callback first dismisses every Dialog passed in dialogs. Only which
                        // == 1 deletes the whole DocumentHelper.generatePath() directory; any
                        // other value just closes.
                        TipsHelper.showDialog(mContext, "Reset会删除原来的所有数据!", "取消", "确定", (which, dialogs) -> {
                            try {
                                for (Object object : dialogs) {
                                    if (object instanceof Dialog) {
                                        Dialog current = (Dialog) object;
                                        if (current.isShowing()) current.dismiss();
                                    }
                                }
                            } catch (Throwable ex) {
                                Log.e(ex);
                            }
                            try {
                                if (1 == which) {
                                    FileHelper.delete(DocumentHelper.generatePath());
                                }
                            } catch (Throwable ex) {
                                Log.e(ex);
                            }
                        });
                        break;
                    }
                    default: {
                        view.postDelayed(runnable, 2000);
                        break;
                    }
                }
            } catch (Throwable ex) {
                // If the switch throws, dismissal is still scheduled, so the loading dialog never
                // stays up.
                view.postDelayed(runnable, 2000);
                Log.e(ex);
            }
        } catch (Throwable ex) {
            Log.e(ex);
        }
    }

    @Override
    public void onClick(View v) {
        // Request codes 8 and 17 matter: onActivityResult reloads worker info when those
        // activities finish with RESULT_OK.
        switch (v.getId()) {
            case R.id.setting_info_rl:// 修改任务箱, 距离间隔
                // Only this row checks connectivity before leaving the screen; offline, it shows
                // the network toast and stays.
                if (!NetworkHelper.hasConnected()) {
                    ToastHandler.builder.display(StringHelper.getNetworkString());
                    return;
                }
                startActivityForResult(new Intent(getActivity(), StoreSettingsActivity.class), 8);
                break;
            case R.id.setting_hpwd_rl:// 修改密码
                startActivity(new Intent(getContext(), VerifiPwdActivity.class));
                break;
            case R.id.setting_term_rl:// 我的套餐
                startActivityForResult(new Intent(getContext(), TermValidityActivity.class), 17);
                break;
            case R.id.setting_print_rl:
                // storeId comes from preferences or setUserInfo; while it is empty, printing is
                // refused with a toast instead of opening PrintActivity.
                if ("".equals(storeId)) {
                    Toast.makeText(getActivity(), "请完善资料", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(getActivity(), PrintActivity.class);
                    intent.putExtra("store", store);
                    intent.putExtra("storeid", storeId);
                    startActivityForResult(intent, 17);
                }
                break;
            case R.id.rl_share: //分享
                shareApp();
                break;
            case R.id.setting_about_rl: //关于我们
                intent = new Intent(getActivity(), AboutMeActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.setting_pwd_rl: //修改账号密码
                intent = new Intent(getActivity(), ChangePwdActivity.class);
                intent.putExtra("worker", "setting");
                intent.putExtra("oid", Config.ID);
                getActivity().startActivity(intent);
                break;
            case R.id.setting_saler_rl: //优惠卷
                Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.setting_net_ll: //联系我们
                // The contact dialog is sized to 80% of the screen width, for example 1080 px wide
                // gives 864 px; both of its buttons only dismiss it.
                final Dialog bottomDialog = new Dialog(getActivity());
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_net, null);
                bottomDialog.setContentView(contentView);
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                layoutParams.width = (int) (getActivity().getResources().getDisplayMetrics().widthPixels * 0.8);
                contentView.setLayoutParams(layoutParams);
                bottomDialog.getWindow().setGravity(Gravity.CENTER);
                bottomDialog.show();
                TextView tv_submit = (TextView) contentView.findViewById(R.id.dialog_net_tv_submit);
                TextView tv_reg = (TextView) contentView.findViewById(R.id.dialog_net_tv_reg);
                tv_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                    }
                });
                tv_reg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                    }
                });
                break;
            case R.id.setting_back_ll: //回到登录
                // Logout after confirmation. It clears the "user" preferences, resets the Config
                // counters and time filters, drops push tags, removes the stored token, and
                // replaces this activity with LoginActivity.
                BackDialog backDialog = new BackDialog(getActivity(), "");
                backDialog.show();
                backDialog.setClicklistener(new BackDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        backDialog.dismiss();
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                        editor.clear();
                        editor.commit();
                        //全部
                        Config.ALL = "0";
                        //进行中
                        Config.PROGRESS = "0";
                        //已完成
                        Config.FINISH = "0";
                        //退款
                        Config.REFUNDNO = "0";
                        //到店
                        Config.NOUSE = "0";
                        Config.SEARCHTIME = "";
                        Config.STARTTIME = "";
                        Config.ENDTIME = "";
                        Config.TIMETAG = "";
                        Config.TIMETAGNAME = "今天订单";
                        // Config.ID must parse as an int, since it is passed to cleanTags as the
                        // sequence number; a non-numeric id throws here before the login screen
                        // opens.
                        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                        //清除登录保存信息
                        SharedPrefsHelper.remove("unique_token");
                        //push report error.
                        ReportHelper.pushReport(SharedPrefsHelper.getValue("unique_token"));

                        intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void doCancel() {
                        backDialog.dismiss();
                    }
                });
                break;
            case R.id.setting_card_rl:// 核销
                startActivity(new Intent(getContext(), BillCodeInfoVerifyActivity.class));
                break;
            // The no-info link and both setting labels share one destination, which passes the
            // current role and uses request code 17 so edits trigger a reload.
            case R.id.setting_ll_no_info_tv:
            case R.id.setting_tv_setting:
            case R.id.setting_tv_setting_top:
                intent = new Intent(getActivity(), WorkerInfoActivity.class);
                intent.putExtra("role", Config.ROLE);
                startActivityForResult(intent, 17);
                break;
        }
    }

    /**
     * 获取登录信息后 获取任务箱信息, 收入等
     */
    @Override
    public int onConnected(int state) {
        // The reload runs only while mData is empty, so reconnecting does not refetch a list that
        // already loaded. The base class's return value is passed through unchanged.
        try {
            if (mData.isEmpty()) {
                try {
                    settingPresentImp.onSetting(type);
                } catch (Throwable ex) {
                    Log.e(ex);
                }
                queryData();
            }
        } catch (Throwable ex) {
            Log.e(ex);
        }
        return super.onConnected(state);
    }

    /**
     * 获取登录信息后 获取任务箱信息, 收入等
     */
    @Override
    public <T> int onValidState(T obj) {
        // Same guard as onConnected: a valid-state notification refetches only when no rows have
        // loaded yet.
        try {
            if (mData.isEmpty()) {
                try {
                    settingPresentImp.onSetting(type);
                } catch (Throwable ex) {
                    Log.e(ex);
                }
                queryData();
            }
        } catch (Throwable ex) {
            Log.e(ex);
        }
        return super.onValidState(obj);
    }

    /**
     * 分享
     */
    private void shareApp() {
        // Offline, this only shows a toast. Online, it shows the loading dialog and posts
        // ShareInfo with the current id and token, and dismissDialog runs on success, on failure
        // and on any thrown error.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(getActivity(), StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                RequestHelper.execute(
                        OkGo.<ShareRespBean>post(ServerHelper.buildServer("/HuiLife_Api/ShopPlus/ShareInfo.php"))
                                .tag(getActivity())
                                .params("id", Config.ID)
                                .params("token", Config.TOKEN),
                        new Callback<ShareRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(ShareRespBean respBean) {
                                try {
                                    // A false result from StatusHandler.statusCodeHandler is
                                    // treated as a usable response; the popup opens only if the
                                    // response's data is also non-null.
                                    if (!StatusHandler.statusCodeHandler(getActivity(), respBean)) {
                                        final ShareBean bean = respBean.data;
                                        if (bean != null) showOptionWindow(bean);
                                    }
                                } catch (Throwable ex) {
                                    Log.e(ex.toString());
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        }
                );
            }
        } catch (Throwable ex) {
            Log.e(ex.toString());
            dismissDialog();
        }
    }

    /**
     * WeChat share.
     */
    private void showOptionWindow(final ShareBean bean) {
        // Builds a full-screen share popup and hides four options plus the bottom bar. Only tv_wx
        // and tv_pyq share, passing 1 and 0 to shareWeChat; every other wired view just closes the
        // popup.
        try {
            //弹出分享选择
            View optionWindow = View.inflate(getActivity(), R.layout.layout_share_no, null);
            final PopupWindow popupWindow = new PopupWindow(optionWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final TextView tvPyq = (TextView) optionWindow.findViewById(R.id.tv_pyq);
            final TextView tvWx = (TextView) optionWindow.findViewById(R.id.tv_wx);
            final TextView tvTs = (TextView) optionWindow.findViewById(R.id.tv_ts);
            final TextView tvYulan = (TextView) optionWindow.findViewById(R.id.tv_yulan);
            final TextView tvJia = (TextView) optionWindow.findViewById(R.id.tv_jia);
            final TextView tvData = (TextView) optionWindow.findViewById(R.id.tv_data);
            final TextView tvTemplate = (TextView) optionWindow.findViewById(R.id.tv_template);
            final TextView tvQrcode = (TextView) optionWindow.findViewById(R.id.tv_qrcode);
            final RelativeLayout rlView = (RelativeLayout) optionWindow.findViewById(R.id.rl_view);
            final LinearLayout llBottom = (LinearLayout) optionWindow.findViewById(R.id.ll_bottom);
            tvJia.setVisibility(View.GONE);//去掉加入购物车
            tvYulan.setVisibility(View.GONE);//去掉预览
            tvTemplate.setVisibility(View.GONE);//去掉模板
            tvQrcode.setVisibility(View.GONE);//去掉二维码
            llBottom.setVisibility(View.GONE);

            final View.OnClickListener shareListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_wx: //微信好友分享
                            SharedHelper.shareWeChat(1, bean.title, bean.describe, bean.icon, bean.url);

                            popupWindow.dismiss();
                            break;
                        case R.id.tv_pyq://微信朋友圈分享
                            SharedHelper.shareWeChat(0, bean.title, bean.describe, bean.icon, bean.url);
                            popupWindow.dismiss();
                            break;
                    }
                    // Reached for every click, so tapping the backdrop (rlView) or any unhandled
                    // option closes the popup too.
                    popupWindow.dismiss();
                }
            };
            tvPyq.setOnClickListener(shareListener);
            tvWx.setOnClickListener(shareListener);
            tvTs.setOnClickListener(shareListener);
            tvYulan.setOnClickListener(shareListener);
            tvJia.setOnClickListener(shareListener);
            tvData.setOnClickListener(shareListener);
            rlView.setOnClickListener(shareListener);
            // The back key closes the popup and consumes the event; key events reach this listener
            // because the popup is made focusable below.
            optionWindow.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            popupWindow.setFocusable(true);
            // An ARGB color with alpha 0x20 (32 of 255, about 12%) over black dims the screen
            // behind the options.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWindow.setClippingEnabled(false);
            // The popup is anchored to the bottom and lifted by the navigation bar height when one
            // exists, so the options are not drawn under it.
            popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Throwable ex) {
            Log.e(ex.toString());
        }
    }

    /**
     * 更新
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads worker info only for a RESULT_OK result from request codes 8, 17 or 900; any
        // other code or result leaves the screen as it is.
        if ((requestCode == 8 || requestCode == 17 || requestCode == 900) && Activity.RESULT_OK == resultCode) {
            try {
                settingPresentImp.onSetting(type);
            } catch (Throwable ex) {
                Log.e(ex.toString());
            }
        }
    }

    @Override
    public void setUserInfo(List<Worker> data) {
        // Only the first worker is read; an empty list throws IndexOutOfBoundsException after the
        // refresh header has already been closed.
        refreshLayout.finishRefresh();
        code = data.get(0).getUser_name();
        name = data.get(0).getName();
        store = data.get(0).getStore_name();
        storeId = data.get(0).getStore_id();
        address = data.get(0).getStore_address();
        printNum = data.get(0).getPrinter_num();
        tvPrintNum.setText(printNum);
        tvTermNum.setText(data.get(0).getSurplusDesc());
        // The usage tip is shown only when non-empty, and this method never hides it again once
        // shown.
        if(!TextUtils.isEmpty(data.get(0).getUseTips())){
            tvLeftTime.setText(data.get(0).getUseTips());
            tvLeftTime.setVisibility(View.VISIBLE);
        }
        // Profile data counts as complete when code, name and store are non-empty, and address may
        // be empty. In that case the values are persisted to both preference stores and the
        // profile section replaces the no-info prompt.
        if (!"".equals(code) && !"".equals(name) && !"".equals(store)) {
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
            editor.putString("code", code);
            editor.putString("name", name);
            editor.putString("store", store);
            editor.putString("storeid", storeId);
            editor.putString("address", address);
            editor.putString("print", printNum);
            editor.commit();
            SharedPrefsHelper.putValue("store", store);
            SharedPrefsHelper.putValue("store_id", storeId);

            llCode.setVisibility(View.VISIBLE);
            llNoInfo.setVisibility(View.GONE);
            tvNoInfo.setVisibility(View.GONE);
            tvUser.setText(name);
            tvCode.setText(code);
            tvStore.setText(store);
            // An empty address keeps the profile section but hides its address row.
            if(!TextUtils.isEmpty(address)){
                tvAddress.setText(address);
                llAddress.setVisibility(View.VISIBLE);
            }else {
                llAddress.setVisibility(View.GONE);
            }
        } else {
            llCode.setVisibility(View.GONE);
            llAddress.setVisibility(View.GONE);
            llNoInfo.setVisibility(View.VISIBLE);
            tvNoInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setErr(String msg) {
        // Any presenter error ends the refresh, toasts the message and switches to the no-info
        // prompt.
        refreshLayout.finishRefresh();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        llCode.setVisibility(View.GONE);
        llAddress.setVisibility(View.GONE);
        llNoInfo.setVisibility(View.VISIBLE);
        tvNoInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUserErr(String msg) {
        refreshLayout.finishRefresh();
        // "404" offers a re-login with the credentials saved in preferences, "405" forces a return
        // to login, and any other message only closes the refresh header.
        if ("404".equals(msg)) {
            final LoginDialog dialog = new LoginDialog(getActivity(), "");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = sharedPreferences.getString("salecode", "");
                    userCode = sharedPreferences.getString("usercode", "");
                    pwd = sharedPreferences.getString("pwd", "");
                    // The login type follows the role copied from Config.ROLE in onCreateView: "1"
                    // logs in as type "1", and every other role as "2".
                    if ("1".equals(role)) {
                        //管理员
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        //店员
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    // Declining re-login clears the saved session and push tags, then replaces
                    // this activity with the login screen.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    dialog.dismiss();
                }
            });
        } else if ("405".equals(msg)) {
            final MyDialog myDialog = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0, "确定", "");
            myDialog.show();
            // Both confirm overloads log out identically, so it makes no difference which one the
            // dialog calls.
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String size) {
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    myDialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    myDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
        }
    }

    /**
     * 延时加载
     */
    @Override
    protected void lazyLoad() {
        // Adds nothing over the base lazy loading; data loading starts in onCreateView instead.
        super.lazyLoad();
    }

    @Override
    public void onSuccess(List<Login> data) {
        //按tag体系 设置一些特殊标签
        String id = data.get(0).getId();
        String token = data.get(0).getToken();
        String role = data.get(0).getRole();
        List<String> push_store_id = data.get(0).getPush_store_id();
        String lmpt_userid = data.get(0).getLmpt_userid();
        String send = data.get(0).getStore_send();
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        Config.SEND = send;
        String isyy = data.get(0).getIs_yy();
        Config.ISYY = isyy;
        Set<String> tagSet = new HashSet<>();
        // Store ids are merged with lmpt_userid into one set, so duplicate ids become a single
        // push tag.
        if (push_store_id.size() > 0) {
            for (int i = 0; i < push_store_id.size(); i++) {
                tagSet.add(push_store_id.get(i));
            }
        }
        tagSet.add(lmpt_userid);
        Log.d("TAG", tagSet.toString());
        // Config.ID has just been replaced, so it must parse as an int here for the tag sequence.
        JPushInterface.setTags(getActivity(), Integer.parseInt(Config.ID), tagSet);

        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("id", id);
        editor.putString("token", token);
        editor.putString("role", role);
        editor.putString("isyy", isyy);
        // The credentials read in the 404 re-login path are written back alongside the new token
        // and role, keeping them for the next expiry.
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.putString("send", send);
        editor.commit();
    }

    @Override
    public void onErr(String msg) {
        // A failed re-login ends the session: preferences are cleared, tags removed and the login
        // screen opened.
        refreshLayout.finishRefresh();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onToast(String msg) {
        // Same teardown as onErr, but without closing the refresh header.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the layout-behind-status-bar flags each time visibility changes, matching
        // onCreateView.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public boolean inspect() {// 系统默认true 为检测登录状态
        // Inverts the base check, so this fragment answers the opposite of the default login-state
        // inspection.
        return !super.inspect();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Updating section visibility before the base dismiss means every request that ends,
        // whether it succeeded, failed or ran offline, settles which section is shown.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    private void initRecycler() {
        try {
            // Nested scrolling is disabled so the list scrolls with the outer ScrollView instead
            // of on its own.
            rv_container.setHasFixedSize(true);
            rv_container.setNestedScrollingEnabled(false);
            rv_container.setLayoutManager(new LinearLayoutManager(mContext));
            rv_container.setAdapter(mAdapter = new SettingsAdapter(mContext, mData).setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        super.onItemClick(view, position);
                        // Rows are read as ParameterBean; a SettingsBean of another type throws
                        // here, and the outer catch logs it.
                        ParameterBean bean = (ParameterBean) mData.get(position);
                        if (bean != null) {
                            String page = bean.androidAddress;
                            // An androidAddress ending in "#onShare" runs shareApp instead of
                            // navigating; a null address is read through defVal before the suffix
                            // check.
                            if (!StringHandler.defVal(page).endsWith("#onShare")) { // native page handler
                                try {
                                    // The reduced address gets the package name prepended unless
                                    // it already contains it; for example ".setting.X" becomes
                                    // "com.pribevia.work.benefitlife.setting.X". The bean is
                                    // rewritten in place, so later clicks reuse the normalised
                                    // value.
                                    String pageNew = StringHandler.reduce(page, "com.pribevia.work.benefitlife", "/");
                                    bean.androidAddress = pageNew.contains("com.pribevia.work.benefitlife") ? pageNew : String.format("%s%s", "com.pribevia.work.benefitlife", pageNew);
                                } catch (Throwable ex) {
                                    Log.e(ex);
                                }
                                // A false result from DispatchPage means no page matched, and the
                                // bean is only logged.
                                if (!DispatchPage.dispatchPage(mContext, bean, SettingFragment.class.getSimpleName())) {
                                    Log.e(bean);
                                }
                            } else { // native method handler
                                shareApp();
                            }
                        }
                    } catch (Throwable ex) {
                        Log.e(ex);
                    }
                }
            }));
        } catch (Throwable ex) {
            Log.e(ex);
        }
    }

    private void finishRefreshHandler() {
        try {
            // True when no rows loaded: the fallback bottom section is then shown and the recycler
            // hidden, and the reverse when rows exist; llBack is shown in both cases.
            boolean notNull = mData.isEmpty();
            setting_bottom_ll.setVisibility(notNull ? View.VISIBLE : View.GONE);
            rv_container.setVisibility(notNull ? View.GONE : View.VISIBLE);
            llBack.setVisibility(View.VISIBLE);
        } catch (Throwable ex) {
            Log.e(ex);
        }
    }

    private void updatePage(SettingsDataBean bean) {
        try {
            // A null or empty list leaves the current rows untouched, so a refresh that returns
            // nothing keeps what was shown before.
            if (bean != null && bean.list != null && !bean.list.isEmpty()) {
                mData.clear();
                mData.addAll(bean.list);
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable ex) {
            Log.e(ex);
        }
    }

    /**
     * @see SettingsDataBean
     */
    private void queryData() {
        try {
            // Offline, no request is made; dismissDialog still runs so the sections are laid out
            // from whatever mData holds.
            if (!NetworkHelper.hasConnected()) {
                dismissDialog();
            } else {
                // Until finishRefreshHandler has made one of the two sections visible, the loading
                // dialog is shown and cannot be dismissed by the user.
                if (rv_container.getVisibility() != View.VISIBLE && setting_bottom_ll.getVisibility() != View.VISIBLE) {//用户首次进入
                    try {
                        Dialog dialog = showsDialog();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                    } catch (Throwable ex) {
                        Log.e(ex);
                    }
                }
                // The id and token here come from the application object, not from Config as
                // shareApp uses.
                IntrepidApplication application = IntrepidApplication.getInstance();
                RequestHelper.execute(
                        OkGo.<SettingsRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SettingList.php"))
                                .tag(mContext)
                                .params("id", application.getId())
                                .params("token", application.getToken()),
                        new Callback<SettingsRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(SettingsRespBean respBean) {
                                try {
                                    // A false result from statusCodeHideHandler lets the rows
                                    // through to updatePage; either way the dialog is dismissed
                                    // afterwards.
                                    if (!StatusHandler.statusCodeHideHandler(mContext, respBean)) {
                                        updatePage(respBean.data);
                                    }
                                } catch (Throwable ex) {
                                    Log.e(ex);
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable);
                                dismissDialog();
                            }
                        }
                );
            }
        } catch (Throwable ex) {
            dismissDialog();
            Log.e(ex);
        }
    }
}
