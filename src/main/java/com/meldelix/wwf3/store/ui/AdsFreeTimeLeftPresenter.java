/*
 * Supplies the store's ad-free row with its remaining-time label and text colour, both taken from
 * getRemainingAdsFreeTime. That method subtracts the server-adjusted clock from the ADS_FREE
 * inventory item's expiry and clamps the result at 0. getNumOfDaysString turns the remaining
 * milliseconds into a localized string. getTextColor switches to a warning colour once the whole
 * days left fall to the configured threshold.
 */
package com.meldelix.wwf3.store.ui;

import android.text.format.DateUtils;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words3.R;
import com.meldelix.wwf3.store.domain.W3AdsFreeCooldownEOSConfig;

import javax.inject.Inject;

public class AdsFreeTimeLeftPresenter extends RecyclerViewPresenter<Void> implements AdsFreeTimeLeftViewHolder$Presenter {

    private InventoryManager inventoryManager;

    private ServerTimeProvider serverTimeProvider;

    private UIStringFactory uiStringFactory;

    private EventBus eventBus;

    private W3AdsFreeCooldownEOSConfig adsFreeCooldownConfig;

    @Inject
    public AdsFreeTimeLeftPresenter(InventoryManager inventoryManager,
                                    ServerTimeProvider serverTimeProvider,
                                    W3AdsFreeCooldownEOSConfig adsFreeCooldownConfig,
                                    EventBus eventBus,
                                    UIStringFactory uiStringFactory) {
        super(AdsFreeTimeLeftViewHolder.class);
        this.inventoryManager = inventoryManager;
        this.uiStringFactory = uiStringFactory;
        this.eventBus = eventBus;
        this.adsFreeCooldownConfig = adsFreeCooldownConfig;
        this.serverTimeProvider = serverTimeProvider;
    }

    @Override
    public UIString getNumOfDaysString() {
        // Despite its name, this holds the remaining milliseconds, not an end timestamp.
        long adsFreeEndTime = getRemainingAdsFreeTime();
        if (adsFreeEndTime > 0) {
            // Anything under a day, such as 5 hours, shows the fixed one-day-left text rather than
            // a rounded abbreviation.
            if (adsFreeEndTime < DateUtils.DAY_IN_MILLIS) {
                String timeLeft = mContext.getString(R.string.one_day_left);
                return uiStringFactory.create(R.string.time_remaining_counter, timeLeft);
            }

            String timeLeft = Localize.createLocalizedAbbreviatedTimeRoundedUp(mContext, false, adsFreeEndTime);
            return uiStringFactory.create(R.string.time_remaining_counter, timeLeft);
        }

        // Reached when the item is missing, has no expiry or has run out, since the remaining time
        // is then 0.
        return uiStringFactory.create(R.string.time_expired);
    }

    @Override
    public int getTextColor() {
        long adsFreeEndTime = getRemainingAdsFreeTime();
        // Integer division floors to whole days: 2.5 days left gives 2, which with a threshold of
        // 3 picks the warning colour. A remaining time of 0 always uses the normal colour.
        if (adsFreeEndTime > 0  && (adsFreeEndTime / DateUtils.DAY_IN_MILLIS <= adsFreeCooldownConfig.getDaysBeforeWarning())) {
            return R.color.store_time_left_warning_description;
        }

        return R.color.store_time_left_description;
    }

    /**
     * Get the remaining time or 0 if ads free has expired.
     */
    public long getRemainingAdsFreeTime() {
        long remainingTime = 0;

        // Both the item and a non-null expiry are needed; otherwise the result stays 0. For
        // example, an expiry of 10:00 and an adjusted now of 09:00 give 3,600,000 ms.
        if (inventoryManager.hasItem(InventoryItemType.ADS_FREE) && inventoryManager.getInventoryItem(InventoryItemType.ADS_FREE).expiry() != null) {
            remainingTime = inventoryManager.getInventoryItem(InventoryItemType.ADS_FREE).expiry().getTime() - serverTimeProvider.getClientServerAdjustedTime();
        }

        return (remainingTime > 0) ? remainingTime : 0;
    }
}
