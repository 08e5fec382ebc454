/*
 * Plain static fields with no synchronisation; they hold false and 0 until something sets them.
 */
package config;

/** What GameApp learns about the device and install at start, and the share being made. */
public final class AppState {

    public static boolean isAppShare;
    public static int sdkInt;
    public static int versionCode;
    public static int baseDimension;
    public static boolean isOverseas;
    public static int buildType;
}
