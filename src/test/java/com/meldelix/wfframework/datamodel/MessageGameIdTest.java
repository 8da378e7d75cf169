/*
 * Checks that a message's game id comes from the `WFGameID` field of its meta JSON, and is 0 when
 * that field is absent, the meta is not JSON, or the meta is null.
 */
package com.meldelix.wfframework.datamodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageGameIdTest {

    @Test
    public void chatReadsTheGameOfAMessageFromTheMetaTheSenderWrote() {
        // The conversation provider puts the game under WFGameID in the message meta.
        Message sent = new TextMessage("hi", 7, "conv", 11L, 1000L, "{\"type\":\"plaintext\",\"WFGameID\":4242}");
        assertEquals(4242L, sent.getGameId());
    }

    @Test
    public void messagesWithoutAReadableGameHaveGameZero() {
        // The sticker meta is valid JSON but has no `WFGameID`, which gives 0.
        assertEquals(0L, new StickerMessage(8, "conv", 11L, 1000L, "{\"type\":\"sticker\",\"url\":\"u\"}").getGameId());
        // Meta that is not JSON gives 0 rather than an exception.
        assertEquals(0L, new TextMessage("hi", 9, "conv", 11L, 1000L, "not json").getGameId());
        // A null meta also gives 0.
        assertEquals(0L, new TextMessage("hi", 10, "conv", 11L, 1000L, null).getGameId());
    }
}
