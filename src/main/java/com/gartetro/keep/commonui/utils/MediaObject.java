package com.gartetro.keep.commonui.utils;

/** One image or video of the device's media store. */
public class MediaObject {
    private final int id;
    private final String path;
    private final MediaType mediaType;
    private final long dateAdded;

    public MediaObject(int id, String path, MediaType mediaType, long dateAdded) {
        this.id = id;
        this.path = path;
        this.mediaType = mediaType;
        this.dateAdded = dateAdded;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public long getDateAdded() {
        return dateAdded;
    }
}
