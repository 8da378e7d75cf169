/*
 * Carries one suggested friend, each field bound to its JSON key by SerializedName, so Gson can
 * fill it from a server reply or write it back. The constructor covers the five fields known when
 * the client builds an entry itself. Played games is left out of it.
 */
package com.meldelix.wfframework.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * A friend suggested to play with, as the server lists them or as the client builds them from its
 * own friends.
 */
public class ReactNoTurnSuggestedFriend {
    @SerializedName("gwf_id")
    private long gwfId;

    @SerializedName("facebook_id")
    private long facebookId;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("profile_picture_url")
    private String profilePictureURL;

    /**
     * Not set by the constructor, so it stays 0 until setPlayedGames runs or the JSON holds
     * played_games.
     */
    @SerializedName("played_games")
    private int playedGames;

    public ReactNoTurnSuggestedFriend(long gwfId, long facebookId, String name, String description, String profilePictureURL) {
        this.gwfId = gwfId;
        this.facebookId = facebookId;
        this.name = name;
        this.description = description;
        this.profilePictureURL = profilePictureURL;
    }

    public long getGwfId() {
        return gwfId;
    }

    public long getFacebookId() {
        return facebookId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getProfilePictureURL() {
        return profilePictureURL;
    }

    public int getPlayedGames() {
        return playedGames;
    }

    public void setPlayedGames(int playedGames) {
        this.playedGames = playedGames;
    }
}
