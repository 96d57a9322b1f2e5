/*
 * Shows a store's printers in two lists served by one row adapter class. The first lists Bluetooth
 * devices: the paired ones, plus any that discovery reports through foundReceiver. The second
 * lists cloud printers that PrintPresent hands to showInfo. Tapping a Bluetooth device other than
 * the saved one test-connects it on a worker thread and, if that succeeds, saves its address and
 * name in the "bluetooth" preferences. Tapping the saved device or a cloud printer opens
 * PrintConnActivity for a result, and an OK result reloads the matching list.
 */
package com.pribevia.work.benefitlife.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.PrintData;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.print.present.PrintPresent;
import com.pribevia.work.benefitlife.print.present.ViewPrint;
import com.pribevia.work.benefitlife.utils.PrintDataService;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Printers of a store. Bluetooth printers come from the paired devices (and a search); tapping one
 * connects to it and saves it as the receipt printer (preferences "bluetooth": "bound" address,
 * "boundname" name), tapping the saved one opens PrintConnActivity for it. Cloud printers come
 * from PrintPresent; tapping one opens PrintConnActivity, and "添加打印机" opens
 * PrintSettingActivity. Extras: "store" (store name) and "storeid".
 */
public class PrintActivity extends BaseActivity implements View.OnClickListener, ViewPrint {
    /**
     * These fields are assigned by PrintActivity$$ViewBinder when ButterKnife.bind runs in
     * onCreate, so they must stay non-private.
     */
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.print_store_tv)
    TextView tvStore;
    @BindView(R.id.print_blue_ry)
    RecyclerView ryBlue;
    @BindView(R.id.print_blue_search_ll)
    LinearLayout llSearch;
    @BindView(R.id.print_wifi_ry)
    RecyclerView ryWifi;
    @BindView(R.id.print_add_ll)
    LinearLayout llAdd;

    /**
     * Request codes of PrintConnActivity for a Bluetooth and for a cloud printer.
     */
    private static final int BLUE_CONN = 21;
    private static final int WIFI_CONN = 22;

    /**
     * Store name and id come from the intent extras; storeId is sent with every cloud request and
     * every child screen.
     */
    String store;
    String storeId;
    PrintPresent printPresent;
    /**
     * Backing list of the cloud adapter; showInfo replaces its contents.
     */
    List<PrintData> printData = new ArrayList<>();
    /**
     * Backing list of the Bluetooth adapter: loadBonded clears it, foundReceiver appends to it,
     * and onBlueClick indexes it by row position.
     */
    List<BluetoothDevice> devices = new ArrayList<>();
    /**
     * Null on a device without Bluetooth; each use either checks for null or sits in a try that
     * logs the failure.
     */
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    RowAdapter blueAdapter;
    RowAdapter wifiAdapter;

    /**
     * Adds devices found by a search to the Bluetooth list.
     */
    private final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
        // Registered without a handler, so it runs on the main thread, the same thread where the
        // adapter reads devices.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // BluetoothDevice equality is by address, so a paired device that discovery
                // reports again, or a device reported twice, is listed once.
                if (device != null && !devices.contains(device)) {
                    devices.add(device);
                    blueAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_list);
        // Binding must happen before any bound view is used below.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        tvTitle.setText("打印机设置");
        // A missing extra is null, which leaves tvStore empty and sends a null storeId to
        // PrintPresent.
        store = getIntent().getStringExtra("store");
        storeId = getIntent().getStringExtra("storeid");
        tvStore.setText(store);

        ryBlue.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters must exist before registerReceiver and loadBonded run, because both call
        // blueAdapter.notifyDataSetChanged.
        blueAdapter = new RowAdapter(true);
        ryBlue.setAdapter(blueAdapter);
        ryWifi.setLayoutManager(new LinearLayoutManager(this));
        wifiAdapter = new RowAdapter(false);
        ryWifi.setAdapter(wifiAdapter);

        // Registered here and unregistered in onDestroy, so found devices are collected for the
        // whole life of the screen.
        registerReceiver(foundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        loadBonded();

        printPresent = new PrintPresent(this);
        // The same request is repeated after a cloud printer's screen returns OK and after
        // onSuccess.
        printPresent.getData("1", storeId, "", "", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back_rl:
                // Back always reports RESULT_OK to the screen that opened this one.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.print_blue_search_ll:
                if (bluetoothAdapter == null) {
                    showToast("该设备不支持蓝牙");
                } else if (!bluetoothAdapter.isEnabled()) {
                    showToast("请先打开蓝牙");
                    startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                } else {
                    try {
                        // The paired list is reloaded first, which drops devices found by an
                        // earlier search; discovery then adds new ones through foundReceiver.
                        loadBonded();
                        bluetoothAdapter.startDiscovery();
                        showToast("正在搜索蓝牙打印机");
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                break;
            case R.id.print_add_ll:
                // Opens PrintSettingActivity in "add" mode with the store; it is not started for a
                // result.
                Intent intent = new Intent(this, PrintSettingActivity.class);
                intent.putExtra("flag", "add");
                intent.putExtra("storeid", storeId);
                intent.putExtra("store", store);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the paired devices; the list stays empty while Bluetooth is off.
     */
    private void loadBonded() {
        // Clearing first means a device found by an earlier search is gone until discovery reports
        // it again.
        devices.clear();
        // Any failure while reading the paired devices is logged and leaves the list empty.
        try {
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                devices.addAll(bluetoothAdapter.getBondedDevices());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Notified even after a failure, so the rows match the cleared list.
        blueAdapter.notifyDataSetChanged();
    }

    /**
     * Address of the saved receipt printer, or empty when none is saved; it is read from
     * preferences on every call, so a change made on another screen shows at the next bind.
     */
    private String boundAddress() {
        return getSharedPreferences("bluetooth", MODE_PRIVATE).getString("bound", "");
    }

    private void onBlueClick(int pos) {
        // pos comes from getLayoutPosition in the row listener and indexes devices directly.
        BluetoothDevice device = devices.get(pos);
        // The saved device opens the connection screen, passing the Parcelable BluetoothDevice
        // itself as the "name" extra; any other device is test-connected.
        if (device.getAddress().equals(boundAddress())) {
            Intent intent = new Intent(this, PrintConnActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("name", device);
            intent.putExtra("model", "1");
            intent.putExtra("storeid", storeId);
            intent.putExtra("pos", pos);
            startActivityForResult(intent, BLUE_CONN);
        } else {
            connect(device);
        }
    }

    /**
     * Connects once to check the printer answers, then saves it as the receipt printer.
     */
    private void connect(final BluetoothDevice device) {
        try {
            // Discovery is stopped before connecting, because an active search slows Bluetooth
            // connections; a failure to stop it is only logged.
            bluetoothAdapter.cancelDiscovery();
        } catch (Throwable e) {
            Log.e(e);
        }
        // The dialog stays up until the worker posts its result back, covering the blocking
        // connect.
        showsDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean connected = false;
                // connect blocks, so it runs off the main thread; the connection is closed right
                // away because it only checks that the printer answers. Any exception counts as a
                // failure.
                try {
                    PrintDataService printDataService = new PrintDataService(mContext, device.getAddress());
                    connected = printDataService.connect();
                    printDataService.disconnect();
                } catch (Throwable e) {
                    Log.e(e);
                }
                // Copied into a final local so the UI runnable can read it.
                final boolean result = connected;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        if (result) {
                            // Only a successful connect replaces the saved printer. apply updates
                            // the in-memory preferences at once, so boundAddress sees the new
                            // address before the rows rebind.
                            SharedPreferences.Editor editor = getSharedPreferences("bluetooth", MODE_PRIVATE).edit();
                            editor.putString("bound", device.getAddress());
                            editor.putString("boundname", device.getName());
                            editor.apply();
                            showToast("连接成功");
                            // After the rebind, the new device shows 已连接 and the previous one 未连接.
                            blueAdapter.notifyDataSetChanged();
                        } else {
                            showToast("连接失败");
                        }
                    }
                });
            }
        }).start();
    }

    private void onWifiClick(int pos) {
        // The row position indexes printData; the printer's id, name and is_print value are passed
        // to PrintConnActivity together with conn "0".
        PrintData data = printData.get(pos);
        Intent intent = new Intent(this, PrintConnActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("name", data.getPrinter_name());
        intent.putExtra("id", data.getId());
        intent.putExtra("conn", "0");
        intent.putExtra("model", data.getIs_print());
        intent.putExtra("storeid", storeId);
        intent.putExtra("pos", pos);
        startActivityForResult(intent, WIFI_CONN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result triggers a reload; a cancelled child screen leaves both lists as they
        // are.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == BLUE_CONN) {
            // A disconnect unpairs the device and clears the saved printer.
            loadBonded();
        } else if (requestCode == WIFI_CONN) {
            // Name or switch may have changed.
            printPresent.getData("1", storeId, "", "", "");
        }
    }

    @Override
    public void showInfo(List<PrintData> info) {
        // Replaces the contents instead of appending, so repeated loads never duplicate rows.
        printData.clear();
        printData.addAll(info);
        wifiAdapter.notifyDataSetChanged();
    }

    @Override
    public void toastInfo(String code, String msg) {
        // These two codes go to BaseActivity's onLoginErr instead of being shown as a toast.
        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onSuccess(List<Login> list) {
        // Once BaseActivity has handled the login result, the cloud list is requested again.
        super.onSuccess(list);
        printPresent.getData("1", storeId, "", "", "");
    }

    @Override
    protected void onDestroy() {
        // Failures here are logged so that super.onDestroy still runs.
        try {
            unregisterReceiver(foundReceiver);
            if (bluetoothAdapter != null) {
                bluetoothAdapter.cancelDiscovery();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        super.onDestroy();
    }

    /**
     * Rows of either list: printer name and whether it is connected.
     */
    class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowHolder> {
        /**
         * Picks the backing list: devices when true, printData when false.
         */
        private final boolean blue;

        RowAdapter(boolean blue) {
            this.blue = blue;
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_device_ry, parent, false));
        }

        @Override
        public void onBindViewHolder(final RowHolder holder, int position) {
            if (blue) {
                BluetoothDevice device = devices.get(position);
                String name = device.getName();
                holder.tvName.setText(name == null ? device.getAddress() : name);
                // The Bluetooth state compares the device with the saved address rather than a
                // live connection, so 已连接 marks the saved receipt printer.
                holder.tvState.setText(device.getAddress().equals(boundAddress()) ? "已连接" : "未连接");
            } else {
                PrintData data = printData.get(position);
                holder.tvName.setText(data.getPrinter_name());
                // Only is_print equal to "1" shows 已连接; any other value, including null, shows
                // 未连接.
                holder.tvState.setText("1".equals(data.getIs_print()) ? "已连接" : "未连接");
            }
            // A new listener is set on every bind because rows are recycled between items.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not captured at bind, so a row that was
                    // not rebound after a list change still maps to its current item.
                    int pos = holder.getLayoutPosition();
                    if (blue) {
                        onBlueClick(pos);
                    } else {
                        onWifiClick(pos);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return blue ? devices.size() : printData.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvState;

            RowHolder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.item_print_device_name);
                tvState = (TextView) itemView.findViewById(R.id.item_print_device_state);
            }
        }
    }
}
