/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.configuration.serialization;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ConfigurationSerialization {
    public static final String SERIALIZED_TYPE_KEY = "==";

    private static final Map<String, Class<? extends ConfigurationSerializable>> aliases = new HashMap<>();

    private ConfigurationSerialization() {
    }

    public static void registerClass(Class<? extends ConfigurationSerializable> clazz, String alias) {
        aliases.put(alias, clazz);
    }

    /** The registered alias, else the class name. */
    public static String getAlias(Class<? extends ConfigurationSerializable> clazz) {
        return aliases.entrySet().stream().filter(entry -> entry.getValue() == clazz)
                .map(Map.Entry::getKey).findFirst().orElse(clazz.getName());
    }

    /** Through the class's static deserialize(Map), else its Map constructor. */
    public static ConfigurationSerializable deserializeObject(Map<String, ?> args) {
        String alias = (String) args.get(SERIALIZED_TYPE_KEY);
        try {
            Class<?> clazz = aliases.containsKey(alias) ? aliases.get(alias) : Class.forName(alias);
            try {
                // Between these two, Bukkit also tries a static valueOf(Map). Where a method or
                // constructor fails, Bukkit logs it and returns null, while this stub throws
                // IllegalArgumentException.
                Method method = clazz.getMethod("deserialize", Map.class);
                if (Modifier.isStatic(method.getModifiers())) {
                    return (ConfigurationSerializable) method.invoke(null, args);
                }
            } catch (NoSuchMethodException ignored) {
            }
            return (ConfigurationSerializable) clazz.getConstructor(Map.class).newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize " + alias, e);
        }
    }
}
