/*
 * Describes a multi-video training. It holds a list of video entries, selectable size options with
 * a default size, and a map from string keys to stored video files, each with hash, duration, URL
 * and size. The outer class and all three nested classes are Serializable, each with
 * serialVersionUID 1L. The getters return the stored collections themselves, not copies, so
 * callers share this object's state and can change it.
 */
package com.gartetro.keep.data.model.home;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class DailyMultiVideo implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after a recompile, as
     * long as field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;
    public static final String VIDEO_TYPE_TRAINING = "training";
    public static final String VIDEO_TYPE_PRE = "pre";
    public static final String VIDEO_TYPE_INSIDE = "inside";
    public static final String VIDEO_TYPE_AFTER = "after";
    private boolean showTimeingSwitch;
    private boolean showNameSwitch;
    private String defaultSize;
    private List<VideoTypeEntity> videoSizeList;
    private List<DailyVideoEntity> videos;
    private HashMap<String, VideoEntity> totalVideoMap;

    public String getDefaultSize() {
        return defaultSize;
    }

    /**
     * Returns the map itself, so puts or removes through the result change this object.
     */
    public HashMap<String, VideoEntity> getTotalVideoMap() {
        return totalVideoMap;
    }

    public List<VideoTypeEntity> getVideoSizeList() {
        return videoSizeList;
    }

    public List<DailyVideoEntity> getVideos() {
        return videos;
    }

    public static class VideoTypeEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private String type;
        private String shortName;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * One stored video file. Its duration is a double, while DailyVideoEntity keeps a float
     * duration.
     */
    public static class VideoEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        private String hash;
        private double duration;
        private String url;
        private long size;

        public double getDuration() {
            return duration;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One entry in the videos list. It carries a picture, name, description, id, a type string, a
     * float duration and position, and a show flag.
     */
    public static class DailyVideoEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        private String picture;
        private float duration;
        private String id;
        private String name;
        private String type;
        private float position;
        private boolean show;
        private String description;
        private List<DailyWorkoutTrainingGuide> trainingGuides;

        public String getDescription() {
            return description;
        }

        public float getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public float getPosition() {
            return position;
        }

        public String getType() {
            return type;
        }

        public boolean isShow() {
            return show;
        }
    }
}
