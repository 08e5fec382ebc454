// Stand-in for ObjectBox's BoxStore: the entities the model names, as maps kept in data.json under the base
// directory. Each put is a commit; the commit before it stays in data.prev.json (opened by usePreviousCommit).
package objectbox;

import io.objectbox.exception.DbException;
import io.objectbox.exception.FileCorruptException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Unlike ObjectBox, whose native store keeps typed objects in its own database file and reaches
 * them through boxes, this stub keeps each entity as an in-memory TreeMap of maps keyed by id, and
 * every put rewrites the whole JSON file.
 */
public class BoxStore {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Set<String> entities = new HashSet<>();
    private final Map<String, TreeMap<Long, Map<String, Object>>> boxes = new HashMap<>();
    private final File data;
    private final File previous;
    /** False while data.json is the corrupt file this store was opened past. */
    private boolean dataIntact;

    BoxStore(byte[] model, File directory, boolean usePreviousCommit) {
        ByteBuffer b = ByteBuffer.wrap(model).order(ByteOrder.LITTLE_ENDIAN);
        int vector = field(b, b.getInt(0), 3);
        for (int i = 0; i < b.getInt(vector); i++) {
            int at = vector + 4 + 4 * i;
            int name = field(b, at + b.getInt(at), 1);
            entities.add(new String(model, name + 4, b.getInt(name), UTF_8));
        }
        data = new File(directory, "data.json");
        previous = new File(directory, "data.prev.json");
        load(usePreviousCommit ? previous : data);
        dataIntact = !usePreviousCommit;
    }

    /** Where the offset field slot of the table at position table points to. */
    private static int field(ByteBuffer b, int table, int slot) {
        int vtable = table - b.getInt(table);
        int at = table + b.getShort(vtable + 4 + 2 * slot);
        return at + b.getInt(at);
    }

    private void load(File file) {
        if (!file.exists()) {
            return;
        }
        try {
            byte[] bytes = new byte[(int) file.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                in.readFully(bytes);
            } finally {
                in.close();
            }
            JSONObject root = new JSONObject(new String(bytes, UTF_8));
            for (Iterator<String> names = root.keys(); names.hasNext(); ) {
                String entity = names.next();
                JSONArray rows = root.getJSONArray(entity);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    Map<String, Object> values = new HashMap<>();
                    for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        if (!row.isNull(key)) {
                            values.put(key, row.get(key));
                        }
                    }
                    values.put("id", row.getLong("id"));
                    box(entity).put(row.getLong("id"), values);
                }
            }
        } catch (Exception e) {
            throw new FileCorruptException("Corrupt store file " + file + ": " + e.getMessage());
        }
    }

    private TreeMap<Long, Map<String, Object>> box(String entity) {
        if (!entities.contains(entity)) {
            throw new IllegalArgumentException(entity + " is not an entity of the model");
        }
        TreeMap<Long, Map<String, Object>> box = boxes.get(entity);
        if (box == null) {
            box = new TreeMap<>();
            boxes.put(entity, box);
        }
        return box;
    }

    /** Stores a copy; an id missing or 0 gets the next id, put into values too. */
    public synchronized long put(String entity, Map<String, Object> values) {
        TreeMap<Long, Map<String, Object>> box = box(entity);
        Object given = values.get("id");
        long id = given instanceof Number ? ((Number) given).longValue() : 0;
        if (id == 0) {
            id = box.isEmpty() ? 1 : box.lastKey() + 1;
            values.put("id", id);
        }
        Map<String, Object> copy = new HashMap<>(values);
        copy.put("id", id);
        box.put(id, copy);
        commit();
        return id;
    }

    public synchronized Map<String, Object> get(String entity, long id) {
        Map<String, Object> values = box(entity).get(id);
        return values == null ? null : new HashMap<>(values);
    }

    public synchronized List<Map<String, Object>> getAll(String entity) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> values : box(entity).values()) {
            all.add(new HashMap<>(values));
        }
        return all;
    }

    private void commit() {
        try {
            JSONObject root = new JSONObject();
            for (Map.Entry<String, TreeMap<Long, Map<String, Object>>> box : boxes.entrySet()) {
                JSONArray rows = new JSONArray();
                for (Map<String, Object> values : box.getValue().values()) {
                    rows.put(new JSONObject(values));
                }
                root.put(box.getKey(), rows);
            }
            File next = new File(data.getPath() + ".tmp");
            FileOutputStream out = new FileOutputStream(next);
            try {
                out.write(root.toString().getBytes(UTF_8));
            } finally {
                out.close();
            }
            if (dataIntact) {
                previous.delete();
                data.renameTo(previous);
            }
            if (!next.renameTo(data)) {
                throw new IOException("Can't replace " + data);
            }
            dataIntact = true;
        } catch (Exception e) {
            throw new DbException("Commit failed", e);
        }
    }
}
