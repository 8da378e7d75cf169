/*
 * Hosts the game-creation screen. onCreate inflates a layout holding a NewCreateFragment, and
 * pause and resume are forwarded to that fragment's leave and enter hooks. onCreate,
 * dispatchTouchEvent and onNewIntent each split into a public wrapper and a *Tracked method: when
 * DexBridge reports the com.adjust SDK enabled, the wrapper brackets the Tracked call with
 * StartTimeStats start and stop measures, and otherwise calls it directly. Header taps, left-edge
 * touches and large-tablet configuration changes all end in onBackPressed, which plays a slide-out
 * transition. Two create-game error codes get their own dialogs, and the rest go to the base
 * class.
 */
package com.meldelix.words2.creategame.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.FacebookSdk;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class CreateActivity extends Words2UXBaseActivity implements NewAlertDialogFragment.INewAlertDialogFragmentListener {

    /**
     * Touch-down X coordinate below which dispatchTouchEventTracked treats a touch as back;
     * static, so one value is shared by every instance.
     */
    static int backSwipeThreshold;
    /**
     * Looked up by R.id.fragment in onCreateTracked and dereferenced without checks in onPause and
     * onResume, so those rely on the layout declaring a NewCreateFragment under that id.
     */
    private NewCreateFragment createFragment;
    HeaderWithBack headerTablet;

    /**
     * Filled by the W2ComponentProvider injection in onCreateTracked; onActivityResult hands
     * Facebook request results to it.
     */
    @Inject
    FacebookManager facebookManager;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/CreateActivity;-><clinit>()V");
        // Class-load timing is recorded only when the com.adjust SDK is enabled; staticInitTracked
        // has an empty body.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/creategame/ui/CreateActivity;-><clinit>()V");
            staticInitTracked();
            instance.stopMeasure("Lcom/meldelix/words2/creategame/ui/CreateActivity;-><clinit>()V");
        }
    }

    /**
     * Delegating through a static call lets the measure start before the superclass constructor
     * runs, which a statement in this body could not do because this(...) has to come first.
     */
    public CreateActivity() {
        this(startConstructionMeasure());
    }

    /**
     * Stops the measure once super() returns, so the timed span covers superclass construction.
     */
    private CreateActivity(StartTimeStats stats) {
        super();
        stats.stopMeasure("Lcom/meldelix/words2/creategame/ui/CreateActivity;-><init>()V");
    }

    // Logs and starts the construction measurement before the superclass constructor runs.
    private static StartTimeStats startConstructionMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/CreateActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/CreateActivity;-><init>()V");
        // Unlike startMeasure, this call takes SDK name and method as one '|'-separated string;
        // the instance is returned either way, so the private constructor calls stopMeasure
        // without checking the SDK.
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/creategame/ui/CreateActivity;-><init>()V");
        return instance;
    }

    static void staticInitTracked() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/CreateActivity;->onCreate(Landroid/os/Bundle;)V");
        // When the SDK is disabled, the setup in onCreateTracked runs without timing.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            onCreateTracked(savedInstanceState);
            return;
        }
        // With the SDK enabled, the same setup runs between start and stop measures keyed by the
        // method signature string.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/creategame/ui/CreateActivity;->onCreate(Landroid/os/Bundle;)V");
        onCreateTracked(savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/words2/creategame/ui/CreateActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    /**
     * Order matters: super.onCreate comes first as Android requires, and injection and
     * setContentView must precede the lookups below. headerTablet is used without a null check, so
     * R.layout.activity_create must contain R.id.header_create_tablet in every configuration.
     */
    public void onCreateTracked(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get().inject(this);
        setContentView(R.layout.activity_create);
        createFragment = (NewCreateFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        headerTablet = (HeaderWithBack) findViewById(R.id.header_create_tablet);
        headerTablet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finishActivityPopScreen(); }
        });

        if (Words2Application.getInstance().isTablet()) {
            headerTablet.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first layout pass, so it runs at most
                    // once.
                    headerTablet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * Returns null; the fragment this screen uses is the one declared in the layout and found in
     * onCreateTracked.
     */
    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after the super call; the matching onEnterFragment runs in onResume.
        createFragment.onLeaveFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground re-enters the fragment, then refreshes the friends-playing
        // state and badge.
        createFragment.onEnterFragment();
        updateFriendsPlayingAndBadge();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only Facebook SDK request codes are passed to the manager; other request codes get no
        // handling in this method.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set right after the exit begins, as overridePendingTransition needs in order to affect
        // it.
        overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
    }

    /**
     * A tap on the tablet header closes the screen the way the back key does.
     */
    void finishActivityPopScreen() {
        onBackPressed();
    }

    @Override
    public void handleCreateGameErrorPopups(AppModelErrorCode appModelErrorCode, String serverMessage){
        // Codes h and v each build a dialog from the server message with a single OK button; they
        // differ only in the title string and in the last showConfirmationDialog argument, false
        // versus true.
        if (appModelErrorCode == AppModelErrorCode.h){
            BasicConfirmationDialogData errorDialogData = new BasicConfirmationDialogData(this, getString(R.string.create_username_not_found_title), null, 0, serverMessage, getString(R.string.common_dialog_ok), null);
            showConfirmationDialog(54, 0L, errorDialogData, false);
        } else if (appModelErrorCode == AppModelErrorCode.v){
            BasicConfirmationDialogData errorDialogData = new BasicConfirmationDialogData(this, getString(R.string.dialog_error), null, 0, serverMessage, getString(R.string.common_dialog_ok), null);
            showConfirmationDialog(54, 0L, errorDialogData, true);
        } else {
            super.handleCreateGameErrorPopups(appModelErrorCode, serverMessage);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only tablets that are not small tablets react: the screen closes through onBackPressed,
        // the LocalizationGridDialog flag is cleared, and the back transition is replaced by a
        // slide-in. Phones and small tablets keep the screen open.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            onBackPressed();
            LocalizationGridDialog.dialogShowing = false;
            if (Words2Application.getInstance().isTablet()) {
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/CreateActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.dispatchTouchEvent(ev);
            return false;
        }
        // With the SDK enabled, the touch is reported to DetectTouchUtils before timing starts,
        // and the Tracked result is returned.
        DetectTouchUtils.activityOnTouch(ev);
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/creategame/ui/CreateActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean handled = dispatchTouchEventTracked(ev);
        instance.stopMeasure("Lcom/meldelix/words2/creategame/ui/CreateActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }

    public boolean dispatchTouchEventTracked(MotionEvent ev) {
        // Views always receive the event first, so a left-edge touch reaches them and also
        // triggers back. Example: with backSwipeThreshold 20, a down at x=12 closes the screen and
        // returns true; a down at x=40, or any move or up event, returns false.
        super.dispatchTouchEvent(ev);

        // A touch down close to the left edge acts as back.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < backSwipeThreshold) {
            onBackPressed();
            return true;
        }

        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/CreateActivity;->onNewIntent(Landroid/content/Intent;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            onNewIntentTracked(intent);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/creategame/ui/CreateActivity;->onNewIntent(Landroid/content/Intent;)V");
        onNewIntentTracked(intent);
        instance.stopMeasure("Lcom/meldelix/words2/creategame/ui/CreateActivity;->onNewIntent(Landroid/content/Intent;)V");
    }

    public void onNewIntentTracked(Intent intent) {
        super.onNewIntent(intent);
        // After this, getIntent returns the newest intent rather than the one that started the
        // activity.
        setIntent(intent);
    }
}
