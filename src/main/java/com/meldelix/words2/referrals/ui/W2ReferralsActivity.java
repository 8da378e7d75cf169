/*
 * Hosts the referrals screen. performOnCreate runs the base onCreate, sets the layout from
 * getActivityLayoutId and loads the initial fragment, which newFragment supplies as a
 * W2ReferralsFragment. When the Adjust SDK is enabled, onCreate wraps that work in a com.adjust
 * span from StartTimeStats; otherwise it calls it bare. Construction is timed across the two
 * constructors, and dispatchTouchEvent reports each touch to DetectTouchUtils before normal
 * dispatch.
 */
package com.meldelix.words2.referrals.ui;

import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;

public class W2ReferralsActivity extends Words2UXBaseActivity {
    // SafeDK: starts measuring construction when the Adjust SDK is enabled
    private W2ReferralsActivity(StartTimeStats startTimeStats) {
        super();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;-><init>()V");
    }

    public W2ReferralsActivity() {
        // Delegating to the private constructor runs super() and starts the construction span
        // first, so the stopMeasure below closes the span that constructor opened.
        this(StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;-><init>()V");
    }

    /**
     * Holds the real creation work and calls super.onCreate itself. onCreate calls it inside
     * the measured span when the Adjust SDK is enabled, and directly otherwise.
     */
    public void performOnCreate(final Bundle savedInstanceState) {
        // super.onCreate runs here, not in onCreate, so it falls inside the measured span and
        // happens exactly once on either path.
        super.onCreate(savedInstanceState);

        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return new W2ReferralsFragment();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DexBridge.isSDKEnabled("com.adjust");
        DetectTouchUtils.activityOnTouch(event);
        // The event reaches normal dispatch after the reporting, and that result is returned as
        // is.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;->onCreate(Landroid/os/Bundle;)V");
        // without the Adjust SDK the setup runs untimed
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            performOnCreate(savedInstanceState);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;->onCreate(Landroid/os/Bundle;)V");
        performOnCreate(savedInstanceState);
        // If performOnCreate throws, this stop is skipped and the span stays open.
        startTimeStats.stopMeasure("Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;->onCreate(Landroid/os/Bundle;)V");
    }
}
