/*
 * Writes the names of route entries at each stage of an incremental route redraw: the latest
 * request, what was shown before, the overlap of the two, what must be added, what must be
 * removed, and the full set now drawn. Every line goes to KLog.d under one tag. Five of these
 * methods end with a separator numbered 1 to 5, so calling them in stage order splits the log into
 * labelled sections. Nothing is stored between calls, and each method only reads the list it is
 * given.
 */
package com.gartetro.keep.domain.outdoor.logger;

import com.gartetro.keep.data.model.outdoor.route.OutdoorItemRouteDetailEntity;
import com.gartetro.keep.logger.KLog;

import java.util.List;

/**
 * 路线数据递增绘制log
 */
public class RouteIncrementDrawLogger {
    /**
     * One tag for every method here, so a whole redraw can be filtered out of the log as a single
     * stream.
     */
    private static final String LOG_TAG = "outdoor_route";

    /**
     * 打印当前最新的一次接口数据
     *
     * @param currentRouteDataList 当前最新的一次接口数据
     */
    public static void logNewRequestData(List<OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData.RouteData>
                                                 currentRouteDataList) {
        // The for-each reads the list directly, so a null list throws NullPointerException before
        // anything is logged. An empty list logs only the separator. Each name is concatenated, so
        // a null name prints as "null".
        for (OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData.RouteData routeData : currentRouteDataList) {
            KLog.d(LOG_TAG, "new request route data == " + routeData.getName());
        }
        // The separator number tells which stage the lines above it belong to. Here 1 is the
        // latest request data.
        KLog.d(LOG_TAG, "================= cut line 1 =========================");
    }

    /**
     * 打印上次已显示的数据
     *
     * @param newDrawRouteDataList 上次已显示的路线数据
     */
    public static void logLastShowRouteData(List<OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData.RouteData>
                                                    newDrawRouteDataList) {
        for (OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData.RouteData routeData : newDrawRouteDataList) {
            KLog.d(LOG_TAG, "last show route data == " + routeData.getName());
        }
        // Separator 2 closes the block of previously shown data, which makes it easy to compare
        // against block 1 just above it.
        KLog.d(LOG_TAG, "================= cut line 2 =========================");
    }


    /**
     * 打印当前2次路线数据重叠部分
     *
     * @param twiceCoincidentRouteDataList 当前2次路线数据重叠部分
     */
    public static void logTwiceCoincidentRouteData(List<OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData
            .RouteData> twiceCoincidentRouteDataList) {
        // Each entry in the overlap of the two requests is logged. Those entries appear in both
        // block 1 and block 2, so the three blocks can be checked against each other by name.
        for (OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData.RouteData routeData : twiceCoincidentRouteDataList) {
            KLog.d(LOG_TAG, "twice coincident route data == " + routeData.getName());
        }
        KLog.d(LOG_TAG, "================= cut line 3 =========================");
    }

    /**
     * 打印新增需显示的数据
     *
     * @param newlyRouteDataList 新增需显示的路线数据
     */
    public static void logNewRouteNeedShowData(List<OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData.RouteData>
                                                       newlyRouteDataList) {
        for (OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData.RouteData routeData : newlyRouteDataList) {
            KLog.d(LOG_TAG, "newly route data == " + routeData.getName());
        }
        // Separator 4 follows the entries to be added. It is followed in turn by block 5, the
        // entries to remove.
        KLog.d(LOG_TAG, "================= cut line 4 =========================");
    }

    /**
     * 打印需移除的点数据
     *
     * @param needRemoveRouteDataList 需移除的点数据
     */
    public static void logNeedRemoveRouteData(List<OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData.RouteData>
                                                      needRemoveRouteDataList) {
        for (OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData.RouteData routeData : needRemoveRouteDataList) {
            KLog.d(LOG_TAG, "need remove route data == " + routeData.getName());
        }
        KLog.d(LOG_TAG, "================= cut line 5 =========================");
    }

    /**
     * 打印最新的已显示全部数据
     *
     * @param newDrawRouteDataList 最新的已显示全部数据
     */
    public static void logNewDrawRouteAllData(List<OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData.RouteData>
                                                      newDrawRouteDataList) {
        // Unlike the five methods above, this one writes no separator after its lines. The final
        // drawn list therefore runs straight into whatever is logged next.
        for (OutdoorItemRouteDetailEntity.OutdoorItemRouteDetailData.RouteData routeData : newDrawRouteDataList) {
            KLog.d(LOG_TAG, "new draw route data list == " + routeData.getName());
        }
    }

}
