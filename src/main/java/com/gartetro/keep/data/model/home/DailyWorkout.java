package com.gartetro.keep.data.model.home;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.constants.MusicModeType;
import com.gartetro.keep.data.model.course.CourseResourceEntity;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One workout of a plan: its steps (or its videos for a multi-video workout), its resource packets
 * and the flags the training screens read. Passed between screens as a Serializable extra.
 */
@Getter
@EqualsAndHashCode
@ToString
public class DailyWorkout implements Serializable {
    /**
     * Read from "id" or "_id"; Lombok names the getter get_id(), getId() gives the same value.
     */
    @SerializedName(value = "id", alternate = "_id")
    private String _id;
    private String name;
    /**
     * "m" or "f": the gender of the trainer on video; other values fall back to the user's.
     */
    private String gender;
    private float calorie;
    private int duration;
    private int difficulty;
    private int workoutFinishCount;
    /**
     * Set again when the steps are expanded for training.
     */
    @Setter
    private List<DailyStep> steps;
    private List<String> moods;
    private boolean moodByMute;
    private PlayType playType;
    private TrainingType trainingType;
    private String trainingMode;
    private boolean normalDeviceOnly;
    private boolean liveSupport;
    private boolean openLiveTraining;
    private boolean noviceGuide;
    private WorkoutPacket workoutPacket;
    private PacketBean audioPacket;
    private PacketBean userAudioPacket;
    private List<InfoVideosEntity> infoVideos;
    private List<CourseResourceEntity> commentaryInfos;
    private DailyMultiVideo multiVideo;
    private List<HomeEquipment> detailEquipments;

    public DailyWorkout() {
    }

    /**
     * A schedule day lists its workouts by id, name and packets only.
     */
    public DailyWorkout(String _id, String name, WorkoutPacket workoutPacket, PacketBean audioPacket) {
        this._id = _id;
        this.name = name;
        this.workoutPacket = workoutPacket;
        this.audioPacket = audioPacket;
    }

    public String getId() {
        return _id;
    }

    public boolean isFullType() {
        return playType == PlayType.FULL;
    }

    public boolean isMoodByMute() {
        return moods != null && !moods.isEmpty() && MusicModeType.MUSIC_MODE_MUTE.equalsIgnoreCase(moods.get(0));
    }

    public boolean isMultiVideo() {
        return playType == PlayType.MULTI_VIDEO;
    }

    public enum PlayType {
        @SerializedName("normal")
        NORMAL,
        @SerializedName("multiVideo")
        MULTI_VIDEO,
        @SerializedName("full")
        FULL
    }

    public enum TrainingType {
        @SerializedName("training")
        TRAINING,
        @SerializedName("intervalRun")
        INTERVAL_RUN
    }

    /**
     * The zip of every video and audio of the workout.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class WorkoutPacket implements Serializable {
        private String url;
        private int size;
        private String defaultHash;
    }

    /**
     * An audio packet: the workout's commentary, or the voice the user picked.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class PacketBean implements Serializable {
        private String id;
        private String url;
        private int size;
        private String defaultHash;
    }

    /**
     * An introduction video shown before the workout.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class InfoVideosEntity implements Serializable {
        private String url;
        private int videosize;
        private String defaultHash;
    }
}
