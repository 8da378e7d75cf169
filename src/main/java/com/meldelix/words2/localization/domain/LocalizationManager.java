/*
 * Maps between GameLanguage values, language codes and display names, and reads and writes the
 * local user's default and enabled gameplay languages through the application's user center.
 * Writes that change the default language also dispatch a LocalizationEvent on the EventBus
 * carrying the old and new values. Most of the local-user getters start from the device locale and
 * replace it with stored user data when a user is found; a missing user is reported through
 * caughtException rather than thrown. The rest gates features on those languages, keeps
 * per-language opt-in and opt-out counters in user preferences, syncs ad targeting, and builds the
 * upgrade dialog.
 */
package com.meldelix.words2.localization.domain;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.UnsupportedLanguageException;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf2.free.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class LocalizationManager {
    private static String simpleName = LocalizationManager.class.getSimpleName();

    /**
     * Languages returned by getLanguagesWithDictionarySupport; currently only ENGLISH.
     */
    private static GameLanguage[] dictionaryLanguages = new GameLanguage[]{GameLanguage.ENGLISH};

    @javax.inject.Inject
    com.meldelix.words2.user.data.UserRepository mUserRepository;

    /**
     * Returns null for any value without a case here, such as UNSUPPORTED. A null argument throws
     * NullPointerException, because switching on a null enum does.
     */
    public static String getLanguageString(Context appContext, GameLanguage gameLanguage) {
        switch (gameLanguage) {
            case ENGLISH:
                return appContext.getString(R.string.unlocalized_english);
            case ENGLISH_GB:
                return appContext.getString(R.string.unlocalized_english_gb);
            case FRENCH:
                return appContext.getString(R.string.unlocalized_french);
            case GERMAN:
                return appContext.getString(R.string.unlocalized_german);
            case ITALIAN:
                return appContext.getString(R.string.unlocalized_italian);
            case PORTUGUESE:
                return appContext.getString(R.string.unlocalized_portuguese);
            case SPANISH:
                return appContext.getString(R.string.unlocalized_spanish);
        }
        return null;
    }

    /**
     * Get corresponding GameLanguage for a language code.
     */
    public static GameLanguage toLanguage(String gameLanguageCode) throws UnsupportedLanguageException {
        return GameLanguage.fromLanguageCode(gameLanguageCode);
    }

    /**
     * Get corresponding language code based on localization enum.
     */
    public static String toLanguageCode(GameLanguage gameLanguage) {
        return gameLanguage.toLanguageCode();
    }

    /**
     * Parses the code to an enum first, so the result comes from GameLanguage's own
     * language-and-country mapping, not from string handling here.
     */
    public static String toLanguageAndCountryCode(String languageCode) {
        return GameLanguage.toLanguageAndCountryCode(GameLanguage.fromLanguageCode(languageCode));
    }


    /**
     * If JSONArray.put throws, the error is reported and the array filled so far is returned, so
     * callers can receive a shorter array than the list they passed.
     */
    private static JSONArray toJsonArray(List<String> languageCodeList) {
        JSONArray jsonArray = new JSONArray();
        try {
            int languageSize = languageCodeList.size();
            for (int count = 0; count < languageSize; count++) {
                jsonArray.put(count, languageCodeList.get(count));
            }
        } catch (JSONException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return jsonArray;
    }

    /**
     * Set the enabled language for user on local device and mobile backend.
     */
    public static void setEnabledLanguages(final Context appContext, final List<String> enabledLanguageList) {
        // The list is converted twice: once for the enabled-languages call and once as a string
        // stored under "enabled_locales". If the user center raises UserNotFoundException, the
        // error is reported and any remaining steps are skipped.
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        try {
            // Send enabled languages.
            userCenter.setEnabledLanguages(LocalizationManager.toJsonArray(enabledLanguageList), userCenter.getUserId(), null);

            // Send enabled languages as user data as well.
            Words2Application.getInstance().getUserCenter().setUserDataObject("enabled_locales", LocalizationManager.toJsonArray(enabledLanguageList).toString());
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Set the default language for user on local and mobilebackend.
     */
    public static void setDefaultLanguage(final Context appContext) {
        // Resets the default to the device language. The old value is read before anything is
        // written, so the dispatched event can carry both old and new languages.
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        try {
            // Get old and new values
            GameLanguage oldDefaultLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
            GameLanguage newDefaultLanguage = getDeviceDefaultGameLanguage();

            // Change values that we are changing.
            userCenter.setDefaultLanguage(newDefaultLanguage.toLanguageCode(), userCenter.getUserId(), null);

            // Stores the device game-create code under "locale", the same key
            // getDefaultLanguageStringForLocalUser reads back.
            Words2Application.getInstance().getUserCenter().setUserDataObject("locale", LocalizationManager.getDeviceGameCreateLanguageCode());

            // Dispatch event.
            EventBus.getInstance().dispatchEvent(LocalizationEvent.createEventDefaultLanguageSet(oldDefaultLanguage, newDefaultLanguage));
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Runs only when the user has no language data yet. The default is set first; the enabled list
     * then holds one entry, the code of getDefaultLanguageForLocalUser as read after that write.
     */
    public static void initializeDefaultLanguageDataIfUnset(final Context appContext) {
        try {
            if (!Words2Application.getInstance().getUserCenter().getUser().hasLanguageDataBeenSetForUser()) {
                setDefaultLanguage(appContext);
                ArrayList<String> languageCodeList = new ArrayList<>();
                languageCodeList.add(getDefaultLanguageForLocalUser().toLanguageCode());
                setEnabledLanguages(appContext, languageCodeList);
            }
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Set the default language for user on local and mobilebackend.
     *
     * @param newLanguage Language to set as the default language.
     */
    public static void setDefaultLanguage(final Context appContext, GameLanguage newLanguage) {
        // Null or UNSUPPORTED is replaced by the device language, or by ENGLISH if that is also
        // unusable, and the substitution is still reported. For example, null on a French device
        // stores FRENCH and logs the exception.
        if (newLanguage == null || newLanguage == GameLanguage.UNSUPPORTED) {
            // Recover by setting default language to the device language or to English.
            newLanguage = getDeviceDefaultGameLanguage();
            if (newLanguage == null || newLanguage == GameLanguage.UNSUPPORTED) {
                newLanguage = GameLanguage.ENGLISH;
            }
            Words2Application.getInstance().caughtException(new Exception("Tried to set default language to null or unsupported. Defaulted to English."));
        }
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        try {
            // Get old and new values
            GameLanguage oldDefaultLanguage = LocalizationManager.getDefaultLanguageForLocalUser();

            // Change values that we are changing.
            userCenter.setDefaultLanguage(newLanguage.toLanguageCode(), userCenter.getUserId(), null);

            Words2Application.getInstance().getUserCenter().setUserDataObject("locale", newLanguage.toLanguageCode());

            // Dispatch event.
            EventBus.getInstance().dispatchEvent(LocalizationEvent.createEventDefaultLanguageSet(oldDefaultLanguage, newLanguage));
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Get the enabled language for a user currently.
     */
    public static List<GameLanguage> getSupportedEnabledLanguagesForUser(User user) {
        return user.getSupportedEnabledLanguages();
    }

    /**
     * Starts with an empty list, so a missing user yields an empty list rather than null.
     */
    public static ArrayList<GameLanguage> getEnabledLanguagesForLocalUser() {
        ArrayList<GameLanguage> newGameLanguageList = new ArrayList<GameLanguage>();
        try {
            newGameLanguageList = WFApplication.getInstance().getUserCenter().getUser().getSupportedEnabledLanguages();
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return newGameLanguageList;
    }

    /**
     * UNSUPPORTED entries are skipped, so the result holds only codes this version can map.
     */
    public static List<String> getEnabledLanguageStringsForUser(User user) {
        List<GameLanguage> enabledLanguages = user.getSupportedEnabledLanguages();
        List<String> enabledLanguageStrings = new ArrayList<>();
        for (GameLanguage language : enabledLanguages) {
            if (language != GameLanguage.UNSUPPORTED) {
                enabledLanguageStrings.add(language.toLanguageCode());
            }
        }
        return enabledLanguageStrings;
    }

    /**
     * Returns the raw "locale" value stored in the user's extended data.
     */
    public static String getRawDefaultLanguageStringForUser(User user) {
        // The stored value is returned as is, without checking it against supported languages,
        // unlike getDefaultLanguageForUser.
        return user.getExtendedData().get("locale");
    }

    public static String getDefaultLanguageStringForLocalUser() {
        // Fallback value kept when no user is found.
        String defaultLanguageString = getDeviceGameCreateLanguageCode();

        try {
            User loggedInUser = WFApplication.getInstance().getUserCenter().getUser();
            String deviceDefaultLanguageString = getDeviceGameCreateLanguageCode();
            String existingDefaultLanguage = loggedInUser.getExtendedData().get("locale");
            // A stored "locale" wins even if this version does not support it; only an absent
            // value falls back to the device code.
            defaultLanguageString = (existingDefaultLanguage != null) ? existingDefaultLanguage : deviceDefaultLanguageString;
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return defaultLanguageString;
    }

    /**
     * Retrieve the supported default language of the given user.
     */
    public static GameLanguage getDefaultLanguageForUser(User user) {
        return user.getSupportedDefaultGameLanguage();
    }

    public static GameLanguage getDefaultLanguageForLocalUser() {

        // Starts from the device language and keeps it when the user is missing or their stored
        // default maps to UNSUPPORTED.
        GameLanguage defaultGameLanguage = GameLanguage.fromLanguageCode(getDeviceGameCreateLanguageCode());

        try {
            GameLanguage userDefaultLanguage = WFApplication.getInstance().getUserCenter().getUser().getSupportedDefaultGameLanguage();
            if (userDefaultLanguage != GameLanguage.UNSUPPORTED) {
                defaultGameLanguage = userDefaultLanguage;
            }
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return defaultGameLanguage;
    }

    public static boolean isUserMonoLingualInLanguage(User user, GameLanguage gameLanguage) {
        // True only for a non-null user with exactly one enabled language equal to the given one.
        // For example, [ENGLISH] with ENGLISH is true, while [ENGLISH, FRENCH] with ENGLISH is
        // false.
        return (user == null) ? false : (user.getSupportedEnabledLanguages().size() == 1 && user.getSupportedEnabledLanguages().contains(gameLanguage));
    }


    /**
     * Returns the language to preselect in the FTUE language selector.
     * Falls back to the device language when no user is found or the user's default is unsupported.
     */
    public static GameLanguage getFTUEDefaultLanguageForLocalUser() {
        // Device language is both the initial result and the fallback for an UNSUPPORTED user
        // default.
        GameLanguage defaultGameLanguage = GameLanguage.fromLanguageCode(getDeviceGameCreateLanguageCode());

        try {
            User user = WFApplication.getInstance().getUserCenter().getUser();
            GameLanguage newDefaultGameLanguage = GameLanguage.UNSUPPORTED;

            // Only use the user's default language if they ever had multiple languages or are not monolingual in English.
            if (LocalizationManager.wasMultiLanguageGameplayEverEnabledForLocalUser()
                    || !LocalizationManager.isUserMonoLingualInLanguage(user, GameLanguage.ENGLISH)) {
                newDefaultGameLanguage = user.getSupportedDefaultGameLanguage();
            }
            if (newDefaultGameLanguage
                    == GameLanguage.UNSUPPORTED) {
                newDefaultGameLanguage = defaultGameLanguage; // This is device language.
            }
            defaultGameLanguage = newDefaultGameLanguage;
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return defaultGameLanguage;
    }

    public static boolean multiLanguageGameplayEnabledForUser(User user) {
        // Counts only supported enabled languages, so an UNSUPPORTED entry does not make a user
        // multilingual.
        return user.getSupportedEnabledLanguages().size() > 1;
    }

    public static boolean hasLocalUserPlayedMultiLanguageGames() {
        return W2ComponentProvider.get().provideGameRepository().hasGamesInMultipleLanguages();
    }

    /**
     * True if more than one language is enabled now, or if the game repository holds games in
     * several languages even when only one is enabled now.
     */
    public static boolean wasMultiLanguageGameplayEverEnabledForLocalUser() {
        return (LocalizationManager.getEnabledLanguagesForLocalUser().size() > 1
                || LocalizationManager.hasLocalUserPlayedMultiLanguageGames());
    }

    /**
     * Return the supported gameplay languages in the game.
     * This excludes Unsupported language.
     * The list is built from the GameLanguage values.
     */
    public static List<GameLanguage> getAvailableGameplayLanguageList() {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove below would throw on it. The order follows GameLanguage.values().
        List<GameLanguage> gameLanguageList = new ArrayList(Arrays.asList(GameLanguage.values()));

        // Remove unsupported lang.
        gameLanguageList.remove(GameLanguage.UNSUPPORTED);

        // Replace ENGLISH_GB with ENGLISH
        ListUtils.replaceUniqueObjectIfExists(gameLanguageList, GameLanguage.ENGLISH_GB, GameLanguage.ENGLISH);
        return gameLanguageList;
    }

    /**
     * Get all the game languages from GameLanguage object.
     */
    public static List<String> getGameLanguagesAsCodes() {
        // The result serves as the allow-list for getDeviceGameCreateLanguageCode and for the
        // opt-in counters, so a change here changes which codes those accept.
        List<String> gameLanguageCodes = new ArrayList<String>();
        for (GameLanguage language : GameLanguage.values()) {
            // Remove unsupported lang.
            if (language != GameLanguage.UNSUPPORTED) {
                gameLanguageCodes.add(language.toLanguageCode());
            }
        }
        ListUtils.replaceUniqueObjectIfExists(gameLanguageCodes, GameLanguage.ENGLISH_GB.toLanguageCode(), GameLanguage.ENGLISH.toLanguageCode());
        return gameLanguageCodes;
    }

    public static boolean isCommunityEnabledForLocalUser() {
        // An empty list, as returned when no user is found, gives false.
        return getEnabledLanguagesForLocalUser().contains(GameLanguage.ENGLISH);
    }

    public static boolean isWOTDEnabledForLocalUser() {
        // getDeviceUIGameLanguage maps unsupported device languages to ENGLISH, so an unsupported
        // device language passes the UI half of this test; the user default must also be ENGLISH.
        GameLanguage UILanguage = getDeviceUIGameLanguage();
        return (UILanguage == GameLanguage.ENGLISH) && (getDefaultLanguageForLocalUser() == GameLanguage.ENGLISH);
    }

    public static boolean isBaseCommsChannelEnabledForLocalUser() {
        // Same condition as isWOTDEnabledForLocalUser.
        GameLanguage UILanguage = getDeviceUIGameLanguage();
        return ((UILanguage == GameLanguage.ENGLISH) && (getDefaultLanguageForLocalUser() == GameLanguage.ENGLISH));
    }

    /**
     * Codes outside getGameLanguagesAsCodes and codes with no stored count both yield 0.
     */
    public static int getOptInDialogViewCountForLanguage(String languageCode) {
        List<String> languages = getGameLanguagesAsCodes();
        if (languages.contains(languageCode)) {
            Map<String, Integer> dict = Words2Application.getInstance().getUserCenter().getUserPreferences().getLanguageOptInSeenCount(languages);
            return dict.get(languageCode) != null ? dict.get(languageCode) : 0;
        }
        return 0;
    }

    /**
     * Unknown codes are ignored. The whole map is read, one entry is bumped and the whole map is
     * written back. For example, {fr=2} becomes {fr=3}, and a code with no entry is stored as 1.
     */
    public static void incrementOptInDialogViewCountForLanguage(String languageCode) {
        List<String> languages = getGameLanguagesAsCodes();
        if (languages.contains(languageCode)) {
            Words2UserPreferences userPrefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
            Map<String, Integer> dict = userPrefs.getLanguageOptInSeenCount(languages);
            int count = 0;
            if (dict.get(languageCode) != null) {
                count = dict.get(languageCode);
                dict.put(languageCode, count + 1);
            } else {
                dict.put(languageCode, 1);
            }

            userPrefs.putLanguageOptInSeenCount(dict);
        }
    }

    /**
     * Given a list of timestamps in seconds, add current time to list
     * and purge any timestamps older than language opt out rolling window
     * defined in configuration (Words2Config.getLanguageOptOutResignTimeInterval).
     */

    public static List<Long> addGameLanguageOptOutCounterToData(List<Long> data) {
        // Times are in seconds. For example, with the current time at 10000 and a window of 3600,
        // the cutoff is 6400: 6000 and 6400 are dropped because the test is strictly greater, 7000
        // is kept, and 10000 is appended. The list must not be null, since its size is read.
        List<Long> newData = new ArrayList<Long>();
        long currentTime = System.currentTimeMillis() / 1000;
        long oldestValidTimestamp = currentTime - Words2Config.getLanguageOptOutResignTimeInterval();
        for (int i = 0; i < data.size(); i++) {
            long timestamp = data.get(i).longValue();
            if (timestamp > oldestValidTimestamp) {
                newData.add(Long.valueOf(timestamp));
            }
        }
        // add new timestamp
        newData.add(Long.valueOf(currentTime));

        return newData;
    }


    /**
     * Given a list of timestamps in seconds, returns whether
     * dialog threshold has been met (Words2Config.getLanguageOptOutResignCount)
     */
    public static boolean canShowGameLanguageOptOutDialog(List<Long> data) {
        // Null gives false. For example, three timestamps against a configured count of 3 gives
        // true.
        return ((data != null) && (data.size() >= Words2Config.getLanguageOptOutResignCount()));
    }

    public static List<Long> getGameLanguageOptOutData(GameLanguage gameLanguage) {
        Words2Application app = Words2Application.getInstance();
        String code = toLanguageCode(gameLanguage);
        String strData = app.getUserCenter().getUserPreferences().getGameLanguageOptOutData(code);

        // convert JSON array string of longs into list of longs
        List<Long> data = new ArrayList<Long>();
        // Strings of length 0 or 1 are not parsed; "[]" is parsed and gives an empty list. If
        // parsing fails partway, the error is reported and the values read so far are returned.
        if ((strData != null) && (strData.length() > 1)) {
            try {
                JSONArray array = new JSONArray(strData);
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    data.add(array.getLong(i));
                }
            } catch (JSONException e) {
                app.caughtException(e);
            }
        }
        return data;
    }

    public static void saveGameLanguageOptOutData(GameLanguage gameLanguage, List<Long> data) {
        // convert list of longs into JSON array string
        String strData = null;
        // A null or empty list is stored as null rather than "[]". The language must not be null,
        // since toLanguageCode dereferences it.
        if ((data != null) && (data.size() != 0)) {
            JSONArray array = new JSONArray(data);
            strData = array.toString();
        }
        String code = toLanguageCode(gameLanguage);
        Words2Application.getInstance().getUserCenter().getUserPreferences().setGameLanguageOptOutData(code, strData);
    }

    public static List<GameLanguage> getLanguagesWithDictionarySupport() {
        // Arrays.asList gives a fixed-size view backed by the static array, so calling set on the
        // returned list would change dictionaryLanguages for every later caller.
        return Arrays.asList(dictionaryLanguages);
    }

    public static GameLanguage getGameLanguage(Game game) {
        return game.getGameLanguage();
    }


    /**
     * Retrieve the game language that should be set to games being created.
     */
    public static String getDeviceGameCreateLanguageCode() {
        final GameLanguage defaultGameLanguage = GameLanguage.ENGLISH;
        // Locale.getLanguage returns only the language part, so a French-Canadian device yields
        // "fr". Any code missing from getGameLanguagesAsCodes falls back to ENGLISH's code.
        String deviceLanguage = Locale.getDefault().getLanguage();

        // Return whatever device has. If we can not support it then just use default
        return getGameLanguagesAsCodes().contains(deviceLanguage) ? deviceLanguage : defaultGameLanguage.toLanguageCode();
    }

    public static GameLanguage getDeviceDefaultGameLanguage() {
        return GameLanguage.fromLanguageCode(getDeviceGameCreateLanguageCode());
    }

    public static String getDeviceDefaultGameLanguageCode() {
        return getDeviceDefaultGameLanguage().toLanguageCode();
    }

    public static GameLanguage getDeviceUIGameLanguage() {
        // Tests support with GameLanguage.isLanguageSupported rather than the code list that
        // getDeviceGameCreateLanguageCode uses, so the two device-language helpers can apply
        // different rules.
        String androidLanguageCode = Locale.getDefault().getLanguage();
        return (GameLanguage.isLanguageSupported(androidLanguageCode)) ? GameLanguage.fromLanguageCode(androidLanguageCode) : GameLanguage.ENGLISH;
    }

    public static String getDeviceUIGameLanguageCode() {
        String androidLanguageCode = Locale.getDefault().getLanguage();
        return (GameLanguage.isLanguageSupported(androidLanguageCode)) ? androidLanguageCode : GameLanguage.ENGLISH.toLanguageCode();
    }

    // Returns true if the local user's data contains languages not supported by the current version.
    public static boolean doesLocalUserRequireLanguageUpgrade() {
        // Checked first so that having no logged-in user returns false quietly, without reporting
        // an exception.
        if (Words2Application.getInstance().getUserCenter().hasLoggedInUser() == false) {
            return false;
        }
        try {
            return Words2Application.getInstance().getUserCenter().getUser().hasDetectedUnsupportedLanguagesInUserData();
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            return false;
        }
    }

    public static boolean doesUserHaveSupportedLanguages(User user) {
        return (user.getSupportedEnabledLanguages().size() > 0);
    }

    public static boolean containsDeviceLanguage(List<String> localeStrings) {
        // Null or empty input gives false. Entries are compared as parsed GameLanguage values
        // against the device game language, not as raw strings.
        if (!ListUtils.isEmpty(localeStrings)){
            GameLanguage deviceLanguage = getDeviceDefaultGameLanguage();
            for (String loc : localeStrings) {
                if (GameLanguage.fromLanguageCode(loc) == deviceLanguage) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each instance registers itself with the EventBus in its constructor and refreshes ad
     * targeting whenever an event of type D is dispatched.
     */
    public static class LocalizationListener implements EventBus.IEventHandler {
        public LocalizationListener() {
            EventBus.getInstance().registerEvent(Event.Type.D, this);
        }

        @Override
        public void onEventDispatched(Event e) {
            switch (e.getEventType()) {
                case D:
                    updateAdTargetingLanguages();
                    break;
            }
        }
    }

    /**
     * Does nothing until the ads manager has started. Otherwise it sets the "enabled_languages"
     * global targeting parameter from the user's supported language codes, or removes it when no
     * user is found.
     */
    static void updateAdTargetingLanguages() {
        if (MeldelixAdsManager.wasStarted()) {
            try {
                User user = Words2Application.getInstance().getUserCenter().getUser();
                List<String> enabledLanguages = getEnabledLanguageStringsForUser(user);
                if (enabledLanguages == null) {
                    MeldelixAdsManager.removeGlobalTargetingParameter("enabled_languages");
                } else {
                    AdTargetingValue value = new AdTargetingValue(enabledLanguages);
                    MeldelixAdsManager.addGlobalTargetingParameter("enabled_languages", value);
                }
            } catch (UserNotFoundException e) {
                MeldelixAdsManager.removeGlobalTargetingParameter("enabled_languages");
            }
        }
    }

    public static boolean shouldMigrateFromWords1Loc() {
        // ENGLISH is removed from the returned list, and anything left means true. For example,
        // [ENGLISH, FRENCH] leaves [FRENCH] and gives true, while [ENGLISH] leaves nothing and
        // gives false.
        ArrayList<GameLanguage> enabledLanguages = LocalizationManager.getEnabledLanguagesForLocalUser();
        enabledLanguages.remove(GameLanguage.ENGLISH);

        return enabledLanguages.size() > 0;
    }

    /**
     * Builds a dialog that informs the user that they need to upgrade the app
     * to support the language.
     *
     * @param fantasyGameThemeId id of the Fantasy Theme or null if none.
     */
    public static Dialog getSuggestLanguageUpgradeResult(final Context context, final String gameThemeName, final boolean isThemedGame, final Long fantasyGameThemeId) {
        // configure dialog
        final Dialog dialog = new Dialog(context);
        // requestFeature must run before setContentView; Android rejects window features requested
        // after content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_themed);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        // The transparent window background lets the themed layout's own drawable show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // The shared themed-dialog layout is reused, so the parts this message does not need
        // (image, negative and neutral buttons) are hidden rather than removed.
        final View layoutItemToUnlock = dialog.findViewById(R.id.layout_confirmation_dialog_image);
        // remove theme images
        layoutItemToUnlock.setVisibility(View.GONE);

        final TextView textViewMessage = (TextView) dialog.findViewById(R.id.textview_confirmation_dialog_message);
        textViewMessage.setText(context.getString(R.string.dialog_language_need_upgrade_message));

        //remove negative and neutral view button
        final Button buttonNegative = (Button) dialog.findViewById(R.id.button_confirmation_dialog_negative);
        buttonNegative.setVisibility(View.GONE);
        final Button buttonNeutral = (Button) dialog.findViewById(R.id.button_confirmation_dialog_neutral);
        buttonNeutral.setVisibility(View.GONE);

        final Button buttonPositive = (Button) dialog.findViewById(R.id.button_confirmation_dialog_positive);
        buttonPositive.setText(context.getString(R.string.common_dialog_upgrade));
        buttonPositive.setVisibility(View.VISIBLE);
        buttonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the upgrade URL from the current activity, if any.
                Words2UXBaseActivity currentActivity = Words2Application.getInstance().getCurrentActivity();

                // The store page opens only if an activity is current. The dialog is still
                // dismissed and the click counted in either case.
                if (currentActivity != null) {
                    final String downloadURL = Words2Application.getInstance().getForcedUpgradeUrl(false);
                    currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadURL)));
                }
                dialog.dismiss();

                Words2ZTrackHelper.getInstance().countSuggestUpgradeDialog(fantasyGameThemeId, isThemedGame, "clicked");
            }
        });

        // match the message width to the positive button once it has been laid out
        final ViewTreeObserver observer = buttonPositive.getViewTreeObserver();
        // The listener is never removed, so it re-applies the button width to the message on every
        // layout pass of the tree.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textViewMessage.setWidth(buttonPositive.getWidth());
            }

        });
        // Themed games hide the title and inflate the banner stub in its place. A ViewStub can be
        // inflated only once, which holds here because each call builds a new dialog.
        if (isThemedGame) {
            dialog.findViewById(R.id.textview_confirmation_dialog_title).setVisibility(View.GONE);
            // Load a themed layout

            ((ViewStub) dialog.findViewById(R.id.fastmode_image_banner)).inflate();
            // we need to modify the width because of the absence of the layout for the image in fastmode
            dialog.findViewById(R.id.extra_view_modify_width).setVisibility(View.GONE);
        } else {
            // configure dialog title
            final TextView textViewTitle = (TextView) dialog.findViewById(R.id.textview_confirmation_dialog_title);
            if (gameThemeName != null) {
                textViewTitle.setText(gameThemeName);
                textViewTitle.setVisibility(View.VISIBLE);
            } else {
                textViewTitle.setVisibility(View.GONE);
            }
            textViewTitle.setText(context.getString(R.string.dialog_language_need_upgrade_title));
            textViewTitle.setVisibility(View.VISIBLE);
        }

        // log Meldelix Track ViewedSuggestUpgradeDialog
        Words2ZTrackHelper.getInstance().countSuggestUpgradeDialog(fantasyGameThemeId, isThemedGame, "viewed");

        return dialog;
    }

    public static boolean shouldShowFTUELanguageSelector() {
        // Both versions are parsed with Float.valueOf, so they must be plain decimal numbers; a
        // string such as "5.2.1" throws NumberFormatException.
        String lastVersion = Words2Application.getInstance().getUserCenter().getUserPreferences().getLastVersionLocFTUESeen();
        String softwareVersion = W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();

        // return true if the version is not set
        if (TextUtils.isEmpty(lastVersion)) {
            return true;
        }
        // Shown only when the last version seen is below the configured language-update version
        // and the running version has reached it. For example, with a threshold of 5.2, last seen
        // 5.1 and running 5.3 give true, while last seen 5.2 gives false.
        return ((Float.valueOf(lastVersion) < Words2Config.getLastLanguageUpdateVersion()) && (Float.valueOf(softwareVersion) >= Words2Config.getLastLanguageUpdateVersion()));
    }


    public static boolean isGlobalEnglishDevice() {
        String deviceLanguage = Locale.getDefault().getLanguage();
        // Compares only the language part, so every English locale, whatever its country, counts.
        return ((deviceLanguage.equals("en")) ? true : false);
    }

    /**
     * Fixed code used for the leaderboard that aggregates all languages, alongside the flag and
     * name helpers below.
     */
    public static String getLeaderboardAllLanguagesCode() {
        return "aggregated";
    }

    public static int getLeaderboardAllLanguagesFlagLargeAssetName() {
        return R.drawable.icon_loc_large_world;
    }

    public static int getLeaderboardAllLanguagesFlagSmallAssetName() {
        return R.drawable.icon_loc_small_world;
    }

    public static String getLeaderboardAllLanguagesLocalizedName() {
        final int resourceValueForName = R.string.leaderboard_all_languages_board_name;
        // Uses the application context, so the name follows the app's current resource
        // configuration, not any particular activity's.
        final Context context = Words2Application.getInstance().getApplicationContext();
        return context.getString(resourceValueForName);
    }

    /**
     * Determine if the player can play branded solo games.
     */
    public static boolean isBrandedSoloPlayEnabledForLocalUser() {
        // Same English UI and English default condition as isWOTDEnabledForLocalUser.
        GameLanguage UILanguage = getDeviceUIGameLanguage();
        return ((UILanguage == GameLanguage.ENGLISH) && (getDefaultLanguageForLocalUser() == GameLanguage.ENGLISH));
    }

    // Determine if the device default game language is an English sub-language.
    public static boolean isDeviceGameLanguageEnglish() {
        GameLanguage englishLanguage = getDeviceDefaultGameLanguage();
        // Both English variants count here, unlike the ENGLISH-only checks above.
        return ((englishLanguage == GameLanguage.ENGLISH) || (englishLanguage == GameLanguage.ENGLISH_GB));
    }

    // Find the first locale whose currency matches the ISO 3-letter currency code (like "USD"), or null
    public static Locale getLocaleFromISO(String iso) {
        // Returns the first matching locale in the order NumberFormat lists them, so a currency
        // used by several locales yields whichever comes first. A null iso throws
        // NullPointerException, since equalsIgnoreCase is called on it.
        for (final Locale loc : NumberFormat.getAvailableLocales()) {
            if (iso.equalsIgnoreCase(NumberFormat.getCurrencyInstance(loc).getCurrency().getCurrencyCode())) {
                return loc;
            }
        }
        return null;
    }
}
