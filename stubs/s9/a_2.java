// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInterop (obfuscated): a = register a rollouts subscriber.
package s9;

public interface a_2 {
    void a(a8.c_2 subscriber);
}
