/*
 * Connects a CoopProfileBrowserFragment to its inflated layout. The constructor looks up the
 * snapping recycler view and the close button and stores them in the fragment's fields. It also
 * wires both the close button and the browser container so that a tap calls finishActivity. Every
 * lookup goes through a static wrapper that logs the call, returns a placeholder view when the
 * butterknife SDK is switched off in SafeDK, and otherwise times the real ButterKnife helper.
 * unbind undoes the constructor's work and may run only once per binding.
 */
package com.meldelix.wwf3.coop.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words3.R;

public class CoopProfileBrowserFragment_ViewBinding implements Unbinder {
  /**
   * Set only until unbind runs; unbind nulls it, and that null is what makes a second unbind
   * throw.
   */
  private CoopProfileBrowserFragment target;

  /**
   * Kept so unbind can detach the close button's click listener.
   */
  private View view7f0900b1;

  /**
   * Kept so unbind can detach the container's click listener.
   */
  private View view7f090112;

  public CoopProfileBrowserFragment_ViewBinding(final CoopProfileBrowserFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts the description string into the exception it raises when the view is absent
    // or of the wrong class, so a layout without this id fails at bind time rather than on first
    // use.
    target.mRecyclerView = (SnappingRecyclerView) safedk_Utils_findRequiredViewAsType_34cfd6a06b4f66447eba6a23c142eff6(source, R.id.recyclerview_coop_profile_browser, "field 'mRecyclerView'", SnappingRecyclerView.class);
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.btn_coop_close, "field 'mCloseButton' and method 'finishActivity'");
    // The close button is fetched once as a plain View and cast separately, because the same View
    // object also gets the click listener attached below.
    target.mCloseButton = (ImageView) safedk_Utils_castView_db65e0aabd523d1b723f7188b15d8e54(view, R.id.btn_coop_close, "field 'mCloseButton'", ImageView.class);
    view7f0900b1 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread has
    // finished the current one, so a quick double tap does not call finishActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
    // Tapping the container around the card also closes the browser; the description names only
    // the method because no fragment field receives this view.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.container_coop_profile_browser, "method 'finishActivity'");
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
  }

  @Override
  public void unbind() {
    CoopProfileBrowserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind call hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mCloseButton = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }

  // SafeDK-measured wrapper; yields an empty ImageView when the butterknife SDK is disabled.
  public static Object safedk_Utils_castView_db65e0aabd523d1b723f7188b15d8e54(View source, int id, String description, Class cls) {
    // Logged on every call, before the enabled check, so calls are recorded even when the SDK is
    // disabled.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is always an ImageView, whatever class cls names.
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // The start and stop calls bracket only the ButterKnife call and use the same method signature
    // string as their key.
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-measured wrapper; yields an empty SnappingRecyclerView when the butterknife SDK is disabled.
  public static Object safedk_Utils_findRequiredViewAsType_34cfd6a06b4f66447eba6a23c142eff6(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (SnappingRecyclerView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/ui/discover/SnappingRecyclerView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-measured wrapper; yields a fresh View when the butterknife SDK is disabled.
  public static View safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is built from the SafeDK application context and is attached to no layout,
      // so listeners set on it never fire.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
