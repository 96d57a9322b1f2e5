/*
 * Keeps one Bluetooth connection wrapper per device address in a static cache and writes raw bytes
 * to that device over an RFCOMM socket. build returns the cached wrapper or creates one, and clear
 * closes every cached wrapper and empties the cache; both are synchronized on the class. Each
 * wrapper connects lazily when a write finds it unconnected, and closes itself after a connect or
 * write failure so that a later connect starts again.
 */
package com.pribevia.work.benefitlife.override.handler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.io.OutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Device Handler
 */
public final class DeviceHandler {
    /**
     * Service UUID passed when creating the RFCOMM socket in connect.
     */
    private static final UUID PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Keyed by device address and guarded by the class lock through build and clear.
     */
    private static final Map<String, DeviceEnhance> mCache = new HashMap<>();

    private DeviceHandler() {
        //no instance
    }

    public synchronized static DeviceEnhance build(final String aID) {
        DeviceEnhance enhance = null;
        try {
            enhance = mCache.get(aID);
            if (enhance == null) {
                // If the constructor throws, the error is logged, nothing is cached and null is
                // returned, so a later call tries again.
                enhance = new DeviceEnhance(aID);
                mCache.put(aID, enhance);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return enhance;
    }

    public synchronized static void clear() {
        try {
            if (!mCache.isEmpty()) {
                final Collection<DeviceEnhance> enhances = mCache.values();
                for (DeviceEnhance enhance : enhances) {
                    if (enhance != null) {
                        try {
                            enhance.close();
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
                // Cleared after the loop so that each wrapper is closed before it is dropped. A
                // later build then creates a fresh wrapper.
                mCache.clear();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public static class DeviceEnhance {
        private final BluetoothDevice mDevice;
        private BluetoothSocket mSocket;
        private OutputStream mOutput;

        private boolean mConnected;

        public DeviceEnhance(String aID) {
            final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                // Thrown when the device has no Bluetooth adapter. build catches it and returns
                // null.
                throw new IllegalStateException("The Device is error.");
            } else {
                mDevice = adapter.getRemoteDevice(aID);
            }
        }

        public boolean connect() {
            try {
                if (!hasConnected()) {
                    // mConnected is set only after the socket connects and the stream is obtained,
                    // so a partial connect leaves it false.
                    mSocket = mDevice.createRfcommSocketToServiceRecord(PORT);
                    mSocket.connect();
                    mOutput = mSocket.getOutputStream();
                    mConnected = true;
                }
            } catch (Throwable e) {
                mConnected = false;
                Log.e(e);
                // Closing after a failure releases a socket that may have been created before
                // connect threw.
                close();
            }
            return mConnected;
        }

        public void write(byte[] aData) {
            try {
                // Null or empty data is ignored without connecting.
                if (aData != null && aData.length > 0) {
                    if (!hasConnected()) {
                        connect();
                    }
                    mOutput.write(aData);
                    mOutput.flush();
                }
            } catch (Throwable e) {
                Log.e(e);
                close();
            }
        }

        public void close() {
            try {
                mConnected = false;
                // Each close sits in its own try, so a failure or a null field in one doesn't skip
                // the rest.
                try {
                    mSocket.close();
                } catch (Throwable e) {
                    Log.e(e);
                }
                try {
                    mOutput.close();
                } catch (Throwable e) {
                    Log.e(e);
                }
                try {
                    mOutput = null;
                    mSocket = null;
                    Runtime.getRuntime().gc();
                } catch (Throwable e) {
                    Log.e(e);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        private boolean hasConnected() {
            return mSocket != null && mOutput != null && mConnected;
        }
    }
}
