/*
 * Binds the five fly-up image views of a FlyUpAnimationView into its mAnimationImages array, and
 * clears that array on unbind. Each view lookup, and the step that assembles the array, goes
 * through a static wrapper. The wrapper logs the call. If the "butterknife" SDK is disabled, it
 * returns an empty object from DexBridge. Otherwise it runs the Butterknife utility between
 * StartTimeStats startMeasure and stopMeasure calls. The binding holds the target only until
 * unbind.
 */
package com.meldelix.wwf3.common.animation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

/**
 * <pre>
 * This is the Butterknife view binding class for {@link FlyUpAnimationView}.
 * It instantiates views with IDs in the layout file and assigns them to the given
 * fields.
 * </pre>
 */
public class FlyUpAnimationView_ViewBinding implements Unbinder {
    private FlyUpAnimationView target;

  public FlyUpAnimationView_ViewBinding(FlyUpAnimationView target) {
    // The target itself serves as the source view searched for the five image IDs.
    this(target, target);
  }

  public FlyUpAnimationView_ViewBinding(FlyUpAnimationView target, View source) {
    this.target = target;

    // The lookups run in order from image 0 to image 4, so with the SDK enabled,
    // mAnimationImages[i] holds the view with ID flyup_animation_image_i.
    target.mAnimationImages = (ImageView[]) safedk_Utils_arrayFilteringNull_2748f794c45a314784eae0f9e5e737b7(new ImageView[]{
        (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.flyup_animation_image_0, "field 'mAnimationImages'", ImageView.class),
        (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.flyup_animation_image_1, "field 'mAnimationImages'", ImageView.class),
        (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.flyup_animation_image_2, "field 'mAnimationImages'", ImageView.class),
        (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.flyup_animation_image_3, "field 'mAnimationImages'", ImageView.class),
        (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.flyup_animation_image_4, "field 'mAnimationImages'", ImageView.class)
    });
  }

  @Override
  public void unbind() {
    FlyUpAnimationView target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops this binding's reference to the view before the field is cleared.
    this.target = null;

    target.mAnimationImages = null;
  }

  // SafeDK wrapper: returns an empty array while the SDK is disabled
  public static Object[] safedk_Utils_arrayFilteringNull_2748f794c45a314784eae0f9e5e737b7(Object[] views) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
    // On this path nothing is timed and Utils is never called.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Object[]) DexBridge.generateEmptyObject("[Ljava/lang/Object;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // The signature string here is repeated word for word in the stopMeasure call below, so the
    // timing brackets only the Utils call.
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
    // The measured call is Utils.arrayOf on the given array, and its result is what the binding
    // stores.
    Object[] result = Utils.arrayOf(views);
    instance.stopMeasure("Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
    return result;
  }

  // SafeDK wrapper: returns an empty ImageView while the SDK is disabled
  public static Object safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(View source, int id,
      String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The empty object is always typed as an ImageView, whatever cls asks for; every call in
      // this class passes ImageView.class.
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Butterknife's required lookup throws when the ID is absent, and the description names the
    // field in that message.
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
