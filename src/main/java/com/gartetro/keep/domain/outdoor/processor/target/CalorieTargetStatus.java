/*
 * Tracks which calorie milestones (half, three quarters and the full target) have already been
 * announced, so that each one fires only once per run. Each should check pairs a threshold test
 * with its flag. The caller posts the announcement and then sets the flag. recovery marks
 * milestones already passed without announcing them, and resetTargetStatus clears all three flags.
 */
package com.gartetro.keep.domain.outdoor.processor.target;

public class CalorieTargetStatus {

    private boolean isBroadcastHalf;
    private boolean isBroadcastThreeQuarter;
    private boolean isBroadcastComplete;

    public void setBroadcastHalf(boolean broadcastHalf) {
        isBroadcastHalf = broadcastHalf;
    }

    public void setBroadcastThreeQuarter(boolean broadcastThreeQuarter) {
        isBroadcastThreeQuarter = broadcastThreeQuarter;
    }

    public void setBroadcastComplete(boolean broadcastComplete) {
        isBroadcastComplete = broadcastComplete;
    }

    /**
     * Integer division rounds the threshold down, so a 301 target gives 150, and 150 already
     * counts as half.
     */
    public boolean shouldBroadcastHalf(long calorieTarget, long currentCalorie) {
        return currentCalorie >= calorieTarget / 2 && !isBroadcastHalf;
    }

    public boolean shouldBroadcastThreeQuarter(long calorieTarget, long currentCalorie) {
        return currentCalorie >= calorieTarget * 3 / 4 && !isBroadcastThreeQuarter;
    }

    public boolean shouldBroadcastComplete(long calorieTarget, long currentCalorie) {
        return currentCalorie >= calorieTarget && !isBroadcastComplete;
    }

    public void recovery(long calorieTarget, long currentCalorie) {
        if (shouldBroadcastHalf(calorieTarget, currentCalorie)) {
            setBroadcastHalf(true);
        }

        if (shouldBroadcastThreeQuarter(calorieTarget, currentCalorie)) {
            setBroadcastThreeQuarter(true);
        }

        if (shouldBroadcastComplete(calorieTarget, currentCalorie)) {
            setBroadcastComplete(true);
        }
    }

    public void resetTargetStatus() {
        setBroadcastHalf(false);
        setBroadcastThreeQuarter(false);
        setBroadcastComplete(false);
    }
}
