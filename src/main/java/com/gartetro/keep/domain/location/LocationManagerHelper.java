/*
 * Wraps the AMap location and search SDKs and two HTTP lookups to turn device fixes and
 * coordinates into LocationInfoEntity results. requestLocation starts a one-shot battery-saving
 * fix. onLocationChanged then either fills the shared locationInfoEntity for a place inside China
 * and starts a nearby POI search, or asks the outside-China service in getCountry. In both cases
 * it reports through onLocationResult and destroys the client. searchLocation reverse-geocodes a
 * given point into the same shared entity and reports through onSearchLocationResult, falling back
 * to getCountryForTest when no city code comes back. A separate path returns bare coordinates,
 * optionally from a cache, and queryPoiListFromServer builds a POI list from the app's own
 * service; the callbacks call the stored listeners directly, so each must be set before its
 * request starts.
 */
package com.gartetro.keep.domain.location;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.RR;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.http.RestDataSource;
import com.gartetro.keep.data.http.service.SocialService;
import com.gartetro.keep.data.model.cityinfo.LocationCacheEntity;
import com.gartetro.keep.data.model.cityinfo.LocationInfo;
import com.gartetro.keep.data.model.cityinfo.LocationInfoEntity;
import com.gartetro.keep.data.model.cityinfo.PoiListEntity;
import com.gartetro.keep.data.model.cityinfo.SimpleLocationInfo;
import com.gartetro.keep.data.preference.provider.SystemDataProvider;
import com.gartetro.keep.domain.R;
import com.gartetro.keep.domain.utils.CaughtReportHandler;
import com.gartetro.keep.domain.utils.MVPLocationDebugView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the listener for location fixes, POI searches and reverse geocoding, so each
 * instance keeps one stored listener per kind of request; a later request of the same kind
 * replaces that listener, and any result still pending is delivered to the newer one.
 */
