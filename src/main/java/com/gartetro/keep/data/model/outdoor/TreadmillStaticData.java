/*
 * Treadmill version of the static training data. Its constructor fills the base class's pause
 * text, in-training text and two drawable resource ids.
 */
package com.gartetro.keep.data.model.outdoor;

public class TreadmillStaticData extends AbstractOutdoorTrainStaticData {

    /**
     * The base class fields are assigned directly, so they must be visible to this subclass.
     */
    public TreadmillStaticData(String trainPauseText, String inTrainText, int drawableForText, int drawableForLockScreen) {
        this.trainPauseText = trainPauseText;
        this.inTrainText = inTrainText;
        this.drawableForText = drawableForText;
        this.drawableForLockScreen = drawableForLockScreen;
    }

    /**
     * Each override returns the value exactly as it was passed to the constructor.
     */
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
