package com.gartetro.androidtv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gartetro.androidtv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dangbei";
  public static final int VERSION_CODE = 6358;
  public static final String VERSION_NAME = "2.1.1";
  // Fields from build type: release
  public static final boolean ISRELEASE = true;
}
