package app.dalvaren.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "app.dalvaren.data";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "0.0.4";
  public static final String BASE_URL = "${base.url}";
  public static final String LIBRARY_PACKAGE_NAME = "app.dalvaren.data";
}
