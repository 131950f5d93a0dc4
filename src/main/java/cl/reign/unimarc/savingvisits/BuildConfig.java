package cl.reign.unimarc.savingvisits;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cl.reign.unimarc.savingvisits";
  public static final String applicationId = "com.mimera.smuunimarcapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "unimarcProd";
  public static final String FLAVOR_default = "prod";
  public static final String FLAVOR_product = "unimarc";
  public static final String appHost = "rewards.example";
  public static final String appScheme = "cau";
  public static final String fileProviderPrefix = ".prod.unimarc";
  public static final String X_FORMAT_ID = "1";
}
