/*
 * Holds two texts and two int resource ids for an outdoor training type; the fields are
 * package-private, so subclasses in this package assign them in their constructors and return them
 * from the abstract getters.
 */
package com.gartetro.keep.data.model.outdoor;

public abstract class AbstractOutdoorTrainStaticData {

    String trainPauseText;
    String inTrainText;
    int drawableForText;
    int drawableForLockScreen;


    public abstract String getTrainPauseText();

    public abstract String getInTrainText();

    public abstract int getDrawableForText();

    public abstract int getDrawableForLockScreen();
}
