/*
 * Decides what happens when the player asks to play the current solo series level. With no current
 * level it does nothing, and if the level is not waiting for its next attempt it starts the bot
 * game at once. Otherwise, if the coin balance covers the wait-bypass cost, it shows a two-button
 * dialog whose positive button carries a coin icon and the cost; if not, it shows an
 * insufficient-coins dialog that can open the coin store. Accepting the bypass asks the state
 * manager to skip the wait, and the anonymous response callback class then syncs coins and starts
 * the game. execute must run first, because it sets the data and level fields that the handlers
 * use.
 */
package com.meldelix.wwf3.soloseries.navigators;

import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.Log;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator.Data;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.store.navigator.StoreNavigatorFactory;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words3.R;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;

import javax.inject.Inject;

@AutoFactory
public class SoloSeriesBypassDialogNavigator extends BaseNavigator<SoloSeriesBypassDialogNavigator$Data> {
    /**
     * Set by execute and read later by handleBypassResult to reach the caller's callback.
     */
    private SoloSeriesBypassDialogNavigator$Data data;

    /**
     * Package-visible, along with levelController and createBotGameNavigatorFactory, because the
     * bypass response callback class reads these fields.
     */
    InventoryManager inventoryManager;
    /**
     * Refreshed from the state manager at the start of each execute; null until then.
     */
    W3SoloSeriesLevelController levelController;

    private TwoButtonDialogNavigatorFactory twoButtonDialogNavigatorFactory;
    W3CreateBotGameNavigatorFactory createBotGameNavigatorFactory;
    private StoreNavigatorFactory storeNavigatorFactory;
    private SoloSeriesStateManager stateManager;

    @Inject
    public SoloSeriesBypassDialogNavigator(Words2UXBaseActivity activity,
                                           @Provided InventoryManager inventoryManager,
                                           @Provided TwoButtonDialogNavigatorFactory twoButtonDialogNavigatorFactory,
                                           @Provided W3CreateBotGameNavigatorFactory createBotGameNavigatorFactory,
                                           @Provided StoreNavigatorFactory storeNavigatorFactory,
                                           @Provided SoloSeriesStateManager stateManager) {
        super(activity);
        this.inventoryManager = inventoryManager;
        this.twoButtonDialogNavigatorFactory = twoButtonDialogNavigatorFactory;
        this.createBotGameNavigatorFactory = createBotGameNavigatorFactory;
        this.storeNavigatorFactory = storeNavigatorFactory;
        this.stateManager = stateManager;
    }

    @Override
    public void execute(SoloSeriesBypassDialogNavigator$Data data) {
        this.data = data;
        levelController = stateManager.getCurrentLevel();

        // Returns before the caller's data is used, so its callback is not invoked in this case.
        if (levelController == null) {
            return; // Nothing to be done
        }

        if (!levelController.isWaitingForNextAttempt()) { // Just start game if bypass not needed
            // Shows no dialog and charges no coins, and the caller's callback is not invoked.
            createBotGameNavigatorFactory.create(getActivity()).execute(Long.valueOf(levelController.getBotId()));
        } else if (hasEnoughCoins()) {
            Words2UXBaseActivity activity = getActivity();

            if (activity == null) {
                Log.w("soloseries", "Cannot show solo series bypass dialog navigator because Activity is null.");
                return;
            }

            // The format must place its first argument in the text, because the span below uses
            // the position where the [icon] placeholder lands; the cost fills the second argument.
            String posStr = activity.getString(R.string.ss_bypass_positive, "[icon]", levelController.getBypassWaitCoinCost());
            SpannableString posButtonText = new SpannableString(posStr);
            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_coin_small);
            // An ImageSpan draws the drawable within its bounds, which are empty until set, so the
            // icon would not show without this line.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan image = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            // Example: if the formatted text puts the placeholder at index 4, the span covers
            // indexes 4 to 10, the six characters of [icon], and the coin image is drawn in their
            // place.
            int startImage = TextUtils.indexOf(posButtonText, "[icon]");
            posButtonText.setSpan(image, startImage, startImage + "[icon]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            String negButtonText = activity.getString(R.string.ss_bypass_negative);

            String title;
            String body;

            // A retry uses the rematch wording with the bot's name; any other waiting level gets
            // the next-level wording.
            if (levelController.isRetrying()) {
                title = activity.getString(R.string.ss_bypass_rematch_title);
                body = activity.getString(R.string.ss_bypass_rematch_body, levelController.getBotName());
            } else {
                title = activity.getString(R.string.ss_bypass_next_title);
                body = activity.getString(R.string.ss_bypass_next_body);
            }

            TwoButtonDialogNavigator.Data navData = TwoButtonDialogNavigator.Data.builder()
                    .setTitle(title)
                    .setSubtitle(body)
                    .setPositiveTitle(posButtonText)
                    .setNegativeTitle(negButtonText)
                    .setOnCancelListener(this.data.onCancelListener())
                    .setCallback(shouldBypass -> handleBypassResult(this, shouldBypass))
                    .build();

            this.twoButtonDialogNavigatorFactory.create(getActivity()).execute(navData);
        } else {
            // The caller's callback is not invoked on this path either; only the store choice is
            // handled.
            showInsufficientCoinsDialog();
        }
    }

