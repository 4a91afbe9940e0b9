/*
 * Adds each map entry as an encoded query parameter to the URI, keeping the existing parameters,
 * in the map's iteration order.
 */
package app.util4;

import android.net.Uri;

import java.util.Map;

/**
 * 拼地址的常用方法
 */
public class UrlUtils {

    public static String appendParams(String uri, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(uri).buildUpon();
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build().toString();
    }
}
