/*
 * Supplies fixed pause and in-training texts plus two drawable resource ids through the
 * AbstractOutdoorTrainStaticData getters.
 */
package com.gartetro.keep.data.model.outdoor;

public class RunningStaticData extends AbstractOutdoorTrainStaticData {


    /**
     * Assigns fields declared in the parent class, and each getter below returns its field
     * unchanged.
     */
    public RunningStaticData(String trainPauseText, String inTrainText, int drawableForText, int drawableForLockScreen) {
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
