/*
 * Reads and writes JSON cache files with Gson. Reads run on the caller's thread and return null on
 * any failure. Writes are queued on one shared single-thread executor, so they run off the
 * caller's thread, one at a time, in the order they were submitted, and their failures are
 * dropped. The Local variants resolve names under basePath, and the SDLocal variants take full
 * paths. Two cleanup methods delete files directly under basePath, chosen by fixed prefixes or by
 * a caller-supplied matcher.
 */
package com.gartetro.keep.domain.utils.cache;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.gartetro.keep.common.interf.FileNameMatch;
import com.gartetro.keep.common.utils.CommonUtils;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.domain.utils.file.SdcardUtils;

import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheHelper {

    /**
     * Because there is one worker thread, two saves to the same file are applied in submission
     * order and the later one wins. A read made right after a save may still see the old content.
     */
    private static final ExecutorService workerThreadExecutor = Executors.newSingleThreadExecutor();
    private static final String basePath = SdcardUtils.packageKeepPath;

    @Nullable
    public static <T> T getFromLocal(String fileName, Type typeOfT) {
        // fileName is appended to basePath as is, with no separator inserted.
        String filePath = basePath + fileName;
        FileReader reader = null;
        try {
            reader = new FileReader(filePath);
            // A missing file, an I/O error or malformed JSON all end in the catch below and yield
            // null, so callers cannot tell these cases apart.
            return new Gson().fromJson(reader, typeOfT);
        } catch (Exception e) {
            return null;
        } finally {
            CommonUtils.closeSilently(reader);
        }
    }

    @Nullable
    public static <T> T getFromSDLocal(String filePath, Type typeOfT) {
        FileReader reader = null;
        try {
            reader = new FileReader(filePath);
            return new Gson().fromJson(reader, typeOfT);
        } catch (Exception e) {
            return null;
        } finally {
            CommonUtils.closeSilently(reader);
        }
    }

    public static void saveToSDLocal(String objectJson, String filePath) {
        workerThreadExecutor.submit(() -> {
            PrintWriter out = null;
            try {
                // Opening a PrintWriter on a path creates the file or truncates an existing one
                // before the JSON is written.
                out = new PrintWriter(filePath);
                out.print(objectJson);
                out.flush();
            } catch (Exception e) {
            } finally {
                CommonUtils.closeSilently(out);
            }
        });
    }

    public static void saveToLocal(String objectJson, String fileName) {
        // The full path is resolved on the calling thread, before the write task is queued.
        String filePath = basePath + fileName;
        workerThreadExecutor.submit(() -> {
            PrintWriter out = null;
            try {
                out = new PrintWriter(filePath);
                out.print(objectJson);
                out.flush();
            } catch (Exception e) {
            } finally {
                CommonUtils.closeSilently(out);
            }
        });
    }

    /**
     * 清除所有训练计划的cache文件
     */
    public static void clearAllWorkoutAndPlanCache() {
        // Only the top level of basePath is scanned. listFiles returns null when the path is not a
        // readable directory, and that is treated as nothing to delete.
        File packageFile = new File(basePath);
        File[] childFiles = packageFile.listFiles();
        if (childFiles == null || childFiles.length == 0) {
            return;
        }
        for (File file : childFiles) {
            if (file.getName().startsWith("workout_") || file.getName().startsWith("plan_") || file.getName().startsWith("scheduleData")) {
                FileUtils.deleteFileSafely(file);
            }
        }
    }

    public static void clearCacheByFileMatch(FileNameMatch fileMatch) {
        File file = new File(basePath);
        if (file.exists() && file.isDirectory()) {
            File[] fileList = file.listFiles();

            // Subdirectories are skipped, and whether each delete succeeded is not checked.
            for (File tmpFile : fileList) {
                if (tmpFile.isDirectory()) {
                    continue;
                }

                if (fileMatch.isMatch(tmpFile.getName())) {
                    try {
                        tmpFile.delete();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
