/*
 * Reads media metadata and makes video thumbnails. extractMediaList turns each cursor row into a
 * MediaObject stamped with its file's last-modified time, and getDurationMark reads a video's
 * length through a caller-supplied retriever, formatting it with getDurationLabel. The thumbnail
 * methods grab a frame at a time offset, fall back to the media store thumbnail and shrink the
 * result to a maximum side. A keepvideo URI carries the video path and the offset in milliseconds,
 * so one value can name a thumbnail.
 */
package com.gartetro.keep.commonui.utils;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaInfoUtils {

    private static final String VIDEO_SCHEME = "keepvideo";

    public static List<MediaObject> extractMediaList(Cursor cursor, MediaType mediaType) {
        List<MediaObject> result = new ArrayList<>();
        try {
        if(cursor != null && cursor.moveToFirst()){
            do{
                // Columns are read by position: the query must select the id first and the file
                // path second.
                final int fileid = cursor.getInt(0);
                final String filepath = cursor.getString(1);

                long dataAdded = MediaInfoUtils.getCreationDate(filepath);
                MediaObject mediaObject = new MediaObject(fileid, filepath, mediaType, dataAdded);
                result.add(mediaObject);
            }while (cursor.moveToNext());
        }
        } finally {
            // Closed here in every case, including an empty cursor or a failed read.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public static long getCreationDate(String filePath) {
        File file = new File(filePath);
        // Milliseconds since the epoch; a path that doesn't exist yields 0.
        return file.lastModified();
    }

    /**
     * Returns "?:??" when the source can't be opened. The retriever is not released here; the
     * caller owns it and must release it.
     */
    public static String getDurationMark(String file, MediaMetadataRetriever retriever) {
        String dur_marker = null;
        try {
            retriever.setDataSource(file);
        } catch (Exception e) {
            Log.e("getDurationMark", e.toString());
            return "?:??";
        }

        //if not throw exception to here
        try {
            Log.e("file", file);
            dur_marker = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            Log.e("getDurationMark", e.toString());
        }

        if (dur_marker == null)
            dur_marker = "0";
        else if (dur_marker.isEmpty())
            dur_marker = "0";
        final int dur_millis = Integer.parseInt(dur_marker);
        // Integer division drops the sub-second part: 125,900 ms becomes 125 s, shown as 02:05.
        final int dur_total = dur_millis / 1000;  //convert millisecond to second
        return getDurationLabel(dur_total);
    }

    /**
     * Formats seconds as mm:ss with both parts padded to two digits, prefixing unpadded hours only
     * when nonzero: 59 gives 00:59, and 3,725 gives 1:02:05 since 3725/3600 = 1, 125/60 = 2 and
     * 3725%60 = 5.
     */
    public static String getDurationLabel(int duration) {
        int left = duration;
        int hour = left / 3600;
        int min = (left % 3600) / 60;
        int sec = left % 60;
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour).append(":");
        }
        if (min < 10) {
            sb.append("0").append(min);
        } else {
            sb.append(min);
        }
        sb.append(":");
        if (sec < 10) {
            sb.append("0").append(sec);
        } else {
            sb.append(sec);
        }
        return sb.toString();
    }

    public static Bitmap createVideoThumbnail(String filePath, long timeUs, float maxWidth) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // If the source can't be opened, the outer catch leaves the result null and the media
            // store fallback is never tried.
            retriever.setDataSource(filePath);
            try {
                bitmap = retriever.getFrameAtTime(timeUs);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the frame grab returns null or fails, ThumbnailUtils builds a MINI_KIND
            // thumbnail from the same path.
            if (bitmap == null) {
                bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND);
            }
        } catch (Exception e) {
            bitmap = null;
        } finally {
            try {
                // Runs in finally so the native retriever is freed on every path; errors while
                // releasing are ignored.
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
            }
        }
        if (bitmap != null) {
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            final int w = Math.max(width, height);
            // Only shrinks, keyed on the longer side: a 1920x1080 frame with maxWidth 480 scales
            // by 0.25 to 480x270, and a maxWidth of 0 or less keeps full size.
            if (maxWidth > 0 && w > maxWidth) {
                final float scale = maxWidth / w;
                final int dw = Math.round(width * scale);
                final int dh = Math.round(height * scale);
                final Bitmap scaled = Bitmap.createScaledBitmap(bitmap, dw, dh, true);
                // createScaledBitmap can return the same object when no change is needed, and
                // recycling it then would free the bitmap being returned.
                if (bitmap != scaled) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
        }
        return bitmap;
    }

    public static Bitmap createVideoThumbnail(Uri keepVideoUri, int width, int height) {
        String videoPath = getKeepVideoPath(keepVideoUri);
        int currentMills = getKeepVideoCurrentMills(keepVideoUri);
        // Milliseconds become microseconds for getFrameAtTime, and the larger of width and height
        // caps the longer side. A URI without the keepvideo scheme gives a null path, so
        // setDataSource fails and the result is null.
        return MediaInfoUtils.createVideoThumbnail(videoPath, currentMills * 1000L, (width > height) ? width : height);
    }

    public static Bitmap createVideoThumbnail(String filePath, long currentMills) {
        // currentMills is a long, so the microsecond product is computed in long; maxWidth 0 turns
        // scaling off.
        return createVideoThumbnail(filePath, currentMills * 1000, 0);
    }

    public static Uri generateVideoUriThumbnailUri(String videoPath, int currentMills) {
        // getKeepVideoPath and getKeepVideoCurrentMills read the path and the current parameter
        // back out of the URI built here.
        return new Uri.Builder().scheme(VIDEO_SCHEME).path(videoPath).appendQueryParameter("current", "" + currentMills).build();
    }

    public static boolean isKeepVideoUri(Uri uri) {
        // The scheme comparison is exact and case-sensitive.
        return uri != null && VIDEO_SCHEME.equals(uri.getScheme());
    }

    public static String getKeepVideoPath(Uri uri) {
        return isKeepVideoUri(uri) ? uri.getPath() : null;
    }

    public static int getKeepVideoCurrentMills(Uri uri) {
        if (isKeepVideoUri(uri)) {
            try {
                // A missing current parameter makes parseInt(null) throw NumberFormatException
                // too, so it also falls through to 0.
                return Integer.parseInt(uri.getQueryParameter("current"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
