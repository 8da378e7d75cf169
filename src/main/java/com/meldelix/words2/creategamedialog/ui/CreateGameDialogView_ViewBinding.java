/*
 * Assigns the create-game dialog's title and two-button fields from its window and clears them
 * again on unbind. Each lookup goes through a helper that checks whether the ButterKnife SDK is
 * enabled. When it is, the helper times ButterKnife's required-view lookup. When it is not, the
 * helper returns an empty widget object instead of searching the layout.
 */
package com.meldelix.words2.creategamedialog.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class CreateGameDialogView_ViewBinding implements Unbinder {
  private CreateGameDialogView target;

  public CreateGameDialogView_ViewBinding(CreateGameDialogView target) {
    // Searches the dialog's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreateGameDialogView_ViewBinding(CreateGameDialogView target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws when the id is missing or the view has another type;
    // the who text names the field in that error message.
    target.mTitle = (Title) findRequiredTitle(source, R.id.dialog_create_game_title, "field 'mTitle'", Title.class);
    target.mTwoButton = (TwoButton) findRequiredTwoButton(source, R.id.dialog_create_game_two_button, "field 'mTwoButton'", TwoButton.class);
  }

  @Override
  public void unbind() {
    CreateGameDialogView target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the dialog's views be released.
    target.mTitle = null;
    target.mTwoButton = null;
  }

  // Falls back to an empty Title while the ButterKnife SDK is disabled.
  public static Object findRequiredTitle(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Title) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Title;");
    }
    // The measurement brackets only the lookup, so just its time is recorded under the butterknife
    // SDK.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // Falls back to an empty TwoButton while the ButterKnife SDK is disabled.
  public static Object findRequiredTwoButton(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TwoButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/TwoButton;");
    }
    // Timed the same way as the title lookup, around the single ButterKnife call.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
