package com.velmebex.express;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.velmebex.express";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "th";
  public static final int VERSION_CODE = 196;
  public static final String VERSION_NAME = "3.8.3";
  public static final String country = "TH";
  public static final String country_money_icon = "฿";
  public static final String country_money_text = "THB";
  public static final String CURRENT_ZONE = "+07:00";
}
