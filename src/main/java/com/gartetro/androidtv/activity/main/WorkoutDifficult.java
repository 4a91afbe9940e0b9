/*
 * Defines five workout difficulty levels, K1 to K5, each holding a level number from 1 to 5. Each
 * constant overrides two abstract methods to return its short name and a Chinese label.
 * getByDifficult maps a number back to its constant.
 */
package com.gartetro.androidtv.activity.main;

public enum  WorkoutDifficult {
    K1(1) {
        @Override
        public String getKName() {
            return "K1";
        }

        @Override
        public String getChineseName() {
            return "零基础";
        }
    },
    K2(2) {
        @Override
        public String getKName() {
            return "K2";
        }

        @Override
        public String getChineseName() {
            return "初学";
        }
    },
    K3(3) {
        @Override
        public String getKName() {
            return "K3";
        }

        @Override
        public String getChineseName() {
            return "进阶";
        }
    },
    K4(4) {
        @Override
        public String getKName() {
            return "K4";
        }

        @Override
        public String getChineseName() {
            return "强化";
        }
    },
    K5(5) {
        @Override
        public String getKName() {
            return "K5";
        }

        @Override
        public String getChineseName() {
            return "挑战";
        }
    };
    /**
     * getDifficult returns this number, and getByDifficult relies on it matching the digit in the
     * constant's name.
     */
    WorkoutDifficult(int difficult) {
        this.difficult = difficult;
    }

    /**
     * Looks the constant up by name. For example, 3 gives "K3" and so K3. Any number with no
     * constant, such as 0 or 6, makes valueOf throw IllegalArgumentException.
     */
    public static WorkoutDifficult getByDifficult(int difficult) {
        return WorkoutDifficult.valueOf("K" + difficult);
    }

    public abstract String getKName();
    public abstract String getChineseName();
    public int getDifficult() {
        return difficult;
    }

    private int difficult;
}
