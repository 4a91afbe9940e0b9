/*
 * Declares three message-only throwables that let download failure reports be told apart by media
 * type in the crash reporter.
 */
package com.gartetro.androidtv.utils.error;

public class TrainDownloadReportHelper {

    public static class VideoDownloadException extends Throwable {

        private static final long serialVersionUID = 3223685020070786219L;

        public VideoDownloadException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class AudioDownloadException extends Throwable {

        private static final long serialVersionUID = 1102554017492854746L;

        public AudioDownloadException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Unlike the other two, which extend Throwable directly, this extends Exception, so only it is
     * caught by a catch (Exception) block.
     */
    public static class ImageDownloadException extends Exception {

        private static final long serialVersionUID = -7965648101393537290L;

        public ImageDownloadException(String s) {
            super(s);
        }
    }

}
