// Stand-in for datatransport's TransportImpl (renamed package); Ctx = its TransportContext.
package runtime;

import transport.Priority;

public class TransportImpl<T> {
    public final Ctx transportContext;

    public TransportImpl(Ctx transportContext) {
        this.transportContext = transportContext;
    }

    public static final class Ctx {
        public final String backendName;
        public final Priority priority;

        public Ctx(String backendName, Priority priority) {
            this.backendName = backendName;
            this.priority = priority;
        }

        public Ctx withPriority(Priority priority) {
            return new Ctx(backendName, priority);
        }
    }
}
