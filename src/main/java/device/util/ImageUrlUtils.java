/*
 * Appends imageMogr2 thumbnail and format parameters to image URLs, and reads the original size
 * that a URL encodes in its file name. Thumbnailing needs the caller to force it or the URL's
 * scheme and host to appear in the CDN list of the app config. That list is read through
 * userConfig, so setUserConfig must run before isKnownHost.
 */
package device.util;

import android.net.Uri;
import android.text.TextUtils;

import app.util4.CollectionUtils;
import app.util4.CrashReporter;
import app.util4.NumberParser;
import cache.CacheManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUrlUtils {
    /**
     * Matches names like photo_750x500.jpg, capturing width and height, with dots allowed in the
     * digits.
     */
    public static final Pattern sizePattern = Pattern.compile("_([\\d\\.]+)x([\\d\\.]+)\\.(jpg|jpeg|png|webp)");
    public static CacheManager userConfig;


    public static String buildSimpleThumbnailUrl(String url, int width) {
        return buildThumbnailUrl(url, width, false, false);
    }

    /**
     * URLs that already have a query are left alone. Height keeps the original ratio: an image
     * named _750x500.jpg asked at width 300 gets thumbnail 300x200, by integer division. Without a
     * known size the box is square, and a width of 0 only converts the format.
     */
    public static String buildThumbnailUrl(String url, int expectWidth, boolean alwaysAddThumbnail, boolean showBlur) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int[] originSize = parseImageSize(url);
        boolean enableThumbnail = alwaysAddThumbnail || isKnownHost(url);
        String blur = showBlur ? "/blur/200x14" : "";

        if (enableThumbnail && !url.contains("?")) {
            if (expectWidth != 0) {
                if (originSize[0] != 0 && originSize[1] != 0) {
                    url = url + "?imageMogr2/thumbnail/" + expectWidth + "x" + (originSize[1] * expectWidth / originSize[0]) + blur + "/format/webp/quality/92";
                } else {
                    url = url + "?imageMogr2/thumbnail/" + expectWidth + "x" + expectWidth + blur + "/format/webp/quality/92";
                }
            } else {
                url = url + "?imageMogr2/format/webp" + blur;
            }
        }

        return url;
    }

    /**
     * The URL is lower-cased first so upper-case extensions match; {0, 0} comes back when nothing
     * matches, and parsed values are cast to int.
     */
    public static int[] parseImageSize(String url) {
        int[] size = new int[]{0, 0};
        if (url == null) {
            return size;
        }
        Matcher matcher = sizePattern.matcher(url.toLowerCase());
        if (matcher.find()) {
            size[0] = (int) NumberParser.toFloat(matcher.group(1));
            size[1] = (int) NumberParser.toFloat(matcher.group(2));
        }
        return size;
    }

    public static void setUserConfig(CacheManager aUserConfig) {
        userConfig = aUserConfig;
    }

    public static boolean isKnownHost(String url) {
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getScheme() + "://" + uri.getHost();
            if (!TextUtils.isEmpty(host)
                    && CollectionUtils.emptyIfNull(userConfig.getAppConfigCache().cdnHosts).contains(host)) {
                return true;
            }
        } catch (Exception e) {
            CrashReporter.reportWithDetail(e, ImageUrlUtils.class, url);
        }
        return false;
    }
}
