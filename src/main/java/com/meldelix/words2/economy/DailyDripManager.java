/*
 * Grants a once-a-day coin bonus and announces it with an inline notification. A subscription to
 * the daily drip currency source delivers the amount. When the amount is positive and both init()
 * and the EOS assignment event have happened, a synchronized builder either requests the drip
 * package from the backend or emits false after local same-day checks. A successful grant credits
 * pending coins, saves the day's timestamp and shows the notification with the next coin balance.
 * Lifecycle events re-run the flow: they either replay a deferred notification or resubscribe to
 * the currency source.
 */
package com.meldelix.words2.economy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.economy.data.WFEmptyPackageProductsException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.wfframework.network.WFNetworkException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class DailyDripManager implements EventBus.IEventHandler {
    private Context context;
    private EconomyRepository economyRepository;
    private InventoryRepository inventoryRepository;
    private IUserCenter userCenter;
    private CompositeSubscription subscriptions;
    private Subscription coinBalanceSubscription;
    private Subscription currencySourceSubscription;
    /**
     * Set when a notification was deferred because it could not be shown. The next grant-flow
     * event then calls showInline instead of resubscribing.
     */
    private boolean pendingInlineDisplay;
    /**
     * Set by each positive drip amount and cleared when the notification is built;
     * showInlineNotification does nothing while it is false.
     */
    private boolean hasPendingDrip;
    /**
     * Prevents overlapping grant requests. It is set inside the synchronized builder and cleared
     * by onGrantResult or onGrantError.
     */
    private boolean grantInProgress;
    private long dripAmount;
    private EventBus eventBus;
    private ExceptionLogger exceptionLogger;
    private InventoryManager inventoryManager;
    private EconomyManager economyManager;
    private ConfigManager configManager;
    CurrencyTaxonomyHelper taxonomyHelper;

    /**
     * Both flags must be true before a positive drip amount leads to a grant request.
     */
    protected AtomicBoolean initialized = new AtomicBoolean(false);
    protected AtomicBoolean eosAssigned = new AtomicBoolean(false);

    @Inject
    public DailyDripManager(@Named("application_context") Context context,
                            EconomyRepository economyRepository,
                            EconomyManager economyManager,
                            InventoryRepository inventoryRepository,
                            InventoryManager inventoryManager,
                            IUserCenter userCenter,
                            EventBus eventBus,
                            CurrencyTaxonomyHelper currencyTaxonomyHelper,
                            ConfigManager configManager,
                            ExceptionLogger exceptionLogger) {
        this.context = context;
        this.economyRepository = economyRepository;
        this.economyManager = economyManager;
        this.inventoryRepository = inventoryRepository;
        this.inventoryManager = inventoryManager;
        this.economyRepository = economyRepository;
        this.configManager = configManager;
        this.userCenter = userCenter;
        this.eventBus = eventBus;
        // Registration happens in the constructor, so events arrive before init(). They
        // resubscribe, but they cannot lead to a grant until init() and EOS_ASSIGN_SUCCEEDED have
        // both happened.
        this.eventBus.registerEvent(new Event.Type[] {
                Event.Type.APP_FOREGROUNDED,
                Event.Type.EOS_ASSIGN_SUCCEEDED,
                Event.Type.APP_CONNECTED,
                Event.Type.APP_ON_GAMESLIST,
                Event.Type.DIALOG_DISMISSED,
        }, this);
        this.exceptionLogger = exceptionLogger;
        this.taxonomyHelper = currencyTaxonomyHelper;
        // Runs again on every grant-flow event, and each run replaces the previous currency source subscription.
        subscribeToCurrencySource();
    }

    /**
     * init() starts nothing by itself. A grant is attempted only when a drip amount is received
     * afterwards, for example after a grant-flow event resubscribes.
     */
    public void init() {
        initialized.set(true);
    }

    /**
     * Once this is false, createGrantObservable returns an empty stream. A grant stream that was
     * already built still runs, but no new one starts.
     */
    public void deinit() {
        initialized.set(false);
    }

    private void subscribeToCurrencySource() {
        // When the economy is disabled nothing subscribes, so no drip amount is ever received.
        if (economyManager.isEnabled()) {
            if (currencySourceSubscription != null) {
                // Removing a subscription from a CompositeSubscription also unsubscribes it, so
                // only the newest currency source subscription stays live.
                subscriptions.remove(currencySourceSubscription);
            }
            // Emissions are handled on an io thread, so onDripAmountReceived and
            // createGrantObservable run off the main thread. An error is swallowed and ends this
            // subscription until the next resubscribe.
            currencySourceSubscription = economyRepository.getCurrencySourceObservable(CurrencySource.DAILY_DRIP_SOURCE)
                    .subscribeOn(Schedulers.io())
                    .subscribe(dripAmount -> onDripAmountReceived(dripAmount), throwable -> {
                        // ignore the error
                    });
            addSubscription(currencySourceSubscription);
        }
    }

    private void onDripAmountReceived(Long dripAmount) {
        this.dripAmount = dripAmount;
        // A zero or negative amount is stored but leaves hasPendingDrip unchanged and requests
        // nothing.
        if (dripAmount > 0) {
            // let inline know that a drip is pending so it knows what to display
            hasPendingDrip = true;
            // if the init has happened, attempt to grant. Otherwise, this method to be called again later when init is complete
            if (initialized.get() && eosAssigned.get()) {
                // The request runs on io and its result comes back on the main thread, where the
                // notification and the flags are handled.
                addSubscription(createGrantObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> onGrantResult(b),
                                t -> onGrantError(t)));
            }
        }
    }

    private void addSubscription(Subscription subscription) {
        // Created lazily because the constructor can reach this method before any subscription
        // exists.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        subscriptions.add(subscription);
    }

    /**
     * Synchronized so that the check and the set of grantInProgress are atomic across the io
     * threads that call it. An empty result completes without reaching onGrantResult, so the flag
     * stays as the grant already running left it.
     */
    private synchronized Observable<Boolean> createGrantObservable() {
        // have to be synchronized (and not just set grantInProgress or grantComplete) due to
        // the subscription being in a background thread
        if (grantInProgress || !initialized.get()) {
            // If a grant is already running or deinit() has been called, this emits nothing and
            // sends no package request.
            return Observable.empty();
        }

        // Set before any request is built. The false paths below reach onGrantResult and the
        // backend path reaches onGrantResult or onGrantError, and those clear it.
        grantInProgress = true;

        Observable<Boolean> grantObservable;
        // A zero amount emits false, which still reaches onGrantResult and clears grantInProgress.
        if (dripAmount == 0) {
            // daily drip was not sent. Don't do any more checks
            grantObservable = Observable.just(false);
        } else {
            // only grant if the daily drip was not already granted today, unless local checks are skipped
            long startOfDay = DateUtils.getFirstSecondOfTodayinDeviceTimeInSeconds();
            // Example: with the start of day at 1000 seconds, a saved timestamp of 1000 or more
            // counts as granted today, while 999 does not.
            boolean grantedToday = economyRepository.getDailyDripTimestamp() >= startOfDay;
            // The config flag bypasses only the same-day check; the backend request is still sent
            // with the throttle id below.
            if (configManager.getBoolean("dailyDripSkipLocalChecks", false) || !grantedToday) {
                Long startOfDayLong = new Long(startOfDay);
                String defaultString = startOfDayLong.toString();
                // Without a configured value, the throttle id is the start-of-day seconds as a
                // decimal string, for example "1000", so it changes once per day.
                String throttleId = configManager.getString("dailyDripThrottleId", defaultString);
                try {
                    // getUserId may throw before any request is made. The map to applyGrant runs
                    // for each product the backend emits.
                    grantObservable = economyRepository.grantPackage("wwf2_coin_daily_drip", userCenter.getUserId(), throttleId)
                            .map(product -> applyGrant(startOfDay, product));
                } catch (UserNotFoundException e) {
                    grantObservable = Observable.just(false);
                }
            } else {
                grantObservable = Observable.just(false);
            }
        }

        return grantObservable;
    }

    /**
     * The saved timestamp is the start of the day, not the grant time, so any later check on the
     * same day finds it at or above startOfDay.
     */
    private Boolean applyGrant(long timestamp, Product product) {
        // increase the balance and save the timestamp
        inventoryManager.grantPendingCoins((long) product.quantity());
        economyRepository.setDailyDripTimestamp(timestamp);
        return true;
    }

    /**
     * Takes only the first balance emission, so each call leads to at most one
     * showInlineNotification. The io/main split keeps the UI work on the main thread.
     */
    public void showInline() {
        // hook up a temporary listener to the currency balance change
        coinBalanceSubscription = inventoryRepository.getCoinBalanceObservable()
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updatedBalance -> showInlineNotification(updatedBalance), throwable -> {
                    // ignore the error
                });
        addSubscription(coinBalanceSubscription);
    }

    private void showInlineNotification(Long updatedBalance) {
        // The bitmap is decoded on every call, even when no drip is pending and nothing is shown.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.coins_daily_bonus);

        // show only once per pending drip
        if (hasPendingDrip) {
            // Cleared before anything else so that a repeated call skips the notification. The
            // deferral branch below restores it.
            hasPendingDrip = false;
            String title = context.getString(R.string.daily_drip_title, dripAmount);
            String description = context.getString(R.string.daily_drip_description, updatedBalance);
            // Deferral happens only once in a row. Example: the first call cannot show, so it
            // defers; the next flow event calls showInline, and even if it is still blocked,
            // pendingInlineDisplay is already true, so the code falls through and shows the
            // notification.
            if (!Words2InlineNotification.canShowInlineNotif() && !pendingInlineDisplay) {
                pendingInlineDisplay = true;
                hasPendingDrip = true;
                return; // this inline notification gets displayed on the next grant flow start
            } else {
                pendingInlineDisplay = false;
            }

            // Attached to whatever activity the application reports as current at this moment.
            Words2InlineNotification notif = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), null, bitmap, title, description, null, null, null);
            notif.setClickListener(view -> onNotificationClicked());
            notif.setVisualListener(new Words2InlineNotification.VisualListener() {
                @Override
                public void onDisplayed(Words2InlineNotification inlineNotification) {
                    taxonomyHelper.trackDailyDripShow();
                }

                @Override
                public void onDismissed(Words2InlineNotification inlineNotification) {}
            });
            // Hides the close button, so the notification offers no X to dismiss it.
            notif.hideXButton();
            notif.show();
        }
    }

    private void onNotificationClicked() {
        taxonomyHelper.trackDailyDripClick();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Any other event type is ignored.
        switch (event.getEventType()) {
            case DIALOG_DISMISSED:
            case APP_FOREGROUNDED:
            case APP_CONNECTED:
            case APP_ON_GAMESLIST:
                startDailyDripGrantFlow();
                break;
            case EOS_ASSIGN_SUCCEEDED:
                // Deregistered so that only the first assignment counts. Setting the flag starts
                // nothing, so the grant waits for the next drip amount.
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                eosAssigned.set(true);
                break;
        }
    }

    public void startDailyDripGrantFlow() {
        // While a notification is deferred, the currency source is not resubscribed, so no new
        // drip amount arrives from this event.
        if (pendingInlineDisplay) {
            showInline(); // Show the inline if we've already received the drip on the backend but have not yet displayed it
        } else {
            subscribeToCurrencySource();
        }
    }

    private void onGrantResult(boolean result) {
        // only show the inline if the grant has been granted
        if (result) {
            showInline();
        }
        // Cleared after showInline returns so that another grant can be requested. The
        // notification work is asynchronous and is not awaited here.
        grantInProgress = false;
    }

    private void onGrantError(Throwable t) {
        // Status stays 0 and message stays null unless a network response is present.
        int status = 0;
        String message = null;
        if (t instanceof WFNetworkException) {
            WFNetworkException networkException = (WFNetworkException)t;
            Response r = networkException.getResponse();
            if (r != null) {
                message = r.message();
                status = r.code();
            }
        }

        // An empty-package error replaces any message with a fixed one and is also sent to the
        // exception logger.
        if (t instanceof WFEmptyPackageProductsException) {
            exceptionLogger.caughtException(t);
            message = "Empty Package Products";
        }

        // Cleared before tracking so that a failed grant does not block the next attempt.
        grantInProgress = false;

        // Log taxonomy event for error state
        taxonomyHelper.trackDailyDripGrantFailed(message, status);
    }
}
