/*
 * Fills every field of AbstractOutdoorTrainStaticData at construction and returns it unchanged,
 * with no setters.
 */
package com.gartetro.keep.data.model.outdoor;

public class CyclingStaticData extends AbstractOutdoorTrainStaticData {

    /**
     * Arguments are stored as given, with no null or range checks.
     */
    public CyclingStaticData(String trainPauseText, String inTrainText, int drawableForText, int drawableForLockScreen) {
        this.trainPauseText = trainPauseText;
        this.inTrainText = inTrainText;
        this.drawableForText = drawableForText;
        this.drawableForLockScreen = drawableForLockScreen;
    }

    @Override
    public String getTrainPauseText() {
        return trainPauseText;
    }

    @Override
    public String getInTrainText() {
        return inTrainText;
    }

    @Override
    public int getDrawableForText() {
        return drawableForText;
    }

    @Override
    public int getDrawableForLockScreen() {
        return drawableForLockScreen;
    }
}
