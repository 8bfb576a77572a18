// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import java.util.function.Function;

/** A block's codec: here only the constructor it decodes with. */
public record MapCodec<A>(Function<?, ? extends A> decoder) {}
