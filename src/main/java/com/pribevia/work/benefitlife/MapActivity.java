/*
 * Shows a map screen that routes from the device's current position to an address passed in the
 * intent, and offers handoff to external navigation apps. onCreate starts a location client whose
 * listener, on the first fix after each start, stores the position and city and geocodes the
 * address within that city. The geocode callback stores the destination and starts a driving
 * search, whose result is drawn as a map overlay. The refresh button resets first and starts the
 * client again, repeating that chain, while the route button shows a popup whose buttons launch an
 * external map app by package name. onDestroy stops the client and destroys the map, geocoder and
 * search.
 */
package com.pribevia.work.benefitlife;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.pribevia.work.benefitlife.utils.DrivingRouteOverlay;
import com.pribevia.work.benefitlife.utils.MyDrivingRouteOverlay;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is the route-plan listener; only the driving callback does anything.
 */
public class MapActivity extends BaseActivity implements View.OnClickListener,OnGetRoutePlanResultListener{
    RelativeLayout rlBack;
    RelativeLayout rlRefresh;
    MapView mapView;
    LocationClient mLocationClient;

    private String address,city,locAddr;
    private BaiduMap mBaiduMap;

    /**
     * Gates the location listener so only the first fix after start or refresh triggers a geocode;
     * the refresh button sets it back to true.
     */
    boolean first = true;

    double mLat1 = 39.9;
    double mLon1 = 116.38;
    double mLat2 = 40.056858;
    double mLon2 = 116.308194;

    /**
     * locLa and locLo are string copies of the device fix; la and lo hold the geocoded destination
     * and must be non-null before the marker intent is built.
     */
    String locLa;
    String locLo;
    String la;
    String lo;

    /**
     * point is the geocoded destination and loc the device fix; loc is set before the geocode is
     * requested and point just before the route search, so both are set when SearchButtonProcess
     * runs.
     */
    LatLng point;
    LatLng loc;

    TextView tvAddress;

    LinearLayout llRoute;

    // 搜索相关
    private GeoCoder mCoder ;

    
    private PopupWindow map_pop;

