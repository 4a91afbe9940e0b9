/*
 * Abstract Room database type that the training_log schema code below implements.
 */
package com.gartetro.keep.data.room.logdata;

import androidx.room.RoomDatabase;

public abstract class TrainingLogDatabase extends RoomDatabase {

}
