/*
 * Adds a "sign" header to POST requests headed for selected hosts and passes every request on.
 * intercept builds the text to sign in a fixed order: the request body as UTF-8, then the sorted
 * query string from formatUrlMap, then the encoded path, then two values from
 * EncryptUtils.encryptString. That text is hashed with MD5Utils.getMD5 and passed through
 * CrypLib.encryptIfEnabled. The header is set only if needEncryptUrl accepts the full URL. Other
 * requests, and non-POST requests, go on unchanged.
 */
package com.gartetro.keep.data.http.encryption;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gartetro.keep.common.utils.CrypLib;
import com.gartetro.keep.common.utils.EncryptUtils;
import com.gartetro.keep.common.utils.MD5Utils;
import app.api.HostManager;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class EncryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Request request = originRequest;
        // The method name is lowercased before the check, so "POST" in any case is signed. Every
        // other method skips straight to proceed.
        if ("post".equals(originRequest.method().toLowerCase())) {
            // The full URL, with scheme and host, is kept because needEncryptUrl matches on its
            // prefix, not on the path.
            String url = originRequest.url().toString();
            //由请求体、查询参数和路径拼接签名原文
            StringBuilder sb = new StringBuilder("");
            if (originRequest.body() != null) {
                // The body is copied into a separate Buffer to read its text, so the request still
                // carries its own body when it is sent.
                Buffer buffer = new Buffer();
                originRequest.body().writeTo(buffer);
                String body = buffer.readUtf8();
                if (!TextUtils.isEmpty(body)) {
                    sb.append(body);
                }
            }
            // Each name maps to all its values, so a repeated query name such as a=x&a=y keeps
            // both values.
            Map<String, List<String>> parameterMap = new HashMap<>();
            Set<String> parameterNames = originRequest.url().queryParameterNames();
            for (String name : parameterNames) {
                parameterMap.put(name, originRequest.url().queryParameterValues(name));
            }
            if (!parameterMap.isEmpty()) {
                // formatUrlMap returns null when it fails, and TextUtils.isEmpty treats null as
                // empty, so a failure adds no query part to the signed text.
                String urlParams = formatUrlMap(parameterMap);
                if (!TextUtils.isEmpty(urlParams)) {
                    sb.append(urlParams);
                }
            }
            // The path is the percent-encoded form, so it must match what the server sees byte for
            // byte.
            String path = originRequest.url().encodedPath();
            if (!TextUtils.isEmpty(path)) {
                sb.append(path);
            }
            //追加签名密钥
            sb.append(EncryptUtils.encryptString("T/OgJAHf`Eag", 2));
            sb.append(EncryptUtils.encryptString("KeFEQvE-JeF5", 4));

            String sign = MD5Utils.getMD5(sb.toString());
            if (!TextUtils.isEmpty(sign)) {
                // The hash may be transformed here, so emptiness is checked again before the
                // header is used.
                sign = CrypLib.encryptIfEnabled(sign);

                // The hash is computed for every POST, but only URLs accepted by needEncryptUrl
                // get the header.
                if (needEncryptUrl(url) && (!TextUtils.isEmpty(sign))) {
                    Request.Builder requestBuilder = originRequest.newBuilder();
                    // header() replaces any "sign" header the request already carries.
                    requestBuilder.header("sign", sign);
                    request = requestBuilder.build();
                }
            }
        }
        // Proceeds with the rebuilt request when it was signed, and with the original request
        // otherwise.
        return chain.proceed(request);
    }

    /**
     * 将Map型转为请求参数型
     */
    private String formatUrlMap(Map<String, List<String>> paraMap) {
        // Stays null only on the exception path. A map with only empty keys gives "".
        String buff = null;
        try {
            // Entries are copied into a list so they can be sorted by key. The compareTo sort is
            // case-sensitive and uses each key as it came in, before the lowercasing below.
            List<Map.Entry<String, List<String>>> infoIds =
                    new ArrayList<>(paraMap.entrySet());
            //对所有传入参数按照字段名的 ASCII 码从小到大排序（字典序）
            Collections.sort(infoIds, (o1, o2) -> (o1.getKey()).compareTo(o2.getKey()));

            StringBuilder buf = new StringBuilder();
            for (Map.Entry<String, List<String>> item : infoIds) {
                // Entries with an empty key are left out of the output entirely.
                if (!TextUtils.isEmpty(item.getKey())) {
                    String key = item.getKey();
                    List<String> values = item.getValue();
                    // A single value is encoded as it is. Several values become a Gson JSON array
                    // first, so a=x&a=y&b=2 yields "a=%5B%22x%22%2C%22y%22%5D&b=2". A name with no
                    // value gives a null entry, and URLEncoder throws on it, so the whole result
                    // becomes null.
                    String val = URLEncoder.encode(values.size() == 1 ? values.get(0) : new Gson().toJson(values), "utf-8");
                    // Keys are lowercased on output, so "ID=1" and "id=1" produce the same text.
                    buf.append(key.toLowerCase())
                            .append("=").append(val);
                    buf.append("&");
                }
            }
            buff = buf.toString();
            // Removes the "&" left after the last pair. The guard stops substring from running on
            // an empty string.
            if (!buff.isEmpty()) {
                buff = buff.substring(0, buff.length() - 1);
            }
        } catch (Exception e) {
            return null;
        }
        return buff;
    }

    /**
     * Matches by prefix against two fixed hosts and against the API and store hosts that
     * HostManager reports at the time of each call.
     */
    private boolean needEncryptUrl(String urlPath) {
        return urlPath.startsWith("http://cms2.fitapp.example/")
                || urlPath.startsWith("http://cms2.pre.fitapp.example/")
                || urlPath.startsWith(HostManager.INSTANCE.getApiHost())
                || urlPath.startsWith(HostManager.INSTANCE.getStoreHost());
    }
}
