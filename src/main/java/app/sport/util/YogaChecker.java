/*
 * Matches yoga exactly and case-sensitively; a null type yields false.
 */
package app.sport.util;

public class YogaChecker {

    public static boolean isYoga(String type) {
        return "yoga".equals(type);
    }
}
