/*
 * Binds the views of a FAB menu action cell into the cell's fields and clears them again on
 * unbind. The constructor finds each view under the source view through the static safedk wrappers
 * below. When the "butterknife" SDK is reported enabled, each wrapper logs the call and times the
 * real ButterKnife lookup. When it is reported disabled, the wrapper returns a generated or
 * freshly built object instead. A binding can be unbound only once: the first unbind clears the
 * target reference, and a second call throws IllegalStateException.
 */
package com.meldelix.wwf3.fab.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class FABMenuActionItemCell_ViewBinding implements Unbinder {
  /**
   * The bound cell. It is set by the constructor and nulled by unbind, and that null is what the
   * unbind guard checks.
   */
  private FABMenuActionItemCell cell;

  @UiThread
  public FABMenuActionItemCell_ViewBinding(FABMenuActionItemCell target) {
    // Uses the cell itself as the lookup root, so every id below must exist inside the cell's own
    // view tree.
    this(target, target);
  }

  @UiThread
  public FABMenuActionItemCell_ViewBinding(FABMenuActionItemCell cell, View source) {
    this.cell = cell;

    // Title and subtitle use the optional lookup, which leaves the field null when the layout
    // lacks the id. The required lookups below throw with the quoted field description instead.
    cell.mCellLabelTextViewTitle = (TextView) safedkFindOptionalTextView(source, R.id.fab_menu_action_textview_title, "field 'mCellLabelTextViewTitle'", TextView.class);
    cell.mCellLabelTextViewSubtitle = (TextView) safedkFindOptionalTextView(source, R.id.fab_menu_action_textview_subtitle, "field 'mCellLabelTextViewSubtitle'", TextView.class);
    cell.mCellButton = (ImageView) safedkFindRequiredImageView(source, R.id.fab_menu_action_button, "field 'mCellButton'", ImageView.class);
    cell.mAvatarLetterTextView = (TextView) safedkFindRequiredTextView(source, R.id.textview_common_section_entry_normal_avatar_letter, "field 'mAvatarLetterTextView'", TextView.class);
    // These two labels are stored as plain View with no cast, so any view type with these ids is
    // accepted.
    cell.mNewLabel = safedkFindRequiredView(source, R.id.fab_menu_new_label, "field 'mNewLabel'");
    cell.mTryFreeLabel = safedkFindRequiredView(source, R.id.fab_menu_try_free_label, "field 'mTryFreeLabel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FABMenuActionItemCell cell = this.cell;
    // Clearing the reference first means any later unbind call stops here.
    if (cell == null) throw new IllegalStateException("Bindings already cleared.");

    this.cell = null;

    cell.mCellLabelTextViewTitle = null;
    cell.mCellLabelTextViewSubtitle = null;
    cell.mCellButton = null;
    cell.mAvatarLetterTextView = null;
    cell.mNewLabel = null;
    cell.mTryFreeLabel = null;
  }

  // SafeDK wrappers: log the call, return an empty view when the SDK is disabled, otherwise time the lookup.
  public static Object safedkFindOptionalTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // On the disabled path the real lookup and the timing are both skipped, so the field receives
    // the generated object rather than anything found under source.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    // The same signature string is passed to startMeasure and stopMeasure, so the two calls
    // bracket exactly the one lookup.
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findOptionalViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // On the disabled path this builds a new View on the application context. It is not attached
      // to source, so the field refers to a view that is never shown.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
