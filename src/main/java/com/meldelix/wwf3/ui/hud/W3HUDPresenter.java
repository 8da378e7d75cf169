/*
 * Drives a HUD cell that shows a greeting line, a rotating secondary line, an avatar and, when the
 * economy is on, a coin balance. The constructor loads day-tracking state from the
 * "hud_shared_pref" preferences, shuffles a stat order from a persisted seed, resolves the user,
 * and may start the first stats fetch and the coin subscription. Callers then pull text through
 * the getters. getSecondaryText detects a new local day, persists state and refreshes the
 * secondary line through updateSecondaryText, fetchStats and buildStatText. The fields
 * secondaryCounter, statOrder and fallbackShown feed both the shown text and the tracking, and
 * onFinishBinding sends a view track that getSecondaryText deferred.
 */
package com.meldelix.wwf3.ui.hud;

import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.meldelix.wwf3.zlmc.domain.Profile;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.domain.UserCenter;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.store.navigator.StoreNavigator;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.hud.HUDEOSConfig;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.ui.hud.usecase.NotifyNavigateViaHUDUseCase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

import javax.inject.Inject;

import rx.functions.Actions;

public class W3HUDPresenter extends RecyclerViewPresenter<Void> implements W3HUDViewHolder.Presenter {
    /**
     * Each constant holds a display resource, a rotation index and a tracking label. Indices run 0
     * to 10 in declaration order, so every index below statCount maps to exactly one stat.
     */
    public enum HUDStat {
        STATISTIC_TOP_WORD(R.string.hud_secondary_top_word, 0, "highest_word"),
        STATISTIC_LONGEST_WORD(R.string.hud_secondary_longest_word, 1, "longest_word"),
        STATISTIC_AVG_WORD(R.string.hud_secondary_avg_word, 2, "avg_word"),
        STATISTIC_AVG_GAME(R.string.hud_secondary_avg_game, 3, "avg_game"),
        STATISTIC_UNIQUE_WORDS(R.string.hud_secondary_unique_words, 4, "unique_words"),

        @PluralsRes
        STATISTIC_ALL_TILES(R.plurals.hud_secondary_all_tiles, 5, "bingos"),

        STATISTIC_HIGHEST_SCORE_GAME(R.string.hud_secondary_highest_score_game, 6, "highest_game"),
        STATISTIC_HIGHEST_SCORE_WORD(R.string.hud_secondary_highest_score_word, 7, "highest_word_score"),
        STATISTIC_AVG_WORD_IMPROVEMENT(R.string.hud_secondary_avg_word_improvement, 8, "avg_word_progress"),
        STATISTIC_WIN_STREAK(R.string.hud_secondary_win_streak, 9, "streak_progress"),
        STATISTIC_TOP_WORD_LAST_MONTH(R.string.hud_secondary_top_word_last_month, 10, "highest_word_month");

        /**
         * Package-private so buildStatText can read it directly; it holds either a string or a
         * plurals id, depending on the constant.
         */
        @StringRes
        @PluralsRes
        int mStringResource;

        private int mIndex;
        private String mZTrackName;

        HUDStat(@StringRes @PluralsRes int stringRes, int index, String ZTrackName) {
            mStringResource = stringRes;
            mIndex = index;
            mZTrackName = ZTrackName;
        }

        /**
         * Linear search over the constants. It returns null for an index no constant has, such as
         * a negative debug value or 11, and callers turn that null into the fallback text.
         */
        public static HUDStat fromIndex(int index) {
            for (HUDStat stat : HUDStat.values()) {
                if (stat.mIndex == index) {
                    return stat;
                }
            }
            return null;
        }

        public final int getStringResourse() {
            return mStringResource;
        }

        public final String getZTrackName() {
            return mZTrackName;
        }
    }

