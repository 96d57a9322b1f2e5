/*
 * Base activity that looks up the device location when it starts and runs Baidu map searches
 * around that location. initSetting calls checkNetworkAndLocation when hasLocation allows it. That
 * method checks the network and the GPS provider, then either sends the user to location settings
 * (onActivityResult re-runs the check on return) or shows a progress dialog and calls
 * queryLocationPosition. The activity is its own LocationCallback: successful caches the fix in
 * fields and shared preferences, and the searchNearby and getGeo overloads without coordinates
 * read those fields. Every PoiSearch and GeoCoder created here is kept in a list so onDestroy can
 * destroy them.
 */
package com.pribevia.work.benefitlife.override.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.callback.LocationCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.helper.StringHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class LocationActivity extends BaseActivity implements LocationCallback {

  /**
   * Coordinates of the last stored fix. They keep the Java default 0.0 until storeLocation sets
   * them, so a current-location search before that centers on latitude 0, longitude 0.
   */
  protected double mLongitude, mLatitude;
  protected BDLocation location;
  /**
   * Gson JSON form of the last stored BDLocation, null until a fix has been stored.
   */
  protected String mJSON;
  /**
   * Each search object created by the methods below is added here and removed only by onDestroy,
   * after it has been destroyed.
   */
  private final List<PoiSearch> mPoiSearches = new ArrayList<>();
  private final List<GeoCoder> mGeoCoders = new ArrayList<>();

  /**
   * Callback used for the automatic checks in initSetting and onActivityResult, so their results
   * land in successful and failure below.
   */
  protected final LocationCallback mLocationCallback = this;
  /**
   * mLocationShowDialog decides whether a progress dialog appears before the query.
   * mLocationHideDialog decides whether a successful fix dismisses it. Both default to true and
   * can be changed with the chained setters.
   */
  protected boolean mLocationShowDialog = true, mLocationHideDialog = true;
  /**
   * Request code for the system location settings screen; onActivityResult matches it to retry the
   * check.
   */
  protected final int TYPE_LOCATION = 999;

  @Override public void initSetting() {
    super.initSetting();
    // hasLocation returns true here; a subclass can override it to skip the automatic check, which
    // otherwise runs with what code 0.
    if (hasLocation()) {
      checkNetworkAndLocation(0, mLocationCallback);
    }
  }

  @Override public void successful(int type, BDLocation location) {
    this.location = location;
    // A null location always dismisses the dialog. A non-null one is stored first and dismisses
    // only when mLocationHideDialog is true, so a subclass that clears that flag must dismiss the
    // dialog itself.
    if (!storeLocation(location) || mLocationHideDialog) {
      dismissDialog();
    }
  }

  /**
   * Every failure path closes the dialog, whatever mLocationHideDialog says: no network, settings
   * declined or an exception.
   */
  @Override public void failure(int type) {
    dismissDialog();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Returning from location settings re-runs the check whatever the result code, with what 0
      // and this activity as callback, not the what and callback of the first call. If GPS is
      // still off, the prompt appears again.
      case TYPE_LOCATION:
        checkNetworkAndLocation(0, mLocationCallback);
        break;
      default:
        break;
    }
  }

  @Override protected void onDestroy() {
    // Releases every search object created during the activity's life and empties both lists
    // before the base class teardown runs.
    for (PoiSearch poiSearch : mPoiSearches) {
      poiSearch.destroy();
    }
    mPoiSearches.clear();
    for (GeoCoder geoCoder : mGeoCoders) {
      geoCoder.destroy();
    }
    mGeoCoders.clear();
    super.onDestroy();
  }

  /**
   * 检查网络状态及定位信息是否存在，成功或失败均回调系统
   *
   * @param what     类型
   * @param callback 回调
   */
  public void checkNetworkAndLocation(final int what, final LocationCallback callback) {
    // With no connection the caller gets failure right away and no dialog is shown.
    if (!hasConnected()) {
      this.showToast(StringHelper.getNetworkString());
      callback.failure(what);
      return;
    }

    try {
      final LocationManager locManager =
          (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
      // Only the GPS provider is checked, so a disabled GPS provider triggers the prompt even when
      // other providers are on.
      boolean gps = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
      if (!gps) {
        // The dialog cannot be cancelled. Confirm opens system location settings with
        // TYPE_LOCATION so onActivityResult can retry; cancel reports failure with this call's
        // what code.
        new AlertDialog.Builder(mContext).setTitle("通知").setMessage("是否开启定位权限").setPositiveButton(
            this.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                LocationActivity.this.startActivityForResult(intent, TYPE_LOCATION);
                dialog.dismiss();
              }
            }).setNegativeButton(this.getResources().getString(R.string.cancel),
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                callback.failure(what);
                dialog.dismiss();
              }
            }).setCancelable(false).show();
      } else {
        // The progress dialog shows only when mLocationShowDialog is set. The fix or failure
        // reaches callback from queryLocationPosition.
        if (mLocationShowDialog) this.showsDialog();
        queryLocationPosition(what, callback);
      }
    } catch (Throwable e) {
      callback.failure(what);
      Log.e(e);
    }
  }

  /**
   * PoiSearch ==> 检索接口 Method start
   */
  /**
   * @description :
   * @param keyword 检索关键字
   * @param radius 距离中心点距离，单位:米，默认1000
   * @param pageSize 单页容量，默认每页10条
   * @param listener 回调监听
   * @see #checkNetworkAndLocation(int, LocationCallback)
   * 以当前定位为中心发起周边检索
   */
  public void searchNearby(String keyword, int radius, int pageSize,
      OnGetPoiSearchResultListener listener) {
    // Centers on the cached mLatitude/mLongitude, so it searches around the last stored fix, not a
    // fresh one.
    this.searchNearby(keyword, radius, pageSize, mLatitude, mLongitude, listener);
  }

  protected void searchNearby(String keyword, int radius, int pageSize, double latitude,
      double longitude, OnGetPoiSearchResultListener listener) {
    try {
      // An empty keyword or a null listener returns without creating a PoiSearch, so the listener
      // is never called.
      if (StringHandler.isEmpty(keyword) || listener == null) {
        return;
      }
      PoiSearch poiSearch = PoiSearch.newInstance();
      mPoiSearches.add(poiSearch);
      poiSearch.setOnGetPoiSearchResultListener(listener);
      PoiNearbySearchOption option = new PoiNearbySearchOption();
      option.location(new LatLng(latitude, longitude));
      // A non-positive radius falls back to 1000 m and a non-positive page size to 10. For
      // example, radius 0 and pageSize -1 search 1000 m with 10 results per page.
      option.radius(radius > 0 ? radius : 1000);
      option.pageCapacity(pageSize > 0 ? pageSize : 10);
      option.keyword(keyword);
      poiSearch.searchNearby(option);
    } catch (Throwable e) {
      Log.e(e);
    }
  }
  /** PoiSearch ==> 检索接口 Method end */

  /**
   * GeoCoder ==> 反地理编码，将经纬度坐标转换成地址信息 Method start
   */
  /**
   * @description :
   * @param radius 查询范围，单位：米
   * @param pageNum 分页编号
   * @param pageSize 分页容量，默认每页10条结果
   * @param listener 回调监听
   * @see #checkNetworkAndLocation(int, LocationCallback)
   * 以当前定位发起反地理编码请求
   */
  public void getGeo(int radius, int pageNum, int pageSize,
      OnGetGeoCoderResultListener listener) {
    this.getGeo(radius, pageNum, pageSize, mLatitude, mLongitude, listener);
  }

  protected void getGeo(int radius, int pageNum, int pageSize, double latitude,
      double longitude, OnGetGeoCoderResultListener listener) {

    // A null listener returns before a GeoCoder is created, so nothing is added to mGeoCoders.
    if (listener == null) return;

    try {
      //创建GeoCoder实例对象
      GeoCoder geoCoder = GeoCoder.newInstance();
      mGeoCoders.add(geoCoder);
      //设置反地理编码结果监听者
      geoCoder.setOnGetGeoCodeResultListener(listener);
      //设置反地理编码位置坐标
      ReverseGeoCodeOption option = new ReverseGeoCodeOption();
      option.location(new LatLng(latitude, longitude));

      option.pageSize(pageSize > 0 ? pageSize : 10);//分页容量
      // pageNum and radius are passed unchanged; only pageSize gets the default of 10.
      option.pageNum(pageNum);//分页页数
      option.radius(radius);

      //发起反地理编码请求
      geoCoder.reverseGeoCode(option);
    } catch (Throwable e) {
      Log.e(e);
    }
  }

  /** GeoCoder ==> 反地理编码，将经纬度坐标转换成地址信息 Method end */

  /**
   * PoiSearch ==> 检索接口 Method start
   */
  /**
   * @description :
   * @param searchKey 检索关键字
   * @param cityName 城市名
   * @param pageNum page num
   * @param pageSize count
   * @param listener 回调监听
   * 发起poi城市检索请求
   */
  protected void getPoiSearch(String searchKey, String cityName, int pageNum, int pageSize,
      OnGetPoiSearchResultListener listener) {

    if (listener == null) return;

    try {
      //创建PoiSearch实例对象
      PoiSearch poiSearch = PoiSearch.newInstance();
      mPoiSearches.add(poiSearch);
      //设置poi城市检索的结果监听者并发起检索
      poiSearch.setOnGetPoiSearchResultListener(listener);//设置poi城市检索监听者
      // searchKey and cityName are not checked here, unlike the keyword check in searchNearby.
      // pageNum passes through with no default.
      poiSearch.searchInCity(new PoiCitySearchOption().city(cityName)
          //必填 检索城市
          .cityLimit(false)
          //不限制在城市内检索
          .keyword(searchKey)
          //必填 检索关键字
          .pageCapacity(pageSize > 0 ? pageSize : 10)
          //分页传参
          .pageNum(pageNum));//分页传参
    } catch (Throwable e) {
      Log.e(e);
    }
  }

  /**
   * @description :
   * @param searchKey 检索关键字
   * @param pageNum page num
   * @param pageSize count
   * @param listener 回调监听
   * 发起poi区域检索请求
   */
  protected void getPoiSearchInBound(String searchKey, int pageNum, int pageSize,
      OnGetPoiSearchResultListener listener) {

    if (listener == null) return;

    try {
      //定义检索区域
      LatLng southwest = new LatLng(3.31, 73.29);
      LatLng northeast = new LatLng(53.33, 135.2);
      LatLngBounds bounds = new LatLngBounds.Builder().include(southwest)
          .include(northeast)
          .build();
      //创建PoiSearch实例对象
      PoiSearch poiSearch = PoiSearch.newInstance();
      mPoiSearches.add(poiSearch);
      //设置poi区域检索的结果监听者并发起检索
      poiSearch.setOnGetPoiSearchResultListener(listener);
      poiSearch.searchInBound(new PoiBoundSearchOption().keyword(searchKey)
          .bound(bounds)
          .pageCapacity(pageSize > 0 ? pageSize : 10)//分页传参
          .pageNum(pageNum));//分页传参
    } catch (Throwable e) {
      Log.e(e);
    }
  }
  /** PoiSearch ==> 检索接口 Method end */

  /**
   * @description :
   * @param mLocationHideDialog 默认为 true,定位成功/失败 立即隐藏定位Dialog
   * @return
   * 设置定位隐藏Dialog 选项
   */
  public LocationActivity setLocationHideDialog(boolean mLocationHideDialog) {
    // The setters return this so they can be chained. The show flag is read when
    // checkNetworkAndLocation runs and the hide flag when successful runs, so set them before
    // those calls.
    this.mLocationHideDialog = mLocationHideDialog;
    return this;
  }

  /**
   * @description :
   * @param mLocationShowDialog 默认为 true,网络检查后显示Dialog
   * @return
   * 设置定位显示网络检查后显示Dialog 选项
   */
  public LocationActivity setLocationShowDialog(boolean mLocationShowDialog) {
    this.mLocationShowDialog = mLocationShowDialog;
    return this;
  }

  /**
   * 存储定位信息
   */
  private boolean storeLocation(BDLocation location) {
    // Returns whether a location was given, not whether saving worked: a failed write is logged
    // and the method still returns true. Fields are assigned inside the put calls, so a failure
    // midway leaves the later fields at their old values.
    boolean normal = location != null;
    if (normal) {
      try {
        SharedPrefsHelper.putValue("location_city", location.getCity());
        SharedPrefsHelper.putValue("location_longitude", mLongitude = location.getLongitude());
        SharedPrefsHelper.putValue("location_latitude", mLatitude = location.getLatitude());
        SharedPrefsHelper.putValue("location_json", mJSON = new Gson().toJson(location));
      } catch (Throwable e) {
        Log.e(e);
      }
    }
    return normal;
  }

  /**
   * 是否开启地理定位
   */
  protected boolean hasLocation() {
    // Default true makes initSetting check the location automatically.
    return true;
  }
}
