/*
 * Plain holder for one folder entry's id, type, titles and URL.
 */
package com.gartetro.keep.data.model.outdoor.qqmusic;

public class FolderInfo {
    private String id;
    private int folderType;
    private String title;
    private String subtitle;
    private String url;
}
