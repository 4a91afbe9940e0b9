/*
 * Exposes step records to other apps through a StepInfoRepository that onCreate builds. insert
 * turns three ContentValues keys into a StepInfo. query returns the repository's rows after a
 * timestamp, and delete removes those before it. update and getType do nothing.
 */
package com.gartetro.keep.data.room.step;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.gartetro.keep.data.room.step.data.StepInfo;

import app.steps.cache.StepInfoRepository;
import app.log.Logger;

/**
 * Serves step records under com.gartetro.keep.provider, and query and delete both read a timestamp
 * from selectionArgs[0].
 */
public class StepInfoContentProvider extends ContentProvider {
	  public static final Uri CONTENT_URI;
	  public static final UriMatcher uriMatcher;
	  public StepInfoRepository stepInfoRepository;

	  static {
	  	  CONTENT_URI = Uri.parse("content://com.gartetro.keep.provider/step");
	  	  uriMatcher = new UriMatcher(-1);
	  	  StepInfoContentProvider.uriMatcher.addURI("com.gartetro.keep.provider", "step/today", 0);
	  	  StepInfoContentProvider.uriMatcher.addURI("com.gartetro.keep.provider", "step/#", 0);
	  }

    /**
     * A null or empty array, a null first element or non-numeric text all become
     * IllegalArgumentException carrying the original message. For example, {"42"} gives 42L.
     */
    public final long parseTimestamp(String[] selectionArgs) {
        long timestamp;
        try {
            timestamp = Long.valueOf(selectionArgs[0]);
        } catch (Exception e) {
            throw new IllegalArgumentException("First element of selectionArgs should be the timestamp: " + e.getMessage());
        }
        return timestamp;
    }

	  /**
	   * Ignores uri and selection and returns the count that deleteBefore reports.
	   */
	  public int delete(Uri uri, String selection, String[] selectionArgs) {
	  	return stepInfoRepository.deleteBefore(parseTimestamp(selectionArgs));
	  }

	  public String getType(Uri uri) {
	  	return null;
	  }

	  /**
	   * stepCount, timestamp and elapsedTime must all be present, or unboxing the null getAs
	   * result throws NullPointerException. An id above zero is logged as success and anything
	   * else as failure. The method returns null either way.
	   */
	  public Uri insert(Uri url, ContentValues values) {
	  	if (values == null) {
	  		return null;
	  	}
	  	int stepCount = values.getAsInteger("stepCount").intValue();                   // 步数
	  	long timestamp = values.getAsLong("timestamp").longValue();
	  	long elapsedTime = values.getAsLong("elapsedTime").longValue();
	  	StepInfo stepInfo = new StepInfo(stepCount, timestamp, elapsedTime);
	  	long id = stepInfoRepository.insert(stepInfo);
	  	if (id > 0L) {
	  		Logger.info("outdoor_daily_step", "insert success: " + new Gson().toJson(values));
	  	} else {
	  		Logger.warn("outdoor_daily_step", "insert failed: " + new Gson().toJson(values));
	  	}
	  	return null;
	  }

	  /**
	   * Every other data method reads stepInfoRepository, so they depend on this having run first.
	   * The method returns false.
	   */
	  public boolean onCreate() {
	  	stepInfoRepository = new StepInfoRepository(getContext());
	  	return false;
	  }

	  /**
	   * Only selectionArgs[0] affects the result, and uri, projection, selection and sortOrder are
	   * ignored.
	   */
	  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
	  	return stepInfoRepository.queryAfter(parseTimestamp(selectionArgs));
	  }

	  /**
	   * Ignores all arguments and reports zero rows changed.
	   */
	  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
	  	return 0;
	  }
}
