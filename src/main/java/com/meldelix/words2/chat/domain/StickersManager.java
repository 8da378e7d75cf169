package com.meldelix.words2.chat.domain;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The chat stickers: sticker keys and their image URLs, with the keyboard's list built once and
 * kept until flushed.
 */
@Singleton
public class StickersManager {
    private final Map<String, String> stickerMap = new LinkedHashMap<>();
    private List<String> keyboardStickers;

    @Inject
    public StickersManager() {
    }

    public synchronized boolean isStickerMapEmpty() {
        return stickerMap.isEmpty();
    }

    /**
     * The sticker URLs in keyboard order.
     */
    public synchronized List<String> getAllStickerKeyboardDrawables() {
        if (keyboardStickers == null) {
            keyboardStickers = new ArrayList<>(stickerMap.values());
        }
        return keyboardStickers;
    }

    /**
     * The keyboard's sticker at the position: its URL, which is what a sent sticker carries.
     */
    public synchronized String getStickerNameFromPosition(int position) {
        return getAllStickerKeyboardDrawables().get(position);
    }

    public synchronized void flushStickersCache() {
        keyboardStickers = null;
    }
}
