// Stand-in for Minecraft's BlockWithEntity (class_2237).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2237 extends class_2248 {
    protected class_2237(class_2251 settings) { super(settings); }

    protected abstract MapCodec<? extends class_2237> method_53969();

    protected class_2464 method_9604(class_2680 state) { return class_2464.INVISIBLE; }

    public abstract class_2586 method_10123(class_2338 pos, class_2680 state);
}
