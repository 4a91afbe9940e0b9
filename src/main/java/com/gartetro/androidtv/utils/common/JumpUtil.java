/*
 * Holds two process-wide static flags that any caller can set and read; nothing here resets them,
 * so each keeps its last value until set again.
 */
package com.gartetro.androidtv.utils.common;

public class JumpUtil {
    
    private static boolean isJump;
    private static boolean isJumpFromBottom;
    
    public static boolean isJump() {
        return isJump;
    }
    
    public static void setJump(boolean isJump) {
        JumpUtil.isJump = isJump;
    }

    public static boolean isJumpFromBottom() {
        return isJumpFromBottom;
    }

    public static void setJumpFromBottom(boolean isJumpFromBottom) {
        JumpUtil.isJumpFromBottom = isJumpFromBottom;
    }
}
