/*
 * Request data pairing an id with the URL of an uploaded client log file.
 */
package com.gartetro.keep.data.model.settings;

public class UploadClientLogParams {

    private String id;

    private String logFileUrl;
}
