package cl.reign.smu.sso;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cl.reign.smu.sso";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String BASE_URL = "https://api-gateway.example/prod/";
  public static final String CONTENTFUL_SPACE_ID = "YOUR_CONTENTFUL_SPACE_ID";
  public static final String CONTENTFUL_TOKEN = "YOUR_CONTENTFUL_TOKEN";
  public static final String CONTENTFUL_ENVIRONMENT = "master";
  public static final String CONTENTFUL_ENDPOINT = "https://cdn.contentful.example";
}
