/*
 * Creates one text file per instance, named with a timestamp, and appends lines to it, flushing
 * after each line. The writer opened in the constructor is shared by the append and close methods,
 * and closeWriter or finalize closes it. Failures are printed and shown as a toast instead of
 * being thrown.
 */
package com.gartetro.keep.domain.utils;

import android.content.Context;
import android.os.Environment;

import com.gartetro.keep.common.utils.FormatUtils;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.domain.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

/**
 * Appends log lines to a text file in the external cache dir.
 */

public class LogFileWriter {

    /**
     * Stays null when the file could not be created or opened.
     */
    private FileWriter fileWriter;

    public LogFileWriter(String fileNamePrefix, Context context) {

        String outputFilePath;

        // Falls back to the external storage root when the app's external cache dir is
        // unavailable.
        if (context.getExternalCacheDir() == null) {
            outputFilePath = Environment.getExternalStorageDirectory().getPath();
        } else {
            outputFilePath = context.getExternalCacheDir().getPath();
        }
        // The name is the prefix, an underscore and the current epoch millis; prefix "run" gives
        // run_<millis>.txt.
        String filePath = String.format(Locale.CHINA, "%s/%s_%d.txt",
                outputFilePath, fileNamePrefix, System.currentTimeMillis());
        File newFile = new File(filePath);
        try {
            // createNewFile runs only when the file is absent. Either branch opens the writer in
            // append mode, so an existing file is extended, not truncated.
            if (newFile.exists() || newFile.createNewFile()) {
                fileWriter = new FileWriter(newFile, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(R.string.log_create_failed);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (fileWriter != null) {
            closeWriter();
        }
    }

    public void appendLine(String content) {
        try {
            fileWriter.append(content);
            fileWriter.append("\n");
            // Flushing each line keeps written lines on disk even if closeWriter is never called.
            fileWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(R.string.log_append_failed);
        }
    }

    public void appendLineWithCurrentTime(String content) {
        appendLine(FormatUtils.currentTime() + " " + content);
    }

    public void closeWriter() {
        try {
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(R.string.log_close_failed);
        }
    }


}
