package com.elrivex.reading;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elrivex.reading";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.2.9";
  public static final int VERSION_CODE = 20210525;
}
