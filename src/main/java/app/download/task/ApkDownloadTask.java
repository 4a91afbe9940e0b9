/*
 * Downloads to one fixed file under the image directory and deletes any existing file there each
 * time a task is created.
 */
package app.download.task;

import app.storage.FileUtils;
import app.storage.StoragePaths;

import java.io.File;

public class ApkDownloadTask extends DownloadTask {

    public ApkDownloadTask(String url) {
        super(url, getApkPath());

        File rawFile = new File(getApkPath());
        FileUtils.forceDelete(rawFile);
    }

    public static String getApkPath() {
        return StoragePaths.imageDir + "keep.apk";
    }

}
