/*
 * Binds the seven views of the prize-multiplier carousel cell onto fields of
 * WordsLivePrizeMultiplierCarouseViewHolder and clears them again. After the superclass binds, the
 * constructor stores the holder and fills each field through a per-type helper. Each helper logs
 * the call, checks whether the "butterknife" SDK is enabled and, if so, times a call to
 * Utils.findRequiredViewAsType. If the SDK is disabled, it returns an empty object of the view
 * type instead. unbind nulls every field and then unbinds the superclass, and it throws if called
 * a second time.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class WordsLivePrizeMultiplierCarouseViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  /**
   * Non-null from construction until unbind; null afterwards, which is the state the double-unbind
   * check tests.
   */
  private WordsLivePrizeMultiplierCarouseViewHolder target;

  @UiThread
  public WordsLivePrizeMultiplierCarouseViewHolder_ViewBinding(WordsLivePrizeMultiplierCarouseViewHolder target,
      View source) {
    // The parent binding runs first against the same holder and root view.
    super(target, source);

    this.target = target;

    // Every field gets its view through the helper matching its type, because each helper names
    // that type when building the empty fallback object.
    target.mCarouselTitle = (TextView) safedkFindRequiredTextView(source, R.id.carousel_title, "field 'mCarouselTitle'", TextView.class);
    target.mCarouselTimeLeft = (TextView) safedkFindRequiredTextView(source, R.id.carousel_time_left, "field 'mCarouselTimeLeft'", TextView.class);
    // The custom multiplier view has its own helper, so a disabled SDK still yields an object of
    // WordsLivePrizeMultiplierView's type.
    target.mCarouselMultiplierView = (WordsLivePrizeMultiplierView) safedkFindRequiredMultiplierView(source, R.id.carousel_multiplier_view, "field 'mCarouselMultiplierView'", WordsLivePrizeMultiplierView.class);
    target.mCarouselDescription = (TextView) safedkFindRequiredTextView(source, R.id.carousel_description, "field 'mCarouselDescription'", TextView.class);
    // The container wraps the bar and its label; the holder toggles its visibility instead of
    // toggling the bar and text separately.
    target.mCarouselProgressBarContainer = (FrameLayout) safedkFindRequiredFrameLayout(source, R.id.carousel_progress_bar_container, "field 'mCarouselProgressBarContainer'", FrameLayout.class);
    target.mCarouselProgressBar = (ProgressBar) safedkFindRequiredProgressBar(source, R.id.carousel_progress_bar, "field 'mCarouselProgressBar'", ProgressBar.class);
    target.mCarouselProgressBarText = (TextView) safedkFindRequiredTextView(source, R.id.carousel_progress_bar_text, "field 'mCarouselProgressBarText'", TextView.class);
  }

  @Override
  public void unbind() {
    WordsLivePrizeMultiplierCarouseViewHolder target = this.target;
    // Reuse after clearing is refused with an exception rather than leaving half-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this holder's references to the views; any later bind on this
    // holder would then fail on null fields.
    target.mCarouselTitle = null;
    target.mCarouselTimeLeft = null;
    target.mCarouselMultiplierView = null;
    target.mCarouselDescription = null;
    target.mCarouselProgressBarContainer = null;
    target.mCarouselProgressBar = null;
    target.mCarouselProgressBarText = null;

    // The superclass clears its own bindings only after this class's fields are gone.
    super.unbind();
  }

  // Wraps ButterKnife's lookup with SafeDK logging and timing; yields an empty view when the SDK is disabled.
  public static Object safedkFindRequiredProgressBar(View view, int id, String description, Class type) {
    // Logged before the SDK check, so disabled lookups are still recorded.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // With the SDK off, no lookup happens; the holder gets an empty ProgressBar-typed object
      // instead of the layout's bar.
      return (ProgressBar) DexBridge.generateEmptyObject("Landroid/widget/ProgressBar;");
    }
    // Measurement is keyed by the "butterknife" SDK name and the lookup method signature;
    // stopMeasure is given the signature only.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Throws from ButterKnife if the id is missing or the view has the wrong type, and the
    // description names the field in that error.
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Wraps ButterKnife's lookup with SafeDK logging and timing; yields an empty view when the SDK is disabled.
  public static Object safedkFindRequiredTextView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same check and fallback as the ProgressBar helper, producing an empty TextView-typed object.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The result is returned unchanged as Object; the constructor applies the TextView cast.
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Wraps ButterKnife's lookup with SafeDK logging and timing; yields an empty view when the SDK is disabled.
  public static Object safedkFindRequiredFrameLayout(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Fallback is an empty FrameLayout-typed object for the progress container.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // A thrown lookup skips stopMeasure, leaving that measurement open.
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Wraps ButterKnife's lookup with SafeDK logging and timing; yields an empty view when the SDK is disabled.
  public static Object safedkFindRequiredMultiplierView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The fallback type here is the app's own multiplier view class rather than a framework
    // widget.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (WordsLivePrizeMultiplierView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The caller's cast to WordsLivePrizeMultiplierView requires the layout view at this id to be
    // of that class.
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
