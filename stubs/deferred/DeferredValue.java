// Stand-in for Firebase's OptionalProvider (renamed package): its handler and the sources kept while it has none.
package deferred;

import java.util.ArrayList;
import java.util.Collection;

import inject.NoOpHandler;
import inject.ValueHandler;
import inject.ValueSource;

public class DeferredValue {
    public ValueHandler handler = new NoOpHandler();
    public final Collection<ValueSource> pending = new ArrayList<>();
}
