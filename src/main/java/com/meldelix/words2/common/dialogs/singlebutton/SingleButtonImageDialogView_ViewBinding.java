/*
 * Binds the single-button image dialog's title, image, text and button fields to views found in a
 * layout tree, and routes button clicks to the dialog's onButtonClicked. The constructor looks up
 * each view through the tracked helpers at the bottom. When the "butterknife" SDK is enabled,
 * those helpers call the ButterKnife lookup with start-time measurement; otherwise they hand back
 * placeholder objects. The binding keeps the target and the raw button view so that unbind can
 * null the four fields and detach the listener, and unbind works only once.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.wwf2.free.R;

public class SingleButtonImageDialogView_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value marks the binding as already released.
   */
  private SingleButtonImageDialogView target;

  /**
   * The raw view found for the button id, kept so that unbind can remove the click listener it
   * carries.
   */
  private View buttonView;

  public SingleButtonImageDialogView_ViewBinding(SingleButtonImageDialogView target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content view must
    // already be set or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public SingleButtonImageDialogView_ViewBinding(final SingleButtonImageDialogView target, 
      View source) {
    this.target = target;

    View view;
    target.mDialogTitle = (UIStringTextView) trackedFindUIStringTextView(source, R.id.dialog_title, "field 'mDialogTitle'", UIStringTextView.class);
    target.mDialogImage = (ImageView) trackedFindImageView(source, R.id.dialog_image, "field 'mDialogImage'", ImageView.class);
    target.mDialogText = (UIStringTextView) trackedFindUIStringTextView(source, R.id.dialog_text, "field 'mDialogText'", UIStringTextView.class);
    // The button is looked up as a plain View first and cast in a second step, because the uncast
    // view is also needed for the listener. The description string names both the field and the
    // method for the error message ButterKnife raises when the id is missing.
    view = trackedFindRequiredView(source, R.id.dialog_button, "field 'mDialogButton' and method 'onButtonClicked'");
    target.mDialogButton = (Button) trackedCastButton(view, R.id.dialog_button, "field 'mDialogButton'", Button.class);
    buttonView = view;
    // ButterKnife's debouncing listener ignores further clicks until it is re-enabled on a later
    // main-thread pass, so a quick double tap does not fire onButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a second unbind call throw
    // instead of touching the dialog again.
    SingleButtonImageDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogTitle = null;
    target.mDialogImage = null;
    target.mDialogText = null;
    target.mDialogButton = null;

    // Detaching the listener releases the anonymous class, which holds a reference to the dialog,
    // from the button view.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }

    // SafeDK wrapper: returns an empty Button when the butterknife SDK is disabled
    public static Object trackedCastButton(View view, int id, String who, Class cls) {
        // Each call is logged before the enabled check, so a log entry appears whether or not the
        // real cast runs.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (Button)DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        // With the SDK enabled, the ButterKnife cast is bracketed by start and stop measurements
        // keyed by the same signature string, and the cast throws if the view is not of cls.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.castView(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static Object trackedFindUIStringTextView(View view, int id, String who, Class cls) {
        // Same pattern as trackedCastButton, but ButterKnife finds and casts in one call; when
        // disabled, the result is an empty UIStringTextView rather than a view from source.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (UIStringTextView)DexBridge.generateEmptyObject("Lcom/meldelix/words2/base/uistring/UIStringTextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static Object trackedFindImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When disabled, an empty ImageView comes back, so the dialog's image field is set to an
        // object that was not found under source.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView)DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static View trackedFindRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // Unlike the other helpers, the disabled path builds a bare View on the application
        // context instead of calling generateEmptyObject. In the constructor, that bare View is
        // what receives the click listener and is kept as buttonView.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, who);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
