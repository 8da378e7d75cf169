package com.meldelix.wfframework.remoteservice;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;

import java.util.List;

/**
 * Games, moves and chat messages returned by a resync. The lists are stored as passed and may be
 * null.
 */
public class RemoteServiceResyncResult {
    private final List<Game> games;
    private final List<Move> moves;
    private final List<ChatMessage> chatMessages;

    public RemoteServiceResyncResult(final List<Game> games, final List<Move> moves, final List<ChatMessage> chatMessages) {
        this.games = games;
        this.moves = moves;
        this.chatMessages = chatMessages;
    }

    public List<Game> getGames() {
        return games;
    }

    public List<Move> getMoves() {
        return moves;
    }

    public List<ChatMessage> getChatMessages() {
        return chatMessages;
    }
}
