/*
 * Turns a failed Volley request into a toast for the user. handleVolleyError checks connectivity
 * first, then parses the response body with volleyErrorToJsonObject. It prefers the server's own
 * text field, and otherwise maps the numeric errorCode through handleErrorCode's fixed table of
 * messages. getErrorCode returns the raw code string, which can be compared against constants such
 * as noPermissionToJoinPlanOrDailyTrain.
 */
package com.gartetro.androidtv.utils.error;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import app.util4.NetworkUtils;
import com.gartetro.androidtv.utils.common.Util;
import com.gartetro.keep.KApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCodeHandler {
    private final static String TAG = ErrorCodeHandler.class.getName();

    /**
     * A string so it can be compared directly with what getErrorCode returns; handleErrorCode has
     * no case for it, so it alone gets the default message.
     */
    public static String noPermissionToJoinPlanOrDailyTrain = "100031";

    public static void handleVolleyError(VolleyError volleyError) {
        // Connectivity is checked before the response, so while offline the network message is
        // shown even if a server body is present.
        if(!NetworkUtils.isNetworkConnected(KApplication.getContext())) {
            Util.showApiErrorToast("请检查您的网络连接...");
        } else if(volleyError.networkResponse != null){
            JSONObject jsonObject = volleyErrorToJsonObject(volleyError);
            // Null means the body was not valid JSON, and volleyErrorToJsonObject has already
            // shown its own toast.
            if(jsonObject != null) {
                String errorCodeString = jsonObject.optString("errorCode");
                String errorText = jsonObject.optString("text");

                // optString gives "" for a missing key, so an absent text field falls through to
                // the code lookup.
                if(!TextUtils.isEmpty(errorText)) {
                    showToast(errorText);
                } else {
                    try {
                        // An empty or non-numeric errorCode, such as "" when the key is missing,
                        // throws NumberFormatException and gets the generic message.
                        int errorCode = Integer.valueOf(errorCodeString);
                        handleErrorCode(errorCode);
                    } catch (NumberFormatException e) {
                        Util.showApiErrorToast("服务器开小差了，请稍候再试");
                    }
                }
            }
        }
    }

    /**
     * Returns "" both when the body is missing or unparsable and when errorCode is absent. An
     * unparsable body also triggers the parse toast and report as a side effect.
     */
    public static String getErrorCode(VolleyError volleyError) {
        JSONObject jsonObject = volleyErrorToJsonObject(volleyError);
        if(jsonObject != null) {
            return jsonObject.optString("errorCode");
        } else {
            return "";
        }
    }

    /**
     * Returns null when there is no networkResponse or the body fails to parse. On a JSONException
     * it also shows a toast and reports the Volley and parse messages.
     */
    public static JSONObject volleyErrorToJsonObject(VolleyError volleyError) {
        JSONObject jsonObject = null;
        if (volleyError.networkResponse != null) {
            // Decodes the bytes with the platform default charset.
            String errorMessage = new String(volleyError.networkResponse.data);
            try {
                jsonObject = new JSONObject(errorMessage);
            } catch (JSONException e) {
                e.printStackTrace();
                Util.showApiErrorToast("未知解析异常");
                CatchedReportHandler.catchedReport(new Throwable("解析异常:  error: " + volleyError.getLocalizedMessage() + " message: "
                        + volleyError.getMessage() + "exception:" + e.getLocalizedMessage()));
            } catch (NumberFormatException e2) {
                Util.showApiErrorToast("未知解析异常");
            }
        }
        return jsonObject;
    }

    /**
     * Some codes share a message, for example 100100 and 100101, and any unlisted code gets the
     * generic message.
     */
    private static void handleErrorCode(int errorCode) {
        switch (errorCode) {
            case 100001:
                showToast("手机号还未注册，请先注册");
                break;
            case 100002:
                showToast("密码不正确");
                break;
            case 100003:
                showToast("昵称已被注册");
                break;
            case 100004:
                showToast("手机号已注册，请直接登录");
                break;
            case 100005:
                showToast("出了点问题，请稍候再试");
                break;
            case 100006:
                showToast("账号已被停用");
                break;
            case 100007:
                showToast("账号不存在");
                break;
            case 100008:
                showToast("验证码不正确");
                break;
            case 100009:
                showToast("验证码获取太频繁，请稍候再试");
                break;
            case 100010:
                showToast("出了点问题，请重新登录");
                break;
            case 100013:
                showToast("每个用户最多只能参加三个训练计划");
                break;
            case 100014:
                showToast("你已参加该训练");
                break;
            case 100015:
                showToast("该账号已绑定其他KEEP账号");
                break;
            case 100018:
                showToast("有敏感内容哦，你懂的，修改一下昵称吧");
                break;
            case 100019:
                showToast("检测到敏感字符，请重新输入");
                break;
            case 100023:
                showToast("由于双方隐私设置，你无法完成此操作");
                break;
            case 100026:
                showToast("原手机号不正确");
                break;
            case 100027:
                showToast("每个人最多只能关注 2000 人啦");
                break;
            case 100033:
                showToast("训练数据已经过期");
                break;
            case 100034:
                showToast("训练数据过大");
                break;
            case 100100:
                showToast("出了点问题，请稍后再试");
                break;
            case 100101:
                showToast("出了点问题，请稍后再试");
                break;
            case 100102:
                showToast("服务器开小差了，请稍后再试");
                break;
            case 100103:
                showToast("此为内测课程，暂不开放");
                break;
            case 666666:
                showToast("服务端正在维护");
                break;
            default:
                Util.showApiErrorToast("服务器开小差了，请稍候再试");
                break;
        }
    }

    /**
     * The single path by which both server-supplied text and mapped messages reach
     * Util.showApiErrorToast.
     */
    private static void showToast(String errorMsg) {
        Util.showApiErrorToast(errorMsg);
    }
}
