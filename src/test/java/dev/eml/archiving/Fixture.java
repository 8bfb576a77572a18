package dev.eml.archiving;

import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.peripheral.PeripheralLookup;
import dan200.computercraft.core.Computer;

import host.Game;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

/**
 * The stand-in game, started once with the config in a temporary folder, and a block placed at POS in a server
 * world joined by a client world, by a player north of it looking south.
 */
public class Fixture {
    /** What was logged while the mod loaded. */
    public static final String LOG;
    public static final class_2338 POS = new class_2338(0, 64, 0);

    static {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        try {
            System.setProperty("fabric.configDir", Files.createTempDirectory("ccarchiving").toString());
            System.setErr(new PrintStream(log, true));
            Game.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            System.setErr(err);
        }
        LOG = log.toString();
    }

    public final class_1937 world = new class_1937(false);
    public final class_1937 client = new class_1937(true);
    public final class_1657 player = new class_1657(world, new class_243(0.5, 64, -2), class_2350.field_11035, false);

    public Fixture(String block) {
        world.join(client);
        player.method_6122(class_1268.field_5808, new class_1799(item(block), 1));
        world.place(player, POS);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    public static class_1792 item(String path) {
        return class_7923.field_41178.get(class_2960.method_60655(CCArchiving.MOD_ID, path));
    }

    public static class_2561 text(String s) { return new class_2561(s, class_2583.field_24360); }

    /** A written book "Title" by "Author", a copy of a copy. */
    public static class_1799 book(class_2561... pages) {
        return new class_1799(class_1802.field_8360, 1).set(class_9334.field_49606, new class_9302(new class_9262<>("Title"),
                "Author", 1, java.util.Arrays.stream(pages).map(class_9262::new).toList()));
    }

    public class_2680 state() { return world.getBlockState(POS); }

    public int comparator() { return state().comparatorOutput(world, POS); }

    /** A click of player holding held on the block's north face, x and y from its corner. */
    public Enum<?> use(class_1657 player, class_1799 held, double x, double y) {
        player.method_6122(class_1268.field_5808, held);
        return world.use(player, new class_3965(new class_243(x, 64 + y, 0), class_2350.field_11043, POS));
    }

    public Enum<?> use(class_1799 held) { return use(player, held, 0.5, 0.5); }

    public IPeripheral peripheral() { return PeripheralLookup.get().find(world, POS, class_2350.field_11035); }

    /** A computer south of the block, with it attached as "left". */
    public Computer computer() {
        Computer computer = new Computer("left");
        computer.attach(peripheral());
        return computer;
    }
}
