package com.garsafen.base;

public final class BuildConfig {
  public static final boolean DEBUG_SDK = false;
}
