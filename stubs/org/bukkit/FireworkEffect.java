/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
    public enum Type {
        BALL, BALL_LARGE, STAR, BURST, CREEPER
    }

    private final boolean flicker;
    private final boolean trail;
    private final Type type;
    private final List<Color> colors;
    private final List<Color> fadeColors;

    private FireworkEffect(Builder builder) {
        this.flicker = builder.flicker;
        this.trail = builder.trail;
        this.type = builder.type;
        this.colors = List.copyOf(builder.colors);
        this.fadeColors = List.copyOf(builder.fadeColors);
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean hasFlicker() {
        return flicker;
    }

    public boolean hasTrail() {
        return trail;
    }

    public Type getType() {
        return type;
    }

    public List<Color> getColors() {
        return colors;
    }

    public List<Color> getFadeColors() {
        return fadeColors;
    }

    public static final class Builder {
        private boolean flicker;
        private boolean trail;
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<>();
        private final List<Color> fadeColors = new ArrayList<>();

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        /**
         * A non-Color throws ClassCastException and a null fails only at build(); Bukkit rejects
         * both here with IllegalArgumentException.
         */
        public Builder withColor(Iterable<?> colors) {
            colors.forEach(color -> this.colors.add((Color) color));
            return this;
        }

        public Builder withFade(Iterable<?> colors) {
            colors.forEach(color -> this.fadeColors.add((Color) color));
            return this;
        }

        /**
         * Builds with no colours too, whereas Bukkit rejects an effect without any colour.
         */
        public FireworkEffect build() {
            return new FireworkEffect(this);
        }
    }
}
