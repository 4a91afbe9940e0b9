/*
 * Copies, deletes and measures files and folders, checks downloads against an MD5 or a CRC32
 * string, reads and writes small UTF-8 text files and serialized objects, and unpacks zip
 * archives. Most methods report failure by returning false or null, or by printing the stack
 * trace; copyFile is the only one declared to throw, and unpackZip reports failure through its
 * Single. Copying and unpacking share copyStream, and the two text readers share readText. Several
 * paths come from SdcardUtils, so its initSdcardFolders must have run before saveSerializable,
 * readSerializable or unpackWorkoutPacket are called.
 */
package com.gartetro.keep.domain.utils.file;

import android.content.Context;
import android.text.TextUtils;

import com.gartetro.keep.data.model.home.InfoDownload;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import rx.Single;
import rx.schedulers.Schedulers;

/**
 * File operations for the downloads and caches: copying, deleting, sizes, hash checks, small text
 * and object files, and unpacking archives.
 */
public class FileUtils {

    /**
     * One 8 KB buffer size is used for copying, hashing and unpacking.
     */
    private static final int BUFFER_SIZE = 8192;

    public static void copyFile(File source, File target) throws IOException {
        // The target's folders are made first so that a target in a new folder can be opened;
        // mkdirs does nothing when they already exist.
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Both streams close even when the copy fails halfway, which leaves the target partly
        // written; copy removes such a target.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copyStream(in, out);
        }
    }

    /**
     * Copies a file, leaving no partial copy behind when it fails.
     */
    public static void copy(String sourcePath, String targetPath) {
        try {
            copyFile(new File(sourcePath), new File(targetPath));
        } catch (IOException e) {
            // The target may already have been created and partly written, so it is removed; the
            // failure itself is not reported to the caller.
            deleteFile(targetPath);
        }
    }

    public static void deleteFile(String path) {
        // An empty or null path deletes nothing.
        if (!TextUtils.isEmpty(path)) {
            deleteFileSafely(new File(path));
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFileSafely(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // A folder has to be emptied first, because File.delete removes only empty folders.
        if (file.isDirectory()) {
            deleteFileInDirectory(file);
        }
        // Returns false when the delete fails, which for a folder includes any of its contents
        // that could not be removed.
        return file.delete();
    }

    /**
     * Renames the file before deleting it, so a new file can take its name at once.
     */
    public static void deleteFileWithRename(File file) {
        if (file != null && file.exists()) {
            // The suffix is the current time in milliseconds, so the renamed file never has the
            // old name.
            File renamed = new File(file.getAbsolutePath() + "." + System.currentTimeMillis());
            // When the rename fails, the file is deleted under its own name instead.
            deleteFileSafely(file.renameTo(renamed) ? renamed : file);
        }
    }

    /**
     * Empties the folder and keeps the folder itself.
     */
    public static void deleteFileInDirectory(File directory) {
        // listFiles gives null for a missing path or a plain file, so nothing is deleted then.
        File[] files = directory == null ? null : directory.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFileSafely(file);
            }
        }
    }

    /**
     * Deletes the files in the folder, and its sub-folders too when deleteDirectories is true.
     */
    public static void deleteCache(File directory, boolean deleteDirectories) {
        File[] files = directory == null ? null : directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // With deleteDirectories false, sub-folders and everything in them stay untouched.
                if (file.isFile() || deleteDirectories) {
                    deleteFileSafely(file);
                }
            }
        }
    }

    public static long getDirectorySize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file counts its own length, a folder the recursive sum of its children, and a
        // missing path 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getDirectorySize(child);
            }
        }
        return size;
    }

    /**
     * A downloaded file is complete when it exists and matches its hash; without a hash, when it
     * is not empty.
     */
    public static boolean isFileExistAndChecked(InfoDownload downloadInfo) {
        // Without a hash there is no content check, so any non-empty file at the save path counts
        // as complete.
        if (TextUtils.isEmpty(downloadInfo.getDefaultHash())) {
            File file = new File(downloadInfo.getSavePath());
            return file.isFile() && file.length() > 0;
        }
        return isFileExistAndMD5Checked(downloadInfo.getSavePath(), downloadInfo.getDefaultHash());
    }

    public static boolean isFileExistAndMD5Checked(String path, String md5) {
        File file = new File(path);
        // An empty md5 never matches, so a file with no hash fails this check.
        if (!file.isFile() || TextUtils.isEmpty(md5)) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each digest byte becomes two lowercase hex digits, e.g. 0x0a becomes "0a",
                // giving 32 characters; the comparison ignores case, so an uppercase hash still
                // matches.
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The hash is the file's CRC32 as a decimal number.
     */
    public static boolean isFileExistAndCrcChecked(String path, String crc) {
        File file = new File(path);
        if (!file.isFile() || TextUtils.isEmpty(crc)) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            CRC32 crc32 = new CRC32();
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                crc32.update(buffer, 0, read);
            }
            // CRC32.getValue is the unsigned 32-bit value held in a long, so its decimal string
            // has no minus sign; the expected value is trimmed, so " 12345 " matches a CRC of
            // 12345.
            return String.valueOf(crc32.getValue()).equals(crc.trim());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The asset as text, or null when it cannot be read.
     */
    public static String readAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // Returns null when the asset is missing; readText decides how the lines are joined.
            return readText(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readStringFromFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readText(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeStringToFile(String path, String content) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // Any existing file is overwritten; a write failure is only printed, so the caller cannot
        // tell it from success.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the object in the cache folder under the given name.
     */
    public static void saveSerializable(String name, Serializable object) {
        // The cache folder is made first so the object can be written even if nothing else has
        // created it yet.
        new File(SdcardUtils.cachePath).mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(SdcardUtils.cachePath + name))) {
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Serializable readSerializable(String name) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(SdcardUtils.cachePath + name))) {
            // Null for a missing file, a read error or an object that no longer deserializes, so
            // callers must null-check before casting.
            return (Serializable) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unpacks a workout's packet into the video folder, where its videos and sounds are looked up.
     */
    public static Single<Void> unpackWorkoutPacket(String zipFilePath) {
        return unpackZip(SdcardUtils.videoPath, zipFilePath);
    }

    /**
     * Unpacks the archive into the folder, on an io thread.
     */
    public static Single<Void> unpackZip(String targetPath, String zipFilePath) {
        // fromCallable defers the work until subscription, so nothing is unpacked unless the
        // Single is subscribed; it emits null on success and the error on any failure.
        return Single.<Void>fromCallable(() -> {
            File target = new File(targetPath);
            target.mkdirs();
            // The canonical root with a trailing separator lets the check below tell the folder
            // from a sibling whose name starts the same, e.g. ".../video" from ".../video2".
            String targetRoot = target.getCanonicalPath() + File.separator;
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFilePath))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File file = new File(target, entry.getName());
                    // An entry whose name leads out of the target, such as "../x", resolves
                    // outside the root and is skipped, so no file is written outside the folder.
                    if (!file.getCanonicalPath().startsWith(targetRoot)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    // Parent folders are made here because an archive need not list folder entries
                    // before their files.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // ZipInputStream.read returns -1 at the end of the current entry, so
                        // copyStream copies exactly one entry and the zip stream stays open for
                        // the next.
                        copyStream(zip, out);
                    }
                }
            }
            return null;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Neither stream is closed or flushed here; the callers own them.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    private static String readText(InputStream in) throws IOException {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            // Lines are joined with '\n' and their line ends are dropped, so "a\r\nb\n" reads as
            // "a\nb" and an empty input gives "".
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(line);
        }
        return builder.toString();
    }
}
