// Stand-in for CC: Tweaked's PeripheralLookup.
package dan200.computercraft.api.peripheral;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/** How a computer finds the peripheral of the block beside it. */
public final class PeripheralLookup {
    private static final PeripheralLookup INSTANCE = new PeripheralLookup();
    private final Map<class_2591<?>, BiFunction<class_2586, class_2350, IPeripheral>> providers = new HashMap<>();

    public static PeripheralLookup get() { return INSTANCE; }

    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final <T extends class_2586> void registerForBlockEntity(
            BiFunction<? super T, class_2350, ? extends IPeripheral> provider, class_2591<T>... types) {
        for (class_2591<T> type : types) providers.put(type, (be, side) -> provider.apply((T) be, side));
    }

    /** The peripheral at pos, seen from its side facing side; null where there is none. */
    public IPeripheral find(class_1937 world, class_2338 pos, class_2350 side) {
        class_2586 be = world.method_8321(pos);
        BiFunction<class_2586, class_2350, IPeripheral> provider = be == null ? null : providers.get(be.getType());
        return provider == null ? null : provider.apply(be, side);
    }
}
