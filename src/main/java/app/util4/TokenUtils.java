/*
 * Reads the user id from a dot-separated token: the second part is URL-safe Base64 decoded, parsed
 * as JSON, and its "_id" is returned. An empty token, a missing part, bad Base64 or JSON, or no
 * "_id" all give null.
 */
package app.util4;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenUtils {

    /**
     * 通过accesstoken解析用户id
     */
    public static String extractUserId(String accessToken) {
        if (!TextUtils.isEmpty(accessToken)) {
            String strs[] = accessToken.split("\\.");
            try {
                String user_info = new String(Base64.decode(strs[1], Base64.URL_SAFE));
                try {
                    JSONObject userInfo = new JSONObject(user_info);
                    return userInfo.getString("_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                Log.e("expection", e.getLocalizedMessage());
            }
        }
        return null;
    }
}
