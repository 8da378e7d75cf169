/*
 * Builds one Fresco DraweeController per image request and keeps it attached only while at least
 * one holder needs it. The two static builders are set through setResources and
 * setDraweeControllerBuilder, and both must be in place before any instance is constructed, since
 * the constructor reads them without a check. Each drawee call goes through a static wrapper that
 * logs and checks DexBridge.isSDKEnabled. When the SDK is disabled the wrapper returns a fallback
 * without touching its arguments; otherwise it runs the real call between startMeasure and
 * stopMeasure on the StartTimeStats singleton. Attach and detach share a counter, so the
 * controller sees one onAttach and one onDetach per balanced cycle.
 */
package com.facebook.react.flat;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.interfaces.DraweeHierarchy;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.infer.annotation.Assertions;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import javax.annotation.Nullable;

final class DraweeRequestHelper {

    /**
     * Shared by every instance. Each constructor writes its requests and listener into it, so
     * settings from the previous build stay on it unless overwritten.
     */
    private static AbstractDraweeControllerBuilder sControllerBuilder;
    /**
     * Null until setResources runs, and also null when the drawee SDK is disabled. Each
     * constructor builds a fresh hierarchy from it.
     */
    private static GenericDraweeHierarchyBuilder sHierarchyBuilder;

    private final DraweeController mDraweeController;

    /**
     * Counts attach calls not yet matched by detach; the controller is attached exactly while this
     * is positive.
     */
    private int mAttachCounter;

    static void setResources(Resources resources) {
        // The wrapper returns null instead of a builder when com.facebook.drawee is disabled,
        // which leaves sHierarchyBuilder null. Each call creates a new builder, so a later call
        // replaces the earlier one rather than changing it.
        sHierarchyBuilder = safedk_GenericDraweeHierarchyBuilder_init_d08c50f306805daebe3d95845520a022(resources);
    }

    /**
     * Sets the {@link com.facebook.drawee.controller.AbstractDraweeControllerBuilder} to set request
     * information for the drawee component.
     */
    static void setDraweeControllerBuilder(AbstractDraweeControllerBuilder builder) {
        sControllerBuilder = builder;
    }

    DraweeRequestHelper(
            ImageRequest imageRequest,
            @Nullable ImageRequest lowResImageRequest,
            ControllerListener listener) {
        // The nested calls run innermost first: image request, then caller context, then listener,
        // each taking the builder the previous one returned. When the SDK is disabled every
        // wrapper returns null before using its argument, so the chain yields null rather than
        // failing.
        AbstractDraweeControllerBuilder controllerBuilder =
                safedk_AbstractDraweeControllerBuilder_setControllerListener_7fc56badcbce1e2a6cfa0807fae92b53(
                        safedk_AbstractDraweeControllerBuilder_setCallerContext_42e3791206728688cca553a837703d9d(
                                safedk_AbstractDraweeControllerBuilder_setImageRequest_c658a70d414243ee290dec2324d21a21(
                                        sControllerBuilder, imageRequest),
                                RCTImageView.getCallerContext()),
                        listener);
        // The low-res request is optional. When it is null, it is cleared on the shared builder.
        if (lowResImageRequest != null) {
            safedk_AbstractDraweeControllerBuilder_setLowResImageRequest_64b951355ea94fd5596cdd853364526c(controllerBuilder, lowResImageRequest);
        } else {
            safedk_AbstractDraweeControllerBuilder_setLowResImageRequest_64b951355ea94fd5596cdd853364526c(controllerBuilder, null);
        }

        // The controller is built only after all request fields are set, because the builder is
        // shared and only its current state goes into the result.
        DraweeController draweeController = safedk_AbstractDraweeControllerBuilder_build_be391ce1bf78a6817fa7372bd6f1b8e4(controllerBuilder);
        // A new hierarchy is built for every controller from the shared builder, so instances
        // never share a hierarchy object.
        safedk_DraweeController_setHierarchy_acfdc80e72ddf1ebeceedd0b4f33cc97(draweeController, safedk_GenericDraweeHierarchyBuilder_build_a66476bec3f8c277736919e370807689(sHierarchyBuilder));
        mDraweeController = draweeController;
    }

