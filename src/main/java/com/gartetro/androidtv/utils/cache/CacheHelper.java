/*
 * Reads and writes cache files whose path is SdcardUtils.packageKeepPath joined directly to the
 * given file name. The static string writer hands its work to one shared worker thread, so queued
 * writes run one at a time in the order they were submitted. The instance Gson methods read and
 * write on the caller's thread. Every failure is logged through L.e and swallowed instead of
 * thrown.
 */
package com.gartetro.androidtv.utils.cache;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.gartetro.androidtv.utils.error.L;
import com.gartetro.keep.domain.utils.file.SdcardUtils;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheHelper<T> {
    /**
     * One thread shared by all callers, so a write submitted after another does not start until
     * the earlier one finishes.
     */
    private static ExecutorService workerThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Returns before the file is written, so a getFromLocal call made right after may still find
     * the old content or no file at all.
     */
    public static void saveToLocal(final String objectJson,String fileName){
        final String filePath = SdcardUtils.packageKeepPath + fileName;

        workerThreadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                PrintWriter writer = null;
                try {
                    writer = new PrintWriter(filePath);
                    writer.print(objectJson);
                    writer.flush();
                } catch (Exception e) {
                    L.e("CacheHelpersaveToLocal",e);
                } finally {
                    if (writer != null){
                        try {
                            writer.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns null when the file cannot be opened or parsed, because any exception is caught and
     * logged; the reader is closed either way.
     */
    @Nullable
    public T getFromLocal(String fileName, Class<T> tClass){
        String filePath = SdcardUtils.packageKeepPath + fileName;
        FileReader reader = null;
        try {
            reader = new FileReader(filePath);
            Gson gson = new Gson();
            return gson.fromJson(reader, tClass);
        } catch (Exception e){
            L.e("CacheHelpergetFromLocal",e);
        } finally {
            if (reader != null){
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * Writes synchronously, unlike the static overload, and Gson serializes using the declared
     * tClass rather than the runtime type of object.
     */
    public void saveToLocal(T object,String fileName,Class<T> tClass){
        String filePath = SdcardUtils.packageKeepPath + fileName;
        FileWriter writer = null;
        try {
            writer = new FileWriter(filePath);
            Gson gson = new Gson();
            gson.toJson(object,tClass,writer);
            writer.flush();
        } catch (Exception e){
            L.e("CacheHelpersaveToLocal",e);
        } finally {
            if (writer != null){
                try {
                    writer.close();
                } catch (Exception e) {
                }
            }
        }

    }
}
