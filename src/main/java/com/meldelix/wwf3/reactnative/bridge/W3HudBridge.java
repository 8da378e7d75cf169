/*
 * Opens the player's own profile when the React Native side calls showMyProfile, then resolves the
 * promise with null. The work goes through UIUtils.runOnUIThreadImmediate, so the navigator is
 * built from the current activity on the UI thread, and the promise is settled only after the
 * navigator's execute call returns.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.hud.domain.W2HudBridge;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;

import javax.inject.Inject;

public class W3HudBridge extends W2HudBridge
{
    private W3ProfileNavigatorFactory profileNavigatorFactory;
    private Words2Application application;

    @Inject
    public W3HudBridge(W3ProfileNavigatorFactory profileNavigatorFactory, Words2Application application)
    {
        this.profileNavigatorFactory = profileNavigatorFactory;
        this.application = application;
    }

    @Override
    public void showMyProfile(final Promise promise)
    {
        UIUtils.runOnUIThreadImmediate(() -> openProfile(promise));
    }

    private void openProfile(Promise promise)
    {
        // The cast throws ClassCastException if the current activity is not the wwf3 base activity
        // subclass.
        profileNavigatorFactory.create((com.meldelix.wwf3.common.Words2UXBaseActivity) application.getCurrentActivity()).execute(null);
        promise.resolve(null);
    }
}
