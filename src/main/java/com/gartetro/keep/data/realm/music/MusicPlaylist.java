/*
 * Realm model of a locally saved playlist, keyed by playlistId, whose musicIds list points at
 * MusicPlaylistIds rows; its table is created in the version 7 to 8 migration.
 */
package com.gartetro.keep.data.realm.music;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description 保存到本地的歌单
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MusicPlaylist extends RealmObject {

    @PrimaryKey
    private String playlistId;
    private String title;
    private String subTitle;
    private String mood;
    private String cover;
    private String description;
    private RealmList<MusicPlaylistIds> musicIds;
}
