package com.gartetro.keep.domain.outdoor.utils;

/**
 * Called once per makeSnapshot call, with the saved path or null.
 */
public interface OnMakeSnapshotCompleteListener {
    /**
     * 截图完成.
     *
     * @param path 截图文件路径, 为 null, 则制作失败.
     */
    void onCompleted(String path);
}
