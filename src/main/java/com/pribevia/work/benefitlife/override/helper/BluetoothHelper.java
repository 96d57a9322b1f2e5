/*
 * Drives Bluetooth POS printers through the posprinter library's PosprinterService, with one
 * Server per printer key cached in the singleton. sendData looks up or creates a Server. The
 * Server binds the service, listens for adapter-state and ACL broadcasts, and either writes data
 * at once when bound and connected, or queues it as a Task and starts binding or connecting. After
 * a successful connect, queued tasks run one at a time, each Task relaying its result and then
 * pulling the next. After a failed connect, every queued task is failed in turn.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.service.PosprinterService;

public final class BluetoothHelper {

    private static BluetoothHelper mInstance;

    /**
     * Entries are added by sendData and never removed. cancel only unbinds Servers, and a later
     * sendData for the same key reuses the cached Server, which rebinds on demand.
     */
    private final Map<String, Server> mCache = new HashMap<>();

    private BluetoothHelper() {
    }

    public static synchronized BluetoothHelper getInstance() {
        if (null == mInstance) {
            mInstance = new BluetoothHelper();
            return mInstance;
        } else {
            return mInstance;
        }
    }

    //Android手机是否已开启蓝牙
    public static boolean enable() {
        boolean enable = false;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            enable = (adapter != null && adapter.isEnabled());
        } catch (Throwable t) {
            Log.e(t);
        }
        return enable;
    }

    //有没开启蓝牙并连接设备
    public static boolean hasOpenDevice(final Collection<String> key) {
        // Starts as true, so a null or empty collection, or one with no key containing ':', needs
        // no Bluetooth. The first key containing ':' makes the result depend only on the adapter:
        // {"P1", "AA:BB"} gives enable(), while {"P1"} gives true.
        boolean has = true;
        try {
            if (key != null && !key.isEmpty()) {
                for (final String k : key) {
                    if (StringHandler.contains(k, ":")) {
                        has = enable();
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(t);
        }
        return has;
    }

    //开启蓝牙并获取蓝牙返回码
    public static boolean open(final Activity a, final int code) {
        // True means only that the enable-request screen was launched, not that Bluetooth is on.
        // The user's answer arrives in onActivityResult with this request code. A null activity or
        // no handler for the intent gives false.
        boolean open = true;
        try {
            a.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), code);
        } catch (Throwable t) {
            Log.e(t);
            open = false;
        }
        return open;
    }

    /**
     * On first use of a key, this creates and caches a Server whose constructor starts binding.
     * Because the binding completes asynchronously, the first transport usually queues its data.
     * Returns null when the key is empty or the Application is null, since the constructor throws
     * in those cases.
     */
    public Server sendData(final String key, final ProcessData d, final TaskCallback c) {
        Server s = null;
        try {
            s = mCache.get(key);
            if (s == null) {
                s = new Server(AppHelper.getApplication(), key);
                mCache.put(key, s);
            }
            s.transport(d, c);
        } catch (Throwable t) {
            Log.e(t);
        }
        return s;
    }

    //取消程序默认蓝牙打印
    public void cancel(final String... key) {
        try {
            if (mCache != null && !mCache.isEmpty()) {
                final Collection<Server> list;
                // With no keys, every cached Server is torn down. Otherwise only the Servers found
                // for the given keys are, and unknown keys are ignored.
                if (key == null || key.length == 0) {
                    list = mCache.values();
                } else {
                    list = new ArrayList<>();
                    Server s;
                    for (final String k : key) {
                        s = mCache.get(k);
                        if (s != null) {
                            list.add(s);
                        }
                    }
                }
                for (final Server s : list) {
                    if (s != null) {
                        try {
                            s.unregisterReceiver();
                            s.unbindService();
                        } catch (Throwable t) {
                            Log.e(t);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    private <T> void showToast(final T t) {
        try {
            ToastHandler.builder.display(t);
        } catch (Throwable t2) {
            Log.e(t2);
        }
    }

    /**
     * One printer's link, keyed by mId. It serves as the broadcast receiver, the service
     * connection and the callback that ConnectBtPort reports to.
     */
    private class Server extends BroadcastReceiver implements Runnable, ServiceConnection, TaskCallback {

        private final long SLEEP_TIME = 1200;
        //缓存中打印任务集合
        private final Queue<Task> mCacheTask = new ArrayDeque<>();
        private final Context mContext;
        private final String mId;
        private PosprinterService.MyBinder mBinder;
        /**
         * True only between a successful ConnectBtPort and the next failure, disconnect or unbind.
         */
        private boolean mConnected;
        /**
         * Records whether bindService returned true, so Context.unbindService is called only for a
         * binding that was actually made.
         */
        private boolean mBound;

        private Server(final Context c, final String k) {
            mContext = c;
            if (c == null) {
                throw new IllegalArgumentException("The Context is null.");
            }
            mId = k;
            if (TextUtils.isEmpty(k)) {
                throw new IllegalArgumentException("The ID is null.");
            }
            // Because binding starts here, every cached Server holds a receiver registration and a
            // pending binding from the moment it is created.
            bindService();
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                final String action = intent.getAction();
                // String.valueOf turns a null action into "null", which matches no case.
                switch (String.valueOf(action)) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED : //蓝牙的开启或关闭
                        // Turning the adapter off drops the binding. Turning it back on reconnects
                        // only if the link is not already marked connected, and connect rebinds
                        // first when the binder was cleared.
                        if (!enable()) {
                            unbindService();
                        } else if (!mConnected) {
                            connect();
                        }
                        break;
                    // A dropped link to this printer is always followed by an immediate reconnect
                    // attempt.
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED : //蓝牙的连接断开
                        final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        // The address comparison ignores case, and disconnects of other devices
                        // are ignored.
                        if (device != null && mId.equalsIgnoreCase(device.getAddress())) {
                            mConnected = false;
                            connect();
                        }
                        break;
                }
                Log.e(action);
            } catch (Throwable t) {
                Log.e(t);
            }
        }

        //等待SLEEP_TIME毫秒后执行缓存中的打印任务
        @Override
        public void run() {
            try {
                SystemClock.sleep(SLEEP_TIME);
            } catch (Throwable t) {
                Log.e(t);
            }
            try {
                runCacheTask();
            } catch (Throwable t) {
                Log.e(t);
            }
        }

        //连接binder服务
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder binder) {
            try {
                Log.e(String.format("Service Connected -> %s", name));
                // Only the posprinter binder type is kept. With queued work, a connect starts at
                // once; otherwise connecting waits for the next transport.
                if (binder instanceof PosprinterService.MyBinder) {
                    mBinder = (PosprinterService.MyBinder) binder;
                    if (!mCacheTask.isEmpty()) {
                        connect();
                    }
                }
            } catch (Throwable t) {
                Log.e(t);
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            try {
                Log.e(String.format("Service Disconnected -> %s", name));
                // When the service goes away, binder and connection state are cleared, so the next
                // transport rebinds.
                unbindService();
            } catch (Throwable t) {
                Log.e(t);
            }
        }

        @Override
        public void OnSucceed() {
            try {
                mConnected = true;
                // The first queued task is sent here. Its Task callbacks then continue the chain.
                runCacheTask();
            } catch (Throwable t) {
                Log.e(t);
            }
        }

        @Override
        public void OnFailed() {
            try {
                mConnected = false;
                // Passing false makes runCacheTask fail every queued task one after another,
                // instead of keeping them for a later connect.
                runCacheTask(false);
            } catch (Throwable t) {
                Log.e(t);
            }
        }

        //更新打印
        public Server transport(final ProcessData d, final TaskCallback c) {
            try {
                // Null data fails the callback at once, or throws when there is no callback. The
                // throw is caught and logged below.
                if (d == null) {
                    if (c == null) {
                        throw new IllegalArgumentException("The data is null.");
                    }
                    c.OnFailed();
                } else if (mConnected && mBinder != null) {
                    // A direct write uses the caller's callback, so its completion does not pull
                    // anything from the queue.
                    mBinder.WriteSendData(c, d);
                } else {
                    // A Task coming back from runCacheTask is requeued as it is, at the tail,
                    // instead of being wrapped again.
                    if (c instanceof Task) {
                        mCacheTask.add((Task) c);
                    } else {
                        mCacheTask.add(new Task(d, c, this));
                    }
                    // With no binder, binding is restarted. With a binder, the port is connected,
                    // and this Server's OnSucceed or OnFailed then handles the queue.
                    if (mBinder == null) {
                        bindService();
                    } else {
                        connect();
                    }
                }
            } catch (Throwable t) {
                Log.e(t);
            }
            return this;
        }

        private void bindService() {
            try {
                // Tearing down first keeps repeated calls from stacking bindings or receiver
                // registrations. On the first call nothing is registered yet, so unregistering
                // throws IllegalArgumentException, which is caught and logged inside
                // unregisterReceiver.
                unbindService();
                unregisterReceiver();
                registerReceiver();
                final Intent intent = new Intent(mContext, PosprinterService.class);
                // BIND_AUTO_CREATE creates the service if needed. A false return leaves mBound
                // false, so no unbind is attempted later.
                mBound = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
            } catch (Throwable t) {
                Log.e(t);
            }
        }

        private void unbindService() {
            try {
                mConnected = false;
                // Context.unbindService is called whenever a binding is held or still pending.
                mBinder = null;
                if (mBound) {
                    mBound = false;
                    mContext.unbindService(this);
                }
            } catch (Throwable t) {
                Log.e(t);
            }
        }

        private void registerReceiver() {
            try {
                final IntentFilter filter = new IntentFilter();
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
                filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                mContext.registerReceiver(this, filter);
            } catch (Throwable t) {
                Log.e(t);
            }
        }

        private void unregisterReceiver() {
            try {
                mContext.unregisterReceiver(this);
            } catch (Throwable t) {
                Log.e(t);
            }
        }

        private void connect() {
            try {
                if (mBinder != null) {
                    // ConnectBtPort reports back through this Server's OnSucceed or OnFailed.
                    // Without a binder, binding comes first, and onServiceConnected reconnects if
                    // work is queued.
                    mBinder.ConnectBtPort(mId, this);
                } else {
                    bindService();
                }
            } catch (Throwable t) {
                Log.e(t);
            }
        }

        //执行缓存中的下一个打印任务,失败时逐个通知失败
        private void runCacheTask(final Boolean... connected) {
            try {
                if (!mCacheTask.isEmpty()) {
                    Log.e(Thread.currentThread().getName());
                    final Task t = mCacheTask.remove();
                    if (t != null) {
                        final boolean isConnected = StringHandler.find(true, connected).booleanValue();
                        // When the flag resolves to true, only this one task is sent, and the next
                        // starts when that Task's callback calls runCacheTask again. When it
                        // resolves to false, this task is failed and the method recurses until the
                        // queue is empty.
                        if (isConnected) {
                            transport(t.data, t);
                        } else {
                            try {
                                if (t.task != null) {
                                    // The caller's callback is used here instead of the Task
                                    // itself, so failing does not re-enter runCacheTask through
                                    // Task.OnFailed.
                                    t.task.OnFailed();
                                }
                            } catch (Throwable t2) {
                                Log.e(t2);
                            }
                            runCacheTask(connected);
                        }
                    }
                }
            } catch (Throwable t) {
                Log.e(t);
            }
        }
    }

    /**
     * One queued job: its data, the caller's callback and the owning Server. After relaying either
     * outcome it asks the Server for the next job, so queued writes go out one at a time.
     */
    private class Task extends BaseBean implements TaskCallback {

        public final Server server;
        public final ProcessData data;
        public final TaskCallback task;

        public Task(final ProcessData d, final TaskCallback c, final Server s) {
            server = s;
            data = d;
            task = c;
        }

        @Override
        public void OnSucceed() {
            try {
                if (task != null) {
                    task.OnSucceed();
                }
            } catch (Throwable t) {
                Log.e(t);
            }
            try {
                if (server != null) {
                    server.runCacheTask();
                }
            } catch (Throwable t) {
                Log.e(t);
            }
        }

        @Override
        public void OnFailed() {
            try {
                if (task != null) {
                    task.OnFailed();
                }
            } catch (Throwable t) {
                Log.e(t);
            }
            try {
                if (server != null) {
                    server.runCacheTask();
                }
            } catch (Throwable t) {
                Log.e(t);
            }
        }
    }
}
