/*
 * getView builds a new row from the panel at each position on every call, so rows reflect the
 * shared panel list and both flags as they stand then; the setters do not refresh the list. A tap
 * on a chat row flips that panel's stamp flag and calls notifyDataSetChanged, so the list redraws
 * with the stamp shown or hidden. Stamp texts are memoized per game id until
 * resetChatContextCache.
 */
package com.meldelix.words2.ui.chat;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the chat list, read straight from the fragment's panel list. Own messages stand on the
 * right, the opponent's on the left; a tapped message toggles the stamp of the game it was sent
 * in, and a tap on that stamp opens the game.
 */
public class ChatAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference: the owner's edits show through getCount and getItem once it notifies the
     * adapter.
     */
    private final List<ChatFragment$ChatPanelData> chatPanels;
    private final ChatAdapter$ChatAdapterListener listener;
    private final Map<Long, String> chatContextCache = new HashMap<>();
    private boolean enableLinks;
    /**
     * Chooses which message id a row tap reports: getZMessageId when true, getGWFMessageId
     * otherwise.
     */
    private boolean usingZConversation;

    public ChatAdapter(Context context, List<ChatFragment$ChatPanelData> chatPanels, ChatAdapter$ChatAdapterListener listener) {
        this.context = context;
        this.chatPanels = chatPanels;
        this.listener = listener;
    }

    public void setEnableLinks(boolean enableLinks) {
        this.enableLinks = enableLinks;
    }

    public void setIsUsingZConversation(boolean usingZConversation) {
        this.usingZConversation = usingZConversation;
    }

    public void resetChatContextCache() {
        chatContextCache.clear();
    }

    @Override
    public int getCount() {
        return chatPanels.size();
    }

    @Override
    public ChatFragment$ChatPanelData getItem(int position) {
        // Out-of-range positions such as -1 or getCount() give null instead of throwing; getView
        // then returns an empty row.
        return position >= 0 && position < chatPanels.size() ? chatPanels.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ChatFragment$ChatPanelData data = getItem(position);
        // convertView is ignored, so no state from a recycled row carries over.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        row.addView(text);
        if (data == null) {
            return row;
        }
        switch (data.getChatPanelType()) {
            case DateTime:
                row.setGravity(Gravity.CENTER_HORIZONTAL);
                // Date and time use the device's locale formats, joined by one space; a null date
                // leaves the text blank.
                text.setText(data.getDate() != null ? DateFormat.getDateFormat(context).format(data.getDate()) + " "
                        + DateFormat.getTimeFormat(context).format(data.getDate()) : "");
                break;
            case Typing:
                row.setGravity(Gravity.START);
                text.setText("...");
                break;
            case Xpromo:
                row.setGravity(Gravity.START);
                text.setText(data.getChatMessage());
                text.setOnClickListener(view -> listener.onChatMessageXpromoImageClicked(data.getInstallLinkUrl()));
                break;
            default:
                // Only YourChat and TheirChat reach this branch; YourChat rows align to the end,
                // TheirChat rows to the start.
                row.setGravity(data.getChatPanelType() == ChatFragment$ChatPanelType.YourChat ? Gravity.END : Gravity.START);
                text.setText(data.getChatMessage() != null ? data.getChatMessage() : data.getStickerUrl());
                if (enableLinks) {
                    Linkify.addLinks(text, Linkify.WEB_URLS);
                }
                // Flipping the flag before notifyDataSetChanged makes the redrawn row add or drop
                // the stamp.
                row.setOnClickListener(view -> {
                    data.toggleShowGameStamp();
                    notifyDataSetChanged();
                    listener.onChatMessageClicked(usingZConversation ? data.getZMessageId() : data.getGWFMessageId());
                });
                row.setOnLongClickListener(view -> {
                    listener.onChatMessageLongClicked(view, position);
                    // Returning true consumes the long press, so the row's click handler does not
                    // also run.
                    return true;
                });
                if (data.getShowGameStamp()) {
                    TextView stamp = new TextView(context);
                    // A stamp tap reports the game id rather than a message id.
                    stamp.setText(getChatContext(data.getGWFGameId()));
                    stamp.setOnClickListener(view -> listener.onChatGameStampClicked(data.getGWFGameId()));
                    row.addView(stamp);
                }
                break;
        }
        return row;
    }

    private String getChatContext(long gameId) {
        // Game id 1007 gives "#1007", stored on first use and reused until the cache is reset.
        String context = chatContextCache.get(gameId);
        if (context == null) {
            context = "#" + gameId;
            chatContextCache.put(gameId, context);
        }
        return context;
    }
}
