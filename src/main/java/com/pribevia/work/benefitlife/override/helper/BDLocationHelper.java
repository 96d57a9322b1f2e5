/*
 * Wraps the Baidu location SDK in a lazily created singleton that fetches a location once per
 * request. Each request builds its own LocationClient on the Application, configures it, starts it
 * and asks for a location. The first report stops the client, detaches the listener and passes the
 * result on. The callback overload turns that result into a success or failure call, depending on
 * whether a location arrived.
 */
package com.pribevia.work.benefitlife.override.helper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public final class BDLocationHelper {

    private static BDLocationHelper mInstance;

    private BDLocationHelper() {

    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized BDLocationHelper getInstance() {
        if (null == mInstance) {
            mInstance = new BDLocationHelper();
            return mInstance;
        } else {
            return mInstance;
        }
    }

    public void requestLocation(final BDLocationListener l) {
        if (l != null) {
            try {
                final LocationClient client = new LocationClient(AppHelper.getApplication());
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);
                // bd09ll selects Baidu's BD-09 latitude/longitude coordinates instead of raw GPS
                // coordinates.
                option.setCoorType("bd09ll");
                // The 10 s scan span would keep reporting, but the listener stops the client on
                // its first report, so each request normally delivers one result.
                option.setScanSpan(10000);
                option.setIsNeedAddress(true);
                option.setIgnoreKillProcess(false);
                client.setLocOption(option);
                client.registerLocationListener(new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        // The nested finally blocks ensure the caller is notified even if stopping
                        // or unregistering throws.
                        try {
                            client.stop();
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        } finally {
                            try {
                                client.unRegisterLocationListener(this);
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            } finally {
                                try {
                                    l.onReceiveLocation(location);
                                } catch (Throwable throwable) {
                                    Log.e(throwable);
                                }
                            }
                        }
                    }
                });
                client.start();
                client.requestLocation();
            } catch (Throwable throwable) {
                // If setup throws, the error is only logged and the listener is never called.
                Log.e(throwable);
            }
        }
    }

    public void requestLocation(final BDLocationCallback c) {
        if (c != null) {
            try {
                requestLocation(location -> {
                    // Only a null location counts as failure. Any non-null result goes to
                    // successful, whatever error code it carries.
                    if (location == null) {
                        c.failure();
                    } else {
                        c.successful(location);
                    }
                });
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    //基于百度定位的监听器
    public interface BDLocationListener {
        void onReceiveLocation(BDLocation location);
    }

    //基于百度定位回调的接口
    public interface BDLocationCallback {
        void successful(BDLocation location);

        void failure();
    }
}
