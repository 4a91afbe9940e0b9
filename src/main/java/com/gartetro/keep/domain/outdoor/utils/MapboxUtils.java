/*
 * Caches the map layer style config as a JSON file at a fixed path. The file is written either
 * from a network-fetched config serialized with Gson, or copied raw from a bundled asset.
 * getMapBoxConfig prefers the file and falls back to parsing the asset. A file that fails to parse
 * is reported and deleted, so later reads go straight to the asset.
 */
package com.gartetro.keep.domain.outdoor.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gartetro.keep.data.model.outdoor.MapBoxLayerConfig;
import com.gartetro.keep.domain.R;
import com.gartetro.keep.domain.utils.CaughtReportHandler;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.domain.utils.file.SdcardUtils;

/**
 * 缓存样式配置文件
 */
public class MapboxUtils {

    private static final String FILE_NAME = "mapbox";
    /**
     * Plain concatenation, so any separator between directory and file name must come from
     * keepPath.
     */
    private static final String FILE_PATH = SdcardUtils.keepPath + FILE_NAME;

    public static void saveMapBoxConfigFromNetwork(MapBoxLayerConfig mapBoxLayerConfig) {
        String data = new Gson().toJson(mapBoxLayerConfig);
        FileUtils.writeStringToFile(FILE_PATH, data);
    }

    public static void saveMapBoxConfigFromAssets(Context context) {
        String data = FileUtils.readAssets(context, context.getString(R.string.mapbox_filename));
        FileUtils.writeStringToFile(FILE_PATH, data);
    }

    public static MapBoxLayerConfig getMapBoxConfig(Context context) {
        MapBoxLayerConfig mapBoxLayerConfig = getMapBoxConfigFromFile();
        // Falls back whenever the file gives no config: nothing was read, or parsing failed and
        // the file was deleted.
        if (mapBoxLayerConfig == null) {
            mapBoxLayerConfig = getMapBoxConfigFromAssets(context);
        }
        return mapBoxLayerConfig;
    }

    public static MapBoxLayerConfig getMapBoxConfigFromFile() {
        MapBoxLayerConfig mapBoxLayerConfig = null;
        String data = FileUtils.readStringFromFile(FILE_PATH);
        if (data != null) {
            try {
                mapBoxLayerConfig = new Gson().fromJson(data, MapBoxLayerConfig.class);
            } catch (JsonSyntaxException e) {
                CaughtReportHandler.caughtReport(e);
                deleteMapBoxConfig();
            }
        }
        return mapBoxLayerConfig;
    }

    private static MapBoxLayerConfig getMapBoxConfigFromAssets(Context context) {
        String data = FileUtils.readAssets(context, context.getString(R.string.mapbox_filename));
        // Unlike the file path, a parse error in the bundled asset is not caught and reaches the
        // caller.
        return new Gson().fromJson(data, MapBoxLayerConfig.class);
    }

    public static void deleteMapBoxConfig() {
        FileUtils.deleteFileSafely(FILE_PATH);
    }
}
