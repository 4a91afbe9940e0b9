/*
 * Describes a server response about gained experience, adding a data payload to the shared
 * response base. The payload nests from a page state down to per-item experience rows,
 * before-and-after level details with the level ladder, a praise picture and a keep-value summary.
 * DataEntity and each class nested in it implement Serializable, so that payload can go through
 * Java serialization on its own. ExperienceAndAchievementModel holds only DataEntity, not this
 * wrapper. No field carries a renaming annotation, so each JSON key must match the Java field name
 * exactly.
 */
package com.gartetro.keep.data.model.experience;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class NewExperienceModel extends CommonResponse {

    private DataEntity data;

    /**
     * Root of the experience payload; every nested type below is reached through expInfo.
     */
    public static class DataEntity implements Serializable {

        /**
         * 页面状态
         */
        private String state;
        private ExpInfoEntity expInfo;
        private long waitDuration;

        public static class ExpInfoEntity implements Serializable {

            /*是否为打开页面之后的第一次经验增加*/
            private boolean firstTime;
            /*发团点个数与经验对应关系列表*/
            private List<ExpItemsEntity> expItems;
            /*总经验*/
            private int totalValue;
            private KeepInfoEntity keepInfo;
            private PraiseInfoEntity praiseInfo;
            private double keepValue;
            /**
             * The field name sets the key, so the JSON key is levelInfo even though the type is
             * UpgradeInfoEntity.
             */
            private UpgradeInfoEntity levelInfo;

            /**
             * One row pairing a count with the experience it gives. value and baseValue are ints
             * while keepValue is a double, so fractional keep values sit only in that field.
             */
            public static class ExpItemsEntity implements Serializable {
                private int value;
                private int baseValue;
                private double keepValue;
                /*发{值}个团点，获得{值}经验值*/
                private String desc;
            }

            public static class UpgradeInfoEntity implements Serializable {
                /*升级前的经验*/
                private int originExpValue;
                /*升级后的经验*/
                private int currentExpValue;
                /*升级前等级*/
                private int originLevel;
                /*升级后等级*/
                private int currentLevel;
                /*等级列表*/
                private List<GradesEntity> levels;

                /**
                 * One rung of the level ladder carried in levels: a name, a value and the
                 * threshold that rung needs.
                 */
                public static class GradesEntity implements Serializable {
                    /*等级名称*/
                    private String name;
                    /*值*/
                    private int value;
                    /*等级阈值*/
                    private int threshold;
                }
            }

            public static class PraiseInfoEntity implements Serializable {
                /*夸奖图片地址*/
                private String picture;
                /*唯一标记*/
                private String desc;
            }

            /**
             * maxKeepValue and increase are doubles, so they can hold fractions that the int
             * experience fields cannot.
             */
            public static class KeepInfoEntity implements Serializable {
                private double maxKeepValue;
                private double increase;
                private String avatar;
                private String desc;
                private String subDesc;
            }
        }
    }
}
