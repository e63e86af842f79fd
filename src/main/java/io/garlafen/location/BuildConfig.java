package io.garlafen.location;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "io.garlafen.location";
  public static final String BUILD_TYPE = "debug";
}
