/*
 * Decides how to start a solo-series bot game for a level that may still be in its wait cooldown
 * between attempts. execute checks connectivity, looks up the level, and either starts the bot
 * game at once or, when the level is waiting and the player's coins cover the bypass cost, shows a
 * two-button confirmation whose positive button carries a coin icon. When the player confirms,
 * handleBypassResult asks the state manager to bypass the cooldown remotely, syncs the coin
 * balance from the response, cancels the unlock alarm and starts the game behind a loading dialog.
 * The data and currentLevel fields are set in execute and read later by the dialog callback, so
 * execute must run first.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.navigators.OfflineDialogNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf2.free.AutoValue_SoloSeriesBypassDialogNavigator_Data;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SoloSeriesBypassDialogNavigator extends BaseNavigator<SoloSeriesBypassDialogNavigator.Data> {
    private InventoryManager inventoryManager;
    private EventBus eventBus;
    private TwoButtonDialogNavigatorFactory twoButtonDialogNavigatorFactory;
    private W3CreateBotGameNavigatorFactory createBotGameNavigatorFactory;
    private SoloSeriesStateManager stateManager;
    /**
     * Level resolved in execute and read again by canAffordBypass and the dialog callback; a
     * second execute before the dialog is answered replaces it for both.
     */
    private W3SoloSeriesLevelController currentLevel;
    private SoloSeriesBotUnlockedAlarm botUnlockedAlarm;
    private RNHelper rnHelper;
    /**
     * Request from the latest execute that got past the connectivity check; handleBypassResult
     * reads its callback from here.
     */
    private Data data;

    private Words2ConnectivityManager connectivityManager;
    private OfflineDialogNavigatorFactory offlineDialogNavigatorFactory;

    /**
     * Input for one execute: the level index to look up, a result callback that may be null
     * (handleBypassResult checks it) and a cancel listener handed on to the dialog.
     */
    public abstract static class Data {
        public abstract Integer levelIndex();
        public abstract DialogMvpPresenter.DialogResultCallback<Boolean> callback();
        public abstract DialogInterface.OnCancelListener onCancelListener();

        /**
         * Returns the concrete AutoValue builder that implements the abstract Builder below.
         */
        public static Data.Builder builder() {
            return new AutoValue_SoloSeriesBypassDialogNavigator_Data.Builder();
        }

        public abstract static class Builder {
            public abstract Data.Builder levelIndex(Integer levelIndex);
            public abstract Data.Builder callback(DialogMvpPresenter.DialogResultCallback<Boolean> callback);
            public abstract Data.Builder onCancelListener(DialogInterface.OnCancelListener onCancelListener);
            public abstract Data build();
        }
    }

    /**
     * The activity goes to BaseNavigator and is read back with getActivity whenever a child
     * navigator or dialog needs it.
     */
    @Inject
    public SoloSeriesBypassDialogNavigator(Words2UXBaseActivity activity,
                                           InventoryManager inventoryManager,
                                           TwoButtonDialogNavigatorFactory twoButtonDialogNavigatorFactory,
                                           W3CreateBotGameNavigatorFactory createBotGameNavigatorFactory,
                                           SoloSeriesStateManager stateManager,
                                           EventBus eventBus,
                                           RNHelper rnHelper,
                                           Words2ConnectivityManager connectivityManager,
                                           OfflineDialogNavigatorFactory offlineDialogNavigatorFactory,
                                           SoloSeriesBotUnlockedAlarm botUnlockedAlarm) {
        super(activity);
        this.inventoryManager = inventoryManager;
        this.twoButtonDialogNavigatorFactory = twoButtonDialogNavigatorFactory;
        this.createBotGameNavigatorFactory = createBotGameNavigatorFactory;
        this.stateManager = stateManager;
        this.eventBus = eventBus;
        this.rnHelper = rnHelper;
        this.connectivityManager = connectivityManager;
        this.offlineDialogNavigatorFactory = offlineDialogNavigatorFactory;
        this.botUnlockedAlarm = botUnlockedAlarm;
    }

    @Override
    public void execute(Data data) {
        // Connectivity is checked before anything is stored, so when offline only the offline
        // dialog appears and data and currentLevel keep their previous values.
        if (!this.connectivityManager.isConnected()) {
            this.offlineDialogNavigatorFactory.create(getActivity()).execute(null);
            return;
        }

        this.data = data;

        this.currentLevel = this.stateManager.getLevelAtIndex(data.levelIndex());
        // An unknown index ends the flow silently; neither the callback nor the cancel listener is
        // called.
        if (this.currentLevel == null) {
            return;
        }

        // When the cooldown is already over the game starts at once and the callback in data is
        // never invoked.
        if (!this.currentLevel.isWaitingForNextAttempt()) {
            // bot is ready, no dialog necessary
            this.createBotGameNavigatorFactory.create(getActivity()).execute(this.currentLevel.getIndex());
            return;
        }

        // A player who cannot pay the bypass cost gets no dialog and no callback; the flow just
        // stops here.
        if (!canAffordBypass()) {
            return;
        }

        Words2UXBaseActivity activity = this.getActivity();
        // Building the strings and the dialog needs a live activity; a null or finishing one only
        // logs a warning.
        if (activity == null || activity.isFinishing()) {
            Log.w("soloseries", "Cannot show solo series bypass dialog navigator because Activity is null or is finishing.");
            return;
        }

        // The label is formatted with the literal placeholder [icon] and the coin cost, so the
        // placeholder can be found in the text afterwards and covered by an image.
        String positiveLabel = activity.getString(R.string.ss_bypass_positive, "[icon]", this.currentLevel.getBypassWaitCoinCost());
        SpannableString positiveTitle = new SpannableString(positiveLabel);

        Drawable coinIcon = activity.getResources().getDrawable(R.drawable.icon_coin_small);
        // A Drawable starts with empty bounds, so without setting them to its intrinsic size the
        // ImageSpan would draw nothing.
        coinIcon.setBounds(0, 0, coinIcon.getIntrinsicWidth(), coinIcon.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(coinIcon, ImageSpan.ALIGN_BASELINE);
        int start = TextUtils.indexOf(positiveTitle, "[icon]");
        // 6 is the length of [icon]; for example, if [icon] starts at index 9 of the label, the
        // span covers characters 9 to 15 and the coin image is drawn in place of the placeholder
        // text.
        int indexOfEnd = 6;
        positiveTitle.setSpan(span, start, start + indexOfEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        String negativeTitle = activity.getString(R.string.ss_bypass_negative);

        String title;
        String subtitle;
        // A retrying level gets the rematch wording, which names the bot; any other level gets the
        // next-level wording.
        if (this.currentLevel.isRetrying()) {
            title = activity.getString(R.string.ss_bypass_rematch_title);
            subtitle = activity.getString(R.string.ss_bypass_rematch_body, this.currentLevel.getBotName());
        } else {
            title = activity.getString(R.string.ss_bypass_next_title);
            subtitle = activity.getString(R.string.ss_bypass_next_body);
        }

        // The dialog factory takes the wwf3 Words2UXBaseActivity type, so the activity is cast to
        // it; the cast throws ClassCastException if the activity is not of that type.
        this.twoButtonDialogNavigatorFactory.create((com.meldelix.wwf3.common.Words2UXBaseActivity) activity)
            .execute(TwoButtonDialogNavigator.Data.builder()
                .setTheme(R.style.Theme_PurchaseConfirmationDialog)
                .setTitle(title)
                .setSubtitle(subtitle)
                .setPositiveTitle(positiveTitle)
                .setNegativeTitle(negativeTitle)
                .setOnCancelListener(this.data.onCancelListener())
                .setCallback(result -> {
                    // The activity captured above, not a fresh getActivity, is passed on to host
                    // the loading dialog.
                    this.handleBypassResult(activity, result);
                })
                .build());
    }

    /**
     * Equality counts as affordable: a cost of 50 with a balance of 50 returns true, a cost of 51
     * returns false.
     */
    private boolean canAffordBypass() {
        return this.currentLevel.getBypassWaitCoinCost() <= this.inventoryManager.getCoinBalance();
    }

    private void handleBypassResult(Words2UXBaseActivity activity, Boolean confirmed) {
        // Cost and cooldown are checked again because time may pass while the dialog is open; a
        // decline, or a balance that no longer covers the cost, skips straight to the callback and
        // event below.
        if (confirmed && canAffordBypass()) {
            // No coins are spent on this path, since no bypass request is sent.
            if (!this.currentLevel.isWaitingForNextAttempt()) {
                // bot no longer waiting, no need to bypass, so just start the game
                this.createBotGameNavigatorFactory.create(getActivity()).execute(this.currentLevel.getIndex());
            } else {
                // The loading dialog stays up for the whole remote call and is dismissed on each
                // ending: error, unreadable response, or finished navigation to the game.
                final LoadingDialogView loadingDialog = LoadingDialogView.create(activity, LoadingDialogPresenterData.create());
                loadingDialog.show();

                // The request for the current level index is asynchronous; this method goes on to
                // the callback and event below without waiting for its answer.
                this.stateManager.bypassAttemptWaitCooldown(new RemoteServiceCallback<JSONObject>() {
                    @Override
                    public void onError(int requestId, RemoteServiceErrorCode remoteServiceErrorCode, String errorMessage) {
                        // On failure the loading dialog is dismissed and no game is started.
                        Log.w("ssbypass", "error occurred when attempting bypass. code: " + remoteServiceErrorCode + ", message: " + errorMessage);
                        loadingDialog.dismiss();
                    }

                    // Left empty: this flow acts only in onComplete and onError.
                    @Override
                    public void onPostExecute(int requestId, int minimumClientVersion, int userId, boolean dbReset, boolean gameDbReset, JSONObject jsonObject) {
                    }

                    @Override
                    public void onComplete(int requestId, JSONObject jsonObject) {
                        try {
                            // The response must hold an integer coin_balance; if it is missing or
                            // not an int, getInt throws and the catch below closes the loading
                            // dialog without starting the game.
                            int coinBalance = jsonObject.getInt("coin_balance");
                            // The server's balance replaces the local one, which is how the bypass
                            // charge reaches the inventory.
                            SoloSeriesBypassDialogNavigator.this.inventoryManager.updateCoinBalanceFromSync(coinBalance);
                            // With the cooldown bypassed, the scheduled bot-unlocked alarm is
                            // cancelled.
                            SoloSeriesBypassDialogNavigator.this.botUnlockedAlarm.descheduleBotUnlockedAlarm();
                            // Sends the named event to the React Native layer with a null payload.
                            SoloSeriesBypassDialogNavigator.this.rnHelper.sendEvent("soloChallengeBypassTimeRemainingForGoal", null);
                            SoloSeriesBypassDialogNavigator.this.createBotGameNavigatorFactory.create(SoloSeriesBypassDialogNavigator.this.getActivity())
                                    .setOnNavigationCompleteRunnable(() -> {
                                        // The loading dialog is closed only once navigation to the
                                        // game has finished, through this completion runnable.
                                        dismissOnUiThread(loadingDialog);
                                    })
                                    .execute(SoloSeriesBypassDialogNavigator.this.currentLevel.getIndex());
                        } catch (JSONException e) {
                            loadingDialog.dismiss();
                            Log.w("ssbypass", "Problem parsing result of SS bypass attempt: " + e.getMessage() + " from result: " + jsonObject.toString());
                        }
                    }

                    // Dialogs must be dismissed on the UI thread, so the dismissal from the
                    // navigation completion runnable is routed through UIUtils.
                    private void dismissOnUiThread(LoadingDialogView dialog) {
                        UIUtils.runOnUIThreadImmediate(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }
                }, this.currentLevel.getIndex());
            }
        }

        // Runs right after the bypass request is sent, not when it answers, so the callback
        // receives the user's choice; a declined dialog yields false.
        if (this.data.callback() != null) {
            this.data.callback().onComplete(confirmed);
        }

        // dispatch an event after a short delay
        final SoloSeriesBypassDialogNavigator thisNav = this;
        // The event is posted 250 ms later whether the user confirmed or declined; new Handler()
        // binds to the current thread's Looper, so this must run on a thread that has one.
        new Handler().postDelayed(() -> {
            thisNav.dispatchBypassEvent();
        }, 250);
    }

    private void dispatchBypassEvent() {
        // Listeners on the event bus learn of the bypass through this event type.
        this.eventBus.dispatchEvent(new Event(Event.Type.SOLOSERIES_LEVEL_ATTEMPT_WAIT_COOLDOWN_BYPASSED));
    }
}
