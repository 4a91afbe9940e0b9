/*
 * Type whose constructor takes a duration and keeps no fields.
 */
package player.types;

public class TimeValue {
    public TimeValue(long duration) {
    }

}
