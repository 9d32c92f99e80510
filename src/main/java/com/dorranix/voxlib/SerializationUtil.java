/*
 * Registers EssentialsItem with Bukkit under the alias "essentials-item"; call this before loading
 * configs that contain such items.
 */
package com.dorranix.voxlib;

import org.bukkit.configuration.serialization.ConfigurationSerialization;

public class SerializationUtil {

    public static void registerSerialization(){
        ConfigurationSerialization.registerClass(EssentialsItem.class,"essentials-item");
    }

}
