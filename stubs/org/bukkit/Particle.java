/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit;

/** DUST needs its DustOptions as data; the others take none. */
public enum Particle {
    FLAME(Void.class), HEART(Void.class), DUST(DustOptions.class);

    private final Class<?> dataType;

    Particle(Class<?> dataType) {
        this.dataType = dataType;
    }

    public Class<?> getDataType() {
        return dataType;
    }

    public static class DustOptions {
    }
}
