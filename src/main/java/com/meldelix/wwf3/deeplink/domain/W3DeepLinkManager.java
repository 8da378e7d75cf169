/*
 * Extends W2DeepLinkManager so that profile, inventory and UX-activity navigation go through two
 * extra navigator factories, while everything else stays with the base class. The constructor
 * passes the shared dependencies to super and keeps the two extra factories in fields that the
 * overridden hooks read. Inventory and profile navigation use the same profile navigator and
 * differ only in the flag passed to execute.
 */
package com.meldelix.wwf3.deeplink.domain;

import android.os.Bundle;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.Words3UXActivityNavigatorFactory;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3DeepLinkManager extends W2DeepLinkManager {
    /**
     * Set once in the constructor and read only by the overrides below; both fields are private,
     * so the base class cannot reach them.
     */
    private Words3UXActivityNavigatorFactory words3UXActivityNavigatorFactory;
    private W3ProfileNavigatorFactory profileNavigatorFactory;

    @Inject
    public W3DeepLinkManager(ExceptionLogger exceptionLogger,
                             Words2Application application,
                             Words2UserCenter userCenter,
                             EOSManager eosManager,
                             EventBus eventBus,
                             Words2ZTrackHelper trackHelper,
                             Words2UXActivityNavigatorFactory uxActivityNavigatorFactory,
                             Words3UXActivityNavigatorFactory words3UXActivityNavigatorFactory,
                             GameNavigatorFactory gameNavigatorFactory,
                             W3ProfileNavigatorFactory profileNavigatorFactory,
                             GameCenter gameCenter,
                             RNHelper rnHelper) {
        super(exceptionLogger, application, userCenter, eosManager, eventBus, trackHelper, uxActivityNavigatorFactory, gameNavigatorFactory, gameCenter, rnHelper);
        this.words3UXActivityNavigatorFactory = words3UXActivityNavigatorFactory;
        this.profileNavigatorFactory = profileNavigatorFactory;
    }

    @Override
    protected void handleActionNavigate(Bundle extracedParams, Words2UXActivity activity) {
        // Behaves exactly like the base implementation, because it only calls super.
        super.handleActionNavigate(extracedParams, activity);
    }

    @Override
    protected void navigateToInventory(Words2UXActivity activity) {
        // Creates a new navigator for the given activity on every call and passes true, the only
        // difference from navigateToProfile.
        profileNavigatorFactory.create(activity).execute(true);
    }

    @Override
    protected void navigateToProfile(Words2UXBaseActivity activity) {
        // Passes false to the same kind of navigator that navigateToInventory uses.
        profileNavigatorFactory.create(activity).execute(false);
    }

    @Override
    protected Words2UXActivityNavigator getUXActivityNavigator(Words2UXBaseActivity activity) {
        // Replaces the base hook's result with a navigator from the Words3 factory, so base-class
        // code that asks this hook for a navigator receives this one.
        return words3UXActivityNavigatorFactory.create(activity);
    }
}
