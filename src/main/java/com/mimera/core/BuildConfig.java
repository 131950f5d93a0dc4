package com.mimera.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mimera.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "unimarcProd";
  public static final int VERSION_CODE = 3264;
  public static final String VERSION_NAME = "1.3.3264";
  public static final String buildType = ".release";
  public static final String applicationId = "com.mimera.smuunimarcapp";
  public static final String appScheme = "cau";
  public static final String appHost = "app-host.example";
  public static final String FLAVOR_product = "unimarc";
  public static final String fileProviderPrefix = ".prod.unimarc";
  public static final String X_FORMAT_ID = "1";
  public static final String FLAVOR_default = "prod";
}
