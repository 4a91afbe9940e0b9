/*
 * Stores JSON strings as files under a base directory and reads them back into typed objects, with
 * all disk work on one background HandlerThread. Writes are fire-and-forget, while reads report
 * through a Callback posted back to the thread that asked. One thread runs posted tasks in order,
 * so a save posted before a read on the same helper finishes first.
 */
package com.gartetro.androidtv.http;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.gartetro.keep.common.utils.CommonUtils;

import java.io.FileReader;
import java.io.PrintWriter;
import java.lang.reflect.Type;

public class CacheFileHelper {

    private final static String THREAD_NAME = "thread_io_cache";
    private final Handler ioThreadHandler;

    /**
     * Joined to file names by plain concatenation, so it must end with a path separator, e.g.
     * "/cache/" + "plans.json".
     */
    private String basePath;

    /**
     * @param basePath 要保存到该目录下
     */
    CacheFileHelper(String basePath) {
        this.basePath = basePath;
        HandlerThread ioThread = new HandlerThread(THREAD_NAME);
        ioThread.start();
        ioThreadHandler = new Handler(ioThread.getLooper());
    }

    /**
     * 保存数据到本地, 在IO线程中异步执行
     */
    public void saveToLocal(final String json, final String fileName) {
        ioThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                saveToLocalInner(json, fileName);
            }
        });
    }

    /**
     * 读取本地文件并回调
     */
    public <T> void getFromLocal(final String fileName,
                                 final Type typeOfT, final Callback<T> callback) {
        // Created on the calling thread, so that thread needs a Looper; results are posted back
        // through it rather than delivered on the IO thread.
        final Handler callerHandler = new Handler();
        ioThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                getFromLocalInner(fileName, typeOfT, callback, callerHandler);
            }
        });
    }

    private void saveToLocalInner(String json, String fileName) {
        String filePath = basePath + fileName;
        PrintWriter writer = null;
        try {
            // Opening truncates any existing file; any exception from opening or writing is caught
            // and dropped, so the caller gets no signal.
            writer = new PrintWriter(filePath);
            writer.print(json);
            writer.close();
        } catch (Exception e) {
        } finally {
            CommonUtils.closeSilently(writer);
        }
    }

    private <T> void getFromLocalInner(String fileName,
                                       Type typeOfT, final Callback<T> callback,
                                       Handler callerHandler) {
        String filePath = basePath + fileName;
        FileReader fileReader = null;
        try {
            // A missing or unreadable file ends here with onFailed, and parsing is skipped.
            fileReader = new FileReader(filePath);
        } catch (Exception e) {
            callerHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed();
                }
            });
            return;
        }
        try {
            // Gson returns null for an empty file, and that null is passed to onSuccess unchanged;
            // malformed JSON throws and becomes onFailed.
            final T data = new Gson().fromJson(fileReader, typeOfT);
            callerHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(data);
                }
            });
        } catch (Exception e) {
            callerHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed();
                }
            });
        } finally {
            CommonUtils.closeSilently(fileReader);
        }
    }

    public interface Callback<T> {
        void onSuccess(T data);
        void onFailed();
    }
}
