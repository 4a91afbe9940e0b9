/*
 * Response whose data is directly a list of SimpleMusicListEntity; Lombok equality includes the
 * CommonResponse superclass fields.
 */
package com.gartetro.keep.data.model.music;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AllMusicListData extends CommonResponse {

    private List<SimpleMusicListEntity> data;

}
