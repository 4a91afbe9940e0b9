/*
 * A response wrapper whose data nests the packet list one level down, so callers reach it through
 * getData().getAudioPackets(). Equality includes the inherited CommonResponse fields.
 */
package com.gartetro.keep.data.model.outdoor.audio;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 户外音频包entity
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AudioPacketListEntity extends CommonResponse {

    private AudioPacketList data;

    @Data
    public static class AudioPacketList {
        private List<AudioPacket> audioPackets;
    }
}
