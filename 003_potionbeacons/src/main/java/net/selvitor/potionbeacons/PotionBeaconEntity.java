/*
 * Runs a block that, while the column above it is open and a stepped base of tagged blocks lies
 * below it, applies a stored list of potion effects to players in a box around it. The static tick
 * method does the work. On every call it rebuilds the beam. When method_8510() is divisible by 80
 * it recomputes level with updateLevel, applies effects with applyPlayerEffects and spends charges
 * with updateCharges. addEffects loads new effects and charges, and updateColor keeps color in
 * step with the effects list.
 */
package net.selvitor.potionbeacons;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.class_10633;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1844;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3481;
import net.minecraft.class_7225;
import net.selvitor.potionbeacons.config.PotionBeaconsConfig;

public class PotionBeaconEntity extends class_2586 implements class_10633 {

    /**
     * Holds either one segment tinted with color or nothing, and tick replaces it with an
     * immutable list on every call.
     */
    List<class_10633.class_2581> beamSegments = new ArrayList<>();
    /**
     * Base depth from 0 to 4, as found by updateLevel; it changes only on ticks divisible by 80
     * while the column is open.
     */
    int level;
    private int minY;
    List<PotionBeaconEffect> effects = new ArrayList<>();
    /**
     * Uses left: addEffects gives 1500, and each 80-divisible tick takes one per player found; at
     * 0 the effects are cleared.
     */
    int charges;
    /**
     * -1 when there are no effects, otherwise taken from method_58111 over the effects' instances.
     */
    private int color;

    public int getColor() {
        return this.color;
    }