    /** Attaches the controller on the first attach only. */
    final void attach(FlatViewGroup.InvalidateCallback callback) {
        mAttachCounter++;
        // For example, two attach calls raise the counter to 1 and then 2, and only the first sets
        // the drawable callback and calls onAttach.
        if (mAttachCounter == 1) {
            // The drawable callback is set before onAttach, so any invalidation the drawable
            // raises from then on is routed to the object from callback.get().
            getDrawable().setCallback(callback.get());
            safedk_DraweeController_onAttach_ed83ee38712ea4307b73d73f01f21da3(mDraweeController);
        }
    }

    /** Detaches the controller once every attach has been matched by a detach. */
    final void detach() {
        // After attach, attach, detach, detach the counter goes 2, 1, 0, and onDetach runs only on
        // the last. A detach with no earlier attach makes the counter negative and does not
        // trigger onDetach.
        mAttachCounter--;
        if (mAttachCounter == 0) {
            safedk_DraweeController_onDetach_815a3411b4845b011c80ff32b80be4ee(mDraweeController);
        }
    }

    final GenericDraweeHierarchy getHierarchy() {
        // The controller's hierarchy is passed through assumeNotNull and cast to
        // GenericDraweeHierarchy. The cast matches what the constructor set, a hierarchy built by
        // GenericDraweeHierarchyBuilder.
        return (GenericDraweeHierarchy) safedk_Assertions_assumeNotNull_d6508bc970d968af046f016d40f140e4(safedk_DraweeController_getHierarchy_b6f362faaaaa0d4c535e0d0d85c9f31d(mDraweeController));
    }

    final Drawable getDrawable() {
        // Depends on getHierarchy, so it inherits that method's fallback results when an SDK is
        // disabled.
        return safedk_GenericDraweeHierarchy_getTopLevelDrawable_68da50a0766b47ce32edf109fc5a228c(getHierarchy());
    }

