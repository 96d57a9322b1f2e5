// Plain stand-in for the Baidu map search SDK: lets the app's calls run; answers come from the device's Geocoder.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Forward geocoding looks up "city address" with the device Geocoder; reverse geocoding asks it
 * for the addresses around the point, keeps those within the radius and returns the requested
 * page. Results arrive on the main thread.
 */
public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        Context context = application();
        if (option == null || context == null) {
            return false;
        }
        StringBuilder query = new StringBuilder();
        for (String part : new String[]{option.city, option.address}) {
            if (part != null && !part.trim().isEmpty()) {
                query.append(query.length() > 0 ? " " : "").append(part.trim());
            }
        }
        if (query.length() == 0) {
            return false;
        }
        lookup(context, query.toString(), null, 1, (addresses, failed) -> {
            final GeoCodeResult result = new GeoCodeResult();
            if (addresses != null && !addresses.isEmpty()) {
                Address a = addresses.get(0);
                result.location = new LatLng(a.getLatitude(), a.getLongitude());
                result.error = SearchResult.ERRORNO.NO_ERROR;
            } else {
                result.error = failed ? SearchResult.ERRORNO.NETWORK_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND;
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            });
        });
        return true;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        Context context = application();
        if (option == null || option.location == null || context == null) {
            return false;
        }
        final int size = option.pageSize > 0 ? option.pageSize : 10;
        final int page = Math.max(option.pageNum, 0);
        // To serve page p of size s, the device is asked for (p + 1) * s addresses and only the
        // slice from p * s onward is kept. For example, page 2 of size 10 asks for 30 addresses
        // and keeps indexes 20 to 29. The radius filter runs before slicing, so a page can come
        // back short or empty while the result still reads NO_ERROR. The SDK, by contrast, pages
        // results on its own service.
        lookup(context, null, option.location, (page + 1) * size, (addresses, failed) -> {
            final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            List<Address> near = new ArrayList<>();
            if (addresses != null) {
                for (Address a : addresses) {
                    if (option.radius <= 0 || !a.hasLatitude() || !a.hasLongitude()
                            || distance(option.location, a) <= option.radius) {
                        near.add(a);
                    }
                }
            }
            if (!near.isEmpty()) {
                Address first = near.get(0);
                ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
                component.province = text(first.getAdminArea());
                component.city = text(first.getLocality() != null ? first.getLocality() : first.getSubAdminArea());
                component.district = text(first.getSubLocality());
                result.addressDetail = component;
                result.poiList = new ArrayList<>();
                for (int i = page * size; i < near.size() && i < (page + 1) * size; i++) {
                    result.poiList.add(poi(near.get(i)));
                }
                result.error = SearchResult.ERRORNO.NO_ERROR;
            } else {
                result.error = failed ? SearchResult.ERRORNO.NETWORK_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND;
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            });
        });
        return true;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }

    private interface Answer {
        void on(List<Address> addresses, boolean failed);
    }

    private static void lookup(Context context, String name, LatLng point, int max, final Answer answer) {
        if (!Geocoder.isPresent()) {
            answer.on(null, true);
            return;
        }
        Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Geocoder.GeocodeListener listener = new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    answer.on(addresses, false);
                }

                @Override
                public void onError(String errorMessage) {
                    answer.on(null, true);
                }
            };
            if (name != null) {
                geocoder.getFromLocationName(name, max, listener);
            } else {
                geocoder.getFromLocation(point.latitude, point.longitude, max, listener);
            }
        } else {
            List<Address> addresses;
            try {
                // Before Android 13 this device lookup blocks the thread that called geocode or
                // reverseGeoCode until it answers. The SDK's searches instead return at once and
                // report only through the listener.
                addresses = name != null ? geocoder.getFromLocationName(name, max)
                        : geocoder.getFromLocation(point.latitude, point.longitude, max);
            } catch (IOException | RuntimeException e) {
                answer.on(null, true);
                return;
            }
            answer.on(addresses, false);
        }
    }

    private static float distance(LatLng from, Address to) {
        float[] meters = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.getLatitude(), to.getLongitude(), meters);
        return meters[0];
    }

    private static String text(String value) {
        return value != null ? value : "";
    }

    private static PoiInfo poi(Address a) {
        PoiInfo info = new PoiInfo();
        String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        info.name = text(a.getFeatureName() != null ? a.getFeatureName() : line);
        info.address = text(line);
        info.province = text(a.getAdminArea());
        info.city = text(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
        info.area = text(a.getSubLocality());
        if (a.hasLatitude() && a.hasLongitude()) {
            info.location = new LatLng(a.getLatitude(), a.getLongitude());
        }
        return info;
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
