/*
 * Defines every leaderboard the app can show as a pairing of one Leaderboard$Filter with one game
 * language, plus four aggregate entries covering all languages. Each constant stores its filter's
 * parameter string, a locale code, a display name and two flag drawable ids when the class
 * initializes. isAverage and isLastWeek classify a constant by its filter. getLeaderboard uses
 * them with the locale code to pick a constant, falling back to the manager's default.
 */
package com.meldelix.words2.leaderboard.domain;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;

public enum Leaderboard {
    /**
     * Within each language group the order is this-week total, this-week average, last-week total,
     * last-week average; getLeaderboard depends on that order.
     */
    ENGLISH_THIS_WEEK_TOTAL_POINTS(Leaderboard$Filter.TW_TotalPts, GameLanguage.ENGLISH),
    ENGLISH_THIS_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.TW_AveragePts, GameLanguage.ENGLISH),
    ENGLISH_LAST_WEEK_TOTAL_POINTS(Leaderboard$Filter.LW_TotalPts, GameLanguage.ENGLISH),
    ENGLISH_LAST_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.LW_AveragePts, GameLanguage.ENGLISH),

    ITALIAN_THIS_WEEK_TOTAL_POINTS(Leaderboard$Filter.TW_TotalPts, GameLanguage.ITALIAN),
    ITALIAN_THIS_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.TW_AveragePts, GameLanguage.ITALIAN),
    ITALIAN_LAST_WEEK_TOTAL_POINTS(Leaderboard$Filter.LW_TotalPts, GameLanguage.ITALIAN),
    ITALIAN_LAST_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.LW_AveragePts, GameLanguage.ITALIAN),

    SPANISH_THIS_WEEK_TOTAL_POINTS(Leaderboard$Filter.TW_TotalPts, GameLanguage.SPANISH),
    SPANISH_THIS_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.TW_AveragePts, GameLanguage.SPANISH),
    SPANISH_LAST_WEEK_TOTAL_POINTS(Leaderboard$Filter.LW_TotalPts, GameLanguage.SPANISH),
    SPANISH_LAST_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.LW_AveragePts, GameLanguage.SPANISH),

    PORTUGUESE_THIS_WEEK_TOTAL_POINTS(Leaderboard$Filter.TW_TotalPts, GameLanguage.PORTUGUESE),
    PORTUGUESE_THIS_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.TW_AveragePts, GameLanguage.PORTUGUESE),
    PORTUGUESE_LAST_WEEK_TOTAL_POINTS(Leaderboard$Filter.LW_TotalPts, GameLanguage.PORTUGUESE),
    PORTUGUESE_LAST_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.LW_AveragePts, GameLanguage.PORTUGUESE),

    FRENCH_THIS_WEEK_TOTAL_POINTS(Leaderboard$Filter.TW_TotalPts, GameLanguage.FRENCH),
    FRENCH_THIS_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.TW_AveragePts, GameLanguage.FRENCH),
    FRENCH_LAST_WEEK_TOTAL_POINTS(Leaderboard$Filter.LW_TotalPts, GameLanguage.FRENCH),
    FRENCH_LAST_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.LW_AveragePts, GameLanguage.FRENCH),

    GERMAN_THIS_WEEK_TOTAL_POINTS(Leaderboard$Filter.TW_TotalPts, GameLanguage.GERMAN),
    GERMAN_THIS_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.TW_AveragePts, GameLanguage.GERMAN),
    GERMAN_LAST_WEEK_TOTAL_POINTS(Leaderboard$Filter.LW_TotalPts, GameLanguage.GERMAN),
    GERMAN_LAST_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.LW_AveragePts, GameLanguage.GERMAN),

    ENGLISH_GB_THIS_WEEK_TOTAL_POINTS(Leaderboard$Filter.TW_TotalPts, GameLanguage.ENGLISH_GB),
    ENGLISH_GB_THIS_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.TW_AveragePts, GameLanguage.ENGLISH_GB),
    ENGLISH_GB_LAST_WEEK_TOTAL_POINTS(Leaderboard$Filter.LW_TotalPts, GameLanguage.ENGLISH_GB),
    ENGLISH_GB_LAST_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.LW_AveragePts, GameLanguage.ENGLISH_GB),

    /**
     * The aggregate entries take their code, name and flag assets from LocalizationManager instead
     * of a GameLanguage, so all four share one locale code and differ only by filter.
     */
    AGGREGATE_THIS_WEEK_TOTAL_POINTS(Leaderboard$Filter.TW_TotalPts,
            LocalizationManager.getLeaderboardAllLanguagesCode(),
            LocalizationManager.getLeaderboardAllLanguagesLocalizedName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagLargeAssetName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagSmallAssetName()),

    AGGREGATE_THIS_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.TW_AveragePts,
            LocalizationManager.getLeaderboardAllLanguagesCode(),
            LocalizationManager.getLeaderboardAllLanguagesLocalizedName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagLargeAssetName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagSmallAssetName()),

    AGGREGATE_LAST_WEEK_TOTAL_POINTS(Leaderboard$Filter.LW_TotalPts,
            LocalizationManager.getLeaderboardAllLanguagesCode(),
            LocalizationManager.getLeaderboardAllLanguagesLocalizedName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagLargeAssetName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagSmallAssetName()),

    AGGREGATE_LAST_WEEK_AVERAGE_WORD_POINTS(Leaderboard$Filter.LW_AveragePts,
            LocalizationManager.getLeaderboardAllLanguagesCode(),
            LocalizationManager.getLeaderboardAllLanguagesLocalizedName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagLargeAssetName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagSmallAssetName());

    @NonNull public final Leaderboard$Filter mFilter;
    /**
     * Copied from mFilter in the constructor so callers can read the parameter string directly.
     */
    @NonNull public final String mParamValue;
    @NonNull public final String mLocaleCode;
    /**
     * Android drawable resource ids for the flag icons, taken from GameLanguage or
     * LocalizationManager.
     */
    @DrawableRes public final int mLanguageFlagLarge;
    @DrawableRes public final int mLanguageFlagSmall;
    @NonNull public final String mLanguageName;

    /**
     * Enum constants are built during class initialization, so this constructor calls
     * Words2Application.getInstance() at that moment and resolves the language name once; the
     * stored name stays fixed for the life of the process.
     */
    Leaderboard(@NonNull Leaderboard$Filter filter, @NonNull GameLanguage language) {
        this(filter, language.toLanguageCode(),
                LocalizationManager.getLanguageString(Words2Application.getInstance().getApplicationContext(), language),
                language.getFlagLarge(), language.getFlagSmall());
    }

    /**
     * Shared by both constructor forms; the aggregate constants call it directly with values from
     * LocalizationManager.
     */
    Leaderboard(@NonNull Leaderboard$Filter filter, @NonNull String localeCode, @NonNull String languageName,
                @DrawableRes int languageFlagLarge, @DrawableRes int languageFlagSmall) {
        this.mFilter = filter;
        this.mParamValue = this.mFilter.getParamValue();
        this.mLocaleCode = localeCode;
        this.mLanguageFlagLarge = languageFlagLarge;
        this.mLanguageFlagSmall = languageFlagSmall;
        this.mLanguageName = languageName;
    }

    /**
     * Used by getLeaderboard and by LeaderboardDataMapper to choose one-decimal score formatting.
     */
    public final boolean isAverage() {
        return this.mFilter == Leaderboard$Filter.TW_AveragePts || this.mFilter == Leaderboard$Filter.LW_AveragePts;
    }

    public final boolean isLastWeek() {
        return this.mFilter == Leaderboard$Filter.LW_AveragePts || this.mFilter == Leaderboard$Filter.LW_TotalPts;
    }

    /**
     * Builds a per-locale analytics key; for example a locale code of "it" gives "it_leaderboard".
     */
    public final String getAnalyticsKingdom() {
        return String.format("%s_leaderboard", this.mLocaleCode);
    }

    public final String getLocaleCode() {
        return this.mLocaleCode;
    }

    public final String getLocalizedLanguageName() {
        return this.mLanguageName;
    }

    public final int getLargeFlagIconResource(Context context) {
        return this.mLanguageFlagLarge;
    }

    /**
     * Scans the constants in declaration order and returns the first one whose locale code matches
     * and which satisfies each flag that is true. A false flag excludes nothing, so the result
     * depends on order: for a language, (false, false) yields THIS_WEEK_TOTAL_POINTS, (true,
     * false) THIS_WEEK_AVERAGE_WORD_POINTS, (false, true) LAST_WEEK_TOTAL_POINTS and (true, true)
     * LAST_WEEK_AVERAGE_WORD_POINTS.
     */
    public static Leaderboard getLeaderboard(@NonNull String localeCode, boolean isAverage, boolean isLastWeek) {
        Leaderboard[] leaderboards = values();
        int length = leaderboards.length;
        for(int i = 0; i < length; ++i) {
            Leaderboard leaderboard = leaderboards[i];
            // The flags are checked before equals; a null localeCode only reaches String.equals,
            // which returns false, so it falls through to the default.
            if((!isAverage || leaderboard.isAverage()) && (!isLastWeek || leaderboard.isLastWeek()) && leaderboard.mLocaleCode.equals(localeCode)) {
                return leaderboard;
            }
        }

        // Reached when no constant carries the given locale code, for instance an unknown or empty
        // code.
        return LeaderboardManager.DEFAULT_LEADERBOARD;
    }
}
