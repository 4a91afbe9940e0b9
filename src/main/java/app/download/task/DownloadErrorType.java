package app.download.task;

/**
 * Why a workout resource download failed, as DownloadHelper.classifyError tells it from the error.
 */
public enum DownloadErrorType {
    NO_CONNECTION, NO_SPACE, NO_PERMISSION, MD5_CHECK_FAIL, OTHER_NETWORK
}
