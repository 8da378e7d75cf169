/*
 * Static helpers that convert between GameLanguage values and language codes and pick a language
 * from three sources in turn: the local user's data held by the user center, the device locale
 * from Locale.getDefault(), and English as the last fallback. setDefaultLanguage ties these
 * together: it reads the user's current default, stores the device-derived language in the user
 * center and in the "locale" user data entry, then dispatches a LocalizationEvent with the old and
 * new languages. UserNotFoundException is passed to the application's caughtException and then
 * swallowed, so the getters return their fallback value instead of failing.
 */
package com.meldelix.wwf3.localization.domain;

import android.content.Context;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.UnsupportedLanguageException;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalizationManager {
  // methods for converting WWF language objects to language codes and vice versa
  public static GameLanguage toLanguage(String code) throws UnsupportedLanguageException {
    return GameLanguage.fromLanguageCode(code);
  }

  public static String toLanguageCode(GameLanguage language) {
    return language.toLanguageCode();
  }

  public static String toLanguageAndCountryCode(String languageCode) {
    return GameLanguage.toLanguageAndCountryCode(GameLanguage.fromLanguageCode(languageCode));
  }

  public static void setDefaultLanguage(Context context) {
    Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();

    try {
      // The old language is read before the user center is written, so the dispatched event can
      // report the language being replaced.
      GameLanguage previousLanguage = getDefaultLanguageForLocalUser();
      GameLanguage newLanguage = getDeviceDefaultGameLanguage();
      userCenter.setDefaultLanguage(newLanguage.toLanguageCode(), userCenter.getUserId(), null);
      Words2Application.getInstance().getUserCenter().setUserDataObject("locale", getDeviceGameCreateLanguageCode());
      EventBus.getInstance().dispatchEvent(LocalizationEvent.createEventDefaultLanguageSet(previousLanguage, newLanguage));
    } catch (UserNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }
  }

  public static List<GameLanguage> getSupportedEnabledLanguagesForUser(User user) {
    return user.getSupportedEnabledLanguages();
  }

  public static List<String> getEnabledLanguageStringsForUser(User user) {
    List<String> supportedEnabledLanguages = new ArrayList<String>();
    for (GameLanguage language : user.getSupportedEnabledLanguages()) {
      // UNSUPPORTED entries are dropped, so a user whose enabled languages are all unsupported
      // gets an empty list.
      if (language != GameLanguage.UNSUPPORTED) {
        supportedEnabledLanguages.add(language.toLanguageCode());
      }
    }

    return supportedEnabledLanguages;
  }

  //
  // These methods utilize the local User object in order to get language info.
  //
  public static String getRawDefaultLanguageStringForUser(User user) {
    // A null result means no stored locale; getDefaultLanguageStringForLocalUser then keeps the
    // device-derived code.
    return user.getExtendedData().get("locale");
  }

  public static String getDefaultLanguageStringForLocalUser() {
    // The device-derived code is the fallback, used when no user is found or the user has no
    // "locale" entry; a stored entry always wins.
    String languageCode = LocalizationManager.getDeviceGameCreateLanguageCode();

    try {
      User user = WFApplication.getInstance().getUserCenter().getUser();
      String rawDefaultLanguageCode = LocalizationManager.getRawDefaultLanguageStringForUser(user);
      if (rawDefaultLanguageCode != null) {
        languageCode = rawDefaultLanguageCode;
      }
    } catch (UserNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }

    return languageCode;
  }

  public static GameLanguage getDefaultLanguageForLocalUser() {
    // Same pattern with GameLanguage values: the device language is replaced by the user's default
    // only when that default is not UNSUPPORTED.
    GameLanguage defaultLanguage = GameLanguage.fromLanguageCode(LocalizationManager.getDeviceGameCreateLanguageCode());

    try {
      User user = WFApplication.getInstance().getUserCenter().getUser();
      GameLanguage supportedDefaultGameLanguage = user.getSupportedDefaultGameLanguage();

      if (supportedDefaultGameLanguage != GameLanguage.UNSUPPORTED) {
        defaultLanguage = supportedDefaultGameLanguage;
      }
    } catch (UserNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }

    return defaultLanguage;
  }

  public static boolean multiLanguageGameplayEnabledForUser(User user) {
    // True only with two or more enabled languages; unlike getEnabledLanguageStringsForUser,
    // UNSUPPORTED entries count toward this total.
    return user.getSupportedEnabledLanguages().size() > 1;
  }

  public static List<String> getGameLanguagesAsCodes() {
    List<String> gameLanguages = new ArrayList<String>();
    for (GameLanguage language : GameLanguage.values()) {
      if (language != GameLanguage.UNSUPPORTED) {
        gameLanguages.add(language.toLanguageCode());
      }
    }

    // Passes the ENGLISH_GB and ENGLISH codes to ListUtils to adjust the list before it is
    // returned; getDeviceGameCreateLanguageCode matches the device locale against this final list.
    ListUtils.replaceUniqueObjectIfExists(gameLanguages,
                                          GameLanguage.ENGLISH_GB.toLanguageCode(),
                                          GameLanguage.ENGLISH.toLanguageCode());
    
    return gameLanguages;
  }

  // What default value to use when initiating a new client
  public static String getDeviceGameCreateLanguageCode() {
    // Default to English
    String langCode = GameLanguage.ENGLISH.toLanguageCode();

    // Locale.getLanguage gives only the language part, so an en_GB device yields "en"; a language
    // missing from the game list leaves the English default in place.
    String currentLanguage = Locale.getDefault().getLanguage();

    List<String> gameLanguagesAsCodes = LocalizationManager.getGameLanguagesAsCodes();

    if (gameLanguagesAsCodes.contains(currentLanguage)) {
      langCode = currentLanguage;
    }

    return langCode;
  }

  public static GameLanguage getDeviceDefaultGameLanguage() {
    return GameLanguage.fromLanguageCode(LocalizationManager.getDeviceGameCreateLanguageCode());
  }

  public static GameLanguage getDeviceUIGameLanguage() {
    String currentLanguageCode = Locale.getDefault().getLanguage();

    // Here GameLanguage.isLanguageSupported decides, not the list from getGameLanguagesAsCodes, so
    // the two device helpers can disagree for the same locale.
    return GameLanguage.isLanguageSupported(currentLanguageCode) ?
         GameLanguage.fromLanguageCode(currentLanguageCode) : // Language code is supported by WWF, return it
           GameLanguage.ENGLISH; // WWF does not support language code.  Return English
  }

  public static String getDeviceUIGameLanguageCode() {
    String currentLanguageCode = Locale.getDefault().getLanguage();

    // Same test as getDeviceUIGameLanguage, but returns the raw device code instead of converting
    // it.
    return GameLanguage.isLanguageSupported(currentLanguageCode) ?
      currentLanguageCode :
      GameLanguage.ENGLISH.toLanguageCode();
  }

  // A user requires an upgrade if unsupported languages were detected in their user data
  public static boolean doesLocalUserRequireLanguageUpgrade() {
    // Without a logged-in user no upgrade is needed, and the user lookup that could throw is
    // skipped.
    if (!Words2Application.getInstance().getUserCenter().hasLoggedInUser()) {
      return false;
    }

    boolean shouldForceUpgrade = false;
    try {
      shouldForceUpgrade = Words2Application.getInstance().getUserCenter().getUser().hasDetectedUnsupportedLanguagesInUserData();
    } catch (UserNotFoundException e) {
      // A failed lookup is reported and the method then answers false.
      Words2Application.getInstance().caughtException(e);
    }

    return shouldForceUpgrade;
  }
}
