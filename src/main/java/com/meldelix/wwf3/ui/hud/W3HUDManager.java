/*
 * Relays HUD navigation events: onNavigateViaHUD pushes true to subscribers of
 * getNavigateViaHUDObservable.
 */
package com.meldelix.wwf3.ui.hud;

import com.jakewharton.rxrelay.PublishRelay;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class W3HUDManager
{
    /**
     * A publish relay delivers only to current subscribers, so later subscribers miss earlier
     * events.
     */
    private PublishRelay<Boolean> navigateViaHUDRelay = PublishRelay.create();

    @Inject
    public W3HUDManager()
    {
    }

    public Observable<Boolean> getNavigateViaHUDObservable()
    {
        return navigateViaHUDRelay.asObservable();
    }

    public void onNavigateViaHUD()
    {
        navigateViaHUDRelay.call(true);
    }
}
