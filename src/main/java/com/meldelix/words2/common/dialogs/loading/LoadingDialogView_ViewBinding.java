/*
 * Binds the loading dialog's progress view and clears it again, following the shape of a
 * ButterKnife binding. The one-argument constructor uses the dialog window's decor view as the
 * search root. The two-argument constructor assigns mProgressView through
 * findRequiredViewAsTypeOrEmptyProgressView, which uses ButterKnife's Utils when the SDK is
 * enabled and returns a generated empty object otherwise. unbind clears the field and may succeed
 * only once per binding.
 */
package com.meldelix.words2.common.dialogs.loading;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf2.free.R;

public class LoadingDialogView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private LoadingDialogView target;

  public LoadingDialogView_ViewBinding(LoadingDialogView target) {
    // Searches the whole window content, so the dialog's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingDialogView_ViewBinding(LoadingDialogView target, View source) {
    this.target = target;

    target.mProgressView = (Words2ProgressView) findRequiredViewAsTypeOrEmptyProgressView(source, R.id.loading_dialog_progress_bar, "field 'mProgressView'", Words2ProgressView.class);
  }

  @Override
  public void unbind() {
    LoadingDialogView target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
  }

  // SafeDK instrumentation: logs and times the lookup, or returns an empty view when the SDK is disabled.
  public static Object findRequiredViewAsTypeOrEmptyProgressView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The view, id and description are ignored here, so a missing view raises no error on this
      // path.
      return (Words2ProgressView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Words2ProgressView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife's Utils throws IllegalStateException mentioning the description when the id is
    // absent, and also fails when the view is not of the requested type.
    Object found = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }
}
