/*
 * Base activity that hosts one fragment container and adds shared behaviour on top of the platform
 * lifecycle: a single confirmation-dialog slot, banner ad views, relaying of alert-dialog clicks
 * to live fragments, and a logout sequence started by a deauthorization broadcast. Banner
 * visibility is driven by a set of named hide sources, so the banner shows only when that set is
 * empty. onCreate, onDestroy and the constructor are timed with StartTimeStats when the com.adjust
 * SDK check passes, and then hand off to handle methods. Logout runs as a callback chain from
 * Words2UXBaseActivity$9 through $10, $11 and $12, and ends in postDeauthorizationWorkCompleted
 * and launchActivityPostDeauthorization. A static counter of started activities tells whether the
 * app is open.
 */
package com.meldelix.words2.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.words2.ActivityManager.ActivityIdentifier;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.ui.IBannerAd;
import com.meldelix.words2.ads.ui.WebAdView;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.words2.common.header.HeaderWithBack$HeaderWithBackSwipeDismissListener;
import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment.INewAlertDialogFragmentListener;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.FragmentDialogOnClickListener;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.ui.Words2GLSurfaceView;
import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.wwf3.permissions.domain.PermissionGrantResultEvent;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.wwf2.free.AdsStartedEventListener;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Subclasses must implement newFragment, which loadInitialFragment calls only when no root
 * fragment exists yet. As an INewAlertDialogFragmentListener, this class relays alert-dialog
 * clicks to its attached fragments.
 */
