// Stand-in for DataFixerUpper's Type, not Mojang's code.
package com.mojang.datafixers.types;

public interface Type<A> {}
