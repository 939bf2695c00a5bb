/*
 * Runs the mod's entry points once, then drives the potion beacon through the calls the game
 * makes: tests build a world with an iron pyramid under the beacon at POS, feed potions through
 * the block's use method, advance the world in 80-tick cycles and check charges, effects, level,
 * beam, sounds, triggers and drawn quads, or the config file and Mod Menu screen. The config
 * singleton, registries and trigger list are shared by all tests, so each one starts from a
 * deleted, reloaded config and an empty trigger list and may then change config() freely.
 */
package net.selvitor.potionbeacons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.selvitor.potionbeacons.config.PotionBeaconsConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the mod as the game does: entry points, registries, the block's use method and the world's tick. */
@SuppressWarnings({"unchecked", "rawtypes"})
class PotionBeaconsTest {
    static final class_2338 POS = new class_2338(0, 0, 0);
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("potionbeacons.json5");
    // Beam colour expected whenever the beacon holds regeneration; RED is the colour of the
    // stained glass in the staining test.
    static final int REGENERATION = 0xFFCD5CAB;
    static final int RED = 0xFFB02E26;

    @BeforeAll
    static void start() {
        // The main entry point runs first, so the block and its type exist when the client entry
        // point registers its render layer and renderer.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    @BeforeEach
    void defaults() throws IOException {
        // With no file, load falls back to defaults and writes a fresh file, which
        // theConfigFileHoldsTheFiveSettingsWithTheirDefaults reads without writing one itself.
        Files.deleteIfExists(CONFIG);
        PotionBeaconsConfig.HANDLER.load();
        class_174.field_1189.triggers.clear();
    }

    static PotionBeaconsConfig config() {
        return PotionBeaconsConfig.HANDLER.instance();
    }

    /** A world with a pyramid of that many iron layers under the beacon at POS. */
    static class_1937 world(int layers) {
        class_1937 world = new class_1937(false);
        // Layer n lies at y = -n and spans x and z from -n to n, a square of side 2n + 1, so
        // world(4) places 9 + 25 + 49 + 81 = 164 iron blocks.
        for (int layer = 1; layer <= layers; layer++) {
            for (int x = -layer; x <= layer; x++) {
                for (int z = -layer; z <= layer; z++) {
                    world.method_8501(new class_2338(x, -layer, z), class_2246.field_10085.method_9564());
                }
            }
        }
        world.method_8501(POS, class_7923.field_41175.method_10223(class_2960.method_60655("potionbeacons", "potion_beacon")).method_9564());
        return world;
    }

    static class_3222 player(class_1937 world, double distance) {
        class_3222 player = new class_3222();
        // The 0.5 offsets put the player at a block centre, exactly distance blocks along x from
        // the centre of the beacon's block; player(world, 5) stands at x 5.5, z 0.5.
        player.method_5814(distance + 0.5, 0, 0.5);
        world.method_8649(player);
        return player;
    }

    static class_1799 potion(class_1792 item, class_6880<class_1291> effect) {
        class_1799 stack = new class_1799(item, 1);
        stack.method_57379(class_9334.field_49651, new class_1844(List.of(new class_1293(effect, 3600, 1, false, true))));
        return stack;
    }

    static class_1269 use(class_1937 world, class_1799 stack) {
        // Every call adds a new player 200 blocks away, outside the 50-block charge range and
        // every effect range, so these players never use charges.
        return world.method_8320(POS).method_26204().method_55765(stack, world.method_8320(POS), world, POS, player(world, 200), class_1268.field_5808, new class_3965(POS));
    }

    static PotionBeaconEntity beacon(class_1937 world) {
        return (PotionBeaconEntity) world.method_8321(POS);
    }

    static void cycle(class_1937 world) {
        for (int tick = 0; tick < 80; tick++) {
            world.tick();
        }
    }

    static List<class_4588.Vertex> render(PotionBeaconEntity beacon) {
        // Uses the factory the client entry point registered: a fresh render state is filled from
        // the beacon with 0f and the origin, drawn into a queue, and the queue is flushed into a
        // consumer that records each vertex in order.
        class_827 renderer = ((class_5614) class_5616.FACTORIES.get(PotionBeacons.POTION_BEACON_ENTITY)).create(new class_5614.class_5615(new class_898()));
        class_11954 state = renderer.method_74335();
        renderer.method_74331(beacon, state, 0f, new class_243(0, 0, 0), null);
        class_11659 queue = new class_11659();
        renderer.method_3569(state, new class_4587(), queue, new class_12075());
        class_4588 consumer = new class_4588();
        queue.flush(consumer);
        return consumer.vertices;
    }

    /** The heights of the flat quads: the liquid's surface and its underside. */
    static List<Float> liquid(PotionBeaconEntity beacon) {
        List<class_4588.Vertex> vertices = render(beacon);
        List<Float> heights = new ArrayList<>();
        // Vertices come in quads of four; a quad whose first two vertices share a height counts as
        // flat, which keeps the upright beam quad out. The charged beacon gives [1.3125, 1.0001].
        for (int i = 0; i < vertices.size(); i += 4) {
            if (vertices.get(i).y == vertices.get(i + 1).y) {
                heights.add(vertices.get(i).y);
            }
        }
        return heights;
    }

    static YACLScreen screen() {
        return (YACLScreen) FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).getFirst().getModConfigScreenFactory().create(null);
    }

