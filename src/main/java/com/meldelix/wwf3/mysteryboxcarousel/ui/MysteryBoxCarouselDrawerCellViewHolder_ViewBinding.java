/*
 * Links the cell view holder's fields and click handler to the views of its inflated layout. The
 * constructor finds the title, button and carousel views by id through static SafeDK wrappers.
 * Each wrapper logs the call and checks DexBridge.isSDKEnabled("butterknife"). If enabled, it
 * times the ButterKnife Utils call with StartTimeStats and returns that result. If not, it returns
 * an empty object from DexBridge.generateEmptyObject, or a new View. unbind clears the fields and
 * the button listener, and a binding can be unbound only once.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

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

public class MysteryBoxCarouselDrawerCellViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how unbind detects a second call.
   */
  private MysteryBoxCarouselDrawerCellViewHolder target;

  /**
   * Kept so unbind can remove the click listener without looking the button up again.
   */
  private View buttonView;

  @UiThread
  public MysteryBoxCarouselDrawerCellViewHolder_ViewBinding(final MysteryBoxCarouselDrawerCellViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in ButterKnife's error when the view is not found.
    target.mTitle = (TextView) safedkFindRequiredTextView(source, R.id.mystery_box_carousel_drawer_cell_title_text, "field 'mTitle'", TextView.class);
    View view;
    // The button is first fetched as a plain View and cast separately, because the same view also
    // gets the click listener; its description names both the field and the method.
    view = safedkFindRequiredView(source, R.id.mystery_box_carousel_drawer_cell_button, "field 'mButton' and method 'claimAllRewards'");
    target.mButton = (Button) safedkCastToButton(view, R.id.mystery_box_carousel_drawer_cell_button, "field 'mButton'", Button.class);
    buttonView = view;
    // Each accepted tap is forwarded to the holder's claimAllRewards, which calls the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.claimAllRewards();
      }
    });
    target.mMysteryBoxCarouselView = (MysteryBoxCarouselView) safedkFindRequiredCarouselView(source, R.id.mystery_box_carousel_view, "field 'mMysteryBoxCarouselView'", MysteryBoxCarouselView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // IllegalStateException instead of clearing again.
    MysteryBoxCarouselDrawerCellViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButton = null;
    target.mMysteryBoxCarouselView = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
    /**
     * Wraps Utils.castView with logging and timing; when the butterknife SDK is disabled, the
     * passed view is ignored and an empty Button object from DexBridge is returned.
     */
    public static Object safedkCastToButton(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            Object castView = Utils.castView(view, i, str, cls);
            StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            return castView;
        }
        return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }

    /**
     * Same pattern around Utils.findRequiredViewAsType; when disabled it returns an empty TextView
     * object instead of searching the layout.
     */
    public static Object safedkFindRequiredTextView(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, i, str, cls);
            StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            return findRequiredViewAsType;
        }
        return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }

    /**
     * Identical to the text view wrapper except that the fallback is an empty
     * MysteryBoxCarouselView object.
     */
    public static Object safedkFindRequiredCarouselView(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, i, str, cls);
            StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            return findRequiredViewAsType;
        }
        return (MysteryBoxCarouselView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;");
    }

    /**
     * Wraps Utils.findRequiredView; when disabled it returns a new View built on SafeDK's
     * application context, not a view from the layout, and the click listener is then set on that
     * view.
     */
    public static View safedkFindRequiredView(View view, int i, String str) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
            View findRequiredView = Utils.findRequiredView(view, i, str);
            StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
            return findRequiredView;
        }
        return new View(SafeDK.getInstance().getApplicationContext());
    }
}
