package io.garlafen.permissionhandler;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "io.garlafen.permissionhandler";
  public static final String BUILD_TYPE = "debug";
}
