/*
 * Checks the static helpers of ChallengeManagerUtils on maps that Gson parses from JSON. It covers
 * reading typed fields with defaults, fetching nested override and sponsored localized blocks,
 * replacing progress tokens in strings, and converting colour strings.
 */
package com.meldelix.words2.challenge.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChallengeManagerUtilsTest {

    @SuppressWarnings("unchecked")
    private static Map<String, Object> parse(String json) {
        // Gson turns JSON numbers in a raw Map into Double, so the long reads below go through
        // that conversion.
        return new Gson().fromJson(json, Map.class);
    }

    @Test
    public void readsFieldsAndOverrideBlocksFromServerData() {
        Map<String, Object> data = parse("{\"progress\": 7, \"goal_value\": \"12\", \"title\": 3,"
                + " \"native_client\": {\"title\": \"Hi\"}, \"sc_sponsored\": {\"en\": {\"bot_name\": \"Ann\"}}}");

        assertEquals(7L, ChallengeManagerUtils.extractLong(data, "progress", -1L));
        // The string "12" still reads as 12, so extractLong accepts numeric strings too.
        assertEquals(12L, ChallengeManagerUtils.extractLong(data, "goal_value", -1L));
        assertEquals(-1L, ChallengeManagerUtils.extractLong(data, "missing", -1L));
        // A value of another type gives the default.
        assertEquals("dflt", ChallengeManagerUtils.extractField(data, "title", "dflt", String.class));
        // A null map gives the default instead of failing.
        assertEquals("dflt", ChallengeManagerUtils.extractField(null, "title", "dflt", String.class));

        assertEquals("Hi", ChallengeManagerUtils.extractField(
                ChallengeManagerUtils.tryGetDataWithOverrideKey(data, "native_client"), "title", null, String.class));
        // No map under the key: null, so callers fall back to the next key.
        assertNull(ChallengeManagerUtils.tryGetDataWithOverrideKey(data, "progress"));
        assertNull(ChallengeManagerUtils.tryGetDataWithOverrideKey(data, "weekly_challenge_widget_PROMO"));

        // The block under sc_sponsored is keyed by locale, and "en" finds the map holding
        // bot_name.
        assertEquals("Ann", ChallengeManagerUtils.getSponsoredLocalizedCustomViewData("en", data, "sc_sponsored", true).get("bot_name"));
        // With no "fr" block and false as the last argument, the result is null.
        assertNull(ChallengeManagerUtils.getSponsoredLocalizedCustomViewData("fr", data, "sc_sponsored", false));
        assertNull(ChallengeManagerUtils.getSponsoredLocalizedCustomViewData("en", data, "absent", true));
    }

    @Test
    public void replacesTokensAndConvertsColors() {
        assertEquals("Play 2 of 5 BINGO words",
                ChallengeManagerUtils.replaceTokens("Play {current_progress} of {target_progress} {subtype} words", 2, 5, "BINGO"));
        // Server values of -1 mean "none sent", so their tokens stay.
        assertEquals("3/4 last week {progress} of 10",
                ChallengeManagerUtils.replaceTokens("{current_progress}/{target_progress} last week {progress} of {goal_value}", 3, 4, -1, 10));
        assertNull(ChallengeManagerUtils.replaceTokens(null, 1, 2, "x"));

        // The last two hex digits move to the front, so #FF000080 becomes #80FF0000, with alpha
        // first as Android reads it.
        assertEquals("#80FF0000", ChallengeManagerUtils.convertIOSColorToAndroid("#FF000080"));
        // Six digits with no alpha simply gain the leading #.
        assertEquals("#00FF00", ChallengeManagerUtils.convertIOSColorToAndroid("00FF00"));
    }
}