    private W3ProfileNavigator profileNavigator;
    private StoreNavigator storeNavigator;
    private UserCenter userCenter;
    private HUDEOSConfig eosConfig;
    private LapsedUserManager lapsedUserManager;
    private ExceptionLogger exceptionLogger;
    private EconomyManager economyManager;
    private UserStatsManager userStatsManager;
    private GetCoinBalanceUseCase coinBalanceUseCase;
    private Words2ZTrackHelper trackHelper;
    private NotifyNavigateViaHUDUseCase notifyUseCase;

    private AvatarViewData avatarData;
    private User user;
    /**
     * Static, so a value set through setDebugStringOverride applies to every presenter. Any value
     * of 0 or more pins the secondary line to that stat, and -1 leaves the normal rotation on.
     */
    private static int debugStatIndex = -1;
    private long firstSeenAt; // The time at which the user first had the app open on the current day
    /**
     * Position in statOrder of the stat shown today. It is loaded from prefs, advanced at most
     * once per new day and wrapped to 0 after the last stat.
     */
    private int secondaryCounter;
    /**
     * A fresh random value for each instance. It seeds the order when prefs have no saved seed,
     * and it becomes the new seed each time the rotation wraps.
     */
    private long randomSeed;
    private long secondarySeed; // Seed for the stat order, persisted in prefs
    /**
     * Equals 11, the number of HUDStat constants, which is also the size of statOrder.
     */
    private static final int statCount = HUDStat.values().length;

    String secondaryText;
    private String primaryText;
    private int coinAmount;
    private ArrayList<Integer> statOrder = new ArrayList<>();
    private SharedPreferences prefs;
    private boolean showCoinAmount;
    private boolean shouldAnimate;
    private boolean pendingViewTrack; // A view is waiting to be tracked once binding has finished
    private boolean wasReturningUser;
    private boolean forcedTextShown;
    private boolean bindingComplete;
    private boolean statCounted;
    private boolean fallbackShown;
    boolean dataFetched;

    @Nullable
    UserStats userStats;

    @Inject
    public W3HUDPresenter(LapsedUserManager lapsedUserManager,
                          Words2UserCenter userCenter,
                          W3ProfileNavigator profileNavigator,
                          StoreNavigator storeNavigator,
                          HUDEOSConfig eosConfig,
                          EconomyManager economyManager,
                          ExceptionLogger exceptionLogger,
                          UserStatsManager userStatsManager,
                          GetCoinBalanceUseCase coinBalanceUseCase,
                          Words2ZTrackHelper trackHelper,
                          NotifyNavigateViaHUDUseCase notifyUseCase) {

        super(W3HUDViewHolder.class);

        this.lapsedUserManager = lapsedUserManager;
        this.userCenter = userCenter;
        this.profileNavigator = profileNavigator;
        this.storeNavigator = storeNavigator;
        this.eosConfig = eosConfig;
        this.economyManager = economyManager;
        this.exceptionLogger = exceptionLogger;
        this.userStatsManager = userStatsManager;
        this.trackHelper = trackHelper;
        this.notifyUseCase = notifyUseCase;
        this.coinBalanceUseCase = coinBalanceUseCase;

        // Captured once, so turning the economy on or off later does not change this presenter.
        this.showCoinAmount = this.economyManager.isEnabled();

        // The stored fields default to 0, so a first run has firstSeenAt at the 1970 epoch and
        // never counts as seen today.
        prefs = mContext.getSharedPreferences("hud_shared_pref", Context.MODE_PRIVATE);
        firstSeenAt = prefs.getLong("first_seen_at", 0L);
        secondaryCounter = prefs.getInt("secondary_counter", 0);

        // Must run after prefs is assigned, because it reads the saved seed.
        initStatOrder();

        // Snapshot used by getSecondaryText to spot the moment a user crosses into the returning
        // state.
        wasReturningUser = isReturningUser();

        // grab the user and their avatar data
        try {
            // If this throws, user stays null, both text updates below are skipped, and
            // getPrimaryText later falls back to the generic name.
            user = this.userCenter.getUserAndProfile();
            updatePrimaryText();
            // Passing firstTime true lets a stats fetch refresh the cell when its callback
            // arrives, because the constructor has no caller waiting for the text.
            updateSecondaryText(true, firstSeenAt);

            Profile userProfile = user.getProfile();
            String letter = user.getTileDisplayLetter();
            // The picture URL is used only when a profile exists; otherwise the avatar shows the
            // tile letter alone.
            String url = userProfile != null ? user.getProfilePictureURL() : null;

            avatarData = AvatarViewData.builder().
                    avatarUrl(url).avatarWidth(Words3UXMetrics.largeSpacing).
                    avatarHeight(Words3UXMetrics.largeSpacing).
                    letterText(letter).letterTextSizeRes(R.dimen.avatar_letter_size_36)
                    .build();
        } catch (UserNotFoundException e) {
            this.exceptionLogger.caughtException(e);
            // With no user there is neither a URL nor a letter, only the size.
            avatarData = AvatarViewData.builder().
                    avatarWidth(Words3UXMetrics.largeSpacing).
                    avatarHeight(Words3UXMetrics.largeSpacing).
                    build();
        }

        // Only fetch the coin balance if the economy is enabled
        if (showCoinAmount) {
            // The subscription is registered with the presenter so its lifetime follows the
            // presenter's. Each emitted balance is rounded to a whole number and pushed to the
            // cell.
            this.registerSubscription(coinBalanceUseCase.execute(null, balance -> {
                this.coinAmount = Math.round(balance);
                updateCellSafe();
            }));
        }
    }

