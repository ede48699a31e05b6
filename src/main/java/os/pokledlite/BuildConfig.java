package os.pokledlite;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "os.pokledlite";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 42505020;
  public static final String VERSION_NAME = "4.6.5";
}
