// Stand-in for Firebase Performance's PendingPerfEvent (renamed package).
package events;

public class PendingEvent {
    public final Object event;
    public final Object state;

    public PendingEvent(Object event, Object state) {
        this.event = event;
        this.state = state;
    }
}
