/*
 * Holds the current outdoor route and a flag that controls showing the route-contributions guide,
 * persisted in the private "outdoor_route" preferences file. updateCurrentRouteData and clearRoute
 * save immediately. The flag setter only changes memory until saveData is called.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.gartetro.keep.data.model.outdoor.route.OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData.RouteData;
import com.gartetro.keep.data.preference.AbstractDataProvider;

public class OutdoorRouteDataProvider extends AbstractDataProvider {

    private static final String SP_NAME = "outdoor_route";
    private static final String SP_KEY_ROUTE_DATA = "route_data";
    private static final String SP_KEY_ROUTE_CONTRIBUTIONS_GUIDE = "routeContributionsGuide";

    public RouteData getRouteData() {
        return routeData;
    }

    private RouteData routeData;
    private boolean shouldShowRouteContributionsGuide;

    public boolean isShouldShowRouteContributionsGuide() {
        return shouldShowRouteContributionsGuide;
    }

    public void setShouldShowRouteContributionsGuide(boolean shouldShowRouteContributionsGuide) {
        this.shouldShowRouteContributionsGuide = shouldShowRouteContributionsGuide;
    }

    public OutdoorRouteDataProvider(Context context) {
        sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        loadData();
    }

    @Override
    public void saveData() {
        // A null route is stored as an empty string, which Gson reads back as null, so clearRoute
        // survives a reload.
        sharedPreferences.edit()
                .putString(SP_KEY_ROUTE_DATA, (routeData == null) ? "" : new Gson().toJson(routeData))
                .putBoolean(SP_KEY_ROUTE_CONTRIBUTIONS_GUIDE, shouldShowRouteContributionsGuide)
                .apply();
    }

    public void updateCurrentRouteData(RouteData routeData) {
        this.routeData = routeData;
        saveData();
    }

    @Override
    protected void loadData() {
        // Defaults to true, so the guide shows until false has been saved.
        shouldShowRouteContributionsGuide = sharedPreferences.getBoolean(SP_KEY_ROUTE_CONTRIBUTIONS_GUIDE, true);

        String routeData = sharedPreferences.getString(SP_KEY_ROUTE_DATA, "");

        // An unreadable entry is ignored and routeData keeps its previous value, which is null
        // when this runs from the constructor.
        try {
            this.routeData = new Gson().fromJson(routeData, RouteData.class);
        } catch (Exception ignore) {

        }
    }

    public void clearRoute(){
        routeData = null;
        saveData();
    }
}