public abstract class Words2UXBaseActivity extends com.meldelix.words2.ui.common.Words2UXBaseActivity
        implements HeaderWithBack$HeaderWithBackSwipeDismissListener, INewAlertDialogFragmentListener {
    /**
     * Shared by all instances and set once by initStaticState. setupBannerAdViews also uses it as
     * the banner visibility source name.
     */
    public static String logTag;

    /**
     * Static across all activities, unlike the per-instance deauthorizing flag. The first activity
     * to win compareAndSet in onUserDeauthorized runs the logout sequence, and
     * launchActivityPostDeauthorization sets the flag back to false.
     */
    public static AtomicBoolean logoutInProgress;

    /**
     * Weak references to each fragment attached through onAttachFragment, so collected fragments
     * are not kept alive. getLiveFragments prunes the cleared references, and all access
     * synchronizes on the list itself.
     */
    private List<WeakReference<Fragment>> fragmentRefs;

    /**
     * Created in onCreate and unsubscribed in handleDestroy, so registerSubscription only works
     * between those two calls.
     */
    protected CompositeSubscription subscriptions;

    /**
     * destroyed is set only in handleDestroy and backs the isDestroyed override. running is true
     * from onResume until onPause or handleDestroy.
     */
    private boolean destroyed = false;
    private boolean running = false;

    /**
     * Single slot for the dialog currently shown by showConfirmationDialog; a new dialog is built
     * only while this is null or not showing. It is package-private so the click handler classes
     * can clear it.
     */
    Dialog confirmationDialog;

    /**
     * Built by createBannerViews and cleared by destroyBannerAd; every banner show and hide
     * callback checks it for null first.
     */
    protected IBannerAd bannerAd = null;

    /**
     * bannerContainer holds the ad view, and mMopubBannerContainer is its parent at setup time.
     * The container is removed from that parent on hide and added back to it on show.
     */
    protected ViewGroup bannerContainer = null;
    protected ViewGroup mMopubBannerContainer = null;
    /**
     * createBannerViews needs a non-empty value here. bannerViewsCreated stops a second ad from
     * being built until destroy, a resume without ads, or a no-ads purchase resets it.
     */
    private String adZTrackPhylum = null;
    private boolean bannerViewsCreated = false;

    /**
     * True only when a show leaves hiddenBannerSources empty, and false after any hide. The
     * main-thread callbacks read it to decide whether to show or hide the views.
     */
    protected boolean bannerAdsVisible = true;
    /**
     * Names of the callers that currently want the banner hidden. A name added twice counts once,
     * and a single show with that name removes it.
     */
    protected Set<String> hiddenBannerSources = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Registered for the ads-started event when setupBannerAdViews runs before the ads manager has
     * started.
     */
    private AdsStartedEventListener adsStartedListener = null;

    protected TheirProfileNavigator profileNavigator;

    /**
     * Lets only one featured-friends update run at a time. Words2UXBaseActivity$3 clears it when
     * the update finishes, whether it succeeded or failed.
     */
    AtomicBoolean friendsUpdating = new AtomicBoolean();

    /**
     * Number of activities of this family between onStart and onStop, counted across all
     * instances; those lifecycle callbacks arrive on the main thread. Example: A starts (1), B
     * starts (2), A stops (1), B stops (0), and only that last stop runs the session reset.
     */
    private static int activeCount = 0;

    /**
     * Set to true once this activity has started handling a deauthorization, so that
     * further unauthorized-access broadcasts do not start the logout sequence again.
     */
    private AtomicBoolean deauthorizing = new AtomicBoolean(false);

    /**
     * Receiver whose handleReceive calls onUserDeauthorized on this activity.
     */
    private BroadcastReceiver deauthReceiver = new Words2UXBaseActivity$8(this);

    static {
        // logTag, logoutInProgress and activeCount get their values through initStaticState, which
        // runs here at class load; it is measured when the "com.adjust" SDK check passes.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/Words2UXBaseActivity;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/Words2UXBaseActivity;-><clinit>()V");
            initStaticState();
            instance.stopMeasure("Lcom/meldelix/words2/common/Words2UXBaseActivity;-><clinit>()V");
        } else {
            initStaticState();
        }
    }

    /**
     * Called from the static initializer, and also resets activeCount to zero.
     */
    static void initStaticState() {
        logTag = Words2UXBaseActivity.class.getSimpleName() + "(ZADE)";
        logoutInProgress = new AtomicBoolean(false);
        activeCount = 0;
    }

    /**
     * beginConstructorMeasure runs as the argument of this(...), which is the only way to run code
     * before the superclass constructor. The measurement is stopped once construction is complete.
     */
    public Words2UXBaseActivity() {
        this(beginConstructorMeasure());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/Words2UXBaseActivity;-><init>()V");
    }

    // the StartTimeStats parameter only tells this constructor apart from the public one
    private Words2UXBaseActivity(StartTimeStats startTimeStats) {
        super();
        fragmentRefs = new ArrayList<WeakReference<Fragment>>();
    }

    /**
     * Logs the constructor entry and starts a measurement only if the com.adjust SDK is enabled.
     * The returned instance only serves to select the private constructor.
     */
    private static StartTimeStats beginConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/Words2UXBaseActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/Words2UXBaseActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/Words2UXBaseActivity;-><init>()V");
        return instance;
    }

    /**
     * Static way for outside code to schedule a banner update on the given activity. The phylum
     * argument becomes the visibility source name that is removed from the hidden set.
     */
    public static void postBannerAdSetup(final Words2UXBaseActivity fragment, final String phylum) {
        fragment.scheduleBannerAdsUpdate(phylum);
    }

    /**
     * When the SDK check fails, handleCreate runs without timing.
     */
    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/Words2UXBaseActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            handleCreate(savedInstanceState);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/Words2UXBaseActivity;->onCreate(Landroid/os/Bundle;)V");
        handleCreate(savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/words2/common/Words2UXBaseActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    /**
     * Always passes true to lock orientation. Subclasses that override this method can call the
     * two-argument onCreate with false instead.
     */
    public void handleCreate(@Nullable Bundle savedInstanceState) {
        this.onCreate(savedInstanceState, true);
    }

    /**
     * Must run before registerSubscription or showProfile, because it creates subscriptions and
     * profileNavigator.
     */
    protected void onCreate(final @Nullable Bundle savedInstanceState, boolean lockOrientation) {
        super.onCreate(savedInstanceState, lockOrientation);

        subscriptions = new CompositeSubscription();

        // Portrait is forced only below Oreo and only when lockOrientation is true; on Oreo and
        // higher no orientation is requested.
        if (!CurrentDevice.isOreoOrHigher() && lockOrientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        UIUtils.setStatusBarColor(this, R.color.status_bar_color);

        // The superclass registers the deauthorization receiver, which calls onUserDeauthorized.

        InlineNotificationManager.getInstance(this);

        profileNavigator = new TheirProfileNavigator(this);
    }

    /**
     * Returns whatever fragment is in the container, or null when it is empty. The cast throws
     * ClassCastException if that fragment is not a Words2UXBaseFragment.
     */
    protected Words2UXBaseFragment getTopFragment() {
        return (Words2UXBaseFragment) getSupportFragmentManager().findFragmentById(getFragmentContainerId());
    }

    /**
     * Adds the root fragment only when no fragment with the root tag exists yet.
     * executePendingTransactions makes the new fragment visible to getTopFragment and
     * getRootFragment right away instead of after the commit runs.
     */
    protected void loadInitialFragment() {
        if (getRootFragment() == null) {
            Words2UXBaseFragment rootFragment = newFragment();
            getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), rootFragment, getRootFragmentTag()).commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * The tag depends on the subclass name; for example, a subclass named Foo gets
     * Foo-RootFragment.
     */
    private String getRootFragmentTag() {
        return getClass().getSimpleName() + "-RootFragment";
    }

    protected Words2UXBaseFragment getRootFragment() {
        return (Words2UXBaseFragment) getSupportFragmentManager().findFragmentByTag(getRootFragmentTag());
    }

    /**
     * Same pattern as onCreate: handleDestroy always runs, and it is timed only when the
     * com.adjust SDK check passes.
     */
    @Override
    public void onDestroy() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/Words2UXBaseActivity;->onDestroy()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            handleDestroy();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/Words2UXBaseActivity;->onDestroy()V");
        handleDestroy();
        instance.stopMeasure("Lcom/meldelix/words2/common/Words2UXBaseActivity;->onDestroy()V");
    }

    /**
     * Tears down the banner, the dialog manager and the subscriptions before the superclass
     * onDestroy. From then on isDestroyed returns true, which makes applyBannerVisibility and
     * handleNoAdsPurchaseFinished skip their work.
     */
    public void handleDestroy() {
        destroyBannerAd();
        bannerViewsCreated = false;
        DialogMvpManager.getInstance().cleanup();
        destroyed = true;
        running = false;
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Reports this class's own flag, which is set only in handleDestroy.
     */
    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isRunning() {
        return running;
    }

    protected abstract Words2UXBaseFragment newFragment();

    /**
     * The default container is the window content view. getTopFragment and loadInitialFragment
     * both look up fragments by this id.
     */
    public int getFragmentContainerId() {
        return android.R.id.content;
    }

    /**
     * Each attach adds a new weak reference and nothing removes duplicates, so a fragment attached
     * twice receives relayed clicks twice.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        synchronized (fragmentRefs) {
            fragmentRefs.add(new WeakReference<Fragment>(fragment));
        }
    }

    public int getActivityLayoutId() {
        return R.layout.fragment_container_activity;
    }

    /**
     * The top fragment gets the first chance at the back press, and returning true consumes it.
     * With no fragment, or a false return, the default back handling runs. An
     * IllegalStateException from either path is reported to the application and not rethrown.
     */
    @Override
    public void onBackPressed() {
        try {
            Words2UXBaseFragment topFragment = getTopFragment();
            if (topFragment == null || !topFragment.onBackPressed()) {
                super.onBackPressed();
            }
        } catch (IllegalStateException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Clears the application's current activity and detaches the banner without touching
     * hiddenBannerSources, so onResume can show the banner again.
     */
    @Override
    public void onPause() {
        super.onPause();
        Words2Application.getInstance().setCurrentActivity(null);
        running = false;
        onBannerAdViewsHidden(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Words2Application.getInstance().setCurrentActivity(this);

        // If ads are no longer allowed, the ad is destroyed and the created flag reset, so no
        // banner comes back on show.
        if (!Words2Application.getInstance().shouldShowAds()) {
            destroyBannerAd();
            bannerViewsCreated = false;
        }

        running = true;

        // The banner is shown again only if no hide source is pending.
        if (bannerAdsVisible) {
            onBannerAdViewsShown();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        activeCount++;
        // Only the first started activity deschedules the leaderboard notification.
        if (activeCount == 1) {
            AlarmScheduler.descheduleLeaderboardNotification(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        activeCount--;
        // Runs only when the last started activity stops.
        if (activeCount == 0) {
            W2ComponentProvider.get().provideEntryNotifManager().resetEntryNotificationSession();
            Words2Application.getInstance().getUserCenter().saveFBAppFriendsToUserPrefs();
        }
    }

    public static boolean isAppOpen() {
        return activeCount > 0;
    }

    protected void registerSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Returns strong references to the fragments that are still alive and removes the cleared
     * references in the same locked pass. Dead entries are gathered first because removing during
     * the for-each would throw ConcurrentModificationException. The caller gets a separate list,
     * so relayed callbacks run outside the lock.
     */
    private List<Fragment> getLiveFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        List<WeakReference<Fragment>> dead = new ArrayList<WeakReference<Fragment>>();
        synchronized (fragmentRefs) {
            for (WeakReference<Fragment> fragRef : fragmentRefs) {
                Fragment frag = fragRef.get();
                if (frag != null) {
                    fragments.add(frag);
                } else {
                    dead.add(fragRef);
                }
            }
            fragmentRefs.removeAll(dead);
        }
        return fragments;
    }

    /**
     * Each relay method forwards the call to every live fragment that implements
     * INewAlertDialogFragmentListener, in attach order, and skips fragments that do not.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode, String rtf) {
        for (Fragment frag : getLiveFragments()) {
            if (frag instanceof INewAlertDialogFragmentListener) {
                ((INewAlertDialogFragmentListener) frag).onPositiveButtonClicked(requestCode, rtf);
            }
        }
    }

    @Override
    public void onNeutralButtonClicked(int requestCode, String rtf) {
        for (Fragment frag : getLiveFragments()) {
            if (frag instanceof INewAlertDialogFragmentListener) {
                ((INewAlertDialogFragmentListener) frag).onNeutralButtonClicked(requestCode, rtf);
            }
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode, String rtf) {
        for (Fragment frag : getLiveFragments()) {
            if (frag instanceof INewAlertDialogFragmentListener) {
                ((INewAlertDialogFragmentListener) frag).onNegativeButtonClicked(requestCode, rtf);
            }
        }
    }

    @Override
    public void onDialogCanceled(int requestCode) {
        for (Fragment frag : getLiveFragments()) {
            if (frag instanceof INewAlertDialogFragmentListener) {
                ((INewAlertDialogFragmentListener) frag).onDialogCanceled(requestCode);
            }
        }
    }

    /**
     * reqGlEsVersion holds the major version in its high 16 bits, so 0x20000 means OpenGL ES 2.0
     * or newer. A build fingerprint starting with generic also returns true.
     */
    protected boolean detectOpenGLES20() {
        ActivityManager am =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        assert (am != null);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        return (info.reqGlEsVersion >= 0x20000) || Build.FINGERPRINT.startsWith("generic");
    }

    /**
     * Helper to deal with error handling for create games
     */
    public void handleCreateGameErrorPopups(AppModelErrorCode errorCode, String rtf) {
        this.handleCreateGameErrorPopups(errorCode, rtf, null);
    }

    /**
     * Picks the title and request code from the error code. USER_NOT_FOUND gets the
     * username-not-found title with code 53, CREATE_GAME_FAILED the error title with code 57, and
     * anything else the error title with code 53. All three show rtf, use request id 0 and are
     * cancelable, and only the last branch passes listener on.
     */
    public void handleCreateGameErrorPopups(AppModelErrorCode errorCode, String rtf, FragmentDialogOnClickListener listener) {
        if (errorCode == AppModelErrorCode.USER_NOT_FOUND) {
            ConfirmationDialogData dialogData = new BasicConfirmationDialogData(
                    this, getString(R.string.create_username_not_found_title), null, 0, rtf,
                    getString(R.string.common_dialog_ok), null);
            showConfirmationDialog(53, 0, dialogData, true);
        } else if (errorCode == AppModelErrorCode.CREATE_GAME_FAILED) {
            ConfirmationDialogData dialogData = new BasicConfirmationDialogData(
                    this, getString(R.string.dialog_error), null, 0, rtf,
                    getString(R.string.common_dialog_ok), null);
            showConfirmationDialog(57, 0, dialogData, true);
        } else {
            ConfirmationDialogData dialogData = new BasicConfirmationDialogData(
                    this, getString(R.string.dialog_error), null, 0, rtf,
                    getString(R.string.common_dialog_ok), null);
            showConfirmationDialog(53, 0, dialogData, true, listener);
        }
    }

    public void showConfirmationDialog(int requestCode, long requestId, ConfirmationDialogData dialogData, boolean cancelable) {
        showConfirmationDialog(requestCode, requestId, dialogData, cancelable, null);
    }

    /**
     * Does nothing while the activity is finishing or another confirmation dialog is showing, so a
     * second request is dropped, not queued. Words2UXBaseActivity$1 and $5 handle the buttons.
     * Each of them notifies listener, dismisses the dialog and clears the slot before calling the
     * activity hook.
     */
    public void showConfirmationDialog(final int requestCode, final long requestId, ConfirmationDialogData dialogData, boolean cancelable, final FragmentDialogOnClickListener listener) {
        if (!isFinishing() && (confirmationDialog == null || !confirmationDialog.isShowing())) {
            ConfirmationDialogBuilder.DialogClickListener negativeHandler =
                    new Words2UXBaseActivity$1(this, listener, requestCode, requestId);
            ConfirmationDialogBuilder.DialogClickListener positiveHandler =
                    new Words2UXBaseActivity$5(this, listener, requestCode, requestId);
            ConfirmationDialogBuilder resultDialogBuilder = new ConfirmationDialogBuilder();
            resultDialogBuilder.setBasicData(dialogData);
            resultDialogBuilder.setNegativeListener(negativeHandler);
            resultDialogBuilder.setPositiveListener(positiveHandler);
            final Dialog dialog = resultDialogBuilder.getResult();
            dialog.setCancelable(cancelable);
            // Runs only when the dialog is canceled, such as by a back press, and not for the
            // dismiss() calls in the button handlers.
            dialog.setOnCancelListener(i -> onConfirmationDialogDismissed(listener, requestCode, requestId, i));
            dialog.show();

            // The slot is filled only if show() actually displayed the dialog, so a failed show
            // does not block later dialogs.
            if (dialog.isShowing()) {
                confirmationDialog = dialog;
            }
        }
    }

    /**
     * The cancel path mirrors the negative button: clear the slot, notify listener, then call the
     * negative hook. No dismiss is needed because a cancel already closes the dialog.
     */
    private void onConfirmationDialogDismissed(FragmentDialogOnClickListener listener, int requestCode, long requestId, DialogInterface i) {
        confirmationDialog = null;
        if (listener != null) {
            listener.onNegativeClicked();
        }
        onCustomDialogNegativeButtonClicked(requestCode, requestId);
    }

    /**
     * Unlike the five-argument variant, this one has no listener, no isFinishing check and no
     * cancel listener. After a cancel the field keeps the closed dialog, which no longer blocks a
     * new one because isShowing() is false.
     */
    protected void showConfirmationDialog(final int requestCode, final long requestId, ConfirmationDialogData dialogData) {
        if (confirmationDialog == null || !confirmationDialog.isShowing()) {
            ConfirmationDialogBuilder.DialogClickListener negativeHandler = new Words2UXBaseActivity$6(this);
            ConfirmationDialogBuilder.DialogClickListener positiveHandler =
                    new Words2UXBaseActivity$7(this, requestCode, requestId);
            ConfirmationDialogBuilder resultDialogBuilder = new ConfirmationDialogBuilder();
            resultDialogBuilder.setBasicData(dialogData);
            resultDialogBuilder.setNegativeListener(negativeHandler);
            resultDialogBuilder.setPositiveListener(positiveHandler);
            Dialog dialog = resultDialogBuilder.getResult();
            dialog.show();

            if (dialog.isShowing()) {
                confirmationDialog = dialog;
            }
        }
    }

    /**
     * Empty hooks for subclasses. The click handlers call the three-argument positive hook with
     * the English language code as rtf, and call the negative hook on a negative click or a
     * cancel.
     */
    public void onCustomDialogPositiveButtonClicked(int requestCode, long requestId, String rtf, GameBoardMode gameMode) {}

    public void onCustomDialogPositiveButtonClicked(int requestCode, long requestId, String rtf) {}

    public void onCustomDialogNegativeButtonClicked(int requestCode, long requestId) {}

    /**
     * Clears the slot only when the dialog is showing. A closed dialog left in the field stays
     * there but no longer blocks a new one.
     */
    public void destroyCustomConfirmationDialog() {
        if (confirmationDialog != null && confirmationDialog.isShowing()) {
            confirmationDialog.dismiss();
            confirmationDialog = null;
        }
    }

    /**
     * A second call finds bannerAd null and does nothing.
     */
    private void destroyBannerAd() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    /**
     * Both arguments are required; if either is null the method returns without changing any
     * state.
     */
    protected void setupBannerAdViews(ViewGroup adContainer, String phylum) {
        if (adContainer == null || phylum == null) {
            new StringBuilder("Words2UXBaseActivity.setupBannerAdViews(").append(adContainer).append(", ").append(phylum).append(")");
            return;
        }

        // The parent of adContainer is kept so onBannerAdViewsHidden and onBannerAdViewsShown can
        // detach and re-add the container later.
        mMopubBannerContainer = (ViewGroup) adContainer.getParent();
        bannerContainer = adContainer;
        adZTrackPhylum = phylum;

        // When ads are allowed, the update runs now if the ads manager has already started.
        // Otherwise a listener waits for the MELDELIX_ADS_STARTED event. logTag is the source name
        // used here.
        if (Words2Application.getInstance().shouldShowAds()) {
            if (MeldelixAdsManager.wasStarted()) {
                scheduleBannerAdsUpdate(logTag);
            } else {
                adsStartedListener = new AdsStartedEventListener(this, (byte) 0);
                EventBus.getInstance().registerEvent(Event.Type.MELDELIX_ADS_STARTED, adsStartedListener);
            }
        }
    }

    /**
     * Always posts to the UI thread, so it can be called from any thread.
     */
    private void scheduleBannerAdsUpdate(final String source) {
        runOnUiThread(() -> applyBannerVisibility(source));
    }

    /**
     * Skips the work once the activity is destroyed or finishing, because the posted task may run
     * after teardown.
     */
    private void applyBannerVisibility(String source) {
        if (!isDestroyed() && !isFinishing()) {
            createBannerViews();
            updateAllBannerAdViewsVisibility(getResources().getConfiguration().orientation, source);
        }
    }

    /**
     * Builds the ad at most once per created-flag cycle, and only with a container and a non-empty
     * phylum. getAdZTrackPhylum supplies the last constructor argument and returns null unless a
     * subclass overrides it.
     */
    public void createBannerViews() {
        if (!bannerViewsCreated && bannerContainer != null && !TextUtils.isEmpty(adZTrackPhylum)) {
            bannerViewsCreated = true;
            bannerAd = new WebAdView(this, bannerContainer, adZTrackPhylum, getAdZTrackPhylum());
        }
    }

    /**
     * orientation is not used here; the base behaviour is to show the banner for source.
     */
    protected void updateAllBannerAdViewsVisibility(int orientation, String source) {
        showBannerAdViews(source);
    }

    protected void hideAllBannerAdViews(String source) {
        hideBannerAdViews(source);
    }

    /**
     * Adds source to the hidden set on the computation scheduler, then hides the views on the main
     * thread. Example: hide(a), hide(b), show(a) leaves {b}, so the banner stays hidden until
     * show(b).
     */
    public void hideBannerAdViews(final String source) {
        Completable.create(e -> this.addHiddenBannerSource(source, e))
                .subscribeOn(Schedulers.computation())
                .observeOn(mainThreadScheduler())
                .subscribe(this::onBannerHideComplete);
    }

    /**
     * Locking on the set makes the add and the flag update one step, ordered against the remove
     * and size check in removeHiddenBannerSource.
     */
    private void addHiddenBannerSource(final String source, CompletableSubscriber emitter) {
        synchronized (hiddenBannerSources) {
            hiddenBannerSources.add(source);
            bannerAdsVisible = false;
        }

        emitter.onCompleted();
    }

    /**
     * The flag is checked again on the UI thread, so a show that ran after this hide keeps the
     * banner visible.
     */
    private void onBannerHideComplete() {
        UIUtils.runOnUIThread(this::hideBannerViewsIfNeeded);
    }

    private void hideBannerViewsIfNeeded() {
        if (!bannerAdsVisible) {
            onBannerAdViewsHidden(false);
        }
    }

    /**
     * Mirror of hideBannerAdViews: the banner becomes visible only when this removal leaves the
     * hidden set empty. Removing a name that is not in the set still recomputes the flag.
     */
    public void showBannerAdViews(final String source) {
        Completable.create(e -> removeHiddenBannerSource(source, e))
                .subscribeOn(Schedulers.computation())
                .observeOn(mainThreadScheduler())
                .subscribe(this::showBannerAdsIfVisible);
    }

    private void removeHiddenBannerSource(final String source, CompletableSubscriber emitter) {
        synchronized (hiddenBannerSources) {
            hiddenBannerSources.remove(source);
            bannerAdsVisible = hiddenBannerSources.size() == 0;
        }

        emitter.onCompleted();
    }

    /**
     * If another hide came in after this show, the flag is false and nothing is shown.
     */
    private void showBannerAdsIfVisible() {
        if (bannerAdsVisible) {
            UIUtils.runOnUIThread(this::onBannerAdViewsShown);
        }
    }

    /**
     * Re-adds the container to its saved parent only while it is detached, then tells the ad it is
     * visible. With no ad, nothing happens.
     */
    protected void onBannerAdViewsShown() {
        if (bannerAd != null) {
            if (mMopubBannerContainer != null
                    && bannerContainer.getParent() == null && bannerContainer != null) {
                mMopubBannerContainer.addView(bannerContainer);
            }
            bannerAd.onViewShown();
        }
    }

    /**
     * Tells the ad it is hidden, and removes the container only if its parent is still the saved
     * one; a container found elsewhere is left in place.
     */
    public void onBannerAdViewsHidden(boolean finishing) {
        if (bannerAd != null) {
            bannerAd.onViewHidden();
            if (mMopubBannerContainer != null && bannerContainer != null
                    && bannerContainer.getParent() == mMopubBannerContainer) {
                mMopubBannerContainer.removeView(bannerContainer);
            }
        }
    }

    /**
     * Hook that Words2UXBaseActivity$12 calls after the app-wide logout reset and before the
     * post-logout screen is launched.
     */
    public void onLogoutActionsFinished() {}

    /**
     * Posts the reset to the UI thread unless the activity is destroyed or finishing. Resetting
     * the created flag lets a later createBannerViews build a new ad.
     */
    public void handleNoAdsPurchaseFinished() {
        if (!isDestroyed() && !isFinishing()) {
            runOnUiThread(this::resetBannerAd);
        }
    }

    private void resetBannerAd() {
        destroyBannerAd();
        bannerViewsCreated = false;
    }

    /**
     * Returns null here; subclasses can override it to supply the last WebAdView constructor
     * argument.
     */
    public String getAdZTrackPhylum() {
        return null;
    }

    /**
     * Zero window animations plus a zero pending transition make the finish after a swipe dismiss
     * happen with no animation.
     */
    @Override
    public void onHeaderWithBackDismissed(Window window) {
        window.setWindowAnimations(0);
        Words2UXBaseActivity.this.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * The per-instance deauthorizing flag turns repeat broadcasts to this activity into no-ops.
     * The static logoutInProgress lets only one activity run the logout; any other activity
     * deauthorized while it runs just finishes.
     */
    public void onUserDeauthorized() {
        if (deauthorizing.compareAndSet(false, true)) {
            if (logoutInProgress.compareAndSet(false, true)) {
                // notify the GL surface view of the logout
                Words2GLSurfaceView.onLogout();

                // replace view contents with new spinner
                setContentView(R.layout.splash);
                // The spinner layout is set before the thread starts, so the screen shows progress
                // while the callback chain runs.
                findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);

                // run the logout sequence on a separate thread
                Thread logoutThread = new Words2UXBaseActivity$9(this, "Words2UXBaseActivity_LOGOUT_SEQUENCE");
                logoutThread.setName("Words2UXBaseActivity_LOGOUT_SEQUENCE");
                // Hands the thread to AdjustThreadBridge.threadStart; the chain then goes on
                // through Words2UXBaseActivity$9, $10, $11 and $12.
                AdjustThreadBridge.threadStart(logoutThread);
            } else {
                this.finish();
            }
        }
    }

    /**
     * Called by Words2UXBaseActivity$12 on both its paths. The LOGOUT event is dispatched first,
     * then each app-wide manager and repository drops its user state, and the gameboard delegates
     * are shut down last.
     */
    void postDeauthorizationWorkCompleted() {
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOGOUT));
        W2ComponentProvider.get().provideWFPerformanceMetricsManager().logout();
        Words2Application.getInstance().getGameCenter().exitCurrentGame();
        Words2Application.getInstance().getAppIconBadgeManager().resetBadgeCount();
        Words2Application.getInstance().getUserStatsManager().onLogout();
        Words2Application.getInstance().getAuthManager().resetAuthSession();
        Words2Application.getInstance().getFastModeManager().onLogout();

        W2ComponentProvider.get().provideChallengeRepository().onLogout();
        W2ComponentProvider.get().provideChallengeManager().onLogout();

        W2ComponentProvider.get().provideBadgeManager().onLogout();
        DiscoverManager.getInstance().logout();
        W2ComponentProvider.get().provideReferralsManager().logout();
        W2ComponentProvider.get().provideEconomyManager().onLogout();
        W2ComponentProvider.get().provideInventoryManager().onLogout();
        W2ComponentProvider.get().provideMatchOfTheDayManager().onLogout();
        W2ComponentProvider.get().provideDependencyManager().onLogout();
        W2ComponentProvider.get().provideDependencyRepository().onLogout();
        W2ComponentProvider.get().provideClaimableManager().onLogout();
        W2ComponentProvider.get().provideDeepLinkManager().logout();
        W2ComponentProvider.get().providePopUpManager().onLogout();
        W2ComponentProvider.get().provideLapsedUserManager().onLogout();
        W2ComponentProvider.get().provideGdprRepository().logout();
        W2ComponentProvider.get().provideBuzzStatsRepository().logout();

        W2ComponentProvider.get().provideGameboardInterstitialDelegate().shutdown();
        W2ComponentProvider.get().provideGameboardDataDelegate().shutdown();
        W2ComponentProvider.get().provideGameboardChatDelegate().shutdown();
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().shutdown();
    }

    /**
     * Starts the post-logout activity with the clear-top, single-top and new-task flags and the
     * extras from getPostDeauthorizationBundle. logoutInProgress is cleared before the start, so a
     * later deauthorization can run the sequence again; then this activity finishes.
     */
    protected void launchActivityPostDeauthorization() {
        Intent intent = new Intent(this, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityIdentifier.POST_LOGOUT));
        addIntentFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        putIntentExtras(intent, getPostDeauthorizationBundle());

        Words2UXBaseActivity.logoutInProgress.set(false);
        startActivityTracked(this, intent);
        finish();
    }

    /**
     * Subclasses can override this to change the extras; the base bundle carries USER_DEAUTHORIZED
     * set to true.
     */
    protected Bundle getPostDeauthorizationBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("USER_DEAUTHORIZED", true);
        return bundle;
    }

    public void showProfile(long profileId) {
        showProfile(-1, profileId);
    }

    /**
     * Depends on onCreate having run, because profileNavigator is created there.
     */
    public void showProfile(long interstitialGameId, long profileId) {
        TheirProfileData profileData = TheirProfileData.create(profileId, interstitialGameId);
        profileNavigator.execute(profileData);
    }

    /**
     * compareAndSet lets only one update run at a time; calls made while one is in flight are
     * dropped, not queued.
     */
    public void updateFriendsPlayingAndBadge() {
        if (friendsUpdating.compareAndSet(false, true)) {
            Words2Application.getInstance().getUserCenter().updateFeaturedFriends(new Words2UXBaseActivity$3(this));
        }
    }

    /**
     * Rebroadcasts every permission result on the EventBus so listeners outside the activity
     * receive it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EventBus.getInstance().dispatchEvent(new PermissionGrantResultEvent(permissions, grantResults));
    }

    /**
     * Forwards each result to the Facebook CallbackManager when one is available. A requestCode of
     * 1 with RESULT_CANCELED also dispatches EXTERNAL_ACTIVITY_CANCELED.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CallbackManager cbm = W2ComponentProvider.get().provideRNHelper().getFBCallbackManager();
        if (cbm != null) {
            cbm.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.EXTERNAL_ACTIVITY_CANCELED));
        }
    }

    /**
     * Each touch is reported to DetectTouchUtils before normal dispatch, and the superclass result
     * is returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DexBridge.isSDKEnabled("com.adjust");
        DetectTouchUtils.activityOnTouch(event);
        return super.dispatchTouchEvent(event);
    }

    // unmeasured when the rx.android SDK is disabled by SafeDK
    public static Scheduler mainThreadScheduler() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return AndroidSchedulers.mainThread();
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }

    /**
     * A null intent is not touched; the result of DexBridge.generateEmptyObject is returned
     * instead. Otherwise the flags are added and the same intent is returned.
     */
    public static Intent addIntentFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    /**
     * Same null handling as addIntentFlags; otherwise the extras are added and the same intent is
     * returned.
     */
    public static Intent putIntentExtras(Intent intent, Bundle extras) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtras(Landroid/os/Bundle;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtras(extras);
    }

    /**
     * A null intent is ignored. Otherwise the intent goes through BrandSafetyUtils.detectAdClick
     * and is then passed with the context to AdjustCameraBridge.activityStartActivity.
     */
    public static void startActivityTracked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
