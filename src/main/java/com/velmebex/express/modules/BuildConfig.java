package com.velmebex.express.modules;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.velmebex.express.modules";
  public static final String BUILD_TYPE = "debug";
  public static final int ENVIRONMENT = 1;
  public static final String FLAVOR = "th";
  /**
   * module country
   */
  public static final String module_country = "TH";
  /**
   * module country money icon
   */
  public static final String module_country_money_icon = "\u0e3f";
  /**
   * module country money text
   */
  public static final String module_country_money_text = "THB";
}
