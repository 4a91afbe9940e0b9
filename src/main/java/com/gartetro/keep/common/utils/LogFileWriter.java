/*
 * Appends timestamped text lines to a .txt file in the app's external cache directory, or in the
 * external storage root when that directory is unavailable. Each constructor opens one FileWriter
 * in append mode, appendLineWithCurrentTime prefixes each line with FormatUtils.currentTime, and
 * the writer is closed only from finalize. If the file cannot be created or opened, the writer
 * stays null and later appends fail inside appendLine's catch, which only prints the stack trace.
 */
package com.gartetro.keep.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

/**
 * 用于输出.txt文件
 */
public class LogFileWriter {
    private FileWriter fileWriter;

    public LogFileWriter(String filenamePrefix,
                         Context context) {
        String filePrivatePath;
        if (context.getExternalCacheDir() == null) {
            filePrivatePath = Environment.getExternalStorageDirectory().getPath();
        } else {
            filePrivatePath = context.getExternalCacheDir().getPath();
        }
        // The millisecond timestamp in the name gives each instance its own new file, such as
        // prefix_<millis>.txt.
        String filePath = String.format(Locale.CHINA, "%s/%s_%d.txt",
                filePrivatePath, filenamePrefix, System.currentTimeMillis());

        File file = new File(filePath);
        try {
            if (file.exists() || file.createNewFile()) {
                fileWriter = new FileWriter(file, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建一个文件
     *
     * @param forStatic = true 固定的文件名，再次创建时会向原有的文件继续append
     *                  = false 使用时间戳的文件名，再次创建时会创建新的文件
     */
    public LogFileWriter(String filenamePrefix,
                         Context context,
                         boolean forStatic) {
        String filePrivatePath;
        if (context.getExternalCacheDir() == null) {
            filePrivatePath = Environment.getExternalStorageDirectory().getPath();
        } else {
            filePrivatePath = context.getExternalCacheDir().getPath();
        }

        String filePath;
        // Without a timestamp, every instance using the same prefix reopens one file and appends
        // to it.
        if (forStatic) {
            filePath = String.format(Locale.CHINA, "%s/%s.txt",
                    filePrivatePath, filenamePrefix);
        } else {
            filePath = String.format(Locale.CHINA, "%s/%s_%d.txt",
                    filePrivatePath, filenamePrefix, System.currentTimeMillis());
        }

        File file = new File(filePath);
        try {
            if (file.exists() || file.createNewFile()) {
                fileWriter = new FileWriter(file, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void appendLineWithCurrentTime(String contentToAppend) {
        appendLine(FormatUtils.currentTime() + " " + contentToAppend);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (fileWriter != null) {
            closeWriter();
        }
    }

    /**
     * The flush after each line puts the text on disk without waiting for a close, which only
     * finalize performs.
     */
    private void appendLine(String contentToAppend) {
        try {
            fileWriter.append(contentToAppend);
            fileWriter.append("\n");
            fileWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeWriter() {
        try {
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
