/*
 * Binds the FAB menu's views into the menu's fields and attaches a click handler to the menu
 * window. Unbind clears those fields and removes the handler again. Every lookup goes through the
 * static safedk wrappers below. If the "butterknife" SDK is reported enabled, they log and time
 * the ButterKnife call. If it is reported disabled, they return a generated or freshly built
 * object. The window view is held in its own field so that unbind can still reach it after the
 * menu's fields are nulled. Unbind may run only once; a second call throws IllegalStateException.
 */
package com.meldelix.wwf3.fab.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class FABMenu_ViewBinding implements Unbinder {
  /**
   * The bound menu. It is nulled by unbind, and that null is what the double-unbind guard tests.
   */
  private FABMenu menu;

  /**
   * The exact view that received the click listener, kept so that unbind can detach it.
   */
  private View menuWindowView;

  @UiThread
  public FABMenu_ViewBinding(FABMenu target) {
    // The menu itself is the lookup root, so all ids below must be inside its view tree.
    this(target, target);
  }

  @UiThread
  public FABMenu_ViewBinding(final FABMenu menu, View source) {
    this.menu = menu;

    menu.mMenuTitle = (TextView) safedkFindRequiredTextView(source, R.id.fab_menu_title, "field 'mMenuTitle'", TextView.class);
    View view;
    // The window is first fetched as a plain View so the listener can go on that same object. The
    // description names both the field and the click method, so a missing id reports both.
    view = safedkFindRequiredView(source, R.id.fab_menu_window, "field 'mMenuWindow' and method 'onMenuContainerClick'");
    // castView checks that the found view is a RelativeLayout and throws, naming the field, if it
    // is not.
    menu.mMenuWindow = (RelativeLayout) safedkCastRelativeLayout(view, R.id.fab_menu_window, "field 'mMenuWindow'", RelativeLayout.class);
    // On the disabled path the listener is attached to the detached View built by the wrapper, not
    // to anything in the layout, and this field holds that same object.
    menuWindowView = view;
    // The debouncing listener ignores repeated clicks that arrive before the previous one has been
    // handled, so onMenuContainerClick is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures the final menu parameter, so it keeps the menu reachable
        // from the window view until unbind removes it.
        menu.onMenuContainerClick();
      }
    });
    menu.mMenuBackground = (FrameLayout) safedkFindRequiredFrameLayout(source, R.id.fab_menu_background, "field 'mMenuBackground'", FrameLayout.class);
    menu.mMenuContainer = (LinearLayout) safedkFindRequiredLinearLayout(source, R.id.fab_menu_container, "field 'mMenuContainer'", LinearLayout.class);
    menu.mFab = (Button) safedkFindRequiredButton(source, R.id.fab_menu_button, "field 'mFab'", Button.class);
    menu.mFabButtonContainer = (FrameLayout) safedkFindRequiredFrameLayout(source, R.id.fab_menu_button_container, "field 'mFabButtonContainer'", FrameLayout.class);
    // The Lottie view and the two FTUE views are all required, so a layout without any one of them
    // makes construction throw.
    menu.mFabFtueLottieView = (LottieAnimationView) safedkFindRequiredLottieView(source, R.id.fab_ftue_lottie_view, "field 'mFabFtueLottieView'", LottieAnimationView.class);
    menu.mFabFtueView1 = safedkFindRequiredView(source, R.id.fab_ftue_1, "field 'mFabFtueView1'");
    menu.mFabFtueView2 = safedkFindRequiredView(source, R.id.fab_ftue_2, "field 'mFabFtueView2'");
    menu.mFabFtueView2TextView = (TextView) safedkFindRequiredTextView(source, R.id.fab_ftue_2_text, "field 'mFabFtueView2TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FABMenu menu = this.menu;
    // Reading the field into a local first lets the method keep working with the menu after the
    // field is cleared on the next line.
    if (menu == null) throw new IllegalStateException("Bindings already cleared.");

    this.menu = null;

    menu.mMenuTitle = null;
    menu.mMenuWindow = null;
    menu.mMenuBackground = null;
    menu.mMenuContainer = null;
    menu.mFab = null;
    menu.mFabButtonContainer = null;
    menu.mFabFtueLottieView = null;
    menu.mFabFtueView1 = null;
    menu.mFabFtueView2 = null;
    menu.mFabFtueView2TextView = null;

    // Removing the listener breaks the reference from the window view back to the menu. Without
    // this, the view would still call onMenuContainerClick after the fields were cleared.
    menuWindowView.setOnClickListener(null);
    menuWindowView = null;
  }

  // SafeDK wrappers: log the call, return an empty view when the SDK is disabled, otherwise time the lookup.
  public static Object safedkCastRelativeLayout(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // When disabled, the RelativeLayout type check is skipped entirely, and the generated object
      // replaces the view that was passed in.
      return (RelativeLayout) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Unlike the other wrappers, this one does not search source. It only checks the type of the
    // view it was given, so id and who are used only for the error message.
    Object result = Utils.castView(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredLottieView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The fallback is generated from the Lottie class descriptor, so on the disabled path
      // mFabFtueLottieView still has the declared type.
      return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredButton(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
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

  public static Object safedkFindRequiredFrameLayout(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredLinearLayout(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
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
      // As in the cell binding, the disabled path returns a new unattached View built on the
      // application context.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
