package com.garsafen.chat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lighft.yjcpia";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.3.3";
  public static final int VERSION_CODE = 13300;
}
