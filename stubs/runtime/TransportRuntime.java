// Stand-in for datatransport's TransportRuntime (renamed package); uploader = its Uploader. Plain: no events are queued,
// so an upload sends nothing.
package runtime;

public class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();
    public Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    public static class Uploader {
        public void upload(TransportImpl.Ctx context, int attempt) {
        }
    }
}
