/*
 * Gets one device location through the AMap location client, turns it into a LocationInfoEntity,
 * and reports it through OnLocationResult. When the country reported with the fix equals the China
 * string, it also searches nearby POIs and later reports a short list. Any other country goes to a
 * remote lookup over Retrofit that fills the same entity. searchLocation reverse geocodes given
 * coordinates for a second listener, and debugLocation offers fixed coordinates from a dialog. The
 * static singleton, context, client and entity are set in init, so getInstance must run first.
 * Each request overwrites the listener fields on the one shared instance, so the latest caller's
 * listener gets every later callback.
 */
package com.gartetro.keep.domain.utils;

import android.app.AlertDialog;
import android.content.Context;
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
import com.gartetro.keep.data.http.RestDataSource;
import com.gartetro.keep.data.model.cityinfo.LocationInfo;
import com.gartetro.keep.data.model.cityinfo.LocationInfoEntity;
import com.gartetro.keep.data.preference.provider.UserInfoDataProvider;
import com.gartetro.keep.domain.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationManagerHelper
        implements
        AMapLocationListener,
        PoiSearch.OnPoiSearchListener,
        GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Written as the nation code on every entity built by the domestic paths. The overseas paths
     * take the code from the service response instead.
     */
    private static final String NATION_CODE_CHINA = "156";
    /**
     * Radius given to RegeocodeQuery in searchLocation. The POI search uses its own bound of 5000
     * instead.
     */
    private static final float SEARCH_RADIUS = 200.0f;
    /**
     * Compared with AMapLocation.getCountry() to pick the domestic path, and stored as the country
     * on domestic POI and reverse-geocode entities.
     */
    private static final String STRING_CHINA = "中国";

    /**
     * Set only by the first requestLocation overload. While it is null, neither path saves the
     * has-location flag, and debugLocation's automatic option passes back whatever value is stored
     * here.
     */
    private UserInfoDataProvider userInfoDataProvider;
    /**
     * Shared by every caller and created on the first init only. Each device request points its
     * callbacks at the singleton again.
     */
    private static AMapLocationClient locationClient = null;

    private List<PoiItem> pois;
    private static List<LocationInfoEntity> poiResults;
    /**
     * Filled in place by the device fix, the overseas lookup and reverse geocoding, then handed to
     * listeners as this same object. A later fill therefore changes an entity a listener already
     * holds, until the next getInstance replaces it.
     */
    private static LocationInfoEntity locationInfoEntity;
    /**
     * Receives onLocation from the device-fix and overseas paths and onPoiResult from POI
     * searches.
     */
    private OnLocationResult onLocationResult;
    /**
     * Used only by the reverse-geocode path, so a searchLocation call does not replace the
     * listener of a pending device request.
     */
    private OnLocationResult onSearchLocationResult;
    private static Context context;
    private static LocationManagerHelper locationManagerHelper;
    /**
     * POI type string read from resources on each init and passed into every POI query.
     */
    private static String queryType;

    /**
     * Every call runs init again, even when the instance already exists. This replaces the static
     * context, shared entity and POI list, so state from an earlier caller does not survive a later
     * getInstance. The location client is created once and reused.
     */
    public static LocationManagerHelper getInstance(Context context) {
        if (locationManagerHelper == null) {
            locationManagerHelper = new LocationManagerHelper();
            init(context);
        } else {
            init(context);
        }
        return locationManagerHelper;
    }

    private static void init(Context mContext) {
        // Only the application context is stored in the static field, so no caller's Activity
        // stays referenced from it.
        context = mContext.getApplicationContext();
        if (locationClient == null) {
            locationClient = getLocationClientWithOnceAndNoGps(context);
        }
        // A fresh entity on every init. Listeners that kept the previous one are no longer written
        // to by later results.
        locationInfoEntity = new LocationInfoEntity();
        queryType = RR.getString(R.string.query_poi_type);
        poiResults = new ArrayList<>();
    }

    /**
     * Starts one fix. The result arrives later in onLocationChanged on this instance, and the same
     * listener may then get onLocation and afterwards onPoiResult.
     */
    public void requestLocation(UserInfoDataProvider userInfoDataProvider, OnLocationResult onLocationResult) {
        this.userInfoDataProvider = userInfoDataProvider;
        this.onLocationResult = onLocationResult;
        // Set on each request because the client is static and would otherwise keep calling
        // whichever listener it was last given.
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    /**
     * Skips the device fix and searches POIs around the given point with an empty keyword, so only
     * onPoiResult can follow. The prepended current-place entry still takes city and coordinates
     * from the shared entity, not from these arguments.
     */
    public void requestLocation(OnLocationResult onLocationResult, double latitude, double longitude) {
        this.onLocationResult = onLocationResult;
        queryPoi("", latitude, longitude);
    }


    /**
     * 默认的定位参数 | 一次定位 | 电量优先 | 不支持卫星定位
     *
     * @return AMapLocationClient
     */
    public static AMapLocationClient getLocationClientWithOnceAndNoGps(Context context) {
        AMapLocationClient locationClient = new AMapLocationClient(context);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // Battery_Saving mode, which the Javadoc above describes as not using satellite
        // positioning.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // One fix per startLocation, so each device request yields a single onLocationChanged
        // callback.
        locationOption.setOnceLocation(true);
        // Mock locations are not accepted.
        locationOption.setMockEnable(false);
        locationClient.setLocationOption(locationOption);
        return locationClient;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        locationChangedResult(aMapLocation);
    }


    private void locationChangedResult(AMapLocation aMapLocation) {
        // Fields are read only when a location exists and its error code is 0.
        if (aMapLocation != null
                && aMapLocation.getErrorCode() == 0) {
            // Any other country name, including a null one, takes the remote lookup by
            // coordinates.
            if (STRING_CHINA.equals(aMapLocation.getCountry())) {
                locationInfoEntity.setAbroad(false);
                locationInfoEntity.setCountry(aMapLocation.getCountry());
                locationInfoEntity.setProvince(aMapLocation.getProvince());
                locationInfoEntity.setCity(aMapLocation.getCity());
                locationInfoEntity.setDistrict(aMapLocation.getDistrict());
                locationInfoEntity.setLatitude(aMapLocation.getLatitude());
                locationInfoEntity.setLongitude(aMapLocation.getLongitude());
                locationInfoEntity.setPoiName(aMapLocation.getPoiName());
                locationInfoEntity.setStreet(aMapLocation.getStreet());
                locationInfoEntity.setCityCode(aMapLocation.getCityCode());
                locationInfoEntity.setAdCode(aMapLocation.getAdCode());
                locationInfoEntity.setNationCode(NATION_CODE_CHINA);
                if (userInfoDataProvider != null) {
                    userInfoDataProvider.setHasLocation(true);
                    userInfoDataProvider.saveData();
                }
                // Must run after the coordinates are stored above, since queryPoi(String) reads
                // them from the entity. It is asynchronous, so onLocation below fires first, and
                // onPoiResult follows only if the search succeeds.
                queryPoi(aMapLocation.getStreet());
                onLocationResult.onLocation(locationInfoEntity);
            } else {
                // The entity is left as it is here. getCountry fills it and calls onLocation when
                // the response arrives.
                getCountry(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        } else {
            // A null location or error 33 shows the location_none message and 30 the no-network
            // message. Any other code shows the SDK's own error text. In each case the listener
            // then gets null.
            if (aMapLocation == null || aMapLocation.getErrorCode() == 33) {
                ToastUtils.show(RR.getString(R.string.location_none));
            } else if (aMapLocation.getErrorCode() == 30) {
                ToastUtils.show(R.string.location_none_network);
            } else {
                ToastUtils.show(aMapLocation.getErrorInfo());
            }
            //定位出错回调给null
            onLocationResult.onLocation(null);
        }
    }


    /**
     * Takes its centre from the shared entity, so whatever fill ran last decides where the search
     * happens.
     */
    private void queryPoi(String keyWord) {
        double latitude = locationInfoEntity.getLatitude();
        double longitude = locationInfoEntity.getLongitude();
        queryPoi(keyWord, latitude, longitude);
    }

    private void queryPoi(String keyword, double latitude, double longitude) {
        // The keyword is combined with the resource type string. The device path passes the street
        // and the coordinate overload passes an empty string.
        PoiSearch.Query query = new PoiSearch.Query(keyword, queryType);
        // Asks for up to 50 results per page, of which onPoiSearched keeps at most four.
        query.setPageSize(50);
        PoiSearch poiSearch = new PoiSearch(context, query);
        // The search is bounded to a radius of 5000 around the given point.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(
                latitude,
                longitude), 5000));
        // The listener is the singleton, so results go to whichever onLocationResult is set when
        // they arrive, not necessarily the one set when the search started.
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    /**
     * Only rCode 0 produces a callback. For any other code the listener hears nothing. At most the
     * first 4 of up to 50 results are kept: 50 hits give 4 entries and 2 hits give 2. The
     * current-city entry then goes in front, so each search's list holds min(n, 4) + 1 items.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == 0) {
            pois = poiResult.getPois();
            poiResults = new ArrayList<>();

            for (int i = 0; i < (pois.size() >= 4 ? 4 : pois.size()); i++) {

                LocationInfoEntity entity = new LocationInfoEntity();
                entity.setAbroad(false);
                entity.setCountry(STRING_CHINA);
                entity.setSimple(false);
                // District takes the POI's area name, poiName its title and street its snippet.
                // Every entry is marked domestic with the China constants.
                entity.setProvince(pois.get(i).getProvinceName());
                entity.setCity(pois.get(i).getCityName());
                entity.setDistrict(pois.get(i).getAdName());
                entity.setLatitude(pois.get(i).getLatLonPoint().getLatitude());
                entity.setLongitude(pois.get(i).getLatLonPoint().getLongitude());
                entity.setPoiName(pois.get(i).getTitle());
                entity.setStreet(pois.get(i).getSnippet());
                entity.setCityCode(pois.get(i).getCityCode());
                entity.setAdCode(pois.get(i).getAdCode());
                entity.setNationCode(NATION_CODE_CHINA);
                // poiResults is replaced at the start of each successful search, so this only
                // holds entries from the current search.
                poiResults.add(entity);
            }

            //添加当前市区
            LocationInfoEntity entity = new LocationInfoEntity();
            // Coordinates, city and city code come from the shared entity rather than the search
            // results. For the coordinate overload they therefore reflect the last fix or geocode.
            entity.setCountry(STRING_CHINA);
            entity.setLatitude(locationInfoEntity.getLatitude());
            entity.setLongitude(locationInfoEntity.getLongitude());
            entity.setCity(locationInfoEntity.getCity());
            entity.setStreet(RR.getString(R.string.location_current_place));
            //当前位置的地点名
            entity.setPoiName(locationInfoEntity.getCity());
            //是否添加当前地点到地点列表
            entity.setSimple(true);
            entity.setCityCode(locationInfoEntity.getCityCode());
            entity.setNationCode(NATION_CODE_CHINA);
            // Index 0 puts the current-city entry first: with 2 hits the list is [current, hit0,
            // hit1].
            poiResults.add(0, entity);
            // The listener gets the list just built. The static field keeps pointing at it until
            // the next successful search or init.
            onLocationResult.onPoiResult(poiResults);
        }
    }


    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i) {

    }

    /**
     * The location string is latitude first: 48.856374, 2.337275 gives "48.856374,2.337275".
     * Status 0 and an address component are both needed. Otherwise a toast is shown and
     * onLocationResult gets null.
     */
    private void getCountry(final double latitude, final double longitude) {
        //海外点检索
        String location = latitude + "," + longitude;
        // Asynchronous Retrofit call. Each branch of onResponse and onFailure ends in exactly one
        // onLocation call on the field listener.
        RestDataSource.getNonKeepService().getPoiOutsideChina(location, "YOUR_MAP_SERVICE_KEY")
                .enqueue(new Callback<LocationInfo>() {
                    @Override
                    public void onResponse(Call<LocationInfo> call, Response<LocationInfo> response) {
                        if (response.isSuccessful()) {
                            LocationInfo locationInfo = response.body();
                            if (locationInfo.getStatus() == 0 && locationInfo.getResult().getAddress_component() != null) {
                                locationInfoEntity.setAbroad(true);
                                locationInfoEntity.setCountry(locationInfo.getResult().getAddress_component().getNation());
                                locationInfoEntity.setStreet(locationInfo.getResult().getAddress_component().getStreet());
                                // Missing first- and second-level admin names become empty
                                // strings, so province and city are never null on this path.
                                String province = locationInfo.getResult().getAddress_component().getAd_level_1() != null ?
                                        locationInfo.getResult().getAddress_component().getAd_level_1() : "";
                                locationInfoEntity.setProvince(province);
                                String city = locationInfo.getResult().getAddress_component().getAd_level_2() != null ?
                                        locationInfo.getResult().getAddress_component().getAd_level_2() : "";
                                locationInfoEntity.setCity(city);
                                // Coordinates come from the request arguments, not from the
                                // response.
                                locationInfoEntity.setLatitude(latitude);
                                locationInfoEntity.setLongitude(longitude);
                                locationInfoEntity.setNationCode(locationInfo.getResult().getAd_info().getNation_code());
                                // Fields with no overseas value are cleared, so values from an
                                // earlier domestic fill do not linger in the shared entity.
                                locationInfoEntity.setCityCode("");
                                locationInfoEntity.setDistrict("");
                                locationInfoEntity.setPoiName("");
                                locationInfoEntity.setAdCode("");
                                // Only this success branch saves the has-location flag. Failure
                                // branches leave it unchanged.
                                if (userInfoDataProvider != null) {
                                    userInfoDataProvider.setHasLocation(true);
                                    userInfoDataProvider.saveData();
                                }
                                onLocationResult.onLocation(locationInfoEntity);

                            } else {
                                ToastUtils.show(R.string.location_none);
                                onLocationResult.onLocation(null);
                            }
                        } else {
                            ToastUtils.show(R.string.location_none);
                            onLocationResult.onLocation(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<LocationInfo> call, Throwable t) {
                        ToastUtils.show(R.string.location_none);
                        onLocationResult.onLocation(null);
                    }
                });
    }

    /**
     * Each tapped index selects its action by position, so items and the switch cases must stay in
     * the same order. Index 0 runs a device fix with the stored provider, index 1 hands off to the
     * view for manual input, and indexes 2 to 17 reverse geocode fixed coordinates. For example,
     * index 4 calls searchLocation(48.856374, 2.337275, listener).
     */
    public void debugLocation(final Context context, final MVPLocationDebugView view, final OnLocationResult listener) {
        final String[] items = new String[]{
                "自动定位"
                , "手动输入"
                , "美国华盛顿"
                , "俄罗斯"
                , "法国"
                , "德国"
                , "意大利"
                , "曼谷"
                , "日本"
                , "老挝"
                , "新加坡"
                , "美国密苏里州"
                , "美国堪萨斯"
                , "澳大利亚"
                , "重庆"
                , "四川省德阳市什邡市"
                , "台湾"
                , "香港"
        };
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            // Uses the same listener for both callbacks, so onPoiResult may also
                            // reach it after onLocation.
                            requestLocation(userInfoDataProvider, listener);
                            break;
                        case 1:
                            view.inputLatitudeAndLongitude();
                            break;
                        case 2:
                            searchLocation(47.960502, -118.894043, listener);
                            break;
                        case 3:
                            searchLocation(55.756674, 37.629141, listener);
                            break;
                        case 4:
                            searchLocation(48.856374, 2.337275, listener);
                            break;
                        case 5:
                            searchLocation(52.519005, 13.400958, listener);
                            break;
                        case 6:
                            searchLocation(44.840291, 9.755859, listener);
                            break;
                        case 7:
                            searchLocation(13.776466, 100.639923, listener);
                            break;
                        case 8:
                            searchLocation(35.161875, 137.285161, listener);
                            break;
                        case 9:
                            searchLocation(19.841165, 102.56806, listener);
                            break;
                        case 10:
                            searchLocation(1.323309, 103.843196, listener);
                            break;
                        case 11:
                            searchLocation(37.560294, -92.492676, listener);
                            break;
                        case 12:
                            searchLocation(37.398837, -96.308552, listener);
                            break;
                        case 13:
                            searchLocation(-23.317735, 133.673250, listener);
                            break;
                        case 14:
                            searchLocation(29.590293, 106.492113, listener);
                            break;
                        case 15:
                            searchLocation(31.140385, 104.119622, listener);
                            break;
                        case 16:
                            searchLocation(23.954436, 121.586783, listener);
                            break;
                        case 17:
                            searchLocation(22.299061, 114.172628, listener);
                            break;
                        default:
                            break;

                    }
                }).create();
        // Tapping outside the dialog closes it without running any case.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * Same request and mapping as getCountry, but it fills a new entity, reports to the given
     * listener and never saves the has-location flag. onRegeocodeSearched calls it when reverse
     * geocoding returns no city code.
     */
    public void getCountryForTest(final double latitude, final double longitude, final OnLocationResult listener) {
        //海外点检索
        String location = latitude + "," + longitude;
        // A local entity means this path never changes the shared one, so earlier results held by
        // other listeners stay as they were.
        final LocationInfoEntity locationEntity = new LocationInfoEntity();
        RestDataSource.getNonKeepService().getPoiOutsideChina(
                location,
                "YOUR_MAP_SERVICE_KEY")
                .enqueue(new Callback<LocationInfo>() {
                    @Override
                    public void onResponse(Call<LocationInfo> call, Response<LocationInfo> response) {
                        if (response.isSuccessful()) {
                            LocationInfo locationInfo = response.body();
                            if (locationInfo.getStatus() == 0 && locationInfo.getResult().getAddress_component() != null) {
                                locationEntity.setAbroad(true);
                                locationEntity.setCountry(locationInfo.getResult().getAddress_component().getNation());
                                locationEntity.setStreet(locationInfo.getResult().getAddress_component().getStreet());
                                String province = locationInfo.getResult().getAddress_component().getAd_level_1() != null ?
                                        locationInfo.getResult().getAddress_component().getAd_level_1() : "";
                                locationEntity.setProvince(province);
                                String city = locationInfo.getResult().getAddress_component().getAd_level_2() != null ?
                                        locationInfo.getResult().getAddress_component().getAd_level_2() : "";
                                locationEntity.setCity(city);
                                locationEntity.setLatitude(latitude);
                                locationEntity.setLongitude(longitude);
                                locationEntity.setNationCode(locationInfo.getResult().getAd_info().getNation_code());
                                locationEntity.setCityCode("");
                                locationEntity.setDistrict("");
                                locationEntity.setPoiName("");
                                locationEntity.setAdCode("");
                                listener.onLocation(locationEntity);
                            } else {
                                ToastUtils.show(R.string.location_none);
                                listener.onLocation(null);
                            }
                        } else {
                            ToastUtils.show(R.string.location_none);
                            listener.onLocation(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<LocationInfo> call, Throwable t) {
                        ToastUtils.show(R.string.location_none);
                        listener.onLocation(null);
                    }
                });
    }

    /**
     * True only for these four exact strings. Null, an empty string or any other code gives false.
     */
    public static boolean isMunicipality(String cityCode) {
        return "010".equals(cityCode) || "021".equals(cityCode) || "022".equals(cityCode) || "023".equals(cityCode);
    }

    //搜索指定经纬度的地址
    public void searchLocation(double latitude, double longitude, OnLocationResult listener) {
        // Replaces any earlier search listener. If two searches overlap, both results go to the
        // later listener.
        this.onSearchLocationResult = listener;
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(this);
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, SEARCH_RADIUS, GeocodeSearch.AMAP);
        // Stored before the asynchronous call because onRegeocodeSearched reads the coordinates
        // back from the shared entity, both for the domestic fill and for the overseas fallback.
        locationInfoEntity.setLatitude(latitude);
        locationInfoEntity.setLongitude(longitude);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // rCode is not checked. Only a missing result or address yields null here.
        if (result == null || result.getRegeocodeAddress() == null) {
            onSearchLocationResult.onLocation(null);
            return;
        }
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        // An empty city code sends the stored coordinates to the overseas lookup. Its result
        // reaches the same listener in a new entity, and the shared one keeps only the
        // coordinates.
        if (TextUtils.isEmpty(regeocodeAddress.getCityCode())) {
            getCountryForTest(locationInfoEntity.getLatitude(), locationInfoEntity.getLongitude(), onSearchLocationResult);
        } else {
            locationInfoEntity.setAbroad(false);
            locationInfoEntity.setCountry(STRING_CHINA);
            locationInfoEntity.setProvince(regeocodeAddress.getProvince());
            // An empty city falls back to the province: with city "" and province P, the city is
            // set to P.
            locationInfoEntity.setCity(TextUtils.isEmpty(regeocodeAddress.getCity()) ? regeocodeAddress.getProvince() : regeocodeAddress.getCity());
            locationInfoEntity.setDistrict(regeocodeAddress.getDistrict());
            // Street is cleared so no street from an earlier fill remains.
            locationInfoEntity.setStreet("");
            // Takes the title of the first nearby POI, or an empty string when there are none.
            locationInfoEntity.setPoiName(CollectionUtils.isEmpty(regeocodeAddress.getPois()) ? "" : regeocodeAddress.getPois().get(0).getTitle());
            locationInfoEntity.setCityCode(regeocodeAddress.getCityCode());
            locationInfoEntity.setAdCode(regeocodeAddress.getAdCode());
            locationInfoEntity.setNationCode(NATION_CODE_CHINA);
            onSearchLocationResult.onLocation(locationInfoEntity);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    /**
     * onLocation gets null on every failure path of the device, overseas and reverse-geocode
     * flows. onPoiResult comes only from successful POI searches, with the current-place entry
     * first.
     */
    public interface OnLocationResult {
        void onLocation(LocationInfoEntity locationInfoEntity);

        void onPoiResult(List<LocationInfoEntity> entities);
    }
}
