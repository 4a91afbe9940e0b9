package app.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.config.AppContextHolder;

import java.io.File;

public class FileUtils {

    public static String getCommonDir() {
        return StoragePaths2.videoDir + "common/";
    }


    public static File uriToFile(Uri uri) {
        return resolveUriToFile(uri);
    }

    /**
     * A file URI is looked up in the external image store by its decoded path. When several rows
     * match, the last one wins. With no row, the decoded path is used. Schemes other than file and
     * content return null.
     */
    public static File resolveUriToFile(Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getEncodedPath() != null) {
            // Falls back to the decoded path when the media store has no entry for it
            String resolvedPath = Uri.decode(uri.getEncodedPath());
            String selection = "(_data=?)";
            String[] selectionArgs = new String[]{resolvedPath};
            String[] projection = new String[]{"_id", "_data"};
            ContentResolver resolver = AppContextHolder.getContext().getContentResolver();
            Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    resolvedPath = cursor.getString(cursor.getColumnIndex("_data"));
                    cursor.moveToNext();
                }
                cursor.close();
            }
            if (resolvedPath != null) {
                return new File(resolvedPath);
            }
        } else if ("content".equals(uri.getScheme())) {
            String[] column = {MediaStore.Images.Media.DATA};

            Cursor cursor = AppContextHolder.getContext().getContentResolver().query(uri, column, null, null, null);
            if (cursor == null) {
                return null;
            }

            String filePath = null;

            try {
                if (cursor.moveToFirst()) {
                    // Throws if the provider has no data column.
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

    public static String getCacheFilePath(String fileUri) {
        return StoragePaths2.videoDir + toSafeFileName(fileUri);
    }

    /**
     * A URL whose path is /a/b.jpg gives "_a_b.jpg". Host and query are dropped. Empty or
     * unparsable input gives "".
     */
    public static String toSafeFileName(String uri) {
        return getUriPath(uri).replace("/", "_").replace(":", "_");
    }



    public static String getPrivateFilePath(String fileUri) {
        File f = new File(StoragePaths2.runningPicturesDir);
        // A plain file sitting at the directory path is deleted first, so mkdirs can create the
        // directory.
        if (!f.isDirectory() || !f.exists()) {
            FileUtils2.deleteSafely(f);
            f.mkdirs();
        }
        return StoragePaths2.runningPicturesDir + toSafeFileName(fileUri);
    }

    public static String getPublicFilePath(String fileUri) {
        File f = new File(StoragePaths2.pictureDir);
        if (!f.isDirectory() || !f.exists()) {
            FileUtils2.deleteSafely(f);
            f.mkdirs();
        }
        return StoragePaths2.pictureDir + toSafeFileName(fileUri);
    }

    public static Uri getFileUri(Context context, File file) {
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }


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
     * Swaps scheme and host for newBase and drops any query: base "/sdcard/x" with path /v/1.mp4
     * gives "/sdcard/x/v/1.mp4". An empty argument returns origin unchanged.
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

}
