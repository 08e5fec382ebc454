/*
 * Holds one static flag that keeps its default of false.
 */
package config;

/**
 * Whether the colouring screen raises its picture and brush above a bottom banner. The ad layer
 * here shows no banner, so nothing sets it.
 */
public final class LayoutConfig {
    public static boolean raisedControls;
}
