/*
 * Classifies entry states by value. The string states "hot" and "pin" count as recommended posts.
 * For integer states, anything below NORMAL (20) is private except INVISIBLE (5), which is
 * pending. Values of 20 and above are public, and 30 and 40 are also recommended and top.
 */
package com.gartetro.keep.common.utils;

public class EntryStatusHelper {

    private static final String STATE_HOT = "hot";
    private static final String STATE_PIN = "pin";
    private static final int NORMAL = 20;
    private static final int TOP = 40;
    private static final int RECOMMEND = 30;
    private static final int INVISIBLE = 5;

    public static boolean isPostRecommend(String state) {
        return STATE_HOT.equals(state) || STATE_PIN.equals(state);
    }

    public static boolean isRecommend(int state) {
        return RECOMMEND == state;
    }

    public static boolean isTop(int state) {
        return TOP == state;
    }

    public static boolean isPending(int state) {
        return INVISIBLE == state;
    }

    /**
     * For example, 10 is private, 5 is pending but not private, and 25 is public.
     */
    public static boolean isPrivacy(int state) {
        return state < NORMAL && INVISIBLE != state;
    }

    public static boolean isPublic(int state) {
        return state >= NORMAL;
    }

    /**
     * Both checks must hold: state 30 and the source "machine". Because the comparison uses equals
     * on the constant, a null source gives false.
     */
    public static boolean isRecommendByMachine(int state, String source) {
        if (RECOMMEND == state && StateSource.MACHINE.getSourceName().equals(source)) {
            return true;
        }
        return false;
    }


    // 推荐操作的来源
    public enum StateSource {
        MACHINE("machine");
        private String sourceName;

        StateSource(String key) {
            sourceName = key;
        }

        public String getSourceName() {
            return sourceName;
        }
    }

}
