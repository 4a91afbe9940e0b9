/*
 * Response carrying one bubble entry with id, modified value, hash tag type kept as a raw string,
 * and text; no accessors are declared.
 */
package com.gartetro.keep.data.model.music;

import com.gartetro.keep.data.model.common.CommonResponse;

public class PlaylistMusicBubbleEntity extends CommonResponse {

    private BubbleEntity data;

    public static class BubbleEntity {

        private String id;

        private String modified;

        private String hashTagType;

        private String text;
    }
}
