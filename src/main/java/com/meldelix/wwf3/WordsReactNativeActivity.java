/*
 * Hosts the React Native UI in the Words3UX activity shell. createUI inflates the RN layout, binds
 * the shared views, processes a launch intent that carries extras, registers for main UI events,
 * starts the startup task if it has not completed, and adds an RNFragment to its container. Tab
 * and highlight hooks are empty, and main UI visibility follows the main container. A game list
 * sync fans out to the badge, the event bus, a blocked users refresh and entry notifications.
 * Static helpers add logging, null guards and timing around view binding, fragment adds and intent
 * extras.
 */
package com.meldelix.wwf3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.common.widget.CustomViewPager;
import com.meldelix.words2.reactnative.RNFragment;

public class WordsReactNativeActivity extends Words3UXActivity {
    FrameLayout rnFragmentContainer;

    public WordsReactNativeActivity() {
        this(startConstructionMeasure());
        // Closes the measurement opened in startConstructionMeasure(), once both constructors have
        // returned.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/WordsReactNativeActivity;-><init>()V");
    }

    /**
     * The argument is ignored: it only lets the public constructor evaluate
     * startConstructionMeasure() inside this(...), the one place code may run before super().
     */
    private WordsReactNativeActivity(StartTimeStats startTimeStats) {
        super();
    }

    // Runs before the superclass constructor so the whole construction is measured
    private static StartTimeStats startConstructionMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/WordsReactNativeActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/WordsReactNativeActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/WordsReactNativeActivity;-><init>()V");
        return instance;
    }

    @Override
    public void createUI() {
        setContentView(R.layout.words3_ux_activity_rn);
        noConnectionBanner = findViewById(R.id.no_connection_banner);
        gameFrame = (ViewGroup) findViewById(R.id.game_frame);
        mainContainer = (LinearLayout)findViewById(R.id.main_container);

        // Binding must follow setContentView so the views exist in the hierarchy; the returned
        // Unbinder is not kept.
        bindButterKnife(this);

        mainUiPager = (CustomViewPager) findViewById(R.id.main_ui_pager);
        // For a non-null intent, getIntentExtras() returns intent.getExtras(), which is null when
        // the intent has no extras, so processIntent only sees intents that carry extras.
        if (getIntent() != null && getIntentExtras(getIntent()) != null) {
            processIntent(getIntent());
        }

        // setActiveTabId is overridden below with an empty body, so currentTabId stays at -1 after
        // this call unless a subclass overrides it again.
        currentTabId = -1;

        setActiveTabId(0);

        EventBus.getInstance().registerEvent(Event.Type.MAIN_UI_EVENT, this);
        // The task only starts while it has not completed, so recreating the activity after
        // startup does not run it again.
        if (!startupTask.isCompleted()){
            startupTask.run(this);
        }

        rnFragmentContainer = (FrameLayout) findViewById(R.id.rn_fragment_container);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The container is looked up only after setContentView. If RNFragment.create returns null,
        // addFragment leaves the transaction unchanged and commit still runs.
        addFragment(transaction, rnFragmentContainer.getId(), RNFragment.create("wf", null));

        transaction.commit();
    }

    @Override
    public void highlightView(@NonNull View view, boolean fromTap) {

    }

    @Override
    public boolean shouldReapplyHighlight() {
        return false;
    }

    @Override
    public void reapplyHighlight() {

    }

    @Override
    public boolean isMainUIVisible() {
        return mainContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideMainContainer() {
        // INVISIBLE hides the container but keeps its layout space, and isMainUIVisible then
        // reports false.
        mainContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMainContainer() {
        mainContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onGamelistSynced(boolean removeInvalidGames) {
        updateFriendsPlayingAndBadge();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMELIST_SYNCED));
        // The blocked list is fetched only when flagged, and the flag is cleared right after, so
        // later syncs skip the fetch until something sets it again.
        if (BlockUsersManager.getInstance().shouldUpdateBlockedUsers()) {
            BlockUsersManager.getInstance().getBlockedUsers(this, null, true);
            BlockUsersManager.getInstance().setUpdateBlockedUsers(false);
        }
        // A sync that removed invalid games updates users with the server and shows no entry
        // notification. Otherwise the notification is shown only when it is not suppressed and no
        // deep link is being handled.
        if (removeInvalidGames) {
            UpdateGWFUsersWithServer();
        } else if (!suppressEntryNotification && !deepLinkHandler.handlingDeepLink()) {
            entryNotificationManager.showEntryNotificationIfAppropriate();
        }
    }

    @Override
    public void setActiveTabId(int tabId) {

    }

    // Binds views only when the ButterKnife SDK is enabled
    public static Unbinder bindButterKnife(Activity activity) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        // When disabled, null is returned and no timing is recorded, so callers must cope with a
        // null Unbinder.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(activity);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    // Adds the fragment unless it is null
    public static FragmentTransaction addFragment(FragmentTransaction transaction, int containerViewId,
            Fragment fragment) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/support/v4/app/FragmentTransaction;->add(ILandroid/support/v4/app/Fragment;)Landroid/support/v4/app/FragmentTransaction;");
        if (fragment == null) {
            return transaction;
        }
        return transaction.add(containerViewId, fragment);
    }

    // Returns an empty bundle for a null intent
    public static Bundle getIntentExtras(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if (intent == null) {
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The boolean result is discarded. Each touch then goes to DetectTouchUtils before normal
        // dispatch, and the dispatch result is returned.
        DexBridge.isSDKEnabled("com.adjust");
        DetectTouchUtils.activityOnTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
