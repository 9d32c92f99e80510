/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

/** A living entity of the stand-in: a location, armour, metadata, and valid until removed. */
public class EntityStandIn implements LivingEntity {
    private final Location location;
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
    private boolean valid = true;
    private ItemStack[] armor = new ItemStack[4];

    private final EntityEquipment equipment = new EntityEquipment() {
        @Override
        public ItemStack[] getArmorContents() {
            return armor.clone();
        }

        @Override
        public void setArmorContents(ItemStack[] items) {
            armor = items.clone();
        }
    };

    public EntityStandIn(Location location) {
        this.location = location;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public boolean isValid() {
        // In this stub only remove clears the flag. On a Bukkit server, isValid also turns false
        // when the entity dies or is despawned some other way.
        return valid;
    }

    @Override
    public void remove() {
        valid = false;
    }

    @Override
    public EntityEquipment getEquipment() {
        return equipment;
    }

    @Override
    public void setMetadata(String key, MetadataValue value) {
        removeMetadata(key, value.getOwningPlugin());
        metadata.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    @Override
    public List<MetadataValue> getMetadata(String key) {
        return new ArrayList<>(metadata.getOrDefault(key, List.of()));
    }

    @Override
    public boolean hasMetadata(String key) {
        return !getMetadata(key).isEmpty();
    }

    @Override
    public void removeMetadata(String key, Plugin owningPlugin) {
        List<MetadataValue> values = metadata.getOrDefault(key, new ArrayList<>());
        values.removeIf(value -> value.getOwningPlugin() == owningPlugin);
    }
}
