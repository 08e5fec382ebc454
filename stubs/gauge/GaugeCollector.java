// Stand-in for Firebase Performance's gauge collector (renamed package): collectReading reads the used heap in bytes.
package gauge;

import com.google.firebase.perf.util.Timer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GaugeCollector {
    public final Queue<Object> readings = new ConcurrentLinkedQueue<>();

    public Object collectReading(Timer timer) {
        Runtime runtime = Runtime.getRuntime();
        // A bare byte count here; Firebase Performance's memory reading holds the used heap in
        // kilobytes along with a timestamp.
        return runtime.totalMemory() - runtime.freeMemory();
    }
}
