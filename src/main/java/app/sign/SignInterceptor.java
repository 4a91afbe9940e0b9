/*
 * Adds a digest-based sign header to outgoing POST requests. The digest source concatenates, in
 * that order, the raw body, a key-sorted query string from buildQueryString, the encoded path and
 * a salt; its MD5 is passed through CrypLib.encryptIfEnabled. Only URLs accepted by isSignedUrl
 * get the header. Other requests, and every non-POST request, proceed unchanged.
 */
package app.sign;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gartetro.keep.common.utils.CrypLib;

import app.api.HostManager;
import app.util4.AesCrypto;
import app.util4.Md5Util;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The method name is lowercased before comparison, so POST matches in any case.
        if ("post".equals(request.method().toLowerCase())) {
            String url = request.url().toString();
            StringBuilder signSource = new StringBuilder();

            // Append the request body
            if (request.body() != null) {
                final Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                // The body is decoded as UTF-8 and appended verbatim; an empty body adds nothing.
                String postBody = buffer.readUtf8();

                if (!TextUtils.isEmpty(postBody)) {
                    signSource.append(postBody);
                }
            }

            // Collect the query parameters of the url
            Map<String, List<String>> queriesMap = new HashMap<>();
            for (String name : request.url().queryParameterNames()) {
                queriesMap.put(name, request.url().queryParameterValues(name));
            }

            if (!queriesMap.isEmpty()) {
                String queryString = buildQueryString(queriesMap);
                if (!TextUtils.isEmpty(queryString)) {
                    signSource.append(queryString);
                }
            }

            String path = request.url().encodedPath();
            if (!TextUtils.isEmpty(path)) {
                signSource.append(path);
            }

            // Append request salt
            String salt = AesCrypto.INSTANCE.shiftChars("T/OgJAHf`Eag", 2) + AesCrypto.INSTANCE.shiftChars("KeFEQvE-JeF5", 4);
            signSource.append(salt);

            // Calculate request sign
            String sign = Md5Util.stringMd5(signSource.toString());

            if (!TextUtils.isEmpty(sign)) {
                String encodedSign = CrypLib.encryptIfEnabled(sign);
                // The digest is computed for every POST, but a URL outside the signed hosts, or an
                // empty encrypted sign, sends the original request without the header.
                if (!(isSignedUrl(url) && !TextUtils.isEmpty(encodedSign))) {
                    return chain.proceed(request);
                }

                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.header("sign", encodedSign);
                request = requestBuilder.build();
            }
        }

        return chain.proceed(request);
    }

    /**
     * Check if the url should be signed.
     *
     * @param url request url
     * @return should be signed
     */
    public final boolean isSignedUrl(String url) {
        // These are plain prefix checks, so scheme and host must match character for character.
        // The HostManager hosts decide every other URL.
        if (url.startsWith("http://cms2.fitness-app.example/") || url.startsWith("http://cms2.pre.fitness-app.example/")) {
            return true;
        }

        HostManager manager = HostManager.INSTANCE;
        return (url.startsWith(manager.getApiHost()) || url.startsWith(manager.getStoreHost()));
    }

    /**
     * Build a key-sorted, URL-encoded query string from the given parameters
     *
     * @param queriesMap parameter values by name
     * @return the query string, or null on error
     */
    public final String buildQueryString(Map<String, List<String>> queriesMap) {
        try {
            // Sort request query by keys
            List<Map.Entry<String, List<String>>> entryList = new ArrayList<>(queriesMap.entrySet());
            // Keys sort by String.compareTo on their original case and are lowercased only on
            // output, so keys B and a sort as B, a and print as b=…&a=….
            Collections.sort(entryList, (o1, o2) -> o1.getKey().compareTo(o2.getKey()));

            StringBuilder tempString = new StringBuilder();
            for (Map.Entry<String, List<String>> param : entryList) {
                String key = param.getKey();
                if (TextUtils.isEmpty(key))
                    continue;

                // Encode (key=value) pair
                List<String> queryValues = param.getValue();
                String value;
                // A single value is used as is, while several become a JSON array, so values 1 and
                // 2 encode as %5B%221%22%2C%222%22%5D.
                if (queryValues.size() == 1) {
                    value = queryValues.get(0);
                } else {
                    value = new Gson().toJson(queryValues);
                }
                // URLEncoder uses form encoding, so a space becomes +: page 2 and q "a b" give
                // page=2&q=a+b.
                String encodedValue = URLEncoder.encode(value, "utf-8");

                // Append the pair
                tempString.append(key.toLowerCase())
                        .append("=")
                        .append(encodedValue)
                        .append("&");
            }

            String postBody = tempString.toString();
            if (!postBody.isEmpty()) {
                // Remove last '&'
                postBody = postBody.substring(0, postBody.length() - 1);
            }

            return postBody;
        } catch (Exception e) {
            return null;
        }
    }
}
