/*
 * Turns item stacks into strings or config values and back, using two formats. The first choice is
 * Bukkit's YAML form of the item under the key "item". When building that text throws, the item is
 * written as the marker BINARY_MAGICVALUE followed by JSON holding material, damage, amount and
 * the item's NBT as gzip-compressed Base64. deserialize tells the two formats apart only by that
 * leading marker, so text from serialize and serializeItemstack can be read back by it, and
 * deserializeFromConfig reads back what serializeToConfig stored.
 */
package com.dorranix.voxlib.util;

import com.comphenix.protocol.utility.MinecraftReflection;
import com.comphenix.protocol.wrappers.nbt.NbtCompound;
import com.comphenix.protocol.wrappers.nbt.NbtFactory;
import com.comphenix.protocol.wrappers.nbt.io.NbtBinarySerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class SerializationHelper {

	/**
	 * Prefix marking the JSON form; deserialize checks for it with startsWith, so it must stay at
	 * the very start of the string.
	 */
	private static String BINARY_MAGICVALUE = "@@BINARY@@";

	/**
	 * Falls back to serializeItemstack whenever building the YAML text throws, so the result is
	 * one of the two forms deserialize reads.
	 */
	public static String serialize(ItemStack item) {
		try {
			YamlConfiguration conf = new YamlConfiguration();
			conf.set("item", item);
			return conf.saveToString();
		} catch (Exception e) {
			return serializeItemstack(item);
		}
	}

	/**
	 * Runs the same YAML save as serialize and only reports whether it succeeded, discarding the
	 * text.
	 */
	public static boolean canBeSerializedNormally(ItemStack itemStack) {
		try {
			YamlConfiguration conf = new YamlConfiguration();
			conf.set("item", itemStack);
			return conf.saveToString() != null;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * An item that passes the YAML test is stored as an ItemStack value; otherwise the key holds
	 * the marker-prefixed string, which deserializeFromConfig later tells apart by its type.
	 */
	public static void serializeToConfig(ConfigurationSection section, String key, ItemStack itemStack) {
		if (canBeSerializedNormally(itemStack)) {
			section.set(key, itemStack);
		} else {
			section.set(key, serializeItemstack(itemStack));
		}
	}

	/**
	 * Returns null for a missing key, the stored item when the value is already an ItemStack, and
	 * otherwise parses the string value with deserialize.
	 */
	public static ItemStack deserializeFromConfig(ConfigurationSection section, String key) {
		if (section.get(key) == null) {
			return null;
		} else if (section.get(key) instanceof ItemStack) {
			return section.getItemStack(key);
		} else {
			String s = section.getString(key);
			return deserialize(s);
		}
	}

	public static ItemStack deserialize(String inputS) {
		if (inputS.startsWith(BINARY_MAGICVALUE)) {
			inputS = inputS.replace(BINARY_MAGICVALUE, "");
			JSONObject jsonObject = (JSONObject) JSONValue.parse(inputS);
			Material mat = Material.valueOf(jsonObject.get("mat").toString());
			// Numbers come back from the JSON parser as objects, so each is turned into text and
			// parsed as an int; a stored 3 becomes 3.
			int damage = Integer.parseInt("" + jsonObject.get("damage"));
			int amount = Integer.parseInt("" + jsonObject.get("amount"));
			String nbt = (String) jsonObject.get("nbt");

			ItemStack itemStack = new ItemStack(mat, amount, (short) damage);
			// The item is replaced by the copy MinecraftReflection returns before the tag is set,
			// and that copy is what gets returned.
			itemStack = MinecraftReflection.getBukkitItemStack(itemStack);
			try {
				// A null nbt, as written for an item with no tag, leaves the item as built from
				// material, amount and damage.
				if (nbt != null) {
					ByteArrayInputStream stream = new ByteArrayInputStream(Base64.getDecoder().decode(nbt));
					DataInputStream input = new DataInputStream(new GZIPInputStream(stream));
					NbtCompound comp = NbtBinarySerializer.DEFAULT.deserializeCompound(input);
					input.close();
					stream.close();
					NbtFactory.setItemTag(itemStack, comp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return itemStack;
		}
		try {
			YamlConfiguration conf = new YamlConfiguration();
			// Text without the marker is read as YAML with the item under "item"; text that isn't
			// valid YAML gives null.
			conf.loadFromString(inputS);
			return conf.getItemStack("item");
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns the item's tag as Base64 of gzip-compressed binary NBT, or null when there is no
	 * tag, the tag is empty, or encoding fails.
	 */
	public static String getNBT(ItemStack base) {
		NbtCompound nbt = null;
		try {
			nbt = (NbtCompound) NbtFactory.fromItemTag(base);

		} catch (Exception e) {
			// If the first read throws, an item without meta gives up with null; one with meta has
			// it set again on the passed item, so the caller's stack is changed, and is converted
			// by MinecraftReflection before a second read whose exceptions are not caught here.
			if (!base.hasItemMeta()) {
				System.out.println("Could get nbt of " + base);
				nbt = null;
			} else {
				ItemMeta meta = base.getItemMeta();
				if (meta == null) {
					meta = Bukkit.getServer().getItemFactory().getItemMeta(base.getType());
				}
				base.setItemMeta(meta);
				base = MinecraftReflection.getBukkitItemStack(base);
				nbt = (NbtCompound) NbtFactory.fromItemTag(base);
			}
		}
		String nbtString = null;
		try {
			// An empty compound is treated like no tag, so the JSON form then stores null for nbt.
			if (nbt != null && nbt.iterator().hasNext()) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				DataOutputStream output = new DataOutputStream(new GZIPOutputStream(stream));
				NbtBinarySerializer.DEFAULT.serialize(nbt, output);
				// The stream is closed before the bytes are taken so GZIP writes its trailer;
				// taking them earlier would give truncated data.
				output.close();
				nbtString = Base64.getEncoder().encodeToString(stream.toByteArray());
				stream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return nbtString;
	}

	public static String serializeItemstack(ItemStack itemStack) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("mat", itemStack.getType().toString());
		jsonObject.put("damage", itemStack.getDurability());
		jsonObject.put("amount", itemStack.getAmount());
		jsonObject.put("nbt", getNBT(itemStack));
		return BINARY_MAGICVALUE + jsonObject.toJSONString();
	}

}
