package com.meldelix.words2.xpromo.domain;

/**
 * A milestone of a promoted game that the player can reach for a reward: the game, the
 * milestone's name and the texts and icon its cell shows.
 */
public final class XPromoMilestone {
    private final long gameId;
    private final String milestoneName;
    private final String title;
    private final String caption;
    private final String iconUrl;

    public XPromoMilestone(long gameId, String milestoneName, String title, String caption, String iconUrl) {
        this.gameId = gameId;
        this.milestoneName = milestoneName;
        this.title = title;
        this.caption = caption;
        this.iconUrl = iconUrl;
    }

    public long gameId() {
        return gameId;
    }

    public String milestoneName() {
        return milestoneName;
    }

    public String title() {
        return title;
    }

    public String caption() {
        return caption;
    }

    public String iconUrl() {
        return iconUrl;
    }
}