    private boolean hasEnoughCoins() {
        // Equal amounts pass: a cost of 50 with a balance of 50 is enough, while a balance of 49
        // is not.
        return levelController.getBypassWaitCoinCost() <= inventoryManager.getCoinBalance();
    }

    // for callback
    public static void handleBypassResult(SoloSeriesBypassDialogNavigator navigator, Boolean shouldBypass) {
        // shouldBypass must not be null, because this condition unboxes it.
        if (shouldBypass) {
            // Coins and the waiting state are read again here rather than reused from execute, so
            // a change while the dialog was open is honoured. A balance that has dropped below the
            // cost shows the insufficient-coins dialog, and a wait that has ended starts the game
            // without a bypass request.
            if (!navigator.hasEnoughCoins()) {
                navigator.showInsufficientCoinsDialog();
            } else if (!navigator.levelController.isWaitingForNextAttempt()) {
                navigator.createBotGameNavigatorFactory.create(navigator.getActivity()).execute(Long.valueOf(navigator.levelController.getBotId()));
            } else {
                // Hands the request to the state manager; the response callback starts the game
                // only after it parses a coin balance.
                navigator.stateManager.bypassAttemptWaitCooldown(new SoloSeriesBypassDialogNavigator$1(navigator));
            }
        }

        // Runs for both answers and after whichever branch ran above, passing the player's choice,
        // even when that choice led to the insufficient-coins dialog.
        if (navigator.data.callback() != null) {
            navigator.data.callback().onComplete(shouldBypass);
        }
    }

    private void showInsufficientCoinsDialog() {
        // This dialog sets no cancel listener and never reports to the caller's callback.
        TwoButtonDialogNavigator.Data data = TwoButtonDialogNavigator.Data.builder()
                .setTitle(R.string.store_error_insufficient_title)
                .setSubtitle(R.string.store_error_insufficient_iap_body)
                .setPositiveTitle(R.string.store_error_insufficient_iap_cta)
                .setNegativeTitle(R.string.store_error_insufficient_iap_not_now)
                .setCallback(shouldOpenStore -> handleInsufficientCoinsResult(this, shouldOpenStore))
                .build();

        this.twoButtonDialogNavigatorFactory.create(getActivity()).execute(data);
    }

    // for callback
    public static void handleInsufficientCoinsResult(SoloSeriesBypassDialogNavigator navigator, Boolean shouldOpenStore) {
        // Opens the store on its coin section only for a positive answer; a negative answer does
        // nothing here.
        if (shouldOpenStore) {
            navigator.storeNavigatorFactory.create(navigator.getActivity()).execute(StoreView$StoreViewContext.GET_COINS);
        }
    }
}
