/*
 * Reads, writes and deletes cache files under one base directory, and runs every file operation on
 * a single background HandlerThread, so posted saves, reads and deletes run in the order they were
 * posted. A save writes a string as the whole file. A read parses the file with Gson into the
 * requested type and posts success or failure back to the thread that asked. Paths are built by
 * plain concatenation, so basePath must end with a separator. Write and delete errors are
 * swallowed.
 */
package com.gartetro.keep.data.http.cache;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.gartetro.keep.common.interf.FileNameMatch;
import com.gartetro.keep.common.utils.CommonUtils;

import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.lang.reflect.Type;

public class CacheFileHelper {

    private final String basePath;

    private final Handler ioThreadHandler;

    CacheFileHelper(String basePath) {
        this.basePath = basePath;

        // Each instance starts its own looper thread, and it must be started before getLooper() so
        // the handler gets a ready looper.
        HandlerThread handlerThread = new HandlerThread(THREAD_NAME);
        handlerThread.start();

        ioThreadHandler = new Handler(handlerThread.getLooper());
    }

    public void saveToLocal(final String content, final String fileName) {
        ioThreadHandler.post(() -> saveToLocalInner(content, fileName));
    }

    public interface Callback<T> {
        void onSuccess(T entity);

        void onFailed();
    }

    public <T> void getFromLocal(final String fileName, final Type typeOfT, final Callback<T> callback) {
        // A no-argument Handler binds to the calling thread's Looper, so this must be called from
        // a thread that has one, and both callbacks run there.
        final Handler callerHandler = new Handler();

        ioThreadHandler.post(() -> getFromLocalInner(fileName, typeOfT, callback, callerHandler));
    }


    private void deleteFromLocal(final String fileName) {
        ioThreadHandler.post(() -> deleteFromLocalInner(fileName));
    }

    public void deleteFile(final FileNameMatch fileMatch) {
        File file = new File(basePath);
        if (file.exists() && file.isDirectory()) {
            File[] fileList = file.listFiles();
            for (File tmpFile : fileList) {
                // Only plain files whose names match are queued, and each delete is posted behind
                // any earlier save to that file.
                if (!tmpFile.isDirectory() && fileMatch.isMatch(tmpFile.getName()))
                    deleteFromLocal(tmpFile.getName());
            }
        }

    }

    private void saveToLocalInner(final String content, final String fileName) {

        // For example, "/cache/" + "feed" gives "/cache/feed"; without a trailing separator the
        // name would be glued onto the folder name.
        String filePath = basePath + fileName;

        PrintWriter out = null;

        try {
            out = new PrintWriter(filePath);
            out.print(content);
            out.close();
        } catch (Exception ignored) {
        } finally {
            CommonUtils.closeSilently(out);
        }

    }

    private <T> void getFromLocalInner(final String fileName, final Type typeOfT, final Callback<T> callback, final Handler callerHandler) {

        String filePath = basePath + fileName;

        FileReader reader = null;

        try {
            reader = new FileReader(filePath);
            Gson gson = new Gson();

            // An empty file makes Gson return null, and that null still reaches onSuccess.
            final T entity = gson.fromJson(reader, typeOfT);
            callerHandler.post(() -> callback.onSuccess(entity));

        } catch (Exception ignored) {
            // A missing file or bad JSON both end here.
            callerHandler.post(callback::onFailed);
        } finally {
            CommonUtils.closeSilently(reader);
        }

    }

    private void deleteFromLocalInner(final String fileName) {

        String filePath = basePath + fileName;

        try {
            File file = new File(filePath);
            file.delete();
        } catch (Exception ignored) {
        }
    }

    private static final String THREAD_NAME = "thread_io_cache";

}
