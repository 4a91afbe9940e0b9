/*
 * Holds confirm, share and OAuth-code result strings; CheckJsApiResult separately carries a
 * string-to-boolean check map.
 */
package com.gartetro.keep.data.model.webview;

import java.util.Map;

/**
 * js回调统一返回格式
 *
 */

public class JsCallBackResult {

    private String confirm;

    private String shareResult;

    private String oAuthCode;

    public static class CheckJsApiResult {

        private Map<String, Boolean> checkResult;
    }

}
