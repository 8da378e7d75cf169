package com.meldelix.wwf3.coop.data;

/**
 * The coop modes a party can be played in, with the name the server uses for each in a party's
 * "game_types".
 */
public enum CoopGameType {
    LIGHTNING_ROUND("lightning_round"),
    LIGHTNING_DUEL("lightning_duel"),
    LIGHTNING_DUEL_QUICKPLAY("lightning_duel_quickplay");

    private final String serverName;

    CoopGameType(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * The mode the server calls by this name, or null for a name no mode has.
     */
    public static CoopGameType fromServerName(String name) {
        for (CoopGameType type : values()) {
            if (type.serverName.equals(name)) {
                return type;
            }
        }
        return null;
    }
}
