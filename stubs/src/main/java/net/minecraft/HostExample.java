// Stand-in for the game itself (not the game): starts the mod through its entry points and plays a short scene.
package net.minecraft;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Arguments (name=value, all optional): layers=4 potion=lingering|splash|potion
 * effect=minecraft:regeneration amplifier=0 players=1 distance=5 cycles=3
 */
public class HostExample {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void main(String[] args) {
        Map<String, String> options = new HashMap<>(Map.of("layers", "4", "potion", "lingering", "effect", "minecraft:regeneration",
                "amplifier", "0", "players", "1", "distance", "5", "cycles", "3"));
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            options.put(pair[0], pair[1]);
        }
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        Objects.requireNonNull(class_1294.field_5910, "the game's own effects are registered at start");

        class_1937 world = new class_1937(false);
        class_2338 beaconPos = new class_2338(0, 0, 0);
        // Layer n is a square of (2n+1) by (2n+1) blocks at y = -n under the beacon, as a beacon
        // pyramid is built in the game; layers=4 gives squares from 3 by 3 at y = -1 to 9 by 9 at
        // y = -4.
        for (int layer = 1; layer <= Integer.parseInt(options.get("layers")); layer++) {
            for (int x = -layer; x <= layer; x++) {
                for (int z = -layer; z <= layer; z++) {
                    world.method_8501(new class_2338(x, -layer, z), class_2246.field_10085.method_9564());
                }
            }
        }
        class_2248 block = class_7923.field_41175.method_10223(class_2960.method_60654("potionbeacons:potion_beacon"));
        world.method_8501(beaconPos, block.method_9564());
        List<class_3222> players = new ArrayList<>();
        for (int i = 0; i < Integer.parseInt(options.get("players")); i++) {
            class_3222 player = new class_3222();
            player.method_5814(Double.parseDouble(options.get("distance")) + 0.5, 0, 0.5);
            world.method_8649(player);
            players.add(player);
        }

        class_1792 item = switch (options.get("potion")) {
            case "splash" -> class_1802.field_8436;
            case "potion" -> class_1802.field_8574;
            default -> class_1802.field_8150;
        };
        class_1291 effect = class_7923.field_41174.method_10223(class_2960.method_60654(options.get("effect")));
        class_1799 stack = new class_1799(item, 1);
        stack.method_57379(class_9334.field_49651, new class_1844(List.of(new class_1293(class_7923.field_41174.method_47983(effect),
                3600, Integer.parseInt(options.get("amplifier")), false, true))));
        class_1269 result = block.method_55765(stack, world.method_8320(beaconPos), world, beaconPos, players.getFirst(), class_1268.field_5808, new class_3965(beaconPos));
        System.out.println("use " + options.get("potion") + " potion of " + options.get("effect") + ": " + result + " (" + stack.method_7947() + " left in hand)");

        class_2586 beacon = world.method_8321(beaconPos);
        for (int cycle = 1; cycle <= Integer.parseInt(options.get("cycles")); cycle++) {
            // The game's beacon checks its pyramid and applies effects when the world time is a
            // multiple of 80 ticks, so each cycle spans exactly one such pulse.
            for (int tick = 0; tick < 80; tick++) {
                world.tick();
            }
            class_2487 saved = beacon.method_58692(null);
            System.out.printf("tick %d: level %s, charges %s, colour %08x%n", world.method_8510(), saved.get("level"), saved.get("charges"), saved.get("color"));
            for (int i = 0; i < players.size(); i++) {
                List<String> effects = new ArrayList<>();
                for (class_1293 instance : players.get(i).method_6026()) {
                    effects.add(class_7923.field_41174.method_10221(instance.method_5579().comp_349()) + " " + instance.method_5578() + " for " + instance.method_5584() + " ticks");
                }
                System.out.println("  player " + i + " effects: " + effects);
            }
            System.out.println("  sounds: " + world.sounds);
            class_174.field_1189.triggers.forEach(trigger -> System.out.println("  construct_beacon criterion: player " + players.indexOf(trigger.getKey()) + ", level " + trigger.getValue()));
            world.sounds.clear();
            class_174.field_1189.triggers.clear();
        }

        class_2487 saved = beacon.method_58692(null);
        class_2586 loaded = beacon.method_11017().method_11032(beaconPos, beacon.method_11010());
        loaded.method_58690(new class_11368(saved));
        System.out.println("saved: " + saved);
        System.out.println("loaded into a new block entity: " + loaded.method_58692(null));

        class_827 renderer = ((class_5614) class_5616.FACTORIES.get(beacon.method_11017())).create(new class_5614.class_5615(new class_898()));
        class_11954 state = renderer.method_74335();
        renderer.method_74331(beacon, state, 0f, new class_243(0.5, 1, 10.5), null);
        class_11659 queue = new class_11659();
        renderer.method_3569(state, new class_4587(), queue, new class_12075());
        System.out.println("render: " + queue.commands.size() + " commands");
        class_4588 vertices = new class_4588();
        queue.flush(vertices);
        for (int i = 0; i < vertices.vertices.size(); i += 4) {
            class_4588.Vertex first = vertices.vertices.get(i), second = vertices.vertices.get(i + 1);
            System.out.printf("  quad: y %s to %s, colour %08x%n", first.y, second.y, first.color);
        }

        world.method_8501(beaconPos, class_2246.field_10124.method_9564());
        System.out.println("block removed: sounds " + world.sounds);

        for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            YACLScreen screen = (YACLScreen) api.getModConfigScreenFactory().create(null);
            System.out.println("config screen: " + screen.method_25440());
            for (ConfigCategory category : screen.config.categories()) {
                for (Option<?> option : category.options()) {
                    System.out.println("  " + option.name() + " = " + option.pendingValue() + (option.available() ? "" : " (not available)"));
                }
            }
        }
    }
}
