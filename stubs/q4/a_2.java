// Stand-in for Facebook's CrashShieldHandler (obfuscated): b = isObjectCrashing (never), a = handleThrowable.
package q4;

/**
 * Never reports an object as crashing and drops every throwable; Facebook's CrashShieldHandler,
 * when enabled, records the object in handleThrowable, so isObjectCrashing then returns true for
 * it.
 */
public class a_2 {
    public static boolean b(Object o) {
        return false;
    }

    public static void a(Object o, Throwable e) {
    }
}
