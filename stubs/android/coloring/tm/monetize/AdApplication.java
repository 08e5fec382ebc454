// Stand-in for the ad library's Application base android.coloring.tm.monetize.AdApplication: plain, starts nothing.
package android.coloring.tm.monetize;

public class AdApplication extends android.app.Application {
}
