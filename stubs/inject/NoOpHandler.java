// Stand-in for Firebase's no-op Deferred handler (renamed package).
package inject;

public class NoOpHandler implements ValueHandler {
    @Override
    public void handle(ValueSource source) {
    }
}
