/*
 * Client-side model of one game: the server's identifiers and settings, the GameData object, and
 * local state such as the DisplayState shown in the game list, nudge and chat counters, and a list
 * of PartialMove. Games arriving from the server or created offline go through the first
 * constructor, where the update time starts at creation and matchmaking sets the display state;
 * database rows go through the second, which derives matchmaking back from the stored display
 * state. Derived queries such as turn, game over, board mode and language read the display state,
 * create type and locale, and the two comparators order game lists by those values.
 */
package com.meldelix.wfframework.datamodel;

import com.meldelix.wfframework.network.game.GameData;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A two-player game as the client stores it: the server's game row plus the local display state.
 * Offline games carry negative ids handed out by GameCenter.getNextOfflineGameId.
 */
public class Game extends ModelObject {

    /**
     * Newest first, by the last update (the creation date for games never updated).
     */
    public static final Comparator<Game> DESCENDING_DATE_ORDER_COMPARATOR = new Comparator<Game>() {
        @Override
        public int compare(Game lhs, Game rhs) {
            // Falls back to the creation date, and to 0 when both dates are null, so a game with
            // no dates sorts last in this newest-first order.
            Date lhsDate = lhs.getUpdatedAt() != null ? lhs.getUpdatedAt() : lhs.getCreatedAt();
            Date rhsDate = rhs.getUpdatedAt() != null ? rhs.getUpdatedAt() : rhs.getCreatedAt();
            long lhsTime = lhsDate != null ? lhsDate.getTime() : 0L;
            long rhsTime = rhsDate != null ? rhsDate.getTime() : 0L;
            // The order is reversed, so a later time returns -1 and sorts first; lhs at 2000 ms
            // against rhs at 1000 ms gives -1. Comparing with < and > rather than subtracting
            // keeps the result correct when the difference between two times does not fit in an
            // int.
            return lhsTime < rhsTime ? 1 : (lhsTime > rhsTime ? -1 : 0);
        }
    };

    /**
     * The games list order: by display state in the order DisplayState declares them (your move
     * before their move before finished games), then newest first.
     */
    public static final Comparator<Game> LIST_DISPLAY_ORDER_COMPARATOR = new Comparator<Game>() {
        @Override
        public int compare(Game lhs, Game rhs) {
            // Compares enum ordinals, meaning declaration order, not the stored index() values; a
            // null state counts as ordinal 0, the same as UNKNOWN, so such games sort first. DRAW
            // (index 7) therefore sorts after RESIGNED_OPPONENT (index 9), because it is declared
            // later.
            int lhsState = lhs.getDisplayState() != null ? lhs.getDisplayState().ordinal() : 0;
            int rhsState = rhs.getDisplayState() != null ? rhs.getDisplayState().ordinal() : 0;
            if (lhsState != rhsState) {
                return lhsState < rhsState ? -1 : 1;
            }
            // Games in the same state fall back to newest first.
            return DESCENDING_DATE_ORDER_COMPARATOR.compare(lhs, rhs);
        }
    };

    private final long mGameId;
    private final Date mCreatedAt;
    /**
     * Not final: it starts equal to mCreatedAt in the server constructor and is moved by
     * setUpdatedAt, and it can be null when loaded from a row with no update date, which the
     * comparators handle.
     */
    private Date mUpdatedAt;
    private final long mCreatedByUserId;
    private long mGameModeVersion;
    private final long mOpponentId;
    private final String mOpponentName;
    /**
     * Neither constructor leaves this null; isGameOver switches on it, so callers of
     * setDisplayState must not pass null.
     */
    private DisplayState mDisplayState = DisplayState.UNKNOWN;
    private int mNumberOfNudgesSentSinceLastDisplayStateChange;
    private boolean mHasViewedCurrentDisplayState;
    private String mDisplayString;
    private int mNumberOfUnreadChatMessages;
    /**
     * Final and set only at construction: the server constructor takes it from its argument, and
     * the database constructor derives it from the display state being MATCHMAKING.
     */
    private final boolean mIsMatchmaking;
    private final boolean mWasMatchmaking;
    private final long mRandomSeed;
    private boolean mAcceptedInvite;
    private GameData mGameData;
    /**
     * May be null until getCustomData creates an empty map on first use.
     */
    private Map<String, String> mCustomData;
    private int mNumUnviewedNudges;
    private final String mCreateTypeString;
    private final String mLocale;
    /**
     * Never null after either constructor, but setIntermediateState stores whatever it is given.
     */
    private List<PartialMove> mIntermediateState;

