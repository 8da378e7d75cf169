package com.meldelix.words2.wordoftheday.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WordOfTheDayControllerTest {

  @Test
  public void todaysWordIsStoredOncePerDayAndListedInThePast() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    assertNull(WordOfTheDayController.getWordOfTheDay(context));

    WordOfTheDayController.setWordOfTheDay(context, "QUIXOTIC");
    WordOfTheDayController.setWordOfTheDay(context, "ZEPHYR");

    WordOfTheDay today = WordOfTheDayController.getWordOfTheDay(context);
    assertEquals("ZEPHYR", today.getWord());
    assertEquals(WordOfTheDayController.dayKey(System.currentTimeMillis()), today.getDay());

    JSONArray past = new JSONArray(WordOfTheDayController.getPastWOTDSJsonString(context, 30));
    assertEquals(1, past.length());
    assertEquals("ZEPHYR", past.getJSONObject(0).getString("word"));
  }

  @Test
  public void pastWordsLeaveOutDaysBeforeTheWindow() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    long tenDaysAgo = System.currentTimeMillis() - 10L * 24 * 60 * 60 * 1000;
    context.getSharedPreferences("WordOfTheDay", Context.MODE_PRIVATE).edit()
        .putString("wotd_history", new JSONArray()
            .put(new org.json.JSONObject().put("word", "OLD").put("day", WordOfTheDayController.dayKey(tenDaysAgo)))
            .toString())
        .apply();

    assertEquals(1, new JSONArray(WordOfTheDayController.getPastWOTDSJsonString(context, 30)).length());
    assertEquals(0, new JSONArray(WordOfTheDayController.getPastWOTDSJsonString(context, 7)).length());
    assertNull(WordOfTheDayController.getWordOfTheDay(context));
  }
}