public class LocationManagerHelper implements AMapLocationListener,
    PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Compared with nation codes from the servers and written into every entity built for a place
     * inside China; in queryPoiListFromServer any other value, including null, marks the entity as
     * abroad.
     */
    public static final String NATION_CODE_CHINA = "156";
    /**
     * Matched exactly against the AMap country string to decide whether a fix is inside China; a
     * null or different country sends the fix to getCountry instead.
     */
    public static final String STRING_CHINA = "中国";

    /**
     * Radius passed to the reverse-geocode query in searchLocation, far smaller than the 5000
     * bound used for POI searches.
     */
    private static final float SEARCH_RADIUS = 200.0f;

    /**
     * Created lazily by requestLocation and set back to null by destroyLocationClient, which runs
     * after every handled fix, so each request normally builds a fresh client.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Receives both the fix from requestLocation and, later, the nearby POI list; replaced on
     * every requestLocation call.
     */
    private OnLocationResult onLocationResult;
    /**
     * Set by searchLocation and read only by the reverse-geocode callback and the
     * getCountryForTest fallback it triggers.
     */
    private OnLocationResult onSearchLocationResult;
    /**
     * One mutable entity shared by the AMap fix path, getCountry and searchLocation; listeners
     * receive this same object, so a later request overwrites fields of an entity a caller may
     * still hold.
     */
    private LocationInfoEntity locationInfoEntity;

    private Context context;
    /**
     * POI category string read from resources once at construction and passed with the keyword to
     * every AMap POI query.
     */
    private String queryType;
    /**
     * Replaced by every successful POI search, which fills it and puts a current-place entry at
     * index 0.
     */
    private List<LocationInfoEntity> poiResults;
    /**
     * Raw AMap POI items from the last successful search, kept after their first four are
     * converted into entities.
     */
    private List<PoiItem> pois;

    /**
     * Callback for requestLocation and searchLocation; onLocation receives null on every failure
     * path, and onPoiResult is reached only after an in-China fix whose POI search returns code 0.
     */
    public interface OnLocationResult {
        void onLocation(LocationInfoEntity locationInfoEntity);
        void onPoiResult(List<LocationInfoEntity> poiResults);
    }

    /**
     * Callback for the coordinates-only request; errorCode is 0 for a cached or successful fix,
     * and when the SDK delivers no location object the code is 10 with no coordinates set.
     */
    public interface OnSimpleLocationResult {
        void onLocationResult(SimpleLocationInfo simpleLocationInfo);
    }

    /**
     * Receives one server POI response three ways, in this order: the raw location, the raw POI
     * list, then the converted list with a current-place entry at index 0.
     */
    public interface OnServerPoiResultListener {
        void onServerLocationResult(PoiListEntity.DataEntity.LocationEntity location);
        void onServerPoiResult(List<PoiListEntity.DataEntity.PoisEntity> pois);
        void onLocationInfoPoiResult(List<LocationInfoEntity> poiResults);
    }

    /**
     * The POI type string is read through RR here, so resources must be available at construction;
     * no location client is built until the first request.
     */
    public LocationManagerHelper(Context context) {
        this.context = context;
        locationInfoEntity = new LocationInfoEntity();
        queryType = RR.getString(R.string.query_poi_type);
        poiResults = new ArrayList<>();
    }

    /**
     * @param context activity
     * @deprecated 改成直接 new
     */
    @Deprecated
    public static LocationManagerHelper getInstance(Context context) {
        // Builds a new helper on each call rather than returning a shared one, and keeps the
        // application context so an activity passed in is not held by the helper.
        return new LocationManagerHelper(context.getApplicationContext());
    }

    /**
     * 请求定位
     *
     * @param onLocationResult 定位返回
     */
    public void requestLocation(OnLocationResult onLocationResult) {
        // A client left from an earlier call is reused only while destroyLocationClient has not
        // yet run; after a handled fix the field is null, so a new one-shot battery-saving client
        // is built.
        if (locationClient == null) {
            locationClient = getLocationClientWithOnceAndNoGps();
        }

        this.onLocationResult = onLocationResult;

        // The listener is set on every call because destroyLocationClient unregisters it before
        // discarding the client.
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    public void requestLocationWithNoAddressInfo(final boolean needCacheLocation, final SystemDataProvider systemDataProvider, final OnSimpleLocationResult onSimpleLocationResult) {
        // With a usable cache the caller is answered synchronously with errorCode 0 and no
        // accuracy, and no client is created; without a cache, or when caching is not wanted, a
        // live fix is requested.
        if (needCacheLocation) {
            LocationCacheEntity locationCache = CommonLocationCacheHelper.getLocationCache(systemDataProvider);
            if (locationCache != null) {
                SimpleLocationInfo simpleLocationInfo = new SimpleLocationInfo();
                simpleLocationInfo.setLatitude(locationCache.getLatitude());
                simpleLocationInfo.setLongitude(locationCache.getLongitude());
                simpleLocationInfo.setErrorCode(0);
                onSimpleLocationResult.onLocationResult(simpleLocationInfo);
                return;
            }
        }
        requestLocationWithNoAddressInfo(systemDataProvider, onSimpleLocationResult);
    }

    private void requestLocationWithNoAddressInfo(final SystemDataProvider systemDataProvider, final OnSimpleLocationResult onSimpleLocationResult) {
        // Uses a local client instead of the shared field, so this path never touches
        // onLocationResult, locationInfoEntity or locationClient and can run alongside
        // requestLocation.
        final AMapLocationClient simpleLocationClient = getLocationClientWithNoAddressInfo();
        simpleLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                SimpleLocationInfo simpleLocationInfo = new SimpleLocationInfo();
                // Coordinates, accuracy and error code are copied even for a failed fix, so
                // callers must check errorCode before trusting the position.
                if (aMapLocation != null) {
                    simpleLocationInfo.setLatitude(aMapLocation.getLatitude());
                    simpleLocationInfo.setLongitude(aMapLocation.getLongitude());
                    simpleLocationInfo.setAccuracy(aMapLocation.getAccuracy());
                    simpleLocationInfo.setErrorCode(aMapLocation.getErrorCode());
                    // Only a fix with errorCode 0 refreshes the cache, tagged as battery-saving,
                    // so a failed fix never replaces a cached position.
                    if (aMapLocation.getErrorCode() == 0) {
                        CommonLocationCacheHelper.updateLocationCache(systemDataProvider, aMapLocation.getLatitude(), aMapLocation.getLongitude(),
                                "batterySaving");
                    }
                } else {
                    simpleLocationInfo.setErrorCode(10);
                }

                onSimpleLocationResult.onLocationResult(simpleLocationInfo);

                // The client is stopped and destroyed inside its own callback, after the caller is
                // answered, since no field keeps a reference to it.
                simpleLocationClient.stopLocation();
                simpleLocationClient.onDestroy();
            }
        });
        simpleLocationClient.startLocation();
    }

    /**
     * 销毁定位
     */
    public void destroyLocationClient() {
        // Does nothing when no client exists, so the repeated calls made after an asynchronous
        // country lookup have no effect.
        if (null != locationClient) {
            //如果AMapLocationClient是在当前Activity实例化的，
            //在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
            locationClient.onDestroy();
            locationClient = null;
        }
    }


    /**
     * 初始化单次低功耗定位
     *
     * @return 定位客户端的对象
     */
    public AMapLocationClient getLocationClientWithOnceAndNoGps() {
        return getLocationClientWithOnce(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
    }

    /**
     * Returns a one-shot client with mock locations disabled; it is neither started nor given a
     * listener, so the caller must do both.
     */
    public AMapLocationClient getLocationClientWithOnce(AMapLocationClientOption.AMapLocationMode locationMode) {
        //初始化定位
        AMapLocationClient aMapLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        //设置定位模式
        aMapLocationClientOption.setLocationMode(locationMode);
        //设置是否只定位一次,默认为false
        aMapLocationClientOption.setOnceLocation(true);
        aMapLocationClientOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        return aMapLocationClient;
    }

    /**
     * 低功耗单次定位，不返回地址信息
     *
     * @return 定位客户端的对象
     */
    public AMapLocationClient getLocationClientWithNoAddressInfo() {
        //初始化定位
        AMapLocationClient aMapLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否只定位一次,默认为false
        aMapLocationClientOption.setOnceLocation(true);
        aMapLocationClientOption.setMockEnable(false);
        // Unlike getLocationClientWithOnce, this client asks for no address, which is why its only
        // user copies just coordinates, accuracy and error code.
        aMapLocationClientOption.setNeedAddress(false);
        //给定位客户端对象设置定位参数
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        return aMapLocationClient;
    }

    /**
     * 从服务器获取附近poi信息
     */
    public void queryPoiListFromServer(SocialService socialService, double lat, double lon, Integer limit,
        final OnServerPoiResultListener simplePoiResultListener) {
        // Only success is overridden here, so on a failed call the listener receives nothing from
        // this method.
        socialService.getPoiList(lat, lon, limit).enqueue(new KeepCallback<PoiListEntity>() {
            @Override
            public void success(PoiListEntity result) {
                List<LocationInfoEntity> poiResults = new ArrayList<>();
                List<PoiListEntity.DataEntity.PoisEntity> poiList = result.getData().getPois();
                PoiListEntity.DataEntity.LocationEntity location = result.getData().getLocation();
                // Each server POI becomes an entity whose coordinates and name come from the POI
                // but whose address fields all come from the one shared location.
                for (int i = 0; i < poiList.size(); i++) {
                    PoiListEntity.DataEntity.PoisEntity poi = poiList.get(i);
                    LocationInfoEntity entity = getLocationInfoEntity(location, poi);
                    poiResults.add(entity);
                }
                // The current-place entry uses the query coordinates lat and lon rather than the
                // server location's, with the city as its name and the current-place string as its
                // street; for two server POIs the final list is current place, first POI, second
                // POI.
                LocationInfoEntity entity = new LocationInfoEntity();
                entity.setAbroad(!NATION_CODE_CHINA.equals(location.getNationCode()));
                entity.setCountry(location.getCountry());
                entity.setLatitude(lat);
                entity.setLongitude(lon);
                entity.setCity(location.getCity());
                entity.setStreet(RR.getString(R.string.location_current_place));
                entity.setPoiName(location.getCity());
                entity.setSimple(true);
                entity.setCityCode(location.getCityCode());
                entity.setNationCode(location.getNationCode());
                poiResults.add(0, entity);
                // The listener methods run in a fixed order, so onLocationInfoPoiResult can rely
                // on the two raw callbacks having already run.
                simplePoiResultListener.onServerLocationResult(location);
                simplePoiResultListener.onServerPoiResult(poiList);
                simplePoiResultListener.onLocationInfoPoiResult(poiResults);
            }
        });
    }

    /**
     * Marks the entity abroad whenever the nation code is not exactly the China constant; the
     * street comes from the location's address, not from the POI.
     */
    @NonNull private LocationInfoEntity getLocationInfoEntity(PoiListEntity.DataEntity.LocationEntity location,
        PoiListEntity.DataEntity.PoisEntity poi) {
        LocationInfoEntity entity = new LocationInfoEntity();
        entity.setAbroad(!NATION_CODE_CHINA.equals(location.getNationCode()));
        entity.setCountry(location.getCountry());
        entity.setSimple(false);
        entity.setProvince(location.getProvince());
        entity.setCity(location.getCity());
        entity.setDistrict(location.getDistrict());
        entity.setStreet(location.getAddress());
        entity.setCityCode(location.getCityCode());
        entity.setNationCode(location.getNationCode());
        entity.setLatitude(poi.getLatitude());
        entity.setLongitude(poi.getLongitude());
        entity.setPoiName(poi.getName());
        return entity;
    }


    @Override
    public void onLocationChanged(AMapLocation loc) {
        locationChangedResult(loc);
    }

    /**
     * 定位成功/失败回调
     *
     * @param loc 定位到的经纬度结果
     */
    private void locationChangedResult(AMapLocation loc) {
        // The final destroyLocationClient runs on every branch, including right after the
        // asynchronous getCountry request is sent, so the client is gone before that lookup
        // answers.
        if (null != loc) {
            if (loc.getErrorCode() == 0) {
                // Inside China the POI search is started first and onLocation is called
                // immediately after it, so the fix reaches the caller before onPoiResult; the
                // street serves as the search keyword.
                if (loc.getCountry() != null && loc.getCountry().equals(STRING_CHINA)) {
                    locationInfoEntity.setAbroad(false);
                    locationInfoEntity.setCountry(loc.getCountry());
                    locationInfoEntity.setProvince(loc.getProvince());
                    locationInfoEntity.setCity(loc.getCity());
                    locationInfoEntity.setDistrict(loc.getDistrict());
                    locationInfoEntity.setLatitude(loc.getLatitude());
                    locationInfoEntity.setLongitude(loc.getLongitude());
                    locationInfoEntity.setPoiName(loc.getPoiName());
                    locationInfoEntity.setStreet(loc.getStreet());
                    locationInfoEntity.setCityCode(loc.getCityCode());
                    locationInfoEntity.setAdCode(loc.getAdCode());
                    locationInfoEntity.setNationCode(NATION_CODE_CHINA);
                    queryPoi(loc.getStreet());
                    onLocationResult.onLocation(locationInfoEntity);
                } else {
                    //查询境外位置，获取国家信息
                    getCountry(loc.getLatitude(), loc.getLongitude());
                }
            } else {
                // Codes 12 and 13 show toasts and any other code goes to the crash report with its
                // code and message; in every case the caller then receives null.
                if (loc.getErrorCode() == 12) {
                    ToastUtils.show(RR.getString(R.string.location_none));
                } else if (loc.getErrorCode() == 13) {
                    ToastUtils.show(R.string.location_none_network);
                } else {
                    CaughtReportHandler.caughtReport(LocationManagerHelper.class, "locationChangedResult", "errorCode " + loc.getErrorCode() + " errorInfo " + loc.getErrorInfo());
                }
                //定位失败，
                onLocationResult.onLocation(null);
            }
        } else {
            onLocationResult.onLocation(null);
        }
        destroyLocationClient();
    }

    /**
     * Centers the search on the coordinates just written into the shared entity, so it must be
     * called after those setters run.
     */
    private void queryPoi(String keyWord) {
        double latitude = locationInfoEntity.getLatitude();
        double longitude = locationInfoEntity.getLongitude();
        queryPoi(keyWord, latitude, longitude);
    }

    /**
     * 查询附近PoI
     *
     * @param keyWord 查询关键字
     * @param latitude 纬度
     * @param longitude 经度
     */
    private void queryPoi(String keyWord, double latitude, double longitude) {
        //构造检索条件，参数分别表示查询关键字、POI分类
        PoiSearch.Query query = new PoiSearch.Query(keyWord, queryType);
        //设置单页最多返回多少条poi结果
        query.setPageSize(50);

        //实例化一个PoiSearch对象
        PoiSearch poiSearch = new PoiSearch(context, query);
        //设置周边搜索的中心点以及区域,第一个入参是中心点坐标，第二个入参是范围，单位：米
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 5000));

        // Results arrive in onPoiSearched on this instance, which reads the shared entity again,
        // so a request that changes it before the search answers changes the current-place entry.
        poiSearch.setOnPoiSearchListener(this);
        //异步搜索
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only result code 0 is handled; any other code leaves the listener without a call to
        // onPoiResult.
        if (i == 0) {
            poiResults = new ArrayList<>();
            pois = poiResult.getPois();
            // Keeps at most the first four POIs: with ten results j runs from 0 to 3, with two it
            // runs 0 and 1, with none the loop is skipped.
            for (int j = 0; j < (pois.size() >= 4 ? 4 : pois.size()); j++) {
                LocationInfoEntity entity = new LocationInfoEntity();
                entity.setAbroad(false);
                entity.setCountry(STRING_CHINA);
                entity.setSimple(false);
                entity.setProvince(pois.get(j).getProvinceName());
                entity.setCity(pois.get(j).getCityName());
                entity.setDistrict(pois.get(j).getAdName());
                entity.setLatitude(pois.get(j).getLatLonPoint().getLatitude());
                entity.setLongitude(pois.get(j).getLatLonPoint().getLongitude());
                entity.setPoiName(pois.get(j).getTitle());
                entity.setStreet(pois.get(j).getSnippet());
                entity.setCityCode(pois.get(j).getCityCode());
                entity.setAdCode(pois.get(j).getAdCode());
                entity.setNationCode(NATION_CODE_CHINA);
                poiResults.add(entity);
            }

            // The current-place entry copies the shared fix's coordinates, city and city code, so
            // the list handed to onPoiResult holds between one and five entries.
            LocationInfoEntity entity = new LocationInfoEntity();
            entity.setCountry(STRING_CHINA);
            entity.setLatitude(locationInfoEntity.getLatitude());
            entity.setLongitude(locationInfoEntity.getLongitude());
            entity.setCity(locationInfoEntity.getCity());
            entity.setStreet(RR.getString(R.string.location_current_place));
            entity.setPoiName(locationInfoEntity.getCity());
            entity.setSimple(true);
            entity.setCityCode(locationInfoEntity.getCityCode());
            entity.setNationCode(NATION_CODE_CHINA);
            poiResults.add(0, entity);
            onLocationResult.onPoiResult(poiResults);
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i) {

    }


    /**
     * 查询境外位置的国家信息
     *
     * @param latitude 纬度
     * @param longitude 经度
     */
    private void getCountry(final double latitude, final double longitude) {
        // Coordinates are sent as one "latitude,longitude" string; 48.856374 and 2.337275 become
        // "48.856374,2.337275".
        String location = latitude + "," + longitude;

        RestDataSource.getNonKeepService().getPoiOutsideChina(location, "YOUR_MAP_API_KEY")
            .enqueue(new Callback<LocationInfo>() {
                @Override
                public void onResponse(Call<LocationInfo> call, Response<LocationInfo> response) {
                    // The fields are filled only when status is 0 and address_component is
                    // present. On every other path, and on failure, a toast is shown and
                    // onLocation receives null, as in the AMap failure branch.
                    if (response.isSuccessful()) {
                        LocationInfo locationInfo = response.body();
                        if ((locationInfo.getStatus() == 0) && (locationInfo.getResult().getAddress_component() != null)) {
                            locationInfoEntity.setAbroad(true);
                            locationInfoEntity
                                .setCountry(locationInfo.getResult().getAddress_component().getNation());
                            locationInfoEntity
                                .setStreet(locationInfo.getResult().getAddress_component().getStreet());
                            // A missing first or second administrative level becomes an empty
                            // string, so province and city are never null after this branch.
                            String province = "";
                            if (locationInfo.getResult().getAddress_component().getAd_level_1() != null) {
                                province = locationInfo.getResult().getAddress_component().getAd_level_1();
                            }
                            locationInfoEntity.setProvince(province);
                            String city = "";
                            if (locationInfo.getResult().getAddress_component().getAd_level_2() != null) {
                                city = locationInfo.getResult().getAddress_component().getAd_level_2();
                            }
                            locationInfoEntity.setCity(city);
                            locationInfoEntity.setLatitude(latitude);
                            locationInfoEntity.setLongitude(longitude);
                            // The nation code comes from ad_info rather than address_component,
                            // and the AMap-only fields are emptied so values from an earlier
                            // in-China fix do not linger in the shared entity.
                            locationInfoEntity.setNationCode(locationInfo.getResult().getAd_info().getNation_code());
                            locationInfoEntity.setCityCode("");
                            locationInfoEntity.setDistrict("");
                            locationInfoEntity.setPoiName("");
                            locationInfoEntity.setAdCode("");
                            onLocationResult.onLocation(locationInfoEntity);
                        } else {
                            ToastUtils.show(R.string.location_none);
                            onLocationResult.onLocation(null);
                        }
                    } else {
                        ToastUtils.show(R.string.location_none);
                        onLocationResult.onLocation(null);
                    }
                    destroyLocationClient();
                }

                @Override
                public void onFailure(Call<LocationInfo> call, Throwable t) {
                    ToastUtils.show(R.string.location_none);
                    onLocationResult.onLocation(null);
                    destroyLocationClient();
                }
            });
    }

    /**
     * 调试函数
     *
     * @param context 上下文
     * @param onLocationResult  定位结果回调
     */
    public void debugLocation(Context context, final MVPLocationDebugView view, final OnLocationResult onLocationResult) {
        // Positions in this array map to the switch cases below, so adding or reordering names
        // needs the same change to the case numbers.
        final String[] location = {"自动定位", "手动输入", "美国华盛顿", "俄罗斯", "法国", "德国", "意大利", "曼谷", "日本", "老挝", "新加坡", "美国密苏里州", "美国堪萨斯", "澳大利亚", "重庆", "四川省德阳市什邡市", "台湾", "香港" };
        AlertDialog alertDialog = new AlertDialog.Builder(context)
            .setItems(location, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            // Position 0 runs a real device fix; positions 2 and above
                            // reverse-geocode fixed coordinates through searchLocation.
                            requestLocation(onLocationResult);
                            break;
                        case 1:
                            // Position 1 only asks the view for coordinates; this method does not
                            // pass them on.
                            view.inputLatitudeAndLongitude();
                            break;
                        case 2:
                            searchLocation(47.960502, -118.894043, onLocationResult); //美国华盛顿
                            break;
                        case 3:
                            searchLocation(55.756674, 37.629141, onLocationResult); //俄罗斯
                            break;
                        case 4:
                            searchLocation(48.856374, 2.337275, onLocationResult); //法国
                            break;
                        case 5:
                            searchLocation(52.519005, 13.400958, onLocationResult); //德国
                            break;
                        case 6:
                            searchLocation(44.840291, 9.755859, onLocationResult); //意大利
                            break;
                        case 7:
                            searchLocation(13.776466, 100.639923, onLocationResult); //曼谷
                            break;
                        case 8:
                            searchLocation(35.161875, 137.285161, onLocationResult); //日本
                            break;
                        case 9:
                            searchLocation(19.841165, 102.56806, onLocationResult); //老挝
                            break;
                        case 10:
                            searchLocation(1.323309, 103.843196, onLocationResult); //新加坡
                            break;
                        case 11:
                            searchLocation(37.560294, -92.492676, onLocationResult); //美国密苏里州
                            break;
                        case 12:
                            searchLocation(37.398837, -96.308552, onLocationResult); //美国堪萨斯
                            break;
                        case 13:
                            searchLocation(-23.317735, 133.673250, onLocationResult); //澳大利亚
                            break;
                        case 14:
                            searchLocation(29.590293, 106.492113, onLocationResult); //重庆
                            break;
                        case 15:
                            searchLocation(31.140385, 104.119622, onLocationResult); //四川省德阳市什邡市
                            break;
                        case 16:
                            searchLocation(23.954436, 121.586783, onLocationResult); //台湾
                            break;
                        case 17:
                            searchLocation(22.299061, 114.172628, onLocationResult); //香港
                            break;
                    }
                }
            })
            .create();

        // Tapping outside the dialog closes it without choosing, and then no request is made.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * 调试函数
     *
     * @param latitude 纬度
     * @param longitude 经度
     * @param onLocationResult  定位结果回调
     */
    public void getCountryForTest(final double latitude, final double longitude, final OnLocationResult onLocationResult) {
        // Same request and parsing as getCountry, but it fills a new local entity and answers the
        // given listener, leaving the shared entity and onLocationResult untouched.
        String location = latitude + "," + longitude;
        final LocationInfoEntity locationEntity = new LocationInfoEntity();

        RestDataSource.getNonKeepService().getPoiOutsideChina(location, "YOUR_MAP_API_KEY")
            .enqueue(new Callback<LocationInfo>() {
                @Override
                public void onResponse(Call<LocationInfo> call, Response<LocationInfo> response) {
                    if (response.isSuccessful()) {
                        LocationInfo locationInfo = response.body();
                        if ((locationInfo.getStatus() == 0) && (locationInfo.getResult().getAddress_component() != null)) {
                            locationEntity.setAbroad(true);
                            locationEntity
                                .setCountry(locationInfo.getResult().getAddress_component().getNation());
                            locationEntity.setStreet(locationInfo.getResult().getAddress_component().getStreet());
                            String province = "";
                            if (locationInfo.getResult().getAddress_component().getAd_level_1() != null) {
                                province = locationInfo.getResult().getAddress_component().getAd_level_1();
                            }
                            locationEntity.setProvince(province);
                            String city = "";
                            if (locationInfo.getResult().getAddress_component().getAd_level_2() != null) {
                                city = locationInfo.getResult().getAddress_component().getAd_level_2();
                            }
                            locationEntity.setCity(city);
                            locationEntity.setLatitude(latitude);
                            locationEntity.setLongitude(longitude);
                            locationEntity.setNationCode(locationInfo.getResult().getAd_info().getNation_code());
                            locationEntity.setCityCode("");
                            locationEntity.setDistrict("");
                            locationEntity.setPoiName("");
                            locationEntity.setAdCode("");
                            onLocationResult.onLocation(locationEntity);
                        } else {
                            ToastUtils.show(R.string.location_none);
                            onLocationResult.onLocation(null);
                        }
                    } else {
                        ToastUtils.show(R.string.location_none);
                        onLocationResult.onLocation(null);
                    }
                    destroyLocationClient();
                }

                @Override
                public void onFailure(Call<LocationInfo> call, Throwable t) {
                    ToastUtils.show(R.string.location_none);
                    onLocationResult.onLocation(null);
                    destroyLocationClient();
                }
            });
    }


    /**
     * 判断一个城市是否是直辖市
     *
     * @param code 城市对应的地区码
     */
    public static boolean isMunicipality(String code) {
        // True only for an exact match with one of the four listed codes; null or any other string
        // gives false.
        return "010".equals(code) || "021".equals(code) || "022".equals(code) || "023".equals(code);
    }

    /**
     * 逆地理编码，即经纬度获取地址
     *
     * @param latitude 纬度
     * @param longitude 经度
     * @param onLocationResult  定位结果回调
     */
    public void searchLocation(double latitude, double longitude, OnLocationResult onLocationResult) {
        // Kept in a field separate from requestLocation's listener, so a reverse-geocode does not
        // redirect a pending device fix.
        this.onSearchLocationResult = onLocationResult;
        //逆地址编码
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(this);
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        //第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, SEARCH_RADIUS, "autonavi");
        // The point is written into the shared entity before the asynchronous query, because the
        // callback reads it back from there for the abroad fallback.
        locationInfoEntity.setLatitude(latitude);
        locationInfoEntity.setLongitude(longitude);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A missing result or address is reported as null, and rCode is not read.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            onSearchLocationResult.onLocation(null);
            return;
        }
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
        // An empty or null city code sends the lookup to getCountryForTest with the stored point
        // and the same listener.
        if (TextUtils.isEmpty(address.getCityCode())) {
            //查询境外位置，获取国家信息
            getCountryForTest(locationInfoEntity.getLatitude(), locationInfoEntity.getLongitude(), onSearchLocationResult);
        } else {
            locationInfoEntity.setAbroad(false);
            locationInfoEntity.setCountry(STRING_CHINA);
            locationInfoEntity.setProvince(address.getProvince());
            // When the city is empty the province stands in, so a result with only a province
            // reports that name as both province and city.
            locationInfoEntity.setCity(TextUtils.isEmpty(address.getCity()) ? address.getProvince() : address.getCity());
            locationInfoEntity.setDistrict(address.getDistrict());
            locationInfoEntity.setStreet("");
            // Street is cleared, and the first nearby POI title becomes the name, or an empty
            // string when the list is null or empty.
            locationInfoEntity.setPoiName(CollectionUtils.isEmpty(address.getPois()) ? "" : address.getPois().get(0).getTitle());
            locationInfoEntity.setCityCode(address.getCityCode());
            locationInfoEntity.setAdCode(address.getAdCode());
            locationInfoEntity.setNationCode(NATION_CODE_CHINA);
            onSearchLocationResult.onLocation(locationInfoEntity);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Implements every callback with an empty body, so callers can subclass it and override only
     * the results they need.
     */
    public static class OnSimplePoiResultListener implements OnServerPoiResultListener {
        @Override public void onServerLocationResult(PoiListEntity.DataEntity.LocationEntity location) {

        }

        @Override public void onServerPoiResult(List<PoiListEntity.DataEntity.PoisEntity> pois) {

        }

        @Override public void onLocationInfoPoiResult(List<LocationInfoEntity> poiResults) {

        }
    }
}