    /**
     * A game read from the server (or created offline), before any local state is known.
     */
    public Game(long gameId, Date createdAt, long createdByUserId, long gameModeVersion, long opponentId,
                String opponentName, boolean isMatchmaking, boolean wasMatchmaking, long randomSeed,
                int numberOfUnreadChatMessages, GameData gameData, Map<String, String> customData,
                int numUnviewedNudges, String createType, String locale, List<PartialMove> intermediateState) {
        mGameId = gameId;
        mCreatedAt = createdAt;
        mUpdatedAt = createdAt;
        mCreatedByUserId = createdByUserId;
        mGameModeVersion = gameModeVersion;
        mOpponentId = opponentId;
        mOpponentName = opponentName;
        mIsMatchmaking = isMatchmaking;
        mWasMatchmaking = wasMatchmaking;
        mRandomSeed = randomSeed;
        mNumberOfUnreadChatMessages = numberOfUnreadChatMessages;
        mGameData = gameData;
        mCustomData = customData;
        mNumUnviewedNudges = numUnviewedNudges;
        mCreateTypeString = createType;
        mLocale = locale;
        // A null list becomes an empty list, so callers can add partial moves without a null
        // check.
        mIntermediateState = intermediateState != null ? intermediateState : new ArrayList<PartialMove>();
        // Matchmaking games start in the MATCHMAKING state; all others stay UNKNOWN until
        // setDisplayState is called.
        if (isMatchmaking) {
            mDisplayState = DisplayState.MATCHMAKING;
        }
    }

    /**
     * A game loaded from the database row with primary key pk.
     */
    public Game(int pk, long gameId, Date createdAt, Date updatedAt, long createdByUserId, long gameModeVersion,
                long opponentId, String opponentName, DisplayState displayState,
                int numberOfNudgesSentSinceLastDisplayStateChange, boolean hasViewedCurrentDisplayState,
                String displayString, int numberOfUnreadChatMessages, boolean wasMatchmaking, long randomSeed,
                boolean acceptedInvite, GameData gameData, Map<String, String> customData, int numUnviewedNudges,
                String createType, String locale) {
        super(pk);
        mGameId = gameId;
        mCreatedAt = createdAt;
        mUpdatedAt = updatedAt;
        mCreatedByUserId = createdByUserId;
        mGameModeVersion = gameModeVersion;
        mOpponentId = opponentId;
        mOpponentName = opponentName;
        // A missing stored state is read as UNKNOWN, so the switch in isGameOver does not see
        // null.
        mDisplayState = displayState != null ? displayState : DisplayState.UNKNOWN;
        mNumberOfNudgesSentSinceLastDisplayStateChange = numberOfNudgesSentSinceLastDisplayStateChange;
        mHasViewedCurrentDisplayState = hasViewedCurrentDisplayState;
        mDisplayString = displayString;
        mNumberOfUnreadChatMessages = numberOfUnreadChatMessages;
        // Matchmaking is not stored separately; it is true exactly when the saved display state is
        // MATCHMAKING.
        mIsMatchmaking = mDisplayState == DisplayState.MATCHMAKING;
        mWasMatchmaking = wasMatchmaking;
        mRandomSeed = randomSeed;
        mAcceptedInvite = acceptedInvite;
        mGameData = gameData;
        mCustomData = customData;
        mNumUnviewedNudges = numUnviewedNudges;
        mCreateTypeString = createType;
        mLocale = locale;
        // Partial moves are not restored from the row, so a loaded game always starts with an
        // empty list.
        mIntermediateState = new ArrayList<PartialMove>();
    }

