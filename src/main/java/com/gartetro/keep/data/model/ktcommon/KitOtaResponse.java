/*
 * Gson model for a firmware-upgrade response: data wraps an update entry giving the package file
 * path and md5, its version, the hardware model and version, a description and a minAppVersion
 * string.
 */
package com.gartetro.keep.data.model.ktcommon;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

/**
 * Kitbit升级的Response
 */

public class KitOtaResponse extends CommonResponse {

    private KitOtaData data;

    public class KitOtaData {

        private KitOtaUpdate update;
    }

    public class KitOtaUpdate implements Serializable {

        private String md5;

        private String version;

        private String hardwareModel;

        private String filePath;

        private String description;

        public String minAppVersion;

        private String hardwareVersion;

    }

}
