// Stand-in for Crashlytics' BreadcrumbHandler (obfuscated).
package c8;

public interface a_2 {
}
