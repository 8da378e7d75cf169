/*
 * Describes one row of the chat list: its panel type, text, sticker and install link, date, and
 * the identifiers of either a game message or a conversation message. Every public constructor
 * funnels into one private constructor that fills the fields it does not take with null or -1, so
 * -1 marks an absent id throughout. The game-message and content-free constructors set
 * usingZConversation false, and the two conversation constructors set it true. All fields except
 * showGameStamp are final.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

import java.util.Date;

public class ChatFragment$ChatPanelData {
    private final ChatFragment$ChatPanelType chatPanelType;
    private final String chatMessage;
    private final String stickerUrl;
    private final String installLinkUrl;
    private final Date date;
    private final long gwfGameId;
    final long gwfMessageId;
    /**
     * The only mutable field; it starts false in every constructor and changes only through
     * toggleShowGameStamp.
     */
    private boolean showGameStamp;
    private final boolean usingZConversation;
    private final String zConversationId;
    private final long zSenderZid;
    private final int zMessageId;

    /**
     * Game-message row: the conversation id is null and the message number and sender are -1, so
     * only the game and message ids identify it.
     */
    public ChatFragment$ChatPanelData(ChatFragment$ChatPanelType chatPanelType, String chatMessage, Date date, long gameId, long messageId) {
        this(chatPanelType, chatMessage, null, null, date, false, gameId, messageId, null, -1, -1L);
    }

    /**
     * Row with a type and date but no text or ids, all ids being -1.
     */
    public ChatFragment$ChatPanelData(ChatFragment$ChatPanelType chatPanelType, Date date) {
        this(chatPanelType, null, null, null, date, false, -1L, -1L, null, -1, -1L);
    }

    /**
     * Row with only a type; its date is null, so getDate callers must cope with null here.
     */
    public ChatFragment$ChatPanelData(ChatFragment$ChatPanelType chatPanelType) {
        this(chatPanelType, null, null, null, null, false, -1L, -1L, null, -1, -1L);
    }

    /**
     * Single point of field assignment; isZConversation decides which id set is meaningful, and
     * showGameStamp is forced false regardless of arguments.
     */
    private ChatFragment$ChatPanelData(ChatFragment$ChatPanelType chatPanelType, String chatMessage, String stickerUrl, String installLinkUrl, Date date, boolean isZConversation, long gameId, long messageId, String conversationId, int messageNumber, long senderZid) {
        this.chatPanelType = chatPanelType;
        this.chatMessage = chatMessage;
        this.stickerUrl = stickerUrl;
        this.installLinkUrl = installLinkUrl;
        this.date = date;
        this.usingZConversation = isZConversation;
        this.gwfGameId = gameId;
        this.gwfMessageId = messageId;
        this.zConversationId = conversationId;
        this.zMessageId = messageNumber;
        this.showGameStamp = false;
        this.zSenderZid = senderZid;
    }

    /**
     * Conversation row without an install link or sender; gwfMessageId and zSenderZid are both -1.
     */
    public ChatFragment$ChatPanelData(ChatFragment$ChatPanelType chatPanelType, String chatMessage, String stickerUrl, Date date, String conversationId, int messageNumber, long gameId) {
        this(chatPanelType, chatMessage, stickerUrl, null, date, true, gameId, -1L, conversationId, messageNumber, -1L);
    }

    /**
     * Fullest conversation row; gwfMessageId is still fixed at -1 because conversation rows
     * identify messages by conversation id and number.
     */
    public ChatFragment$ChatPanelData(ChatFragment$ChatPanelType chatPanelType, String chatMessage, String stickerUrl, String installLinkUrl, Date date, String conversationId, int messageNumber, long gameId, long senderZid) {
        this(chatPanelType, chatMessage, stickerUrl, installLinkUrl, date, true, gameId, -1L, conversationId, messageNumber, senderZid);
    }

    public ChatFragment$ChatPanelType getChatPanelType() {
        return this.chatPanelType;
    }

    public String getChatMessage() {
        return this.chatMessage;
    }

    public String getStickerUrl() {
        return this.stickerUrl;
    }

    public String getInstallLinkUrl() {
        return this.installLinkUrl;
    }

    public Date getDate() {
        return this.date;
    }

    public boolean isUsingZConversation() {
        return this.usingZConversation;
    }

    public long getGWFGameId() {
        return this.gwfGameId;
    }

    public long getGWFMessageId() {
        return this.gwfMessageId;
    }

    public String getZConversationId() {
        return this.zConversationId;
    }

    public int getZMessageId() {
        return this.zMessageId;
    }

    public long getZSenderZid() {
        return this.zSenderZid;
    }

    public boolean getShowGameStamp() {
        return this.showGameStamp;
    }

    /**
     * Analytics is counted only when the flag turns on: false to true records one event, while
     * true to false records nothing.
     */
    public void toggleShowGameStamp() {
        this.showGameStamp = !this.showGameStamp;
        if (this.showGameStamp) {
            Words2ZTrackHelper.getInstance().countFlowsChatContext(true);
        }
    }
}