    /**
     * Builds the list 0 to 10 and shuffles it with a seeded Random. The same seed always gives the
     * same permutation, so the order stays stable across launches until the rotation wraps.
     */
    private void initStatOrder() {
        for (int i = 0; i < statCount; i++) {
            statOrder.add(i);
        }

        // Run seed through prefs so we don't shuffle the deck every time
        randomSeed = new Random().nextLong();
        // The new random seed is only a default. Once a seed is saved by persistState, every
        // launch reuses it.
        secondarySeed = prefs.getLong("secondary_seed", randomSeed);
        Collections.shuffle(statOrder, new Random(secondarySeed));
    }

    /**
     * The greeting is recomputed from scratch on every call. A configured override wins first. A
     * returning user sees a plain name, the full profile name if a first name exists and the
     * username otherwise. Everyone else gets a time-of-day or lapse-aware greeting built around
     * the first name or username.
     */
    private void updatePrimaryText() {
        Profile profile = user != null ? user.getProfile() : null;
        String nameString = "";

        // A null user or a blank username gives the localized fallback name, so the greeting never
        // formats an empty name.
        if (user == null || TextUtils.isEmpty(user.getUsername())) {
            nameString = mContext.getString(R.string.hud_name_fallback);
        } else {
            nameString = user.getUsername();
        }

        primaryText = "";

        // Go through all the cases and find the greeting
        if (eosConfig.isOverrideOn()) {
            primaryText = eosConfig.getGreetingsOverride();
        } else {
            if (isReturningUser()) {
                if (profile == null || TextUtils.isEmpty(profile.getFirstName())) {
                    primaryText = nameString;
                } else {
                    // Appends to the empty string, so the result is the first name alone, or the
                    // first and last name joined by one space.
                    primaryText += profile.getFirstName();
                    if (!TextUtils.isEmpty(profile.getLastName())) {
                        primaryText += " " + profile.getLastName();
                    }
                }
            } else {
                if (profile == null || TextUtils.isEmpty(profile.getFirstName())) {
                    primaryText = buildGreeting(nameString);
                } else {
                    primaryText = buildGreeting(profile.getFirstName());
                }
            }
        }
    }

