/*
 * Holds one exercise as read from JSON: its text, picture and audio URLs, equipment, status and
 * difficulty. It also holds a single video, a video list and explanation videos. Lombok @Getter
 * supplies field getters beside the hand-written ones, and getId exposes the _id field.
 * getPrimaryVideo chooses which one video to show.
 */
package com.gartetro.keep.data.model.home;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.course.CourseResourceEntity;
import com.gartetro.keep.data.model.exercise.PreviewTransformData;

import app.util4.CollectionUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

@SuppressWarnings("unused")
@Getter
public class DailyExerciseData implements Serializable, PreviewTransformData {
    private String picture;
    private String useType;
    private String description;
    private HomeEquipment trainingpoint;
    private List<String> moods;
    private String noviceGuideAudio;
    /**
     * The url of the exercise's explanation audio.
     */
    private String audio;
    private DailyExerciseDataVideo video;
    private List<DailyExerciseDataVideo> videos;
    private String trainingSchema;
    /**
     * Gson reads the key "_id" and also accepts "id", so either spelling fills this field, which
     * getId returns.
     */
    @SerializedName(alternate = "id", value = "_id")
    private String _id;
    private String name;
    private List<Cover> covers;
    private int status;
    private int difficulty;
    private CourseResourceEntity userAudioPacket;
    private CourseResourceEntity audioResource;
    private HomeEquipment equipment;
    private List<DailyExerciseDataVideo> explainVideos;

    public CourseResourceEntity getAudioResource() {
        return audioResource;
    }

    public String getDescription() {
        return description;
    }

    public HomeEquipment getEquipment() {
        return equipment;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return _id;
    }

    /**
     * Prefers the single video, then the first entry of the list. A response that carries both
     * therefore uses video.
     */
    public DailyExerciseDataVideo getPrimaryVideo() {
        if (video != null) {
            return video;
        } else if (!CollectionUtils.isEmpty(videos)) {
            return videos.get(0);
        } else {
            // This fallback has empty strings, count 1, videotime 1.0f, size 0 and an empty mode.
            // This branch never yields null, and isShouldModeByNormal on the result is false.
            return new DailyExerciseDataVideo("", "", "", "", "", 1, 1.0f, 0, "");
        }
    }
}
