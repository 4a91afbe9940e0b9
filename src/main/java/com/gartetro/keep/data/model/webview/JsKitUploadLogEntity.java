/*
 * Holds a single type string for a log-upload request.
 */
package com.gartetro.keep.data.model.webview;

/**
 * @desc js控制前端上传本地log日志参数
 */

public class JsKitUploadLogEntity {
    private String type;
}
