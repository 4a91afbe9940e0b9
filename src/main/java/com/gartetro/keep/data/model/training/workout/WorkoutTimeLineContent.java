/*
 * Serializable timeline content entry extending the base model: text, photo, video and image list,
 * feel and like counts, author and meta sub-objects, and a tracking payload map, with Lombok's
 * equals and hashCode also including inherited fields.
 */
package com.gartetro.keep.data.model.training.workout;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.BaseModel;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WorkoutTimeLineContent extends BaseModel implements Serializable {
  private String _id;
  private String content;
  private String photo;
  private int feel;
  private int likes;
  private boolean _public;
  private boolean hasLiked;
  private String created;
  private Author author;
  private Meta meta;
  private String type;
  private String contentTypeStr;
  private String video;
  private String[] images;
  /**
   * Gson reads and writes this map under the JSON key payload rather than under the field name.
   */
  @SerializedName("payload")
  private Map<String, String> trackPayload;

  @Data
  public static class Author implements Serializable {
    private String _id;
    private String username;
    private String avatar;
  }

  @Data
  public static class Meta implements Serializable {
    private String name;
    private int count;
  }

  @Data
  public static class Workout implements Serializable {
    private String _id;
    private String name;
    private int order;
  }
}