    public PotionBeaconEntity(class_2338 pos, class_2680 state) {
        super(PotionBeacons.POTION_BEACON_ENTITY, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, PotionBeaconEntity blockEntity) {
        // build beam segments
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        int topBlockY = world.method_67393(class_2902.class_2903.field_13202, pos);
        boolean isFree = true;

        // The scan starts at the block's own y, so the potion beacon block has to be excluded
        // below or it would always block itself.
        for (int blockY = y; blockY <= topBlockY; blockY++) {
            class_2338 blockPos = new class_2338(x, blockY, z);
            class_2680 state = world.method_8320(blockPos);
            // Any block with method_26193() of 15 or more, other than the two excluded blocks,
            // closes the column and ends the scan.
            if (state.method_26193() >= 15 && !state.method_27852(class_2246.field_9987) && !state.method_27852(PotionBeaconBlock.POTION_BEACON_BLOCK)) {
                isFree = false;
                break;
            }
        }
        blockEntity.minY = topBlockY;
        if(isFree){
            blockEntity.beamSegments = List.of(new class_10633.class_2581(blockEntity.color));
        } else {
            blockEntity.beamSegments = List.of();
        }

        // Taken before the level update so the transition check at the end can tell a gain of
        // level from a loss.
        int previousLevel = blockEntity.level;

        if (world.method_8510() % 80L == 0L) {
            // With a closed column the level keeps its old value, but the effect step below still
            // needs a non-empty beam.
            if (!blockEntity.beamSegments.isEmpty()) {
                blockEntity.level = updateLevel(world, x, y, z);
            }

            if (blockEntity.level > 0 && !blockEntity.beamSegments.isEmpty()) {
                class_2580.method_10938(world, pos, class_3417.field_15045);
            }

            if (blockEntity.level >= PotionBeaconsConfig.HANDLER.instance().minLvl && !blockEntity.beamSegments.isEmpty()) {
                // Effects are applied before charges are spent, so a tick that brings charges to 0
                // still applies effects once.
                applyPlayerEffects(world, pos, blockEntity.effects, blockEntity.level, blockEntity.charges);

                blockEntity.charges = updateCharges(world, pos, blockEntity.charges);

                // With 2 charges and 3 players, updateCharges returns max(-1, 0) = 0, so this
                // branch clears the effects and updateColor resets color to -1.
                if (blockEntity.charges == 0) {
                    // when you run out of charges, effects are removed
                    blockEntity.effects = new ArrayList<>();
                    blockEntity.updateColor();
                }
            }

            // Marks the block for saving and passes the same state as old and new, so clients are
            // told to refresh.
            blockEntity.method_5431();
            world.method_8413(pos, blockEntity.method_11010(), blockEntity.method_11010(), 0);
        }

        // The column is scanned within one tick, so minY was set to the top block height above and
        // this block compares the level before and after each tick.
        if (blockEntity.minY >= topBlockY) {
            blockEntity.minY = world.method_31607() - 1;
            boolean hadLevel = previousLevel > 0;
            // Sounds and the per-player call below happen only when world.field_9236 is false; a
            // rise from 0 plays one sound and a fall to 0 plays another.
            if (!world.field_9236) {
                boolean hasLevel = blockEntity.level > 0;
                if (!hadLevel && hasLevel) {
                    class_2580.method_10938(world, pos, class_3417.field_14703);

                    // Every class_3222 in a box around the block that reaches 4 below y gets the
                    // new level passed to class_174.field_1189.method_8812.
                    for (class_3222 serverPlayerEntity : world.method_18467(class_3222.class,
                            (new class_238(x, y, z, x, y - 4, z))
                                    .method_1009(10.0D, 5.0D, 10.0D))) {
                        class_174.field_1189.method_8812(serverPlayerEntity, blockEntity.level);
                    }
                } else if (hadLevel && !hasLevel) {
                    class_2580.method_10938(world, pos, class_3417.field_19344);
                }
            }

        }
    }

    private void updateColor() {
        List<class_1293> instances = new ArrayList<>();
        for (PotionBeaconEffect potionBeaconEffect : effects) {
            instances.add(potionBeaconEffect.createStatusEffectInstance());
        }
        OptionalInt optionalColor = class_1844.method_58111(instances);
        this.color = optionalColor.orElse(-1);
        method_5431();
    }

    /**
     * Layer d (1 to 4) lies d blocks below and is a (2d+1) by (2d+1) square, so 9, 25, 49 and 81
     * blocks. If layers 1 and 2 are full and layer 3 has one gap, the result is 2. The scan also
     * stops at the first layer below method_31607().
     */
    private static int updateLevel(class_1937 world, int x, int y, int z) {
        int result = 0;

        for (int distance = 1; distance <= 4; ++distance) {
            int checkY = y - distance;
            if (checkY < world.method_31607()) {
                break;
            }

            boolean solid = true;

            // The inner break leaves only the z loop, so the solid condition here is what stops
            // the x loop.
            for (int checkX = x - distance; checkX <= x + distance && solid; ++checkX) {
                for (int checkZ = z - distance; checkZ <= z + distance; ++checkZ) {
                    if (!world.method_8320(new class_2338(checkX, checkY, checkZ)).method_26164(class_3481.field_22275)) {
                        solid = false;
                        break;
                    }
                }
            }

            if (!solid) {
                break;
            }

            result = distance;
        }

        return result;
    }

    // BlockEntity

    @Override
    public void method_11012() {
        // Plays the same sound as a level loss before the parent method runs.
        assert field_11863 != null;
        class_2580.method_10938(field_11863, this.field_11867, class_3417.field_19344);
        super.method_11012();
    }

    public void addEffects(List<PotionBeaconEffect> list) {

        // if the list is the same as before, and there is already a list, then add additional charges
        // if a new potion is applied, the charges get overridden

        if (this.effects.equals(list) && !this.effects.isEmpty()) {
            // Giving the same non-empty list again stacks charges, so 1500 becomes 3000.
            this.charges = charges + 1500;
        } else {
            this.effects = new ArrayList<>();
            this.effects.addAll(list);
            this.charges = 1500;
            // Loading an empty list leaves nothing to apply, so no charges are kept.
            if (this.effects.isEmpty()) {
                this.charges = 0;
            }
        }
        updateColor();
    }

    /**
     * Each player in the box gets a fresh instance from every effect, on every call that gets past
     * the guards.
     */
    private static void applyPlayerEffects(class_1937 world, class_2338 pos, List<PotionBeaconEffect> effects, int level, int charges) {
        if(charges <= 0){
            return;
        }
        class_238 axisAlignedBB;
        // Effects are only given on the server, at the minimal level or more, while charges remain.
        if ((level < PotionBeaconsConfig.HANDLER.instance().minLvl) || world.field_9236) return;

        axisAlignedBB = (new class_238(pos)).method_1014(50.0D).method_1012(0.0D, world.method_31605(), 0.0D);
        List<class_1657> list = world.method_18467(class_1657.class, axisAlignedBB);

        for (class_1657 playerEntity : list) {
            for (PotionBeaconEffect effect : effects) {
                playerEntity.method_6092(effect.createStatusEffectInstance());
            }
        }
    }

    private static int updateCharges(class_1937 world, class_2338 pos, int charges) {
        class_238 axisAlignedBB;
        // Builds the same box as applyPlayerEffects, so each player found costs one charge and the
        // result never drops below 0.
        axisAlignedBB = (new class_238(pos)).method_1014(50.0D).method_1012(0.0D, world.method_31605(), 0.0D);
        List<class_1657> list = world.method_18467(class_1657.class, axisAlignedBB);
        int count = list.size();
        return Math.max(charges - count, 0);
    }

    @Override
    public List<class_10633.class_2581> method_10937() {
        // At level 0 no beam is reported, even when the column is open.
        return this.level == 0 ? ImmutableList.of() : this.beamSegments;
    }

    public class_2622 toUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return this.method_58692(registries);
    }

    // ReadView and WriteView

    @Override
    public void method_11014(class_11368 view) {
        super.method_11014(view);

        this.charges = view.method_71424("charges", 0);
        // Missing charges read as 0 and missing effects as an empty list; the list codec comes
        // from a PotionBeaconEffect's getCodec.
        this.effects = view.method_71426("effects", Codec.list(new PotionBeaconEffect(class_1294.field_5910.comp_349(), 0).getCodec())).orElse(new ArrayList<>());
        this.color = view.method_71424("color", -1);
        // Recomputes color from the loaded effects, so the color read just above is replaced.
        updateColor();
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        // level is written here but never read back in method_11014, so after loading it stays at
        // 0 until tick sets it again.
        view.method_71465("level", this.level);
        view.method_71465("charges", this.charges);
        view.method_71468("effects",Codec.list(new PotionBeaconEffect(class_1294.field_5910.comp_349(), 0).getCodec()), this.effects);
        view.method_71465("color", this.color);
    }

    @Override
    public void method_31662(class_1937 world) {
        super.method_31662(world);
        // Puts minY below the lowest value that method_31607() reports, the same value tick
        // restores after its transition check.
        this.minY = world.method_31607() - 1;
    }

    // client

    @Override
    public class_2596 method_38235() {
        return this.toUpdatePacket();
    }
}
