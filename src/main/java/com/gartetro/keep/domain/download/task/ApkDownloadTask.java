/*
 * A single download task whose target is the fixed keep.apk file under the SD-card cache path. The
 * constructor passes that file to FileUtils.deleteFileWithRename before any download starts.
 */
package com.gartetro.keep.domain.download.task;

import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.domain.utils.file.SdcardUtils;

import java.io.File;

public class ApkDownloadTask extends SingleDownloadTask {

    private static final String LOCAL_APK_FILE_PATH = "keep.apk";

    public ApkDownloadTask(String url) {
        super(url, getLocalApkFilePath());

        FileUtils.deleteFileWithRename(new File(getLocalApkFilePath()));
    }

    public static String getLocalApkFilePath() {
        // Plain concatenation, so the file only lands inside the cache folder if cachePath ends
        // with a separator.
        return SdcardUtils.cachePath + LOCAL_APK_FILE_PATH;
    }
}
