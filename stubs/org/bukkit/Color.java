/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit;

public final class Color {
    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** Blue in the highest byte, red in the lowest. */
    public static Color fromBGR(int bgr) {
        return new Color(bgr & 0xff, (bgr >> 8) & 0xff, (bgr >> 16) & 0xff);
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color c && c.red == red && c.green == green && c.blue == blue;
    }

    @Override
    public int hashCode() {
        return (red << 16) | (green << 8) | blue;
    }
}
