/*
 * Abstract Room database type that the study_duration schema code below implements.
 */
package com.gartetro.keep.data.room.keepclass;

import androidx.room.RoomDatabase;

public abstract class KeepClassDatabase extends RoomDatabase {

}