    @Test
    void modStartRegistersTheBlockItsItemAndTypeAndLoadsTheConfig() throws IOException {
        Files.writeString(CONFIG, "{\"minLvl\": 2}");
        // A second run only reloads the config, now from the file just written: registration
        // happened once when the classes were loaded. Keys the file omits keep their defaults, as
        // useEffectColor shows.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        class_2960 id = class_2960.method_60655("potionbeacons", "potion_beacon");
        assertSame(PotionBeaconBlock.POTION_BEACON_BLOCK, class_7923.field_41175.method_10223(id));
        assertSame(PotionBeaconBlock.POTION_BEACON_BLOCK, ((class_1747) class_7923.field_41178.method_10223(id)).method_7711());
        assertSame(PotionBeacons.POTION_BEACON_ENTITY, class_7923.field_41181.method_10223(id));
        assertEquals(2, config().minLvl);
        assertTrue(config().useEffectColor);
    }

    @Test
    void clientStartRegistersTheRenderLayerAndTheRenderer() {
        assertEquals(class_11515.field_60925, BlockRenderLayerMap.LAYERS.get(PotionBeaconBlock.POTION_BEACON_BLOCK));
        assertTrue(class_5616.FACTORIES.containsKey(PotionBeacons.POTION_BEACON_ENTITY));
    }

    @Test
    void aLingeringPotionChargesTheBeacon() {
        class_1937 world = world(4);
        class_1799 stack = potion(class_1802.field_8150, class_1294.field_5924);
        assertEquals(class_1269.field_5812, use(world, stack));
        assertEquals(0, stack.method_7947());
        class_2487 saved = beacon(world).method_58692(null);
        // One lingering potion gives 1500 charges; the effect is saved as registry id and
        // amplifier, without the potion's 3600-tick duration.
        assertEquals(1500, saved.get("charges"));
        assertEquals(List.of(Map.of("effect", "minecraft:regeneration", "amplifier", 1)), saved.get("effects"));
    }

    @Test
    void theSamePotionAddsChargesAndAnotherReplacesThem() {
        class_1937 world = world(4);
        use(world, potion(class_1802.field_8150, class_1294.field_5924));
        use(world, potion(class_1802.field_8150, class_1294.field_5924));
        // Two identical potions add up to 3000; a different effect replaces both the effects and
        // the count, leaving 1500.
        assertEquals(3000, beacon(world).charges);
        use(world, potion(class_1802.field_8150, class_1294.field_5904));
        assertEquals(1500, beacon(world).charges);
        assertEquals(List.of(new PotionBeaconEffect(class_1294.field_5904.comp_349(), 1)), beacon(world).effects);
    }