    /**
     * Chooses the secondary line by priority: debug stat, configured override, returning-user
     * fallback, then a new-day refresh. When none of these applies and data is already fetched on
     * the same day, secondaryText keeps its previous value. The prevSeen argument is the
     * first-seen time as it was before any reset in this call.
     */
    private void updateSecondaryText(boolean firstTime, long prevSeen) {
        if (debugStatIndex >= 0) {
            if (userStats != null) {
                secondaryText = buildStatText(userStats, prevSeen);
            } else {
                // With no stats yet, the debug path only starts a fetch. The callback stores the
                // stats without building text, so the debug stat appears on the next call here.
                fetchStats(true, false, prevSeen);
            }
        } else {
            if (eosConfig.isOverrideOn()) {
                secondaryText = eosConfig.getSecondaryOverride();
            } else {
                if (isReturningUser()) {
                    secondaryText = mContext.getResources().getString(R.string.hud_secondary_fallback);
                } else if (!isSameDay(prevSeen, System.currentTimeMillis()) || !dataFetched) {
                    if (lapsedUserManager.isUserCurrent()) {
                        Date today = new Date(System.currentTimeMillis());
                        Date userSince = user != null ? user.getCreatedAt() : null;
                        // An anniversary means the same month and day of the month as the
                        // account's creation date, in a different year. The creation date itself
                        // does not count.
                        boolean isAnniversary = userSince != null && today.getMonth() == userSince.getMonth() && today.getDate() == userSince.getDate() && today.getYear() != userSince.getYear();
                        if (isAnniversary) {
                            Date date = new Date(System.currentTimeMillis());
                            Date createdAt = user.getCreatedAt();
                            // getYear is offset from 1900 on both dates, so the offset cancels.
                            // Created in 2019 and viewed on that date in 2021 gives 2.
                            int numOfYears = date.getYear() - createdAt.getYear();
                            String ordinalSuffix = "";
                            String textFormatString = mContext.getString(R.string.hud_secondary_anniversary);
                            // The suffix comes from the last one and two digits. 21 gives "21st",
                            // 22 gives "22nd" and 23 gives "23rd". The value 11 and any number
                            // ending in 0 or 4 through 9 get no suffix, so 11 prints "11" and 4
                            // prints "4".
                            int lastDigit = numOfYears % 10;
                            int last2Digits = numOfYears % 100;
                            if (lastDigit == 1 && last2Digits != 11) {
                                ordinalSuffix = "st"; // 1st
                            } else if (lastDigit == 2 && last2Digits != 12) {
                                ordinalSuffix = "nd"; // 2nd
                            } else if (lastDigit == 3 && last2Digits != 13) {
                                ordinalSuffix = "rd"; // 3rd
                            }

                            secondaryText = String.format(textFormatString, numOfYears + ordinalSuffix);
                        } else {
                            // Non-anniversary days of a current user load stats asynchronously, so
                            // secondaryText may still be empty when this method returns.
                            fetchStats(false, firstTime, prevSeen);
                        }
                    } else {
                        secondaryText = mContext.getResources().getString(R.string.hud_secondary_fallback);
                    }
                }
            }
        }

        // Mark the data as fetched once there is text to show
        if (!TextUtils.isEmpty(secondaryText)) {
            // Only a non-empty line sets the flag here. An asynchronous fetch sets it later in its
            // callback.
            dataFetched = true;
        }
    }

    /**
     * Requests the current user's stats and applies the result in a callback.
     * shouldUpdateSecondary true means the debug path, which only stores the stats. With false,
     * the callback builds the line, saves the rotation state and, if shouldUpdateCell is set,
     * refreshes the cell.
     */
    private void fetchStats(final boolean shouldUpdateSecondary, final boolean shouldUpdateCell, final long seenAt) {
        userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                // Can't pull any stats, so show fallback
                secondaryText = mContext.getResources().getString(R.string.hud_secondary_fallback);
                // A failed fetch still counts as fetched, so shouldPlayAnimation and
                // hasFetchedData stop waiting for it.
                dataFetched = true;
            }

