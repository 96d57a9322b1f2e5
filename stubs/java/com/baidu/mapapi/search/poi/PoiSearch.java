// Plain stand-in for the Baidu map search SDK: lets the app's calls run; answers come from the device's Geocoder.
package com.baidu.mapapi.search.poi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks the keyword up with the device Geocoder (prefixed with the city for a city search), keeps
 * the places inside the circle, the bounds or the city as asked, and returns the requested page to
 * onGetPoiResult on the main thread.
 */
public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }

    public boolean searchNearby(final PoiNearbySearchOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        // searchNearby always serves the first page, because this stub's nearby option has no page
        // number, unlike the SDK's.
        return search(option.keyword, null, 0, option.pageCapacity,
                a -> distance(option.location, a) <= (option.radius > 0 ? option.radius : 1000));
    }

    public boolean searchInCity(final PoiCitySearchOption option) {
        if (option == null) {
            return false;
        }
        return search(option.keyword, option.city, option.pageNum, option.pageCapacity,
                a -> !option.cityLimit || option.city == null || option.city.isEmpty()
                        || inCity(a, option.city));
    }

    public boolean searchInBound(final PoiBoundSearchOption option) {
        if (option == null || option.bound == null) {
            return false;
        }
        final LatLngBounds b = option.bound;
        return search(option.keyword, null, option.pageNum, option.pageCapacity,
                a -> a.getLatitude() >= b.southwest.latitude && a.getLatitude() <= b.northeast.latitude
                        && a.getLongitude() >= b.southwest.longitude && a.getLongitude() <= b.northeast.longitude);
    }

    private interface Filter {
        boolean keep(Address address);
    }

    private boolean search(String keyword, String city, int pageNum, int pageCapacity, final Filter filter) {
        Context context = application();
        if (keyword == null || keyword.trim().isEmpty() || context == null) {
            return false;
        }
        final int size = pageCapacity > 0 ? pageCapacity : 10;
        final int page = Math.max(pageNum, 0);
        String query = (city != null && !city.trim().isEmpty() ? city.trim() + " " : "") + keyword.trim();
        Answer answer = (addresses, failed) -> {
            final PoiResult result = new PoiResult();
            List<Address> kept = new ArrayList<>();
            if (addresses != null) {
                for (Address a : addresses) {
                    if (a.hasLatitude() && a.hasLongitude() && filter.keep(a)) {
                        kept.add(a);
                    }
                }
            }
            // Paging happens here over the device's list, not on the SDK's service. A page
            // starting past the last kept place leaves allPoi null and reports RESULT_NOT_FOUND,
            // or NETWORK_ERROR if the lookup failed. For example, 15 kept places with size 10 give
            // page 1 five entries and fail page 2.
            if (kept.size() > page * size) {
                result.allPoi = new ArrayList<>();
                for (int i = page * size; i < kept.size() && i < (page + 1) * size; i++) {
                    result.allPoi.add(poi(kept.get(i)));
                }
                result.error = SearchResult.ERRORNO.NO_ERROR;
            } else {
                result.error = failed ? SearchResult.ERRORNO.NETWORK_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND;
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            });
        };
        int max = (page + 1) * size;
        if (!Geocoder.isPresent()) {
            answer.on(null, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            new Geocoder(context).getFromLocationName(query, max, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    answer.on(addresses, false);
                }

                @Override
                public void onError(String errorMessage) {
                    answer.on(null, true);
                }
            });
        } else {
            List<Address> addresses;
            try {
                // Before Android 13 this lookup blocks the calling thread until the device
                // answers, unlike the SDK's searches, which return at once.
                addresses = new Geocoder(context).getFromLocationName(query, max);
            } catch (IOException | RuntimeException e) {
                answer.on(null, true);
                return true;
            }
            answer.on(addresses, false);
        }
        return true;
    }

    private interface Answer {
        void on(List<Address> addresses, boolean failed);
    }

    private static boolean inCity(Address a, String city) {
        for (String name : new String[]{a.getLocality(), a.getSubAdminArea(), a.getAdminArea()}) {
            if (name != null && (name.contains(city) || city.contains(name))) {
                return true;
            }
        }
        return false;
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
        info.location = new LatLng(a.getLatitude(), a.getLongitude());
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