    public static AbstractDraweeController safedk_AbstractDraweeControllerBuilder_build_be391ce1bf78a6817fa7372bd6f1b8e4(AbstractDraweeControllerBuilder p0) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->build()Lcom/facebook/drawee/controller/AbstractDraweeController;");
        // As in every wrapper below, the enabled check comes before any use of p0. Here a disabled
        // SDK yields a null controller.
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            return null;
        }

        StartTimeStats mStartTimeStats = StartTimeStats.getInstance();
        // The measure is keyed by SDK name and by a call key, and stopMeasure uses the same call
        // key, so the timing covers only the library call between them.
        mStartTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->build()Lcom/facebook/drawee/controller/AbstractDraweeController;");
        AbstractDraweeController result = p0.build();
        mStartTimeStats.stopMeasure("Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->build()Lcom/facebook/drawee/controller/AbstractDraweeController;");
        return result;
    }

    public static AbstractDraweeControllerBuilder safedk_AbstractDraweeControllerBuilder_setCallerContext_42e3791206728688cca553a837703d9d(AbstractDraweeControllerBuilder p0, Object p1) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->setCallerContext(Ljava/lang/Object;)Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;");
        // When enabled, returns the builder from setCallerContext so the constructor can keep
        // chaining; when disabled, returns null.
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            return null;
        }

        StartTimeStats mStartTimeStats = StartTimeStats.getInstance();
        mStartTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->setCallerContext(Ljava/lang/Object;)Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;");
        AbstractDraweeControllerBuilder result = p0.setCallerContext(p1);
        mStartTimeStats.stopMeasure("Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->setCallerContext(Ljava/lang/Object;)Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;");
        return result;
    }

    public static AbstractDraweeControllerBuilder safedk_AbstractDraweeControllerBuilder_setControllerListener_7fc56badcbce1e2a6cfa0807fae92b53(AbstractDraweeControllerBuilder p0, ControllerListener p1) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->setControllerListener(Lcom/facebook/drawee/controller/ControllerListener;)Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;");
        // Same pattern: the listener is applied only when enabled, and the outermost link of the
        // constructor's chain receives this result.
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            return null;
        }

        StartTimeStats mStartTimeStats = StartTimeStats.getInstance();
        mStartTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->setControllerListener(Lcom/facebook/drawee/controller/ControllerListener;)Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;");
        AbstractDraweeControllerBuilder result = p0.setControllerListener(p1);
        mStartTimeStats.stopMeasure("Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->setControllerListener(Lcom/facebook/drawee/controller/ControllerListener;)Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;");
        return result;
    }

    public static AbstractDraweeControllerBuilder safedk_AbstractDraweeControllerBuilder_setImageRequest_c658a70d414243ee290dec2324d21a21(AbstractDraweeControllerBuilder p0, Object p1) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->setImageRequest(Ljava/lang/Object;)Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;");
        // Innermost call of the constructor's chain, so its null result on a disabled SDK flows
        // through every outer wrapper.
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            return null;
        }

        StartTimeStats mStartTimeStats = StartTimeStats.getInstance();
        mStartTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->setImageRequest(Ljava/lang/Object;)Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;");
        AbstractDraweeControllerBuilder result = p0.setImageRequest(p1);
        mStartTimeStats.stopMeasure("Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->setImageRequest(Ljava/lang/Object;)Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;");
        return result;
    }

    public static AbstractDraweeControllerBuilder safedk_AbstractDraweeControllerBuilder_setLowResImageRequest_64b951355ea94fd5596cdd853364526c(AbstractDraweeControllerBuilder p0, Object p1) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->setLowResImageRequest(Ljava/lang/Object;)Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;");
        // The null passed from the constructor's else branch reaches p0.setLowResImageRequest
        // unchanged.
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            return null;
        }

        StartTimeStats mStartTimeStats = StartTimeStats.getInstance();
        mStartTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->setLowResImageRequest(Ljava/lang/Object;)Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;");
        AbstractDraweeControllerBuilder result = p0.setLowResImageRequest(p1);
        mStartTimeStats.stopMeasure("Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;->setLowResImageRequest(Ljava/lang/Object;)Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;");
        return result;
    }

    public static Object safedk_Assertions_assumeNotNull_d6508bc970d968af046f016d40f140e4(Object p0) {
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/infer/annotation/Assertions;->assumeNotNull(Ljava/lang/Object;)Ljava/lang/Object;");
        // Unlike the other wrappers, this checks com.facebook rather than com.facebook.drawee.
        // When disabled it returns a generated empty GenericDraweeHierarchy in place of p0 rather
        // than null.
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return (GenericDraweeHierarchy) DexBridge.generateEmptyObject("Lcom/facebook/drawee/generic/GenericDraweeHierarchy;");
        }

        StartTimeStats mStartTimeStats = StartTimeStats.getInstance();
        mStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/infer/annotation/Assertions;->assumeNotNull(Ljava/lang/Object;)Ljava/lang/Object;");
        // When enabled, the result is whatever assumeNotNull returns for p0; the wrapper adds no
        // null check of its own.
        Object result = Assertions.assumeNotNull(p0);
        mStartTimeStats.stopMeasure("Lcom/facebook/infer/annotation/Assertions;->assumeNotNull(Ljava/lang/Object;)Ljava/lang/Object;");
        return result;
    }

    public static DraweeHierarchy safedk_DraweeController_getHierarchy_b6f362faaaaa0d4c535e0d0d85c9f31d(DraweeController p0) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/interfaces/DraweeController;->getHierarchy()Lcom/facebook/drawee/interfaces/DraweeHierarchy;");
        // Null when disabled, and that null is then handed to the assumeNotNull wrapper in
        // getHierarchy.
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            return null;
        }

        StartTimeStats mStartTimeStats = StartTimeStats.getInstance();
        mStartTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/drawee/interfaces/DraweeController;->getHierarchy()Lcom/facebook/drawee/interfaces/DraweeHierarchy;");
        DraweeHierarchy result = p0.getHierarchy();
        mStartTimeStats.stopMeasure("Lcom/facebook/drawee/interfaces/DraweeController;->getHierarchy()Lcom/facebook/drawee/interfaces/DraweeHierarchy;");
        return result;
    }

    public static void safedk_DraweeController_onAttach_ed83ee38712ea4307b73d73f01f21da3(DraweeController p0) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/interfaces/DraweeController;->onAttach()V");
        // onAttach is skipped when disabled, but attach has already updated the counter, so the
        // counting stays consistent either way.
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            return;
        }

        StartTimeStats mStartTimeStats = StartTimeStats.getInstance();
        mStartTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/drawee/interfaces/DraweeController;->onAttach()V");
        p0.onAttach();
        mStartTimeStats.stopMeasure("Lcom/facebook/drawee/interfaces/DraweeController;->onAttach()V");
    }

    public static void safedk_DraweeController_onDetach_815a3411b4845b011c80ff32b80be4ee(DraweeController p0) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/interfaces/DraweeController;->onDetach()V");
        // Same as onAttach: skipped when disabled, while detach still decrements the counter.
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            return;
        }

        StartTimeStats mStartTimeStats = StartTimeStats.getInstance();
        mStartTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/drawee/interfaces/DraweeController;->onDetach()V");
        p0.onDetach();
        mStartTimeStats.stopMeasure("Lcom/facebook/drawee/interfaces/DraweeController;->onDetach()V");
    }

    public static void safedk_DraweeController_setHierarchy_acfdc80e72ddf1ebeceedd0b4f33cc97(DraweeController p0, DraweeHierarchy p1) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/interfaces/DraweeController;->setHierarchy(Lcom/facebook/drawee/interfaces/DraweeHierarchy;)V");
        // A disabled SDK skips setHierarchy, so the controller receives no hierarchy from the
        // constructor.
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            return;
        }

        StartTimeStats mStartTimeStats = StartTimeStats.getInstance();
        mStartTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/drawee/interfaces/DraweeController;->setHierarchy(Lcom/facebook/drawee/interfaces/DraweeHierarchy;)V");
        p0.setHierarchy(p1);
        mStartTimeStats.stopMeasure("Lcom/facebook/drawee/interfaces/DraweeController;->setHierarchy(Lcom/facebook/drawee/interfaces/DraweeHierarchy;)V");
    }

    public static GenericDraweeHierarchy safedk_GenericDraweeHierarchyBuilder_build_a66476bec3f8c277736919e370807689(GenericDraweeHierarchyBuilder p0) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/generic/GenericDraweeHierarchyBuilder;->build()Lcom/facebook/drawee/generic/GenericDraweeHierarchy;");
        // Returns null when disabled, which the constructor then passes to the setHierarchy
        // wrapper.
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            return null;
        }

        StartTimeStats mStartTimeStats = StartTimeStats.getInstance();
        mStartTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/drawee/generic/GenericDraweeHierarchyBuilder;->build()Lcom/facebook/drawee/generic/GenericDraweeHierarchy;");
        GenericDraweeHierarchy result = p0.build();
        mStartTimeStats.stopMeasure("Lcom/facebook/drawee/generic/GenericDraweeHierarchyBuilder;->build()Lcom/facebook/drawee/generic/GenericDraweeHierarchy;");
        return result;
    }

    public static GenericDraweeHierarchyBuilder safedk_GenericDraweeHierarchyBuilder_init_d08c50f306805daebe3d95845520a022(Resources p0) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/generic/GenericDraweeHierarchyBuilder;-><init>(Landroid/content/res/Resources;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            return null;
        }

        StartTimeStats mStartTimeStats = StartTimeStats.getInstance();
        mStartTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/drawee/generic/GenericDraweeHierarchyBuilder;-><init>(Landroid/content/res/Resources;)V");
        GenericDraweeHierarchyBuilder result = new GenericDraweeHierarchyBuilder(p0);
        mStartTimeStats.stopMeasure("Lcom/facebook/drawee/generic/GenericDraweeHierarchyBuilder;-><init>(Landroid/content/res/Resources;)V");
        return result;
    }

    public static Drawable safedk_GenericDraweeHierarchy_getTopLevelDrawable_68da50a0766b47ce32edf109fc5a228c(GenericDraweeHierarchy p0) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/generic/GenericDraweeHierarchy;->getTopLevelDrawable()Landroid/graphics/drawable/Drawable;");
        if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
            // Returns a generated empty Drawable rather than null, giving callers such as attach a
            // non-null object to call setCallback on.
            return (Drawable) DexBridge.generateEmptyObject("Landroid/graphics/drawable/Drawable;");
        }

        StartTimeStats mStartTimeStats = StartTimeStats.getInstance();
        mStartTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/drawee/generic/GenericDraweeHierarchy;->getTopLevelDrawable()Landroid/graphics/drawable/Drawable;");
        Drawable result = p0.getTopLevelDrawable();
        mStartTimeStats.stopMeasure("Lcom/facebook/drawee/generic/GenericDraweeHierarchy;->getTopLevelDrawable()Landroid/graphics/drawable/Drawable;");
        return result;
    }
}
