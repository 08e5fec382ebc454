// Stand-in for ObjectBox's BoxStoreBuilder (the native store is not served here): the fields GameApp sets;
// build() opens the file-backed objectbox.BoxStore in baseDirectory.
package objectbox;

import java.io.File;
import java.util.ArrayList;

public class BoxStoreBuilder {
    public final byte[] model;
    public final ArrayList entityInfos = new ArrayList();
    public Object context;
    public File baseDirectory;
    public boolean usePreviousCommit;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    /** Throws io.objectbox.exception.FileCorruptException when the file to open is corrupt. */
    public BoxStore build() {
        return new BoxStore(model, baseDirectory, usePreviousCommit);
    }
}
