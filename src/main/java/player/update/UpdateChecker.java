/*
 * Checks a remote manifest for a newer build of the player's native library and downloads it when
 * this device qualifies. checkUpdate picks the CPU architecture, fetches the manifest over HTTPS
 * and passes it to parseRoot. parseRoot applies the optional bucket rule to userId and fills libs.
 * needsUpdate then compares each entry with the installed version and with the version remembered
 * in SharedPreferences, and LibDownloader performs the download. checkUpdate must store userId
 * before parsing because the bucket rule reads it.
 */
package player.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.JsonReader;

import com.calnozo.player.KPlayerCore;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import android.util.Range;
import app.codec2.Logger;

final public class UpdateChecker {

    public Context context;
    /**
     * Shared instance created by getInstance; the Context given on the first call is the one kept.
     */
    public static UpdateChecker instance;
    /**
     * Entries from the last parsed manifest; parseRoot resets it to an empty set before each
     * parse.
     */
    public Set<LibInfo> libs;
    /**
     * Set by checkUpdate and read by parseRoot for the bucket check.
     */
    public String userId;

    public UpdateChecker(Context c) {
        context = c;
    }

    /**
     * Creates the instance lazily under the class lock; later calls ignore their context argument.
     */
    public static UpdateChecker getInstance(Context context) {
        synchronized (UpdateChecker.class) {
            if (instance == null) {
                instance = new UpdateChecker(context);
            }
            return instance;
        }
    }

    /**
     * compare two version. return value just as the same to compareTo
     */
    public static int compareVersion(String v1, String v2) {
        // Segments are compared by length first, then lexically, which orders digit-only segments
        // numerically when they have no leading zeros; "1.10" vs "1.9" gives 2-1 = 1, so 1.10 is
        // newer.
        String[] va1 = v1.split("\\.");
        String[] va2 = v2.split("\\.");
        int minlen = Math.min(va1.length, va2.length);
        int result = 0;
        for (int i = 0; i < minlen; i++) {
            String xv1 = va1[i];
            String xv2 = va2[i];
            int slen = xv1.length();
            result = slen - xv2.length();
            if (result == 0) {
                result = xv1.compareTo(xv2);
            }
            if (result != 0) {
                break;
            }
        }
        // With an equal common prefix the version with more segments is greater: "1.2" vs "1.2.1"
        // gives 2-3 = -1.
        if (result == 0) {
            result = va1.length - va2.length;
        }
        return result;
    }


    public final boolean needsUpdate(LibInfo lib) {
        boolean us_up = false;

        try {
            // checkUpdate writes this value after a successful download, so a match means this
            // version was already fetched and is not downloaded again.
            SharedPreferences sharedPreferences = context.getSharedPreferences("keep.kplayer", Context.MODE_PRIVATE);
            String kplayer_version = sharedPreferences.getString("kplayer", "");
            if (kplayer_version != null) {
                if (kplayer_version.length() > 0 && lib.version.equals(kplayer_version)) {
                    return false;
                }
            }

            String version = KPlayerCore.getVersion();
            Logger.info("KPlayerCore","Current so version:" + version);

            //  * means need to update all
            if ("*".equals(lib.from) && compareVersion(version, lib.version) < 0) {
                us_up = true;
            } else {
                // This branch is also reached when from is "*" but the installed version is not
                // older; "*" then fails the pattern below and the result stays false. A null from
                // throws here and the catch leaves the result false.
                String[] fs = lib.from.split(",");
                for (int i = 0, len = fs.length; i < len; i++) {
                    String from = fs[i];
                    // Only entries of one- or two-digit segments, up to four, are considered, and
                    // an exact version match enables the update; e.g. from "2.1,2.2" with
                    // installed "2.2" gives true.
                    if (from.matches("([0-9]\\d|[0-9])(.([0-9]\\d|\\d)){0,3}")) {
                        if (compareVersion(from, version) == 0) {
                            us_up = true;
                        }
                    }
                }
            }
        } catch (Throwable en) {
            // any failure means no update
        }
        return us_up;
    }

