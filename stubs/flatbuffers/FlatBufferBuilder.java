// Stand-in for FlatBuffers' FlatBufferBuilder (whose fields are protected in the real class): the members GameApp
// and SharedState call, writing the FlatBuffers format (little-endian, back to front; tables with vtables, strings).
package flatbuffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

public class FlatBufferBuilder {
    public ByteBuffer buffer = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
    /** Start of the written bytes: the buffer fills from its end. */
    public int space = buffer.capacity();
    public int minAlign = 1;
    public boolean forceDefaults;
    public boolean finished;
    private int[] vtable;
    private int objectStart;

    /** Bytes written so far; an offset counts from the buffer's end. */
    public int offset() {
        return buffer.capacity() - space;
    }

    public void pad(int bytes) {
        for (int i = 0; i < bytes; i++) {
            buffer.put(--space, (byte) 0);
        }
    }

    /** Makes room for an item of size bytes after additionalBytes more, aligned to size. */
    public void prep(int size, int additionalBytes) {
        if (size > minAlign) {
            minAlign = size;
        }
        int alignSize = -(offset() + additionalBytes) & (size - 1);
        while (space < alignSize + size + additionalBytes) {
            int old = buffer.capacity();
            ByteBuffer grown = ByteBuffer.allocate(old * 2).order(ByteOrder.LITTLE_ENDIAN);
            System.arraycopy(buffer.array(), 0, grown.array(), old, old);
            buffer = grown;
            space += old;
        }
        pad(alignSize);
    }

    public void putInt(int x) {
        buffer.putInt(space -= 4, x);
    }

    public void putLong(long x) {
        buffer.putLong(space -= 8, x);
    }

    private void addShort(int x) {
        prep(2, 0);
        buffer.putShort(space -= 2, (short) x);
    }

    public int createString(String s) {
        if (vtable != null) {
            throw new IllegalStateException("FlatBuffers: object serialization must not be nested.");
        }
        byte[] bytes = s.getBytes(Charset.forName("UTF-8"));
        prep(4, bytes.length + 1);
        buffer.put(--space, (byte) 0);
        space -= bytes.length;
        System.arraycopy(bytes, 0, buffer.array(), space, bytes.length);
        putInt(bytes.length);
        return offset();
    }

    public void startTable(int numFields) {
        if (vtable != null) {
            throw new IllegalStateException("FlatBuffers: object serialization must not be nested.");
        }
        vtable = new int[numFields];
        objectStart = offset();
    }

    /** Records the field just written as field number slot of the open table. */
    public void slot(int slot) {
        vtable[slot] = offset();
    }

    /**
     * Always writes x; FlatBuffers' addInt(slot, x, default) skips a default value unless
     * forceDefaults is set.
     */
    public void addInt(int slot, int x) {
        prep(4, 0);
        putInt(x);
        slot(slot);
    }

    public void addOffset(int slot, int off) {
        prep(4, 0);
        putInt(offset() - off + 4);
        slot(slot);
    }

    /** Structs are written inline, just before this call. */
    public void addStruct(int slot, int off) {
        if (off != offset()) {
            throw new IllegalStateException("FlatBuffers: struct must be serialized inline.");
        }
        slot(slot);
    }

    /** Writes the table's vtable (trailing empty fields dropped) and returns the table's offset. */
    public int endTable() {
        // Always writes a new vtable, where FlatBuffers reuses an identical earlier one; without
        // startTable this throws NullPointerException, not FlatBuffers' AssertionError.
        prep(4, 0);
        putInt(0);
        int object = offset();
        int fields = vtable.length;
        while (fields > 0 && vtable[fields - 1] == 0) {
            fields--;
        }
        for (int i = fields - 1; i >= 0; i--) {
            addShort(vtable[i] == 0 ? 0 : object - vtable[i]);
        }
        addShort(object - objectStart);
        addShort((fields + 2) * 2);
        buffer.putInt(buffer.capacity() - object, offset() - object);
        vtable = null;
        return object;
    }

    public byte[] sizedByteArray() {
        // No finished check here; FlatBuffers throws unless finish() was called first.
        return Arrays.copyOfRange(buffer.array(), space, buffer.capacity());
    }
}
