/*
 * Runs the last step of the logout chain: once the user center logout returns, it resets per-user
 * state across the app and then hands control back to the activity. The error path and the success
 * path run the same sequence, and the error path first reports an IllegalStateException tagged
 * with this step. The sequence broadcasts EOS_RESET_CONFIGS, leaves the current game, resets
 * session-level state in many managers, shuts down the gameboard delegates, and ends with two
 * calls on the activity.
 */
package com.meldelix.wwf3.common;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.wwf3.DaggerWords3DxComponent;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

final class LogoutUserCenterCallback implements AppModelCallback<Void> {
    final Words2UXBaseActivity activity;

    LogoutUserCenterCallback(Words2UXBaseActivity words2UXBaseActivity) {
        this.activity = words2UXBaseActivity;
    }

    public final void onError(AppModelErrorCode errorCode, String errorMessage) {
        Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_USER_CENTER_LOGOUT_ERROR: " + errorMessage));
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_RESET_CONFIGS));
        // The Words2 component is looked up once and reused for most managers; the Words3
        // component is fetched again and cast for each of its two managers.
        Words2DxComponent w2dxComponent = W2ComponentProvider.get();
        w2dxComponent.provideWFPerformanceMetricsManager().logout();
        Words2Application.getInstance().getGameCenter().exitCurrentGame();
        Words2Application.getInstance().getAppIconBadgeManager().resetBadgeCount();
        Words2Application.getInstance().getAuthManager().resetAuthSession();
        Words2Application.getInstance().getFastModeManager().onLogout();
        w2dxComponent.provideReferralsManager().logout();
        w2dxComponent.provideDependencyManager().onLogout();
        ((DaggerWords3DxComponent) W3ComponentProvider.get()).provideWords2EconomyManager().onLogout();
        ((DaggerWords3DxComponent) W3ComponentProvider.get()).provideWords2DependencyManager().onLogout();
        w2dxComponent.provideDependencyRepository().onLogout();
        w2dxComponent.provideDeepLinkManager().logout();
        w2dxComponent.providePopUpManager().onLogout();
        w2dxComponent.provideLapsedUserManager().onLogout();
        w2dxComponent.provideGdprRepository().logout();
        Words2Application.getInstance().getRequestFreshnessService().onLogout();
        // The four gameboard delegates are shut down only after every manager has had its logout
        // hook called.
        w2dxComponent.provideGameboardInterstitialDelegate().shutdown();
        w2dxComponent.provideGameboardDataDelegate().shutdown();
        w2dxComponent.provideGameboardChatDelegate().shutdown();
        w2dxComponent.provideGameboardLifecycleDelegate().shutdown();
        // These two activity calls must stay last: launchActivityPostDeauthorization clears the
        // process-wide deauthorization flag, starts the launch activity and finishes this
        // activity, so any reset placed after it would run against a finishing screen.
        this.activity.onLogoutActionsFinished();
        this.activity.launchActivityPostDeauthorization();
    }

    public final void onComplete(Void data) {
        // Same sequence as onError, without the exception report; any step added to or removed
        // from one path needs the same change in the other, or logout will reset different state
        // depending on whether the user center call failed.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_RESET_CONFIGS));
        Words2DxComponent w2dxComponent = W2ComponentProvider.get();
        w2dxComponent.provideWFPerformanceMetricsManager().logout();
        Words2Application.getInstance().getGameCenter().exitCurrentGame();
        Words2Application.getInstance().getAppIconBadgeManager().resetBadgeCount();
        Words2Application.getInstance().getAuthManager().resetAuthSession();
        Words2Application.getInstance().getFastModeManager().onLogout();
        w2dxComponent.provideReferralsManager().logout();
        w2dxComponent.provideDependencyManager().onLogout();
        ((DaggerWords3DxComponent) W3ComponentProvider.get()).provideWords2EconomyManager().onLogout();
        ((DaggerWords3DxComponent) W3ComponentProvider.get()).provideWords2DependencyManager().onLogout();
        w2dxComponent.provideDependencyRepository().onLogout();
        w2dxComponent.provideDeepLinkManager().logout();
        w2dxComponent.providePopUpManager().onLogout();
        w2dxComponent.provideLapsedUserManager().onLogout();
        w2dxComponent.provideGdprRepository().logout();
        Words2Application.getInstance().getRequestFreshnessService().onLogout();
        w2dxComponent.provideGameboardInterstitialDelegate().shutdown();
        w2dxComponent.provideGameboardDataDelegate().shutdown();
        w2dxComponent.provideGameboardChatDelegate().shutdown();
        w2dxComponent.provideGameboardLifecycleDelegate().shutdown();
        this.activity.onLogoutActionsFinished();
        this.activity.launchActivityPostDeauthorization();
    }
}
