/*
 * Realm model of a locally saved music track keyed by id, built either empty for Realm or copied
 * field by field from a MusicEntity.
 */
package com.gartetro.keep.data.realm.music;

import com.gartetro.keep.data.model.music.MusicEntity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description 保存到本地的音乐
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MusicRealmObject extends RealmObject {

    /**
     * Rows saved before schema version 6 get a generated "fakeId" value here from
     * MusicRealmMigration.
     */
    @PrimaryKey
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

    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public MusicRealmObject() {
    }

    public MusicRealmObject(MusicEntity musicEntity) {
        this.name = musicEntity.getName();
        this.url = musicEntity.getUrl();
        this.preview = musicEntity.getPreview();
        this.size = musicEntity.getSize();
        this.mood = musicEntity.getMood();
        this.status = musicEntity.getStatus();
        this.preload = musicEntity.getPreload();
        this.id = musicEntity.get_id();
        this.album = musicEntity.getAlbum();
        this.author = musicEntity.getAuthor();
    }
}
