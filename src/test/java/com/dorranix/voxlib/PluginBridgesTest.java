/*
 * Tests TownUtil, McMMOUtil and MagicSpellsUtil against the Towny, mcMMO and MagicSpells classes
 * on a ServerStandIn whose first player is alice. The town test registers towns and residents in
 * TownyUniverse's data source, then checks who gets a town message and which players map to a
 * town. The spell test registers three spell kinds that each log their casts to the shared casts
 * list, so the order and text of that list show which cast method MagicSpellsUtil chose for each
 * spell.
 */
package com.dorranix.voxlib;

import static org.junit.jupiter.api.Assertions.*;

import com.dorranix.voxlib.util.MagicSpellsUtil;
import com.dorranix.voxlib.util.McMMOUtil;
import com.dorranix.voxlib.util.TownUtil;
import com.gmail.nossr50.mcMMO;
import com.nisovin.magicspells.MagicSpells;
import com.nisovin.magicspells.Spell;
import com.nisovin.magicspells.spells.TargetedEntitySpell;
import com.nisovin.magicspells.spells.TargetedLocationSpell;
import com.palmergames.bukkit.towny.object.Resident;
import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownyUniverse;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.ServerStandIn;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.PlayerStandIn;
import org.junit.jupiter.api.Test;

class PluginBridgesTest {

    private final ServerStandIn server = ServerStandIn.start();
    private final PlayerStandIn alice = server.addPlayer("alice");

    /**
     * Adds a resident to Towny's data source and ties it to the town unless town is null, so the
     * test can tell a townless resident from a player who is no resident at all.
     */
    private static Resident resident(String name, Town town) {
        Resident resident = new Resident(name);
        if (town != null) {
            resident.setTown(town);
        }
        TownyUniverse.getDataSource().addResident(resident);
        return resident;
    }

    @Test
    void townMessagesAndLookups() {
        Town town = new Town("Oakvale");
        TownyUniverse.getDataSource().addTown(town);
        resident("alice", town);
        resident("bob", town);
        resident("carol", null);
        PlayerStandIn bob = server.addPlayer("bob");
        // bob is a resident but leaves before the message is sent, and bobby is online but no
        // resident, so neither may get it; only alice, an online resident of the named town, is
        // messaged.
        bob.remove();
        PlayerStandIn bobby = server.addPlayer("bobby");

        TownUtil.sendMessageToTown("Oakvale", "Meeting at noon");
        // An unknown town name sends nothing and does not throw.
        TownUtil.sendMessageToTown("Nowhere", "lost");
        assertEquals(List.of("Meeting at noon"), alice.getMessages());
        assertTrue(bob.getMessages().isEmpty() && bobby.getMessages().isEmpty());

        assertSame(town, TownUtil.getTown(alice));
        // carol is a resident without a town and dave is no resident; both give null, as does a
        // null player.
        assertNull(TownUtil.getTown(server.addPlayer("carol")));
        assertNull(TownUtil.getTown(server.addPlayer("dave")));
        assertNull(TownUtil.getTown(null));
    }

    @Test
    void placedBlocks() {
        Block placed = server.getWorld().getBlockAt(1, 64, 1);
        // setTrue marks the block as placed in mcMMO's store. The check accepts a Block and its
        // BlockState alike, and an unmarked neighbour gives false.
        mcMMO.getPlaceStore().setTrue(placed);
        assertTrue(McMMOUtil.isPlacedBlock(placed));
        assertTrue(McMMOUtil.isPlacedBlock(placed.getState()));
        assertFalse(McMMOUtil.isPlacedBlock(server.getWorld().getBlockAt(2, 64, 1)));
    }

    /**
     * Shared by every spell built in this test instance, in the order of casting.
     */
    private final List<String> casts = new ArrayList<>();

    /**
     * Logs "name by player" for a cast with no target.
     */
    class PlainSpell extends Spell {
        PlainSpell(String name) {
            super(name);
        }

        protected void onCast(Player player) {
            casts.add(getInternalName() + " by " + player.getName());
        }
    }

    /**
     * Logs the caster and the target; the cast only works when the target is a Player.
     */
    class EntitySpell extends PlainSpell implements TargetedEntitySpell {
        EntitySpell(String name) {
            super(name);
        }

        public boolean castAtEntity(Player caster, LivingEntity target, float power) {
            return casts.add(getInternalName() + " by " + caster.getName() + " at " + ((Player) target).getName());
        }
    }

    /**
     * Has both location overloads, with and without a caster, so the log shows which one was used.
     */
    class LocationSpell extends PlainSpell implements TargetedLocationSpell {
        LocationSpell(String name) {
            super(name);
        }

        public boolean castAtLocation(Location target, float power) {
            return casts.add(getInternalName() + " at y " + target.getY());
        }

        public boolean castAtLocation(Player caster, Location target, float power) {
            return casts.add(getInternalName() + " by " + caster.getName() + " at y " + target.getY());
        }
    }

    @Test
    void spellsPickTheirTarget() {
        MagicSpells.registerSpell(new EntitySpell("bolt"));
        MagicSpells.registerSpell(new LocationSpell("meteor"));
        MagicSpells.registerSpell(new PlainSpell("heal"));
        Player target = server.addPlayer("target");

        // Trace: meteor at a location uses the caster-less overload ("meteor at y 70.0"); heal has
        // no location form and logs nothing; bolt at an entity logs caster and target; meteor at
        // an entity falls back to the target's location, y 64.0; heal cast by alice falls back to
        // a plain cast; unknown names log nothing.
        MagicSpellsUtil.castSpellAtLocation("meteor", new Location(server.getWorld(), 0, 70, 0));
        MagicSpellsUtil.castSpellAtLocation("heal", target.getLocation());
        MagicSpellsUtil.castSpellAtEntityByPlayer("bolt", alice, target);
        MagicSpellsUtil.castSpellAtEntityByPlayer("meteor", alice, target);
        MagicSpellsUtil.castSpellAtEntityByPlayer("heal", alice, target);
        MagicSpellsUtil.castSpellAtLocation("unknown", target.getLocation());
        MagicSpellsUtil.castSpellAtEntityByPlayer("unknown", alice, target);
        assertEquals(List.of("meteor at y 70.0", "bolt by alice at target", "meteor by alice at y 64.0", "heal by alice"), casts);
    }
}
