// Stand-in for Minecraft's SoundEvents (class_3417), each constant a sound event.
package net.minecraft;

public enum class_3417 {
    field_17482("item.book.put"), field_17481("item.book.page_turn"),
    field_40970("block.chiseled_bookshelf.insert"), field_40973("block.chiseled_bookshelf.pickup");

    private final String id;

    class_3417(String id) { this.id = id; }

    @Override
    public String toString() { return id; }
}
