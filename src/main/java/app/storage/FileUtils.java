/*
 * Gathers static helpers that map URIs and remote URLs to file paths, copy, zip, unzip, read,
 * write and delete files, and build time-stamped upload names. The path helpers join fixed names
 * onto the static directory fields of StoragePaths. StoragePaths.init must therefore run first, or
 * the prefixes are null and Java joins them as the text "null". Most I/O methods report failure as
 * false, null or a printed stack trace instead of throwing. The exception is unzipFlat, which
 * sends errors to its subscriber.
 */
package app.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.config.AppContextHolder;
import app.util4.Base64Utils;
import app.util4.DateUtils;
import app.util4.IoUtils;
import app.util4.Md5Util;
import app.util4.StorageUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.zip.ZipEntry;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import rx.Observable;
import rx.schedulers.Schedulers;

public class FileUtils {

    /**
     * videoDir already ends in '/', so the result is a directory path ending in "common/"; the
     * directory itself is not created here.
     */
    public static String getCommonDir() {
        return StoragePaths.videoDir + "common/";
    }


    /**
     * Delegates to resolveUriToFile, so both names give the same result for any URI.
     */
    public static File uriToFile(Uri uri) {
        return resolveUriToFile(uri);
    }

    /**
     * Maps a file or content URI to a File by asking the media store for the _data column. A file
     * URI returns the _data of the last matching images row, or its decoded path when no row
     * matches. A content URI returns the first row's _data. It returns null when the provider
     * gives no cursor, no rows or a null value, and any other scheme also gives null. The resolver
     * comes from AppContextHolder, so that holder must be set before the first call.
     */
    public static File resolveUriToFile(Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getEncodedPath() != null) {
            // Falls back to the decoded path when the media store has no entry for it
            String resolvedPath = Uri.decode(uri.getEncodedPath());
            // The path is bound as a selection argument, so it reaches the query as a value and is
            // not spliced into the SQL text.
            String selection = "(_data=?)";
            String[] selectionArgs = new String[]{resolvedPath};
            String[] projection = new String[]{"_id", "_data"};
            ContentResolver resolver = AppContextHolder.getContext().getContentResolver();
            Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                // On an empty cursor isAfterLast is already true, so the loop body never runs and
                // resolvedPath keeps the decoded path.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // With several matching rows the last one wins. A row whose _data is null sets
                    // resolvedPath to null, and the method then falls through to return null.
                    resolvedPath = cursor.getString(cursor.getColumnIndex("_data"));
                    cursor.moveToNext();
                }
                cursor.close();
            }
            if (resolvedPath != null) {
                return new File(resolvedPath);
            }
        } else if ("content".equals(uri.getScheme())) {
            // Only the DATA column is requested; getColumnIndexOrThrow below throws if the
            // provider does not expose it, and the finally block still closes the cursor.
            String[] column = {MediaStore.Images.Media.DATA};

            Cursor cursor = AppContextHolder.getContext().getContentResolver().query(uri, column, null, null, null);
            if (cursor == null) {
                return null;
            }

            String filePath = null;

            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    filePath = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
            return filePath != null ? new File(filePath) : null;
        }
        return null;
    }

    /**
     * Example: a URL whose path is /a/b.mp4 gives videoDir + "_a_b.mp4". The scheme and host are
     * dropped because toSafeFileName keeps only the URI path.
     */
    public static String getCacheFilePath(String fileUri) {
        return StoragePaths.videoDir + toSafeFileName(fileUri);
    }

    /**
     * Flattens the URI path into a single file name by replacing each '/' and ':' with '_'. Query
     * and host are not part of the result, so two URLs that differ only there map to the same
     * name. Null, empty or path-less input yields an empty string.
     */
    public static String toSafeFileName(String uri) {
        return getUriPath(uri).replace("/", "_").replace(":", "_");
    }



    /**
     * Makes sure runningPicturesDir exists as a directory before returning a name inside it.
     * Something that is not a directory at that path goes through deleteSafely, then mkdirs
     * rebuilds the tree. The path is returned whether or not mkdirs succeeds.
     */
    public static String getPrivateFilePath(String fileUri) {
        File f = new File(StoragePaths.runningPicturesDir);
        if (!f.isDirectory() || !f.exists()) {
            deleteSafely(f);
            f.mkdirs();
        }
        return StoragePaths.runningPicturesDir + toSafeFileName(fileUri);
    }

    /**
     * Same steps as getPrivateFilePath, applied to pictureDir.
     */
    public static String getPublicFilePath(String fileUri) {
        File f = new File(StoragePaths.pictureDir);
        if (!f.isDirectory() || !f.exists()) {
            deleteSafely(f);
            f.mkdirs();
        }
        return StoragePaths.pictureDir + toSafeFileName(fileUri);
    }

    /**
     * The authority is the package name plus ".fileProvider", so a FileProvider with exactly that
     * authority must be declared. It must also cover the file's location, or getUriForFile throws
     * IllegalArgumentException.
     */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }


    /**
     * Returns the path part of the parsed URI, or an empty string for null, empty or path-less
     * input, so callers never receive null.
     */
    public static String getUriPath(String origin) {
        if (!TextUtils.isEmpty(origin)) {
            Uri uri = Uri.parse(origin);
            if (uri.getPath() != null) {
                return uri.getPath();
            }
        }
        return "";
    }

    /**
     * Swaps everything before the path for newBase: a URL whose path is /img/a.jpg becomes newBase
     * + "/img/a.jpg", with query and fragment dropped. The original string comes back unchanged
     * when either argument is empty or the URI has no path.
     */
    public static String replaceUriBase(String origin, String newBase) {
        if (!TextUtils.isEmpty(origin) && !TextUtils.isEmpty(newBase)) {
            Uri uri = Uri.parse(origin);
            if (uri.getPath() != null) {
                return newBase + uri.getPath();
            }
        }
        return origin;
    }

    /**
     * Decides by file name only: the plan_, course_, workout_ and home_contentCache_ prefixes, or
     * two exact home_ cache names. clearFiles uses this to pick which files to delete.
     */
    public static boolean isCacheFile(File file) {
        final String fileName = file.getName();
        return fileName.startsWith("plan_") ||
                fileName.startsWith("course_") ||
                fileName.startsWith("workout_") ||
                fileName.equals("home_joinedPlanCache") ||
                fileName.equals("home_scheduleCache") ||
                fileName.startsWith("home_contentCache_");
    }

    /**
     * Returns a raw list of File. When the path names a file, that file alone is returned without
     * checking the suffix. Otherwise it returns the direct children whose names end with suffix,
     * or all of them when suffix is empty. Matching subdirectories are included but not descended
     * into, and a missing or unreadable directory gives an empty list.
     */
    public static ArrayList listFilesWithSuffix(String path, String suffix) {
        ArrayList files = new ArrayList<>();
        File rootDir = new File(path);
        if (rootDir.isFile()) {
            files.add(rootDir);
        } else {
            File[] fs = rootDir.listFiles();
            if (fs == null) {
                return files;
            }
            for (File f : fs) {
                if (TextUtils.isEmpty(suffix) || f.getName().endsWith(suffix)) {
                    files.add(f);
                }
            }
        }
        return files;
    }

    /**
     * Returns the text after the last File.separator, e.g. "/a/b/c.mp4" gives "c.mp4"; a path with
     * no separator, and a null or empty one, comes back as it is.
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) return path;
        int i = path.lastIndexOf(File.separator);
        if (i != -1) {
            return path.substring(i + 1);
        }
        return path;
    }

    /**
     * The external cache dir is tried only when preferExternal is set and storage is mounted.
     * getExternalCacheDir can still return null, and then the internal cache dir is used.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        if (preferExternal && StorageUtils.isExternalMounted()) {
            appCacheDir = context.getExternalCacheDir();
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        return appCacheDir;
    }

    public static File getVideoCacheDir(Context context) {
        return getCacheSubDir(context, "video-cache");
    }

    public static File getCourseVideoCacheDir(Context context) {
        return getCacheSubDir(context, "video-cache-course");
    }

    public static File getLargeVideoCacheDir(Context context) {
        return getCacheSubDir(context, "video-cache-large");
    }

    /**
     * Only builds the File; the subdirectory is not created here, so callers of the three video
     * cache helpers above must create it before writing.
     */
    public static File getCacheSubDir(Context context, String subdir) {
        File root = getCacheDirectory(context, true);
        return new File(root, subdir);
    }

    public static File getMultiVideosDir() {
        return new File(StoragePaths.videoDir, "MultiVideos");
    }

    /**
     * Builds a relative upload path /year/MM/dd/HH/mm/name.ext, adding _WxH before the extension
     * when width and height are both non-zero. The name is the first 16 characters of the Base64
     * of time millis + device id + postFix, followed by postFix again. The raw text is used
     * instead when encoding gives an empty string. Example: month 3, day 7, hour 9, minute 5 and a
     * 640 by 480 size give /YYYY/03/07/09/05/NAME_640x480.ext.
     */
    public static String generateFileName(Context context, String fileExtension, int width, int height, String postFix) {
        String deviceId = "";
        // Any exception from the device id lookup is swallowed and the id stays empty, so the name
        // then rests on the time and postFix alone.
        try {
            deviceId = MediaDeviceIdProxy.getDeviceId((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        } catch (Exception e) {
        }

        String timeString = System.currentTimeMillis() + "";
        String deviceIdString = deviceId;
        String tempString = timeString + deviceIdString + postFix;
        String encodString = Base64Utils.encode(tempString);
        if (!TextUtils.isEmpty(encodString)) {
            tempString = encodString;
        }
        // Caps the name at 16 characters; a shorter string is used whole, so substring never goes
        // out of range.
        int endIndex = 16;
        if (endIndex > tempString.length()) {
            endIndex = tempString.length();
        }
        tempString = tempString.substring(0, endIndex) + postFix;

        {
            String string = "";
            Calendar calendars = Calendar.getInstance();
            int year = calendars.get(Calendar.YEAR);
            int month = calendars.get(Calendar.MONTH) + 1; // begins from 0!!!
            // Month, day, hour and minute are padded to two digits so each path segment has a
            // fixed width, e.g. month 3 becomes "03".
            if (month > 9) {
                string += month;
            } else {
                string += ("0" + month);
            }
            String day;
            if (calendars.get(Calendar.DAY_OF_MONTH) >= 10) {
                day = calendars.get(Calendar.DAY_OF_MONTH) + "";
            } else {
                day = "0" + calendars.get(Calendar.DAY_OF_MONTH);
            }
            String hour;
            if (calendars.get(Calendar.HOUR_OF_DAY) >= 10) {
                hour = calendars.get(Calendar.HOUR_OF_DAY) + "";
            } else {
                hour = "0" + calendars.get(Calendar.HOUR_OF_DAY);
            }
            String minute;
            if (calendars.get(Calendar.MINUTE) >= 10) {
                minute = calendars.get(Calendar.MINUTE) + "";
            } else {
                minute = "0" + calendars.get(Calendar.MINUTE);
            }
            // generateSimpleFileName passes 0 and 0 to get the form without a size suffix.
            if (width != 0 && height != 0) {
                return "/" + year + "/" + string + "/" + day + "/" + hour + "/"
                        + minute +
                        "/" + tempString + "_" + width + "x" + height + "." + fileExtension;
            }

            return "/" + year + "/" + string + "/" + day + "/" + hour + "/"
                    + minute +
                    "/" + tempString + "." + fileExtension;
        }
    }

    public static String generateSimpleFileName(Context context, String fileExtension, String postFix) {
        return generateFileName(context, fileExtension, 0, 0, postFix);
    }

    /**
     * Null or empty names count as missing without touching the file system.
     */
    public static boolean fileExists(String file) {
        return !TextUtils.isEmpty(file) && new File(file).exists();
    }

    /**
     * Copies srcFile to destFile in 1 KB chunks after creating the destination's parent
     * directories. Returns true at once when both names are equal as strings. Returns false when
     * the parent cannot be created or any exception occurs, including a destination with no
     * parent, where getParentFile is null. Both streams are closed in finally on every path.
     */
    public static boolean copyFile(String srcFile, String destFile) {
        if (TextUtils.equals(srcFile, destFile)) {
            return true;
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            File dstFile = new File(destFile);
            if (!dstFile.getParentFile().exists() && !dstFile.getParentFile().mkdirs()) {
                return false;
            }
            inputStream = new FileInputStream(srcFile);
            outputStream = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            int temp;
            while ((temp = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, temp);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Extracts every entry of the zip named by the second argument into the directory named by the
     * first, keeping entry paths; note that the destination comes first. An invalid archive, or
     * any Throwable from zip4j, gives false.
     */
    public static boolean unzipFile(
            String unzipFileAbsolutePathname,
            String zipFileAbsolutePathname) {
        try {
            ZipFile zipFile = new ZipFile(zipFileAbsolutePathname);
            if (zipFile.isValidZipFile()) {
                zipFile.extractAll(unzipFileAbsolutePathname);
                return true;
            }
            return false;
        } catch (Throwable tr) {
            tr.printStackTrace();
            return false;
        }
    }

    /**
     * Returns a cold Observable that, on each subscription, extracts the archive on the io
     * scheduler into one flat directory. Every entry is written under its last path segment, so
     * entries sharing a file name in different folders overwrite each other in entry order. It
     * emits one TRUE then completes, and an IOException goes to onError. The target directory is
     * not created here: if it is missing, FileOutputStream fails and that error reaches onError.
     */
    public static Observable<Boolean> unzipFlat(final String unzipFileAbsolutePathname, final String zipFileAbsolutePathname) {
        return Observable.<Boolean>create(subscriber -> {
            java.util.zip.ZipFile zip = null;
            try {
                zip = new java.util.zip.ZipFile(zipFileAbsolutePathname);
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    // skip directories and entries that climb out of the target directory
                    if (entry.isDirectory() || entry.getName().contains("../")) {
                        continue;
                    }

                    // flatten the entry path to its last segment
                    String entryName = entry.getName();
                    // Example: "assets/img/a.png" splits into three parts and only "a.png" is
                    // kept.
                    String[] names = entryName.split("/");
                    if (names.length > 0) {
                        entryName = names[names.length - 1];
                    }
                    File targetFile = new File(unzipFileAbsolutePathname + "/" + entryName);
                    // Entries whose flattened name starts with a dot are not written at all.
                    if (targetFile.getName().startsWith(".")) {
                        continue;
                    }
                    InputStream inputStream = zip.getInputStream(entry);
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(targetFile);
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = inputStream.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        out.flush();
                        out.close();
                        inputStream.close();
                    } finally {
                        // The finally block closes both streams when the copy fails part way,
                        // before the explicit closes above are reached.
                        IoUtils.close(out);
                        IoUtils.close(inputStream);
                    }
                }
                subscriber.onNext(Boolean.TRUE);
                subscriber.onCompleted();
            } catch (IOException e) {
                e.printStackTrace();
                subscriber.onError(e);
            } finally {
                if (zip != null) {
                    try {
                        zip.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers
                .io());
    }

    /**
     * @param folder Folder stores files need to be zip
     * @param dest zipped files in local storage
     * @param password zipped
     * @param fileSuffix SUFFIX of files need to be zip
     * @return true if file zip successful;false for failure
     **/
    public static boolean zipFiles(String folder, String dest, String password, String fileSuffix) {
        // An existing archive at dest is deleted first, so the result holds only the files listed
        // now, and a failed delete returns false. Files come from listFilesWithSuffix, so only the
        // top level of folder is read.
        try {
            File file = new File(dest);
            if (file.exists() && !file.delete()) {
                return false;
            }
            ZipFile zipFile = new ZipFile(dest);
            ArrayList fileList = listFilesWithSuffix(folder, fileSuffix);
            ZipParameters param = new ZipParameters();
            param.setCompressionMethod(8);
            param.setCompressionLevel(5);
            // Encryption settings are applied only for a non-empty password; otherwise the archive
            // is written with compression alone.
            if (!TextUtils.isEmpty(password)) {
                param.setEncryptFiles(true);
                param.setEncryptionMethod(99);
                param.setAesKeyStrength(3);
                param.setPassword(password);
            }
            zipFile.addFiles(fileList, param);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Joins the lines with no separator, because readLine strips line endings: lines "a" and "b"
     * come back as "ab". Returns null on any failure, including a missing file, but an empty
     * string for an empty file; succ tells these two apart.
     */
    public static String readStringFromFile(String path) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        boolean succ = false;
        try {
            reader = new BufferedReader(new FileReader(new File(path)));
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            succ = true;
        } catch (Exception e) {
            Log.w("FileUtils", "readStringFromFile", e);
        } finally {
            IoUtils.close(reader);
        }

        return succ ? sb.toString() : null;
    }

    /**
     * Replaces the file's whole content, since PrintWriter truncates on open, and does not create
     * parent directories. PrintWriter reports write errors through a flag instead of throwing, so
     * true means the file was opened and the text handed over. A null content is written as the
     * text "null".
     */
    public static boolean writeText(String path, String content) {
        boolean result = false;
        PrintWriter pw = null;
        try {
            pw = new PrintWriter(path);
            pw.print(content);
            pw.flush();
            result = true;
        } catch (Exception e) {
            Log.e("FileUtils", "writeStringToFile", e);
            result = false;
        } finally {
            IoUtils.close(pw);
        }

        return result;
    }

    /**
     * Walks the tree and deletes only files. With clearCache true it removes those isCacheFile
     * accepts, otherwise all the others. Directories themselves are never removed, and delete
     * results are ignored.
     */
    public static void clearFiles(File file, boolean clearCache) {
        if (file.isFile()) {
            if (clearCache) {
                if (isCacheFile(file)) {
                    file.delete();
                }
            } else {
                if (!isCacheFile(file)) {
                    file.delete();
                }
            }
        } else {
            if (file.isDirectory()) {
                File[] childFile = file.listFiles();
                if (childFile == null || childFile.length == 0) {
                    return;
                }
                for (File f : childFile) {
                    clearFiles(f, clearCache);
                }
            }
        }
    }

    /**
     * Deletes children depth first and stops at the first failure, returning false and leaving the
     * remaining entries in place. A directory is removed only once it is empty, and a missing path
     * gives false from delete.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] filenames = file.list();
            if (filenames != null) {
                for (String filename : filenames) {
                    File childFile = new File(file, filename);
                    if (!deleteRecursively(childFile)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    /**
     * Null or empty names give false; otherwise the result of deleteSafely, with any exception
     * turned into false.
     */
    public static boolean deleteFile(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            try {
                File file = new File(fileName);
                return deleteSafely(file);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Unlike deleteRecursively, removes only files and leaves every directory in place, ignoring
     * failed deletes.
     */
    public static void deleteAllFiles(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                return;
            }
            for (File f : childFile) {
                deleteAllFiles(f);
            }
        }
    }

    /**
     * Returns false without deleting when the absolute path is string-equal to pictureDir,
     * videoDir, musicDir or audioDir. It also returns false for null or missing files. Otherwise
     * it returns delete's result, which is false for a non-empty directory.
     */
    public static boolean deleteSafely(File file) {
        if (file != null && (file.getAbsolutePath().equals(StoragePaths.pictureDir)
                || file.getAbsolutePath().equals(StoragePaths.videoDir)
                || file.getAbsolutePath().equals(StoragePaths.musicDir)
                || file.getAbsolutePath().equals(StoragePaths.audioDir))) {
            return false;
        }
        return file != null && file.exists() && file.delete();
    }

    /**
     * True when the directory already exists or mkdirs creates it together with any missing
     * parents.
     */
    public static boolean ensureDirectory(File dir) {
        return dir.exists() || dir.mkdirs();
    }

    /**
     * Compares the file's MD5 with hash, ignoring case. A missing file fails, an empty expected
     * hash passes without hashing, and an empty computed hash fails.
     */
    public static boolean checkFileHash(String file, String hash) {
        Log.e("hashCheck", "start check:" + file + ":" + hash);
        File f = new File(file);
        if (!f.exists()) return false;
        if (TextUtils.isEmpty(hash)) return true;
        String fileHash = Md5Util.fileMd5(f);
        if (TextUtils.isEmpty(fileHash)) return false;
        if (fileHash.equalsIgnoreCase(hash)) {
            Log.e("hashCheck", "check success!");
            return true;
        }
        return false;
    }

    /**
     * Renames the file to its own path with the current millis appended, then deletes the renamed
     * file; true needs both steps to succeed, e.g. /x/a.tmp is renamed to /x/a.tmp followed by the
     * millis digits.
     */
    public static boolean forceDelete(File file) {
        if (file == null) return false;

        File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
        return file.renameTo(to) && to.delete();
    }

    /**
     * Uses mkdir, which creates only the last segment and fails when the parent is missing;
     * StoragePaths calls it parent before child for that reason.
     */
    public static boolean makeDirectory(String dir) {
        return new File(dir).mkdir();
    }

    /**
     * Writes a time stamp line and the stack trace to a file in the external cache dir. It returns
     * quietly when the throwable, context or directory is missing. name is joined to the directory
     * path with no separator, so a name without a leading separator ends up next to the directory
     * rather than inside it.
     */
    public static void writeCrashLog(Context context, Throwable th, String name) {
        if (th == null) return;
        if (context == null || context.getExternalCacheDir() == null) return;

        PrintStream out = null;
        try {
            String path = context.getExternalCacheDir().getPath();
            out = new PrintStream(path + name);
            out.println(DateUtils.formatDateTime(System.currentTimeMillis()));
            th.printStackTrace(out);
            out.flush();
        } catch (Throwable tr) {
            tr.printStackTrace();
        } finally {
            IoUtils.close(out);
        }
    }
}
