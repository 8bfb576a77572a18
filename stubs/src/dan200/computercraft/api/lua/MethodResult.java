// Stand-in for CC: Tweaked's MethodResult.
package dan200.computercraft.api.lua;

/** The values that Lua receives. */
public final class MethodResult {
    private final Object[] values;

    private MethodResult(Object[] values) { this.values = values; }

    public static MethodResult of(Object... values) { return new MethodResult(values); }

    public Object[] getResult() { return values; }
}
