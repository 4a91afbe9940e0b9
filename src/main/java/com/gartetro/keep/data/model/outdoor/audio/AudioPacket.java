/*
 * A serializable description of one outdoor audio packet: display text, images, tags, state,
 * version and user privilege, plus a nested Audio record with the packet's url, size, hash and
 * file count. Lombok generates the accessors.
 */
package com.gartetro.keep.data.model.outdoor.audio;

import com.gartetro.keep.data.model.outdoor.UserPrivilege;

import java.io.Serializable;

import lombok.Data;

/**
 * 户外音频包数据
 */
@Data
public class AudioPacket implements Serializable {

  private String id;
  private String name;
  private String description;
  private int order;
  private int stateValue;
  private String audioType;

  private String picture;
  private String landPicture;
  private String previewAudio;
  private String modified;
  private String[] cornerTags;

  private Audio packetDetail;
  private UserPrivilege privilege;

  private String state;
  private String version;
  private boolean defaultAudio;
  private long zipModified;
  private boolean used;

  /**
   * This replaces the getter Lombok would generate for defaultAudio. It returns true when the
   * stored flag is set or the id matches, and it never changes the field.
   */
  public boolean isDefaultAudio() {
    if (defaultAudio) return true;
    // this built-in packet id is always treated as the default audio
    return "5a61634fff51b376d708daf7".equals(id);
  }

  @Data
  public static class Audio implements Serializable {
    private String url;
    private long size;
    private String hash;
    private int fileCount;
  }
}
