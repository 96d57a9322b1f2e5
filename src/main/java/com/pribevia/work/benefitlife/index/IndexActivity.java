/*
 * Hosts the app's main screen. A bottom bar of five tabs, each a RelativeLayout, swaps which
 * fragment is visible inside the main_fl container: the chosen fragment is created on its first
 * selection and the others are hidden in the same transaction. Tabs change either from taps routed
 * through onClick or from the ACTION_SWITCH broadcast that sendSwitchBroadcast emits, which the
 * receiver registered in onCreate turns back into an onClick call. A second receiver lights a red
 * dot on the message tab, and opening that tab clears it. The presenter's update check runs at
 * creation, on a later day after a pause or stop, and on reconnection, while back presses either
 * go to the amount fragment or start a two-press exit.
 */
package com.pribevia.work.benefitlife.index;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.othershe.calendarview.utils.CalendarUtil;
import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.index.fragment.AmountFragment;
import com.pribevia.work.benefitlife.index.fragment.MessageFragment;
import com.pribevia.work.benefitlife.index.fragment.OrderNewFragment;
import com.pribevia.work.benefitlife.index.fragment.SettingFragment;
import com.pribevia.work.benefitlife.index.present.IndexPresentImp;
import com.pribevia.work.benefitlife.index.present.ViewIndex;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.UpdateDataBean;
import com.pribevia.work.benefitlife.override.callback.BCallback;
import com.pribevia.work.benefitlife.override.fragment.ExtendFragment;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.PatchHelper;
import com.pribevia.work.benefitlife.override.widget.UpdateDialog;
import com.pribevia.work.benefitlife.override.widget.VipDialog;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.List;

/**
 * Implements ViewIndex so the presenter created in onCreate can hand update results back through
 * showData and showToast.
 */
public class IndexActivity extends BaseActivity implements View.OnClickListener, ViewIndex {
    private FragmentManager fm;
    private FragmentTransaction fragmentTransaction;

    //首页相关
    private TextView tvSliver; //显示文字
    private ImageView ivSliver; //显示图标
    private RelativeLayout rlSliver; //总布局
    /**
     * Created and added in onCreate, so it exists before any tab switch; the order part of the
     * switch broadcast and the findBindDevices and findPrintOrder lookups all go through it.
     */
    private OrderNewFragment orderFragment; //订单相关布局

    //订单相关
    private TextView tvOrder; //显示文字
    private ImageView ivOrder; //显示图标
    private RelativeLayout rlOrder; //底部布局

    //消息相关
    private TextView tvMessage; //显示文字
    private ImageView ivMessage; //正常图标
    /**
     * Shown by MessageReceiver and hidden again when the message tab is opened; onClick uses its
     * visibility to decide whether to send the cleared-dot broadcast.
     */
    private ImageView ivMessageIcon; //小红点

    private RelativeLayout rlMessage; //底部布局
    private MessageFragment messageFragment; //消息信息

    //拓展相关
    private TextView tvExtend;
    private ImageView ivExtend;
    private RelativeLayout rlExtend; //底部布局
    private ExtendFragment extendFragment;

