/*
 * Response wrapper whose data is a list of recommended playlist entries, each carrying cover,
 * titles, item count, type and a song-folder flag.
 */
package com.gartetro.keep.data.model.outdoor.qqmusic;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class KeepRecommendQQMusicResponse extends CommonResponse {
    private List<RecommendPlaylistEntity> data;

    public static class RecommendPlaylistEntity {
        private String id;
        private String coverUrl;
        private String mainTitle;
        private String subTitle;
        private int quantity;
        private int type;
        private boolean isSongFolder;
    }
}
