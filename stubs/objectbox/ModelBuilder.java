// Stand-in for ObjectBox's ModelBuilder: encodes GameApp's entities and properties into the model FlatBuffer.
// Layout: entity table {0 id, 1 name, 2 properties, 3 lastPropertyId, 4 flags}; property table {0 id, 1 name,
// 2 type, 3 flags}; ids are IdUid structs {uint32 id, 4 bytes padding, uint64 uid}.
package objectbox;

import java.util.ArrayList;
import java.util.List;

import flatbuffers.FlatBufferBuilder;

public class ModelBuilder {
    public final FlatBufferBuilder builder = new FlatBufferBuilder();
    public final List<Integer> entityOffsets = new ArrayList<>();
    public Integer lastEntityId;
    public Long lastEntityUid;
    public Integer lastIndexId;
    public Long lastIndexUid;
    public Integer lastRelationId;
    public Long lastRelationUid;

    public int createOffsetVector(List<Integer> offsets) {
        builder.prep(4, 4 * offsets.size());
        for (int i = offsets.size() - 1; i >= 0; i--) {
            builder.putInt(builder.offset() - offsets.get(i) + 4);
        }
        builder.putInt(offsets.size());
        return builder.offset();
    }

    private int idUid(int id, long uid) {
        builder.prep(8, 16);
        builder.putLong(uid);
        builder.pad(4);
        builder.putInt(id);
        return builder.offset();
    }

    public class EntityBuilder {
        private final String name;
        private final List<Integer> propertyOffsets = new ArrayList<>();
        private PropertyBuilder property;
        private boolean finished;
        public Integer id;
        public Long uid;
        public Integer lastPropertyId;
        public Long lastPropertyUid;
        public Integer flags;

        public EntityBuilder(String name) {
            this.name = name;
        }

        public void checkNotFinished() {
            if (finished) {
                throw new IllegalStateException("Already finished");
            }
        }

        /**
         * Takes the type before the name; ObjectBox's EntityBuilder.property(name, type) takes the
         * name first.
         */
        public PropertyBuilder property(int type, String name) {
            checkNotFinished();
            finishProperty();
            property = new PropertyBuilder(type, builder.createString(name));
            return property;
        }

        private void finishProperty() {
            if (property != null) {
                propertyOffsets.add(property.finish());
                property = null;
            }
        }

        public void entityDone() {
            checkNotFinished();
            finishProperty();
            finished = true;
            int nameOffset = builder.createString(name);
            int properties = createOffsetVector(propertyOffsets);
            builder.startTable(5);
            if (id != null) {
                builder.addStruct(0, idUid(id, uid));
            }
            builder.addOffset(1, nameOffset);
            builder.addOffset(2, properties);
            if (lastPropertyId != null) {
                builder.addStruct(3, idUid(lastPropertyId, lastPropertyUid));
            }
            if (flags != null) {
                builder.addInt(4, flags);
            }
            entityOffsets.add(builder.endTable());
        }
    }

    public class PropertyBuilder {
        private final int type;
        private final int nameOffset;
        private int id;
        private long uid;
        public boolean finished;
        /**
         * A plain field here; ObjectBox's PropertyBuilder sets flags through a chained flags(int)
         * call, as its EntityBuilder does for id, lastPropertyId and flags.
         */
        public int flags;

        PropertyBuilder(int type, int nameOffset) {
            this.type = type;
            this.nameOffset = nameOffset;
        }

        public PropertyBuilder id(int id, long uid) {
            if (finished) {
                throw new IllegalStateException("Already finished");
            }
            this.id = id;
            this.uid = uid;
            return this;
        }

        int finish() {
            finished = true;
            builder.startTable(4);
            builder.addStruct(0, idUid(id, uid));
            builder.addOffset(1, nameOffset);
            builder.addInt(2, type);
            builder.addInt(3, flags);
            return builder.endTable();
        }
    }
}
