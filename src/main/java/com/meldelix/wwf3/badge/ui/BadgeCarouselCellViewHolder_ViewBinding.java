/*
 * Attaches BadgeCarouselCellViewHolder's four view fields and its button click to the views of an
 * inflated cell, and clears them again in unbind. Each lookup goes through one of the static
 * safedk wrappers. Each wrapper logs the call and checks whether the butterknife SDK is enabled.
 * If it is, the wrapper times the real butterknife Utils call; if not, it returns an empty object
 * of the view type. The button view is kept in buttonView so unbind can remove its click listener.
 */
package com.meldelix.wwf3.badge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class BadgeCarouselCellViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private BadgeCarouselCellViewHolder target;

  private View buttonView;

  @UiThread
  public BadgeCarouselCellViewHolder_ViewBinding(final BadgeCarouselCellViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mIcon = (ImageView) safedkFindRequiredImageView(source, R.id.badge_case_carousel_section_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = (TextView) safedkFindRequiredTextView(source, R.id.badge_case_carousel_section_title, "field 'mTitle'", TextView.class);
    target.mTimeLeft = (TextView) safedkFindRequiredTextView(source, R.id.badge_case_carousel_section_time_left, "field 'mTimeLeft'", TextView.class);
    // The button is looked up once, then both cast into mButton and used as the click target, so
    // one view serves the field and the method.
    view = safedkFindRequiredView(source, R.id.badge_case_carousel_button, "field 'mButton' and method 'onCarouselButtonClick'");
    target.mButton = (TextView) safedkCastView(view, R.id.badge_case_carousel_button, "field 'mButton'", TextView.class);
    buttonView = view;
    // The debouncing listener ignores extra clicks that arrive before it re-enables itself, so a
    // quick double tap calls onCarouselButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarouselButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BadgeCarouselCellViewHolder target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mTimeLeft = null;
    target.mButton = null;

    // Removing the listener stops the button from holding the anonymous listener, and through it
    // the holder, once the bindings are cleared.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }

    /**
     * With the SDK disabled this returns a new blank View built from SafeDK's application context,
     * not the view with the given id. Otherwise it times Utils.findRequiredView between
     * startMeasure and stopMeasure, which must use the same signature string.
     */
    public static View safedkFindRequiredView(View view, int id, String description) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, description);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }

    public static Object safedkCastView(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // Returns an empty TextView whatever cls asks for, so the disabled path can only
            // satisfy TextView fields.
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(view, id, description, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    public static Object safedkFindRequiredTextView(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The disabled path yields an empty TextView instead of the view found under id.
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    public static Object safedkFindRequiredImageView(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // Same as the TextView wrapper, but the disabled path yields an empty ImageView so the
            // cast to mIcon's type still holds.
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }
}
