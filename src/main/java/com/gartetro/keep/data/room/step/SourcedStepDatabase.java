/*
 * Abstract Room database base class that SourcedStepDatabase_Impl extends.
 */
package com.gartetro.keep.data.room.step;

import androidx.room.RoomDatabase;

public abstract class SourcedStepDatabase extends RoomDatabase {

}
