// Stand-in for Minecraft's World (not the game): blocks, block entities, entities, a clock, and what was played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    /** The sounds played, in order; a caller may read and clear it. */
    public final List<class_3414> sounds = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private long time;

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public long method_8510() {
        return time;
    }

    public int method_31607() {
        return -64;
    }

    public int method_31605() {
        return 384;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** Replacing a block removes its block entity; a block that provides one gets a new one. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2586 old = blockEntities.remove(pos);
        if (old != null) {
            old.method_11012();
        }
        blocks.put(pos, state);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                blockEntity.method_31662(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** One above the highest block in the column that is not air, or the bottom. */
    public int method_67393(class_2902.class_2903 type, class_2338 pos) {
        int top = method_31607();
        for (Map.Entry<class_2338, class_2680> entry : blocks.entrySet()) {
            class_2338 at = entry.getKey();
            if (at.method_10263() == pos.method_10263() && at.method_10260() == pos.method_10260() && !entry.getValue().method_27852(class_2246.field_10124)) {
                top = Math.max(top, at.method_10264() + 1);
            }
        }
        return top;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    /** The entities of that class whose position lies in the box. */
    public <T> List<T> method_18467(Class<T> type, class_238 box) {
        return entities.stream().filter(type::isInstance).filter(entity -> box.contains(entity.method_23317(), entity.method_23318(), entity.method_23321())).map(type::cast).toList();
    }

    /** The game sends the change to clients; no client is connected to the stand-in. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** The host's tick: the clock advances by one, then each block entity runs its block's ticker. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        time++;
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2680 state = method_8320(blockEntity.field_11867);
            if (state.method_26204() instanceof class_2343 provider) {
                class_5558 ticker = provider.method_31645(this, state, blockEntity.method_11017());
                if (ticker != null) {
                    ticker.method_31703(this, blockEntity.field_11867, state, blockEntity);
                }
            }
        }
    }
}
