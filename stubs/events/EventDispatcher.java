// Stand-in for Firebase Performance's TransportManager (renamed package): dispatch = syncLog(event, app state). Plain.
package events;

public class EventDispatcher {
    public void dispatch(Object event, Object state) {
    }
}
