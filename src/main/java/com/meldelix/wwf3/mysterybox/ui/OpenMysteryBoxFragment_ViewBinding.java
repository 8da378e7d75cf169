/*
 * Binds seven views of the open mystery box layout to fields of an OpenMysteryBoxFragment, and
 * later clears them. The constructor looks up each view by resource id through one of five static
 * helpers, one per view type, and casts the result into the matching fragment field. unbind nulls
 * those same fields and may run only once per binding. Each helper logs the call and checks
 * through DexBridge whether the butterknife SDK is enabled; if it is, the helper times
 * Utils.findRequiredViewAsType between StartTimeStats startMeasure and stopMeasure.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words3.R;

public class OpenMysteryBoxFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; a null value here marks the binding as
     * already cleared.
     */
    private OpenMysteryBoxFragment target;

    /**
     * source is the root view the ids are searched under. With the SDK enabled, ButterKnife's
     * required lookup throws if a view is missing or has the wrong class, and its message names
     * the field given in the who string. With the SDK disabled, no lookup happens at all.
     */
    public OpenMysteryBoxFragment_ViewBinding(OpenMysteryBoxFragment target, View source) {
        this.target = target;

        // The helpers return Object, so each result is cast to the field's type; the Class
        // argument matches that cast so the lookup can check the view's class first.
        target.mMysteryBoxContainer = (RelativeLayout) findRequiredRelativeLayout(source, R.id.open_mystery_box_container, "field 'mMysteryBoxContainer'", RelativeLayout.class);
        target.mTitle = (TextView) findRequiredTextView(source, R.id.open_mystery_box_title, "field 'mTitle'", TextView.class);
        target.mSubtitle = (TextView) findRequiredTextView(source, R.id.open_mystery_box_subtitle, "field 'mSubtitle'", TextView.class);
        target.mMysteryBoxAnimationContainer = (FrameLayout) findRequiredFrameLayout(source, R.id.open_mystery_box_animation_container, "field 'mMysteryBoxAnimationContainer'", FrameLayout.class);
        // Background and foreground are separate Lottie views with their own ids, so each needs
        // its own lookup through the shared helper.
        target.mMysteryBoxBackground = (LottieAnimationView) findRequiredLottieAnimationView(source, R.id.open_mystery_box_animation_background, "field 'mMysteryBoxBackground'", LottieAnimationView.class);
        target.mMysteryBoxForeground = (LottieAnimationView) findRequiredLottieAnimationView(source, R.id.open_mystery_box_animation_foreground, "field 'mMysteryBoxForeground'", LottieAnimationView.class);
        target.mLoadingSpinner = (Words2ProgressView) findRequiredWords2ProgressView(source, R.id.open_mystery_box_loading_spinner, "field 'mLoadingSpinner'", Words2ProgressView.class);
    }

    @Override
    public void unbind() {
        OpenMysteryBoxFragment target = this.target;
        // A second unbind finds target already null and throws, so a double teardown shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference before clearing the fields; the local copy keeps the
        // fragment reachable for the lines below.
        this.target = null;

        // This list must match the fields assigned in the constructor, or a view would stay
        // referenced after unbind.
        target.mMysteryBoxContainer = null;
        target.mTitle = null;
        target.mSubtitle = null;
        target.mMysteryBoxAnimationContainer = null;
        target.mMysteryBoxBackground = null;
        target.mMysteryBoxForeground = null;
        target.mLoadingSpinner = null;
    }

    // SafeDK wrapper around Utils.findRequiredViewAsType; returns an empty object when the SDK is disabled
    public static Object findRequiredLottieAnimationView(View source, int id, String who, Class cls) {
        // The debug log comes first, so the call is recorded whether or not the SDK is enabled.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // With butterknife disabled, no lookup and no timing happen, and the caller receives the
        // object DexBridge builds for the LottieAnimationView descriptor instead of a view from
        // source.
        if (!DexBridge.isSDKEnabled("butterknife")) return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
        StartTimeStats instance = StartTimeStats.getInstance();
        // The measurement is tagged with the SDK name and the method descriptor; stopMeasure below
        // closes it with the same descriptor.
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // source, id, who and cls are forwarded unchanged, so an enabled SDK gives the same result
        // as a direct ButterKnife lookup.
        Object obj = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }


    // SafeDK wrapper around Utils.findRequiredViewAsType; returns an empty object when the SDK is disabled
    public static Object findRequiredRelativeLayout(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Same sequence as the Lottie helper; only the empty-object descriptor differs, here a
        // RelativeLayout.
        if (!DexBridge.isSDKEnabled("butterknife")) return (RelativeLayout) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object obj = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }


    // SafeDK wrapper around Utils.findRequiredViewAsType; returns an empty object when the SDK is disabled
    public static Object findRequiredWords2ProgressView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Same sequence as the other helpers; when disabled, the empty object is built for the
        // Words2ProgressView descriptor.
        if (!DexBridge.isSDKEnabled("butterknife")) return (Words2ProgressView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Words2ProgressView;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object obj = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }


    // SafeDK wrapper around Utils.findRequiredViewAsType; returns an empty object when the SDK is disabled
    public static Object findRequiredTextView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Same sequence again; the disabled path builds a TextView object, which both title and
        // subtitle fields receive.
        if (!DexBridge.isSDKEnabled("butterknife")) return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object obj = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }


    // SafeDK wrapper around Utils.findRequiredViewAsType; returns an empty object when the SDK is disabled
    public static Object findRequiredFrameLayout(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Same sequence; the disabled path builds a FrameLayout object for the animation
        // container.
        if (!DexBridge.isSDKEnabled("butterknife")) return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object obj = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return obj;
    }

}