    /**
     * Synchronized, so concurrent checks on the shared instance cannot interleave their writes to
     * userId and libs.
     */
    public synchronized void checkUpdate(String name, String userId) {
        this.userId = userId;

        String url;
        String arch;
        try {

            // The ABI is inferred from the native library directory path.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_SHARED_LIBRARY_FILES);
            if (info.nativeLibraryDir == null)
                return;
            // "/arm64" is tested first because "/arm" also matches arm64 paths.
            if (info.nativeLibraryDir.contains("/arm64")) {
                arch = "arm64";
            } else if (info.nativeLibraryDir.contains("/arm")) {
                arch = "arm";
            } else {
                Logger.error("KPlayerCore","not get arch, ignore");
                return;
            }

            // The manifest path is <base>/<lowercased name>/<arch>/update.json; on Android
            // File.separator is "/".
            url = "https://updates.example" + File.separator
                    + name.toLowerCase() + File.separator + arch + File.separator +
                    "update.json";

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }

        HttpsURLConnection urlConnection = null;

        try {
            URL urlt = new URL(url);
            urlConnection = (HttpsURLConnection) urlt.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(10000);
            urlConnection.connect();

            // A non-200 reply ends the check silently, and the finally block still disconnects.
            if (urlConnection.getResponseCode() != 200) {
                return;
            }

            //  read stream
            JsonReader reader = new JsonReader(new InputStreamReader(urlConnection.getInputStream()));
            // Lenient mode lets the reader accept JSON that strict parsing would reject.
            reader.setLenient(true);

            // false means a parse failure or that the bucket rule excluded this user.
            if (parseRoot(reader) == false) {
                return;
            }

            //  need to update ?
            for (LibInfo lib : this.libs) {
                // Only entries named kplayer that carry both a url and an md5 are considered.
                if ("kplayer".equals(lib.name) && lib.url != null && lib.name != null && lib.md5 != null) {
                    if (needsUpdate(lib)) {
                        //  download
                        LibDownloader downloader = new LibDownloader(this.context);
                        if (downloader.download(lib.url, lib.name, lib.md5)) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("keep.kplayer", Context.MODE_PRIVATE);
                            // commit writes synchronously; the stored version makes needsUpdate
                            // skip this version on later checks.
                            sharedPreferences.edit().putString("kplayer", lib.version)
                                    .putBoolean("update_kplayer", true)
                                    .commit();
                        }

                        // Stops after the first entry that needs an update, whether or not its
                        // download succeeded.
                        break;
                    }
                }
            }

        } catch (Exception e) {
            // a failed check is ignored
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Reads the bucket object into a GrayRule. Unknown keys are skipped, and any reader or
     * number-format error makes the result null.
     */
    public final GrayRule parseBucket(JsonReader reader) {

        try {
            GrayRule rule = new GrayRule();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("switch")) {
                    // Any nonzero switch value enables the rule.
                    int s = reader.nextInt();
                    rule.enabled = (s != 0);
                } else if (name.equals("bucketCount")) {
                    rule.bucketCount = reader.nextInt();
                } else if (name.equals("whiteList")) {
                    Set<String> users = new HashSet<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        users.add(reader.nextString());
                    }
                    reader.endArray();
                    rule.whiteList = users;
                } else if (name.equals("bucketList")) {
                    Set<Range<Long>> bucketRanges = new HashSet<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Entries are strings: a single bucket like "5" or an inclusive span like
                        // "3-7". Entries with an end outside 0..bucketCount-1, or with left >
                        // right, are dropped silently, and a non-numeric part makes the whole rule
                        // null.
                        String str = reader.nextString();
                        if (!str.contains("-")) {
                            Long bucketId = Long.parseLong(str);
                            // bucketCount must precede bucketList in the object; otherwise it is
                            // still 0 here and every entry is dropped.
                            if (bucketId >= 0 && bucketId < rule.bucketCount) {
                                bucketRanges.add(Range.create(bucketId, bucketId));
                            }
                        } else {
                            String[] bs = str.split("-");
                            if (bs.length == 2) {
                                Long bl = Long.parseLong(bs[0]);
                                Long br = Long.parseLong(bs[1]);
                                if (bl >= 0 && bl < rule.bucketCount &&
                                        br >= 0 && br < rule.bucketCount &&
                                        bl <= br) {
                                    bucketRanges.add(Range.create(bl, br));
                                }
                            }
                        }
                    }
                    reader.endArray();
                    rule.bucketRanges = bucketRanges;
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return rule;
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Reads an array of library objects, leaving absent fields null; any error makes the whole
     * result null. LibInfo does not override equals, so duplicate entries are all kept in the set.
     */
    public final Set<LibInfo> parseLibs(JsonReader reader) {
        Set<LibInfo> libs = new HashSet<LibInfo>();

        try {
            reader.beginArray();
            while (reader.hasNext()){

                LibInfo lib = new LibInfo();

                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("name")) {
                        lib.name = reader.nextString();
                    } else if (name.equals("url")) {
                        lib.url = reader.nextString();
                    } else if (name.equals("md5")) {
                        lib.md5 = reader.nextString();
                    } else if (name.equals("version")) {
                        lib.version = reader.nextString();
                    } else if (name.equals("from")) {
                        lib.from = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                }

                reader.endObject();
                libs.add(lib);
            }
            reader.endArray();

        } catch (Exception e) {
            libs = null;
        }

        return libs;
    }

    /**
     * Returns true unless the bucket rule fails to parse, is disabled or excludes userId, or the
     * libs array fails to parse; a manifest without a bucket key applies no rule. Only IOException
     * is caught here; JsonReader's IllegalStateException on an unexpected token reaches
     * checkUpdate's catch.
     */
    public final boolean parseRoot(JsonReader reader) {

        try {

            // Reset first so entries from an earlier check cannot survive into this one.
            this.libs = new HashSet<LibInfo>();

            reader.beginObject();

            boolean res = true;

            while (reader.hasNext()) {
                String name = reader.nextName();

                if (name.equals("bucket")) {
                    GrayRule rule = parseBucket(reader);
                    if (rule == null) {
                        // parse fail
                        res = false;
                        break;
                    }
                    // a disabled rule or a user outside it stops the update
                    if (!rule.enabled || !rule.isHit(this.userId)) {
                        res = false;
                        break;
                    }
                } else if (name.equals("libs")) {
                    Set<LibInfo> libs = parseLibs(reader);
                    if (libs == null) {
                        res = false;
                        break;
                    }
                    // A later libs key replaces the entries of an earlier one.
                    this.libs = libs;
                } else {
                    reader.skipValue();
                }
            }

            reader.endObject();

            return res;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }
}
