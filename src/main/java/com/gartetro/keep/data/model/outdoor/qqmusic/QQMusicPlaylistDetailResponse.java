/*
 * Playlist detail payload with status codes, total count, the folder id and a song list; no field
 * has a @SerializedName, so each field name must match its JSON key.
 */
package com.gartetro.keep.data.model.outdoor.qqmusic;

import com.gartetro.keep.data.model.BaseModel;

import java.util.List;

public class QQMusicPlaylistDetailResponse extends BaseModel {
    private int ret;
    private int sub_ret;
    private String msg;
    private int total_num;
    private String diss_id;
    private List<SongInfo> song_list;

    public static class SongInfo {
        private String song_mid;
        private String song_name;
        private String album_name;
        private String singer_name;
    }
}
