/*
 * Holds the store reference in a static field and searches it for a picture's saved work.
 */
package db;

import java.util.Map;

import objectbox.BoxStore;

/** The object store that GameApp opens at start; it keeps the MyArt and UserProperty entities. */
public final class StoreHolder {

    public static BoxStore boxStore;

    /** The saved work (MyArt) of a picture, or null. */
    public static Map<String, Object> findArt(String itemId) {
        // Before the store is open nothing is found; itemId must not be null, since equals is
        // called on it.
        if (boxStore == null) {
            return null;
        }
        // This is a linear scan of every MyArt object, and the first one whose itemId matches is
        // returned.
        for (Map<String, Object> art : boxStore.getAll("MyArt")) {
            if (itemId.equals(art.get("itemId"))) {
                return art;
            }
        }
        return null;
    }
}
