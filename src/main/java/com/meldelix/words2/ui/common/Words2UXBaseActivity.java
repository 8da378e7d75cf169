/*
 * Base activity for the app's screens, with several shared duties. Its lifecycle methods keep a
 * process-wide count of started activities to detect the app opening and closing, register the
 * current activity, and resume or pause banner ads. Confirmation dialogs are limited to one at a
 * time through mCustomDialogBeingShown, which the listener classes clear when a button is pressed
 * or the dialog is canceled. A deauthorization broadcast starts a logout chain: a background
 * thread runs step A, and callbacks advance through steps B and C to step D, which resets managers
 * and relaunches the launch screen. Subclasses supply the root fragment and override the empty
 * dialog, ad and friends hooks.
 */
package com.meldelix.words2.ui.common;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.crashlytics.android.Crashlytics;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.permissions.domain.PermissionGrantResultEvent;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.ActivityManager.ActivityIdentifier;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.ui.addwords.Words2UXAddWordsActivity;
import com.meldelix.words2.ads.ui.IBannerAd;
import com.meldelix.words2.ui.ads.WebAdView;
import com.meldelix.words2.ui.chat.Words2UXChatActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.header.HeaderWithBack$HeaderWithBackSwipeDismissListener;
import com.meldelix.words2.ui.dictionary.Words2UXDictionaryActivity;
import com.meldelix.words2.game.ui.Words2BaseGameFragment;
import com.meldelix.words2.game.ui.Words2GLSurfaceView;
import com.meldelix.words2.ui.game.IWords2GameboardListener;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.words2.ui.nativeads.NativeAdView;
import com.meldelix.words2.store.view.StoreActivity;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ZadeStartupEventHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class Words2UXBaseActivity extends FragmentActivity implements HeaderWithBack$HeaderWithBackSwipeDismissListener, NewAlertDialogFragment.INewAlertDialogFragmentListener, IWords2GameboardListener {

    public static final String ZADE_TAG = Words2UXBaseActivity.class.getSimpleName() + "(ZADE)";
    /**
     * Count of started but not yet stopped instances across every subclass. onStart treats a
     * change from 0 to 1 as the app coming to the foreground, and onStop treats a change from 1 to
     * 0 as the app leaving.
     */
    private static int sActivitiesRunning = 0;

    /**
     * Every fragment attached to this activity. Access is synchronized on the list itself, and
     * dead references are pruned lazily by getAllFragments.
     */
    private final List<WeakReference<Fragment>> mFragments = new ArrayList<>();
    /**
     * Set in onDestroy and returned by the isDestroyed override in place of the platform's own
     * state.
     */
    private boolean mDestroyed = false;
    /**
     * True between onResume and onPause, and cleared again in onDestroy.
     */
    private boolean mIsRunning = false;

    // Used by the customDialog to prevent us from opening multiple dialog's on top of each other
    Dialog mCustomDialogBeingShown = null;
    /**
     * When true, dispatchTouchEvent consumes every touch before any view sees it.
     */
    private boolean mDiscardTouchEvents = false;

    /**
     * Static, so a deauthorization seen by one activity makes activities created later finish in
     * onCreate. It is set in onUserDeauthorized and cleared near the end of step D.
     */
    public static boolean sUserWasDeauthorized = false;

    /**
     * Request code used when showChat starts the chat activity for a result.
     */
    public static final int CHAT_ACTIVIY_CODE = 9;

    protected IBannerAd mBannerView = null;
    protected ViewGroup mAdContainer = null;
    protected ViewGroup mAdContainerParent = null;
    private String mAdSlotName = null;
    protected CompositeSubscription mCompositeSubscription;
    /**
     * Set when createBannerViews builds the web banner, and blocks building another. It is cleared
     * on destroy, on resume when ads are off, and after a no-ads purchase.
     */
    boolean mAdsStarted = false;
    /**
     * Decides whether onResume calls onBannerAdViewsShown. hideBannerAdViews clears it and
     * showBannerAdViews sets it again.
     */
    private boolean mShouldRequestAds = true;
    /**
     * Handler registered for the ad manager's started event when banners are requested before that
     * manager has started.
     */
    private ZadeStartupEventHandler mZadeStartupEventHandler = null;
    /**
     * Guards updateFriendsPlayingAndBadge so only one featured-friends request runs at a time;
     * FeaturedFriendsCallback resets it.
     */
    AtomicBoolean mUpdatingFriends = new AtomicBoolean();

    protected TheirProfileNavigator mTheirProfileNavigator;

    /**
     * Supplies the root fragment that loadInitialFragment adds when none exists yet.
     */
    protected abstract Words2UXBaseFragment newFragment();

    @Override
    public void onResume() {
        super.onResume();
        // Makes the hardware volume keys control the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Words2Application.getInstance().setCurrentActivity(this);
        W2ComponentProvider.get().provideFacebookManager().activateApp(this);

        // After migration, if ads are no longer wanted, this removes any banner left from before
        // and clears mAdsStarted.
        if (Words2Application.getInstance().isMigrationComplete() && !Words2Application.getInstance().shouldShowAds()) {
            destroyBannerAdViews(false);
            mAdsStarted = false;
        }
        mIsRunning = true;
        W2ComponentProvider.get().provideWords2StoreManager().checkShouldShowErrorDialogOnResume();

        // Resumes the banner only when banners were not explicitly hidden through
        // hideBannerAdViews.
        if (mShouldRequestAds) {
            onBannerAdViewsShown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the app's current activity; the next activity to resume sets it again.
        Words2Application.getInstance().setCurrentActivity(null);
        mIsRunning = false;
        // Stops the banner and detaches its container while the activity is not in front.
        onBannerAdViewsHidden(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The pre-increment compares the new count, so only the first activity to start runs the
        // foreground work. For example, with one activity started, launching a second raises the
        // count to 2 and skips this block.
        if (++sActivitiesRunning == 1) {
            WordOfTheDayController.onStartAppWordOfTheDay(this);
            AlarmScheduler.descheduleLeaderboardNotification(this);
            Words2Application.getInstance().getOldEconomyManager().getHelper().reenableTimers();

            Words2UserPreferences preferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
            // An open marker greater than the close marker means the previous open was not matched
            // by the close that onStop records, and that is counted as a bad start.
            if (preferences.getAppOpened() > preferences.getAppClosed()) {
                Words2ZTrackHelper.getInstance().countBadStart();
            }
            // The open is recorded after the check, so the comparison sees the previous session's
            // values.
            preferences.setAppOpened();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs only when the last started activity stops and the count drops back to 0, pairing
        // with the foreground block in onStart.
        if (--sActivitiesRunning == 0) {
            WordOfTheDayController.onStopAppWordOfTheDay(this);
            Words2Application.getInstance().getOldEconomyManager().getHelper().disableTimers();
            Words2Application.getInstance().getUserCenter().getUserPreferences().setAppClosed();
            W2ComponentProvider.get().provideEntryNotifManager().resetEntryNotificationSession();
            Words2Application.getInstance().getUserCenter().saveFBAppFriendsToUserPrefs();
        }
    }

    /**
     * Lets the activity swallow all touch events while it must prevent user interaction
     * @param discard - boolean to specify if we want to discard the touch events or not
     */
    public void setDiscardTouchEvents(boolean discard) {
        this.mDiscardTouchEvents = discard;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true reports the event as handled, so no view receives it.
        if (mDiscardTouchEvents) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Overload that takes the orientation choice. The plain onCreate calls it with true; a
     * subclass can call it with false to allow rotation. mCompositeSubscription only exists after
     * this runs.
     */
    protected void onCreate(Bundle savedInstanceState, boolean restrictToPortraitMode) {
        super.onCreate(savedInstanceState);
        mCompositeSubscription = new CompositeSubscription();
        // The portrait lock applies on phones and small tablets only; other tablets keep free
        // orientation even when the lock is requested.
        if (restrictToPortraitMode && (!Words2Application.getInstance().isTablet() || Words2Application.getInstance().isSmallTablet())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        UIUtils.setStatusBarColor(this, R.color.status_bar_color);
        // Paired with unregisterReceiver in onDestroy; the receiver listens for the app's
        // unauthorized-access action.
        registerReceiver(mDeauthReceiver, new IntentFilter(Words2Application.getInstance().getUnauthorizedAccessAction()));
        // An activity created after a deauthorization closes at once, unless the subclass opts out
        // through blockAutoFinishOnUserDeauthorized.
        if (!blockAutoFinishOnUserDeauthorized() && sUserWasDeauthorized) {
            this.finish();
        }

        // Query the manager so its singleton instance gets created
        InlineNotificationManager.getInstance(this);

        mTheirProfileNavigator = new TheirProfileNavigator(this);
    }

    /**
     * The lint suppression covers the missing direct super call; the overload it calls invokes
     * super.onCreate itself.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, true);
    }

    protected Words2UXBaseFragment getTopFragment() {
        // Casts whatever fragment occupies the container, or returns null when the container is
        // empty.
        return (Words2UXBaseFragment) getSupportFragmentManager().findFragmentById(getFragmentContainerId());
    }



    protected void loadInitialFragment() {
        // The tag lookup stops a recreated activity, whose fragment manager restored the root
        // fragment, from adding a second root.
        if (getRootFragment() == null) {
            Words2UXBaseFragment initialFragment = newFragment();
            getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), initialFragment, getRootFragmentTag()).commit();
            // Run the commit right away so the root fragment is in place
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    private String getRootFragmentTag() {
        // The tag is unique per subclass; an activity whose simple name is FooActivity gets
        // "FooActivity-RootFragment".
        return getClass().getSimpleName() + "-RootFragment";
    }

    protected Words2UXBaseFragment getRootFragment() {
        return (Words2UXBaseFragment) getSupportFragmentManager().findFragmentByTag(getRootFragmentTag());
    }

    @Override
    public void onDestroy() {
        // Ads, dialogs, the receiver and the Rx subscriptions are torn down before super.onDestroy
        // runs.
        destroyBannerAdViews(false);
        mAdsStarted = false;
        DialogMvpManager.getInstance().cleanup();
        unregisterReceiver(mDeauthReceiver);
        mDestroyed = true;
        mIsRunning = false;
        // Unsubscribing the composite also ends every subscription added through
        // registerSubscription.
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean isDestroyed() {
        return mDestroyed;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Weak references so attached fragments can still be collected; stale entries are dropped in getAllFragments
        synchronized (mFragments) {
            mFragments.add(new WeakReference<Fragment>(fragment));
        }
    }

    public int getFragmentContainerId() {
        // The default container is the window's content view. getTopFragment, loadInitialFragment,
        // showFragment and dismissFragment all use this id.
        return android.R.id.content;
    }


    public int getActivityLayoutId() {
        return R.layout.fragment_container_activity;
    }

    protected void showFragment(Words2UXBaseFragment fragment, int animIn, int animOut) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // An animation id of -1 means no custom animation; the one-argument overload passes -1 for
        // both.
        if (animIn != -1 && animOut != -1) {
            ft.setCustomAnimations(animIn, animOut);
        }
        // commitAllowingStateLoss lets this run even after state has been saved, although then the
        // change may not survive a restore. executePendingTransactions applies it immediately.
        ft.add(getFragmentContainerId(), fragment).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    protected void showFragment(Words2UXBaseFragment fragment) {
        showFragment(fragment, -1, -1);
    }

    protected void dismissFragment(Words2UXBaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onBackPressed() {
        try {
            // The top fragment gets the back press first; fall back to the default if it doesn't handle it
            Words2UXBaseFragment topFragment = getTopFragment();
            if (topFragment == null || !topFragment.onBackPressed()) {
                super.onBackPressed();
            }
        } catch (IllegalStateException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    public static boolean isAppOpen() {
        // True while at least one instance is between onStart and onStop.
        return sActivitiesRunning > 0;
    }

    private List<android.support.v4.app.Fragment> getAllFragments() {
        List<Fragment> fragments = new ArrayList<>();
        List<WeakReference<Fragment>> stale = new ArrayList<>();
        // Retrieve the fragments from the weak list, keeping track of the empty ones so
        // we can cleanup and finally return a list of them.
        synchronized (mFragments) {
            for (WeakReference<Fragment> next : mFragments) {
                Fragment fragment = next.get();
                if (fragment != null) {
                    fragments.add(fragment);
                } else {
                    stale.add(next);
                }
            }
            // Removing cleared references keeps the list from growing with entries for collected
            // fragments.
            mFragments.removeAll(stale);
        }
        // Returns strong references in a new list, so callers iterate outside the lock.
        return fragments;
    }

    @Override
    public void onPositiveButtonClicked(int btnId, final String text) {
        // Just forward events to registered fragments
        for (Fragment fragment: getAllFragments()) {
            // Fragments that do not implement the listener are skipped; delivery follows
            // attachment order. The three methods below do the same.
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onPositiveButtonClicked(btnId, text);
            }
        }
    }

    @Override
    public void onNeutralButtonClicked(int btnId, String text) {
        // Just forward events to registered fragments
        for (Fragment fragment: getAllFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onNeutralButtonClicked(btnId, text);
            }
        }
    }

    @Override
    public void onNegativeButtonClicked(int btnId, String text) {
        // Just forward events to registered fragments
        for (Fragment fragment: getAllFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onNegativeButtonClicked(btnId, text);
            }
        }
    }

    @Override
    public void onDialogCanceled(int btnId) {
        // Just forward events to registered fragments
        for (Fragment fragment: getAllFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onDialogCanceled(btnId);
            }
        }
    }

    /**
     * Same as the overload below with no listener.
     */
    public void handleCreateGameErrorPopups(AppModelErrorCode errorCode, String errorMessage) {
        handleCreateGameErrorPopups(errorCode, errorMessage, null);
    }

    /**
     * Maps the create-game error code to a cancelable confirmation dialog with its own dialog id.
     * Only the fallback branch attaches the caller's listener, so for the four named codes the
     * listener is not notified.
     */
    public void handleCreateGameErrorPopups(AppModelErrorCode errorCode, String errorMessage, final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener) {
        if (errorCode == AppModelErrorCode.UserNotFound) {
            showConfirmationDialog(53, 0, new BasicConfirmationDialogData(this,
                    getString(R.string.create_username_not_found_title), null, 0, errorMessage, getString(R.string.common_dialog_ok), null),
                    true);
        } else if (errorCode == AppModelErrorCode.TooManyGames) {
            showConfirmationDialog(57, 0, new BasicConfirmationDialogData(this,
                    getString(R.string.dialog_error), null, 0, errorMessage, getString(R.string.common_dialog_ok), null),
                    true);

        } else if (errorCode == AppModelErrorCode.TooManyOfflineGames) {
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");
            showConfirmationDialog(71, 0, new BasicConfirmationDialogData(this,
                    getString(R.string.dialog_error), null, 0, errorMessage, getString(R.string.common_dialog_ok), null),
                    true);
        } else if (errorCode == AppModelErrorCode.CoachRetired) {
            // The retired-coach case is the only two-button dialog, and it takes its message from
            // config instead of errorMessage.
            int actionStringResId = R.string.create_solo_play_game;
            int dismissStringResId = R.string.general_cancel;

            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");

            BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(this,
                    getString(R.string.words_coach_retired_title),
                    null, 0,
                    getString(Words2Config.getNoWordsCoachError()),
                    getString(actionStringResId),
                    getString(dismissStringResId));

            // The width wraps the content for this dialog only; the other branches keep the data's
            // default width.
            dialogData.setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            showConfirmationDialog(70,
                    0,
                    dialogData,
                    true);

        } else {
            showConfirmationDialog(53, 0, new BasicConfirmationDialogData(this,
                    getString(R.string.dialog_error), null, 0, errorMessage, getString(R.string.common_dialog_ok), null),
                    true, listener);
        }
    }

    // dialogId and dialogParam are passed back to the onCustomDialog*ButtonClicked callbacks.
    // 0 is a safe dialogParam for most callers.
    @SuppressLint("NewApi")
    public void showConfirmationDialog(int dialogId, final long dialogParam, ConfirmationDialogData confirmationDialog, final boolean allowCancel) {
        // Delegates with a null listener.
        showConfirmationDialog(dialogId, dialogParam, confirmationDialog, allowCancel, null);
    }

    // Same as above; the listener, if any, also hears about the button clicks and a cancel.
    @SuppressLint("NewApi")
    public void showConfirmationDialog(int dialogId, final long dialogParam, ConfirmationDialogData confirmationDialog, final boolean allowCancel, final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // Make sure we don't show multiple different versions of this
        if ((mCustomDialogBeingShown != null) && (mCustomDialogBeingShown.isShowing())) {
            return;
        }

        // Both button listeners and the cancel listener get the same id, parameter and optional
        // listener, so every outcome is reported to the same place.
        NegativeDialogClickListener rightBtnListener =
                new NegativeDialogClickListener(this, listener, dialogId, dialogParam);
        PositiveConfirmationClickListener leftBtnListener =
                new PositiveConfirmationClickListener(this, listener, dialogId, dialogParam);

        ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();

        dialogBuilder.setBasicData(confirmationDialog);
        dialogBuilder.setNegativeListener(rightBtnListener);
        dialogBuilder.setPositiveListener(leftBtnListener);

        Dialog customDialog = dialogBuilder.getResult();
        // With allowCancel false the dialog cannot be canceled by the back key, so only the
        // buttons close it.
        customDialog.setCancelable(allowCancel);
        // The cancel listener releases mCustomDialogBeingShown when the dialog is canceled; the
        // button handlers release it themselves.
        customDialog.setOnCancelListener(new CustomDialogDismissListener(this, listener, dialogId, dialogParam));
        customDialog.show();
        // The slot is taken only if show really displayed the dialog; otherwise a later call is
        // free to show another.
        if (customDialog.isShowing()) {
            mCustomDialogBeingShown = customDialog;
        }
    }

    /**
     * Protected function that pops up the supplied dialog data as a Confirmation dialog
     *
     * @param dialogId          - Integer value indicating which version of the confirmation dialog this is
     * @param confirmationDialog - ConfirmationDialogData object the dialog is built from
     */
    @SuppressLint("NewApi")
    protected void showConfirmationDialog(final int dialogId, final long dialogParam, ConfirmationDialogData confirmationDialog) {
        // Make sure we don't show multiple different versions of this
        if ((mCustomDialogBeingShown != null) && (mCustomDialogBeingShown.isShowing())) {
            return;
        }

        // Unlike the public variants, this one does not check isFinishing and takes no listener.
        // Its dismiss button does not call onCustomDialogNegativeButtonClicked.
        ConfirmationDismissClickListener rightBtnListener = new ConfirmationDismissClickListener(this);
        CustomDialogPositiveClickListener leftBtnListener = new CustomDialogPositiveClickListener(this, dialogId, dialogParam);

        ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();

        dialogBuilder.setBasicData(confirmationDialog);
        dialogBuilder.setNegativeListener(rightBtnListener);
        dialogBuilder.setPositiveListener(leftBtnListener);

        // This variant has no cancel listener and keeps the dialog's default cancelable setting.
        Dialog customDialog = dialogBuilder.getResult();
        customDialog.show();
        // Canceling this dialog leaves the field set, but the isShowing check above still lets the
        // next dialog open.
        if (customDialog.isShowing()) {
            mCustomDialogBeingShown = customDialog;
        }
    }

    public void destroyCustomConfirmationDialog() {
        // Does nothing when no dialog is showing; a reference to a dialog that is no longer
        // showing stays in place.
        if (mCustomDialogBeingShown != null && mCustomDialogBeingShown.isShowing()) {
            mCustomDialogBeingShown.dismiss();
            mCustomDialogBeingShown = null;
        }
    }

    /**
     * Handler so that subclasses can handle whatever tasks deemed necessary
     *
     * @param dialogId - ID of the confirmation dialog whose button was clicked
     */
    public void onCustomDialogPositiveButtonClicked(int dialogId, long dialogParam, String language) {
    }

    /**
     * Handler so that subclasses can handle whatever tasks deemed necessary
     */
    public void onCustomDialogPositiveButtonClicked(int dialogId, long dialogParam, String language, Game.GameBoardMode newformat) {
    }

    /**
     * Handler so that subclasses can handle whatever tasks deemed necessary
     *
     * @param dialogId - ID of the confirmation dialog that was dismissed
     */
    public void onCustomDialogNegativeButtonClicked(int dialogId, long dialogParam) {
    }

    protected boolean detectOpenGLES20() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is OpenGL ES
        // 2.0. Builds whose fingerprint starts with "generic" are accepted regardless.
        return (info.reqGlEsVersion >= 0x20000) || android.os.Build.FINGERPRINT.startsWith("generic");
    }


    @Override
    public void onClose(Words2BaseGameFragment fragment) {
        this.finish();
    }

    @Override
    public void updateTabletRightRail() {

    }

    @Override
    public void disableTabletRightRail() {

    }

    @Override
    public void enableTabletRightRail() {

    }

    @Override
    public boolean showGameBoard(Words2BaseGameFragment fragment) {
        return false;
    }

    @Override
    public boolean shouldUpdateChatNotifications() {
        return false;
    }

    @Override
    public boolean showChat(Words2BaseGameFragment fragment) {

        // Chat opens only when a current game exists. A missing game or opponent is swallowed, and
        // true is returned in every case.
        if (Words2Application.getInstance().getGameCenter().hasCurrentGame()) {
            try {
                long gameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
                long opponentId = Words2Application.getInstance().getGameCenter().getCurrentGameManager().getOpponent().getUserId();

                Intent gameActivityIntent = new Intent(this, Words2UXChatActivity.class);
                gameActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                gameActivityIntent.putExtra("CHAT_GAME_ID", gameId);
                gameActivityIntent.putExtra("CHAT_OPPONENT_ID", opponentId);
                // Started for a result with CHAT_ACTIVIY_CODE, so a subclass's result handling can
                // recognize the chat screen returning.
                startActivityForResult(gameActivityIntent, CHAT_ACTIVIY_CODE);
            } catch (GameNotFoundException e) {
            } catch (UserNotFoundException e) {
            }
        }
        return true;
    }

    @Override
    public boolean showStore(Words2BaseGameFragment fragment, int itemToFeature) {
        Intent gameActivityIntent = new Intent(this, StoreActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a store activity already on top of the task instead of
        // stacking a new one.
        gameActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        gameActivityIntent.putExtra("ITEM_TO_FEATURE", itemToFeature);
        gameActivityIntent.putExtra("LAUNCH_FROM_GAME", true);
        startActivity(gameActivityIntent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);

        return true;
    }

    @Override
    public boolean hideStore(Words2BaseGameFragment fragment) {
        // Restarts this activity's own class with CLEAR_TOP; if an instance is already in the
        // task, the activities above it, such as the store, are finished.
        Intent gameActivityIntent = new Intent(this, this.getClass());
        gameActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(gameActivityIntent);
        return true;
    }

    @Override
    public void showGame(Words2BaseGameFragment fragment) {
        Intent gameListActivityIntent = new Intent(this, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityIdentifier.GameList));
        startActivity(gameListActivityIntent);
    }

    @Override
    public void enableGamelistButtonInput() {
    }

    @Override
    public boolean hideGameBoard(Words2BaseGameFragment fragment) {
        finish();
        return true;
    }

    @Override
    public void onMainSceneReady() {

    }

    @Override
    public void showDictionary(Words2BaseGameFragment fragment, String word, int turnIndex, String wordHistoryJson) {
        // Nothing opens without a word history.
        if (wordHistoryJson != null) {
            Intent dictionaryIntent = new Intent(this, Words2UXDictionaryActivity.class);
            dictionaryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            dictionaryIntent.putExtra("DICTIONARY_WORD", word);
            dictionaryIntent.putExtra("DICTIONARY_WORD_HISTORY", wordHistoryJson);
            dictionaryIntent.putExtra("DICTIONARY_PAGE", turnIndex);

            // The height of the window's root view is passed along; it is 0 if layout has not
            // happened yet.
            int height = getWindow().getDecorView().getRootView().getHeight();
            dictionaryIntent.putExtra("VIEW_HEIGHT", height);

            startActivity(dictionaryIntent);
            if (Words2Application.getInstance().isTablet()) {
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
            }
        }
    }

    @Override
    public boolean onShowProfile(Words2BaseGameFragment fragment, long opponentId) {
        return false;
    }

    @Override
    public void showInvalidWordSubmission(Words2BaseGameFragment fragment, List<String> suggestedWords, String gameLocale, long gameId) {
        // The add words screen is only opened on phones
        if (!Words2Application.getInstance().isTablet()) {
            Intent addWordsIntent = new Intent(this, Words2UXAddWordsActivity.class);
            addWordsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            addWordsIntent.putStringArrayListExtra("SUGGESTED_WORDS", new ArrayList<>(suggestedWords));
            addWordsIntent.putExtra("GAME_LOCALE", gameLocale);
            addWordsIntent.putExtra("GAME_ID", new Long(gameId));
            startActivity(addWordsIntent);
        }
    }

    /////////// Ad Network Management //////////////

    final void destroyBannerAdViews(boolean shouldClearCachedData) {
        // Only the banner object is released. mAdsStarted is left to the caller, which is why
        // callers clear it right after this call.
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
    }

    public boolean areBannersObscured() {
        return false;
    }

    protected void setupBannerAdViews(ViewGroup adContainer, String adSlotName, boolean useNativeAttributes) {
        // A missing container or slot name is reported as a caught NullPointerException, and no
        // ads are set up.
        if (adContainer == null || adSlotName == null) {
            new StringBuilder("Words2UXBaseActivity.setupBannerAdViews(").append(adContainer).append(", ").append(adSlotName).append(")");
            Words2Application.getInstance().caughtException(new NullPointerException("NULL in setupBannerAds: " + adContainer + ", " + adSlotName));
            return;
        }

        // The parent is remembered so that onBannerAdViewsHidden and onBannerAdViewsShown can
        // detach and reattach the container.
        mAdContainerParent = (ViewGroup) adContainer.getParent();
        mAdContainer = adContainer;
        mAdSlotName = adSlotName;
        setupBannerAdViewsWithZadeAndMeco(useNativeAttributes);
    }

    private void setupBannerAdViewsWithZadeAndMeco(boolean useNativeAttributes) {
        new StringBuilder("Words2UXBaseActivity.setupBannerAdViewsWithZadeAndMeco(").append(useNativeAttributes).append(")");
        // Before migration, setup is deferred to MigrationCompleteListener, which later calls
        // setupAdViewsWhenMigrated.
        if (!Words2Application.getInstance().isMigrationComplete()) {
            Words2Application.getInstance().getOldEconomyManager().addMigrationListener(new MigrationCompleteListener(this, useNativeAttributes));
        } else {
            setupAdViewsWhenMigrated(useNativeAttributes);
        }
    }

    final void setupAdViewsWhenMigrated(boolean useNativeAttributes) {
        // Nothing happens when ads should not be shown. Native ads go straight into the stored
        // container; web banners go through the ad manager check.
        if (Words2Application.getInstance().shouldShowAds()) {
            if (useNativeAttributes) {
                setupNativeBannerAdViews(mAdContainer);
            } else {
                setupBannerAdViewsWithZade();
            }
        }
    }

    private void setupBannerAdViewsWithZade() {
        if (MeldelixAdsManager.wasStarted()) {
            startBannerAdViews();
        } else {
            // Start the banners once the ad manager reports it has started
            mZadeStartupEventHandler = new ZadeStartupEventHandler(this, (byte) 0);
            EventBus.getInstance().registerEvent(Event.Type.ZADE_AD_MANAGER_STARTED, mZadeStartupEventHandler);
        }
    }

    protected void setupNativeBannerAdViews(ViewGroup bannerAdContainer) {
        // A web banner is replaced by a native one, while an existing native view is kept, so
        // repeated calls do not rebuild it.
        if (mBannerView == null || mBannerView instanceof WebAdView) {
            destroyBannerAdViews(false);
            mBannerView = new NativeAdView(this, bannerAdContainer, Words2Config.getMovesListNativeAdSlot(), "native_lobby_banner");
        }
    }

    public final void startBannerAdViews() {
        // runOnUiThread runs the work at once when already on the UI thread, and otherwise posts
        // it there.
        runOnUiThread(new StartBannerAdViewsRunnable(this));
    }

    public void createBannerViews() {
        // Builds the web banner once. It is skipped while mAdsStarted is set, before
        // setupBannerAdViews has stored a container, or when the slot name is null or empty.
        if (!mAdsStarted && mAdContainer != null && !TextUtils.isEmpty(mAdSlotName)) {
            mAdsStarted = true;
            mBannerView = new WebAdView(this, mAdContainer, mAdSlotName, getAdZTrackPhylum());
        }
    }

    /**
     * Hides the banners on large tablets in landscape and shows them otherwise.
     *
     * @param adsMode int representing the orientation. Either portrait or landscape.
     */
    public void updateAllBannerAdViewsVisibility(int adsMode) {
        // Only large tablets in landscape hide the banners; a small tablet in landscape still
        // shows them.
        if (Words2Application.getInstance().isLargeTablet() && adsMode == Configuration.ORIENTATION_LANDSCAPE) {
            hideBannerAdViews();
        } else {
            showBannerAdViews();
        }
    }

    /**
     * Hides the ad container and stops requesting refresh for ads
     */
    public void hideAllBannerAdViews() {
        hideBannerAdViews();
    }

    protected void hideBannerAdViews() {
        // Clearing the flag also stops onResume from showing the banner again until
        // showBannerAdViews is called.
        mShouldRequestAds = false;
        onBannerAdViewsHidden(false);
    }

    /**
     * Shows the ad container and requests a refresh for ads, only if there is a banner that isn't obscured.
     */
    protected void showBannerAdViews() {
        mShouldRequestAds = true;
        onBannerAdViewsShown();
    }

    protected void onBannerAdViewsShown() {
        // Does nothing without a banner, or while a subclass reports the banners as obscured.
        if (mBannerView != null && !areBannersObscured()) {
            // Reattaches the container only if onBannerAdViewsHidden detached it; adding a view
            // that already has a parent would throw.
            if (mAdContainerParent != null && mAdContainer.getParent() == null) {
                mAdContainerParent.addView(mAdContainer);
            }
            mBannerView.onViewShown();
        }
    }

    public void onBannerAdViewsHidden(boolean clearCachedData) {
        if (mBannerView != null) {
            mBannerView.onViewHidden();
            // Detaches the container only while it is still under the remembered parent.
            if (mAdContainerParent != null && mAdContainer != null && mAdContainer.getParent() == mAdContainerParent) {
                mAdContainerParent.removeView(mAdContainer);
            }
        }
    }

    /**
     * Passed to WebAdView in createBannerViews; null unless a subclass overrides it.
     */
    public String getAdZTrackPhylum() {
        return null;
    }

    public void handleNoAdsPurchaseFinished() {
        // Skipped once the activity is finishing or destroyed; otherwise the ad teardown runs on
        // the UI thread.
        if (!isDestroyed() && !isFinishing()) {
            runOnUiThread(new NoAdsPurchaseRunnable(this));
        }
    }

    @Override
    public void onHeaderWithBackDismissed(Window window) {
        // Animations are turned off on the window and on the finish transition, so the swipe
        // dismissal ends without a second animation.
        window.setWindowAnimations(0);
        finish();
        overridePendingTransition(0, 0);
    }

    // Override to return true to keep the activity open when the user was deauthorized
    public boolean blockAutoFinishOnUserDeauthorized() {
        return false;
    }

    public void onUserDeauthorized() {
        // A deauthorization that arrives after one was already recorded only finishes this
        // activity.
        if (sUserWasDeauthorized) {
            finish();
        } else {
            // Mark the deauth so later calls just finish the activity
            sUserWasDeauthorized = true;

            // Stop the GL renderers before logging out
            Words2GLSurfaceView.onLogout();

            // Show the splash while the logout runs
            setContentView(R.layout.splash);

            findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);

            // Step A runs on this background thread. B starts from A's callback, C from B's and D
            // from C's, so the steps run strictly in order.
            Thread logoutSequence = new LogoutSequenceThread(this, "Words2UXBaseActivity_LOGOUT_SEQUENCE");
            logoutSequence.setName("Words2UXBaseActivity_LOGOUT_SEQUENCE");
            logoutSequence.start();
        }
    }

    //Step A
    final void logoutSequenceA() {
        // The remote service stays flagged as logging out until step D clears the flag.
        W2ComponentProvider.get().provideRemoteService().setIsLoggingOut(true);
        Words2Application.getInstance().getPushNotifManager().unregister();

        // Runs synchronously on the current thread
        Words2Application.getInstance().getUserCenter().setUserData(new HashMap<>(), new LogoutUserDataCallback(this), ThreadMode.CurrentThread);
    }

    //Step B
    final void logoutSequenceB() {
        // The unregistration runs on the calling thread, and LogoutUnregisterPurchaseCallback
        // moves on to step C.
        W2ComponentProvider.get().provideRemoteService().unregisterPurchase(
                Words2Application.getInstance(),
                new LogoutUnregisterPurchaseCallback(this, Words2Application.getInstance(), null),
                com.meldelix.wfframework.remoteservice.ThreadMode.CurrentThread);
    }

    //Step C
    final void logoutSequenceC() {
        // Step D runs from this logout call's callback, on whatever thread the user center uses
        // for it.
        Words2Application.getInstance().getUserCenter().logout(new LogoutUserCenterCallback(this));
    }

    //Step D
    final void logoutSequenceD() {
        // Order of the teardown: leave matching and the current game, reset the economy, auth and
        // each manager's per-user state, call the subclass hook, clear the crash-report
        // identifiers, then relaunch.
        Words2DxComponent component = W2ComponentProvider.get();

        Words2Application application = Words2Application.getInstance();

        component.provideSmartMatchManager().clearGamesInMatching();
        application.getGameCenter().exitCurrentGame();

        application.getOldEconomyManager().tearDown();
        // The economy is initialized again right after the old economy manager is torn down.
        W2ComponentProvider.get().provideEconomyInitializer().initialize(this);
        application.getAppIconBadgeManager().resetBadgeCount();
        application.getUserStatsManager().onLogout();
        component.provideLeaderboardManager().onLogout();
        application.getAuthManager().resetAuthSession();
        Words2ZoomController.getInstance().tearDown();
        application.getOldEconomyManager().onLogout();
        Words2Application.getInstance().getFastModeManager().onLogout();
        component.provideChallengeRepository().onLogout();
        component.provideWeeklyChallengeManager().onLogout();
        component.provideEventChallengeManager().onLogout();
        component.provideChallengeManager().onLogout();
        component.provideBadgeManager().onLogout();
        DiscoverManager.getInstance().logout();
        component.provideW2ContactsManager().logout();
        component.provideReferralsManager().logout();
        component.provideNoTurnUxManager().logout();
        component.provideLapserInviteManager().logout();
        component.provideAfterTurnLapserManager().logout();
        Words2Application.getInstance().getReactFriendsManager().logout();
        Words2Application.getInstance().getMigrationManager().onLogout();
        component.provideXPromoManager().onLogout();
        component.provideEconomyManager().onLogout();
        component.provideInventoryManager().onLogout();
        component.provideMatchOfTheDayManager().onLogout();
        component.provideDependencyManager().onLogout();
        component.provideDependencyRepository().onLogout();
        component.provideClaimableManager().onLogout();
        component.provideDeepLinkManager().logout();
        component.provideGameListSectionPositionManager().logout();
        component.providePopUpManager().onLogout();
        component.provideLapsedUserManager().onLogout();
        component.provideUserCenter().getUserPreferences().setFirstTimeUserExperienceCompleted(false);
        component.provideNoTurnUxManager().onLogout();

        // The subclass hook runs after every manager has been reset and before the launch screen
        // starts.
        onLogoutActionsFinished();

        Crashlytics.setUserIdentifier("");
        Crashlytics.setBool("FB_CONNECTED", false);
        Crashlytics.setBool("GPLUS_CONNECTED", false);

        // Clear the logout flag again
        W2ComponentProvider.get().provideRemoteService().setIsLoggingOut(false);
        // and the deauthorization, so the launch screen started below stays open
        sUserWasDeauthorized = false;

        // CLEAR_TOP, NEW_TASK and SINGLE_TOP bring up the launch activity, which receives
        // USER_DEAUTHORIZED set to true.
        Intent refreshIntent = new Intent(this, application.getActivityManager().getActivityClass(ActivityIdentifier.LAUNCH));
        refreshIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("USER_DEAUTHORIZED", true);
        refreshIntent.putExtras(mBundle);

        Words2UXBaseActivity.this.startActivity(refreshIntent);
        // This activity finishes only after the launch screen has been started.
        Words2UXBaseActivity.this.finish();
    }


    public void onLogoutActionsFinished() {
    }


    public boolean handleSpecialSmartMatchDialog(EventBus.IEventHandlerWithArgs handler) {
        LocalizationGridDialog dialog = new LocalizationGridDialog();

        // The handler is registered for language selection with the smart-match create type's
        // ordinal as its argument, and also for dialog dismissal.
        EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, handler, Game.CreateType.CreateGameSmartMatchButton.ordinal());

        EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, handler);

        dialog.onLanguageGridShow(this, LocalizationGridDialog$DialogExperience.SMART_MATCH, null, LocalizationEvent$Subtype.SmartMatch_CreateGame, false);
        // Always returns true.
        return true;
    }


    // Only one featured friends update runs at a time
    public void updateFriendsPlayingAndBadge() {

        // compareAndSet changes false to true atomically, so a call made while a request is still
        // running starts nothing. For example, two quick calls start a single request.
        if (mUpdatingFriends.compareAndSet(false, true)) {
            Words2Application.getInstance().getUserCenter().updateFeaturedFriends(new FeaturedFriendsCallback(this));
        }
    }

    final void calculateBadgedAndActivelyPlaying() {
        new BadgedFriendsTask(this).execute();
    }

    /**
     * Empty here; subclasses can override it to use the counts.
     */
    public void updateFriendsAndBadgeCounts(final int playingFriendsCount, final int badgecount) {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is also dispatched on the event bus as a
        // PermissionGrantResultEvent.
        com.meldelix.words2.base.eventbus.EventBus.getInstance().dispatchEvent(new PermissionGrantResultEvent(permissions, grantResults));
    }

    protected void registerSubscription(Subscription subscription) {
        // Added subscriptions are unsubscribed together in onDestroy; this needs onCreate to have
        // created the composite.
        mCompositeSubscription.add(subscription);
    }

    protected void deregisterSubscription(Subscription subscription) {
        // In RxJava 1, removing a subscription from a CompositeSubscription also unsubscribes it.
        mCompositeSubscription.remove(subscription);
    }

    /**
     * Created with the instance, so it exists when onCreate registers it and onDestroy unregisters
     * it.
     */
    private final BroadcastReceiver mDeauthReceiver = new DeauthBroadcastReceiver(this);

    public void showProfile(long accountId) {
        // Uses -1 as the game id when no game is given.
        showProfile(-1, accountId);
    }

    public void showProfile(long gameId, long accountId) {
        TheirProfileData profileData = TheirProfileData.create(accountId, gameId);
        mTheirProfileNavigator.execute(profileData);
    }
}
