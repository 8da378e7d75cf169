/*
 * Holds the result of one serviceSync call: games, moves, chat messages, last-read chat markers,
 * the user, local notifications, presence, claimable items and dailyDripPackageName, all set
 * through the constructor. Only games, moves, chat messages and the user have setters for
 * replacing them afterwards. Four cursor helpers scan the game and chat lists for the next sync
 * position, each keeping the caller's previous value when nothing newer is present. Nothing is
 * copied or null-checked, so the getters hand back whatever the constructor or setters received.
 */
package com.meldelix.wfframework.remoteservice;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;

import java.util.List;

public class RemoteServiceSyncResult {
    private List<Game> games;
    private List<Move> moves;
    private List<ChatMessage> chatMessages;
    /**
     * LongSparseArray keys are primitive longs; the values are boxed Long, as with presence below.
     */
    private LongSparseArray<Long> lastReadChatMessages;
    private User user;
    private List<LocalNotification> localNotifications;
    private LongSparseArray<Long> presence;

    private List<ClaimableItem> claimableItems;
    private String dailyDripPackageName;

    public RemoteServiceSyncResult(List<Game> gameList, List<Move> moveList, List<ChatMessage> ChatMessageList,
                                   LongSparseArray<Long> lastReadChatMessages,  User user,
                                   List<LocalNotification> localNotifications, LongSparseArray<Long> presence,
                                   List<ClaimableItem> claimableItems, String dailyDripPackageName) {
        this.games = gameList;
        this.moves = moveList;
        this.chatMessages = ChatMessageList;
        this.lastReadChatMessages = lastReadChatMessages;
        this.user = user;
        this.localNotifications = localNotifications;
        this.presence = presence;
        this.claimableItems = claimableItems;
        this.dailyDripPackageName = dailyDripPackageName;
    }

    public List<Game> getGames() {
        return games;
    }
    public void setGames(List<Game> games) {
        this.games = games;
    }
    public List<Move> getMoves() {
        return moves;
    }
    public void setMoves(List<Move> moves) {
        this.moves = moves;
    }
    public List<ChatMessage> getChatMessages() {
        return chatMessages;
    }
    public void setChatMessages(List<ChatMessage> chatMessages) {
        this.chatMessages = chatMessages;
    }
    public LongSparseArray<Long> getLastReadChatMessages() {
        return lastReadChatMessages;
    }
    public LongSparseArray<Long> getPresence() {
        return presence;
    }
    public User getUser() {
        return user;
    }
    /**
     * Named setCurrentUser, although it pairs with getUser.
     */
    public void setCurrentUser(User user) {
        this.user = user;
    }

    public List<LocalNotification> getLocalNotifications() {
        return localNotifications;
    }

    public List<ClaimableItem> getClaimableItems() {
        return claimableItems;
    }

    public String getDailyDripPackageName() {
        return dailyDripPackageName;
    }

    /**
     * Sync cursors this result moves to, each given the previous value, which is kept when the
     * result holds nothing newer: the latest game creation date, the highest move id, the highest
     * chat message id and the latest chat message date.
     */
    public java.util.Date getLastSyncGameDate(java.util.Date previous) {
        // Games with a null createdAt are skipped, and a null previous is replaced by the first
        // non-null date. Because before is strict, an equal date keeps the current value. With a
        // null previous and an empty list, or only null dates, the result is null.
        java.util.Date latest = previous;
        for (int i = 0; games != null && i < games.size(); i++) {
            java.util.Date createdAt = games.get(i).getCreatedAt();
            latest = createdAt != null && (latest == null || latest.before(createdAt)) ? createdAt : latest;
        }
        return latest;
    }

    public long getLastSyncMoveId(long previous) {
        // Example: previous 40 with move ids 35, 52 and 47 gives 52. A null or empty list returns
        // 40, and the result never falls below previous.
        long latest = previous;
        for (int i = 0; moves != null && i < moves.size(); i++) {
            latest = Math.max(latest, moves.get(i).getMoveId());
        }
        return latest;
    }

    public long getLastSyncChatMessageId(long previous) {
        // Same scan as the move cursor, but over chat message ids; previous 10 with ids 8 and 9
        // stays 10.
        long latest = previous;
        for (int i = 0; chatMessages != null && i < chatMessages.size(); i++) {
            latest = Math.max(latest, chatMessages.get(i).getChatMessageId());
        }
        return latest;
    }

    public java.util.Date getLastSyncReadChatsDate(java.util.Date previous) {
        // Same null handling as getLastSyncGameDate, but over chat message dates.
        java.util.Date latest = previous;
        for (int i = 0; chatMessages != null && i < chatMessages.size(); i++) {
            java.util.Date createdAt = chatMessages.get(i).getCreatedAt();
            latest = createdAt != null && (latest == null || latest.before(createdAt)) ? createdAt : latest;
        }
        return latest;
    }
}
