package com.dorranix.voxlib.healthbarapi;

public enum HealthBarAPI {
    ACTIONBAR_API,
    BOSSBAR_API;

    /**
     * Maps text to a backend: null yields null, and matching is a case-insensitive substring test,
     * so any other text lacking "action" yields BOSSBAR_API.
     */
    public static HealthBarAPI fromString(String in) {
        if (in == null) {
            return null;
        }

        in = in.toLowerCase();
        if (in.contains("action")) {
            return ACTIONBAR_API;
        }
        return BOSSBAR_API;
    }
}
