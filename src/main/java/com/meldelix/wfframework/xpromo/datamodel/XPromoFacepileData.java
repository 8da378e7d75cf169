package com.meldelix.wfframework.xpromo.datamodel;

/**
 * A friend shown in a cross-promo cell's facepile: who it is, the name the text names and the
 * picture (or letter, when there is no picture) of the avatar.
 */
public final class XPromoFacepileData {
    private final long userId;
    private final String name;
    private final String profilePictureUrl;
    private final String tileDisplayLetter;

    public XPromoFacepileData(long userId, String name, String profilePictureUrl, String tileDisplayLetter) {
        this.userId = userId;
        this.name = name;
        this.profilePictureUrl = profilePictureUrl;
        this.tileDisplayLetter = tileDisplayLetter;
    }

    public long userId() {
        return userId;
    }

    public String name() {
        return name;
    }

    public String profilePictureUrl() {
        return profilePictureUrl;
    }

    public String tileDisplayLetter() {
        return tileDisplayLetter;
    }
}
