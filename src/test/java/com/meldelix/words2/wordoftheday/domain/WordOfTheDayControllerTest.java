/*
 * Writes a two-entry history straight into the "WordOfTheDay" shared preferences under
 * "wotd_history": one word keyed by dayKey of ten days ago, and one by today. It then reads
 * today's word, and the past words for 30-day and 7-day windows.
 */
package com.meldelix.words2.wordoftheday.domain;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WordOfTheDayControllerTest {

  @Test
  public void todaysWordIsReadAndPastWordsLeaveOutDaysBeforeTheWindow() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Ten days in milliseconds is 10 × 86,400,000 = 864,000,000.
    long tenDaysAgo = System.currentTimeMillis() - 10L * 24 * 60 * 60 * 1000;
    // apply updates the in-memory preferences at once, so the reads below see the history without
    // waiting for the disk write.
    context.getSharedPreferences("WordOfTheDay", Context.MODE_PRIVATE).edit()
        .putString("wotd_history", new JSONArray()
            .put(new JSONObject().put("word", "OLD").put("day", WordOfTheDayController.dayKey(tenDaysAgo)))
            .put(new JSONObject().put("word", "ZEPHYR").put("day", WordOfTheDayController.dayKey(System.currentTimeMillis())))
            .toString())
        .apply();

    assertEquals("ZEPHYR", WordOfTheDayController.getWordOfTheDay(context).getWord());
    // Both entries fall inside 30 days.
    assertEquals(2, new JSONArray(WordOfTheDayController.getPastWOTDSJsonString(context, 30)).length());
    JSONArray lastWeek = new JSONArray(WordOfTheDayController.getPastWOTDSJsonString(context, 7));
    // The 7-day window leaves out the entry from ten days ago, so only today's word remains.
    assertEquals(1, lastWeek.length());
    assertEquals("ZEPHYR", lastWeek.getJSONObject(0).getString("word"));
  }
}