    @Test
    void splashAndPlainPotionsOnlyWhenAllowedAndNoOtherItem() {
        class_1937 world = world(4);
        // By default splash and plain potions are refused, and so is a non-potion item; each gets
        // the pass result and keeps its count of 1.
        for (class_1799 refused : List.of(potion(class_1802.field_8436, class_1294.field_5924), potion(class_1802.field_8574, class_1294.field_5924),
                new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("potionbeacons", "potion_beacon")), 1))) {
            assertEquals(class_1269.field_52423, use(world, refused));
            assertEquals(1, refused.method_7947());
        }
        assertEquals(0, beacon(world).charges);
        // Both accepted potions carry the same effect, so their charges add to 3000.
        config().allowSplashPotions = true;
        assertEquals(class_1269.field_5812, use(world, potion(class_1802.field_8436, class_1294.field_5924)));
        config().allowPotions = true;
        assertEquals(class_1269.field_5812, use(world, potion(class_1802.field_8574, class_1294.field_5924)));
        assertEquals(3000, beacon(world).charges);
    }

    @Test
    void aChargedBeaconGivesItsEffectsUsesChargesAndActivates() {
        class_1937 world = world(4);
        class_3222 player = player(world, 5);
        use(world, potion(class_1802.field_8150, class_1294.field_5924));
        world.sounds.clear();
        // On a four-layer pyramid one cycle gives the player at 5 blocks regeneration at amplifier
        // 1, uses one charge for that one player, plays two sounds in this order and fires the
        // trigger once with level 4.
        cycle(world);
        assertEquals(4, beacon(world).level);
        assertEquals(1, player.method_6112(class_1294.field_5924).method_5578());
        assertEquals(1499, beacon(world).charges);
        assertEquals(List.of(class_3417.field_15045, class_3417.field_14703), world.sounds);
        assertEquals(List.of(Map.entry(player, 4)), class_174.field_1189.triggers);
        assertEquals(REGENERATION, beacon(world).method_10937().getFirst().method_10944());
    }

    @Test
    void noEffectsAndNoChargeUsedBelowTheMinimalLevel() {
        // Three layers reach level 3, one below the default minLvl of 4, so nothing is given and
        // no charge is used.
        class_1937 world = world(3);
        class_3222 player = player(world, 5);
        use(world, potion(class_1802.field_8150, class_1294.field_5924));
        cycle(world);
        assertEquals(3, beacon(world).level);
        assertNull(player.method_6112(class_1294.field_5924));
        assertEquals(1500, beacon(world).charges);
    }

    @Test
    void effectsReachLevelTimesTenPlusTenButChargesAreUsedWithinFifty() {
        // minLvl 1 lets one layer work. Level 1 reaches 1 * 10 + 10 = 20 blocks, so the player at
        // 15 gets the effect and the one at 30 does not, yet both are within 50 and each uses a
        // charge: 1500 - 2.
        config().minLvl = 1;
        class_1937 world = world(1);
        class_3222 near = player(world, 15);
        class_3222 far = player(world, 30);
        use(world, potion(class_1802.field_8150, class_1294.field_5924));
        cycle(world);
        assertEquals(1, near.method_6112(class_1294.field_5924).method_5578());
        assertNull(far.method_6112(class_1294.field_5924));
        assertEquals(1500 - 2, beacon(world).charges);
    }

    @Test
    void chargesStopAtZeroWhereTheEffectsAndColourAreCleared() {
        class_1937 world = world(4);
        use(world, potion(class_1802.field_8150, class_1294.field_5924));
        // 1500 players at 5 blocks use all 1500 charges in one cycle; at zero the effects empty,
        // the colour returns to -1, and a later player gets nothing while charges stay 0.
        for (int i = 0; i < 1500; i++) {
            player(world, 5);
        }
        cycle(world);
        assertEquals(0, beacon(world).charges);
        assertEquals(List.of(), beacon(world).effects);
        assertEquals(-1, beacon(world).getColor());
        class_3222 late = player(world, 5);
        cycle(world);
        assertNull(late.method_6112(class_1294.field_5924));
        assertEquals(0, beacon(world).charges);
    }

    @Test
    void stainedGlassColoursTheBeamOnlyAsTheConfigAllows() {
        // Rows are {useEffectColor, allowStainingEffect}. The lower segment is tinted only with
        // effect colour on, white (-1) otherwise; above the glass the effect colour stays only
        // with staining off, so the rows expect RED, REGENERATION, RED.
        for (boolean[] setting : new boolean[][] {{true, true}, {true, false}, {false, false}}) {
            config().useEffectColor = setting[0];
            config().allowStainingEffect = setting[1];
            class_1937 world = world(4);
            world.method_8501(POS.method_10084(), new class_2506(new class_1767(RED), class_4970.class_2251.method_9637().method_22488()).method_9564());
            use(world, potion(class_1802.field_8150, class_1294.field_5924));
            cycle(world);
            List<class_10633.class_2581> beam = beacon(world).method_10937();
            assertEquals(setting[0] ? REGENERATION : -1, beam.get(0).method_10944());
            assertEquals(setting[0] && !setting[1] ? REGENERATION : RED, beam.get(1).method_10944());
        }
    }

    @Test
    void anOpaqueBlockAboveStopsTheBeamButBedrockDoesNot() {
        class_1937 world = world(4);
        // Stone above blocks the beam, leaving no segments and level 0; bedrock in the same place
        // lets it through, restoring level 4 with a first segment of height 3.
        world.method_8501(POS.method_10084(), class_2246.field_10340.method_9564());
        use(world, potion(class_1802.field_8150, class_1294.field_5924));
        cycle(world);
        assertEquals(List.of(), beacon(world).method_10937());
        assertEquals(0, beacon(world).level);
        world.method_8501(POS.method_10084(), class_2246.field_9987.method_9564());
        cycle(world);
        assertEquals(4, beacon(world).level);
        assertEquals(3, beacon(world).method_10937().getFirst().method_10943());
    }

    @Test
    void aBeaconWithoutAPotionIsWhiteAndBreakingThePyramidDeactivatesIt() {
        class_1937 world = world(4);
        cycle(world);
        assertEquals(-1, beacon(world).method_10937().getFirst().method_10944());
        // Stone in the top layer's centre breaks the pyramid: the next cycle drops the level to 0
        // and plays only the deactivation sound.
        world.method_8501(new class_2338(0, -1, 0), class_2246.field_10340.method_9564());
        world.sounds.clear();
        cycle(world);
        assertEquals(0, beacon(world).level);
        assertEquals(List.of(class_3417.field_19344), world.sounds);
    }

    @Test
    void savedDataLoadsBackWithItsColourRebuiltAndReachesTheClient() {
        class_1937 world = world(4);
        use(world, potion(class_1802.field_8150, class_1294.field_5924));
        class_2487 saved = beacon(world).method_58692(null);
        // The saved colour is set to 123, and loading must ignore it and rebuild the colour from
        // the effects.
        saved.put("color", 123);
        PotionBeaconEntity loaded = PotionBeacons.POTION_BEACON_ENTITY.method_11032(POS, world.method_8320(POS));
        loaded.method_58690(new class_11368(saved));
        assertEquals(1500, loaded.charges);
        assertEquals(beacon(world).effects, loaded.effects);
        assertEquals(REGENERATION, loaded.getColor());
        // The update packet's data must equal the initial chunk data, so the client receives the
        // same fields as a fresh load.
        assertEquals(beacon(world).method_16887(null), ((class_2622) beacon(world).method_38235()).method_11291());
    }

    @Test
    void removingTheBlockPlaysTheDeactivateSound() {
        class_1937 world = world(4);
        world.sounds.clear();
        // Replacing the beacon with air plays the deactivation sound at once, with no cycle run.
        world.method_8501(POS, class_2246.field_10124.method_9564());
        assertEquals(List.of(class_3417.field_19344), world.sounds);
    }

    @Test
    void theRendererDrawsTheBeamAndATintedLiquid() {
        class_1937 world = world(4);
        use(world, potion(class_1802.field_8150, class_1294.field_5924));
        cycle(world);
        List<class_4588.Vertex> vertices = render(beacon(world));
        // One upright beam quad of 4 vertices plus two flat liquid quads of 4 each; every vertex
        // carries the regeneration colour.
        assertEquals(4 + 8, vertices.size());
        assertEquals(2f, vertices.get(1).y);
        assertTrue(vertices.stream().allMatch(vertex -> vertex.color == REGENERATION));
        assertEquals(List.of(1.3125f, 1.0001f), liquid(beacon(world)));
    }

    @Test
    void theLiquidRisesWithEachStarted1500Charges() {
        class_1937 world = world(4);
        // Each started block of 1500 charges raises the surface by 0.1875: 1 to 1500 give 1.3125,
        // 1501 gives 1.5, 3001 gives 1.6875. At 0 charges no liquid is drawn.
        Map<Integer, Float> heights = Map.of(1, 1.3125f, 1500, 1.3125f, 1501, 1.5f, 3001, 1.6875f);
        heights.forEach((charges, height) -> {
            beacon(world).charges = charges;
            assertEquals(height, liquid(beacon(world)).getFirst(), "charges " + charges);
        });
        beacon(world).charges = 0;
        assertEquals(List.of(), liquid(beacon(world)));
    }

    @Test
    void theConfigFileHoldsTheFiveSettingsWithTheirDefaults() throws IOException {
        JsonObject json = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
        // Parsed trees are compared, so key order and spacing don't matter; Gson's parseString is
        // lenient and accepts the unquoted keys.
        assertEquals(JsonParser.parseString("{allowSplashPotions: false, allowPotions: false, minLvl: 4, useEffectColor: true, allowStainingEffect: true}"), json);
    }

    @Test
    void theModMenuScreenSetsTheLevelWithinOneToFourAndSaves() throws IOException {
        YACLScreen screen = screen();
        assertEquals("Potion Beacons Config", screen.method_25440().toString());
        // Options follow the file's key order: index 1 is allowPotions, 2 minLvl, 4
        // allowStainingEffect.
        List<Option<?>> options = screen.config.categories().getFirst().options();
        assertEquals(5, options.size());
        Option<Integer> level = (Option<Integer>) options.get(2);
        // The level clamps into 1 to 4: 9 becomes 4 and 0 becomes 1. Pending values reach the
        // config only on save.
        level.requestSet(9);
        assertEquals(4, level.pendingValue());
        level.requestSet(0);
        assertEquals(1, level.pendingValue());
        ((Option<Boolean>) options.get(1)).requestSet(true);
        screen.save();
        assertEquals(1, config().minLvl);
        assertTrue(Files.readString(CONFIG).contains("\"allowPotions\": true"));
    }

    @Test
    void theStainingOptionIsAvailableOnlyIfEffectColourWasOnWhenBuilt() {
        // Availability follows useEffectColor as it was when the screen was built; only a newly
        // built screen sees the change.
        config().useEffectColor = false;
        Option<Boolean> staining = (Option<Boolean>) screen().config.categories().getFirst().options().get(4);
        assertFalse(staining.available());
        assertFalse(staining.requestSet(false));
        config().useEffectColor = true;
        assertTrue(((Option<Boolean>) screen().config.categories().getFirst().options().get(4)).available());
    }
}
