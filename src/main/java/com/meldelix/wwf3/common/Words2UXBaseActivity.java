/*
 * Base activity for the app's screens that adds fragment hosting, dialog routing, banner-ad
 * visibility and the logout entry point on top of the shared Words2 base activity. It hosts one
 * root fragment in the content container, relays alert-dialog button events to every live attached
 * fragment, and tracks one custom confirmation dialog, refusing a new one while it shows. Banner
 * ads are created once the ads manager has started, and are shown or hidden through a set of hide
 * reasons that is updated on a computation thread. onUserDeauthorized, called by the
 * deauthorization receiver, starts the logout chain on a background thread, and that chain ends by
 * reopening the launch activity.
 */
package com.meldelix.wwf3.common;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.ActivityRequestCodes;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ads.ui.IBannerAd;
import com.meldelix.wwf3.ads.ui.WebAdView;
import com.meldelix.wwf3.alarms.domain.AlarmScheduler;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.Words2GLSurfaceView;
import com.meldelix.wwf3.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.wwf3.permissions.domain.PermissionGrantResultEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Also receives header swipe-dismiss events and old-style alert dialog callbacks; the dialog
 * callbacks are passed on to attached fragments.
 */
public abstract class Words2UXBaseActivity extends com.meldelix.words2.common.Words2UXBaseActivity implements com.meldelix.words2.common.header.HeaderWithBack$HeaderWithBackSwipeDismissListener, NewAlertDialogFragment.INewAlertDialogFragmentListener {
    protected static final String logTag = Words2UXBaseActivity.class.getSimpleName() + "(ZADE)";
    /**
     * Process-wide flag set by the first activity that begins a logout and cleared in
     * launchActivityPostDeauthorization; while it is set, other activities reaching
     * onUserDeauthorized just finish instead of starting a second chain.
     */
    public static AtomicBoolean sUserWasDeauthorized = new AtomicBoolean(false);
    /**
     * Counts instances between onStart and onStop across all subclasses; for example A started, B
     * started, A stopped leaves 1, so isAppOpen stays true.
     */
    private static int startedActivityCount = 0;
    /**
     * Weak references let detached fragments be collected; cleared entries are pruned lazily in
     * getAttachedFragments, and every access synchronizes on this list.
     */
    private final List<WeakReference<Fragment>> attachedFragments = new ArrayList();
    private boolean destroyed = false;
    private boolean running = false;
    /**
     * The tracked confirmation dialog, set only when show() actually left it showing and cleared
     * when a button dismisses it or it is canceled.
     */
    private Dialog customDialog = null;
    protected ViewGroup bannerAdView = null;
    /**
     * Remembered so the banner view can be detached from its original parent when ads are hidden
     * and re-added when they are shown.
     */
    protected ViewGroup bannerAdParent = null;
    /**
     * Identifier from setupBannerAdViews; createBannerViews does nothing while it is null or
     * empty.
     */
    private String adZTrackPhylum = null;
    /**
     * Ensures one WebAdView is built per activity until onResume or onDestroy resets the flag.
     */
    private boolean bannerViewsCreated = false;
    /**
     * Keys currently asking for the banner to be hidden; the banner counts as visible only when
     * this set is empty. Example: hide "a", hide "b", then show "a" leaves {"b"}, so the banner
     * stays hidden.
     */
    protected final Set<String> hideReasons = Collections.synchronizedSet(new HashSet());
    /**
     * Created and registered only when setupBannerAdViews runs before the ads manager has started.
     */
    private AdManagerStartedHandler adManagerStartedHandler = null;
    /**
     * Per-instance guard: compareAndSet lets only the first onUserDeauthorized call on this
     * activity do anything.
     */
    private AtomicBoolean logoutStarted = new AtomicBoolean(false);
    /**
     * Forwards every broadcast it receives to onUserDeauthorized without reading the intent.
     */
    private final BroadcastReceiver deauthorizationReceiver = new BroadcastReceiver() {
        public final void onReceive(Context context, Intent intent) {
            Words2UXBaseActivity.this.onUserDeauthorized();
        }
    };

    /**
     * Lets subclasses choose the orientation lock; the one-argument onCreate always passes true
     * for lockToPortrait.
     */
    protected void onCreate(Bundle savedInstanceState, boolean lockToPortrait) {
        super.onCreate(savedInstanceState, lockToPortrait);
    }

