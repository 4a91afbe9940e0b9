/*
 * Response carrying a single ExpandMusicListEntity in data, with Lombok accessors and
 * superclass-aware equality.
 */
package com.gartetro.keep.data.model.music;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MusicListDetailEntity extends CommonResponse {
    private ExpandMusicListEntity data;
}
