// Stand-in for a ComputerCraft computer, the host's own.
package dan200.computercraft.core;

import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.lua.MethodResult;
import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.api.peripheral.IPeripheral;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/** Attaches peripherals under names, keeps the events queued to it and calls peripherals' Lua functions. */
public final class Computer {
    /** Each event: its name, then its arguments. */
    public final List<List<Object>> events = new ArrayList<>();
    private final Map<String, Access> attached = new HashMap<>();

    public void attach(String name, IPeripheral peripheral) {
        Access access = new Access(name, peripheral);
        attached.put(name, access);
        peripheral.attach(access);
    }

    public void detach(String name) {
        Access access = attached.remove(name);
        access.peripheral.detach(access);
    }

    /**
     * Calls method of the peripheral attached as name, as Lua does: a number becomes an int, a missing or nil
     * argument an empty Optional, a given one an Optional of it. Answers the values Lua receives.
     */
    public Object[] call(String name, String method, Object... args) throws ReflectiveOperationException {
        IPeripheral peripheral = attached.get(name).peripheral;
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

    private final class Access implements IComputerAccess {
        final String name;
        final IPeripheral peripheral;

        Access(String name, IPeripheral peripheral) {
            this.name = name;
            this.peripheral = peripheral;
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
}
