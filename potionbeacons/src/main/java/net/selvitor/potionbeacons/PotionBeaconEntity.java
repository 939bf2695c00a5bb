/*
 * Block entity for a potion beacon: tick builds its beam a few blocks at a time, measures the
 * pyramid below it, applies the stored potion effects to nearby players and spends charges. The
 * scan keeps its progress in minY and beamSegments across ticks and publishes only a completed
 * column to finishedBeamSegments, which method_10937 reports once level is above zero. When world
 * time is a multiple of 80, level is recomputed, effects go out and charges fall by one per nearby
 * player; reaching zero clears the effects. addEffects either refills the charges or swaps the
 * effect list, and color is recomputed from the effects whenever they change.
 */
package net.selvitor.potionbeacons;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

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
import net.minecraft.class_2248;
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
import net.minecraft.class_4275;
import net.minecraft.class_7225;
import net.minecraft.class_9848;
import net.selvitor.potionbeacons.config.PotionBeaconsConfig;

import org.apache.commons.compress.utils.Lists;

public class PotionBeaconEntity extends class_2586 implements class_10633 {

    /**
     * Segments of the scan in progress. tick replaces this with a new list at the start of each
     * scan, so the list already handed to finishedBeamSegments is not altered later.
     */
    List<class_10633.class_2581> beamSegments = new ArrayList<>();
    /**
     * Segments of the last completed scan, read through method_10937.
     */
    List<class_10633.class_2581> finishedBeamSegments = new ArrayList<>();
    /**
     * Pyramid tiers from updateLevel, 0 to 4. It is written on save but not read back in
     * method_11014.
     */
    int level;
    /**
     * Holds the scan's progress: the next block to check is at minY + 1. A value below the
     * beacon's y makes the next tick start a new scan at the beacon itself.
     */
    private int minY;
    List<PotionBeaconEffect> effects = new ArrayList<>();
    /**
     * Uses remaining; each 80-tick pulse subtracts one per player within 50 blocks and stops at 0.
     */
    int charges;
    /**
     * Packed color of the current effects, or -1 when none yields a color.
     */
    private int color = -1;

    public int getColor() {
        return this.color;
    }

