/*
 * Holds the payload of a bootcamp lookup: the bootcamp itself, with its schedule, share cards,
 * equipment and day-by-day workouts, plus a broadcast about who has finished it. Only read access
 * is exposed, through getters, except for each workout, which also has setters and can be
 * serialized. The getters return the stored objects and lists directly, so changing a returned
 * list changes this entity.
 */
package com.gartetro.keep.data.model.bootcamp;

import com.gartetro.keep.data.model.schedule.ExpandScheduleData;

import java.io.Serializable;
import java.util.List;

/**
 * Has no setters or constructor arguments, so its fields can only be filled by reflective
 * deserialization. Unset object fields read as null and unset ints read as 0.
 */
public class BootCampStaticDataEntity {
    private BootcampEntity bootcamp;
    /**
     * A summary of people who have finished the bootcamp: a title, a link schema, a names string
     * and avatar URLs.
     */
    private BroadcastsEntity completedBroadcast;

    public BootcampEntity getBootcamp() {
        return bootcamp;
    }

    public BroadcastsEntity getCompletedBroadcast() {
        return completedBroadcast;
    }


    /**
     * Static description of one bootcamp. The time fields are kept as raw strings and are never
     * parsed here.
     */
    public static class BootcampEntity {
        private String id;
        private String subjectId;
        private String name;
        /**
         * period, the day counts, averageDuration and applyLimit are plain ints with no unit or
         * range enforced here. They read 0 when absent.
         */
        private int period;
        private String summary;
        private int totalDaysCount;
        private int trainingDaysCount;
        private int averageDuration;
        private String description;
        private String picture;
        private String applyStartTime;
        private String applyEndTime;
        private String startTime;
        private String endTime;
        private int applyLimit;
        /**
         * stateValue is a raw int whose meaning is left to the code that reads it.
         */
        private int stateValue;
        /**
         * Groups the three share cards shown for applying, inviting and the yearbook.
         */
        private BootcampShareEntity bootcampShare;
        /**
         * Bootcamp-level equipment reuses the schedule equipment type, as do each day's
         * staticContents and each workout's equipments.
         */
        private List<ExpandScheduleData.EquipmentsEntity> equipments;
        /**
         * One entry per day of the bootcamp. Each day carries its own workouts.
         */
        private List<DaysEntity> days;

