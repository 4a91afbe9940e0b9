/*
 * Helps a download flow explain failures. One method writes why a saved file fails its MD5 check
 * into a map. The other turns a Throwable and the current network state into a DownloadErrorType.
 */
package app.workout.download;

import android.content.Context;
import android.text.TextUtils;

import com.gartetro.keep.domain.download.task.MD5CheckException;

import app.download.task.DownloadErrorType;
import app.util4.Md5Util;
import app.util4.NetworkUtils;

import java.io.File;
import java.util.Map;

public class DownloadHelper {

    /**
     * Leaves the map untouched when the file's MD5 equals getExtra ignoring case, and otherwise
     * writes a single "reason" entry. Any Throwable, such as one from a null save path, becomes
     * the reason text.
     */
    public static void checkFileMd5(WorkoutDownloadInfo workoutDownloadInfo, Map<String, Object> errorMap) {
        try {
            File file = new File(workoutDownloadInfo.getSavePath());
            if (!file.exists()) {
                errorMap.put("reason", "file not exist");
                return;
            }
            String localFileMD5 = Md5Util.fileMd5(file);
            if (TextUtils.isEmpty(localFileMD5)) {
                errorMap.put("reason", "local file md5 is empty");
                return;
            }
            if (!localFileMD5.equalsIgnoreCase(workoutDownloadInfo.getExtra())) {
                errorMap.put("reason", "md5 mismatch: server:" + workoutDownloadInfo.getExtra() + " local" + localFileMD5);
            }
        } catch (Throwable throwable) {
            errorMap.put("reason", throwable.getMessage());
        }
    }


    /**
     * Checks in order: no network wins over everything, then an MD5CheckException, then errno
     * names in the message. Example: with the network up, a message containing ENOSPC gives
     * NO_SPACE, while an empty or unmatched message keeps OTHER_NETWORK.
     */
    public static DownloadErrorType classifyError(Context context, Throwable throwable) {
        DownloadErrorType errorType = DownloadErrorType.OTHER_NETWORK;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            errorType = DownloadErrorType.NO_CONNECTION;
        } else if (throwable instanceof MD5CheckException) {
            errorType = DownloadErrorType.MD5_CHECK_FAIL;
        } else {
            String errorString = throwable == null ? null : throwable.getMessage();
            if (!TextUtils.isEmpty(errorString)) {
                if (errorString.contains("The file is too large to store") || errorString.contains("ENOSPC")) { //no space
                    errorType = DownloadErrorType.NO_SPACE;
                } else if (errorString.contains("ENOENT") || errorString.contains("EROFS") || errorString.contains("EACCES")) {
                    // ENOENT: not exist, or can't access sdcard
                    // EROFS: can't write sdcard
                    errorType = DownloadErrorType.NO_PERMISSION;
                }
            }
        }
        return errorType;
    }
}
