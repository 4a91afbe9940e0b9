/*
 * Enumerates play modes with integer values from -1 to 2; allModes returns a new array in
 * declaration order.
 */
package player.types;

public enum PlayMode {
    kDefault(-1),
    kNormal(0),
    kPreload(1),
    kPlay(2);

    public final int value;

    PlayMode(int i) {
        value = i;
    }

    public static PlayMode[] allModes(){
        return new PlayMode[]{
                kDefault,
                kNormal,
                kPreload,
                kPlay
        };
    }

    public int getValue() {
        return value;
    }
}
