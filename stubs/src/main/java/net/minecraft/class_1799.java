// Stand-in for Minecraft's ItemStack (not the game): an item, a count and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public int method_7947() {
        return count;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    /** The stand-in has no game modes: every player is in survival, so the stack always shrinks. */
    public void method_57008(int amount, class_1309 entity) {
        count -= amount;
    }
}
