// Stand-in for Minecraft's DefaultedList (class_2371).
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** A fixed-size list; a slot is never null. */
public final class class_2371<E> extends AbstractList<E> {
    private final List<E> items;

    private class_2371(List<E> items) { this.items = items; }

    public static <E> class_2371<E> method_10213(int size, E fill) {
        // Unlike the game's, a null fill is not rejected here.
        return new class_2371<>(new ArrayList<>(Collections.nCopies(size, fill)));
    }

    @Override
    public E get(int i) { return items.get(i); }

    @Override
    public E set(int i, E e) { return items.set(i, Objects.requireNonNull(e)); }

    @Override
    public int size() { return items.size(); }
}
