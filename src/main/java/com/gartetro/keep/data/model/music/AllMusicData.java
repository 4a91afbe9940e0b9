/*
 * Response wrapper whose data holds a list of MusicEntity items; Lombok generates the accessors,
 * and equality also compares the inherited CommonResponse fields.
 */
package com.gartetro.keep.data.model.music;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AllMusicData extends CommonResponse {

    private DataEntity data;

    @Data
    public static class DataEntity {
        private List<MusicEntity> music;
    }

}
