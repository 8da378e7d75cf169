package com.meldelix.wwf3.jni;

import com.meldelix.words2.jni.Words2Bindings;
import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.ui.Words2GameData;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.UserCenter;

import java.io.ByteArrayOutputStream;

/**
 * Adds these bindings to the ones in Words2Bindings.
 */
public class Words3Bindings extends Words2Bindings {
    /**
     * This method causes the application to accept an invite for the game it's currently in.
     */
    @SuppressWarnings("unused")
    public static void acceptInvite() {
        try {
            // If there is no current game, no invite is accepted and only the stack trace is
            // printed.
            long gameId = Words3Application.getInstance().getGameCenter().getCurrentGameId();
            W3ComponentProvider.get().provideGameRepository().acceptInvite(gameId);
        } catch (GameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    public static void setShouldShowEOGDialog(long gameId, boolean shouldShow) {
        // The flag is stored before the sync helper is notified, so the sync reads the updated
        // value.
        Words2Bindings.setShouldShowEOGDialog(gameId, shouldShow);

        W3ComponentProvider.get().provideRNDataSyncHelper().onLocalGameDataUpdated(gameId);
    }

    /**
     * This method provides the game data for the current game. If the game data cannot be
     * loaded then a default will be provided instead.
     */
    @SuppressWarnings("unused")
    public static String getGameDataForCurrentGame() {
        Words3Application application = Words3Application.getInstance();
        try {
            return Words2GameData.getGameDataForGame(application.getGameDataFactory(),
                                                     WFBindings.getGameId()).getGameDataString();
        } catch (GameNotFoundException e) {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(e);
            // After logging, a default game data string built by the factory is returned, so the
            // caller never gets null from this path.
            return application.getGameDataFactory().create().getGameDataString();
        }
    }

    @SuppressWarnings("unused")
    public static boolean isWords1CI() {
        return (Words2Application.getInstance().getWordsSku() == Words2Application.WordsSku.Words1);
    }

    @SuppressWarnings("unused")
    public static boolean isWords2CI() {
        return (Words2Application.getInstance().getWordsSku() == Words2Application.WordsSku.Words2);
    }

    @SuppressWarnings("unused")
    public static void loadImageFromURL(final String url) {
        // Custom tile assets are handled by the asset manager instead of the image loader.
        if (W3ComponentProvider.get().provideCustomTileAssetManager().loadAssetForGameboard(url)) {
            return;
        }

        W2ImageLoadingListener imageLoadingListener = new W2ImageLoadingListener() {
            @Override
            public final void onLoadingFailed(String imageUri, View view, W2ImageFailReason reason) {
                super.onLoadingFailed(imageUri, view, reason);
                Words2Callbacks.imageFailedToLoad(url);
            }

            @Override
            public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                // A null or recycled bitmap counts as a failure, because compress cannot read
                // pixels from a recycled bitmap.
                if (loadedImage != null && !loadedImage.isRecycled()) {

                    ByteArrayOutputStream pngByteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 has no effect.
                    loadedImage.compress(Bitmap.CompressFormat.PNG, 100, pngByteArrayOutputStream);

                    byte[] pngByteArray = pngByteArrayOutputStream.toByteArray();

                    // The length passed is always the full array length.
                    Words2Callbacks.imageFinishedLoading(url, pngByteArray, pngByteArray.length);
                } else {
                    Words2Callbacks.imageFailedToLoad(url);
                }
            }

            @Override
            public final void onLoadingCancelled(String imageUri, View view) {
                // Cancellation is reported as a failure, so native code gets a result for every
                // URL it requests.
                Words2Callbacks.imageFailedToLoad(url);
            }
        };

        Words2Application.getInstance().getImageLoader().loadImageFromURL(url, imageLoadingListener);
    }

    public static long getUserLevel(long zid) {
        UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        try {
            return userCenter.getUser(zid).getLevel();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        // Returns -1 when the user is not found.
        return -1;
    }
    /**
     * For daily challenge, sends event to react native to start the next game.
     */
    @SuppressWarnings("unused")
    public static void goToNextDailyChallengeGame() {
        W3ComponentProvider.get().provideRNHelper().sendEvent("dailyChallengeGameRequest", "gameboard");
    }

    /**
     * Fetch the next daily challenge game only
     */
    public static void fetchNextDailyChallengeGame() {
        // Sends 0 as the payload, where goToNextDailyChallengeGame sends "gameboard".
        W3ComponentProvider.get().provideRNHelper().sendEvent("dailyChallengeNextGameFetch", 0);
    }

    /**
     * For daily challenge, attempt to fetch the game model again
     *
     * @return The JSON game model, or an empty JSON object if the data is missing.
     */
    @SuppressWarnings("unused")
    public static String retryFetchDailyChallengeGame() {
        String gameModel = W3ComponentProvider.get().provideRNDailyChallengeBridge().getGameModel();
        if (gameModel != null) {
            return gameModel;
        } else {
            // Native code always receives valid JSON text, never null.
            return "{}";
        }
    }

    /**
     * For daily challenge, route the move up to react-native.
     */
    @SuppressWarnings("unused")
    public static void sendDailyChallengeMove(final String moveJSON) {
        W3ComponentProvider.get().provideRNHelper().sendEvent("dailyChallengeMoveMade", moveJSON);
    }

    /**
     * Leaves the game board for the game list.
     */
    public static void returnToGameList() {
        popGameboard();
    }
}
