/*
 * Maps stored language codes to the supported word-list languages and gives each one's tracking
 * code and flag drawables. Every lookup runs through fromLanguageCode: the support check, the
 * JSON-array readers and the extended-user-data parsers all use it, so changing its matching rules
 * changes all of them. UNSUPPORTED is the result for anything that does not match, and it is left
 * out of every list the class builds.
 */
package com.meldelix.words2.game.data;

import com.meldelix.wwf2.free.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The word lists a game can be played in. The language code is what games and settings store;
 * the language-and-country code is what tracking reports.
 */
public enum GameLanguage
{
  /**
   * Declaration order is the order getSupportedLanguages returns. UNSUPPORTED must stay the only
   * constant kept out of lists, because that method sizes its array as one less than values().
   */
  ENGLISH("en", "en_US", R.drawable.flag_english_small, R.drawable.flag_english_large),
  ENGLISH_GB("en-GB", "en_GB", R.drawable.flag_english_gb_small, R.drawable.flag_english_gb_large),
  FRENCH("fr", "fr_FR", R.drawable.flag_french_small, R.drawable.flag_french_large),
  GERMAN("de", "de_DE", R.drawable.flag_german_small, R.drawable.flag_german_large),
  ITALIAN("it", "it_IT", R.drawable.flag_italian_small, R.drawable.flag_italian_large),
  SPANISH("es", "es_ES", R.drawable.flag_spanish_small, R.drawable.flag_spanish_large),
  PORTUGUESE("pt", "pt_PT", R.drawable.flag_portuguese_small, R.drawable.flag_portuguese_large),
  /**
   * Uses PORTUGUESE's flag drawables, so the two constants differ only in their codes.
   */
  PORTUGUESE_BRAZIL("pt-BR", "pt_BR", R.drawable.flag_portuguese_small, R.drawable.flag_portuguese_large),
  UNSUPPORTED("", "", 0, 0);

  private final String languageCode;
  private final String languageAndCountryCode;
  private final int flagSmall;
  private final int flagLarge;

  GameLanguage(String languageCode, String languageAndCountryCode, int flagSmall, int flagLarge)
  {
    this.languageCode = languageCode;
    this.languageAndCountryCode = languageAndCountryCode;
    this.flagSmall = flagSmall;
    this.flagLarge = flagLarge;
  }

  public String toLanguageCode()
  {
    return this.languageCode;
  }

  public String toLanguageAndCountryCode()
  {
    return this.languageAndCountryCode;
  }

  /**
   * The static form also takes null and answers with UNSUPPORTED's code instead of throwing.
   */
  public static String toLanguageAndCountryCode(GameLanguage language)
  {
    return language == null ? UNSUPPORTED.languageAndCountryCode : language.languageAndCountryCode;
  }

  public int getFlagSmall()
  {
    return this.flagSmall;
  }

  public int getFlagLarge()
  {
    return this.flagLarge;
  }

  public int getLargeFlagIconResource()
  {
    return this.flagLarge;
  }

  public int getSmallFlagIconResource()
  {
    return this.flagSmall;
  }

  /**
   * Matches the code case-insensitively, with "-" and "_" taken alike ("en_gb" gives ENGLISH_GB). A
   * code with a region no constant has falls back to its language ("en-US" gives ENGLISH); anything
   * else, null included, gives UNSUPPORTED.
   */
  public static GameLanguage fromLanguageCode(String code)
  {
    if (code == null)
    {
      return UNSUPPORTED;
    }
    // Trimming and turning '_' into '-' lets "pt_br" match "pt-BR" in the loop below, since
    // equalsIgnoreCase then only has letter case left to ignore.
    String normalized = code.trim().replace('_', '-');
    for (GameLanguage language : values())
    {
      if (language != UNSUPPORTED && language.languageCode.equalsIgnoreCase(normalized))
      {
        return language;
      }
    }
    // For "fr-CA" the loop finds no match, the separator is at 2, and the retry with "fr" gives
    // FRENCH. The retried code holds no '-', so this recurses at most once. A code that starts
    // with '-' is not split and gives UNSUPPORTED.
    int separator = normalized.indexOf('-');
    if (separator > 0)
    {
      return fromLanguageCode(normalized.substring(0, separator).toLowerCase(Locale.US));
    }
    return UNSUPPORTED;
  }

  public static boolean isLanguageSupported(String code)
  {
    return fromLanguageCode(code) != UNSUPPORTED;
  }

  public static GameLanguage[] getSupportedLanguages()
  {
    GameLanguage[] all = values();
    // With nine constants this makes eight slots, and the loop fills every one, so no null is left
    // in the array.
    GameLanguage[] supported = new GameLanguage[all.length - 1];
    int count = 0;
    for (GameLanguage language : all)
    {
      if (language != UNSUPPORTED)
      {
        supported[count++] = language;
      }
    }
    return supported;
  }

  /**
   * The supported languages among the array's codes, in order; unsupported codes are left out.
   */
  public static List<GameLanguage> getLanguageListFromJsonArray(JSONArray codes)
  {
    List<GameLanguage> languages = new ArrayList<>();
    if (codes == null)
    {
      return languages;
    }
    for (int i = 0; i < codes.length(); i++)
    {
      // Missing entries are looked up as null, which fromLanguageCode turns into UNSUPPORTED, so
      // they are skipped like any unsupported code.
      GameLanguage language = fromLanguageCode(codes.optString(i, null));
      if (language != UNSUPPORTED)
      {
        languages.add(language);
      }
    }
    return languages;
  }

  /**
   * The user's extended data keeps the default language under "locale" and the enabled ones as
   * JSON array text under "enabled_locales".
   */
  public static boolean extendedUserDataContainsDefaultLanguageInfo(java.util.Map<String, String> extendedData)
  {
    return extendedData != null && extendedData.containsKey("locale");
  }

  public static boolean extendedUserDataContainsEnabledLanguageInfo(java.util.Map<String, String> extendedData)
  {
    return extendedData != null && extendedData.containsKey("enabled_locales");
  }

  /**
   * extendedData must not be null, so check it with extendedUserDataContainsDefaultLanguageInfo
   * first. A missing "locale" key gives UNSUPPORTED.
   */
  public static GameLanguage parseDefaultLanguage(java.util.Map<String, String> extendedData)
  {
    return fromLanguageCode(extendedData.get("locale"));
  }

  public static List<GameLanguage> parseSupportedEnabledLanguages(java.util.Map<String, String> extendedData)
  {
    // Missing or unparseable array text gives an empty list, not null.
    return getLanguageListFromJsonArray(jsonArray(extendedData.get("enabled_locales")));
  }

  public static boolean doesUserEnabledLanguageDataContainUnsupportedLanguage(java.util.Map<String, String> extendedData)
  {
    // Returns true at the first entry that maps to UNSUPPORTED. Missing or unparseable text gives
    // false, as does an array whose codes are all supported. extendedData itself must not be null.
    JSONArray codes = jsonArray(extendedData.get("enabled_locales"));
    for (int i = 0; codes != null && i < codes.length(); i++)
    {
      if (fromLanguageCode(codes.optString(i)) == UNSUPPORTED)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Turns a parse failure into null so the callers above need only a null check; null text gives
   * null as well.
   */
  private static JSONArray jsonArray(String text)
  {
    try
    {
      return text == null ? null : new JSONArray(text);
    }
    catch (org.json.JSONException e)
    {
      return null;
    }
  }
}
