/*
 * Response wrapping one PlaylistMap in data; Lombok supplies accessors and equality including
 * CommonResponse fields.
 */
package com.gartetro.keep.data.model.music;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PlaylistMapResponse extends CommonResponse {

    private PlaylistMap data;

}
