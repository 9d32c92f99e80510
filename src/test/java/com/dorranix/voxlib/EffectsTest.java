/*
 * Checks firework, particle and trail effects against the WorldStandIn of a ServerStandIn, which
 * records every particle spawned. Colours are parsed from hex strings. Fireworks and particles are
 * built from YAML sections. Trails are repeating tasks checked by advancing the server's ticks and
 * counting what was spawned.
 */
package com.dorranix.voxlib;

import static org.junit.jupiter.api.Assertions.*;

import com.dorranix.voxlib.util.VoxFireworkEffect;
import com.dorranix.voxlib.util.VoxParticle;
import com.dorranix.voxlib.util.VoxTrail;
import com.dorranix.voxlib.util.VoxTrails;

import java.io.File;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.ServerStandIn;
import org.bukkit.WorldStandIn;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityStandIn;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class EffectsTest {

    private final ServerStandIn server = ServerStandIn.start();
    private final WorldStandIn world = server.getWorld();

    private static YamlConfiguration config(String yaml) throws Exception {
        YamlConfiguration config = new YamlConfiguration();
        config.loadFromString(yaml);
        return config;
    }

    @Test
    void hexColors() {
        // Six digits give one byte per channel: ff, 80 and 00 are 255, 128 and 0.
        Color orange = VoxFireworkEffect.hexToColor("ff8000");
        assertEquals(List.of(255, 128, 0), List.of(orange.getRed(), orange.getGreen(), orange.getBlue()));
        assertEquals(orange, VoxFireworkEffect.hexToColor("#ff8000"));
        // The three-digit form "0xf80" gives red 0xf0, green 0x80 and blue 0. Each short digit
        // becomes the high digit of its channel. A four-digit string gives null.
        assertEquals(Color.fromBGR(0x0080f0), VoxFireworkEffect.hexToColor("0xf80"));
        assertNull(VoxFireworkEffect.hexToColor("#ff80"));
    }

    @Test
    void fireworkFromConfig() throws Exception {
        // Type 2 is taken by position in FireworkEffect.Type, giving STAR. The colour string mixes
        // plain, # and short forms, and the unreadable "zz" is dropped.
        YamlConfiguration config = config("a:\n  type: 2\n  flicker: true\n  colors: 'ff0000, #00f, zz'\n  fade-colors: '0x00ff00'\n"
                + "b:\n  type: BURST\nc:\n  trail: true\n");
        FireworkEffect star = VoxFireworkEffect.fromConfig(config.getConfigurationSection("a")).getFireworkEffect();
        assertEquals(FireworkEffect.Type.STAR, star.getType());
        assertTrue(star.hasFlicker());
        assertFalse(star.hasTrail());
        // fromBGR(0x0000ff) is red ff0000, and fromBGR(0xf00000) is "#00f" expanded to blue 0xf0.
        assertEquals(List.of(Color.fromBGR(0x0000ff), Color.fromBGR(0xf00000)), star.getColors());
        assertEquals(List.of(Color.fromBGR(0x00ff00)), star.getFadeColors());
        assertEquals(FireworkEffect.Type.BURST, VoxFireworkEffect.fromConfig(config.getConfigurationSection("b")).getFireworkEffect().getType());
        FireworkEffect plain = VoxFireworkEffect.fromConfig(config.getConfigurationSection("c")).getFireworkEffect();
        // A section with only trail set gets type BALL, a trail and no colours.
        assertEquals(FireworkEffect.Type.BALL, plain.getType());
        assertTrue(plain.hasTrail() && plain.getColors().isEmpty());
    }

    @Test
    void particlePlaysAboveTheCallersLocation() throws Exception {
        // amount sets the count, max-offset the x and z offsets, vert-spread the y offset and
        // speed the extra value. Without particle-name the section key names the particle, as
        // flame does.
        YamlConfiguration config = config("flame:\n  amount: 4\n  max-offset: 0.5\n  vert-spread: 1\n  speed: 0.2\n"
                + "spark:\n  particle-name: HEART\n  radius: 8\ndust: {}\n");
        Location location = new Location(world, 1, 64, 1);
        VoxParticle.fromConfig(config.getConfigurationSection("flame")).play(location);
        VoxParticle.fromConfig(config.getConfigurationSection("spark")).play(location);
        // Each play moves the caller's own Location up by 0.6 and spawns there. The flame appears
        // at 64.6, and after two plays the location reads 65.2.
        assertEquals(65.2, location.getY(), 1e-9);

        WorldStandIn.Spawned flame = world.getSpawned().get(0);
        assertEquals(List.of(Particle.FLAME, 4, 0.5, 1.0, 0.5, true), List.of(flame.particle(), flame.count(),
                flame.offsetX(), flame.offsetY(), flame.offsetZ(), flame.force()));
        assertEquals(0.2, flame.extra(), 1e-6);
        assertEquals(64.6, flame.location().getY(), 1e-9);
        assertEquals(Particle.HEART, world.getSpawned().get(1).particle());
        // The empty dust section builds but spawns nothing, so the count stays at 2. A newly
        // created empty smoke section is refused outright.
        VoxParticle.fromConfig(config.getConfigurationSection("dust")).play(location);
        assertEquals(2, world.getSpawned().size());
        assertThrows(IllegalArgumentException.class, () -> VoxParticle.fromConfig(config.createSection("smoke")));
    }

    @Test
    void trailPlaysOnItsIntervalUntilRemoved() throws Exception {
        JavaPlugin plugin = server.loadPlugin(new JavaPlugin() {}, "Trails", new File("target"));
        // The sparkle trail plays its flame every 2 ticks; the interval is written as a string.
        VoxTrail trail = new VoxTrails(config("sparkle:\n  flame:\n    ticks: '2'\n")).getVoxTrail("sparkle");
        EntityStandIn entity = new EntityStandIn(new Location(world, 0, 64, 0));

        trail.addToEntity(entity, plugin);
        // Adding the same trail twice must not double it: over ticks 1 to 4 only ticks 2 and 4
        // spawn, giving 2 rather than 4.
        trail.addToEntity(entity, plugin);
        server.tick(1);
        assertEquals(0, world.getSpawned().size());
        server.tick(3);
        assertEquals(2, world.getSpawned().size());
        // After removal, four more ticks spawn nothing.
        trail.remove(entity, plugin);
        server.tick(4);
        assertEquals(2, world.getSpawned().size());

        trail.addToEntity(entity, plugin);
        server.tick(2);
        // Once re-added, tick 2 spawns one more, making 3. Removing the entity then stops the
        // trail for the following four ticks.
        entity.remove();
        server.tick(4);
        assertEquals(3, world.getSpawned().size());
    }
}
