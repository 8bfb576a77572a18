// Stand-in for Minecraft's World (class_1937), server or client.
package net.minecraft;

import net.fabricmc.fabric.api.blockview.v2.RenderDataBlockEntity;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    /** Sounds, game events and comparator updates, in order. */
    public final List<String> log = new ArrayList<>();
    /** Items lying in the world. */
    public final List<Drop> drops = new ArrayList<>();
    private class_1937 client;

    public record Drop(class_1799 stack, double x, double y, double z) {}

    public class_1937(boolean isClient) { field_9236 = isClient; }

    /** Joins a client world to this server world: each block change and block entity update reaches it. */
    public void join(class_1937 client) { this.client = client; }

    public class_2680 getBlockState(class_2338 pos) { return states.getOrDefault(pos, class_2248.AIR.method_9564()); }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /** Fabric's render data view: the render data of the block entity at pos, or null. */
    public Object getBlockEntityRenderData(class_2338 pos) {
        return method_8321(pos) instanceof RenderDataBlockEntity be ? be.getRenderData() : null;
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = getBlockState(pos);
        if (old == state) return false;
        states.put(pos, state);
        if (!field_9236) old.method_26204().method_9536(old, this, pos, state, false);
        if (!old.method_27852(state.method_26204())) blockEntities.remove(pos);
        class_2586 be = blockEntities.get(pos);
        if (be != null) be.cachedState = state;
        else if (state.method_26204() instanceof class_2237 block) add(block.method_10123(pos, state));
        if (client != null) client.method_8652(pos, state, flags);
        return true;
    }

    private void add(class_2586 be) {
        be.field_11863 = this;
        blockEntities.put(be.field_11867, be);
    }

    /** Breaking a block leaves air. */
    public void breakBlock(class_2338 pos) { method_8652(pos, class_2248.AIR.method_9564(), 3); }

    /** Saves the block entity at pos and loads the save into a new one, as unloading and loading its chunk does. */
    public class_2586 reload(class_2338 pos) {
        class_2586 old = blockEntities.get(pos);
        class_2487 tag = new class_2487();
        old.method_11007(tag, null);
        class_2586 be = old.type.factory.apply(pos, old.cachedState);
        add(be);
        be.method_11014(tag, null);
        return be;
    }

    /** On the server, sends the block entity's update packet; the client's block entity reads it. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        class_2586 be = method_8321(pos);
        if (field_9236 || client == null || be == null || !(be.method_38235() instanceof class_2622 packet)) return;
        class_2586 target = client.method_8321(packet.pos());
        if (target != null) target.method_11014(packet.nbt(), null);
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) {
        log.add("sound " + sound + " at " + pos);
    }

    public void method_33596(class_1657 entity, class_5712 event, class_2338 pos) { log.add("game event " + event + " at " + pos); }

    public void method_8455(class_2338 pos, class_2248 block) { log.add("comparators at " + pos); }

    public void drop(class_1799 stack, double x, double y, double z) { drops.add(new Drop(stack, x, y, z)); }

    /** Places the player's held block item at pos, in the state its block chooses for the player's facing. */
    public class_2680 place(class_1657 player, class_2338 pos) {
        class_2248 block = ((class_1747) player.method_6047().method_7909()).block;
        method_8652(pos, block.method_9605(new class_1750(player.facing)), 3);
        return getBlockState(pos);
    }

    /**
     * A right click with the main hand, as the game handles it: holding an item, onUseWithItem first and, when that
     * passes to the default interaction, onUse; with an empty hand, onUse alone.
     */
    public Enum<?> use(class_1657 player, class_3965 hit) {
        class_2338 pos = hit.method_17777();
        class_2680 state = getBlockState(pos);
        class_1799 held = player.method_6047();
        if (!held.method_7960()) {
            class_9062 result = state.method_26204().method_55765(held, state, this, pos, player, class_1268.field_5808, hit);
            if (result != class_9062.field_47731) return result;
        }
        return state.method_26204().method_55766(state, this, pos, player, hit);
    }

    /** The end of a server tick. The server world stands in for the server. */
    public void tick() { ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this); }
}
