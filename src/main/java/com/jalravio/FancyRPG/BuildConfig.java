package com.jalravio.FancyRPG;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.braletor.fhqsz";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "YijieZhuMengFHQSZ";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.0.2";
  // Fields from product flavor: YijieZhuMeng
  public static final String FLAVOR_channel = "YijieZhuMeng";
  // Fields from product flavor: FHQSZ
  public static final String FLAVOR_appskin = "FHQSZ";
}
