// Stand-in for Minecraft's BlockEntityType (class_2591).
package net.minecraft;

import com.mojang.datafixers.types.Type;

import java.util.function.BiFunction;

public final class class_2591<T extends class_2586> {
    /** Makes a block entity of this type, as loading a saved one does. */
    final BiFunction<class_2338, class_2680, T> factory;

    private class_2591(BiFunction<class_2338, class_2680, T> factory) { this.factory = factory; }

    public static final class class_2592<T extends class_2586> {
        private final BiFunction<class_2338, class_2680, T> factory;

        private class_2592(BiFunction<class_2338, class_2680, T> factory) { this.factory = factory; }

        public static <T extends class_2586> class_2592<T> method_20528(BiFunction<class_2338, class_2680, T> factory,
                                                                         class_2248... blocks) {
            // The blocks are dropped; the game keeps them as the blocks this type supports.
            return new class_2592<>(factory);
        }

        public class_2591<T> method_11034(Type<?> type) { return new class_2591<>(factory); }
    }
}
