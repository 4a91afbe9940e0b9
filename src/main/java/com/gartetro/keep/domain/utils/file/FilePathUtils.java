package com.gartetro.keep.domain.utils.file;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Where a downloaded file is kept. A file is named after its URL's path with the slashes and
 * colons turned into underscores, so "https://host/a/b.mp4" is stored as "_a_b.mp4".
 */
public class FilePathUtils {

    public static String getReplacedPath(String url) {
        String path = "";
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri.getPath() != null) {
                path = uri.getPath();
            }
        }
        return path.replace("/", "_").replace(":", "_");
    }

    /**
     * The last segment of the URL's path, e.g. "b.zip" for "https://host/a/b.zip".
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String segment = Uri.parse(url).getLastPathSegment();
        return segment == null ? "" : segment;
    }

    /**
     * Workout videos and sounds.
     */
    public static String getMovieFileName(String url) {
        return SdcardUtils.videoPath + getReplacedPath(url);
    }

    /**
     * A workout's packet archive; its files are unpacked into the video folder.
     */
    public static String getPacketFileName(String url) {
        return SdcardUtils.cachePath + getReplacedPath(url);
    }

    public static String getTrainImagePath(String url) {
        return SdcardUtils.imagePath + getReplacedPath(url);
    }

    /**
     * The folder that commentary archives are unpacked into.
     */
    public static String getCommentaryPath() {
        return SdcardUtils.videoPath + "commentary/";
    }

    public static String getCommentaryFileName(String url) {
        return SdcardUtils.cachePath + getFileName(url);
    }

    public static String getMusicFileName(String musicId) {
        return musicId + ".mp3";
    }

    public static String getMusicPath(String musicId) {
        return SdcardUtils.musicPath + getMusicFileName(musicId);
    }

    /**
     * Moves the URL to another server, keeping its path and query: with "https://b.example",
     * "http://a.example/v/1.mp4" becomes "https://b.example/v/1.mp4". A domain without a scheme
     * keeps the URL's scheme.
     */
    public static String replaceSchemeAndHost(String url, String domain) {
        Uri uri = Uri.parse(url);
        Uri server = Uri.parse(domain.contains("://") ? domain : uri.getScheme() + "://" + domain);
        return uri.buildUpon().scheme(server.getScheme()).encodedAuthority(server.getEncodedAuthority()).build().toString();
    }
}
