// Plain stand-in for the posprinter Bluetooth printer SDK: lets the app's calls run; the bytes sent are kept in memory, no device is opened.
package net.posprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Bound service. ConnectBtPort succeeds for a valid Bluetooth address while the adapter is on;
 * WriteSendData then appends the job's bytes to this instance's buffer (read back with
 * MyBinder.getSentData()). Callbacks arrive on the main thread.
 */
public class PosprinterService extends Service {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private final MyBinder binder = new MyBinder();
    private String port;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void report(final TaskCallback callback, final boolean ok) {
        if (callback != null) {
            main.post(() -> {
                if (ok) {
                    callback.OnSucceed();
                } else {
                    callback.OnFailed();
                }
            });
        }
    }

    public class MyBinder extends Binder {

        public void ConnectBtPort(String address, TaskCallback callback) {
            boolean ok = false;
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                ok = BluetoothAdapter.checkBluetoothAddress(address) && adapter != null && adapter.isEnabled();
            } catch (RuntimeException ignored) {
                // no Bluetooth on this device, or no permission
            }
            port = ok ? address : null;
            report(callback, ok);
        }

        public void WriteSendData(TaskCallback callback, ProcessData data) {
            List<byte[]> blocks = (port != null && data != null) ? data.processDataBeforeSend() : null;
            if (blocks == null) {
                report(callback, false);
                return;
            }
            synchronized (sent) {
                for (byte[] block : blocks) {
                    if (block != null) {
                        sent.write(block, 0, block.length);
                    }
                }
            }
            report(callback, true);
        }

        /** Every byte written to the printer so far. */
        public byte[] getSentData() {
            synchronized (sent) {
                return sent.toByteArray();
            }
        }
    }
}