    public PotionBeaconEntity(class_2338 pos, class_2680 state) {
        super(PotionBeacons.POTION_BEACON_ENTITY, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, PotionBeaconEntity blockEntity) {
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        class_2338 blockPos;
        // Setting minY to y - 1 keeps blockPos at minY + 1, the relation the loop keeps by raising
        // both together.
        if (blockEntity.minY < y) {
            blockPos = pos;
            blockEntity.beamSegments = Lists.newArrayList();
            blockEntity.minY = y - 1;
        } else {
            blockPos = new class_2338(x, blockEntity.minY + 1, z);
        }

        class_10633.class_2581 beamSegment = blockEntity.beamSegments.isEmpty() ? null : blockEntity.beamSegments.getLast();
        // The heightmap height of the beacon's column; the scan ends once blockPos passes it.
        int topBlockY = world.method_67393(class_2902.class_2903.field_13202, pos);

        // At most 10 blocks are scanned per tick, up to topBlockY. minY carries the progress across
        // ticks.
        for (int scanned = 0; scanned < 10 && blockPos.method_10264() <= topBlockY; scanned++) {
            class_2680 blockState = world.method_8320(blockPos);
            class_2248 block = blockState.method_26204();
            if (block instanceof class_4275 || blockState.method_27852(PotionBeaconBlock.POTION_BEACON_BLOCK)) {
                int color;
                // With effect color on, stained glass keeps its dye color only when staining is
                // allowed, and every other case, the beacon block included, takes the effect
                // color. With it off, glass gives its dye color and the beacon block gives -1.
                if (PotionBeaconsConfig.HANDLER.instance().useEffectColor) {
                    if (block instanceof class_4275 stainedGlassBlock && PotionBeaconsConfig.HANDLER.instance().allowStainingEffect) {
                        color = stainedGlassBlock.method_10622().method_7787();
                    } else {
                        color = blockEntity.getColor();
                    }
                } else {
                    if (block instanceof class_4275 stainedGlassBlock) {
                        color = stainedGlassBlock.method_10622().method_7787();
                    } else {
                        color = -1;
                    }
                }
                // the first one or two segments always start a new segment
                if (blockEntity.beamSegments.size() <= ((!blockEntity.effects.isEmpty() && PotionBeaconsConfig.HANDLER.instance().useEffectColor) ? 1 : 2)) {
                    beamSegment = new class_10633.class_2581(color);
                    blockEntity.beamSegments.add(beamSegment);
                } else if (beamSegment != null) {
                    // A block of the segment's own color lengthens that segment. A different color
                    // starts a new segment whose color is method_61332 of the previous color and
                    // the new one.
                    if (color == beamSegment.method_10944()) {
                        beamSegment.method_10942();
                    } else {
                        beamSegment = new class_10633.class_2581(class_9848.method_61332(beamSegment.method_10944(), color));
                        blockEntity.beamSegments.add(beamSegment);
                    }
                }
            } else {
                // If no segment has started, or a block with opacity 15 or more other than bedrock
                // is hit, all segments are dropped. minY jumps to topBlockY so the scan counts as
                // finished below.
                if (beamSegment == null || blockState.method_26193() >= 15 && !blockState.method_27852(class_2246.field_9987)) {
                    blockEntity.beamSegments.clear();
                    blockEntity.minY = topBlockY;
                    break;
                }

                // Any other block not opaque enough to stop the beam lengthens the current
                // segment.
                beamSegment.method_10942();
            }
            blockPos = blockPos.method_10084();
            blockEntity.minY++;
        }

        int previousLevel = blockEntity.level;
        // Effects, level and charges change only when world time is a multiple of 80.
        if (world.method_8510() % 80L == 0L) {
            if (!blockEntity.beamSegments.isEmpty()) {
                // Level is recomputed only when segments exist, and mid-scan this can be a partly
                // built list; with none, the previous level stays.
                blockEntity.level = updateLevel(world, x, y, z);
            }

            if (blockEntity.level > 0 && !blockEntity.beamSegments.isEmpty()) {
                class_2580.method_10938(world, pos, class_3417.field_15045);
            }

            if (blockEntity.level >= PotionBeaconsConfig.HANDLER.instance().minLvl && !blockEntity.beamSegments.isEmpty()) {
                // Effects go out before charges are spent, so the pulse that spends the last
                // charge still applies them.
                applyPlayerEffects(world, pos, blockEntity.effects, blockEntity.level, blockEntity.charges);
                blockEntity.charges = updateCharges(world, pos, blockEntity.charges);
                if (blockEntity.charges == 0) {
                    // Running out drops the effects and recomputes the color from the empty list.
                    blockEntity.effects = new ArrayList<>();
                    blockEntity.updateColor();
                }
                // The block is reported updated, with the same state as old and new, so listeners
                // see the changed charges and color.
                world.method_8413(pos, blockEntity.method_11010(), blockEntity.method_11010(), 0);
            }

            blockEntity.method_5431();
        }

        // The scan reached the top, so its segments are now the ones reported. Resetting minY below
        // the world bottom makes the next tick restart at the beacon.
        if (blockEntity.minY >= topBlockY) {
            // Publishes the completed scan. The next tick starts a new list, so this one stays as
            // published.
            blockEntity.minY = world.method_31607() - 1;
            blockEntity.finishedBeamSegments = blockEntity.beamSegments;
            boolean hadLevel = previousLevel > 0;
            // Sounds and the criterion fire only on the server, and only when the level moves
            // between zero and nonzero.
            if (!world.method_8608()) {
                boolean hasLevel = blockEntity.level > 0;
                if (!hadLevel && hasLevel) {
                    class_2580.method_10938(world, pos, class_3417.field_14703);

                    // The box spans x and z within 10 of the beacon and y from y - 9 to y + 5;
                    // each server player inside gets the criterion with the new level.
                    for (class_3222 serverPlayerEntity : world.method_18467(class_3222.class, new class_238(x, y, z, x, y - 4, z).method_1009(10.0, 5.0, 10.0))) {
                        class_174.field_1189.method_8812(serverPlayerEntity, blockEntity.level);
                    }
                } else if (hadLevel && !hasLevel) {
                    class_2580.method_10938(world, pos, class_3417.field_19344);
                }
            }
        }
    }

    private void updateColor() {
        // Builds one status effect instance per stored effect and mixes their colors through
        // method_58111, falling back to -1 when that yields nothing, then flags the entity as
        // changed.
        List<class_1293> instances = new ArrayList<>();
        for (PotionBeaconEffect potionBeaconEffect : this.effects) {
            instances.add(potionBeaconEffect.createStatusEffectInstance());
        }
        this.color = class_1844.method_58111(instances).orElse(-1);

        this.method_5431();
    }

    private static int updateCharges(class_1937 world, class_2338 pos, int charges) {
        // The box is the beacon's block grown by 50 on every side and extended in y by the world
        // height, so 101 blocks across. With 1500 charges and 3 players inside, 1497 remain.
        class_238 box = new class_238(pos).method_1014(50.0).method_1012(0.0, world.method_31605(), 0.0);
        List<class_1657> players = world.method_18467(class_1657.class, box);
        return Math.max(charges - players.size(), 0);
    }
    

    private static int updateLevel(class_1937 world, int x, int y, int z) {
        int result = 0;
    
        // The layer at each distance below the beacon must be a full square of tagged blocks,
        // 2 * distance + 1 on a side. result takes distance only after that layer passes, so full
        // layers 1 and 2 with a gap in layer 3 give 2. The check stops at the world bottom.
        for (int distance = 1; distance <= 4; result = distance++) {
            int checkY = y - distance;
            if (checkY < world.method_31607()) {
                break;
            }
    
            boolean solid = true;
    
            // The outer loop also checks solid, so one failing block ends the check of that layer
            // at once.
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
        }
    
        return result;
    }

    public void addEffects(List<PotionBeaconEffect> list) {
        // The same non-empty list stacks, adding 1500 charges, so a second identical batch gives
        // 3000. Any other list replaces the effects and resets charges to 1500, or to 0 if the
        // list is empty.
        if (effects.equals(list) && !this.effects.isEmpty()) {
            this.charges += 1500;
        } else {
            this.effects = new ArrayList<>();
            this.effects.addAll(list);
            this.charges = 1500;
            if (this.effects.isEmpty()) {
                this.charges = 0;
            }
        }
        this.updateColor();
    }

    private static void applyPlayerEffects(class_1937 world, class_2338 pos, List<PotionBeaconEffect> effects, int level, int charges) {
        if (charges > 0 && !world.method_8608()) {
            // The range grows with level, from 20 blocks at level 1 to 50 at level 4, and is
            // extended in y by the world height. updateCharges always uses 50, so at lower levels
            // players beyond this range still spend charges.
            class_238 box = new class_238(pos).method_1014(level * 10 + 10).method_1012(0.0, world.method_31605(), 0.0);
            List<class_1657> players = world.method_18467(class_1657.class, box);
            for (class_1657 playerEntity : players) {
                for (PotionBeaconEffect effect : effects) {
                    // Each player gets a new instance of every stored effect on each pulse.
                    playerEntity.method_6092(effect.createStatusEffectInstance());
                }
            }
        }
    }

    @Override
	public void method_11012() {
        // Plays the deactivation sound before the base removal runs; the world must already be
        // set.
        assert this.field_11863 != null;
        class_2580.method_10938(this.field_11863, this.field_11867, class_3417.field_19344);
        super.method_11012();
    }

	public List<class_10633.class_2581> method_10937() {
        // No segments are reported until the pyramid has a level, and only those of a finished scan.
        return this.level == 0 ? ImmutableList.of() : this.finishedBeamSegments;
    }

	public class_2622 toUpdatePacket() {
        return class_2622.method_38585(this);
    }

	public class_2487 method_16887(class_7225.class_7874 registries) {
        return this.method_58692(registries);
    }

    @Override
	public void method_11014(class_11368 view) {
        super.method_11014(view);
        // Missing entries fall back to 0 charges, an empty effect list and -1. The color read here
        // is then replaced by updateColor, and level stays 0 until the next 80-tick update.
        this.charges = view.method_71424("charges", 0);
        // An effect object is built only to get the element codec for the list.
        this.effects = view.method_71426("effects", Codec.list(new PotionBeaconEffect(class_1294.field_5910.comp_349(), 0).getCodec())).orElse(new ArrayList<>());
        this.color = view.method_71424("color", -1);
        this.updateColor();
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        view.method_71465("level", this.level);
        view.method_71465("charges", this.charges);
        view.method_71468("effects", Codec.list(new PotionBeaconEffect(class_1294.field_5910.comp_349(), 0).getCodec()), effects);
        view.method_71465("color", this.color);
    }

    @Override
	public void method_31662(class_1937 world) {
        super.method_31662(world);
        // Putting minY below the world bottom makes the first tick start a scan at the beacon.
        this.minY = world.method_31607() - 1;
    }

	public class_2596 method_38235() {
        return this.toUpdatePacket();
    }

}
