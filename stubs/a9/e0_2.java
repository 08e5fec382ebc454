// Stand-in for firebase-messaging's TopicsSubscriber under its obfuscated name: h = startTopicsSyncIfNecessary
// (no sync here; no network).
package a9;

public class e0_2 {
    public void h() {
    }
}
