/*
 * Bundles what one sync response yields. The constructor sets the games, moves, current user, a
 * presence map keyed by long ids, a package-name string and a timestamp. Claimable items, chat
 * messages and custom tileset metadata are filled only by their setters. Every list and the map
 * are stored by reference and are not copied in this class.
 */
package com.meldelix.wwf3.base.remoteservice;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.user.data.User;

import java.util.List;

public class RemoteServiceSyncResult {
    private List<Game> games;
    private List<Move> moves;
    private User currentUser;
    /**
     * LongSparseArray keys on primitive longs, so ids are not boxed, though the Long values are.
     * There is no setter, so only the constructor assigns this map.
     */
    private LongSparseArray<Long> presence;
    private String dailyDripPackageName;
    private long timestamp;

    public RemoteServiceSyncResult(final List<Game> games, final List<Move> moves,
                                   final User user, final LongSparseArray<Long> presence,
                                   final String dailyDripPackageName, final long timestamp) {
        this.games = games;
        this.moves = moves;
        this.currentUser = user;
        this.presence = presence;
        this.dailyDripPackageName = dailyDripPackageName;
        this.timestamp = timestamp;
    }

    public List<Game> getGames() {
        return games;
    }

    public void setGames(final List<Game> games) {
        this.games = games;
    }

    public List<Move> getMoves() {
        return moves;
    }

    public void setMoves(final List<Move> moves) {
        this.moves = moves;
    }

    /**
     * Returns the constructor's own map object, so a caller that edits it changes what later
     * callers see.
     */
    public LongSparseArray<Long> getPresence() {
        return presence;
    }

    /**
     * Paired with setCurrentUser below: despite the different names, both use the same currentUser
     * field.
     */
    public User getUser() {
        return currentUser;
    }

    public void setCurrentUser(User user) {
        this.currentUser = user;
    }

    public String getDailyDripPackageName() {
        return dailyDripPackageName;
    }

    /**
     * These three lists are not constructor parameters, so each stays null unless its setter runs.
     * Callers must check for null before iterating.
     */
    private List<com.meldelix.wfframework.datamodel.ClaimableItem> claimableItems;
    private List<com.meldelix.wfframework.datamodel.ChatMessage> chatMessages;
    private List<com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel> customTilesetMetaDatas;

    public List<com.meldelix.wfframework.datamodel.ClaimableItem> getClaimableItems() {
        return claimableItems;
    }

    public void setClaimableItems(List<com.meldelix.wfframework.datamodel.ClaimableItem> claimableItems) {
        this.claimableItems = claimableItems;
    }

    public List<com.meldelix.wfframework.datamodel.ChatMessage> getChatMessages() {
        return chatMessages;
    }

    public void setChatMessages(List<com.meldelix.wfframework.datamodel.ChatMessage> chatMessages) {
        this.chatMessages = chatMessages;
    }

    public List<com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel> getCustomTilesetMetaDatas() {
        return customTilesetMetaDatas;
    }

    public void setCustomTilesetMetaDatas(List<com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel> customTilesetMetaDatas) {
        this.customTilesetMetaDatas = customTilesetMetaDatas;
    }
}
