/*
 * Abstract Room database base class that MusicDatabase_Impl extends.
 */
package com.gartetro.keep.data.room.music;

import androidx.room.RoomDatabase;

public abstract class MusicDatabase extends RoomDatabase {

}
