/*
 * Declares an empty class whose only member is a no-argument constructor, so its instances carry
 * no state.
 */
package com.gartetro.androidtv.activity.training.core.event;

public class CloseSelectMoodActivity {
    public CloseSelectMoodActivity() {

    }
}
