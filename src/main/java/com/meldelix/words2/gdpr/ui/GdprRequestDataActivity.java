/*
 * Activity for the GDPR data request screen. It sets the activity_gdpr layout directly, and on
 * tablets it also recomputes a back-swipe strip whenever the header is laid out. onCreate and
 * dispatchTouchEvent are wrapped so that, with the adjust SDK enabled, their real work runs inside
 * StartTimeStats timing. The real work lives in the matching Internal methods. A down touch whose
 * x is left of backSwipeThreshold goes back.
 */
package com.meldelix.words2.gdpr.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class GdprRequestDataActivity extends Words2UXBaseActivity {
  /**
   * The constructor only logs and records timing. startMeasure runs only if the SDK is enabled,
   * but stopMeasure is called unconditionally on the same signature key.
   */
  public GdprRequestDataActivity() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/gdpr/ui/GdprRequestDataActivity;-><init>()V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/gdpr/ui/GdprRequestDataActivity;-><init>()V");
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/gdpr/ui/GdprRequestDataActivity;-><init>()V");
    instance.stopMeasure("Lcom/meldelix/words2/gdpr/ui/GdprRequestDataActivity;-><init>()V");
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    // No fragment is supplied; the screen's content comes from the layout set in onCreateInternal.
    return null;
  }

  HeaderWithBack header;
  /** Touches left of this x go back; 0 keeps back-swipe off */
  int backSwipeThreshold = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/gdpr/ui/GdprRequestDataActivity;->onCreate(Landroid/os/Bundle;)V");
    // With the SDK off, onCreateInternal runs without timing.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      onCreateInternal(savedInstanceState);
      return;
    }
    // Timing brackets the whole of onCreateInternal, including super.onCreate and layout
    // inflation.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/gdpr/ui/GdprRequestDataActivity;->onCreate(Landroid/os/Bundle;)V");
    onCreateInternal(savedInstanceState);
    instance.stopMeasure("Lcom/meldelix/words2/gdpr/ui/GdprRequestDataActivity;->onCreate(Landroid/os/Bundle;)V");
  }

  public void onCreateInternal(Bundle savedInstanceState) {
    // super.onCreate must run before setContentView, and the header lookup only works after the
    // layout is set; earlier, findViewById would return null.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gdpr);
    header = (HeaderWithBack) findViewById(R.id.gdpr_header);

    // Before the first layout, header.getWidth() is 0, so tablets defer the threshold calculation
    // to a global layout listener. The listener is not removed, so it recomputes on every layout
    // pass.
    if (Words2Application.getInstance().isTablet()) {
      // fix nav bar size when the view is drawn
      header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
          .OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          Configuration configuration = getResources().getConfiguration();
          onConfigurationChanged(configuration);
        }
      });
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/gdpr/ui/GdprRequestDataActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    // With the SDK off, the touch is still dispatched, but the back-swipe check is skipped and the
    // method always reports false.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.dispatchTouchEvent(ev);
      return false;
    }
    // With the SDK on, touch detection sees the event before the timed dispatch, and the internal
    // result is returned as is.
    DetectTouchUtils.activityOnTouch(ev);
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/gdpr/ui/GdprRequestDataActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    boolean handled = dispatchTouchEventInternal(ev);
    instance.stopMeasure("Lcom/meldelix/words2/gdpr/ui/GdprRequestDataActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    return handled;
  }

  public boolean dispatchTouchEventInternal(MotionEvent ev) {
    // The normal dispatch always runs first and its result is discarded. The return value then
    // only reports whether the back-swipe fired.
    super.dispatchTouchEvent(ev);
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // With the default threshold of 0, no down touch at x of 0 or more qualifies, so back-swipe
      // stays off on phones and small tablets.
      if (ev.getX() < backSwipeThreshold) {
        onBackPressed();
        return true;
      }
    }
    return false;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Only tablets that are not small get a threshold; elsewhere it keeps its previous value,
    // which starts at 0.
    if (Words2Application.getInstance().isTablet() && !Words2Application
        .getInstance().isSmallTablet()) {
      // active the back swipe on the nav bar for tablets, making sure the nav bar is not a non
      // tappable portion of the screen
      backSwipeThreshold =
          UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();
    }
  }
}