    public void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, true);
    }

    public void onResume() {
        super.onResume();
        // Marks this as the application's current activity; onPause sets it back to null.
        Words2Application.getInstance().setCurrentActivity(this);
        // When banner ads are no longer wanted, the ad is destroyed and the created flag reset, so
        // a later createBannerViews call may build a new one.
        if (!Words2Application.getInstance().shouldShowBannerAds()) {
            destroyBannerAd();
            this.bannerViewsCreated = false;
        }
        // running is true only between onResume and onPause, and onDestroy also clears it.
        this.running = true;
    }

    public void onPause() {
        super.onPause();
        Words2Application.getInstance().setCurrentActivity(null);
        this.running = false;
    }

    public void onStart() {
        super.onStart();
        startedActivityCount++;
    }

    public void onStop() {
        super.onStop();
        startedActivityCount--;
    }

    protected Words2UXBaseFragment getTopFragment() {
        // Returns whatever fragment occupies the container, null when it is empty; the cast throws
        // ClassCastException if that fragment is not a Words2UXBaseFragment.
        return (Words2UXBaseFragment) getSupportFragmentManager().findFragmentById(getFragmentContainerId());
    }

    protected void loadInitialFragment() {
        // Adds the subclass's fragment only when none with this class's tag exists, so a repeated
        // call does not stack a second root; executePendingTransactions makes the new fragment
        // findable at once.
        if (getRootFragment() == null) {
            getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), newFragment(), getRootFragmentTag()).commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    private String getRootFragmentTag() {
        // The tag is per subclass: a subclass named GameActivity would use
        // "GameActivity-RootFragment".
        return getClass().getSimpleName() + "-RootFragment";
    }

    protected Words2UXBaseFragment getRootFragment() {
        return (Words2UXBaseFragment) getSupportFragmentManager().findFragmentByTag(getRootFragmentTag());
    }

    public void onDestroy() {
        // Ad teardown comes first; destroyed is set so banner updates posted to the UI thread
        // afterwards return early.
        destroyBannerAd();
        this.bannerViewsCreated = false;
        this.destroyed = true;
        this.running = false;
        super.onDestroy();
    }

    /**
     * Reports this class's own flag, set only in onDestroy, rather than the platform's lifecycle
     * state.
     */
    public boolean isDestroyed() {
        return this.destroyed;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        synchronized (this.attachedFragments) {
            // Each attach adds a new entry, so a fragment attached twice is listed twice and gets
            // each dialog event twice while it is still reachable.
            this.attachedFragments.add(new WeakReference(fragment));
        }
    }

    public static boolean isAppOpen() {
        // True while at least one instance is between onStart and onStop.
        return startedActivityCount > 0;
    }

    protected void registerSubscription(Subscription subscription) {
        // Adds to the subscriptions collection inherited from the base activity.
        this.subscriptions.add(subscription);
    }

    private List<Fragment> getAttachedFragments() {
        // Builds a snapshot of live fragments and prunes cleared references in the same locked
        // pass, so callers iterate the copy without holding the lock.
        List<Fragment> fragments = new ArrayList();
        List<WeakReference<Fragment>> indexesToRemove = new ArrayList();
        synchronized (this.attachedFragments) {
            for (WeakReference<Fragment> fragmentReference : this.attachedFragments) {
                Fragment fragment = fragmentReference.get();
                if (fragment == null) {
                    indexesToRemove.add(fragmentReference);
                } else {
                    fragments.add(fragment);
                }
            }
            this.attachedFragments.removeAll(indexesToRemove);
        }
        return fragments;
    }

    public void onPositiveButtonClicked(int dialogID, String tag) {
        // Passes the click to every live attached fragment that implements the listener, in attach
        // order; the neutral, negative and cancel callbacks below do the same.
        for (Fragment fragment : getAttachedFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onPositiveButtonClicked(dialogID, tag);
            }
        }
    }

    public void onNeutralButtonClicked(int dialogID, String tag) {
        for (Fragment fragment : getAttachedFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onNeutralButtonClicked(dialogID, tag);
            }
        }
    }

    public void onNegativeButtonClicked(int dialogID, String tag) {
        for (Fragment fragment : getAttachedFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onNegativeButtonClicked(dialogID, tag);
            }
        }
    }

    public void onDialogCanceled(int dialogID) {
        for (Fragment fragment : getAttachedFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onDialogCanceled(dialogID);
            }
        }
    }

    protected boolean detectOpenGLES20() {
        // Starts from true, so only a low GL ES version combined with a non-generic fingerprint
        // returns false; every other device returns true.
        boolean supportsEs2 = true;
        // "activity" is the ActivityManager service name, and the assert is checked only when
        // assertions are enabled.
        ActivityManager am = (ActivityManager) getSystemService("activity");
        assert am != null;
        // 131072 == 0x20000, i.e. OpenGL ES 2.0; emulators report a "generic" fingerprint
        if (am.getDeviceConfigurationInfo().reqGlEsVersion < 131072 && !Build.FINGERPRINT.startsWith("generic")) {
            supportsEs2 = false;
        }
        return supportsEs2;
    }

    public void handleCreateGameErrorPopups(AppModelErrorCode errorCode, String errorMessage) {
        handleCreateGameErrorPopups(errorCode, errorMessage, null);
    }

    public void handleCreateGameErrorPopups(AppModelErrorCode errorCode, String errorMessage, ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener) {
        // UserNotFound and TooManyGames use fixed dialogs without the caller's listener; every
        // other code gets the generic error dialog with onClickListener attached. All three are
        // cancelable and show errorMessage as the body.
        if (errorCode == AppModelErrorCode.UserNotFound) {
            showConfirmationDialog(53, 0, new BasicConfirmationDialogData(this, getString(R.string.create_username_not_found_title), null, 0, errorMessage, getString(R.string.common_dialog_ok), null), true);
        } else if (errorCode == AppModelErrorCode.TooManyGames) {
            showConfirmationDialog(57, 0, new BasicConfirmationDialogData(this, getString(R.string.dialog_error), null, 0, errorMessage, getString(R.string.common_dialog_ok), null), true);
        } else {
            showConfirmationDialog(53, 0, new BasicConfirmationDialogData(this, getString(R.string.dialog_error), null, 0, errorMessage, getString(R.string.common_dialog_ok), null), true, onClickListener);
        }
    }

    public void showConfirmationDialog(int id, long value, ConfirmationDialogData data, boolean sendCancelCallback) {
        showConfirmationDialog(id, value, data, sendCancelCallback, null);
    }

    public void showConfirmationDialog(final int id, final long value, ConfirmationDialogData data, boolean sendCancelCallback, final ConfirmationDialogBuilder.FragmentDialogOnClickListener callback) {
        // Does nothing while the activity is finishing or while the tracked dialog is still
        // showing, so a second request is dropped rather than queued.
        if (!isFinishing() && (this.customDialog == null || !this.customDialog.isShowing())) {
            ConfirmationDialogBuilder.DialogClickListener dialogNegativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                public final void onClick(View v) {
                    if (callback != null) {
                        callback.onNegativeClicked();
                    }
                    // Order matters: the caller's listener, then dismiss, then clear the tracked
                    // dialog, then the subclass hook, so the hook finds no showing dialog and may
                    // open another.
                    getDialog().dismiss();
                    Words2UXBaseActivity.this.customDialog = null;
                    Words2UXBaseActivity.this.onCustomDialogNegativeButtonClicked(id, value);
                }
            };
            ConfirmationDialogBuilder.DialogClickListener dialogPositiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                public final void onClick(View v) {
                    if (callback != null) {
                        callback.onPositiveClicked();
                    }
                    getDialog().dismiss();
                    Words2UXBaseActivity.this.customDialog = null;
                    // The positive hook always receives the English language code.
                    Words2UXBaseActivity.this.onCustomDialogPositiveButtonClicked(id, value, GameLanguage.ENGLISH.toLanguageCode());
                }
            };
            ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
            confirmationDialogBuilder.setBasicData(data);
            confirmationDialogBuilder.setNegativeListener(dialogNegativeListener);
            confirmationDialogBuilder.setPositiveListener(dialogPositiveListener);
            Dialog result = confirmationDialogBuilder.getResult();
            // sendCancelCallback decides whether back or outside taps can cancel the dialog; when
            // it is false, the cancel listener below is not reached that way.
            result.setCancelable(sendCancelCallback);
            result.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public final void onCancel(DialogInterface dialog) {
                    // Cancel counts as a negative choice: the caller's onNegativeClicked and the
                    // negative hook both run, but no dismiss call is needed.
                    Words2UXBaseActivity.this.customDialog = null;
                    if (callback != null) {
                        callback.onNegativeClicked();
                    }
                    Words2UXBaseActivity.this.onCustomDialogNegativeButtonClicked(id, value);
                }
            });
            result.show();
            // If show() did not leave the dialog on screen, customDialog keeps its previous value.
            if (result.isShowing()) {
                this.customDialog = result;
            }
        }
    }

    protected void showConfirmationDialog(final int id, final long value, ConfirmationDialogData data) {
        // Lighter variant: no finishing check, no cancelable setting and no caller listener, and
        // its negative button only dismisses without calling onCustomDialogNegativeButtonClicked.
        if (this.customDialog == null || !this.customDialog.isShowing()) {
            ConfirmationDialogBuilder.DialogClickListener dialogNegativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                public void onClick(View v) {
                    getDialog().dismiss();
                    Words2UXBaseActivity.this.customDialog = null;
                }
            };
            ConfirmationDialogBuilder.DialogClickListener dialogPositiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                public void onClick(View v) {
                    getDialog().dismiss();
                    Words2UXBaseActivity.this.customDialog = null;
                    Words2UXBaseActivity.this.onCustomDialogPositiveButtonClicked(id, value, GameLanguage.ENGLISH.toLanguageCode());
                }
            };
            ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
            confirmationDialogBuilder.setBasicData(data);
            confirmationDialogBuilder.setNegativeListener(dialogNegativeListener);
            confirmationDialogBuilder.setPositiveListener(dialogPositiveListener);
            Dialog result = confirmationDialogBuilder.getResult();
            result.show();
            if (result.isShowing()) {
                this.customDialog = result;
            }
        }
    }

    public void destroyCustomConfirmationDialog() {
        // Only a showing tracked dialog is dismissed and cleared; a tracked dialog that is not
        // showing stays referenced.
        if (this.customDialog != null && this.customDialog.isShowing()) {
            this.customDialog.dismiss();
            this.customDialog = null;
        }
    }

    /**
     * Empty hooks for subclasses; the dialogs above call the three-argument positive hook and the
     * negative hook, never the four-argument one.
     */
    public void onCustomDialogPositiveButtonClicked(int id, long value, String gameLanguage) {
    }

    public void onCustomDialogPositiveButtonClicked(int id, long value, String gameLanguage, GameBoardMode gameMode) {
    }

    public void onCustomDialogNegativeButtonClicked(int id, long value) {
    }

    private void destroyBannerAd() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
            // Nulling bannerAd makes the show and hide handlers treat the ad as absent.
            this.bannerAd = null;
        }
    }

    protected void setupBannerAdViews(ViewGroup bannerView, String externalAdIdentifier) {
        // A null view or identifier leaves all banner state untouched and registers no handler.
        if (bannerView == null || externalAdIdentifier == null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Words2UXBaseActivity.setupBannerAdViews(");
            stringBuilder.append(bannerView);
            stringBuilder.append(", ");
            stringBuilder.append(externalAdIdentifier);
            stringBuilder.append(")");
            return;
        }
        this.bannerAdParent = (ViewGroup) bannerView.getParent();
        this.bannerAdView = bannerView;
        this.adZTrackPhylum = externalAdIdentifier;
        // If the ads manager is already running, banners are built straight away on the UI thread;
        // the reason string becomes the key that showBannerAdViews removes from hideReasons.
        if (MeldelixAdsManager.wasStarted()) {
            updateBannerAdViewsOnUiThread("rn_no_banner_ads");
            return;
        }
        // Wait for the ads manager to start before creating the banner views
        this.adManagerStartedHandler = new AdManagerStartedHandler();
        // When the start event arrives, the handler runs the same UI-thread update as the branch
        // above.
        EventBus.getInstance().registerEvent(Event.Type.ZADE_AD_MANAGER_STARTED, this.adManagerStartedHandler);
    }

    private void updateBannerAdViewsOnUiThread(final String portraitReason) {
        runOnUiThread(new Runnable() {
            public void run() {
                Words2UXBaseActivity.this.updateBannerAdViews(portraitReason);
            }
        });
    }

    private void updateBannerAdViews(String portraitReason) {
        // Skipped once onDestroy has run or finish() was called, since the posted runnable may
        // arrive after either.
        if (!isDestroyed() && !isFinishing()) {
            createBannerViews();
            updateAllBannerAdViewsVisibility(getResources().getConfiguration().orientation, portraitReason);
        }
    }

    public void createBannerViews() {
        // Builds the WebAdView only after setupBannerAdViews stored a view and a non-empty
        // identifier; getAdZTrackPhylum returns null here unless a subclass overrides it.
        if (!this.bannerViewsCreated && this.bannerAdView != null) {
            if (!TextUtils.isEmpty(this.adZTrackPhylum)) {
                this.bannerViewsCreated = true;
                this.bannerAd = new WebAdView(this, this.bannerAdView, this.adZTrackPhylum, getAdZTrackPhylum());
            }
        }
    }

    protected void updateAllBannerAdViewsVisibility(int orientation, String reason) {
        // The app-wide setting picks the branch: showing removes the reason from hideReasons,
        // hiding adds it.
        if (Words2Application.getInstance().shouldShowBannerAds()) {
            showBannerAdViews(reason);
        } else {
            hideAllBannerAdViews(reason);
        }
    }

    protected void hideAllBannerAdViews(String reason) {
        hideBannerAdViews(reason);
    }

    public void hideBannerAdViews(final String reason) {
        // The reason is added on a computation thread, and the follow-up hides the views on the
        // main thread if bannerAdsVisible is still false.
        Completable.create(subscriber -> Words2UXBaseActivity.this.addHideReason(reason, subscriber))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Words2UXBaseActivity.this.hideBannerAdViewsOnUiThread());
    }

    private void addHideReason(String reason, CompletableSubscriber subscriber) {
        synchronized (this.hideReasons) {
            this.hideReasons.add(reason);
            // Any single hide reason makes the banner invisible at once, whatever other reasons
            // exist.
            this.bannerAdsVisible = false;
        }
        subscriber.onCompleted();
    }

    private void hideBannerAdViewsOnUiThread() {
        UIUtils.runOnUIThread(new Runnable() {
            public void run() {
                Words2UXBaseActivity.this.hideBannerAdViewsIfNeeded();
            }
        });
    }

    private void hideBannerAdViewsIfNeeded() {
        // Rechecked on the UI thread because a show call may have emptied hideReasons in between;
        // false is passed for orientationChanging.
        if (!this.bannerAdsVisible) {
            onBannerAdViewsHidden(false);
        }
    }

    public void showBannerAdViews(final String reason) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Words2UXBaseActivity.showBannerAdViews() - ");
        stringBuilder.append(reason);
        Completable.create(subscriber -> Words2UXBaseActivity.this.removeHideReason(reason, subscriber))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Words2UXBaseActivity.this.showBannerAdViewsIfEnabled());
    }

    private void removeHideReason(String reason, CompletableSubscriber subscriber) {
        synchronized (this.hideReasons) {
            this.hideReasons.remove(reason);
            // Recomputed from the set after every removal; removing "b" from {"a"} leaves
            // bannerAdsVisible false.
            this.bannerAdsVisible = this.hideReasons.size() == 0;
        }
        subscriber.onCompleted();
    }

    private void showBannerAdViewsIfEnabled() {
        // Both the app-wide setting and an empty hide set are required before the view is shown.
        if (Words2Application.getInstance().shouldShowBannerAds() && this.bannerAdsVisible) {
            UIUtils.runOnUIThread(new Runnable() {
                public void run() {
                    Words2UXBaseActivity.this.onBannerAdViewsShown();
                }
            });
        }
    }

    protected void onBannerAdViewsShown() {
        if (this.bannerAd != null) {
            // The banner view is re-added only if onBannerAdViewsHidden detached it, since adding
            // a view that already has a parent throws IllegalStateException.
            if (this.bannerAdParent != null && this.bannerAdView.getParent() == null) {
                this.bannerAdParent.addView(this.bannerAdView);
            }
            this.bannerAd.onViewShown();
        }
    }

    public void onBannerAdViewsHidden(boolean orientationChanging) {
        if (this.bannerAd != null) {
            this.bannerAd.onViewHidden();
            // The view is removed only while it is still a child of its remembered parent.
            if (!(this.bannerAdParent == null || this.bannerAdView == null || this.bannerAdView.getParent() != this.bannerAdParent)) {
                this.bannerAdParent.removeView(this.bannerAdView);
            }
        }
    }

    public String getAdZTrackPhylum() {
        // Returns null unless overridden; the result is the last WebAdView argument in
        // createBannerViews.
        return null;
    }

    public void onHeaderWithBackDismissed(Window window) {
        // Window animations are cleared and overridePendingTransition(0, 0) disables the activity
        // transition, so the swipe-dismissed screen leaves without another animation.
        window.setWindowAnimations(0);
        finish();
        overridePendingTransition(0, 0);
    }

    public void onLogoutActionsFinished() {
    }

    public void onUserDeauthorized() {
        // Two guards: logoutStarted stops repeat calls on this instance, and sUserWasDeauthorized
        // lets only the first activity in the process run the chain.
        if (this.logoutStarted.compareAndSet(false, true)) {
            if (sUserWasDeauthorized.compareAndSet(false, true)) {
                // The screen switches to the static splash layout with its spinner visible while
                // the chain runs.
                Words2GLSurfaceView.onLogout();
                setContentView(R.layout.splash_static);
                findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);
                // Logout chain: clear user data, unregister purchases, log out of the user center, then reset state
                Thread logoutThread = new Thread("Words2UXBaseActivity_LOGOUT_SEQUENCE") {
                    public void run() {
                        // Runs off the main thread; push unregistering happens before the
                        // user-data call, whose callback carries the chain on.
                        Words2Application.getInstance().getPushNotifManager().unregister();
                        Words2Application.getInstance().getUserCenter().setUserData(new HashMap<>(), new LogoutSetUserDataCallback(Words2UXBaseActivity.this), ThreadMode.CurrentThread);
                    }
                };
                logoutThread.setName("Words2UXBaseActivity_LOGOUT_SEQUENCE");
                logoutThread.start();
            } else {
                // Another activity already owns the logout, so this one just closes.
                finish();
            }
        }
    }

    protected void launchActivityPostDeauthorization() {
        Intent newActivityIntent = new Intent(this, Words2Application.getInstance().getActivityManager().getActivityClass(com.meldelix.wwf3.ActivityManager.ActivityIdentifier.Launch));
        // CLEAR_TOP with SINGLE_TOP reuses a launch activity already in the task and closes the
        // screens above it instead of creating a new instance.
        newActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        newActivityIntent.putExtras(getPostDeauthorizationBundle());
        // Cleared before starting the launch screen so a later deauthorization can run the logout
        // chain again.
        sUserWasDeauthorized.set(false);
        startActivity(newActivityIntent);
        finish();
    }

    protected Bundle getPostDeauthorizationBundle() {
        Bundle bundle = new Bundle();
        // Subclasses may override this to add extras; the base bundle marks the launch as
        // following deauthorization.
        bundle.putBoolean("USER_DEAUTHORIZED", true);
        return bundle;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a canceled screenshot share is announced on the event bus; other request codes and
        // results just reach the superclass.
        if (requestCode == ActivityRequestCodes.SCREENSHOT_SHARE_NATIVE_DIALOG_CODE) {
            if (resultCode == RESULT_CANCELED) {
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED));
            }
        }
    }

    public int getActivityLayoutId() {
        return R.layout.fragment_container_activity;
    }

    public int getFragmentContainerId() {
        // The root fragment goes into the window's content root.
        return android.R.id.content;
    }

    /**
     * Supplies the root fragment that loadInitialFragment adds when none exists yet.
     */
    protected abstract Words2UXBaseFragment newFragment();

    /**
     * Reacts only to ZADE_AD_MANAGER_STARTED and then runs the same UI-thread banner update that
     * setupBannerAdViews runs when the ads manager is already started.
     */
    final class AdManagerStartedHandler implements EventBus.IEventHandler {
        public final void onEventDispatched(Event event) {
            switch (event.getEventType()) {
                case ZADE_AD_MANAGER_STARTED: {
                    String tag = logTag;
                    Words2UXBaseActivity.this.updateBannerAdViewsOnUiThread("rn_no_banner_ads");
                    break;
                }
                default:
                    break;
            }
        }
    }
}
