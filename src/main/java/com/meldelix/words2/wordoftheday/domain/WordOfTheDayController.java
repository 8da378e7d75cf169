package com.meldelix.words2.wordoftheday.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.datamodel.DictionaryDefinitions$PartsOfSpeech;
import com.meldelix.words2.dictionary.domain.DictionaryManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Keeps the words of the day in local preferences (newest last, one per day), the day the user
 * closed the word of the day, and the definition and pronunciation of today's word.
 */
public final class WordOfTheDayController {
  private static final String PREFS = "WordOfTheDay";
  private static final String KEY_HISTORY = "wotd_history";
  private static final String KEY_SUPPRESSED_DAY = "wotd_suppressed_day";
  private static final long DEFINITION_TIMEOUT_SECONDS = 30;

  /** Definition of today's word, holding its pronunciation player. */
  private static DictionaryDefinitions currentDefinition;

  private WordOfTheDayController() {
  }

  private static SharedPreferences prefs(Context context) {
    return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  static String dayKey(long timeMillis) {
    return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timeMillis));
  }

  private static JSONArray history(Context context) {
    try {
      return new JSONArray(prefs(context).getString(KEY_HISTORY, "[]"));
    } catch (JSONException e) {
      return new JSONArray();
    }
  }

  /** Today's word, or null when none is stored for today. */
  public static synchronized WordOfTheDay getWordOfTheDay(Context context) {
    String today = dayKey(System.currentTimeMillis());
    JSONArray entries = history(context);
    for (int i = entries.length() - 1; i >= 0; i--) {
      JSONObject entry = entries.optJSONObject(i);
      if (entry != null && today.equals(entry.optString("day"))) {
        return new WordOfTheDay(entry.optString("word"), today);
      }
    }
    return null;
  }

  /** The words of the last {@code days} days, oldest first, as a JSON array of {word, day}. */
  public static synchronized String getPastWOTDSJsonString(Context context, int days) {
    Calendar cutoff = Calendar.getInstance();
    cutoff.add(Calendar.DAY_OF_YEAR, -(days - 1));
    String firstDay = dayKey(cutoff.getTimeInMillis());
    JSONArray entries = history(context);
    JSONArray past = new JSONArray();
    for (int i = 0; i < entries.length(); i++) {
      JSONObject entry = entries.optJSONObject(i);
      if (entry != null && entry.optString("day").compareTo(firstDay) >= 0) {
        past.put(entry);
      }
    }
    return past.toString();
  }

  public static void markDayWOTDSuppressed() {
    prefs(Words2Application.getInstance()).edit()
        .putString(KEY_SUPPRESSED_DAY, dayKey(System.currentTimeMillis())).apply();
  }

  public static boolean wasWOTDSuppressedToday() {
    return dayKey(System.currentTimeMillis())
        .equals(prefs(Words2Application.getInstance()).getString(KEY_SUPPRESSED_DAY, null));
  }

  /**
   * The first definition of the word's first part of speech; errors when the dictionary has no
   * definition or does not answer in time.
   */
  public static void getDefinitionForWOTD(Context context, final WordOfTheDay wordOfTheDay, final AppModelCallback<String> callback) {
    if (wordOfTheDay == null || wordOfTheDay.getWord() == null) {
      callback.onError(AppModelErrorCode.UNKNOWN_ERROR, "No word of the day");
      return;
    }
    final String word = wordOfTheDay.getWord();
    final DictionaryManager dictionaryManager = W2ComponentProvider.get().provideDictionaryManager();
    DictionaryDefinitions cached = dictionaryManager.getCachedDefinition(word);
    if (cached != null) {
      deliverDefinition(cached, callback);
      return;
    }
    dictionaryManager.getRelay()
        .filter(definitions -> word.equalsIgnoreCase(definitions.getWord()))
        .first()
        .timeout(DEFINITION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(definitions -> deliverDefinition(definitions, callback),
                   throwable -> callback.onError(AppModelErrorCode.UNKNOWN_ERROR, String.valueOf(throwable.getMessage())));
    dictionaryManager.cacheWordDefinition(word);
  }

  private static void deliverDefinition(DictionaryDefinitions definitions, AppModelCallback<String> callback) {
    synchronized (WordOfTheDayController.class) {
      if (currentDefinition != definitions) {
        killMediaPlayer();
        currentDefinition = definitions;
      }
    }
    if (definitions.partsOfSpeech != null) {
      for (DictionaryDefinitions$PartsOfSpeech part : definitions.partsOfSpeech) {
        if (!part.definitions.isEmpty()) {
          callback.onComplete(part.definitions.get(0));
          return;
        }
      }
    }
    callback.onError(AppModelErrorCode.UNKNOWN_ERROR, "No definition for " + definitions.getWord());
  }

  public static synchronized boolean hasAudio() {
    return currentDefinition != null && currentDefinition.hasAudio();
  }

  public static synchronized void playWOTD() {
    if (currentDefinition != null) {
      currentDefinition.startPronunciation();
    }
  }

  /** Releases the pronunciation player; the next play prepares a new one. */
  public static synchronized void killMediaPlayer() {
    if (currentDefinition != null) {
      currentDefinition.release();
    }
  }

  /** The app came to the foreground: look today's definition up ahead of the games list. */
  public static void onStartAppWordOfTheDay(Context context) {
    WordOfTheDay wordOfTheDay = getWordOfTheDay(context);
    if (wordOfTheDay != null) {
      W2ComponentProvider.get().provideDictionaryManager().cacheWordDefinition(wordOfTheDay.getWord());
    }
  }

  /** The app left the foreground: stop any pronunciation. */
  public static void onStopAppWordOfTheDay(Context context) {
    killMediaPlayer();
  }
}