    @Override
    public long getServerId() {
        return mGameId;
    }

    public long getGameId() {
        return mGameId;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public Date getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public long getCreatedByUserId() {
        return mCreatedByUserId;
    }

    public long getGameModeVersion() {
        return mGameModeVersion;
    }

    public long getOpponentId() {
        return mOpponentId;
    }

    public String getOpponentName() {
        return mOpponentName;
    }

    public DisplayState getDisplayState() {
        return mDisplayState;
    }

    public void setDisplayState(DisplayState displayState) {
        mDisplayState = displayState;
    }

    public int getNumberOfNudgesSentSinceLastDisplayStateChange() {
        return mNumberOfNudgesSentSinceLastDisplayStateChange;
    }

    public boolean hasViewedCurrentDisplayState() {
        return mHasViewedCurrentDisplayState;
    }

    public String getDisplayString() {
        return mDisplayString;
    }

    public int getNumberOfUnreadChatMessages() {
        return mNumberOfUnreadChatMessages;
    }

    public boolean isMatchMaking() {
        return mIsMatchmaking;
    }

    public boolean wasMatchMaking() {
        return mWasMatchmaking;
    }

    public long getRandomSeed() {
        return mRandomSeed;
    }

    public boolean isAcceptedInvite() {
        return mAcceptedInvite;
    }

    public GameData getGameData() {
        return mGameData;
    }

    public Map<String, String> getCustomData() {
        // Created lazily and kept, so changes made to the returned map stay with this game.
        if (mCustomData == null) {
            mCustomData = new HashMap<>();
        }
        return mCustomData;
    }

    public int getNumUnviewedNudges() {
        return mNumUnviewedNudges;
    }

    public String getCreateTypeString() {
        return mCreateTypeString;
    }

    public String getLocale() {
        return mLocale;
    }

    public GameLanguage getGameLanguage() {
        // Recomputed on each call; a null, empty or unknown locale gives UNSUPPORTED.
        return GameLanguage.fromLanguageCode(mLocale);
    }

    public List<PartialMove> getIntermediateState() {
        return mIntermediateState;
    }

    public void setIntermediateState(List<PartialMove> intermediateState) {
        mIntermediateState = intermediateState;
    }

    public Long getNudgeTimestamp() {
        // Null when there is no GameData yet.
        return mGameData != null ? mGameData.nudged() : null;
    }

    public void setNudgedTimestamp(long nudged) {
        // The result of withNudgedTimestamp replaces the field, and when there is no GameData yet,
        // one is first created for the game's locale.
        mGameData = (mGameData != null ? mGameData : GameData.createForLanguage(mLocale)).withNudgedTimestamp(nudged);
    }

    public void setLocalOutOfSyncReason(String reason) {
        // Same pattern as setNudgedTimestamp, recording the reason on the GameData instead.
        mGameData = (mGameData != null ? mGameData : GameData.createForLanguage(mLocale)).withLocalOutOfSyncReason(reason);
    }

    public boolean isSoloProgression() {
        // Boolean.TRUE.equals treats a null flag as false instead of failing on unboxing.
        return mGameData != null && Boolean.TRUE.equals(mGameData.isSoloProgression());
    }

    public boolean isOfflineGame() {
        // Id 0 counts as online; only strictly negative ids are offline.
        return mGameId < 0;
    }

    public boolean isPassAndPlay() {
        // Offline games split into solo progression and pass-and-play, and an online game is never
        // pass-and-play.
        return isOfflineGame() && !isSoloProgression();
    }

    public boolean isYourTurn() {
        return mDisplayState == DisplayState.MOVE_USER;
    }

    public boolean isGameOutOfSync() {
        return mDisplayState == DisplayState.OUT_OF_SYNC;
    }

    public boolean isDeclinedByYou() {
        return mDisplayState == DisplayState.INVITE_DECLINED_USER;
    }

    public boolean isDeclinedByOpponent() {
        return mDisplayState == DisplayState.INVITE_DECLINED_OPPONENT;
    }

    public boolean isGameOver() {
        // MOVE_USER, MOVE_OPPONENT, MATCHMAKING, HIDDEN, OUT_OF_SYNC and UNKNOWN fall to the
        // default and count as still running, while declined invites count as over.
        switch (mDisplayState) {
            case WON_USER:
            case WON_OPPONENT:
            case RESIGNED_USER:
            case RESIGNED_OPPONENT:
            case DRAW:
            case INVITE_DECLINED_USER:
            case INVITE_DECLINED_OPPONENT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Fast games are created through one of the Fast create types, coop games through Coop.
     */
    public GameBoardMode getGameBoardMode() {
        // A null or unknown create type maps to null and ends up CLASSIC; INVALID is never
        // returned here.
        CreateType createType = CreateType.mapCreateType(mCreateTypeString);
        if (createType == CreateType.Coop) {
            return GameBoardMode.COOP;
        }
        // A name-prefix test: FastRematchResultsGameslist starts with "Fast" and gives FAST, while
        // BrandedSoloPlay gives CLASSIC.
        if (createType != null && createType.name().startsWith("Fast")) {
            return GameBoardMode.FAST;
        }
        return GameBoardMode.CLASSIC;
    }

    @Override
    public String toString() {
        return "Game{id=" + mGameId + ", opponentId=" + mOpponentId + ", displayState=" + mDisplayState
                + ", version=" + mGameModeVersion + ", createType=" + mCreateTypeString + ", locale=" + mLocale + "}";
    }

    /**
     * Where the game stands for the local user. Stored in the games table under the index the
     * app's table uses for the same state.
     */
    public enum DisplayState {
        /**
         * Declaration order drives LIST_DISPLAY_ORDER_COMPARATOR, while the numbers are what is
         * stored, and the two differ: DRAW is stored as 7 but declared after RESIGNED_OPPONENT
         * (9), and no state uses 1.
         */
        UNKNOWN(0),
        MATCHMAKING(2),
        MOVE_USER(3),
        MOVE_OPPONENT(4),
        WON_USER(5),
        WON_OPPONENT(6),
        RESIGNED_USER(8),
        RESIGNED_OPPONENT(9),
        DRAW(7),
        INVITE_DECLINED_USER(10),
        INVITE_DECLINED_OPPONENT(11),
        HIDDEN(13),
        OUT_OF_SYNC(12);

        private final int mIndex;

        DisplayState(int index) {
            mIndex = index;
        }

        public int index() {
            return mIndex;
        }

        /**
         * A linear search over the 13 states; an index with no state, such as 1, reads back as
         * UNKNOWN rather than failing.
         */
        public static DisplayState valueByIndex(int index) {
            for (DisplayState state : values()) {
                if (state.mIndex == index) {
                    return state;
                }
            }
            return UNKNOWN;
        }
    }

    public enum GameBoardMode {
        CLASSIC,
        FAST,
        COOP,
        INVALID
    }

    /**
     * Dictionary languages a game can be played in. The language code is what the server stores in
     * game_lang; the language and country code names the word list.
     */
    public enum GameLanguage {
        ENGLISH("en", "en_US"),
        ENGLISH_GB("en_GB", "en_GB"),
        FRENCH("fr", "fr_FR"),
        GERMAN("de", "de_DE"),
        ITALIAN("it", "it_IT"),
        SPANISH("es", "es_ES"),
        PORTUGUESE("pt", "pt_PT"),
        PORTUGUESE_BRAZIL("pt_BR", "pt_BR"),
        UNSUPPORTED("", "");

        private final String mLanguageCode;
        private final String mLanguageAndCountryCode;

        GameLanguage(String languageCode, String languageAndCountryCode) {
            mLanguageCode = languageCode;
            mLanguageAndCountryCode = languageAndCountryCode;
        }

        public String toLanguageCode() {
            return mLanguageCode;
        }

        public String toLanguageAndCountryCode() {
            return mLanguageAndCountryCode;
        }

        /**
         * Matches either code, ignoring case and treating '-' like '_'; anything else is UNSUPPORTED.
         */
        public static GameLanguage fromLanguageCode(String code) {
            if (code == null || code.isEmpty()) {
                return UNSUPPORTED;
            }
            // Checked in declaration order, so the first match wins: "en-us" becomes "en_us",
            // misses ENGLISH's "en" but equals its "en_US" ignoring case, giving ENGLISH, while
            // "pt-BR" gives PORTUGUESE_BRAZIL because PORTUGUESE's codes are "pt" and "pt_PT".
            String normalized = code.replace('-', '_');
            for (GameLanguage language : values()) {
                if (language != UNSUPPORTED && (language.mLanguageCode.equalsIgnoreCase(normalized)
                        || language.mLanguageAndCountryCode.equalsIgnoreCase(normalized))) {
                    return language;
                }
            }
            return UNSUPPORTED;
        }

        /**
         * Every constant except UNSUPPORTED, in declaration order, in a new list on each call.
         */
        public static List<GameLanguage> getSupportedLanguages() {
            List<GameLanguage> languages = new ArrayList<>();
            for (GameLanguage language : values()) {
                if (language != UNSUPPORTED) {
                    languages.add(language);
                }
            }
            return languages;
        }

        /**
         * The user's extended data keeps the default language under "locale", and the enabled and
         * fast mode languages as JSON array text under "enabled_locales" and "fast_mode_enabled".
         */
        public static boolean extendedUserDataContainsDefaultLanguageInfo(Map<String, String> extendedData) {
            // Only tests that the key is present; its value may still be null or unparseable.
            return extendedData != null && extendedData.containsKey("locale");
        }

        public static boolean extendedUserDataContainsEnabledLanguageInfo(Map<String, String> extendedData) {
            return extendedData != null && extendedData.containsKey("enabled_locales");
        }

        /**
         * Unlike the contains checks, these parsers need a non-null map; a missing key gives
         * UNSUPPORTED or an empty list.
         */
        public static GameLanguage parseDefaultLanguage(Map<String, String> extendedData) {
            return fromLanguageCode(extendedData.get("locale"));
        }

        public static ArrayList<GameLanguage> parseEnabledFastModeLanguages(Map<String, String> extendedData) {
            // Copied into an ArrayList because the declared return type is ArrayList, while
            // getLanguageListFromJsonArray returns a List.
            return new ArrayList<>(getLanguageListFromJsonArray(jsonArray(extendedData.get("fast_mode_enabled"))));
        }

        public static List<GameLanguage> parseSupportedEnabledLanguages(Map<String, String> extendedData) {
            return getLanguageListFromJsonArray(jsonArray(extendedData.get("enabled_locales")));
        }

        public static boolean doesUserEnabledLanguageDataContainUnsupportedLanguage(Map<String, String> extendedData) {
            // Stops at the first code that maps to UNSUPPORTED; text that is missing or is not a
            // JSON array gives false.
            JSONArray codes = jsonArray(extendedData.get("enabled_locales"));
            for (int i = 0; codes != null && i < codes.length(); i++) {
                if (fromLanguageCode(codes.optString(i)) == UNSUPPORTED) {
                    return true;
                }
            }
            return false;
        }

        private static JSONArray jsonArray(String text) {
            try {
                // The parse error is swallowed, so malformed text is handled the same way as a
                // missing key.
                return text == null ? null : new JSONArray(text);
            } catch (org.json.JSONException e) {
                return null;
            }
        }

        /**
         * Codes that are not supported are left out.
         */
        public static List<GameLanguage> getLanguageListFromJsonArray(JSONArray codes) {
            List<GameLanguage> languages = new ArrayList<>();
            if (codes != null) {
                for (int i = 0; i < codes.length(); i++) {
                    GameLanguage language = fromLanguageCode(codes.optString(i));
                    // Also drops duplicates, so ["en", "en_US", "de"] yields [ENGLISH, GERMAN] in
                    // first-seen order.
                    if (language != UNSUPPORTED && !languages.contains(language)) {
                        languages.add(language);
                    }
                }
            }
            return languages;
        }
    }

    /**
     * Where in the client a game was created; sent to the server and to tracking by name.
     */
    public enum CreateType {
        /**
         * Constant names double as the sent and tracked strings because zTrackString returns
         * name(), so renaming one changes what is sent and what stored create types map back to.
         */
        Alpha,
        AlphaSearch,
        BrandedSoloPlay,
        Coop,
        CreateGameSmartMatchButton,
        DeepLink,
        Discover,
        DiscoverProfileCard,
        DiscoverReact,
        EntryNotif,
        FABMatchOfTheDay,
        FABSmartMatchButton,
        FastBrandedSoloPlay,
        FastDeepLink,
        FastDialogFriend,
        FastDialogSmartMatch,
        FastFABSmartMatchButton,
        FastOtherProfile,
        FastRecommended,
        FastRematchCompletedGameslist,
        FastRematchResultsGameslist,
        FastSoloMode,
        FtueHumanRandom,
        GameslistSmartMatchButton,
        LapserUx,
        LeaderboardNameclicked,
        MatchOfTheDay,
        NewAndReturned,
        NoTurnUXGameslist,
        NoTurnUXGameslistSmartMatch,
        OfflineSoloMode,
        OtherProfile,
        Recommended,
        RematchCompletedGameslist,
        RematchEogPopup,
        RematchGameBoardBottomButton,
        RematchResultsGameslist,
        TopSuggestion,
        UsernameSearch;

        public String zTrackString() {
            return name();
        }

        /**
         * Null for a null or unknown string.
         */
        public static CreateType mapCreateType(String createType) {
            if (createType != null) {
                for (CreateType type : values()) {
                    // Case-insensitive, so "coop" maps to Coop.
                    if (type.zTrackString().equalsIgnoreCase(createType)) {
                        return type;
                    }
                }
            }
            return null;
        }
    }

    public enum SubCreateType {
        ImmediateMatchOrFail;

        public String zTrackString() {
            return name();
        }
    }

    public boolean isMatchOfTheDayGame() {
        // Uses the GameCreateType enum from the words2 game package rather than CreateType above,
        // and returns true for its Motd and FAB_MATCH_OF_THE_DAY values.
        com.meldelix.words2.game.data.GameCreateType createType = com.meldelix.words2.game.data.GameCreateType.mapCreateType(mCreateTypeString);
        return createType == com.meldelix.words2.game.data.GameCreateType.Motd || createType == com.meldelix.words2.game.data.GameCreateType.FAB_MATCH_OF_THE_DAY;
    }

    public int getNumberOfMoves() {
        // Not stored on the game: each call asks the move repository obtained from
        // W2ComponentProvider, so the count is only as current as the moves stored there.
        return com.meldelix.words2.W2ComponentProvider.get().provideMoveRepository().getNumberOfMovesForGame(mGameId);
    }

    /** True while no move has been played in the game. */
    public boolean isUnstarted() {
        return getNumberOfMoves() == 0;
    }

    public boolean isTheirTurn() {
        // Only MOVE_OPPONENT counts, so matchmaking or unknown games are neither your turn nor
        // theirs.
        return mDisplayState == DisplayState.MOVE_OPPONENT;
    }
}
