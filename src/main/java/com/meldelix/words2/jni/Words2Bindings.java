/*
 * Static bridge between the game board and the app's services: it declares one native entry point,
 * and every other method is static and takes or returns primitives, strings or simple listeners.
 * Most methods look up a service through Words2Application.getInstance() or
 * W2ComponentProvider.get() on each call and delegate to it. Lookup failures such as
 * GameNotFoundException or UserNotFoundException are caught here and become a sentinel value
 * (false, -1, null or an empty JSON array) or a failure callback, so they are not thrown back to
 * the caller. The only mutable state is the callback registry at the end, where each listener is
 * registered under an increasing integer key and removed when it is answered.
 */
package com.meldelix.words2.jni;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.analytics.Words2AnalyticsUtils;
import com.meldelix.wwf3.analytics.Words2AnalyticsUtils.AnalyticsMoveType;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.utils.BitmapUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.game.ui.Words2GameData;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.wwf3.user.UserUtils;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class Words2Bindings
{
    private static final String LOG_TAG = Words2Bindings.class.getSimpleName();
    private static final String NATIVE_CRASH_TAG = "NATIVECRASHINFO";
    public static final String SOLO_PLAY_SOURCE = "drawable://" + R.drawable.profile_pic_soloplay;

    /**
     * Implemented in a native library; calling it before that library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void nativeOnAdFinished();

    /**
     * The parameter is passed to getGame and markGameAsOutOfSync as a game id. A missing game is
     * ignored silently.
     */
    public static void markGameAsOOS(long gamerId)
    {
        Words2Application application = Words2Application.getInstance();

        GameCenter gc = application.getGameCenter();
        try {
            Game g = application.getGameCenter().getGame(gamerId);

            // A game already flagged out of sync is left as it is, so the flag and its reason
            // string are written only once per game.
            if(g.isGameOutOfSync()) {
                return;
            }

            gc.markGameAsOutOfSync(gamerId, "OOS from game simulation");

        } catch (GameNotFoundException e) {
            // Just return
        }
    }

    /**
     * Returns false when there is no current game, as well as when the current game's manager says
     * chat is hidden.
     */
    public static boolean shouldShowChat()
    {
        Words2Application application = Words2Application.getInstance();
        try {
            return application.getGameCenter().getCurrentGameManager().shouldShowChat();
        } catch (GameNotFoundException e) {
            //game not found
        }
        return false;
    }

    public static boolean getShouldShowWordStrength()
    {
        Words2Application application = Words2Application.getInstance();

        Words2UserCenter userCenter = application.getUserCenter();
        return userCenter.getUserPreferences().getShouldShowWordStrength();
    }

    public static void setShouldShowWordStrength(boolean shouldShowWordStrength)
    {
        Words2Application application = Words2Application.getInstance();

        Words2UserCenter userCenter = application.getUserCenter();
        userCenter.getUserPreferences().setShouldShowWordStrength(shouldShowWordStrength);
    }

    /**
     * Returns the unread message count for the game's conversation, or -1 when either the game or
     * the user behind the conversation lookup cannot be found. Callers must treat -1 as "unknown"
     * rather than zero.
     */
    public static int getNumberOfUnreadChats(long gameId)
    {
        Words2Application application = Words2Application.getInstance();
        try
        {
            Game game = application.getGameCenter().getGame(gameId);
            String conversationId = ConversationUtils.generateConversationId(game);

            return Words2Application.getInstance().getConversationCenter().getUnreadCount(conversationId);
        }
        catch (UserNotFoundException e)
        {
            Log.e(LOG_TAG, "Error", e);
        }
        catch (GameNotFoundException e)
        {
            Log.e(LOG_TAG, "Error", e);
        }

        return -1;
    }

    public static boolean isPlayerOnline(long playerId)
    {
        return Words2Application.getInstance().getUserCenter().isCurrentlyOnline(playerId);
    }

    public static boolean isOnline() {
        return Words2Application.getInstance().getConnectivityManager().isConnected();
    }

    /**
     * Both checks must pass: the game (read from the game repository) must be over, and its
     * per-game data flag must be set. If the game is missing, both locals keep their false
     * defaults and the result is false.
     */
    public static boolean shouldShowEOGDialog(long gameId)
    {
        boolean gameOver = false;

        boolean shouldShowEOGDialog = false;

        try {
            gameOver = W2ComponentProvider.get().provideGameRepository().getGame(gameId).isGameOver();
            shouldShowEOGDialog = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId).shouldShowEOGDialog();
        } catch (GameNotFoundException e) {
            e.printStackTrace();
        }

        return gameOver && shouldShowEOGDialog;
    }

    /**
     * Unlike the getter, this does not check that the game exists; it writes the flag straight
     * into the per-game data.
     */
    public static void setShouldShowEOGDialog(long gameId, boolean showEOGDialog)
    {
        Words2GameData gameData = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId);
        gameData.setShouldShowEOGDialog(showEOGDialog);
    }

    public static long getSoloModeNextMoveTime(long gameId)
    {
        return W2ComponentProvider.get().provideSoloModeManager().getSoloModeNextMoveTime(gameId);
    }

    /**
     * Integer division truncates, so a configured 2500 ms becomes 2 seconds.
     */
    public static long getSoloModeTotalMoveTime()
    {
        //Config value is in MS so divide by 1000 to convert to seconds.
        return Words2Config.getOfflineSoloPlayResponseTime() / 1000;
    }

    public static boolean isBotUserId(long playerId)
    {
        return Words2Config.isWordsCoachId(playerId);
    }

    /**
     * Config override lists are checked first, phones before tablets, so a device named in both
     * lists is reported as a phone. Only when neither list matches is the decision made from the
     * physical screen size.
     */
    public static boolean isTablet()
    {
        String currentDevice = CurrentDevice.getInternalDeviceName();

        String[] phones = Words2Config.getOverrideDevicesPhone();
        for (String phone : phones)
        {
            if (phone.equals(currentDevice))
            {
                return false;
            }
        }

        String[] tablets = Words2Config.getOverrideDevicesTablet();
        for (String tablet : tablets)
        {
            if (tablet.equals(currentDevice))
            {
                return true;
            }
        }

        DisplayMetrics displayMetrics = Words2Application.getInstance().getResources().getDisplayMetrics();

        // Compute screen size
        float screenWidth  = displayMetrics.widthPixels;
        float screenHeight = displayMetrics.heightPixels;
        // Pixels divided by dots per inch gives inches on each axis, using the separate x and y
        // densities.
        float widthInches  = screenWidth / displayMetrics.xdpi;
        float heightInches = screenHeight / displayMetrics.ydpi;

        // Squared diagonal, which avoids a square root. Example: 1080x1920 at 400 dpi gives 2.7
        // and 4.8 inches, so 7.29 + 23.04 = 30.33, which is below 45 and therefore not a tablet.
        float screenInchesSquared = (widthInches * widthInches) + (heightInches * heightInches);

        // Not a tablet below 45 square inches of diagonal, a tablet above 53,
        // and in between only when the aspect ratio is below 1.5
        return (screenInchesSquared < 45f ? false :
                    screenInchesSquared > 53f ? true :
                     screenHeight > screenWidth ? screenHeight / screenWidth < 1.5f : screenWidth / screenHeight < 1.5f);
    }

    /**
     * Server time arrives in milliseconds and is truncated to whole seconds by integer division.
     */
    public static long getServerTime()
    {
        return Words2Application.getInstance().getServerTime() / 1000;
    }

    public static boolean popGameboard()
    {
        return W2ComponentProvider.get().provideGameboardLifecycleDelegate().popGameboard();
    }

    /**
     * A missing game is only logged; the value is dropped and the caller is not told.
     */
    public static void setCustomGameValue(long gameId, String key, String data)
    {
        GameCenter gc = Words2Application.getInstance().getGameCenter();

        try {
            gc.saveCustomValue(gameId, key, data);
        } catch (GameNotFoundException e) {
            Log.e(Words2Bindings.LOG_TAG, "Game not found while trying to save game data");
        }
    }

    /**
     * Returns null both when the game is missing and when the game center returns null for the
     * key, so callers cannot tell the two cases apart.
     */
    public static String getCustomGameValue(long gameId, String key)
    {
        GameCenter gc = Words2Application.getInstance().getGameCenter();

        try {
            return gc.getCustomValue(gameId, key);
        } catch (GameNotFoundException e) {
            Log.e(Words2Bindings.LOG_TAG, "Game not found while trying to get game data (game id = " + gameId + ", key = " + key + ")");
        }
        return null;
    }

    /**
     * A key counts as present only when its stored object is non-null. When there is no user, the
     * failure goes to the exception logger and the result is false.
     */
    public static boolean hasUserDataValue(String key)
    {
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        boolean valueExists;

        try {
            valueExists = userCenter.getUserDataObject(key) != null;
        } catch (UserNotFoundException e) {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(new Throwable("Words2Bindings.hasUserDataValue - User not found "));
            Log.e(Words2Bindings.LOG_TAG, "User not found while trying to get user data");
            valueExists = false;
        }

        return valueExists;
    }

    /**
     * The completion callback ignores both outcomes, so the result of the background save is never
     * reported back to the caller.
     */
    public static void setUserDataValue(String key, String value)
    {
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();

        try {
            userCenter.setUserDataObject(key, value);
            userCenter.setUserDataObject(key, value, new AppModelCallback<UserData>() {
                @Override
                public void onError(final AppModelErrorCode errorCode, final String errorText) {
                }

                @Override
                public void onComplete(final UserData response) {
                }
            }, ThreadMode.BACKGROUND);
        } catch (UserNotFoundException e) {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(new Throwable("Words2Bindings.setUserDataValue(" + key + ") - User not found "));
            Log.e(Words2Bindings.LOG_TAG, "User not found while trying to save user data");
        }
    }

    /**
     * Returns null when the key is absent or when there is no user; only the second case is logged
     * and reported.
     */
    public static String getUserDataValue(String key)
    {
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        String userDataValue = null;

        try {
            userDataValue = userCenter.getUserDataObject(key);
        } catch (UserNotFoundException e) {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(new Throwable("Words2Bindings.getUserDataValue(" + key + ") - User not found "));
            Log.e(Words2Bindings.LOG_TAG, "User not found while trying to get user data");
        }

        return userDataValue;
    }

    /**
     * SharedPreferences.contains is true for a value of any type, while getUserPreferencesValue
     * reads only strings.
     */
    public static boolean hasUserPreferencesValue(String key)
    {
        Words2Application application = Words2Application.getInstance();

        Words2UserCenter userCenter = application.getUserCenter();

        return userCenter.getUserPreferences().getSharedPreferences().contains(key);
    }

    public static void setUserPreferencesValue(String key, String value)
    {
        Words2Application application = Words2Application.getInstance();

        Words2UserCenter userCenter = application.getUserCenter();

        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a read right after this sees the new value.
        SharedPreferences.Editor editor = userCenter.getUserPreferences().getSharedPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getUserPreferencesValue(String key)
    {
        Words2Application application = Words2Application.getInstance();

        Words2UserCenter userCenter = application.getUserCenter();

        // Returns null for an absent key. SharedPreferences.getString throws ClassCastException if
        // the key holds a value that is not a string.
        return userCenter.getUserPreferences().getSharedPreferences().getString(key, null);
    }

    public static String getProfilePicImageUrl(long userId)
    {
        return UserUtils.getProfilePictureURL(userId);
    }

    // Class to handle Profile picture for en gameboard
    private static class GameboardProfileImageListener extends W2ImageLoadingListener {
        public void onLoadingStarted(String imageUri) { }
        public void onLoadingCancelled(String imageUri) { }
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            int[] newImage = BitmapUtils.getBitMap(loadedImage);
            // Rescale the bitmap to fit within the gameboard(144x144 currently).
            int maxProfilePicSize = (int) Words2Application.getInstance().getResources().getDimension(R.dimen.words2_profile_picture_thumb_size);
            // RescaleBitmapFit receives the source size and the target box; the reported size is
            // the box itself, not the scaled image's own width and height.
            newImage = BitmapUtils.RescaleBitmapFit(newImage, loadedImage.getWidth(), loadedImage.getHeight(), maxProfilePicSize, maxProfilePicSize);
            W2ComponentProvider.get().provideCocosDelegates()[1].onProfileImageLoaded(imageUri, newImage, maxProfilePicSize, maxProfilePicSize);
        }
    }

    /**
     * A null or empty URI does nothing, and no listener is ever called for it.
     */
    public static void loadProfileImageForUser(final String imageUri)
    {
        if (!TextUtils.isEmpty(imageUri))
        {
            W2ImageLoadingListener pListener = new GameboardProfileImageListener();
            if (imageUri.equals(SOLO_PLAY_SOURCE)) {
                // Need to load bot pro-pic from the local resources
                // since it is in app data not from the network
                Bitmap botImage = BitmapFactory.decodeResource(Words2Application.getInstance().getResources(), R.drawable.profile_pic_soloplay);
                pListener.onLoadingComplete(imageUri, null, botImage);
            } else {
                Words2Application.getInstance().getImageLoader().loadImageFromURL(imageUri, pListener);
            }
        }
    }

    /**
     * Unlike the profile path, the image is neither rescaled nor filtered: it is forwarded at its
     * loaded width and height, keyed by the url originally requested rather than the imageUri the
     * loader reports.
     */
    public static void loadImageFromURL(final String url)
    {
        // Load the image and dispatch it to cocos2d.
        W2ImageLoadingListener loadListener = new W2ImageLoadingListener() {
            public void onLoadingStarted(String imageUri) { }
            public void onLoadingCancelled(String imageUri) { }
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                int[] newImage = BitmapUtils.getBitMap(loadedImage);
                W2ComponentProvider.get().provideCocosDelegates()[1].onImageLoaded(url, newImage, loadedImage.getWidth(), loadedImage.getHeight());
            }
        };

        Words2Application.getInstance().getImageLoader().loadImageFromURL(url, loadListener);
    }

    public static void onGameboardDialogsChanged(boolean isShowingDialog)
    {
        W2ComponentProvider.get().providePopUpManager().setIsGameboardShowingDialog(isShowingDialog);
    }

    /**
     * Adds a move for the game through the move manager, reports its outcome through the board's
     * send-move callback, optionally records analytics, and refreshes the per-game data.
     * failedWord and invalidWordList must be non-null because equals is called on them.
     * simpleMoveData, soloData, soloProgData and expermntData are accepted but not read here.
     */
    public static void sendMove(final long gameId, final long userId, final int moveType, final int direction, final int row, final int col, final String tiles,
        final int score, final boolean isWordsCoach, final String failedWord, final String invalidWordList, final String tileCoords,
        final String simpleMoveData, final String soloData, final String soloProgData, final String expermntData
    )
    {
        // get the game action callback
        final ISubmitGameActionCallback pCallback = W2ComponentProvider.get().provideGameboardDataDelegate().onCreateSendMoveCallback();
        // Forwards all four callback events unchanged. The same wrapper also carries the local
        // lookup failures below, so the board sees one callback for both kinds of failure.
        ISubmitGameActionCallback pCallbackWrapper = new ISubmitGameActionCallback() {
            @Override
            public void onSubmitSuccess(JSONObject data) {
                pCallback.onSubmitSuccess(data);
            }

            @Override
            public void onSubmitFailed(AppModelErrorCode errorCode, String errorMessage) {
                pCallback.onSubmitFailed(errorCode, errorMessage);
            }

            @Override
            public void onSubmitStarted(com.meldelix.words2.move.data.GameAction gameAction) {
                pCallback.onSubmitStarted(gameAction);
            }

            @Override
            public void onSubmitFinished(com.meldelix.words2.move.data.GameAction gameAction) {
                pCallback.onSubmitFinished(gameAction);
            }
        };

        // determine the move index
        int moveIndex = 0;
        try {
            // The new move's index follows the last stored one; for example, a last index of 4
            // gives 5. If the game has no moves yet, MoveNotFoundException leaves the index at 0.
            moveIndex = W2ComponentProvider.get().provideMoveRepository().getLastMoveIndex(gameId) + 1;
        }
        catch (MoveNotFoundException exc) {
            // swallow
        }

        try {
            long currentUserId = WFBindings.getUserId();
            // The game is fetched before any move is added, so an unknown game id reaches the
            // GAME_NOT_FOUND branch without a move being stored.
            Game game = Words2Application.getInstance().getGameCenter().getGame(gameId);

            // without words and points the move carries no metadata
            if (failedWord.equals("") && invalidWordList.equals("")) {
                W2ComponentProvider.get().provideMoveManager().addMove(gameId,
                    userId,
                    moveIndex,
                    moveType,
                    direction,
                    row,
                    col,
                    tiles,
                    score,
                    isWordsCoach,
                    tileCoords,
                    null,
                    pCallbackWrapper);
            }
            else {
                // These are the map keys the move manager receives: failedWord is stored under
                // "words" and invalidWordList under "points".
                Map<String, String> simpleMoveMetaData = new HashMap<>();
                simpleMoveMetaData.put("words", failedWord);
                simpleMoveMetaData.put("points", invalidWordList);

                W2ComponentProvider.get().provideMoveManager().addMove(gameId,
                    userId,
                    moveIndex,
                    moveType,
                    direction,
                    row,
                    col,
                    tiles,
                    score,
                    isWordsCoach,
                    tileCoords,
                    simpleMoveMetaData,
                    pCallbackWrapper);
            }

            // Only track moves by the current user, and not those of type 100
            if (currentUserId == userId && moveType != 100) {
                trackMovePlayed(game, moveType, failedWord);
            }
            Words2GameData gameData = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId);
            // Runs after addMove has been called, whatever the outcome of the asynchronous submit
            // callback.
            gameData.update();
        }
        catch (UserNotFoundException exc) {
            Log.e(LOG_TAG, "ERROR: Unable to retrieve userId for current player", exc);
            // Reports failure with an explicit error code and message so the board's callback
            // always gets an answer even when the move was never queued.
            pCallbackWrapper.onSubmitFailed(AppModelErrorCode.USER_NOT_FOUND, "ERROR: Unable to retrieve userId for current player");
        }
        catch (GameNotFoundException exc) {
            Log.e(LOG_TAG, "ERROR: Unable to retrieve game for specified gameId", exc);
            pCallbackWrapper.onSubmitFailed(AppModelErrorCode.GAME_NOT_FOUND, "ERROR: Unable to retrieve game for specified gameId");
        }
    }

    /**
     * Solo play is tested first, so a game flagged both solo play and solo progression is reported
     * as "solo_bot"; anything else is "pvp".
     */
    private static String moveTrackingGameTypeForGame(Game game) {
        return game.isSoloPlay() ? "solo_bot" : game.isSoloProgression() ? "fast_solo_series" : "pvp";
    }

    /**
     * Maps the raw move type to an analytics type and sends the same game type, match id and
     * device timestamp to both the install tracker and the tracking helper.
     */
    private static void trackMovePlayed(Game game, int moveType, String word) {
        AnalyticsMoveType analyticsMoveType;
        switch (moveType) {
            case 99:
                analyticsMoveType = AnalyticsMoveType.SWAPPED;
                break;
            case 101:
                analyticsMoveType = AnalyticsMoveType.RESIGNED;
                break;
            case 97:
                analyticsMoveType = AnalyticsMoveType.PASSED;
                break;
            default:
                // Any other move type counts as a word play unless the word is null or empty; for
                // example, type 0 with word "" becomes EMPTY_WORD.
                analyticsMoveType = TextUtils.isEmpty(word) ? AnalyticsMoveType.EMPTY_WORD : AnalyticsMoveType.WORD_PLAYED;
                break;
        }
        String moveTypeString = analyticsMoveType.getAnalyticsString();
        String gameType = moveTrackingGameTypeForGame(game);
        String gameId = String.valueOf(game.getGameId());
        // Whole seconds since the epoch, truncated from milliseconds.
        String deviceTimestamp = Long.toString(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));

        Map<String, String> metaData = new HashMap<>();
        metaData.put("move_type", moveTypeString);
        metaData.put("game_type", gameType);
        metaData.put("match_id", gameId);
        metaData.put("client_device_ts", deviceTimestamp);
        Words2Application.getInstance().getInstallTracker().trackWordPlayed(metaData);

        Words2ZTrackHelper.getInstance().countMovePlayedForAdjust(gameType, moveTypeString, game.getGameLanguage(), gameId, deviceTimestamp);
    }

    /**
     * Only the move type is translated here, from the native integer code to the analytics enum;
     * every other argument is passed to the interstitial delegate unchanged.
     */
    public static boolean displayInterstitial(boolean checkIAP, String triggeredFrom, String interstitialDisplayed, int numFast, List<String> tags, int moveType)
    {
        AnalyticsMoveType analyticsMoveType = Words2AnalyticsUtils.getMoveTypeForInterstitial(moveType);
        return W2ComponentProvider.get().provideGameboardInterstitialDelegate().onDisplayInterstitial(checkIAP, triggeredFrom, interstitialDisplayed, numFast, tags, analyticsMoveType);
    }

    public static void onInterstitialSkipped() {
        Words2ZTrackHelper.getInstance().countZADETracking("ad_tracking", "SkipInterstitial", null, null, null, null, null, null);
    }

    public static boolean areAdsEnabled()
    {
        return Words2Application.getInstance().shouldShowAds();
    }

    public static int getFastModeAdHeightInPixels()
    {
        return W2ComponentProvider.get().provideFastModeManager().getFastModeAdViewHeightInPixels();
    }

    public static boolean isFrameTrackingEnabled()
    {
        return W2ComponentProvider.get().provideWFPerformanceMetricsManager().getPerformanceMonitoringEnabled();
    }

    public static void trackFrameTime(String gameId, float ms)
    {
        W2ComponentProvider.get().provideWFPerformanceMetricsManager().trackFrameTime(gameId, ms);
    }

    public static void ztCount(String cat, String action, String label, String data1, String data2, String data3, String hardCurrency, String softCurrency, boolean ensure)
    {
        Words2ZTrackHelper.getInstance().countGameboard(cat, action, label, data1, data2, data3, hardCurrency, softCurrency, ensure);
    }

    /**
     * Rebuilds the error as an IllegalStateException that keeps only the message, not the original
     * exception type or cause. A synthetic frame built from the supplied class, method, file and
     * line is placed on top of the original stack. Example: an original trace of 3 frames becomes
     * 4, with the synthetic frame at index 0 and the original frames 0..2 shifted to 1..3.
     */
    public static void onException(Throwable e, String containingClass, String caller, String file, int line)
    {
        Exception reportedException = new IllegalStateException(e.getMessage());
        StackTraceElement se = new StackTraceElement(containingClass, caller, file, line);
        StackTraceElement[] newTrace = new StackTraceElement[e.getStackTrace().length + 1];
        newTrace[0] = se;
        for (int i = 1; i < newTrace.length; i++) {
            // getStackTrace() is called on each pass; the copy is index i - 1 because slot 0
            // already holds the synthetic frame.
            newTrace[i] = e.getStackTrace()[i - 1];
        }
        reportedException.setStackTrace(newTrace);
        Words2Application.getInstance().caughtException(reportedException);
    }

    public static boolean shouldPlaySounds() {
        return W2ComponentProvider.get().provideSettingsManager().isGameSoundEnabled();
    }

    public static void onAttachToGame() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().onAttachToGame();
    }

    public static void onDetachFromGame() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().onDetachFromGame();
    }

    /**
     * The delegate call is posted to the UI thread through UIUtils, so it runs there whichever
     * thread this method is called on.
     */
    public static void onMainSceneReady() {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                W2ComponentProvider.get().provideGameboardLifecycleDelegate().onMainSceneReady();
            }
        });
    }

    public static void unhideTopBannerAds() {
        // Does nothing when there is no single UX activity at the moment the runnable runs on the
        // UI thread.
        UIUtils.runOnUIThread(() -> {
            Words2UXActivity uxActivity = W2ComponentProvider.get().provideActivityLifecycleListener().getSingleUXActivity();
            if (uxActivity != null) {
                uxActivity.showBannerAdViews("Gameboard");
            }
        });
    }

    public static void hideTopBannerAds() {
        UIUtils.runOnUIThread(() -> {
            Words2UXActivity uxActivity = W2ComponentProvider.get().provideActivityLifecycleListener().getSingleUXActivity();
            if (uxActivity != null) {
                uxActivity.hideBannerAdViews("Gameboard");
            }
        });
    }

    public static long getFastPlayTimerDurationPerMove() {
        // TimeUnit.convert truncates toward zero, so 90500 ms becomes 90 seconds.
        return TimeUnit.SECONDS.convert(Words2Config.getFastModeExpirationTime(), TimeUnit.MILLISECONDS);
    }

    public static String getAppVersion() {
        return W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
    }

    public static long getSupportedGameModeVersion() {
        return W2ComponentProvider.get().provideGameVersionManager().getMaximumSupportedGameVersion();
    }

    public static long getUserSupportedGameModeVersion(long userId) {
        return Words2Application.getInstance().getUserCenter().getUserSupportedGameVersion(userId);
    }

    public static long getTileSwapPlusGameModeVersion() {
        return W2ComponentProvider.get().provideGameVersionManager().tileSwapPlusVersion();
    }

    public static float getUserAverageMoveScore() {
        return DiscoverManager.getInstance().getUserAverageMoveScore();
    }

    /**
     * Serialises the ids as a JSON array string, for example [12, 34] becomes "[12,34]". A null
     * list gives "[]".
     */
    public static String getMutualFriendsIds(long userId) {
        List<Long> mutualFriends = DiscoverManager.getInstance().getMutualFriendIds(userId);
        JSONArray mutualFriendsList = new JSONArray();
        if (mutualFriends != null) {
            for (Long mutualFriend: mutualFriends) {
                mutualFriendsList.put((long) mutualFriend);
            }
        }
        return mutualFriendsList.toString();
    }

    public static String getUILanguage() {
        return LocalizationManager.getDeviceUIGameLanguageCode();
    }

    public static void recordNonFatal(String errorType, String exception) {
        // The trace is captured inside this method, so its top frame is recordNonFatal itself
        // rather than the place where the error originated.
        StackTraceElement[] nativeStackTrace = new Exception().getStackTrace();
        Exception nonFatal = new Exception(exception);
        nonFatal.setStackTrace(nativeStackTrace);
        Bugsnag.notify(nonFatal, event -> {
            // Overrides the reported error class with the supplied type so events group by it, and
            // returning true tells Bugsnag to send the event.
            event.getErrors().get(0).setErrorClass(errorType);
            return true;
        });
    }

    public static String toUpperCase(String text) {
        // Java's toUpperCase uses the default locale, and a null text throws.
        return text.toUpperCase();
    }

    public static void logExtraInfoForNativeCrash(String extraInfo) {
    }

    public static void sendRNEvent(String eventName, String gameDataString) {
        Words2Application.getInstance().getRNHelper().sendEvent(eventName, gameDataString);
    }

    public static void leaveBreadcrumb(String message, String type, long gameId) {
        // The double-brace initializer creates an anonymous HashMap subclass. The game id is
        // stored as a string, and the category name is always "Gameboard".
        Bugsnag.leaveBreadcrumb("Gameboard", new HashMap<String, Object>() {{
            put("message", message);
            put("type", type);
            put("gameId", String.valueOf(gameId));
        }}, BreadcrumbType.MANUAL);
    }

    /**
     * Answer to a game board request, keyed by the number setCallbackListener handed out.
     */
    public interface CallbackListener
    {
        void onResponse(String response, int statusCode);
    }

    /**
     * Holds the listeners that have not been answered yet. It is read and written only while
     * holding the class lock, either through the synchronized setter or the synchronized block
     * below. Listeners that are never answered stay in the map.
     */
    private static final Map<Integer, CallbackListener> sCallbackListeners = new HashMap<>();
    /**
     * Keys start at 0 and increase by one per registration; after Integer.MAX_VALUE the
     * post-increment wraps to Integer.MIN_VALUE.
     */
    private static int sNextCallbackKey = 0;

    /**
     * The key returned here is the one that must come back to onCallbackResponse for this listener
     * to fire.
     */
    public static synchronized int setCallbackListener(CallbackListener listener)
    {
        int key = sNextCallbackKey++;
        sCallbackListeners.put(key, listener);
        return key;
    }

    /**
     * Called by the game board with the key of the request it answers; each listener answers once.
     */
    public static void onCallbackResponse(int key, String response, int statusCode)
    {
        CallbackListener listener;
        synchronized (Words2Bindings.class) {
            // Removing inside the lock guarantees that a listener is handed out at most once, even
            // if the same key is answered twice or from two threads. An unknown or already used
            // key yields null and is ignored.
            listener = sCallbackListeners.remove(key);
        }
        if (listener != null) {
            // Called outside the lock, so a slow listener does not block other threads from
            // registering or answering callbacks.
            listener.onResponse(response, statusCode);
        }
    }
}
