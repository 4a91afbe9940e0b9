/*
 * Models a recommended-schedule response: a nested list of schedule entries plus a flat list of
 * all recommended workouts. Each entry carries its plan, ordering numbers, duration, difficulty,
 * training points and equipment. Entries are identified by their plan: equality and hash come from
 * the plan id, and natural ordering comes from the plan's cmsOrder. Sorting and de-duplicating
 * entries therefore both depend on plan being set.
 */
package com.gartetro.keep.data.model.schedule;

import androidx.annotation.NonNull;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class RecommendScheduleEntity extends CommonResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Each inner list is a separate group of entries; the getter returns the nested lists as
         * stored.
         */
        private List<List<ScheduleEntity>> schedule;
        private List<ScheduleEntity> allRecommendWorkouts;

        public List<List<ScheduleEntity>> getSchedule() {
            return schedule;
        }

        public List<ScheduleEntity> getAllRecommendWorkouts() {
            return allRecommendWorkouts;
        }

        /**
         * A schedule entry that also carries the date fields of DayTitleEntity; a top-level class
         * named ScheduleEntity exists in the same package, so imports must name this nested one
         * explicitly.
         */
        public static class ScheduleEntity extends DayTitleEntity implements Comparable<ScheduleEntity>, Serializable {

            private String _id;
            private PlanEntity plan;
            private boolean primary;
            private int order;
            private int cmsOrder;
            private int duration;
            private String name;
            private List<TrainingpointsEntity> trainingpoints;
            private List<EquipmentsEntity> equipments;
            private int difficulty;
            private boolean inUse;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public PlanEntity getPlan() {
                return plan;
            }

            public void setPlan(PlanEntity plan) {
                this.plan = plan;
            }

            public boolean isPrimary() {
                return primary;
            }

            public void setPrimary(boolean primary) {
                this.primary = primary;
            }

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public int getCmsOrder() {
                return cmsOrder;
            }

            public void setCmsOrder(int cmsOrder) {
                this.cmsOrder = cmsOrder;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<TrainingpointsEntity> getTrainingpoints() {
                return trainingpoints;
            }

            public void setTrainingpoints(List<TrainingpointsEntity> trainingpoints) {
                this.trainingpoints = trainingpoints;
            }

            public List<EquipmentsEntity> getEquipments() {
                return equipments;
            }

            public void setEquipments(List<EquipmentsEntity> equipments) {
                this.equipments = equipments;
            }

            public int getDifficulty() {
                return difficulty;
            }

            public void setDifficulty(int difficulty) {
                this.difficulty = difficulty;
            }

            public boolean isInUse() {
                return inUse;
            }

            public void setInUse(boolean inUse) {
                this.inUse = inUse;
            }

            /**
             * Plan reference held by each entry; two plans are equal when their ids match,
             * whatever their cmsOrder or name.
             */
            public static class PlanEntity implements Serializable {

                public PlanEntity(String _id, int cmsOrder, String name) {
                    this._id = _id;
                    this.cmsOrder = cmsOrder;
                    this.name = name;
                }

                /**
                 * Leaves every field unset, with _id null and cmsOrder 0.
                 */
                public PlanEntity() {
                }

                private String _id;
                private int cmsOrder;
                private String name;

                public String get_id() {
                    return _id;
                }

                public int getCmsOrder() {
                    return cmsOrder;
                }

                public String getName() {
                    return name;
                }

                @Override
                public boolean equals(Object o) {
                    // Calls get_id() on the argument, so passing a plan whose id is null throws
                    // NullPointerException, while a null id on this side only yields false.
                    return o != null && o instanceof PlanEntity && ((PlanEntity) o).get_id().equals(_id);
                }
            }

            /**
             * Both constructors forward to the superclass and leave plan null, so equals, hashCode
             * and compareTo throw NullPointerException until setPlan is called.
             */
            public ScheduleEntity(String date) {
                super(date);
            }

            public ScheduleEntity(String date, int dayIndex) {
                super(date, dayIndex);
            }

            public static class TrainingpointsEntity implements Serializable {

                private String _id;
                private String name;
                private String created;
                private String id;

                public String get_id() {
                    return _id;
                }

                public String getName() {
                    return name;
                }

                public String getCreated() {
                    return created;
                }

                public String getId() {
                    return id;
                }
            }

            /**
             * Distinct from ExpandScheduleData.EquipmentsEntity, which has only _id and name; this
             * one also keeps created and id.
             */
            public static class EquipmentsEntity implements Serializable {

                private String _id;
                private String name;
                private String created;
                private String id;

                public String get_id() {
                    return _id;
                }

                public String getName() {
                    return name;
                }

                public String getCreated() {
                    return created;
                }

                public String getId() {
                    return id;
                }
            }

            /**
             * Overrides Object.equals even without the annotation; two entries are equal when
             * their plans have equal ids, even if their own _id, date or order differ.
             */
            public boolean equals(Object object) {
                return object != null && object instanceof ScheduleEntity &&
                        plan.equals(((ScheduleEntity) object).getPlan());
            }

            /**
             * Hashes the plan id so it agrees with equals; plan and its _id must both be non-null.
             */
            public int hashCode() {
                return plan.get_id().hashCode();
            }

            @Override
            public int compareTo(@NonNull ScheduleEntity another) {
                return plan.getCmsOrder() - another.getPlan().getCmsOrder();
            }
        }
    }
}