        public String getId() {
            return id;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getName() {
            return name;
        }

        public int getPeriod() {
            return period;
        }

        public String getSummary() {
            return summary;
        }

        public String getDescription() {
            return description;
        }

        public String getPicture() {
            return picture;
        }

        public String getApplyStartTime() {
            return applyStartTime;
        }

        public String getApplyEndTime() {
            return applyEndTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getApplyLimit() {
            return applyLimit;
        }

        public int getTotalDaysCount() {
            return totalDaysCount;
        }

        public int getTrainingDaysCount() {
            return trainingDaysCount;
        }

        public int getAverageDuration() {
            return averageDuration;
        }

        public int getStateValue() {
            return stateValue;
        }

        public BootcampShareEntity getBootcampShare() {
            return bootcampShare;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes to it are seen by every
         * holder of this entity.
         */
        public List<ExpandScheduleData.EquipmentsEntity> getEquipments() {
            return equipments;
        }

        public List<DaysEntity> getDays() {
            return days;
        }


        /**
         * Each share card below has the same title-and-picture shape but a separate class, so they
         * cannot be swapped for one another by type.
         */
        public static class BootcampShareEntity {
            private ApplyShareEntity applyShare;
            private InviteShareEntity inviteShare;
            private YearbookShareEntity yearbookShare;

            public YearbookShareEntity getYearbookShare() {
                return yearbookShare;
            }

            public ApplyShareEntity getApplyShare() {
                return applyShare;
            }

            public InviteShareEntity getInviteShare() {
                return inviteShare;
            }


            /**
             * Card for sharing a bootcamp application.
             */
            public static class ApplyShareEntity {
                private String title;
                private String picture;

                public String getTitle() {
                    return title;
                }

                public String getPicture() {
                    return picture;
                }
            }

            /**
             * Card for inviting others to the bootcamp.
             */
            public static class InviteShareEntity {
                private String title;
                private String picture;

                public String getTitle() {
                    return title;
                }

                public String getPicture() {
                    return picture;
                }
            }

            /**
             * Card for sharing the bootcamp yearbook.
             */
            public static class YearbookShareEntity {
                private String title;
                private String picture;

                public String getTitle() {
                    return title;
                }

                public String getPicture() {
                    return picture;
                }
            }
        }


        /**
         * One day of the bootcamp schedule: its duration, rest tips, coach guidance, static
         * content items and the workouts to do that day.
         */
        public static class DaysEntity {
            private int duration;
            private String restTips;
            private String coachGuide;
            /**
             * Static content items are typed as schedule equipment entries, the same type as the
             * equipment lists.
             */
            private List<ExpandScheduleData.EquipmentsEntity> staticContents;
            /**
             * May hold no workouts, or read null, for a day with none.
             */
            private List<WorkoutsEntity> workouts;

            public int getDuration() {
                return duration;
            }

            public String getRestTips() {
                return restTips;
            }

            public String getCoachGuide() {
                return coachGuide;
            }

            public List<ExpandScheduleData.EquipmentsEntity> getStaticContents() {
                return staticContents;
            }

            public List<WorkoutsEntity> getWorkouts() {
                return workouts;
            }


            /**
             * The only mutable type here. Its setters let callers change a workout after it is
             * loaded, for example marking it completed or locked. Implementing Serializable lets
             * an instance be written with Java serialization, provided everything stored in its
             * fields can be serialized too.
             */
            public static class WorkoutsEntity implements Serializable {
                private String id;
                private String name;
                private String planId;
                private int duration;
                private String schema;
                private String workoutType;
                private boolean completed;
                private List<ExpandScheduleData.EquipmentsEntity> equipments;
                /**
                 * defaultPicture is an int, unlike picture, which is a String. Both are stored
                 * side by side.
                 */
                private int defaultPicture;
                /**
                 * lock and completed are independent flags, and nothing here keeps them consistent
                 * with each other.
                 */
                private boolean lock;
                private String picture;

                public String getId() {
                    return id;
                }
                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }
                public void setName(String name) {
                    this.name = name;
                }
                public String getPlanId() {
                    return planId;
                }
                public void setPlanId(String planId) {
                    this.planId = planId;
                }
                public int getDuration() {
                    return duration;
                }
                public void setDuration(int duration) {
                    this.duration = duration;
                }
                public String getSchema() {
                    return schema;
                }
                public void setSchema(String schema) {
                    this.schema = schema;
                }
                public String getWorkoutType() {
                    return workoutType;
                }
                public void setWorkoutType(String workoutType) {
                    this.workoutType = workoutType;
                }
                public boolean isCompleted() {
                    return completed;
                }
                public void setCompleted(boolean completed) {
                    this.completed = completed;
                }
                public List<ExpandScheduleData.EquipmentsEntity> getEquipments() {
                    return equipments;
                }
                public void setEquipments(List<ExpandScheduleData.EquipmentsEntity> equipments) {
                    this.equipments = equipments;
                }
                public int getDefaultPicture() {
                    return defaultPicture;
                }
                public void setDefaultPicture(int defaultPicture) {
                    this.defaultPicture = defaultPicture;
                }
                public boolean isLock() {
                    return lock;
                }
                public void setLock(boolean lock) {
                    this.lock = lock;
                }
                public String getPicture() {
                    return picture;
                }
                public void setPicture(String picture) {
                    this.picture = picture;
                }
            }
        }
    }


    /**
     * Carries the completed-broadcast data. names is one string, while avatars is a list.
     */
    public static class BroadcastsEntity {
        private String title;
        private String schema;
        private String names;
        private List<String> avatars;

        public String getTitle() {
            return title;
        }

        public String getSchema() {
            return schema;
        }

        public String getNames() {
            return names;
        }

        public List<String> getAvatars() {
            return avatars;
        }
    }


}
