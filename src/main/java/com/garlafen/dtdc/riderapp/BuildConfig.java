package com.garlafen.dtdc.riderapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "in.garlafen.riderapp.ondemand.generic";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "riderOnDemandGeneric";
  public static final int VERSION_CODE = 149;
  public static final String VERSION_NAME = "3.4.9";
  public static final String APP_BUILD_SOURCE = "";
}
