/*
 * Opens the store for a given store view context once connectivity and the frames-store gate allow
 * it. execute checks that the activity is still present, then checks connectivity, sending offline
 * users to the offline dialog navigator, then calls canNavigateToStoreContext. When all pass, it
 * either switches the host activity to its store page and dispatches an event naming the tab, or
 * starts StoreActivity with the context name and optional tab as extras. setStoreTabContext has to
 * be called before execute for the tab choice to apply, and the value stays on this instance
 * across calls.
 */
package com.meldelix.words2.store.navigator;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.navigators.OfflineDialogNavigatorFactory;
import com.meldelix.words2.store.view.StoreActivity;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.Words2UXActivity;

import javax.inject.Inject;

@AutoFactory
public class StoreNavigator extends BaseNavigator<StoreView$StoreViewContext> {
    private final EconomyManager economyManager;
    private final EventBus eventBus;
    private final Words2ConnectivityManager connectivityManager;
    /**
     * Optional tab chosen by the caller; null means no tab extra is sent and the inline path falls
     * back to the premium tab. It is never reset by execute, so later calls reuse it.
     */
    private StoreTabEnum storeTabContext;
    private final OfflineDialogNavigatorFactory offlineDialogNavigatorFactory;

    @Inject
    public StoreNavigator(Words2UXBaseActivity activity, @Provided EconomyManager economyManager, @Provided EventBus eventBus, @Provided Words2ConnectivityManager connectivityManager, @Provided OfflineDialogNavigatorFactory offlineDialogNavigatorFactory) {
        super(activity);
        this.economyManager = economyManager;
        this.eventBus = eventBus;
        this.connectivityManager = connectivityManager;
        this.offlineDialogNavigatorFactory = offlineDialogNavigatorFactory;
    }

    /**
     * Only CHOOSE_FRAME is gated, and it passes only when the economy manager allows the profile
     * frames store; every other context returns true. Example: CHOOSE_FRAME with the frames store
     * off returns false, and execute then does nothing at all.
     */
    public boolean canNavigateToStoreContext(StoreView$StoreViewContext storeViewContext) {
        if (!storeViewContext.equals(StoreView$StoreViewContext.CHOOSE_FRAME) ||
                economyManager.canShowProfileFramesStore()) {
            return true;
        }
        return false;
    }

    public void setStoreTabContext(StoreTabEnum storeTabContext) {
        this.storeTabContext = storeTabContext;
    }

    @Override
    public void execute(StoreView$StoreViewContext data) {
        Words2UXBaseActivity activity = getActivity();
        // getActivity may return null, in which case the call has no effect.
        if (activity != null) {
            if (connectivityManager.isConnected()) {
                if (canNavigateToStoreContext(data)) {
                    boolean showInlineWithTabs = false;
                    // The inline path needs all three conditions: the host is a Words2UXActivity
                    // (the casts below depend on it), it is not on the game board, and the store
                    // tab feature is enabled.
                    if (activity instanceof Words2UXActivity && !((Words2UXActivity) activity).isOnGameboard() && economyManager.isStoreTabEnabled()) {
                        showInlineWithTabs = true;
                    }

                    //Outside of a game with the store tab enabled, show the store tab inline.
                    if (showInlineWithTabs) {
                        ((Words2UXActivity) activity).setStoreViewTabContext(storeTabContext);
                        ((Words2UXActivity) activity).setPage(3, true);
                        // The tab context is handed to the activity before the page switch; the
                        // event tab defaults to premium when none was chosen, so null gives
                        // SHOW_PREMIUM_TAB and COINS gives SHOW_COINS_TAB.
                        StoreTabEnum tabToShow = storeTabContext != null ? storeTabContext : StoreTabEnum.PREMIUM;
                        Event.Type eventType;
                        switch (tabToShow) {
                            case COINS:
                                eventType = Event.Type.SHOW_COINS_TAB;
                                break;
                            case POWERUP:
                                eventType = Event.Type.SHOW_POWER_UPS_TAB;
                                break;
                            // Any other tab value, including PREMIUM itself, maps to the premium
                            // tab event.
                            default:
                                eventType = Event.Type.SHOW_PREMIUM_TAB;
                                break;
                        }
                        eventBus.dispatchEvent(new Event(eventType));
                    } else { //otherwise show the store via the store activity.
                        Intent intent = new Intent(activity, StoreActivity.class);
                        // FLAG_ACTIVITY_SINGLE_TOP reuses a StoreActivity already at the top of
                        // the task instead of stacking a second copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // The context travels as its enum name string, so the receiving side has
                        // to map it back using the same constant names.
                        intent.putExtra("store_context", data.name());

                        if (storeTabContext != null) {
                            // The tab is put as an enum (Serializable) extra, unlike the context,
                            // which is sent as a string; the extra is omitted entirely when no tab
                            // was chosen.
                            intent.putExtra("store_tab_context", storeTabContext);
                        }

                        activity.startActivity(intent);
                    }
                }
            } else {
                // Offline: the offline dialog is shown instead and no store navigation happens; it
                // receives null as its data.
                offlineDialogNavigatorFactory.create(activity).execute(null);
            }
        }
    }
}
