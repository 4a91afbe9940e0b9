/*
 * Realm row linking a musicId to a playlistId; with musicId as primary key, any music id can
 * occupy only one row.
 */
package com.gartetro.keep.data.realm.music;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description playlist中的musicId
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MusicPlaylistIds extends RealmObject {

    @PrimaryKey()
    private String musicId;

    private String playlistId;
}
