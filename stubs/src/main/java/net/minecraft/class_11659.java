// Stand-in for Minecraft's OrderedRenderCommandQueue (not the game): records commands and runs them on flush.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class class_11659 {
    public record Command(class_1921 layer, class_4587.class_4665 entry, BiConsumer<class_4587.class_4665, class_4588> renderer) {
    }

    /** The commands submitted since the last flush. */
    public final List<Command> commands = new ArrayList<>();

    public void method_73483(class_4587 matrices, class_1921 layer, BiConsumer<class_4587.class_4665, class_4588> renderer) {
        commands.add(new Command(layer, matrices.method_23760(), renderer));
    }

    /** Runs every command against the consumer, then forgets them. */
    public void flush(class_4588 consumer) {
        commands.forEach(command -> command.renderer().accept(command.entry(), consumer));
        commands.clear();
    }
}
