/*
 * Disk rack block with one boolean occupancy property per slot, while the disk stacks themselves
 * live in DiskRackBlockEntity. hitSlot turns a click on the front face into a slot index. Using a
 * ComputerCraft disk fills that slot, and using the block without inserting takes that slot's disk
 * into the player's inventory. The block decides from its state whether a slot is free, and the
 * comparator output counts the occupied slots. Replacing the block drops every stored disk.
 */
package dev.eml.archiving.block;

import com.mojang.serialization.MapCodec;

import dev.eml.archiving.Registration;

import java.util.OptionalInt;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5712;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class DiskRackBlock extends class_2237 {
    public static final MapCodec<DiskRackBlock> CODEC = method_54094(DiskRackBlock::new);
    public static final class_2753 FACING = class_2383.field_11177;
    /**
     * One property per slot, named slot_0_occupied upward; the array length follows
     * DiskRackBlockEntity.SLOTS.
     */
    public static final class_2746[] SLOT = new class_2746[DiskRackBlockEntity.SLOTS];
    static {
        for (int i = 0; i < SLOT.length; i++) SLOT[i] = class_2746.method_11825("slot_" + i + "_occupied");
    }

    public DiskRackBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces north with every slot empty.
        class_2680 s = field_10647.method_11664().method_11657(FACING, class_2350.field_11043);
        for (class_2746 p : SLOT) s = s.method_11657(p, false);
        method_9590(s);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() { return CODEC; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) {
        b.method_11667(FACING);
        // Every slot property doubles the number of possible block states.
        b.method_11667(SLOT);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new DiskRackBlockEntity(pos, state);
    }

    /** Slot (0..7) hit on the clicked face: x = distance from the face's left,
     *  y = vertical. Empty if the hit isn't on the cage front. */
    public static OptionalInt hitSlot(class_3965 hit, class_2350 facing) {
        if (hit.method_17780() != facing) return OptionalInt.empty();
        class_2338 pos = hit.method_17777();
        class_243 v = hit.method_17784().method_1023(pos.method_10263(), pos.method_10264(), pos.method_10260());
        // u runs from 0 at the viewer's left edge to 1 at the right edge of the hit face; each
        // facing picks the axis and direction that match this.
        double u = switch (facing) {
            case field_11043 -> 1.0 - v.field_1352;
            case field_11035 -> v.field_1352;
            case field_11039 -> v.field_1350;
            case field_11034 -> 1.0 - v.field_1350;
            // FACING is horizontal, so this branch only guards the switch; -1 is rejected below.
            default -> -1.0;
        };
        if (u < 0) return OptionalInt.empty();
        // Clamped because a hit exactly on the right edge gives u = 1.0, which would otherwise
        // become column 4.
        int col = Math.min(3, Math.max(0, (int) (u * 4)));
        // A hit at exactly y = 0.5 counts as the top row.
        int row = v.field_1351 >= 0.5 ? 0 : 1; // top row 0..3, bottom row 4..7
        // For example, facing north with a hit at x 0.1 and y 0.7 gives u 0.9, column 3, row 0, so
        // slot 3; the same hit at y 0.2 gives slot 7.
        return OptionalInt.of(row * 4 + col);
    }

    @Override
    protected class_9062 method_55765(class_1799 held, class_2680 state, class_1937 level,
                                      class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!(level.method_8321(pos) instanceof DiskRackBlockEntity rack)) return class_9062.field_47731;
        // Only items in ComputerCraft's disks tag are accepted.
        if (!held.method_31573(Registration.DISKS)) return class_9062.field_47731;
        OptionalInt slot = hitSlot(hit, state.method_11654(FACING));
        if (slot.isEmpty()) return class_9062.field_47731;
        // Occupancy is read from the block state, so a filled slot rejects the disk before the
        // entity is touched.
        if (state.method_11654(SLOT[slot.getAsInt()])) return class_9062.field_47731;
        if (!level.field_9236) {
            // When method_56992 is true, a one-item copy goes in and the held stack is untouched;
            // otherwise one item is split off it.
            class_1799 single = player.method_56992() ? held.method_46651(1) : held.method_7971(1);
            rack.put(slot.getAsInt(), single);
            level.method_8396(null, pos, class_3417.field_40970, class_3419.field_15245, 1.0f, 1.2f);
            level.method_33596(player, class_5712.field_28733, pos);
        }
        return class_9062.method_55644(level.field_9236);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!(level.method_8321(pos) instanceof DiskRackBlockEntity rack)) return class_1269.field_5811;
        OptionalInt slot = hitSlot(hit, state.method_11654(FACING));
        if (slot.isEmpty()) return class_1269.field_5811;
        // An empty slot returns a different result from the pass used for misses, so the click
        // does not fall through further.
        if (!state.method_11654(SLOT[slot.getAsInt()])) return class_1269.field_21466;
        if (!level.field_9236) {
            class_1799 disk = rack.take(slot.getAsInt());
            // The disk goes to the inventory, or is dropped at the player if the inventory has no
            // room.
            if (!player.method_31548().method_7394(disk)) player.method_7328(disk, false);
            level.method_8396(null, pos, class_3417.field_40973, class_3419.field_15245, 1.0f, 1.2f);
            level.method_33596(player, class_5712.field_28733, pos);
        }
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean moved) {
        // Only when the block becomes a different block: every non-empty stack from clearForDrop
        // is dropped, then method_8455 is called for this position.
        if (!state.method_27852(newState.method_26204()) && level.method_8321(pos) instanceof DiskRackBlockEntity rack) {
            for (class_1799 s : rack.clearForDrop()) {
                if (!s.method_7960()) class_1264.method_5449(level, pos.method_10263(), pos.method_10264(), pos.method_10260(), s);
            }
            level.method_8455(pos, this);
        }
        super.method_9536(state, level, pos, newState, moved);
    }

    @Override
    protected boolean method_9498(class_2680 state) { return true; }

    @Override
    protected int method_9572(class_2680 state, class_1937 level, class_2338 pos) {
        // The signal equals the number of occupied slots, so three disks give a comparator
        // strength of 3.
        int n = 0;
        for (class_2746 p : SLOT) if (state.method_11654(p)) n++;
        return n;
    }
}
