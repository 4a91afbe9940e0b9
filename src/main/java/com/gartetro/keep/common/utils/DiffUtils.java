/*
 * Wraps a native library that builds a diff between two files and applies a diff to rebuild a new
 * file, each returning an int status.
 */
package com.gartetro.keep.common.utils;

public class DiffUtils {

    static {
        // Runs once at class initialization; if loading fails, neither native method can be
        // called.
        System.loadLibrary("diff-utils");
    }

    public native static int genDiff(String srcPath, String newPath, String dstPath);

    public native static int patch(String srcPath, String diffPath, String newPath);

}