    //个人中心相关
    private TextView tvSetting; //显示文字
    private ImageView ivSetting; //显示图标
    private RelativeLayout rlSetting; //底部布局
    private SettingFragment settingFragment; //我的信息
    /**
     * Stays null until the sliver tab is first selected, which onCreate forces, so back handling
     * in onKeyDown can reach it afterwards.
     */
    private AmountFragment amountrFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; starting at 0 makes
     * the first press always prompt.
     */
    private long mExitTime = 0;
    private MessageReceiver mMessageReceiver;
    IndexPresentImp indexPresentImp;
    //切换广播的动作
    public static final String ACTION_SWITCH = "action.switch";
    //切换接收
    private BroadcastReceiver mSwitchReceiver;
    //"0"代表首次运行，页面暂停或停止后为"1"
    String flag = "0";
    /**
     * Set in onCreate and refreshed each time onResume triggers an update. Year, month and day are
     * compared in that order.
     */
    private int[] cDate;//记录当前时间（年月日）

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_index);

        // Registered with ScreenManager so finishApp can later close every tracked activity but
        // one.
        ScreenManager.getScreenManager().pushActivity(this);

        indexPresentImp = new IndexPresentImp(this);

        flag = "0";

        //记录当前时间
        cDate = CalendarUtil.getCurrentDate();

        initView();
        registerMessageReceiver();
        registerSwitchReceiver();
        // The fragment manager is kept in fm because every later tab switch, visible-fragment
        // check and result forward starts from it.
        fragmentTransaction = (fm = getSupportFragmentManager()).beginTransaction();
        orderFragment = new OrderNewFragment();
        // The order fragment is added up front, before the default selection below hides it, so it
        // exists for switch broadcasts and device lookups even if the order tab is never opened.
        fragmentTransaction.add(R.id.main_fl, orderFragment);
        fragmentTransaction.commit();

        // These order-tab colours are overwritten by hideView when onClick(rlSliver) runs a few
        // lines later, leaving the sliver tab selected.
        tvOrder.setTextColor(Color.parseColor("#FF8D26"));
        ivOrder.setImageResource(R.mipmap.index_order_select);

        //版本更新
        indexPresentImp.update("v1.5.2");

        //页面默认选择
        this.onClick(rlSliver);
    }

    /**
     * 消息广播接收器
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d("TAG", "adf");

            // Only shows the red dot; it stays visible until the message tab is opened.
            ivMessageIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 注册消息接收器
     */
    public void registerMessageReceiver() {
        try {
            mMessageReceiver = new MessageReceiver();
            IntentFilter filter = new IntentFilter();
            // Listens only for intents with the "registration" action.
            filter.addAction("registration");
            registerReceiver(mMessageReceiver, filter);
        } catch (Throwable e) {
            Log.e(e);
        }
    }


    /**
     * 验证并构建
     *
     * @param intent
     * @param args
     */
    private static void verifyAndBuildMultiple(Intent intent, Object... args) {
        try {
            // Nothing is added when args is null or empty, so the intent then carries no title
            // extra.
            if (intent != null && args != null && args.length > 0) {
                for (Object ob : args) {
                    try {
                        String message = String.valueOf(ob);
                        // Only the first argument whose string form starts with "title=" is used;
                        // String.valueOf turns a null argument into "null", which never matches.
                        if (message.startsWith("title=")) {
                            // The value is the text between the first and second '=', so
                            // "title=a=b" yields "a". For "title=" the split gives one element and
                            // indexing [1] throws; the inner catch logs it and the loop tries the
                            // next argument.
                            intent.putExtra("title", message.split("=")[1]);
                            break;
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

    /**
     * 发送切换广播
     *
     * @param index
     * @param number
     * @param args
     */
    public static void sendSwitchBroadcast(int index, int number, Object... args) {
        try {
            // Uses the application context so callers need no activity reference; if the instance
            // is null nothing is sent.
            Context context = IntrepidApplication.getInstance();
            if (context != null) {
                Intent intent = new Intent(ACTION_SWITCH);
                verifyAndBuildMultiple(intent, args);
                // index picks the tab and number is passed on to the order fragment; the receiver
                // treats -1 for either as absent.
                intent.putExtra("number", number);
                intent.putExtra("index", index);

                context.sendBroadcast(intent);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 注册切换广播
     */
    private void registerSwitchReceiver() {
        try {
            this.mSwitchReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        // Only intents carrying the switch action are handled; anything else falls
                        // through without a tab change.
                        if (intent != null && StringHandler.equals(ACTION_SWITCH, intent.getAction())) {
                            int index = IntentHelper.getValue(intent, "index", -1);
                            RelativeLayout layout;
                            // Because default shares case 0, any index other than 1, 2 or 3,
                            // including the -1 used when the extra is missing, selects the order
                            // tab; index 1 maps to the sliver tab.
                            switch (index) {
                                default:
                                case 0:
                                    layout = rlOrder;
                                    break;
                                case 1:
                                    layout = rlSliver;
                                    break;
                                case 2:
                                    layout = rlMessage;
                                    break;
                                case 3:
                                    layout = rlSetting;
                                    break;
                            }
                            try {
                                // Reusing onClick keeps broadcast switches identical to taps,
                                // including the colour reset and the fragment show and hide.
                                onClick(layout);
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            // Number and title only apply when the order tab was chosen. For
                            // example, index 0 with number 2 forwards 2 to
                            // OrderNewFragment.sendSwitchOrderBroadcast, while number -1 skips
                            // that call but still sets the title.
                            if (layout == rlOrder) {
                                try {
                                    int number = IntentHelper.getValue(intent, "number", -1);
                                    if (-1 != number) {
                                        OrderNewFragment.sendSwitchOrderBroadcast(number);
                                    }
                                    if (null != orderFragment) {
                                        orderFragment.setTitle(IntentHelper.getValue(intent, "title"));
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
            };
            //注册广播
            registerReceiver(this.mSwitchReceiver, new IntentFilter(ACTION_SWITCH));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void showData(List<UpdateDataBean> data) {
        // Update data from the presenter is only logged here.
        Log.e(data);
    }

    @Override
    public void showToast(String message, String upgrade) {
        try {
            // The message and upgrade text are formatted as "Update -> message:upgrade" and logged
            // rather than displayed.
            upgrade = StringHandler.format("Update -> %s:%s", message, upgrade);
            Log.e(upgrade);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Must run before the receivers are registered and before any onClick, since both dereference
     * the views looked up here.
     */
    private void initView() {
        tvSliver = (TextView) findViewById(R.id.main_sliver_tv);
        tvOrder = (TextView) findViewById(R.id.main_order_tv);
        tvMessage = (TextView) findViewById(R.id.main_message_tv);
        tvSetting = (TextView) findViewById(R.id.main_setting_tv);
        tvExtend = (TextView) findViewById(R.id.main_extend_tv);
        ivSetting = (ImageView) findViewById(R.id.main_setting_iv);
        ivSliver = (ImageView) findViewById(R.id.main_sliver_iv);
        ivOrder = (ImageView) findViewById(R.id.main_order_iv);
        ivMessage = (ImageView) findViewById(R.id.main_message_iv);
        ivMessageIcon = (ImageView) findViewById(R.id.main_message_iv_gone);
        ivExtend = (ImageView) findViewById(R.id.main_extend_iv);
        rlSliver = (RelativeLayout) findViewById(R.id.main_sliver_rl);
        rlOrder = (RelativeLayout) findViewById(R.id.main_order_rl);
        rlSetting = (RelativeLayout) findViewById(R.id.main_setting_rl);
        rlMessage = (RelativeLayout) findViewById(R.id.main_message_rl);
        rlExtend = (RelativeLayout) findViewById(R.id.main_extend_rl);
        // Every tab layout shares this activity as listener; onClick tells them apart by view id.
        rlSliver.setOnClickListener(this);
        rlOrder.setOnClickListener(this);
        rlMessage.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
        rlExtend.setOnClickListener(this);
    }

    /**
     * Fragments not yet created are null and skipped, so a tab switch only hides fragments that
     * exist.
     */
    private void hideFragment(Fragment fragment, FragmentTransaction fragmentTransaction) {
        if (fragment != null) {
            fragmentTransaction.hide(fragment);
        }
    }

    /**
     * Resets all five tabs to the unselected colour and icon; each onClick branch then highlights
     * just its own tab.
     */
    private void hideView() {
        tvSliver.setTextColor(Color.parseColor("#333333"));
        ivSliver.setImageResource(R.mipmap.index_main);

        tvOrder.setTextColor(Color.parseColor("#333333"));
        ivOrder.setImageResource(R.mipmap.index_order);

        tvMessage.setTextColor(Color.parseColor("#333333"));
        ivMessage.setImageResource(R.mipmap.index_message);

        tvSetting.setTextColor(Color.parseColor("#333333"));
        ivSetting.setImageResource(R.mipmap.index_setting);

        tvExtend.setTextColor(Color.parseColor("#333333"));
        ivExtend.setImageResource(R.mipmap.index_extend);
    }

    @Override
    public void onClick(View v) {
        // Each click builds a fresh transaction that hides the other four fragments and adds or
        // shows the chosen one, so after the commit only the chosen tab fragment is left visible.
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.main_sliver_rl:
                hideView();
                tvSliver.setTextColor(Color.parseColor("#FF8D26"));
                ivSliver.setImageResource(R.mipmap.index_main_select);
                hideFragment(orderFragment, fragmentTransaction);
                hideFragment(messageFragment, fragmentTransaction);
                hideFragment(settingFragment, fragmentTransaction);
                hideFragment(extendFragment, fragmentTransaction);
                if (amountrFragment == null) {
                    amountrFragment = new AmountFragment();
                    // The first selection creates and adds the fragment; later selections only
                    // show the existing instance, so its state survives tab switches.
                    fragmentTransaction.add(R.id.main_fl, amountrFragment);
                } else {
                    fragmentTransaction.show(amountrFragment);
                }
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved, which can happen when the switch broadcast arrives while the
                // activity is in the background.
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.main_order_rl:

                Log.d("TAG", "onclick");
                hideView();
                tvOrder.setTextColor(Color.parseColor("#FF8D26"));
                ivOrder.setImageResource(R.mipmap.index_order_select);
                hideFragment(amountrFragment, fragmentTransaction);
                hideFragment(messageFragment, fragmentTransaction);
                hideFragment(settingFragment, fragmentTransaction);
                hideFragment(extendFragment, fragmentTransaction);


                if (orderFragment == null) {
                    Log.d("TAG", "n");
                    orderFragment = new OrderNewFragment();
                    fragmentTransaction.add(R.id.main_fl, orderFragment);
                } else {
                    Log.d("TAG", "y");
                    fragmentTransaction.show(orderFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case R.id.main_extend_rl:
                hideView();
                tvExtend.setTextColor(Color.parseColor("#FF8D26"));
                ivExtend.setImageResource(R.mipmap.index_extend_select);
                hideFragment(orderFragment, fragmentTransaction);
                hideFragment(messageFragment, fragmentTransaction);
                hideFragment(settingFragment, fragmentTransaction);
                hideFragment(amountrFragment, fragmentTransaction);
                if (extendFragment == null) {
                    extendFragment = new ExtendFragment();
                    fragmentTransaction.add(R.id.main_fl, extendFragment);
                } else {
                    fragmentTransaction.show(extendFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.main_message_rl:
                hideView();
                tvMessage.setTextColor(Color.parseColor("#FF8D26"));
                ivMessage.setImageResource(R.mipmap.index_message_select);
                // isShown is true only when the dot and all its parents are visible; the
                // "messageBroadcastReceiver" broadcast is sent only when a dot was actually
                // showing.
                if (ivMessageIcon.isShown()) {
                    ivMessageIcon.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.setAction("messageBroadcastReceiver");
                    sendBroadcast(intent);
                }
                hideFragment(amountrFragment, fragmentTransaction);
                hideFragment(orderFragment, fragmentTransaction);
                hideFragment(settingFragment, fragmentTransaction);
                hideFragment(extendFragment, fragmentTransaction);
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    fragmentTransaction.add(R.id.main_fl, messageFragment);
                } else {
                    fragmentTransaction.show(messageFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.main_setting_rl:
                hideView();
                tvSetting.setTextColor(Color.parseColor("#FF8D26"));
                ivSetting.setImageResource(R.mipmap.index_setting_select);
                hideFragment(orderFragment, fragmentTransaction);
                hideFragment(messageFragment, fragmentTransaction);
                hideFragment(amountrFragment, fragmentTransaction);
                hideFragment(extendFragment, fragmentTransaction);
                if (settingFragment == null) {
                    settingFragment = new SettingFragment();
                    fragmentTransaction.add(R.id.main_fl, settingFragment);
                } else {
                    fragmentTransaction.show(settingFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Re-runs the update check only after the page has been paused or stopped at least once,
        // and only when the date (year, month, day) is later than at the last check. For example, 5
        // then 6 triggers an update, and so does 31 then 1 of the next month.
        super.onResume();
        Log.d("TAG", "resume");

        //当不是首次运行，且当前时间大于上次时间，就运行
        int[] now = CalendarUtil.getCurrentDate();
        // Dates are packed as year*10000 + month*100 + day so one integer comparison follows year,
        // then month, then day. For example, year 5 month 12 day 31 gives 51231, and year 6 month
        // 1 day 1 gives 60101, which is larger.
        if ("1".equals(flag) && (now[0] * 10000 + now[1] * 100 + now[2])
                > (cDate[0] * 10000 + cDate[1] * 100 + cDate[2])) {
            // Refreshed only when an update runs, so the next check compares against the day of
            // the last update.
            cDate = CalendarUtil.getCurrentDate();
            indexPresentImp.update("v1.5.2");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TAG", "pause");
        // Either a pause or a stop marks the first run as over, so a later onResume may re-run the
        // update.
        flag = "1";
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("TAG", "stop");
        flag = "1";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here and always returns false without calling the superclass, so the
        // activity's default back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the amount fragment is the visible one, the back press goes to it instead of
            // starting the exit sequence.
            if (getVisibleFragment() instanceof AmountFragment) {

                if (amountrFragment != null) {
                    amountrFragment.onKeyDownChild(keyCode, event);
                }
            } else {
                finishApp();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    public void finishApp() {
        // Two back presses within 2000 ms exit. A press 2500 ms after the prompt shows the prompt
        // again and restarts the window, while one 1500 ms after it takes the exit branch.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // Clears the Config time fields and the message receiver before closing every activity
            // in ScreenManager except one and calling PatchHelper.handleSafely.
            Config.TIMETAG = "";
            Config.ENDTIME = "";
            Config.STARTTIME = "";
            unregisterReceiver(mMessageReceiver);
            ScreenManager.getScreenManager().popAllActivityExceptOne();
            PatchHelper.handleSafely();
        }
    }

    /**
     * Returns the first fragment in the manager's list that is visible, or null when none is; if
     * more than one is visible, the list order decides which is returned.
     */
    public Fragment getVisibleFragment() {
        Fragment fragment = null;
        List<Fragment> fms = fm.getFragments();
        for (Fragment f : fms) {
            if (f != null && f.isVisible()) {
                fragment = f;
                break;
            }
        }
        return fragment;
    }

    @Override
    public boolean inspect() {
        // Reports the opposite of the superclass's inspect result.
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // The update check is skipped while an UpdateDialog is showing, so a reconnection does
            // not start another check while a dialog is already up.
            if (!UpdateDialog.hasShowing() && indexPresentImp != null) {
                indexPresentImp.update("v1.5.2");
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Whatever happens with the update, the superclass's result is returned.
        return super.onConnected(state);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 900 is handled here; other codes get just the superclass behaviour.
        if (requestCode == 900) {
            try {
                if (fm != null) {
                    List<Fragment> fragments = fm.getFragments();
                    if (!fragments.isEmpty()) {
                        // Each non-null fragment gets the result in turn, and a failure in one is
                        // logged without stopping the others.
                        for (Fragment f : fragments) {
                            if (f != null) {
                                try {
                                    f.onActivityResult(requestCode, resultCode, data);
                                } catch (Throwable th) {
                                    Log.e(th.toString());
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
            try {
                // A successful result also closes the VIP dialog.
                if (Activity.RESULT_OK == resultCode) {
                    VipDialog.dismissDialog();
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            try {
                // The inner catch quietly absorbs a failure here, for example when finishApp has
                // already unregistered this receiver, so the switch receiver below is still
                // unregistered.
                if (null != mMessageReceiver) {
                    unregisterReceiver(mMessageReceiver);
                }
            } catch (Throwable t) {
            }
            if (null != this.mSwitchReceiver) {
                unregisterReceiver(this.mSwitchReceiver);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 查询绑定的设备
     */
    public void findBindDevices(BCallback<Integer> callback) {
        try {
            // With no order fragment the callback receives 0 at once, so the caller still gets an
            // answer when there is nothing to query.
            if (null != orderFragment) {
                orderFragment.findBindDevices(callback);
            } else {
                if (null != callback) {
                    callback.call(0);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 查询打印订单
     *
     * @param callback
     * @param printId
     * @param orderId
     */
    public void findPrintOrder(BCallback<Integer> callback, String printId, String orderId) {
        try {
            // Same fallback as findBindDevices: the lookup goes to the order fragment with both
            // ids, or the callback gets 0.
            if (null != orderFragment) {
                orderFragment.findPrintOrder(callback, printId, orderId);
            } else {
                if (null != callback) {
                    callback.call(0);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public int getType() {
        return 1;
    }


}
