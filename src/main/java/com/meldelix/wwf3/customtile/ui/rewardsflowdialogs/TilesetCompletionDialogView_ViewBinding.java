/*
 * Binds the completion dialog's views to fields of a TilesetCompletionDialogView and wires its
 * close and equip buttons to onCloseClicked and onEquipClicked. The constructor looks up each view
 * by id under a source view (the dialog window's decor view by default) and casts it to the
 * field's type. It also keeps the two button views so unbind can later detach their listeners.
 * Every lookup goes through a static wrapper that logs the call and returns a placeholder object
 * when the "butterknife" SDK is reported disabled; otherwise it times the ButterKnife Utils call
 * with StartTimeStats. unbind may be called at most once, after construction.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

/**
 * Holds the bound target between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class TilesetCompletionDialogView_ViewBinding implements Unbinder {
  private TilesetCompletionDialogView target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor, because mCloseButton
   * on the target is nulled before that step.
   */
  private View closeButtonView;

  /**
   * Same role as closeButtonView, for the equip button.
   */
  private View equipButtonView;

  /**
   * Searches from the dialog window's decor view, so every id bound below must already be in that
   * window's view tree when this runs.
   */
  public TilesetCompletionDialogView_ViewBinding(TilesetCompletionDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  public TilesetCompletionDialogView_ViewBinding(final TilesetCompletionDialogView target, View source) {
    // Stored first so unbind can later tell whether the bindings are still live.
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout change fails here rather than leaving a null field.
    target.mTitle = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.customtile_completion_dialog_header, "field 'mTitle'", TextView.class);
    target.mSubTitle = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.customtile_completion_dialog_subheader, "field 'mSubTitle'", TextView.class);
    // The button is looked up once and cast separately because the same view both fills
    // mCloseButton and receives the click listener; the description names both bindings for the
    // error message.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.customtile_completion_dialog_button, "field 'mCloseButton' and method 'onCloseClicked'");
    target.mCloseButton = (Button) safedk_Utils_castView_f2de677bfb4f06e67e0215b55118f0f3(view, R.id.customtile_completion_dialog_button, "field 'mCloseButton'", Button.class);
    closeButtonView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runnable, posted to the
    // main thread, has run, so a quick double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    // Same pattern as the close button: one lookup shared by mEquipButton and its listener, kept
    // in equipButtonView for unbind.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.customtile_completion_dialog_equip_button, "field 'mEquipButton' and method 'onEquipClicked'");
    target.mEquipButton = (Button) safedk_Utils_castView_f2de677bfb4f06e67e0215b55118f0f3(view, R.id.customtile_completion_dialog_equip_button, "field 'mEquipButton'", Button.class);
    equipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquipClicked();
      }
    });
    // The remaining views only fill fields and get no listeners, so unbind just nulls them.
    target.mTileImageView = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.customtile_completion_dialog_tile, "field 'mTileImageView'", ImageView.class);
    // This wrapper's disabled path yields a LottieAnimationView placeholder matching the field
    // type; all four animation fields below use it.
    target.mGreyAnimation = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_03e3349a5587cadf1ad7efd57a10dc2d(source, R.id.customtile_completion_dialog_common_grey_reveal_animation, "field 'mGreyAnimation'", LottieAnimationView.class);
    target.mSparklesAnimation = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_03e3349a5587cadf1ad7efd57a10dc2d(source, R.id.customtile_completion_dialog_common_sparkles_animation, "field 'mSparklesAnimation'", LottieAnimationView.class);
    target.mSparklesAnimation2 = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_03e3349a5587cadf1ad7efd57a10dc2d(source, R.id.customtile_completion_dialog_ending_sparkles_animation, "field 'mSparklesAnimation2'", LottieAnimationView.class);
    target.mRareIntroAnimation = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_03e3349a5587cadf1ad7efd57a10dc2d(source, R.id.customtile_completion_dialog_rare_animation_reveal, "field 'mRareIntroAnimation'", LottieAnimationView.class);
    target.mRareIntroAnimationLightFlash = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_03e3349a5587cadf1ad7efd57a10dc2d(source, R.id.customtile_completion_dialog_rare_animation_light_flash, "field 'mRareIntroAnimationLightFlash'", LottieAnimationView.class);
  }

  /**
   * A second call throws IllegalStateException because the first one nulls target before clearing
   * anything else.
   */
  @Override
  public void unbind() {
    TilesetCompletionDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mCloseButton = null;
    target.mEquipButton = null;
    target.mTileImageView = null;
    target.mGreyAnimation = null;
    target.mSparklesAnimation = null;
    target.mSparklesAnimation2 = null;
    target.mRareIntroAnimation = null;
    target.mRareIntroAnimationLightFlash = null;

    // Listeners are removed through the stored views, not the target fields just nulled; this
    // detaches the anonymous listeners, which hold the target, from views that may outlive it.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    equipButtonView.setOnClickListener(null);
    equipButtonView = null;
  }

    /**
     * When the SDK is off, returns an empty Button object from DexBridge whatever cls asks for.
     * Otherwise it delegates to Utils.castView, which throws if view is not an instance of cls,
     * timing the call between startMeasure and stopMeasure.
     */
    public static Object safedk_Utils_castView_f2de677bfb4f06e67e0215b55118f0f3(View view, int resId, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(view, resId, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    /**
     * Disabled path yields a LottieAnimationView placeholder. Enabled path finds the view by resId
     * under view and casts it to cls, timing the call.
     */
    public static Object safedk_Utils_findRequiredViewAsType_03e3349a5587cadf1ad7efd57a10dc2d(View view, int resId, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, resId, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Same as the other findRequiredViewAsType wrapper, except its disabled-path placeholder is a
     * TextView; it is used for the title and subtitle.
     */
    public static Object safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(View view, int resId, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, resId, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * ImageView variant of the same wrapper, used only for mTileImageView.
     */
    public static Object safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(View view, int resId, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, resId, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Disabled path builds a new View on the SafeDK application context instead of searching the
     * tree, so the caller still gets a non-null view to cast and attach a listener to. Enabled
     * path returns Utils.findRequiredView, which throws when resId is not found under view.
     */
    public static View safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(View view, int resId, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, resId, who);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
