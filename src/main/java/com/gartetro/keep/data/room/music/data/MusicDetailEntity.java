/*
 * Row object for the music table, with eleven nullable String fields that match its columns one
 * for one. Each field has a getter and a setter, and a constructor copies a MusicEntity.
 */
package com.gartetro.keep.data.room.music.data;

import androidx.annotation.Keep;

import com.gartetro.keep.data.model.music.MusicEntity;

@Keep
public class MusicDetailEntity {
    /**
     * id is the primary key and is declared NOT NULL in the music table, so it must be set before
     * a row is stored.
     */
    private String id;
    private String name;
    private String url;
    private String preview;
    private String size;
    private String mood;
    private String status;
    private String preload;
    private String album;
    private String author;
    private String subtype;

    /**
     * The no-argument constructor lets an instance be created empty and filled through the
     * setters.
     */
    public MusicDetailEntity() {
    }

    /**
     * Copies every field from entity, taking status from getDisplayStatus. A null entity throws
     * NullPointerException on the first call.
     */
    public MusicDetailEntity(MusicEntity entity) {
        this.name = entity.getName();
        this.url = entity.getUrl();
        this.preview = entity.getPreview();
        this.size = entity.getSize();
        this.mood = entity.getMood();
        this.status = entity.getDisplayStatus();
        this.preload = entity.getPreload();
        this.id = entity.getId();
        this.album = entity.getAlbum();
        this.author = entity.getAuthor();
        this.subtype = entity.getSubtype();
    }

    public String getAlbum() {
        return this.album;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getId() {
        return this.id;
    }

    public String getMood() {
        return this.mood;
    }

    public String getName() {
        return this.name;
    }

    public String getPreload() {
        return this.preload;
    }

    public String getPreview() {
        return this.preview;
    }

    public String getSize() {
        return this.size;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSubtype() {
        return this.subtype;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreload(String preload) {
        this.preload = preload;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
