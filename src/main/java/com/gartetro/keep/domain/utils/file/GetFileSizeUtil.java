/*
 * Counts files recursively, totals their byte sizes, formats a byte count in 1024-based units and
 * deletes the files under a directory, all through one lazily created shared instance. When
 * listFiles returns null, the path counts as empty.
 */
package com.gartetro.keep.domain.utils.file;

import java.io.File;
import java.text.DecimalFormat;

public class GetFileSizeUtil {
    private static GetFileSizeUtil instance;

    public static GetFileSizeUtil getInstance() {
        if (instance == null) {
            instance = new GetFileSizeUtil();
        }
        return instance;
    }

    /**
     * Counts non-directory entries at any depth. Each subdirectory adds its own count and
     * subtracts one for itself. Example: one file plus a subdir with two files gives 2 + 2 - 1 =
     * 3.
     */
    public long getlist(File f) {// 递归求取目录文件个数
        File[] fileList = f.listFiles();
        if (fileList == null) {
            return 0;
        }
        long size = fileList.length;
        for (File file : fileList) {
            if (file.isDirectory()) {
                size = size + getlist(file);
                size--;
            }
        }
        return size;
    }

    /**
     * total size of the files under the dir
     */
    public long getFileSize(File f) throws Exception {
        long size = 0;
        File[] fileList = f.listFiles();
        if (fileList == null) {
            return size;
        }
        for (File file : fileList) {

            if (file.isDirectory()) {
                size = size + getFileSize(file);
            } else {
                // Only file lengths are added. A directory adds the total of its contents instead.
                size = size + file.length();
            }
        }
        return size;
    }

    public String formatFileSize(long fileS) {// 转换文件大小

        // Non-zero sizes always show two decimals: 1536 gives "1.50K" and 512 gives "512.00B".
        // Zero is checked first and returns "0 M".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        if (fileS == 0) {
            fileSizeString = "0 M";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format(fileS / 1024D) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format(fileS / 1048576D) + "M";
        } else {
            fileSizeString = df.format(fileS / 1073741824D) + "G";
        }
        return fileSizeString;
    }

    /**
     * delete a file, or the files inside a dir
     */
    public void delete(File file) {
        // Only files are removed. Directories are walked, but the directories themselves are left
        // in place.
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                return;
            }

            for (File childFile : childFiles) {
                delete(childFile);
            }
        }
    }

}
