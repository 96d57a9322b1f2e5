// Plain stand-in for the Baidu location SDK: lets the app's calls run; fixes come from the device's LocationManager.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each start() and requestLocation() delivers one fix to the registered listeners on the main
 * thread: the newest last-known device location, or the next one the device reports. A null is
 * delivered when no provider can be asked. With setIsNeedAddress(true) the address fields come
 * from the device's Geocoder.
 */
public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private LocationListener waiting;
    private boolean started;

    public LocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /**
     * setScanSpan has no effect in this stub: each start() or requestLocation() gives one fix. The
     * Baidu SDK keeps locating every scanSpan milliseconds when it is 1000 or more.
     */
    public void start() {
        started = true;
        main.post(this::locate);
    }

    public void stop() {
        started = false;
        main.removeCallbacksAndMessages(null);
        stopWaiting();
    }

    /** 0 when a fix was requested, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        main.post(this::locate);
        return 0;
    }

    private List<String> providers() {
        List<String> list = new ArrayList<>();
        if (option.openGps) {
            list.add(LocationManager.GPS_PROVIDER);
        }
        list.add(LocationManager.NETWORK_PROVIDER);
        list.add(LocationManager.PASSIVE_PROVIDER);
        return list;
    }

    private void locate() {
        if (!started) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            deliver(null);
            return;
        }
        Location best = null;
        for (String provider : providers()) {
            try {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            } catch (RuntimeException ignored) {
                // provider missing or permission not granted
            }
        }
        if (best != null) {
            describe(best);
            return;
        }
        if (waiting != null) {
            return;
        }
        waiting = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                stopWaiting();
                if (started) {
                    describe(location);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        boolean asked = false;
        for (String provider : providers()) {
            try {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, 0L, 0f, waiting, Looper.getMainLooper());
                    asked = true;
                }
            } catch (RuntimeException ignored) {
                // provider missing or permission not granted
            }
        }
        if (!asked) {
            stopWaiting();
            deliver(null);
        }
    }

    private void stopWaiting() {
        if (waiting != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            try {
                if (manager != null) {
                    manager.removeUpdates(waiting);
                }
            } catch (RuntimeException ignored) {
                // permission withdrawn meanwhile
            }
            waiting = null;
        }
    }

    private void describe(Location fix) {
        final BDLocation location = new BDLocation();
        // These are the device's own coordinates, whatever setCoorType asked for. The Baidu SDK
        // converts them to the requested type, such as bd09ll.
        location.latitude = fix.getLatitude();
        location.longitude = fix.getLongitude();
        if (!option.isNeedAddress || !Geocoder.isPresent()) {
            deliver(location);
            return;
        }
        Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(location.latitude, location.longitude, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    fill(location, addresses);
                    deliver(location);
                }

                @Override
                public void onError(String errorMessage) {
                    deliver(location);
                }
            });
        } else {
            try {
                fill(location, geocoder.getFromLocation(location.latitude, location.longitude, 1));
            } catch (IOException | RuntimeException ignored) {
                // no geocoding service: coordinates only
            }
            deliver(location);
        }
    }

    private static void fill(BDLocation location, List<Address> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        Address a = addresses.get(0);
        location.country = a.getCountryName();
        location.countryCode = a.getCountryCode();
        location.province = a.getAdminArea();
        location.city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
        location.district = a.getSubLocality();
        location.street = a.getThoroughfare();
        location.streetNumber = a.getSubThoroughfare();
        location.addrStr = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
    }

    private void deliver(final BDLocation location) {
        main.post(() -> {
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        });
    }
}
