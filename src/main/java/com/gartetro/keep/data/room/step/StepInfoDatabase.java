package com.gartetro.keep.data.room.step;

import android.content.Context;

import app.steps.dao.room.StepInfoRoomDao;
import d.u.n0;
import d.u.o0;

public abstract class StepInfoDatabase extends o0 {
	  public static StepInfoDatabase instance;

	  /**
	   * Double-checked lazy creation. The application context is used, so the singleton holds no
	   * shorter-lived context.
	   */
	  public static StepInfoDatabase getInstance(Context context) {
	  	if (instance == null) {
	  		synchronized (StepInfoDatabase.class) {
	  			if (instance == null) {
	  				Context applicationContext = context.getApplicationContext();
	  				o0.a builder = n0.a(applicationContext, StepInfoDatabase.class, "step_info_database.db");
	  				builder.b();
	  				instance = (StepInfoDatabase) builder.c();
	  			}
	  		}
	  	}
	  	return instance;
	  }

	  public abstract StepInfoRoomDao stepInfoDao();
}
