/*
 * Static helpers that split a URI string into its decoded query parameters, or into its path minus
 * the leading slash.
 */
package com.gartetro.androidtv.utils.schema;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SchemaParseUtil {

    /**
     * Returns null for a null or empty string, but an empty map when the URI has no query.
     */
    public static Map<String, String> parseParams(String uri) {
        Map<String, String> params = null;

        if (!TextUtils.isEmpty(uri)) {
            Uri cPath = Uri.parse(uri);
            params = parserParameters(cPath.getEncodedQuery());
        }

        return params;
    }

    private static Map<String, String> parserParameters(String query) {
        Map<String, String> parametersMap = new HashMap<>();
        if (!TextUtils.isEmpty(query)) {
            String[] parameters = query.split("&");
            for (String parameter : parameters) {
                String[] keyValues = parameter.split("=");
                // Pieces without exactly one equals sign are dropped, so "a=1&b&c=2=3" yields only
                // a=1, and a repeated key keeps its last value.
                if (keyValues.length == 2) {
                    parametersMap.put(Uri.decode(keyValues[0]), Uri.decode(keyValues[1]));
                }
            }
        }
        return parametersMap;
    }

    /**
     * Any failure, including a URI with no path, yields an empty string; "/plans/12" gives
     * "plans/12" and "/" gives "".
     */
    public static String getPathWithoutSlash(String uri) {
        String pathWithoutSlash = "";
        try {
            Uri uriTemp = Uri.parse(uri);
            String path = uriTemp.getPath();
            if (path.length() > 1) {
                pathWithoutSlash = path.substring(1, path.length());
            }
        } catch (Exception e) {
            //do nothing
        }
        return pathWithoutSlash;
    }
}
