// Stand-in for Crashlytics' CrashlyticsRemoteConfigListener (a rollouts subscriber), obfuscated. Plain.
package a8;

public class c_2 {
}
