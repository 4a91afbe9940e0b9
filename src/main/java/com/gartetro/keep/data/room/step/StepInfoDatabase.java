/*
 * Single shared Room database for step info, built lazily under double-checked locking and
 * exposing one DAO.
 */
package com.gartetro.keep.data.room.step;

import android.content.Context;

import app.steps.dao.room.StepInfoRoomDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class StepInfoDatabase extends RoomDatabase {
	  /**
	   * volatile makes a thread that sees a non-null instance also see it fully built, which the
	   * unlocked first check depends on.
	   */
	  public static volatile StepInfoDatabase instance;

	  public static StepInfoDatabase getInstance(Context context) {
	  	if (instance == null) {
	  		synchronized (StepInfoDatabase.class) {
	  			if (instance == null) {
	  				// The application context is used so that the singleton holds no reference to
	  				// a shorter-lived context passed in.
	  				Context applicationContext = context.getApplicationContext();
	  				RoomDatabase.Builder<StepInfoDatabase> builder = Room.databaseBuilder(applicationContext, StepInfoDatabase.class, "step_info_database.db");
	  				// Without this call, Room rejects queries made on the main thread.
	  				builder.allowMainThreadQueries();
	  				instance = (StepInfoDatabase) builder.build();
	  			}
	  		}
	  	}
	  	return instance;
	  }

	  public abstract StepInfoRoomDao stepInfoDao();
}
