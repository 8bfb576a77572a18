// Stand-in for a ComputerCraft computer, the host's own.
package dan200.computercraft.core;

import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.lua.MethodResult;
import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.api.peripheral.IPeripheral;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/** A computer that sees a peripheral under its attachment name, keeps the events queued to it and calls Lua functions. */
public final class Computer implements IComputerAccess {
    /** Each event: its name, then its arguments. */
    public final List<List<Object>> events = new ArrayList<>();
    private final String name;
    private IPeripheral peripheral;

    public Computer(String name) { this.name = name; }

    public void attach(IPeripheral peripheral) {
        this.peripheral = peripheral;
        peripheral.attach(this);
    }

    public void detach() { peripheral.detach(this); }

    /**
     * Calls the peripheral's Lua function method as Lua does: a number becomes an int, a missing or nil argument an
     * empty Optional, a given one an Optional of it. Answers the values Lua receives.
     */
    public Object[] call(String method, Object... args) throws ReflectiveOperationException {
        for (Method m : peripheral.getClass().getMethods()) {
            if (!m.getName().equals(method) || !m.isAnnotationPresent(LuaFunction.class)) continue;
            Class<?>[] types = m.getParameterTypes();
            Object[] in = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Object arg = i < args.length ? args[i] : null;
                if (arg instanceof Number n) arg = n.intValue();
                in[i] = types[i] == Optional.class ? Optional.ofNullable(arg) : arg;
            }
            Object result = m.invoke(peripheral, in);
            return result instanceof MethodResult r ? r.getResult() : new Object[] { result };
        }
        throw new NoSuchMethodException(method);
    }

    @Override
    public void queueEvent(String event, Object... arguments) {
        List<Object> e = new ArrayList<>(List.of(event));
        e.addAll(Arrays.asList(arguments));
        events.add(e);
    }

    @Override
    public String getAttachmentName() { return name; }
}
