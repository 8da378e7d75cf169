/*
 * Hosts the streaks info dialog screen. onCreate runs the base activity's setup, injects the
 * FragmentManager, and then loads the initial fragment. newFragment builds a streaks info fragment
 * from the game and opponent ids carried by the launching intent. The constructor and onCreate are
 * wrapped in SafeDK timing, and every touch event is reported to DetectTouchUtils before normal
 * dispatch.
 */
package com.meldelix.wwf3.streaks.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class StreaksInfoDialogActivity extends Words2UXBaseActivity
{
    /**
     * Null until onCreateImpl's inject call, and newFragment dereferences it, so newFragment must
     * not run before injection.
     */
    @Inject FragmentManager fragmentManager;

    public StreaksInfoDialogActivity() {
        // Same this(...) chaining as the fragment: the measurement starts before
        // Words2UXBaseActivity's constructor and stops right after it.
        this(startConstructorMeasure());
    }

    private StreaksInfoDialogActivity(StartTimeStats startTimeStats) {
        super();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreaksInfoDialogActivity;-><init>()V");
    }

    // Logs construction and starts the SafeDK measurement before the superclass constructor runs.
    private static StartTimeStats startConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreaksInfoDialogActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreaksInfoDialogActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/streaks/ui/StreaksInfoDialogActivity;-><init>()V");
        return instance;
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        final Intent intent = getIntent();
        // Missing extras default to -1. The call below passes the opponent first and the game
        // second; for example, STREAKS_GAME_ID 7 and STREAKS_OPPONENT_ID 99 give
        // newStreaksInfoDialogFragment(99, 7).
        final long gameId = intentGetLongExtra(intent, "STREAKS_GAME_ID", -1L);
        final long opponentId = intentGetLongExtra(intent, "STREAKS_OPPONENT_ID", -1L);
        return fragmentManager.newStreaksInfoDialogFragment(opponentId, gameId);
    }

    // Null-safe Intent.getLongExtra; yields 0 when there is no intent.
    public static long intentGetLongExtra(Intent intent, String name, long defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getLongExtra(Ljava/lang/String;J)J");
        if (intent == null) {
            return 0L;
        }
        return intent.getLongExtra(name, defaultValue);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DexBridge.isSDKEnabled("com.adjust");
        // Every touch reaches DetectTouchUtils before the activity's normal dispatch, and the
        // result returned is the superclass's.
        DetectTouchUtils.activityOnTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    // Runs onCreateImpl without timing when the SDK is disabled.
    @Override public void onCreate(final Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreaksInfoDialogActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            onCreateImpl(savedInstanceState);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/streaks/ui/StreaksInfoDialogActivity;->onCreate(Landroid/os/Bundle;)V");
        onCreateImpl(savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreaksInfoDialogActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    public void onCreateImpl(final Bundle savedInstanceState) {
        // Order matters: the base activity is set up first, then fragmentManager is injected, and
        // only then is the initial fragment loaded.
        super.onCreate(savedInstanceState);
        W3ComponentProvider.get().inject(this);
        loadInitialFragment();
    }
}
