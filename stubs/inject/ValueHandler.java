// Stand-in for Firebase's Deferred.DeferredHandler (renamed package).
package inject;

public interface ValueHandler {
    void handle(ValueSource source);
}
