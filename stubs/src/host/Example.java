// The stand-in host's example, the host's own: it loads the mod and runs each of its jobs once.
package host;

import dan200.computercraft.api.peripheral.PeripheralLookup;
import dan200.computercraft.core.Computer;
import dan200.computercraft.core.ComputerCraft;

import me.shedaniel.autoconfig.ConfigScreen;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the game, prints the registries, then, from a player north of both, places a book scanner
 * and a disk rack and prints their facings, also turned and mirrored. It clicks the scanner
 * holding a styled book, calls its Lua functions from a computer south of it, clicks again,
 * printing events after each tick; then clicks two disks into the rack, prints comparator output
 * and client tints, clicks one slot again, and prints the config file, screen and CC tab.
 */
public final class Example {
    static final class_1937 WORLD = new class_1937(false);
    static final class_1937 CLIENT = new class_1937(true);
    // The player stands north of the blocks, looking south.
    static final class_1657 PLAYER = new class_1657(WORLD, new class_243(1, 64, -2), class_2350.field_11035, false);

    public static void main(String[] args) throws Exception {
        Game.start();
        System.out.println("J1 blocks " + class_7923.field_41175.ids() + ", block entity types "
                + class_7923.field_41181.ids() + ", items " + class_7923.field_41178.ids());

        WORLD.join(CLIENT);
        class_2338 scanner = new class_2338(0, 64, 0), rack = new class_2338(2, 64, 0);
        hold(new class_1799(class_7923.field_41178.get(class_2960.method_60655("ccarchiving", "book_scanner")), 1));
        class_2680 placed = WORLD.place(PLAYER, scanner);
        hold(new class_1799(class_7923.field_41178.get(class_2960.method_60655("ccarchiving", "disk_rack")), 1));
        System.out.println("J2 scanner faces " + facing(placed) + ", rack faces " + facing(WORLD.place(PLAYER, rack))
                + ", scanner turned clockwise faces " + facing(placed.method_26186(class_2470.CLOCKWISE_90))
                + ", mirrored left to right faces " + facing(placed.mirror(class_2415.LEFT_RIGHT)));

        class_2583 bold = new class_2583(null, true, null, null, null, null);
        class_2583 red = new class_2583(new class_5251(0xFF0000), null, null, null, null, null);
        hold(new class_1799(class_1802.field_8360, 1).set(class_9334.field_49606, new class_9302(new class_9262<>("Notes"),
                "Alex", 0, List.of(new class_9262<>(new class_2561("Chapter 1 ", bold).append(new class_2561("in red", red))),
                new class_9262<>(new class_2561("The end.", class_2583.field_24360))))));
        class_3965 front = new class_3965(new class_243(0.5, 64.5, 0), class_2350.field_11043, scanner);
        WORLD.use(PLAYER, front);
        System.out.println("J3 book in: " + scanner(scanner) + ", " + WORLD.log);

        // A computer south of the scanner.
        Computer computer = new Computer("front");
        computer.attach(PeripheralLookup.get().find(WORLD, scanner, class_2350.field_11035));
        for (Object[] call : new Object[][] { { "hasBook" }, { "getInfo" }, { "getBook" }, { "getPages", 2 }, { "getPages", 3 } })
            System.out.println("J4 " + Arrays.toString(call) + " " + Arrays.toString(
                    computer.call((String) call[0], Arrays.copyOfRange(call, 1, call.length))));
        WORLD.tick();
        System.out.println("J5 events after the tick " + computer.events);
        WORLD.use(PLAYER, front);
        System.out.println("J3 book out: " + scanner(scanner));
        WORLD.tick();
        System.out.println("J5 events after the tick " + computer.events);

        // Top row, first column from the front's left; then bottom row, second column.
        hold(new class_1799(ComputerCraft.DISK, 1).set(class_9334.DYED_COLOR, new class_9282(0xCC3333)));
        class_3965 slot0 = new class_3965(new class_243(2.9, 64.75, 0), class_2350.field_11043, rack);
        WORLD.use(PLAYER, slot0);
        hold(new class_1799(ComputerCraft.TREASURE_DISK, 1));
        WORLD.use(PLAYER, new class_3965(new class_243(2.6, 64.25, 0), class_2350.field_11043, rack));
        System.out.println("J6 two disks in: comparator " + WORLD.getBlockState(rack).comparatorOutput(WORLD, rack));
        class_322 tint = ColorProviderRegistry.BLOCK.get(WORLD.getBlockState(rack).method_26204());
        StringBuilder tints = new StringBuilder("J7 client tints of slots 0-7:");
        for (int i = 0; i < 8; i++) tints.append(String.format(" %08X", tint.method_1697(CLIENT.getBlockState(rack), CLIENT, rack, i)));
        System.out.println(tints);
        WORLD.use(PLAYER, slot0);
        System.out.println("J6 slot 0 taken out: comparator " + WORLD.getBlockState(rack).comparatorOutput(WORLD, rack)
                + ", inventory " + PLAYER.method_31548().main.get(0));

        Path config = FabricLoader.getConfigDir().resolve("ccarchiving.json5");
        System.out.println("J8 " + config.toAbsolutePath() + ":\n" + Files.readString(config));
        System.out.println("J9 " + ((ConfigScreen) Game.openConfigScreen(null)).entries());
        System.out.println("J10 computercraft:tab " + ComputerCraft.TAB.entries());
    }

    static void hold(class_1799 stack) { PLAYER.method_6122(class_1268.field_5808, stack); }

    static Object facing(class_2680 state) { return state.method_11654(class_2383.field_11177); }

    static String scanner(class_2338 pos) {
        return "has_book " + WORLD.getBlockState(pos).method_11654(class_2741.field_17393) + ", comparator "
                + WORLD.getBlockState(pos).comparatorOutput(WORLD, pos) + ", hand " + PLAYER.method_6047();
    }
}
