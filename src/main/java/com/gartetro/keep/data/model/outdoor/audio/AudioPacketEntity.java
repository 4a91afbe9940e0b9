/*
 * A response wrapper that adds one AudioPacket as data to CommonResponse. Equality also compares
 * the inherited fields.
 */
package com.gartetro.keep.data.model.outdoor.audio;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 户外音频包entity
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AudioPacketEntity extends CommonResponse {

    private AudioPacket data;
}
