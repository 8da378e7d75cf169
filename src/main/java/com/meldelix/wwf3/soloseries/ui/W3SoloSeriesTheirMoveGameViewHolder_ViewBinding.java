/*
 * Connects a W3SoloSeriesTheirMoveGameViewHolder's fields to views in its inflated layout and
 * wires its two click handlers. The constructor looks up each view by id through three wrapper
 * methods. Each wrapper logs the lookup and times it with StartTimeStats, or skips the lookup when
 * DexBridge reports butterknife disabled. unbind() nulls the holder's view fields and removes both
 * listeners, and it may run once per binding.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class W3SoloSeriesTheirMoveGameViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind(), which sets it to null.
   */
  private W3SoloSeriesTheirMoveGameViewHolder holder;

  /**
   * payToPlayButton and cellClickView are retained only so unbind() can detach their listeners.
   */
  private View payToPlayButton;

  private View cellClickView;

  @UiThread
  public W3SoloSeriesTheirMoveGameViewHolder_ViewBinding(final W3SoloSeriesTheirMoveGameViewHolder holder,
      View source) {
    this.holder = holder;

    View view;
    // The description strings go into ButterKnife's exception message when a required id is
    // missing from source.
    holder.mColorIdentifier = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.game_cell_color_identifier, "field 'mColorIdentifier'");
    holder.mDivider = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.game_cell_separator, "field 'mDivider'");
    holder.mAvatar = (AvatarView) safedk_Utils_findRequiredViewAsType_fbd490404c75328b2832e57d4e6ac9b6(source, R.id.avatar, "field 'mAvatar'", AvatarView.class);
    holder.mTextViewMain = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.textview_common_section_entry_normal_main, "field 'mTextViewMain'", TextView.class);
    holder.mTextViewCountdown = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.textview_common_section_countdown, "field 'mTextViewCountdown'", TextView.class);
    holder.mTextViewPtpAmount = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.textview_ptp_amount, "field 'mTextViewPtpAmount'", TextView.class);
    // ptp_button is both a field and a click target, so this one lookup serves both.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.ptp_button, "field 'mPtpButton' and method 'onPayToPlayButtonClicked'");
    holder.mPtpButton = view;
    payToPlayButton = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onPayToPlayButtonClicked();
      }
    });
    // cell_click_viewgroup has no holder field; only its listener is wired.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.cell_click_viewgroup, "method 'onCellClicked'");
    cellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onCellClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesTheirMoveGameViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind() fails here rather than clearing again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before anything else, so a repeat call hits the check above.
    this.holder = null;

    holder.mColorIdentifier = null;
    holder.mDivider = null;
    holder.mAvatar = null;
    holder.mTextViewMain = null;
    holder.mTextViewCountdown = null;
    holder.mTextViewPtpAmount = null;
    holder.mPtpButton = null;

    // The anonymous listeners capture holder, so removing them stops the views from keeping the
    // holder reachable.
    payToPlayButton.setOnClickListener(null);
    payToPlayButton = null;
    cellClickView.setOnClickListener(null);
    cellClickView = null;
  }

  /**
   * Logs the call. When "butterknife" is disabled in DexBridge, it returns an object from
   * generateEmptyObject without touching source. Otherwise it times the real lookup with
   * StartTimeStats.
   */
  public static Object safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(View source, int id, String description, Class cls){
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The disabled path casts to TextView whatever cls asks for.
    if (!DexBridge.isSDKEnabled("butterknife")) return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedk_Utils_findRequiredViewAsType_fbd490404c75328b2832e57d4e6ac9b6(View source, int id, String description, Class cls){
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The disabled path returns an AvatarView from generateEmptyObject instead of searching
    // source.
    if (!DexBridge.isSDKEnabled("butterknife")) return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(View source, int id, String description){
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // The disabled path returns a new View built on the SafeDK application context rather than one
    // from source, so a listener set on it never sees layout taps.
    if (!DexBridge.isSDKEnabled("butterknife")) return new View(SafeDK.getInstance().getApplicationContext());
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // No finally guards this, so if the lookup throws, stopMeasure is never called.
    View result = Utils.findRequiredView(source, id, description);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}
