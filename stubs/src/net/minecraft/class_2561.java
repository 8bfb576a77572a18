// Stand-in for Minecraft's Text (class_2561): literal pieces with children.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;

public final class class_2561 {
    private final String text;
    private final class_2583 style;
    private final List<class_2561> children = new ArrayList<>();

    public class_2561(String text, class_2583 style) {
        this.text = text;
        this.style = style;
    }

    public class_2561 append(class_2561 child) {
        children.add(child);
        return this;
    }

    /** Hands each non-empty piece, with the style it shows in, to the visitor, until one answers. */
    public <T> Optional<T> method_27658(BiFunction<class_2583, String, Optional<T>> visitor, class_2583 parent) {
        class_2583 shown = style.withParent(parent);
        Optional<T> answer = text.isEmpty() ? Optional.empty() : visitor.apply(shown, text);
        for (int i = 0; answer.isEmpty() && i < children.size(); i++) answer = children.get(i).method_27658(visitor, shown);
        return answer;
    }
}
