/*
 * Connects the cell holder's view fields and click handlers to its inflated layout, routing every
 * lookup through the static safedk wrappers. The constructor finds the subtitle and timer text
 * views and the watch button. It then attaches debounced click listeners that call onWatchClick
 * and onInfoClick on the holder. Each wrapper checks DexBridge.isSDKEnabled("butterknife") and
 * either times the ButterKnife Utils call with StartTimeStats or returns a placeholder. unbind
 * undoes the constructor's work and may run only once per binding.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class DailyLoginBonusDrawerCompletedCellViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private DailyLoginBonusDrawerCompletedCellViewHolder target;

  /**
   * Kept so unbind can remove the listener.
   */
  private View watchButtonView;

  /**
   * The holder has no field for the info image, so this reference is the only way unbind can reach
   * its listener.
   */
  private View infoImageView;

  @UiThread
  public DailyLoginBonusDrawerCompletedCellViewHolder_ViewBinding(
      final DailyLoginBonusDrawerCompletedCellViewHolder target, View source) {
    this.target = target;

    View view;
    target.mSubtitleTextView = (TextView) safedkFindRequiredViewAsType(source, R.id.subtitle_textview, "field 'mSubtitleTextView'", TextView.class);
    // One lookup serves both the mWatchButton field and the click listener. The description string
    // names both so a lookup failure reports each use.
    view = safedkFindRequiredView(source, R.id.watch_to_earn_button, "field 'mWatchButton' and method 'onWatchClick'");
    target.mWatchButton = (Button) safedkCastView(view, R.id.watch_to_earn_button, "field 'mWatchButton'", Button.class);
    watchButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows too quickly on an
    // earlier one, so a double tap calls onWatchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWatchClick();
      }
    });
    target.mTimerView = (TextView) safedkFindRequiredViewAsType(source, R.id.time_textview, "field 'mTimerView'", TextView.class);
    // The info image is looked up only for its listener; no holder field receives it, so no cast
    // follows.
    view = safedkFindRequiredView(source, R.id.info_imageview, "method 'onInfoClick'");
    infoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClick();
      }
    });
  }

  // SafeDK wrappers: log and time the ButterKnife call, or return an empty object when the SDK is disabled.
  public static Object safedkCastView(View view, int resId, String fieldName,
      Class cls) {
    // Logs before the enabled check, so the debug line appears even when the placeholder path is
    // taken.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is always a Button whatever cls asks for. The only caller casts the
      // watch button.
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    // startMeasure and stopMeasure bracket only the ButterKnife call. With no finally block, an
    // exception from castView skips stopMeasure.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife casts the view to cls and, on a type mismatch, throws IllegalStateException
    // naming fieldName and the resource id.
    Object result = Utils.castView(view, resId, fieldName, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredViewAsType(View view, int id,
      String fieldName, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is always a TextView. Both callers request a TextView.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Does the lookup and the cast in one call; a missing id or a wrong type fails with an
    // IllegalStateException that names fieldName.
    Object result = Utils.findRequiredViewAsType(view, id, fieldName, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View safedkFindRequiredView(View view, int id, String fieldName
      ) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Unlike the other two placeholders, this one is a plain View built from the application
      // context. It accepts a click listener but is not part of any layout.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Throws IllegalStateException naming fieldName if the id is absent from the source view.
    View result = Utils.findRequiredView(view, id, fieldName);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyLoginBonusDrawerCompletedCellViewHolder target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the holder even though the fields are
    // cleared after.
    this.target = null;

    target.mSubtitleTextView = null;
    target.mWatchButton = null;
    target.mTimerView = null;

    // The anonymous listeners capture the final target parameter. Removing them keeps the views
    // from holding the holder alive after unbind.
    watchButtonView.setOnClickListener(null);
    watchButtonView = null;
    infoImageView.setOnClickListener(null);
    infoImageView = null;
  }
}
