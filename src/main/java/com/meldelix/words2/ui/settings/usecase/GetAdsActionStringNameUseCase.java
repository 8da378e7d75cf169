/*
 * Chooses the remove-ads settings text when subscribed. It gives the no-ads-purchased string if
 * the economy manager reports the no-ads purchase or the application says ads should not be shown,
 * and the active store button string otherwise.
 */
package com.meldelix.words2.ui.settings.usecase;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The remove-ads row's action text: "no ads purchased" once ads are gone (bought or earned),
 * else the store button's label.
 */
public class GetAdsActionStringNameUseCase extends UseCase<String, Void> {

    private final Context context;
    private final Words2Application application;

    @Inject
    public GetAdsActionStringNameUseCase(@Named("application_context") Context context, Words2Application application, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.context = context;
        this.application = application;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void unused) {
        // defer re-reads both flags on each subscription instead of once at build time. Example:
        // hasNoAdsIAP() false and shouldShowAds() true gives store_button_active; flipping
        // shouldShowAds() to false gives no_ads_purchased.
        return Observable.defer(() -> Observable.just(
            application.getOldEconomyManager().hasNoAdsIAP() || !application.shouldShowAds()
                ? context.getString(R.string.no_ads_purchased)
                : context.getString(R.string.store_button_active)));
    }
}
