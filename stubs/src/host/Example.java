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

public final class Example {
    public static void main(String[] args) throws Exception {
        Game.start();
        class_2960 scannerId = class_2960.method_60655("ccarchiving", "book_scanner");
        class_2960 rackId = class_2960.method_60655("ccarchiving", "disk_rack");
        System.out.println("J1 blocks " + class_7923.field_41175.ids() + ", block entity types " + class_7923.field_41181.ids()
                + ", items " + class_7923.field_41178.ids());

        class_1937 world = new class_1937(false);
        class_1937 client = new class_1937(true);
        world.join(client);
        // The player stands north of the blocks, looking south.
        class_1657 player = new class_1657(world, new class_243(1, 64, -2), class_2350.field_11035, false);
        class_2338 scanner = new class_2338(0, 64, 0);
        class_2338 rack = new class_2338(2, 64, 0);
        player.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.get(scannerId), 1));
        class_2680 placed = world.place(player, scanner);
        player.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.get(rackId), 1));
        System.out.println("J2 scanner faces " + placed.method_11654(class_2383.field_11177) + ", rack faces "
                + world.place(player, rack).method_11654(class_2383.field_11177) + ", scanner turned clockwise faces "
                + placed.method_26186(class_2470.CLOCKWISE_90).method_11654(class_2383.field_11177)
                + ", mirrored left to right faces " + placed.mirror(class_2415.LEFT_RIGHT).method_11654(class_2383.field_11177));

        class_2583 bold = new class_2583(null, true, null, null, null, null);
        class_2583 red = new class_2583(new class_5251(0xFF0000), null, null, null, null, null);
        class_1799 book = new class_1799(class_1802.field_8360, 1).set(class_9334.field_49606, new class_9302(
                new class_9262<>("Notes"), "Alex", 0, List.of(
                new class_9262<>(new class_2561("Chapter 1 ", bold).append(new class_2561("in red", red))),
                new class_9262<>(new class_2561("The end.", class_2583.field_24360)))));
        player.method_6122(class_1268.field_5808, book);
        class_3965 front = new class_3965(new class_243(0.5, 64.5, 0), class_2350.field_11043, scanner);
        world.use(player, front);
        System.out.println("J3 book in: has_book " + world.getBlockState(scanner)
                .method_11654(class_2741.field_17393) + ", comparator " + world.getBlockState(scanner).comparatorOutput(world, scanner)
                + ", hand " + player.method_6047() + ", " + world.log);

        // A computer south of the scanner.
        Computer computer = new Computer();
        computer.attach("front", PeripheralLookup.get().find(world, scanner, class_2350.field_11035));
        System.out.println("J4 hasBook " + Arrays.toString(computer.call("front", "hasBook")));
        System.out.println("J4 getInfo " + Arrays.toString(computer.call("front", "getInfo")));
        System.out.println("J4 getBook " + Arrays.toString(computer.call("front", "getBook")));
        System.out.println("J4 getPages(2) " + Arrays.toString(computer.call("front", "getPages", 2)));
        System.out.println("J4 getPages(3) " + Arrays.toString(computer.call("front", "getPages", 3)));
        world.tick();
        System.out.println("J5 events after the tick " + computer.events);

        world.use(player, front);
        System.out.println("J3 book out: has_book " + world.getBlockState(scanner)
                .method_11654(class_2741.field_17393) + ", comparator " + world.getBlockState(scanner).comparatorOutput(world, scanner)
                + ", hand " + player.method_6047());
        world.tick();
        System.out.println("J5 events after the tick " + computer.events);

        // Top row, first column from the front's left; then bottom row, second column.
        player.method_6122(class_1268.field_5808, new class_1799(ComputerCraft.DISK, 2).set(class_9334.DYED_COLOR, new class_9282(0xCC3333)));
        world.use(player, new class_3965(new class_243(2.9, 64.75, 0), class_2350.field_11043, rack));
        player.method_6122(class_1268.field_5808, new class_1799(ComputerCraft.TREASURE_DISK, 1));
        world.use(player, new class_3965(new class_243(2.6, 64.25, 0), class_2350.field_11043, rack));
        System.out.println("J6 two disks in: comparator " + world.getBlockState(rack).comparatorOutput(world, rack));
        class_322 tint = ColorProviderRegistry.BLOCK.get(world.getBlockState(rack).method_26204());
        StringBuilder tints = new StringBuilder();
        for (int i = 0; i < 8; i++) tints.append(String.format(" %08X", tint.method_1697(client.getBlockState(rack), client, rack, i)));
        System.out.println("J7 client tints of slots 0-7:" + tints);
        world.use(player, new class_3965(new class_243(2.9, 64.75, 0), class_2350.field_11043, rack));
        System.out.println("J6 slot 0 taken out: comparator " + world.getBlockState(rack).comparatorOutput(world, rack)
                + ", inventory slot 0 " + player.method_31548().main.get(0));

        Path config = FabricLoader.getConfigDir().resolve("ccarchiving.json5");
        System.out.println("J8 " + config.toAbsolutePath() + ":\n" + Files.readString(config));
        ConfigScreen screen = (ConfigScreen) Game.openConfigScreen(null);
        System.out.println("J9 " + screen.entries());
        System.out.println("J10 computercraft:tab " + ComputerCraft.TAB.entries());
    }
}