    private RoutePlanSearch mSearch;    // 搜索模块

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_map);
        // Binding must come before mapView and tvAddress are used below, as they are null until
        // then.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        // Null if the extra is absent; it is shown as is and later used as the geocode address.
        address = getIntent().getStringExtra("address");
        mBaiduMap = mapView.getMap();

        mBaiduMap.setMyLocationEnabled(true);

        tvAddress.setText(address);

        mLocationClient = new LocationClient(this);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//开启Gps
        option.setCoorType("bd09ll");//设置坐标类型
        // With a 1000 ms scan span the listener fires about once per second, but the first flag
        // lets only one fix per start reach the geocoder.
        option.setScanSpan(1000);//每隔1秒请求定位
        option.setIsNeedAddress(true);
        option.setIgnoreKillProcess(false);
        mLocationClient.setLocOption(option);
        MyLocationListener listener = new MyLocationListener();
        mLocationClient.registerLocationListener(listener);

        mLocationClient.start();

        // 初始化搜索模块，注册事件监听
        mCoder = GeoCoder.newInstance();
        // Uses the listener field, which is initialised at construction, so it is non-null here.
        mCoder.setOnGetGeoCodeResultListener(this.listener);

        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    /*判断应用是否安装
    * @param context
    * @param packageName
    * @return 是否安装
    * */
    private boolean isAvilible(Context context, String packageName){
        final PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for basic package info only; the names are copied into a list and searched
        // with contains.
        List<PackageInfo> installedpackages = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (installedpackages != null){
            for (int i = 0;i<installedpackages.size();i++){
                packageNames.add(installedpackages.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);
    }

    private void SearchButtonProcess() {
        // Clears earlier overlays so a refresh does not stack a second route on the old one.
        mBaiduMap.clear();
        PlanNode startNodeStr;

        startNodeStr = PlanNode.withLocation(loc);

        PlanNode enNodeStr =  PlanNode.withLocation(point);

        // Asynchronous; the result arrives in onGetDrivingRouteResult.
        mSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(startNodeStr).to(enNodeStr));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.map_back:
                finish();
                break;
            case R.id.map_refresh:
                // Re-arms the listener so the next fix repeats geocoding and the route search from
                // the current position.
                first = true;
                mLocationClient.start();
                break;
            case R.id.map_route_ll:
                // On first use this builds the popup; on later uses it dismisses the existing one,
                // and the next line shows it again.
                prepareMapPopupWindow();
                // Anchored to the root layout at the bottom centre with no offset.
                map_pop.showAtLocation((View) findViewById(R.id.map_rel),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }

    private void prepareMapPopupWindow(){
        if (map_pop != null){
            map_pop.dismiss();
        }else {
            initMapPopuptWindow();
        }
    }

    private void initMapPopuptWindow(){
        View popupWindow_view = View.inflate(this,R.layout.map_bot_nav_pop,null);
        Button baidu_btn = (Button) popupWindow_view.findViewById(R.id.baidu_btn);
        Button gaode_btn = (Button) popupWindow_view.findViewById(R.id.gaode_btn);
        Button cancebtn = (Button) popupWindow_view.findViewById(R.id.canclebtn);

        baidu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAvilible(MapActivity.this,"com.baidu.BaiduMap")){
                    // la and lo are set only after a successful geocode, so until then this button
                    // shows a toast and returns.
                    if (la == null || lo == null) {
                        Toast.makeText(MapActivity.this, "抱歉，未找到结果",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        Intent intent = new Intent();
                        // Builds an intent URI with the destination coordinates and the encoded
                        // address as title and content, targeting the package checked above; any
                        // parse or launch exception is printed and otherwise ignored.
                        intent = Intent.getIntent("intent://map/marker?" +
                                "location="+la+","+lo+
                                "&title="+Uri.encode(address)+
                                "&content="+Uri.encode(address)+
                                "&src=yourCompanyName|yourAppName#Intent;" +
                                "scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(MapActivity.this,
                            "请安装百度地图",Toast.LENGTH_SHORT).show();
                }

            }
        });


        gaode_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands only the address text to the other app, not the geocoded coordinates.
                if (isAvilible(MapActivity.this,"com.autonavi.minimap")){
                    goToGaode(address);
                }else {
                    Toast.makeText(MapActivity.this,"请安装高德地图",Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the activity's dismiss, which tolerates a null popup.
                dismiss();
            }
        });

        map_pop = new PopupWindow(popupWindow_view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The popup fills the parent, and this translucent black background (alpha 0xb0) dims the
        // screen behind its buttons.
        map_pop.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    public void dismiss() {
        if (map_pop != null) {
            map_pop.dismiss();
        }
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Any error other than NO_ERROR, including a null result, ends here with a toast.
        if (result == null ||
                result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(MapActivity.this, "抱歉，未找到结果",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            Toast.makeText(MapActivity.this, "抱歉，未找到结果",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {

            // The overlay is kept in routeOverlay and registered as the marker-click listener, so
            // marker taps go to it; the first route line is drawn and the map zoomed to fit it.
            MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
            routeOverlay = overlay;
            mBaiduMap.setOnMarkerClickListener(overlay);
            DrivingRouteLine routeLine = result.getRouteLines().get(0);

            overlay.setData(routeLine);
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {

    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // mapView is nulled in onDestroy, so this check drops fixes that arrive after the
            // activity is destroyed.
            if (bdLocation!= null && mapView != null){
                if (first){
                    first = false;
                    locLa = String.valueOf(bdLocation.getLatitude());
                    locLo = String.valueOf(bdLocation.getLongitude());
                    loc  = new LatLng(bdLocation.getLatitude(),
                            bdLocation.getLongitude());
                    city = bdLocation.getCity();
                    locAddr = bdLocation.getAddrStr();

                    // Geocoding needs a city; with no city in the fix, no destination is resolved
                    // and no route is searched until the next refresh.
                    if (city != null && !"".equals(city)){
                        mCoder.geocode(new GeoCodeOption().city(city)
                                .address(address));
                    }
                }
            }
        }

    }

    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {

            // On a null result or one with no location, la, lo and point keep their earlier
            // values.
            if (result == null || result.getLocation() == null) {
                return;
            }

            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                double ma = result.getLocation().latitude;
                double mo = result.getLocation().longitude;


                Log.d("TAG","la"+ma);
                Log.d("TAG","lo"+mo);

                // Stored as strings for the marker intent; point keeps the numeric form for the
                // route search.
                la = String.valueOf(ma);
                lo = String.valueOf(mo);

                point = new LatLng(ma,mo);
                SearchButtonProcess();
            }

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        }
    };

    /**
     * Builds a route request from the user's position to the encoded address and sets the target
     * package so only that app handles it; a parse or launch failure shows a toast instead of
     * crashing.
     */
    public void goToGaode(String addr) {

        StringBuffer stringBuffer  = new StringBuffer ("androidamap://route?sourceApplication=softname")
                .append("&sname=我的位置").append("&dname=").append(Uri.encode(addr))
                .append("&dev=0")
                .append("&m=0")
                .append("&t=0");
        try {
            Intent intent = Intent.getIntent(stringBuffer.toString());
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "地址解析错误", Toast.LENGTH_SHORT).show();
        }

    }
    private void goToGaode(String lat,String lng){
        StringBuffer stringBuffer = new StringBuffer()
                .append("androidamap://route?sourceApplication=")
                .append("amap")
                .append("&dlat=").append(lat)
                .append("&dlon=").append(lng)
                .append("&dev=").append(0)
                .append("&t=").append(0);
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view must follow the activity lifecycle, so resume and pause are forwarded to
        // it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the map view is destroyed and nulled, which the listener's
        // null check relies on; the geocoder and route search are destroyed after.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        mCoder.destroy();
        mSearch.destroy();
        super.onDestroy();

    }

    // 定制RouteOverly
    private DrivingRouteOverlay routeOverlay;
}
