/*
 * Hosts the create-game screen as an activity. Each constructor run and onCreate is timed with
 * SafeDK's StartTimeStats, and every touch is reported to DetectTouchUtils before normal dispatch.
 * The real setup happens in createWithLayout, which onCreate calls on both the timed and untimed
 * paths.
 */
package com.meldelix.wwf3.creategame.ui;

import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words3.R;

public class W3CreateGameActivity extends Words2UXBaseActivity {
    public W3CreateGameActivity() {
        // Java allows nothing before this(...), but its argument is evaluated first, so the
        // measurement starts before the superclass constructor runs.
        this(startConstructorMeasure());
    }

    private W3CreateGameActivity(StartTimeStats instance) {
        super();
        // Stops only after super() returns, so the measured time includes the superclass
        // construction.
        instance.stopMeasure("Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;-><init>()V");
    }

    // Logs the construction and starts its SafeDK measurement before the superclass constructor runs.
    private static StartTimeStats startConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;-><init>()V");
        return instance;
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;->onCreate(Landroid/os/Bundle;)V");
        // With the SDK disabled, createWithLayout runs without timing.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            createWithLayout(bundle);
            // The return keeps createWithLayout from running a second time on the timed path
            // below.
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;->onCreate(Landroid/os/Bundle;)V");
        createWithLayout(bundle);
        instance.stopMeasure("Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    public void createWithLayout(Bundle bundle) {
        // super.onCreate must come before setContentView, as Android requires for activities.
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_game);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the friends and badge data refresh each time the screen
        // returns to the front.
        updateFriendsPlayingAndBadge();
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        DexBridge.isSDKEnabled("com.adjust");
        // The touch is reported whether or not the view hierarchy later consumes it.
        DetectTouchUtils.activityOnTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
