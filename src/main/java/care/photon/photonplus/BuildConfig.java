package care.photon.photonplus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "care.photon.photonplus";
  public static final String BUILD_TYPE = "release";
  public static final String DATE_FORMAT = "usa";
  public static final String FLAVOR = "classic";
  public static final int BUILD_TRACK = 0;
  public static final String VERSION_CODE = "0.0.49";
  public static final String VERSION_NAME = "5.0.3";
}
