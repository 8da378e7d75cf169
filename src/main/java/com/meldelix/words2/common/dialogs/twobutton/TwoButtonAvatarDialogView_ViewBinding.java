/*
 * Fills the avatar two-button dialog's title, subtitle, button row and avatar fields with views
 * found by id under a root view, and clears them again on unbind. Each lookup goes through a
 * tracked helper. When the "butterknife" SDK is enabled, the helper calls ButterKnife's
 * find-and-cast with start-time measurement; otherwise it returns an empty object of the field's
 * type. No listeners are attached here, and the button row is only stored.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonAvatarDialogView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second unbind fails fast.
   */
  private TwoButtonAvatarDialogView target;

  public TwoButtonAvatarDialogView_ViewBinding(TwoButtonAvatarDialogView target) {
    // Searches the dialog window's decor view, so the content layout has to be set first;
    // TwoButtonAvatarDialogView.init sets it just before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TwoButtonAvatarDialogView_ViewBinding(TwoButtonAvatarDialogView target, View source) {
    this.target = target;

    // The quoted field names only feed the message of the exception ButterKnife throws when an id
    // is missing or the view has another type, so they should track the target's field names if
    // those are renamed.
    target.mTitle = (TextView) trackedFindTextView(source, R.id.dialog_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = (TextView) trackedFindTextView(source, R.id.dialog_subtitle, "field 'mSubtitle'", TextView.class);
    target.mTwoButton = (TwoButton) trackedFindTwoButton(source, R.id.dialog_buttons, "field 'mTwoButton'", TwoButton.class);
    target.mAvatarView = (AvatarView) trackedFindAvatarView(source, R.id.avatar, "field 'mAvatarView'", AvatarView.class);
  }

  @Override
  public void unbind() {
    TwoButtonAvatarDialogView target = this.target;
    // Calling unbind twice throws IllegalStateException rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the dialog; any later call to setDialogTitle,
    // setDialogSubtitle, setupButtons or loadAvatar would then hit a null field.
    target.mTitle = null;
    target.mSubtitle = null;
    target.mTwoButton = null;
    target.mAvatarView = null;
  }

    // SafeDK wrappers: return an empty view of the expected type when the butterknife SDK is disabled
    public static Object trackedFindTextView(View view, int i, String str, Class cls) {
        // Logged on every call, including when the SDK is disabled and no lookup takes place.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView)DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        // All three helpers pass the same signature string to startMeasure and stopMeasure.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, i, str, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static Object trackedFindTwoButton(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Returns an empty TwoButton when disabled, so the dialog's setupButtons later initialises
        // a widget that did not come from source.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TwoButton)DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/TwoButton;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, i, str, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static Object trackedFindAvatarView(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Same fallback for the avatar: loadAvatar then acts on an empty AvatarView rather than
        // one found under source.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (AvatarView)DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, i, str, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }
}