            @Override
            public void onComplete(UserStats stats) {
                userStats = stats;
                dataFetched = true;

                if (!shouldUpdateSecondary) {
                    secondaryText = buildStatText(userStats, seenAt);
                    // Saves the counter and seed that buildStatText may have just advanced or
                    // reseeded.
                    persistState();

                    if (shouldUpdateCell) {
                        updateCellSafe();
                    }
                }
            }
        });
    }

    /**
     * New and lapsed users get their own messages, checked in that order. Other users get a
     * greeting by local hour, with an emoji read from an integer resource as a Unicode code point.
     * Hours 4 to 11 give morning, 12 to 16 give afternoon, and 17 through 3 give evening, so 03:30
     * still shows the evening text.
     */
    private String buildGreeting(String name) {
        String message = "";
        if (lapsedUserManager.isUserNew()) {
            message = mContext.getString(R.string.hud_primary_new, name);
        } else if (lapsedUserManager.isUserLapsed()) {
            message = mContext.getString(R.string.hud_primary_react, name);
        } else {
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            if (hour >= 4 && hour < 12) {
                message = emojiFromCodePoint(mContext.getResources().getInteger(R.integer.hud_morning_emoji)) + " ";
                message += mContext.getString(R.string.hud_primary_morning, name);
            } else if (hour >= 12 && hour < 17) {
                message = emojiFromCodePoint(mContext.getResources().getInteger(R.integer.hud_afternoon_emoji)) + " ";
                message += mContext.getString(R.string.hud_primary_afternoon, name);
            } else {
                message = emojiFromCodePoint(mContext.getResources().getInteger(R.integer.hud_evening_emoji)) + " ";
                message += mContext.getString(R.string.hud_primary_evening, name);
            }
        }
        return message;
    }

    /**
     * Picks today's stat and formats it, or returns the fallback string when the value is missing,
     * zero or not worth showing. Every return path sets fallbackShown by comparing the result with
     * the fallback string, and trackHudInteraction uses that flag to choose its label.
     */
    private String buildStatText(UserStats stats, long seenAt) {
        HUDStat stat = null; // Null if no stat matches the index, so the fallback is shown

        if (debugStatIndex >= 0) {
            // Debug override
            stat = HUDStat.fromIndex(debugStatIndex);
        } else {
            // statCounted limits the advance to once per reset in getSecondaryText, even when this
            // method runs many times on a new day.
            if (!statCounted && !isSameDay(seenAt, System.currentTimeMillis())) {
                statCounted = true;
                secondaryCounter++;
            }

            // A counter of 11 or more wraps to 0, and the list is reset to 0 to 10 before
            // shuffling. This makes the new order depend only on the new seed, not on the old
            // permutation.
            if (secondaryCounter >= statCount) {
                secondaryCounter = 0;
                // Change the seed every time we've looped through to get a new order
                secondarySeed = randomSeed;

                for (int i = 0; i < statOrder.size(); i++) {
                    statOrder.set(i, i);
                }
                Collections.shuffle(statOrder, new Random(secondarySeed));
            }

            stat = HUDStat.fromIndex(statOrder.get(secondaryCounter));
        }

        String text = null;

        if (stat == null) {
            text = mContext.getString(R.string.hud_secondary_fallback);
        } else {
            String statString = null;

            switch (stat) {
                case STATISTIC_AVG_GAME:
                    // Averages are rounded to whole numbers, so an average below 0.5 becomes "0"
                    // and falls through to the fallback text below.
                    statString = String.valueOf((int)Math.round(stats.averageGameScore));
                    break;
                case STATISTIC_AVG_WORD:
                    statString = String.valueOf((int)Math.round(stats.averageMoveScore));
                    break;
                case STATISTIC_LONGEST_WORD:
                    statString = stats.longestWord;
                    break;
                case STATISTIC_TOP_WORD:
                    statString = stats.topWord;
                    break;
                case STATISTIC_TOP_WORD_LAST_MONTH:
                    statString = stats.topWordLastMonth;
                    break;
                case STATISTIC_ALL_TILES:
                    statString = String.valueOf(stats.playedAll7TilesCount);
                    // A zero count returns no text here. It breaks out with statString "0", and
                    // the check below then picks the fallback.
                    if (TextUtils.equals(statString, "0")) {
                        text = mContext.getString(R.string.hud_secondary_fallback);
                    } else {
                        // Determine which string to use
                        String quantityString = mContext.getResources().getQuantityString(stat.mStringResource, stats.playedAll7TilesCount, statString);

                        fallbackShown = quantityString.equals(mContext.getString(R.string.hud_secondary_fallback));
                        return quantityString;
                    }
                    break;
                case STATISTIC_UNIQUE_WORDS:
                    statString = String.valueOf(stats.uniqueWordsCount);
                    break;
                case STATISTIC_HIGHEST_SCORE_GAME:
                    statString = String.valueOf(stats.highestGameScore);
                    break;
                case STATISTIC_HIGHEST_SCORE_WORD:
                    statString = String.valueOf(stats.topWordScore);
                    break;
                case STATISTIC_AVG_WORD_IMPROVEMENT:
                    // The stat is shown only if the average move score rose by at least one point
                    // from last month. For example, 14.6 against 13.2 is a rise of 1.4 and shows
                    // "15", while a rise of 0.9 shows the fallback.
                    double increaseAmount = stats.averageMoveScore - stats.averageMoveScoreLastMonth;

                    if (increaseAmount >= 1.0) {
                        statString = String.valueOf((int)Math.round(stats.averageMoveScore));
                    } else {
                        text = mContext.getString(R.string.hud_secondary_fallback);

                        fallbackShown = text.equals(mContext.getString(R.string.hud_secondary_fallback));
                        return text;
                    }
                    break;
                case STATISTIC_WIN_STREAK:
                    // Check to see if the user even has a win streak
                    if (stats.currentWinStreak > 0) {
                        // A positive streak is shown one higher than the stored value, so a stored
                        // 2 displays as 3.
                        statString = String.valueOf(stats.currentWinStreak + 1);
                    } else {
                        text = mContext.getString(R.string.hud_secondary_fallback);

                        fallbackShown = text.equals(mContext.getString(R.string.hud_secondary_fallback));
                        return text;
                    }
                    break;
            }

            // A zero or null/empty value, such as a missing longest word, shows the fallback
            // instead of a formatted empty stat.
            if (TextUtils.equals(statString, "0") || TextUtils.isEmpty(statString)) {
                text = mContext.getString(R.string.hud_secondary_fallback);
            } else {
                text = mContext.getString(stat.mStringResource, statString);
            }
        }

        fallbackShown = text.equals(mContext.getString(R.string.hud_secondary_fallback));
        return text;
    }

    private boolean isSeenToday() {
        return isSameDay(firstSeenAt, System.currentTimeMillis());
    }

    /**
     * Compares calendar year, month and day in the default time zone through the Date getters, so
     * 23:59 and 00:01 of the next day differ even though they are two minutes apart.
     */
    private static boolean isSameDay(long date1, long date2) {
        Date messageDate = new Date(date1);
        Date currentDate = new Date(date2);
        return messageDate.getYear() == currentDate.getYear()
                && messageDate.getMonth() == currentDate.getMonth()
                && messageDate.getDate() == currentDate.getDate();
    }

    /**
     * A returning user opened the HUD today and more than the configured persistence interval has
     * passed since the first sighting today. The first sighting of a day never qualifies.
     */
    private boolean isReturningUser() {
        return isSeenToday() && System.currentTimeMillis() - firstSeenAt > eosConfig.getFeatureStatePersistence();
    }

    private static String emojiFromCodePoint(int cp) {
        return new String(Character.toChars(cp));
    }

    /**
     * first_seen_at is written only while the in-memory time is not today, so it records the first
     * sighting of each day rather than every call. The counter and seed are always written.
     */
    final void persistState() {
        // Record the first time seen on a new day
        if (!isSeenToday()) {
            prefs.edit().putLong("first_seen_at", System.currentTimeMillis()).apply();
        }
        prefs.edit().putInt("secondary_counter", secondaryCounter).apply();
        prefs.edit().putLong("secondary_seed", secondarySeed).apply();
    }

    @Override
    public AvatarViewData getAvatarData() {
        return avatarData;
    }

    @Override
    public String getPrimaryText() {
        // Recomputed on every call because the greeting depends on the current hour and on the
        // returning-user state.
        updatePrimaryText();
        return primaryText;
    }

    @Override
    public String getSecondaryText() {
        // The old value is kept so updateSecondaryText can tell that a new day began, even after
        // firstSeenAt is reset below.
        long prevSeen = firstSeenAt;
        // Do we need to track the view?
        if (!isSeenToday()) {
            shouldAnimate = true;
            statCounted = false;
            // Must run before firstSeenAt is updated. It checks isSeenToday against the old time,
            // and once firstSeenAt is set to now that check would pass and the new first-seen time
            // would not be stored.
            persistState();

            // Reset the secondary stats
            pendingViewTrack = true;
            firstSeenAt = System.currentTimeMillis();
        } else {
            // Track a view when the user has just become a returning user
            boolean isReturningUserNow = isReturningUser();

            // Tracks a view once, at the transition into the returning state, because the
            // secondary line switches to the fallback at that moment.
            if (!wasReturningUser && isReturningUserNow) {
                trackHudInteraction(false);
            }
        }

        updateSecondaryText(false, prevSeen);

        wasReturningUser = isReturningUser();
        return secondaryText;
    }

    @Override
    public String getCoinAmount() {
        return String.valueOf(coinAmount);
    }

    @Override
    public boolean hasFetchedData() {
        return dataFetched;
    }

    @Override
    public boolean shouldPlayAnimation() {
        // A one-shot flag: it returns true once per new day, and only after data is available.
        if (shouldAnimate && dataFetched) {
            shouldAnimate = false;
            return true;
        }

        return false;
    }

    @Override
    public int getAnimationDelay() {
        // Longer delay until the first binding has finished
        return bindingComplete ? 500 : 3500;
    }

    @Override
    public boolean shouldShowCoinAmount() {
        return showCoinAmount;
    }

    @Override
    public boolean shouldForceTextVisible() {
        // Not forced on the first call, forced on every later one
        if (!forcedTextShown) {
            // Returns false on the first call only and true on every later call.
            forcedTextShown = true;
            return false;
        }

        return true;
    }

    @Override
    public void onHUDClick() {
        // The notify call ignores both its result and its error; only the tracking and the
        // navigation matter here.
        registerSubscription(notifyUseCase.execute(null, Actions.empty(), Actions.empty()));
        trackHudInteraction(true);
        profileNavigator.execute(null);
    }

    /**
     * Labels the event "override", "fallback" or the current stat's tracking name. Returning users
     * and lines that ended up as the fallback are both tracked as "fallback", whatever stat the
     * counter points at.
     */
    private void trackHudInteraction(boolean didClick) {
        String action = didClick ? "clicked" : "viewed";
        if (eosConfig.isOverrideOn()) {
            trackHelper.countHUDProfile(action, "override");
        } else {
            if (isReturningUser() || fallbackShown) {
                trackHelper.countHUDProfile(action, "fallback");
            } else {
                HUDStat stat = HUDStat.fromIndex(statOrder.get(secondaryCounter));
                trackHelper.countHUDProfile(action, stat.getZTrackName());
            }
        }
    }

    @Override
    public void onStoreClick() {
        registerSubscription(notifyUseCase.execute(null, Actions.empty(), Actions.empty()));
        if (user != null) {
            // The coin count is tracked only when a user was loaded, but the store opens either
            // way.
            trackHelper.countHUDCoinClicked(String.valueOf(user.getCoin()));
        }
        storeNavigator.execute(StoreView$StoreViewContext.MAIN_TAB);
    }

    /**
     * Changes every presenter at once because the field is static.
     */
    public static void setDebugStringOverride(int index) {
        debugStatIndex = index;
    }

    @Override
    public void onFinishBinding() {
        bindingComplete = true;
        // Both flags are needed. pendingViewTrack marks a new day, and statCounted shows
        // buildStatText has advanced to today's stat, so the tracked label matches the text on
        // screen.
        if (pendingViewTrack && statCounted) {
            pendingViewTrack = false;
            trackHudInteraction(false);
        }
    }
}
