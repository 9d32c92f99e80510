/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;

public interface LivingEntity extends Entity {
    EntityEquipment getEquipment();
}
