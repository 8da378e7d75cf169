package com.meldelix.wwf3.economy;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * These events use the currency custom event.
 */
public class CurrencyTaxonomyHelper implements Words2AnalyticsConstants {

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public CurrencyTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * Family, genus and value are never set, so the event carries only counter, kingdom, phylum,
     * class and a timestamp.
     */
    public void trackProfileFrameSessionStart(String frameName) {
        // counter:      currency
        // kingdom:      profile_frames
        // phylum:       <frame name>
        // class:        session_start
        // family:       n/a
        // genus:        n/a
        // value:        n/a
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("profile_frames")
                .phylum(frameName)
                .clazz("session_start")
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(trackEvent);
    }

    /**
     * Cost goes to genus and quantity to value, both as decimal strings. For example, cost 50 and
     * quantity 2 send genus "50" and value "2".
     */
    public void trackSpendItemFailure(String currencyName, String source, int quantity, int cost) {
        // counter:      currency
        // kingdom:      inventory
        // phylum:       <currency>
        // class:        <source>
        // family:       spend_fail
        // genus:        <cost>
        // value:        <quantity>
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("inventory")
                .phylum(currencyName)
                .family("spend_fail")
                .clazz(source)
                .genus(String.valueOf(cost))
                .value(String.valueOf(quantity))
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(trackEvent);
    }

    /**
     * The daily drip offer was shown.
     */
    public void trackDailyDripShow() {
        // counter: currency, kingdom: daily_drip, phylum: view
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("daily_drip")
                .phylum("view")
                .includeTimestamp(true)
                .build());
    }

    /**
     * The daily drip offer was tapped.
     */
    public void trackDailyDripClick() {
        // counter: currency, kingdom: daily_drip, phylum: click
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("daily_drip")
                .phylum("click")
                .includeTimestamp(true)
                .build());
    }

    /**
     * Granting the daily drip failed; the message goes to class and the status to value.
     */
    public void trackDailyDripGrantFailed(String message, int status) {
        // counter: currency, kingdom: daily_drip, phylum: grant_fail, class: <message>, value: <status>
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("daily_drip")
                .phylum("grant_fail")
                .clazz(message)
                .value(String.valueOf(status))
                .includeTimestamp(true)
                .build());
    }

    // Store events: counter "currency", kingdom "store"; the phylum names the action, the class
    // where the store was opened from (or the mini store), the family the package or item, the
    // genus a detail and the value a count or result.

    private void trackStore(String phylum, String clazz, String family, String genus, String value) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("store")
                .phylum(phylum)
                .clazz(clazz)
                .family(family)
                .genus(genus)
                .value(value)
                .includeTimestamp(true)
                .build());
    }

    private static String context(com.meldelix.words2.store.view.StoreView$StoreViewContext storeViewContext) {
        return storeViewContext == null ? null : storeViewContext.getZTrackString();
    }

    private static String source(boolean miniStore) {
        return miniStore ? "mini_store" : "store";
    }

    private static String packageId(com.meldelix.wfframework.economy.Package pkg) {
        return pkg == null ? null : pkg.packageIdentifier();
    }

    public void trackStoreViewed(com.meldelix.words2.store.view.StoreView$StoreViewContext storeViewContext, com.meldelix.wfframework.inventory.InventoryItemType itemType) {
        trackStore("view", context(storeViewContext), itemType == null ? null : itemType.getKey(), null, null);
    }

    public void trackStoreViewed(com.meldelix.words2.store.view.StoreView$StoreViewContext storeViewContext, com.meldelix.wfframework.economy.StoreTabEnum tab) {
        trackStore("view", context(storeViewContext), tab == null ? null : tab.getZTrackString(), null, null);
    }

    public void trackStoreTabSwitch(com.meldelix.words2.store.view.StoreView$StoreViewContext storeViewContext, com.meldelix.wfframework.economy.StoreTabEnum tab) {
        trackStore("tab_switch", context(storeViewContext), tab == null ? null : tab.getZTrackString(), null, null);
    }

    public void trackStoreClosed(boolean miniStore, com.meldelix.wfframework.inventory.InventoryItemType itemType) {
        trackStore("close", source(miniStore), itemType == null ? null : itemType.getKey(), null, null);
    }

    public void trackPackageSelected(boolean bundle, com.meldelix.wfframework.economy.Package pkg) {
        trackStore("package_select", bundle ? "bundle" : "package", packageId(pkg), null, null);
    }

    public void trackPackageToggle(com.meldelix.words2.store.view.StoreView$StoreViewContext storeViewContext, com.meldelix.wfframework.economy.Package pkg, boolean enabled) {
        trackStore("package_toggle", context(storeViewContext), packageId(pkg), null, enabled ? "on" : "off");
    }

    public void trackConfirmBuyClicked(boolean miniStore, com.meldelix.wfframework.economy.Package pkg) {
        trackStore("confirm_buy", source(miniStore), packageId(pkg), null, null);
    }

    public void trackConfirmNotNowClicked(boolean miniStore, com.meldelix.wfframework.economy.Package pkg) {
        trackStore("confirm_not_now", source(miniStore), packageId(pkg), null, null);
    }

    /**
     * The result string comes from the purchase result, for example a success or a failure reason.
     */
    public void trackPurchaseResult(boolean miniStore, com.meldelix.wfframework.economy.Package pkg, String result) {
        trackStore("purchase_result", source(miniStore), packageId(pkg), null, result);
    }

    public void trackCurrencyBuyCoinsClick(com.meldelix.words2.store.view.StoreView$StoreViewContext storeViewContext, com.meldelix.wfframework.economy.Package pkg) {
        trackStore("buy_coins_click", context(storeViewContext), packageId(pkg), null, null);
    }

    public void trackCurrencyOutOfCoinsView(com.meldelix.words2.store.view.StoreView$StoreViewContext storeViewContext, com.meldelix.wfframework.economy.Package pkg) {
        trackStore("out_of_coins_view", context(storeViewContext), packageId(pkg), null, null);
    }

    public void trackOfflinePurchaseAttempt() {
        trackStore("offline_purchase_attempt", null, null, null, null);
    }

    /**
     * How many of the item the user holds now.
     */
    public void trackInventoryBalance(com.meldelix.wfframework.inventory.InventoryItemType itemType, long balance) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("inventory")
                .phylum(itemType == null ? null : itemType.getKey())
                .clazz("balance")
                .value(String.valueOf(balance))
                .includeTimestamp(true)
                .build());
    }
}
